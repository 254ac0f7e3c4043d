/*
 * Checks each emitted item and, when it is a BaseResp whose code is "9999", asks DomainSwitcher to
 * switch the base URL, then calls onChangedUrl if a non-blank value comes back. onChangedUrl is
 * empty here, so overriding it is the only way to react to the switch. Errors still reach the
 * RxErrorHandler through the parent subscriber.
 */
package app.session;

import com.android.xiu.widget.model.resp.BaseResp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.util.StringUtils;
import app.util2.DomainSwitcher;

/**
 * 响应码检查订阅者
 * 检查响应码并处理特殊响应码
 */
public class CodeCheckSubscriber<T> extends ErrorHandleSubscriber<T> {

    public CodeCheckSubscriber(RxErrorHandler handler) {
        super(handler);
    }

    public void onChangedUrl() {
    }

    @Override
    public void onNext(T t) {
        try {
            if (t != null && t instanceof BaseResp && "9999".equals(((BaseResp) t).getCode())) {
                DomainSwitcher.switchUrl(value -> {
                    if (StringUtils.isNotBlank(value)) {
                        onChangedUrl();
                    }
                });
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
}
