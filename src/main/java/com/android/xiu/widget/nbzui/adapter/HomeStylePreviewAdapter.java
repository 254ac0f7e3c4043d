/*
 * Lists AiHomeStyleInfo entries using the item_home_style layout as a single-select list. Tapping
 * a row clears the select flag on every entry, sets it on the tapped one and refreshes the whole
 * list. onBindItem only attaches the click handler and fills no views. The selection lives in the
 * entries' own flags inside the shared list.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.AiHomeStyleInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HomeStylePreviewAdapter extends BaseRecAdapter<AiHomeStyleInfo, HomeStylePreviewAdapter.StyleHolder> {
    private List<AiHomeStyleInfo> styles;

    public HomeStylePreviewAdapter(List<AiHomeStyleInfo> styles) {
        super(styles);
        this.styles = styles;
    }

    @Override
    public List<AiHomeStyleInfo> getData() {
        return styles;
    }

    /**
     * With three styles and position 1, all three flags become false and then entry 1 becomes
     * true. A position at or past the size changes no flag, but the list is still refreshed.
     */
    private void selectStyle(int position) {
        if (styles != null && styles.size() > position) {
            for (int i = 0; i < styles.size(); i++) {
                styles.get(i).setSelect(false);
            }
            styles.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void onStyleClick(int position, AiHomeStyleInfo item, View v) {
        selectStyle(position);
    }

    @Override
    public StyleHolder onCreateHolder() {
        return new StyleHolder(inflateItemView(R.layout.item_home_style));
    }

    @Override
    public void onBindItem(StyleHolder holder, AiHomeStyleInfo item, int position) {
        // Registered again on every bind, so each tap selects the position captured at that bind.
        holder.rootView.setOnClickListener(v -> onStyleClick(position, item, v));
    }

    public class StyleHolder extends BaseRecViewHolder {
        public View rootView;
        public StyleHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
