/*
 * Same callback-driven pager as the fragment page adapter, built on FragmentStatePagerAdapter,
 * which keeps only saved state for pages out of view rather than their fragments.
 */
package com.nordelor.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class SimpleStatePageAdapter extends FragmentStatePagerAdapter {

    private final int count;

    public SimpleStatePageAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    private SimpleStatePageAdapter.Callback callback;
    @Override
    public Fragment getItem(int position) {
        // getItem can be asked again for a page whose fragment was discarded, so the callback
        // should build a fresh fragment each time.
        return callback != null ? callback.onRequestFragment(position) : null;
    }

    @Override
    public int getCount() {
        return count;
    }


    public void setCallback(SimpleStatePageAdapter.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        Fragment onRequestFragment(int index);

        String onRequestTitle(int index);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return callback != null ? callback.onRequestTitle(position) : super.getPageTitle(position);
    }
}
