/*
 * Hosts one list screen chosen by the launching intent. initParms reads the title, list type and
 * column id. initData then sets the title, decides whether the course text is shown and what it
 * says, and puts the fragment that matches the type into the container, with all intent extras as
 * its arguments. A click on the course text follows the same checks, so the label and the action
 * stay paired: a video for two column ids, or the keyboard-skin settings screen for the 键盘皮肤 type.
 */
package com.android.xiu.widget.app.wallpaper.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.inputskin.InputSkinSettingActivity;
import com.android.xiu.widget.app.search.hotsearch.HotSearchFragment;
import com.android.xiu.widget.app.special.list.CategoryListFragment;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainFragment;
import com.android.xiu.widget.app.themewidget.widget.WidgetMainFragment;
import com.android.xiu.widget.app.wallpaper.avatar.AvatarFragment;
import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityFragment;
import com.android.xiu.widget.app.wallpaper.ldx.VideoShowFragment;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumListType;

import com.jess.arms.di.component.AppComponent;

public class WallpaperFunnyListActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    private String title;
    private int type;
    /**
     * Defaults to 0 when the intent has no column id, which matches neither special id checked in
     * initData and onViewClicked.
     */
    private int columnsId;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(title);
        // Column ids are checked before the type, so a 键盘皮肤 list with id 23 or 26 gets the video
        // label rather than the settings label. onViewClicked keeps the same order.
        if (columnsId == 23 || columnsId == 26) {
            tvCourse.setVisibility(View.VISIBLE);
            tvCourse.setText("视频教程");
        } else if (type == EnumListType.键盘皮肤.getCode()) {
            tvCourse.setVisibility(View.VISIBLE);
            tvCourse.setText("设置");
        } else {
            tvCourse.setVisibility(View.GONE);
        }
        // Every branch replaces whatever sits in framlayout_container, so the container ends up
        // with exactly one fragment.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (type == EnumListType.头像.getCode()) {
            Fragment fragment = new AvatarFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.framlayout_container, fragment);
            //来电秀
        } else if (type == EnumListType.来电秀.getCode()) {
            Fragment fragment = new VideoShowFragment();
            fragment.setArguments(getIntent().getExtras());
            // Shown alone, not in a pager: its lazy load waits for this hint.
            fragment.setUserVisibleHint(true);
            transaction.replace(R.id.framlayout_container, fragment);
            //重力壁纸
        } else if (type == EnumListType.重力壁纸.getCode()) {
            Fragment fragment = new WallpaperGravityFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.framlayout_container, fragment);
        } else if (type == EnumListType.搜索热榜.getCode()) {
            Fragment fragment = new HotSearchFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.framlayout_container, fragment);
            // 分类
        } else if (type == EnumListType.分类.getCode()) {
            Fragment fragment = new CategoryListFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.framlayout_container, fragment);
        } else if (type == EnumListType.主题.getCode()) {
            Fragment fragment = new ThemeMainFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.framlayout_container, fragment);
        } else if (type == EnumListType.组件.getCode()) {
            Fragment fragment = new WidgetMainFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.framlayout_container, fragment);
        } else {
            Fragment fragment = new WallpaperFunnyListFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.framlayout_container, fragment);
        }

        // commitAllowingStateLoss does not throw if the activity state is already saved. The cost
        // is that the transaction can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle bundle) {
        title = bundle.getString("data_title");
        type = bundle.getInt("data_type");
        columnsId = bundle.getInt("data_columns_id", 0);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallpaper_ring_list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back, R.id.tv_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_course:
                // When a 键盘皮肤 list also has column id 23 or 26, the video branch wins, matching
                // the label set in initData.
                if (columnsId == 23) {
                    PlayerVideoActivity.start(this, "http://cdn.example/mp4/trends_nickname.mp4");
                } else if (columnsId == 26) {
                    PlayerVideoActivity.start(this, "http://cdn.example/mp4/pyq/tutorial.mp4");
                } else if (type == EnumListType.键盘皮肤.getCode()) {
                    startActivity(new Intent(this, InputSkinSettingActivity.class));
                }
                break;
            default:
                break;
        }
    }


}
