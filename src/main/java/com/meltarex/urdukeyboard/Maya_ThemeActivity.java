/*
 * Lets the user pick a keyboard background from bundled image themes, solid color swatches or a
 * cropped gallery image, and preview it before confirming. Every thumbnail and swatch click lands
 * in the shared onClick. A gallery pick goes through the image chooser, then the cropper, then
 * onActivityResult. Both paths write the new theme into Maya_MyPrefs at once and then call
 * showKeyboardView, which reads the theme back from prefs to paint a sample keyboard. The
 * preview's Cancel button writes back the mOld* snapshot taken just before the change, and an
 * interstitial ad loaded in onCreate is shown on confirmation if it is ready.
 */
package com.meltarex.urdukeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.meltarex.urdukeyboard.maya_USKeyboard.Maya_MyPrefs;
import com.muddzdev.styleabletoast.StyleableToast;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Acts as the click listener for all 40 theme thumbnails and color swatches registered in
 * onCreate, so one onClick handles every choice that is not a gallery pick.
 */
public class Maya_ThemeActivity extends Activity implements View.OnClickListener
{
    /**
     * Request code passed with the image chooser intent and matched in onActivityResult to start
     * cropping the picked image.
     */
    private static final int SELECTED_IMAGE = 1;
    private static final int IMAGE_PICK = 1;
    Button mColorButton, mThemeButton;
    ImageView imageViewTheme, imageViewTheme2, imageViewTheme3, imageViewTheme4, imageViewTheme5;
    ImageView imageViewTheme6, imageViewTheme7, imageViewTheme8, imageViewTheme9, imageViewTheme10, imageViewTheme11;
    ImageView cTheme1, cTheme2, cTheme3, cTheme4, cTheme5, cTheme6, cTheme7, cTheme8, cTheme9, cTheme10, cTheme11, cTheme12, cTheme13, cTheme14, cTheme15, cTheme16, cTheme17, cTheme18,
            cTheme19, cTheme20, cTheme21, cTheme22, cTheme23, cTheme24, cTheme25;

    /**
     * Builder for the preview dialog; a new one is built on each call to showKeyboardView.
     */
    MaterialStyledDialog.Builder ThemeDialog;
    ImageView imageViewTheme12, imageViewTheme13, imageViewTheme14, imageViewTheme15;
    /**
     * Preference store holding the current theme string, text color and custom-image flag; onClick
     * and onActivityResult both write to it before the preview is shown.
     */
    Maya_MyPrefs prefs;
    /**
     * The theme stored before the one being previewed, put back when the preview is cancelled.
     */
    String mOldTheme, mOldTextColor;
    /**
     * Together with mOldTheme and mOldTextColor, captured right before each change and written
     * back by the preview's Cancel button.
     */
    boolean mOldCustomTheme;

    /**
     * Only one of the two lists is visible at a time; the color and theme buttons swap their
     * visibility.
     */
    ScrollView mColorThemesScollview, mThemesScrollView;
    Button mGalleryButton;
    /**
     * Interstitial ad shown when a theme is applied
     */
    private InterstitialAd mInterstitialAd;

