/*
 * Binds one preview-image URL to each grid cell of a function-rank row, drawing the image through
 * FrescoLoader. Each cell also gets a badge and an opacity chosen by the type passed to the
 * constructor. Because type is fixed per adapter, every cell in one grid gets the same badge and
 * opacity.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.FrescoLoader;

/**
 * 功能排行榜子项adapter
 */
public class FunctionRankSubAdapter extends BaseRecAdapter<String, FunctionRankSubAdapter.HomeCreateSubHolder> {

	private Context context;
	private List<String> dataList;
	private int type;

	public FunctionRankSubAdapter(Context context, int type, List<String> dataList) {
		super(dataList);
		this.context = context;
		this.type = type;
		this.dataList = dataList;
	}

	@Override
	public List<String> getData() {
		return dataList;
	}

	@Override
	public HomeCreateSubHolder onCreateHolder() {
		return new HomeCreateSubHolder(inflateItemView(R.layout.item_function_rank_sub));
	}

	@Override
	public void onBindItem(HomeCreateSubHolder holder, String data, int position) {
		FrescoLoader.loadStaticUrl(holder.ivRankImage, data);
		// 按功能类型显示角标
		if (type == 2) {
			// Only type 2 dims the image to 60% opacity. Every other branch resets alpha to 1, so
			// a reused, dimmed cell does not stay faded.
			holder.ivRankImage.setAlpha((float) 0.6);
			holder.ivFunctionBg.setImageResource(R.mipmap.icon_funny_list_chat);
			holder.ivFunctionBg.setVisibility(View.VISIBLE);
		} else if (type == 3) {
			holder.ivRankImage.setAlpha(1);
			holder.ivFunctionBg.setImageResource(R.mipmap.icon_funny_list_text_lockscreen);
			holder.ivFunctionBg.setVisibility(View.VISIBLE);
		} else if (type == 8) {
			holder.ivRankImage.setAlpha(1);
			holder.ivFunctionBg.setImageResource(R.mipmap.icon_funny_list_nickname);
			holder.ivFunctionBg.setVisibility(View.VISIBLE);
		} else {
			// Any type other than 2, 3 or 8 clears and hides the badge, undoing whatever an
			// earlier bind on this holder set.
			holder.ivRankImage.setAlpha(1);
			holder.ivFunctionBg.setImageResource(0);
			holder.ivFunctionBg.setVisibility(View.GONE);
		}
	}

	public class HomeCreateSubHolder extends BaseRecViewHolder {

		@BindView(R.id.iv_rank_image)
		SimpleDraweeView ivRankImage;
		@BindView(R.id.iv_function_bg)
		ImageView ivFunctionBg;

		public View rootView;

		public HomeCreateSubHolder(View itemView) {
			super(itemView);
			this.rootView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}

}
