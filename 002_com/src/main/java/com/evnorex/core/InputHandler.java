package com.evnorex.core;

/**
 * A board piece that reacts to its handles being worked from outside: the key cursor in grid
 * mode and the canvas (notifyPointer) activate handle {@code handle} in direction {@code delta}.
 */
public interface InputHandler {

    void activateHandle(int handle, int delta);
}
