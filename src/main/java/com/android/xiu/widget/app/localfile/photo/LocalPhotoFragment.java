/*
 * Lists the device's images from MediaStore, grouped into albums, and lets the user pick images in
 * a grid. The selection becomes either a single-photo entry or a composed video, and the result
 * opens PhotoVideoActivity. The album query runs on a background executor and posts message 2 to
 * the handler, which builds the adapters; message 1 carries progress text for the loading dialog.
 * Selections live in selectedItems and are matched by photo id. Composition takes one of three
 * paths: an ffmpeg concat of normalized images, a template render of per-image MJPG segments on a
 * thread pool followed by ffmpeg, or a template exporter call. The compose step sets shared fields
 * such as timeStamp, workDir, tempDir, musicUrl, frameCount and audioDuration, and goToVideoEdit,
 * buildAlbumVideo, moveTempVideo and cleanTempFiles read them afterwards, so they must be assigned
 * before that call.
 */
package com.android.xiu.widget.app.localfile.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.LocalPhotoFragmentComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.ring.entity.RingItem;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.account.avatar.UserAvatarActivity;
import com.android.xiu.widget.app.localfile.LocalFileActivity;
import com.android.xiu.widget.app.localfile.PhotoPreviewActivity;
import com.android.xiu.widget.app.photovideo.PhotoVideoActivity;
import com.android.xiu.widget.app.play.mould.MouldActivity;
import com.android.xiu.widget.impl.EnumEffectType;
import com.android.xiu.widget.impl.GPUImageBlurInputFilter;
import com.android.xiu.widget.impl.GPUImageThreeInputFilter;
import com.android.xiu.widget.impl.MouldConfigInfo;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.entity.YYMediaItem;
import com.android.xiu.widget.model.entity.YYPhotoAlbum;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.widget.LoadingDialog;
import com.bumptech.glide.Glide;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.domain.entity.IRingInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.videoio.VideoWriter;
import org.simple.eventbus.Subscriber;

import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.PermissionNames;
import app.ui.adapter.AlbumAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.util.ParseUtils;
import app.util.StringUtils;
import app.util.BitmapUtils;
import utils.FileUtil;
import app.util2.FileUtils;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.ThumbnailHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.PagMp4Exporter;
import app.util2.DateTimeUtils;
import app.util2.StorageDirs;
import app.util2.ScreenUtils;
import app.device.RomUtils;
import app.logging.LogReporter;
import debug.DebugLog;
import app.biz.impl.ApiFactory;
import app.biz.ApiService;
import task.AsyncTask;
import com.jess.arms.di.component.AppComponent;
import app.event.RefreshEvent;
import permission.PermissionChecker;

/**
 * onCancel stops any running ffmpeg command. onRefresh clears the selection and requeries the
 * albums without the lottie loader. onLoadMore ends at once because everything is loaded in one
 * query.
 */
public class LocalPhotoFragment extends BasePhotoFragment implements DialogInterface.OnCancelListener, OnRefreshListener, OnLoadMoreListener
{
	/**
	 * queryAlbums reads this projection by position (0 = _ID, 2 = DATA, 4 = BUCKET_ID, 5 =
	 * BUCKET_DISPLAY_NAME), so reordering or removing columns shifts those indexes and breaks the
	 * parsing.
	 */
	private static final String[]  PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
			MediaStore.Images.Media.MINI_THUMB_MAGIC, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
	/**
	 * Index 0 is always the synthetic "all photos" album built in queryAlbums, followed by one
	 * album per bucket in first-seen order. AlbumClickListener indexes this list by the album
	 * ListView position, so the album adapter must be built on this same list.
	 */
	private        List<YYPhotoAlbum>                        albumList;
	/**
	 * Album whose photos the grid shows. It stays null until refreshAlbumView runs with at least
	 * one usable image, and AlbumClickListener does nothing while it is null.
	 */
	private        YYPhotoAlbum                              currentAlbum;
	private        AlbumAdapter                              albumAdapter;
	private        PhotoAdapter                              photoAdapter;
	@BindView(R.id.lay_select_bar) View                   mViewBottom;
	@BindView(R.id.photo_album)    TextView               mBtnAlbum;
	@BindView(R.id.photo_grid_view) GridView                  mGridPhoto;
	@BindView(R.id.btn_sure)             TextView     mBtnSure;
	@BindView(R.id.btn_sure_dynamic)     TextView     mBtnSureDynamic;
	@BindView(R.id.btn_sure_static)      TextView     mBtnSureStatic;
	@BindView(R.id.photo_lv_album) ListView                         mLvAlbum;
	@BindView(R.id.root_loading) LottieAnimationView                mLoadingLottie;
	@BindView(R.id.select_tip) TextView                         mTextSelectTip;
	@BindView(R.id.refresh_layout) SmartRefreshLayout             refreshLayout;
	/**
	 * Tab value taken from the arguments. Equality with the 影集模板 value turns on template mode, and
	 * the value is forwarded as the video source and as the intent extras.
	 */
	private        int                                       columnsId;
	private        List<RingItem>                            ringList;
	private        IRingInfo                                 audioInfo;
	/**
	 * True when the template work directory under the context's external files root holds an
	 * "fstate" file. It decides where composeByMould writes its output and whether moveTempVideo
	 * later copies that output into the video root directory.
	 */
	private        boolean                                   hasLocalTemplate;
	/**
	 * Set by composeByMould to the template directory. runByTemplateOld reads shaders, effect data
	 * and the concat list from it, and cleanTempFiles deletes its input.txt.
	 */
	private        String                                    workDir;
	/**
	 * Holds the per-image AVI segments of the old template path. composeByMould creates it, and
	 * cleanTempFiles deletes it after the editor opens.
	 */
	private        String                                    tempDir;
	/**
	 * Current video from AppState at init. In template mode it supplies the image count, the id of
	 * the template directory, and the template fields copied into the composed video.
	 */
	private        Video                                     mouldVideo;
	/**
	 * Number of images the template expects, taken from mouldVideo. It stays 0 when there was no
	 * current video, which removes the template selection limit in toggleSelect because size >= 0
	 * is always true.
	 */
	private        int                                       imageCount;
	private        boolean                                   isMouldTemplate;
	/**
	 * Divisor for ffmpeg progress in ComposeSubscriber.onProgress. composeFromPhotos sets it from
	 * the audio length or the image count, and composeByMould sets it from the template duration.
	 */
	private        int                                       frameCount;
	/**
	 * Set when composition starts. It names the output file through formatCompactDateTime, and
	 * timeStamp / 1000 becomes the video id, so every path derived from it must use the same
	 * value.
	 */
	private        long                                      timeStamp;
	/**
	 * True when no image passed the filters in queryAlbums. refreshAlbumView and toggleAlbumList
	 * then return early, leaving the grid and the album list empty.
	 */
	private        boolean                                   isStopped;
	private        int                                       productType;
	private        String                                    relatedTopic;
	private        int                                       relatedTopicId;
	private        int relatedId;
	/**
	 * A new dialog is created for each composition in onViewClick. Progress callbacks and compose
	 * results update or dismiss whichever dialog is current.
	 */
	private        LoadingDialog                             loadingDialog;
	private        ComposeSubscriber                         composeSubscriber;
	private        boolean                                   singleChoose;
	/**
	 * Time of the last accepted confirm tap. Taps within 1000 ms of it are ignored so that a
	 * double tap does not start two compositions.
	 */
	long lastClickTime;
	/**
	 * Frame total for the old template path, the larger of the config count and duration * 16.
	 * updateProgress divides the frames done by it.
	 */
	private        int                                       totalFrames;
	/**
	 * Length of the chosen audio in composeFromPhotos, or the template duration. It is truncated
	 * into the video duration and passed to the editor as a double extra.
	 */
	private        double                                    audioDuration;
	/**
	 * Percent shown while a template renders. Render threads and ffmpeg callbacks both write it,
	 * so it is volatile. It is reset to 0 in composeByMould and set to 96 before the final ffmpeg
	 * stage.
	 */
	private        volatile int                              progressPercent;
	/**
	 * Default audio source for composition. composeSelected replaces it with a chosen ring,
	 * composeByMould replaces it with the template's copied AAC, and buildAlbumVideo stores it as
	 * both audio urls.
	 */
	private        String                                    musicUrl   =
			"http://tyst.migu.cn/public/product5th/product32/2019/05/1711/2019%E5%B9%B405%E6%9C%8817%E6%97%A510%E7%82%B915%E5%88%86%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5%E4%B9%90%E6%96%B0%E6%96%87%E5%8C%961%E9%A6%96/%E5%BD%A9%E9%93%83/6_mp3-128kbps/6328060098V.mp3";
	/**
	 * Selected images in tap order; the grid shows each image's position + 1 as its order number.
	 * onViewClick pads this same list in template mode, and composeSelected trims it back to the
	 * original count.
	 */
	private        ArrayList<YYMediaItem>                    selectedItems = new ArrayList<>();
	protected      boolean                                   jumpFromHotTopic;
	/**
	 * Number of frames written by all render tasks of the current template run, reset in
	 * composeByMould.
	 */
	private        volatile int                              frameDone;

