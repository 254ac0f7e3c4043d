/*
 * Shows the keywords of one hot-search group as a vertical list and opens the search result screen
 * for a tapped keyword. initParam reads the group id from the arguments and copies the matching
 * keywords out of the list that WeakObjectCache holds under "data_hot_word_list". initData then
 * builds the adapter over those keywords, so initParam has to fill the list before initData runs.
 * Taps come back through onItemClick, because this fragment registers itself as the adapter's a_2
 * listener.
 */
package com.android.xiu.widget.app.hotrank.hotword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.search.result.SearchResultActivity;
import com.android.xiu.widget.model.entity.HotSearchInfo;
import com.android.xiu.widget.model.entity.HsKeywordInfo;
import com.android.xiu.widget.nbzui.adapter.HotWordListAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;
import app.util2.WeakObjectCache;

public class WordFragment extends BaseFragment implements BaseRecAdapter.a_2 {
    @BindView(R.id.rv_hot_word)
    RecyclerView mRvHotWord;

    protected final String className = getClass().getSimpleName();
    private int pcolumnsId;
    private List<HotSearchInfo> hotSearchList;
    /**
     * Filled in initParam and handed to the adapter in initRecyclerView; it starts as an empty
     * list so the adapter still gets a list when the cache has nothing for this id.
     */
    private List<HsKeywordInfo> hsKeywords = new ArrayList();
    private HotWordListAdapter adapter;

    /**
     * Stores the group id under "data_pcolumns_id", the same key initParam reads back, so a
     * fragment re-created from its arguments finds the same group.
     */
    public static WordFragment newInstance(int pcolumnsId) {
        WordFragment fragment = new WordFragment();
        Bundle args = new Bundle();
        args.putInt("data_pcolumns_id", pcolumnsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_word, container, false);
    }

    private void initRecyclerView() {
        // Any failure while wiring the list is printed and swallowed, so the screen stays up with
        // a partly set-up list instead of crashing.
        try {
            Logger.info("jdoe", className + " -> initRecyclerView : " + hsKeywords.size());
            // 设置线性布局
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvHotWord.setLayoutManager(linearLayoutManager);
            // 性能优化
            mRvHotWord.setHasFixedSize(true);
            mRvHotWord.setNestedScrollingEnabled(true);
            adapter = new HotWordListAdapter(hsKeywords);
            mRvHotWord.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int position) {
        // 跳转到搜索结果页面
        HsKeywordInfo keywordInfo = (HsKeywordInfo) adapter.getItem(position);
        if (keywordInfo != null) {
            Intent intent = new Intent(getActivity(), SearchResultActivity.class);
            // Extras are added only when the keyword has a positive id or non-empty text, for
            // example id 0 with text "abc" passes. Otherwise the search screen still opens, but
            // with no keyword extras and no data_from.
            if (keywordInfo.getId() > 0 || !TextUtils.isEmpty(keywordInfo.getKeyword())) {
                intent.putExtra("data_search_keyword_id", keywordInfo.getId());
                intent.putExtra("data_search_keyword", keywordInfo.getKeyword());
                intent.putExtra("data_from", 2);
            }
            startActivity(intent);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initParam(Bundle params) {
        Logger.info("jdoe", className + " -> initParam");
        if (params != null) {
            // A missing key reads as 0, which then matches only groups whose id is 0.
            pcolumnsId = params.getInt("data_pcolumns_id");
            // 关键字
            hotSearchList = (List) WeakObjectCache.getInstance().get("data_hot_word_list");
            // A null or empty cached value skips the loop, so hsKeywords stays empty and the list
            // shows nothing.
            if (hotSearchList != null && hotSearchList.size() > 0) {
                for (HotSearchInfo hotSearch : hotSearchList) {
                    // Every group whose id matches adds its keywords, so duplicate ids append
                    // their keywords in list order.
                    if (pcolumnsId == hotSearch.getHotSearchId()) {
                        hsKeywords.addAll(hotSearch.getHsKeywordInfos());
                    }
                }
            }
        }
    }

}
