/*
 * Binds the views of FunnyHomeFragment: the constructor looks up each view by id in the source
 * hierarchy and stores it in the fragment's fields. It also attaches debouncing listeners that
 * forward clicks on six views to onViewClicked. Those six views are kept in this object's own
 * fields so unbind can detach their listeners. unbind clears the fragment's fields and the
 * listeners, and it may run only once, because a second call finds target null and throws.
 */
package com.android.xiu.widget.app.funny;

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

import com.beizi.ad.R;

public class FunnyHomeFragment_ViewBinding implements Unbinder {


    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as released.
     */
    private FunnyHomeFragment target;

    /**
     * These views carry click listeners and are kept here so unbind can remove those listeners.
     */
    private View viewFunnyRecommend;
    private View viewFunnyNewest;
    private View viewTopLeft;
    private View viewTopRight;
    private View viewReload;
    private View viewDefault;

    @UiThread
    public FunnyHomeFragment_ViewBinding(final FunnyHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mTvFunny = Utils.findRequiredViewAsType(source, R.id.tv_funny, "field 'mTvFunny'", TextView.class);
        target.mTvTopLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_left_title, "field 'mTvTopLeftTitle'", TextView.class);
        target.mTvTopLeftSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_left_sub_title, "field 'mTvTopLeftSubTitle'", TextView.class);
        target.mTvTopRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'mTvTopRightTitle'", TextView.class);
        target.mTvTopRightSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_right_sub_title, "field 'mTvTopRightSubTitle'", TextView.class);
        // Views that are both a field and a click target are found once, then cast with castView
        // so a type mismatch names the field. They are also kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_funny_recommend, "field 'mRlFunnyRecommend' and method 'onViewClicked'");
        target.mRlFunnyRecommend = Utils.castView(view, R.id.rl_funny_recommend, "field 'mRlFunnyRecommend'", RelativeLayout.class);
        viewFunnyRecommend = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's posted
        // reset has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvFunnyRecommend = Utils.findRequiredViewAsType(source, R.id.tv_funny_recommend, "field 'mTvFunnyRecommend'", TextView.class);
        target.mIvFunnyRecommend = Utils.findRequiredViewAsType(source, R.id.iv_funny_recommend, "field 'mIvFunnyRecommend'", ImageView.class);
        target.mTvFunnyRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_funny_recommend_title, "field 'mTvFunnyRecommendTitle'", TextView.class);
        target.mTvFunnyRecommendSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_funny_recommend_sub_title, "field 'mTvFunnyRecommendSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_funny_newest, "field 'mRlFunnyNewest' and method 'onViewClicked'");
        target.mRlFunnyNewest = Utils.castView(view, R.id.rl_funny_newest, "field 'mRlFunnyNewest'", RelativeLayout.class);
        viewFunnyNewest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvFunnyNewest = Utils.findRequiredViewAsType(source, R.id.tv_funny_newest, "field 'mTvFunnyNewest'", TextView.class);
        target.mIvFunnyNewest = Utils.findRequiredViewAsType(source, R.id.iv_funny_newest, "field 'mIvFunnyNewest'", ImageView.class);
        target.mTvFunnyNewestTitle = Utils.findRequiredViewAsType(source, R.id.tv_funny_newest_title, "field 'mTvFunnyNewestTitle'", TextView.class);
        target.mTvFunnyNewestSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_funny_newest_sub_title, "field 'mTvFunnyNewestSubTitle'", TextView.class);
        target.rvFunnyMore = Utils.findRequiredViewAsType(source, R.id.rv_funny_more, "field 'rvFunnyMore'", RecyclerView.class);
        target.rvFunnyBottom = Utils.findRequiredViewAsType(source, R.id.rv_funny_bottom, "field 'rvFunnyBottom'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        viewDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // ll_top_left, ll_top_right and tv_network_error have no field in the fragment, so they
        // are only looked up and are kept only here.
        view = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        viewTopLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_right, "method 'onViewClicked'");
        viewTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_network_error, "method 'onViewClicked'");
        viewReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and nulled before anything else is cleared, so a second call throws
        // IllegalStateException instead of touching a released fragment.
        FunnyHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here until a new binding is made, the fragment's view fields are null.
        target.mTvFunny = null;
        target.mTvTopLeftTitle = null;
        target.mTvTopLeftSubTitle = null;
        target.mTvTopRightTitle = null;
        target.mTvTopRightSubTitle = null;
        target.mRlFunnyRecommend = null;
        target.mTvFunnyRecommend = null;
        target.mIvFunnyRecommend = null;
        target.mTvFunnyRecommendTitle = null;
        target.mTvFunnyRecommendSubTitle = null;
        target.mRlFunnyNewest = null;
        target.mTvFunnyNewest = null;
        target.mIvFunnyNewest = null;
        target.mTvFunnyNewestTitle = null;
        target.mTvFunnyNewestSubTitle = null;
        target.rvFunnyMore = null;
        target.rvFunnyBottom = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        // Each listener is removed before its view is dropped, so the view no longer forwards
        // clicks to the released fragment.
        viewFunnyRecommend.setOnClickListener(null);
        viewFunnyRecommend = null;
        viewFunnyNewest.setOnClickListener(null);
        viewFunnyNewest = null;
        viewDefault.setOnClickListener(null);
        viewDefault = null;
        viewTopLeft.setOnClickListener(null);
        viewTopLeft = null;
        viewTopRight.setOnClickListener(null);
        viewTopRight = null;
        viewReload.setOnClickListener(null);
        viewReload = null;
    }
}
