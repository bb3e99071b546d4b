/*
 * Declares shared integer result codes for dialogs, and a contract for supplying a label, a title
 * and a string comparison.
 */
package com.evnorex.personal.view.dialogs;

public interface DialogOptions {

    public static final int NONE = 0;
    public static final int ERROR = -3;
    public static final int YES = 1;
    public static final int NO = -2;
    public static final int UNKNOWN = -1;

    public String getLabel();
    public int compare(String left, String right);
    public String getTitle();

}
