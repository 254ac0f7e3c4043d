package app.session;

import android.Manifest;

/**
 * Shared names: the runtime permission groups the set flows ask for, the result extras that the
 * play and edit pages hand back, and the ad networks' default app ids.
 */
public final class PermissionNames {

    public static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] basePermissions = PHONE_STATE;
    public static final String[] DEFAULT_PERMISSIONS = PHONE_STATE;

    public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
    public static final String[] PHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG};
    public static final String[] BASIC_PERMISSIONS = PHONE_PERMISSIONS;
    public static final String[] HUAWEI_GUIDE_PERMISSIONS = PHONE_PERMISSIONS;
    public static final String[] ANSWER_CALL = {Manifest.permission.ANSWER_PHONE_CALLS};

    public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    public static final String[] CONTACTS_RW = CONTACTS;
    public static final String[] CONTACT_PERMISSIONS = CONTACTS;
    /**
     * The group added to the phone group when a call video is set; ringtone, alarm and lock-screen
     * settings leave it out.
     */
    public static final String[] EXTRA_PERMISSIONS = CONTACTS;
    public static final String[] ADDITIONAL_PERMISSIONS = EXTRA_PERMISSIONS;
    public static final String[] CALL_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS};

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] STORAGE_VIVO = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CONTACTS_AND_STORAGE = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};

    /**
     * Result extra: true when the user went back to editing. Set by the video pages, read by the
     * photo picker that opened them.
     */
    public static final String DATA_BACK = "data_back";
    public static final String KEY_BACK_EDIT = DATA_BACK;
    public static final String KEY_SET_RESULT = DATA_BACK;

    /**
     * Result extra: the video ids whose collection changed on the play page, read by the
     * collection list.
     */
    public static final String DATA_FAVORITE_LIST = "data_favorite_list";
    public static final String EXTRA_REMOVED_IDS = DATA_FAVORITE_LIST;

    /**
     * No built-in ad app id ships with the app: a blank default leaves the id to the server's
     * config (stored under data_tt_ad_key, data_ks_ad_key and data_gdt_ad_key).
     */
    public static final String TT_APP_ID = "";
    public static final String KS_APP_ID = "";
    public static final String GDT_APP_ID = "";
    public static final String DEFAULT_TT_KEY = TT_APP_ID;
    public static final String DEFAULT_KS_KEY = KS_APP_ID;
    public static final String DEFAULT_GDT_KEY = GDT_APP_ID;

    private PermissionNames() {
    }
}
