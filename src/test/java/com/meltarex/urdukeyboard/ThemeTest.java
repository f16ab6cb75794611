/*
 * Tests the theme and key-sound screens against the preferences file Maya_MyPrefs writes. Picking
 * a built-in image or colour stores it and opens a preview dialog, and the preview's buttons
 * confirm or undo it. The gallery path asks for storage permission, then passes a picked image
 * through the cropper and stores the cropped file as a custom theme. Each key-sound entry stores
 * its file name.
 */
package com.meltarex.urdukeyboard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.meltarex.urdukeyboard.maya_USKeyboard.Maya_MyPrefs;
import com.meltarex.urdukeyboard.maya_USKeyboard.Maya_SoundSettingsActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.meltarex.urdukeyboard.Helpers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give real pixel data, which the pixel reads and the bitmap decode below depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {

    /**
     * Takes the keyboard view from the newest dialog. The non-empty key list shows that a keyboard
     * layout was loaded into the preview.
     */
    private static KeyboardView preview() {
        KeyboardView keyboard = ShadowDialog.getLatestDialog().findViewById(R.id.keyboard);
        assertFalse(keyboard.getKeyboard().getKeys().isEmpty());
        return keyboard;
    }

    @Test
    public void imageAndColourThemesAreStoredPreviewedAndConfirmed() {
        Maya_ThemeActivity themes = Robolectric.buildActivity(Maya_ThemeActivity.class).setup().get();
        Maya_MyPrefs prefs = new Maya_MyPrefs(themes);
        // The flag is set first, so the test can show that picking a built-in image clears it.
        prefs.isCustomTheme(true);
        themes.findViewById(R.id.imgTheme3).performClick();
        assertEquals("ic_theme_3", prefs.getTheme());
        assertFalse(prefs.isCustomTheme());
        // The preview background must be the theme image itself; its top-left pixel is checked
        // against a fixed colour.
        assertEquals(0xFFB71C1C, ((BitmapDrawable) preview().getBackground()).getBitmap().getPixel(0, 0));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Theme has been updated", toast());

        // The colour button swaps the visible scroll view from the image themes to the colours.
        themes.findViewById(R.id.button_ColorTheme).performClick();
        assertEquals(View.VISIBLE, themes.findViewById(R.id.color_scrollview).getVisibility());
        assertEquals(View.GONE, themes.findViewById(R.id.mThemesScrollview).getVisibility());
        themes.findViewById(R.id.colorTheme4).performClick();
        // A colour theme is stored as its hex string, and the preview uses a ColorDrawable of that
        // colour.
        assertEquals("#ea0c0c", prefs.getTheme());
        assertEquals(Color.parseColor("#ea0c0c"), ((ColorDrawable) preview().getBackground()).getColor());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Cancelling the colour preview brings back the earlier image theme instead of leaving the
        // colour.
        assertEquals("ic_theme_3", prefs.getTheme());
    }

    @Test
    public void galleryAsksForStorageThenAPickedImageIsCroppedAndStoredAsCustomTheme() throws Exception {
        Maya_ThemeActivity themes = Robolectric.buildActivity(Maya_ThemeActivity.class).setup().get();
        themes.findViewById(R.id.button_Gallery).performClick();
        // Without the permission, the screen requests it with code 101. Robolectric records the
        // request as a started intent, which Helpers.next reports by its action.
        assertEquals(101, shadowOf(themes).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(themes));

        shadowOf(themes.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        themes.findViewById(R.id.button_Gallery).performClick();
        // Once the permission is granted, the gallery wraps an image ACTION_PICK in a chooser. The
        // pick intent is read from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(themes).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        File picked = new File(themes.getCacheDir(), "picked.png");
        // A plain blue 320×100 image is written to the cache directory and returned as the pick
        // result.
        Bitmap image = Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(themes).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The pick result starts the crop library's activity for a result with its own request
        // code.
        ShadowActivity.IntentForResult crop = shadowOf(themes).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper runs with the intent it was given, and its result code and intent are fed
        // back as the system would.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(themes).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Maya_MyPrefs prefs = new Maya_MyPrefs(themes);
        assertTrue(prefs.isCustomTheme());
        Bitmap stored = BitmapFactory.decodeStream(themes.getContentResolver().openInputStream(Uri.parse(prefs.getTheme())));
        // The stored crop keeps the full 100 px height but narrows the 320 px width to 177. The
        // pixel at (88, 50) lies near its centre and stays blue.
        assertEquals(177, stored.getWidth());
        assertEquals(100, stored.getHeight());
        assertEquals(Color.BLUE, stored.getPixel(88, 50));
        assertTrue(preview().getBackground() instanceof BitmapDrawable);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Cancelling the custom-image preview clears both the theme and the flag. The colour case
        // above instead restores the earlier theme.
        assertNull(prefs.getTheme());
        assertFalse(prefs.isCustomTheme());
    }

    @Test
    public void eachKeySoundEntryStoresItsNameAndConfirms() {
        Maya_SoundSettingsActivity sounds = Robolectric.buildActivity(Maya_SoundSettingsActivity.class).setup().get();
        // This is the same file and key that Maya_MyPrefs.setKeySound writes.
        SharedPreferences stored = sounds.getSharedPreferences("keyboardPrefsFile", 0);
        Object[][] entries = {
                {R.id.mText_musical_crash_tap, "musical_crash_tap.mp3"}, {R.id.text_wood, "wood_sound.mp3"},
                {R.id.text_iphone, "iphone_sound.mp3"}, {R.id.text_samsung, "samsung_sound.mp3"},
                {R.id.mText_aaj_sax_squek, "aaj_sax_squeak.mp3"}, {R.id.text_android, "android_sound.mp3"},
                {R.id.mText_blop_mark, "blop_mark.wav"}, {R.id.mText_computer_keyboard, "computer_keyboard.mp3"},
                {R.id.mText_fire_bow, "fire_bow_sound.wav"}, {R.id.text_water, "water_sound.mp3"},
                {R.id.text_hard, "hard_sound.mp3"}, {R.id.text_typewriter, "typewriter_sound.mp3"}};
        // Every entry overwrites the one "keySound" value, so each check sees only the latest
        // click and its own toast.
        for (Object[] entry : entries) {
            sounds.findViewById((Integer) entry[0]).performClick();
            assertEquals(entry[1], stored.getString("keySound", null));
            assertEquals("Key sound updated", toast());
        }
    }
}
