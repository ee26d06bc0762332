/*
 * Injection contract that Hilt_SportsbookApp casts its component to, called once.
 */
package com.belsarix.sportsbook;

public interface SportsbookApp_GeneratedInjector {
  void injectSportsbookApp(SportsbookApp sportsbookApp);
}
