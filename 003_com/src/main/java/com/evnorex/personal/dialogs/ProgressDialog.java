package com.evnorex.personal.dialogs;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * A small window that shows how far a long task of a known number of steps (a database update,
 * for example) has come. Without a screen nothing is shown and the steps are only counted.
 */
public class ProgressDialog {

    private final int total;
    private int done;
    private JDialog dialog;
    private JProgressBar bar;

    public ProgressDialog(String title, String text, int total) {
        this.total = Math.max(total, 0);
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        dialog = new JDialog((java.awt.Frame) null, title, false);
        bar = new JProgressBar(0, this.total);
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(new JLabel(text), BorderLayout.NORTH);
        panel.add(bar, BorderLayout.CENTER);
        dialog.getContentPane().add(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
    }

    public void show() {
        if (dialog != null) {
            dialog.setVisible(true);
        }
    }

    /** One more step is done. */
    public void advance() {
        if (done < total) {
            done++;
        }
        if (bar != null) {
            bar.setValue(done);
            bar.paintImmediately(0, 0, bar.getWidth(), bar.getHeight());
        }
    }

    public int getDone() {
        return done;
    }

    /** The task has ended; the window is closed when close is set. */
    public void finish(boolean close) {
        if (dialog != null && close) {
            dialog.dispose();
            dialog = null;
        }
    }
}
