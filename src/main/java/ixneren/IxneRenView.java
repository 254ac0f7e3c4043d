package ixneren;

import com.android.xiu.widget.model.entity.IxneRen;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface IxneRenView extends IView {
    /**
     * Called with the loaded columns. This contract has no failure callback.
     */
    void onSuccess(List<IxneRen> ixneRen);
}
