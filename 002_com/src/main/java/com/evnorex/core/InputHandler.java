package com.evnorex.core;

/**
 * A board piece that reacts to its handles being worked from outside: the key cursor in grid
 * mode and the canvas (notifyPointer) activate handle {@code handle} in direction {@code delta}.
 */
public interface InputHandler {

    void activateHandle(int handle, int delta);

    /** Stops the handler taking input while its owner is suspended; unlock lets it take input again. */
    void lock();

    void unlock();
}
