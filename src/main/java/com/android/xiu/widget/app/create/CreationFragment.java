/*
 * Builds the tabbed creation page lazily, once its data is ready and it is visible to the user.
 * initData and setUserVisibleHint each set one flag and call lazyLoad, which runs setupTabs a
 * single time when both hold. The setup is deferred while a RomUtils check and a stored agreement
 * flag say so. onPermissionsGranted calls setupTabs directly. setupTabs builds parallel lists of
 * fragments, titles and TabItem labels, attaches them to the ViewPager and TabLayout, and logs tab
 * clicks. Event-bus events can retry lazyLoad or reselect the first tab.
 */
package com.android.xiu.widget.app.create;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.xiu.widget.app.create.diy.DiyFragment;
import com.android.xiu.widget.app.create.recommend.home.DiyRecommendFragment;
import com.android.xiu.widget.app.create.mould.MouldFragment;
import com.android.xiu.widget.app.create.watermark.WaterMarkFragment;
import com.android.xiu.widget.model.entity.TabItem;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import event.LazyLoadEvent;
import event.ResetTabEvent;

import app.logging.LogReporter;

import app.device.RomUtils;

import callback.GrantCallback;
import callback.PermissionCallback;

import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;
import com.dranolin.widget.R;

public class CreationFragment extends BaseFragment implements PermissionCallback, GrantCallback {

  public static final String TAG = CreationFragment.class.getSimpleName();

  @BindView(R.id.iv_top_bg)
  ImageView mIvTopBg;
  @BindView(R.id.tl_top_tab)
  TabLayout tlTopTab;
  @BindView(R.id.pager)
  ViewPager viewPager;
  @BindView(R.id.ll_default)
  LinearLayout llDefault;

  private DePagerAdapter pagerAdapter;
  /**
   * Parallel to the titles and fragments built in setupTabs: entry i is the label for tab i.
   */
  private List<TabItem> tabItems = new ArrayList<>();
  /**
   * Latest visibility hint; one of the two conditions lazyLoad waits for.
   */
  private boolean userVisible;
  /**
   * Set in initData; the other condition lazyLoad waits for.
   */
  protected boolean dataLoaded;
  /**
   * Starts true and is cleared when lazyLoad reaches setupTabs, so later lazyLoad calls return
   * early.
   */
  protected boolean needsLazyLoad = true;

  public static CreationFragment newInstance() {
    return new CreationFragment();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // If the hint arrives before initData, lazyLoad returns without work and initData's own call
    // sets the tabs up instead.
    userVisible = getUserVisibleHint();
    Logger.info(TAG, "getUserVisibleHint: " + userVisible);
    if (userVisible) {
      lazyLoad();
    }
  }

  private void setupTabs() {
    Logger.info("devlog", TAG + " -> initData");
    // The default view is hidden once tabs are built; onDismiss shows it again.
    if (llDefault != null) {
      llDefault.setVisibility(View.GONE);
    }

    List<String> titles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    fragments.add(DiyFragment.newInstance(1));
    titles.add(getResources().getString(R.string.tb_dressing));
    tabItems.add(new TabItem(getString(R.string.tb_dressing), "", ""));

    // The second tab exists only when DeviceInfo.shouldShowVip() is true.
    if (DeviceInfo.shouldShowVip()) {
      // This page gets its argument through a Bundle with "data" set to 1, unlike the first tab's
      // factory method.
      DiyRecommendFragment sceneFragment = new DiyRecommendFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("data", 1);
      sceneFragment.setArguments(bundle);
      fragments.add(sceneFragment);
      titles.add(getResources().getString(R.string.tb_home));
      tabItems.add(new TabItem(getString(R.string.tb_home) + "🔥", "", ""));
    }

    // The album templates and the watermark remover, creation tools beside the two above.
    fragments.add(new MouldFragment());
    titles.add("影集模板");
    tabItems.add(new TabItem("影集模板", "", ""));
    fragments.add(new WaterMarkFragment());
    titles.add("去水印");
    tabItems.add(new TabItem("去水印", "", ""));

    LogReporter.getInstance().resetToCreateDetail();
    pagerAdapter = new DePagerAdapter(getChildFragmentManager(), titles, fragments);
    viewPager.setAdapter(pagerAdapter);
    // Keeps every page alive. With the extra tab there are four items, so the limit is 4 and no
    // page is destroyed while swiping.
    viewPager.setOffscreenPageLimit(tabItems.size());
    tlTopTab.setupWithViewPager(viewPager);

    // setupWithViewPager creates one tab per adapter page, and tab i takes tabItems.get(i), so
    // tabItems must have at least as many entries as there are pages. Only tab 0 starts styled as
    // selected, matching the pager's first page.
    for (int i = 0; i < tlTopTab.getTabCount(); i++) {
      TabLayout.Tab tab = tlTopTab.getTabAt(i);
      View customView = getTabView(tabItems.get(i), i==0);
      tab.setCustomView(customView);
    }

    // The listener is attached only afterwards, so the initially shown tab is logged by hand here.
    reportTabClick(0);

    tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        Logger.info("devlog",TAG + " -> onTabSelected : " + tab.getPosition());
        try {
          // Logging comes first, and the whole block is wrapped so a failure while styling or
          // logging is printed, not thrown back into TabLayout.
          notifyTabSelected(CreationFragment.this, tab.getPosition());
          View view = tab.getCustomView();
          if (view != null) {
            TextView textView = view.findViewById(R.id.name);
            textView.setTextColor(getResources().getColor(R.color.them_c));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTypeface(null, Typeface.BOLD);
            // Converts 110×26 dp to pixels; at density 3.0 this gives 330×78 px. It matches
            // getTabView so a label keeps its size when selected.
            float scale = getResources().getDisplayMetrics().density;
            textView.setLayoutParams(
                    new LinearLayout.LayoutParams((int) (110 * scale), (int) (26 * scale)));
          }
        }catch (Exception e){
          e.printStackTrace();
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
          TextView textView = view.findViewById(R.id.name);
          // Mirrors getTabView's unselected branch, but without the try/catch used on selection.
          textView.setTextColor(getResources().getColor(R.color.them_b));
          textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
          textView.setTypeface(null, Typeface.NORMAL);
          float scale = getResources().getDisplayMetrics().density;
          textView.setLayoutParams(
              new LinearLayout.LayoutParams((int) (110 * scale), (int) (26 * scale)));
        }
      }


      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  static void notifyTabSelected(CreationFragment creationFragment,int position){
    creationFragment.reportTabClick(position);
  }

