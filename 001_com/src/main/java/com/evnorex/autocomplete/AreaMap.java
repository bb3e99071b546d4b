/*
 * Runs a queue of text labels (the code's LabelBox items) that are shown one at a time and can be
 * clicked. addItem filters new labels into the pending vector, and each paint call moves at most
 * one non-selectable pending label into the active vector, paints the active labels and drops
 * those for which overflows returns false. handle2 dispatches incoming ViewItem codes to the
 * hover, click, binding and queueing paths. Code 100 binds host, listener and context, and until
 * then the cursor changes, link opening and listener notifications are skipped.
 */
package com.evnorex.autocomplete;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.Renderable;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import unnamed.StringDecryptor;

import java.applet.AppletContext;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public final class AreaMap implements Renderable, EventSink {
	
	private GameBoard host = null;
	private int mouseX = 0;
	private int mouseY = 0;
	private ViewItem event;
	/**
	 * update stops advancing later items once one item's advanceOffset result falls below this, so
	 * the items after it keep their offset for that tick.
	 */
	static final int VISIBLE_THRESHOLD = 64;
	/**
	 * Labels accepted by addItem but not yet shown; selectable ones stay here until the listener
	 * clears their selectable flag.
	 */
	private Vector pending;
	private EventSink parent;
	
	/**
	 * Returns true if an active item already has the given subtitle
	 */
	public boolean hasActiveTarget(String target)
	{
		if (target == null) return false;
		for (Enumeration enum1 = active.elements(); enum1.hasMoreElements();) {
			LabelBox item = (LabelBox)enum1.nextElement();
			if (target.equals(item.getSubtitle())) return true;
		}
		return false;
	}
	
	/**
	 * Only switches to the text cursor, and only over labels with a URL; restoring the default
	 * cursor is left to updateHover and clearHover.
	 */
	private void markLinkHit(int x, int y) {
		// Check if we are hovering over a link
		for (Enumeration enum1 = active.elements(); enum1.hasMoreElements();) {
			LabelBox item = (LabelBox)enum1.nextElement();
			if (host != null && item.getUrl() != null) {
				// Display text cursor
				if (item.getBounds().contains(x, y)) {
					host.setTextCursor();
					linkHovered = true;
					break;
				}
			}
		}
	}
	
	/**
	 * Before choosing, asks the listener with event 360 about every selectable pending label
	 * without an image, and notifyListener may clear its selectable flag. Then it removes and
	 * returns the first non-selectable label. Example: pending [A selectable, B plain] moves idx
	 * past A to 1, removes B, returns it and keeps A queued.
	 */
	private LabelBox pollNextItem() 
	{
		int idx = 0;
		int size = pending.size();
		if (size == 0) return null;
		
		// Start loading images for all the items first
		for (Enumeration enum1 = pending.elements(); enum1.hasMoreElements();) {
			LabelBox item = (LabelBox) enum1.nextElement();
			if (listener != null && item.getImage() == null && item.isSelectable()) {
				notifyListener((short) 360, item);
			}
		}
		
		for(int i = idx; i <= size - 1; i++) {
			LabelBox item = (LabelBox) pending.elementAt(idx);

			// Selectable items stay in the queue
			if (item.isSelectable()) {
				idx++;
				continue;
			}
			
			pending.removeElementAt(idx);
			return item;
		}
		return null;
	}
	
	@Override
	public void paintOverlay(Graphics g, DisplaySettings settings) {
		
	}
	
	private boolean hasPendingName(String name)
	{
		if (name == null) return false;
		for (Enumeration enum1 = pending.elements(); enum1.hasMoreElements();) {
			LabelBox item = (LabelBox) enum1.nextElement();
			// check for an item without subtitle whose text is the given name
			if (item.getSubtitle() == null && name.equals(item.getText())) return true;
		}
		return false;
	}
	
	/**
	 * Unlike markLinkHit, any active label under the point sets the text cursor, URL or not; the
	 * default cursor is restored only if linkHovered shows this class changed it.
	 */
	private void updateHover(int x, int y) {
		boolean hit = false;
		
		// Check if we hovering over a link
		for (Enumeration enum1 = active.elements(); enum1.hasMoreElements();) {
			LabelBox item = (LabelBox)enum1.nextElement();
			// Display text cursor
			if (item.getBounds().contains(x, y)) {
				if (host != null) {
					host.setTextCursor();
					linkHovered = true;
				}
				return;
			}
		}
		
		if (linkHovered && host != null) {
			host.setDefaultCursor();
			linkHovered = false;
		}
	}
	
	private void setParent(EventSink element) {
		this.parent = element;
	}
	
	/**
	 * Registers itself with the given sink through forward so that sink can deliver events back
	 * here.
	 */
	public AreaMap(EventSink eventsink) {
		active = new Vector();
		pending = new Vector();
		listener = null;
		parent = null;
		
		event = new ViewItem(this);
		parent = eventsink;
		if (parent != null) {
			parent.forward(this);
			setParent(parent);
		}
	}
	
	@Override
	public void update(DisplaySettings drawsettings) {
		int offset = 0;
		for (Enumeration enum1 = active.elements(); enum1.hasMoreElements();) {
			LabelBox item = (LabelBox)enum1.nextElement();
			offset = item.advanceOffset();
			if (offset < VISIBLE_THRESHOLD)
				break;
		}
		
		if (active.size() > 0 && host != null)
			host.scheduleRepaint();
	}
	
	private boolean hasPendingTarget(String target) {
		if (target == null) return false;
		for (Enumeration enum1 = pending.elements(); enum1.hasMoreElements();) {
			LabelBox item = (LabelBox)enum1.nextElement();
			if (target.equals(item.getSubtitle())) return true;
		}
		return false;
	}
	
	
	private void clearHover(int x, int y) {
		if (host != null) {
			host.setDefaultCursor();
			linkHovered = false;
		}
	}
	
	/**
	 * Active labels under the point that have no URL, or any label when no applet context is
	 * bound, are removed; the first one under the point that has a URL is opened through
	 * showDocument instead, which ends the scan.
	 */
	private void handleClick(int x, int y) {
		for (Enumeration enum1 = active.elements(); enum1.hasMoreElements();) {
			LabelBox item = (LabelBox)enum1.nextElement();
			if (item.getBounds().contains(x, y)) {
				if (item.getUrl() == null || context == null) {
					active.remove(item);
				} else {
					context.showDocument(item.getUrl(), StringDecryptor.decryptXorString(""));
					return;
				}
			}
		}
	}
	
	@Override
	public void handle2(ViewItem event2) {
		
		// Every event updates the stored mouse position, which paint later passes to updateHover.
		mouseX = event2.getX();
		mouseY = event2.getY();
		int x = 0, y = 0;
		if (event2.getCode() == 57
				|| event2.getCode() == 59 || event2.getCode() == 53) {
			x = event2.getX();
			y = event2.getY();
		}
		
		switch (event2.getCode()) {
			case 57:
				markLinkHit(x, y);
				break;
			case 59:
				clearHover(x, y);
				break;
			case 53:
				handleClick(x, y);
				break;
			case 100:
				// The callback is used at once, so a code 100 event needs a non-null callback.
				host = event2.getCallback();
				listener = host.getInput();
				context = host.getAppletContext();
				break;
			// Queues a label built from the event's title, caption, subtitle, active flag,
			// selected index and display handler.
			case 256:
				addItem(event2.getTitle(), event2.getCaption(),
						event2.getSubtitle(), event2.isActive2(), event2.getSelectedIndex(), event2.getDisplayHandler());
				break;
			
			case 204:
			// These two codes are passed on unchanged to the parent sink, if there is one.
			case 351: {
				if (parent != null)
					parent.handle2(event2);
				break;
			}
		}
	}
	
	@Override
	public void paint(Graphics g, DisplaySettings settings) {
		Rectangle bounds = settings.getBoundsFor(0);
		
		Font font = settings.getFont(settings.getDefaultFontIndex());
		if (font != null) {
			g.setFont(font);
		}
		
		
		// Promoting only one label per paint makes queued labels appear one frame apart.
		LabelBox label = pollNextItem();
		if (label != null) {
			active.addElement(label);
		}
		
		LabelBox item = null;
		for (Enumeration enum1 = active.elements(); enum1.hasMoreElements();) {
			item = (LabelBox)enum1.nextElement();
			if (item.overflows(bounds, settings)) {
				item.paint(g, settings);
				if (item.getUrl() != null) {
					updateHover(mouseX, mouseY);
				}
			} else {
				active.removeElement(item);
				item = null;
			}
		}
	}
	
	public void clearActive() {
		active.removeAllElements();
	}
	
	
	
	@Override
	public void forward(EventSink arg0) {
		
	}
	
	public void clearPending() {
		pending.removeAllElements();
	}
	
	/** Queues the key as an item, shown with the given display settings. */
	public void open(String key, DisplaySettings settings) {
		addItem(key, settings);
	}

	/**
	 * Queues a plain label with no message or cache key, rounded set to true (start 0) and a
	 * percent of 50.
	 */
	public void addItem(String caption, DisplaySettings settings) {
		addItem(caption, null, null, true, 50, settings);
	}
	
	public AreaMap() {
		active = new Vector();
		pending = new Vector();
		listener = null;
		parent = null;
		event = new ViewItem(this);
	}
	
	/**
	 * Add an item to the autocomplete queue
	 */
	public void addItem(String caption, String message, String cacheKey, boolean rounded, int think, DisplaySettings settings) {
		int start = 0;
		// A false rounded flag only shifts the start value passed to setContent; the label's own
		// rounded look comes from settings.supports(36) or from the settings being null.
		if (!rounded) start = 1; 
		
		LabelBox label = new LabelBox();
		if (settings == null || settings.supports(36)) {
			label.setRounded(true);
		} else {
			label.setRounded(false);
		}
		label.setCompact(true);
		label.setContent(null, caption, message, null, cacheKey, start);
		label.setPercent(think);
		// With a message, the listener gets event 206 first and may fill the image or change the
		// selectable flag. The label is queued if it is selectable, has an image or has non-empty
		// text, and no pending label has the same subtitle.
		if (message != null) {
			if (listener != null) {
				notifyListener((short) 206, label);
			}
			if ((label.isSelectable() || label.getImage() != null
					|| (!label.isSelectable() && label.getImage() == null
							&& label.getText() != null && label.getText()
							.length() > 0))
					&& !hasPendingTarget(label.getSubtitle())) {
				pending.addElement(label);
			}
		} else if ((label.getText() != null && label.getText().length() > 0)
				&& !hasPendingName(label.getText())) {
			pending.addElement(label);
		}
	}

	/**
	 * Reuses the one shared ViewItem: it writes the label's fields, calls the listener, then
	 * copies image, max width and enabled flag back, so the listener can change all three.
	 */
	private void notifyListener(short eventId, LabelBox selected) {
		if (listener != null) {
			event.setSelectedIndex(eventId);
			event.setCaption(selected.getSubtitle());
			event.setIndex2(selected.getMaxWidth());
			event.setEnabled(selected.isSelectable());
			event.setIcon(selected.getImage());
			listener.handle2(event);
			selected.setImage(event.getIcon());
			selected.setMaxWidth(event.getIndex2());
			selected.setSelectable(event.isEnabled());
		}
	}
	
	private Vector active;
	/**
	 * True only while this class has set the text cursor, so the default cursor is restored once
	 * and not on every paint.
	 */
	private boolean linkHovered;
	
	/**
	 * Taken from host.getInput at code 100; while null, notifyListener and the image requests do
	 * nothing.
	 */
	private EventSink listener;
	private AppletContext context;
}
