/*
 * Shows a wheel picker of eight fixed durations and reports the chosen one. inflateView fills the
 * wheel through initItems, the wheel's listener keeps selectedIndex current as the user scrolls,
 * and the yes button passes that index and its label to the listener.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.gromore_demo.R;

import java.util.ArrayList;

import loopview.LoopView;

import app.util2.Logger;

import common.ClickGuard;

public class LoopTimeDialog extends BaseDialogView {

    private Activity activity;
    private LoopView loopView;
    /**
     * Starts as the constructor's index and is overwritten by onIndexChanged; the yes path reads
     * it straight into timeItems, so it must stay within 0..7.
     */
    private int selectedIndex;
    private ArrayList<String> timeItems;

    private OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        void onTimeSelected(int position, String timeVal);
    }

    public LoopTimeDialog(Activity activity, int selectedIndex, OnTimeSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    private void onIndexChanged(int index) {
        Logger.info("dev", " -> index : " + index);
        this.selectedIndex = index;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    View inflateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_loop_time, null);
        // loopView has to be assigned before initItems runs, because initItems configures it.
        loopView = view.findViewById(R.id.loop_time_view);
        initItems();
        view.findViewById(R.id.touch_outside).setOnClickListener(this);
        view.findViewById(R.id.tv_no).setOnClickListener(this);
        view.findViewById(R.id.tv_yes).setOnClickListener(this);
        return view;
    }

    @Override
    void onViewClicked(View view) {
        int id = view.getId();
        // The outside area and the no button both just dismiss, without notifying the listener.
        if (id == R.id.touch_outside || id == R.id.tv_no) {
            dismissDialog();
        } else if (id == R.id.tv_yes) {
            // When ClickGuard refuses the click, the method returns before dismissing, so the
            // dialog stays open and nothing is reported.
            if (!ClickGuard.isAllowed()) return;
            dismissDialog();
            if (listener != null && timeItems != null) {
                // For example, after the wheel reports index 2 this calls onTimeSelected(2,
                // "30分钟").
                listener.onTimeSelected(selectedIndex, timeItems.get(selectedIndex));
            }
        }
    }

    /**
     * 计时初始化
     */
    public void initItems() {
        // Rebuilt on every call, so the list always holds exactly these eight labels in this
        // order.
        timeItems = new ArrayList<>();
        timeItems.add("1分钟");
        timeItems.add("5分钟");
        timeItems.add("30分钟");
        timeItems.add("1小时");
        timeItems.add("2小时");
        timeItems.add("6小时");
        timeItems.add("12小时");
        timeItems.add("1天");

        //设置原始数据
        loopView.setListener(index -> LoopTimeDialog.this.onIndexChanged(index));
        loopView.setItems(timeItems);
        // The listener is attached before setItems and setInitPosition, so any index the wheel
        // reports while they run also reaches selectedIndex.
        loopView.setInitPosition(selectedIndex);
    }
}
