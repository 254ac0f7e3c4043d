/*
 * Looks up callers and sets per-contact ringtones through the Android contacts, SIM (icc) and
 * call-log providers, plus a local location database. Name lookup runs as a chain. findNameByPhone
 * tries the phones filter URI, then getDisplayNameByPhone matches the six spellings built by
 * buildPhoneVariants, and then getNameFromSimCard scans each SIM's icc/adn table through
 * findNameInIccUri. setRingtoneForContact resolves a contact id with getContactIdByPhone before
 * writing through setContactRingtone. Most methods catch their own errors and return an empty
 * string, zero or a default instead of throwing; getContactNames does not.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;

import app.device.PermissionUtils;
import app.device.RomUtils;
import app.video.dao.LocationDbHelper;
import app.video.dao.LocationInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactHelper {

    /**
     * Short tag used as the log tag in findNameInIccUri and as the prefix of every warning message
     * logged from this class.
     */
    public static final String CONTACT_TAG = "r";

    /**
     * Writes CUSTOM_RINGTONE twice. The first write goes to the contact found by contactId and
     * stores url as given. The second goes to the contact matched by phoneNumber and stores url as
     * a file URI, or as given when it is already a content address. A failure in either step is
     * logged and does not stop the other.
     */
    public static void setContactRingtone(long contactId, String phoneNumber, String url) {
        ContentResolver resolver = GlobalApp.getContext().getContentResolver();
        try {
            // The update below is addressed by contactId alone and does not read this cursor, so
            // it runs even when the contact has no phone rows.
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
            try {
                if (phoneCursor != null) {
                    phoneCursor.moveToFirst();
                }
                Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId));
                ContentValues values = new ContentValues();
                // When called from setRingtoneForContact, url is null, so a null CUSTOM_RINGTONE
                // value is written here.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, url);
                resolver.update(contactUri, values, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (phoneCursor != null) {
                    phoneCursor.close();
                }
            }
        } catch (Exception e) {
            Logger.warnWithError("rowan", CONTACT_TAG + " -> addRingtone", e);
        }
        // When RomUtils.isHarmonyOs910() is true, only the id-based write above is made and the
        // lookup-key write is skipped.
        if (RomUtils.isHarmonyOs910()) {
            return;
        }
        try {
            // Only the first PhoneLookup row's _id and lookup key are used. A null cursor or no
            // match makes the reads below throw, which the inner catch prints.
            Cursor dataCursor = resolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, phoneNumber), new String[]{"_id", "lookup"}, null, null, null);
            try {
                if (dataCursor != null) {
                    dataCursor.moveToFirst();
                }
                long lookupContactId = dataCursor.getLong(0);
                String lookupKey = dataCursor.getString(1);
                Uri uri = ContactsContract.Contacts.getLookupUri(lookupContactId, lookupKey);
                if (uri != null) {
                    String lookup = url.startsWith(ContentResolver.SCHEME_CONTENT) ? url : Uri.fromFile(new File(url)).toString();
                    ContentValues values2 = new ContentValues(1);
                    values2.put(ContactsContract.Contacts.CUSTOM_RINGTONE, lookup);
                    resolver.update(uri, values2, null, null);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (dataCursor != null) {
                    dataCursor.close();
                }
            }
        } catch (Exception e3) {
            Logger.warnWithError("rowan", CONTACT_TAG + " -> addRingtone", e3);
        }
    }

    /**
     * Returns the first CONTACT_ID above zero among phone rows whose NUMBER equals any of the six
     * spellings from buildPhoneVariants. It returns 0 when nothing matches, when the query fails,
     * or when phone is too short for buildPhoneVariants, whose exception is caught here.
     */
    public static long getContactIdByPhone(Context context, String phone) {
        long contactId = 0;
        Cursor cursor = null;
        try {
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, ContactsContract.CommonDataKinds.Phone.NUMBER + " in(?,?,?,?,?,?)", buildPhoneVariants(phone), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    if (contactId > 0) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.warnWithError("rowan", CONTACT_TAG + " -> getDisplayNameByPhone", e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return contactId;
    }

    /**
     * Scans rows whose data1 matches one of the six spellings and stops at the first non-empty
     * display_name. An empty result, including one left by a failed query, falls back to
     * getNameFromSimCard, so the returned name may come from a SIM card.
     */
    public static String getDisplayNameByPhone(Context context, String phone) {
        String displayName = "";
        Cursor cursor = null;
        try {
            String[] projection = {"display_name", "data1"};
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, "data1 in(?,?,?,?,?,?)", buildPhoneVariants(phone), null);
            if (cursor != null) {
                // The loop ends when rows run out or once a non-empty name has been read; a null
                // or empty name keeps it going.
                do {
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                } while (TextUtils.isEmpty(displayName));
            }
        } catch (Throwable e) {
            Logger.warnWithError("rowan", CONTACT_TAG + " -> getDisplayNameByPhone", e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }
        if (TextUtils.isEmpty(displayName)) {
            return getNameFromSimCard(context, phone);
        }
        return displayName;
    }

    /**
     * Expects at least 11 characters after trimming; shorter input makes substring throw, which
     * both callers catch. Characters past the eleventh are dropped from the grouped forms but kept
     * in the plain and +86 forms. Example: "12345678901" gives 12345678901, 123 4567 8901,
     * 123-4567-8901, +8612345678901, +86 123 4567 8901 and +86-123-4567-8901, in the order of the
     * six placeholders in the callers' selections.
     */
    private static String[] buildPhoneVariants(String phone) {
        String trim = phone.trim();
        StringBuffer spaced = new StringBuffer(trim.subSequence(0, 3));
        spaced.append(" ");
        spaced.append(trim.substring(3, 7));
        spaced.append(" ");
        spaced.append(trim.substring(7, 11));
        StringBuffer dashed = new StringBuffer(trim.subSequence(0, 3));
        dashed.append("-");
        dashed.append(trim.substring(3, 7));
        dashed.append("-");
        dashed.append(trim.substring(7, 11));
        String withCountryCode = "+86" + trim;
        StringBuilder sb = new StringBuilder();
        sb.append("+86 ");
        sb.append(spaced.toString());
        return new String[]{trim, spaced.toString(), dashed.toString(), withCountryCode, sb.toString(), "+86-" + dashed.toString()};
    }

    /**
     * Returns "" for a null context, and also for an empty phone without any fallback. Otherwise
     * it takes the first phones-filter row whose data1 equals phone, and when none does it falls
     * back to getDisplayNameByPhone and, through it, the SIM cards. Although SecurityException is
     * declared, the catch below absorbs every Throwable from the query.
     */
    public static String findNameByPhone(Context context, String phone) throws SecurityException {
        String displayName = "";
        if (context != null) {
            try {
                if (TextUtils.isEmpty(phone)) {
                    return displayName;
                }
                Uri uri = Uri.parse("content://com.android.contacts/data/phones/filter/" + phone);
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"data1", "display_name"}, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String number = cursor.getString(0);
                        // Only a stored number equal to phone character for character is accepted;
                        // a differently formatted stored number is left to getDisplayNameByPhone's
                        // six-variant match.
                        if (StringUtils.isNotBlank(number) && number.equals(phone)) {
                            displayName = cursor.getString(1);
                            break;
                        }
                    }
                    cursor.close();
                }
            } catch (Throwable e) {
                Logger.warnWithError("rowan", CONTACT_TAG + " -> findNameByPhone", e);
            }
            if (TextUtils.isEmpty(displayName)) {
                displayName = getDisplayNameByPhone(context, phone);
            }
        }
        return displayName;
    }

    @SuppressLint("MissingPermission")
    public static String getNameFromSimCard(Context context, String phone) {
        String name;
        try {
            name = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager manager = SubscriptionManager.from(context);
                if (PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    if (manager != null) {
                        List<SubscriptionInfo> subscriptionInfoList = manager.getActiveSubscriptionInfoList();
                        // Ids are collected as strings so they can be appended to the per-SIM URI;
                        // null entries in the list are skipped.
                        ArrayList subscriptionIds = new ArrayList();
                        if (subscriptionInfoList != null) {
                            for (int i = 0; i < subscriptionInfoList.size(); i++) {
                                SubscriptionInfo subscriptionInfo = subscriptionInfoList.get(i);
                                if (subscriptionInfo != null) {
                                    subscriptionIds.add(String.valueOf(subscriptionInfo.getSubscriptionId()));
                                }
                            }
                            for (int index = 0; index < subscriptionIds.size(); index++) {
                                name = findNameInIccUri(context, "content://icc/adn/subId/" + ((String) subscriptionIds.get(index)), phone);
                                if (!TextUtils.isEmpty(name)) {
                                    break;
                                }
                            }
                        } else {
                            return "";
                        }
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            } else {
                name = findNameInIccUri(context, "content://icc/adn", phone);
            }
            return name;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the name of the first SIM entry whose normalised number equals phone. It returns ""
     * when no entry matches or the query fails, and entries with an empty number or name are
     * skipped.
     */
    public static String findNameInIccUri(Context context, String uriString, String phone) {
        String name = "";
        Logger.info(CONTACT_TAG, "uriString : " + uriString);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(uriString), new String[]{"name", "number"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Example: a stored "+86 123-4567-8901" normalises to 12345678901, so it
                    // matches only a phone passed without prefix or separators.
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    String simName = cursor.getString(cursor.getColumnIndex("name"));
                    // compare without "+86", dashes and spaces
                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(simName) && number.trim().replace("+86", "").replace("-", "").replace(" ", "").equals(phone)) {
                        name = simName;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * Returns false only when the newest call-log row for this exact number is an outgoing call
     * with duration "0". Every other case returns true: no rows, other call types, a non-numeric
     * type, the check being skipped when RomUtils.isApi28Plus() is false, or any exception.
     */
    public static boolean hasConnectedOutgoingCall(String phone) {
        boolean checkConnected = true;
        try {
            if (RomUtils.isApi28Plus()) {
                Cursor callCursor = GlobalApp.getContext().getContentResolver().query(
                        CallLog.Calls.CONTENT_URI, null,
                        CallLog.Calls.NUMBER + "=?",
                        new String[]{phone}, "date desc");
                int callNumberIndex = callCursor.getColumnIndex(CallLog.Calls.NUMBER);
                int callTypeIndex = callCursor.getColumnIndex(CallLog.Calls.TYPE);
                int callDurationIndex = callCursor.getColumnIndex(CallLog.Calls.DURATION);
                // only the most recent call with this number is checked
                if (callCursor.moveToNext()) {
                    String number = callCursor.getString(callNumberIndex);
                    String type = callCursor.getString(callTypeIndex);
                    String duration = callCursor.getString(callDurationIndex);
                    int callType = Integer.parseInt(type);
                    // type 2: outgoing call
                    if (StringUtils.isNotBlank(number) && number.equals(phone) && callType == 2) {
                        // duration is compared as a string, so only the literal "0" counts as not
                        // connected.
                        checkConnected = !"0".equals(duration);
                    }
                }
                callCursor.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return checkConnected;
    }

    /**
     * A contactId of zero or less is replaced by a lookup on phoneNumber, and when that also
     * yields no id nothing is written. The ringtone write always passes a null url.
     */
    public static void setRingtoneForContact(long contactId, String phoneNumber) {
        if (contactId <= 0) {
            contactId = getContactIdByPhone(GlobalApp.getContext(), phoneNumber);
        }
        if (contactId > 0) {
            setContactRingtone(contactId, phoneNumber, null);
        }
    }

    /**
     * Builds a place-and-carrier label from the local location database. It returns "" for an
     * empty phone, no database match, a province id outside the list, or any failure.
     */
    public static String findLocationByPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        String location = "";
        try {
            LocationInfo locationInfo;
            // three-digit area codes are looked up by their first 3 digits
            if (phone.startsWith("010") || phone.startsWith("020") || phone.startsWith("021") || phone.startsWith("022") || phone.startsWith("023") || phone.startsWith("024") || phone.startsWith("025") || phone.startsWith("027") || phone.startsWith("028") || phone.startsWith("029") || phone.startsWith("852") || phone.startsWith("853")) {
                locationInfo = LocationDbHelper.getInstance(context).queryLocationByMobile(phone.substring(0, 3));
            } else if (phone.startsWith("0")) {
                // Other landline numbers use a four-digit prefix, e.g. "0755..." gives "0755", and
                // mobile numbers use their first seven digits, e.g. "12345678901" gives "1234567".
                // A phone shorter than its prefix makes substring throw and ends in the catch
                // below.
                locationInfo = LocationDbHelper.getInstance(context).queryLocationByMobile(phone.substring(0, 4));
            } else {
                locationInfo = LocationDbHelper.getInstance(context).queryLocationByMobile(phone.substring(0, 7));
            }
            if (locationInfo == null) {
                return "";
            }
            // Province ids are 1-based positions in this list: 1 is 上海, 4 is 北京, 12 is 广东 and 33
            // is 澳门.
            String[] provinces = "上海,云南,内蒙古,北京,吉林,四川,天津,宁夏,安徽,山东,山西,广东,广西,新疆,江苏,江西,河北,河南,浙江,海南,湖北,湖南,甘肃,福建,西藏,贵州,辽宁,重庆,陕西,青海,黑龙江,香港,澳门".split(",");
            Map provinceMap = new HashMap();
            for (int i = 0; i < provinces.length; i++) {
                provinceMap.put(i + 1, provinces[i]);
            }
            Map carrierMap = new HashMap();
            // Carrier labels start with a space so they read as a separate word after the place
            // name.
            carrierMap.put(0, " 固话");
            carrierMap.put(1, " 移动");
            carrierMap.put(2, " 联通");
            carrierMap.put(3, " 电信");
            if (provinceMap.containsKey(locationInfo.getProvinceId())) {
                String province = (String) provinceMap.get(locationInfo.getProvinceId());
                // When city equals province, the name is not repeated: province 4, city 北京 and
                // carrier 1 give "北京 移动". Otherwise province 12, city 深圳 and carrier 3 give "广东深圳
                // 电信".
                if (TextUtils.equals(province, locationInfo.getCity())) {
                    location = province + ((String) carrierMap.get(Integer.valueOf(locationInfo.getCarrierType())));
                } else {
                    location = province + locationInfo.getCity() + ((String) carrierMap.get(Integer.valueOf(locationInfo.getCarrierType())));
                }
            }
            Logger.info("rowan", CONTACT_TAG + " -> location: " + location);
            return location;
        } catch (Throwable e) {
            Logger.warnWithError("rowan", CONTACT_TAG + " -> findLocationByPhone", e);
            return location;
        }
    }


    /**
     * Returns one display name per phone row, so a contact with several numbers appears several
     * times and names may be null. There is no catch here, so a query failure, such as a missing
     * contacts permission, reaches the caller.
     */
    public static List<String> getContactNames(Context context) {
        List<String> nameLists = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null,
                null,
                null
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                nameLists.add(name);
            }
            cursor.close();
        }
        return nameLists;
    }


}
