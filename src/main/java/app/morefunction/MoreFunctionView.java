package app.morefunction;

import com.android.xiu.widget.model.entity.HomeFunctionInfo;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface MoreFunctionView extends IView {

    /**
     * Receives the list of home function entries.
     */
    void onFunctionSuccess(List<HomeFunctionInfo> resp);
    void onFunctionFailed();
}
