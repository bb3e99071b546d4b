/*
 * Shows text messages one at a time in a MessageDialog and queues the rest. A code-100 packet
 * creates the dialog, adds it to the canvas and installs a mouse listener that hides the dialog
 * and shows the next queued text when the result is 10 or 10010. A code-115 packet either queues
 * its name as text or, with sub-code 17, builds an error text from the attached CacheException.
 * Text that is already waiting, or shown in a visible dialog, is not added again.
 */
package com.evnorex.tooltip;

import com.evnorex.core.GameCanvas;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.CacheException;
import unnamed.StringDecryptor;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public final class MessageBubble implements EventSink {

    private MessageDialog popup = null;
    private String title = null;
    /**
     * Pending texts in arrival order; showNextMessage removes them from the front.
     */
    private Vector queue = new Vector();
    private GameCanvas container = null;
    private ViewSettings viewport = null;

    public MessageBubble(final String title) {
        super();
        this.title = title;
    }

    /**
     * The text defaults to the exception message and is rebuilt for codes 4, 17, 15, 14, 12 and
     * 16; code 16 is dropped while a dialog is visible.
     */
    private void showError(final CacheException cache,
            final String filename) {
        if (cache == null) {
            return;
        }
        String text = cache.getMessage();
        switch (cache.getCode()) {
            case 4:
                text = new StringBuilder(StringDecryptor.decrypt("")).append(cache.getCurrentKey()).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).toString();
                break;

            case 17:
                Exception cause;
                // The nested exception's message is shown and its stack trace printed.
                if ((cause = cache.getNestedException()) != null) {
                    text = cause.getMessage();
                    cause.printStackTrace();
                } else {
                    text = StringDecryptor.decrypt("");
                }
                break;
            case 15:
                text = new StringBuilder(StringDecryptor.decrypt("")).append(filename).append(StringDecryptor.decrypt("")).toString();
                break;
            case 14:
                text = new StringBuilder(StringDecryptor.decrypt("")).append(filename).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).toString();
                break;
            case 12:
                text = filename != null ? new StringBuilder(String.valueOf(filename)).append(StringDecryptor.decrypt("")).toString()
                        : StringDecryptor.decrypt("");
                text = new StringBuilder(String.valueOf(text)).append(StringDecryptor.decrypt("")).toString();
                break;
            case 16:
                if (this.popup != null && this.popup.isVisible()) {
                    return;
                }
                text = filename != null && filename.length() >= 1 ? filename : StringDecryptor.decrypt("");
                break;
            default:
                break;
        }
        // Built error text goes through the same duplicate check and queue as plain messages.
        if (isQueued(text) == false) {
            this.queue.addElement(text);
            showNextMessage();
        }
    }

    @Override
    public void attachTo(final EventSink callback) {
    }

    /**
     * Shows the first queued message if no popup is visible.
     */
    private void showNextMessage() {
        if (this.queue.size() == 0 || this.popup == null || this.popup.isVisible()
                || this.viewport == null) {
            return;
        }
        this.popup.setMessage((String) this.queue.firstElement());
        final Rectangle r = this.viewport.getPanelBounds(1);
        // Offsets the dialog 20 pixels right and down from panel 1's corner, so a panel at (100,
        // 50) gives (120, 70).
        this.popup.setLocation(r.x + 20, r.y + 20);
        this.queue.removeElementAt(0);
        this.popup.setVisible(true);
    }

    private boolean isQueued(final String text) {
        // Before code 100 has created the dialog, this returns false, so texts are queued without
        // a duplicate check.
        if (text == null || this.popup == null || this.queue == null) {
            return false;
        }
        if (this.queue.indexOf(text) != -1
                || (this.popup.getMessage().equals(text) && this.popup.isVisible())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handlePacket(final ImageMessage packet) {
        if (packet == null) {
            return;
        }
        switch (packet.getCode()) {
            case 115:
                final String text = packet.getName();
                if (packet.getSubCode() == 17) {
                    showError(packet.getException(),
                            packet.getName());
                } else {
                    // Null or empty names are ignored.
                    if (text != null && text.length() > 0 && !isQueued(text)) {
                        this.queue.addElement(text);
                        showNextMessage();
                        return;
                    }
                }
                break;
            case 100:
                this.container = packet.getTicket();
                this.viewport = packet.getBounds();
                // Each code-100 packet creates and adds a new dialog.
                this.popup = new MessageDialog((short) 1, this.title);
                this.container.add(this.popup, 0);
                this.container.addListener(this.popup);

                this.popup.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(final MouseEvent ev) {
                        // Results 10 and 10010 close the dialog and show the next text; other
                        // results leave it open.
                        switch (MessageBubble.this.popup.getResult()) {
                            case 10:
                            case 10010:
                                MessageBubble.this.popup.setVisible(false);
                                showNextMessage();
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
