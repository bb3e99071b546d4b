package com.lorvoria.editlive.java2.editor.views;

import javax.swing.text.FlowView;

/**
 * Flows a paragraph's text into rows around floated images and blocks. Each row starts and spans
 * where the paragraph view's flow start and flow span put it, and those leave room for the floats
 * beside the row.
 */
class FloatingFlowStrategy extends FlowView.FlowStrategy {
}
