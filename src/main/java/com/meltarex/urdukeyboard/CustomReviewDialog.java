/*
 * Shows a rate-this-app prompt with five pulsing images and two buttons. It appears either when a
 * caller calls show() or, through the counting constructor, every so many constructions until the
 * user has rated. The counting constructor reads and bumps a persisted counter. Calling show()
 * runs onCreate to build the views and the fade animator, then onStart to run it, and onStop
 * cancels it. The positive button opens the store listing and records that the app was rated,
 * while the negative one only closes the dialog.
 */
package com.meltarex.urdukeyboard;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomReviewDialog extends Dialog implements View.OnClickListener {

    private static String TAG = CustomReviewDialog.class.getName();

    /*
    Default Contents
     */
    private static String TITLE_REVIEW = "Rate Us!!!";

    private static String TEXT_YES = "Rate";
    private static String TEXT_BF = "I have a BF";
    private static String TEXT_NOT_NOW = "Later";
    private static String TEXT_LOVE_YOU = "Love you too";

    private static String CONTENT_REVIEW = "If you enjoy using this app,would you mind taking " +
            "a moment to review it? It won't take more than a minute." +
            "it will help us to improve apps quality for you. \nThanks for sharing your view.";

    private static String TITLE_THANK_YOU = "Thank You !";
    private static String CONTENT_THANK_YOU = "We are just here to inform you that we are in love with you :p";
    private static String BLUSHED_MSG = "I am blushed :p";
    private static String OH_SHIT_MSG = "Oh shit ! I knew it, I knew it..";

    /*
    TextView
     */
    TextView mTextTitle;
    TextView mTextMsg;
    /*
    Buttons
     */
    Button   mBtnPositive;
    Button   mBtnNegative;
    Dialog   mDialog;
    /*
    Context
     */
    Context  mContext;
    /*
    Local objects
     */
    MyPrefs prefs;

    ImageView img1,img2,img3,img4,img5;
    ValueAnimator va;

    /**
     * Leaves prefs null, so nothing is shown automatically and pressing Rate opens the store
     * without saving the rated flag; the caller must call show() itself.
     */
    public CustomReviewDialog(@NonNull Context context) {
        super(context);

        mContext = context;
    }


    /**
     * Shows itself when the stored count is a multiple of count_trigger and the app is not yet
     * rated, then increments the count whether or not it showed. With count_trigger 3, stored
     * counts 0, 3 and 6 show the dialog and 1, 2, 4 and 5 do not; a count_trigger of 0 makes the
     * modulo throw ArithmeticException.
     */
    public CustomReviewDialog(@NonNull Context context, int count_trigger) {
        super(context);
        mContext = context;
        prefs = new MyPrefs(context);

        if(prefs.getCount() % count_trigger == 0){
            // check if app has been already rated
            if(!prefs.isAppRated()){
                try{
                    // show() is what triggers onCreate and onStart; any exception from showing is
                    // only logged, so the count below still advances.
                    show();
                }catch (Exception e){
                    Log.e(TAG, e.toString());
                }

            }
        }

        // Runs on every construction, including when the dialog was skipped or failed to show.
        prefs.incrementCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_review_dialog);

        /*
        Initialize all views
         */
        img1 = findViewById(R.id.imageView1);
        img2 = findViewById(R.id.imageView2);
        img3 = findViewById(R.id.imageView3);
        img4 = findViewById(R.id.imageView4);
        img5 = findViewById(R.id.imageView5);
        mTextTitle = findViewById(R.id.text_title);
        mTextMsg = findViewById(R.id.text_msg);
        mBtnPositive = findViewById(R.id.btn_positive);
        mBtnNegative = findViewById(R.id.btn_negative);

        mTextTitle.setText(TITLE_REVIEW);
        mTextMsg.setText(CONTENT_REVIEW);
        mBtnPositive.setText(TEXT_YES);
        mBtnNegative.setText(TEXT_NOT_NOW);

        mBtnPositive.setOnClickListener(this);
        mBtnNegative.setOnClickListener(this);

        // Fades all five images together between alpha 0 and 1. Each direction takes 1500 ms and
        // then reverses, so one full pulse takes 3000 ms and repeats until the dialog is dismissed.
        va = ValueAnimator.ofFloat(0F, 1F);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                img1.setAlpha((float) animation.getAnimatedValue());
                img2.setAlpha((float) animation.getAnimatedValue());
                img3.setAlpha((float) animation.getAnimatedValue());
                img4.setAlpha((float) animation.getAnimatedValue());
                img5.setAlpha((float) animation.getAnimatedValue());

            }
        });
        va.setDuration(1500);
        va.setRepeatMode(ValueAnimator.REVERSE);
        va.setRepeatCount(ValueAnimator.INFINITE);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate on every show, so the pulse starts over each time the dialog appears.
        va.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling ends the infinite repeat, so the animator stops changing the image alpha
        // while the dialog is hidden.
        va.cancel();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_positive:
                // Builds a market: scheme URI for this app's own package, which only resolves if
                // an installed store app handles it.
                final Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                try
                {
                    mContext.startActivity(rateAppIntent);

                }
                catch (ActivityNotFoundException e)
                {
                    // Without a handler for the market URI the user gets a toast, and the code
                    // below still marks the app as rated.
                    Toast.makeText(mContext,
                            " unable to find market app", Toast.LENGTH_LONG).show();
                }
                // Null when the one-argument constructor was used; once the flag is set, the
                // counting constructor never shows the dialog again.
                if(prefs != null)
                    prefs.isAppRated(true);
                // cancel() dismisses the dialog, which leads to onStop and stops the animation.
                cancel();
                break;
            case R.id.btn_negative:
                cancel();
                break;
        }
    }
}
