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

/**
 * Binds FunnyHomeFragment's fields and click handlers to the given source view. unbind reverses
 * all of it.
 */
public class FunnyHomeFragment_ViewBinding implements Unbinder {


    private FunnyHomeFragment target;

    /**
     * Each click target is kept here so unbind can remove its listener.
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
        // findRequiredView throws, quoting this description, when the id is missing from the
        // layout, so every bound field is non-null after construction.
        target.mTvFunny = Utils.findRequiredViewAsType(source, 2131233217, "field 'mTvFunny'", TextView.class);
        target.mTvTopLeftTitle = Utils.findRequiredViewAsType(source, 2131233563, "field 'mTvTopLeftTitle'", TextView.class);
        target.mTvTopLeftSubTitle = Utils.findRequiredViewAsType(source, 2131233562, "field 'mTvTopLeftSubTitle'", TextView.class);
        target.mTvTopRightTitle = Utils.findRequiredViewAsType(source, 2131233565, "field 'mTvTopRightTitle'", TextView.class);
        target.mTvTopRightSubTitle = Utils.findRequiredViewAsType(source, 2131233564, "field 'mTvTopRightSubTitle'", TextView.class);
        // A view that is both a field and a click target is looked up once, then cast to the field
        // type.
        view = Utils.findRequiredView(source, 2131232680, "field 'mRlFunnyRecommend' and method 'onViewClicked'");
        target.mRlFunnyRecommend = Utils.castView(view, 2131232680, "field 'mRlFunnyRecommend'", RelativeLayout.class);
        viewFunnyRecommend = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled this
        // one, so rapid taps run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvFunnyRecommend = Utils.findRequiredViewAsType(source, 2131233221, "field 'mTvFunnyRecommend'", TextView.class);
        target.mIvFunnyRecommend = Utils.findRequiredViewAsType(source, 2131231442, "field 'mIvFunnyRecommend'", ImageView.class);
        target.mTvFunnyRecommendTitle = Utils.findRequiredViewAsType(source, 2131233223, "field 'mTvFunnyRecommendTitle'", TextView.class);
        target.mTvFunnyRecommendSubTitle = Utils.findRequiredViewAsType(source, 2131233222, "field 'mTvFunnyRecommendSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, 2131232679, "field 'mRlFunnyNewest' and method 'onViewClicked'");
        target.mRlFunnyNewest = Utils.castView(view, 2131232679, "field 'mRlFunnyNewest'", RelativeLayout.class);
        viewFunnyNewest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvFunnyNewest = Utils.findRequiredViewAsType(source, 2131233218, "field 'mTvFunnyNewest'", TextView.class);
        target.mIvFunnyNewest = Utils.findRequiredViewAsType(source, 2131231440, "field 'mIvFunnyNewest'", ImageView.class);
        target.mTvFunnyNewestTitle = Utils.findRequiredViewAsType(source, 2131233220, "field 'mTvFunnyNewestTitle'", TextView.class);
        target.mTvFunnyNewestSubTitle = Utils.findRequiredViewAsType(source, 2131233219, "field 'mTvFunnyNewestSubTitle'", TextView.class);
        target.rvFunnyMore = Utils.findRequiredViewAsType(source, 2131232809, "field 'rvFunnyMore'", RecyclerView.class);
        target.rvFunnyBottom = Utils.findRequiredViewAsType(source, 2131232808, "field 'rvFunnyBottom'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131232288, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, 2131232288, "field 'llDefault'", LinearLayout.class);
        viewDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, 2131232301, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // These three ids are click targets only and have no matching field.
        view = Utils.findRequiredView(source, 2131232766, "method 'onViewClicked'");
        viewTopLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131232767, "method 'onViewClicked'");
        viewTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131230984, "method 'onViewClicked'");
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
        FunnyHomeFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment holds no reference to the old view tree.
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

        // Listeners are removed so the views no longer reach the fragment through target.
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
