package com.evnorex.bfc.id;

/**
 * Identity of a thought. The program's id values are the nodes of com.evnorex.common.node
 * (Node2 and its subclasses), which implement this type.
 */
public interface ThoughtId extends ID {
}
