// Stands in for MVPArms' IView (com.jess.arms.mvp.IView): the view side of a presenter. The
// defaults live in c_2, where the app's views also call them.
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

public interface IView {

    default void showLoading() {
        c_2.e(this);
    }

    default void hideLoading() {
        c_2.a(this);
    }

    /** Shows the message as a short toast. */
    default void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
    }

    default void launchActivity(@NonNull Intent intent) {
        c_2.c(this, intent);
    }

    default void killMyself() {
        c_2.b(this);
    }

    default void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }
}
