/*
 * Contact picker: loads contacts through a LoaderManager loader with id 0, filters them by the
 * search box text, and keeps a running list of picked contacts that is returned in the
 * Serializable "contacts" extra. The incoming "data_select_list" extra seeds that list and marks
 * matching rows after each load with offset 0. Typing restarts the loader with a search key, and
 * list clicks toggle membership in selectedContacts. The sure button, or back when "data_from" is
 * 1, ends the screen with RESULT_OK.
 */
package com.android.xiu.widget.app.selectcontacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.utils.PhoneAsyncTaskLoader;
import com.android.xiu.widget.widget.IndexableListView;
import com.beizi.ad.R;
import com.jess.arms.mvp.IView;
import com.jess.arms.mvp.c_2;

import debug.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ContactListAdapter;

import com.jess.arms.di.component.AppComponent;

import app.util.KeyboardUtils;

import app.util2.Logger;

public class SelectContactsActivity extends BaseBzShowActivity<SelectContactsPresenter> implements IView, TextWatcher, LoaderManager.LoaderCallbacks<List<ContactInfo>>, AdapterView.OnItemClickListener {

    @BindView(R.id.contacts_list_view)
    IndexableListView mContactsListView;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.iv_cancel_search)
    ImageView mIvCancelSearch;

    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    private PhoneAsyncTaskLoader contactsLoader;

    /**
     * Picked contacts; two entries count as the same contact when both phone id and mobile number
     * are equal. Replaced by the intent's list when one is passed in.
     */
    public List<ContactInfo> selectedContacts = new ArrayList<>();

    private ContactListAdapter contactsAdapter;

    /**
     * Read from "data_from"; only the value 1 makes back return the selection instead of
     * cancelling.
     */
    private int fromType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_contacts;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBtnSure = (TextView) findViewById(R.id.btn_sure);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mIvCancelSearch = (ImageView) findViewById(R.id.iv_cancel_search);
        // Unchecked cast of a Serializable extra. A null or empty list keeps the fresh empty list
        // and leaves the sure button untouched; for example, three preselected contacts show the
        // sure_with_count label formatted with 3.
        List<ContactInfo> tmp = (List<ContactInfo>) getIntent().getSerializableExtra("data_select_list");
        if (tmp != null && !tmp.isEmpty()) {
            selectedContacts = tmp;
            mBtnSure.setVisibility(View.VISIBLE);
            mBtnSure.setText(String.format(getString(R.string.sure_with_count), selectedContacts.size()));
        }
        String title = getIntent().getStringExtra("data_title");
        fromType = getIntent().getIntExtra("data_from", 0);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        mEtSearch.addTextChangedListener(this);
        contactsAdapter = new ContactListAdapter(this);
        mContactsListView.setAdapter(contactsAdapter);
        mContactsListView.setOnItemClickListener(this);
        mContactsListView.setFastScrollEnabled(true);
        // A null bundle means no search key, so the first load lists every contact.
        startLoader(null, true);
    }

    /**
     * isInit picks initLoader, which reuses an existing loader with id 0, or restartLoader, which
     * discards it. Search changes need the restart so the new bundle reaches onCreateLoader.
     */
    private void startLoader(Bundle bundle, boolean isInit) {
        if (isInit) {
            LoaderManager.getInstance(this).initLoader(0, bundle, this);
        } else {
            LoaderManager.getInstance(this).restartLoader(0, bundle, this);
        }
    }

    /**
     * Errors from cancelling are printed and swallowed, so leaving the screen goes ahead
     * regardless.
     */
    private void cancelLoader() {
        try {
            if (contactsLoader != null) {
                contactsLoader.cancelLoad();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshSearch();
    }

    /**
     * Empty or whitespace-only text hides the clear icon and the keyboard and reloads the full
     * list without a key. Otherwise the trimmed text is passed as "search_key", so "  ann "
     * searches for "ann".
     */
    private void refreshSearch() {
        if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            mIvCancelSearch.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboardForView(mEtSearch);
            startLoader(null, false);
        } else {
            mIvCancelSearch.setVisibility(View.VISIBLE);
            String searchKey = mEtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(searchKey)) {
                Bundle data = new Bundle();
                data.putString("search_key", searchKey);
                startLoader(data, false);
            }
        }
    }

    @NonNull
    @Override
    public Loader<List<ContactInfo>> onCreateLoader(int id, @Nullable Bundle bundle) {
        // A missing bundle gives a null key, which goes to the loader as is. The loader is stored
        // in contactsLoader so cancelLoader can reach it later.
        String search_key = (bundle != null) ? bundle.getString("search_key") : null;
        contactsLoader = new PhoneAsyncTaskLoader(SelectContactsActivity.this, search_key, 0L);
        return contactsLoader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<ContactInfo>> loader, List<ContactInfo> list) {
        try {
            PhoneAsyncTaskLoader contactLoader = (PhoneAsyncTaskLoader) loader;
            // A null or empty result clears the adapter; the count line below still runs and shows
            // 0 while a search is active.
            if (list == null || list.size() == 0) {
                //显示空页面
                contactsAdapter.setItems(null);
            } else {
                // Only a result from a loader whose offset is 0 replaces the adapter items; other
                // offsets leave the list as it was.
                if (contactLoader.getOffset() == 0) {
                    // Marks rows that were already picked: for each selected contact, the first
                    // row with the same number and phone id is flagged. A contact picked before a
                    // search therefore stays ticked in the filtered result.
                    if (selectedContacts != null && !selectedContacts.isEmpty()) {
                        for (ContactInfo selected : selectedContacts) {
                            for (ContactInfo contact : list) {
                                if (TextUtils.equals(selected.getMobilePhone(), contact.getMobilePhone()) && selected.getPhoneId() == contact.getPhoneId()) {
                                    contact.setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    contactsAdapter.setItems(list);
                }
            }
            // During a search, section headers are hidden and mTvNumber shows the hit count; with
            // empty text the count is hidden.
            if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                contactsAdapter.setHideSections(true);
                mTvNumber.setVisibility(View.VISIBLE);
                mTvNumber.setText(String.format(getString(R.string.contact_count), list == null ? 0 : list.size()));
            } else {
                mTvNumber.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<ContactInfo>> loader) {
        // Clears the adapter so it keeps no rows from the discarded loader's data.
        contactsAdapter.setItems(null);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboardForView(mEtSearch);
        // With data_from 1, back returns the current picks with RESULT_OK, just like the sure
        // button. Any other value returns RESULT_CANCELED with no data.
        if (fromType == 1) {
            cancelLoader();
            Intent intent = new Intent();
            intent.putExtra("contacts", (Serializable) selectedContacts);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (contactsAdapter != null) {
            KeyboardUtils.hideKeyboardForView(mEtSearch);
            // Toggles the clicked contact: a match on phone id and number is removed, otherwise
            // the row's own object is added. The removal inside the for-each is followed at once
            // by break, which keeps the loop from failing with a ConcurrentModificationException.
            ContactInfo clickInfo = contactsAdapter.getItem(position);
            if (clickInfo != null) {
                if (selectedContacts == null) {
                    selectedContacts = new ArrayList<>();
                }
                boolean addedBefore = false;
                for (ContactInfo contactInfo : selectedContacts) {
                    if (contactInfo != null) {
                        if (contactInfo.getPhoneId() == clickInfo.getPhoneId() && TextUtils.equals(contactInfo.getMobilePhone(), clickInfo.getMobilePhone())) {
                            selectedContacts.remove(contactInfo);
                            addedBefore = true;
                            break;
                        }
                    }
                }
                if (!addedBefore) {
                    selectedContacts.add(clickInfo);
                }
                // Receives the new state: true after adding, false after removing.
                contactsAdapter.setItemSelected(!addedBefore, position);
                // An emptied selection hides cancel and resets the label to plain sure but leaves
                // the button visible. A non-empty one shows both buttons and the count, so two
                // picks give the sure_with_count label formatted with 2.
                if (selectedContacts == null || selectedContacts.isEmpty()) {
                    mTvCancel.setVisibility(View.GONE);
                    mBtnSure.setText(getString(R.string.sure));
                } else {
                    mTvCancel.setVisibility(View.VISIBLE);
                    mBtnSure.setVisibility(View.VISIBLE);
                    mBtnSure.setText(String.format(getString(R.string.sure_with_count), selectedContacts.size()));
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_sure, R.id.iv_cancel_search, R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Stops any pending load before returning the selection; the loop only logs each
                // picked contact.
                cancelLoader();
                for (ContactInfo contact : selectedContacts) {
                    Logger.info("mila", TAG + " -> mSelectContacts : " + contact.toString());
                    DebugLog.log(TAG + " -> mSelectContacts : " + contact.toString());
                }
                Intent intent = new Intent();
                intent.putExtra("contacts", (Serializable) selectedContacts);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_cancel_search:
                // Clearing the text fires afterTextChanged, which also runs refreshSearch; the
                // next two lines hide the icon and restart the loader again.
                mEtSearch.setText("");
                mIvCancelSearch.setVisibility(View.GONE);
                startLoader(null, false);
                break;
            case R.id.tv_cancel:
                // Empties the selection and hides both buttons. refreshSearch then reloads the
                // current query, and that load marks no rows because nothing is selected.
                if (selectedContacts != null) {
                    selectedContacts.clear();
                }
                mTvCancel.setVisibility(View.GONE);
                mBtnSure.setVisibility(View.GONE);
                refreshSearch();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
