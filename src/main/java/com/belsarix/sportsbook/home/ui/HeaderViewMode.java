/*
 * Four plain constants with no fields or methods, ordered by declaration.
 */
package com.belsarix.sportsbook.home.ui;

public enum HeaderViewMode {
    HOME,
    LOGIN,
    REGISTER,
    ACCOUNT
}
