package com.lorvoria.editlive.util.guiutils;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Highlights the page buttons of a dialog under the mouse: the button's border shows while the
 * mouse is over it; when the mouse leaves, the reset task clears every button's border.
 */
public class ImageSelectorButtonMouseListener extends MouseAdapter {

    private final Runnable resetTask;

    public ImageSelectorButtonMouseListener(Runnable resetTask) {
        this.resetTask = resetTask;
    }

    public void mouseEntered(MouseEvent e) {
        if (e.getSource() instanceof AbstractButton) {
            AbstractButton button = (AbstractButton) e.getSource();
            if (button.isEnabled()) {
                button.setBorderPainted(true);
            }
        }
    }

    public void mouseExited(MouseEvent e) {
        if (resetTask != null) {
            resetTask.run();
        }
    }
}
