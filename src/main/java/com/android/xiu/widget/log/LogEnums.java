package com.android.xiu.widget.log;

import android.util.SparseArray;

public final class LogEnums {

    public enum AB_TEST_OP_TYPE {
        SHOW(1),
        CLICK(2);
        private final int code;
        private static final SparseArray<AB_TEST_OP_TYPE> valuesByCode = new SparseArray<>();

        static {
            AB_TEST_OP_TYPE[] values = values();
            for (AB_TEST_OP_TYPE value : values) {
                valuesByCode.put(value.code, value);
            }
        }

        private AB_TEST_OP_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        @Override
        public String toString() {
            return String.valueOf(this.code);
        }
    }

    public enum PERSONALIZED_OP_TYPE {
        展示年龄段选择页面(1),
        关闭年龄段选择页面(2),
        选择年龄段(3),
        展示性别选择页面(4),
        性别选择页面点击返回(5),
        选择性别(6),
        关闭个性化推荐(7),
        开启个性化推荐(8),
        跳过年龄段选择页面(9),
        展示分类内容推荐页面(10),
        分类内容推荐页面立即推荐(11),
        关闭分类内容推荐页面(12),
        详情页展示分类内容推荐页面(13),
        详情页展示分类内容推荐页面立即推荐(14),
        关闭详情页分类内容推荐页面(15),
        展示分类内容推荐引导弹窗(16),
        关闭分类内容推荐引导弹窗(17),
        点击分类内容推荐引导内查看更多(18);

        private final int code;
        private static final SparseArray<PERSONALIZED_OP_TYPE> valuesByCode = new SparseArray<>();

        static {
            PERSONALIZED_OP_TYPE[] values = values();
            for (PERSONALIZED_OP_TYPE value : values) {
                valuesByCode.put(value.code, value);
            }
        }

        PERSONALIZED_OP_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        @Override
        public String toString() {
            return String.valueOf(this.code);
        }
    }

    public enum SET_STATE {
        NORMAL(0),
        UN_SETTING(1),
        BREAK_SETTING(2),
        SETTING_SUCCESS(3),
        SETTING_FAILED(4);

        private final int code;
        private static final SparseArray<SET_STATE> valuesByCode = new SparseArray<>();

        static {
            SET_STATE[] values = values();
            for (SET_STATE value : values) {
                valuesByCode.put(value.code, value);
            }
        }

        SET_STATE(int code) {
            this.code = code;
        }

        public static SET_STATE fromCode(int code) {
            SET_STATE type = valuesByCode.get(code);
            return type == null ? NORMAL : type;
        }

        public int getCode() {
            return this.code;
        }

        @Override
        public String toString() {
            return String.valueOf(this.code);
        }
    }

    public enum SET_TAB {
        SET_VIDEO(0),
        SET_WALL_PAPER(1),
        SET_RING(2),
        SET_LOCK_SCREEN(3),
        SET_WE_CHAT(4),
        SET_CHARGE_VIDEO(5),
        SET_WALLPAPER_AUTO(6),
        SET_WE_CHAT_SKIN(7),
        SET_QQ_SKIN(8),
        DOWNLOAD_LOCAL(9),
        SET_VRBT(10),
        SET_NICK_NAME(11),
        SET_TEXT_LOCK_SCREEN(12),
        SET_WECHAT_GROUP(13);

        private final int code;
        private static final SparseArray<SET_TAB> valuesByCode = new SparseArray<>();

        static {
            SET_TAB[] values = values();
            for (SET_TAB value : values) {
                valuesByCode.put(value.code, value);
            }
        }

        private SET_TAB(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return String.valueOf(this.code);
        }
    }

    public enum TAB_OPERATE {
        NORMAL,
        ACCESS,
        PLAYER,
        DETAIL_SET_VIDEO,
        PREVIEW_SET_VIDEO,
        COLLECTION,
        CANCEL_COLLECTION,
        SET_RING_TONE,
        WALL_PAPER,
        LOCK_WALL_PAPER,
        SET_RING,
        CREATE,
        PREVIEW,
        SET_VIDEO_TA,
        SIMILAR_VIDEO,
        CHANGE_MUSIC,
        SHARE,
        SAME_PRODUCTION,
        SET_WE_CHAT,
        SET_CHARGE_VIDEO,
        SET_WALLPAPER_AUTO,
        SET_WE_CHAT_SKIN,
        SET_QQ_SKIN,
        SET_VRBT
    }
}
