/*
 * Codes the editable profile fields, 昵称 through 出生日期, as integers 1 to 5 and fills a SparseArray
 * from code to constant once in the static initializer.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 更新类型
 */
public enum EnumUserEditType {
    昵称(1),
    简介(2),
    头像(3),
    性别(4),
    出生日期(5);


    private final int value;

    EnumUserEditType(int type) {
        this.value = type;
    }

    private static final SparseArray<EnumUserEditType> valueMap = new SparseArray<>();

    static {
        EnumUserEditType[] editTypes = EnumUserEditType.values();
        for (EnumUserEditType editType : editTypes) {
            valueMap.put(editType.value, editType);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * toString returns the code, so 性别 becomes "4".
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
