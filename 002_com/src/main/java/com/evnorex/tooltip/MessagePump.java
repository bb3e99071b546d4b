/*
 * Background thread that, once a code-204 packet starts it, sends a code-256 message with the
 * configured text, enable flag and width to its sink every delayMs milliseconds. It stops after a
 * code-351 packet clears running. Only the first 204 packet sets the values.
 */
package com.evnorex.tooltip;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

/**
 * Thread that repeatedly sends the configured text to its sink
 * while the text is of non-zero length.
 *
 * @see #run
 * @see #handlePacket
 */
public final class MessagePump extends Thread implements EventSink {

    /**
     * Volatile so that the stop set by handlePacket's thread is seen by run.
     */
    private volatile boolean running = true;
    private EventSink sink = null;
    private String text = null;
    private int delayMs = 0;
    private boolean initialized = false;
    private boolean ackRequired = false;
    private int timeout = 50;
    private ImageMessage msg = null;

    public MessagePump() {
        super();
        this.msg = new ImageMessage(this);
    }

    /**
     * Responsible for the life of the thread.
     */
    @Override
    public void run() {
        // An interrupt while sleeping leaves the loop and ends the thread.
        try {
            while (this.running) {
                // Nothing is sent while the text is empty or no sink is attached, but the loop
                // keeps running.
                if (this.text.length() > 0 && this.sink != null) {
                    this.msg.setCode((short) 256);
                    this.msg.setText(this.text);
                    this.msg.setEnabled(this.ackRequired);
                    this.msg.setWidth(this.timeout);
                    this.sink.handlePacket(this.msg);
                }
                sleep(this.delayMs);
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * Connects an event sink to this producer.
     */
    @Override
    public void attachTo(final EventSink callback) {
        this.sink = callback;
    }

    @Override
    public void handlePacket(final ImageMessage packet) {
        switch (packet.getCode()) {
            case 204:
                if (!this.initialized) {
                    this.text = packet.getName();
                    this.delayMs = packet.getDepth();
                    this.ackRequired = packet.isEnabled();
                    this.timeout = packet.getWidth();
                    // A later 204 is ignored, which also keeps the thread from being started
                    // twice.
                    start();
                    this.initialized = true;
                }
                break;
            case 351:
                // The loop ends after the current sleep finishes.
                this.running = false;
                break;
            default:
                break;
        }
    }
}
