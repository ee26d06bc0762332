package com.belsarix.sportsbook.home.ui;

public interface LabelValueEntry {
    String getLabel();
    /**
     * Returns Object, so callers must check or cast the concrete type.
     */
    Object getValue();
}
