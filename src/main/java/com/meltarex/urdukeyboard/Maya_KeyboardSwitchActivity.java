/*
 * Second setup step, which makes sure this app's keyboard is the default input method. On
 * creation, and again on each tap of the switch button, it reads
 * Settings.Secure.DEFAULT_INPUT_METHOD; if that names this app's package, it opens
 * Maya_HomeActivity and finishes. Otherwise the tap opens the system input method picker. The
 * picker reports nothing back, so the user taps the button again after choosing in order to move
 * on. The static check is also used by the splash screen to route at startup.
 */
package com.meltarex.urdukeyboard;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.muddzdev.styleabletoast.StyleableToast;

public class Maya_KeyboardSwitchActivity extends AppCompatActivity {
    InputMethodManager mInputMethodManager;
    Button mSwitchButton;
    ImageView img_select;
    TextView txt_eng_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.maya_activity_keyboad_switch);

        // The dialog object is not kept, so whatever it does happens from its constructor, which
        // receives this activity and 5.
        new CustomReviewDialog(Maya_KeyboardSwitchActivity.this, 5);

        mSwitchButton = findViewById(R.id.layout_switch);
        txt_eng_select = findViewById(R.id.txt_eng_select);
        img_select = findViewById(R.id.img_select);

        animateBtn();

        // If the keyboard is already the default, home is started and finish is requested, but the
        // rest of onCreate still runs and binds the listener on a finishing activity.
        if (isThisKeyboardSetAsDefaultIME(this)) {
            Intent intent = new Intent(Maya_KeyboardSwitchActivity.this, Maya_HomeActivity.class);
            startActivity(intent);
            Log.d("TAG", "true");
            Maya_KeyboardSwitchActivity.this.finish();
        }

        mSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isThisKeyboardSetAsDefaultIME(Maya_KeyboardSwitchActivity.this)) {
                    Intent intent = new Intent(Maya_KeyboardSwitchActivity.this, Maya_HomeActivity.class);
                    startActivity(intent);
                    Log.d("TAG", "true");
                    Maya_KeyboardSwitchActivity.this.finish();
                } else {
                    Log.d("TAG", "false");
                    // The picker closes without a callback, so the default is rechecked only on
                    // the next tap.
                    showInputMethodPicker();
                }


                // Runs after either branch, including the one that has just called finish.
                img_select.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.Pulse)
                        .repeat(50)
                        .duration(1000)
                        .playOn(img_select);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new StyleableToast.Builder(getApplicationContext())
                    .text("Press Select Button Below Please")
                    .textColor(Color.WHITE)
                    .backgroundColor(Color.RED)
                    .show();
        }

        // Every key, Back included, returns false without reaching the superclass handler.
        return false;
    }


    private void showInputMethodPicker() {
        // Looked up from the application context on each call; a null service just means no picker
        // is shown.
        mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.showInputMethodPicker();
        }
    }


    public static boolean isThisKeyboardSetAsDefaultIME(Context context) {
        // Holds the flattened component name of the current default input method, such as
        // "package/.Service", or null or empty when none is set.
        String def = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return isThisKeyboardSetAsDefaultIME(def, context.getPackageName());
    }

    /**
     * Only the package part is compared, so any input method service in this package counts. For
     * example, "com.meltarex.urdukeyboard/.Svc" with this package gives true.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(String def, String packageName) {
        if (TextUtils.isEmpty(def)) {
            // no default IME is set
            return false;
        }
        // Splits def at the slash into package and class; only the package part is used below.
        final ComponentName componentName = ComponentName.unflattenFromString(def);
        if (componentName.getPackageName().equals(packageName)) {
            // an input method of this package is the default IME
            return true;
        } else {
            return false;
        }
    }


    private void animateBtn() {
        if (mSwitchButton != null) {
            YoYo.with(Techniques.Pulse)
                    .duration(5000)
                    .repeat(50)
                    .playOn(mSwitchButton);
        }
    }

    public class InputMethodChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
