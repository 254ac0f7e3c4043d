/*
 * Runs a hot-search screen: a search field, a three-column grid of hot keywords, and a tab strip
 * bound to a ViewPager2 with one page per hot column. initData reads an optional keyword from the
 * intent and shows it as the field's hint, then sets up the field and the grid; initParms asks the
 * presenter for columns and keywords, which return through onSuccess and onHotKeywordsSuccess.
 * Every way to start a search first writes the shared fields keyword, keywordId, keywordPosition
 * and fromType. Each path then reaches startSearchResult, which sends them to SearchResultActivity
 * with request code 0. onActivityResult restores keyword from the hint when that screen returns.
 */
package com.android.xiu.widget.app.search;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.HotSearchComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.R2;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.search.result.SearchResultActivity;
import com.android.xiu.widget.model.entity.HotColumnsInfo;
import com.android.xiu.widget.model.entity.HotSearchInfo;
import com.android.xiu.widget.model.entity.HotSearchKeyword;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.HotListAdapter;
import com.android.xiu.widget.nbzui.adapter.HotSearchPagerAdapter;
import com.android.xiu.widget.nbzui.adapter.HotWordsAdapter;
import com.android.xiu.widget.widget.LoadingDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.mvp.c_2;

import common.ClickGuard;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.session.AppState;

import app.search2.HotSearchView;

import app.event.BusEvent;
import app.event.KeyedValue;

import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.util2.Logger;
import app.util2.ToastHelper;

import com.jess.arms.di.component.AppComponent;

/**
 * Acts as the presenter's HotSearchView, as the search field's text watcher and IME listener, and
 * as an item-click listener for BaseRecAdapter lists; every search it starts is built from the
 * four shared keyword fields.
 */
public class HotSearchActivity extends BaseBzShowActivity<HotSearchPresenter> implements HotSearchView, TextWatcher, TextView.OnEditorActionListener, BaseRecAdapter.a_2 {
	@BindView(R2.id.nest_layout)
	NestedScrollView mNestLayout;
	@BindView(R2.id.rl_title)
	RelativeLayout mRlTitle;

	@BindView(R2.id.ll_head_search)
	LinearLayout mLlHeadSearch;
	@BindView(R2.id.et_search)
	EditText mEtSearch;
	@BindView(R2.id.iv_cancel)
	ImageView mIvCancel;
	@BindView(R2.id.tv_search)
	TextView mTvSearch;
	@BindView(R2.id.tv_every_one_search)
	TextView mTvEveryOneSearch;
	@BindView(R2.id.rv_hot_words)
	RecyclerView mRvHotWords;
	@BindView(R2.id.tab_hot_search)
	TabLayout mTabHotSearch;
	@BindView(R2.id.vp_hot_search)
	ViewPager2 mVpHotSearch;

	private HotWordsAdapter wordsAdapter;
	/**
	 * Sent as data_from; set to 1 for typed searches, 4 for hot-word grid taps and 5 when the
	 * searched keyword equals the one passed in at entry; onItemClick leaves it as the previous
	 * search set it.
	 */
	private int fromType;
	private String keyword;
	/**
	 * Sent as data_search_keyword_pos; 0 for typed searches.
	 */
	private int keywordPosition;
	private int keywordId;	// 搜索关键词ID，如果是热搜词有ID，手动输入关键词无ID

	private String pendingKeyword;	// 进入页面时传入的关键词

	private List<HotColumnsInfo> columns = new ArrayList<>();
	private TabLayoutMediator tabMediator;

