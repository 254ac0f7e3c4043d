/*
 * Text helpers for three jobs: opening the phone dialer with a number, turning Chinese characters
 * into toneless lowercase pinyin with pinyin4j, and checking a string for Latin letters or Chinese
 * characters.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 文本处理工具类
 * 提供拨号、拼音转换等功能
 */
public class TextHelper {

    /**
     * 拨打电话（打开拨号界面）
     * @param activity 上下文
     * @param phone 电话号码
     */
    public static void dialPhone(Activity activity, String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number follows the tel: scheme exactly as given. ACTION_DIAL only opens the
            // dialer prefilled and needs no call permission, and if no dialer app exists,
            // startActivity throws and the failure is logged.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将中文转换为拼音
     * @param src 源字符串
     * @return 拼音字符串
     */
    public static String toPinyin(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        try {
            char[] chars = src.toCharArray();
            if (chars == null || !(chars.length > 0)) {
                return "";
            }
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            // WITH_V writes ü as v, so 绿 becomes lv.
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            String result = "";
            int length = chars.length;
            int i;
            for (i = 0; i < length; i++) {
                try {
                    // Only characters in the basic CJK range U+4E00–U+9FA5 are converted, and
                    // everything else is copied through, so "a中1" gives "azhong1". For a character
                    // with several readings, only the first returned reading is used.
                    if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                        if (pinyins != null && pinyins.length > 0) {
                            result = result + pinyins[0];
                        }
                    } else {
                        result = result + Character.toString(chars[i]);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                    // 转换失败时返回已转换的部分
                    break;
                }
            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 检测字符串是否包含字母或中文字符
     * @param content 检测内容
     * @return true if contains letter or Chinese
     */
    public static boolean containsLetterOrChinese(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // find() needs only one match anywhere, so "123a" is true and "123!" is false; digits and
        // punctuation alone never match.
        String regex = "[a-zA-Z\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }
}
