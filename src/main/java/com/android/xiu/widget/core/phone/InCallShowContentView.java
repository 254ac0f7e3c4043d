/*
 * Shows an incoming-call screen that plays a looping video from ringtonePath on a TextureView,
 * shows the caller's name and location, and offers answer, reject and close actions. Construction
 * inflates the layout and starts a background contact lookup, whose result returns through handler
 * message 1 to fill the text, after an optional remote location query. When the surface becomes
 * available, adjustRingAudio saves the ringer mode and volumes and may silence or vibrate the
 * system ringer; play then prepares the MediaPlayer, and onPrepared starts it and posts messages 2
 * (resize) and 3 (button animations). Each action stops the player and dismisses, and release
 * restores the saved audio state at most once. The silent and dismissed flags gate every audio
 * change.
 */
package com.android.xiu.widget.core.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.remote.ApiRepository;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.ringtone.RingInfo;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.widget.SlideableButton;
import com.beizi.ad.R;

import debug.DebugLog;

import app.listener.RequestCallback;

import app.device.RomUtils;
import app.incall.InCallShowManager;
import app.call.CallHandler;
import app.ringtone2.RingtoneRepository;
import app.session.PermissionNames;

import app.util2.ContactHelper;
import utils.FileUtil;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.NetworkMonitor;
import app.util2.ViewAnimations;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.AudioHelper;
import app.util2.ScreenUtils;

import permission.PermissionChecker;

import java.io.File;
import java.util.List;

