/*
 * Enumerates the four icon-building modes; declaration order fixes each ordinal value.
 */
package com.belsarix.sportsbook.components.betsticketview;

public enum BuildIconMode {
    INITIAL,
    MIDDLE,
    FINAL,
    UNIQUE
}
