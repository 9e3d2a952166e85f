/*
 * Shows the stored user name and, on sign-out, replaces it with an empty name and closes the
 * screen.
 */
package com.sellevo.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;

/**
 * Settings: shows the signed-in user and signs out.
 */
public class UserSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.setting_user)).setText(AppPrefs.getUserName());
        findViewById(R.id.setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored name is overwritten before finish, so the next screen reads the
                // signed-out value.
                AppPrefs.setUserName("");
                finish();
            }
        });
    }
}
