/*
 * Lays out a columnCount × columnCount grid of GestureLockView cells and turns touch moves into an
 * ordered sequence of cell ids. It works in one of three modes. In text mode, a tap picks one cell
 * for textSettingListener. In setting mode, two equal entries save a password through SpHelper.
 * Otherwise, the sequence is checked against the stored password, optionally with a retry limit.
 * chosenIds, chosenString and path build up during ACTION_MOVE and are cleared by reset. The
 * static passwordMatched carries each check's result to the cells and to the line colour.
 */
package com.bz.gesturelock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bz.gesturelock.R;

import prefs.SpHelper;

import listener.GestureEventListener;
import listener.GesturePasswordSettingListener;
import listener.GestureTextSettingListener;

import threading.MainThreadPoster;

import java.util.ArrayList;
import java.util.List;

public class GestureLockViewGroup extends RelativeLayout {

    private static final String TAG = "GestureLockViewGroup";

    /**
     * Sentinel stored value meaning that no password has been saved; hasPassword is derived by
     * comparing the loaded value against it.
     */
    private static final String DEFAULT_PASSWORD = "null";
    /** 每个GestureLockView中间的间距 */
    private int gridMargin = 30;

    /** 保存用户选中的GestureLock.id */
    private List<Integer> chosenIds = new ArrayList<>();
    private List<String> textList = new ArrayList<>();
    /** 保存用户选中的GestureLock的id用于比对的字符串 */
    private String chosenString = "";
    /** 每行GestureLock的个数 */
    private int columnCount = 3;
    /** 是否匹配到了设置的密码 */
    public static boolean passwordMatched = false;
    /** 每个GestureLock的边长 */
    private int cellSize;
    /** 自定义属性（GestureLock未被选中的颜色） */
    private int noFingerColor = 0x99FFFFFF;
    /** 手指滑过的某一个GestureLock之间绘制线段的颜色 */
    private int fingerOnColor = 0xFFE160FF;
    /** 自定义属性（验证用户输入的密码比对正确后的显示颜色） */
    private int correctColor = 0x66E160FF;
    /** 自定义属性（验证用户输入的密码比对错误后的显示颜色） */
    private int errorColor = 0xFFFF2B2B;

    /** GestureLock数组，其中包含columnCount * columnCount个圆圈 */
    private GestureLockView[] lockViews;

    /** 记录最后手指经过的座标 */
    private Point lastPoint = new Point();

    /** 用户设置的密码 */
    private String password = "";
    /** 重试次数，默认-1 */
    private int retryTimes = -1;
    /** 是否限制重试次数 */
    private boolean retryLimited = false;
    /** 是否已经设置过密码 */
    private boolean hasPassword = false;

    /** 画笔 */
    private Paint paint;
    /** 手指经过的路径，重置时清空 */
    private Path path;
    /** 用于第二次确认的密码 */
    private String firstPassword = "";
    /** 记录GestureLockViewGroup的宽高 */
    private int measuredHeight;
    private int measuredWidth;

    /** 记录最后经过的GestureLockView的中心座标 */
    private int lastCenterX;
    private int lastCenterY;

    /**
     * 密码设置事件监听器
     */
    private GesturePasswordSettingListener passwordSettingListener;

    /**
     * 文字设置事件监听器
     */
    private GestureTextSettingListener textSettingListener;

    /**
     * 是否处于密码设置中
     */
    private boolean inPasswordSetting = false;
    /**
     * Starts as true, so touches only pick a cell on lift until setInSettingTextMode(false) turns
     * on gesture tracking.
     */
    public boolean inSettingTextMode = true;

    private boolean settingFirstPassword = true;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int preferenceId = -1;

