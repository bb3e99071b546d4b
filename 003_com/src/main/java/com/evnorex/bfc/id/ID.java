package com.evnorex.bfc.id;

/**
 * Identity of an element of a brain (thought, link, attribute). The program's id values are the
 * nodes of com.evnorex.common.node (Node2 and its subclasses), which implement this type.
 */
public interface ID {
}