public class InCallShowContentView extends InCallShowLayout
        implements View.OnClickListener, MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener,
        SlideableButton.OnSlideListener {

    public static final String TAG = InCallShowContentView.class.getSimpleName();
    private Context context;

    /**
     * Filled by the contact lookup and may be replaced by a non-blank remote query result.
     */
    private String location;
    private String contactName;
    /**
     * Formatted phone number; it is the title when no contact name is found and the subtitle
     * prefix otherwise.
     */
    private String label;
    private String phoneNumber;
    private String ringtonePath;
    /**
     * True when a file named after the phone number exists under the video root directory;
     * together with silent being false it turns on ringer muting and full player volume.
     */
    private boolean ringtoneExists;

    private ConstraintLayout rootLayout;
    private TextureView textureView;
    private TextView nameView;
    private TextView subtitleView;
    private TextView locationView;
    private Button cancelButton;
    private SlideableButton answerButton;
    private SlideableButton rejectButton;
    private AudioManager audioManager;
    /**
     * Snapshot taken in adjustRingAudio before any audio change; release writes these values back.
     */
    private int originalRingerMode;
    private int musicVolume;
    private int ringVolume;
    /**
     * Result of isUsingSystemRing; when it is false, isRingAllowed returns true and silent becomes
     * true.
     */
    private boolean useSystemRing;

    private CallHandler callController;
    private MediaPlayer mediaPlayer;
    /**
     * When true, the view leaves system audio alone: no ringer changes, player volume 0, no focus
     * request, and release and adjustMusicVolume return at once.
     */
    private boolean silent;
    private boolean volumeFixed;
    /**
     * Set by the first release so the restore runs only once; it also stops later
     * adjustMusicVolume calls.
     */
    private boolean dismissed;
    /**
     * Built lazily above API 26 and kept, so abandonFocus releases the same request that was
     * granted.
     */
    private AudioFocusRequest audioFocusRequest;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Created on the thread that builds the view; the background lookup posts here so view updates
     * run on that thread. Returning false lets Handler.handleMessage run afterwards.
     */
    private Handler handler = new Handler((Message msg) -> {
        return handleMsg(msg);
    });

    public InCallShowContentView(Context ctx, String phone, String ringtonePath) {
        super(ctx);
        // On any focus loss it asks for focus again and reapplies the computed music volume; on a
        // gain it only reapplies the volume while the player is playing.
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                try {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS://失去音频焦点
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            int key = requestAudioFocus();
                            // && binds tighter than ||, so on API 24 this branch runs whatever the
                            // request result, while on API 25 it needs a failed request and a
                            // playing player.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
                                    && key == AudioManager.AUDIOFOCUS_REQUEST_FAILED
                                    && mediaPlayer != null && mediaPlayer.isPlaying()) {
                                adjustMusicVolume();
                                break;
                            }
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                adjustMusicVolume();
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN://获得音频焦点
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                adjustMusicVolume();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        initView(ctx, phone, ringtonePath);
    }

    /**
     * Everything runs inside one try, so an exception part way through leaves later views and
     * callController unset; the null checks on callController in reject and answerEx guard that
     * case.
     */
    private void initView(Context ctx, String phone, String ringtonePath) {
        try {
            DebugLog.log(TAG + " -> initViewAndAction -> phone : " + phone);
            this.context = ctx;
            this.phoneNumber = phone;
            this.ringtonePath = ringtonePath;
            this.label = StringUtils.formatPhoneNumber(phone);
            // The results reach the views only through message 1, which is handled after this
            // method returns, so the lookup may start before the layout is inflated.
            AppExecutors.executeInBackground(() -> {
                loadInfo(phone);
            });
            LayoutInflater.from(ctx).inflate(R.layout.ring_content_layout, this);
            rootLayout = (ConstraintLayout) findViewById(R.id.ring_content_layout_id);
            textureView = (TextureView) findViewById(R.id.ring_content_iv_cover);
            nameView = (TextView) findViewById(R.id.ring_content_tv_name);
            subtitleView = (TextView) findViewById(R.id.ring_content_tv_subtitle);
            locationView = (TextView) findViewById(R.id.ring_content_tv_location);
            cancelButton = (Button) findViewById(R.id.ring_content_btn_close);
            answerButton = (SlideableButton) findViewById(R.id.ring_content_btn_answer);
            rejectButton = (SlideableButton) findViewById(R.id.ring_content_btn_reject);
            cancelButton.setOnClickListener(this);
            answerButton.setOnClickListener(this);
            rejectButton.setOnClickListener(this);
            answerButton.setOnSlideListener(this);
            rejectButton.setOnSlideListener(this);
            textureView.setSurfaceTextureListener(this);
            callController = new CallHandler(ctx);
            applyButtonStyle(answerButton, rejectButton);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadInfo(String phoneNumber) {
        loadNameAndLocation(phoneNumber);
    }

    /**
     * Message 1 means contact data is ready, 2 resizes the texture once the video size is known,
     * and 3 starts the button animations.
     */
    private boolean handleMsg(Message msg) {
        DebugLog.log(TAG + " -> handleMsg -> msg : " + msg.what);
        switch (msg.what) {
            case 1:
                // With a number, no local location and a network, it shows the name at once
                // through setShowInfoEx (which leaves locationView alone) and fills the location
                // when the remote query returns.
                if (StringUtils.isNotBlank(phoneNumber)
                        && StringUtils.isBlank(location)
                        && NetworkMonitor.getInstance().isNetworkAvailable()) {
                    setShowInfoEx();
                    requestLocationInfo();
                } else {
                    setShowInfo();
                }
                break;
            case 2:
                setContainerLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 3:
                ViewAnimations.jumpUpAnticipate(answerButton, Animation.INFINITE);
                ViewAnimations.bounceLarge(rejectButton, 1);
                break;
        }
        return false;
    }

    /**
     * Runs off the main thread and writes contactName and location before posting message 1, so
     * the handler sees both values.
     */
    private void loadNameAndLocation(String phone) {
        try {
            DebugLog.log(TAG + " -> getNameAndLocation");
            contactName = ContactHelper.findNameByPhone(context, phone);
            location = ContactHelper.findLocationByPhone(context, phone);
            Message msg = handler.obtainMessage(1);
            handler.sendMessage(msg);
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.log(TAG + " -> getNameAndLocation -> ex : " + e.getMessage());
        }
    }

    private void ensureAudioManager() {
        if (null == audioManager) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * The snapshot must come before silenceOrVibrate and updateRingerMode change the ringer,
     * because release restores these values; silent is computed last because isRingAllowed reads
     * useSystemRing and the snapshot.
     */
    private void adjustRingAudio() {
        try {
            DebugLog.log(TAG + " -> adjustRingAudio");
            ringtoneExists = FileUtil.fileExists(StorageDirs.getVideoRootDir(context) + File.separator + phoneNumber);
            useSystemRing = isUsingSystemRing(phoneNumber);
            audioManager = (AudioManager) GlobalApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            originalRingerMode = audioManager.getRingerMode();
            musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            volumeFixed = audioManager.isVolumeFixed();
            silent = isRingAllowed();
            if (ringtoneExists && !silent) {
                silenceOrVibrate();
                updateRingerMode();
                // The same muting is applied a second time 500 ms later on the main thread.
                AppExecutors.runOnMainDelayed(() -> {
                    delayedVibrateAdjust();
                }, 500);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * True when a video file exists for the number. Otherwise it is true when the stored RingInfo
     * has a path and a name starting with the ring_name string plus "-", unless the file at the
     * current audio path exists and differs from that path. It is always false when
     * RomUtils.isHarmonyOs910() holds.
     */
    public boolean isUsingSystemRing(String phoneNumber) {
        Context context = GlobalApp.getAppContext();
        boolean exists = FileUtil.fileExists(StorageDirs.getVideoRootDir(context) + File.separator + phoneNumber);
        if (!exists) {
            RingtoneRepository repository = new RingtoneRepository(context);
            RingInfo ringInfo = repository.getRingInfo();
            String prefix = context.getString(com.beizi.ad.R.string.ring_name) + "-";
            String path = AudioHelper.readCurrentAudioPath();
            boolean pathExists = FileUtil.fileExists(path);
            // If the file at the current audio path is missing, only the RingInfo checks decide
            // the result.
            exists = null != ringInfo
                    && !TextUtils.isEmpty(ringInfo.getPath())
                    && !TextUtils.isEmpty(ringInfo.getName())
                    && ringInfo.getName().startsWith(prefix);
            if (exists) {
                if (pathExists && !ringInfo.getPath().equals(path)) {
                    exists = false;
                }
            }
        }
        return exists && !RomUtils.isHarmonyOs910();
    }

    /**
     * Its result is stored as silent: true on that Oppo model, without a system ring, when the
     * ringer was silent or vibrate, at ring volume 0, or with fixed volume.
     */
    private boolean isRingAllowed() {
        boolean isR9M22 = RomUtils.isOppoR9M22();
        return isR9M22
                || !useSystemRing
                || (originalRingerMode == AudioManager.RINGER_MODE_SILENT || originalRingerMode == AudioManager.RINGER_MODE_VIBRATE)
                || ringVolume == 0 || volumeFixed;
    }

    private void delayedVibrateAdjust() {
        silenceOrVibrate();
    }

    /**
     * Reached only when silent is false, so originalRingerMode is normal here. Below API 24 the
     * ringer switches to vibrate or silent. From API 24 the ringer switches to vibrate when
     * vibration is wanted; otherwise the ring stream is set to 0 and muted and the ringer mode is
     * left as it is.
     */
    private void silenceOrVibrate() {
        try {
            int silentMode = getVibrateStatus();
            // Vibration counts as wanted when Settings vibrate_when_ringing is 1 or the ringer
            // vibrate setting is 1 (VIBRATE_SETTING_ON).
            boolean needVibrate = silentMode == 1;
            if (!needVibrate) {
                needVibrate = audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == 1;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (originalRingerMode != AudioManager.RINGER_MODE_SILENT) {
                    if (needVibrate) {
                        setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    } else {
                        setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    }
                }
            } else {
                if (originalRingerMode == AudioManager.RINGER_MODE_NORMAL && needVibrate) {
                    setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on Huawei or Honor with a normal ringer. A vibrate setting of 0 goes straight to
     * silent; otherwise the ringer goes to vibrate when vibration is wanted, or to silent after
     * 800 ms.
     */
    private void updateRingerMode() {
        try {
            if (RomUtils.isHuaweiOrHonor()
                    && originalRingerMode == AudioManager.RINGER_MODE_NORMAL) {
                int vibrateStatus = audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
                if (vibrateStatus == 0) {
                    setRingerMode(AudioManager.RINGER_MODE_SILENT);
                } else {
                    int silentMode = getVibrateStatus();
                    boolean needVibrate = silentMode == 1;
                    if (!needVibrate) {
                        needVibrate = audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == 1;
                    }
                    if (needVibrate) {
                        setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    } else {
                        AppExecutors.runOnMainDelayed(() -> {
                            silenceRinger();
                        }, 800);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void silenceRinger() {
        setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    private void applyMusicVolume(int volume) {
        setMusicVolume(volume);
    }

    /**
     * Volume is 1 only when a number-specific video exists and silent is false; otherwise the
     * video plays muted. prepareAsync returns at once, and playback continues in onPrepared.
     */
    private void play(Surface surface) {
        try {
            float volume = ringtoneExists && !silent ? 1.0f : 0;
            Logger.info("devTag","volume->"+volume);
            DebugLog.log(TAG + " -> play -> volume : " + volume);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ringtonePath);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(InCallShowContentView.this);
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ring_content_btn_answer:
                answer();
                break;
            case R.id.ring_content_btn_reject:
                reject();
                break;
            case R.id.ring_content_btn_close:
                cancel();
                break;
        }
    }

    private void cancel() {
        try {
            DebugLog.log(TAG + " -> cancel");
            // LocalBroadcastManager delivers this intent only to receivers registered inside this
            // app, not to the system.
            Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            resetPlayer();
            // The 500 ms delay gives the stopped player time to be released, since releasePlayer
            // runs 200 ms after resetPlayer.
            AppExecutors.runOnMainDelayed(() -> {
                dismissAfterCancel();
            }, 500);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissAfterCancel() {
        dismiss();
    }

    private void reject() {
        try {
            DebugLog.log(TAG + " -> reject");
            if (null != callController) {
                callController.endCall2();
            }
            resetPlayer();
            AppExecutors.runOnMainDelayed(() -> {
                dismissAfterReject();
            }, 500);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissAfterReject() {
        dismiss();
    }

    /**
     * From API 23 the ANSWER_CALL runtime permission is requested, but the granted and denied
     * callbacks both call answerEx, and so does an exception, so answering is attempted in every
     * case.
     */
    private void answer() {
        try {
            DebugLog.log(TAG + " -> answer");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionChecker.with(GlobalApp.getAppContext())
                        .runtime()
                        .permission(PermissionNames.ANSWER_CALL)
                        .onGranted(this::onPermissionGranted)
                        .onDenied(this::onPermissionDenied)
                        .start();
            } else {
                answerEx();
            }
        } catch (Throwable e) {
            answerEx();
            e.printStackTrace();
        }
    }

    private void onPermissionGranted(List<String> permissions) {
        answerEx();
    }

    private void onPermissionDenied(List<String> permissions) {
        answerEx();
    }

    /**
     * Unlike cancel and reject, this dismisses at once rather than after 500 ms.
     */
    private void answerEx() {
        try {
            DebugLog.log(TAG + " -> answerEx");
            if (null != callController) {
                callController.answerCall();
            }
            resetPlayer();
            dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * stop runs now and release runs 200 ms later; releasePlayer clears the field, so repeated
     * calls find the field null and skip both steps.
     */
    @Override
    public void resetPlayer() {
        try {
            DebugLog.log(TAG + " -> resetPlayer");
            if (null != mediaPlayer) {
                mediaPlayer.stop();
            }
            AppExecutors.runOnMainDelayed(() -> {
                releasePlayer();
            }, 200);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        try {
            if (null != mediaPlayer) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            DebugLog.log(TAG + " -> onPrepared");
            // Audio focus is requested only once the first video frame renders, and never when
            // silent.
            mp.setOnInfoListener((mediaPlayer, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (!silent) {
                        requestAudioFocus();
                    }
                }
                return false;
            });
            // Playback starts 500 ms into the file. Message 2 is sent now, because the video size
            // is known after preparation, and the animations start 500 ms later.
            mp.seekTo(500);
            mp.start();
            Message msg = handler.obtainMessage(2);
            handler.sendMessage(msg);
            Message msg2 = handler.obtainMessage(3);
            handler.sendMessageDelayed(msg2, 500);
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            DebugLog.log(TAG + " -> onSurfaceTextureAvailable");
            // adjustRingAudio must run before play because play reads ringtoneExists and silent to
            // choose the volume.
            adjustRingAudio();
            play(new Surface(surface));
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        resetPlayer();
        release();
        // Returning true lets the TextureView release the SurfaceTexture itself; the player is
        // stopped and the audio state restored first.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onSlide(View v) {
        switch (v.getId()) {
            case R.id.ring_content_btn_answer:
                answer();
                break;
            case R.id.ring_content_btn_reject:
                reject();
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when silent (nothing was changed) or already dismissed, so the restore runs at
     * most once. Volumes are restored now and again 500 ms later along with the ringer mode, and
     * focus is abandoned.
     */
    public void release() {
        try {
            if (silent || dismissed) {
                return;
            }
            dismissed = true;
            ensureAudioManager();
            // A saved ring volume of 0 means no usable snapshot, so half the maximum is used
            // instead. For example, a maximum of 7 gives 3, a maximum of 1 gives 0 and then 5, and
            // a music volume of 0 becomes 5.
            if (ringVolume <= 0) {
                ringVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING) / 2;
                ringVolume = ringVolume <= 0 ? 5 : ringVolume;
                musicVolume = musicVolume > 0 ? musicVolume : 5;
            }
            restoreVolumes();
            AppExecutors.runOnMainDelayed(() -> {
                restoreRingerMode();
            }, 500);
            abandonFocus();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The ringer goes back to normal everywhere except on Huawei or Honor at API 24, where only
     * the volumes are restored.
     */
    private void restoreRingerMode() {
        restoreVolumes();
        if (!(RomUtils.isHuaweiOrHonor() && Build.VERSION.SDK_INT == Build.VERSION_CODES.N)) {
            setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }

    private void restoreVolumes() {
        try {
            setRingMute(false);
            setRingVolume(ringVolume);
            setMusicVolume(musicVolume);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The version split must match requestAudioFocus, which uses the listener form up to O and the
     * stored request after it. Otherwise the focus taken is not the one abandoned.
     */
    private void abandonFocus() {
        try {
            ensureAudioManager();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                if (audioFocusListener != null) {
                    audioManager.abandonAudioFocus(audioFocusListener);
                }
            } else {
                if (audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setMusicVolume(int volume) {
        try {
            ensureAudioManager();
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setRingVolume(int volume) {
        try {
            ensureAudioManager();
            audioManager.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setRingerMode(int ringerMode) {
        try {
            ensureAudioManager();
            audioManager.setRingerMode(ringerMode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 23 the stream is muted or unmuted through adjustStreamVolume, and setStreamMute is
     * also called on every version.
     */
    private void setRingMute(boolean mute) {
        try {
            ensureAudioManager();
            // 静音
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_RING,
                        mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
            }
            audioManager.setStreamMute(AudioManager.STREAM_RING, mute);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The target volume comes from AudioHelper.calcVolumeStep using both streams' maximum volumes
     * and the saved ring and music volumes. It is applied now and again after 500 ms.
     */
    public void adjustMusicVolume() {
        try {
            if (dismissed || silent) {
                return;
            }
            ensureAudioManager();
            int toVolume = AudioHelper.calcVolumeStep(
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                    ringVolume, musicVolume);
            setMusicVolume(toVolume);
            AppExecutors.runOnMainDelayed(() -> {
                applyMusicVolume(toVolume);
            }, 500);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void requestLocationInfo() {
        DebugLog.log(TAG + " -> requestLocationInfo");
        try {
            ApiRepository apiRepository = new ApiRepository();
            // Both the success and error paths call setShowInfo, so the location text is settled
            // whether or not the query returns data; a blank result keeps the local location.
            BaseReq baseReq = new BaseReq(0, phoneNumber);
            apiRepository.queryStringConfig(baseReq, new RequestCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (StringUtils.isNotBlank(result)) {
                        location = result;
                    }
                    setShowInfo();
                }

                @Override
                public void onError(String error) {
                    setShowInfo();
                }
            });
        } catch (Exception e) {
            DebugLog.log(TAG + " -> requestLocationInfo : e : " + e.getMessage());
        }
    }

    /**
     * Without a contact name, the label is the title and the location goes into locationView when
     * present. With a name, the subtitle is the label, or the label, two spaces and the location,
     * and locationView is hidden.
     */
    private void setShowInfo() {
        try {
            DebugLog.log(TAG + " -> setShowInfo");
            if (StringUtils.isNotBlank(location)) {
                locationView.setText(location);
            }
            if (StringUtils.isBlank(contactName)) {
                nameView.setText(label);
                subtitleView.setVisibility(View.GONE);
                locationView.setVisibility(StringUtils.isBlank(location) ? View.GONE : View.VISIBLE);
            } else {
                nameView.setText(contactName);
                subtitleView.setText(StringUtils.isBlank(location)
                        ? label
                        : (label + "  " + location));
                subtitleView.setVisibility(View.VISIBLE);
                locationView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.log(TAG + " -> setShowInfo -> ex : " + e.getMessage());
        }
    }

    private void setShowInfoEx() {
        try {
            DebugLog.log(TAG + " -> setShowInfoEx");
            if (StringUtils.isBlank(contactName)) {
                nameView.setText(label);
                subtitleView.setVisibility(View.GONE);
            } else {
                nameView.setText(contactName);
                subtitleView.setText(StringUtils.isBlank(location)
                        ? label
                        : (label + "  " + location));
                subtitleView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.log(TAG + " -> setShowInfoEx -> ex : " + e.getMessage());
        }
    }

    /**
     * For positive video sizes with height/width below 1.6, the texture fills the screen width
     * with a scaled height. For example, a 1280x720 video on a 1080-wide screen gets 720*1080/1280
     * = 607 px. Taller videos are center-cropped, zero sizes use the given size, and a missing
     * player dismisses the view.
     */
    private void setContainerLayoutParams(int rootLayoutWidth, int rootLayoutHeight) {

        try {
            DebugLog.log(TAG + "-> setContainerLayoutParams");
            if (null != mediaPlayer) {
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                if (videoWidth > 0 && videoHeight > 0) {
                    boolean wGtH = ((double) videoHeight) / videoWidth < 1.6;
                    if (wGtH) {
                        int targetHeight = videoHeight * ScreenUtils.getMetricsWidth() / videoWidth;
                        setTextureSize(ScreenUtils.getMetricsWidth(), targetHeight);
                    } else {
                        applyCenterCrop();
                    }
                } else {
                    setTextureSize(rootLayoutWidth, rootLayoutHeight);
                }
            } else {
                dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setTextureSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The texture is centered in its parent and the root background turns black, so the areas the
     * video does not cover show black.
     */
    private void setTextureSize(int width, int height) {
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureView.setLayoutParams(layoutParams);
            if (null != rootLayout) {
                rootLayout.setBackgroundColor(getResources().getColor(R.color.black));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * Audio is restored before InCallShowManager removes the view.
     */
    private void dismiss() {
        DebugLog.log(TAG + " -> dismiss");
        release();
        InCallShowManager.getInstance().dismiss();
    }

    /**
     * On key-down, volume up raises music volume unless silent. Volume down lowers the ring volume
     * when silent and the music volume otherwise. Keys handled here are consumed; a silent volume
     * up still goes to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (!silent) {
                    if (down) {
                        AudioHelper.adjustRaiseMusicVolume();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Key-up events for volume down are consumed with no action; only key-down changes
                // a volume.
                if (!down) {
                    return true;
                }
                if (silent) {
                    AudioHelper.adjustLowestRingVolume();
                } else {
                    AudioHelper.adjustLowestMusicVolume();
                }
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void applyCenterCrop() {
        if (null != mediaPlayer) {
            int mVideoWidth = mediaPlayer.getVideoWidth();
            int mVideoHeight = mediaPlayer.getVideoHeight();

            float sx = (float) getWidth() / (float) mVideoWidth;
            float sy = (float) getHeight() / (float) mVideoHeight;

            Matrix matrix1 = new Matrix();
            // Step 1: center the video inside the view before scaling
            matrix1.preTranslate((getWidth() - mVideoWidth) / 2, (getHeight() - mVideoHeight) / 2);

            // Step 2: in order to keep the image ratio, we should ensure sx == sy and select the max(sx, sy);
            // For CENTER CROP, we use max(sx,sy) to ensure the image is larger or equal to the view;
            float max = Math.max(sx, sy);


            // Step 3: undo the texture's stretch to the view, then scale around the view center
            matrix1.preScale((float) mVideoWidth / (float) getWidth(), (float) mVideoHeight / (float) getHeight());
            // For example, a 1080x2340 view with a 720x1280 video gives sx 1.5 and sy 1.83;
            // scaling by 1.83 makes the video about 1316 px wide, so it fills the height and is
            // cropped at the sides.
            matrix1.postScale(max, max, getWidth() / 2, getHeight() / 2);

            textureView.setTransform(matrix1);
            postInvalidate();
        }

    }

    /**
     * Returns the vibrate_when_ringing system setting, or 0 when it is missing or cannot be read.
     */
    private int getVibrateStatus() {
        int status = 0;
        try {
            status = Settings.System.getInt(GlobalApp.getAppContext().getContentResolver(), "vibrate_when_ringing", 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Up to API 26 it uses the listener form on STREAM_MUSIC; above that it uses the stored
     * request, which accepts delayed gain. It returns 0 (AUDIOFOCUS_REQUEST_FAILED) when an
     * exception occurs.
     */
    public final int requestAudioFocus() {
        int key = 0;
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                key = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } else {
                if (audioFocusRequest == null) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                            .build();
                    audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(audioAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(audioFocusListener)
                            .build();
                }
                key = audioManager.requestAudioFocus(audioFocusRequest);
            }
            // Granted, failed and delayed results are treated alike here, so the music volume is
            // reapplied whenever the player is playing.
            if (key == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                    || key == AudioManager.AUDIOFOCUS_REQUEST_FAILED
                    || key == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    adjustMusicVolume();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return key;
    }
}
