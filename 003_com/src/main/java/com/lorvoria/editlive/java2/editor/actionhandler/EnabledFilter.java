package com.lorvoria.editlive.java2.editor.actionhandler;

import java.beans.PropertyChangeListener;

/**
 * Decides whether an action is enabled, and tells its listeners when that changes.
 */
public interface EnabledFilter {

    void addPropertyChangeListener(PropertyChangeListener listener);

    boolean isEnabled();
}
