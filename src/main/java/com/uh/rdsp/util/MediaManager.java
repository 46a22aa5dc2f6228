/*
 * Holds one shared MediaPlayer in static state for playing audio files. playSound creates the
 * player on first use or resets the existing one, then loads and starts the file synchronously.
 * pause and resume toggle playback through the paused flag, and release frees the player so the
 * next playSound builds a fresh one.
 */
package com.uh.rdsp.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * MediaManager 专门用来封装MediaPlayer
 * 这个类实现了暂停播放，继续播放和停止播放以及音频播放完成的 回调的封装
 */
public class MediaManager {

    private static MediaPlayer player;

    private static boolean paused;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        //创建MediaPlayer
        if (player == null) {
            player = new MediaPlayer();

            //MediaPlayer出错回调
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resetting on error returns the player to its idle state, so a later
                    // playSound can set a new data source on it.
                    player.reset();
                    return false;
                }
            });
        } else {
            //如果player不空,就重置
            player.reset();
        }

        try {

            /*设置播放的音频流类型STREAM_MUSIC标志着此流音乐及其它音乐应用程序
             即不使用在通话状态下,具体看AudioManager类*/

            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(onCompletionListener);
            player.setDataSource(filePath);
            // prepare blocks the calling thread until the file is ready; an IOException from
            // setDataSource or prepare is only printed, and nothing plays.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停
     */
    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void resume() {
        // paused is set only by pause, so resume does nothing for a player this class never
        // paused.
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    /**
     * 停止播放
     */
    public static void release() {
        if (player != null) {
            player.release();
            // Nulling the field makes the next playSound create and configure a new player, error
            // listener included.
            player = null;
        }
    }
}
