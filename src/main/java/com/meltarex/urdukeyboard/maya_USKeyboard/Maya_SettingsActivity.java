package com.meltarex.urdukeyboard.maya_USKeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.meltarex.urdukeyboard.Maya_Privacy_Policy_Activity_Setting;
import com.meltarex.urdukeyboard.R;

/**
 * Settings screen. Its entry opens the policy view, which starts a new settings screen when it
 * ends, so this one finishes as it opens it.
 */
public class Maya_SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_settings);

        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Maya_SettingsActivity.this, Maya_Privacy_Policy_Activity_Setting.class));
                finish();
            }
        });
    }
}
