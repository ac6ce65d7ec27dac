/*
 * Holds the app's custom permission names as string constants.
 */
package com.selritor;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.selritor.permission.JPUSH_MESSAGE";
    public static final String permission = "com.selritor.custom.permission";
  }
}
