/*
 * Launches the app the way the home screen would, against a local API server on a free port. It
 * then clicks each of the four bottom tabs in turn and prints the tab's label and the texts shown
 * in the content area. The activity class comes from the package manager's launch intent, which
 * resolves it from the manifest rather than naming it here.
 */
package com.sellevo.shoppingguide;

import android.app.Activity;
import android.content.Intent;

import apistub.ApiServer;

import com.dataoke.shoppingguide.app793963.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (not a test): runs the API stand-in, launches the manifest's launcher activity
 * as Android would and prints what each bottom tab shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = AppTestSupport.startServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        int[] tabs = {R.id.index_tab_home, R.id.index_tab_nine, R.id.index_tab_collect, R.id.index_tab_personal};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            // Each tab gets a fixed 1.5 seconds. Calling waitUntil with an always-true condition
            // idles the main looper once per pass, so results that background loads post during
            // the window are applied before the texts are read.
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                AppTestSupport.waitUntil(() -> true);
                Thread.sleep(50);
            }
            System.out.println("== " + ((android.widget.TextView) activity.findViewById(tab)).getText());
            System.out.println(String.join(" | ",
                    AppTestSupport.visibleTexts(activity.findViewById(R.id.index_content))));
        }
        server.stop();
    }
}
