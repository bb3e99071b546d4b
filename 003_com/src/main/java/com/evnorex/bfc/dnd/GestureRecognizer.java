package com.evnorex.bfc.dnd;

import com.evnorex.dnd.ThresholdDragRecognizer;
import java.awt.Component;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

/**
 * Recognizes a drag once the first button has moved the pointer more than a few pixels from the
 * press: the recognizer of com.evnorex.dnd, under the name this package's callers use. It registers
 * itself on the component when created.
 */
class GestureRecognizer extends ThresholdDragRecognizer {

	GestureRecognizer(DragSource source, Component component, int actions, DragGestureListener listener) {
		super(source, component, actions, listener);
	}
}
