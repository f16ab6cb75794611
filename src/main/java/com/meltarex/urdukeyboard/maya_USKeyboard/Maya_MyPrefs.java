/*
 * Stores and reads the keyboard's look and key sound in one private preferences file. Each setter
 * puts its value through the single editor made in the constructor and applies it at once. The
 * getters read the stored value or a default: null for the theme and text color, false for the
 * custom-theme flag. The key sound is only written here.
 */
package com.meltarex.urdukeyboard.maya_USKeyboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "keyboardPrefsFile" preferences, which hold the keyboard's theme, its text
 * color, the custom-theme flag and the key sound.
 */
public class Maya_MyPrefs {

    SharedPreferences mPrefs;
    SharedPreferences.Editor mEditor;
    Context mContext;
    private static String FILE = "keyboardPrefsFile";
    private static String THEME = "theme_key";
    private static String TEXT_COLOR = "textColor";
    private static String IS_CUSTOM_THEME = "isCustomTheme";
    private static String KEY_SOUND = "keySound";

    public Maya_MyPrefs(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // One editor is shared by all setters. Each setter calls apply right after its put, so the
        // getters see the new value as soon as the setter returns.
        mEditor = mPrefs.edit();
    }

    public void setTheme(String theme) {
        mEditor.putString(THEME, theme);
        mEditor.apply();
    }

    /**
     * Null while no theme is stored.
     */
    public String getTheme() {
        return mPrefs.getString(THEME, null);
    }

    public void setTextColor(String textColor) {
        mEditor.putString(TEXT_COLOR, textColor);
        mEditor.apply();
    }

    public String getTextColor() {
        return mPrefs.getString(TEXT_COLOR, null);
    }

    public boolean isCustomTheme() {
        return mPrefs.getBoolean(IS_CUSTOM_THEME, false);
    }

    /**
     * This overload shares the getter's name. With an argument it writes the flag instead of
     * reading it.
     */
    public void isCustomTheme(boolean isCustom) {
        mEditor.putBoolean(IS_CUSTOM_THEME, isCustom);
        mEditor.apply();
    }

    public void setKeySound(String keySound) {
        mEditor.putString(KEY_SOUND, keySound);
        mEditor.apply();
    }
}
