package com.android.xiu.widget.log;

import android.util.SparseArray;

public enum LogEnums$SET_STATE {
    NORMAL(0),
    UN_SETTING(1),
    BREAK_SETTING(2),
    SETTING_SUCCESS(3),
    SETTING_FAILED(4);
    
    private final int code;
    private static final SparseArray<LogEnums$SET_STATE> valuesByCode = new SparseArray<>();

    static {
        LogEnums$SET_STATE[] values = values();
        for (LogEnums$SET_STATE value : values) {
            valuesByCode.put(value.code, value);
        }
    }

    LogEnums$SET_STATE(int code) {
        this.code = code;
    }

    public static LogEnums$SET_STATE fromCode(int code) {
        LogEnums$SET_STATE type = valuesByCode.get(code);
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
