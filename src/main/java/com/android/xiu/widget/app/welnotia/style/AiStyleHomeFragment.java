/*
 * Fragment that lists AI styles in a vertical RecyclerView, fed by an AiStyleHomePresenter that
 * Dagger injects in setupFragmentComponent. initData sets up the list, adds bottom padding when
 * dataFrom is 1, then calls lazyLoad, which either shows the default layout when offline or asks
 * the presenter for styles. The presenter answers through onSuccess, which fills the adapter, or
 * onError, which shows the default layout with its reload button. The selected style is kept in a
 * field between the picker launch and onActivityResult, which must match request code 292.
 */
package com.android.xiu.widget.app.welnotia.style;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fendeno.AiStyleHomeView;

import app.di.AiStyleModule;
import app.injection.DaggerAiStyleHomeComponent;
import app.analytics.EventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoSelectActivity;
import com.android.xiu.widget.model.entity.AiHomeStyleInfo;
import com.android.xiu.widget.nbzui.adapter.HomeStyleAdapter;
import com.jess.arms.base.BaseFragment;

import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;
import app.util2.NetworkMonitor;

import com.jess.arms.di.component.AppComponent;

/**
 * Lists AI styles. Tapping a style opens a single-photo picker. The picked photo and the style
 * code then start BradeTecActivity.
 */
public class AiStyleHomeFragment extends BaseFragment<AiStyleHomePresenter>
        implements AiStyleHomeView {
    /**
     * The simple class name, used as a log tag.
     */
    public static final String fragmentTag = AiStyleHomeFragment.class.getSimpleName();

    /**
     * Stays 0 unless newInstance put "data_from" in the arguments. A value of 1 adds bottom
     * padding to the root view.
     */
    private int dataFrom;

    private HomeStyleAdapter styleAdapter;
    /**
     * Set on a style tap and read when the picker returns. If it is null at that point, no editor
     * is started.
     */
    private AiHomeStyleInfo selectedStyle;

    @BindView(R.id.cl_root_view)
    ConstraintLayout mClRootView;
    @BindView(R.id.rv_all_style)
    RecyclerView mRvAllStyle;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * Puts dataFrom in the arguments bundle, where initParam reads it back under the same
     * "data_from" key.
     */
    public static AiStyleHomeFragment newInstance(int dataFrom) {
        AiStyleHomeFragment fragment = new AiStyleHomeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("data_from", dataFrom);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_style_home, container, false);
    }

    @Override
    public void initParam(Bundle parms) {
        try {
            // If parms is null, the resulting exception is caught and dataFrom keeps its default
            // of 0.
            dataFrom = parms.getInt("data_from", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();

        if (dataFrom == 1) {
            // Converts 50 dp to pixels. For example, at a density of 2.0 this is about 100 px of
            // bottom padding.
            mClRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getAppContext(), 50.0F));
        }

        // Runs after initRecyclerView, so styleAdapter exists by the time onSuccess can arrive.
        lazyLoad();
    }

    private void initRecyclerView() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvAllStyle.setHasFixedSize(true);
            mRvAllStyle.setLayoutManager(layoutManager);

            // The adapter starts with no data. onSuccess fills it through setNewData.
            styleAdapter = new HomeStyleAdapter(getActivity(), null);
            mRvAllStyle.setAdapter(styleAdapter);
            styleAdapter.setStyleClickListener((adapter, aiHomeStyleInfo, position) -> onStyleClicked(adapter, aiHomeStyleInfo, position));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onStyleClicked(RecyclerView.Adapter adapter, AiHomeStyleInfo aiHomeStyleInfo, int position) {
        Logger.info("rowan", fragmentTag + " -> aiHomeStyleInfo : " + aiHomeStyleInfo.getName());
        EventTracker.logEvent("action_ai_style_make_same",aiHomeStyleInfo.getName());
        selectedStyle = aiHomeStyleInfo;

        Intent intent = new Intent(getActivity(), LocalPhotoSelectActivity.class);
        // Limits the picker to one image. Only the first entry of the result list is used anyway.
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        // The 292 here must equal the request code that onActivityResult checks.
        startActivityForResult(intent, 292);
    }

    private void lazyLoad() {
        try {
            Logger.info("rowan", fragmentTag + " -> lazyLoad : ");
            // When offline, no request is made and the default layout stays visible until the
            // reload button succeeds.
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                // mPresenter is null if injection has not run, and then nothing loads and the
                // default layout stays hidden.
                if (mPresenter != null) {
                    mPresenter.loadHomeStyles();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAiStyleHomeComponent.builder().appComponent(appComponent)
                .module(new AiStyleModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three must hold: the matching request code, RESULT_OK, and a non-null intent. A
        // cancelled picker returns without doing anything.
        if (requestCode == 292 && resultCode == Activity.RESULT_OK && data != null) {
            //照片被选择回调
            ArrayList<String> picList = data.getStringArrayListExtra("key_widget_select_photo_list");
            // Starts BradeTecActivity with the stored style's code under "data" and the first
            // photo path under "photo". An empty list or a missing style starts nothing.
            if (picList != null && picList.size() > 0 && this.selectedStyle != null) {
                Logger.info("rowan", fragmentTag + " -> select photo : " + picList.get(0));
                Intent intent = new Intent(this.getActivity(), BradeTecActivity.class);
                intent.putExtra("data",selectedStyle.getCode());
                intent.putExtra("photo",picList.get(0));
                this.startActivity(intent);
            }
        }
    }

    @Override
    public void onSuccess(List<AiHomeStyleInfo> list) {
        try {
            // A null or empty list leaves the adapter's current data as it is and does not show
            // the default layout.
            if (list != null && list.size() > 0) {
                styleAdapter.setNewData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable error) {
        // The error may be null when the presenter got an empty or rejected response. Either way
        // the only effect is showing the default layout.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_reload)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_reload) {
            // When offline, a reload tap does nothing and the default layout stays visible.
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                if (this.mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    this.mPresenter.loadHomeStyles();
                }
            }
        }
    }
}
