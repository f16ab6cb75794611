/*
 * Tests the launch path. The Application subclass readies Maya_Globals, and the policy screen
 * holds the user until Agree is pressed. Agree stores a flag so that later launches go straight to
 * the splash. The splash then routes after three seconds, by whether this keyboard is enabled and
 * set as default. An @After step puts back the Typeface.DEFAULT captured per test, because the
 * splash replaces that static field through reflection.
 */
package com.meltarex.urdukeyboard;

import android.graphics.Typeface;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static com.meltarex.urdukeyboard.Helpers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * This field initializer runs for each test instance before the test method, so it captures
     * the font that was in place before the splash ran.
     */
    private final Typeface defaultTypeface = Typeface.DEFAULT;

    @After
    public void restoreFont() throws Exception {
        Field field = Typeface.class.getDeclaredField("DEFAULT");
        field.setAccessible(true);
        field.set(null, defaultTypeface);
    }

    @Test
    public void appClassReadiesGlobalsBeforeTheFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Maya_IntroApp);
        assertNotNull(Maya_Globals.mPrefs);
    }

    @Test
    public void firstLaunchShowsPolicyAndAgreeOpensSplashLaterLaunchesSkipIt() throws Exception {
        Maya_Privacy_Policy_Activity first = Robolectric.buildActivity(Maya_Privacy_Policy_Activity.class).setup().get();
        assertEquals("file:///android_asset/privacy_policy/index.html", shadowOf(first.privacyWebView).getLastLoadedUrl());
        // Opening the asset throws if the page is not packaged; close only releases the stream.
        first.getAssets().open("privacy_policy/index.html").close();
        // The "tag" entry in "my_pref" stays unset until Agree, and a screen opened before then
        // stays put instead of routing.
        assertNull(first.getSharedPreferences("my_pref", 0).getString("tag", null));
        assertNull(next(first));
        Maya_Privacy_Policy_Activity reopened = Robolectric.buildActivity(Maya_Privacy_Policy_Activity.class).setup().get();
        assertNull(next(reopened));
        assertFalse(reopened.isFinishing());

        // The Back key on the policy screen only shows a toast asking for Agree. The screen stays
        // open.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Press Agree Button Below Please", toast());
        assertFalse(first.isFinishing());

        // Ticking Agree opens the splash, finishes this screen, and stores "ok". The later launch
        // reads that value and skips ahead.
        first.agreeCheckBox.performClick();
        assertEquals(Maya_SplashActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());

        Maya_Privacy_Policy_Activity later = Robolectric.buildActivity(Maya_Privacy_Policy_Activity.class).setup().get();
        assertEquals(Maya_SplashActivity.class.getName(), next(later));
        assertTrue(later.isFinishing());
        assertEquals("ok", later.getSharedPreferences("my_pref", 0).getString("tag", null));
    }

    /**
     * Sets the keyboard state, then shows that no route is taken at 2900 ms. By 3000 ms the splash
     * has finished and started its target, which is returned.
     */
    private String splashRoute(boolean enabled, String defaultIme) {
        keyboard(enabled, defaultIme);
        Maya_SplashActivity splash = Robolectric.buildActivity(Maya_SplashActivity.class).setup().get();
        idle(2900);
        assertNull(next(splash));
        idle(100);
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void splashLeftDuringTheDelayRoutesNowhere() {
        ActivityController<Maya_SplashActivity> splash = Robolectric.buildActivity(Maya_SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is left and destroyed inside the delay. The full 3000 ms then passes, and no
        // screen is started.
        splash.pause().stop().destroy();
        idle(3000);
        assertNull(next(splash.get()));
    }

    @Test
    public void splashRoutesAfterThreeSecondsAndPutsTheAssetFontInPlace() {
        // Three cases. A disabled keyboard leads to the enable screen. An enabled keyboard with
        // another default leads to the switch screen. An enabled keyboard whose default is this
        // package leads to home.
        assertEquals(Maya_KeyboardEnableActivity.class.getName(), splashRoute(false, null));
        // After a splash has run, Typeface.DEFAULT no longer holds the captured font.
        assertNotSame(defaultTypeface, Typeface.DEFAULT);
        assertEquals(Maya_KeyboardSwitchActivity.class.getName(), splashRoute(true, "com.other.ime/.Ime"));
        assertEquals(Maya_HomeActivity.class.getName(), splashRoute(true, PKG + "/.Svc"));
    }

    @Test
    public void defaultImeComparesOnlyThePackage() {
        // Only the package part of the default IME id is compared with the package name, so an
        // empty id or another package gives false.
        assertFalse(Maya_KeyboardSwitchActivity.isThisKeyboardSetAsDefaultIME("", PKG));
        assertFalse(Maya_KeyboardSwitchActivity.isThisKeyboardSetAsDefaultIME("com.other.ime/.Ime", PKG));
        assertTrue(Maya_KeyboardSwitchActivity.isThisKeyboardSetAsDefaultIME(PKG + "/.Svc", PKG));
    }
}
