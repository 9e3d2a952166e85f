package com.sellevo.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;

/**
 * A plain stand-in for the sign-in screen: the sign-in service is not rebuilt. Any non-empty
 * user name signs in (stored as the signed-in user); an empty one is refused.
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final EditText nameView = (EditText) findViewById(R.id.login_name);
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so a name of only spaces is refused too. The stored name is the trimmed
                // one.
                String name = nameView.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(UserLoginActivity.this, R.string.login_empty_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                // This stored name is what settings shows and what the personal tab sends with its
                // user request.
                AppPrefs.setUserName(name);
                finish();
            }
        });
    }
}
