package com.lorvoria.editlive.common;

import java.awt.event.MouseListener;

/**
 * A view that takes the mouse events made on it.
 */
public interface ViewMouseListener extends MouseListener {
}
