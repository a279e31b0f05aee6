/*
 * Holds a permission name string constant, grouped under a nested permission class.
 */
package com.evlevex.wnxq.mi;

public final class Manifest {

    public static final class permission {

        public static final String TT_PANGOLIN = "com.evlevex.wnxq.mi.openadsdk.permission.TT_PANGOLIN";
    }
}
