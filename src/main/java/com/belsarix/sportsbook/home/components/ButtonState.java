/*
 * Two constants, Pressed and Idle, for a button's current state.
 */
package com.belsarix.sportsbook.home.components;

public enum ButtonState { Pressed, Idle }
