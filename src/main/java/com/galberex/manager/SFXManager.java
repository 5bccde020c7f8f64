/*
 * Owns the background music and three sound effects, with mute flags mirrored into GameData's
 * saved switches. The singleton is built when the class is first used, and its constructor reads
 * the engine, activity and context from ResourcesManager, so prepareManager must run before that.
 * The mute and toggle methods update a flag, apply it to the audio and persist the opposite value
 * as the switch; the play methods check the sound flag each time.
 */
package com.galberex.manager;

import com.galberex.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {

    /**
     * Eager instance: the constructor runs on the first access to any static member of this class.
     */
    private static final SFXManager INSTANCE = new SFXManager();

    public static SFXManager getInstance() {
        return INSTANCE;
    }

    public boolean mSoundsMuted;
    public boolean mMusicMuted;

    /**
     * Static audio objects, assigned only by the constructor and shared by every static method.
     */
    private static Music mMusic;
    private static Sound mClick;
    private static Sound mYes;
    private static Sound mNo;


    public SFXManager()
    {
        // Both start muted; the end of the constructor then replaces them from the saved switches.
        mSoundsMuted=true;
        mMusicMuted=true;
        MusicFactory.setAssetBasePath("sfx/");
        try {
            mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
            // Looping is set once here; play and pause below do not change it.
            mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }
        SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();
        SoundFactory.setAssetBasePath("sfx/");
        try {
            mClick=SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "click.ogg");
            mYes=SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "yes.ogg");
            mNo=SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "no.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        // Ensures the preferences are loaded before the switches are read; a second init has no
        // effect.
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        // A switch set to true means not muted, so each flag is the negation of its switch.
        if (GameData.getInstance().getmMusicSwitch()) {
            mMusicMuted = false;
        } else {
            mMusicMuted = true;
        }
        if (GameData.getInstance().getmSoundSwitch()) {
            mSoundsMuted = false;
        } else
            mSoundsMuted = true;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private static void setVolumeForAllSounds(final float pVolume) {

        mClick.setVolume(pVolume);
        mYes.setVolume(pVolume);
        mNo.setVolume(pVolume);
    }

    public static boolean isSoundMuted() {
        return getInstance().mSoundsMuted;
    }

    public static void setSoundMuted(final boolean pMuted) {
        getInstance().mSoundsMuted = pMuted;
        // Sound volume becomes 0 when muted and 1 otherwise; the switch is saved as the opposite
        // of pMuted.
        SFXManager.setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
        GameData.getInstance().setmSoundSwitch(!pMuted);
    }

    public static boolean toggleSoundMuted() {

        // Returns the new muted state, for example true after muting a sound that was unmuted.
        getInstance().mSoundsMuted = !getInstance().mSoundsMuted;

        SFXManager.setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
        GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
        return getInstance().mSoundsMuted;
    }

    public static boolean isMusicMuted() {
        return getInstance().mMusicMuted;
    }

    public static void setMusicMuted(final boolean pMuted) {
        getInstance().mMusicMuted = pMuted;
        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!pMuted);
    }

    public static boolean toggleMusicMuted() {
        getInstance().mMusicMuted = !getInstance().mMusicMuted;
        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
        return getInstance().mMusicMuted;
    }

    public static void playMusic() {
        mMusic.play();
    }

    public static void pauseMusic() {
        mMusic.pause();
    }

    public static void resumeMusic() {
        // Keeps paused music silent while music is muted, so a pause followed by a resume respects
        // the mute flag.
        if (!SFXManager.isMusicMuted())
            mMusic.resume();
    }

    public static float getMusicVolume() {
        return mMusic.getVolume();
    }

    public static void setMusicVolume(float pVolume) {
        mMusic.setVolume(pVolume);
    }


    /**
     * pRate and pVolume are applied to the sound before it plays; the volume set here replaces any
     * volume from setVolumeForAllSounds.
     */
    public static void playClick(final float pRate, final float pVolume) {

        playSound(mClick, pRate, pVolume);

    }

    public static void playYes(final float pRate, final float pVolume) {

        playSound(mYes, pRate, pVolume);

    }

    public static void playNo(final float pRate, final float pVolume) {

        playSound(mNo, pRate, pVolume);

    }

    private static void playSound(final Sound pSound, final float pRate, final float pVolume) {
        // This check is what silences the effects, since the caller's volume overrides the muted
        // volume of 0.
        if (!SFXManager.isSoundMuted()) {
            pSound.setRate(pRate);
            pSound.setVolume(pVolume);
            pSound.play();
        }
    }
}
