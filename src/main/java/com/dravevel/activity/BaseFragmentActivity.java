/*
 * Base activity that binds views after super.onCreate, disposes every subscription registered
 * through addDisposable when it is destroyed, and owns one lazily built loading dialog.
 */
package com.dravevel.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dravevel.scenic.ylq.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 界面基类: 子类在 super.onCreate 之前设置布局, 这里绑定控件; 请求随界面销毁而取消; 加载框
 */
public class BaseFragmentActivity extends FragmentActivity {

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnbinder = ButterKnife.bind(this);
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** 显示加载框 */
    public void showDiaLog() {
        // Built on first use and then reused; touches outside the dialog do not close it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage(getString(R.string.please_wait_text));
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    /** 关闭加载框 */
    public void dimisDiaLog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /** 取消加载框 */
    public void cancelDialogForLoading() {
        // Unlike dimisDiaLog, cancel also fires the dialog's cancel listener, if one is set.
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, then subscriptions are disposed and
        // view bindings released.
        dimisDiaLog();
        mDisposables.dispose();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
