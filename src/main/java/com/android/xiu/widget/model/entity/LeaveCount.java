/*
 * Holds a leave_count number and a limit flag, with no logic linking them; they default to 0 and
 * false.
 */
package com.android.xiu.widget.model.entity;

/**
 * Description:留言频率控制
 */
public class LeaveCount {

    private int leave_count;
    private boolean limit;

    public int getLeave_count() {
        return leave_count;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLeave_count(int leave_count) {
        this.leave_count = leave_count;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }
}
