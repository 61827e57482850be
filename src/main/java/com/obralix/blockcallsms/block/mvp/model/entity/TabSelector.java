/*
 * Plain holder for one tab's state: an int icon value for the unselected look, another for the
 * selected look, an int for its name, and a selected flag that callers flip with setSelected. It
 * has no logic of its own, so choosing which icon to show from isSelected is left to its users.
 */
package com.obralix.blockcallsms.block.mvp.model.entity;

public class TabSelector {
    private int resIconUnseletect;
    private int resIconSeleted;
    private int resName;
    /**
     * The false initializer is always replaced by the constructor argument.
     */
    private boolean isSelected = false;

    public TabSelector(int resIconUnseletect, int resIconSeleted, int resName, boolean isSelected) {
        this.resIconUnseletect = resIconUnseletect;
        this.resIconSeleted = resIconSeleted;
        this.resName = resName;
        this.isSelected = isSelected;
    }

    public int getResIconUnseletect() {
        return resIconUnseletect;
    }

    public void setResIconUnseletect(int resIconUnseletect) {
        this.resIconUnseletect = resIconUnseletect;
    }

    public int getResIconSeleted() {
        return resIconSeleted;
    }

    public void setResIconSeleted(int resIconSeleted) {
        this.resIconSeleted = resIconSeleted;
    }

    public int getResName() {
        return resName;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
