package com.android.xiu.widget.nbzui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.xiu.widget.app.search.hotsearch.HotSearchFragment;
import com.android.xiu.widget.model.entity.HotColumnsInfo;

import java.util.List;

/**
 * ViewPager2 adapter that creates one HotSearchFragment per hot column.
 */
public class HotSearchPagerAdapter extends FragmentStateAdapter {
    private List<HotColumnsInfo> hotColumns;

    public HotSearchPagerAdapter(FragmentActivity fragmentActivity, List<HotColumnsInfo> hotColumns) {
        super(fragmentActivity);
        this.hotColumns = hotColumns;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position outside the list gives the fragment a null column rather than throwing an
        // index error.
        return HotSearchFragment.newInstance((position > -1 && position < hotColumns.size()) ? hotColumns.get(position) : null);

    }

    @Override
    public int getItemCount() {
        // A null column list yields no pages.
        return hotColumns != null ? hotColumns.size() : 0;
    }
}
