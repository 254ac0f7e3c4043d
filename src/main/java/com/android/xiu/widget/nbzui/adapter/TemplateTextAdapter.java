/*
 * Shows one editable row per TemplateObjectInfo, titles each row by its 1-based position, and
 * writes every edit back into that row's item. onBindItem swaps the row's TextWatcher so that a
 * recycled holder only updates the item it currently shows. The watcher shows the cancel icon when
 * the trimmed text is non-empty and hides it otherwise. It also forwards each change to the
 * optional TextChangeListener set through setListener. Tapping the cancel icon empties the field,
 * and that change runs through the same watcher.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.TemplateObjectInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.Logger;

/**
 * 功能说明：文案模版
 */
public class TemplateTextAdapter extends BaseRecAdapter<TemplateObjectInfo, TemplateTextAdapter.TemplateTextHolder> {

    private Context context;
    private List<TemplateObjectInfo> data;
    private TextChangeListener listener;

    public TemplateTextAdapter(Context con, List<TemplateObjectInfo> data) {
        super(data);
        this.context = con;
        this.data = data;
    }

    @Override
    public List<TemplateObjectInfo> getData() {
        return data;
    }

    @Override
    public TemplateTextHolder onCreateHolder() {
        return new TemplateTextHolder(inflateItemView(R.layout.activity_template_text_item));
    }

    @Override
    public void onBindItem(TemplateTextHolder holder, TemplateObjectInfo info, int position) {
        // For example, position 0 is titled "文案1" and position 2 is titled "文案3".
        holder.mTvTitle.setText("文案" + (position + 1));
        // The old watcher is detached before setText, and the new one is attached only afterwards.
        // Otherwise filling a recycled row would write this item's text into the previously bound
        // item and report that item's stale position.
        if (holder.mWatcher != null) {
            holder.mEtText.removeTextChangedListener(holder.mWatcher);
        }
        holder.mEtText.setText(info.getText());

        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.info("trace", " -> afterTextChanged : " + editable.toString().trim());

                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    holder.mIvCancel.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvCancel.setVisibility(View.GONE);
                }
                // The trimmed text is stored, so typing "  ab " saves "ab" while the field still
                // shows the spaces.
                info.setText(editable.toString().trim());

                if (listener != null) {
                    // The index passed is the position captured when this row was bound, not the
                    // row's current position.
                    listener.onTemplateTextChanged(info, position);
                }
            }
        };
        holder.mEtText.addTextChangedListener(holder.mWatcher);

        holder.mIvCancel.setOnClickListener(v -> {
            clearText(holder, v);
        });
    }

    private static void clearText(TemplateTextHolder holder, View v) {
        // Emptying the field fires afterTextChanged, which hides the icon, stores an empty text
        // and notifies the listener.
        holder.mEtText.setText("");
    }

    public class TemplateTextHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.et_text)
        EditText mEtText;
        @BindView(R.id.iv_cancel)
        ImageView mIvCancel;
        /**
         * Holds the watcher currently attached to mEtText, so that the next bind can detach it.
         */
        TextWatcher mWatcher;
        public View rootView;

        public TemplateTextHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            this.rootView = view;
        }
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    static TextChangeListener getListener(TemplateTextAdapter adapter) {
        return adapter.listener;
    }

    public interface TextChangeListener {

        void onTemplateTextChanged(TemplateObjectInfo info, int index);
    }
}
