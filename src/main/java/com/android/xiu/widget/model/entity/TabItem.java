/*
 * Describes one tab with a name and two icons, one for the normal state and one for the selected
 * state. The icons are given either as two int values or as two URL strings, and isRemote records
 * which pair the instance was built with.
 */
package com.android.xiu.widget.model.entity;

public class TabItem {

    private String name;
    private int icon;
    private int selectIcon;
    private String iconUrl;
    private String selectIconUrl;
    private boolean isRemote;

    /**
     * Local form: stores the int icons and sets isRemote to false, leaving iconUrl and
     * selectIconUrl null.
     */
    public TabItem(String name, int icon, int selectIcon) {
        this.name = name;
        this.icon = icon;
        this.selectIcon = selectIcon;
        this.isRemote = false;
    }

    /**
     * Remote form: stores the URL strings and sets isRemote to true, leaving icon and selectIcon
     * at 0.
     */
    public TabItem(String name,String iconUrl,String selectIconUrl){
        this.name = name;
        this.iconUrl = iconUrl;
        this.selectIconUrl = selectIconUrl;
        this.isRemote = true;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public boolean isRemote() {
        return isRemote;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes only the flag and leaves the icon fields as they were, so a caller that flips it
     * must also set the matching icon pair.
     */
    public void setRemote(boolean remote) {
        isRemote = remote;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        this.selectIconUrl = selectIconUrl;
    }
}
