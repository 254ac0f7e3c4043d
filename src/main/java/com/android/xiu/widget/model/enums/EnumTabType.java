/*
 * Codes column pages as integers: negative codes -1 to -63, with gaps at -26 to -29 and -33 to
 * -39, then positive codes 1 to 13. Every constant is indexed by code in a SparseArray at class
 * initialization.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 具体栏目页面
 */
public enum EnumTabType {
    收藏(-1),
    本地视频(-2),
    搜索(-3),
    推送(-4),
    创作(-5),
    我设置的来电秀(-6),
    换配乐(-7),
    最热来电秀(-8),
    最热壁纸(-9),
    最热铃声(-10),
    合集(-11),
    热点(-12),
    锁屏(-13),
    壁纸(-14),
    铃声来电秀(-15),
    我的设置历史(-16),
    草稿箱(-17),
    发布详情(-18),
    分享详情(-19),
    秀友原创(-20),
    我设置的铃声(-21),
    去水印(-22),
    原创作者主页(-23),
    影集模板(-24),
    图片上传(-25),
    头条小说(-30),
    搜索推荐(-31),
    我的下载(-32),
    动态壁纸(-40),
    静态壁纸(-41),
    重力壁纸(-42),
    热榜(-43),
    趣味(-44),
    分类(-45),
    头像(-46),
    视频彩铃(-47),
    今日主推(-48),
    AI绘画作品(-49),
    互动壁纸(-50),
    热门壁纸(-51),
    DIY壁纸(-52),
    来电壁纸(-53),
    聊天皮肤(-54),
    首页功能入口(-55),
    首页创作(-56),
    二维码壁纸(-57),
    节日专栏(-58),
    情侣壁纸(-59),
    时间壁纸(-60),
    动静混合(-61),
    微信昵称(-62),
    互动锁屏(-63),
    列表栏目(1),
    分类栏目(2),
    精选(3),
    推荐(4),
    做同款(5),
    同分类(6),
    同标签(7),
    铃声搜索(8),
    铃声列表(9),
    热门主题(10),
    热门视频(11),
    其他设置(12),
    专属壁纸弹窗(13);

    private final int value;

    EnumTabType(int tabPos) {
        this.value = tabPos;
    }

    private static final SparseArray<EnumTabType> valueMap;

    static {
        // SparseArray keeps keys sorted as signed ints, so negative codes are stored and found
        // like positive ones. All 65 codes are distinct, so the map holds 65 entries.
        valueMap = new SparseArray();
        EnumTabType[] types = EnumTabType.values();
        for (EnumTabType type : types) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * Code and ordinal are unrelated here; for example, 列表栏目 has ordinal 52 and code 1.
     */
    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
