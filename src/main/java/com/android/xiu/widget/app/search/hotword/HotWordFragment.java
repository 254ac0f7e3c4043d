/*
 * Loads one column's hot words through HotWordPresenter and lists them in a RecyclerView, showing
 * a fallback layout when offline or when a request fails. initParam must run before initData,
 * because initData picks the dynamic or static load from columnId. initRecyclerView builds the
 * adapter over the presenter's own list before any request starts. Results come back through
 * onSuccess, which hands the list to the adapter and, if no keyword is set yet, takes the first
 * item's name as keyword.
 */
package com.android.xiu.widget.app.search.hotword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.injection.HotWordComponent;

import app.search3.HotWordView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.HotListAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.mvp.c_2;

import app.di.HotWordModule;

import java.util.List;

import app.util2.Logger;
import app.util2.NetworkMonitor;

import com.jess.arms.di.component.AppComponent;

/**
 * Shows hot search words for one wallpaper column. Which list loads depends on columnId, and onItemClick
 * passes an item's name and id to HotSearchActivity.search.
 */
public class HotWordFragment extends BaseFragment<HotWordPresenter> implements HotWordView, BaseRecAdapter.a_2 {

    protected final String tag = this.getClass().getSimpleName();

    @BindView(R.id.rv_hot_word)
    RecyclerView mRvHotWord;
    @BindView(R.id.ll_default)
    LinearLayout mLayoutDefault;

    private HotListAdapter adapter;
    /**
     * Stays 0 unless initParam finds both a saved bundle and a presenter; a value matching neither
     * EnumTabType.动态壁纸 nor EnumTabType.静态壁纸 makes initData start no request.
     */
    private int columnId;
    /**
     * Set by onItemClick or by the first non-empty result. Once it is non-empty, later results no longer
     * change it or the activity hint.
     */
    private String keyword;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_word, container, false);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // Both checks must pass; with a null bundle columnId keeps its previous value.
        if (mPresenter != null && savedInstanceState != null) {
            columnId = savedInstanceState.getInt("data_pcolumns_id");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is created before any request so that onSuccess finds it non-null.
        initRecyclerView();
        // Offline, only the fallback layout is shown and no request is made; nothing in this
        // method retries later.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                if (columnId == EnumTabType.动态壁纸.getValue()) {
                    Logger.info("neil", "查询动态热词");
                    mPresenter.loadDynamicHotWords();
                } else if (columnId == EnumTabType.静态壁纸.getValue()) {
                    Logger.info("neil", "查询静态热词");
                    mPresenter.loadStaticHotWords();
                }
            }
        }
    }

    private void initRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvHotWord.setLayoutManager(linearLayoutManager);
            mRvHotWord.setHasFixedSize(true);
            mRvHotWord.setNestedScrollingEnabled(false);
            // The adapter wraps the presenter's list itself, which the presenter appends to on
            // each result; if mPresenter is null this throws, the catch prints it, and adapter
            // stays null so onSuccess skips setNewData.
            adapter = new HotListAdapter(mPresenter.getHotWords());
            mRvHotWord.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is a Video; a null item is ignored, and keyword is
        // stored even when the host is not HotSearchActivity, so later onSuccess calls leave the
        // hint alone.
        Video video = (Video) adapter.getItem(position);
        if (video != null) {
            keyword = video.getName();
            if (getActivity() != null && getActivity() instanceof HotSearchActivity) {
                ((HotSearchActivity) getActivity()).search(keyword, video.getId(), position);
            }
        }
    }

    /**
     * This method can enable an EventBus in this fragment when overriding it and returning {@code true}
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Builds the Dagger component for this fragment and injects it.
     *
     * @param appComponent
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        HotWordComponent
                .builder()
                .appComponent(appComponent)
                .hotWordModule(new HotWordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable ex) {
        c_2.d(this, ex);
    }

    @Override
    public void onError() {
        // Null-checked because the presenter may call back after unbind has cleared the bound
        // views.
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(List<Video> hotWords) {
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.GONE);
        }
        // Example: with keyword empty and results [A, B] in the dynamic column, the activity hint
        // and keyword both become A's name; in the static column only keyword is set. A null or
        // empty list changes neither.
        if (TextUtils.isEmpty(keyword) && hotWords != null && !hotWords.isEmpty()) {
            if (getActivity() != null && getActivity() instanceof HotSearchActivity
                    && columnId == EnumTabType.动态壁纸.getValue()) {
                ((HotSearchActivity) getActivity()).setHintKeyword(hotWords.get(0).getName());
            }
            keyword = hotWords.get(0).getName();
        }
        if (adapter != null) {
            adapter.setNewData(hotWords);
        }
    }
}
