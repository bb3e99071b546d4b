/*
 * Lets the user drag from a selected node to another node and then asks the graph to connect them.
 * Code 100 stores the view settings, graph and board controller. A press (54 or 64) in modes 2 to
 * 4 with a selected node arms the drag. Each move (56) resizes the drag and picks the node under
 * the pointer as the target. Release 55 sends a validated 157 event for that target, or a 255
 * event when released on empty space, while release 53 only disarms. The armed flag and the
 * settings' dragging flag must both be set for moves and release 55 to act.
 */
package com.evnorex.event.listeners;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

import java.awt.Rectangle;
import java.util.Vector;

public final class SelectTool implements EventSink {

    private ImageMessage event;
    private EventSink listener = null;
    private NavigationController graph = null;
    private boolean armed;
    private BoardController viewer = null;
    private ViewSettings page = null;

    @Override
    public synchronized void handlePacket(ImageMessage packet) {
    	if (packet == null) {
			return;
		}
		int x = packet.getX();
		int y = packet.getY();
		switch (packet.getCode()) {
		case 100:
			page = packet.getBounds();
			graph = packet.getNavigation();
			viewer = packet.getDocument();
			break;

		case 64: // '@'
		case 54: // '6'
			// isBlocked treats missing settings as blocked, so presses are ignored until code 100
			// arrives or while option 3 is set.
			if (page != null && !isBlocked()) {
				TopicNode selected = page.fontStyle;
				if (selected != null) {
					switch (page.mode) {
					case 2: // '\002'
					case 3: // '\003'
					case 4: // '\004'
						page.dragging = true;
						// The mode at press time is saved, so the release uses it even if the mode
						// changes mid-drag.
						page.lastMode = page.mode;
						page.setSizes(x, y);
						armed = true;
						return;

					default:
						return;
					}

				}
			}
			break;

		case 53: // '5'
			if (armed && page != null) {
				page.dragging = false;
				armed = false;
			}
			return;

		case 55: // '7'
			if (page != null && page.dragging && armed) {
				boolean blocked = true;
				if (page.getStyle() != null) {
					if (page.getFontStyle() != null && page.getStyle() != null) {
						ImageMessage e = event;
						// The link index is the press mode minus one: mode 2 gives 1, 3 gives 2, 4
						// gives 3.
						byte child = (byte) (page.lastMode - 1);
						e.setEntry(page.getFontStyle().getTopic());
						e.setPrimary(page.getStyle().getTopic());
						e.setIndex(child);
						e.setLocked(true);
						e.setOwner(this);
						e.setVisible(false);
						e.setFlags((short) 157);
						if (graph.validateEvent(e)) {
							// With the lowest modifier bit set and index 1 or 2, the related nodes
							// of one end are also sent as 158 events before the link itself.
							if ((packet.getModifiers() & 1) != 0
									&& child != 3) {
								Item item = null;
								// Index 2 takes the related nodes of the pressed node, index 1
								// those of the target.
								if (child == 2) {
									item = page.getFontStyle().getTopic();
								} else {
									item = page.getStyle().getTopic();
								
								}
								Vector vector = item.getRelated();
								// One fresh message is reused for the whole loop, and only related
								// nodes that the graph validates are forwarded.
								ImageMessage nodeEvent = new ImageMessage(this);
								nodeEvent.setEntry(item);
								nodeEvent.setOwner(this);
								nodeEvent.setLocked(false);
								nodeEvent.setVisible(false);
								nodeEvent.setFlags((short) 158);
								for (int i = 0; i < vector.size(); i++) {
									Node2 nodeId = (Node2) vector.get(i);
									Item node2 = graph.getNode(nodeId);
									nodeEvent.setPrimary(node2);
									if (graph.validateEvent(nodeEvent)) {
										listener.handlePacket(nodeEvent);
									}
								}

							}
							// The 157 link event is forwarded after the 158 events.
							e.setFlags((short) 157);
							listener.handlePacket(e);
						}
					}
					// blocked is still true on this path, so the settings are reset below even
					// after a link was sent.
					page.dragging = false;
				} else {
					// Without a target, only a release inside panel 1 over empty space, with a
					// node still selected, can send anything.
					Rectangle rectangle = page.getPanelBounds(1);
					if (rectangle.contains(x, y)) {
						TopicNode hitNode = viewer.getRenderer().findNodeAt(x, y, page);
						if (hitNode == null && page.fontStyle != null) {
							event.setOrigin(x, y);
							event.setAnchor(page.fontStyle.getTopic());
							event.setEntry(page.fontStyle.getTopic());
							event.setIndex(page.mode - 1);
							event.setFlags((short) 156);
							// The request is validated as 156 and forwarded as 255 with 156 as its
							// secondary mode; only a successful send skips the reset.
							if (graph.validateEvent(event)) {
								event.setSecondaryMode((short) 156);
								event.setFlags((short) 255);
								event.setOwner(this);
								listener.handlePacket(event);
								blocked = false;
							} else {
								blocked = true;
							}
						}
					}
				}
				if (blocked) {
					page.reset();
				}
			}
			// Every release 55 disarms, whatever was sent.
			armed = false;
			return;

		case 56: // '8'
			if (page != null && armed && page.dragging) {
				// Drag sizes follow every move, but the target is updated only inside panel 0.
				page.setSizes(x, y);
				Rectangle rectangle = page.getPanelBounds(0);
				if (rectangle.contains(x, y)) {
					updateSelection(x, y);
				}
			}
			break;
		}
    }

    @Override
    public void attachTo(EventSink eventsink) {
        listener = eventsink;
    }

    /**
     * A hit on a node other than the selected one becomes the target; a miss or a hit on the
     * selected node clears it.
     */
    private void updateSelection(int x, int y) {
        TopicNode hitNode = viewer.getRenderer().findNodeAt(x, y, page);
        if (hitNode != null && page.getFontStyle() != null
                && !hitNode.getTopicRef().equals(page.getFontStyle().getTopicRef())) {
            page.setStyle(hitNode);
        } else {
            boolean noHit = hitNode == null;
            boolean noStyle = page.getFontStyle() == null;
            boolean sameTopic = false;
            if (hitNode != null && !noStyle) {
                sameTopic = hitNode.getTopicRef().equals(page.getFontStyle().getTopicRef());
            }
            page.setStyle((TopicNode) null);
        }
    }

    public SelectTool() {
        event = new ImageMessage(this);
        armed = false;
    }

    /**
     * Returns true without settings, unlike the busy checks that return false, so this tool stays
     * idle until it receives code 100.
     */
    private boolean isBlocked() {
        if (page != null) {
            return page.isOptionSet(3);
        } else {
            return true;
        }
    }
}
