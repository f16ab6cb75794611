/*
 * Robolectric tests for the home screen's tiles and Back handling, the help slides that lead to
 * home, and the round trip from settings to the policy view and back. Each test builds its
 * activity with setup(), then clicks or presses Back. It then checks the started intent, the
 * latest toast or the globals preferences through Helpers.
 */
package com.meltarex.urdukeyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltarex.urdukeyboard.maya_USKeyboard.Maya_SettingsActivity;
import com.meltarex.urdukeyboard.maya_USKeyboard.Maya_SoundSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meltarex.urdukeyboard.Helpers.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachTileOpensItsScreenOrIntentAfterItsDelay() {
        Maya_HomeActivity home = Robolectric.buildActivity(Maya_HomeActivity.class).setup().get();
        // Each row pairs a tile's view id with what Helpers.next should report for it. That is a
        // class name for screens, the data URI for the store links, and the action for the share
        // chooser.
        Object[][] tiles = {
                {R.id.btn_Setting, Maya_SettingsActivity.class.getName()},
                {R.id.btn_sound_Setting, Maya_SoundSettingsActivity.class.getName()},
                {R.id.btn_Themes, Maya_ThemeActivity.class.getName()},
                {R.id.btn_rateus, "market://details?id=" + PKG},
                {R.id.btn_share, Intent.ACTION_CHOOSER},
                {R.id.btn_moreapps, "https://play.google.com/store/apps/developer?id=Sample+Studio"},
                {R.id.btn_help, Maya_HelpActivity.class.getName()}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            // Idling 900 ms and then 100 ms pins the delay: nothing has started at 900 ms, and the
            // expected intent has started by 1000 ms. Each call to next also takes that intent off
            // the queue, so the following tile starts from an empty queue.
            idle(900);
            assertNull(next(home));
            idle(100);
            assertEquals(tile[1], next(home));
        }
        // This is checked once, after all seven tiles. It shows that home finishes but not which
        // tile made it finish.
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstBackWarnsSecondExits() {
        Maya_HomeActivity home = Robolectric.buildActivity(Maya_HomeActivity.class).setup().get();
        // The first Back only shows the toast and keeps the screen. The second Back finishes it.
        home.onBackPressed();
        assertEquals("Press Back again to Exit App", toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void helpWalksFourSlidesAndSkipOrGotItStoreTheFlagAndOpenHome() {
        // The Application class fills Maya_Globals.mPrefs before any activity starts, so reading
        // it here sees what the help screen stores.
        SharedPreferences globals = Maya_Globals.mPrefs;
        Maya_HelpActivity skipped = Robolectric.buildActivity(Maya_HelpActivity.class).setup().get();
        skipped.findViewById(R.id.btn_skip).performClick();
        assertFalse(globals.getBoolean("isFirstTimeLaunch", true));
        assertEquals(Maya_HomeActivity.class.getName(), next(skipped));
        assertTrue(skipped.isFinishing());

        // The flag is cleared with a synchronous commit, so the second run starts from no stored
        // value and can show that Got it stores the flag again.
        globals.edit().clear().commit();
        Maya_HelpActivity help = Robolectric.buildActivity(Maya_HelpActivity.class).setup().get();
        ViewPager pager = help.findViewById(R.id.view_pager);
        assertEquals(View.GONE, help.findViewById(R.id.btn_got_it).getVisibility());
        // Next moves from slide 0 to 1, 2 and 3. A fourth press on the last slide stays at 3,
        // hides Next and Skip, and shows Got it.
        for (int slide = 1; slide < 4; slide++) {
            help.findViewById(R.id.btn_next).performClick();
            assertEquals(slide, pager.getCurrentItem());
        }
        help.findViewById(R.id.btn_next).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, help.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.btn_skip).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.btn_got_it).getVisibility());
        help.findViewById(R.id.btn_got_it).performClick();
        assertFalse(globals.getBoolean("isFirstTimeLaunch", true));
        assertEquals(Maya_HomeActivity.class.getName(), next(help));
    }

    @Test
    public void settingsOpensPolicyViewAndBackReturnsToSettings() {
        Maya_SettingsActivity settings = Robolectric.buildActivity(Maya_SettingsActivity.class).setup().get();
        settings.findViewById(R.id.privacy_policy).performClick();
        assertEquals(Maya_Privacy_Policy_Activity_Setting.class.getName(), next(settings));
        // The settings screen finishes as it opens the policy view, because the policy view starts
        // a fresh settings screen when it is left.
        assertTrue(settings.isFinishing());

        Maya_Privacy_Policy_Activity_Setting policy =
                Robolectric.buildActivity(Maya_Privacy_Policy_Activity_Setting.class).setup().get();
        // The policy view loads the page bundled in the app's assets.
        assertEquals("file:///android_asset/privacy_policy/index.html",
                org.robolectric.Shadows.shadowOf(policy.privacyWebView).getLastLoadedUrl());
        // Back on the policy view starts the settings screen and finishes the policy view, which
        // completes the round trip.
        policy.onBackPressed();
        assertEquals(Maya_SettingsActivity.class.getName(), next(policy));
        assertTrue(policy.isFinishing());
    }
}
