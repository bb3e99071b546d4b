package com.evnorex.bfc.view;

/**
 * A layer of the brain panel, as the drawing context records it.
 */
public interface Layer extends ContextListener {
}
