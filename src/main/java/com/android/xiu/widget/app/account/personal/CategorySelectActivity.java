/*
 * A full-screen interest picker. initParms copies a category list from WeakObjectCache under
 * "data_category_list" into categories, and the grid adapter is built on that list. initData
 * builds a three-column grid, sets the complete button's label and logs the page view. Each grid
 * tap rebuilds selectedIds from the adapter's select flags and relabels the button. If ClickGuard
 * allows it, tapping complete accepts three or more ids: it saves them comma-joined, sets the
 * selected and reselect flags, posts a NameEvent naming MainActivity and finishes. Closing logs
 * the close and finishes.
 */
package com.android.xiu.widget.app.account.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.android.xiu.widget.log.LogEnums.PERSONALIZED_OP_TYPE;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.req.PersonalizedLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.CategorySelectAdapter;

import common.ClickGuard;
import prefs.SpHelper;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.event.NameEvent;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.WeakObjectCache;
import app.util2.PrefsStore;

public class CategorySelectActivity extends BaseBzShowActivity {

    public static final String TAG = "CategorySelectActivity";
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    private CategorySelectAdapter adapter;
    /**
     * The backing list handed to the adapter itself; it is filled once from the cache and never
     * replaced.
     */
    private List<Category> categories = new ArrayList<>();
    // 被选中的兴趣分类id
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Rebuilds selectedIds from scratch by scanning the adapter's data for selected items, then
     * picks a label. Four or more selected gives the recommend-now text, one to three shows a
     * count such as (2/3), and zero shows the plain prompt. When the adapter is missing or has no
     * data, selectedIds keeps its previous contents. Any exception, such as an unbound
     * mTvComplete, is printed and swallowed.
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
            // Three columns per row. GridLayoutManager is a LinearLayoutManager subclass, so the
            // cast on the next line holds.
            RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            ((LinearLayoutManager) gridLayoutManager).setSmoothScrollbarEnabled(true);
            mRvCategory.setLayoutManager(gridLayoutManager);
            adapter = new CategorySelectAdapter(this, categories);
            // Every item tap goes through onItemClick, so selectedIds and the label follow the
            // adapter's selection.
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
        super.initData(savedInstanceState);
        initRecyclerView();
        // Sets the label before any tap, so the button never shows its layout default.
        updateCompleteText();
        // The page-view log carries no content, hence the empty string.
        saveLog("", PERSONALIZED_OP_TYPE.展示分类内容推荐页面);
    }

    @Override
    public void initParms(Bundle parms) {
        // An unchecked cast of whatever is cached under this key. If the entry is absent,
        // categories stays empty and the grid shows nothing.
        List<Category> dataList = (List<Category>) WeakObjectCache.getInstance().get("data_category_list");
        if (dataList != null) {
            categories.addAll(dataList);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_category_select;
    }

    @OnClick({R.id.iv_close, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                saveLog("", PERSONALIZED_OP_TYPE.关闭分类内容推荐页面);
                finish();
                break;
            case R.id.tv_complete:
                // When ClickGuard refuses the tap, nothing is submitted and the page stays open.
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
        // Three or more ids pass. For example, ids 2, 5 and 9 are joined as "2,5,9", stored and
        // logged. Two or fewer show a toast instead.
        if (selectedIds != null && selectedIds.size() > 2) {
            String betaArray = TextUtils.join(",", selectedIds);
            Logger.info("robin", TAG + " -> selectCategory : " + betaArray);
            PrefsStore.getInstance().putString("sp_like_column_id", betaArray);
            saveLog(betaArray, PERSONALIZED_OP_TYPE.分类内容推荐页面立即推荐);

            // Records that a category choice exists and that personalization was redone, then
            // broadcasts MainActivity's simple class name on the event bus before closing.
            SpHelper.putBoolean("sp_has_selected_category", true);
            PrefsStore.getInstance().putBoolean("sp_has_reselect_personalized", true);
            EventBus.getDefault().post(new NameEvent(MainActivity.class.getSimpleName()));
            finish();
        } else {
            ToastHelper.getInstance().showToastTextSafe("最少要选择3个兴趣哦～");
        }
    }

    /**
     * Wraps the op type's code and the content in a PersonalizedLogSaveReq and hands it to
     * LogReporter.
     */
    private void saveLog(String eventContent, PERSONALIZED_OP_TYPE opType) {
        LogReporter.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(
                opType.getCode(), eventContent));
    }
}
