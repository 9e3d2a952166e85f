/*
 * Follows one sign-in and sign-out across screens. Clicking the personal tab while signed out
 * starts the login screen, which is then built from that same intent. An empty name must show the
 * login_empty_name toast and keep the screen open; with a name, submit finishes it and
 * LoginChecker reports a signed-in user. The settings screen started from oq then signs the user
 * out.
 */
package com.sellevo.shoppingguide.page.personal.login;

import android.content.Intent;
import android.widget.EditText;

import apistub.ApiServer;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;
import com.sellevo.shoppingguide.page.personal.setting.UserSettingActivity;
import com.sellevo.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.sellevo.shoppingguide.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in through the login stand-in the personal tab opens, and signing out in settings.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void signInRefusesAnEmptyNameAndSettingsSignsOut() throws Exception {
        ApiServer server = startServer();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.index_tab_personal).performClick();
        Intent loginIntent = shadowOf(index).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, loginIntent).setup().get();
        login.findViewById(R.id.login_submit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty_name),
                ShadowToast.getTextOfLatestToast());
        // The empty-name check must not finish the screen, so the same instance can be submitted
        // again with a name.
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.login_name)).setText("demo");
        login.findViewById(R.id.login_submit).performClick();
        // The index activity sees the sign-in straight after the click, with no looper idling in
        // between.
        assertTrue(login.isFinishing());
        assertTrue(LoginChecker.isLogin(index));

        index.findViewById(R.id.oq).performClick();
        Intent settingIntent = shadowOf(index).getNextStartedActivity();
        assertEquals(UserSettingActivity.class.getName(), settingIntent.getComponent().getClassName());
        UserSettingActivity setting = Robolectric.buildActivity(UserSettingActivity.class, settingIntent).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        assertFalse(LoginChecker.isLogin(index));
        server.stop();
    }
}
