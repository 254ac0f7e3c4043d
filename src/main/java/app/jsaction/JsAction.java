/*
 * Turns the "name" field of a JSON object into actions: the string is split on semicolons, each
 * piece whose type value is None is dropped, and the rest get their parenthesised argument list
 * parsed. applyTidAction then takes one parsed action and, when it has exactly three arguments and
 * the first is "tid", saves the other two through TidStore.
 */
package app.jsaction;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import sdkenv.SdkEnvironment;

import tidstore.TidStore;

public class JsAction {

    public String name;
    public String[] params;
    /**
     * parseActions keeps an action only when this is not None.
     */
    public com.alipay.sdk.m.r.a_2 type;

    public JsAction(String name, com.alipay.sdk.m.r.a_2 type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Returns an empty list, never null, for a null object, a missing or empty name, or no usable
     * pieces.
     */
    public static List<JsAction> parseActions(JSONObject json) {

        List<JsAction> actionList = new ArrayList<>();

        if (json == null) {
            return actionList;
        }

        String names = json.optString("name", "");

        String[] nameList = splitNames(names);
        if (nameList == null) {
            return actionList;
        }
        for (int i = 0; i < nameList.length; i++) {

            com.alipay.sdk.m.r.a_2 type = com.alipay.sdk.m.r.a_2.a(nameList[i]);

            if (type != com.alipay.sdk.m.r.a_2.None) {

                // The stored name is the whole piece, arguments included, and parseParams reads
                // its arguments from that same string.
                JsAction action = new JsAction(nameList[i], type);

                action.params = parseParams(nameList[i]);

                actionList.add(action);
            }
        }

        return actionList;
    }

    public static void applyTidAction(JsAction action) {

        String[] params = action.getParams();

        // Exactly three arguments are required; any other count, or no parentheses at all, is
        // ignored without error.
        if (params == null || params.length != 3) {
            return;
        }

        if (TextUtils.equals("tid", params[0])) {

            TidStore tidInfo = TidStore.getInstance(SdkEnvironment.getInstance().getContext());

            if (!TextUtils.isEmpty(params[1]) && !TextUtils.isEmpty(params[2])) {

                tidInfo.save(params[1], params[2]);
            }
        }
    }

    /**
     * Returns null rather than an empty array for a null or empty string, so callers must check
     * for null.
     */
    public static String[] splitNames(String nameConfig) {
        String[] names = null;
        if (!TextUtils.isEmpty(nameConfig)) {
            // 分号分隔
            names = nameConfig.split(";");
        }
        return names;
    }

    public static String[] parseParams(String nameAction) {

        String[] params = null;

        List<String> paramList = new ArrayList<>();

        int openParen = nameAction.indexOf('(');
        int closeParen = nameAction.lastIndexOf(')');

        // With no parentheses, or a ')' before the '(', params stay null rather than an empty
        // array.
        if (openParen != -1 && closeParen != -1 && closeParen > openParen) {

            String pstr = nameAction.substring(openParen + 1, closeParen);

            // Splits on quote, comma, quote with optional spaces; limit -1 keeps trailing empty
            // pieces. Example: for a('tid', 'k','v') the inner text 'tid', 'k','v' splits into
            // 'tid, k and v', which the cleanup turns into tid, k, v.
            String[] pArray = pstr.split("' *, *'", -1);

            for (String s : pArray) {
                // Removes every single quote and then every double quote, not only the outer ones,
                // so quotes inside an argument are lost as well.
                s = s.trim().replaceAll("'", "");
                s = s.replaceAll("\"", "");
                paramList.add(s);
            }

            params = paramList.toArray(new String[]{});
        }

        return params;
    }

    public com.alipay.sdk.m.r.a_2 getType() {
        return this.type;
    }

    public String[] getParams() {
        return this.params;
    }
}
