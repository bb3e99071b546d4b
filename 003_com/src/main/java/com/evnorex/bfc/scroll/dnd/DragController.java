package com.evnorex.bfc.scroll.dnd;

/**
 * A controller of drags from a component.
 */
public interface DragController extends DragSourceController {
}
