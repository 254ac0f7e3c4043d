/*
 * Shows a list of strings, one per row, in a title text view, reusing recycled row views through a
 * holder stored in each view's tag.
 */
package app.ringlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beizi.ad.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
    protected Activity activity;
    private LayoutInflater inflater;
    private List<String> items;

    public StringListAdapter(Activity activity2, List<String> list) {
        this.activity = activity2;
        this.items = list;
        this.inflater = LayoutInflater.from(activity2);
    }

    /**
     * The list given to the constructor must not be null, since calling size() on null throws
     * NullPointerException.
     */
    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns null for every position, so callers cannot read a string back through the adapter,
     * and getItemId gives 0 for every row.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        TitleViewHolder viewHolder;
        if (view == null) {
            // The title lookup runs only for freshly inflated rows, and recycled rows reuse the
            // cached holder.
            view = this.inflater.inflate(R.layout.item_string_list, viewGroup, false);
            viewHolder = new TitleViewHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TitleViewHolder) view.getTag();
        }
        viewHolder.title.setText(this.items.get(position));
        return view;
    }

    public final class TitleViewHolder {
        public TextView title;

        public TitleViewHolder() {
        }
    }
}
