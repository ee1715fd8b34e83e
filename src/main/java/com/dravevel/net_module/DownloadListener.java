package com.dravevel.net_module;

/**
 * Every hook defaults to a no-op; override only the ones needed.
 */
public abstract class DownloadListener {

    /**
     * 开始下载调用该方法
     *
     * @param totalSize
     */
    public void onStart(long totalSize) {

    }

    /**
     * 正在下载中调用该方法
     *
     * @param size
     */
    public void onDownloading(long size) {

    }

    /**
     * 下载完成后调用该方法
     */
    public void onComplete() {

    }

    /**
     * 下载失败后调用该方法
     *
     * @param msg
     */
    public void onFailure(String msg) {

    }
}
