/*
 * Log request that adds resource, column, position, count, status and search fields to the BaseReq
 * snapshot. It declares no constructor, so the implicit one calls BaseReq(), and every field of
 * its own starts at 0, false or null until a setter fills it. Each field has exactly one getter
 * and one setter, and nothing here derives one field from another. toString prints only these
 * fields of its own.
 */
package com.android.xiu.widget.model.req;

/**
 * 功能：铃声日志
 */
public class BellLogReq extends BaseReq {
    private String ev_path;

    /**
     * Ints here default to 0, so an id or count that was never set reads the same as an explicit
     * 0.
     */
    private int resource_id;
    /**
     * Starts at 0 here, while ChargeLogReq's resource_type starts at 1.
     */
    private int resource_type;
    private String resource_name;
    private String resource_author;
    private String resource_category;
    /**
     * Three column ids are kept: pcolumns_id with pcolumns_name, columns_id with columns_name, and
     * second_columns_id with no matching name field.
     */
    private int pcolumns_id;
    private String pcolumns_name;
    private int second_columns_id;
    private int columns_id;
    private String columns_name;
    private int position;
    private int repeat_count;
    private int fp_count;
    private int duration;
    /**
     * ChargeLogReq reads these two flags from DeviceInfo in its constructor. Here they stay false
     * until setSecond_day_user or setSeven_day_user is called.
     */
    private boolean second_day_user;
    private boolean seven_day_user;
    private int set_status;
    /**
     * unOpen_permission and failure_reason are free strings that are null when unset; nothing in
     * this class checks their form.
     */
    private String unOpen_permission;
    private String failure_reason;
    private String keyword;
    private boolean first_set;
    private boolean hot;
    /**
     * hot and hot_position are independent: setting hot to false leaves hot_position as it was.
     */
    private int hot_position;
    private boolean has_result;

    /**
     * The accessors are in alphabetical order, not field order, and each one only reads or writes
     * its own field.
     */
    public int getColumns_id() {
        return columns_id;
    }

    public String getColumns_name() {
        return columns_name;
    }

    public int getDuration() {
        return duration;
    }

    public String getEv_path() {
        return ev_path;
    }

    public String getFailure_reason() {
        return failure_reason;
    }

    /**
     * The boolean fields use get-prefixed accessors (getFirst_set, getHot, getHas_result,
     * getSecond_day_user, getSeven_day_user) rather than the is-prefixed ones used in BaseReq.
     */
    public boolean getFirst_set() {
        return first_set;
    }

    public int getFp_count() {
        return fp_count;
    }

    public boolean getHas_result() {
        return has_result;
    }

    public boolean getHot() {
        return hot;
    }

    public int getHot_position() {
        return hot_position;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPcolumns_id() {
        return pcolumns_id;
    }

    public String getPcolumns_name() {
        return pcolumns_name;
    }

    public int getPosition() {
        return position;
    }

    public int getRepeat_count() {
        return repeat_count;
    }

    public String getResource_author() {
        return resource_author;
    }

    public String getResource_category() {
        return resource_category;
    }

    public int getResource_id() {
        return resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public int getResource_type() {
        return resource_type;
    }

    public int getSecond_columns_id() {
        return second_columns_id;
    }

    public boolean getSecond_day_user() {
        return second_day_user;
    }

    public int getSet_status() {
        return set_status;
    }

    public boolean getSeven_day_user() {
        return seven_day_user;
    }

    public String getUnOpen_permission() {
        return unOpen_permission;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public void setColumns_name(String columns_name) {
        this.columns_name = columns_name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    public void setFailure_reason(String failure_reason) {
        this.failure_reason = failure_reason;
    }

    public void setFirst_set(boolean first_set) {
        this.first_set = first_set;
    }

    public void setFp_count(int fp_count) {
        this.fp_count = fp_count;
    }

    public void setHas_result(boolean has_result) {
        this.has_result = has_result;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setHot_position(int hot_position) {
        this.hot_position = hot_position;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPcolumns_id(int pcolumns_id) {
        this.pcolumns_id = pcolumns_id;
    }

    public void setPcolumns_name(String pcolumns_name) {
        this.pcolumns_name = pcolumns_name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRepeat_count(int repeat_count) {
        this.repeat_count = repeat_count;
    }

    public void setResource_author(String resource_author) {
        this.resource_author = resource_author;
    }

    public void setResource_category(String resource_category) {
        this.resource_category = resource_category;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setSecond_columns_id(int second_columns_id) {
        this.second_columns_id = second_columns_id;
    }

    public void setSecond_day_user(boolean second_day_user) {
        this.second_day_user = second_day_user;
    }

    public void setSet_status(int set_status) {
        this.set_status = set_status;
    }

    public void setSeven_day_user(boolean seven_day_user) {
        this.seven_day_user = seven_day_user;
    }

    public void setUnOpen_permission(String unOpen_permission) {
        this.unOpen_permission = unOpen_permission;
    }

    /**
     * Prints only BellLogReq's own fields, not the BaseReq ones. Strings are quoted, so a null
     * string shows as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "BellLogReq{" +
                "ev_path='" + ev_path + '\'' +
                ", resource_id=" + resource_id +
                ", resource_type=" + resource_type +
                ", resource_name='" + resource_name + '\'' +
                ", resource_author='" + resource_author + '\'' +
                ", resource_category='" + resource_category + '\'' +
                ", pcolumns_id=" + pcolumns_id +
                ", pcolumns_name='" + pcolumns_name + '\'' +
                ", columns_id=" + columns_id +
                ", second_columns_id=" + second_columns_id +
                ", columns_name='" + columns_name + '\'' +
                ", position=" + position +
                ", repeat_count=" + repeat_count +
                ", fp_count=" + fp_count +
                ", duration=" + duration +
                ", second_day_user=" + second_day_user +
                ", seven_day_user=" + seven_day_user +
                ", set_status=" + set_status +
                ", unOpen_permission='" + unOpen_permission + '\'' +
                ", failure_reason='" + failure_reason + '\'' +
                ", keyword='" + keyword + '\'' +
                ", first_set=" + first_set +
                ", hot=" + hot +
                ", hot_position=" + hot_position +
                ", has_result=" + has_result +
                '}';
    }
}
