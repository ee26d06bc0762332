/*
 * Three constant keys, PRE_CALCULATE_ITEM, ITEM and INDICATOR, used as distinct identifiers.
 */
package com.belsarix.sportsbook.components.generic;

public enum SubComposeID {
    PRE_CALCULATE_ITEM,
    ITEM,
    INDICATOR
}
