/*
 * Lets the user pick a keyboard key sound by tapping one of twelve text labels. onCreate inflates
 * the layout, starts a banner ad request, creates the Maya_MyPrefs instance, looks up every label
 * and registers the activity as their shared click listener. Each tap then reaches onClick, which
 * maps the tapped view's id to a fixed sound file name, hands that name to setKeySound and shows a
 * red confirmation toast. The only state the two methods share is mPrefs and the label fields.
 */
package com.meltarex.urdukeyboard.maya_USKeyboard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meltarex.urdukeyboard.R;
import com.muddzdev.styleabletoast.StyleableToast;

/**
 * Because one listener instance serves every label, onClick can only tell the taps apart by view
 * id.
 */
public class Maya_SoundSettingsActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView btn_back;
    /**
     * Set in onCreate and used in every onClick case, so it relies on onCreate having run first.
     */
    Maya_MyPrefs mPrefs;
    /**
     * The first five fields use ids named after the fields, while the rest use text_* ids; each of
     * the twelve ids has its own case in onClick.
     */
    TextView mText_aaj_sax_squek,mText_blop_mark,mText_computer_keyboard,mText_fire_bow,mText_musical_crash_tap,
               mTextSamsung,mTextAndroid,mTextIphone,mTextWood,mTextWater,mTextHard,mTextTypeWritter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_sound_settings);
        // The view with id banner_layout must be an AdView in this layout, or this assignment
        // throws ClassCastException.
        AdView mAdView = findViewById(R.id.banner_layout);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The activity is passed as the context; nothing here reads a stored choice back, so the
        // labels do not show which sound is currently selected.
        mPrefs=new Maya_MyPrefs(this);

        // If any of these ids is missing from this layout, findViewById returns null and the
        // matching setOnClickListener call below throws NullPointerException.
        mText_aaj_sax_squek=findViewById(R.id.mText_aaj_sax_squek);
        mText_blop_mark=findViewById(R.id.mText_blop_mark);
        mText_computer_keyboard=findViewById(R.id.mText_computer_keyboard);
        mText_fire_bow=findViewById(R.id.mText_fire_bow);
        mText_musical_crash_tap=findViewById(R.id.mText_musical_crash_tap);
        mTextSamsung=findViewById(R.id.text_samsung);
        mTextAndroid=findViewById(R.id.text_android);
        mTextIphone=findViewById(R.id.text_iphone);
        mTextWood=findViewById(R.id.text_wood);
        mTextWater=findViewById(R.id.text_water);
        mTextHard=findViewById(R.id.text_hard);
        mTextTypeWritter=findViewById(R.id.text_typewriter);

        // A label left out of this list would still appear on screen, but tapping it would never
        // reach onClick.
        mText_aaj_sax_squek.setOnClickListener(this);
        mText_blop_mark.setOnClickListener(this);
        mText_computer_keyboard.setOnClickListener(this);
        mText_fire_bow.setOnClickListener(this);
        mText_musical_crash_tap.setOnClickListener(this);
        mTextSamsung.setOnClickListener(this);
        mTextAndroid.setOnClickListener(this);
        mTextIphone.setOnClickListener(this);
        mTextWood.setOnClickListener(this);
        mTextWater.setOnClickListener(this);
        mTextHard.setOnClickListener(this);
        mTextTypeWritter.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // For example, tapping the view with id text_wood passes "wood_sound.mp3" to setKeySound
        // and then shows the toast. A click from a view whose id has no case matches nothing and
        // does nothing.
        switch (v.getId()){
            case R.id.text_iphone:
                // The file name is passed as a literal that includes its extension; most cases use
                // .mp3, but two use .wav.
                mPrefs.setKeySound("iphone_sound.mp3");
                // The application context is used for the toast, and every case shows the same
                // text, so the message does not name the sound that was chosen.
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                // Each break stops fall-through; without this one, an iphone tap would go on into
                // the next case and store the samsung sound instead.
                break;
            case R.id.text_samsung:
                mPrefs.setKeySound("samsung_sound.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.mText_aaj_sax_squek:
                mPrefs.setKeySound("aaj_sax_squeak.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.text_android:
                mPrefs.setKeySound("android_sound.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.mText_blop_mark:
                // Unlike most options, this one stores a .wav name.
                mPrefs.setKeySound("blop_mark.wav");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.mText_computer_keyboard:
                mPrefs.setKeySound("computer_keyboard.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.mText_fire_bow:
                // This is the second of the two .wav entries.
                mPrefs.setKeySound("fire_bow_sound.wav");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.mText_musical_crash_tap:
                mPrefs.setKeySound("musical_crash_tap.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.text_wood:
                mPrefs.setKeySound("wood_sound.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.text_water:
                mPrefs.setKeySound("water_sound.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            case R.id.text_hard:
                mPrefs.setKeySound("hard_sound.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
            // This is the last case and there is no default, so the switch only reacts to these
            // twelve ids.
            case R.id.text_typewriter:
                mPrefs.setKeySound("typewriter_sound.mp3");
                new StyleableToast.Builder(getApplicationContext())
                        .text("Key sound updated")
                        .textColor(Color.WHITE)
                        .backgroundColor(Color.RED)
                        .show();
                break;
        }
    }
}