	@Override public void setupFragmentComponent(@NonNull AppComponent appComponent)
	{
		LocalPhotoFragmentComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_local_photo, container, false);
	}

	/**
	 * Restores the topic fields only from saved state. On first creation they keep false, null and
	 * 0, and goToVideoEdit forwards them as they are.
	 */
	@Override public void initParam(Bundle savedInstanceState)
	{
		if(savedInstanceState != null)
		{
			jumpFromHotTopic = savedInstanceState.getBoolean("jump_from_hot_topic_activity", false);
			relatedTopic = savedInstanceState.getString("data_related_topic");
			relatedTopicId = savedInstanceState.getInt("data_related_topic_id", 0);
		}
	}

	/**
	 * Without read-storage permission this shows a toast and returns before the refresh listeners
	 * are set or albums load, so the grid stays empty until the fragment is initialized again.
	 */
	@Override public void initData(@Nullable Bundle savedInstanceState)
	{
		if(!PermissionChecker.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE))
		{
			ToastHelper.getInstance().showToastText("请开启存储权限");
			return;
		}

		if(getArguments() != null)
		{
			audioInfo = (IRingInfo) getArguments().getSerializable("data_audio_info");
			relatedId = getArguments().getInt("data_related_id");
			columnsId =
					getArguments().getInt("data_columns_id", EnumTabType.创作.getValue());
			productType = getArguments().getInt("data_product_type",
					EnumProductionType.未知.getValue());
			singleChoose = getArguments().getBoolean("single_choose", false);
			// Template mode is chosen only by the column id, independent of whether mouldVideo
			// exists.
			isMouldTemplate = columnsId == EnumTabType.影集模板.getValue();

			// Single-choice and template modes show the one confirm button at once. Other modes
			// hide the bar until updateSelectBar sees a selection and picks the static or dynamic
			// button.
			if(singleChoose || isMouldTemplate)
			{
				mViewBottom.setVisibility(View.VISIBLE);
				mBtnSure.setVisibility(View.VISIBLE);
				mBtnSureStatic.setVisibility(View.GONE);
				mBtnSureDynamic.setVisibility(View.GONE);
			}
			else
			{
				mViewBottom.setVisibility(View.GONE);
				mBtnSure.setVisibility(View.GONE);
			}
			mouldVideo = AppState.getInstance().getCurrentVideo();
			if(mouldVideo != null)
			{
				imageCount = mouldVideo.getMouldImgCount();
			}
		}

		refreshLayout.I(this);
		refreshLayout.J(this);

		// Passing false shows the lottie loader, which refreshAlbumView hides once the query
		// result arrives.
		loadAlbums(false);
	}

	/**
	 * Receives ffmpeg callbacks and holds the fragment weakly, so a long ffmpeg run does not keep
	 * it reachable. Each callback does nothing once the fragment is gone. taskName is "制作" for
	 * templates and "合成" for photo concatenation; it labels toasts and progress text and switches
	 * how progress is computed.
	 */
	public static class ComposeSubscriber extends RxFFmpegSubscriber
	{
		private WeakReference<LocalPhotoFragment> fragmentRef;
		private String                                     taskName;
		/**
		 * Last percent shown. The dialog is updated only when a new value is higher, or while
		 * nothing has been shown yet, so the text never moves backwards.
		 */
		int lastProgress;

		public ComposeSubscriber(LocalPhotoFragment fragment, String taskName)
		{
			fragmentRef = new WeakReference<>(fragment);
			this.taskName = taskName;
		}

		@Override public void onCancel()
		{
			LocalPhotoFragment fragment = fragmentRef.get();
			if(fragment != null)
			{
				// onCancel(null) tells the shared ffmpeg instance to exit after the error or
				// finish.
				fragment.onCancel(null);
			}
		}

		@Override public void onError(String message)
		{
			LocalPhotoFragment fragment = fragmentRef.get();
			if(fragment != null)
			{
				ToastHelper.getInstance().showToastText(taskName + "失败," + message);
				fragment.onCancel(null);
				if(fragment.loadingDialog != null)
				{
					fragment.loadingDialog.dismiss();
				}
			}
		}

		/**
		 * Dismisses the dialog, then opens the editor with the timeStamp set when composition
		 * began. The output path rebuilt in buildAlbumVideo therefore matches the file ffmpeg
		 * wrote.
		 */
		@Override public void onFinish()
		{
			LocalPhotoFragment fragment = fragmentRef.get();
			if(fragment != null)
			{
				if(fragment.loadingDialog != null)
				{
					fragment.loadingDialog.dismiss();
				}
				fragment.goToVideoEdit(fragment.timeStamp);
				fragment.onCancel(null);
			}
		}

		@Override public void onProgress(int progress, long progressTime)
		{
			LocalPhotoFragment fragment = fragmentRef.get();
			if(fragment != null)
			{
				// Time-based percent: progressTime / (frameCount * 10000). For example, frameCount
				// 20 gives a divisor of 200000, and progressTime 3000000 gives 15.
				int percent = (int) (progressTime / (fragment.frameCount * 10000));
				// For the template task the time-based value is dropped. Each callback adds one to
				// progressPercent, which runByTemplateOld set to 96, so the text climbs from 97
				// and is capped at 100 below.
				if(("制作").equals(taskName))
				{
					fragment.progressPercent = fragment.progressPercent + 1;
					percent = fragment.progressPercent;
				}

				if(fragment.loadingDialog != null
						&& (lastProgress == 0 || lastProgress < percent))
				{
					// Caps the shown value at 100 and stores the capped value, so later values
					// above 100 no longer refresh the text.
					int p = percent > 100 ? 100 : percent;
					String message = taskName + "中" + p + "%";
					fragment.loadingDialog.setMessage(message);
					lastProgress = p;
				}
			}
		}
	}

	/**
	 * Wraps one local image as a Video whose cover, stand cover, m3u8, video and overlay urls all
	 * point at the file path, for the single-image flow. Any exception is printed, and the partly
	 * filled video is still returned.
	 */
	private Video buildPhotoVideo(YYMediaItem yyMediaItem)
	{
		Video video = new Video();
		try
		{
			video.setVideoType(EnumVideoType.普通视频.getValue());
			video.setId(yyMediaItem.getPhotoId());
			video.setCover(yyMediaItem.getMediaPath());
			video.setCoverStand(yyMediaItem.getMediaPath());
			video.setType(EnumCollectQueryType.图片.getValue());
			video.setM3u8Url(yyMediaItem.getMediaPath());
			video.setVideoUrl(yyMediaItem.getMediaPath());
			video.setVideoOverlayUrl(yyMediaItem.getMediaPath());
			video.setTimeName(String.valueOf(System.currentTimeMillis()));
			video.setSource(columnsId);
			video.setTime(timeStamp);
			video.setChangeMusic(false);

			video.setProductionType(2);
			video.setWidth(ScreenUtils.getMetricsWidth());
			video.setHeight(ScreenUtils.getMetricsHeight());
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		return video;
	}

	/**
	 * Describes the composed clip. The url is the video root directory plus the formatted
	 * timeStamp plus ".mp4", the same path composeFromPhotos writes and moveTempVideo copies to.
	 * Exceptions are printed, and the partly filled video is returned.
	 */
	private Video buildAlbumVideo()
	{
		Video video = new Video();
		try
		{
			video.setVideoType(EnumVideoType.普通视频.getValue());
			// Id is the timestamp in seconds, matching the data_video_id extra sent in
			// goToVideoEdit.
			video.setId((int) (timeStamp / 1000));
			String videoUrl = StorageDirs.getVideoRootDir(GlobalApp.getInstance()) + File.separator
					+ DateTimeUtils.formatCompactDateTime(timeStamp) + ".mp4";
			video.setM3u8Url(videoUrl);
			video.setVideoUrl(videoUrl);
			video.setVideoOverlayUrl(videoUrl);
			video.setAudioUrl(musicUrl);
			video.setAacUrl(musicUrl);
			video.setTimeName(DateTimeUtils.formatCompactMinute(timeStamp));
			video.setSource(columnsId);
			video.setTime(timeStamp);
			// The cast truncates, so 14.7 seconds of audio is stored as 14.
			video.setDuration((int) audioDuration);
			video.setChangeMusic(true);

			video.setProductionType(2);
			video.setWidth(ScreenUtils.getMetricsWidth());
			video.setHeight(ScreenUtils.getMetricsHeight());

			// Template name, id and source are copied only in template mode, and only when a
			// template video was read in initData.
			if(isMouldTemplate && mouldVideo != null)
			{
				video.setMouldId(mouldVideo.getMouldId());
				video.setMouldName(mouldVideo.getMouldName());
				video.setMouldSourceUrl(mouldVideo.getMouldSourceUrl());
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		return video;
	}

	/**
	 * onRefresh passes true to skip the lottie loader. The query itself always runs on the
	 * background executor and returns through handler message 2.
	 */
	private void loadAlbums(boolean loadingDialogDisable)
	{
		Logger.info("dev", TAG + " -> getYYPhotoAlbumList");

		if(!loadingDialogDisable)
		{
			showLoading();
		}

		AppExecutors.executeInBackground(this::queryAlbums);
	}

	/**
	 * Used only for template output that was written under the external files root
	 * (hasLocalTemplate). It copies that file into the video root directory under the same
	 * timestamped name and then deletes the source, so the path built by buildAlbumVideo exists.
	 * Any failure is printed and ignored.
	 */
	private void moveTempVideo()
	{
		try
		{
			if(hasLocalTemplate)
			{
				// Without a context the paths cannot be built, so the move is skipped.
				if(getContext() == null)
				{
					return;
				}
				String tempVideoPath = StorageDirs.getExternalFilesRoot(getContext()) + File.separator
						+ DateTimeUtils.formatCompactDateTime(timeStamp) + ".mp4";
				String finalVideoPath = StorageDirs.getVideoRootDir(GlobalApp.getInstance())
						+ File.separator + DateTimeUtils.formatCompactDateTime(timeStamp) + ".mp4";
				FileUtil.copyFilePath(tempVideoPath, finalVideoPath);
				FileUtil.deletePath(tempVideoPath);
			}
		} catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Switches the grid to the tapped album. selectedItems is not cleared, so picks from other
	 * albums stay selected and still count toward the limits.
	 */
	private class AlbumClickListener implements AdapterView.OnItemClickListener
	{
		@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			hideAlbumList();
			if(currentAlbum != null)
			{
				currentAlbum.setCurrentChoice(false);
				// The ListView position maps straight into albumList because the album adapter was
				// built on that list.
				currentAlbum = albumList.get(position);
				currentAlbum.setCurrentChoice(true);
				updateSelectBar();
				mBtnAlbum.setText(currentAlbum.getName());

				List<YYMediaItem> list = currentAlbum.getPhotoList();

				// A new adapter is made for each album switch instead of swapping the list inside
				// the old one.
				photoAdapter = new PhotoAdapter(getActivity(), list);
				mGridPhoto.setAdapter(photoAdapter);
				if(albumAdapter != null)
				{
					albumAdapter.notifyDataSetChanged();
				}
				// Passes the album name to the host only when the host is MouldActivity.
				openMouldActivity(currentAlbum.getName());
			}
		}
	}

	/**
	 * Undoes showAlbumList: the grid cells can take focus again and the album overlay is hidden.
	 */
	private void hideAlbumList()
	{
		try
		{
			mGridPhoto.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			mLvAlbum.setVisibility(View.GONE);
		} catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the bottom bar from the selection count. In template mode it always shows "selected
	 * of needed", for example 2 and 5. Otherwise the bar hides for zero picks or a video album.
	 * Single choice keeps the one button, and multi-pick shows the static button for exactly one
	 * image and the dynamic button for two or more.
	 */
	private void updateSelectBar()
	{
		int selectCount = getSelectedItems().size();
		if(mBtnSure != null && currentAlbum != null)
		{
			if(isMouldTemplate)
			{
				mBtnSure.setText(String.format(GlobalApp.getInstance()
						.getString(R.string.ring_dialog_content_image), selectCount, imageCount));
				updateSelectTip(selectCount);
			}
			else
			{
				if(selectCount <= 0 || currentAlbum.isVideo())
				{
					mViewBottom.setVisibility(View.GONE);
					mBtnSure.setText(R.string.picture_done);
					mBtnSure.setBackgroundResource(R.drawable.shape_mould_disable);
				}
				else
				{
					mViewBottom.setVisibility(View.VISIBLE);
					if(singleChoose)
					{
						mBtnSure.setText(R.string.picture_done);
					}
					else
					{
						mBtnSure.setVisibility(View.GONE);
						if(selectCount == 1)
						{
							mBtnSureStatic.setVisibility(View.VISIBLE);
							mBtnSureDynamic.setVisibility(View.GONE);
						}
						else
						{
							mBtnSureStatic.setVisibility(View.GONE);
							mBtnSureDynamic.setVisibility(View.VISIBLE);
						}
						updateSelectTip(selectCount);
					}
				}
			}
		}
	}

	/**
	 * Chooses the tip text. In template mode, an imageCount of 0 or more than 2 uses
	 * picture_mark_multiple and 1 or 2 uses picture_mark_common, formatted with imageCount.
	 * Outside template mode it uses picture_mark_static formatted with the selection count.
	 * Nothing is shown in single-choice mode.
	 */
	private void updateSelectTip(int selectCount)
	{
		try
		{
			if(mTextSelectTip != null && !singleChoose)
			{
				String mouldName = String.format(
						isMouldTemplate ?
								(imageCount == 0 || imageCount > 2 ?
										GlobalApp.getInstance()
												.getString(R.string.picture_mark_multiple) :
										GlobalApp.getInstance().getString(R.string.picture_mark_common)) :
								GlobalApp.getInstance().getString(R.string.picture_mark_static),
						isMouldTemplate ? imageCount : selectCount);
				// Html.fromHtml parses the formatted string, so markup in the string resources is
				// rendered.
				mTextSelectTip.setText(Html.fromHtml(mouldName));
			}
		} catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the background executor. It keeps only images whose _size exceeds 10 bytes, newest
	 * modification first, and fills one "all" album plus one album per bucket before handing the
	 * result to the handler.
	 */
	private void queryAlbums()
	{
		// A detached fragment has no content resolver, so it returns without posting, and the
		// lottie loader stays visible.
		if(getActivity() == null)
		{
			return;
		}
		Cursor cursor = MediaStore.Images.Media
				.query(getActivity().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, "_size>?",
						new String[] {String.valueOf(10)}, "date_modified desc");

		YYPhotoAlbum total = new YYPhotoAlbum();
		total.setName(GlobalApp.getInstance().getString(R.string.picture_camera_roll));
		total.setTotal(true);

		Map<String, YYPhotoAlbum> albumMap = new LinkedHashMap<>();
		try
		{
			while(cursor != null && cursor.moveToNext())
			{
				String photoId = cursor.getString(0);
				String photoFilePath = cursor.getString(2);
				String mBucketId = cursor.getString(4);
				String mBucketName = cursor.getString(5);

				// An image is accepted only if its file exists, its path does not contain "xiu/",
				// "ring/" or "tab_joke", and it is not a GIF. Anything else is skipped for both
				// the total album and the bucket albums.
				boolean fileExists = FileUtil.fileExists(photoFilePath) && !photoFilePath.contains("xiu/") && !photoFilePath.contains("ring/")
						&& !photoFilePath.contains("tab_joke") && !BitmapUtils.isGifPath(photoFilePath);
				if(fileExists)
				{
					YYMediaItem yyMediaItem = new YYMediaItem(Integer.valueOf(photoId), 0, photoFilePath);
					total.addPhotoItem(yyMediaItem);
					// Because the query is sorted newest first, the first accepted image becomes
					// the cover of the "all" album.
					if(TextUtils.isEmpty(total.getImageFilePath()))
					{
						total.setImageFilePath(yyMediaItem.getMediaPath());
					}

					// Albums are keyed by bucket id, and the LinkedHashMap keeps them in
					// first-seen order. Each bucket's cover is its newest accepted image.
					YYPhotoAlbum yyPhotoItem = albumMap.get(mBucketId);
					if(yyPhotoItem == null)
					{
						yyPhotoItem = new YYPhotoAlbum(mBucketName, photoFilePath);
						albumMap.put(mBucketId, yyPhotoItem);
					}
					yyPhotoItem.addPhotoItem(yyMediaItem);
				}
			}
		} finally
		{
			if(cursor != null)
			{
				cursor.close();
			}
		}

		// Every accepted image goes into both the total album and a bucket, so an empty map means
		// nothing was accepted at all.
		isStopped = albumMap.isEmpty();

		albumList = new ArrayList<>();

		albumList.add(total);
		albumList.addAll(albumMap.values());

		// UI work is handed to the handler instead of being done on the executor thread.
		Message message = handler.obtainMessage(2);
		handler.sendMessage(message);
	}

	/**
	 * what 1 carries a progress string from the render threads, the exporter or the template stage
	 * for the loading dialog. what 2 means the album query has finished. Other codes are ignored.
	 */
	private final Handler handler = new Handler()
	{
		@Override public void handleMessage(Message message)
		{
			super.handleMessage(message);
			if(message != null)
			{
				switch(message.what)
				{
					case 1:
						if(loadingDialog != null && message.obj instanceof String)
						{
							loadingDialog.setMessage((String) message.obj);
						}
						break;
					case 2:
						refreshAlbumView();
						break;
					default:
						break;
				}
			}
		}
	};

	/**
	 * Ends the refresh layout's indicators and hides the lottie loader even when nothing was
	 * found. It then selects the "all" album, binds both adapters, and fetches the ring list when
	 * no audio came in the arguments.
	 */
	private void refreshAlbumView()
	{
		Logger.info("dev", TAG + " -> refreshAlbumView");

		if(refreshLayout != null)
		{
			refreshLayout.b();
			refreshLayout.e();
		}

		hideLoading();

		try
		{
			if(isStopped)
			{
				return;
			}

			// Index 0 is the synthetic total album placed first by queryAlbums.
			currentAlbum = albumList.get(0);
			currentAlbum.setCurrentChoice(true);
			updateSelectBar();
			mBtnAlbum.setText(currentAlbum.getName());
			List<YYMediaItem> list = currentAlbum.getPhotoList();
			if(list == null)
			{
				list = new ArrayList<>();
			}

			photoAdapter = new PhotoAdapter(getActivity(), list);
			mGridPhoto.setAdapter(photoAdapter);

			albumAdapter = new AlbumAdapter(albumList, getActivity());
			mLvAlbum.setAdapter(albumAdapter);
			mLvAlbum.setOnItemClickListener(new AlbumClickListener());

			if(audioInfo == null)
			{
				loadRingList();
			}
		} catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Recomputes the bottom bar and redraws the grid, so order numbers renumber after an item is
	 * removed. The item argument is not read.
	 */
	public void refreshSelection(YYMediaItem mediaItem)
	{
		updateSelectBar();
		if(photoAdapter != null)
		{
			photoAdapter.notifyDataSetChanged();
		}
	}

	public List<YYMediaItem> getSelectedItems()
	{
		return selectedItems;
	}

	/**
	 * Matches by photo id, not by reference, because items coming back from PhotoPreviewActivity
	 * are deserialized copies. It returns -1 when the item is not selected.
	 */
	public int indexOfItem(YYMediaItem item)
	{
		for(int i = 0; i < selectedItems.size(); i++)
		{
			YYMediaItem s = selectedItems.get(i);
			if(s.getPhotoId() == item.getPhotoId())
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Started through the host activity with request code 8, so the crop result goes to the
	 * activity and not to this fragment's onActivityResult.
	 */
	public void openAvatarCrop(String path)
	{
		Intent intent = new Intent(getActivity(), UserAvatarActivity.class);
		intent.putExtra("path", path);
		getActivity().startActivityForResult(intent, 8);
	}

	/**
	 * The order matters. The template output is moved first, then the video describing the final
	 * path is built and stored in AppState for PhotoVideoActivity, and the editor is opened with
	 * request code 1. The ffmpeg instance is released and temporary files are deleted last, on a
	 * background thread.
	 */
	public void goToVideoEdit(long timeStamp)
	{
		moveTempVideo();
		this.timeStamp = timeStamp;

		Video video = buildAlbumVideo();
		AppState.getInstance().setCurrentVideo(video);

		Intent intent = new Intent(getActivity(), PhotoVideoActivity.class);
		intent.putExtra("data_module", columnsId);
		intent.putExtra("data_columns_id", columnsId);
		intent.putExtra("data_video_id", (int) (timeStamp / 1000));
		intent.putExtra("data_has_more", false);

		intent.putExtra("data_audio_info", audioInfo);
		intent.putExtra("jump_from_hot_topic_activity", jumpFromHotTopic);
		intent.putExtra("data_related_topic", relatedTopic);
		intent.putExtra("data_related_topic_id", relatedTopicId);
		if(relatedId > 0)
		{
			intent.putExtra("data_related_id", relatedId);
		}
		intent.putExtra("data_play_audio", true);

		intent.putExtra("data_audio_duration", audioDuration);
		intent.putExtra("key_create_preview", true);

		intent.putExtra("data_ev_path", "ev.create.detail");
		// A product type from the arguments wins. A value of 0 or less falls back to the
		// local-picture creation type.
		intent.putExtra("data_product_type", productType > 0 ? productType :
				EnumProductionType.创作_本地图片.getValue());
		startActivityForResult(intent, 1);

		RxFFmpegInvoke.getInstance().onDestroy();
		AppExecutors.executeInBackground(this::cleanTempFiles);
	}

	/**
	 * Expects the caller to have already flipped item.isSelect. A cleared flag removes the
	 * matching id, and a set flag adds the item if the limits allow. The limits are imageCount in
	 * template mode, 1 in single-choice mode and 10 otherwise; for example, an 11th pick in normal
	 * mode only shows the toast. Checkboxes are redrawn from selectedItems, not from the flag.
	 */
	@SuppressLint("RestrictedApi")
	public void toggleSelect(YYMediaItem item)
	{
		int index = indexOfItem(item);
		if(index >= 0 && !item.isSelect())
		{
			for(int i = 0; i < selectedItems.size(); i++)
			{
				YYMediaItem s = selectedItems.get(i);
				if(item.getPhotoId() == s.getPhotoId())
				{
					selectedItems.remove(i);
					break;
				}
			}
		}
		else if(indexOfItem(item) < 0 && item.isSelect())
		{
			if(isMouldTemplate && selectedItems.size() >= imageCount)
			{
				ToastHelper.getInstance().showToastText(GlobalApp.getInstance().getString(R.string.ring_dialog_select_up_to, imageCount));
			}
			else if(singleChoose && selectedItems.size() >= 1)
			{
				ToastHelper.getInstance().showToastText(GlobalApp.getInstance().getString(R.string.ring_dialog_select_up_to, 1));
			}
			else if(!isMouldTemplate && selectedItems.size() >= 10)
			{
				ToastHelper.getInstance().showToastText(GlobalApp.getInstance().getString(R.string.ring_dialog_select_up_to, 10));
			}
			else
			{
				selectedItems.add(item);
			}
		}
		refreshSelection(item);
	}

	/**
	 * Request code 7. The preview returns the photo, and its select flag decides in toggleSelect
	 * whether it is added or removed.
	 */
	public void openPhotoPreview(YYMediaItem photo)
	{
		if(photo != null)
		{
			Intent intent = new Intent(getActivity(), PhotoPreviewActivity.class);
			intent.putExtra("photo", photo);
			startActivityForResult(intent, 7);
		}
	}

	/**
	 * Code 1 is the return from PhotoVideoActivity, and the selection survives only when DATA_BACK
	 * is true. Code 7 is the return from the preview.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
			case 1:
				if(data == null || !data.getBooleanExtra(PermissionNames.DATA_BACK, false))
				{
					clearSelection();
				}
				break;
			case 7:
				if(data != null && data.getSerializableExtra("photo") != null)
				{
					toggleSelect((YYMediaItem) data.getSerializableExtra("photo"));
				}
				break;
		}
	}

	/**
	 * Clears Glide's memory cache, and disposes the subscriber so no ffmpeg callback reaches this
	 * fragment after it is destroyed.
	 */
	@Override public void onDestroy()
	{
		if(getActivity() != null)
		{
			Glide.get(getActivity()).clearMemory();
		}

		if(composeSubscriber != null)
		{
			composeSubscriber.dispose();
		}
		super.onDestroy();
	}

	/**
	 * Any RefreshEvent posted on the event bus empties the current selection.
	 */
	@Subscriber
	public void onEventMainThread(RefreshEvent event)
	{
		clearSelection();
	}

	/**
	 * Runs after the editor is opened. It deletes the picture directory holding the normalized
	 * a0.jpg, a1.jpg… copies, the template temp segments, and the work directory's input.txt.
	 */
	private void cleanTempFiles()
	{
		String picPath = StorageDirs.getPictureDir(GlobalApp.getInstance());

		FileUtil.deletePath(picPath);
		FileUtil.deletePath(tempDir);
		FileUtil.deletePath(workDir + File.separator + "input.txt");
	}

	/**
	 * Runs when the loading dialog is cancelled. It stops ffmpeg and releases the template
	 * exporter's encoder, covering whichever compose path was running.
	 */
	private void cancelCompose(String taskName)
	{
		RxFFmpegInvoke.getInstance().exit();
		PagMp4Exporter.getInstance().releaseEncoder();
		ToastHelper.getInstance().showToastText(taskName + "已取消");
	}

	/**
	 * Grid adapter over one album's items. Cells are square, with side (screen width − 2 × space3)
	 * / 3; for example, a 1080 px screen with space3 = 6 px gives 356 px. The view holder is
	 * stored under the R.string.photo_id tag key.
	 */
	class PhotoAdapter extends BaseAdapter
	{
		private Context context;
		private List<YYMediaItem> items;

		public PhotoAdapter(Context context, List<YYMediaItem> items)
		{
			this.context = context;
			this.items = items;
		}

		@Override public int getCount()
		{
			return items.size();
		}

		@Override public YYMediaItem getItem(int position)
		{
			return items.get(position);
		}

		@Override public long getItemId(int position)
		{
			return position;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent)
		{
			boolean newView = false;
			ViewHolder holder;
			if(convertView == null)
			{
				newView = true;
				RelativeLayout layout = new RelativeLayout(context);
				// The cell size is computed only when a new cell is created; recycled cells keep
				// their layout params.
				int defaultColumnWidth = (ScreenUtils.getMetricsWidth() - getResources().getDimensionPixelSize(R.dimen.space3) * 2) / 3;
				layout.setLayoutParams(new AbsListView.LayoutParams(defaultColumnWidth, defaultColumnWidth));
				LayoutInflater.from(context).inflate(R.layout.gallery_image_item, layout);

				holder = new ViewHolder();
				holder.image = (ImageView) layout.findViewById(R.id.photo_iv_image);
				holder.indexText = (TextView) layout.findViewById(R.id.photo_tv_check_order_num);
				holder.checkBox = (CheckBox) layout.findViewById(R.id.photo_cb_check);
				layout.setTag(R.string.photo_id, holder);

				convertView = layout;
			}
			else
			{
				holder = (ViewHolder) convertView.getTag(R.string.photo_id);
			}

			// Recycled cells keep their checkbox listener, which reads holder.position, so the
			// position must be refreshed on every bind.
			holder.position = position;
			bindView(holder, position, newView);

			return convertView;
		}

		/**
		 * Listeners are set again on each bind. The image tap captures p, while the check tap
		 * reads holder.position at click time.
		 */
		private void bindView(ViewHolder holder, final int p, boolean newView)
		{
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.image.setBackgroundColor(
					LocalPhotoFragment.this.getResources().getColor(R.color.color_room_virtual_barrage));
			Glide.with(GlobalApp.getInstance()).load(items.get(p).getMediaPath()).into(holder.image);
			holder.image.setOnClickListener((view) -> PhotoAdapter.this.onImageClick(p, view));

			holder.checkBox.setOnClickListener(view -> PhotoAdapter.this.onCheckClick(holder, view));
			if(LocalPhotoFragment.this.indexOfItem(items.get(p)) >= 0)
			{
				// The order number is 1-based, so the first pick shows "1".
				int selectedIndex = LocalPhotoFragment.this.indexOfItem(items.get(p)) + 1;
				holder.indexText.setVisibility(View.VISIBLE);
				holder.indexText.setText(String.valueOf(selectedIndex));
			}
			else
			{
				holder.indexText.setVisibility(View.GONE);
			}
			holder.checkBox.setChecked(LocalPhotoFragment.this.indexOfItem(items.get(p)) >= 0);
		}

		class ViewHolder
		{
			int position;
			ImageView image;
			TextView indexText;
			CheckBox checkBox;
		}

		/**
		 * In single-choice mode a tap goes straight to the avatar crop; otherwise it opens the
		 * full-screen preview.
		 */
		private void onImageClick(int index, View v)
		{
			if(items != null)
			{
				if(singleChoose)
				{
					openAvatarCrop(items.get(index).getMediaPath());
				}
				else
				{
					openPhotoPreview(items.get(index));
				}
			}
		}

		/**
		 * Flips the item's flag before toggleSelect, which reads the flag to choose between adding
		 * and removing.
		 */
		private void onCheckClick(ViewHolder holder, View v)
		{
			int p = holder.position;
			YYMediaItem item = items.get(p);
			item.setSelect(!item.isSelect());
			toggleSelect(item);
		}
	}

	/**
	 * Blocks focus in the grid cells while the album list overlays the grid.
	 */
	private void showAlbumList()
	{
		try
		{
			mGridPhoto.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			mLvAlbum.setVisibility(View.VISIBLE);
		} catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Fetches page 1 of up to 50 rings, with a count taken from the guide config. Errors are
	 * ignored, so on failure ringList stays unset and composeSelected keeps the current musicUrl.
	 */
	private void loadRingList()
	{
		ApiService service = ApiFactory.create(getActivity());
		AsyncTask.execute(new AsyncTask.TaskCallback()
		{
			QueryIndexRingListRingResp resp = null;

			@Override public void onError(Exception e)
			{

			}

			@Override public void doInBackground()
			{
				int count = GuideConfigStore.getInstance().getGuideCountLimit();
				resp = service.queryIndexRingList(String.valueOf(count), 1, 50);
			}

			@Override public void onPostExecute()
			{
				if(resp.isFlag())
				{
					ringList = resp.getList();
				}
			}
		});
	}

	/**
	 * Does nothing while no album exists. Otherwise it shows or hides the album list depending on
	 * whether it is visible now.
	 */
	public void toggleAlbumList()
	{
		try
		{
			if(isStopped)
			{
				return;
			}
			if(mLvAlbum != null && mLvAlbum.getVisibility() == View.VISIBLE)
			{
				hideAlbumList();
			}
			else
			{
				showAlbumList();
			}
		} catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	@OnClick({R.id.btn_album_list, R.id.btn_sure, R.id.btn_sure_static, R.id.btn_sure_dynamic})
	public void onViewClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btn_album_list:
				toggleAlbumList();
				break;
			// Uses only the first selected image and opens the editor under the photo-upload tab,
			// without any composition.
			case R.id.btn_sure_static:
				List<YYMediaItem> photos = getSelectedItems();
				if(photos != null && photos.size() > 0)
				{
					Video video = buildPhotoVideo(photos.get(0));
					AppState.getInstance().setCurrentVideo(video);

					Intent intent = new Intent(getActivity(), PhotoVideoActivity.class);
					intent.putExtra("data_module", columnsId);
					intent.putExtra("data_columns_id", EnumTabType.图片上传.getValue());
					intent.putExtra("data_video_id", photos.get(0).getPhotoId());
					intent.putExtra("data_has_more", false);
					intent.putExtra("jump_from_hot_topic_activity", jumpFromHotTopic);
					intent.putExtra("data_related_topic", relatedTopic);
					intent.putExtra("data_related_topic_id", relatedTopicId);
					if(relatedId > 0)
					{
						intent.putExtra("data_related_id", relatedId);
					}
					intent.putExtra("key_create_preview", true);
					intent.putExtra("data_ev_path", "ev.create.detail");
					intent.putExtra("data_product_type", EnumProductionType.创作_本地图片.getValue());
					startActivityForResult(intent, 1);

					new LogReporter.LogBuilder(LogReporter.getInstance()).self()
					                                         .setPath("ev.create.detail")
					                                         .kind(LogEnums.TAB_OPERATE.ACCESS
							                                         .ordinal())
					                                         .pcolumnsId(columnsId)
					                                         .urlType("save_columns_log")
					                                         .appendPath("select_single_img")
					                                         .send();
				}
				break;

			case R.id.btn_sure_dynamic:
			case R.id.btn_sure:
				// The confirm handling runs only when the base class's mPresenter has been
				// injected.
				if(mPresenter != null)
				{
					if(System.currentTimeMillis() - lastClickTime < 1000)
					{
						return;
					}

					lastClickTime = System.currentTimeMillis();
					List<YYMediaItem> lsPhotos = getSelectedItems();
					if(lsPhotos != null && lsPhotos.size() > 0)
					{
						int selectCount = lsPhotos.size();

						if(isMouldTemplate)
						{
							// A template needing two or more images refuses a single pick.
							if(imageCount >= 2 && selectCount < 2)
							{
								ToastHelper.getInstance().showToastText("至少选择2张图片");
								return;
							}

							// Pad the selection by repeating images until the template's image count is reached
							if(selectCount < imageCount)
							{
								// lsPhotos is selectedItems itself, so the padding lands in the
								// selection. For example, imageCount 5 with picks A and B appends
								// indexes 0, 1, 0, giving A B A B A.
								for(int i = selectCount; i < imageCount; i++)
								{
									lsPhotos.add(lsPhotos.get(i % selectCount));
								}
							}
						}

						if(singleChoose)
						{
							openAvatarCrop(lsPhotos.get(0).getMediaPath());
							return;
						}
						else if(!isMouldTemplate && selectCount == 1)
						{
							ToastHelper.getInstance().showToastText("至少选择2张图片");
							return;
						}

						String taskName = isMouldTemplate ? "制作" : "合成";

						loadingDialog = new LoadingDialog(getActivity(), taskName + "中...");
						// Cancelling the dialog stops both ffmpeg and the exporter through
						// cancelCompose.
						loadingDialog.setCallback(() -> cancelCompose(taskName));
						loadingDialog.show();

						// The original count is captured before padding, so composeSelected can
						// trim selectedItems back while its image paths stay padded.
						AppExecutors.executeInBackground(() -> composeSelected(lsPhotos, selectCount));
					}
					else
					{
						ToastHelper.getInstance().showToastText("请先选择图片");
					}
				}
				break;
		}
	}

	@Override public void onCancel(DialogInterface dialog)
	{
		RxFFmpegInvoke.getInstance().exit();
	}

	@Override public void onResume()
	{
		super.onResume();
	}

	public void showLoading()
	{
		if(mLoadingLottie != null)
		{
			mLoadingLottie.setVisibility(View.VISIBLE);
			mLoadingLottie.playAnimation();
		}
	}

	public void hideLoading()
	{
		if(mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing())
		{
			mLoadingLottie.cancelAnimation();
			mLoadingLottie.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on the background executor. It first stops any previous ffmpeg run and copies all
	 * paths, padding included, so in template mode imgList holds imageCount entries. Decoding with
	 * inJustDecodeBounds reads only the header, and it is done only to log each image's MIME type.
	 */
	private void composeSelected(List<YYMediaItem> photos, int selectCount)
	{
		RxFFmpegInvoke.getInstance().exit();

		ArrayList<String> imgList = new ArrayList<>();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		for(YYMediaItem photo : photos)
		{
			imgList.add(photo.getMediaPath());
			BitmapFactory.decodeFile(photo.getMediaPath(), options);
			Logger.info("dev", "图片原始格式为：" + options.outMimeType + "," + photo.getMediaPath());
		}

		// Audio choice: a LocalFileActivity host's audio wins, then a random ring from ringList,
		// then the existing musicUrl. ringList is fetched only when no audio came in the
		// arguments.
		if(getActivity() != null && getActivity() instanceof LocalFileActivity)
		{
			audioInfo = ((LocalFileActivity) getActivity()).getAudioInfo();
			if(audioInfo != null)
			{
				musicUrl = audioInfo.getRingUrl();
			}
			else if(ringList != null && ringList.size() > 0)
			{
				int y = new Random().nextInt(ringList.size());
				audioInfo = ringList.get(y);
				musicUrl = audioInfo.getRingUrl();
			}
		}
		else if(ringList != null && ringList.size() > 0)
		{
			int y = new Random().nextInt(ringList.size());
			audioInfo = ringList.get(y);
			musicUrl = audioInfo.getRingUrl();
		}

		if(isMouldTemplate)
		{
			if(selectCount < imageCount)
			{
				// Removes the padding from selectedItems, so returning from the editor with
				// DATA_BACK keeps only the real picks.
				photos.subList(selectCount, imageCount).clear();
			}

			// On API 23 and below, images are re-encoded as JPEG at quality 80 into the picture
			// directory before rendering.
			if(RomUtils.isApiAtMost23())
			{
				scaleImages(imgList);
			}
			composeByMould(imgList);
		}
		else
		{
			// Photo concatenation first normalizes each image into the picture directory and then
			// feeds those copies to ffmpeg.
			saveImagesToStorage(imgList);
			composeFromPhotos(imgList);
		}

		new LogReporter.LogBuilder(LogReporter.getInstance()).self()
		                                         .setPath("ev.create.detail")
		                                         .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
		                                         .pcolumnsId(columnsId)
		                                         .urlType("save_columns_log")
		                                         .appendPath("select_img")
		                                         .send();
	}

	/**
	 * Writes a0.jpg, a1.jpg… in selection order and replaces each entry with the path
	 * normalizeImage returns. Fixed names mean each run overwrites the previous copies.
	 */
	private void saveImagesToStorage(ArrayList<String> imgList)
	{
		String picPath = StorageDirs.getPictureDir(GlobalApp.getInstance());
		for(int s = 0; s < imgList.size(); s++)
		{
			String rawPath = imgList.get(s);
			String savePath = picPath + "/a" + s + ".jpg";
			String saveImgPath = BitmapUtils.normalizeImage(rawPath, savePath);
			imgList.set(s, saveImgPath);
		}
	}

	/**
	 * Uses the same a<N>.jpg names at quality 80 and stores the target path whether or not the
	 * save succeeded.
	 */
	private void scaleImages(ArrayList<String> imgList)
	{
		String picPath = StorageDirs.getPictureDir(GlobalApp.getInstance());
		for(int s = 0; s < imgList.size(); s++)
		{
			String savePath = picPath + File.separator + "a" + s + ".jpg";
			BitmapUtils.decodeAndSaveJpeg(imgList.get(s), savePath, 80);
			imgList.set(s, savePath);
		}
	}

	/**
	 * Writes an ffmpeg concat list in which each entry shows for 2 seconds, then runs ffmpeg to a
	 * 720x1280 H.264 file named after timeStamp. With audio of 20 seconds or more and fewer than 5
	 * images, 10 entries are written (20 s). With shorter audio that outlasts one pass, audio / 2
	 * entries are written. Otherwise every image is listed once.
	 */
	private void composeFromPhotos(ArrayList<String> imgList)
	{
		try
		{
			timeStamp = System.currentTimeMillis();
			String outPath =
					StorageDirs.getVideoRootDir(GlobalApp.getInstance()) + File.separator + DateTimeUtils
							.formatCompactDateTime(timeStamp) + ".mp4";
			StringBuilder sb = new StringBuilder();
			audioDuration =
					VideoWallpaperHelper.getVideoDuration(musicUrl, 48);

			// Each image is shown for 2 seconds; short selections are repeated to fill the clip
			if((audioDuration < 20 && audioDuration > imgList.size() * 2 + 1) || (audioDuration >= 20 && imgList.size() < 5))
			{
				int imgDuration = 10;
				if(audioDuration >= 20 && imgList.size() < 5)
				{
					imgDuration = 20;
					frameCount = imgDuration;
					imgDuration /= 2;
				}
				else
				{
					frameCount = (int) audioDuration;
					imgDuration = (int) (audioDuration / 2);
				}
				// Full passes over the images, with the leftover entries taken from the front. For
				// example, 30 s of audio and 3 images gives imgDuration 10, repeats 3 and remains
				// 1: 10 entries, ending on a0.
				int repeats = imgDuration / imgList.size();

				for(int r = 0; r < repeats; r++)
				{
					for(int s = 0; s < imgList.size(); s++)
					{
						String rawPath = imgList.get(s);
						sb.append("file '").append(rawPath).append("'\nduration 2\n");
					}
				}

				int remains = imgDuration % imgList.size();
				String endImg = null;
				if(remains > 0)
				{
					for(int s = 0; s < remains; s++)
					{
						String rawPath = imgList.get(s);
						sb.append("file '").append(rawPath).append("'\nduration 2\n");
					}
					endImg = imgList.get(remains - 1);
				}
				else
				{
					endImg = imgList.get(imgList.size() - 1);
				}
				// The last image is listed again without a duration, as the concat demuxer needs
				// for the last duration to apply.
				sb.append("file '").append(endImg);
			}
			else if(audioDuration < 20 && audioDuration <= (imgList.size() * 2 + 1))
			{
				// Audio shorter than one pass plus a second: each image appears once, and progress
				// is scaled to 2 seconds per image.
				frameCount = imgList.size() * 2;
				for(int s = 0; s < imgList.size(); s++)
				{
					String rawPath = imgList.get(s);
					sb.append("file '").append(rawPath).append("'\nduration 2\n");
				}
				sb.append("file '").append(imgList.get(imgList.size() - 1)).append("'");
			}
			else
			{
				frameCount = imgList.size() * 2;
				for(int s = 0; s < imgList.size(); s++)
				{
					String rawPath = imgList.get(s);
					sb.append("file '").append(rawPath).append("'\nduration 2\n");
				}
				sb.append("file '").append(imgList.get(imgList.size() - 1)).append("'");
			}

			String path = StorageDirs.getVideoRootDir(GlobalApp.getInstance()) + File.separator + "input.txt";
			FileUtil.deletePath(path);
			Logger.info(TAG, "path:" + path);
			FileUtil.writeStringToPath(path, sb.toString());

			String cmd = "ffmpeg -f concat -safe 0 -i " + path + " -s 720x1280" + " -vcodec libx264" + " -pix_fmt"
					+ " yuv420p " + outPath;

			// The command is split on single spaces, so the file paths must not contain spaces.
			String[] commands = cmd.split(" ");
			// Stored so that onDestroy can dispose it.
			composeSubscriber = new ComposeSubscriber(LocalPhotoFragment.this, "合成");
			RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(composeSubscriber);
		} catch(Throwable e)
		{
			e.printStackTrace();
			if(getActivity() != null)
			{
				// Any failure reports "合成失败" and dismisses the dialog on the UI thread.
				getActivity().runOnUiThread(this::onComposeFailed);
			}
		}
	}

	/**
	 * The template directory is tmpl/ plus the template id padded to 4 digits (id 37 gives
	 * "0037"). With an "fstate" marker the output goes under the external files root for
	 * moveTempVideo to move later; otherwise it goes straight to the video root directory. The
	 * template's audio.aac is copied out and becomes musicUrl and audioInfo, and effect.json
	 * decides between the new exporter and the old GPU renderer.
	 */
	private void composeByMould(ArrayList<String> imgList)
	{
		try
		{
			if(mouldVideo == null)
			{
				return;
			}
			if(getContext() == null)
			{
				return;
			}

			// Progress counters shared with the render threads must be reset before any task
			// starts.
			progressPercent = 0;
			frameDone = 0;

			timeStamp = System.currentTimeMillis();
			String extRootDir = StorageDirs.getExternalFilesRoot(getContext());
			String finalOutPath = extRootDir + File.separator + DateTimeUtils.formatCompactDateTime(timeStamp) + ".mp4";

			workDir = extRootDir + File.separator + "tmpl" + File.separator + String.format("%04d", mouldVideo.getId());
			hasLocalTemplate = FileUtil.fileExists(workDir + File.separator + "fstate");
			if(!hasLocalTemplate)
			{
				finalOutPath = StorageDirs.getVideoRootDir(GlobalApp.getInstance()) + File.separator + DateTimeUtils.formatCompactDateTime(timeStamp)
						+ ".mp4";
				workDir = StorageDirs.getExternalFilesRoot(GlobalApp.getInstance()) + File.separator + "tmpl" + File.separator + String.format("%04d",
						mouldVideo.getId());
			}

			tempDir = workDir + File.separator + "temp";
			FileUtils.createDirectory(tempDir);

			String aacPath = workDir + File.separator + "audio.aac";
			String aacSavePath =
					StorageDirs.getAudioDir(getContext()) + File.separator + String.format("%04d", mouldVideo.getId()) + "_audio.aac";
			// The copy lands in the audio directory as "<id>_audio.aac", so the editor's audio
			// survives cleanTempFiles.
			FileUtil.copyFileStreamsByPath(aacPath, aacSavePath);
			musicUrl = aacSavePath;

			audioInfo = new RingItem(String.valueOf(mouldVideo.getId()), musicUrl, mouldVideo.getName(), "影集模板");

			String effectJsonPath = workDir + File.separator + "effect.json";
			String effectJson = FileUtils.readTextFile(effectJsonPath);
			MouldConfigInfo config = StringUtils.fromJson(effectJson, MouldConfigInfo.class);
			if(config == null)
			{
				return;
			}

			//影集模板时长计算
			frameCount = config.getDuration();
			audioDuration = config.getDuration();

			// newVersion 1 uses the exporter on filter.xshader; any other value renders frames
			// with the shaders.
			if(config.getNewVersion() == 1)
			{
				runByTemplateNew(imgList, finalOutPath);
			}
			else
			{
				runByTemplateOld(imgList, finalOutPath, config);
			}

		} catch(Throwable e)
		{
			DebugLog.error(TAG + " -> 合成失败 ：" + e.getMessage());
			e.printStackTrace();
			if(getActivity() != null)
			{
				getActivity().runOnUiThread(this::onComposeError);
			}
		}
	}

	/**
	 * Renders one AVI segment per image in parallel, waits for all of them, writes a concat list
	 * of imageCount segments, and runs ffmpeg with the ultrafast preset. The change string gives
	 * segment borders: for "0,40,80", image 0 covers frames 0–39 and image 1 covers frames 40–79.
	 */
	private void runByTemplateOld(ArrayList<String> imgList, String finalOutPath, MouldConfigInfo config)
	{
		Logger.info("dev", " -> runByTemplateOld");

		String vertexShader = FileUtils.readTextFile(workDir + File.separator + "vshader.vsh");
		String fragmentShader = FileUtils.readTextFile(workDir + File.separator + "fshader.fsh");
		// 16 matches the frame rate of each segment writer, so the duration in seconds × 16 is the
		// frame count unless the config count is larger.
		totalFrames = Math.max(config.getCount(), config.getDuration() * 16);
		int[] changes = ParseUtils.parseIntArray(config.getChange());
		// The latch is sized by the config's image count, and each task counts down once in its
		// finally block, so await returns after that many tasks end.
		CountDownLatch latch = new CountDownLatch(config.getImage_count());
		ExecutorService threadPool = Executors.newCachedThreadPool();
		for(int c = 0; c < changes.length - 1; c++)
		{
			String imagePath = imgList.get(c);
			threadPool.execute(new FrameRenderTask(latch, config, vertexShader, fragmentShader, workDir, imagePath, imgList, c, changes[c],
					changes[c + 1]));
		}
		try
		{
			latch.await();
		} catch(Throwable e)
		{
			e.printStackTrace();
		}
		threadPool.shutdown();

		//ffmpeg
		String fixTemp = "file '" + tempDir + File.separator + "video_%02d.avi'\n";
		// The argument sets only the initial capacity; the list lines follow.
		StringBuilder sb = new StringBuilder(imageCount);
		// Segment names use %02d, matching the video_%02d.avi names written by FrameRenderTask.
		for(int i = 0; i < imageCount; i++)
		{
			sb.append(String.format(fixTemp, i));
		}
		String path = workDir + File.separator + "input.txt";
		FileUtil.writeStringToFile(new File(path), sb.toString());

		// Jumps the display to 96 because updateProgress stops posting above 95. ComposeSubscriber
		// then counts up from here.
		progressPercent = 96;
		Message message = handler.obtainMessage(1, "制作中96%");
		handler.sendMessage(message);

		String command = "ffmpeg -f concat -safe 0 -i " + path + " -vcodec libx264" + " -preset ultrafast " + finalOutPath;
		String[] commands = command.split(" ");
		composeSubscriber = new ComposeSubscriber(LocalPhotoFragment.this, "制作");
		RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(composeSubscriber);
	}

	/**
	 * The exporter reads filter.xshader from the work directory, fills it with the images, writes
	 * the MP4, and reports fractions through onComposeProgress.
	 */
	private void runByTemplateNew(ArrayList<String> imgList, String finalOutPath)
	{
		Logger.info("dev", " -> runByTemplateNew");

		String cfgPath = workDir + File.separator + "filter.xshader";

		Logger.info("dev", " 合成 start");
		// onComposeSuccess, or onComposeFailed when the export failed, is posted right after this
		// call returns, so the export is treated as blocking on this background thread.
		boolean exported = PagMp4Exporter.getInstance().exportWithImages(cfgPath, imgList, finalOutPath, this::onComposeProgress);
		Logger.info("dev", " 合成 end");

		if(getActivity() != null)
		{
			getActivity().runOnUiThread(exported ? this::onComposeSuccess : this::onComposeFailed);
		}
	}

	/**
	 * Converts the exporter's 0–1 fraction to a whole percent through handler message 1; for
	 * example, 0.427 shows "制作中42%".
	 */
	private void onComposeProgress(Float targetValue)
	{
		Message message = handler.obtainMessage(1, "制作中" + (int) (targetValue * 100) + "%");
		handler.sendMessage(message);
	}

	/**
	 * Same ending as ComposeSubscriber.onFinish: dismiss the dialog, open the editor with the
	 * run's timeStamp, then stop ffmpeg.
	 */
	private void onComposeSuccess()
	{
		LoadingDialog loadingDialog = this.loadingDialog;
		if(loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
		goToVideoEdit(timeStamp);
		onCancel(null);
	}

	/**
	 * Shows the failure toast and dismisses the dialog; it does not open the editor.
	 */
	private void onComposeFailed()
	{
		ToastHelper.getInstance().showToastText("合成失败");
		LoadingDialog loadingDialog = this.loadingDialog;
		if(loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	/**
	 * Dismisses the dialog without a toast; used when composeByMould throws.
	 */
	private void onComposeError()
	{
		LoadingDialog loadingDialog = this.loadingDialog;
		if(loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	/**
	 * Pull-to-refresh drops the selection and requeries the albums without the lottie loader.
	 */
	@Override public void onRefresh(@NonNull RefreshLayout refreshLayout)
	{
		clearSelection();
		loadAlbums(true);
	}

	/**
	 * Empties the list and redraws. The items' own isSelect flags are not reset here.
	 */
	private void clearSelection()
	{
		try
		{
			if(selectedItems != null)
			{
				selectedItems.clear();
				refreshSelection(null);
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * All images come from one query, so load-more ends immediately.
	 */
	@Override public void onLoadMore(@NonNull RefreshLayout refreshLayout)
	{
		refreshLayout.finishLoadMore();
	}

	// Renders the frames [startFrame, endFrame) for one image into a temporary MJPG segment
	private class FrameRenderTask implements Runnable
	{
		private CountDownLatch latch;
		private String vertexShader;
		private String fragmentShader;
		private MouldConfigInfo config;
		private String workDir;
		private String imagePath;
		private ArrayList<String> imageList;
		private int frameIndex;
		private int startFrame;
		private int endFrame;

		public FrameRenderTask(CountDownLatch latch, MouldConfigInfo config, String vertexShader, String fragmentShader, String workDir,
		                       String imagePath, ArrayList<String> imageList, int frameIndex, int startFrame, int endFrame)
		{
			this.latch = latch;
			this.config = config;
			this.vertexShader = vertexShader;
			this.fragmentShader = fragmentShader;
			this.workDir = workDir;
			this.imagePath = imagePath;
			this.imageList = imageList;
			this.frameIndex = frameIndex;
			this.startFrame = startFrame;
			this.endFrame = endFrame;
		}

		/**
		 * Renders frames startFrame through endFrame − 1 for one image. Each frame filters a
		 * 540x960 thumbnail of the image with the effect's source frame, converts it to an RGBA
		 * Mat, and appends it to an MJPG AVI at 16 fps. Missing source frames fall back to
		 * cover_default. The latch is released in finally whether or not rendering succeeds.
		 */
		@Override public void run()
		{
			VideoWriter writer = null;
			try
			{
				// Source frames are named prefix + 5-digit index + configured extension; for
				// example, index 7 with "png" gives "<prefix>00007.png".
				String sourceDir = workDir + File.separator + "source" + File.separator + config.getPrefix();
				String tempDir = workDir + File.separator + "temp";

				Bitmap image = ThumbnailHelper.createThumbnail(GlobalApp.getInstance(), imagePath, 540, 960);
				Bitmap last = BitmapFactory.decodeResource(GlobalApp.getInstance().getResources(), R.mipmap.cover_default);
				GPUImage gpuImage = new GPUImage(GlobalApp.getInstance());
				String tempOutPath = tempDir + File.separator + String.format("video_%02d.avi", frameIndex);
				writer = new VideoWriter(tempOutPath, VideoWriter.fourcc('M', 'J', 'P', 'G'),
						16, new Size(540, 960));

				Bitmap filterBitmap = null;
				if(config.getEffect_type() == EnumEffectType.BlurInput.getValue())
				{
					GPUImageBlurInputFilter filter = new GPUImageBlurInputFilter(vertexShader, fragmentShader);
					for(int j = startFrame, c = 0; j < endFrame; j++, c++)
					{
						// With an offset above 1, the counter c is local to the segment. The first
						// offset − 1 frames use the fallback, then frame c loads source c − offset
						// + 1; with offset 3, c = 2 loads 00000. c restarts at 0 once it reaches
						// the config count.
						if(config.getOffset() > 1)
						{
							if(c >= config.getOffset() - 1)
							{
								String block =
										sourceDir + String.format("%05d." + config.getImage_ext(),
												(c - config.getOffset() + 1));
								filterBitmap = loadBitmap(block, last);
							}
							else
							{
								filterBitmap = last;
							}

							if(c >= config.getCount())
							{
								c = 0;
							}
						}
						else
						{
							// Without an offset, the absolute frame number j picks the source
							// frame.
							String p = sourceDir + String.format("%05d." + config.getImage_ext(), j);
							filterBitmap = loadBitmap(p, last);
						}
						filter.setBitmap(filterBitmap);

						// The filter's progress is the absolute frame number as a float, not a
						// fraction.
						float percent = j * 1.0f;
						filter.setProgress(percent);

						gpuImage.setFilter(filter);
						gpuImage.setImage(image);
						Bitmap filterImage = gpuImage.getBitmapWithFilterApplied();

						// 960 rows by 540 columns matches the writer's Size(540, 960), which is
						// width by height.
						Mat frameMat = new Mat(960, 540, CvType.CV_8UC4);
						Utils.bitmapToMat(filterImage, frameMat);
						writer.write(frameMat);
						gpuImage.deleteImage();

						// Loaded frames are freed at once, but the shared fallback is kept because
						// later frames reuse it.
						if(filterBitmap != null && filterBitmap != last && !filterBitmap.isRecycled())
						{
							filterBitmap.recycle();
						}
						updateProgress();
					}
				}
				else if(config.getEffect_type() == EnumEffectType.TwoInput.getValue())
				{
					// Two-input effects use the same filter class but always pick the source frame
					// by the absolute frame number.
					GPUImageBlurInputFilter filter = new GPUImageBlurInputFilter(vertexShader, fragmentShader);
					for(int j = startFrame; j < endFrame; j++)
					{
						String p = sourceDir + String.format("%05d." + config.getImage_ext(), j);
						filterBitmap = loadBitmap(p, last);
						filter.setBitmap(filterBitmap);

						float percent = j * 1.0f;
						filter.setProgress(percent);

						gpuImage.setFilter(filter);
						gpuImage.setImage(image);
						Bitmap filterImage = gpuImage.getBitmapWithFilterApplied();

						Mat frameMat = new Mat(960, 540, CvType.CV_8UC4);
						Utils.bitmapToMat(filterImage, frameMat);
						writer.write(frameMat);
						gpuImage.deleteImage();

						if(filterBitmap != null && filterBitmap != last && !filterBitmap.isRecycled())
						{
							filterBitmap.recycle();
						}
						updateProgress();
					}
				}
				else if(config.getEffect_type() == EnumEffectType.ThreeInput.getValue())
				{
					Bitmap transitBitmap = null;
					GPUImageThreeInputFilter filter = new GPUImageThreeInputFilter(vertexShader, fragmentShader);
					// start and end hold the transition windows, parsed only when transit_start is
					// set. t is the index of the current window.
					int transitPoints[] = null, start[] = null, end[] = null;
					if(StringUtils.isNotBlank(config.getTransit_start()))
					{
						start = ParseUtils.parseIntArray(config.getTransit_start());
						end = ParseUtils.parseIntArray(config.getTransit_end());
					}

					for(int j = startFrame, c = 0, t = 0; j < endFrame; j++, c++)
					{
						if(config.getOffset() > 1)
						{
							if(c >= config.getOffset() - 1)
							{
								String block =
										sourceDir + String.format("%05d." + config.getImage_ext(),
												(c - config.getOffset() + 1));
								filterBitmap = loadBitmap(block, last);
							}
							else
							{
								filterBitmap = last;
							}

							if(c >= config.getCount())
							{
								c = 0;
							}
						}
						else
						{
							String p = sourceDir + String.format("%05d." + config.getImage_ext(), j);
							filterBitmap = loadBitmap(p, last);
						}
						filter.setFilterBitmap(filterBitmap);

						float percent = j * 1.0f;
						filter.setProgress(percent);
						// Inside a transition window the selected image is blended in; after it the base image is restored
						if(start != null && ((end != null) && (t < start.length) && (start[t] <= j)))
						{
							// For example, with start "10", end "20" and transit_image "1", frames
							// 10–20 blend a thumbnail of imageList[1]. Frame 21 restores the base
							// image and moves t to the next window.
							if(j <= end[t])
							{
								transitPoints = ParseUtils.parseIntArray(config.getTransit_image());
								transitBitmap = ThumbnailHelper
										.createThumbnail(GlobalApp.getInstance(), imageList.get(transitPoints[t]),
												540, 960);
								filter.setTransitBitmap(transitBitmap);
							}
							else
							{
								filter.setTransitBitmap(image);
								t++;
							}
						}

						gpuImage.setFilter(filter);
						gpuImage.setImage(image);
						Bitmap filterImage = gpuImage.getBitmapWithFilterApplied();

						Mat frameMat = new Mat(960, 540, CvType.CV_8UC4);
						Utils.bitmapToMat(filterImage, frameMat);
						writer.write(frameMat);
						gpuImage.deleteImage();

						if(filterBitmap != null && filterBitmap != last && !filterBitmap.isRecycled())
						{
							filterBitmap.recycle();
						}
						if(transitBitmap != null)
						{
							transitBitmap.recycle();
						}
						updateProgress();
					}
				}

				// Releasing the writer finishes the segment file before finally counts the latch
				// down, so the ffmpeg concat that follows sees complete files.
				writer.release();

				if(image != null && !image.isRecycled())
				{
					image.recycle();
				}
				if(last != null && !last.isRecycled())
				{
					last.recycle();
				}
				if(filterBitmap != null && !filterBitmap.isRecycled())
				{
					filterBitmap.recycle();
				}
			} catch(Throwable e)
			{
				e.printStackTrace();
				// On failure the writer is still released, so the partial segment file is closed.
				if(writer != null)
				{
					writer.release();
				}
			} finally
			{
				latch.countDown();
			}
		}
	}

	/**
	 * Called from every render thread once per frame. The percent is frameDone / totalFrames ×
	 * 100, for example 80 of 160 gives 50. The shown value never decreases, and nothing is posted
	 * above 95, so 96 and up belong to the ffmpeg stage.
	 */
	private void updateProgress()
	{
		try
		{
			frameDone++;
			int sum = (int) ((frameDone / (float) totalFrames) * 100);
			if(sum >= progressPercent)
			{
				progressPercent = sum;
			}
			if(progressPercent <= 95)
			{
				String content = String.format("制作中%d", progressPercent) + "%";
				Message message = handler.obtainMessage(1, content);
				handler.sendMessage(message);
			}
		} catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	// Loads the frame image, falling back to .jpg and then .png, or to the given bitmap when none exists
	private static Bitmap loadBitmap(String imgPath, Bitmap image)
	{
		Bitmap filterBitmap;
		if(FileUtil.fileExists(imgPath))
		{
			filterBitmap = BitmapFactory.decodeFile(imgPath);
		}
		else
		{
			// For example, a missing "dir/00012.webp" is tried as "dir/00012.jpg" and then
			// "dir/00012.png" before the fallback bitmap is returned.
			String jpgPath = imgPath.substring(0, imgPath.lastIndexOf(".") + 1) + "jpg";
			if(FileUtil.fileExists(jpgPath))
			{
				filterBitmap = BitmapFactory.decodeFile(jpgPath);
			}
			else
			{
				String pngPath = jpgPath.substring(0, jpgPath.lastIndexOf(".") + 1) + "png";
				if(FileUtil.fileExists(pngPath))
				{
					filterBitmap = BitmapFactory.decodeFile(pngPath);
				}
				else
				{
					filterBitmap = image;
				}
			}
		}
		return filterBitmap;
	}

	/**
	 * Only a MouldActivity host is told the album name; other hosts are left alone.
	 */
	private void openMouldActivity(String albumName)
	{
		if(getActivity() != null && getActivity() instanceof MouldActivity)
		{
			MouldActivity mouldActivity = (MouldActivity) getActivity();
			if(mouldActivity != null)
			{
				mouldActivity.setAlbumName(albumName);
			}
		}
	}
}
