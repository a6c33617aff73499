package com.jallania.ligar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Prefixed with the application id rather than the Java package name.
     */
    public static final String C2D_MESSAGE="lesbian.dating.apps.chat.lmatch.permission.C2D_MESSAGE";
  }
}
