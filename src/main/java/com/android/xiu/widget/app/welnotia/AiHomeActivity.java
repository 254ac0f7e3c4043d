/*
 * Hosts one AI feature screen: it shows a title and loads either the style fragment or the drawing
 * fragment into R.id.container, chosen by the data_type value read in initParms. When a result
 * arrives under request code 995, it builds a WebPayPresenter from the stored mobile number and
 * the session age limit. The status that presenter reports goes either to a prompt toast or, as an
 * OpenVipEvent, to EventBus2.
 */
package com.android.xiu.widget.app.welnotia;

import bus.EventBus2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import alipay.WebPayPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomeFragment;
import com.android.xiu.widget.app.welnotia.style.AiStyleHomeFragment;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.session.AppState;

import app.event.OpenVipEvent;

import com.jess.arms.di.component.AppComponent;

import app.util2.ToastHelper;
import app.util2.PrefsStore;

public class AiHomeActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int dataType;
    private String title;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Relies on initParms having run first; with a null bundle, title stays null and dataType
        // stays 0.
        tvTitle.setText(title);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Only data_type 1 selects the style fragment. 0, the default, or any other value shows
        // the drawing fragment, which receives the whole intent extras as its arguments.
        if (dataType==1){
            transaction.replace(R.id.container, AiStyleHomeFragment.newInstance(0));
        }else{
            Fragment fragment = new AiDrawingHomeFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.container, fragment);
        }
        // The replace still commits after the state has been saved, though the change may then be
        // lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle bundle) {
        if (bundle!=null){
            dataType=bundle.getInt("data_type",0);
            title=bundle.getString("data_title");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_home;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the payment page
        if (requestCode == 995) {
            String mobile = PrefsStore.getInstance().getString("mobile");
            int ageLimit = AppState.getInstance().getAgeLimit();
            new WebPayPresenter(mobile, ageLimit, this, integer -> handlePayStatus(ageLimit, integer)).finishWithDelay();
        }
    }

    /**
     * type receives the age limit read when the result arrived. The two EnumWebPayStatus codes
     * checked here show the toast; every other code posts OpenVipEvent(true, type).
     */
    private static void handlePayStatus(int type, Integer integer) {
        if (integer == EnumWebPayStatus.取消.getCode() || integer == EnumWebPayStatus.强制签约.getCode()) {
            ToastHelper.getInstance().showToastText("点击一键生成进入支付宝页面,点击同意后再来使用该功能吧！");
        } else {
            EventBus2.getDefault().post(new OpenVipEvent(true, type));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }
}
