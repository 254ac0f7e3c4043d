/*
 * Shows two tutorial panels in one screen, switched by two tab labels. The layout from initView
 * supplies the four bound views. A single click handler restyles both labels and toggles the
 * panels, so exactly one panel is visible after any tab click. The close button finishes the
 * activity. Dependency setup and parameter handling are empty.
 */
package com.android.xiu.widget.app.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

public class InteractionWallpaperCourseActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_set_course)
    TextView mTvSetCourse;
    @BindView(R.id.tv_download_course)
    TextView mTvDownLoadCourse;
    @BindView(R.id.ll_set_course)
    NestedScrollView mLlSetCourse;
    @BindView(R.id.ll_download_course)
    LinearLayout mLlDownLoadCourse;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initParms(Bundle savedInstanceState) {
    }


    /**
     * One handler serves all three views wired by the binding class. The branch is chosen by view
     * id, and any other id falls through with no effect.
     */
    @OnClick({R.id.tv_set_course, R.id.tv_download_course, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Highlights this tab with a selected background and white text, greys the other tab
            // and shows only its panel. The download case is the exact mirror, so a style change
            // must be made in both cases.
            case R.id.tv_set_course://设置wallpaper教程
                mTvSetCourse.setBackgroundResource(R.drawable.bg_tab_selected);
                mTvSetCourse.setTextColor(getResources().getColor(R.color.white));
                mLlSetCourse.setVisibility(View.VISIBLE);
                mTvDownLoadCourse.setBackgroundResource(R.drawable.bg_tab_unselect);
                mTvDownLoadCourse.setTextColor(getResources().getColor(R.color.global_gray_33));
                mLlDownLoadCourse.setVisibility(View.GONE);
                break;
            case R.id.tv_download_course://下載教程
                mTvSetCourse.setBackgroundResource(R.drawable.bg_tab_unselect);
                mTvSetCourse.setTextColor(getResources().getColor(R.color.global_gray_33));
                mLlSetCourse.setVisibility(View.GONE);
                mTvDownLoadCourse.setBackgroundResource(R.drawable.bg_tab_selected);
                mTvDownLoadCourse.setTextColor(getResources().getColor(R.color.white));
                mLlDownLoadCourse.setVisibility(View.VISIBLE);
                break;
            // Closes the screen without touching the tab state.
            case R.id.btn_close:
                finish();
                break;
        }
    }
}