    public static final String THEME_KEY = "theme_key";

    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_theme);

        // The ad is created and loaded as the screen opens so it may be ready by the time a
        // preview is confirmed; the positive button shows it only if isLoaded is true.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);


        mColorThemesScollview = findViewById(R.id.color_scrollview);
        mThemesScrollView = findViewById(R.id.mThemesScrollview);


        mGalleryButton = findViewById(R.id.button_Gallery);
        mColorButton = findViewById(R.id.button_ColorTheme);
        mThemeButton = findViewById(R.id.button_custom_themes);

        // Opens the image picker only when write access to external storage is already granted;
        // otherwise this tap shows a hint and asks for the permission with request code 101
        // without opening the picker.
        mGalleryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (ActivityCompat.checkSelfPermission(Maya_ThemeActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(Maya_ThemeActivity.this, "For custom themes, grant EXTERNAL STORAGE Permission in the Settings", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(Maya_ThemeActivity.this, new String[]
                            {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 101);


                } else
                {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECTED_IMAGE);
                }


            }
        });


        mColorButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                mColorThemesScollview.setVisibility(View.VISIBLE);
                mThemesScrollView.setVisibility(View.GONE);
            }
        });

        mThemeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mColorThemesScollview.setVisibility(View.GONE);
                mThemesScrollView.setVisibility(View.VISIBLE);
            }
        });


        // Each bundled theme drawable is loaded by Picasso scaled to a 180 by 100 thumbnail; the
        // same drawable name, such as ic_theme_1, is what onClick stores as the theme.
        imageViewTheme = findViewById(R.id.imgTheme);
        Picasso.with(this)
                .load(R.drawable.ic_theme_1).resize(180, 100)
                .into(imageViewTheme);

        imageViewTheme2 = findViewById(R.id.imgTheme2);
        Picasso.with(this)
                .load(R.drawable.ic_theme_2).resize(180, 100)
                .into(imageViewTheme2);

        imageViewTheme3 = findViewById(R.id.imgTheme3);
        Picasso.with(this)
                .load(R.drawable.ic_theme_3).resize(180, 100)
                .into(imageViewTheme3);

        imageViewTheme4 = findViewById(R.id.imgTheme4);
        Picasso.with(this)
                .load(R.drawable.ic_theme_4).resize(180, 100)
                .into(imageViewTheme4);

        imageViewTheme5 = findViewById(R.id.imgTheme5);
        Picasso.with(this)
                .load(R.drawable.ic_theme_5).resize(180, 100)
                .into(imageViewTheme5);

        imageViewTheme6 = findViewById(R.id.imgTheme6);
        Picasso.with(this)
                .load(R.drawable.ic_theme_6).resize(180, 100)
                .into(imageViewTheme6);

        imageViewTheme7 = findViewById(R.id.imgTheme7);
        Picasso.with(this)
                .load(R.drawable.ic_theme_7).resize(180, 100)
                .into(imageViewTheme7);

        imageViewTheme8 = findViewById(R.id.imgTheme8);
        Picasso.with(this)
                .load(R.drawable.ic_theme_8).resize(180, 100)
                .into(imageViewTheme8);

        imageViewTheme9 = findViewById(R.id.imgTheme9);
        Picasso.with(this)
                .load(R.drawable.ic_theme_9).resize(180, 100)
                .into(imageViewTheme9);

        imageViewTheme10 = findViewById(R.id.imgTheme10);
        Picasso.with(this)
                .load(R.drawable.ic_theme_10).resize(180, 100)
                .into(imageViewTheme10);


        imageViewTheme11 = findViewById(R.id.imgTheme11);
        Picasso.with(this)
                .load(R.drawable.ic_theme_11).resize(180, 100)
                .into(imageViewTheme11);


        imageViewTheme12 = findViewById(R.id.imgTheme12);
        Picasso.with(this)
                .load(R.drawable.ic_theme_12).resize(180, 100)
                .into(imageViewTheme12);


        imageViewTheme13 = findViewById(R.id.imgTheme13);
        Picasso.with(this)
                .load(R.drawable.ic_theme_13).resize(180, 100)
                .into(imageViewTheme13);


        imageViewTheme14 = findViewById(R.id.imgTheme14);
        Picasso.with(this)
                .load(R.drawable.ic_theme_14).resize(180, 100)
                .into(imageViewTheme14);


        imageViewTheme15 = findViewById(R.id.imgTheme15);
        Picasso.with(this)
                .load(R.drawable.ic_theme_15).resize(180, 100)
                .into(imageViewTheme15);

        // Swatches get no image here; the color each one applies is fixed only by the hex string
        // onClick stores for its id.
        cTheme1 = findViewById(R.id.colorTheme1);
        cTheme2 = findViewById(R.id.colorTheme2);
        cTheme3 = findViewById(R.id.colorTheme3);
        cTheme4 = findViewById(R.id.colorTheme4);
        cTheme5 = findViewById(R.id.colorTheme5);
        cTheme6 = findViewById(R.id.colorTheme6);
        cTheme7 = findViewById(R.id.colorTheme7);
        cTheme8 = findViewById(R.id.colorTheme8);
        cTheme9 = findViewById(R.id.colorTheme9);
        cTheme10 = findViewById(R.id.colorTheme10);

        cTheme11 = findViewById(R.id.colorTheme11);
        cTheme12 = findViewById(R.id.colorTheme12);
        cTheme13 = findViewById(R.id.colorTheme13);
        cTheme14 = findViewById(R.id.colorTheme14);
        cTheme15 = findViewById(R.id.colorTheme15);

        cTheme16 = findViewById(R.id.colorTheme16);
        cTheme17 = findViewById(R.id.colorTheme17);
        cTheme18 = findViewById(R.id.colorTheme18);
        cTheme19 = findViewById(R.id.colorTheme19);
        cTheme20 = findViewById(R.id.colorTheme20);

        cTheme21 = findViewById(R.id.colorTheme21);
        cTheme22 = findViewById(R.id.colorTheme22);
        cTheme23 = findViewById(R.id.colorTheme23);
        cTheme24 = findViewById(R.id.colorTheme24);
        cTheme25 = findViewById(R.id.colorTheme25);


        // All 15 thumbnails and 25 swatches share this activity as their listener, and onClick
        // tells them apart by view id.
        imageViewTheme.setOnClickListener(this);
        imageViewTheme2.setOnClickListener(this);
        imageViewTheme3.setOnClickListener(this);
        imageViewTheme4.setOnClickListener(this);
        imageViewTheme5.setOnClickListener(this);
        imageViewTheme6.setOnClickListener(this);
        imageViewTheme7.setOnClickListener(this);
        imageViewTheme8.setOnClickListener(this);
        imageViewTheme9.setOnClickListener(this);
        imageViewTheme10.setOnClickListener(this);
        imageViewTheme11.setOnClickListener(this);
        imageViewTheme12.setOnClickListener(this);
        imageViewTheme13.setOnClickListener(this);
        imageViewTheme14.setOnClickListener(this);
        imageViewTheme15.setOnClickListener(this);

        cTheme1.setOnClickListener(this);
        cTheme2.setOnClickListener(this);
        cTheme3.setOnClickListener(this);
        cTheme4.setOnClickListener(this);
        cTheme5.setOnClickListener(this);
        cTheme6.setOnClickListener(this);
        cTheme7.setOnClickListener(this);
        cTheme8.setOnClickListener(this);
        cTheme9.setOnClickListener(this);
        cTheme10.setOnClickListener(this);
        cTheme11.setOnClickListener(this);
        cTheme12.setOnClickListener(this);
        cTheme13.setOnClickListener(this);
        cTheme14.setOnClickListener(this);
        cTheme15.setOnClickListener(this);
        cTheme16.setOnClickListener(this);
        cTheme17.setOnClickListener(this);
        cTheme18.setOnClickListener(this);
        cTheme19.setOnClickListener(this);
        cTheme20.setOnClickListener(this);
        cTheme21.setOnClickListener(this);
        cTheme22.setOnClickListener(this);
        cTheme23.setOnClickListener(this);
        cTheme24.setOnClickListener(this);
        cTheme25.setOnClickListener(this);

        // Created last in onCreate; click events are only delivered after onCreate returns, so
        // prefs is set by the time onClick reads it.
        prefs = new Maya_MyPrefs(Maya_ThemeActivity.this);

    }

    @Override
    public void onClick(View view)
    {
        // Snapshot the stored theme, text color and custom flag before overwriting them, so the
        // Cancel button in the preview can put them back.
        mOldTheme = prefs.getTheme();
        mOldTextColor = prefs.getTextColor();
        mOldCustomTheme = prefs.isCustomTheme();
        // Maps the clicked view id to a theme string: thumbnails store a drawable name such as
        // ic_theme_4, swatches store a hex color such as #3449bf. Text color is white for every
        // choice except ic_theme_7 and ic_theme_9, which use red.
        switch (view.getId())
        {
            case R.id.imgTheme:
                prefs.setTheme("ic_theme_1");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme2:
                prefs.setTheme("ic_theme_2");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme3:
                prefs.setTheme("ic_theme_3");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme4:
                prefs.setTheme("ic_theme_4");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme5:
                prefs.setTheme("ic_theme_5");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme6:
                prefs.setTheme("ic_theme_6");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme7:
                prefs.setTheme("ic_theme_7");
                prefs.setTextColor("red");
                break;
            case R.id.imgTheme8:
                prefs.setTheme("ic_theme_8");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme9:
                prefs.setTheme("ic_theme_9");
                prefs.setTextColor("red");
                break;
            case R.id.imgTheme10:
                prefs.setTheme("ic_theme_10");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme11:
                prefs.setTheme("ic_theme_11");
                prefs.setTextColor("white");
                break;
            case R.id.imgTheme12:
                prefs.setTheme("ic_theme_12");
                prefs.setTextColor("white");
                break;

            case R.id.imgTheme13:
                prefs.setTheme("ic_theme_13");
                prefs.setTextColor("white");
                break;

            case R.id.imgTheme14:
                prefs.setTheme("ic_theme_14");
                prefs.setTextColor("white");
                break;

            case R.id.imgTheme15:
                prefs.setTheme("ic_theme_15");
                prefs.setTextColor("white");
                break;


            // Swatch themes start with '#', which is how showKeyboardView tells a color from a
            // drawable name; for example #008483 goes to Color.parseColor.
            case R.id.colorTheme1:

                prefs.setTheme("#008483");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme2:
                prefs.setTheme("#cc6c7f");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme3:

                prefs.setTheme("#d74c8e");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme4:

                prefs.setTheme("#ea0c0c");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme5:
                prefs.setTheme("#de6c59");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme6:
                prefs.setTheme("#8b2e64");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme7:
                prefs.setTheme("#157296");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme8:
                prefs.setTheme("#ea407d");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme9:
                prefs.setTheme("#d10810");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme10:
                prefs.setTheme("#3449bf");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme11:
                prefs.setTheme("#23841f");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme12:
                prefs.setTheme("#000000");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme13:
                prefs.setTheme("#e9a111");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme14:

                prefs.setTheme("#037bcc");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme15:

                prefs.setTheme("#f7722a");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme16:

                prefs.setTheme("#5f05ce");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme17:
                prefs.setTheme("#86493d");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme18:
                prefs.setTheme("#e90552");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme19:
                prefs.setTheme("#0167b7");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme20:
                prefs.setTheme("#028d93");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme21:
                prefs.setTheme("#212121");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme22:
                prefs.setTheme("#408923");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme23:
                prefs.setTheme("#9e2702");
                prefs.setTextColor("white");
                break;


            case R.id.colorTheme24:

                prefs.setTheme("#ff6f00");
                prefs.setTextColor("white");
                break;

            case R.id.colorTheme25:

                prefs.setTheme("#ce4a02");
                prefs.setTextColor("white");
                break;


            // Any id not listed above falls back to the first bundled theme with white text.
            default:
                prefs.setTheme("ic_theme_1");
                prefs.setTextColor("white");
                break;
        }


        // Clearing the custom flag makes showKeyboardView treat the string as a color or drawable
        // name instead of an image Uri.
        prefs.isCustomTheme(false);
        showKeyboardView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // First stage of a gallery pick: the chosen image's Uri goes to the cropper with
        // guidelines on and the frame locked to 16:9; the cropper's result comes back to this
        // method under its own request code.
        if ((requestCode == SELECTED_IMAGE)
                && (resultCode == RESULT_OK))
        {
            CropImage.activity(data.getData())
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(16, 9)
                    .setAutoZoomEnabled(true)
                    .setFixAspectRatio(true)
                    .start(this);
        }


        // Second stage: the cropped image's Uri becomes the theme. The two checks are separate
        // ifs, so one call handles whichever request code arrived.
        if ((requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
                && (resultCode == RESULT_OK))
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            // Snapshot taken before overwriting so Cancel can restore it; the text color is not
            // changed here, so a custom image keeps the previous text color.
            mOldTheme = prefs.getTheme();
            mOldTextColor = prefs.getTextColor();
            mOldCustomTheme = prefs.isCustomTheme();
            prefs.isCustomTheme(true);
            // Stored as a Uri string and turned back into a Uri with Uri.parse in
            // showKeyboardView.
            prefs.setTheme(resultUri.toString());
            showKeyboardView();
        }


    }

    /**
     * Shows a preview of the keyboard with the saved theme. The theme and text color are already
     * stored before this runs. "Set as Theme" only shows an ad or a toast, and Cancel restores the
     * earlier theme.
     */
    private void showKeyboardView()
    {
        try
        {
            LayoutInflater li = getLayoutInflater();
            // Inflated with no parent because the view is handed to the dialog as its custom view.
            View view = li.inflate(R.layout.maya_input_layout, null);

            KeyboardView keyboardView = view.findViewById(R.id.keyboard);
            String theme = prefs.getTheme();
            // With no stored theme the keyboard keeps the background from the layout.
            if (theme != null)
            {
                if (prefs.isCustomTheme())
                {
                    try
                    {
                        // Loads the full image behind the stored Uri through the content resolver.
                        // If this throws, the catch treats the string as a drawable name instead;
                        // getIdentifier returns 0 when no drawable has that name, and
                        // setBackgroundResource(0) removes the background.
                        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(theme));

                        BitmapDrawable bitmapDrawable = null;
                        if (originalBitmap != null)
                            bitmapDrawable = new BitmapDrawable(getResources(), originalBitmap);
                        if (bitmapDrawable != null)
                            keyboardView.setBackground(bitmapDrawable);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        keyboardView.setBackgroundResource(getResources().getIdentifier(theme, "drawable",
                                getPackageName()));
                    }

                } else
                {
                    // Color themes start with '#': for example #212121 is parsed by
                    // Color.parseColor, while a name such as ic_theme_12 is resolved to a drawable
                    // id in this package.
                    if (theme.contains("#"))
                    {
                        // Clears any drawable background before applying the solid color.
                        keyboardView.setBackgroundResource(0);
                        keyboardView.setBackgroundColor(Color.parseColor(theme));
                    } else
                        keyboardView.setBackgroundResource(getResources().getIdentifier(theme, "drawable",
                                getPackageName()));

                }


            }

            // The preview uses the maya_custom_first layout, is disabled, and gets a listener
            // whose methods all do nothing, so pressing its keys has no effect.
            Keyboard keyboard = new Keyboard(this, R.xml.maya_custom_first);
            keyboardView.setKeyboard(keyboard);
            keyboardView.setEnabled(false);
            keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener()
            {
                @Override
                public void onPress(int primaryCode)
                {
                }

                @Override
                public void onRelease(int primaryCode)
                {
                }

                @Override
                public void onKey(int primaryCode, int[] keyCodes)
                {
                }

                @Override
                public void onText(CharSequence text)
                {

                }

                @Override
                public void swipeLeft()
                {

                }

                @Override
                public void swipeRight()
                {

                }

                @Override
                public void swipeDown()
                {

                }

                @Override
                public void swipeUp()
                {

                }
            });

            // Not cancelable, so the dialog closes only through its two buttons: positive keeps
            // the theme already saved, negative restores the snapshot.
            ThemeDialog = new MaterialStyledDialog.Builder(this)
                    .setHeaderColor(R.color.start_color)
                    .setHeaderDrawable(R.drawable.ic_theme_text)
                    .setCustomView(view)
                    .setPositiveText("Set as Theme")
                    .setCancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction)
                        {

                            // The new theme is already in prefs; this button only chooses between
                            // showing the loaded ad and showing the update toast.
                            if (mInterstitialAd.isLoaded())
                            {
                                mInterstitialAd.show();
                            } else
                            {
                                new StyleableToast.Builder(getApplicationContext()).text("Theme has been updated").textColor(Color.WHITE).
                                        backgroundColor(Color.RED).show();

                            }

                            // A new listener is attached on each confirmation; when the ad is
                            // closed it loads the next ad and shows the update toast.
                            mInterstitialAd.setAdListener(new AdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    requestNewInterstitial();
                                    new StyleableToast.Builder(getApplicationContext()).text("Theme has been updated!").textColor(Color.WHITE).
                                            backgroundColor(Color.RED).show();
                                }
                            });


                        }
                    }).setNegativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction)
                        {
                            // Writes back the values captured in onClick or onActivityResult
                            // before the change.
                            prefs.setTheme(mOldTheme);
                            prefs.setTextColor(mOldTextColor);
                            prefs.isCustomTheme(mOldCustomTheme);
                        }
                    });

            ThemeDialog.show();

        } catch (RuntimeException e)
        {
            // Runtime failures while building the preview, for example Color.parseColor throwing
            // IllegalArgumentException on a malformed color string, are only logged; the dialog is
            // then not shown and prefs keep the new theme.
            Log.d(getLocalClassName(), e.toString());
        }


    }


    //Method to get the file path behind a content Uri
    public String getPath(Uri uri)
    {
        // Queries the DATA column for the Uri and returns the value in its first row, or null when
        // the query gives no cursor.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null)
        {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }


    /**
     * Request another InterstitialAd after the previous one was closed
     */
    protected void requestNewInterstitial()
    {
        // Loads a fresh ad into the same InterstitialAd object; called when the shown ad is closed
        // so another can be shown on a later confirmation.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

}
