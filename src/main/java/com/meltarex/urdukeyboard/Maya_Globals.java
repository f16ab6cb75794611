package com.meltarex.urdukeyboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide state, readied by Maya_IntroApp before any activity starts. It keeps the
 * first-time-launch flag in the private "globalsFile" preferences.
 */
public class Maya_Globals {

    static SharedPreferences mPrefs;
    private static String FILE = "globalsFile";
    private static String IS_FIRST_TIME_LAUNCH = "isFirstTimeLaunch";

    public static void init(Context context) {
        mPrefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveFirstTimeLaunch(boolean isFirstTime) {
        mPrefs.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }
}
