/*
 * Shows a ranked list of FunctionRankInfo rows, each with a name, a medal icon for the first three
 * positions and a nested three-column grid of preview images. onBindItem builds a fresh
 * FunctionRankSubAdapter for each row. It routes both the grid's image taps and the whole-row tap
 * to one OnRankItemClickListener. The click lambdas read that field only when a tap happens, so
 * the listener can be set or replaced after rows are bound.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.FunctionRankInfo;
import com.dranolin.widget.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FunctionRankAdapter extends BaseRecAdapter<FunctionRankInfo, FunctionRankAdapter.FunctionRankHolder> {

	private Context context;
	/**
	 * The constructor overwrites this empty list, so getData returns the caller's own list, the
	 * same reference passed to the base class.
	 */
	private List<FunctionRankInfo> dataList = new ArrayList<>();
	private OnRankItemClickListener itemClickListener;

	public FunctionRankAdapter(Context context, List<FunctionRankInfo> dataList) {
		super(dataList);
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public List<FunctionRankInfo> getData() {
		return dataList;
	}

	@Override
	public FunctionRankHolder onCreateHolder() {
		return new FunctionRankHolder(inflateItemView(R.layout.item_function_rank));
	}

	@Override
	public void onBindItem(FunctionRankHolder holder, FunctionRankInfo data, int position) {

		holder.mTvRankName.setText(data.getName());
		// 前三名显示排名图标
		if (position == 0) {
			holder.mTvRankName.setCompoundDrawablesWithIntrinsicBounds(
					mContext.getResources().getDrawable(R.mipmap.icon_function_rank_1), null, null, null);
		} else if (position == 1) {
			holder.mTvRankName.setCompoundDrawablesWithIntrinsicBounds(
					mContext.getResources().getDrawable(R.mipmap.icon_function_rank_2), null, null, null);
		} else if (position == 2) {
			holder.mTvRankName.setCompoundDrawablesWithIntrinsicBounds(
					mContext.getResources().getDrawable(R.mipmap.icon_function_rank_3), null, null, null);
		} else {
			// Rows past the third clear any drawable, because a holder reused for another position
			// may still carry a medal.
			holder.mTvRankName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

		// A new sub-adapter and grid layout are made on every bind, so the grid always matches
		// this row's function type and preview list. With three spans, six previews fill two grid
		// rows.
		FunctionRankSubAdapter subAdapter = new FunctionRankSubAdapter(mContext, data.getFunctionType(), data.getPreviewImgList());
		holder.subAdapter = subAdapter;
		GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3);
		// Turning off nested scrolling keeps the inner grid out of the outer list's scrolling.
		holder.mTvRankImage.setNestedScrollingEnabled(false);
		holder.mTvRankImage.setLayoutManager(mGridLayoutManager);
		holder.mTvRankImage.setAdapter(holder.subAdapter);
		// Here p is the tapped image's index inside the grid, not the row position, and it reaches
		// the same onItemClick as a row tap.
		holder.subAdapter
				.setOnItemClickListener((adapter, view, p) -> onRankItemClick(data, adapter, view, p));

		// A tap anywhere on the row reports the row position captured at bind time.
		holder.rootView.setOnClickListener(v -> onMoreClick(data, position, v));
	}

	private void onRankItemClick(FunctionRankInfo data, BaseRecAdapter adapter, View view, int p) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(data, p);
		}
	}

	private void onMoreClick(FunctionRankInfo data, int position, View view) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(data, position);
		}
	}

	public void setItemClickListener(OnRankItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public interface OnRankItemClickListener {

		void onItemClick(FunctionRankInfo data, int position);
	}

	public class FunctionRankHolder extends BaseRecViewHolder {

		@BindView(R.id.tv_rank_name)
		TextView mTvRankName;
		@BindView(R.id.tv_rank_more)
		TextView mTvRankMore;
		@BindView(R.id.tv_rank_image)
		RecyclerView mTvRankImage;

		public View rootView;
		private FunctionRankSubAdapter subAdapter;

		public FunctionRankHolder(View itemView) {
			super(itemView);
			this.rootView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
