package com.lorvoria.editlive.common;

import java.awt.event.MouseEvent;

/**
 * Told when the user clicks the view of a custom tag.
 */
public interface ViewClickListener {

    void mouseClicked(CustomView view, MouseEvent e);
}
