/*
 * Runs Maya_Globals.init with the application object when the process starts, before any activity
 * is created.
 */
package com.meltarex.urdukeyboard;

import android.app.Application;

public class Maya_IntroApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Maya_Globals.init(this);
    }
}
