/*
 * Shows avatar categories as a three-column grid and opens the avatar home screen when an item is
 * tapped. setupFragmentComponent injects the fragment and builds the presenter with this fragment
 * as its view. initData then sets up the grid and, if the network is available, asks the presenter
 * to load categories. The presenter reports back through onSuccess or onError, and both hide the
 * loading indicator. With no network, the offline layout is shown and no request is made.
 */
package com.android.xiu.widget.app.category.avatar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.injection.AvatarCategoryComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.nbzui.adapter.FoundAvatarAdapter;
import com.jess.arms.base.BaseFragment;

import app.di.AvatarCategoryModule;

import category.CategoryView;

import app.util2.Logger;
import app.util2.NetworkMonitor;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class AvatarCategoryFragment extends BaseFragment<AvatarCategoryPresenter> implements CategoryView {
    @BindView(R.id.rvAvatar)
    RecyclerView rvAvatar;

    @BindView(R.id.llDefault)
    LinearLayout llDefault;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private FoundAvatarAdapter adapter;

    public static AvatarCategoryFragment newInstance() {
        AvatarCategoryFragment fragment = new AvatarCategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module receives this fragment as the view, so the presenter it supplies calls
        // onSuccess and onError here.
        AvatarCategoryComponent.builder()
                .appComponent(appComponent)
                .avatarCategoryModule(new AvatarCategoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_layout, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // The grid is set up before any request so the adapter exists when results arrive.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);
            // If no presenter is present, no loading indicator is shown and nothing is requested.
            if (null != mPresenter) {
                showLoading();
                mPresenter.loadCategories();
            }
        }
    }

    /**
     * Starts AvatarHomeActivity, passing the index from the adapter's listener under the
     * "position" extra.
     */
    private void openAvatarHome(Category data, int grameworkIndex) {
        Intent intent = new Intent(getActivity(), AvatarHomeActivity.class);
        intent.putExtra("position", grameworkIndex);
        startActivity(intent);
    }

    private void initRecyclerView() {
        try {
            // Three items per row. The adapter starts with no data and is filled by onSuccess, and
            // each tapped item is routed to openAvatarHome.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            rvAvatar.setLayoutManager(layoutManager);
            rvAvatar.setHasFixedSize(true);
            rvAvatar.setNestedScrollingEnabled(false);
            adapter = new FoundAvatarAdapter(getActivity(), null);
            rvAvatar.setAdapter(adapter);
            adapter.setListener(this::openAvatarHome);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(List<Category> categories) {
        // A null or empty list shows the empty layout with a fixed message and leaves the adapter
        // untouched. A non-empty list replaces the adapter's data. Either way the loading
        // indicator is then hidden.
        if (categories == null || categories.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            adapter.setNewData(categories);
        }
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Errors, including the null cause the presenter sends for an unsuccessful response, are
        // only logged and end the loading indicator. The grid keeps what it showed before.
        Logger.info("sam", TAG + " -> onError");
        hideLoading();
    }

    @Override
    public void initParam(Bundle bundle) {

    }
}
