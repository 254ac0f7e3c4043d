/*
 * Shows a preference screen where the user picks an age band and a gender, or skips. Each tap on
 * an age tile or gender option repaints the related backgrounds, stores the value in PrefsStore
 * and logs the operation. saveSelection keeps the latest age and gender in fields and, once both
 * are positive, reports the combined choice and calls goToNextScreen; the skip label calls
 * goToNextScreen directly. Back presses are ignored, and goToNextScreen picks the next activity
 * from AppState and finishes this one.
 */
package com.android.xiu.widget.app.personalized;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.analytics.EventTracker;
import app.device.RomUtils;
import app.logging.LogReporter;
import app.session.AppState;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.enums.EnumAgeType;
import com.android.xiu.widget.model.enums.EnumGenderType;
import com.android.xiu.widget.model.req.PersonalizedLogSaveReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

/**
 * 偏好选择页（年龄段与性别）
 */
public class PersonalizedActivity extends BaseBzShowActivity {

    /**
     * Prefix for the log lines written by this screen.
     */
    public static final String TAG = "PersonalizedActivity";

    @BindView(R.id.tv_age_title)
    TextView mTvAgeTitle;

    @BindView(R.id.tv_skip)
    TextView mTvSkip;

    @BindView(R.id.tv_male)
    TextView mTvMale;

    @BindView(R.id.tv_female)
    TextView mTvFemale;

    @BindView(R.id.ll_below_20)
    RelativeLayout mLlBelow20;

    @BindView(R.id.ll_20_30)
    RelativeLayout mLl2030;

    @BindView(R.id.ll_30_40)
    RelativeLayout mLl3040;

    @BindView(R.id.ll_above_40)
    RelativeLayout mLlAbove40;

    /**
     * Last positive age and gender values passed to saveSelection; both start at 0, which means
     * not chosen yet, and are never overwritten with 0.
     */
    private int selectedAge;
    private int selectedGender;

    @Override
    public void onBackPressed() {
        // 不响应返回键
    }

