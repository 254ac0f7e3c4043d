/*
 * Gives the three video display modes the codes 1 to 3, returned by getValue and used as the
 * string form by toString.
 */
package com.android.xiu.widget.model.enums;

public enum EnumVideoModeType {
    小图模式(1),
    方图模式(2),
    全屏模式(3);

    private final int value;

    EnumVideoModeType(int value){
        this.value=value;
    }
    public int getValue(){
        return this.value;
    }
    @Override
    public String toString()
    {
        return String.valueOf(this.value);
    }
}
