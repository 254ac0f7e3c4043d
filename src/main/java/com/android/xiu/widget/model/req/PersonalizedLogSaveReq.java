/*
 * Holds a personalization log entry: the module type and the selected tab value. Both are set in
 * the constructor and printed by toString.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>个性化埋点<p>
 *
 */
public class PersonalizedLogSaveReq extends BaseReq {

    /**
     * 个性化模块
     */
    private int type;

    /**
     * 选择的tab
     */
    private String selectValue;

    /**
     * There is no no-argument constructor, so both values are supplied up front. selectValue may
     * still be null, which toString prints as null.
     */
    public PersonalizedLogSaveReq(int type, String selectValue) {
        this.type = type;
        this.selectValue = selectValue;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public int getType() {
        return type;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PersonalizedLogSaveReq{" +
                "type=" + type +
                ", selectValue='" + selectValue + '\'' +
                '}';
    }

}
