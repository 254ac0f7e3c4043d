/*
 * Presenter with no members of its own; all picker logic lives in SelectContactsActivity.
 */
package com.android.xiu.widget.app.selectcontacts;

import com.jess.arms.mvp.BasePresenter;

public class SelectContactsPresenter extends BasePresenter<Object, Object> {
}
