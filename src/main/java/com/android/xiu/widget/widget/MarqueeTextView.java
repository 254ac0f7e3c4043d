/*
 * Shows a list of single-line strings in a ViewFlipper that slides one line up every three
 * seconds, and tells a listener the position of a tapped line. setItems stores the list and
 * listener, and showItems clears the flipper. addItemViews then posts a main-thread runnable that
 * polls until onMeasure has recorded a height, builds one TextView per item at that height, and
 * starts flipping when there are two or more. The runnable reads the items and listener fields, so
 * setItems must run before the other methods.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import com.dranolin.widget.R;
import app.util2.Logger;

public class MarqueeTextView extends LinearLayout {
    private ViewFlipper viewFlipper;
    private Context context;
    private View rootView;
    private List<String> items;
    int measuredHeight;
    int measuredWidth;
    private Handler handler;
    private OnItemClickListener listener;

    public MarqueeTextView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        handler = new Handler(Looper.getMainLooper());

        // Inflated without a parent and then added with MATCH_PARENT width and WRAP_CONTENT
        // height, so these params, not the layout's root attributes, decide its size.
        rootView = LayoutInflater.from(context).inflate(R.layout.marquee_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rootView, params);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top));
        // Flipping starts once setItems has added more than one line.
        viewFlipper.setFlipInterval(3000);
    }


    public void showItems(List<String> items,
                          OnItemClickListener listener) {
        Logger.info("jdoe", " -> initMarqueeTextView");

        // An empty list returns before removeAllViews, so lines from a previous list stay on
        // screen.
        if (items.size() == 0) {
            return;
        }

        viewFlipper.removeAllViews();
        addItemViews();

        // Halts flipping left running by an earlier list. The single new line is added later by
        // the runnable, which does not start flipping for one item.
        if (items.size() == 1) {
            viewFlipper.stopFlipping();
        }
    }

    public void addItemViews() {
        // waits until the view has been measured, then adds one line per item
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // measuredHeight stays 0 until onMeasure runs, so the runnable re-posts itself
                // every 5 ms until layout has happened.
                if (measuredHeight > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        // Copied to a final local so each click listener reports its own index.
                        final int position = i;
                        TextView view = new TextView(context);
                        view.setLines(1);

                        view.setTextColor(getResources().getColor(R.color.monsoon));
                        view.setText(items.get(i));
                        view.setTextSize(14);
                        view.setGravity(Gravity.CENTER_VERTICAL);
                        view.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                listener.onItemClick(arg0, position);
                            }
                        });
                        // Each line is exactly as tall as the height spec this view last received;
                        // for example, a 40px spec gives every TextView a height of 40px.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, measuredHeight);
                        viewFlipper.addView(view, params);
                    }
                    if (items.size() > 1) {
                        viewFlipper.startFlipping();
                    }
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 5);
                }
            }
        };
        // Clears any polling runnable left from an earlier call, so two runnables cannot both add
        // lines to the flipper.
        handler.removeCallbacksAndMessages(null);
        handler.post(runnable);
    }


    public void setItems(List<String> items,
                         OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;

        showItems(items, listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes come from the incoming specs, not from the measured result, so measuredHeight
        // is the height the parent offered.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int postion);
    }
}
