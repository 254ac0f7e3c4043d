/*
 * Shows QR templates as a cover image with a name, and reports taps to a listener given through
 * setListener. onBindItem loads the cover with Fresco only when its URL is not blank, sets the
 * name, and installs a click handler on the row. That handler passes the entity and its bound
 * position to notifyItemClick.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.QrTemplate;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util.StringUtils;

import app.util2.FrescoLoader;

public class QrTemplateAdapter extends BaseRecAdapter<QrTemplate, QrTemplateAdapter.QrTemplateHolder> {

    /**
     * Null until setListener is called, and taps are ignored while it is null.
     */
    private QrTemplateAdapter.OnItemClickListener listener;
    private Context context;

    public QrTemplateAdapter(Context context, List<QrTemplate> deviceList){
        super(deviceList);
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(QrTemplate video, int pos);
    }

    public void setListener(QrTemplateAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The clicked view is accepted but not passed on; only the model and position reach the
     * listener.
     */
    private void notifyItemClick(QrTemplate model, int position, View view) {
        if (listener != null) listener.onItemClick(model, position);
    }

    @Override
    public QrTemplateAdapter.QrTemplateHolder onCreateHolder() {
        return new QrTemplateHolder(inflateItemView(R.layout.item_qr_template));
    }

    @Override
    public void onBindItem(QrTemplateHolder viewHolder, final QrTemplate entity,  int position) {
        // With a blank URL the image view is left as it was, so a recycled holder keeps whatever
        // cover it last showed.
        if (StringUtils.isNotBlank(entity.getCoverImgUrl())) {
            FrescoLoader.loadStaticUrl(viewHolder.mIvImage, entity.getCoverImgUrl());
        }
        viewHolder.mTvName.setText(entity.getName());
        viewHolder.itemView.setOnClickListener(view -> {
            // The entity and position are the ones captured when this row was bound.
            notifyItemClick(entity, position, view);
        });
    }

    public class QrTemplateHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_template_image)
        SimpleDraweeView mIvImage;


        @BindView(R.id.tv_name)
        TextView mTvName;

        public View rootView;

        public QrTemplateHolder(final View convertView) {
            super(convertView);
            // rootView is the same view as itemView.
            rootView = convertView;
            ButterKnife.bind(this, itemView);
        }
    }
}
