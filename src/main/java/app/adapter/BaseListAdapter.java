/*
 * Backs a ListView with a list of T and leaves row binding to subclasses. getView gets a
 * ViewHolder for the row, either recycled from convertView or newly inflated from layoutId, and
 * passes it with the row's item to the abstract convert. setItems swaps or clears the list and
 * triggers a redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected LayoutInflater inflater;
    protected Context context;
    protected final int layoutId;//某个Item布局的Id

    public BaseListAdapter(Context context, int layoutId) {
        items = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * The given list is stored by reference, so the caller's later changes to it appear on the
     * next notifyDataSetChanged.
     */
    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    private ViewHolder getViewHolder(int position, View convertView,
                                     ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }

    /**
     * A null argument empties the current list instead of replacing it, so getCount drops to 0
     * while items never becomes null.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            this.items = items;
        } else {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end yields null rather than throwing, and getView then hands
        // that null item to convert.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = getViewHolder(position, convertView, parent);
        convert(holder, getItem(position), position);//此方法必须实现
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
