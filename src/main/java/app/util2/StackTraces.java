/*
 * Turns a throwable's printed stack trace into one string, flattened onto one line and cut to len
 * characters plus "..." when longer.
 */
package app.util2;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraces {

    private static final String tag = "z";

    public static String getStackTraceSummary(Throwable e, final int len) {
        String msg = "";
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            pw.close();
            msg = sw.toString();
            if (!TextUtils.isEmpty(msg) && msg.length() > len) {
                // Runs only when cutting; "\r\n" becomes a single dash.
                msg = msg.replaceAll("\r\n|\r|\n|\t", "-");
                msg = msg.substring(0, len) + "...";
            }
        } catch (Exception e1) {
            // A null throwable also lands here, leaving the empty string.
            Logger.warnWithError(tag, "获取异常信息出错", e1);
        }
        return msg;
    }
}
