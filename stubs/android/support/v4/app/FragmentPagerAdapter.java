// Stand-in, written for this project, for the Android support library's FragmentPagerAdapter
// (android.support.v4.app.FragmentPagerAdapter), which cannot be had as a jar.
// Pages are platform fragments added to the pager's container under a per-position tag.
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final p fragmentManager;
    private Fragment primaryItem;

    public FragmentPagerAdapter(p fm) {
        this.fragmentManager = fm;
    }

    public abstract m getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentManager manager = fragmentManager.getManager();
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            if (fragment != primaryItem) {
                fragment.setUserVisibleHint(false);
            }
            manager.beginTransaction()
                    .add(container.getId(), fragment, tag)
                    .commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.getManager().beginTransaction()
                .remove((Fragment) object)
                .commitNowAllowingStateLoss();
        if (object == primaryItem) {
            primaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primaryItem) {
            return;
        }
        if (primaryItem != null) {
            primaryItem.setUserVisibleHint(false);
        }
        if (fragment != null) {
            fragment.setUserVisibleHint(true);
        }
        primaryItem = fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
