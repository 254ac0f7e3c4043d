/*
 * Builds home-screen pinned shortcuts for a widget, one per call, choosing between dialer,
 * messaging, camera and a fixed set of installed third-party apps, each drawn with an icon image
 * stored in the widget's own directory. collectAvailableLabels fills the shared labels list with
 * every label that may be offered. areAllLabelsPinned compares that list with the shortcuts this
 * app already has pinned. addShortcut then picks the first eligible label in a fixed priority
 * order and asks the launcher to pin it. Because addShortcut reads labels after areAllLabelsPinned
 * has refreshed it, the list is state shared between calls, and the object is reached only through
 * the getInstance singleton.
 */
package app.util2;

import utils.FileUtil;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.device.RomUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.beizi.ad.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 快捷方式
 */
public class ShortcutHelper {
    /**
     * 可添加的快捷方式标题
     */
    private List<String> labels = new ArrayList<>();

    /**
     * 返回单例
     */
    public static ShortcutHelper getInstance() {
        // Every caller gets the same instance, so they all share one labels list; two widgets
        // calling in turn each overwrite the list the other filled.
        return SingletonHolder.get();
    }

    /**
     * Rebuilds and returns the shared labels field rather than a new list, so the caller's list
     * and labels are the same object. The order of additions matches the priority order that
     * addShortcut's branch chain uses, apart from the last entry, which addShortcut reaches only
     * through its else branch.
     */
    private List<String> collectAvailableLabels(Context context, int appWidgetId) {
        // Clearing first is needed because the list lives across calls; without it every call
        // would append the same labels again and the pinned check would repeat work for each
        // duplicate.
        labels.clear();
        // The first three labels are always added, with no install check and no icon check here;
        // addShortcut still requires icon_phone.png, icon_message.png or icon_camera.png before it
        // offers them.
        labels.add("电话");//打电话
        labels.add("短信");//发短信
        labels.add("相机");

        // A non-null launch intent means the package is installed and has a launcher entry. A
        // label is added only when that holds and the matching icon file also exists, so an
        // installed app whose icon_*.png is missing is never offered.
        if (context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm")!=null){//微信
            // The icon path is the widget directory for this appWidgetId, then File.separator,
            // then a fixed file name. The same path is rebuilt in addShortcut, so both file names
            // must change together.
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_wechat.png")){
                labels.add("微信");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq")!=null){//QQ
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qq.png")){
                labels.add("QQ");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone")!=null){//支付宝
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_alipay.png")){
                labels.add("支付宝");
            }
        }

