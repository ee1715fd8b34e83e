/*
 * Shows one paged list of rated comments for a page type given at creation, with a one-tab
 * drop-down state filter, pull-to-refresh and load-more. initView picks the filter choices from
 * the page type, builds the menu and the list, then starts the first request. Every later load,
 * whether from the filter, a swipe, the end of the list or a refresh event, goes through getData.
 * getData resets or advances mPage and hands each answer to setData. Tapping a row opens a detail
 * screen picked by page type. The host must be InternetReviewListActivity, whose person type the
 * fragment reads and whose top counts it updates.
 */
package com.dravevel.internetreview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.common.Constant;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.http.Api;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.internetreview.bean.InternetRefresh;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.view.DropDownMenu;
import com.dravevel.view.ListDropDownAdapter;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InternetReviewFragment extends BaseV4Fragment {

    /**
     * Page type key, set only by getInstance. It selects the filter choices, the status badge
     * backgrounds and the detail screen, and it is sent with each list request.
     */
    private String mPageType = "";

    /**
     * State filter sent with each request; it is replaced with the result of
     * ComUtils.matchTourState whenever a drop-down entry is picked.
     */
    private String states = "";
    private BaseQuickAdapter<InternetLsitBean.DatasBean, BaseViewHolder> mAdapter;
    /**
     * Next page number to request, starting at 1; getData resets it on a refresh and setData
     * advances it after every successful answer.
     */
    private int mPage = 1;

    @BindView(R.id.trip_dropmenu)
    DropDownMenu mDroMenu;

    /**
     * The single tab title; it is shown again on the tab when the first drop-down entry is picked.
     */
    private String[] headers = {"全部"};

    private RecyclerView mRecycleview;
    /**
     * Filter choices for the current page type; entry 0 puts headers[0] on the tab instead of its
     * own text.
     */
    private String[] stateArr;

    private MultipleStatusView mStateView;
    private SwipeRefreshLayout mSwip;
    private ListDropDownAdapter listAdapter;

    private List<View> popupViews = new ArrayList<>();

    /**
     * The list request still pending; the next request cancels it, so its answer never shows.
     */
    private Disposable mLoad;

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so layout params on the layout's root are not applied.
        return inflater.inflate(R.layout.fragment_internetreview, null);
    }

    /**
     * Factory that sets the page type; a fragment made only by its constructor keeps the empty
     * page type.
     */
    public static InternetReviewFragment getInstance(String pageType) {

        InternetReviewFragment sf = new InternetReviewFragment();
        sf.mPageType = pageType;
        return sf;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so refresh events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);

        ListView stateListView = new ListView(getActivity());
        stateListView.setDividerHeight(0);
        // Each known page type has its own filter array. "wpgldzp" also calls hideTop on the menu,
        // and "wpglyjs" does so only when the host activity's person type is 2.
        if (mPageType.equals("wpgldzp")) {
            mDroMenu.hideTop();
            stateArr = getResources().getStringArray(R.array.internet_top_ing);
        } else if (mPageType.equals("wpglzxz")) {
            stateArr = getResources().getStringArray(R.array.internet_top_ing);

        } else if (mPageType.equals("wpgldsp")) {
            stateArr = getResources().getStringArray(R.array.internet_top_dsp);

        } else if (mPageType.equals("wpglyjs")) {
            if (((InternetReviewListActivity) getActivity()).getPersonType() == 2) {
                mDroMenu.hideTop();
            }
            stateArr = getResources().getStringArray(R.array.internet_top_end);
        }


        listAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(stateArr));
        stateListView.setAdapter(listAdapter);
        // A new view gets a new menu, so the popup of an earlier view is dropped first.
        popupViews.clear();
        popupViews.add(stateListView);
        stateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry marks it, relabels the tab, sets the state filter, reloads from
                // page 1 and then closes the menu.
                listAdapter.setCheckItem(position);
                mDroMenu.setTabText(position == 0 ? headers[0] : stateArr[position]);
                states = ComUtils.matchTourState(position);
                getData(true);
                mDroMenu.closeMenu();
            }
        });

        // The list, its status view and its refresh layout come from a separate layout, which the
        // drop-down menu hosts as its content.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.content_internetrview_list, null);
        mRecycleview = contentView.findViewById(R.id.inre_recycleview);
        mStateView = contentView.findViewById(R.id.multipleStatusView);
        mSwip = contentView.findViewById(R.id.sl_refresh);

        // Header titles and popup views pair up by index, so the one header gets the one state
        // list.
        mDroMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        // initAdapter must run before getData, which uses mAdapter.
        initAdapter();

        getData(true);

    }


    /**
     * 初始化列表适配器
     */
    private void initAdapter() {

        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<InternetLsitBean.DatasBean, BaseViewHolder>(R.layout.item_internet_review_lists, null) {
            @Override
            protected void convert(BaseViewHolder helper, InternetLsitBean.DatasBean item) {
                // Each row shows the image with a default placeholder, and uses fallback texts
                // when the source, comment or author is empty.
                ImgUtils.showImageView(getActivity(), R.mipmap.user_signin_list_image_head_default_80, item.getImgUrl(), helper.getView(R.id.img_head));
                helper.setText(R.id.tv_source,EmptyUtils.isNotEmpty(item.getSource()) ? item.getSource() : "未知");

                if (EmptyUtils.isNotEmpty(item.getProcessMsg())) {
                    helper.setVisible(R.id.tv_status, true);
                    helper.setText(R.id.tv_status, item.getProcessMsg());
                    // The badge background depends on both the page type and the row's execution
                    // status.
                    helper.setBackgroundRes(R.id.tv_status, CommonUtils.getInternetStatusBgRes(mPageType,item.getExecutionStatus()));
                } else {
                    helper.setVisible(R.id.tv_status, false);
                }

                LinearLayout llstart = helper.getView(R.id.ll_star);
                if (EmptyUtils.isNotEmpty(item.getScore())) {
                    llstart.setVisibility(View.VISIBLE);
                    BaseRatingBar mRb = helper.getView(R.id.internet_rb);
                    // The score may have a decimal part, such as "4.5".
                    mRb.setRating(Float.valueOf(item.getScore()));
                    helper.setText(R.id.tv_leve, item.getScore() + "分");
                } else {
                    llstart.setVisibility(View.INVISIBLE);//防止 显示
                }

                helper.setText(R.id.tv_content,EmptyUtils.isNotEmpty(item.getComment()) ? item.getComment() : "暂无");
                helper.setText(R.id.tv_people,EmptyUtils.isNotEmpty(item.getAuther()) ? item.getAuther() : "游客");
                if (EmptyUtils.isNotEmpty(item.getCommentDate())) {
                    helper.setVisible(R.id.tv_time, true);
                    helper.setText(R.id.tv_time, item.getCommentDate());
                } else {
                    helper.setVisible(R.id.tv_time, false);
                }
                // A new click listener is set each time a row is bound, so it always uses the
                // current item. The detail screen and its extras depend on the page type, and some
                // extras read the person type from the host activity.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPageType.equals("wpgldzp")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId", item.getCommentId());
                            ComUtils.hrefActivity(mContext, new InternetDetailDqrActivity(), bundle);
                        } else if (mPageType.equals("wpglzxz")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId", item.getCommentId());
                            bundle.putInt("personType",((InternetReviewListActivity)getActivity()).getPersonType());
                            // The row's execution status is passed under the key "pageType".
                            bundle.putInt("pageType", item.getExecutionStatus());
                            ComUtils.hrefActivity(mContext, new InternetDetailingActivity(), bundle);
                        } else if (mPageType.equals("wpgldsp")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId", item.getCommentId());
                            bundle.putInt("personType",((InternetReviewListActivity)getActivity()).getPersonType());
                            ComUtils.hrefActivity(mContext, new InternetDetailHaveActivity(),bundle);
                        } else if (mPageType.equals("wpglyjs")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId", item.getCommentId());
                            bundle.putInt("pageType", item.getExecutionStatus());
                            ComUtils.hrefActivity(mContext, new InternetDetailCloseActivity(), bundle);
                        }
                    }
                });
            }
        };

        // Called when the list nears its end; it loads the next page without showing the loading
        // view.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRecycleview.setAdapter(mAdapter);
    }

    /**
     * 设置数据
     *
     * @param isRefresh
     * @param data
     */
    private void setData(boolean isRefresh, List data) {
        // mPage advances even when the page is empty or short. For example, a refresh asks for
        // page 1 and leaves mPage at 2 for the next load-more.
        mPage++;
        // A null list counts as zero rows.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size > 0) {
                mStateView.showContent();
                // A refresh with rows replaces the list; a refresh with no rows only switches to
                // the empty view.
                mAdapter.setNewData(data);
            } else {
                mStateView.showEmpty();
            }
        } else {
            if (size > 0) {
                // A load-more only appends rows and never shows the empty view.
                mAdapter.addData(data);
            }
        }
        // A full page (the page size sent in getData) means another page may follow, a shorter
        // one means the end. After a refresh the end footer is hidden.
        if (size < Constant.LIMITPAGE) {
            // For example, a load-more returning fewer rows than LIMITPAGE calls
            // loadMoreEnd(false), so the end footer stays visible.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 获取数据
     *
     * @param isRefresh
     */
    @SuppressLint("CheckResult")
    private void getData(final boolean isRefresh) {
        // A refresh shows the loading view, restarts at page 1 and turns off load-more, so the
        // list cannot ask for page 2 while page 1 is in flight.
        if (isRefresh) {
            mStateView.showLoading();
            mPage = 1;
            mAdapter.setEnableLoadMore(false);
        }
        // Disposing the previous request keeps a late answer from it from calling setData and
        // changing mPage or the rows.
        if (mLoad != null) {
            mLoad.dispose();
        }
        // Sends the person id, page type, state filter, vcode, page number and page size as
        // strings. The call runs on the IO scheduler and its answer is handled on the main thread.
        mLoad = Api.getInstance(2)
                .getInternetList(SmartApplication.getInstance().getCurrentUser().getPersonId(), mPageType, states,
                        SmartApplication.getInstance().getCurrentUser().getVcode(), mPage + "", Constant.LIMITPAGE + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is also handed to the base fragment's addDisposable.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InternetLsitBean>() {
                    @Override
                    public void accept(InternetLsitBean internetLsitBean) throws Exception {
                        // The rows are applied before the code is checked, so setData runs for
                        // every successful answer.
                        setData(isRefresh, internetLsitBean.getDatas());
                        if (isRefresh) {
                            // On a refresh with code 0, each extend entry's value becomes a string
                            // in the same order, and the list goes to the host's notifyTopNum. An
                            // empty extend list leaves the host unchanged.
                            if (internetLsitBean.getCode()==0){
                                List<InternetLsitBean.ExtendBeanX.ExtendBean> extend = internetLsitBean.get_extend().getExtend();
                                if (extend.size()>0){
                                    List<String> topNums=new ArrayList<>();
                                    for (int i =0;i<extend.size();i++){
                                        topNums.add(""+extend.get(i).getValue());
                                    }
                                    ((InternetReviewListActivity) getActivity()).notifyTopNum(topNums);
                                }
                            }
                            // Load-more is turned back on only after a refresh answer, matching
                            // where getData turned it off.
                            mAdapter.setEnableLoadMore(true);
                            if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                mSwip.setRefreshing(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed refresh shows the empty view, stops the swipe spinner and
                        // re-enables load-more. A failed load-more only marks the footer as failed
                        // and keeps the rows already shown.
                        if (isRefresh) {
                            mStateView.showEmpty();
                            if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                mSwip.setRefreshing(false);
                            }
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * 事件处理
     *
     * @param msg
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(InternetRefresh msg) {
        // Only events whose isRefresh is true reload; they arrive on the main thread and restart
        // at page 1.
        if (msg.isRefresh()) {
            getData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView, so events stop once the views are gone.
        EventBus.getDefault().unregister(this);
    }
}
