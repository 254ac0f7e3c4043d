/*
 * Builds the image-generation screen: the user writes or assembles a prompt against an
 * 80-character counter, picks a drawing style, and submits. It holds two pairs of lists that work
 * the same way: a horizontal row of parent items, where a tap fills a child list from that item's
 * getChildList(). Tapping a sub-label child appends its name to the prompt, and tapping a
 * sub-style child sets styleCode. The presenter fills the lists through showStyles and
 * onSuccess(List), returns a suggested prompt through onSuccess(String), and reports a submission
 * through showStatus. A submit must pass the VIP gate, either at once or later through an
 * OpenVipEvent, before submitAiImg sends descText and styleCode.
 */
package com.android.xiu.widget.app.welnotia.draw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import welnotia.home.AiDrawingHomeView;

import alipay.WebPayPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerAiDrawingHomeComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.R2;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.welnotia.wait.AiWaitingActivity;
import com.android.xiu.widget.model.entity.AiImgStyleInfo;
import com.android.xiu.widget.nbzui.adapter.AllStyleAdapter;
import com.android.xiu.widget.nbzui.adapter.SubLabelAdapter;
import com.android.xiu.widget.nbzui.adapter.SubStyleAdapter;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.di.AiDrawingHomeModule;

import callback.ResultCallback2;

import app.order.OrderFlowController;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.OpenVipEvent;

import app.util2.StringUtils;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;
import app.util2.DeviceInfo;

import app.analytics.EventTracker;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.di.component.AppComponent;

public class AiDrawingHomeFragment extends BaseFragment<AiDrawingHomePresenter> implements AiDrawingHomeView {

    /**
     * Stores the three values under the keys that initParam reads back. A dataFrom of 1 adds
     * bottom padding and 2 prefills the prompt with descText; 0 gives the submit analytics event a
     * different label from every other value.
     */
    public static AiDrawingHomeFragment newInstance(int dataFrom, String styleCode, String descText) {
        AiDrawingHomeFragment fragment = new AiDrawingHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_from", dataFrom);
        bundle.putString("data_style_code", styleCode);
        bundle.putString("data_desc_text", descText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R2.id.cl_root_view)
    ConstraintLayout mClRootView;
    @BindView(R2.id.et_description)
    EditText mEtDescription;
    @BindView(R2.id.tv_count)
    TextView mTvCount;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R2.id.rv_sub_label)
    RecyclerView mRvSubLabel;
    @BindView(R2.id.rv_all_style)
    RecyclerView mRvAllStyle;
    @BindView(R2.id.rv_sub_style)
    RecyclerView mRvSubStyle;
    @BindView(R2.id.layout_default)
    LinearLayout mLayoutDefault;
    /**
     * Set from the arguments in initParam. styleCode is later replaced by a sub-style tap or by a
     * default from onSuccess(List), and descText is overwritten from the text box on every submit
     * tap.
     */
    private int dataFrom;
    private String styleCode;
    private String descText;

    /**
     * When the stored user is flagged as a web VIP, asks WebPayPresenter to query the renewal
     * contract and leaves submission to resultCallback (onVipResult, which submits whatever the
     * Integer is). With no stored user, or without that flag, it submits directly.
     */
    private void checkVipThenSubmit(ResultCallback2<Integer> resultCallback) {
        User user = PrefsStore.getInstance().getObject("user",
                        User.class);
        if (user != null && user.isWeb_vip_user()) {
            WebPayPresenter webPayPresenter = new WebPayPresenter(
                            user.getMobile(),
                            EnumOrderFrom.其他.getCode(),
                            getActivity(),
                            resultCallback);
            webPayPresenter.queryRenewContract(user.getMobile());
        } else {
            submitAiImg();
        }
    }

