package com.lorvoria.editlive.java2.editor.ui;

import com.lorvoria.editlive.applets.ValueReturnRunnable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Runs a long task on a background thread while a modal "please wait" message is shown.
 * {@link #start()} returns when the task is done; then {@link #getValue()} gives its result.
 */
public abstract class PleaseWaitRunner extends ValueReturnRunnable {

    private final Component parent;
    private final String message;

    protected PleaseWaitRunner(Component parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    public void start() throws InterruptedException {
        final Thread worker = new Thread(this, "Please wait");
        if (!SwingUtilities.isEventDispatchThread()) {
            worker.start();
            worker.join();
            return;
        }
        Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
        final JDialog dialog = new JDialog(owner, JDialog.DEFAULT_MODALITY_TYPE);
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        JLabel label = new JLabel(message);
        label.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        dialog.getContentPane().add(label, BorderLayout.CENTER);
        dialog.getContentPane().add(bar, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        Thread closer = new Thread(new Runnable() {
            public void run() {
                try {
                    worker.join();
                } catch (InterruptedException e) {
                    // Close the dialog all the same.
                }
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        dialog.dispose();
                    }
                });
            }
        }, "Please wait closer");
        worker.start();
        closer.start();
        dialog.setVisible(true);
        worker.join();
    }
}