	private List<HotSearchKeyword> hotKeywords = new ArrayList<>();
	/**
	 * Time of the last accepted list-item search, so onItemClick can drop taps that come within
	 * 1000 ms of it.
	 */
	private long lastClickTime;
	/**
	 * Holds only the newest dialog from showLoading, which is the only one hideLoading can
	 * dismiss.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * 初始化搜索界面热词列表View
	 */
	private void initRecyclerView() {
		try{
			Logger.info("dev", TAG + " -> initRecyclerView : ");
			// hotKeywords starts empty, so the grid is blank until onHotKeywordsSuccess passes a
			// non-empty list to setNewData.
			GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
			layoutManager.setSmoothScrollbarEnabled(true);
			mRvHotWords.setLayoutManager(layoutManager);
			mRvHotWords.setHasFixedSize(true);
			mRvHotWords.setNestedScrollingEnabled(true);

			wordsAdapter = new HotWordsAdapter(hotKeywords);
			mRvHotWords.setAdapter(wordsAdapter);
			// Grid taps go through onHotWordClick, which searches straight away with keywordId 0.
			wordsAdapter.setKeywordClickListener((keyword, position) -> {
				onHotWordClick(keyword, position);
			});
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	private void initTabViews(){
		try{
			// The tab count comes from the mediator, which creates one tab per column, so index i
			// matches columns.get(i); tab 0 is drawn selected because the pager opens on page 0.
			for (int i = 0; i < mTabHotSearch.getTabCount(); i++) {
				HotColumnsInfo item = columns.get(i);
				View tabView = LayoutInflater.from(this).inflate(R.layout.layout_tab_hot_search, null);
				updateTabView(tabView, item.getName(), i == 0);
				mTabHotSearch.getTabAt(i).setCustomView(tabView);
			}
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	private int getTabType(){
		return EnumTabType.动静混合.getValue();
	}

	/**
	 * 绑定Tab和ViewPagr2
	 */
	private void setupTabs(){
		try{
			if (mTabHotSearch != null) {
				HotSearchPagerAdapter adapter = new HotSearchPagerAdapter(this, columns);
				mVpHotSearch.setAdapter(adapter);

				// attach() makes the mediator create the tabs and call bindTabTitle for each
				// position, so the tabs have titles before initTabViews reads them.
				tabMediator = new TabLayoutMediator(mTabHotSearch, mVpHotSearch, (tab, position) -> bindTabTitle(tab, position));
				tabMediator.attach();

				// The listener restyles tabs as the selection moves and scrolls the outer
				// NestedScrollView back to the top, so the new page is shown from its start.
				mTabHotSearch.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						try{
							if (mNestLayout != null) {
								mNestLayout.smoothScrollTo(0, 0);
							}

							if (tab != null) {
								if (tab.getCustomView() != null) {
									updateTabView(tab.getCustomView(), tab.getText().toString(), true);
								} else {
									// A tab with no custom view gets one inflated here, so every
									// selected tab ends up with the styled layout.
									View tabView = LayoutInflater.from(HotSearchActivity.this).inflate(R.layout.layout_tab_hot_search, null);
									updateTabView(tabView, tab.getText().toString(), true);
									tab.setCustomView(tabView);
								}
							}
						}catch (Throwable e){
							e.printStackTrace();
						}
					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {
						try{
							if (tab != null) {
								if (tab.getCustomView() != null) {
									updateTabView(tab.getCustomView(), tab.getText().toString(), false);
								}
							}
						}catch (Throwable e){
							e.printStackTrace();
						}
					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {
					}
				});
				initTabViews();
			}
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	private void initSearchView(){
		try{
			mLlHeadSearch.setVisibility(View.VISIBLE);
			mRlTitle.setVisibility(View.GONE);
			String fontPath = "font/AlimamaShuHeiTi-Bold.ttf";
			// 载入应用字体
			Typeface tf = Typeface.createFromAsset(GlobalApp.getInstance().getAssets(), fontPath);
			mTvEveryOneSearch.setTypeface(tf);
			mEtSearch.addTextChangedListener(this);
			mEtSearch.setOnEditorActionListener(this);
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	private void bindTabTitle(TabLayout.Tab tab, int position) {
		try{
			List<HotColumnsInfo> list = columns;
			// The position is checked against the list bounds, so a position with no column leaves
			// the tab without a title instead of throwing.
			if (list != null && position > -1 && position < columns.size()) {
				tab.setText(list.get(position).getName());
			}
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	private void onHotWordClick(String keyword, int position){
		Logger.info("dev",TAG + " -> HotAdapter : keyword : " + keyword);
		LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type","hotword").buildProperties("keyword",keyword));
		// Words from this grid carry no ID, so 0 replaces any ID left over from an earlier
		// list-item search.
		this.keywordId = 0;
		this.keyword = keyword;
		keywordPosition = position;
		// 来源：热词点击
		fromType = 4;
		search(keyword,0, position);
	}

	/**
	 * 更新Tab View的样式
	 */
	private void updateTabView(View updateView, String tabName, boolean isSelected) {
		// The view must contain a tab_name TextView. The selected style uses the custom font at
		// 18sp in color_ff1564; the unselected style uses the default typeface at 16sp in
		// color_444444.
		TextView tabText = updateView.findViewById(R.id.tab_name);
		tabText.setText(tabName);

		String fontPath = "font/AlimamaShuHeiTi-Bold.ttf";
		// 载入应用字体
		Typeface tf;
		// The typeface is loaded from assets again on every call, once for each tab styled.
		tf = Typeface.createFromAsset(GlobalApp.getInstance().getAssets(), fontPath);
		if (isSelected) {
			tabText.setTextColor(getResources().getColor(R.color.color_ff1564));
			tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			tabText.setTypeface(tf);
		} else {
			tabText.setTextColor(getResources().getColor(R.color.color_444444));
			tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tabText.setTypeface(null, Typeface.NORMAL);
		}
	}


	/**
	 * 当编辑框点击完成后
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Search and Go IME actions start a search; the method always returns false, so
		// the IME's default handling still runs.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO) {
			if (!ClickGuard.isAllowed(300)) {
				return false;
			}
			// 点击键盘完成键
			if (!StringUtils.isBlank(v.getText().toString())) {
				this.keyword = v.getText().toString().trim();
				// 来源：手动输入
				fromType = 1;
				if (!TextUtils.isEmpty(keyword)) {
					LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("do_search").buildProperties("keyword", keyword).buildProperties("keyword_id", keywordId));
				}
				// keywordId is whatever is left in the field: afterTextChanged resets it to 0 once
				// the text differs from the last keyword, so typed queries are sent without an ID.
				search(keyword, keywordId, 0);
			} else {
				ToastHelper.getInstance().showToastRes(R.string.search_input_empty_hint);
			}
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each ACTION_DOWN the keyboard is hidden if the focused view is an EditText and the
		// touch lands outside its bounds; the event is then dispatched normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, ev)) {
				KeyboardUtils.hideKeyboardForView(v);
			}
			return super.dispatchTouchEvent(ev);
		}
		// Other actions follow the same path as the Activity default: the window's view tree
		// first, then onTouchEvent if nothing consumed the event.
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	public boolean isTouchOutsideEditText(View v, MotionEvent ev) {
		boolean isTouchOutsideEditText = false;
		// Returns false when nothing has focus or the focus is not an EditText. Example: a field
		// at (40,100) sized 600×80 spans x 40..640 and y 100..180; a touch at (300,150) is inside,
		// while one at (300,200) is outside.
		if ((v != null) && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The bounds are compared strictly, so a touch exactly on an edge counts as outside.
			if ((ev.getX() > left && ev.getX() < right
					&& ev.getY() > top && ev.getY() < bottom)) {
				isTouchOutsideEditText = false;
			} else {
				isTouchOutsideEditText = true;
			}
		}
		return isTouchOutsideEditText;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches startSearchResult. Whatever the result code, returning sets
		// keyword to the hint still shown in the emptied field and clears position; keywordId is kept.
		if (requestCode == 0) {
			keyword = mEtSearch != null && mEtSearch.getHint() != null ? mEtSearch.getHint().toString() : null;
			keywordPosition = 0;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clearing the field, as search() does, only hides the cancel icon and leaves keyword and
		// keywordId as they were.
		if (!TextUtils.isEmpty(s.toString().trim())) {
			// Example: keyword "abc" with keywordId 12; typing "abcd" sets keywordId to 0, but
			// setting the text back to exactly "abc" keeps 12.
			if (!TextUtils.equals(keyword, s.toString().trim())) {
				keywordId = 0;
			}
			this.keyword = s.toString().trim();
			mIvCancel.setVisibility(View.VISIBLE);
		} else {
			mIvCancel.setVisibility(View.GONE);
		}
	}

	@Subscriber
	public void onEventMainThread(BusEvent event) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppState.getInstance().setPayConfirmed(false);
	}

	@Override
	public void initData(@Nullable Bundle arguments) {
		super.initData(arguments);
		if (getIntent() != null){
			this.pendingKeyword = getIntent().getStringExtra("data_search_keyword");
			// setHintKeyword also stores the keyword, so tapping the search button with an empty
			// field searches the passed keyword.
			if (StringUtils.isNotBlank(pendingKeyword)){
				setHintKeyword(pendingKeyword);
			}
		}

		initSearchView();
		initRecyclerView();

		EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
	}

	@Override
	public void initParms(Bundle arguments) {
		if (mPresenter != null){
			// The dialog is dismissed only by the column callbacks onSuccess and onFailed; the
			// keyword list load does not affect it.
			showLoading();
			mPresenter.loadHotColumns();
			mPresenter.loadKeywordList();

			LogReporter.getInstance().setEvPath("ev.wp_search");
			LogReporter.getInstance().pushPage("ev.wp_search");
			mPresenter.logSearchAccess();
		}
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_hot_search;
	}

	/**
	 * 返回键事件
	 */
	@Override
	public void onBackPressed() {
		KeyboardUtils.hideKeyboardForView(mEtSearch);
		finish();
	}

	@Override
	public void onError(Throwable throwable) {
		c_2.d(this, throwable);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		HotSearchComponent.builder()
				.setAppComponent(appComponent)
				.setPresenterModule(this)
				.build()
				.inject(this);
	}

	public void showLoading() {
		try{
			loadingDialog = new LoadingDialog(this, "");
			loadingDialog.show();
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	public void hideLoading() {
		try{
			if (this.loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * 页面按钮点击事件
	 */
	@OnClick({R2.id.iv_back, R2.id.iv_back_title, R2.id.tv_search, R2.id.iv_cancel, R2.id.iv_refresh_hot_search})
	public void onViewClicked(View view) {
		switch (view.getId()) {case R2.id.iv_back:
			case R2.id.iv_back_title:
				onBackPressed();
				break;
			case R2.id.iv_cancel:
				// Only the text and the ID are cleared; keyword keeps its last value, because
				// afterTextChanged ignores empty text.
				mEtSearch.setText("");
				keywordId = 0;
				break;
			case R2.id.iv_refresh_hot_search:
				// 刷新热搜列表数据
				if (mPresenter != null){
					mPresenter.loadKeywordList();
				}
				break;
			case R2.id.tv_search:
				// Example: entering with "abc" sets the hint and keyword to "abc", so tapping
				// search without typing gives fromType 5; typing "abd" gives 1.
				if (StringUtils.isNotBlank(pendingKeyword) && StringUtils.isNotBlank(keyword) && pendingKeyword.equals(keyword)){
					// 搜索词与进入页面时传入的关键词相同
					fromType = 5;
				}else {
					// 来源：手动输入
					fromType = 1;
				}
				if (!TextUtils.isEmpty(keyword)) {
					LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("do_search").buildProperties("keyword", keyword).buildProperties("keyword_id", keywordId));
				}
				// search() returns at once when keyword is empty, so the click only logs when
				// there is something to search.
				search(keyword, keywordId, 0);
				break;
			default:
				break;
		}
	}

	public void search(String search, int keywordId, int keywordPosition){
		if (TextUtils.isEmpty(search)){
			return;
		}
		this.keywordId = keywordId;
		this.keyword = search;
		this.keywordPosition = keywordPosition;

		// The fields must be set before this call, because startSearchResult reads them. The text
		// is cleared afterwards, and afterTextChanged then sees empty text and leaves keyword
		// alone.
		startSearchResult();
		if (mEtSearch != null){
			mEtSearch.setText("");
		}
	}

	public void setHintKeyword(String keyword){
		if (mEtSearch != null){
			// mEtSearch can still be null if this runs before the views are bound; keyword is
			// stored either way.
			mEtSearch.setHint(keyword);
		}
		this.keyword = keyword;
	}

	@Override
	public void onItemClick(BaseRecAdapter adapter, View view, int position) {
		// Only a tap that gets as far as search() updates lastClickTime; taps on items of other
		// adapter types do not reset the 1000 ms window.
		if (System.currentTimeMillis() - lastClickTime < 1000){
			return;
		}

		if (adapter instanceof HotListAdapter){
			HotSearchInfo item = (HotSearchInfo) adapter.getItem(position);
			if (item != null){
				keywordId = item.getHotSearchId();
				keyword = item.getHotSearchName();
				keywordPosition = position;
				search(item.getHotSearchName(), keywordId,position);
				lastClickTime = System.currentTimeMillis();
				if (!TextUtils.isEmpty(item.getHotSearchName())){
					// The field is filled after search() has cleared it; the text equals keyword,
					// so afterTextChanged keeps the list item's keywordId.
					mEtSearch.setText(item.getHotSearchName());
					mEtSearch.setSelection(item.getHotSearchName().length());
				}
			}
		}
	}

	@Override
	public void onSuccess(List<HotColumnsInfo> infoList) {
		hideLoading();
		// The presenter's list is kept as is and used both by the pager adapter and by the title
		// and tab-view lookups.
		this.columns = infoList;
		setupTabs();
	}

	@Override
	public void onFailed() {
		hideLoading();
	}

	@Override
	public void onHotKeywordsSuccess(List<HotSearchKeyword> hotKeywords) {
		// A null or empty response leaves the grid's current keywords in place.
		if (hotKeywords != null && hotKeywords.size() > 0 && wordsAdapter != null){
			wordsAdapter.setNewData(hotKeywords);
		}
	}

	public void startSearchResult(){
		try{
			KeyboardUtils.hideKeyboardForView(mEtSearch);

			Intent intent = new Intent(this, SearchResultActivity.class);
			// When reached through search() the keyword is non-empty, so the extras are always
			// attached on that path.
			if (keywordId > 0 || !TextUtils.isEmpty(keyword)){
				intent.putExtra("data_pcolumns_id",getTabType());
				intent.putExtra("data_search_keyword_id",keywordId);
				intent.putExtra("data_search_keyword_pos",keywordPosition);
				intent.putExtra("data_search_keyword",keyword);
				intent.putExtra("data_from", fromType);
			}
			// Request code 0 is the one onActivityResult checks to restore the keyword from the
			// hint.
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
