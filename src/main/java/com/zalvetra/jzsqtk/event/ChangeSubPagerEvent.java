/*
 * A mutable event object carrying a change flag, a position and a count, all set in the
 * constructor and each readable and replaceable through its own getter and setter.
 */
package com.zalvetra.jzsqtk.event;

public class ChangeSubPagerEvent {
    private boolean subChange;
    private int position;
    private int size;//子页面的个数

    public ChangeSubPagerEvent(boolean subChange, int position, int size) {
        this.subChange = subChange;
        this.position = position;
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSubChange() {
        return subChange;
    }

    public void setSubChange(boolean subChange) {
        this.subChange = subChange;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
