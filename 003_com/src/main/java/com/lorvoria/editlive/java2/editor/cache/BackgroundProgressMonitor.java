package com.lorvoria.editlive.java2.editor.cache;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Follows a download that runs in the background, and shows its progress in a modal dialog while
 * the user waits for it. The dialog closes when the download ends.
 */
class BackgroundProgressMonitor {

    private final JProgressBar bar = new JProgressBar();
    private JDialog dialog;
    private int read = 0;
    private boolean complete = false;

    /** Sets the number of bytes expected; -1 or less for unknown. */
    void setContentLength(int length) {
        if (length > 0) {
            bar.setIndeterminate(false);
            bar.setMaximum(length);
        } else {
            bar.setIndeterminate(true);
        }
    }

    /** @return the stream, counting what is read from it; the end of the stream completes the download */
    InputStream startMonitoringStream(InputStream in) {
        return new FilterInputStream(in) {
            public int read() throws IOException {
                int b = super.read();
                progress(b < 0 ? -1 : 1);
                return b;
            }

            public int read(byte[] buf, int off, int len) throws IOException {
                int n = super.read(buf, off, len);
                progress(n);
                return n;
            }

            public void close() throws IOException {
                super.close();
                finish();
            }
        };
    }

    private void progress(final int n) {
        if (n < 0) {
            finish();
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                read += n;
                bar.setValue(read);
            }
        });
    }

    private synchronized void finish() {
        complete = true;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (dialog != null) {
                    dialog.dispose();
                }
            }
        });
    }

    synchronized boolean isDownloadComplete() {
        return complete;
    }

    /** Shows the progress until the download ends or the user closes the dialog. */
    void showDialog(JComponent owner, String title, String message) {
        synchronized (this) {
            if (complete) {
                return;
            }
        }
        Window window = owner == null ? null : SwingUtilities.getWindowAncestor(owner);
        dialog = new JDialog(window, title, JDialog.DEFAULT_MODALITY_TYPE);
        JLabel label = new JLabel(message);
        label.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
        dialog.getContentPane().add(label, BorderLayout.CENTER);
        dialog.getContentPane().add(bar, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }

    void dispose() {
        if (dialog != null) {
            dialog.dispose();
        }
    }
}
