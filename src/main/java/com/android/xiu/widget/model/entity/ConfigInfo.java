/*
 * Holds configuration flags and values with plain getters and setters and no logic between them.
 * Two flags start true and the rest start at false, zero or null until a setter changes them.
 */
package com.android.xiu.widget.model.entity;

/**
 * Description:配置实体
 */
public class ConfigInfo {

    /**
     * Defaults to 0 until set; no range is checked.
     */
    private int frequency;

    /**
     * 评论引导开关
     */
    private boolean show_comment_guide;

    /**
     * 是否显示 新人一键修复
     **/
    private boolean show_one_key_repair = true;

    /**
     * 是否解锁广告  默认 都解锁
     */
    private boolean show_adv_unlock = true;

    /**
     * 是否显示解锁广告弹窗
     */
    private boolean show_adv_unlock_pop;

    private boolean hasGuide;
    /**
     * Null until setCategory is called; getCategory returns the same reference that was set.
     */
    private Category category;

    public Category getCategory() {
        return category;
    }

    public int getFrequency() {
        return frequency;
    }

    public boolean getHasGuide() {
        return hasGuide;
    }

    /**
     * Returns true on a new instance, since the field is initialised to true; only
     * setShowAdvUnlock changes it.
     */
    public boolean isShowAdvUnlock() {
        return show_adv_unlock;
    }

    /**
     * Backed by the show_adv_unlock_pop field, so accessor and field names differ; false unless
     * set.
     */
    public boolean isShowAdvUnlockDialog() {
        return show_adv_unlock_pop;
    }

    public boolean isShowCommentGuide() {
        return show_comment_guide;
    }

    /**
     * True on a new instance because of the field initialiser.
     */
    public boolean isShowOneKeyRepair() {
        return show_one_key_repair;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setHasGuide(boolean hasGuide) {
        this.hasGuide = hasGuide;
    }

    public void setShowAdvUnlock(boolean show_adv_unlock) {
        this.show_adv_unlock = show_adv_unlock;
    }

    public void setShowAdvUnlockDialog(boolean show_adv_unlock_pop) {
        this.show_adv_unlock_pop = show_adv_unlock_pop;
    }

    public void setShowCommentGuide(boolean show_comment_guide) {
        this.show_comment_guide = show_comment_guide;
    }

    public void setShowOneKeyRepair(boolean show_one_key_repair) {
        this.show_one_key_repair = show_one_key_repair;
    }

}
