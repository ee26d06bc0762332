package com.belsarix.sportsbook.home.ui

interface LabelValueEntry {
    val label: String
    /**
     * Typed Any, so callers must check or cast the concrete type.
     */
    val value: Any
}
