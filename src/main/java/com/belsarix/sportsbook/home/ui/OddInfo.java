package com.belsarix.sportsbook.home.ui;

public interface OddInfo {
    /**
     * Binary floating point, so sums are inexact; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    double getOddValue();
    String getMarketName();
    String getFixtureName();
    String getTradingStatus();
    String getSelectionName();
    int getMarketId();
    int getFixtureId();
    int getSelectionId();
}
