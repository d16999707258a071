/*
 * Plays short sounds through one SoundPool and looping background music through one MediaPlayer,
 * both on the application context. The first getInstance call builds the only instance. Its
 * constructor queues every raw sound for loading and stores the returned sample ids in the public
 * static fields, which read 0 until then. SoundPool loads in the background, so a sound played
 * right after that first call may not be ready yet. Callers pass one of those ids to play, which
 * keeps the started stream so stop can end it; the background player is created by playBgMusic,
 * paused in place and released by stopBgMusic.
 */
package com.lantenix.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.lantenix.App;
import com.lantenix.R;

/**
 * Short sound effects and voice prompts (SoundPool, ids in the static fields once getInstance has
 * run) and the looping background music of the trainers (MediaPlayer).
 */
public class SoundPoolUtil {

    public static int rightId;
    public static int wrongId;
    public static int passId;
    public static int newRightId;
    public static int newErrorId;
    public static int moveId;
    public static int pressId;
    public static int startLearnId;
    public static int startLearn8Id;
    public static int startLearnZId;
    public static int startLearnShuId;
    public static int startLearnExtendId;
    public static int startLearnClassTestId;
    public static int cuoId2;
    public static int cuoId3;
    public static int cuoId4;

    private static SoundPoolUtil instance;
    private final Context context;
    private final SoundPool soundPool;
    private MediaPlayer bgPlayer;
    private int lastStreamId;

    @SuppressWarnings("deprecation")
    private SoundPoolUtil() {
        context = App.getInstance();
        // Up to 4 sounds can overlap, all on the music stream; the last argument is the unused
        // source quality.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        rightId = load(R.raw.sound_right);
        wrongId = load(R.raw.sound_wrong);
        passId = load(R.raw.sound_pass);
        newRightId = load(R.raw.sound_new_right);
        newErrorId = load(R.raw.sound_new_error);
        moveId = load(R.raw.sound_move);
        pressId = load(R.raw.sound_press);
        startLearnId = load(R.raw.sound_start_learn);
        startLearn8Id = load(R.raw.sound_start_learn_8);
        startLearnZId = load(R.raw.sound_start_learn_z);
        startLearnShuId = load(R.raw.sound_start_learn_shu);
        startLearnExtendId = load(R.raw.sound_start_learn_extend);
        startLearnClassTestId = load(R.raw.sound_start_learn_class_test);
        cuoId2 = load(R.raw.sound_cuo2);
        cuoId3 = load(R.raw.sound_cuo3);
        cuoId4 = load(R.raw.sound_cuo4);
    }

    /**
     * Synchronized so two threads making the first call still build a single instance.
     */
    public static synchronized SoundPoolUtil getInstance() {
        if (instance == null) {
            instance = new SoundPoolUtil();
        }
        return instance;
    }

    private int load(int rawId) {
        // Priority 1 for every sample.
        return soundPool.load(context, rawId, 1);
    }

    public void play(int soundId) {
        // Full left and right volume, priority 1, no loop and normal rate. Each call overwrites
        // lastStreamId, so stop reaches only the most recent sound.
        lastStreamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    /**
     * Stops the sound played last.
     */
    public void stop() {
        soundPool.stop(lastStreamId);
    }

    public void playBgMusic() {
        if (bgPlayer == null) {
            bgPlayer = MediaPlayer.create(context, R.raw.bg_music);
            // MediaPlayer.create returns null when it fails; then nothing plays and bgPlayer stays
            // null, so the next call tries again.
            if (bgPlayer == null) {
                return;
            }
            bgPlayer.setLooping(true);
        }
        // On a player that was paused, start resumes from where it stopped.
        bgPlayer.start();
    }

    public void pauseBgMusic() {
        if (bgPlayer != null && bgPlayer.isPlaying()) {
            bgPlayer.pause();
        }
    }

    public void stopBgMusic() {
        if (bgPlayer != null) {
            bgPlayer.stop();
            bgPlayer.release();
            // A released player can't be used again; clearing the field makes the next playBgMusic
            // create a new one.
            bgPlayer = null;
        }
    }
}
