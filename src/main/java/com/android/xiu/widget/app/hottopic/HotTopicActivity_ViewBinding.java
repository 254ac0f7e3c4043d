/*
 * Connects HotTopicActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it, and stores it in the activity's bound fields. It also attaches debouncing click
 * listeners that forward the first-visit hint, back and upload clicks to the activity's onClick.
 * unbind reverses all of this, nulling the fields and detaching the listeners, and works only once
 * per binding.
 */
package com.android.xiu.widget.app.hottopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.image.CircleImageView;
import com.android.xiu.widget.widget.nestScrollLayout.NestedScrollingParent2LayoutImpl2;
import com.qq.e.R;

public class HotTopicActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private HotTopicActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners; back and upload have no field
     * in the activity, so they are held only here.
     */
    private View viewFirstInTopic;
    private View viewBack;
    private View viewUpload;

    @UiThread
    public HotTopicActivity_ViewBinding(final HotTopicActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // description names the field in that error.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.tvTopTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_topic_title, "field 'tvTopTopicTitle'", TextView.class);
        target.llTopicSummry = Utils.findRequiredViewAsType(source, R.id.ll_topic_summry, "field 'llTopicSummry'", LinearLayout.class);
        target.ivTopicImage = Utils.findRequiredViewAsType(source, R.id.iv_topic_image, "field 'ivTopicImage'", ImageView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
        target.tvTopicJoinSum = Utils.findRequiredViewAsType(source, R.id.tv_topic_join_sum, "field 'tvTopicJoinSum'", TextView.class);
        target.tvTopicDescription = Utils.findRequiredViewAsType(source, R.id.tv_topic_description, "field 'tvTopicDescription'", TextView.class);
        target.rvHotTopic = Utils.findRequiredViewAsType(source, R.id.rv_hot_topic, "field 'rvHotTopic'", RecyclerView.class);
        target.nestLayout = Utils.findRequiredViewAsType(source, R.id.nest_layout, "field 'nestLayout'", NestedScrollingParent2LayoutImpl2.class);
        target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'ivMyAvatar'", CircleImageView.class);
        target.rlTopicEmpty = Utils.findRequiredViewAsType(source, R.id.rl_topic_empty, "field 'rlTopicEmpty'", RelativeLayout.class);
        // One lookup serves both the ivFirstInTopic field and its click binding.
        View view = Utils.findRequiredView(source, R.id.iv_first_in_topic, "field 'ivFirstInTopic' and method 'onClick'");
        target.ivFirstInTopic = Utils.castView(view, R.id.iv_first_in_topic, "field 'ivFirstInTopic'", ImageView.class);
        this.viewFirstInTopic = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
        this.viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTopicActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivTopBg = null;
            target.tvTopTopicTitle = null;
            target.llTopicSummry = null;
            target.ivTopicImage = null;
            target.tvTopicTitle = null;
            target.tvTopicJoinSum = null;
            target.tvTopicDescription = null;
            target.rvHotTopic = null;
            target.nestLayout = null;
            target.ivMyAvatar = null;
            target.rlTopicEmpty = null;
            target.ivFirstInTopic = null;
            // Listeners are removed before the references are dropped so the views no longer point
            // back at the activity.
            this.viewFirstInTopic.setOnClickListener(null);
            this.viewFirstInTopic = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewUpload.setOnClickListener(null);
            this.viewUpload = null;
        }
    }
}
