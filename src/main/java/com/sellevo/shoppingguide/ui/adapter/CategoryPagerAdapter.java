/*
 * Feeds a ViewPager one IndexPageFragment per category in the given list, each built from the
 * filter and the category's cid turned into text, with the category's name as the tab title. The
 * list is held as passed in, so its order is the page order and its size the page count.
 */
package com.sellevo.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sellevo.shoppingguide.model.db.Today_Classify;
import com.sellevo.shoppingguide.page.index.home.IndexPageFragment;

import java.util.List;

/**
 * One goods page a category, titled with its name.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held as passed in, not copied.
     */
    private final List<Today_Classify> categories;
    private final String filter;

    /**
     * @param filter IndexPageFragment.FILTER_CATEGORY or FILTER_NINE
     */
    public CategoryPagerAdapter(FragmentManager fm, List<Today_Classify> categories, String filter) {
        super(fm);
        this.categories = categories;
        this.filter = filter;
    }

    @Override
    public Fragment getItem(int position) {
        // The cid goes to the page as text; position 0 builds the page for the first category in
        // the list.
        return IndexPageFragment.newInstance(filter, "" + categories.get(position).getCid());
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
