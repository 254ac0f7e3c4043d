/*
 * Loads one page of contacts that have phone numbers as ContactInfo entries, off the main thread.
 * Each entry holds the contact id, display name, contact URI, lowercased pinyin sort key and a
 * cleaned number. The constructor records a pending content change, so the first onStartLoading
 * forces loadInBackground, and onStopLoading cancels a running load. loadInBackground searches
 * numbers when the filter parses as a long and searches names otherwise. Both paths share
 * addedKeys to drop repeated name-plus-phone pairs. Query failures are caught, a permission toast
 * is shown and the entries gathered so far are returned.
 */
package com.android.xiu.widget.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import com.android.xiu.widget.model.entity.ContactInfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.TextHelper;
import app.util2.ToastHelper;

public class PhoneAsyncTaskLoader extends AsyncTaskLoader<List<ContactInfo>> {

    /**
     * Null or empty lists every named contact that has a phone. A value that parses as a long
     * searches numbers, and anything else matches names that contain it.
     */
    private String filter;
    /**
     * Rows skipped before the page in each query's LIMIT clause: offset 20000 with pageSize 10000
     * yields rows 20001 to 30000 in sort order. There is no setter, so another page needs a new
     * loader.
     */
    private long offset;
    private int pageSize = 10000;

    private final String displayNameColumn;
    private final String[] contactProjection;
    /**
     * NORMALIZED_NUMBER is the DATA4 column both paths read, and NUMBER is the DATA1 column the
     * name path falls back to, so both must stay in this projection.
     */
    private final String[] phoneProjection;
    /**
     * Keys are the name joined to the phone. The list lives as long as the loader, so a repeated
     * load on the same instance skips pairs it already returned.
     */
    private List<String> addedKeys=new ArrayList<>();

    public PhoneAsyncTaskLoader(final Activity context, String filter, long offset) {
        super(context);
        this.filter = filter;
        this.offset = offset;
        displayNameColumn = ContactsContract.Contacts.DISPLAY_NAME;
        contactProjection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                "sort_key",
        };
        phoneProjection = new String[]{
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.RAW_CONTACT_ID,
        };


