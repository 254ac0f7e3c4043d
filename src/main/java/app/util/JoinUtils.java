/*
 * Concatenates a string array with a separator into one string, returning "" for a null or empty
 * array.
 */
package app.util;

public class JoinUtils {
    //用指定的分隔符拼接字符串数组
    //不会以分隔符结尾, 会跳过空白字符串
    public static String join(String[] ids, String separator) {
        if(ids!=null && ids.length>0) {
            StringBuffer temp = new StringBuffer();
            for(String id : ids) {
                if(StringUtils.isNotBlank(id)) {
                    temp.append(id).append(separator);
                }
            }
            if(temp.length()==0) {
                return "";
            }
            String joined = temp.toString();
            // Example: ["a", " ", "b"] with "," builds "a,b," and this trims it to "a,b". With an
            // empty separator endsWith is true and nothing is removed.
            if(joined.endsWith(separator)) {
                return joined.substring(0, joined.length()-separator.length());
            }
            return joined;
        }else {
            return "";
        }
    }
}