    public GestureLockViewGroup(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

        // Attribute values override the field defaults declared above, which act as fallbacks.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GestureLockViewGroup, defStyle, 0);

        // 获取自定义属性
        noFingerColor =
                a.getColor(R.styleable.GestureLockViewGroup_color_no_finger,
                        noFingerColor);

        fingerOnColor =
                a.getColor(R.styleable.GestureLockViewGroup_color_finger_on,
                        fingerOnColor);

        correctColor =
                a.getColor(R.styleable.GestureLockViewGroup_color_finger_up_correct,
                        correctColor);

        errorColor =
                a.getColor(R.styleable.GestureLockViewGroup_color_finger_up_error,
                        errorColor);

        columnCount =
                a.getInt(R.styleable.GestureLockViewGroup_count,
                        columnCount);

        preferenceId =
                a.getInt(R.styleable.GestureLockViewGroup_preference_id, preferenceId);

        a.recycle();
        // 从内部存储中读取密码
        password = SpHelper.getString("GestureLock", DEFAULT_PASSWORD);
        Log.d(TAG, "password loaded");
        hasPassword = !password.equals(DEFAULT_PASSWORD);
        // With no saved password the group starts in setting mode and expects two matching
        // entries.
        inPasswordSetting = !hasPassword;

        // 填入默认文字
        if (textList.isEmpty()) {
            textList.add("唯");
            textList.add("有");
            textList.add("热");
            textList.add("爱");
            textList.add("抵");
            textList.add("岁");
            textList.add("月");
            textList.add("漫");
            textList.add("长");
        }

        // 初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // 初始化path
        path = new Path();
    }

    /**
     * Both sides are forced to the smaller dimension before the cells are sized, so the grid works
     * as a square.
     */
    @Override protected void onMeasure(int widthMeasureSpec,
                                       int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 以小的值为主
        if (measuredWidth < measuredHeight) {
            measuredHeight = measuredWidth = measuredWidth;
        } else {
            measuredWidth = measuredHeight;
        }
        // Cells are created only on the first measure that has labels, so later measures do not
        // resize them.
        createLockViews();
    }

    /**
     * 判断发生touch事件的座标是否在child中
     *
     * @param view  每个GestureLockView
     * @param x     x轴座标
     * @param y     y轴座标
     * @return      坐标点是否击中到
     */
    private boolean isPointInView(View view, int x, int y) {

        // Only the central 70% of a cell counts as a hit: with cellSize 100 the range is 15 to 85,
        // so a finger passing through a gap or a corner is not selected.
        int padding = (int) (cellSize * 0.15);
        return x >= view.getLeft() + padding
                && x <= view.getRight() - padding
                && y >= view.getTop() + padding
                && y <= view.getBottom() - padding;
    }

