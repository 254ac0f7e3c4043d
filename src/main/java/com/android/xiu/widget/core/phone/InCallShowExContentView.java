/*
 * Shows a full-screen incoming-call view that loops a muted video from videoUrl, fills in the
 * caller's name and location, and offers answer, reject and cancel controls. The constructor runs
 * four steps in order. It inflates the views and starts a background contact lookup, saves the
 * ringer mode and volumes and may silence the ringer, starts the player, and then may raise the
 * media volume. Results from the lookup thread and from player events reach the UI as handler
 * messages 1, 2 and 3. Answer, reject and cancel all stop playback, restore the saved audio state
 * and end with InCallShowManager dismissing the window.
 */
package com.android.xiu.widget.core.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.remote.ApiRepository;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.ringtone.RingInfo;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.widget.SlideableButton;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import debug.DebugLog;

import app.listener.RequestCallback;

import app.device.RomUtils;

import audio.player.LoopPlayer;

import app.incall.InCallShowManager;

import app.call.CallHandler;

import app.session.PermissionNames;

import app.ringtone2.RingtoneRepository;

import app.util2.AppExecutors;
import app.util2.AudioHelper;
import app.util2.ContactHelper;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.VideoWallpaperHelper;
import app.util2.ViewAnimations;

import permission.PermissionChecker;

import java.io.File;
import java.util.List;

/**
 * 增强版
 */

