/*
 * Shows a vertical list of ring categories, where each row holds a nested grid of that category's
 * sub-categories. For each position, the category's show_type selects both the view type and the
 * holder. The holder's bind then builds a GridLayoutManager and a fresh inner adapter. The two
 * image layouts use GridAdapter, with 2 or 4 columns and rounded cover images. The text layout
 * uses TagListAdapter, with 3 columns of names. All image loading goes through loadRoundedImage,
 * which uses the adapter's context.
 */
package com.android.ring.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.ring.R;
import com.android.ring.entity.RingCategory;
import com.android.ring.entity.RingSubCategory;
import com.android.ring.enums.EnumCategoryItemShowType;
import com.android.ring.widget.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter {
  private LayoutInflater inflater;
  private Context context;
  private List<RingCategory> categories;

  private RecyclerView.RecycledViewPool tagPool;
  private RecyclerView.RecycledViewPool gridPool;

  /**
   * Leaves context and inflater unset; only the two-argument constructor prepares what
   * onCreateViewHolder and image loading use.
   */
  public CategoryListAdapter() {
    this.categories = new ArrayList<>();
  }

  public CategoryListAdapter(Context context, List<RingCategory> categories) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
    this.categories = categories != null ? categories : new ArrayList<RingCategory>();
  }

  /**
   * Text-style row: a category title above a 3-column grid of sub-category names.
   */
  public class ComplexDataItemViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private RecyclerView recyclerView;
    private List<RingSubCategory> items;
    public View rootView;

    public ComplexDataItemViewHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      titleView = (TextView) itemView.findViewById(R.id.tv_text);
      recyclerView = (RecyclerView) itemView.findViewById(R.id.rvCategories);
    }

    public void bind(RingCategory categories) {
      // Builds a new list on every bind, so the inner adapter never shares the category's own
      // list. Null or empty items give an empty grid.
      items = new ArrayList<>();
      if (categories.getItems() != null && !categories.getItems()
          .isEmpty()) {
        items.addAll(categories.getItems());
      }
      titleView.setText(categories.getName());
      // Any GridLayoutManager is a LinearLayoutManager, so the declared type only limits which
      // calls are made on it. The grid has 3 spans.
      LinearLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 3);
      layoutManager.setSmoothScrollbarEnabled(true);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(new TagListAdapter(items, R.layout.item_category_tag));
      recyclerView.setRecycledViewPool(tagPool);
      // Holders are reused across binds. Without this check, every rebind would stack another
      // spacing decoration and widen the gaps.
      if (recyclerView.getItemDecorationCount() == 0) {
        // The first argument, 3, matches the 3-span layout manager above.
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(3, 15, false);
        recyclerView.addItemDecoration(spacingItemDecoration);
      }
    }
  }

  /**
   * Small-image row: a 4-column grid of image-and-name cells, with a corner radius of 2.
   */
  public class FourImageItemViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private List<RingSubCategory> items;
    public View rootView;

    public FourImageItemViewHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      recyclerView = (RecyclerView) itemView.findViewById(R.id.rvCategories);
    }

    public void bind(RingCategory category) {
      // When the category has no items, the field keeps the list set by an earlier bind, which is
      // null for a fresh holder.
      if (category.getItems() != null && !category.getItems()
          .isEmpty()) {
        items = category.getItems();
      }
      // Unlike the other two row types, this grid adds no spacing decoration.
      LinearLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 4);
      layoutManager.setSmoothScrollbarEnabled(true);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(new GridAdapter(items, R.layout.item_category_columns, 2));
      recyclerView.setRecycledViewPool(gridPool);
    }
  }

  /**
   * Large-image row: a 2-column grid using the larger cell layout, with a corner radius of 4.
   */
  public class TwoImageItemViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private List<RingSubCategory> items;
    public View rootView;

    public TwoImageItemViewHolder(View itemView) {
      super(itemView);
      this.rootView = itemView;
      recyclerView = (RecyclerView) itemView.findViewById(R.id.rvCategories);
    }

    public void bind(RingCategory category) {
      if (category.getItems() != null && !category.getItems()
          .isEmpty()) {
        // The category's own list is passed to the grid as is, not copied.
        items = category.getItems();
      }
      LinearLayoutManager layoutManager = new GridLayoutManager(this.rootView.getContext(), 2);
      layoutManager.setSmoothScrollbarEnabled(true);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(new GridAdapter(items, R.layout.item_category_columns_lagre, 4));
      recyclerView.setRecycledViewPool(gridPool);
      // Adds the spacing decoration only once per reused RecyclerView, with 2 spans to match the
      // layout manager.
      if (recyclerView.getItemDecorationCount() == 0) {
        GridSpacingItemDecoration item = new GridSpacingItemDecoration(2, 10, false);
        recyclerView.addItemDecoration(item);
      }
    }
  }

  /**
   * Loads url into imageView through Glide, with the given corner radius applied as a bitmap
   * transform. Any exception is caught and ignored, so a failed request leaves the view unchanged.
   */
  private void loadRoundedImage(ImageView imageView, String url, int radius) {
    try {
      RequestOptions opts = RequestOptions.bitmapTransform(new RoundedCorners(radius));
      Glide.with(context)
          .load(url)
          .apply(opts)
          .into(imageView);
    } catch (Exception e) {
    }
  }


  /**
   * Declared as an inner class so onBindItem can reach the outer loadRoundedImage. The row holder
   * that creates it supplies the cell layout and corner radius: 2 for the four-column grid, 4 for
   * the two-column grid.
   */
  public class GridAdapter extends BaseRecAdapter<RingSubCategory, GridAdapter.ItemViewHolder> {
    private int itemLayoutId;
    private int cornerRadius;

    public GridAdapter(List<RingSubCategory> data, int itemLayoutId, int cornerRadius) {
      super(data);
      this.itemLayoutId = itemLayoutId;
      this.cornerRadius = cornerRadius;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, RingSubCategory item, final int position) {
      loadRoundedImage(holder.mIvImage, item.getSimg_url(), this.cornerRadius);
      holder.mTvText.setText(item.getName());
    }

    @Override
    public ItemViewHolder onCreateHolder() {
      View view = inflateItemView(itemLayoutId);
      return new ItemViewHolder(view);
    }

    /**
     * The fields are package-visible so the ButterKnife binding class can assign them when the
     * constructor calls bind.
     */
    public class ItemViewHolder extends BaseRecViewHolder {

      @BindView(R.id.iv_image)
      ImageView mIvImage;

      @BindView(R.id.tv_text)
      TextView mTvText;

      public View rootView;

      public ItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
      }
    }
  }

  /**
   * Text-only cells for the text-style row. The item layout is chosen by the caller.
   */
  public class TagListAdapter extends BaseRecAdapter<RingSubCategory, TagListAdapter.ItemViewHolder> {

    private int itemLayoutId; //R.layout.item_category_tag

    public TagListAdapter(List<RingSubCategory> data, int itemLayoutId) {
      super(data);
      this.itemLayoutId = itemLayoutId;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, RingSubCategory item, final int position) {
      holder.mTvText.setText(item.getName());
    }

    @Override
    public ItemViewHolder onCreateHolder() {
      View view = inflateItemView(itemLayoutId);
      return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends BaseRecViewHolder {

      @BindView(R.id.tv_text)
      TextView mTvText;

      public ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }

    }
  }


  /**
   * Uses show_type itself as the view type when it equals one of the three known values. Any other
   * value falls back to the base adapter's type, which onCreateViewHolder sends to its last
   * branch.
   */
  @Override
  public int getItemViewType(int position) {
    RingCategory category = this.categories.get(position);
    return category.getShow_type() != EnumCategoryItemShowType.大图.getValue()
        && category.getShow_type() != EnumCategoryItemShowType.小图.getValue()
        && category.getShow_type() != EnumCategoryItemShowType.文字.getValue() ? super.getItemViewType(position) : category.getShow_type();
  }

  /**
   * Casts the holder by the same show_type tests that chose its view type. A category with any
   * other show_type gets a text-style holder but no bind call, so its row shows the layout as
   * inflated.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    RingCategory category = this.categories.get(position);
    if (category.getShow_type() == EnumCategoryItemShowType.大图.getValue()) {
      ((TwoImageItemViewHolder) holder).bind(category);
    } else if (category.getShow_type() == EnumCategoryItemShowType.小图.getValue()) {
      ((FourImageItemViewHolder) holder).bind(category);
    } else if (category.getShow_type() == EnumCategoryItemShowType.文字.getValue()) {
      ((ComplexDataItemViewHolder) holder).bind(category);
    }
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  /**
   * viewType is the raw show_type value from getItemViewType. An unmatched value inflates the same
   * layout and holder as 文字.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == EnumCategoryItemShowType.大图.getValue()) {
      View view = inflater.inflate(R.layout.category_two_image_item, parent, false);
      return new TwoImageItemViewHolder(view);
    } else if (viewType == EnumCategoryItemShowType.小图.getValue()) {
      View view = inflater.inflate(R.layout.category_four_image_item, parent, false);
      return new FourImageItemViewHolder(view);
    } else if (viewType == EnumCategoryItemShowType.文字.getValue()) {
      View view = inflater.inflate(R.layout.category_complex_data_item, parent, false);
      return new ComplexDataItemViewHolder(view);
    } else {
      View view = inflater.inflate(R.layout.category_complex_data_item, parent, false);
      return new ComplexDataItemViewHolder(view);
    }
  }

}
