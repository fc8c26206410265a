package com.caltatro.logistics.widget.recorder;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One MediaPlayer is shared by every static call, so playback and duration lookup reuse and reset
 * the same player.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    /**
     * 播放音频
     *
     * @param filePath   文件路径
     * @param onComplete 播放完成的监听
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener
            onComplete) {
        // Reset returns the reused player to idle so a new data source can be set.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        isPause = false;
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(onComplete);
        try {
            mMediaPlayer.setDataSource(filePath);
            // prepare() blocks until the file is ready; on IOException nothing plays and onComplete is
            // called at once.
            mMediaPlayer.prepare();
            // 开始播放
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            if (onComplete != null) onComplete.onCompletion(mMediaPlayer);
        }
    }

    /**
     * 获取音频长度指定路径（或url）的音频链接
     *
     * @param filePath 指定路径（或url）
     * @return 音频长度单位毫秒，无法打开时为 -1
     */
    public static long getSoundDuration(String filePath) {
        // Resetting the shared player here stops any sound started by playSound.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        isPause = false;
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return mMediaPlayer.getDuration();
    }

    /**
     * 暂停播放
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 恢复暂停
     */
    public static void resume() {
        // isPause is set only by pause() and cleared when the player is reset, so resume() does
        // nothing unless this class paused the sound now loaded.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放资源
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Clearing the field makes the next play or duration call create a fresh player.
            mMediaPlayer = null;
        }
    }

}
