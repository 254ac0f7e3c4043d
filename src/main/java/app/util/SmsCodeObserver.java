/*
 * Watches SMS changes and passes a numeric verification code from the newest inbox message to a
 * callback. onChange queries the inbox for messages dated after startTime, newest first, and reads
 * only the first row. If that row's address equals or starts with a configured sender and the body
 * contains "验证码", extractCode takes the first standalone digit run within the length bounds and
 * hands it to the callback. The Handler given to the constructor decides which thread onChange
 * runs on once the observer is registered with a ContentResolver.
 */
package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.ResultCallback2;

public class SmsCodeObserver extends ContentObserver {
    private Activity activity;
    private long startTime ;
    private int minCodeLength;
    private int maxCodeLength;
    private String[] senders;
    ResultCallback2<String> callback;
    /**
     * startTimeMill is compared against the inbox date column, which holds milliseconds since the
     * epoch, so only later messages are read.
     */
    public SmsCodeObserver(Activity activity, Handler handler, ResultCallback2<String> callback, String[] senders, int minCodeLength, int maxCodeLength, long startTimeMill) {
        super(handler);
        this.activity = activity;
        this.callback = callback;
        this.senders = senders;
        this.minCodeLength = minCodeLength;
        this.maxCodeLength = maxCodeLength;
        startTime = startTimeMill;
    }

    public Activity getActivity() {
        return activity;
    }

    public static String extractCode(String input, int minCodeLength, int maxCodeLength) {
        // The lookbehind and lookahead reject digits inside a longer number. With bounds 4 to 6,
        // "code 123456, ref 12345678" yields "123456", while the 8-digit run yields nothing.
        String regex = "(?<![0-9])([0-9]{" + minCodeLength + "," + maxCodeLength + "})(?![0-9])";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            return matcher.group(0);
        }

        return null; // 如果没有找到验证码，返回null
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        try {
            // Changes on the raw URI are ignored. A null uri or any other URI triggers the inbox
            // query.
            if(uri==null || !TextUtils.equals(uri.toString(), "content://sms/raw")){
                ContentResolver resolver = activity.getContentResolver();
                Cursor cursor = resolver.query(Uri.parse("content://sms/inbox"), null,
                        " date > ? ",
                        new String[] { Long.toString(startTime)}, "_id desc");
                if (cursor != null) {
                    if(cursor.moveToFirst()) {
                        String sender = cursor.getString(cursor.getColumnIndex("address"));
                        String content = cursor.getString(cursor.getColumnIndex("body"));
                        // Each matching entry in senders calls back, so a sender matching both
                        // "106" and "1065" delivers the same code twice. A null senders array or
                        // address throws, and the outer catch prints it.
                        for (String s : senders) {
                            if((sender.equals(s) || sender.startsWith(s)) && content.contains("验证码")){
                                String msg = extractCode(content, minCodeLength, maxCodeLength);
                                if(StringUtils.isNotBlank(msg) && TextUtils.isDigitsOnly(msg)) {
                                    if (callback != null) callback.onResult(msg);
                                }
                            }
                        }
                    }
                    cursor.close();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
