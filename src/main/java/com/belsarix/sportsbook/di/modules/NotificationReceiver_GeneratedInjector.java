/*
 * Implemented by SingletonC; Hilt_NotificationReceiver calls it to inject NotificationReceiver.
 */
package com.belsarix.sportsbook.di.modules;

public interface NotificationReceiver_GeneratedInjector {
  void injectNotificationReceiver(NotificationReceiver notificationReceiver);
}
