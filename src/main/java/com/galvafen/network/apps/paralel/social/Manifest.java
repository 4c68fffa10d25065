/*
 * Exposes one string constant, a permission name prefixed with this package's name, through the
 * nested permission class.
 */
package com.galvafen.network.apps.paralel.social;

public final class Manifest {
  /* Permission name for receiving broadcast */
  public static final class permission {
    public static final String C2D_MESSAGE="com.galvafen.network.apps.paralel.social.permission.C2D_MESSAGE";
  }
}
