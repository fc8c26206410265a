/*
 * Contract for a record button: recording lifecycle calls, handing over the finished recording
 * with its duration, level reading and file access.
 */
package com.caltatro.logistics.widget.recorder;

/**
 * 录音按钮接口
 */
public interface IRecordButton {

    void ready();

    void start();

    void pause();

    void resume();

    void stop();

    /**
     * 语音记录停止了，交由您来处理此文件：压缩、发送、存储.
     */
    void complete(float time);

    /**
     * 获取录音时的音频分贝
     */
    double getAmplitude();

    /**
     * 录音取消删去文件
     */
    void deleteOldFile();

    /**
     * 获取文件路径
     */
    String getFilePath();
}
