/*
 * Static helpers that turn dates, timestamps and duration strings into text and back, plus a few
 * checks against the current clock. Every call builds its own SimpleDateFormat, so no formatter
 * state is shared between calls. Several methods read a timestamp of 0 as "now". isChange reads
 * the wallpaper interval setting through SpHelper. tryIncrementDailyCount keeps a per-day counter
 * in PrefsStore under a key the caller chooses.
 */
package app.util2;

import android.text.TextUtils;

import app.util.ParseUtils;

import prefs.SpHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {
    /**
     * Prefix for the log lines this class writes.
     */
    private static final String TAG = "u";

    /**
     * Uses the default locale. An empty pattern gives null. A parse failure, including a null
     * input, is printed and also gives null instead of an exception.
     */
    public static Date parseDate(String input, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return null;
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date result;
        try {
            result = format.parse(input);
        } catch (Throwable e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Both strings must be yyyy-MM-dd, and a parse failure is rethrown unchecked. The millisecond
     * gap is truncated to whole days, so dates two days apart give 2, and a later d1 gives a
     * negative count.
     */
    public static long daysBetween(String d1, String d2) {
        SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1;
        Date dt2;
        try {
            dt1 = simpleformat.parse(d1);
            dt2 = simpleformat.parse(d2);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        long diff = dt2.getTime() - dt1.getTime();

        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * An empty pattern returns null and nothing is formatted.
     */
    public static String formatDate(Date date, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return null;
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static String getCurrentDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dateTime = new Date();
        return format.format(dateTime);
    }

    public static String getCurrentDateTime() {
        // Uses the China locale, while getCurrentDay uses the default one.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date dateTime = new Date();
        return format.format(dateTime);
    }

    /**
     * Maps the hour of the timestamp (0 meaning now) to a slot. Hours 8 to 16 give 1, hours 17 and
     * 18 give 2, hours 19 to 23 and 0 to 5 give 3, and hours 6 and 7 stay 0. For example, 17:30
     * gives 2 and 04:10 gives 3.
     */
    public static int getTimeSlot(long timestamp) {
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String hourAndMinutes = format.format(timestamp);
        int slot = 0;
        String[] timeArray = hourAndMinutes.split(":");
        if (timeArray.length > 1) {
            int hour = Integer.parseInt(timeArray[0]);
            if (hour > 16 && hour <= 18) {
                slot = 2;
            } else if (hour > 7 && hour <= 16) {
                slot = 1;
            }
            if (hour <= 5 || hour > 18) {
                slot = 3;
            }
        }
        return slot;
    }

    /**
     * Both times must be yyyy-MM-dd HH:mm, and a parse failure is rethrown unchecked. The result
     * is days:hours:minutes without padding, so a gap of 26 hours 5 minutes gives 1:2:5.
     */
    public static String getTimeDiffString(String time1, String time2) {
        long diff;
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date dt1;
        Date dt2;
        try {
            dt1 = dateTimeFormat.parse(time1);
            dt2 = dateTimeFormat.parse(time2);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        if (dt2 != null && dt1 != null) {
            diff = dt2.getTime() - dt1.getTime();
        } else {
            diff = 0;
        }
        //根据毫秒数计算并返回天数
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        //计算并返回小时，大于24的部分
        long hours = TimeUnit.MILLISECONDS.toHours(diff) % 24;
        //计算并返回分钟，大于60的部分
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60;

        return days + ":" + hours + ":" + minutes;
    }

    /**
     * Accepts ss, mm:ss or hh:mm:ss and returns the total in seconds: 1:02:03 gives 3723 and 90
     * gives 90. Empty input, or more than three fields, gives 0. A non-numeric field throws
     * NumberFormatException, which is not caught here.
     */
    public static int parseDurationSeconds(String durationInfo) {
        int duration = 0;
        if (!TextUtils.isEmpty(durationInfo)) {
            String[] array = durationInfo.split(":");
            if (array.length == 1) {
                int second = Integer.parseInt(array[0]);
                duration = second;
            } else if (array.length == 2) {
                int minute = Integer.parseInt(array[0]);
                int second = Integer.parseInt(array[1]);
                duration = minute * 60 + second;
            } else if (array.length == 3) {
                int hour = Integer.parseInt(array[0]);
                int minutes = Integer.parseInt(array[1]);
                int second = Integer.parseInt(array[2]);
                duration = hour * 60 * 60 + minutes * 60 + second;
            }
        }
        return duration;
    }

    /**
     * Replaces the hour of an HH:mm time (0 meaning now) with a Chinese day-period label and an
     * hour, then appends the two-digit minutes. From 13:00 onward the hour has 12 subtracted, so
     * 14:05 becomes 下午2:05 and 09:30 becomes 上午9:30. The hour loses its leading zero because it is
     * printed from the parsed int.
     */
    public static String formatTimeWithPeriod(long millis) {
        if (millis == 0) {
            millis = System.currentTimeMillis();
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String formatTime = format.format(millis);
        String[] timeArray = formatTime.split(":");
        if (timeArray.length > 1) {
            int hour = Integer.parseInt(timeArray[0]);

            //凌晨
            if (hour <= 6) {
                formatTime = "凌晨" + hour + ":";
            }

            //早上
            if (hour > 6 && hour <= 8) {
                formatTime = "早上" + hour + ":";
            }

            //上午
            if (hour > 8 && hour <= 11) {
                formatTime = "上午" + hour + ":";
            }

            //中午
            if (hour > 11 && hour <= 12) {
                formatTime = "中午" + hour + ":";
            }

            //下午
            if (hour > 12 && hour <= 17) {
                formatTime = "下午" + (hour - 12) + ":";
            }

            //傍晚
            if (hour > 17 && hour <= 19) {
                formatTime = "傍晚" + (hour - 12) + ":";
            }

            //晚上
            if (hour > 19) {
                formatTime = "晚上" + (hour - 12) + ":";
            }

            formatTime += timeArray[1];
        }
        return formatTime;
    }

    /**
     * Setting HOUR_OF_DAY to 24 depends on the lenient Calendar rolling over. The result is
     * midnight at the start of the next day in the default time zone.
     */
    public static long getEndOfDayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getTodayString() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * Maps setting values 1 to 7 to interval labels. Any other value, including 0, falls back to
     * the one-minute label.
     */
    public static String getWidgetInternalTimeToString(int state) {
        String interval;
        if (state == 1) {
            interval = "5分钟";
        } else if (state == 2) {
            interval = "30分钟";
        } else if (state == 3) {
            interval = "1小时";
        } else if (state == 4) {
            interval = "2小时";
        } else if (state == 5) {
            interval = "6小时";
        } else if (state == 6) {
            interval = "12小时";
        } else if (state == 7) {
            interval = "1天";
        } else {
            interval = "1分钟";
        }
        Logger.info("dev", TAG + " -> getWidgetInternalTimeToString : " + interval);
        return interval;
    }

    /**
     * @return 昨天0点
     */
    public static Date getYesterdayMidnight() {
        // The day is subtracted before the time fields are zeroed, so the calendar handles month
        // and year boundaries itself.
        Date now = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(now);
        gc.add(GregorianCalendar.DAY_OF_MONTH, -1);
        gc.set(GregorianCalendar.HOUR_OF_DAY, 0);
        gc.set(GregorianCalendar.MINUTE, 0);
        gc.set(GregorianCalendar.SECOND, 0);
        gc.set(GregorianCalendar.MILLISECOND, 0);

        return gc.getTime();
    }

    /**
     * Picks the interval from wallpaper_auto_time_type, which defaults to 4. A value of 2 means
     * one hour, 3 means ten minutes, 4 means five minutes, and anything else means one day.
     * Returns true only when strictly more than that interval has passed, so with the default a
     * lastTime six minutes ago gives true.
     */
    public static boolean isChange(long lastTime) {
        long now = System.currentTimeMillis();
        long interval;
        int state = SpHelper.getInt("wallpaper_auto_time_type", 4);
        if (state == 2) {
            interval = 3600000L;
        } else if (state == 3) {
            interval = 600000L;
        } else if (state == 4) {
            interval = 300000L;
        } else {
            interval = 86400000L;
        }
        Logger.info("dev", TAG + " -> isChange : " + (now - lastTime));
        return now - lastTime > interval;
    }

    public static boolean hasPassed(long targetTime) {
        // Strictly later: a time equal to the target still counts as not passed.
        return System.currentTimeMillis() > targetTime;
    }

    public static String formatDayMillis(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(millis);
    }

    public static String formatTimeOfDay(long millis) {
        // A value of 0 means now, as in getTimeSlot.
        if (millis == 0) {
            millis = System.currentTimeMillis();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(millis);
    }

    /**
     * 将时间戳转换为 yyyyMMddHHmmss 格式的字符串
     *
     * @param millis 毫秒级时间戳
     * @return 格式化后的字符串
     */
    public static String formatCompactDateTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(millis);
    }

    /**
     * 将时间戳转换为 yyyyMMddHHmm 格式的字符串（精确到分钟）
     *
     * @param millis 毫秒级时间戳
     * @return 格式化后的字符串
     */
    public static String formatCompactMinute(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        return format.format(millis);
    }

    /**
     * 格式化毫秒为 mm:ss 或 h:mm:ss
     *
     * @param timeMs 毫秒值
     * @return 时间字符串
     */
    public static String formatDuration(long timeMs) {
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        // The sub-second part is dropped. The output is h:mm:ss once there is at least one hour
        // and mm:ss otherwise, so 3723000 gives 1:02:03 and 65000 gives 01:05.
        int seconds = (int) (timeMs / 1000);
        int secs = seconds % 60;
        int minutes = (seconds / 60) % 60;
        int hours = seconds / 3600;

        stringBuilder.setLength(0);

        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, secs).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, secs).toString();
        }
    }

    /**
     * 将毫秒级时间戳转换为指定格式的日期字符串
     *
     * @param timeMs        毫秒时间戳
     * @param formatPattern 日期格式模板，如 "HH:mm:ss"
     * @return 格式化后的日期字符串
     */
    public static String formatMillis(long timeMs, String formatPattern) {
        // Unlike the other helpers, any value at or below zero is replaced by now, not only 0.
        if (timeMs <= 0) {
            timeMs = System.currentTimeMillis();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        return sdf.format(timeMs);
    }

    /**
     * 将当前日期转换为中文星期几
     *
     * @return 如 "星期一"、"星期二"，否则返回空字符串
     */
    public static String getChineseWeekday() {
        Calendar calendar = Calendar.getInstance();
        // Taken from the current moment in the default time zone. Every DAY_OF_WEEK value has its
        // own case below.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String result = "";

        switch (dayOfWeek) {
            case Calendar.MONDAY:
                result = "星期一";
                break;
            case Calendar.TUESDAY:
                result = "星期二";
                break;
            case Calendar.WEDNESDAY:
                result = "星期三";
                break;
            case Calendar.THURSDAY:
                result = "星期四";
                break;
            case Calendar.FRIDAY:
                result = "星期五";
                break;
            case Calendar.SATURDAY:
                result = "星期六";
                break;
            case Calendar.SUNDAY:
                result = "星期日";
                break;
        }

        return result;
    }

    /**
     * 判断是否达到当天最大值，并自增
     * 格式：key=yyyy-MM-dd|num
     *
     * @param key      存储键
     * @param maxCount 每日最大允许次数
     * @return true 表示仍允许自增，false 表示已超过上限
     */
    public static boolean tryIncrementDailyCount(String key, int maxCount) {
        // The stored value is today's yyyy-MM-dd, then a pipe, then the count used so far.
        PrefsStore store = PrefsStore.getInstance();
        String value = store.getString(key);
        String today = getTodayString();
        int count;

        // A missing, blank or earlier-day value restarts the count at 1 and returns true without
        // looking at maxCount.
        if (!StringUtils.isNotBlank(value) || !value.startsWith(today)) {
            // 不存在或已过期，初始化为1
            store.putString(key, today + "|1");
            return true;
        }

        // 解析格式 yyyy-MM-dd|number
        String[] parts = value.split("[|]");
        // A value with no part after the pipe counts as 1. The pipe sits in a character class
        // because split takes a regex.
        count = (parts != null && parts.length > 1 ? ParseUtils.parseInt(parts[1]) : 1) + 1;

        // With maxCount 3, a stored count of 2 becomes 3, is saved and returns true. A stored 3
        // becomes 4 and returns false, and the stored value is left as it was.
        if (count <= maxCount) {
            store.putString(key, today + "|" + count);
            return true;
        } else {
            return false;
        }
    }
}
