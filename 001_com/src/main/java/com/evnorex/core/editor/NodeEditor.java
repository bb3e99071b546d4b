package com.evnorex.core.editor;

import com.evnorex.common.node.Node2;

/**
 * An editor of the text of one node.
 */
public interface NodeEditor {

    /** The node whose text is edited. */
    Node2 getNode();

    /** The text in the editor. */
    String getText();
}
