/*
 * Holds a jump location string, an optional package name and a dynamic flag. No empty constructor
 * is declared, so a jump location must be passed when creating one.
 */
package com.android.xiu.widget.app.themewidget.entity;

public class OneShortcutsConfig {
    String jumpLocation;
    String jumpPackageName;
    /**
     * False from both constructors; only setDynamic changes it, and toString does not print it.
     */
    boolean isDynamic;

    public OneShortcutsConfig(String jumpLocation, String jumpPackageName) {
        this.jumpLocation = jumpLocation;
        this.jumpPackageName = jumpPackageName;
    }

    public String getJumpLocation() {
        return jumpLocation;
    }

    public String getJumpPackageName() {
        return jumpPackageName;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setJumpLocation(String jumpLocation) {
        this.jumpLocation = jumpLocation;
    }

    public void setJumpPackageName(String jumpPackageName) {
        this.jumpPackageName = jumpPackageName;
    }

    @Override
    public String toString() {
        return "OneShortcutsConfig{" +
                "jumpLocation='" + jumpLocation + '\'' +
                ", jumpPackageName='" + jumpPackageName + '\'' +
                '}';
    }

    /**
     * Leaves jumpPackageName null, so readers of getJumpPackageName must handle a missing package.
     */
    public OneShortcutsConfig(String jumpLocation) {
        this.jumpLocation = jumpLocation;
    }
}
