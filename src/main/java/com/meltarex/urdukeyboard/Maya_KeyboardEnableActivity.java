/*
 * Guides the user to enable this app's keyboard. A pulsing button opens a non-cancelable dialog,
 * and its positive button launches the system input method settings with request code 0. When that
 * settings screen returns, onActivityResult scans the enabled input methods for this app's
 * package. On a match it opens Maya_KeyboardSwitchActivity and finishes. Until then the activity
 * stays on screen, and the Back key only shows a red toast.
 */
package com.meltarex.urdukeyboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.List;

public class Maya_KeyboardEnableActivity extends AppCompatActivity {


    Button enable_layout;
    /**
     * Rebuilt on every tap of the enable button, so each tap shows a fresh dialog; the field only
     * holds the most recent builder.
     */
    MaterialStyledDialog.Builder SecurityDialog;
    TextView txt_eng_enable;
    ImageView image_enable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.maya_activity_keyboard_enable);

        enable_layout = findViewById(R.id.layout_enable);
        txt_eng_enable = findViewById(R.id.txt_eng_enable);
        image_enable = findViewById(R.id.img_enable);

        // Runs after the views are bound, since animateBtn skips the animation when the button
        // view is null.
        animateBtn();

        enable_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SecurityDialog = new MaterialStyledDialog.Builder(Maya_KeyboardEnableActivity.this)
                        .setHeaderColor(R.color.start_color)
                        .setHeaderDrawable(R.drawable.ic_popup)
                        .withDialogAnimation(true)
                        .setCancelable(false)
                        .setTitle(R.string.txt_title)
                        .setDescription(R.string.txt_description)
                        .setPositiveText("Enable Keyboard")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Request code 0 is what onActivityResult checks to recognise the
                                // return from this settings screen.
                                startActivityForResult(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                            }
                        })
                        .setNegativeText("Cancel")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            // Cancel does nothing beyond closing the dialog, so the user can tap
                            // the enable button again.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        });

                SecurityDialog.show();

                // The hint image stays hidden until the first tap, then pulses with one second per
                // cycle, repeated 50 times.
                image_enable.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.Pulse)
                        .repeat(50)
                        .duration(1000)
                        .playOn(image_enable);

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new StyleableToast.Builder(getApplicationContext())
                    .text("Press Enable Button Below Please")
                    .textColor(Color.WHITE)
                    .backgroundColor(Color.RED)
                    .show();
        }

        // Every key, Back included, returns false here without passing through the superclass
        // handler.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the value of RESULT_CANCELED. Only results with that code are checked, and the
        // enabled list below decides whether the user actually turned the keyboard on.
        if (requestCode == 0 && resultCode == 0) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            List<InputMethodInfo> infos = imm.getEnabledInputMethodList();
            for (InputMethodInfo info : infos) {
                // Matching is by package name only, so any enabled input method whose package
                // equals getPackageName() counts, whatever its service class.
                if (info.getPackageName().equals(getPackageName())) {
                    Intent intent = new Intent(Maya_KeyboardEnableActivity.this, Maya_KeyboardSwitchActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    private void animateBtn() {
        // Guards against a layout where findViewById finds no R.id.layout_enable and returns null.
        if (enable_layout != null) {
            YoYo.with(Techniques.Pulse)
                    .duration(5000)
                    .repeat(50)
                    .playOn(enable_layout);
        }
    }
}
