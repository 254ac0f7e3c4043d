/*
 * Assigns the presenter's errorHandler after construction, since the presenter's constructor takes
 * only the model and view.
 */
package com.android.xiu.widget.app.welnotia.stytleproduce;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BradeTecPresenterMembersInjector {
    public BradeTecPresenterMembersInjector() {
    }

    public static void injectErrorHandler(BradeTecPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
