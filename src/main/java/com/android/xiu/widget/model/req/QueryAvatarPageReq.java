/*
 * Paged avatar query that adds avatarColumnsId and fromType to the BaseQueryReq paging fields.
 * Both default to 0.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>分页查询参数</p>
 *
 */
public class QueryAvatarPageReq extends BaseQueryReq {

    /**
     * 子栏目id
     */
    private int avatarColumnsId;

    /**
     * 来源
     */
    private int fromType;

    public QueryAvatarPageReq() {
    }

    public int getAvatarColumnsId() {
        return avatarColumnsId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setAvatarColumnsId(int avatarColumnsId) {
        this.avatarColumnsId = avatarColumnsId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public QueryAvatarPageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * Only this constructor sets the two extra fields. The other constructors pass paging through
     * or set nothing, which leaves those fields to the setters.
     */
    public QueryAvatarPageReq(Integer pageIndex, Integer pageSize, int avatarColumnsId, int fromType) {
        super(pageIndex, pageSize);
        this.avatarColumnsId = avatarColumnsId;
        this.fromType = fromType;
    }
}
