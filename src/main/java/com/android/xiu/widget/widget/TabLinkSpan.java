/*
 * Clickable text span that draws its text bold in a given color, with no underline and a
 * transparent background. When tapped, it stores its tab name and asks the player page to show
 * similar videos for the same-tag tab.
 */
package com.android.xiu.widget.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.xiu.widget.model.enums.EnumTabType;

import callback.PlayerPageListener;

import app.session.AppState;

/**
 * @Description: Span的点击处理
 */
public class TabLinkSpan extends ClickableSpan {
    private String tabName;
    private boolean sameTab;
    //span上的文字颜色
    private int color;

    private PlayerPageListener callback;

    public TabLinkSpan(String content, boolean sameTab, int color, PlayerPageListener callback) {
        this.tabName = content;
        this.sameTab = sameTab;
        this.color = color;
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        // With a null callback a click does nothing, not even the AppState update. Otherwise
        // tabName is stored as the pay channel before onSimilarVideoClick runs with the same-tag
        // tab value and the sameTab flag.
        if (callback != null) {
            AppState.getInstance().setPayChannel(tabName);
            callback.onSimilarVideoClick(EnumTabType.同标签.getValue(), sameTab);
        }
    }

    /**
     * 更新绘制状态
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        //ds就是TextPaint
        ds.setColor(color);
        //去掉下划线
        ds.setUnderlineText(false);
        //加粗
        ds.setFakeBoldText(true);
        //设置背景颜色为透明
        ds.bgColor = Color.TRANSPARENT;

    }

}
