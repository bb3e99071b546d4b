/*
 * Keeps a Vector of PulseLayer objects and paints them through the Renderable methods.
 * handlePacket drives it: flag 100 stores the viewport and the ThoughtLayout used to look nodes
 * up, and 60 adds a layer for an anchor's node if the layout knows it and none exists yet. Flag 61
 * removes that layer, and 104 empties the list. Because paint and the 60 case call
 * styles.findNode, flag 100 must arrive before them. paint also drops layers whose node the layout
 * no longer finds.
 */
package com.evnorex.tooltip;

import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.model.Item;

import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public final class PaintableList implements Renderable, EventSink {

	private Vector items = null;
	private ViewSettings viewport = null;
	private EventSink listener = null;
	private ThoughtLayout styles = null;

	/**
	 * Linear scan with Node2.equals that stops at the first match; a null key returns false.
	 */
	private boolean contains(Node2 key) {
		boolean result = false;
		if (key != null) {
			Enumeration e = items.elements();
			while (e.hasMoreElements() && !result) {
				PulseLayer layer = (PulseLayer)e.nextElement();
				if (key.equals(layer.getKey())) {
					result = true;
				}
			}
		}
		return result;
	}
	
	public PaintableList() {
		super();
		items = new Vector();
		listener = null;
	}

	/**
	 * Removes only the first matching layer, and the loop stops right after the removal so the
	 * enumeration is not advanced over the changed Vector.
	 */
	private void remove(Node2 key) {
		if (key != null) {
			boolean removed = false;
			Enumeration e = items.elements();
			while (e.hasMoreElements() && !removed) {
				PulseLayer layer = (PulseLayer)e.nextElement();
				if (key.equals(layer.getKey())) {
					items.removeElementAt(items.indexOf(layer));
					removed = true;
				}
			}
		}
	}
	
	@Override
	public void update(ViewSettings viewportBounds) {
		Enumeration e = items.elements();
		while (e.hasMoreElements()) {
			PulseLayer layer = (PulseLayer)e.nextElement();
			layer.update(viewportBounds);
		}
	}

	@Override
	public void paint(Graphics g, ViewSettings viewportBounds) {
		// Iterates over a clone so that removing layers from items below does not disturb this
		// enumeration; indexOf then locates each layer in the live Vector.
		Enumeration e = ((Vector)items.clone()).elements();
		while (e.hasMoreElements()) {
			PulseLayer layer = (PulseLayer)e.nextElement();
			if (styles.findNode(layer.getKey()) != null) {
				layer.paint(g, viewportBounds);
			}
			else {
				items.removeElementAt(items.indexOf(layer));
			}
		}
	}

	@Override
	public void paintOverlay(Graphics g, ViewSettings viewportBounds) {
	}

	@Override
	public void handlePacket(ImageMessage message) {
		if (message == null) {
			return;
		}
		switch (message.getFlags()) {
		case 60:
			Item i = message.getAnchor();
			if (i != null) {
				Node2 key = i.getNodeId();
				if (styles.findNode(key) != null) {
					if (!contains(key)) {
						// The layer keeps the key and the layout, and paint later checks that key
						// against the same layout.
						PulseLayer layer = new PulseLayer(key, styles);
						items.addElement(layer);
					}
				}
			}
			break;
		case 61:
			if (message.getAnchor() != null) {
				remove(message.getAnchor().getNodeId());
			}
			break;
		case 100: 
			viewport = message.getBounds();
			styles = message.getPaint();
			break;
		case 104: 
			// setSize(0) drops every layer at once.
			items.setSize(0);
			break;
		}
	}

	@Override
	public void attachTo(EventSink eventSink) {
		// The sink is only stored here; nothing in this class reads it back.
		listener = eventSink;
	}
}
