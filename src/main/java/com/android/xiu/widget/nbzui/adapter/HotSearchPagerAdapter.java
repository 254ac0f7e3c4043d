/*
 * Supplies one page fragment per HotColumnsInfo column to a ViewPager2. A column whose id matches
 * either of the two EnumTabType values checked below gets a HotWordFragment, with that id passed
 * under the data_pcolumns_id argument. Every other column gets a HotSearchFragment built from the
 * column itself. A null column list yields zero pages.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.xiu.widget.app.search.hotsearch.HotSearchFragment;
import com.android.xiu.widget.app.search.hotword.HotWordFragment;
import com.android.xiu.widget.model.entity.HotColumnsInfo;
import com.android.xiu.widget.model.enums.EnumTabType;

import java.util.List;

public class HotSearchPagerAdapter extends FragmentStateAdapter {
    private List<HotColumnsInfo> hotColumns;

    public HotSearchPagerAdapter(FragmentActivity fragmentActivity, List<HotColumnsInfo> hotColumns) {
        super(fragmentActivity);
        this.hotColumns = hotColumns;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A column whose id names the dynamic or static wallpaper tab gets that tab's hot words.
        int id = (position > -1 && position < hotColumns.size() && hotColumns.get(position) != null) ? hotColumns.get(position).getId() : 0;
        // An out-of-range position or a null column gives id 0. That id reaches HotWordFragment
        // only if one of the two enum values is also 0.
        if (id == EnumTabType.动态壁纸.getValue() || id == EnumTabType.静态壁纸.getValue()) {
            HotWordFragment fragment = new HotWordFragment();
            Bundle args = new Bundle();
            args.putInt("data_pcolumns_id", id);
            fragment.setArguments(args);
            return fragment;
        }
        // Reached for every other id. The column is passed as it is, and is null only when the
        // position falls outside the list.
        return HotSearchFragment.newInstance((position > -1 && position < hotColumns.size()) ? hotColumns.get(position) : null);

    }

    @Override
    public int getItemCount() {
        return hotColumns != null ? hotColumns.size() : 0;
    }
}
