/*
 * Renders each AmuseInfo as a section with a title, a "more" link and up to three video preview
 * slots, filled from the item's video list in order. Every bind first resets all three slots with
 * clearSlot, then fills slot i only when the list has more than i entries. Filling a slot means
 * choosing a cover URL, a hint icon from the item's type and a title. Taps on "more" and on filled
 * covers go through private handlers to one OnFunnyItemClickListener, which is read at tap time
 * and so can be set after binding.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.AmuseInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAmuseType;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.FrescoLoader;
import app.util2.StringUtils;

public class FunnyBottomAdapter extends BaseRecAdapter<AmuseInfo, FunnyBottomAdapter.FunnyBottomHolder> {

	private Context context;
	/**
	 * The constructor replaces this list with its argument, so getData hands back the caller's own
	 * list.
	 */
	private List<AmuseInfo> dataList = new ArrayList<>();
	private OnFunnyItemClickListener itemClickListener;

	public FunnyBottomAdapter(Context context, List<AmuseInfo> dataList) {
		super(dataList);
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public List<AmuseInfo> getData() {
		return dataList;
	}

	@Override
	public FunnyBottomHolder onCreateHolder() {
		return new FunnyBottomHolder(inflateItemView(R.layout.item_funny_bottom));
	}

	@Override
	public void onBindItem(FunnyBottomHolder holder, AmuseInfo data, int position) {

		holder.mTvTitle.setText(data.getName());
		// Set on every bind so a reused label reports this item and position, not those of the
		// previous item bound to the holder.
		holder.mTvMore.setOnClickListener(v -> onMoreClick(data, position, v));

		// Resetting all slots first matters because holders are reused. If a two-video item
		// follows a three-video one, slot 2 would otherwise keep the old cover, title and click
		// listener.
		clearSlot(holder.ivVideoCover, holder.ivImageHint, holder.tvVideoTitle);
		clearSlot(holder.ivVideoCover1, holder.ivImageHint1, holder.tvVideoTitle1);
		clearSlot(holder.ivVideoCover2, holder.ivImageHint2, holder.tvVideoTitle2);

		// A null or empty video list leaves all three slots cleared; only the title and "more" are
		// set.
		if (data.getVideoList() != null && data.getVideoList().size() > 0){
			// Cover priority is getCoverWebp, then getCoverGif, both loaded with loadUrl, then
			// getCoverStand and getCover with loadStaticUrl. getCoverStand is tested with
			// StringUtils.isNotBlank, the others with TextUtils.isEmpty. If none is set, the slot
			// keeps the cleared cover.
			if (!TextUtils.isEmpty(data.getVideoList().get(0).getCoverWebp())) {
				FrescoLoader.loadUrl(holder.ivVideoCover, data.getVideoList().get(0).getCoverWebp());
			} else if (!TextUtils.isEmpty(data.getVideoList().get(0).getCoverGif())) {
				FrescoLoader.loadUrl(holder.ivVideoCover, data.getVideoList().get(0).getCoverGif());
			} else if (StringUtils.isNotBlank(data.getVideoList().get(0).getCoverStand())) {
				FrescoLoader.loadStaticUrl(holder.ivVideoCover, data.getVideoList().get(0).getCoverStand());
			} else if (!TextUtils.isEmpty(data.getVideoList().get(0).getCover())){
				FrescoLoader.loadStaticUrl(holder.ivVideoCover, data.getVideoList().get(0).getCover());
			}

			// The hint icon depends only on the section's type, not on the video, so every filled
			// slot in one section shows the same icon or none.
			if (data.getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
				holder.ivImageHint.setVisibility(View.VISIBLE);
				holder.ivImageHint.setImageResource(R.mipmap.icon_funny_list_day);
			} else if (data.getType() == EnumAmuseType.设重力壁纸.getValue()) {
				holder.ivImageHint.setVisibility(View.VISIBLE);
				holder.ivImageHint.setImageResource(R.mipmap.icon_funny_list_gravity);
			} else {
				holder.ivImageHint.setVisibility(View.GONE);
				holder.ivImageHint.setImageResource(0);
			}

			// A cover gets its listener only when its slot is filled, so the click handlers below
			// never run for an index beyond the list size at bind time.
			holder.ivVideoCover.setOnClickListener(v -> onFirstVideoClick(data, position, v));

			// A null or empty name hides the title, whose text stays null from clearSlot.
			if (!TextUtils.isEmpty(data.getVideoList().get(0).getName())) {
				holder.tvVideoTitle.setVisibility(View.VISIBLE);
				holder.tvVideoTitle.setText(data.getVideoList().get(0).getName());
			} else {
				holder.tvVideoTitle.setVisibility(View.GONE);
			}


			// The second slot repeats the first slot's cover, hint, click and title rules for
			// index 1.
			if (data.getVideoList().size() > 1){
				if (!TextUtils.isEmpty(data.getVideoList().get(1).getCoverWebp())) {
					FrescoLoader.loadUrl(holder.ivVideoCover1, data.getVideoList().get(1).getCoverWebp());
				} else if (!TextUtils.isEmpty(data.getVideoList().get(1).getCoverGif())) {
					FrescoLoader.loadUrl(holder.ivVideoCover1, data.getVideoList().get(1).getCoverGif());
				} else if (StringUtils.isNotBlank(data.getVideoList().get(1).getCoverStand())) {
					FrescoLoader.loadStaticUrl(holder.ivVideoCover1, data.getVideoList().get(1).getCoverStand());
				} else if (!TextUtils.isEmpty(data.getVideoList().get(1).getCover())){
					FrescoLoader.loadStaticUrl(holder.ivVideoCover1, data.getVideoList().get(1).getCover());
				}

				if (data.getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
					holder.ivImageHint1.setVisibility(View.VISIBLE);
					holder.ivImageHint1.setImageResource(R.mipmap.icon_funny_list_day);
				} else if (data.getType() == EnumAmuseType.设重力壁纸.getValue()) {
					holder.ivImageHint1.setVisibility(View.VISIBLE);
					holder.ivImageHint1.setImageResource(R.mipmap.icon_funny_list_gravity);
				} else {
					holder.ivImageHint1.setVisibility(View.GONE);
					holder.ivImageHint1.setImageResource(0);
				}

				holder.ivVideoCover1.setOnClickListener(v -> onSecondVideoClick(data, position, v));

				if (!TextUtils.isEmpty(data.getVideoList().get(1).getName())) {
					holder.tvVideoTitle1.setVisibility(View.VISIBLE);
					holder.tvVideoTitle1.setText(data.getVideoList().get(1).getName());
				} else {
					holder.tvVideoTitle1.setVisibility(View.GONE);
				}
			}

			// The third slot uses index 2; entries beyond the third are never shown.
			if (data.getVideoList().size() > 2){
				if (!TextUtils.isEmpty(data.getVideoList().get(2).getCoverWebp())) {
					FrescoLoader.loadUrl(holder.ivVideoCover2, data.getVideoList().get(2).getCoverWebp());
				} else if (!TextUtils.isEmpty(data.getVideoList().get(2).getCoverGif())) {
					FrescoLoader.loadUrl(holder.ivVideoCover2, data.getVideoList().get(2).getCoverGif());
				} else if (StringUtils.isNotBlank(data.getVideoList().get(2).getCoverStand())) {
					FrescoLoader.loadStaticUrl(holder.ivVideoCover2, data.getVideoList().get(2).getCoverStand());
				} else if (!TextUtils.isEmpty(data.getVideoList().get(2).getCover())){
					FrescoLoader.loadStaticUrl(holder.ivVideoCover2, data.getVideoList().get(2).getCover());
				}

				if (data.getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
					holder.ivImageHint2.setVisibility(View.VISIBLE);
					holder.ivImageHint2.setImageResource(R.mipmap.icon_funny_list_day);
				} else if (data.getType() == EnumAmuseType.设重力壁纸.getValue()) {
					holder.ivImageHint2.setVisibility(View.VISIBLE);
					holder.ivImageHint2.setImageResource(R.mipmap.icon_funny_list_gravity);
				} else {
					holder.ivImageHint2.setVisibility(View.GONE);
					holder.ivImageHint2.setImageResource(0);
				}

				holder.ivVideoCover2.setOnClickListener(v -> onThirdVideoClick(data, position, v));

				if (!TextUtils.isEmpty(data.getVideoList().get(2).getName())) {
					holder.tvVideoTitle2.setVisibility(View.VISIBLE);
					holder.tvVideoTitle2.setText(data.getVideoList().get(2).getName());
				} else {
					holder.tvVideoTitle2.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Returns a slot to its empty state: no image controller, no click handler, and a hidden hint
	 * and title. onBindItem calls it for all three slots at the start of each bind.
	 */
	private void clearSlot(SimpleDraweeView cover, ImageView hint, TextView title) {
		// A null controller drops the previous image, so a slot left unfilled shows nothing
		// instead of another item's cover.
		cover.setController(null);
		cover.setOnClickListener(null);
		hint.setVisibility(View.GONE);
		hint.setImageResource(0);
		title.setText(null);
		title.setVisibility(View.GONE);
	}

	/**
	 * 查看更多
	 */
	private void onMoreClick(AmuseInfo data, int position, View view) {

		if (itemClickListener != null) {
			itemClickListener.onMoreClick(data, position);
		}
	}

	/**
	 * 第一个视频点击
	 */
	private void onFirstVideoClick(AmuseInfo data, int position, View view) {

		if (itemClickListener != null) {
			// The Video is taken from the list when the tap happens, using the index of the tapped
			// slot.
			itemClickListener.onVideoClick(data, data.getVideoList().get(0), position);
		}
	}

	/**
	 * 第二个视频点击
	 */
	private void onSecondVideoClick(AmuseInfo data, int position, View view) {

		if (itemClickListener != null) {
			itemClickListener.onVideoClick(data, data.getVideoList().get(1), position);
		}
	}

	/**
	 * 第三个视频点击
	 */
	private void onThirdVideoClick(AmuseInfo data, int position, View view) {

		if (itemClickListener != null) {
			itemClickListener.onVideoClick(data, data.getVideoList().get(2), position);
		}
	}

	/**
	 * May be called before or after items are bound; with a null listener every tap does nothing.
	 */
	public void setItemClickListener(OnFunnyItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * onVideoClick receives both the section and the tapped Video; onMoreClick receives only the
	 * section and its position.
	 */
	public interface OnFunnyItemClickListener {

		/**
		 * 视频点击
		 */
		void onVideoClick(AmuseInfo data, Video v, int position);

		void onMoreClick(AmuseInfo data, int position);
	}

	public class FunnyBottomHolder extends BaseRecViewHolder {

		@BindView(R.id.tv_title)
		TextView mTvTitle;
		@BindView(R.id.tv_more)
		TextView mTvMore;
		@BindView(R.id.thumbnail)
		SimpleDraweeView ivVideoCover;
		@BindView(R.id.iv_image_hint)
		ImageView ivImageHint;
		@BindView(R.id.tv_video_title)
		TextView tvVideoTitle;
		@BindView(R.id.iv_video_cover1)
		SimpleDraweeView ivVideoCover1;
		@BindView(R.id.iv_image_hint1)
		ImageView ivImageHint1;
		@BindView(R.id.tv_video_title1)
		TextView tvVideoTitle1;
		@BindView(R.id.iv_video_cover2)
		SimpleDraweeView ivVideoCover2;
		@BindView(R.id.iv_image_hint2)
		ImageView ivImageHint2;
		@BindView(R.id.tv_video_title2)
		TextView tvVideoTitle2;

		/**
		 * rootView is the whole item view; this adapter sets no listener on it.
		 */
		public View rootView;

		public FunnyBottomHolder(View itemView) {
			super(itemView);
			this.rootView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
