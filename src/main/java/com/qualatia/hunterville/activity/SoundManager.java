/*
 * Plays the game's sound effects and one looping background music track through static state that
 * every caller shares. Effects are loaded into a SoundPool under ids the caller chooses, and they
 * play only while sound is on and the manager is not paused. The music player is started or paused
 * by checkMusic whenever the music switch or the paused flag changes. A player must be given to
 * setBgMusic before setMusicVolume is called, since that method uses it directly.
 */
package com.qualatia.hunterville.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundManager
{
    /**
     * Size of the sounds table, so every sound id passed to a prepare or play method must be from
     * 0 to 63, or the array access throws.
     */
    public static final int MAX_SOUND_COUNT = 64;
    private static boolean soundOn = true;
    private static boolean musicOn = true;
    
    private static boolean paused = false;
    
    /**
     * At most 10 effect streams can play at once, all on the music stream.
     */
    private static SoundPool soundpool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    /**
     * Maps a caller's sound id to the sample id that SoundPool.load returned; any id never
     * prepared holds 0.
     */
    private static int[] sounds = new int[MAX_SOUND_COUNT];
    private static MediaPlayer bgm = null;
    
    public static boolean isSoundOn()
    {
        return soundOn;
    }
    
    public static void setSoundOn(boolean isOn)
    {
        soundOn = isOn;
    }
    
    public static boolean isMusicOn()
    {
        return musicOn;
    }
    
    public static void setMusicVolume(float volume)
    {
    	bgm.setVolume(volume,volume);
    }
    
    public static void setMusicOn(boolean isOn)
    {
        musicOn = isOn;
        checkMusic();
    }
    
    public static void onPause()
    {
        paused = true;
        checkMusic();
    }
    
    public static void onResume()
    {
        paused = false;
        checkMusic();
    }
    
    private static void checkMusic()
    {
        if (bgm != null)
        {
            // Start and pause are each guarded by isPlaying, so repeated calls with unchanged
            // flags do nothing.
            boolean musicShouldOn = musicOn && !paused;
            if (musicShouldOn && !bgm.isPlaying())
            {
                bgm.start();
            }
            else if (!musicShouldOn && bgm.isPlaying())
            {
                bgm.pause();
            }
        }
    }
    
    public static void setBgMusic(MediaPlayer bgm)
    {
        boolean musicShouldStart = musicOn && !paused;
        // The old player is released when another one replaces it, which also stops it.
        if (SoundManager.bgm != null && SoundManager.bgm != bgm)
        {
            SoundManager.bgm.release();
        }
        
        SoundManager.bgm = bgm;
        // A null player, which is also what MediaPlayer.create gives on failure, leaves no music,
        // and later checkMusic calls then do nothing.
        if (bgm != null)
        {
            // Looping is set on every player handed in, so the track repeats until it is paused or
            // replaced.
            bgm.setLooping(true);
            if (musicShouldStart && !bgm.isPlaying())
            {
                bgm.start();
            }
        }
    }
    
    public static void setBgMusic(Context context, int resid)
    {
        setBgMusic(MediaPlayer.create(context, resid));
    }
    
    public static void prepareSounds(Context context, int[] sids, int[] resids)
    {
        // sids and resids are parallel: resids[i] is loaded under id sids[i], so resids must be at
        // least as long as sids, and a repeated id keeps the last load.
        for (int i = 0; i < sids.length; i++)
        {
            sounds[sids[i]] = soundpool.load(context, resids[i], 1);
        }
    }
    
    public static void prepareSound(int soundid, Context context, int resid)
    {
    	sounds[soundid] = soundpool.load(context, resid, 1);
    }
    
    public static void playSound(int soundid)
    {
        if (soundOn && !paused)
        {
            // Full volume on both sides, priority 1, no loop and normal rate.
            soundpool.play(sounds[soundid], 1.0f, 1.0f, 1, 0, 1);
        }
    }
    
    public static void playSound(int soundid, float leftVolume, float rightVolume)
    {
        if (soundOn && !paused)
        {
            soundpool.play(sounds[soundid], leftVolume, rightVolume, 1, 0, 1);
        }
    }
}
