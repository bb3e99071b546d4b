// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui;

/**
 * Receives the messages of a window whose procedure was substituted.
 */
public interface WindowMessageListener
{
    boolean canHandle(WindowMessage message, boolean beforeWindowProc);

    int handle(WindowMessage message);
}
