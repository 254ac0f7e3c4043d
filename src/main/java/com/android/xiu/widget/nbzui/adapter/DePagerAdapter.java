/*
 * Serves a fixed list of fragments and their tab titles to a pager, matched by index, and
 * remembers which fragment the pager last made primary. titles must be at least as long as
 * fragments, or getPageTitle throws for the extra positions.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class DePagerAdapter extends BaseFragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private List<String> titles;

    private Fragment primaryFragment;

    public DePagerAdapter(FragmentManager fragmentManager, List<String> titles, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded before delegating, so getPrimaryFragment returns the current page; it stays
        // null until the pager first calls this.
        primaryFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
