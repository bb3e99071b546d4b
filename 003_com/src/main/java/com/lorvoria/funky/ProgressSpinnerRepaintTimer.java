/*
 * A Swing timer that, on each tick, advances a ProgressSpinnerUI one frame and repaints its
 * spinner. It holds the UI only weakly and stops itself once that reference has been cleared.
 */
package com.lorvoria.funky;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;

import javax.swing.Timer;

public class ProgressSpinnerRepaintTimer extends Timer implements ActionListener {

    private WeakReference uiRef;

    public ProgressSpinnerRepaintTimer(int delay, ProgressSpinnerUI ui) {
        super(delay, null);
        uiRef = new WeakReference(ui);
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        ProgressSpinnerUI ui = getTargetUi();
        if (ui == null) {
            stop();
            return;
        }
        ui.nextFrame();
        ui.getSpinner().repaint();
    }

    private ProgressSpinnerUI getTargetUi() {
        return (ProgressSpinnerUI)uiRef.get();
    }
}
