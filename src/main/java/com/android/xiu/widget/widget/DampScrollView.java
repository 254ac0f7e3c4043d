/*
 * A ScrollView whose single child can be dragged past the top or bottom edge and springs back on
 * release. dispatchTouchEvent records the child's bounds on down. During moves it shifts the child
 * with layout while the scroll view cannot scroll further in the drag direction. On up it animates
 * the child and lays it back at its recorded bounds, and it always passes the event on to normal
 * scrolling as well.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * @description: 模拟回弹效果的ScrollView
 */
public class DampScrollView extends ScrollView {
    public DampScrollView(Context context) {
        super(context);
    }

    public DampScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ease-out curve 1-(1-v)^5: at v=0.5 it already returns about 0.97, so most of the rebound
     * happens early.
     */
    public class ElasticInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float v) {
            return (1 - (1 - v) * (1 - v) * (1 - v) * (1 - v) * (1 - v));
        }
    }

    /**
     * The first child, captured after inflation; while it is null, touch handling is plain
     * ScrollView.
     */
    private View content;
    private int lastY = 0;  // 上次事件点Y轴坐标
    private int downY = 0;  // 首次按下事件点Y轴坐标
    private int currentY = 0;   // 本次事件点Y轴坐标
    private int deltaY = 0; // 本次要移动的偏移距离
    private float offsetY;  // 累计偏移距离总和
    private Rect originRect = new Rect();   // 用于记录顶部和底部的开始区域坐标

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        super.onFinishInflate();
    }

    /**
     * 开始回弹动画
     */
    private void startReboundAnimation() {
        // This is called before the child is laid back, so content.getTop() is still the dragged
        // position when the animation is built.
        Animation anim = new TranslateAnimation(0, 0, content.getTop(), originRect.top);
        anim.setDuration(600);
        anim.setFillAfter(true);
        anim.setInterpolator(new ElasticInterpolator());
        content.setAnimation(anim);
    }

    /**
     * 分发事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastY = (int) ev.getY();
                downY = (int) ev.getY();
                // 把content的当前区域传入到originRect保存
                originRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
                // 把顶部和底部的偏移量还原
                offsetY = 0;
                break;
            case MotionEvent.ACTION_UP:
                // Skipped when no down has been recorded since the last up, so a stray up does not
                // relay the child.
                if (!originRect.isEmpty()) {
                    startReboundAnimation();    // 手势松开后执行回弹动画
                    // 使content重新进行定位
                    content.layout(originRect.left, originRect.top, originRect.right, originRect.bottom);
                }
                downY = 0;
                currentY = 0;
                originRect.setEmpty();  // 清空旧数据，等待下一次的按下事件时重新设置
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = (int) ev.getY();
                deltaY = currentY - lastY;  // 实时计算要移动的距离，值即是每次事件的偏移值
                lastY = currentY;
                // && binds tighter than ||, so the drag applies when the view is at the top and
                // pulled down from the start point, or at the bottom and pushed up.
                if (!canScrollVertically(-1) && (currentY - downY > 0) ||
                    !canScrollVertically(1) && (currentY - downY < 0)) {
                    float elasticRatio = 0.5f;  // 拉伸的阻力
                    float deltaYSum = currentY - downY; // 每次拉伸的的实际距离总和值
                    if (deltaYSum < 0) {
                        deltaYSum = deltaYSum * (-1f);
                    }
                    // 高度
                    float viewH = getHeight();
                    if (viewH != 0) {
                        // 拖动的距离超过可视区域，则不进行偏移
                        if (deltaYSum > viewH) {
                            elasticRatio = 0f;
                        } else {
                            // Example: view height 1000 and total drag 200 give 0.8; pulling down
                            // then yields 0.25+0.8*0.25=0.45, so a 10 px move shifts the child 4.5
                            // px.
                            elasticRatio = (viewH - deltaYSum) / viewH;
                        }
                    }

                    // 判断用户拖动方向
                    if (currentY - downY < 0) {
                        // Pushing up flips the ratio, so with the same numbers it becomes 0.2 and
                        // the final factor 0.3; beyond the view height the factor is 0.25 down and
                        // 0.5 up.
                        elasticRatio = 1f - elasticRatio;
                    }
                    elasticRatio *= 0.25f;
                    float elasticResultRatio = 0.25f + elasticRatio;     // 基本拉伸阻力
                    // 实际要移动的距离
                    float top = offsetY + (deltaY * elasticResultRatio);
                    offsetY = top;   // 执行偏移
                    content.layout(originRect.left,
                        (int) (originRect.top + offsetY), originRect.right, (int) (originRect.bottom + offsetY));
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setScrollListener(ScrollListener scrollListener) {
    }

    private interface ScrollListener {

    }
}
