/*
 * Matches strings against ASCII digit patterns of a fixed length. A null input makes
 * Pattern.matches throw NullPointerException.
 */
package app.util;

import java.util.regex.Pattern;

//常用的正则表达式正则匹配
public class RegexUtils {
    //判断是否是手机号码: 总长度为11位的数字串
    public static boolean isMobileNumber(String mobileNumber) {
        return Pattern.matches("^\\d{11}$", mobileNumber);
    }

    //判断是否是长度严格为digitCount的数字串
    public static boolean isDigitsOfLength(String str, int digitCount) {
        return Pattern.matches("^\\d{"+digitCount+"}$", str);
    }
}
