/*
 * Loads a FAQ web page for one tab type into a web view and shows loading progress in a bar.
 * initParam builds the URL from the type, the device brand and the channel id, and initData then
 * loads it. When a page title arrives, the fragment checks it for a fixed marker and remembers the
 * result. It then registers or unregisters itself with its FaqActivity, so the host's back press
 * can step back once in the web view.
 */
package com.android.xiu.widget.app.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.xiu.widget.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.base.core.ui.view.CustomX5WebView;

import app.util.StringUtils;
import app.util2.DeviceInfo;
import app.util2.DomainSwitcher;

import com.jess.arms.di.component.AppComponent;

public class FaqFragment extends BaseFragment {

    private String url;
    /**
     * True while the current page's title contains the marker; cleared after one back step.
     */
    private boolean isSolvedPage;

    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    CustomX5WebView mWebView;

    public static FaqFragment newInstance(final int type) {
        FaqFragment fragment = new FaqFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true when the host may handle back itself; otherwise steps back in the web view.
     */
    public boolean goBackInWebView(){
        // One back step clears the flag, so the next back press returns true unless a new title
        // sets the flag again.
        if(isSolvedPage) {
            if(mWebView != null)
                mWebView.goBack();
            isSolvedPage = false;
            return false;
        }
        return true;
    }

    public void registerWithActivity() {
        if (getActivity() != null) {
            ((FaqActivity) getActivity()).setFragment( this.isSolvedPage ? this : null);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The field is null once the bindings are cleared, so progress reported after
                    // unbind is ignored.
                    View progressBar = mProgressBar;
                    if(progressBar == null)
                        return;
                    // At 100 the bar hides; a value such as 40 shows it at 40.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // A blank title leaves both the flag and the registration unchanged.
                    if(StringUtils.isNotBlank(title)) {
                        isSolvedPage = title.contains("问题解决");
                        registerWithActivity();
                    }
                    super.onReceivedTitle(view, title);
                }
            });
            // url must already be built by initParam; anything thrown while setting the client or
            // loading is printed and not rethrown.
            mWebView.loadUrl(url);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }



    @Override
    public void initParam(Bundle savedInstanceState) {
        String model = DeviceInfo.getInstance().getBrand();
        // Read with the same key newInstance writes; a missing key gives 0.
        int type  = savedInstanceState.getInt("data_type");
        // The base host is replaced with the current domain before the path is appended.
        String api = DomainSwitcher.replaceHostWithCurrent("http://service.example:9001");
        // The timestamp makes each built URL differ from the previous one.
        url = api + "/client/h5/faq_v2?api_key="+DeviceInfo.getInstance().getChannelPosId()
                +"&phone_model="+model+"&type="+type+"&v="+System.currentTimeMillis();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

}
