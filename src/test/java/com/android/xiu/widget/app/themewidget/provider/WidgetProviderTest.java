package com.android.xiu.widget.app.themewidget.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.app.themewidget.config.MiddleWidgetConfigActivity;
import com.android.xiu.widget.app.themewidget.config.SmallWidgetConfigActivity;
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;
import com.android.xiu.widget.app.themewidget.widget.widgetconfig.WidgetEditActivity;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.android.xiu.widget.model.enums.EnumWidgetType;
import com.dranolin.widget.LocalApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Home-screen widgets: the providers draw each widget from the row the config or edit screen
 * stored for its id when APPWIDGET_UPDATE arrives, and show the setup placeholder until then.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager shadowManager = shadowOf(manager);

    @Before
    public void emptyWidgetTables() throws Exception {
        // the database object outlives a test; start from empty tables
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> AppWidgetDatabase.getInstance().clearAllTables()).get();
        worker.shutdown();
    }

    /** Delivers a widget broadcast as the system does: to a new instance of the manifest's receiver. */
    private void broadcast(String action, BaseWidgetProvider provider, int widgetId) {
        Intent intent = new Intent(action).setComponent(new ComponentName(app, provider.getClass()));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        provider.onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = firstText(group.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void configuredWidgetIsDrawnFromItsStoredRowOnUpdate() {
        // battery level the battery view reads from the sticky broadcast
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 4));
        // a small battery template, as the theme detail screen stores it
        AppWidgetInfo template = new AppWidgetInfo();
        template.setId(77);
        template.setName("battery");
        template.setShowType(1);
        template.setType(EnumSubWidgetType.电量.getValue());
        template.setConfigInfo("{\"textSize\":12}");
        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(template);

        int widgetId = 41;
        shadowManager.bindAppWidgetId(widgetId, new ComponentName(app, SmallWidgetProvider.class));
        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, new SmallWidgetProvider(), widgetId);
        // not configured yet: the placeholder, whose tap opens the config screen for this id
        shadowManager.getViewFor(widgetId).findViewById(com.android.xiu.widget.R.id.rl_root).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SmallWidgetConfigActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(widgetId, open.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        ActivityController<SmallWidgetConfigActivity> controller = Robolectric.buildActivity(SmallWidgetConfigActivity.class, open).setup();
        SmallWidgetConfigActivity activity = controller.get();
        RecyclerView list = activity.findViewById(com.android.xiu.widget.R.id.rv_widget);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AppWidgetIdInfo stored = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
        assertEquals(EnumSubWidgetType.电量.getValue(), stored.getType());
        assertEquals(77, stored.getId());
        assertEquals("{\"textSize\":12}", stored.getConfigInfo());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, new SmallWidgetProvider(), widgetId);
        assertEquals("75%", firstText(shadowManager.getViewFor(widgetId)).getText().toString());

        broadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED, new SmallWidgetProvider(), widgetId);
        assertNull(AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId));
    }

    /** A pinned middle widget, set to the calendar tile on its config screen, shows the date and a ticking time. */
    @Test
    public void middleWidgetSetToTheCalendarShowsDateAndTime() {
        AppWidgetInfo template = new AppWidgetInfo();
        template.setId(73);
        template.setShowType(EnumWidgetType.中号.getValue());
        template.setType(EnumSubWidgetType.日历.getValue());
        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(template);
        int widgetId = 43;
        shadowManager.bindAppWidgetId(widgetId, new ComponentName(app, MiddleWidgetProvider.class));
        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, new MiddleWidgetProvider(), widgetId);
        shadowManager.getViewFor(widgetId).findViewById(com.android.xiu.widget.R.id.rl_root).performClick();

        MiddleWidgetConfigActivity config = Robolectric.buildActivity(MiddleWidgetConfigActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = config.findViewById(com.android.xiu.widget.R.id.rv_widget);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, new MiddleWidgetProvider(), widgetId);

        View widget = shadowManager.getViewFor(widgetId);
        Calendar now = Calendar.getInstance();
        TextView date = widget.findViewById(com.dranolin.widget.R.id.tv_calendar_date);
        assertEquals((now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH), date.getText().toString());
        // on a home screen: the clock ticks once its window shows (Robolectric's never does by itself)
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.setContentView(widget);
        ReflectionHelpers.callInstanceMethod(widget.getViewRootImpl(), "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        TextClock time = widget.findViewById(com.dranolin.widget.R.id.tv_time);
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void editScreenStoresNewConfigAndWidgetRedrawsFromIt() throws Exception {
        // a placed extra-small countdown widget and the template it came from
        AppWidgetInfo template = new AppWidgetInfo();
        template.setId(88);
        template.setShowType(EnumWidgetType.特小号.getValue());
        template.setType(EnumSubWidgetType.生日倒计时.getValue());
        int myId = (int) AppWidgetDatabase.getInstance().getWidgetInfoDao().save(template);
        AppWidgetIdInfo placed = new AppWidgetIdInfo();
        placed.setWidgetId(52);
        placed.setMyId(myId);
        placed.setId(88);
        placed.setType(EnumSubWidgetType.生日倒计时.getValue());
        placed.setConfigInfo("{\"targetDate\":\"2030-01-01\",\"title\":\"old title\"}");
        AppWidgetDatabase.getInstance().getWidgetDao().save(placed);

        shadowManager.bindAppWidgetId(52, new ComponentName(app, ExtraSmallWidgetProvider.class));
        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, new ExtraSmallWidgetProvider(), 52);
        // drawn off the main thread from the stored row
        assertTrue(LocalApi.await(() -> shadowManager.getViewFor(52) != null && titleOf(52).equals("old title")));

        // a tap on the widget opens its edit screen
        shadowManager.getViewFor(52).findViewById(com.dranolin.widget.R.id.rl_root_view).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        WidgetEditActivity screen = Robolectric.buildActivity(WidgetEditActivity.class, edit).setup().get();
        EditText title = screen.findViewById(com.dranolin.widget.R.id.edit_text);
        assertEquals("old title", title.getText().toString());
        title.setText("new title");
        screen.findViewById(com.dranolin.widget.R.id.tv_save_widget).performClick();

        String stored = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(52).getConfigInfo();
        assertTrue(stored, stored.contains("\"title\":\"new title\"") && stored.contains("2030-01-01"));
        assertEquals(stored, AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByWidgetMyId(myId).getConfigInfo());
        assertTrue(LocalApi.await(() -> titleOf(52).equals("new title")));
    }

    private String titleOf(int widgetId) {
        TextView title = shadowManager.getViewFor(widgetId).findViewById(com.dranolin.widget.R.id.tv_titile);
        return title == null ? "" : String.valueOf(title.getText());
    }
}
