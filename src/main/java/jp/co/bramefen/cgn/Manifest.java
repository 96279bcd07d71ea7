/*
 * Exposes one permission name string, prefixed with this package's name, as a compile-time
 * constant.
 */
package jp.co.bramefen.cgn;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.co.bramefen.cgn.permission.C2D_MESSAGE"; 
    } 
}
