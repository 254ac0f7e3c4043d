/*
 * Base pager adapter that remembers, for each position, the tag of the fragment last instantiated
 * there. It tells the ViewPager to drop any fragment whose tag is not in that map. instantiateItem
 * fills the map, and getItemPosition checks it whenever the pager re-queries positions after
 * notifyDataSetChanged. Entries are only ever added in this class. Because the map is protected, a
 * subclass that removes an entry makes that fragment report POSITION_NONE, so the pager removes
 * it.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    protected SparseArray<String> fragmentTags = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        int position = fragmentTags.indexOfValue(fragment.getTag());
        if (position > -1)
            return super.getItemPosition(object);
        else
            return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        fragmentTags.put(position, tag);
        return fragment;
    }
}
