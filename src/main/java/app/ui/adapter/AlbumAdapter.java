/*
 * Adapts a list of photo albums to list rows, each showing a cover loaded through FrescoLoader
 * from the album's image file, the album name and its photo count; rows are recycled by keeping a
 * view holder in each row's tag.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.xiu.widget.model.entity.YYPhotoAlbum;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

import app.util2.FrescoLoader;

/**
 * 相册列表的适配器
 */
public class AlbumAdapter  extends BaseAdapter{
	private List<YYPhotoAlbum> albums;
	// 上下文
	private Context context;
	
	public AlbumAdapter(List<YYPhotoAlbum> albumList, Context c) {
		this.albums = albumList;
		this.context = c;
	}

	@Override
	public int getCount() {
		// A null album list counts as empty, so the list shows no rows.
		return null != albums ? albums.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return albums != null ? albums.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflating with a null parent drops the layout's root params; the list assigns its
			// own when it attaches the row.
			view = LayoutInflater.from(this.context).inflate(R.layout.item_album,
					null);
			holder = new AlbumViewHolder();
			holder.cover = (SimpleDraweeView) view.findViewById(R.id.cover);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.count = (TextView) view.findViewById(R.id.count);
			view.setTag(holder);
		} else {
			holder = (AlbumViewHolder) view.getTag();
		}
		
		// Unlike getItem this reads albums directly, relying on getCount having returned zero when
		// the list is null.
		YYPhotoAlbum album = albums.get(position);
		if (null != album) {
			String path = album.getImageFilePath();
			Uri uri = Uri.fromFile(new File(path));
			FrescoLoader.loadUri(holder.cover, uri);
			holder.title.setText(album.getName());
			holder.count.setText(String.valueOf(album.getPhotoList().size()));
		}
		return view;
	}
	
	/**
	 * Single holder reused across calls; each getView call overwrites it before reading from it.
	 */
	private AlbumViewHolder holder;
	
	static class AlbumViewHolder {
		SimpleDraweeView cover;
		TextView title;
		TextView count;
	}
}
