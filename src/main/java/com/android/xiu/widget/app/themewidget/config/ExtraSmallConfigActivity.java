/*
 * Acts as an app widget configuration screen. initData reads the widget id from the launching
 * intent, loads every AppWidgetInfo whose show type is EnumWidgetType.特小号 and hands that list to a
 * SelectWidgetAdapter. Tapping a row copies it into an AppWidgetIdInfo bound to the id, merges any
 * stored config into it, saves it, redraws the widget and returns RESULT_OK carrying the id. The
 * result starts as RESULT_CANCELED, so leaving by the back key or the back icon reports a cancel
 * to the widget host.
 */
package com.android.xiu.widget.app.themewidget.config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetConfigInfo;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;
import com.android.xiu.widget.app.themewidget.mywidget.SelectWidgetAdapter;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.model.enums.EnumWidgetType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.google.gson.Gson;

import debug.DebugLog;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

public class ExtraSmallConfigActivity extends BaseBzShowActivity {

    /**
     * Built from the runtime class, so log lines carry the concrete class name.
     */
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_widget)
    RecyclerView mRvWidget;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Stays 0 when the intent lacks the extra, because INVALID_APPWIDGET_ID is 0. The tap handler
     * runs only after initData has checked that it is positive.
     */
    private int mAppwidgetId;
    /**
     * initData replaces this list with the query result before initRecyclerView passes it to the
     * adapter.
     */
    private List<AppWidgetInfo> mWidgetBeans = new ArrayList<>();
    private SelectWidgetAdapter mAdapter;

    /**
     * Any failure while building the list is logged, and the screen stays open with the cancel
     * result still set.
     */
    private void initRecyclerView() {
        try {
            DebugLog.log(TAG + " -> initRecyclerView");
            LinearLayoutManager mDiscountLayoutManager = new LinearLayoutManager(this);
            mRvWidget.setLayoutManager(mDiscountLayoutManager);
            mRvWidget.setHasFixedSize(true);
            mRvWidget.setNestedScrollingEnabled(false);
            mAdapter = new SelectWidgetAdapter(mWidgetBeans);
            mRvWidget.setAdapter(mAdapter);
            // Runs once per tap. An exception inside is only logged and the activity stays open,
            // so the host still gets RESULT_CANCELED unless setResult(RESULT_OK) had already run.
            mAdapter.setListener((bean, position) -> {
                try {
                    Logger.warn("devlog", "我的widgetid是" + mAppwidgetId);
                    //获取该组件的最新绑定关系，如果有配置信息
                    AppWidgetIdInfo widget = copyFields(bean);
                    Logger.warn("devlog", "组件管理页配置：" + widget.toString());
                    // copyFields returns a new object, so the list item is left unchanged; this id
                    // is what ties the copy to the placed widget.
                    widget.setWidgetId(mAppwidgetId);
                    // Config precedence: a config stored under the item's bind id is applied
                    // first, then the item's own non-null config overwrites it. For example, a
                    // stored "A" with a null item config gives "A", while an item config of "B"
                    // gives "B" either way.
                    AppWidgetConfigInfo configInfo = AppWidgetDatabase.getInstance().getWidgetConfigInfoDao().selectByBindId(bean.getMyId());
                    if (configInfo != null && configInfo.getConfigInfo() != null) {
                        widget.setConfigInfo(configInfo.getConfigInfo());
                    }
                    if (bean.getConfigInfo() != null) {
                        widget.setConfigInfo(bean.getConfigInfo());
                    }

                    //更新信息
                    AppWidgetDatabase.getInstance().getWidgetDao().save(widget);

                    Toast.makeText(this, "组件添加成功", Toast.LENGTH_LONG).show();

                    MainService.enableAndStart();
                    WidgetUtil.updateWidget(AppWidgetManager.getInstance(this), mAppwidgetId);

                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppwidgetId);
                    // Under the platform's widget configuration contract, RESULT_OK with
                    // EXTRA_APPWIDGET_ID tells the host to keep the widget. It must be set before
                    // finish() for the host to receive it.
                    setResult(RESULT_OK, resultValue);

                    finish();


                } catch (Exception e) {
                    Logger.warn("devlog", e.toString());
                }
            });
            // An empty query result shows the empty-state layout instead of the list.
            if (mWidgetBeans != null && mWidgetBeans.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            DebugLog.log(TAG + " -> initRecyclerView : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 复制
     */
    public AppWidgetIdInfo copyFields(AppWidgetInfo data) {
        // Copies by a JSON round trip, so fields are matched by serialized name. AppWidgetInfo
        // fields with no counterpart in AppWidgetIdInfo are dropped, and fields only
        // AppWidgetIdInfo has keep their defaults.
        Gson gson = new Gson();
        String toJson = gson.toJson(data);
        return gson.fromJson(toJson, AppWidgetIdInfo.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            //完成这次操作，设置回调值，默认为取消
            setResult(RESULT_CANCELED);
            // Without an intent the id keeps its default of 0, and the check below finishes the
            // activity.
            if (null != getIntent()) {
                mAppwidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Logger.info("devlog", TAG + " -> appwidgetId : " + mAppwidgetId);
            }
            // A missing or invalid id ends the screen at once.
            if (mAppwidgetId <= 0) {
                DebugLog.log(TAG + " -> init -> finish");
                finish();
                return;
            }
            // Only designs whose show type equals EnumWidgetType.特小号 are offered here.
            mWidgetBeans = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByShowType(EnumWidgetType.特小号.getValue());

            DebugLog.log(TAG + " -> mWidgetBeans : " + mWidgetBeans.size());
            initRecyclerView();
        } catch (Exception e) {
            DebugLog.log(TAG + " -> initData : " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_extra_small_config;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The back icon finishes without touching the result, so the host receives the cancel set in
     * initData.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
