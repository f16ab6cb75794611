/*
 * Walks the user through four intro slides in a ViewPager, with a row of dots marking the current
 * slide and Next, Skip and Got it buttons. onCreate lets the window draw under a transparent
 * status bar and starts loading an interstitial ad. It then builds one dot per layout and attaches
 * the adapter and page listener, which recolors the dots and swaps the buttons on the last slide.
 * Skip and Got it show the ad if it has loaded. The home screen opens either right away or when
 * the ad is closed, after recording that the first launch is done.
 */
package com.meltarex.urdukeyboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.muddzdev.styleabletoast.StyleableToast;

public class Maya_HelpActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private InterstitialAd mInterstitialAd;

    /**
     * Order here is slide order; its length sets the page count, the dot count and which page
     * counts as last.
     */
    private int[] layouts = {
            R.layout.maya_intro_slide1,
            R.layout.maya_intro_slide2,
            R.layout.maya_intro_slide3,
            R.layout.maya_intro_slide4,

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent status bar needs API 21; the layout flags let the content extend under the
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            if (null != window) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        setContentView(R.layout.maya_activity_help);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);

        setBtnClickListener(R.id.btn_got_it);
        setBtnClickListener(R.id.btn_next);
        setBtnClickListener(R.id.btn_skip);

        addBottomDots();
        // Colors the first dot before any page is selected; with 0 passed twice, that dot is set
        // inactive and then active, so it ends up active.
        updateBottomDots(0,0);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Inflates each slide view when the pager asks for it and removes it when the pager drops it.
     * The page object is the view itself, which is why isViewFromObject compares by identity.
     */
    public class MyViewPagerAdapter extends PagerAdapter{
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter(){
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added by hand, so the view joins the
            // container exactly once.
            View view = layoutInflater.inflate(layouts[position],container,false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts != null ? layouts.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Null-checked so a layout lacking one of the buttons is skipped instead of failing.
     */
    private void setBtnClickListener(int id){
        Button btn_slide = findViewById(id);
        if(btn_slide != null){
            btn_slide.setOnClickListener(this);
        }
    }

    private void showHideView(int id, int visibility){
        View view = findViewById(id);
        if(view != null){
            view.setVisibility(visibility);
        }
    }

    private void launchHomeScreen() {

        // Stores that the intro has been seen before moving to the home activity and closing this
        // one.
        Maya_Globals.saveFirstTimeLaunch(false);
        startActivity(new Intent(Maya_HelpActivity.this, Maya_HomeActivity.class));
        finish();
    }

    private void addBottomDots() {
        // Without the container or the layouts there is nothing to draw, so dots stays null and
        // updateBottomDots does nothing.
        if (dotsLayout == null || layouts == null) {
            return;
        }

        int length = layouts.length;
        dotsLayout.removeAllViews();
        dots = new TextView[length];

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // Each dot is a bullet character rendered from an HTML entity, drawn at a large text
            // size.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dotsLayout.addView(dots[i]);
        }
    }

    private void updateBottomDots(int oldPos, int newPos) {
        if (dots == null) {
            return;
        }
        int length = dots.length;
        // Both indexes must lie inside the array, or no color changes. With 4 dots, moving from 2
        // to 3 recolors both, while a position of 4 changes nothing.
        if(length > oldPos && length > newPos) {
            dots[oldPos].setTextColor(getResources().getColor(R.color.dot_inactive));
            dots[newPos].setTextColor(getResources().getColor(R.color.dot_active));
        }
    }

    protected void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /*
    Button click handler
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id){

            case R.id.btn_got_it:
                                // If the ad is ready it is shown, and the listener below opens the
                                // home screen once the ad closes; otherwise the home screen opens
                                // now.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    launchHomeScreen();
                                    finish();
                                }
                                mInterstitialAd.setAdListener(new AdListener() {
                                    public void onAdClosed() {
                                        // Starts loading a fresh ad, then opens the home screen.
                                        requestNewInterstitial();
                                        launchHomeScreen();
                                        finish();
                                    }
                                });
                break;
            case R.id.btn_next:
                showNextSlide();
                break;

            case R.id.btn_skip:
                // Show ad if loaded
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    launchHomeScreen();
                                    finish();
                                }
                                // Same flow as Got it: the home screen opens once the ad is
                                // closed.
                                mInterstitialAd.setAdListener(new AdListener() {
                                    public void onAdClosed() {
                                        requestNewInterstitial();
                                        launchHomeScreen();
                                        finish();
                                    }
                                });

                break;
        }
    }

    /*
    Slider page changing handler
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Remembers the last selected page so its dot can be turned back to inactive; it starts at
        // 0 to match updateBottomDots(0, 0).
        int prevPos = 0;
        @Override
        public void onPageSelected(int position) {
            updateBottomDots(prevPos, position);
            // On the last page (index 3 with four layouts) Next and Skip are hidden and Got it is
            // shown; every other page shows the reverse.
            boolean isLastPage = (position == layouts.length - 1);
            showHideView(R.id.btn_next, isLastPage ? View.GONE : View.VISIBLE);
            showHideView(R.id.btn_skip, isLastPage ? View.GONE : View.VISIBLE);
            showHideView(R.id.btn_got_it, isLastPage ? View.VISIBLE : View.GONE);
            prevPos = position;

        }

        @Override
        public void onPageScrolled(int positionOffset, float positionOffsetPixels, int positionOffsetPixels2) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void showNextSlide(){
        // Target is the page after the current one; on the last page it equals layouts.length, so
        // nothing moves and Got it must be used instead.
        int currentPos = viewPager.getCurrentItem() + 1;
        if(viewPager != null && currentPos < layouts.length)
            viewPager.setCurrentItem(currentPos);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back only shows a toast pointing to the Next button; false is returned for every key
        // without passing it to the superclass handler.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            new StyleableToast.Builder(getApplicationContext()).text("Press Next Button Below Please").textColor(Color.WHITE).backgroundColor(Color.RED).show();
        }
        return false;
    }

}
