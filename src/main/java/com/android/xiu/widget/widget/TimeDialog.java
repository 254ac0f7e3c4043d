/*
 * A bottom-sheet dialog of scroll wheels for picking a date and time. createView inflates the
 * layout, gives each wheel a BaseDateAdapter subclass that labels numbers with a unit string, and
 * selects starting positions from the constructor's initial values or the current clock. The year
 * and month wheels, and also the hour and minute wheels, report changes to onChanged, which
 * rebuilds the day wheel for the chosen month's length. The mode decides which wheels are shown.
 * The getters read wheel positions and so need createView to have run first.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolin.widget.R;

import java.util.Calendar;
import java.util.Date;

import adapters.ArrayWheelAdapter;
import wheel.OnWheelChangedListener;
import widget.WheelView;

public class TimeDialog extends DatePickerBase implements OnWheelChangedListener {
    private View.OnClickListener clickListener;
    /**
     * Added to the span of years after the current one, so the last year offered is the current
     * year plus this value.
     */
    private int futureYears = 0;
    /**
     * The first year on the year wheel; year wheel index 0 stands for this year.
     */
    private int startYear = 1900;
    private int visibleItems = 4;
    private int unusedCount = 0;
    private Date startDate = null;
    /**
     * 开始与结束的时间
     */
    private Date endDate = null;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    /**
     * A clone of the current time. createView replaces its year with startYear, and that year then
     * serves as the base that year-wheel indexes are added to.
     */
    private Calendar calendar = (Calendar) Calendar.getInstance().clone();
    private LinearLayout wheelContainer;
    /**
     * -1 means no hour was chosen beforehand, and createView falls back to the clock's hour; the
     * same holds for selectedMinute.
     */
    int selectedHour = -1;
    int selectedMinute = -1;
    private int initialYear, initialMonth, initialDay, day;

    /**
     * NORMAL and YEAR_MONTH_DAY match no branch in createView, so with them the wheels keep the
     * visibility the layout file gives them.
     */
    private Mode mode = Mode.NORMAL;

    public enum Mode {
        NORMAL(0), HOUR(1), HOUR_AND_MINUTE(2), YEAR_MONTH_DAY(3), YEAR_MONTH_DAY_HOUR_MINUTE(4), YEAR_MONTH(5), YEAR(6);
        private int code;

        private Mode(int code) {
            this.code = code;
        }
    }


    /**
     * month and day are 1-based and year is a full year. A value of 0 for any of them means no
     * initial value, and createView uses its default for that wheel.
     */
    public TimeDialog(Context context, View.OnClickListener clickListener, int year,
                      int month, int day, int futureYears, int visibleItems) {
        super(context);
        this.clickListener = clickListener;
        this.initialDay = day;
        this.initialMonth = month;
        this.initialYear = year;
        this.futureYears = futureYears;
        this.visibleItems = visibleItems;
    }

    /**
     * Works on a clone so the shared calendar's base year stays unchanged. The year comes from
     * base year plus wheel index, and the month is the 0-based month-wheel index, from which the
     * day count of that month is found. The day index is then clamped: if the month has 28 days
     * and the wheel was at index 30, curDay becomes 28 and the wheel moves to index 27.
     */
    private void updateDayWheel() {//动态加载   对应的  天 （因为月份不同  ，天数不同）
        Calendar calendar = (Calendar) this.calendar.clone();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A new adapter is set on every change. Its highlighted index comes from the cloned
        // calendar's day of month, not from the wheel's current position.
        dayWheel.setViewAdapter(new DayAdapter(context, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
        int curDay = Math.min(maxDays, dayWheel.getCurrentItem() + 1);
        dayWheel.setCurrentItem(curDay - 1, true);
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateDayWheel();
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time, null);
        wheelContainer = (LinearLayout) view.findViewById(R.id.wheel_container);
        view.findViewById(R.id.tv_time_cancel).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_time_ok).setOnClickListener(clickListener);
        yearWheel = (WheelView) view.findViewById(R.id.year_wheel);
        monthWheel = (WheelView) view.findViewById(R.id.month_wheel);
        dayWheel = (WheelView) view.findViewById(R.id.day_wheel);
        hourWheel = (WheelView) view.findViewById(R.id.hour_wheel);
        minuteWheel = (WheelView) view.findViewById(R.id.minute_wheel);

        // Fixes the base year before any adapter is built; getYear and updateDayWheel both add
        // wheel indexes to it.
        calendar.set(Calendar.YEAR, startYear);
        int currYear = Calendar.getInstance().get(Calendar.YEAR);//获取当前年
        // Number of years after startYear up to the current year plus futureYears. The year
        // adapter therefore spans startYear to startYear + yearCount, and its highlighted index is
        // yearCount, the last entry.
        int yearCount = currYear - startYear + futureYears;
        yearWheel.setVisibleItems(visibleItems);
        yearWheel.setViewAdapter(new YearAdapter(context, calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + yearCount, yearCount));
        // Converts an absolute year to a wheel index, so initialYear 1950 gives index 50. With no
        // initial year the last entry is selected.
        int curYear = this.initialYear != 0 ? this.initialYear - calendar.get(Calendar.YEAR) : yearCount;
        yearWheel.setCurrentItem(curYear);
        // The listener is added after the first selection, so setting that starting position does
        // not call onChanged.
        yearWheel.addChangingListener(this);

        monthWheel.setViewAdapter(new MonthAdapter(context, 1, 12, calendar.get(Calendar.MONTH)));
        monthWheel.setVisibleItems(visibleItems);
        // The calendar's month is 0-based like the wheel index, so it is used directly.
        // initialMonth is 1-based, so 1 is subtracted.
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        if (this.initialMonth != 0) {
            monthWheel.setCurrentItem(this.initialMonth - 1);
        }
        monthWheel.addChangingListener(this);

        // Called directly because the month listener was only just added and no change has fired
        // yet; without this call the day wheel would have no adapter.
        updateDayWheel();
        dayWheel.setVisibleItems(visibleItems);
        // Set after updateDayWheel has set an adapter; an initialDay given by the caller overrides
        // this. Both use index = day - 1.
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        if (this.initialDay != 0) {
            dayWheel.setCurrentItem(this.initialDay - 1);
        }

        //24小时
        hourWheel.setViewAdapter(new HourAdapter(context, 0, 23, calendar.get(Calendar.HOUR_OF_DAY)));
        if(this.selectedHour !=-1){
            hourWheel.setCurrentItem(this.selectedHour);
        }else{
            hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        }

        hourWheel.setVisibleItems(visibleItems);
        hourWheel.addChangingListener(this);

        minuteWheel.setViewAdapter(new MinuteAdapter(context, 0, 59, calendar.get(Calendar.MINUTE)));
        if (selectedMinute != -1) {
            minuteWheel.setCurrentItem(selectedMinute);
        }
        else{
            minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
        }
        minuteWheel.setVisibleItems(visibleItems);
        minuteWheel.addChangingListener(this);

        // HOUR and YEAR_MONTH_DAY_HOUR_MINUTE only make the hour and minute wheels visible and
        // leave the date wheels as the layout sets them. The other listed modes also hide wheels.
        if (mode == Mode.HOUR || mode == Mode.YEAR_MONTH_DAY_HOUR_MINUTE) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
        } else if (mode == Mode.HOUR_AND_MINUTE) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
            dayWheel.setVisibility(View.GONE);
            monthWheel.setVisibility(View.GONE);
            yearWheel.setVisibility(View.GONE);
        } else if (mode == Mode.YEAR_MONTH) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            dayWheel.setVisibility(View.GONE);
            monthWheel.setVisibility(View.VISIBLE);
            yearWheel.setVisibility(View.VISIBLE);
        } else if (mode == Mode.YEAR) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            dayWheel.setVisibility(View.GONE);
            monthWheel.setVisibility(View.GONE);
            yearWheel.setVisibility(View.VISIBLE);
        }

        yearWheel.setDrawShadow(false);
        monthWheel.setDrawShadow(false);
        dayWheel.setDrawShadow(false);
        hourWheel.setDrawShadow(false);
        minuteWheel.setDrawShadow(false);

        return view;
    }

    /**
     * Highlights one item: the one whose index equals the currentValue passed to the constructor,
     * stored as selectedIndex. That index is fixed when the adapter is built, so it does not
     * follow later scrolling.
     */
    class BaseDateAdapter extends ArrayWheelAdapter {

        private int startValue;
        private int position;
        private int selectedIndex;
        private int currentValue;

        protected BaseDateAdapter(Context context, int min,
                                  int max, int currentValue) {
            super(context, min, max);
            this.startValue = min;
            // Sets the field to min, not to the constructor argument; the argument goes to
            // selectedIndex instead.
            this.currentValue = min;
            this.selectedIndex = currentValue;
            setTextGravity(Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL);
        }

        @Override
        public View getItemView(int index, View convertView, ViewGroup parent) {
            // Records the index being rendered so configureTextView can tell whether this is the
            // highlighted item.
            this.position = index;
            return super.getItemView(index, convertView, parent);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (position == selectedIndex) {
                view.setTextColor(context.getResources().getColor(com.beizi.ad.R.color.black));
            } else {
                view.setTextColor(context.getResources().getColor(R.color.time_picker_unselected));
            }
            view.setTypeface(Typeface.SANS_SERIF);
        }

    }

    class YearAdapter extends BaseDateAdapter {

        protected YearAdapter(Context context, int min, int max, int curValue) {
            super(context, min, max, curValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            // Appends a localized unit string to the number text from the superclass. The month,
            // day, hour and minute adapters below work the same way, each with its own unit.
            return super.getItemText(index) + context.getString(R.string.unit_year);
        }
    }

    class MonthAdapter extends BaseDateAdapter {

        protected MonthAdapter(Context context, int min, int max, int curValue) {
            super(context, min, max, curValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index) + context.getString(R.string.unit_month);
        }
    }

    class DayAdapter extends BaseDateAdapter {

        protected DayAdapter(Context context, int min, int max, int curValue) {
            super(context, min, max, curValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index) + context.getString(R.string.unit_day);
        }
    }

    class HourAdapter extends BaseDateAdapter {

        protected HourAdapter(Context context, int min, int max, int curValue) {
            super(context, min, max, curValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index) + context.getString(R.string.unit_hour);
        }
    }

    class MinuteAdapter extends BaseDateAdapter {

        protected MinuteAdapter(Context context, int min, int max, int curValue) {
            super(context, min, max, curValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index) + context.getString(R.string.unit_minute);
        }
    }

    @SuppressWarnings("unused")
    @Override
    public int getThemeResId() {
        return R.style.BottomDialogTheme;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the dialog fills the height it is
        // given.
        return -1;
    }

    @SuppressWarnings("unused")
    @Override
    public int getAnimationResId() {
        return R.style.BottomDialogAnim;
    }

    public int getDay() {
        // Wheel indexes start at 0 for day 1, so one is added.
        return this.dayWheel.getCurrentItem() + 1;
    }

    public int getMonth() {
        // Returns the raw wheel index, which is 0 for the first month. Add one for a 1-based
        // month.
        return this.monthWheel.getCurrentItem();
    }


    public int getYear() {
        // Base year plus index. This is only correct after createView has set the base year to
        // startYear; before that the calendar still holds the current year.
        return this.calendar.get(Calendar.YEAR) + this.yearWheel.getCurrentItem();
    }

    @SuppressWarnings("unused")
    public void setDay(int day) {
        this.day = day;
    }


}
