/*
 * Marker model contract the entry presenter factory takes; it adds no methods to IModel.
 */
package app.wechatpay;

import com.jess.arms.mvp.IModel;

public interface WechatPayModel extends IModel {
}
