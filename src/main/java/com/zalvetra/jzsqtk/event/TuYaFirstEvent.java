/*
 * Holds a single boolean flag that is set at construction and exposed through a getter and a
 * setter.
 */
package com.zalvetra.jzsqtk.event;

public class TuYaFirstEvent {
    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    private boolean first;

    public TuYaFirstEvent(boolean first) {
        this.first = first;
    }
}