    /**
     * 创建多个GestureLockView
     */
    private void createLockViews() {
        // The guard makes creation run once; setTextList after this only relabels the existing
        // cells through reset.
        if (lockViews == null && textList.size() > 0) {
            lockViews = new GestureLockView[columnCount * columnCount];
            // 计算每个GestureLockView的width和gridMargin
            cellSize = (int) (measuredWidth * 4.0f / (5 * columnCount + 1));

            gridMargin = (int) (cellSize * 0.25);
            // 设置画笔的宽度为每一个GestureLockView宽度的0.06
            paint.setStrokeWidth(cellSize * 0.06f);
            for (int i = 0; i < lockViews.length; i++) {
                lockViews[i] = new GestureLockView(
                        getContext(),
                        noFingerColor,
                        fingerOnColor,
                        correctColor,
                        errorColor,
                        textAt(i));
                // Ids start at 1 because RelativeLayout treats an anchor id of 0 as no rule. It
                // also gives chosenString the digits 1 to 9 for a 3 × 3 grid.
                lockViews[i].setId(i + 1);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        cellSize, cellSize);
                // 不是每行第一个时，放在上一个View的右边
                if (i % columnCount != 0) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, lockViews[i - 1].getId());
                }
                // 不是第一行时，放在上一行对应View的下边
                if (i > columnCount - 1) {
                    layoutParams.addRule(RelativeLayout.BELOW, lockViews[i - columnCount].getId());
                }
                int leftMargin = gridMargin;
                int topMargin = 0;
                int rightMargin = gridMargin;
                int bottomMargin = gridMargin;
                // Only the first row gets a top margin and only the first column a left margin;
                // every cell has right and bottom margins, so the gaps never double up.
                if (i >= 0 && i < columnCount) {
                    topMargin = gridMargin;
                }
                if (i % columnCount == 0) {
                    leftMargin = gridMargin;
                } else {
                    leftMargin = 0;
                }
                layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                lockViews[i].setMode(GestureLockView.Mode.STATUS_NO_FINGER);
                addView(lockViews[i], layoutParams);
            }
        }
    }

    /**
     * 重置
     */
    private void reset() {
        // 清空选择

        chosenIds.clear();
        chosenString = "";

        // 清空路径
        path.reset();

        if (lockViews != null && lockViews.length > 0) {
            for (int i = 0; i < lockViews.length; i++) {
                lockViews[i].setMode(GestureLockView.Mode.STATUS_NO_FINGER);
                lockViews[i].setArrowDegree(-1);
                // The labels are applied again so that a new list from setTextList reaches cells
                // that already exist; missing indexes get an empty label.
                lockViews[i].setText(textAt(i));
            }
        }
    }

    private String textAt(int index) {
        return index < textList.size() ? textList.get(index) : "";
    }

    /**
     * 将已经选择的GestureLockView改为{@link GestureLockView.Mode#STATUS_FINGER_UP} mode
     */
    private void markChosenViews() {
        for (GestureLockView gestureLockView : lockViews) {
            if (chosenIds.contains(gestureLockView.getId())) {
                gestureLockView.setMode(GestureLockView.Mode.STATUS_FINGER_UP);
            }
        }
    }

    /**
     * 根据选择的GestureLockView的id设置箭头角度
     */
    private void updateArrows() {
        // In setting mode passwordMatched is not updated, so the colour reflects the last
        // verification, which is false if none has run yet.
        if (passwordMatched) {
            paint.setColor(correctColor);
        } else {
            paint.setColor(errorColor);
        }

        // About 38% opacity (98 of 255); this is applied after setColor because setColor also
        // replaces the alpha.
        paint.setAlpha(98);
        Log.d(TAG,"mChoose size = " + chosenIds.size());
        // Moving lastPoint onto the last centre shrinks the trailing line in dispatchDraw to zero
        // length once the finger is lifted.
        lastPoint.x = lastCenterX;
        lastPoint.y = lastCenterY;

        markChosenViews();

        for (int i = 0; i + 1 < chosenIds.size(); i++) {
            int childId = chosenIds.get(i);
            int nextChildId = chosenIds.get(i + 1);
            GestureLockView startChild = (GestureLockView) findViewById(childId);
            GestureLockView nextChild = (GestureLockView) findViewById(nextChildId);

            // The cells are the same size, so left and top differences equal the difference
            // between centres. A next cell to the right gives atan2(0, dx) = 0, so angle 90; a
            // cell below gives 180.
            int dx = nextChild.getLeft() - startChild.getLeft();
            int dy = nextChild.getTop() - startChild.getTop();
            // 计算偏转角度
            int angle = (int) Math.toDegrees(Math.atan2(dy, dx)) + 90;
            startChild.setArrowDegree(angle);
        }
    }

    /**
     *
     * @param x     x轴
     * @param y     y轴
     * @return      被击中的GestureLockView，没有则为null
     */
    private GestureLockView findViewAt(int x, int y) {
        // Returns the first cell whose padded hit box contains the point, and null when the point
        // is in a gap.
        for (GestureLockView gestureLockView : lockViews) {
            if (isPointInView(gestureLockView, x, y)) {
                return gestureLockView;
            }
        }
        return null;
    }

    /**
     * 绘制最终path
     */
    @Override public void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the path and the guide line appear on top of the cells.
        super.dispatchDraw(canvas);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
        // 绘制尚未完成的path
        if (chosenIds.size() > 0) {
            // The guide line runs from the last chosen centre to the finger's current position.
            if (lastCenterX != 0 && lastCenterY != 0) {
                canvas.drawLine(lastCenterX, lastCenterY, lastPoint.x, lastPoint.y,
                        paint);
            }
        }
    }

    /**
     * 两次输入确认并保存手势密码
     */
    private void verifyInput() {
        // The listener judges the first entry from its digit count; if it is rejected, the grid
        // clears and stays on the first step.
        if (settingFirstPassword) {
            if (passwordSettingListener.onFirstPasswordInput(chosenString.length())) {
                firstPassword = chosenString;
                settingFirstPassword = false;
            }
            resetAndInvalidate();
        } else {
            // A second entry that matches is persisted and ends setting mode.
            if (firstPassword.equals(chosenString)) {
                passwordSettingListener.onSuccess();
                savePassword(chosenString);
                inPasswordSetting = false;
                resetAndInvalidate();
            } else {
                passwordSettingListener.onFail();
                // On a mismatch the wrong pattern stays on screen for one second.
                // settingFirstPassword stays false, so the next attempt is compared with the same
                // first entry.
                MainThreadPoster.postDelayed(this::resetAndInvalidate, 1000L);
            }
        }
    }

    public boolean isPasswordSaved() {
        return hasPassword;
    }

    /**
     * Only a failed match spends a retry, and only when a limit was set.
     */
    public boolean matchesPassword() {

        if (password.equals(chosenString)) {
            return true;
        }
        if (retryLimited) {
            retryTimes--;
        }
        return false;
    }

    public void resetAndInvalidate() {
        reset();
        invalidate();
    }

    public String getPassword() {
        return password;
    }

    /**
     * Writes under the same key the constructor reads, and marks hasPassword so isPasswordSaved
     * reports true at once.
     */
    public void savePassword(String password) {
        Log.d(TAG, "savePassword");
        this.password = password;
        SpHelper.putString("GestureLock", password);
        hasPassword = true;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Once a limited count reaches 0, every touch is consumed with no effect and no redraw
        // until setRetryTimes is called again.
        if (retryTimes <= 0 && retryLimited) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new press clears the previous attempt so that a fresh sequence begins.
                if (!inSettingTextMode) {
                    reset();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!inSettingTextMode) {
                    addChosenView(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (inSettingTextMode) {
                    // In text mode only the lift position matters, and the tapped cell switches to
                    // the click look before the listener is told.
                    GestureLockView child = findViewAt(x, y);
                    if (child != null && textSettingListener != null) {
                        child.setMode(GestureLockView.Mode.STATUS_FINGER_CLICK);
                        textSettingListener.onViewClicked(child);
                    }
                } else {
                    if (inPasswordSetting) {
                        if (passwordSettingListener != null) {
                            verifyInput();
                        }
                    } else {
                        // A lift with nothing chosen returns early: no check is made, no retry is
                        // spent and no redraw is requested.
                        if (chosenIds.size() <= 0) {
                            return true;
                        }
                        // The static flag is set before updateArrows and the redraw, because both
                        // the line colour and the cells read it.
                        passwordMatched = matchesPassword();
                        if (eventListener != null) {
                            eventListener.onGestureEvent(passwordMatched);
                        }
                        // 重试次数耗尽
                        if (retryTimes == 0) {
                            Log.d(TAG, "retry times exhausted");
                        }
                    }
                    updateArrows();
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     *
     * @param x     x轴
     * @param y     y轴
     */
    private void addChosenView(int x, int y) {
        paint.setColor(fingerOnColor);
        paint.setAlpha(98);
        GestureLockView child = findViewAt(x, y);
        if (child != null) {
            int cId = child.getId();
            if (!chosenIds.contains(cId)) {
                chosenIds.add(cId);
                // The id is appended as text, so a 3 × 3 pattern through ids 1, 5 and 9 gives
                // "159".
                chosenString += cId;

                Log.d(TAG, "ChooseString length....." + chosenString.length());

                child.setMode(GestureLockView.Mode.STATUS_FINGER_ON);
                // 设置指引线的起点
                lastCenterX = child.getLeft() / 2 + child.getRight() / 2;
                lastCenterY = child.getTop() / 2 + child.getBottom() / 2;
                // The first chosen cell starts a new subpath, and each later cell extends the line
                // to its centre.
                if (chosenIds.size() == 1) {
                    path.moveTo(lastCenterX, lastCenterY);
                } else {
                    path.lineTo(lastCenterX, lastCenterY);
                }
            }
        }

        // 记录手指当前的位置
        lastPoint.x = x;
        lastPoint.y = y;
    }

    /**
     * 手势结果监听器
     */
    private GestureEventListener eventListener;

    public void setGestureEventListener(GestureEventListener listener) {
        eventListener = listener;
    }

    /**
     * A value of 0 or less turns the limit off; a value of 5 allows five failed checks before
     * touches are blocked.
     */
    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        this.retryLimited = retryTimes > 0;
    }

    /**
     * 设置密码设置监听器
     */
    public void setGesturePasswordSettingListener(
            GesturePasswordSettingListener passwordSettingListener) {
        this.passwordSettingListener = passwordSettingListener;
    }

    public void setGestureTextSettingListener(
            GestureTextSettingListener textSettingListener) {
        this.textSettingListener = textSettingListener;
    }

    public void setInPasswordSettingMode(boolean inPasswordSettingMode) {
        this.inPasswordSetting = inPasswordSettingMode;
    }

    public void setInSettingTextMode(boolean inSettingTextMode) {
        this.inSettingTextMode = inSettingTextMode;
    }

    /**
     * This replaces the labels and clears any selection; if the cells do not exist yet,
     * createLockViews later reads the new list.
     */
    public void setTextList(List<String> list) {
        this.textList.clear();
        textList.addAll(list);
        resetAndInvalidate();
    }
}
