package com.evnorex.bfc.view.layout.folder;

import com.evnorex.bfc.layout.LayoutBase;

/**
 * The text folder layout of the scroll view: thoughts drawn as folder rows, their links meeting at
 * the middle of a square at the end of each row (see ThoughtRep.getCenter). It keeps the base
 * layout's choices.
 */
public class TextFolder extends LayoutBase {
}
