/*
 * Home screen with a banner ad and seven icon buttons. They open settings, sound settings, themes,
 * help, the store rating page, a share sheet and a developer store page. Each button is a
 * LikeButton whose like callback marks it liked and posts its action to run after SPLASH_TIME_OUT,
 * 1000 ms. The sound and theme buttons first show the shared interstitial ad when it has loaded,
 * then open their screen once it closes and reload another ad; the other buttons act directly.
 * Back must be pressed twice to leave.
 */
package com.meltarex.urdukeyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.meltarex.urdukeyboard.maya_USKeyboard.Maya_SettingsActivity;
import com.meltarex.urdukeyboard.maya_USKeyboard.Maya_SoundSettingsActivity;
import com.muddzdev.styleabletoast.StyleableToast;

public class Maya_HomeActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds between a tap and its action, used by every button below.
     */
    private static int SPLASH_TIME_OUT = 1000;
    private InterstitialAd mInterstitialAd;
    LikeButton btnSetting;
    LikeButton btnThemes;
    LikeButton btnHelp;
    LikeButton btnRate;
    LikeButton btnShare;
    LikeButton btnMore;
    LikeButton btn_sound_setting;
    /**
     * Counts back presses; it is only ever increased, so after the first warning every later back
     * press exits.
     */
    int backCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maya_activity_home);
        AdView mAdView = findViewById(R.id.banner_layout);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // This one interstitial is loaded here and reused by both the sound and the theme buttons.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        setting();
        Btn_sound_setting();
        Help();
        themes();
        Rate();
        Share();
        More();

    }

    @Override
    public void onBackPressed() {
        // The first press (backCount 0) shows a toast and sets the count to 1; the second and all
        // later presses reach the default back handling.
        if(backCount>= 1)
        {
            super.onBackPressed();
        }
        else {
            backCount++;
            new StyleableToast.Builder(getApplicationContext()).text("Press Back again to Exit App").textColor(Color.WHITE).backgroundColor(Color.RED).show();


        }
    }

    private void Btn_sound_setting()
    {
        btn_sound_setting = findViewById(R.id.btn_sound_Setting);
        // The same drawable is set for the liked and unliked states, so the icon does not change
        // on tap.
        btn_sound_setting.setUnlikeDrawableRes(R.drawable.sound_setting);
        btn_sound_setting.setLikeDrawableRes(R.drawable.sound_setting);
        btn_sound_setting.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                likeButton.setLiked(true);
                // A Handler made without a looper argument binds to the current thread's looper,
                // here the main thread, so the delayed runnable can start activities.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                                    // With an ad loaded, the screen opens from onAdClosed; with
                                    // none, it opens at once.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();

                                    } else {
                                        Intent intent = new Intent(Maya_HomeActivity.this,
                                                Maya_SoundSettingsActivity.class);
                                        startActivity(intent);
                                    }
                                    // Set on the shared ad object, so whichever of the sound or
                                    // theme buttons ran last decides which screen onAdClosed
                                    // opens.
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        public void onAdClosed() {
                                            // Reloads first so that a later tap can show an ad
                                            // again, then opens the screen.
                                            requestNewInterstitial();
                                            Intent intent = new Intent(Maya_HomeActivity.this,
                                                    Maya_SoundSettingsActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                            }
                        },
                        SPLASH_TIME_OUT);
            }
            // A tap that unlikes the button does nothing.
            @Override
            public void unLiked(LikeButton likeButton) {

            }

        });

    }
    private void setting()
    {
        btnSetting = findViewById(R.id.btn_Setting);
        btnSetting.setUnlikeDrawableRes(R.drawable.setting);
        btnSetting.setLikeDrawableRes(R.drawable.setting);
        btnSetting.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(final LikeButton likeButton) {
                // Settings opens directly after the delay, with no ad in between.
                likeButton.setLiked(true);

                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(Maya_HomeActivity.this,
                                        Maya_SettingsActivity.class);
                                startActivity(intent);
                            }
                        },
                        SPLASH_TIME_OUT);
            }
            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

    }
    private void themes()
    {
        btnThemes = findViewById(R.id.btn_Themes);
        btnThemes.setUnlikeDrawableRes(R.drawable.theme);
        btnThemes.setLikeDrawableRes(R.drawable.theme);
        btnThemes.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                likeButton.setLiked(true);

                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Mirrors the sound button: the ad comes first if loaded and the
                                // theme screen follows when it closes; otherwise the theme screen
                                // opens immediately.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();

                                } else {
                                    Intent intent = new Intent(Maya_HomeActivity.this,
                                            Maya_ThemeActivity.class);
                                    startActivity(intent);
                                }
                                mInterstitialAd.setAdListener(new AdListener() {
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        Intent intent = new Intent(Maya_HomeActivity.this,
                                                Maya_ThemeActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        },
                        SPLASH_TIME_OUT);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });



    }
    private void Help()
    {
        btnHelp = findViewById(R.id.btn_help);
        btnHelp.setUnlikeDrawableRes(R.drawable.help);
        btnHelp.setLikeDrawableRes(R.drawable.help);
        btnHelp.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                likeButton.setLiked(true);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                                Intent intent = new Intent(Maya_HomeActivity.this,
                                        Maya_HelpActivity.class);
                                startActivity(intent);
                                // Home is finished here, so the help activity's Got it or Skip
                                // path starts a new home activity instead of returning to this
                                // one.
                                finish();
                            }
                        },
                        SPLASH_TIME_OUT);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });
    }
    private void Rate()
    {
        btnRate = findViewById(R.id.btn_rateus);
        btnRate.setUnlikeDrawableRes(R.drawable.rate);
        btnRate.setLikeDrawableRes(R.drawable.rate);
        btnRate.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                likeButton.setLiked(true);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Same market URI as the review dialog; a missing store app ends
                                // in a toast instead of a crash.
                                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                                try
                                {
                                    startActivity(rateAppIntent);

                                }
                                catch (ActivityNotFoundException e)
                                {
                                    Toast.makeText(Maya_HomeActivity.this,
                                            " unable to find market app", Toast.LENGTH_LONG).show();
                                }


                            }
                        },
                        SPLASH_TIME_OUT);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

    }
    private void Share()
    {
        btnShare = findViewById(R.id.btn_share);
        btnShare.setUnlikeDrawableRes(R.drawable.share);
        btnShare.setLikeDrawableRes(R.drawable.share);
        btnShare.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                likeButton.setLiked(true);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The shared text carries a web link to this package's Google Play
                                // listing, built from the package name.
                                String url = "https://play.google.com/store/apps/details?id="+ getPackageName();
                                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download latest Urdu Keyboard app from the below link \n"+url);
                                // Wrapped in a chooser titled with the app name, so the user picks
                                // the target app each time.
                                startActivity(Intent.createChooser(sharingIntent, getString(R.string.app_name)));
                            }
                        },
                        SPLASH_TIME_OUT);


            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

    }
    private void More()
    {
        btnMore = findViewById(R.id.btn_moreapps);
        btnMore.setUnlikeDrawableRes(R.drawable.more);
        btnMore.setLikeDrawableRes(R.drawable.more);
        btnMore.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                likeButton.setLiked(true);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Opens a web URL for a developer page; the toast appears only if
                                // no app can view it.
                                final Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
                                final Intent moreAppIntent = new Intent(Intent.ACTION_VIEW,uri);

                                try
                                {
                                    startActivity(moreAppIntent);

                                }
                                catch (ActivityNotFoundException e)
                                {
                                    Toast.makeText(Maya_HomeActivity.this,
                                            " unable to find market app", Toast.LENGTH_LONG).show();
                                }

                            }
                        },
                        SPLASH_TIME_OUT);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

    }
    /**
     * Starts loading a replacement interstitial; it is called only from onAdClosed, after the
     * previous ad has been shown.
     */
    protected void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
