/*
 * Shows a three-column grid of categories loaded by the presenter and lets the user select any
 * number of them. The selected ids are saved and logged, and a timed progress bar runs before
 * MainActivity opens. initRecyclerView builds the adapter over the shared categories list, and
 * showCategories refills that same list. Each tap rebuilds selectedIds from the adapter's select
 * flags and relabels the complete button, which submitSelection then reads. Skipping, a failed
 * load, an error while updating the progress, and the bar passing 1000 all end in goToMain, which
 * stops the ticker, forwards this activity's extras and finishes.
 */
package com.android.xiu.widget.app.account.personal.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerHomeCategorySelectComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.CategorySelectAdapter;
import com.jess.arms.mvp.c_2;

import app.di.HomeCategorySelectModule;

import app.logging.LogReporter;

import app.analytics.EventTracker;

import common.ClickGuard;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import homecategory.HomeCategorySelectDelegate;

import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import com.jess.arms.di.component.AppComponent;

public class HomeCategorySelectActivity extends BaseBzShowActivity<HomeCategorySelectPresenter> implements HomeCategorySelectDelegate {

    public static final String TAG = "HomeCategorySelectActivity";

    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.layout_progress)
    ConstraintLayout mLayoutProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private CategorySelectAdapter categoryAdapter;
    /**
     * The same list instance is handed to the adapter, and showCategories clears and refills it
     * instead of replacing it.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Cleared and rebuilt on each tap when the adapter has data. refreshCompleteButton labels the
     * button from it, and submitSelection checks and joins it.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Non-null only while the progress ticker runs. startProgress uses it to avoid starting a
     * second ticker, and goToMain disposes it and sets it back to null.
     */
    private Disposable progressDisposable;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Written as soon as the page sets up, so the flag is stored whether the user later
        // selects, skips or the load fails.
        PrefsStore.getInstance().putBoolean("sp_has_shown_interst", true);
        initRecyclerView();

        EventTracker.logEvent("action_enter_personalized_category", "进入偏好分类页");
    }

    @Override
    public void initParms(Bundle parms) {
        // With no presenter set, nothing is requested and the grid stays empty.
        if (mPresenter != null) {
            mPresenter.fetchCategories();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_category_select;
    }

    private void initRecyclerView() {
        try {
            // Three cells per row.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvCategory.setLayoutManager(layoutManager);
            categoryAdapter = new CategorySelectAdapter(this, categories);
            categoryAdapter.setOnCategoryClickListener((category, position) -> onCategoryClicked(category, position));
            mRvCategory.setAdapter(categoryAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCategoryClicked(Category category, int position) {
        // The selection is recomputed by scanning the adapter's whole data list rather than from
        // the tapped item.
        refreshCompleteButton();
    }

    private void refreshCompleteButton() {
        try {
            // If the adapter has no data, selectedIds keeps its old contents. Example: with two of
            // five items flagged selected, it becomes those two ids and the button shows the count
            // 2 on the blue background. With none flagged, the button shows the gray prompt.
            if (categoryAdapter != null && categoryAdapter.getData() != null && categoryAdapter.getData().size() > 0) {
                selectedIds.clear();
                for (Category category : categoryAdapter.getData()) {
                    if (category.isSelect()) {
                        selectedIds.add(category.getId());
                    }
                }
            }
            if (selectedIds.size() > 0) {
                mTvComplete.setText("已选择" + selectedIds.size() + "个兴趣");
                mTvComplete.setBackgroundResource(R.drawable.jzts_category_confirm_bt_blue);
            } else {
                mTvComplete.setText("至少选择1个兴趣");
                mTvComplete.setBackgroundResource(R.drawable.jzts_category_confirm_bt_gray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCategories(List<Category> categories) {
        if (categoryAdapter != null) {
            this.categories.clear();
            this.categories.addAll(categories);
            categoryAdapter.setNewData(this.categories);
        }
    }

    @OnClick({R.id.tv_complete, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // ClickGuard decides whether this click goes ahead; when it refuses, nothing is
                // submitted.
                if (!ClickGuard.isAllowed()) return;
                submitSelection();
                break;
            case R.id.tv_skip:
                EventTracker.logEvent("action_skip_personalized_category", "跳过偏好分类页");
                // Both the skip log and the select log carry select_type 2. Skipping goes straight
                // to the main screen without storing any ids.
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("preferent_skip").buildProperties("select_type", 2));
                goToMain();
                break;
        }
    }

    private void submitSelection() {
        // With nothing selected, a toast asks for at least one interest and no progress starts.
        if (selectedIds == null || selectedIds.size() <= 0) {
            ToastHelper.getInstance().showToastTextSafe("最少要选择1个兴趣哦～");
            return;
        }

        // For example, ids 3, 7 and 12 become "3,7,12". That string is both stored under
        // sp_home_column_id and sent as select_value.
        String columnIds = TextUtils.join(",", selectedIds);
        Logger.info("rowan", TAG + " -> selectCategory : " + columnIds);
        PrefsStore.getInstance().putString("sp_home_column_id", columnIds);
        /**
         * 保存用户偏好分类选择
         */
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("preferent_select").buildProperties("select_type", 2).buildProperties("select_value", columnIds));
        EventTracker.logEvent("action_select_personalized_category", "选择偏好分类");
        startProgress();
    }

    /**
     * 每2毫秒进度一次，从200开始
     */
    private void startProgress() {
        try {
            mLayoutProgress.setVisibility(View.VISIBLE);
            mProgressBar.setMax(1000);
            if (progressDisposable == null) {
                // interval emits 0, 1, 2 and so on every 2 ms, starting at once, and adding 200
                // makes the values 200, 201 and onward. Against a max of 1000, the bar opens at
                // 20% and reaches 1000 after 801 ticks, about 1.6 s. The first value above 1000
                // leads to goToMain. The null check stops a repeated press from starting a second
                // ticker.
                progressDisposable = Observable.interval(0, 2, TimeUnit.MILLISECONDS)
                        .map(p -> p + 200)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(p -> onProgressTick(p));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onProgressTick(Long p) throws Exception {
        updateProgress(p);
    }

    private void updateProgress(Long p) {
        try {
            // The percent text is truncated to an integer: p = 555 gives 55.5, which shows as 55%.
            if (p.intValue() <= 1000) {
                mProgressBar.setProgress(p.intValue());
                /**
                 * 更新进度文字
                 */
                mTvProgress.setText((int) (p / 1000.0 * 100.0) + "%");
            } else {
                /**
                 * 进度完成，去主页
                 */
                goToMain();
                Logger.info("rowan", TAG + " -> updateProgress -> 100%");
            }
        } catch (Throwable e) {
            // Any error while updating the views also sends the user on to the main screen.
            e.printStackTrace();
            goToMain();
        }
    }

    @Override
    public void onFailure() {
        // The presenter calls this when the category request fails or returns no usable list, so
        // the page does not wait on an empty grid.
        goToMain();
    }

    private void goToMain() {
        try {
            Logger.info("rowan", TAG + " -> killSelf");
            /**
             * 去主页前先停止进度条发射
             */
            if (progressDisposable != null) {
                // Disposing here stops further ticks from calling updateProgress, and therefore
                // goToMain, again.
                progressDisposable.dispose();
                progressDisposable = null;
            }

            Intent it = new Intent(this, MainActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            /**
             * 把当前页的启动参数传给主页
             */
            if (getIntent() != null && getIntent().getExtras() != null) {
                // Copies whatever extras started this screen, so MainActivity receives them.
                it.putExtras(getIntent().getExtras());
            }
            startActivity(it);
            finish();
            // Called after finish, so the two splash animations are used for this switch.
            overridePendingTransition(R.anim.tt_activity_splash_enter, R.anim.tt_activity_splash_exit);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeCategorySelectComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new HomeCategorySelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable t) {
        c_2.d(this, t);
    }
}
