/*
 * Holds process-wide session state through one lazily created instance from getInstance: the
 * current user and video, many pay-flow flags and counters, and a few lookup maps filled from
 * server config lists. Most members are plain getters and setters that other code writes and reads
 * in any order. The pay-flow log is the one part with rules of its own. savePayFlowLog appends
 * step keys under per-key limits, clearPayFlowLog empties it, and isLastPayEntry checks its newest
 * entry. Custom configs loaded by loadCustomConfigs drive isLoginBeforePayConfigured through
 * getCustomConfig, and computePersonalizedType reads the stored age and gender from PrefsStore.
 */
package app.session;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAgeType;
import com.android.xiu.widget.model.enums.EnumPersonalizedType;
import com.galmevio.client.domain.entity.AdCpmConfig;
import com.galmevio.client.domain.entity.ClientCustomConfig;
import com.galmevio.client.domain.entity.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.Logger;
import app.util2.PrefsStore;
import prefs.SpHelper;

public class AppState {
    /**
     * Created on the first call to getInstance and kept for the life of the process.
     */
    private static AppState instance;

    private User currentUser;
    private Video currentVideo;
    private boolean loginBeforePay;

    private boolean payStarted;
    private boolean payEnabled;
    private boolean payChecked;

    private boolean autoPay;

    private int ageLimit;
    private int videoCount;

    private int orderCount;
    private long payStartTime;

    /**
     * Timestamps keyed by level, filled by putPayTime and read by getPayTime, which returns -1 for
     * a level never stored.
     */
    private Map<Integer, Long> payTimes;

    private boolean payPending;
    /**
     * Config values keyed by config key and merged in by loadCustomConfigs; it stays null until
     * the first load, which getCustomConfig treats as having no entries.
     */
    private Map<String, String> customConfigs;

    private int orderStatus;

    private boolean ageVerified;

    private boolean payRetry;
    private String payOrderId;
    private  String payChannel;

    private int retryCount;
    private boolean payVerified;

    private boolean payFinished;
    private boolean payCancelled;
    private int operatorType;
    private boolean firstPayDone;
    private String payResult;
    /**
     * CPM prices keyed by ad id and merged in by loadAdCpmPrices; a later config for the same id
     * replaces the earlier price.
     */
    private Map<String, Integer> adCpmPrices;
    private String payReturnUrl;
    private String payTitle;
    private boolean operatorPaid;
    private boolean payOrderCreated;

    private int sourceIndex;

    private int ageGroup;
    private int pendingCount;
    /**
     * Ordered pay-flow step keys written by savePayFlowLog; the list is created lazily there or in
     * getPayFlowLogs.
     */
    private List<String> payFlowLogs;

    private String personalizedName;

    /**
     * Cached result of computePersonalizedType; it keeps its last value when the stored age and
     * gender are both unset.
     */
    private int personalizedType;
    private boolean payNotified;
    private boolean payPageVisible;
    private boolean payReady;


    private int payMode;
    private boolean payConfirmed;

    private boolean payPageShown;

    private int payPrice;

    private int payFlowCode;
    private int payCount;

    private boolean payInProgress;

    private int payFlowStep;
    private int payFlowIndex;
    private int payRetryCount;


    private boolean payFlowActive;
    private boolean payRequired;
    private boolean payLimited;

    private boolean payOpen;

    private String lastPayEntry;

    private int welfarePageType;

