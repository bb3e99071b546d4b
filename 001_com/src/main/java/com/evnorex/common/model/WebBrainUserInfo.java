/*
 * Plain holder for one user's account fields, read and written directly.
 */
package com.evnorex.common.model;

public final class WebBrainUserInfo {
    public String guid;
    public int accountType;
    public String firstName, lastName, username;
    public long maxFileSize;
}
