package com.ixlerix.clientapp;

public final class Manifest {
  /**
   * Holds the custom permission name required to receive JPush messages.
   */
  public static final class permission {
    /**
     * Permission for receiving messages delivered by the JPush service.
     */
    public static final String JPUSH_MESSAGE = "com.ixlerix.clientapp.permission.JPUSH_MESSAGE";
  }
}
