/*
 * Dialog for the automatic wallpaper change settings. Four buttons pick an interval from
 * EnumTimeType, and two pick a play order: 0 for tv_play_order and 1 for tv_play_random. initData
 * paints the stored choices when the dialog opens. Each tap writes the new value to SpHelper,
 * repaints its button group, then informs WallpaperUtil.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;
import com.android.xiu.widget.model.enums.EnumTimeType;
import com.de.bzwidget.wallpager.WallpaperUtil;

import prefs.SpHelper;

/**
 * 壁纸定时更换设置弹窗
 */
public class WallPaperTimeSetDialog extends BaseDialog2 {

    /**
     * One of the four interval buttons, which selectTime repaints together.
     */
    @BindView(R.id.tv_one_day)
    TextView mTvOneDay;
    @BindView(R.id.tv_one_hour)
    TextView mTvOneHour;
    @BindView(R.id.tv_ten_minutes)
    TextView mTvTenMinutes;
    @BindView(R.id.tv_five_minutes)
    TextView mTvFiveMinutes;
    /**
     * One of the play order pair, which selectPlayType repaints together.
     */
    @BindView(R.id.tv_play_order)
    TextView mTvPlayOrder;
    @BindView(R.id.tv_play_random)
    TextView mTvPlayRandom;

    /**
     * The argument is ignored; the layout is always dialog_wall_paper_time_set.
     */
    protected int getLayoutId(int layoutResID) {
        return R.layout.dialog_wall_paper_time_set;
    }

    protected void initListener() {
    }

    /**
     * Marks the stored interval (default 4, five minutes) and play order (0 in turn, else at
     * random), the defaults the wallpaper service reads.
     */
    protected void initData() {
        selectTime(SpHelper.getInt("wallpaper_auto_time_type", EnumTimeType.五分钟.getValue()));
        selectPlayType(SpHelper.getInt("wallpaper_play_type", 0));
    }

    protected void initView() {
    }

    public WallPaperTimeSetDialog(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * An interval or play order is stored and sent to the running wallpaper at once; close only
     * dismisses.
     */
    @OnClick({R.id.tv_one_day, R.id.tv_one_hour, R.id.tv_ten_minutes, R.id.tv_five_minutes,
            R.id.tv_play_order, R.id.tv_play_random, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one_day:
                changeTime(EnumTimeType.一天.getValue());
                break;
            case R.id.tv_one_hour:
                changeTime(EnumTimeType.一小时.getValue());
                break;
            case R.id.tv_ten_minutes:
                changeTime(EnumTimeType.十分钟.getValue());
                break;
            case R.id.tv_five_minutes:
                changeTime(EnumTimeType.五分钟.getValue());
                break;
            case R.id.tv_play_order:
                changePlayType(0);
                break;
            case R.id.tv_play_random:
                changePlayType(1);
                break;
            case R.id.tv_close:
                dismiss();
                break;
            default:break;
        }
    }

    /**
     * Writes the interval before repainting and before calling ChangeWallpaperTime. That call is
     * given only the context and no interval, unlike ChangeWallpaperPlayType below.
     */
    private void changeTime(int timeType) {
        SpHelper.putInt("wallpaper_auto_time_type", timeType);
        selectTime(timeType);
        WallpaperUtil.ChangeWallpaperTime(getContext());
    }

    /**
     * Same sequence for the play order, except the value is also passed to
     * ChangeWallpaperPlayType.
     */
    private void changePlayType(int playType) {
        SpHelper.putInt("wallpaper_play_type", playType);
        selectPlayType(playType);
        WallpaperUtil.ChangeWallpaperPlayType(getContext(), playType);
    }

    /**
     * Each button is compared on its own, so a timeType that matches none of the four values
     * leaves all of them unselected.
     */
    private void selectTime(int timeType) {
        select(mTvOneDay, timeType == EnumTimeType.一天.getValue());
        select(mTvOneHour, timeType == EnumTimeType.一小时.getValue());
        select(mTvTenMinutes, timeType == EnumTimeType.十分钟.getValue());
        select(mTvFiveMinutes, timeType == EnumTimeType.五分钟.getValue());
    }

    /**
     * Only 0 selects the in-order button. Any other stored value, say 2, selects the random one,
     * so one of the two is always highlighted.
     */
    private void selectPlayType(int playType) {
        select(mTvPlayOrder, playType == 0);
        select(mTvPlayRandom, playType != 0);
    }

    /**
     * Selected means the please_text_bg_select background with white text; otherwise the view gets
     * please_text_bg_normal with textColorMain.
     */
    private void select(TextView view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.please_text_bg_select : R.drawable.please_text_bg_normal);
        view.setTextColor(getContext().getResources().getColor(selected ? R.color.white : R.color.textColorMain));
    }
}
