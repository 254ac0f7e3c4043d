/*
 * Presenter pairing MineModelApi with MineView. Its only behavior of its own is sending a
 * history-access log event, and it holds an injected RxErrorHandler that it releases in onDestroy.
 */
package com.android.xiu.widget.app.mine;

import com.android.xiu.widget.log.LogEnums;
import com.jess.arms.mvp.BasePresenter;

import app.logging.LogReporter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import mine.MineModelApi;
import mine.MineView;

public class MinePresenter extends BasePresenter<MineModelApi, MineView> {
    RxErrorHandler errorHandler;

    public MinePresenter(MineModelApi model, MineView rootView) {
        super(model, rootView);
    }

    // Reports an access to the history list
    public void logHistoryAccess(){
        // kind sends the enum constant's ordinal, so reordering LogEnums.TAB_OPERATE changes the
        // number reported for ACCESS.
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .setPath("history")
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .position(1)
                .urlType("save_columns_log")
                .send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
