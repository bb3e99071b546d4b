package com.lorvoria.editlive.common;

import java.awt.Cursor;

/**
 * A view that shows its own mouse cursor while the mouse is over it.
 */
public interface CursorChangeView {

    Cursor getCursorForView();
}
