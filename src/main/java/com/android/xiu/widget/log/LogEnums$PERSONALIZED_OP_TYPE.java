package com.android.xiu.widget.log;

import android.util.SparseArray;

public enum LogEnums$PERSONALIZED_OP_TYPE {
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
    private static final SparseArray<LogEnums$PERSONALIZED_OP_TYPE> valuesByCode = new SparseArray<>();

    static {
        LogEnums$PERSONALIZED_OP_TYPE[] values = values();
        for (LogEnums$PERSONALIZED_OP_TYPE value : values) {
            valuesByCode.put(value.code, value);
        }
    }

    LogEnums$PERSONALIZED_OP_TYPE(int code) {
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
