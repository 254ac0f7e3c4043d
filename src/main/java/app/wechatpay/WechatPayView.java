/*
 * Marker view contract the entry presenter factory takes; it adds no methods to IView.
 */
package app.wechatpay;

import com.jess.arms.mvp.IView;

public interface WechatPayView extends IView {
}
