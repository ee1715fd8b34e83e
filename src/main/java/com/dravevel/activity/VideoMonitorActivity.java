/*
 * Shows camera groups as pages: getData asks the group list endpoint for the user's vcode through
 * a small Retrofit interface and reads the reply as raw JSON. When code is 0 and datas has
 * entries, the whole reply is saved under "VideoListJson", the group names become page titles and
 * a FragmentPagerAdapter creates one VideoMonitorNewFragment per group index. An empty or failed
 * answer shows a text in videoEmptyTV instead. showHeader from VideoPlayerActivity sets the title
 * bar.
 */
package com.dravevel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.fragment.VideoMonitorNewFragment;
import com.dravevel.http.Api;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 视频监控:取摄像头分组,存入 "VideoListJson",每组一页 VideoMonitorNewFragment
 */
public class VideoMonitorActivity extends BaseFragmentActivity {

    /**
     * Declares the single request; the relative path is resolved against the base URL given to Api
     * below.
     */
    interface VideoService {
        //视频监控分组列表
        @GET("rest/videoMonitor/groupList")
        Observable<String> getVideoGroupList(@Query("vcode") String vcode);
    }

    private ViewPager mViewPager;
    private TextView mEmptyTV;
    private final List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_monitor);
        super.onCreate(savedInstanceState);
        VideoPlayerActivity.showHeader(this, "视频监控");
        mViewPager = findViewById(R.id.videoVP);
        mEmptyTV = findViewById(R.id.videoEmptyTV);
        getData();
    }

    @SuppressLint("CheckResult")
    private void getData() {
        // A new Api with its own base URL is built for this call, separate from the shared Api
        // instances.
        new Api("http://service.example/api/").getRetrofit().create(VideoService.class)
                .getVideoGroupList(SmartApplication.getInstance().getCurrentUser().getVcode())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        JSONObject object = JSONObject.parseObject(response);
                        JSONArray groups = object.getJSONArray("datas");
                        // A non-zero code, a missing datas or an empty array all show the same
                        // empty text.
                        if (object.getIntValue("code") != 0 || groups == null || groups.isEmpty()) {
                            showEmpty("暂无监控");
                            return;
                        }
                        // 分页的 Fragment 从这里读数据,先存后建页
                        SPUtil.putString("VideoListJson", response);
                        mTitles.clear();
                        for (int i = 0; i < groups.size(); i++) {
                            // The titles follow the order of datas, so page i shows the name of
                            // group i.
                            mTitles.add(groups.getJSONObject(i).getString("name"));
                        }
                        // The adapter is set after mTitles is filled, since getCount reads its
                        // size.
                        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                // The page receives only the group index; the group itself is
                                // looked up from the saved JSON.
                                return VideoMonitorNewFragment.newInstance(position);
                            }

                            @Override
                            public int getCount() {
                                return mTitles.size();
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return mTitles.get(position);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request and parsing errors both end here and show the failure text.
                        showEmpty("加载失败");
                    }
                });
    }

    private void showEmpty(String text) {
        mEmptyTV.setText(text);
        // The empty text is only ever shown; nothing here hides it again.
        mEmptyTV.setVisibility(View.VISIBLE);
    }
}
