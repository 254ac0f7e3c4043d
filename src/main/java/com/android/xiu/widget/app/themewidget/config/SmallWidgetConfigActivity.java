/*
 * Acts as an app widget configuration screen for widgets whose designs have show type
 * EnumWidgetType.小号. initData reads and checks the widget id, records RESULT_CANCELED as the
 * default, and fills a SelectWidgetAdapter from the database. A tap copies the chosen
 * AppWidgetInfo into an AppWidgetIdInfo for that id, applies stored and item config, saves it,
 * redraws via WidgetUtil, returns RESULT_OK with the id and finishes. The private update() looks
 * up the saved binding for an id and redraws it through the view class for its type.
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
import com.android.xiu.widget.app.themewidget.widget.View.BatteryAppWidgetView;
import com.android.xiu.widget.app.themewidget.widget.View.ClockCalendarView;
import com.android.xiu.widget.app.themewidget.widget.View.FanView;
import com.android.xiu.widget.app.themewidget.widget.View.ShortcutsView;
import com.android.xiu.widget.app.themewidget.widget.View.WoodenDrumView;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.android.xiu.widget.model.enums.EnumWidgetType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.google.gson.Gson;

import debug.DebugLog;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

public class SmallWidgetConfigActivity extends BaseBzShowActivity {

    /**
     * Derived at runtime, so the prefix is the concrete class's simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_widget)
    RecyclerView mRvWidget;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * 0 when the extra is absent, since INVALID_APPWIDGET_ID is 0. Any value not above 0 makes
     * initData finish before the list is built.
     */
    private int mAppwidgetId;
    /**
     * initData overwrites this with the query result before initRecyclerView creates the adapter.
     */
    private List<AppWidgetInfo> mWidgetBeans = new ArrayList<>();
    private SelectWidgetAdapter mAdapter;

    /**
     * Failures while setting up the list are logged only, and the activity remains open with the
     * cancel result.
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
            // Runs for each tap. Any exception is logged and swallowed, so a failed save keeps the
            // screen open and the host still gets RESULT_CANCELED.
            mAdapter.setListener((bean, position) -> {
                try {
                    Logger.warn("devlog", "我的widgetid是" + mAppwidgetId);
                    //获取该组件的最新绑定关系，如果有配置信息
                    AppWidgetIdInfo widget = copyFields(bean);
                    Logger.warn("devlog", "组件管理页配置：" + widget.toString());
                    // copyFields builds a new object, so the list item stays unchanged while the
                    // copy is tied to the placed widget.
                    widget.setWidgetId(mAppwidgetId);
                    // Stored config for the item's bind id is applied first, and a non-null item
                    // config overrides it. For example, a stored "A" with a null item config
                    // yields "A", and an item config of "B" yields "B" regardless.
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
                    // Per the platform's configuration contract, RESULT_OK with EXTRA_APPWIDGET_ID
                    // tells the host to keep the widget. It must be set before finish().
                    setResult(RESULT_OK, resultValue);

                    finish();


                } catch (Exception e) {
                    Logger.warn("devlog", e.toString());
                }
            });
            // An empty result shows the empty-state layout.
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
     * Reads the row saved under appWidgetId and compares its type with five EnumSubWidgetType
     * values, handing the redraw to the matching view class's updateAppWidget. An unmatched type
     * redraws nothing. A row for the id must already be saved.
     */
    private void update(AppWidgetManager appWidgetManager, int appWidgetId) {
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        Logger.info("devlog", "更新组件服务中拿到当前要更新的组件信息："+appWidgetIdInfo.toString());
        // The first equal value wins. For example, a type equal to EnumSubWidgetType.风扇.getValue()
        // is sent to FanView only.
        if (appWidgetIdInfo.getType()== EnumSubWidgetType.电量.getValue()){
            BatteryAppWidgetView.updateAppWidget(this, appWidgetManager, appWidgetId);
        }else if (appWidgetIdInfo.getType()==EnumSubWidgetType.日历.getValue()){
            ClockCalendarView.updateAppWidget(this, appWidgetManager, appWidgetId);
        }else if (appWidgetIdInfo.getType()==EnumSubWidgetType.快捷方式.getValue()){
            ShortcutsView.updateAppWidget(this, appWidgetManager, appWidgetId);
        }else if (appWidgetIdInfo.getType()==EnumSubWidgetType.风扇.getValue()){
            FanView.updateAppWidget(this, appWidgetManager, appWidgetId);
        }else if (appWidgetIdInfo.getType()==EnumSubWidgetType.木鱼.getValue()){
            WoodenDrumView.updateAppWidget(this, appWidgetManager, appWidgetId);
        }
    }

    /**
     * 复制
     */
    public AppWidgetIdInfo copyFields(AppWidgetInfo data) {
        // JSON round trip through Gson: fields are matched by serialized name, those
        // AppWidgetIdInfo lacks are lost, and its own extra fields keep their defaults.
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
            // A null intent leaves the id at 0, so the check below finishes the activity.
            if (null != getIntent()) {
                mAppwidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Logger.info("devlog", TAG + " -> appwidgetId : " + mAppwidgetId);
            }
            // A launch without a valid id ends here.
            if (mAppwidgetId <= 0) {
                DebugLog.log(TAG + " -> init -> finish");
                finish();
                return;
            }
            // Only designs with show type EnumWidgetType.小号 are offered.
            mWidgetBeans = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByShowType(EnumWidgetType.小号.getValue());

            DebugLog.log(TAG + " -> mWidgetBeans : " + mWidgetBeans.size());
            initRecyclerView();
        } catch (Exception e) {
            DebugLog.log(TAG + " -> initData : " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_small_widget_config;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Closing through the back icon keeps RESULT_CANCELED, so the widget host discards the
     * placement.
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
