package com.android.xiu.widget.log;

import android.util.SparseArray;

public enum LogEnums$SET_TAB {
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
    private static final SparseArray<LogEnums$SET_TAB> valuesByCode = new SparseArray<>();

    static {
        LogEnums$SET_TAB[] values = values();
        for (LogEnums$SET_TAB value : values) {
            valuesByCode.put(value.code, value);
        }
    }

    private LogEnums$SET_TAB(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
