package com.evnorex.core;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.NavigationController;

import java.util.Vector;

/**
 * Thread that hands the messages of a navigation controller (the game) on to a board, in the order
 * they came, off the thread that sent them. The board starts one when the game is set (see
 * BoardController.setSuspended) and registers it as a listener of the game; halt stops the thread,
 * shutdown detaches it from the game.
 */
public final class MessagePump extends Thread implements EventSink {

    private final NavigationController game;
    private final EventSink board;
    private final Vector queue = new Vector();
    private volatile boolean running = true;

    public MessagePump(NavigationController game, EventSink board) {
        super("MessagePump");
        this.game = game;
        this.board = board;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (running) {
            ImageMessage message = null;
            synchronized (queue) {
                while (running && queue.isEmpty()) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!running) {
                    return;
                }
                message = (ImageMessage) queue.remove(0);
            }
            board.handlePacket(message);
        }
    }

    public void attachTo(EventSink client) {
    }

    public void handlePacket(ImageMessage message) {
        if (message == null || !running) {
            return;
        }
        synchronized (queue) {
            queue.add(message);
            queue.notifyAll();
        }
    }

    /** Stops handing on messages; the thread ends. */
    public void halt() {
        running = false;
        synchronized (queue) {
            queue.clear();
            queue.notifyAll();
        }
    }

    /** Detaches the pump from the game. */
    public void shutdown() {
        if (game != null) {
            game.removeListener(this);
        }
    }
}
