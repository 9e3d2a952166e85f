// Stand-in, written for this project, for the Android support library's FragmentManager
// (android.support.v4.app.FragmentManager, obfuscated as "p" in this build), which cannot be had as a jar.
// It wraps a platform FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class p {

    private final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager getManager() {
        return manager;
    }
}
