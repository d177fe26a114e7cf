/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package net.jalmerex.jalmerexBase;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.connectiontechone.app.permission.C2D_MESSAGE";
    }

}
