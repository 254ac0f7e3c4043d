/*
 * Binds the four views that FunctionRankFragment reads and routes clicks on the reload view to its
 * onViewClicked; unbind undoes all of this.
 */
package com.android.xiu.widget.app.wallpaper.rank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FunctionRankFragment_ViewBinding implements Unbinder {
  private FunctionRankFragment target;

  /**
   * Kept so that unbind can detach the click listener from the reload view.
   */
  private View view2131230984;

  @UiThread
  public FunctionRankFragment_ViewBinding(final FunctionRankFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvUserProduction = Utils.findRequiredViewAsType(source, R.id.rvUserProduction, "field 'mRvUserProduction'", RecyclerView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layoutDefault, "field 'mLayoutDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reload, "method 'onViewClicked'");
    view2131230984 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // quick double tap on reload does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionRankFragment target = this.target;
    // A second unbind throws. After the first, the fragment holds no bound views and the reload
    // view has no listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mRefreshLayout = null;
    target.mRvUserProduction = null;
    target.mLayoutDefault = null;

    view2131230984.setOnClickListener(null);
    view2131230984 = null;
  }
}
