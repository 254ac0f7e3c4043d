/*
 * Connects PersonalizedActivity to its inflated layout. The constructor looks up each required
 * view in source, assigns it to the activity's field, and for the seven clickable ids installs a
 * debouncing listener that forwards to onViewClicked. The clickable views are also kept in this
 * object's fields so unbind can detach their listeners. unbind clears the activity fields and
 * listeners once; a second call throws because target is already null.
 */
package com.android.xiu.widget.app.personalized;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class PersonalizedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private PersonalizedActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; rl_male and rl_female have
   * no activity field and are held only here.
   */
  private View viewSkip;

  private View viewMale;

  private View viewFemale;

  private View viewBelow20;

  private View view2030;

  private View view3040;

  private View viewAbove40;

  @UiThread
  public PersonalizedActivity_ViewBinding(final PersonalizedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when the id is absent from source,
    // so a layout without the id fails at bind time rather than later.
    target.mTvAgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_age_title, "field 'mTvAgeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    viewSkip = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'mTvMale'", TextView.class);
    target.mTvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'mTvFemale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_below_20, "field 'mLlBelow20' and method 'onViewClicked'");
    target.mLlBelow20 = Utils.castView(view, R.id.ll_below_20, "field 'mLlBelow20'", RelativeLayout.class);
    viewBelow20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_20_30, "field 'mLl2030' and method 'onViewClicked'");
    target.mLl2030 = Utils.castView(view, R.id.ll_20_30, "field 'mLl2030'", RelativeLayout.class);
    view2030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_30_40, "field 'mLl3040' and method 'onViewClicked'");
    target.mLl3040 = Utils.castView(view, R.id.ll_30_40, "field 'mLl3040'", RelativeLayout.class);
    view3040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_above_40, "field 'mLlAbove40' and method 'onViewClicked'");
    target.mLlAbove40 = Utils.castView(view, R.id.ll_above_40, "field 'mLlAbove40'", RelativeLayout.class);
    viewAbove40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The gender rows are bound only for their clicks; tv_male and tv_female above are separate
    // views.
    view = Utils.findRequiredView(source, R.id.rl_male, "method 'onViewClicked'");
    viewMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "method 'onViewClicked'");
    viewFemale = view;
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
    // Reads and then clears target first, so the null check catches a repeated unbind.
    PersonalizedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAgeTitle = null;
    target.mTvSkip = null;
    target.mTvMale = null;
    target.mTvFemale = null;
    target.mLlBelow20 = null;
    target.mLl2030 = null;
    target.mLl3040 = null;
    target.mLlAbove40 = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewBelow20.setOnClickListener(null);
    viewBelow20 = null;
    view2030.setOnClickListener(null);
    view2030 = null;
    view3040.setOnClickListener(null);
    view3040 = null;
    viewAbove40.setOnClickListener(null);
    viewAbove40 = null;
  }
}
