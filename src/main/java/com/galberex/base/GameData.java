/*
 * Singleton holding the sound and music switches and the best score, persisted in the
 * SharedPreferences file named GAME. init must be called with a Context before any setter, because
 * the editor every setter uses stays null until then. Each setter updates its in-memory field and
 * commits it at once; score, the ad flag and the share flag live only in memory.
 */
package com.galberex.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {
    // 游戏数据类,每次启动游戏的时候必须调用她的init方法.
    public static final String MYPREFS = "GAME";
    private static final String SOUND_KEY = "soundKey";
    private static final String SOUND_SWITCH = "soundswitch";
    private static final String MUSIC_SWITCH = "musicswitch";
    private static final String BESTSCORE = "bestscore";
    private static GameData INSTANCE;
    /**
     * Static, so once set by an init call it is shared by every later call and is never reloaded.
     */
    public static SharedPreferences gamePreferences;
    public static SharedPreferences.Editor editor;

    private boolean mSoundEnabled;
    private boolean mSoundSwitch = true;
    private boolean mMusicSwitch = true;

    public boolean isfulladshowed;      // 全屏广告已显示
    public boolean canshowsharebutton; // 判断是否显示分享按钮
public int bestscore;                // 最好记录
    public int score;                    // 分数
    public long mUpdateTime;             // 分数更新时间

    public static synchronized GameData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GameData();
        }
        return INSTANCE;
    }

    public synchronized void init(Context pContext) {
        // Only the first call loads values; later calls, even with another Context, leave every
        // field untouched and do not reset score.
        if (gamePreferences == null) {
            gamePreferences = pContext.getSharedPreferences(MYPREFS, 0);
            editor = gamePreferences.edit();
            mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
            mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
            mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
            bestscore=gamePreferences.getInt(BESTSCORE,0);
            score=0;
            isfulladshowed = false;
            canshowsharebutton = true;
        }
    }

    /**
     * Returns the flag stored under soundKey as is, which is true when nothing has been saved.
     */
    public synchronized boolean isSoundMuted() {
        return mSoundEnabled;
    }

    public synchronized boolean getmSoundSwitch() {
        return mSoundSwitch;
    }

    public synchronized boolean getmMusicSwitch() {
        return mMusicSwitch;
    }

    public synchronized void setSoundMuted(boolean pEnableSound) {
        mSoundEnabled = pEnableSound;
        editor.putBoolean(SOUND_KEY, mSoundEnabled);
        // commit writes to storage synchronously before returning.
        editor.commit();
    }

    public synchronized void setmSoundSwitch(boolean s) {
        mSoundSwitch = s;
        editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
        editor.commit();
    }

    public synchronized void setmMusicSwitch(boolean m) {
        mMusicSwitch = m;
        editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
        editor.commit();
    }

    /**
     * Persists whatever bestscore holds, so the caller must raise the field first.
     */
    public synchronized void saveBestScore() {
        editor.putInt(BESTSCORE, bestscore);
        editor.commit();
    }


}
