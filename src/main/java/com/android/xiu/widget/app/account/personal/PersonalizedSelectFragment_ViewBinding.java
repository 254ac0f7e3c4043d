/*
 * Binds a PersonalizedSelectFragment's six LinearLayout rows and a complete view to that fragment,
 * and sends every click on these seven views to the fragment's onViewClicked. The constructor
 * looks up each view in source, stores the six rows on the fragment's fields, and keeps its own
 * reference to all seven. unbind uses those references to detach the listeners after it has
 * cleared the fragment's fields. It may run only once, because it nulls target first and a second
 * call then throws IllegalStateException.
 */
package com.android.xiu.widget.app.account.personal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class PersonalizedSelectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the fields and the clicks. unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private PersonalizedSelectFragment target;

  /**
   * Held here rather than read back from the fragment, because unbind nulls the fragment's field
   * before it removes this view's listener.
   */
  private View below20View;

  private View between2030View;

  private View between3040View;

  private View above40View;

  private View maleView;

  private View femaleView;

  private View completeView;

  @UiThread
  public PersonalizedSelectFragment_ViewBinding(final PersonalizedSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and it puts the description string
    // into that error. The same View is then cast for the field and reused as the click target.
    view = Utils.findRequiredView(source, R.id.ll_below_20, "field 'mLlBelow20' and method 'onViewClicked'");
    target.mLlBelow20 = Utils.castView(view, R.id.ll_below_20, "field 'mLlBelow20'", LinearLayout.class);
    below20View = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick. Each
    // row forwards the clicked View, so onViewClicked has to tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_between_20_30, "field 'mLlBetween2030' and method 'onViewClicked'");
    target.mLlBetween2030 = Utils.castView(view, R.id.ll_between_20_30, "field 'mLlBetween2030'", LinearLayout.class);
    between2030View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_between_30_40, "field 'mLlBetween3040' and method 'onViewClicked'");
    target.mLlBetween3040 = Utils.castView(view, R.id.ll_between_30_40, "field 'mLlBetween3040'", LinearLayout.class);
    between3040View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_above_40, "field 'mLlAbove40' and method 'onViewClicked'");
    target.mLlAbove40 = Utils.castView(view, R.id.ll_above_40, "field 'mLlAbove40'", LinearLayout.class);
    above40View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'mLlMale' and method 'onViewClicked'");
    target.mLlMale = Utils.castView(view, R.id.ll_male, "field 'mLlMale'", LinearLayout.class);
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'mLlFemale' and method 'onViewClicked'");
    target.mLlFemale = Utils.castView(view, R.id.ll_female, "field 'mLlFemale'", LinearLayout.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only a click target: no fragment field is assigned, so unbind has nothing to
    // null on the fragment for it and only detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    completeView = view;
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
    PersonalizedSelectFragment target = this.target;
    // target is read into a local and then cleared, so a second call fails here rather than
    // reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBelow20 = null;
    target.mLlBetween2030 = null;
    target.mLlBetween3040 = null;
    target.mLlAbove40 = null;
    target.mLlMale = null;
    target.mLlFemale = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener that captured target,
    // so the views no longer point back at the fragment.
    below20View.setOnClickListener(null);
    below20View = null;
    between2030View.setOnClickListener(null);
    between2030View = null;
    between3040View.setOnClickListener(null);
    between3040View = null;
    above40View.setOnClickListener(null);
    above40View = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