    /**
     * On models RomUtils flags, sets a 50dp top margin on the title and zeroes the other margins.
     * The cast assumes the title's parent is a ConstraintLayout; if it is not, the
     * ClassCastException is caught and the default layout stays.
     */
    private void adjustTitleMargin() {
        try {
            // 特定机型下调整标题上边距
            if (RomUtils.isKnownLegacyModel()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mTvAgeTitle.getLayoutParams();
                params.setMargins(0, ScreenUtils.dpToPx(50.0F), 0, 0);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A 0 argument leaves that dimension unchanged, so age taps pass gender 0 and gender taps pass
     * age 0. Example: tap 20-30 and the age is stored while gender is still 0, so nothing else
     * happens; then tap male and the gender is stored, both fields are positive, the two enum
     * names are joined into select_value and the next screen opens. Either order of the two taps
     * gives the same result.
     */
    private void saveSelection(int age, int gender) {
        if (age > 0) {
            PrefsStore.getInstance().putInt("sp_age", age);
            selectedAge = age;
        }

        if (gender > 0) {
            PrefsStore.getInstance().putInt("sp_gender", gender);
            selectedGender = gender;
        }

        if (selectedAge > 0 && selectedGender > 0) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("preferent_select").buildProperties("select_type", 1).buildProperties("select_value", EnumAgeType.fromValue(selectedAge).name() + EnumGenderType.fromValue(selectedGender).name()));
            goToNextScreen();
        }
    }

    /**
     * Opens HomeCategorySelectActivity when AppState reports payment is required, otherwise
     * MainActivity in a new task. Extras this screen was launched with are copied onto the new
     * intent so the next screen receives the same launch data.
     */
    private void goToNextScreen() {
        try {
            Logger.info("mira", TAG + " -> killSelf");

            Intent intent;
            if (AppState.getInstance().isPayRequired()) {
                intent = new Intent(this, HomeCategorySelectActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (getIntent() != null && getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
            // Called right after startActivity and finish so the fade animations replace the
            // default transition.
            overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_fade_out);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void home() {
        Logger.info("mira", TAG + " -> pressHome");
    }

    @Override
    public void recent() {
        Logger.info("mira", TAG + " -> pressRecent");
    }

    /**
     * Sends a personalized-page log built from the operation's code and a detail string, which is
     * an enum name or empty.
     */
    private void logOpType(String typeDetail, LogEnums.PERSONALIZED_OP_TYPE opType) {
        LogReporter.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(opType.getCode(), typeDetail));
    }

    /**
     * Each flag marks the tile that was tapped: a true tile gets bg_personalize_unselected and
     * each false tile gets bg_personalize. Every call from onViewClicked passes exactly one true.
     */
    private void updateAgeBackgrounds(boolean below20, boolean twentyToThirty, boolean thirtyToForty,
                                      boolean aboveFourty) {
        try {
            mLlBelow20.setBackgroundResource(below20 ? R.drawable.bg_personalize_unselected : R.drawable.bg_personalize);
            mLl2030.setBackgroundResource(twentyToThirty ? R.drawable.bg_personalize_unselected : R.drawable.bg_personalize);
            mLl3040.setBackgroundResource(thirtyToForty ? R.drawable.bg_personalize_unselected : R.drawable.bg_personalize);
            mLlAbove40.setBackgroundResource(aboveFourty ? R.drawable.bg_personalize_unselected : R.drawable.bg_personalize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tapped option gets bg_personalize_unselected and the other gets
     * shape_personalize_gender. This repaints the tv_male and tv_female views, while the clicks
     * arrive from rl_male and rl_female.
     */
    private void updateGenderBackgrounds(boolean male) {
        try {
            mTvMale.setBackgroundResource(male ? R.drawable.bg_personalize_unselected : R.drawable.shape_personalize_gender);
            mTvFemale.setBackgroundResource(male ? R.drawable.shape_personalize_gender : R.drawable.bg_personalize_unselected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personalize;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.main_bg));

        // Written on every entry; the log guard below uses a separate key.
        PrefsStore.getInstance().putBoolean("sp_has_shown_personalized", true);

        // Underlines the skip label and smooths its text.
        mTvSkip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvSkip.getPaint().setAntiAlias(true);
        adjustTitleMargin();
        // The show log and pay-flow entry are written only the first time, since the persisted
        // flag is set before logging; the enter event below fires on every entry.
        if (!PrefsStore.getInstance().getBoolean("sp_has_logged_personalized")) {
            PrefsStore.getInstance().putBoolean("sp_has_logged_personalized", true);
            logOpType("", LogEnums.PERSONALIZED_OP_TYPE.展示年龄段选择页面);
            savePayFlowLog("show_prefer_page");
        }

        EventTracker.logEvent("action_enter_personalized", "进入偏好页");
    }

    /**
     * Dispatches by view id; these seven ids are the ones PersonalizedActivity_ViewBinding
     * attaches listeners to.
     */
    @OnClick({R.id.ll_below_20, R.id.ll_20_30, R.id.ll_30_40, R.id.ll_above_40,
            R.id.tv_skip, R.id.rl_male, R.id.rl_female})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_below_20) {
            // 点击改变背景
            updateAgeBackgrounds(true, false, false, false);
            EnumAgeType ageType = EnumAgeType.二十岁以下;
            saveSelection(ageType.getValue(), 0);
            logOpType(ageType.name(), LogEnums.PERSONALIZED_OP_TYPE.选择年龄段);
        } else if (id == R.id.ll_20_30) {
            // 点击改变背景
            updateAgeBackgrounds(false, true, false, false);
            EnumAgeType ageType = EnumAgeType.二十岁到三十岁;
            saveSelection(ageType.getValue(), 0);
            logOpType(ageType.name(), LogEnums.PERSONALIZED_OP_TYPE.选择年龄段);
        } else if (id == R.id.ll_30_40) {
            // 点击改变背景
            updateAgeBackgrounds(false, false, true, false);
            EnumAgeType ageType = EnumAgeType.三十岁到四十岁;
            saveSelection(ageType.getValue(), 0);
            logOpType(ageType.name(), LogEnums.PERSONALIZED_OP_TYPE.选择年龄段);
        } else if (id == R.id.ll_above_40) {
            // 点击改变背景
            updateAgeBackgrounds(false, false, false, true);
            EnumAgeType ageType = EnumAgeType.四十岁以上;
            saveSelection(ageType.getValue(), 0);
            logOpType(ageType.name(), LogEnums.PERSONALIZED_OP_TYPE.选择年龄段);
        } else if (id == R.id.tv_skip) {
            // 点击跳过按钮
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("preferent_skip").buildProperties("select_type", 1));
            // The logging below still runs after goToNextScreen, because finish does not end this
            // method.
            goToNextScreen();
            logOpType("", LogEnums.PERSONALIZED_OP_TYPE.跳过年龄段选择页面);
            savePayFlowLog("skip_prefer_page");

            EventTracker.logEvent("action_skip_personalized", "跳过偏好页面");
        } else if (id == R.id.rl_male) {
            // 点击改变背景
            updateGenderBackgrounds(true);
            EnumGenderType genderType = EnumGenderType.男士;
            // Passing age 0 keeps any age already chosen; the pay-flow entry is written on every
            // gender tap, not just the first.
            saveSelection(0, genderType.getValue());
            savePayFlowLog("select_prefer");
            logOpType(genderType.name(), LogEnums.PERSONALIZED_OP_TYPE.选择性别);
        } else if (id == R.id.rl_female) {
            // 点击改变背景
            updateGenderBackgrounds(false);
            EnumGenderType genderType = EnumGenderType.女士;
            saveSelection(0, genderType.getValue());
            savePayFlowLog("select_prefer");
            logOpType(genderType.name(), LogEnums.PERSONALIZED_OP_TYPE.选择性别);
        }
    }
}
