/*
 * The interest picker shown as a tab. initData copies the category list cached under
 * "data_category_list" into categories, builds a three-column grid over it and sets the complete
 * label. Each grid tap rebuilds selectedIds from the adapter's select flags and relabels the
 * button. If ClickGuard allows it, completing needs three or more ids: it stores them
 * comma-joined, sets the selected and reselect flags, posts a NameEvent naming MainActivity and
 * finishes the host activity. Unlike the full-screen picker, it writes no personalized log.
 */
package com.android.xiu.widget.app.account.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.nbzui.adapter.CategorySelectAdapter;
import com.jess.arms.base.BaseFragment;

import common.ClickGuard;
import prefs.SpHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.event.NameEvent;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.WeakObjectCache;
import app.util2.PrefsStore;

public class CategorySelectFragment extends BaseFragment {

    public static final String TAG = "CategorySelectFragment";
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    private CategorySelectAdapter adapter;
    private List<Category> categories = new ArrayList<>();
    /**
     * Ids of the selected categories, rebuilt in updateCompleteText and read by submitSelection.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    public static CategorySelectFragment newInstance() {
        return new CategorySelectFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * More than three selected gives the recommend-now text, one to three a count such as (3/3),
     * and none the plain prompt. A missing or empty adapter leaves selectedIds unchanged.
     * Exceptions are printed and swallowed.
     */
    private void updateCompleteText() {
        try {
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                selectedIds.clear();
                for (Category c : adapter.getData()) {
                    if (c.isSelect()) {
                        selectedIds.add(c.getId());
                    }
                }
            }
            if (selectedIds.size() > 3) {
                mTvComplete.setText("立即推荐");
            } else if (selectedIds.size() > 0) {
                mTvComplete.setText("至少选择3个兴趣(" + selectedIds.size() + "/3)");
            } else {
                mTvComplete.setText("至少选择3个兴趣");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initRecyclerView() {
        try {
            // A fragment is not a Context, so getContext() supplies one for both the layout
            // manager and the adapter.
            RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            ((LinearLayoutManager) gridLayoutManager).setSmoothScrollbarEnabled(true);
            mRvCategory.setLayoutManager(gridLayoutManager);
            adapter = new CategorySelectAdapter(getContext(), categories);
            // Taps go to onItemClick, which recomputes selectedIds and the label.
            adapter.setOnCategoryClickListener((category, position) -> onItemClick(category, position));
            mRvCategory.setAdapter(adapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onItemClick(Category category /* 当前元素的实体类 */, int position) {
        // 这是RecycleView在列表中某个子项的点击事件回调
        updateCompleteText();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("robin", TAG + " -> initData");
        // The list is loaded here, just before initRecyclerView hands categories to the adapter,
        // so the grid starts with the cached items. A missing entry leaves the grid empty.
        List<Category> dataList = (List<Category>) WeakObjectCache.getInstance().get("data_category_list");
        if (dataList != null) {
            categories.addAll(dataList);
        }
        initRecyclerView();
        updateCompleteText();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment_category_select, container, false);
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // A refused tap submits nothing.
                if (!ClickGuard.isAllowed()) {
                    return;
                }
                submitSelection();
                break;
            default:
                break;
        }
    }

    private void submitSelection() {
        // For example, ids 4, 7 and 11 pass and are saved as "4,7,11", while two ids show the
        // toast.
        if (selectedIds != null && selectedIds.size() > 2) {
            String betaArray = TextUtils.join(",", selectedIds);
            Logger.info("robin", TAG + " -> selectCategory : " + betaArray);
            PrefsStore.getInstance().putString("sp_like_column_id", betaArray);

            SpHelper.putBoolean("sp_has_selected_category", true);
            PrefsStore.getInstance().putBoolean("sp_has_reselect_personalized", true);
            EventBus.getDefault().post(new NameEvent(MainActivity.class.getSimpleName()));
            // Finishing the host activity closes the whole tabbed page, not only this tab. The
            // null check covers a fragment that is no longer attached.
            if (this.getActivity() != null) {
                this.getActivity().finish();
            }
        } else {
            ToastHelper.getInstance().showToastTextSafe("最少要选择3个兴趣哦～");
        }
    }
}
