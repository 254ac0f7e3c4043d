/*
 * The age and gender tab. Tapping one of four age rows or two gender rows stores that row's enum
 * value in age or gender and highlights it alone within its group; gender taps also send a
 * personalized log. If ClickGuard allows it, tapping complete passes both values to
 * submitPersonalInfo. That method saves them to PrefsStore and SpHelper, sets the reselect flag,
 * tracks an analytics event, posts a NameEvent naming MainActivity and finishes the host activity.
 * initData only records that the page was opened.
 */
package com.android.xiu.widget.app.account.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.log.LogEnums.PERSONALIZED_OP_TYPE;
import com.android.xiu.widget.model.enums.EnumAgeType;
import com.android.xiu.widget.model.enums.EnumGenderType;
import com.android.xiu.widget.model.req.PersonalizedLogSaveReq;
import com.jess.arms.base.BaseFragment;

import common.ClickGuard;
import prefs.SpHelper;

import app.logging.LogReporter;

import org.simple.eventbus.EventBus;

import app.event.NameEvent;

import app.analytics.EventTracker;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.PrefsStore;

public class PersonalizedSelectFragment extends BaseFragment {

    public static final String TAG = "PersonalizedSelectFragment";
    @BindView(R.id.ll_below_20)
    LinearLayout mLlBelow20;
    @BindView(R.id.ll_between_20_30)
    LinearLayout mLlBetween2030;
    @BindView(R.id.ll_between_30_40)
    LinearLayout mLlBetween3040;
    @BindView(R.id.ll_above_40)
    LinearLayout mLlAbove40;
    @BindView(R.id.ll_male)
    LinearLayout mLlMale;
    @BindView(R.id.ll_female)
    LinearLayout mLlFemale;

    /**
     * The chosen age value. It stays 0 until an age row is tapped, and submitPersonalInfo treats 0
     * as not chosen.
     */
    private int age;
    /**
     * The chosen gender value, where 0 likewise means none picked yet.
     */
    private int gender;

    public static PersonalizedSelectFragment newInstance() {
        return new PersonalizedSelectFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Validates in two steps. A positive age is saved to both stores first, then a positive gender
     * completes the flow. So if age is chosen but gender is still 0, the age is already stored
     * when the toast appears; if age is 0, nothing is saved. The parameters shadow the fields,
     * which are reassigned from them.
     */
    private void submitPersonalInfo(int age, int gender) {
        if (age > 0) {
            this.age = age;
            PrefsStore.getInstance().putInt("sp_age", this.age);
            SpHelper.putInt("sp_age", this.age);
            if (gender > 0) {
                this.gender = gender;
                PrefsStore.getInstance().putInt("sp_gender", this.gender);
                SpHelper.putInt("sp_gender", this.gender);
                // Only a full age-and-gender submission sets this flag, the same one the category
                // tab sets on its own completion.
                PrefsStore.getInstance().putBoolean("sp_has_reselect_personalized", true);
                // The analytics message embeds the raw numeric age and gender values.
                EventTracker.logEvent("action_complete_personal_select", "完成年龄、性别选择, 年龄 : " + this.age + " ,性别 : " + this.gender);
                EventBus.getDefault().post(new NameEvent(MainActivity.class.getSimpleName()));
                if (this.getActivity() != null) {
                    this.getActivity().finish();
                }
            } else {
                ToastHelper.getInstance().showToastTextSafe("请选择完毕后再点击完成哦");
            }
        } else {
            ToastHelper.getInstance().showToastTextSafe("请选择完毕后再点击完成哦");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("robin", TAG + " -> initData");
        // Marks the page as opened when its data is set up, before any choice is made.
        SpHelper.putBoolean("sp_has_opened_personal_select", true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment_personalized_select, container, false);
    }

    @OnClick({R.id.ll_below_20, R.id.ll_between_20_30, R.id.ll_between_30_40,
            R.id.ll_above_40, R.id.ll_male, R.id.ll_female, R.id.tv_complete})
    public void onViewClicked(View view) {
        // Each row case overwrites its field and repaints every row in its group, so at most one
        // age row and one gender row show the selected background. Tapping the same row again just
        // repeats that state.
        switch (view.getId()) {
            case R.id.ll_below_20:
                age = EnumAgeType.二十岁以下.getValue();
                mLlBelow20.setBackgroundResource(R.drawable.account_shape_input_select_bg);
                mLlBetween2030.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlBetween3040.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlAbove40.setBackgroundResource(R.drawable.account_shape_input_bg);
                break;
            case R.id.ll_between_20_30:
                age = EnumAgeType.二十岁到三十岁.getValue();
                mLlBelow20.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlBetween2030.setBackgroundResource(R.drawable.account_shape_input_select_bg);
                mLlBetween3040.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlAbove40.setBackgroundResource(R.drawable.account_shape_input_bg);
                break;
            case R.id.ll_between_30_40:
                age = EnumAgeType.三十岁到四十岁.getValue();
                mLlBelow20.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlBetween2030.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlBetween3040.setBackgroundResource(R.drawable.account_shape_input_select_bg);
                mLlAbove40.setBackgroundResource(R.drawable.account_shape_input_bg);
                break;
            case R.id.ll_above_40:
                age = EnumAgeType.四十岁以上.getValue();
                mLlBelow20.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlBetween2030.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlBetween3040.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlAbove40.setBackgroundResource(R.drawable.account_shape_input_select_bg);
                break;
            case R.id.ll_male:
                // Unlike the age rows, gender taps also log, sending the enum constant's name
                // rather than its numeric value.
                gender = EnumGenderType.男士.getValue();
                mLlMale.setBackgroundResource(R.drawable.account_shape_input_select_bg);
                mLlFemale.setBackgroundResource(R.drawable.account_shape_input_bg);
                // 保存日志
                saveLog(EnumGenderType.男士.name(), PERSONALIZED_OP_TYPE.选择性别);
                break;
            case R.id.ll_female:
                gender = EnumGenderType.女士.getValue();
                mLlMale.setBackgroundResource(R.drawable.account_shape_input_bg);
                mLlFemale.setBackgroundResource(R.drawable.account_shape_input_select_bg);
                // 保存日志
                saveLog(EnumGenderType.女士.name(), PERSONALIZED_OP_TYPE.选择性别);
                break;
            case R.id.tv_complete:
                // A refused tap keeps the chosen values for the next attempt.
                if (!ClickGuard.isAllowed()) {
                    return;
                }
                submitPersonalInfo(age, gender);
                break;
            default:
                break;
        }
    }

    /**
     * Packs the op type's code and the content into a PersonalizedLogSaveReq for LogReporter; here
     * the content is the gender name.
     */
    private void saveLog(String eventContent, PERSONALIZED_OP_TYPE opType) {
        LogReporter.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(
                opType.getCode(), eventContent));
    }

}
