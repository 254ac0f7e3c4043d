/*
 * Binds strings into rows of a layout chosen by the caller, writing each into the row's hint-name
 * text view and passing a tap on the row, with that string, to an optional listener.
 */
package app.ringlist;

import android.content.Context;
import android.view.View;

import com.dranolin.widget.R;
import java.util.List;

import app.adapter.BaseListAdapter;
import app.adapter.ViewHolder;

public class StringChoiceAdapter extends BaseListAdapter<String> {
    private OnStringSelectedListener listener;

    public interface OnStringSelectedListener {
        void onStringSelected(String text);
    }

    public StringChoiceAdapter(Context context, List<String> list, int layoutId, OnStringSelectedListener onStringSelectedListener) {
        super(context, list, layoutId);
        this.listener = onStringSelectedListener;
    }

    /**
     * With no listener set, a tap does nothing.
     */
    private void onItemClick(String text, View view) {
        OnStringSelectedListener onStringSelectedListener = this.listener;
        if (onStringSelectedListener != null) {
            onStringSelectedListener.onStringSelected(text);
        }
    }

    /**
     * Replaces the row's click listener on every run, so a recycled row reports the string it now
     * shows.
     */
    @Override
    public void convert(ViewHolder viewHolder, String text, int position) {
        viewHolder.setText(R.id.tv_search_hint_name, text);
        viewHolder.getConvertView().setOnClickListener(view -> onItemClick(text, view));
    }
}
