/*
 * Keeps a single static MediaPlayer for raw audio resources and reports start, pause, resume and
 * completion to one static PlaybackListener. setListener must run before play or togglePause,
 * because both call the listener without a null check. Each play stops and releases the previous
 * player first, so only one track sounds at a time.
 */
package com.telteza.sishupath.story.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioPlayer {

    private static MediaPlayer player;
    public static PlaybackListener listener;
    public interface PlaybackListener {
        public void onProgress(long progress, long duration);
        public void onCompleted();
        public void onPaused();
        public void onResumed();
    }

    public static void play(final Context context, int resourceId, boolean isLooping) {
        stop(context);

        // MediaPlayer.create returns null when the resource cannot be prepared; then nothing plays
        // and the listener hears nothing.
        player = MediaPlayer.create(context, resourceId);
        if (player != null) {
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setLooping(isLooping);

                player.start();
                // Progress is reported once, right after start, not periodically.
                listener.onProgress(player.getCurrentPosition(),player.getDuration());

                player.setScreenOnWhilePlaying(true);

                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override public void onCompletion(MediaPlayer p) {
                        listener.onCompleted();
                    }
                });
            } catch (Exception e) { e.printStackTrace(); }

        }
    }

    /**
     * Returns true only when this call paused playback; resuming, or having no player, returns
     * false.
     */
    public static boolean togglePause() {
        boolean paused = false;
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                listener.onPaused();
                paused = true;
            } else {
                player.start();
                listener.onResumed();
            }
        }
        return paused;
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static long getPosition() {
        return player.getCurrentPosition();
    }

    //this is where we finally stop
    public static void stop(Context context) {
        // A released player cannot be reused, so the field is cleared and the next play creates a
        // fresh one.
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    public static void seek(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public static void setListener(PlaybackListener listener){
        AudioPlayer.listener = listener;
    }
}
