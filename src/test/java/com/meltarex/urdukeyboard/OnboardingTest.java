/*
 * Tests the onboarding screens that come after the splash. The enable screen opens input-method
 * settings and goes on only when the system lists this keyboard as enabled. The switch screen goes
 * home when this keyboard is the default, and otherwise asks for the input-method picker. The
 * switch screen also shows a review prompt on its fifth start. Helpers sets the system's
 * input-method state, and PickerShadow counts picker requests.
 */
package com.meltarex.urdukeyboard;

import android.animation.AnimationHandler;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import static com.meltarex.urdukeyboard.Helpers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OnboardingTest.PickerShadow.class)
public class OnboardingTest {

    /** Records that the input-method picker was asked for, as the system's picker would show. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * The counter is static and outlives each test, so it is reset right before the click it
         * measures.
         */
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    @Test
    public void enableDialogOpensInputSettingsAndReturnGoesOnOnlyOnceEnabled() {
        keyboard(false, null);
        Maya_KeyboardEnableActivity activity = Robolectric.buildActivity(Maya_KeyboardEnableActivity.class).setup().get();
        // Tapping the enable layout opens a MaterialDialog. The test finds its title among the
        // texts of the dialog's whole view tree.
        activity.enable_layout.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.txt_title)));

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());

        // Both returns from settings carry RESULT_CANCELED. What changes the outcome is the
        // enabled list set by Helpers, not the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNull(next(activity));
        assertFalse(activity.isFinishing());

        keyboard(true, null);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(Maya_KeyboardSwitchActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchScreenGoesHomeWhenDefaultElseAsksForThePicker() {
        keyboard(true, PKG + "/.Svc");
        Activity isDefault = Robolectric.buildActivity(Maya_KeyboardSwitchActivity.class).setup().get();
        // When this package is the default IME, home starts as soon as the screen is set up, with
        // no click.
        assertEquals(Maya_HomeActivity.class.getName(), next(isDefault));

        keyboard(true, "com.other.ime/.Ime");
        Maya_KeyboardSwitchActivity notDefault = Robolectric.buildActivity(Maya_KeyboardSwitchActivity.class).setup().get();
        assertNull(next(notDefault));
        PickerShadow.shown = 0;
        // With another default, the switch button asks for the picker exactly once and starts no
        // screen.
        notDefault.mSwitchButton.performClick();
        assertEquals(1, PickerShadow.shown);
        assertNull(next(notDefault));
    }

    /** Starts the switch screen five times; the first four must show no review prompt. */
    private CustomReviewDialog fifthStart() {
        // The keyboard is enabled with no default, so the switch screen stays up and each start
        // can count toward the prompt.
        keyboard(true, null);
        for (int i = 1; i < 5; i++) {
            Robolectric.buildActivity(Maya_KeyboardSwitchActivity.class).setup();
            assertNull(ShadowDialog.getLatestDialog());
        }
        Robolectric.buildActivity(Maya_KeyboardSwitchActivity.class).setup();
        return (CustomReviewDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void reviewPromptOnFifthStartRateOpensStoreAndMarksRated() {
        CustomReviewDialog dialog = fifthStart();
        assertTrue(dialog.isShowing());
        // The count stored by MyPrefs reads 6 after these five starts.
        assertEquals(6, new MyPrefs(dialog.getContext()).getCount());
        dialog.findViewById(R.id.btn_positive).performClick();
        // The dialog's context is the activity, so the store intent is found among that activity's
        // started intents.
        assertEquals("market://details?id=" + PKG, next((Activity) dialog.mContext));
        assertTrue(new MyPrefs(dialog.getContext()).isAppRated());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reviewPromptLaterClosesItAndARatedAppIsNotAsked() {
        CustomReviewDialog dialog = fifthStart();
        dialog.findViewById(R.id.btn_negative).performClick();
        assertFalse(dialog.isShowing());
        MyPrefs prefs = new MyPrefs(dialog.getContext());
        assertFalse(prefs.isAppRated());

        ShadowDialog.reset();
        // With the app marked rated, four more starts raise the count from 6 to 10, one per start.
        // The start after that shows no prompt.
        prefs.isAppRated(true);
        for (int i = 0; i < 4; i++) {
            Robolectric.buildActivity(Maya_KeyboardSwitchActivity.class).setup();
        }
        assertEquals(10, prefs.getCount());
        Robolectric.buildActivity(Maya_KeyboardSwitchActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Showing the dialog directly starts one animation, and dismissing it with the negative
        // button leaves none running.
        CustomReviewDialog shown = new CustomReviewDialog(Robolectric.buildActivity(Activity.class).setup().get());
        shown.show();
        assertEquals(1, AnimationHandler.getAnimationCount());
        shown.findViewById(R.id.btn_negative).performClick();
        assertEquals(0, AnimationHandler.getAnimationCount());
    }
}
