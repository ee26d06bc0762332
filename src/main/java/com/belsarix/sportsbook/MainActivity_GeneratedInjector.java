/*
 * Injection contract that Hilt_MainActivity casts its component to, called once.
 */
package com.belsarix.sportsbook;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
