// Stands in for the MVPArms fork's BaseRecAdapter (com.jess.arms.base.BaseRecAdapter): a RecyclerView
// adapter over a list. Subclasses make holders in onCreateHolder() (inflating with inflateItemView(layoutId)) and fill
// them in onBindItem(holder, item, position); a tap on an item goes to the a_2 listener set by
// setOnItemClickListener(). An adapter made
// with false handles its own taps, so its items are left unclickable until a listener is set.
package com.jess.arms.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {
    /** The context of the RecyclerView, known from the first holder made. */
    protected Context mContext;
    /** The items shown. */
    protected List<T> mItems;
    private final boolean itemClickable;
    private ViewGroup parent;
    private a_2 listener;

    public BaseRecAdapter() {
        this(new ArrayList<>());
    }

    public BaseRecAdapter(List<T> data) {
        this(data, true);
    }

    public BaseRecAdapter(List<T> data, boolean itemClickable) {
        this.mItems = data;
        this.itemClickable = itemClickable;
    }

    /** Makes a holder; its view comes from inflateItemView(layoutId). */
    public abstract K onCreateHolder();

    /** Fills the holder with the item at position. */
    public abstract void onBindItem(K holder, T item, int position);

    /** Inflates the layout for a new holder, sized by the RecyclerView. */
    public View inflateItemView(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        return mItems != null && position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    /** Sets the listener of item taps. */
    public void setOnItemClickListener(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the given items instead. */
    public void setNewData(List<T> data) {
        this.mItems = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Shows the given items, of which itemCount were added at positionStart (0: all are new). */
    public void setNewData(List<T> data, int positionStart, int itemCount) {
        this.mItems = data != null ? data : new ArrayList<>();
        if (positionStart > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /** Redraws every item. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mItems;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        this.mContext = parent.getContext();
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (itemClickable || listener != null) {
            holder.itemView.setOnClickListener(view -> {
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(this, view, at);
                }
            });
        }
        onBindItem(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /** Listener of item taps. */
    public interface a_2 {
        void onItemClick(BaseRecAdapter adapter, View view, int position);
    }

    /** Listener of item taps, under its long name. */
    public interface OnItemClickListener {
        void onItemClick(BaseRecAdapter adapter, View view, int position);
    }
}
