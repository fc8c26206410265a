package com.caltatro.common.rx.download;

public interface DownloadListener {
    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载中
     *
     * @param progress 下载进度（百分比）
     */
    void onProgress(int progress);

    /**
     * 下载完成
     * @param path 文件路径
     */
    void onFinish(String path);

    /**
     * 下载失败
     */
    void onError(String error);
}
