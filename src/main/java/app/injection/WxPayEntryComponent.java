/*
 * Declares an inject hook for WXPayEntryActivity and a builder that takes the app component and a
 * WechatPayView.
 */
package app.injection;

import app.wechatpay.WechatPayView;
import com.dranolin.widget.wxapi.WXPayEntryActivity;

public interface WxPayEntryComponent {

  void inject(WXPayEntryActivity activity);

  interface Builder {

    Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent);

    Builder setModule(WechatPayView module);

    WxPayEntryComponent build();
  }
}
