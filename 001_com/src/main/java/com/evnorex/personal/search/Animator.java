package com.evnorex.personal.search;

/**
 * A background search worker that can be started over (its index rebuilt).
 */
abstract class Animator {

    /** Starts the work over from the beginning. */
    public abstract void restart();
}
