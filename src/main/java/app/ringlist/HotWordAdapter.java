/*
 * Shows a ranked list of hot words: each row gets its 1-based rank followed by a period, then the
 * word's name, and the first three rows get a highlight color on the rank. setHotWords swaps in a
 * new list and asks attached views to redraw; until a list is set the adapter reports no rows.
 */
package app.ringlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ring.entity.HotWord;

import com.dranolin.widget.R;
import java.util.List;

public class HotWordAdapter extends BaseAdapter {
    protected Activity activity;
    private List<HotWord> hotWords;
    private LayoutInflater inflater;

    public HotWordAdapter(Activity activity2) {
        this.activity = activity2;
        this.inflater = LayoutInflater.from(activity2);
    }

    public void setHotWords(List<HotWord> list) {
        this.hotWords = list;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty, so no rows are drawn before setHotWords is called.
     */
    public int getCount() {
        List<HotWord> list = this.hotWords;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public Object getItem(int position) {
        List<HotWord> list = this.hotWords;
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    /**
     * Every row reports id 0, so ids do not tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        HotWordViewHolder hotWordViewHolder;
        // A row view is inflated only when there is none to recycle, and its two text views are
        // cached in a holder in the view's tag so later binds skip the lookups.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_hot_word, viewGroup, false);
            hotWordViewHolder = new HotWordViewHolder();
            hotWordViewHolder.rank = (TextView) view.findViewById(R.id.rank);
            hotWordViewHolder.name = (TextView) view.findViewById(R.id.tv_text);
            view.setTag(hotWordViewHolder);
        } else {
            hotWordViewHolder = (HotWordViewHolder) view.getTag();
        }
        // Position 0 shows "1." and position 4 shows "5.".
        hotWordViewHolder.rank.setText((position + 1) + ".");
        // The rank color is set here only for positions 0 to 2.
        if (position < 3) {
            hotWordViewHolder.rank.setTextColor(this.activity.getResources().getColor(R.color.hot_word_top_rank));
        }
        hotWordViewHolder.name.setText(this.hotWords.get(position).getName());
        return view;
    }

    public final class HotWordViewHolder {
        public TextView name;
        public TextView rank;

        public HotWordViewHolder() {
        }
    }
}
