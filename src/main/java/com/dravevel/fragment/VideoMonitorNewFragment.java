/*
 * Shows a two-column grid of video monitor entries, built from a JSON string cached in SPUtil
 * under "VideoListJson" rather than fetched here. newInstance stores a page index, and parseData
 * uses that index to pick one group out of the JSON "datas" array. getView creates the adapter
 * over the shared mDatas list and attaches it before calling getVideoList, which feeds the cached
 * text to parseData. parseData shows animator child 0 when the data loads, and child 1 when the
 * code is non-zero or anything throws. Tapping a cell opens the video player for that entry's URL.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.VideoHqcListBean;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频监控
 */
public class VideoMonitorNewFragment extends BaseV4Fragment {
    /**
     * Bundle key for the index into the JSON "datas" array that this fragment displays.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    private ViewAnimator mViewAnimator;
    private RecyclerView mRecyclerView;
    /**
     * Backing list owned by the adapter; parseData clears and refills this same instance so the
     * adapter and the click handler both index it.
     */
    private List<VideoHqcListBean> mDatas = new ArrayList<>();
    private BaseQuickAdapter<VideoHqcListBean, BaseViewHolder> mAdapter;
    private String response;
    /**
     * Filled from the arguments inside parseData, not at construction.
     */
    private int page = 0;

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.video_monitor_list_fragment_layoutnew, null);
        mRecyclerView = view.findViewById(R.id.videomonitoring__recyview);
        mViewAnimator = view.findViewById(R.id.videomonitoring_animator);
        // Binds each cell's name text and thumbnail; the adapter reads mDatas directly, so
        // changing that list needs notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<VideoHqcListBean, BaseViewHolder>(R.layout.video_monitor_item, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, VideoHqcListBean item) {
                helper.setText(R.id.descTV, item.getName());
                ImageView img = helper.getView(R.id.monitorIV);
                // An empty URL loads the default drawable directly; a non-empty URL that fails to
                // load falls back to the same drawable through error().
                if (EmptyUtils.isNotEmpty(item.getImgUrl())) {
                    Picasso.get().load(item.getImgUrl()).error(R.mipmap.monitor_image_list_def).into(img);
                } else {
                    Picasso.get().load(R.mipmap.monitor_image_list_def).into(img);
                }
            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position matches the mDatas index because the adapter wraps that list; the
                // title passed is "video monitoring".
                CommonUtils.goToVideoPlayer(getActivity(), mDatas.get(position).getVideourl(), true, "视频监控");
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached and mViewAnimator is assigned, because parseData uses
        // both.
        getVideoList();
        return view;
    }

    @Override
    public void initView(View view) {

    }

    public static VideoMonitorNewFragment newInstance(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PAGE, page);
        VideoMonitorNewFragment frgment = new VideoMonitorNewFragment();
        frgment.setArguments(bundle);
        return frgment;
    }

    private void getVideoList() {
        // With no cached JSON, nothing is parsed: the list stays empty and the animator keeps
        // whichever child the layout shows.
        if (EmptyUtils.isNotEmpty(SPUtil.getString("VideoListJson"))) {
            parseData(SPUtil.getString("VideoListJson"));
        }
    }

    private void parseData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getInt throws if "code" is absent, which sends control to the catch block and the
            // error child.
            int code = object.getInt("code");
            if (code == 0) {
                mViewAnimator.setDisplayedChild(0);
                JSONArray datasArray = object.getJSONArray("datas");
                // Without arguments set through newInstance, getArguments() is null, and the
                // exception lands in the catch block. Example: page 1 reads datas[1].list. An
                // index past the array's end throws, and child 1 replaces the child 0 set just
                // above.
                page = getArguments().getInt(ARG_PAGE);
                mDatas.clear();
                // Only the chosen group's "list" array is read; the other groups in "datas" are
                // ignored.
                JSONArray listArray = datasArray.getJSONObject(page).getJSONArray("list");
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject objdata = listArray.getJSONObject(i);
                    VideoHqcListBean bean = new VideoHqcListBean();
                    // getString requires each of name, image and url; one missing key aborts the
                    // loop without notifying the adapter.
                    bean.setName(EmptyUtils.BackNotNullStr(objdata.getString("name")));
                    bean.setImgUrl(EmptyUtils.BackNotNullStr(objdata.getString("image")));
                    bean.setVideourl(EmptyUtils.BackNotNullStr(objdata.getString("url")));
                    mDatas.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // Any non-zero code shows the error child and leaves mDatas untouched.
                mViewAnimator.setDisplayedChild(1);
            }

        } catch (Exception e) {
            mViewAnimator.setDisplayedChild(1);
            e.printStackTrace();
        }
    }
}