public class InCallShowExContentView extends InCallShowLayout implements View.OnClickListener, SlideableButton.OnSlideListener,
        ITXVodPlayListener {

    public static final String TAG = "InCallShowExContentView";

    private Context context;
    private TXVodPlayer player;
    private ConstraintLayout constraintContainer;
    private RelativeLayout videoContainer;
    private TextView nameView;
    private TextView infoView;
    private TextView locationView;
    private Button cancelButton;
    private SlideableButton answerButton;
    private SlideableButton rejectButton;

    private String videoUrl; // 视频地址
    private String contactName; // 姓名
    private String locationInfo; // 归属地
    private String phoneLocation; // 格式化后的手机号
    private String phoneNumber; // 手机号码

    private CallHandler callHelper; // 自动接／挂电话
    private boolean answered; // 是否已接通

    private AudioManager audioManager;
    /**
     * Taken in adjustRingerMode before any audio change. restoreAudioVolumeEx writes ringVol and
     * musicVol back, and raiseVolume uses them to compute its target.
     */
    private int ringMode, musicVol, ringVol; // 声音模式、媒体音量、铃声音量
    /**
     * True when a file named after the phone number exists under the video root directory. Without
     * it, adjustRingerMode and raiseVolume change nothing.
     */
    private boolean ringtoneExists; // 是否有视频壁纸
    private boolean defaultRingtone; // 是否使用本应用铃声
    private boolean volumeFixed; // 是否固定音量大小
    /**
     * The flags in this group are never cleared. Each one makes its step run at most once per view
     * and tells restoreAudioVolume what to undo.
     */
    private boolean volumeRaised; // 是否已成功调节音量
    private boolean volumeAdjusted; // 是否已成功调节音量模式
    /**
     * Holds the result of shouldAdjustVolume, where true means leave the audio alone. It also
     * changes how the volume keys behave in dispatchKeyEvent.
     */
    private boolean silentMode; // 是否为静音模式/震动模式
    private boolean hardwareDecode; // 是否硬解码
    private LoopPlayer ringtonePlayer; // 音频播放辅助类

    /**
     * The Handler binds to the looper of the thread that builds this view. Work posted from the
     * lookup thread and from player callbacks therefore runs there, and only after the constructor
     * has returned.
     */
    private Handler handler = new Handler(msg -> onHandleMessage(msg));

    public InCallShowExContentView(Context context, String phoneNumber, String videoUrl) {
        super(context);
        // The order matters. adjustRingerMode reads phoneNumber and context, which are set here.
        // initPlayer creates the LoopPlayer only if volumeAdjusted is already set. raiseVolume
        // needs silentMode, ringtoneExists and the saved volumes.
        initViewAndAction(context, phoneNumber, videoUrl);
        adjustRingerMode();
        initPlayer();
        raiseVolume();
    }

    /**
     * Every audio setter calls this first, so audioManager is fetched even when adjustRingerMode
     * threw before assigning it.
     */
    private void ensureAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    private boolean onHandleMessage(Message msg) {
        return handleMsg(msg);
    }
    //初始化视频播放器类型
    private void initPlayer() {
        try {
            DebugLog.log(TAG + " -> initPlayer");
            // Hardware decoding is enabled only when VideoWallpaperHelper.isH265 reports true for
            // the file.
            hardwareDecode = VideoWallpaperHelper.isH265(videoUrl);
            TXVodPlayConfig config = new TXVodPlayConfig();
            config.setProgressInterval(50);
            player = new TXVodPlayer(GlobalApp.getContext());
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT); // 设置竖屏
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN); // 视频全屏
            player.setLoop(true); // 设置视频循环播放
            player.setMute(true); // 静音
            player.enableHardwareDecode(hardwareDecode); // 是否启用硬解
            player.setRequestAudioFocus(true); // 请求音频焦点
            player.setVodListener(this); // 设置播放事件监听
            player.setConfig(config);
            player.setAutoPlay(true); // 是否自动播放
            TXCloudVideoView view = new TXCloudVideoView(this.context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(params);// 居中显示
            videoContainer.addView(view);
            player.setPlayerView(view); // 设置播放器view
            player.startPlay(videoUrl); // 开始播放
                // 播放音乐
            if (volumeAdjusted) {
                ringtonePlayer = new LoopPlayer(videoUrl);
                ringtonePlayer.prepare();
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
    //初始化电话视图
    private void initViewAndAction(Context context, String phoneNumber, String path) {
        try {
            DebugLog.log(TAG + " -> initViewAndAction -> phone : " + phoneNumber);
            this.phoneNumber = phoneNumber;
            this.context = context;
            this.videoUrl = path;
            // Holds the formatted phone number. It is shown in place of a name when no contact
            // name is found.
            phoneLocation = StringUtils.formatPhoneNumber(phoneNumber);
            // Runs before inflation. Its result still reaches the UI only through handler message
            // 1, which cannot be handled until the constructor returns, so the views exist by
            // then.
            AppExecutors.executeInBackground(() -> loadPhoneInfoAsync(phoneNumber)); // 获取联系人及归属地
            LayoutInflater.from(context).inflate(R.layout.layout_ex_call_show, this); // 装载视图资源
            constraintContainer = findViewById(R.id.constraint_container_call_show); // 容器
            videoContainer = findViewById(R.id.video_container_call_show);
            nameView = findViewById(R.id.tv_name_call_show); // 姓名/归属地
            infoView = findViewById(R.id.tv_info_call_show_ex);
            locationView = findViewById(R.id.tv_same_phone_call_show); // 归属地
            cancelButton = findViewById(R.id.cancel_call_show);
            answerButton = findViewById(R.id.answer_call_show);
            rejectButton = findViewById(R.id.reject_call_show);
            cancelButton.setOnClickListener(this);
            answerButton.setOnClickListener(this);
            rejectButton.setOnClickListener(this);
            answerButton.setOnSlideListener(this);
            rejectButton.setOnSlideListener(this);
            callHelper = new CallHandler(context); // 自动接电话
            // Uses the button references found above, so it must come after the findViewById
            // calls.
            applyButtonStyle(answerButton, rejectButton);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private void loadPhoneInfoAsync(String phoneNumber) {
        loadPhoneInfo(phoneNumber);
    }

    /**
     * Runs on a background thread. It fills contactName and locationInfo and then posts message 1,
     * so handleMsg reads both fields only after they are written. If a lookup throws, no message
     * is sent and the labels keep their layout defaults.
     */
    private void loadPhoneInfo(String phoneNumber) {
        try {
            DebugLog.log(TAG + " -> getNameAndLocation : " + phoneNumber);
            contactName = ContactHelper.findNameByPhone(context, phoneNumber);
            locationInfo = ContactHelper.findLocationByPhone(context, phoneNumber);
            Message msg = handler.obtainMessage(1);
            handler.sendMessage(msg);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void resetPlayer() {
        try {
            DebugLog.log(TAG + " -> resetPlayer");
            restoreAudioVolume();
            if (null != ringtonePlayer) ringtonePlayer.stop();
            if (null != player) player.stopPlay(true);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        // Sits outside the try, so the LoopPlayer is released 500 ms after the stop even if
        // stopping threw.
        AppExecutors.runOnMainDelayed(() -> stopAudioHelper(), 500);
    }

    private void stopAudioHelper() {
        try {
            if (null != ringtonePlayer) ringtonePlayer.release();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys act on key-down only and are consumed; a silent volume up still goes to
        // super, so the system's own handling runs for it.
        int keyCode = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        // 音量+键
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && !silentMode) {
            // 调节媒体音量
            if (down) AudioHelper.adjustRaiseMusicVolume();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 调节音量为最低
            if (!down) return true;
            if (silentMode) AudioHelper.adjustLowestRingVolume(); // 最低响铃音量
            else AudioHelper.adjustLowestMusicVolume(); // 最低媒体音量
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Message 1 comes from loadPhoneInfo, message 2 from the prepared event, and message 3 from
     * the first I-frame, delayed 500 ms. Returning false lets the Handler run its own
     * handleMessage as well.
     */
    private boolean handleMsg(Message msg) {
        DebugLog.log(TAG + " -> handleMsg -> msg : " + msg.what);
        if (1 == msg.what) {
            // The name or number is shown at once without a location, and the location is fetched
            // from the network. Without a number, with a local location, or offline, the final
            // text is drawn straight away.
            if (StringUtils.isNotBlank(phoneNumber) && StringUtils.isBlank(locationInfo) && NetworkMonitor.getInstance().isNetworkAvailable()) {
                setShowInfoEx(); // 显示归因地文字
                requestLocationInfo();
            } else {
                setShowInfo();
            }
        } else if (2 == msg.what) {
            setContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (3 == msg.what) {
            // The answer button animation repeats indefinitely, while the reject button bounces
            // once.
            ViewAnimations.jumpUpAnticipate(answerButton, Animation.INFINITE); // 接听按钮动画
            ViewAnimations.bounceLarge(rejectButton, 1); // 自动弹回
        }
        return false;
    }
    // 请求网络归属地
    private void requestLocationInfo() {
        DebugLog.log(TAG + " -> requestLocationInfo");
        new ApiRepository().queryStringConfig(new BaseReq(0, phoneNumber), new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.isNotBlank(data)) {
                    InCallShowExContentView.this.locationInfo = data;
                }
                InCallShowExContentView.this.setShowInfo();
            }

            @Override
            public void onError(String msg) {
                InCallShowExContentView.this.setShowInfo();
            }
        });
    }

    /**
     * Shows the container and picks the render mode from the video's aspect ratio. A 1080x1920
     * video gives 1.78 and keeps full-fill cropping, while a 1920x1080 video gives 0.5625 < 1.6
     * and switches to fitting the whole frame. An unknown size leaves the mode as is. width and
     * height are used only if an exception occurs.
     */
    private void setContainerLayoutParams(int width, int height) {
        try {
            DebugLog.log(TAG + " -> setContainerLayoutParams");
            if (null != constraintContainer) constraintContainer.setVisibility(VISIBLE);
            if (null != player) {
                int width2 = player.getWidth();
                int height2 = player.getHeight();
                if (width2 <= 0 || height2 <= 0) return;
                double rate = (double) height2 / width2; // 高宽比
                if (rate < 1.6) // 高宽比小于 h/w < 1.6
                    player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION); // 视频适应屏幕
            } else dismiss();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            setRenderLayoutParams(width, height);
        }
    }

    /**
     * Centres videoContainer at the given size. If that fails, the view is dismissed.
     */
    private void setRenderLayoutParams(int width, int height) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoContainer.setLayoutParams(params);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            dismiss();
        }
    }

    /**
     * Without a contact name, nameView shows the formatted number and locationView shows the
     * location, or is hidden when there is none. With a name, nameView shows the name and infoView
     * shows the number plus two spaces and the location. locationView is then hidden.
     */
    private void setShowInfo() {
        try {
            DebugLog.log(TAG + " -> setShowInfo");
            if (StringUtils.isNotBlank(locationInfo)) locationView.setText(locationInfo);
            if (StringUtils.isBlank(contactName)) {
                nameView.setText(phoneLocation);
                infoView.setVisibility(View.GONE);
                locationView.setVisibility(StringUtils.isBlank(locationInfo) ? View.GONE : View.VISIBLE);
            } else {
                nameView.setText(contactName);
                infoView.setText(StringUtils.isBlank(locationInfo) ? phoneLocation : phoneLocation + "  " + locationInfo);
                infoView.setVisibility(View.VISIBLE);
                locationView.setVisibility(View.GONE);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Matches setShowInfo but never touches locationView. handleMsg uses it while a network
     * location request is still pending.
     */
    private void setShowInfoEx() {
        try {
            DebugLog.log(TAG + " -> setShowInfoEx");
            if (StringUtils.isBlank(contactName)) {
                nameView.setText(phoneLocation);
                infoView.setVisibility(View.GONE);
            } else {
                nameView.setText(contactName);
                infoView.setText(StringUtils.isBlank(locationInfo) ? phoneLocation : phoneLocation + "  " + locationInfo);
                infoView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 获取来电振动设置 (vibrate_when_ringing, 1:打开, 0:未打开)
     */
    private int getVibrateStatus() {
        int status = 0;
        try {
            status = Settings.System.getInt(GlobalApp.getContext().getContentResolver(), "vibrate_when_ringing", 0);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return status;
    }

    /**
     * Snapshots the ringer mode and volumes before changing anything, so a later restore returns
     * the original values. Changes happen only when this number has a video file and silentMode is
     * false. The ringer is then silenced or set to vibrate, a device-specific step runs, and
     * volumeAdjusted is set.
     */
    private void adjustRingerMode() {
        try {
            DebugLog.log(TAG + " -> adjustRingerMode");
            ringtoneExists = FileUtil.fileExists(StorageDirs.getVideoRootDir(context) + File.separator + phoneNumber); // 是否存在视频壁纸
            defaultRingtone = hasCustomRingtone(phoneNumber); // 是否使用本应用铃声
            audioManager = (AudioManager) GlobalApp.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (!volumeAdjusted) {
                ringMode = audioManager.getRingerMode(); // 获取响铃模式
                musicVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 媒体音量
                ringVol = audioManager.getStreamVolume(AudioManager.STREAM_RING); // 铃声音量
                volumeFixed = audioManager.isVolumeFixed(); // 是否固定音量
                silentMode = shouldAdjustVolume(); // 是否无需调节音量和模式
                if (ringtoneExists && !silentMode) {
                    adjustRingerForVibrate();
                    adjustRingerForSdk();
                    // Repeats the vibrate-or-silence step 500 ms later, using the same saved
                    // ringMode.
                    AppExecutors.runOnMainDelayed(() -> adjustRingerForVibrate(), 500);
                    volumeAdjusted = true;
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    // 是否无需调节音量和模式（静音、震动、铃声音量为0或固定音量等）
    private boolean shouldAdjustVolume() {
        return RomUtils.isOppoR9M22() || !defaultRingtone || ringMode == AudioManager.RINGER_MODE_SILENT || ringMode == AudioManager.RINGER_MODE_VIBRATE || ringVol == 0 || volumeFixed;
    }

    /**
     * Vibration counts as on when vibrate_when_ringing is 1 or the ringer vibrate setting is on.
     * Below SDK N, a non-silent mode becomes vibrate or silent. On N and later, the mode is only
     * ever set to vibrate (normal mode with vibration on). In every other case, the ring stream is
     * zeroed and muted instead.
     */
    private void adjustRingerForVibrate() {
        try {
            int isVibrate = getVibrateStatus();
            boolean vibrateOn = isVibrate == 1 || audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ON;
            // Android SDK 版本小于7.0
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (ringMode != AudioManager.RINGER_MODE_SILENT) {
                    if (vibrateOn) setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    else setRingerMode(AudioManager.RINGER_MODE_SILENT);
                }
            } else {
                if (ringMode == AudioManager.RINGER_MODE_NORMAL && vibrateOn) setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                else {
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    // 特定机型在正常响铃模式下切换为静音/震动模式
    private void adjustRingerForSdk() {
        try {
            if (RomUtils.isHuaweiOrHonor() && ringMode == AudioManager.RINGER_MODE_NORMAL) {
                if (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_OFF)
                    // 振动状态关闭，设置静音模式
                    setRingerMode(AudioManager.RINGER_MODE_SILENT);
                else if (getVibrateStatus() == 1 ||
                        audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER)
                                == AudioManager.VIBRATE_SETTING_ON)
                    setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                else
                    AppExecutors.runOnMainDelayed(() -> setSilentRinger(), 800); // 延时切换为静音模式
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private void setSilentRinger() {
        setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * Runs once per view, only when audio is not being left alone and a video file exists. The
     * target comes from AudioHelper.calcVolumeStep using both stream maxima and the saved volumes.
     * It is written to the media stream now and again 500 ms later.
     */
    public void raiseVolume() {
        try {
            if (!silentMode && ringtoneExists && !volumeRaised) {
                ensureAudioManager();
                int maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int targetVol = AudioHelper.calcVolumeStep(maxRingVolume, maxMusicVolume, ringVol, musicVol);
                setMusicVolume(targetVol); // 调节音量
                AppExecutors.runOnMainDelayed(() -> applyMusicVolume(targetVol), 500);
                Logger.info("devtag", TAG + " -> volume: " + targetVol);
                volumeRaised = true;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private void applyMusicVolume(int targetVol) {
        setMusicVolume(targetVol);
    }

    private void setMusicVolume(int targetVol) {
        try {
            ensureAudioManager();
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVol, 0);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private void setRingVolume(int targetVol) {
        try {
            ensureAudioManager();
            audioManager.setStreamVolume(AudioManager.STREAM_RING, targetVol, 0);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private void setRingerMode(int mode) {
        try {
            ensureAudioManager();
            audioManager.setRingerMode(mode);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    // 是否已设置该联系人铃声
    public boolean hasCustomRingtone(String phone) {
        Context context = GlobalApp.getContext();
        boolean exists = FileUtil.fileExists(StorageDirs.getVideoRootDir(context) + File.separator + phone);
        boolean should = false;
        // 本地不存在此联系人视频铃声
        if (!exists) {
            RingInfo info = new RingtoneRepository(context).getRingInfo();
            String defPrefix = context.getString(R.string.app_name) + "-";
            String currPath = AudioHelper.readCurrentAudioPath();
            boolean pathExists = FileUtil.fileExists(currPath);
            should = info != null && !TextUtils.isEmpty(info.getPath()) &&
                    !TextUtils.isEmpty(info.getName()) && info.getName().startsWith(defPrefix); // 文件名字前缀为当前应用名称
            // 不是手机默认铃
            if (should && pathExists) should = info.getPath().equals(currPath);
        }
        // 存在视频铃声
        else should = true;
        return should && !RomUtils.isHarmonyOs910();
    }

    /**
     * On M and later, the ring stream is muted or unmuted with adjustStreamVolume. setStreamMute
     * is also called on every version.
     */
    private void muteRing(boolean mute) {
        try {
            ensureAudioManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int direction = mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE;
                audioManager.adjustStreamVolume(AudioManager.STREAM_RING, direction, 0);
            }
            audioManager.setStreamMute(AudioManager.STREAM_RING, mute);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private void dismissLater() {
        dismiss();
    }

    private void dismissDelayed() {
        dismiss();
    }

    /**
     * Ends the call through endCall2, stops playback and restores audio. The window closes 500 ms
     * later.
     */
    private void reject() {
        try {
            DebugLog.log(TAG + " -> reject");
            if (null != callHelper) callHelper.endCall2(); // 挂断电话
            resetPlayer();
            AppExecutors.runOnMainDelayed(() -> dismissLater(), 500);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * On M and later, phone permissions are requested first, but both grant and denial lead to
     * answerEx. Older versions and any exception answer directly.
     */
    private void answer() {
        try {
            DebugLog.log(TAG + " -> answer");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionChecker.with(GlobalApp.getContext()).runtime().permissions(PermissionNames.PHONE_PERMISSIONS)
                        .onGranted(data -> onAnswerGranted(data)).onDenied(data -> onAnswerDenied(data)).start();
            } else {
                answerEx();
            }
        } catch (Throwable throwable) {
            answerEx();
            throwable.printStackTrace();
        }
    }

    private void onAnswerDenied(List<String> data) {
        answerEx();
    }

    private void onAnswerGranted(List<String> data) {
        answerEx();
    }

    // 接听电话
    private void answerEx() {
        try {
            DebugLog.log(TAG + " -> answerEx");
            if (answered) return;
            if (null != callHelper) {
                callHelper.answerCall();
                answered =true;
            }
            resetPlayer();
            dismiss();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Neither answers nor ends the call. LocalBroadcastManager delivers
     * ACTION_CLOSE_SYSTEM_DIALOGS only to receivers registered with it in this process. Playback
     * then stops, and the window closes 500 ms later.
     */
    private void cancel() {
        try {
            DebugLog.log(TAG + " -> cancel");
            Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent); // 发送关闭系统对话框的广播
            resetPlayer();
            AppExecutors.runOnMainDelayed(() -> dismissDelayed(), 500);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Restores audio before InCallShowManager removes the window, so every path that closes the
     * view undoes the audio changes.
     */
    private void dismiss() {
        DebugLog.log(TAG + " -> dismiss");
        restoreAudioVolume();
        InCallShowManager.getInstance().dismiss();
    }

    /**
     * Does nothing when audio was left alone or nothing was changed. Because the flags are never
     * cleared, each call writes the saved values again, once now and once 500 ms later.
     */
    public void restoreAudioVolume() {
        try {
            Logger.info("devtag", TAG + " -> restoreAudioVolume -> isSilentMode: " + silentMode + ", hasAdjustedMode: " + volumeAdjusted + ", hasAdjustedVolume: " + volumeRaised);
            if (silentMode) return;
            if (volumeAdjusted || volumeRaised) {
                ensureAudioManager();
                restoreAudioVolumeEx();
                AppExecutors.runOnMainDelayed(() -> restoreAudioVolumeEx(), 500);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The ring stream is unmuted first. volumeAdjusted can only be set when the saved mode was
     * neither silent nor vibrate, so writing NORMAL returns the original mode. A RomUtils device
     * check skips this on SDK N exactly.
     */
    private void restoreAudioVolumeEx() {
        try {
            muteRing(false);
            // 恢复响铃模式
            if (volumeAdjusted && (!RomUtils.isHuaweiOrHonor() || Build.VERSION.SDK_INT != Build.VERSION_CODES.N)) {
                setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                Logger.info("devtag", TAG + " -> volume -> restoreAudioVolumeEx");
            }
            // 恢复音量
            if (volumeRaised) {
                // A saved ring level of 0 is not written back, so a ring stream that started at 0
                // keeps whatever level it has now.
                if (ringVol > 0) setRingVolume(ringVol);
                setMusicVolume(musicVol);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onSlide(View view) {
        switch (view.getId()) {
            case R.id.answer_call_show:
                answer();
                break;
            case R.id.reject_call_show:
                reject();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_call_show:
                cancel();
                break;
            case R.id.answer_call_show:
                answer();
                break;
            case R.id.reject_call_show:
                reject();
                break;
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        try {
            if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                Message msg = handler.obtainMessage(2);
                handler.sendMessage(msg);
            } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                Message msg = handler.obtainMessage(3);
                handler.sendMessageDelayed(msg, 500);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {

    }
}
