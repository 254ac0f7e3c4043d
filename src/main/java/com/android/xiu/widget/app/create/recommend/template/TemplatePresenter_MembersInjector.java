/*
 * Sets the presenter's package-private errorHandler after construction; loadTemplates hands it to
 * each CodeCheckSubscriber.
 */
package com.android.xiu.widget.app.create.recommend.template;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplatePresenter_MembersInjector {

    public static void injectErrorHandler(TemplatePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
