/*
 * Integer constants for licence levels, with -1 marking unknown.
 */
package com.evnorex.personal.license;

public final class LicenseStatus {
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
}
