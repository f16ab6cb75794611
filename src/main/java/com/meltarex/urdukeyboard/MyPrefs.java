/*
 * Keeps an app-rated flag and a counter in a private preferences file; every setter writes through
 * the single editor made in the constructor and applies asynchronously.
 */
package com.meltarex.urdukeyboard;

import android.content.Context;
import android.content.SharedPreferences;

class MyPrefs {

    SharedPreferences mPrefs;
    SharedPreferences.Editor mEditor;
    Context mContext;
    private static String TAG = "MyPrefs";
    private static String FILE = "prefsFile";
    private static String IS_APP_RATED = "isAppRated";
    private static String COUNT = "count";

    public MyPrefs(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    public void incrementCount() {
        int currentCount = getCount();
        currentCount++;
        mEditor.putInt(COUNT, currentCount);
        mEditor.apply();
    }

    public int getCount() {
        // Defaults to 1 when nothing is stored, so the first incrementCount saves 2.
        return mPrefs.getInt(COUNT, 1);
    }

    public boolean isAppRated() {
        return mPrefs.getBoolean(IS_APP_RATED, false);
    }

    public void isAppRated(boolean isRated) {
        mEditor.putBoolean(IS_APP_RATED, isRated);
        mEditor.apply();
    }
}
