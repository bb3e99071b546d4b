package com.evnorex.personal.model.phoenix.command;

/**
 * A step that the undo queues keep: carried out, then taken back or carried
 * out again. The queues of each version hold their own task type under it.
 */
public interface Command {
}
