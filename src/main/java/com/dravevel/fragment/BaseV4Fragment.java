/*
 * Base for support-library fragments: onCreateView asks the subclass for its view, binds
 * ButterKnife fields to it and then calls initView, so bound fields are ready inside initView.
 * Subscriptions given to addDisposable are cleared in onDestroyView before the bindings are
 * released.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 碎片基类: getView 给出布局, 绑定控件后调用 initView; 请求随视图销毁而取消
 */
public abstract class BaseV4Fragment extends Fragment {

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private Unbinder mUnbinder;

    /** 创建本碎片的视图 */
    public abstract View getView(LayoutInflater inflater);

    /** 视图已绑定, 初始化界面和数据 */
    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getView(inflater);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // clear() disposes current subscriptions but leaves the container open, so a fragment
        // whose view is later recreated can add new ones.
        mDisposables.clear();
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
