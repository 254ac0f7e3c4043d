package com.android.xiu.widget.log;

import android.util.SparseArray;

public enum LogEnums$AB_TEST_OP_TYPE {
    SHOW(1),
    CLICK(2);
    private final int code;
    private static final SparseArray<LogEnums$AB_TEST_OP_TYPE> valuesByCode = new SparseArray<>();

    static {
        LogEnums$AB_TEST_OP_TYPE[] values = values();
        for (LogEnums$AB_TEST_OP_TYPE value : values) {
            valuesByCode.put(value.code, value);
        }
    }

    private LogEnums$AB_TEST_OP_TYPE(int code) {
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
