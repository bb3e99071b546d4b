package com.lorvoria.editlive.java2.editor.views;

/**
 * The floating flow of left-to-right text, the strategy of documents that do not ask for
 * bidirectional layout.
 */
class LRFloatingFlowStrategy extends FloatingFlowStrategy {
}
