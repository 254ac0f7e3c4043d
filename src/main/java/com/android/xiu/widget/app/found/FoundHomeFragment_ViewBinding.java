/*
 * Connects FoundHomeFragment to its inflated layout. The constructor looks up every required view
 * by id, stores it in the fragment's fields and attaches click listeners that all call
 * onViewClicked. unbind undoes all of this. The five clickable views are also kept in this
 * object's own fields, so unbind can still remove their listeners after the fragment's fields are
 * cleared. Each binding can be unbound only once.
 */
package com.android.xiu.widget.app.found;

import android.view.View;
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

public class FoundHomeFragment_ViewBinding implements Unbinder {
    private FoundHomeFragment target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View defaultView;
    private View todayMoreView;
    private View avatarMoreView;
    private View collectionMoreView;
    private View reloadView;

    @UiThread
    public FoundHomeFragment_ViewBinding(final FoundHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain every view listed here.
        target.mRlTodayRecommend = Utils.findRequiredViewAsType(source, R.id.rl_today_recommend, "field 'mRlTodayRecommend'", RelativeLayout.class);
        target.rvTodayRecommend = Utils.findRequiredViewAsType(source, R.id.rv_today_recommend, "field 'rvTodayRecommend'", RecyclerView.class);
        target.mRlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
        target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RecyclerView.class);
        target.mRlCollection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'mRlCollection'", RelativeLayout.class);
        target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
        target.mRlHotCategory = Utils.findRequiredViewAsType(source, R.id.rl_hot_category, "field 'mRlHotCategory'", RelativeLayout.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        // ll_default is both a field and a click target, so it is looked up once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        defaultView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the previous one is
        // handled; each listener passes the clicked view on, so onViewClicked can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_today_more, "method 'onViewClicked'");
        todayMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_avatar_more, "method 'onViewClicked'");
        avatarMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection_more, "method 'onViewClicked'");
        collectionMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_network_error, "method 'onViewClicked'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoundHomeFragment target = this.target;
        // A second call throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields keeps the fragment from holding on to the old view tree.
        target.mRlTodayRecommend = null;
        target.rvTodayRecommend = null;
        target.mRlAvatar = null;
        target.rvAvatar = null;
        target.mRlCollection = null;
        target.rvCollection = null;
        target.mRlHotCategory = null;
        target.rvCategory = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        // The listeners are removed before the references are dropped, so these views no longer
        // call into the fragment.
        defaultView.setOnClickListener(null);
        defaultView = null;
        todayMoreView.setOnClickListener(null);
        todayMoreView = null;
        avatarMoreView.setOnClickListener(null);
        avatarMoreView = null;
        collectionMoreView.setOnClickListener(null);
        collectionMoreView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
