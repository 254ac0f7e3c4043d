/*
 * Lets the user edit the characters shown on the gesture grid and record an unlock pattern.
 * initParms loads the character list from the lockscreen_text preference, and seeds and saves a
 * default set when the stored list is empty. setupGestureLock then attaches a password listener
 * and a text listener to the grid and passes it the list. In text mode, a completed input on a
 * cell opens an InputDialog, and the first character typed replaces that cell's entry and is
 * saved. The set-lock-screen button switches the grid to password-setting mode, where the
 * confirmation draw must match the first before the screen closes.
 */
package com.android.xiu.widget.app.gesturelock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.InputDialog;
import com.bz.gesturelock.view.GestureLockView;
import com.bz.gesturelock.view.GestureLockViewGroup;

import com.jess.arms.di.component.AppComponent;

import listener.GesturePasswordSettingListener;

import java.util.ArrayList;

import app.util2.Logger;

import prefs.SpHelper;

public class GestureSetActivity extends BaseBzShowActivity {

    @BindView(R.id.gesture_lock_view)
    GestureLockViewGroup mGestureLockViewGroup;

    @BindView(R.id.tv_state)
    TextView mTvState;

    @BindView(R.id.tv_set_lock_screen)
    TextView mTvSetLockScreen;

    /**
     * One entry per grid cell, indexed by cell id minus one. It is shared with the grid through
     * setTextList and written back to preferences after each edit.
     */
    private ArrayList<String> textList;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gesture_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            setupGestureLock();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initParms(Bundle parms) {
        // An empty stored list is replaced by nine one-character defaults, which are saved so that
        // later launches read them back. The isEmpty call needs a non-null list.
        textList = SpHelper.getStringList("lockscreen_text");
        if (textList.isEmpty()) {
            textList = new ArrayList<>();
            textList.add("唯");
            textList.add("有");
            textList.add("热");
            textList.add("爱");
            textList.add("抵");
            textList.add("岁");
            textList.add("月");
            textList.add("漫");
            textList.add("长");
            SpHelper.putStringList("lockscreen_text", textList);
        }
    }

    /**
     * 合法的手势数据
     */
    private void initPasswordListener() {
        mGestureLockViewGroup.setGesturePasswordSettingListener(new GesturePasswordSettingListener() {
            @Override
            public boolean onFirstPasswordInput(int len) {
                Logger.info("devtag", "onFirstInputComplete");
                // A first pattern needs at least four points. With len 3 the method returns false
                // and the input is rejected; with len 4 it returns true and the prompt asks for a
                // second draw.
                if (len > 3) {
                    mTvState.setText("请再次绘制解锁图案");
                    return true;
                } else {
                    mTvState.setText("最少连接4个点，请重新输入!");
                    return false;
                }

            }

            @Override
            public void onFail() {
                Logger.info("devtag", "onFail");
                mTvState.setText("与上一次绘制不同，请重新绘制");
            }

            @Override
            public void onSuccess() {
                Logger.info("devtag", "onSuccess");
                Toast.makeText(GestureSetActivity.this, "设置成功!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void initTextListener() {
        mGestureLockViewGroup.setGestureTextSettingListener(view -> onInputComplete(view));
    }

    private void setupGestureLock() {
        initPasswordListener();
        initTextListener();
        mGestureLockViewGroup.setTextList(textList);
    }

    private void onInputComplete(GestureLockView view) {
        Logger.info("devtag", " -> onInputComplete : view : " + view.getId());
        // The tapped cell is captured in the callback, so the text entered in the dialog is
        // applied to that cell.
        InputDialog inputDialog = new InputDialog(GestureSetActivity.this, text -> onTextEntered(view, text));
        inputDialog.show();
    }

    private void onTextEntered(GestureLockView view, String newText) {
        if (!TextUtils.isEmpty(newText)) {
            // Cell ids start at 1, so id 1 writes index 0. Only the first character is kept, so
            // entering "ab" stores "a". The grid is refreshed before the list is saved.
            textList.set(view.getId() - 1, String.valueOf(newText.charAt(0)));
            mGestureLockViewGroup.setTextList(textList);
            SpHelper.putStringList("lockscreen_text", textList);
        } else {
            // Empty or null input leaves the list unchanged and only resets and redraws the grid.
            mGestureLockViewGroup.resetAndInvalidate();
        }
    }

    @OnClick({R.id.tv_set_lock_screen, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_set_lock_screen:
                switchToPasswordMode();
                break;
            default:
                break;
        }
    }

    private void switchToPasswordMode() {
        // Leaves text-editing mode before entering password-setting mode and then updates the
        // prompt. Does nothing if the grid was never bound.
        if (null != mGestureLockViewGroup) {
            mGestureLockViewGroup.setInSettingTextMode(false);
            mGestureLockViewGroup.setInPasswordSettingMode(true);
            mTvState.setText("请绘制解锁图案");
        }
    }
}
