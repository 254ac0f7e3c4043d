/*
 * Provides string helpers for whitespace removal, regex extraction, truncation, phone spacing,
 * masking, list joining and blank checks. JSON conversion is delegated to app.util2.StringUtils.
 * isBlank and isNotBlank are the blank test used by other utilities in this package.
 */
package app.util;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//常用的字符串方法
public class StringUtils {

    //去除所有空白符
    public static String removeWhitespace(String str) {
        if(app.util.StringUtils.isBlank(str)) {
            return "";
        }
        return str.replaceAll("\\s+", "");
    }

    //按正则表达式取第一个符合regex的字符串
    public static String extractMatch(String input, String regex) {
        // A null input throws. When nothing matches, the result is "" rather than null.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    //取指定长度, 并在结尾自动添加...
	public static String ellipsize(String key, int len){
		// The result is len+2 characters long: ("abcdef", 4) gives "abc...". A len of 0 with a
		// non-empty key makes substring(0, -1) throw.
		if (key.length() > len){
		    return key.substring(0, len - 1) + "...";
		}else{
			return key;
		}
	}

	//将11位手机号码增加空格隔开
    public static String formatPhoneNumber(String input) {
        // Example: "13812345678" becomes "138 1234 5678". Any other length is returned as is, and
        // null throws.
        if(input.length() != 11) {
            return input;
        }
        return input.substring(0, 3) + " " + input.substring(3, 7) + " " + input.substring(7, 11);
    }

    //将json字符串转为对应对象
    public static <T> T fromJson(String json, Type type) {
        return app.util2.StringUtils.fromJsonWithType(json, type);
    }

    public static boolean isBlank(String s) {
	    return !isNotBlank(s);
    }

    // 判断非空非空白字符
    public static boolean isNotBlank(String s) {
        if (s == null) {
            return false;
        }
        // trim strips only characters at or below U+0020, so a string of only full-width spaces
        // counts as not blank.
        return !s.trim().equals("");
    }

    //用指定的分隔符拼接列表字符, 不会以分隔符结尾，会跳过空白字符串
    public static String joinList(List<String> list, String separator) {
        if(list!=null && !list.isEmpty()) {
            // A blank separator returns "" even for a non-empty list, unlike JoinUtils.join.
            if(isBlank(separator)) {
                return "";
            }
            StringBuffer temp = new StringBuffer();
            for(String id : list) {
                if(isNotBlank(id)) {
                    temp.append(id+separator);
                }
            }
            if(temp.length()==0) {
                return "";
            }
            // Each kept item ends with the separator, so one separator length is cut. ["a", "",
            // "b"] with ", " builds "a, b, " and returns "a, b".
            return temp.substring(0, temp.length()-separator.length());
        }else {
            return "";
        }
    }

    /**
     * 保留前s+1个字符和后e个字符，中间用*替换
     * s或e超出最大下标时返回原字符串
     */
    public static final String maskString(String content, int s, int e) {
        if(app.util.StringUtils.isBlank(content)){
            return "";
        }
        char[] buffer = content.toCharArray();
        int length = buffer.length;
        // Example: "13812345678" with s=2 and e=4 keeps indexes 0 to 2 and 7 to 10, giving
        // "138****5678". With e=0 nothing is kept at the end.
        if(s>length-1)return content;
        if(e>length-1)return content;
        StringBuffer buf = new StringBuffer();
        for(int i=0;i<length;i++){
            if(i<=s || i>length-e-1){
                buf.append(buffer[i]);
            }else{
                buf.append("*");
            }
        }
        return buf.toString();
    }

    //将对象转为json字符串
    public static String toJson(Object src) {
        return app.util2.StringUtils.toJson2(src);
    }

    //将字符串转为json对象
    public static JsonObject parseJsonObject(String json) {
        return app.util2.StringUtils.parseJsonObject(json);
    }
}