    /**
     * The outer null test skips the lock once the instance exists, and the inner test stops two
     * threads that both saw null from creating two instances.
     */
    public static AppState getInstance() {
        if(instance == null){
            synchronized (AppState.class){
                if(instance == null){
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    public boolean isPayOpen() {
        return payOpen;
    }

    public void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public boolean isOperatorPaid() {
        return operatorPaid;
    }

    public void setPayAttempt(int payAttempt) {
        this.payAttempt = payAttempt;
    }

    private int payAttempt;

    public boolean isPayFlowActive() {
        return payFlowActive;
    }

    /** The operator order page counts as an active pay flow while it is showing. */
    public void setOrderPageShowing(boolean showing) {
        this.payFlowActive = showing;
    }

    public void setPayRetry(boolean retryPay) {
        this.payRetry = retryPay;
    }

    /**
     * Returns true only when the log is non-empty and its newest entry equals entry. With a null
     * entry and a non-empty log, the equals call throws. The throwable is caught and printed, and
     * the result is false.
     */
    public boolean isLastPayEntry(String entry) {
        try {
            if(payFlowLogs != null && !payFlowLogs.isEmpty()){
                if(entry.equals(payFlowLogs.get(payFlowLogs.size() - 1))){
                    return true;
                }
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
        return false;
    }

    public boolean isPayRequired() {
        return payRequired;
    }

    public void setPayTitle(String title) {
        this.payTitle = title;
    }

    public boolean isPayFinished() {
        return payFinished;
    }

    public void setPayReturnUrl(String payReturnUrl) {
        this.payReturnUrl = payReturnUrl;
    }

    public boolean isPayCancelled() {
        return payCancelled;
    }

    public void setPayOrderId(String orderId) {
        this.payOrderId = orderId;
    }

    public boolean isPayPageVisible(){
        return this.payPageVisible;
    }

    public void setLastPayEntry(String entry) {
        this.lastPayEntry = entry;
    }

    public void setPayChannel(String channelCode) {
        this.payChannel = channelCode;
    }

    public boolean isPayPageShown() {
        return payPageShown;
    }

    public void setPayEnabled(boolean value) {
        this.payEnabled = value;
    }

    public boolean isPayInProgress() {
        return payInProgress;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public boolean isPayVerified() {
        return payVerified;
    }

    public void setAgeVerified(boolean value) {
        this.ageVerified = value;
    }

    public boolean isPayOrderCreated(){
        return this.payOrderCreated;
    }

    public void setCurrentVideo(Video video) {
        this.currentVideo = video;
    }

    public boolean isFirstPayDone() {
        return firstPayDone;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public boolean isPayPending() {
        return payPending;
    }

    public void setOrderCount(int count) {
        this.orderCount = count;
    }

    public boolean isPayRetry() {
        return payRetry;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPayFlowIndex(int payFlowIndex) {
        this.payFlowIndex = payFlowIndex;
    }

    public boolean isPayEnabled() {
        return payEnabled;
    }

    public boolean isAgeVerified() {
        return ageVerified;
    }

    /**
     * Reads through the singleton rather than this, so any caller gets the same answer. A missing
     * key counts as not configured, and only the exact value "1" counts as configured.
     */
    public boolean isLoginBeforePayConfigured() {
        return "1".equals(AppState.getInstance().getCustomConfig("login_before_webpay"));
    }


    /**
     * Appends a pay-flow step key under per-key limits and never lets an exception escape. Example
     * with the log [a, operator_order_set, b]: saving b again is dropped by the once-only rule.
     * Saving operator_order_set is added, because it is not the newest entry and appears only
     * once, which gives two copies; a third copy would be dropped.
     */
    public void savePayFlowLog(String key) {
        try {
            if(this.payFlowLogs == null){
                this.payFlowLogs = new ArrayList<>();
            }

            Logger.info("tom", " -> savePayFlowLog : "+key);

            // These two keys start a new flow: the log is emptied first and the key itself is
            // added below, so it becomes the only entry.
            if("show_operator_order_page".equals(key)
                    || "close_select_page".equals(key)
            ){
                clearPayFlowLog();
            }

            // Repeatable steps may be logged more than once; all others only once
            if("operator_order_set".equals(key)
                    || "show_operator_pay_page".equals(key)
                    || "show_pay_page".equals(key)
                    || "pay_cancel".equals(key)
            ){

            }else {
                // A once-only key is skipped if it is present anywhere since the last clear.
                if(this.payFlowLogs.contains(key)){
                    return;
                }
            }

            // These two repeatable keys are limited further: never twice in a row, and not added
            // once the log already holds two copies. show_pay_page and pay_cancel have no such
            // limit and can repeat without bound.
            if("operator_order_set".equals(key)
                    || "show_operator_pay_page".equals(key)
            ){
                if(!this.payFlowLogs.isEmpty()){
                    if(key.equals(this.payFlowLogs.get(this.payFlowLogs.size() - 1))){
                        return;
                    }
                    int cont = 0;
                    for (String pKey : this.payFlowLogs){
                        if(pKey.equals(key)){
                            cont++;
                        }
                    }
                    if(cont > 1){
                        return;
                    }
                }
            }


            this.payFlowLogs.add(key);

            Logger.info("tom", " -> savePayFlowLog : "+this.payFlowLogs.size());
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    public void setPayResult(String result) {
        this.payResult = result;
    }

    /**
     * Merges into the existing map instead of replacing it, so ad ids absent from configs keep
     * their earlier prices.
     */
    public void loadAdCpmPrices(List<AdCpmConfig> configs) {
        if (this.adCpmPrices == null) {
            this.adCpmPrices = new HashMap<>();
        }
        for (AdCpmConfig config : configs) {
            this.adCpmPrices.put(config.getAdid(), config.getCpmPrice());
        }
    }

    public void setPayRequired(boolean payRequired) {
        this.payRequired = payRequired;
    }

    public void setPayLimited(boolean payLimited) {
        this.payLimited = payLimited;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setPayFinished(boolean payFinished) {
        this.payFinished = payFinished;
    }

    /**
     * Merges like loadAdCpmPrices: keys from earlier loads survive unless the same key is
     * overwritten here.
     */
    public void loadCustomConfigs(List<ClientCustomConfig> configs) {
        if (this.customConfigs == null) {
            this.customConfigs = new HashMap<>();
        }
        for (ClientCustomConfig config : configs) {
            this.customConfigs.put(config.getConfig_key(), config.getConfig_value());
        }
    }

    public boolean isPayLimited() {
        return payLimited;
    }

    public void setPayRetryCount(int payRetryCount) {
        this.payRetryCount = payRetryCount;
    }



    public void clearPayFlowLog() {
        try {
            Logger.info("tom", " -> clearPayFlowLog");
            // A null log is left null. savePayFlowLog creates the list before calling here, so its
            // clear always works on a list.
            if(this.payFlowLogs != null && !this.payFlowLogs.isEmpty()) {
                this.payFlowLogs.clear();
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * payPageShown always mirrors this value, because this setter is the only writer of either
     * field in this class.
     */
    public void setPayPageVisible(boolean payPageVisible) {
        this.payPageVisible = payPageVisible;
        this.payPageShown = payPageVisible;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setPayNotified(boolean payNotified) {
        this.payNotified = payNotified;
    }

    /**
     * Returns "" both when no configs were loaded and when the key is absent; a key stored with a
     * null value returns null.
     */
    public String getCustomConfig(String key) {
        if (customConfigs != null && customConfigs.containsKey(key)) {
            return customConfigs.get(key);
        }
        return "";
    }

    public void setPayStarted(boolean payStarted){
        this.payStarted = payStarted;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getPayFlowCode() {
        return payFlowCode;
    }

    public void setPayFlowCode(int payFlowCode) {
        this.payFlowCode = payFlowCode;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public void setAutoPay(boolean autoPay){
        this.autoPay = autoPay;
    }

    public long getPayStartTime() {
        return payStartTime;
    }

    public void setLoginBeforePay(boolean value){
        this.loginBeforePay = value;
    }

    /**
     * -1 marks a level with no stored time, including the case where putPayTime has never run.
     */
    public long getPayTime(int level){
        if(this.payTimes != null && this.payTimes.containsKey(level)){
            return this.payTimes.get(level);
        }
        return -1;
    }

    public void setPayReady(boolean value){
        this.payReady = value;
    }

    public int getOrderStatus(){
        return this.orderStatus;
    }

    public void setPayConfirmed(boolean value){
        this.payConfirmed = value;
    }

    public int getAgeLimit() {
        return ageLimit;
    }

    public void setPayOpen(boolean value){
        this.payOpen = value;
    }

    public void setOperatorPaid(boolean value) {
        this.operatorPaid = value;
    }

    public void setPayInProgress(boolean value) {
        this.payInProgress = value;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove entries change what
     * savePayFlowLog and isLastPayEntry see.
     */
    public List<String> getPayFlowLogs() {
        if(this.payFlowLogs == null){
            this.payFlowLogs = new ArrayList<>();
        }
        return payFlowLogs;
    }

    public int getPayFlowStep() {
        return payFlowStep;
    }

    /**
     * Derives the personalized type from the stored age and gender choices
     * and caches it together with its enum name.
     */
    public int computePersonalizedType() {
        int age = PrefsStore.getInstance().getInt("sp_age");
        int gender = PrefsStore.getInstance().getInt("sp_gender");
        // When both values are below 1 the whole block is skipped, so personalizedType and
        // personalizedName keep their previous values (0 and null before any call).
        if (age >= 1 || gender >= 1) {
            // This fallback is kept when gender is set but age matches none of the four age
            // constants checked below.
            personalizedType = EnumAgeType.未选择.getValue();
            // If only gender is unset, the type is the age value. If only age is unset, the type
            // is gender + 5, so gender 2 gives 7. If both are set, the type is gender plus 7, 9,
            // 11 or 13 depending on the age constant, so gender 1 with the second checked constant
            // gives 10.
            if (gender < 1) {
                personalizedType = age;
            } else if (age < 1) {
                personalizedType = gender + 5;
            } else if (age == EnumAgeType.二十岁以下.getValue()) {
                personalizedType = gender + 7;
            } else if (age == EnumAgeType.二十岁到三十岁.getValue()) {
                personalizedType = gender + 9;
            } else if (age == EnumAgeType.三十岁到四十岁.getValue()) {
                personalizedType = gender + 11;
            } else if (age == EnumAgeType.四十岁以上.getValue()) {
                personalizedType = gender + 13;
            }
            // The name is looked up from the final type and cached alongside it.
            personalizedName = EnumPersonalizedType.fromValue(personalizedType).name();
        }
        return personalizedType;
    }

    public void setPayVerified(boolean verified) {
        this.payVerified = verified;
    }

    public int getAgeGroup() {
        return ageGroup;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setWelfarePageType(int welfarePageType) {
        this.welfarePageType = welfarePageType;
    }

    public String getPayTitle() {
        return payTitle;
    }

    /**
     * Overwrites any time already stored for the same level.
     */
    public void putPayTime(int level, long time){
        try {
            if(this.payTimes == null){
                this.payTimes = new HashMap<>();
            }
            this.payTimes.put(level, time);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayStartTime(long payStartTime) {
        this.payStartTime = payStartTime;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setOrderCreated(boolean value) {
        this.payOrderCreated = value;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setFirstPayDone(boolean value) {
        this.firstPayDone = value;
    }

    public Video getCurrentVideo()
    {
        return currentVideo;
    }

    public void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setPayFlowStep(int payFlowStep) {
        this.payFlowStep = payFlowStep;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public void setPayChecked(boolean payChecked) {
        this.payChecked = payChecked;
    }

    public boolean isLoginBeforePay() {
        return loginBeforePay;
    }

    /**
     * The app counts as in front until "has_switch_background" marks a switch to the background.
     */
    public boolean isForeground() {
        return !SpHelper.getBoolean("has_switch_background");
    }

    /**
     * Whether web pay is enabled, as the last user config response stored it.
     */
    public boolean isWebPayAvailable() {
        return PrefsStore.getInstance().getBoolean("enable_webpay");
    }

    public void setPayPending(boolean payPending) {
        this.payPending = payPending;
    }


}