  private void reportTabClick(int position) {
    String tabType = "upload";
    // Position 0 maps to "upload" and every other position to "create_rec", so the later tabs are
    // not told apart in the log.
    if (position == 0) {
      tabType = "upload";
    } else {
      tabType = "create_rec";
    }

    UserActionLogSaveReq logReq = new UserActionLogSaveReq("tab_click")
        .buildProperties("tab_type", tabType);
    LogReporter.getInstance().saveUserActionLog(logReq);
  }


  private void lazyLoad() {
    Logger.info("devlog",TAG + "lazyLoad:" + dataLoaded + "," + userVisible + ","  +needsLazyLoad);
    // Whichever of initData or setUserVisibleHint runs second triggers the setup.
    if (dataLoaded && userVisible) {
      if (!needsLazyLoad) {
        return;
      }
      // Defers setup while the RomUtils check is true and the agreement flag is still true (true
      // when unset). needsLazyLoad stays true, so a later LazyLoadEvent or visibility change can
      // proceed.
      if (RomUtils.needsHarmonyOverlayWorkaround() && PrefsStore.getInstance().getBoolean(
          "sp_show_permission_agreement", true)) {
        return;
      }
      // Cleared before setupTabs so any repeat call returns at the check above.
      needsLazyLoad = false;
      setupTabs();
    }
  }


  @Override
  public void onPermissionsGranted() {
    // Builds tabs directly, bypassing the visibility and needsLazyLoad checks in lazyLoad.
    setupTabs();
  }

  public View getTabView(TabItem tabItem,boolean isSelect) {
    // Inflated with a null parent, so the label's size is set in code below rather than taken from
    // a container.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.mcs_item_tab_style_b, null);
    TextView tv = (TextView) view.findViewById(R.id.name);
    tv.setText(tabItem.getName());
    float scale = getResources().getDisplayMetrics().density;
    tv.setLayoutParams(new LinearLayout.LayoutParams((int) (110 * scale), (int) (26 * scale)));
    if(isSelect){
      tv.setTextColor(getResources().getColor(R.color.them_c));
      tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      tv.setTypeface(null, Typeface.BOLD);
    }else {
      tv.setTextColor(getResources().getColor(R.color.them_b));
      tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      tv.setTypeface(null, Typeface.NORMAL);
    }

    return view;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    // Also rerun from onActivityResult; once needsLazyLoad is false, that call's lazyLoad does
    // nothing.
    dataLoaded = true;
    Logger.info("devlog",TAG + "initData:" + userVisible);
    lazyLoad();
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_creation, container, false);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {

  }

  @Subscriber
  public void onEventMainThread(LazyLoadEvent event) {
    lazyLoad();
  }


  @Subscriber
  public void onEventMainThread(ResetTabEvent event) {
    // Selecting tab 0 fires onTabSelected, which restyles it and logs an "upload" click. getTabAt
    // can return null before tabs exist, and the Throwable catch absorbs the resulting exception.
    if(event == null)return;
    try {
      if(tlTopTab != null) {
        tlTopTab.getTabAt(0).select();
      }
    }catch (Throwable e){
      e.printStackTrace();
    }
  }

  @Override
  public void onDeny(List<String> deniedList, int requestCode) {

  }

  @Override
  public void onDismiss() {
    // Shown again when the dialog is dismissed, reversing what setupTabs hid.
    if (llDefault != null) {
      llDefault.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only this request code reruns initData, which sets dataLoaded and calls lazyLoad again.
    if (requestCode == 263) {
      initData(null);
    }
  }

}
