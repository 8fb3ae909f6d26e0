/*
 * Declares a constant holding the app-scoped C2D_MESSAGE permission name.
 */
package com.welmelor.supertrainingcards;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE = "com.welmelor.supertrainingcards.permission.C2D_MESSAGE";
    }
}
