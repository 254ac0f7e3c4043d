/*
 * Stateless string helpers: blank and validity checks, ROM version comparison, URL decoding, phone
 * formatting, Gson JSON conversion, Hangul initial matching, query-string lookup, and a signature
 * for OkHttp requests. Every version predicate funnels into compareVersion, which reads
 * RomUtils.getRomVersion on each call. Most failures end in a neutral value (false, "" or null)
 * after logging or printing, rather than in an exception.
 */
package app.util2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.UUID;

import app.device.RomUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class StringUtils {

        /**
         * Prefix for the log lines of the JSON and signing helpers.
         */
        private static String TAG = "c1";

        /**
         * 19 entries; isConsonantJamo tests membership, and initialConsonant indexes it by a
         * syllable's position in the precomposed block.
         */
        private static final char[] CONSONANTS = {
                0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142, 0x3143, 0x3145, 0x3146,
                0x3147, 0x3148, 0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e
        };

        /**
         * Blank means null, empty, or whitespace only under String.trim, so "  " is blank.
         */
        public static boolean isBlank(String value) {
            return !isNotBlank(value);
        }

        /**
         * Only blankness and one fixed literal are rejected, the literal compared ignoring case.
         * The text is not parsed, so "abc" passes.
         */
        public static boolean isValidUuid(String value) {
            return !isBlank(value)
                    && !"00000000-0000-0000-0000-000000000000".equalsIgnoreCase(value);
        }

        /**
         * Also rejects the text "null" in any letter case, such as "NULL".
         */
        public static boolean isValidString(String value) {
            return !isBlank(value) && !"null".equalsIgnoreCase(value);
        }

        /**
         * trim removes only characters up to U+0020, so a string made of non-breaking spaces
         * counts as not blank.
         */
        public static boolean isNotBlank(String value) {
            if (value == null) {
                return false;
            } else {
                return !"".equals(value.trim());
            }
        }

        /**
         * Both bounds are inclusive: with current version 12.5, the range "12.0" to "12.5" gives
         * true. An empty bound on either side gives false.
         */
        public static boolean isVersionInRange(String minVersion, String maxVersion) {
            return isVersionAtLeast(minVersion) && isVersionAtMost(maxVersion);
        }

        /**
         * Alias of isVersionGreater.
         */
        public static boolean isVersionHigher(String version) {
            return isVersionGreater(version);
        }

        public static boolean isVersionAtLeast(String version) {
            return compareVersionWithCheck(true, version);
        }

        /**
         * True when the current version is strictly below the given one, the same as isVersionLower. An
         * empty version gives false here and in isVersionAtLeast, so the two are not complements.
         */
        public static boolean isVersionBelow(String version) {
            return compareVersionWithCheck(false, version);
        }

        /**
         * True when the current version is at or below version: current 12.5 against "12.5" gives
         * true.
         */
        public static boolean isVersionAtMost(String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            } else {
                return compareVersion(version) <= 0;
            }
        }

        public static boolean isVersionGreater(String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            } else {
                return compareVersion(version) > 0;
            }
        }

        public static boolean isVersionLower(String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            } else {
                return compareVersion(version) < 0;
            }
        }

        /**
         * 版本号为空时返回false,否则返回 (当前版本 >= version) 是否与 at 相等
         */
        private static boolean compareVersionWithCheck(boolean at, String version) {
            if (TextUtils.isEmpty(version)) {
                return false;
            } else {
                return (at == (compareVersion(version) >= 0));
            }
        }

        /**
         * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
         */
        private static int compareVersion(String version) {
            // Compares the current ROM version against the given one: positive means the current version is
            // higher.
            String currentRomversion = RomUtils.getRomVersion();
            // Every "V" is removed, not only a leading one, so "V12.5" becomes "12.5" before
            // splitting on dots.
            currentRomversion = currentRomversion.replace("V", "");
            version = version.replace("V", "");
            String[] array1 = currentRomversion.split("\\.");
            String[] array2 = version.split("\\.");
            int index = 0;
            int global = 0;
            int minLen = Math.min(array1.length, array2.length);
            int diff = 0;
            // Segments are compared as numbers without parsing: a longer segment wins outright,
            // and equal lengths fall back to String.compareTo. For "10.2" against "9.5", the first
            // segments have lengths 2 and 1, so diff is 1 and the current version ranks higher.
            while (index < minLen
                    && ((diff = array1[index].length() - array2[index].length()) == 0)
                    && ((global = array1[index].compareTo(array2[index])) == 0)) {
                ++index;
            }
            // When every shared segment matches, the segment count decides: "1.2" against "1.2.1"
            // returns 2 - 3 = -1. Leading zeros count toward length, so "01" ranks above "9".
            global = ((diff != 0) ? diff : global);
            return ((global != 0) ? global : (array1.length - array2.length));
        }

        /**
         * Decodes as UTF-8, turning both "+" and "%20" into spaces. Malformed escapes or a null
         * url make it return "".
         */
        public static String decodeUrl(String url) {
            String result = "";
            try {
                result = URLDecoder.decode(url, "utf-8");
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return result;
        }

        /**
         * Only 11-character input is split 3-4-4, so "12345678901" becomes "123 4567 8901". Other
         * lengths come back unchanged, null or empty gives "", and the characters are not checked
         * to be digits.
         */
        public static String formatPhoneNumber(String phoneNumber) {
            if (TextUtils.isEmpty(phoneNumber)) {
                return "";
            } else if (phoneNumber.length() != 11) {
                return phoneNumber;
            } else {
                return phoneNumber.substring(0, 3)
                        + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7, 11);
            }
        }

        public static String randomUuid() {
            return UUID.randomUUID().toString();
        }

        /**
         * Creates a new Gson per call. Empty text, malformed JSON or a type mismatch gives null;
         * Exceptions are logged, and Errors are swallowed without logging.
         */
        public static <T> T fromJson2(String text, Class<T> clazz) {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            Gson mGson = new Gson();
            try {
                return mGson.fromJson(text, clazz);
            } catch (Exception e) {
                Logger.warnWithError("devlog", TAG + " -> fromJson", e);
            } catch (Error es) {
            }
            return null;
        }

        /**
         * Like fromJson2 but takes a Type, so generic targets such as a TypeToken's type for a
         * list can be decoded.
         */
        public static <T> T fromJsonWithType(String text, Type type) {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            Gson mGson = new Gson();
            try {
                return mGson.fromJson(text, type);
            } catch (Exception e) {
                Logger.warnWithError("devlog", TAG + " -> fromJson", e);
            } catch (Error es) {
            }
            return null;
        }

        /**
         * Returns null when text is not valid JSON or its root is not an object. "[1,2]" parses,
         * but getAsJsonObject throws IllegalStateException, giving null.
         */
        public static JsonObject parseJsonObject(String text) {
            try {
                return new JsonParser().parse(text).getAsJsonObject();
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }

        }

        /**
         * A null object gives "" rather than Gson's "null", and a serialization failure also gives
         * "".
         */
        public static String toJson2(Object object) {
            if (object == null) {
                return "";
            }
            String json = "";
            try {
                json = new Gson().toJson(object);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return json;
        }

        /**
         * The precomposed Hangul syllable block, U+AC00 through U+D7A3 inclusive.
         */
        private static boolean isHangulSyllable(char c) {
            return c >= 0xAC00 && c <= 0xD7A3;
        }

        private static boolean isConsonantJamo(char c) {
            for (char consonant : CONSONANTS) {
                if (c == consonant) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Each leading consonant covers 21 * 28 = 588 consecutive syllables, so the index is the
         * offset divided by 588. U+AC00 gives 0, U+AE4C (offset 588) gives 1, and the last
         * syllable gives 11171 / 588 = 18. It is only meaningful for chars that pass
         * isHangulSyllable.
         */
        private static char initialConsonant(char c) {
            return CONSONANTS[(c - 0xAC00) / (21 * 28)];
        }

        /**
         * Substring search in which a consonant jamo in inputText matches any syllable that starts
         * with that consonant, and every other pair must be identical chars. Returns true on the
         * first full match anywhere in hangeulText. Null arguments or an input longer than the
         * text give false, and an empty input gives true.
         */
        public static boolean matchesInitials(String hangeulText, String inputText) {
            if (hangeulText == null || inputText == null) {
                return false;
            }

            if (inputText.length() > hangeulText.length()) {
                return false;
            }

            int hangeulTextIndex = 0;
            int inputTextIndex = 0;
            while ((hangeulTextIndex < hangeulText.length()) && (inputTextIndex < inputText.length())) {
                if (isHangulSyllable(hangeulText.charAt(hangeulTextIndex))
                        && isConsonantJamo(inputText.charAt(inputTextIndex))) {

                    if (inputText.charAt(inputTextIndex)
                            == initialConsonant(hangeulText.charAt(hangeulTextIndex))) {
                        inputTextIndex++;
                        hangeulTextIndex++;
                    } else if (inputTextIndex > 0) {
                        // After a partial match fails, the search restarts one position after
                        // where that match began. For example, 2 chars matched from index 4 and a
                        // mismatch at 6 restarts at 6 - 2 + 1 = 5.
                        hangeulTextIndex = hangeulTextIndex - inputTextIndex + 1;
                        inputTextIndex = 0;
                    } else {
                        hangeulTextIndex++;
                    }
                } else {
                    if (inputText.charAt(inputTextIndex) == hangeulText.charAt(hangeulTextIndex)) {
                        inputTextIndex++;
                        hangeulTextIndex++;
                    } else if (inputTextIndex > 0) {
                        hangeulTextIndex = hangeulTextIndex - inputTextIndex + 1;
                        inputTextIndex = 0;
                    } else {
                        hangeulTextIndex++;
                    }
                }
            }

            return inputTextIndex == inputText.length();
        }

        /**
         * "p?a=1&b=2" with param "b" gives "2". Only the text after the first "?" is searched, and
         * values come back still URL-encoded. A blank forms, no "?" or no matching key gives "".
         */
        public static String getQueryParam(String forms, String param) {
            if (isBlank(forms)) {
                return "";
            }

            String queryParam = "";
            //参数에 key가 있으면 값을 리턴
            if (forms != null && forms.contains("?")) {
                String query = forms.substring(forms.indexOf("?") + 1);
                for (String value : query.split("&")) {
                    // The first pair whose key equals param is used.
                    if (value.startsWith(param + "=")) {
                        queryParam = value.substring(param.length() + 1);
                        break;
                    }
                }
            }
            return queryParam;
        }

        /**
         * Hashes the body text plus a fixed salt with Md5Util.md5Hex. For a multipart body only
         * the first part is read. The text is decoded with the body's declared charset, or UTF-8
         * if none is declared. If reading fails, including when the request has no body, the hash
         * covers the salt alone.
         */
        public static String getSign(Request request) {
            String signValue = "";
            try {
                RequestBody requestBody = request.body();
                if ((requestBody instanceof MultipartBody) && ((MultipartBody) requestBody).parts().size() > 0) {
                    MultipartBody multipartBody = (MultipartBody) requestBody;
                    requestBody = multipartBody.parts().get(0).body();
                }

                // The body is copied into an in-memory okio Buffer, so its full text is held in
                // memory while it is read.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                signValue = buffer.readString(contentType != null ? contentType.charset(charset) : charset);
            } catch (Exception e) {
                Logger.warnWithError("devlog", TAG + " -> getSign", e);
                signValue = "";
            }
            return Md5Util.md5Hex(signValue + "YOUR_SIGN_SALT");
        }
}
