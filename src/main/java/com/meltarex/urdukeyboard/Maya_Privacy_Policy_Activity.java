package com.meltarex.urdukeyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.muddzdev.styleabletoast.StyleableToast;

/**
 * First launch screen. It shows the bundled privacy policy and uses the "tag" preference to
 * remember that the user agreed to it.
 */
public class Maya_Privacy_Policy_Activity extends AppCompatActivity {
    WebView privacyWebView;
    CheckBox agreeCheckBox;
    String MY_PREF = "my_pref";
    SharedPreferences keyboardPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        keyboardPreference = getSharedPreferences(MY_PREF, MODE_PRIVATE);
        // "tag" is written as "ok" only when the user ticks the agree box. Every later launch goes
        // straight to the splash screen.
        if (keyboardPreference.getString("tag", "notok").equals("notok")) {
            // Not agreed yet, so the policy below is shown.
        } else if (keyboardPreference.getString("tag", null).equals("ok")) {
            startActivity(new Intent(Maya_Privacy_Policy_Activity.this, Maya_SplashActivity.class));
            // finish() does not return from onCreate, so the layout below is still set.
            finish();
        }

        setContentView(R.layout.maya_activity_privacy_policy);

        privacyWebView = findViewById(R.id.privacyWebView);
        privacyWebView.loadUrl("file:///android_asset/privacy_policy/index.html");
        agreeCheckBox = findViewById(R.id.agreeCheckBox);

        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (agreeCheckBox.isChecked()) {
                    SharedPreferences.Editor editor = keyboardPreference.edit();
                    editor.putString("tag", "ok");
                    editor.apply();
                    startActivity(new Intent(Maya_Privacy_Policy_Activity.this, Maya_SplashActivity.class));
                }

                // This runs whether or not the box is checked, so unchecking it closes the app
                // flow without continuing.
                finish();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new StyleableToast.Builder(getApplicationContext())
                    .text("Press Agree Button Below Please")
                    .textColor(Color.WHITE)
                    .backgroundColor(Color.RED)
                    .show();
        }

        return false;
    }
}
