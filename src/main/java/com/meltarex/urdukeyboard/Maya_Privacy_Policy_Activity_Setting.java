/*
 * Shows the privacy policy page bundled in the app's assets inside a WebView. On Back it
 * explicitly starts Maya_SettingsActivity and finishes itself, instead of simply returning to
 * whatever screen was below it.
 */
package com.meltarex.urdukeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.meltarex.urdukeyboard.maya_USKeyboard.Maya_SettingsActivity;

public class Maya_Privacy_Policy_Activity_Setting extends AppCompatActivity {
    WebView privacyWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maya_activity_privacy_policy_setting);

        privacyWebView = findViewById(R.id.privacyWebView);
        privacyWebView.loadUrl("file:///android_asset/privacy_policy/index.html");
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Maya_Privacy_Policy_Activity_Setting.this, Maya_SettingsActivity.class));
        finish();
    }
}
