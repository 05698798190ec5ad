/*
 * Holds one permission name as a compile-time string constant for reuse.
 */
package com.seldania.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.seldania.app.permission.C2D_MESSAGE";
    }
}
