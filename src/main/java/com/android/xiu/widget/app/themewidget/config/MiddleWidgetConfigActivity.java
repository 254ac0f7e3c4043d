/*
 * Acts as an app widget configuration screen. initData takes the widget id from the launching
 * intent, sets a default RESULT_CANCELED, and lists the AppWidgetInfo rows whose show type is
 * EnumWidgetType.中号. Picking a row copies it into an AppWidgetIdInfo under that id, layers any
 * stored config onto it, saves it, starts MainService, redraws through WidgetUtil, then returns
 * RESULT_OK with the id and closes. The private update() reads the saved binding for a widget id
 * and redraws it through the view class that matches its type.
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

public class MiddleWidgetConfigActivity extends BaseBzShowActivity {

    /**
     * Taken from the runtime class, so subclasses log under their own name.
     */
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_widget)
    RecyclerView mRvWidget;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Defaults to 0, which equals INVALID_APPWIDGET_ID; initData finishes the screen before the
     * list exists when the id is not positive.
     */
    private int mAppwidgetId;
    /**
     * Replaced in initData by the query result before the adapter is created.
     */
    private List<AppWidgetInfo> mWidgetBeans = new ArrayList<>();
    private SelectWidgetAdapter mAdapter;

    /**
     * Any Throwable while wiring the list is logged, and the activity stays open with
     * RESULT_CANCELED in place.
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
            // Handles one tap. Exceptions are logged and swallowed, so a failed save leaves the
            // screen open and the host still sees the cancel result.
            mAdapter.setListener((bean, position) -> {
                try {
                    //获取该组件的最新绑定关系，如果有配置信息
                    AppWidgetIdInfo widget = copyFields(bean);
                    Logger.info("devlog","配置页看组件id "+mAppwidgetId);
                    // The copy is a new object, so binding it to the placed widget's id does not
                    // alter the list item.
                    widget.setWidgetId(mAppwidgetId);
                    // The stored config for the item's bind id goes on first, and a non-null
                    // config on the item itself then replaces it. For example, a stored "A" with a
                    // null item config gives "A", and an item config of "B" gives "B" whatever is
                    // stored.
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
                    WidgetUtil.updateWidget(AppWidgetManager.getInstance(this),mAppwidgetId);
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppwidgetId);
                    // RESULT_OK with EXTRA_APPWIDGET_ID tells the widget host, per the platform
                    // contract, to keep the widget. It replaces the cancel set in initData and
                    // must come before finish().
                    setResult(RESULT_OK, resultValue);
                    finish();
                } catch (Exception e) {
                    Logger.warn("devlog", e.toString());
                }
            });
            // No matching rows shows the empty-state layout.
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
     * Looks up the row saved under appWidgetId and compares its type with five EnumSubWidgetType
     * values, each sent to its own view class's updateAppWidget. A type matching none of them
     * redraws nothing. It expects a row to be saved for the id already.
     */
    private void update(AppWidgetManager appWidgetManager, int appWidgetId) {
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        Logger.info("devlog", "更新组件服务中拿到当前要更新的组件信息："+appWidgetIdInfo.toString());
        // Checks run in order and stop at the first match. For example, a type equal to
        // EnumSubWidgetType.日历.getValue() reaches ClockCalendarView only.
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
        // Copies through Gson JSON, matching fields by serialized name. Fields AppWidgetIdInfo
        // lacks are dropped, and its own extra fields keep their defaults.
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
            // With no intent the id stays 0, so the check below ends the screen.
            if (null != getIntent()) {
                mAppwidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Logger.info("devlog", TAG + " -> appwidgetId : " + mAppwidgetId);
            }
            // A launch without an id finishes at once.
            if (mAppwidgetId <= 0) {
                DebugLog.log(TAG + " -> init -> finish");
                finish();
                return;
            }
            // Only designs whose show type is EnumWidgetType.中号 are listed.
            mWidgetBeans = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByShowType(EnumWidgetType.中号.getValue());
            DebugLog.log(TAG + " -> mWidgetBeans : " + mWidgetBeans.size());
            initRecyclerView();
        } catch (Exception e) {
            DebugLog.log(TAG + " -> initData : " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_middle_widget_config;
    }

    /**
     * Adds nothing to the default back handling; the result set in initData stays in effect.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Finishing here leaves the result as RESULT_CANCELED, so the host drops the widget placement.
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