        // On a loader that has not started, this only records a pending change; onStartLoading
        // consumes it via takeContentChanged and forces the first load.
        onContentChanged();
    }

    public long getOffset() {
        return offset;
    }

    @Override
    public List<ContactInfo> loadInBackground() {
        android.net.Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
        // With an empty filter, the selection keeps contacts whose name is neither null nor empty
        // and whose HAS_PHONE_NUMBER is 1. Otherwise it keeps HAS_PHONE_NUMBER=1 and name LIKE ?,
        // with %filter% bound as the argument, so "an" matches any name containing "an".
        String selection = TextUtils.isEmpty(filter) ?
                "(("
                        + ContactsContract.Contacts.DISPLAY_NAME + " NOTNULL) AND ("
                        + ContactsContract.Contacts.DISPLAY_NAME + " != '' ) AND ("
                        + ContactsContract.Contacts.HAS_PHONE_NUMBER
                        + "=1))" :
                "((" + ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1) AND ("
                        + displayNameColumn + " LIKE ?))";
        List<ContactInfo> needToUploadList = new ArrayList<>();
        Cursor contactCursor = null;//联系人表
        Cursor phoneCursor = null;//电话表
        // The number search runs only when the whole filter parses as a long, so "138" and "-5" go
        // here. "" and "12a" throw NumberFormatException and fall through to the name search.
        if (filter != null) {
            try {
                Long.parseLong(filter);
                try {
                    ContentResolver cr = getContext().getContentResolver();
                    // Matches phone rows whose normalized number contains the filter, ordered by
                    // data row id and paged by offset and pageSize.
                    phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, ContactsContract.CommonDataKinds.Phone.DATA4 + " like ?", new String[]{"%" + filter + "%"}, phoneProjection[0] + " ASC LIMIT " + offset + "," + pageSize);
                    if (phoneCursor != null) {
                        while (phoneCursor.moveToNext()) {
                            long contactId = phoneCursor.getLong(phoneCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                            String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA4));
                            if (!TextUtils.isEmpty(phone)) {
                                //过滤手机空格和减号
                                phone = phone.replaceAll("[ -]", "");
                                // Example: "+86 138-0000-0000" becomes "+8613800000000" after the
                                // previous line and "13800000000" here.
                                phone = phone.replace("+86", "");
                                phone = phone.replace(" ", "");
                                ContentResolver resolver = getContext().getContentResolver();
                                // Closes the cursor left from the previous phone row before
                                // querying again, so at most one contact cursor is open; the
                                // finally block closes the last one.
                                if (contactCursor != null) {
                                    contactCursor.close();
                                }
                                contactCursor = resolver.query(contactsUri, contactProjection, ContactsContract.Contacts._ID + " = ?", new String[]{contactId + ""}, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
                                if (contactCursor != null) {
                                    while (contactCursor.moveToNext()) {
                                        long id1 = contactCursor.getLong(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                                        String name = contactCursor.getString(contactCursor.getColumnIndex(displayNameColumn));
                                        String key = contactCursor.getString(contactCursor.getColumnIndex("sort_key"));
                                        if (!TextUtils.isEmpty(key)) {
                                            key = TextHelper.toPinyin(key).toLowerCase();
                                        }
                                        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id1);
                                        ContactInfo info = new ContactInfo(contactId, name, new String[]{uri.toString()}, key, phone);
                                        if (!addedKeys.contains(name+phone)) {
                                            needToUploadList.add(info);
                                            addedKeys.add(name+phone);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches any failure, such as a SecurityException when contacts permission is
                    // missing. The finally block still closes both cursors, and the entries
                    // gathered so far are returned.
                    ToastHelper.getInstance().showToastText("请开启读取联系人权限");
                    e.printStackTrace();
                } finally {
                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }
                    if (contactCursor != null) {
                        contactCursor.close();
                    }
                }
                // The number path returns here even when its list is empty, so a numeric filter
                // never falls back to matching names.
                return needToUploadList;
            } catch (NumberFormatException e) {
                // not a number: search by name below
            }
        }
        try {
            // Name path: one page of contacts ordered by display name with localized collation.
            // The selection argument is null when the filter is empty, because that selection has
            // no placeholder.
            contactCursor = getContext().getContentResolver().query(contactsUri, contactProjection, selection, TextUtils.isEmpty(filter) ?
                    null : new String[]{'%' + filter + '%'}, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC LIMIT " + offset + "," + pageSize);
            if (contactCursor != null) {
                // All phone rows of all contacts, sorted by contact id so each contact's numbers
                // sit together; this is queried once and rescanned for every contact.
                phoneCursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, null, null, ContactsContract.Data.CONTACT_ID + " asc");
                while (contactCursor.moveToNext()) {
                    boolean needContinue = false;
                    long id = contactCursor.getLong(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = contactCursor.getString(contactCursor.getColumnIndex(displayNameColumn));
                    String key = contactCursor.getString(contactCursor.getColumnIndex("sort_key"));
                    if (!TextUtils.isEmpty(key)) {
                        key = TextHelper.toPinyin(key).toLowerCase();
                    }
                    // Stays empty when no usable phone row matches, and then nothing is added for
                    // this contact.
                    String phone = "";
                    if (phoneCursor != null) {
                        // counts rows read since the last match; stops after 9 of them
                        int count1 = 0;
                        while (phoneCursor.moveToNext()) {
                            long phoneUserId = phoneCursor.getLong(phoneCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                            if (id == phoneUserId) {
                                phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA4));
                                if (TextUtils.isEmpty(phone)) {
                                    // Falls back to the raw number when the normalized one is
                                    // empty. If both are empty, the row is skipped without
                                    // advancing count1.
                                    phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                                    if (TextUtils.isEmpty(phone)) {
                                        needContinue = true;
                                        count1 = 0;
                                        continue;
                                    }
                                }
                                //过滤手机空格和减号
                                phone = phone.replaceAll("[ -]", "");
                                phone = phone.replace("+86", "");
                                ContactInfo info;

                                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
                                info = new ContactInfo(id, name, new String[]{uri.toString()}, key, phone);

                                if (!addedKeys.contains(name+phone)) {
                                    needToUploadList.add(info);
                                    addedKeys.add(name+phone);
                                }
                                needContinue = true;
                                count1 = 0;
                            }
                            // Trace: a matching row resets count1 to 0 and this line makes it 1,
                            // then eight further non-matching rows bring it to 9 and end the scan.
                            // Before the first match count1 stays 0, so the scan runs until a
                            // match or the last row.
                            if (needContinue) {
                                count1++;
                            }
                            if (count1 >= 9) {
                                break;
                            }
                        }
                        // Rewinds so the next contact, which comes in name order rather than id
                        // order, is searched from the first phone row.
                        phoneCursor.moveToPosition(-1);
                    }
                }
            }
        } catch (Exception e) {
            ToastHelper.getInstance().showToastText("请开启读取联系人权限");
            e.printStackTrace();
        } finally {
            if (contactCursor != null) {
                contactCursor.close();
            }
            if (phoneCursor != null) {
                phoneCursor.close();
            }
        }
        return needToUploadList;
    }

    @Override
    protected void onStartLoading() {
        // takeContentChanged returns true once per recorded change and clears it, so a restart
        // without a new change starts no load.
        if (takeContentChanged()) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }


}
