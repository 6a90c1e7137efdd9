/*
 * Fragment pager with a fixed page count whose fragments and titles are supplied on demand by a
 * Callback.
 */
package com.nordelor.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SimplePageAdapter extends FragmentPagerAdapter {

    private final int count;

    public SimplePageAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    private Callback callback;
    @Override
    public Fragment getItem(int position) {
        // Without a callback this returns null, so setCallback must come before the pager asks for
        // pages.
        return callback != null ? callback.onRequestFragment(position) : null;
    }

    @Override
    public int getCount() {
        return count;
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        Fragment onRequestFragment(int index);

        String onRequestTitle(int index);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a callback the title falls back to the base class default.
        return callback != null ? callback.onRequestTitle(position) : super.getPageTitle(position);
    }
}
