/*
 * Splash screen that initialises Mobile Ads, sets a default font and, after a delay, routes the
 * user. If no input method of this package is enabled, the user goes to the enable screen. If one
 * is enabled and also the default, the user goes home; otherwise the user goes to the switch
 * screen.
 */
package com.meltarex.urdukeyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.MobileAds;
import com.meltarex.urdukeyboard.utils.Maya_FontsOverride;

import java.util.List;

public class Maya_SplashActivity extends Activity {

    InputMethodManager mInputMethodManager;
    String mPackageLocal;
    /**
     * Delay in milliseconds before routing; 3000 ms is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maya_activity_splash);


       MobileAds.initialize(this, getString(R.string.app_id));

        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent mainIntent;
                // Enabled is checked before default, so a keyboard that is not enabled always goes
                // to the enable screen, whatever the stored default names.
                if (isKeyboardEnable() == false) {
                    mainIntent = new Intent(Maya_SplashActivity.this, Maya_KeyboardEnableActivity.class);

                } else {
                    if (Maya_KeyboardSwitchActivity.isThisKeyboardSetAsDefaultIME(Maya_SplashActivity.this)) {
                         mainIntent = new Intent(Maya_SplashActivity.this, Maya_HomeActivity.class);
                        Log.d("TAG", "true");

                    } else {
                        mainIntent=  new Intent(Maya_SplashActivity.this, Maya_KeyboardSwitchActivity.class);
                    }
                }

                // finish is called first; the following startActivity still goes through because
                // the activity object stays usable until it is destroyed.
                Maya_SplashActivity.this.finish();
                Maya_SplashActivity.this.startActivity(mainIntent);

            }
        }, SPLASH_TIME_OUT);




        // Runs immediately after the delayed task is posted, so it completes before any routing
        // happens.
        Maya_FontsOverride.setDefaultFont(getApplicationContext(), "DEFAULT", "fonts/maya_simpo.ttf");
    }

    @Override
    protected void onDestroy() {
        // A user who leaves during the delay is not routed afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean isKeyboardEnable() {

        mPackageLocal = getPackageName();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = mInputMethodManager.getEnabledInputMethodList();
        // Linear scan; with no enabled input methods the loop body never runs and false is
        // returned.
        int N = mInputMethodProperties.size();

        for (int i = 0; i < N; i++) {
            InputMethodInfo imi = mInputMethodProperties.get(i);
            if (imi.getPackageName().equals(mPackageLocal)) {
                return true;
            }

        }

        return false;
    }
}