    /**
     * Sets up the horizontal row of top-level labels, where a tap replaces the sub-label grid's
     * contents through onLabelSelected. A failure during setup is printed and swallowed, which can
     * leave labelAdapter unset.
     */
    private void initLabelRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvLabel.setHasFixedSize(true);
            mRvLabel.setLayoutManager(linearLayoutManager);
            labelAdapter = new AllStyleAdapter(getActivity(), labelList);
            mRvLabel.setAdapter(labelAdapter);
            labelAdapter.setOnStyleClickListener((adapter, aiImgStyleInfo, position) -> {
                onLabelSelected(adapter, aiImgStyleInfo, position);
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Backing list given to labelAdapter. showStyles refills it in place, and onLabelSelected
     * indexes it by the tapped position.
     */
    List<AiImgStyleInfo> labelList = new ArrayList<>();
    private AllStyleAdapter labelAdapter;

    private void initSubLabelRecyclerView() {
        try {
            // GridLayoutManager extends LinearLayoutManager, so with 2 spans and a horizontal
            // orientation the sub-labels form two rows that scroll sideways.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvSubLabel.setLayoutManager(linearLayoutManager);
            mRvSubLabel.setHasFixedSize(true);
            mRvSubLabel.setNestedScrollingEnabled(false);

            subLabelAdapter = new SubLabelAdapter(getActivity(), subLabelList);
            mRvSubLabel.setAdapter(subLabelAdapter);

            subLabelAdapter.setOnLabelClickListener((aiImgStyleInfo, position) -> {
                onSubLabelSelected(aiImgStyleInfo, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Children of the label tapped last, replaced as a whole on each label tap.
     */
    List<AiImgStyleInfo> subLabelList = new ArrayList<>();
    private SubLabelAdapter subLabelAdapter;

    /**
     * Sub-labels already appended to the prompt, compared by id so the same tag is not added
     * twice. It is cleared when the text is cleared or replaced by a suggestion, so those tags can
     * be appended again.
     */
    List<AiImgStyleInfo> selectedStyleList = new ArrayList<>();
    private AllStyleAdapter allStyleAdapter;

    private void initSubStyleRecyclerView() {
        try {
            // Four spans in the default vertical orientation give a four-column grid of
            // sub-styles.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 4);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvSubStyle.setLayoutManager(linearLayoutManager);
            mRvSubStyle.setHasFixedSize(true);
            mRvSubStyle.setNestedScrollingEnabled(false);
            subStyleAdapter = new SubStyleAdapter(getActivity(), subStyleList);
            mRvSubStyle.setAdapter(subStyleAdapter);
            subStyleAdapter.setOnStyleSelectListener((aiImgStyleInfo, position) -> {
                onSubStyleSelected(aiImgStyleInfo, position);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Top-level style groups from onSuccess(List); the selected group's getChildList() supplies
     * subStyleList.
     */
    List<AiImgStyleInfo> allStyleList = new ArrayList<>();
    private SubStyleAdapter subStyleAdapter;
    List<AiImgStyleInfo> subStyleList = new ArrayList<>();

    /**
     * The size check ignores a position outside labelList, such as a stale tap after a refill
     * shortened the list. Otherwise the tapped label's children replace subLabelList.
     */
    private void onLabelSelected(RecyclerView.Adapter adapter, AiImgStyleInfo imgStyle, int position) {
        if (labelList != null && labelList.size() > position) {
            subLabelList.clear();
            subLabelList.addAll(labelList.get(position).getChildList());
            subLabelAdapter.setData(subLabelList);
        }
    }

    /**
     * Shows the tapped group's children and highlights index 0. styleCode changes only when a
     * child is actually tapped in onSubStyleSelected.
     */
    private void onAllStyleSelected(RecyclerView.Adapter adapter, AiImgStyleInfo imgStyle, int position) {
        if (allStyleList != null && allStyleList.size() > position) {
            subStyleList.clear();
            subStyleList.addAll(allStyleList.get(position).getChildList());
            subStyleAdapter.updateData(subStyleList, 0);
        }
    }

    private void onSubLabelSelected(AiImgStyleInfo aiImgStyleInfo, int position) {
        Logger.info("sam", " -> aiImgStyleInfo : " + aiImgStyleInfo.getName());
        // Example: with tags of ids 3 and 5 already added, tapping id 5 returns early and leaves
        // the text unchanged, while id 7 is recorded and appended.
        if (selectedStyleList.size() > 0) {
            for (AiImgStyleInfo selectedStyle : selectedStyleList) {
                if (selectedStyle.getId().equals(aiImgStyleInfo.getId())) {
                    return;
                }
            }
        }
        selectedStyleList.add(aiImgStyleInfo);
        appendStyleToDesc(aiImgStyleInfo);
    }

    private void onSubStyleSelected(AiImgStyleInfo aiImgStyleInfo, int position) {
        Logger.info("sam", " -> aiImgStyleInfo : " + aiImgStyleInfo.getName());
        // submitAiImg sends this code along with the prompt.
        this.styleCode = aiImgStyleInfo.getCode();
    }

    /**
     * Submits no matter what value the VIP check delivers.
     */
    private void onVipResult(Integer data) {
        submitAiImg();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component that injects mPresenter. The module receives this fragment
        // as the view the presenter reports to.
        DaggerAiDrawingHomeComponent
                        .builder()
                        .appComponent(appComponent)
                        .aiDrawingHomeModule(new AiDrawingHomeModule(this))
                        .build()
                        .inject(this);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_drawing, container, false);
    }

    /**
     * Same setup as the label row, but for style groups; a tap goes through onAllStyleSelected to
     * refill the sub-style grid.
     */
    private void initRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvAllStyle.setHasFixedSize(true);
            mRvAllStyle.setLayoutManager(linearLayoutManager);
            allStyleAdapter = new AllStyleAdapter(getActivity(), allStyleList);
            mRvAllStyle.setAdapter(allStyleAdapter);
            allStyleAdapter.setOnStyleClickListener((adapter, aiImgStyleInfo, position) -> {
                onAllStyleSelected(adapter, aiImgStyleInfo, position);
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapters are created before lazyLoad because showStyles and onSuccess(List) call
        // into all four adapters.
        initLabelRecyclerView();
        initSubLabelRecyclerView();
        initRecyclerView();
        initSubStyleRecyclerView();

        mEtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon shows only while there is text. The counter shows the real
                // length, so 85 characters display as 85/80 along with the over-limit toast.
                int len = s.length();
                if (len > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
                if (len > 80) {
                    ToastHelper.getInstance().showToastText("最多输入80个字");
                }
                mTvCount.setText(len + "/80");
            }
        });

        // Prefilling with setText also fires the watcher above, so the counter and the clear icon
        // match the passed-in text.
        if (dataFrom == 1) {
            mClRootView.setPadding(0, 0, 0,
                            ArmsUtils.dip2px(GlobalApp.getContext(), 50.0F));
        } else if (dataFrom == 2) {
            if (!TextUtils.isEmpty(descText)) {
                if (mEtDescription != null) {
                    mEtDescription.setText(descText);
                }
            }
        }

        lazyLoad();
    }


    /**
     * Joins the existing prompt and the tag name with a full-width comma, or uses the name alone
     * when the prompt is blank. Example: "a cat" plus "oil" gives "a cat，oil" with the cursor at
     * 9. A result longer than 80 characters puts the cursor at 80 instead of at the end.
     */
    private void appendStyleToDesc(AiImgStyleInfo aiImgStyleInfo) {
        try {
            if (mEtDescription != null) {
                String textBuffer;
                if (StringUtils.isNotBlank(mEtDescription.getText().toString())) {
                    textBuffer =
                                    mEtDescription.getText() + "，" + aiImgStyleInfo.getName();
                } else {
                    textBuffer = aiImgStyleInfo.getName();
                }
                mEtDescription.setText(textBuffer);
                if (textBuffer.length() > 80) {
                    mEtDescription.setSelection(80);
                } else {
                    mEtDescription.setSelection(textBuffer.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the prompt captured at the last submit tap, not the live text box. It does nothing
     * when there is no presenter or the prompt is empty.
     */
    private void submitAiImg() {
        Logger.info("sam", " -> submitAiImg");
        if (mPresenter == null) {
            return;
        }
        if (TextUtils.isEmpty(descText)) {
            return;
        }
        mPresenter.submitImg(descText, styleCode);
    }

    @Override
    public void onError(Throwable t) {
        // Shows the placeholder layout, from which bt_again can retry.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatus(int status, String result, String taskId) {
        // Status 1 passes the task id to the waiting screen with data_from 0; any other status
        // shows the result text as a toast.
        if (status == 1) {
            Intent intent = new Intent(getActivity(), AiWaitingActivity.class);
            intent.putExtra("data", taskId);
            intent.putExtra("data_from", 0);
            startActivity(intent);
        } else {
            ToastHelper.getInstance().showToastText(result);
        }
    }

    @Override
    public void initParam(Bundle arguments) {
        try {
            // The keys match those written by newInstance. Null arguments throw inside the try,
            // which leaves the defaults of 0 and null.
            dataFrom = arguments.getInt("data_from", 0);
            styleCode = arguments.getString("data_style_code");
            descText = arguments.getString("data_desc_text");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void lazyLoad() {
        try {
            Logger.info("sam", TAG + " -> lazyLoad : ");
            // Offline, only the placeholder is shown and an analytics event is logged. Online,
            // both the label categories and the style groups are requested.
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.loadStyles();
                    mPresenter.loadHomeStyles();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Handles VIP purchase results from the event bus, but only events whose order-from code
     * matches the one this screen passes to its order flow. A success submits the saved prompt; an
     * unsupported phone number shows a toast.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("sam", " -> OpenVipEvent");
        if (event == null) {
            return;
        }
        if (event.getOrderFrom() == EnumOrderFrom.其他.getCode()) {
            if (event.isSuccessed()) {
                submitAiImg();
            } else if (event.isUnSupport()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
            }
        }
    }

    @Override
    public void onSuccess(List<AiImgStyleInfo> aiImgStyleInfos) {
        try {
            // A null or empty list leaves the previous styles untouched.
            if (aiImgStyleInfos == null || aiImgStyleInfos.size() <= 0) {
                return;
            }
            allStyleList.clear();
            allStyleList.addAll(aiImgStyleInfos);

            subStyleList.clear();
            // With a preset styleCode, the group that has a child with that code is highlighted,
            // and its children are shown with that child selected. Example: a match at group 2,
            // child 3 selects group index 2 and sub-style index 3. With no match, subStyleList
            // stays empty.
            if (!TextUtils.isEmpty(styleCode)) {
                for (int i = 0; i < aiImgStyleInfos.size(); i++) {
                    for (int j = 0; j < aiImgStyleInfos.get(i).getChildList().size(); j++) {
                        if (styleCode.equals(aiImgStyleInfos.get(i).getChildList().get(j).getCode())) {
                            allStyleAdapter.setStyles(allStyleList, i);
                            subStyleList.addAll(aiImgStyleInfos.get(i).getChildList());
                            subStyleAdapter.updateData(subStyleList, j);
                        }
                    }
                }
            } else {
                // Without a preset, selects the first group and its first child and records that
                // child's code, so a submit has a style even if the user taps none.
                allStyleAdapter.setStyles(allStyleList, 0);
                subStyleList.addAll(allStyleList.get(0).getChildList());
                subStyleAdapter.updateData(subStyleList, 0);
                styleCode = subStyleList.get(0).getCode();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showStyles(List<AiImgStyleInfo> result) {
        try {
            // An empty result hides both label rows. Otherwise the first label is highlighted and
            // its children fill the sub-label grid.
            if (result == null || result.size() <= 0) {
                mRvLabel.setVisibility(View.GONE);
                mRvSubLabel.setVisibility(View.GONE);
                return;
            }
            mRvLabel.setVisibility(View.VISIBLE);
            mRvSubLabel.setVisibility(View.VISIBLE);
            labelList.clear();
            labelList.addAll(result);
            labelAdapter.setStyles(labelList, 0);

            subLabelList.clear();
            subLabelList.addAll(labelList.get(0).getChildList());
            subLabelAdapter.setData(subLabelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result) {
        // A suggested prompt replaces the text and moves the cursor to its end. The record of
        // appended tags is reset to match the replaced text.
        if (mEtDescription != null) {
            mEtDescription.setText(result);
            mEtDescription.setSelection(result.length());
            if (selectedStyleList != null) {
                selectedStyleList.clear();
            }
        }

    }


    @OnClick({R2.id.bt_again, R2.id.iv_action, R2.id.iv_clear, R2.id.action_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_again:
                // Retry acts only when online and a presenter exists, and it hides the placeholder
                // before reloading both lists.
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                        mPresenter.loadHomeStyles();
                        mPresenter.loadStyles();
                    }
                }
                break;
            case R.id.iv_action:
                if (mPresenter != null) {
                    // The suggestion arrives later in onSuccess(String).
                    mPresenter.loadImgDesc();
                }
                break;
            case R.id.iv_clear:
                // Clearing also resets selectedStyleList so that tags can be appended again.
                if (mEtDescription != null) {
                    mEtDescription.setText("");
                }
                if (selectedStyleList != null) {
                    selectedStyleList.clear();
                }
                break;
            case R.id.action_submit:
                EventTracker.logEvent("action_ai_produce_click",
                                dataFrom == 0 ? "首页" : "创作页");
                if (mEtDescription != null) {
                    // The live text is copied into descText here because submitAiImg reads
                    // descText, including the later call from onEventMainThread.
                    descText = mEtDescription.getText().toString();
                }
                if (TextUtils.isEmpty(descText)) {
                    ToastHelper.getInstance().showToastText("请输入关键词");
                    return;
                }
                //权限判断
                if (DeviceInfo.isVip()) {
                    // Devices that report VIP still go through checkVipThenSubmit. Others start
                    // the order flow with the same order-from code that onEventMainThread filters
                    // on.
                    checkVipThenSubmit(this::onVipResult);
                } else {
                    // 启动订单流程
                    if (getActivity() != null) {
                        new OrderFlowController(getActivity())
                                        .startOrder(EnumOrderFrom.其他.getCode());
                    }
                }
                break;
        }
    }
}