        // Each block below repeats the same two-step test with its own package name and icon file.
        // The label string added here must match the setShortLabel text in addShortcut exactly,
        // because both the pinned check and labels.contains compare by text.
        if (context.getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme")!=null){//抖音
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_douyin.png")){
                labels.add("抖音");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.netease.cloudmusic")!=null){//网易云音乐
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_cloudmusic.png")){
                labels.add("网易云");
            }
        }

        if (context.getPackageManager().getLaunchIntentForPackage("com.xingin.xhs")!=null){//小红书
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_xhs.png")){
                labels.add("小红书");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.sina.weibo")!=null){//微博
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_weibo.png")){
                labels.add("微博");
            }
        }

        if (context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao")!=null){//淘宝
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_taobao.png")){
                labels.add("淘宝");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("me.ele")!=null){//饿了么
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_ele.png")){
                labels.add("饿了么");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.douban.frodo")!=null){//豆瓣
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_douban.png")){
                labels.add("豆瓣");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.qiyi.video")!=null){//爱奇艺
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qiyi.png")){
                labels.add("爱奇艺");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.hunantv.imgo.activity")!=null){//芒果TV
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_imgo.png")){
                labels.add("芒果TV");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.shizhuang.duapp")!=null){//得物
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_du.png")){
                labels.add("得物");
            }
        }

        // For example, if this package is installed but icon_sgame.png is absent from the widget
        // directory, the label is skipped and addShortcut's matching branch can never fire.
        if (context.getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.sgame")!=null){//王者荣耀
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_sgame.png")){
                labels.add("王者荣耀");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.smile.gifmaker")!=null){//快手
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_kuaishou.png")){
                labels.add("快手");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("ctrip.android.view")!=null){//携程
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_xc.png")){
                labels.add("携程");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.sankuai.meituan")!=null){//美团
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_meituan.png")){
                labels.add("美团");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.taobao.idlefish")!=null){//闲鱼
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_ifish.png")){
                labels.add("闲鱼");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.lemon.lv")!=null){//剪映
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_jy.png")){
                labels.add("剪映");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.quark.browser")!=null){//夸克
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_quark.png")){
                labels.add("夸克");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.zhihu.android")!=null){//知乎
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_zhihu.png")){
                labels.add("知乎");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo")!=null){//拼多多
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_pdd.png")){
                labels.add("拼多多");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("tv.danmaku.bili")!=null){//哔哩哔哩
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_bili.png")){
                labels.add("哔哩哔哩");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.pubgmhd")!=null){//和平精英
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_hpjy.png")){
                labels.add("和平精英");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.tencent.androidqqmail")!=null){//QQ邮箱
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qqmail.png")){
                labels.add("QQ邮箱");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news")!=null){//今日头条
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_news.png")){
                labels.add("今日头条");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.by.butter.camera")!=null){//黄油相机
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_hcamera.png")){
                labels.add("黄油相机");
            }
        }
        if (context.getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap")!=null){//高德地图
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_gaode.png")){
                labels.add("高德地图");
            }
        }
        // The last label is not tied to any installed package. It is added only when the
        // RomUtils.isFuntouchOs() check is false and icon_bzxx.png exists. addShortcut's else
        // branch does not repeat either test.
        if (!RomUtils.isFuntouchOs()) {
            if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_bzxx.png")) {
                labels.add("玩转小组件");
            }
        }
        // Returns the field itself. areAllLabelsPinned and the labels.contains checks in
        // addShortcut read this same list.
        return labels;
    }

    /**
     * 判断当前所有的组件都是固定的？
     */
    private boolean areAllLabelsPinned(Context context, int appWidgetId) {
        // Calling this refreshes the shared labels field as a side effect. addShortcut depends on
        // that, because it never calls collectAvailableLabels itself.
        List<String> list = collectAvailableLabels(context, appWidgetId);
        // Each label triggers a separate isShortcutPinned call, and each of those fetches the full
        // pinned list from ShortcutManager again, so the cost grows with labels times pinned
        // shortcuts.
        for (int i = 0; i < list.size(); i++) {
            if (!isShortcutPinned(context, list.get(i))) {
                return false;
            }
        }
        // Reached only when every label matched a pinned shortcut. The list always holds at least
        // the three base labels, so it is never empty here.
        return true;
    }

    /**
     * 判断某个元素是否被固定
     */
    private boolean isShortcutPinned(Context context, CharSequence label) {
        // Below Android O there is no ShortcutManager, so nothing counts as pinned and the method
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager != null) {
                // getPinnedShortcuts returns only the shortcuts this app has pinned, so shortcuts
                // other apps pinned with the same text are not seen.
                List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
                for (ShortcutInfo info : pinnedShortcuts) {//只检测displayName，不检测intent了。
                    // Matching is by short label text only. Any of this app's pinned shortcuts
                    // with the same label counts, whatever its id or intent.
                    if (info.getShortLabel().equals(label)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断：是否有可处理intent的导出Activity，且没有权限保护
     */
    private boolean hasExportedHandler(Intent intent) {
        try {
            // MATCH_DEFAULT_ONLY limits results to activities whose filters accept
            // CATEGORY_DEFAULT, the same set a plain startActivity could reach.
            List<ResolveInfo> resolveInfoList = GlobalApp.getContext().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resolveInfoList) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                //未被 其他应用保护，也未被系统保护
                if (activityInfo != null && activityInfo.exported && TextUtils.isEmpty(activityInfo.permission)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 添加快捷方式
     */
    public boolean addShortcut(Context context, int appWidgetId) {
        // Below Android O the whole body is skipped and the method returns true, the same value as
        // in the all-done case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns true when there is nothing left to pin. This call also refreshes labels for
            // the contains checks below.
            if (areAllLabelsPinned(context, appWidgetId)) {//全部都添加过了
                return true;
            }
            ShortcutManager mShortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            // When the launcher cannot take pin requests, the method shows a toast and returns
            // true instead of trying.
            if (mShortcutManager.isRequestPinShortcutSupported()) {//当前桌面支持 动态增加图标
                Intent intent;
                ShortcutInfo.Builder builder;
                // The if/else chain picks the first label in priority order that is not yet pinned
                // and has its icon file, and builds exactly one shortcut per call; the caller must
                // call again for the next one. For example, with the phone shortcut pinned, the
                // messaging shortcut unpinned and icon_message.png present, the second branch
                // runs. The first three branches use icon_phone.png, icon_message.png and
                // icon_camera.png, files that collectAvailableLabels never checks.
                if (!isShortcutPinned(context, "电话") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_phone.png")) {
                    // ACTION_DIAL opens the dialer without placing a call, so the shortcut needs
                    // no call permission.
                    intent = new Intent(Intent.ACTION_DIAL);//打开电话
                    builder = new ShortcutInfo.Builder(context, "phone_shortcut")
                            .setShortLabel("电话")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_phone.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (!isShortcutPinned(context, "短信") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_message.png")) {
                    // ACTION_SENDTO is sent to an explicit messaging component rather than through
                    // the chooser.
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setComponent(new ComponentName("com.android.mms", "com.android.mms.ui.ConversationList"));
                    // If the first component has no exported, permission-free activity, the intent
                    // is pointed at the second package's ConversationList. That second target is
                    // not checked before use.
                    if (!hasExportedHandler(intent)) {
                        intent.setComponent(new ComponentName("com.hihonor.mms", "com.android.mms.ui.ConversationList"));
                    }
                    builder = new ShortcutInfo.Builder(context, "sms_shortcut")
                            .setShortLabel("短信")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_message.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (!isShortcutPinned(context, "相机") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_camera.png")) {
                    // INTENT_ACTION_STILL_IMAGE_CAMERA opens whichever camera app handles
                    // still-image capture.
                    intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);//打开相机
                    builder = new ShortcutInfo.Builder(context, "camera_shortcut")
                            .setShortLabel("相机")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_camera.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("微信") && !isShortcutPinned(context, "微信") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_wechat.png")) {
                    // The launch intent opens the package's launcher activity, the same intent
                    // whose non-null result made the label eligible earlier.
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    // Each branch uses its own fixed shortcut id. The pinned check ignores ids, so
                    // two branches sharing a label would count as one.
                    builder = new ShortcutInfo.Builder(context, "wechat_shortcut").setShortLabel("微信")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_wechat.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("QQ") && !isShortcutPinned(context, "QQ") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qq.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");//唤起QQ
                    builder = new ShortcutInfo.Builder(context, "qq_shortcut").setShortLabel("QQ")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qq.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("支付宝") && !isShortcutPinned(context, "支付宝") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_alipay.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");//唤起支付宝
                    builder = new ShortcutInfo.Builder(context, "alipay_shortcut").setShortLabel("支付宝")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_alipay.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("抖音") && !isShortcutPinned(context, "抖音") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_douyin.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");//唤起抖音
                    builder = new ShortcutInfo.Builder(context, "douyin_shortcut").setShortLabel("抖音")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_douyin.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("网易云") && !isShortcutPinned(context, "网易云") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_cloudmusic.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.netease.cloudmusic");//唤起网易云音乐
                    builder = new ShortcutInfo.Builder(context, "cloud_shortcut").setShortLabel("网易云")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_cloudmusic.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("小红书") && !isShortcutPinned(context, "小红书") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_xhs.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.xingin.xhs");//唤起小红书
                    builder = new ShortcutInfo.Builder(context, "xhs_shortcut").setShortLabel("小红书")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_xhs.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("微博") && !isShortcutPinned(context, "微博") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_weibo.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.sina.weibo");//唤起微博
                    builder = new ShortcutInfo.Builder(context, "weibo_shortcut").setShortLabel("微博")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_weibo.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("淘宝") && !isShortcutPinned(context, "淘宝") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_taobao.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");//唤起淘宝
                    builder = new ShortcutInfo.Builder(context, "taobao_shortcut").setShortLabel("淘宝")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_taobao.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("饿了么") && !isShortcutPinned(context, "饿了么") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_ele.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("me.ele");//唤起饿了么
                    builder = new ShortcutInfo.Builder(context, "ele_shortcut").setShortLabel("饿了么")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_ele.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("豆瓣") && !isShortcutPinned(context, "豆瓣") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_douban.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.douban.frodo");//唤起豆瓣
                    builder = new ShortcutInfo.Builder(context, "douban_shortcut").setShortLabel("豆瓣")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_douban.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("爱奇艺") && !isShortcutPinned(context, "爱奇艺") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qiyi.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.qiyi.video");//唤起爱奇艺
                    builder = new ShortcutInfo.Builder(context, "qiyi_shortcut").setShortLabel("爱奇艺")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qiyi.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("芒果TV") && !isShortcutPinned(context, "芒果TV") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_imgo.png")) {
                    // The package name here must stay identical to the one in
                    // collectAvailableLabels; otherwise the label could be offered while this
                    // launch intent is null.
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.hunantv.imgo.activity");//唤起芒果TV
                    builder = new ShortcutInfo.Builder(context, "mgo_shortcut").setShortLabel("芒果TV")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_imgo.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("得物") && !isShortcutPinned(context, "得物") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_du.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.shizhuang.duapp");//唤起得物APP
                    builder = new ShortcutInfo.Builder(context, "du_shortcut").setShortLabel("得物")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_du.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("王者荣耀") && !isShortcutPinned(context, "王者荣耀") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_sgame.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.sgame");//唤起王者荣耀
                    builder = new ShortcutInfo.Builder(context, "sgame_shortcut").setShortLabel("王者荣耀")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_sgame.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("快手") && !isShortcutPinned(context, "快手") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_kuaishou.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.smile.gifmaker");//唤起快手APP
                    builder = new ShortcutInfo.Builder(context, "kuaishou_shortcut").setShortLabel("快手")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_kuaishou.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("携程") && !isShortcutPinned(context, "携程") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_xc.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("ctrip.android.view");//唤起携程APP
                    builder = new ShortcutInfo.Builder(context, "trip_shortcut").setShortLabel("携程")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_xc.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("美团") && !isShortcutPinned(context, "美团") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_meituan.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.sankuai.meituan");//唤起美团APP
                    builder = new ShortcutInfo.Builder(context, "meituan_shortcut").setShortLabel("美团")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_meituan.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("闲鱼") && !isShortcutPinned(context, "闲鱼") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_ifish.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.taobao.idlefish");//唤起闲鱼APP
                    builder = new ShortcutInfo.Builder(context, "fish_shortcut").setShortLabel("闲鱼")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_ifish.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("剪映") && !isShortcutPinned(context, "剪映") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_jy.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.lemon.lv");//唤起剪映APP
                    builder = new ShortcutInfo.Builder(context, "jy_shortcut").setShortLabel("剪映")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_jy.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("夸克") && !isShortcutPinned(context, "夸克") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_quark.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.quark.browser");//唤起夸克APP
                    builder = new ShortcutInfo.Builder(context, "quark_shortcut").setShortLabel("夸克")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_quark.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("知乎") && !isShortcutPinned(context, "知乎") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_zhihu.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.zhihu.android");//唤起知乎APP
                    builder = new ShortcutInfo.Builder(context, "zhihu_shortcut").setShortLabel("知乎")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_zhihu.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("拼多多") && !isShortcutPinned(context, "拼多多") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_pdd.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo");//唤起拼多多APP
                    builder = new ShortcutInfo.Builder(context, "pdd_shortcut").setShortLabel("拼多多")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_pdd.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("哔哩哔哩") && !isShortcutPinned(context, "哔哩哔哩") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_bili.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("tv.danmaku.bili");//唤起哔哩哔哩APP
                    builder = new ShortcutInfo.Builder(context, "bili_shortcut").setShortLabel("哔哩哔哩")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_bili.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("和平精英") && !isShortcutPinned(context, "和平精英") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_hpjy.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.pubgmhd");//唤起和平精英APP
                    // The id string differs in spelling from the icon file name. Only the label
                    // text and the icon file tie this branch to collectAvailableLabels.
                    builder = new ShortcutInfo.Builder(context, "hqjy_shortcut").setShortLabel("和平精英")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_hpjy.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("QQ邮箱") && !isShortcutPinned(context, "QQ邮箱") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qqmail.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.androidqqmail");//唤起QQ邮箱APP
                    builder = new ShortcutInfo.Builder(context, "qqmail_shortcut").setShortLabel("QQ邮箱")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_qqmail.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("今日头条") && !isShortcutPinned(context, "今日头条") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_news.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news");//唤起今日头条APP
                    builder = new ShortcutInfo.Builder(context, "news_shortcut").setShortLabel("今日头条")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_news.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("黄油相机") && !isShortcutPinned(context, "黄油相机") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_hcamera.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.by.butter.camera");//唤起黄油相机APP
                    builder = new ShortcutInfo.Builder(context, "hcamera_shortcut").setShortLabel("黄油相机")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_hcamera.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                } else if (labels.contains("高德地图") && !isShortcutPinned(context, "高德地图") && FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_gaode.png")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap");//唤起高德地图APP
                    builder = new ShortcutInfo.Builder(context, "gaode_shortcut").setShortLabel("高德地图")//设置显示标题
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_gaode.png")))//设置速按键区域的显示图标
                            .setIntent(intent);
                }else {
                    // Launch intent for a fixed package; it can be null when that package is not
                    // installed.
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.dranolin.widget");
                    // Uses the stored icon image when it exists; otherwise it uses the bundled
                    // ic_launcher resource, so this branch always produces a builder.
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_bzxx.png")) {
                        builder = new ShortcutInfo.Builder(context, "bzxx_shortcut").setShortLabel("玩转小组件")//设置显示标题
                                .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(appWidgetId) + File.separator + "icon_bzxx.png")))//设置速按键区域的显示图标
                                .setIntent(intent);
                    } else {
                        builder = new ShortcutInfo.Builder(context, "bzxx_shortcut").setShortLabel("玩转小组件")//设置显示标题
                                .setIcon(Icon.createWithResource(context, R.drawable.ic_launcher))//设置速按键区域的显示图标
                                .setIntent(intent);
                    }
                }

                // setActivity ties the shortcut to MainActivity. It is skipped when RomUtils
                // reports the isFuntouchOs() case, or the isColorOs() case together with
                // isApi30Exact(); in that case the builder keeps the default activity chosen by
                // the platform.
                if(!RomUtils.isFuntouchOs() && !(RomUtils.isColorOs() && RomUtils.isApi30Exact())) {
                    builder.setActivity(new ComponentName(context, MainActivity.class));
                }
                // build() must come after every setter, including the optional setActivity above.
                ShortcutInfo shortcutInfo = builder.build();
                // createShortcutResultIntent gives the intent the system sends back once the pin
                // succeeds. Its action is then replaced with a custom action, so a receiver
                // registered for that action gets the callback.
                Intent resultIntent = mShortcutManager.createShortcutResultIntent(shortcutInfo);
                resultIntent.setAction("com.android.xiu.action.add.short.success");
                // Request code 0 with the same action means every call refers to the same
                // PendingIntent identity. This code runs only on O and above, so the version test
                // always picks FLAG_IMMUTABLE.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, resultIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

                // The request is asynchronous: the launcher shows its own confirmation, and
                // success is reported only through the broadcast above.
                mShortcutManager.requestPinShortcut(shortcutInfo, pendingIntent.getIntentSender());
                // false means a request was sent but not yet confirmed; true from the other paths
                // means nothing was requested.
                return false;
            } else {
                // After the toast, control falls through to return true, the same value as the
                // done case.
                ToastHelper.getInstance().showToastText("本手机系统不支持添加图标");
            }
        }
        // Reached below Android O and after the unsupported toast.
        return true;
    }

    /******************************************
     * ************************单例模式************
     ******************************************/
    private static class SingletonHolder {
        /**
         * The holder class is initialized only on the first get() call. JVM class initialization
         * makes that creation happen once, even when threads race.
         */
        private static final ShortcutHelper INSTANCE = new ShortcutHelper();
        static ShortcutHelper get(){
            return INSTANCE;
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the shared instance and its labels
     * list.
     */
    private ShortcutHelper() {
    }
}
