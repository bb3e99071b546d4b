/*
 * Turns a press, drag and release on a topic node into a link between that node and a renderer
 * region, drawing preview links while dragging and sending relink events on release. handlePacket
 * switches on the packet code. Code 100 stores the view settings, navigation graph and board
 * controller, and until the graph is set every other code is dropped. Code 54 records the press
 * point, the hit region and the root and current nodes. Code 56 updates hoverType and calls
 * handleDrag. Codes 53 and 55 clear the previews, let handleHover commit, and send 152. One reused
 * eventBuffer carries every outgoing event to the successor set by attachTo.
 */
package com.evnorex.event.listeners;

import com.evnorex.core.BoardController;
import com.evnorex.core.Style;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NavigationController;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class LinkTool implements EventSink {

    private int startX;
    /**
     * Region code the renderer reports under the pointer on the latest move; it stays -1 until a
     * move arrives.
     */
    private int hoverType;
    private int startY;
    /**
     * Region code hit by the press; it chooses the link style and whether the anchor is the owner
     * node or the root.
     */
    private int hitType;
    /**
     * Region handled by the previous drag step; handleDrag does nothing while hoverType still
     * equals it, and each press resets it to hitType.
     */
    private int lastType;
    private Item rootNode;
    private Item currentNode;
    /**
     * Looked up lazily by findOwnerNode when the pointer enters region 3, and cleared after a
     * committed release.
     */
    private Item ownerNode;
    /**
     * Graph link between the anchor and the current node, found at press time and passed as data
     * to new preview links.
     */
    private Link2 route;
    private TopicNode rootItem;
    private TopicNode hoverItem;
    private boolean dragged;
    private boolean pressed;
    private BoardController viewer;
    private ViewSettings page;
    private NavigationController graph;
    private EventSink successor = null;
    /**
     * A single message reused for every event this tool sends, so fields set by one call stay set
     * until a later call overwrites them.
     */
    private ImageMessage eventBuffer = null;

    /**
     * Builds a 157 request (entry is the root, or the owner node while hovering region 3; primary
     * is the current node; index is dir) and only asks the graph to validate it; nothing is sent.
     */
    private boolean isValidTarget(int dir) {
        Item target = rootNode;
        if(hoverType == 3) {
            target = ownerNode;
        }
        eventBuffer.setEntry(target);
        eventBuffer.setPrimary(currentNode);
        eventBuffer.setFlags((short)157);
        eventBuffer.setIndex(dir);
        return graph.validateEvent(eventBuffer);
    }

    /**
     * With no view settings yet this reports not busy, so only option 3 of existing settings
     * blocks a press.
     */
    private boolean isViewerBusy() {
        if(page != null) {
            return page.isOptionSet(3);
        } else {
            return false;
        }
    }

    /**
     * Restyles the hover item, then reinitialises the link with end values chosen from the
     * possibly flipped direction: 1 gives (0,1), 2 gives (1,0), 3 gives (2,2).
     */
    private void setLinkStyle(com.evnorex.core.view.Link2 link, int style, int dir) {
        if(link == null) {
            return;
        }
        // the direction is flipped when the link does not end at the current node
        int lineDir = dir;
        if(!link.getTo().getTopicRef().equals(currentNode.getId())) {
            lineDir = Link2.reverseDirection((byte)dir);
        }
        // Only the low four flag bits are replaced, and this happens before the switch, so an
        // unmatched direction still leaves the new style on the hover item.
        hoverItem.flags &= ~0xf;
        hoverItem.flags |= style;
        int one = 0;
        int two = 0;
        switch(lineDir) {
        default:
            return;

        case 1: // '\001'
            one = 0;
            two = 1;
            break;

        case 2: // '\002'
            one = 1;
            two = 0;
            break;

        case 3: // '\003'
            one = 2;
            two = 2;
            break;
        }
        // The link keeps its ends and data, but takes the unflipped dir and a freshly created
        // Style.
        link.init(link.getFrom(), link.getTo(), link.getLinkData(), (byte)dir, 0, one, two, 0, createRenderer(link));
    }

    @Override
    public void attachTo(EventSink eventsink) {
        successor = eventsink;
    }

    /**
     * Only flags, style and owner are set here; every other buffer field keeps its value from
     * earlier events.
     */
    private void sendItemEvent(short subcode, TopicNode meister) {
        eventBuffer.setFlags(subcode);
        eventBuffer.setStyle(meister);
        eventBuffer.setOwner(this);
        successor.handlePacket(eventBuffer);
    }

    /**
     * Moves of 10 pixels or less on both axes are ignored: from a press at (100,100), (108,95) is
     * dropped and (111,100) is handled.
     */
    private void handleDrag(int x, int y) {
        if(Math.abs(x - startX) <= 10 && Math.abs(y - startY) <= 10) {
            return;
        }
        dragged = true;
        // The anchor is set before the checks below, so it is set on every move past the dead
        // zone, even one that changes nothing else.
        eventBuffer.setAnchor(currentNode);
        hoverItem.setPosition(x, y);
        // Redraws only when the region changes, never in quad mode, and never when the pressed
        // node is the root.
        if(hoverType == lastType || viewer.getMode() == BoardController.modeQuad) {
            return;
        }
        if(rootNode.getId().equals(currentNode.getId())) {
            return;
        }
        switch(hoverType) {
        case -1: 
        case 4: // '\004'
        case 5: // '\005'
        case 6: // '\006'
            // Outside the link slots the style comes from the press region: 0 gives 1, 1 gives 3,
            // 2 gives 2, 3 gives 4. The whole flag word is overwritten, not just the low bits.
            int style = 0;
            switch(hitType) {
            case 1: // '\001'
                style = 3;
                break;

            case 2: // '\002'
                style = 2;
                break;

            case 0: // '\0'
                style = 1;
                break;

            case 3: // '\003'
                style = 4;
                break;
            }
            if(hoverItem != null) {
                hoverItem.flags = style;
            }
            sendEvent((short)357);
            lastType = hoverType;
            return;
        }
        // When the hover item already sits in that slot of the renderer, only a 357 event is sent
        // and no preview link is built.
        if(isLinkable(hoverItem) && viewer.getRenderer().hasSlotFor(hoverType, hoverItem.getTopic().getId())) {
            sendEvent((short)357);
            lastType = hoverType;
        } else {
            // Same region-to-style map as above, keyed by the hover region; any region not listed
            // leaves style 0.
            int style = 0;
            switch(hoverType) {
            case 0: // '\0'
                style = 1;
                break;

            case 1: // '\001'
                style = 3;
                break;

            case 2: // '\002'
                style = 2;
                break;

            case 3: // '\003'
                // A press that began in region 3 and is still over region 3 only marks the hover
                // item with style 4 and draws no link.
                if(hitType == 3) {
                    if(ownerNode == null) {
                        ownerNode = findOwnerNode();
                    }
                    if(ownerNode != null && hoverItem != null) {
                        hoverItem.flags = 4;
                    }
                    sendEvent((short)357);
                } else {
                    // Otherwise the root preview link is replaced by one from the owner's renderer
                    // node, styled 4 in direction 1 and added only if that pair is not linked yet.
                    if(ownerNode == null) {
                        ownerNode = findOwnerNode();
                    }
                    if(ownerNode != null) {
                        viewer.getRenderer().removeLink(rootItem, hoverItem);
                        com.evnorex.core.view.Link2 link = new com.evnorex.core.view.Link2();
                        link.init(viewer.getRenderer().findNode(ownerNode.getId()), hoverItem, route, (byte)0, 0, 0, 0, 0, createRenderer(link));
                        setLinkStyle(link, 4, 1);
                        if(!viewer.getRenderer().hasLink(link.getFrom(), link.getTo())) {
                            viewer.getRenderer().addLink(link);
                        }
                    }
                }
                break;
            }
            // Region 3 ends here, so no root preview link is built for it.
            if(hoverType == 3) {
                lastType = hoverType;
                return;
            }
            // After a press on type 3, the hover item's links to every renderer thought whose
            // relation to the current node is 2 are removed.
            if(hitType == 3 && (lastType == 3 || lastType == -1 || lastType == 4 || lastType == 6 || lastType == 5)) {
                Vector thoughts = viewer.getRenderer().getThoughts();
                for(Enumeration enumeration = thoughts.elements(); enumeration.hasMoreElements();) {
                    Item item = (Item)enumeration.nextElement();
                    if(currentNode.relation(item.getId()) == 2) {
                        viewer.getRenderer().removeLink(hoverItem, viewer.getRenderer().findNode(item.getId()));
                    }
                }

            }
            // Leaving region 3 after a press outside it notifies the successor with 357.
            if(lastType == 3 && hitType != 3) {
                sendEvent((short)357);
            }
            // An existing root-to-hover link is reused, so repeated moves restyle one link and do
            // not stack new ones.
            com.evnorex.core.view.Link2 previewLink;
            if((previewLink = viewer.getRenderer().findLink(rootItem, hoverItem)) == null) {
                previewLink = new com.evnorex.core.view.Link2();
                previewLink.init(rootItem, hoverItem, route, (byte)0, 0, 0, 0, 0, createRenderer(previewLink));
            }
            // The style doubles as the direction: hovering region 1 gives style 3, so the flags
            // become 3 and, if the direction is not flipped, both end values become 2.
            setLinkStyle(previewLink, style, style);
            if(!viewer.getRenderer().hasLink(previewLink.getFrom(), previewLink.getTo())) {
                viewer.getRenderer().addLink(previewLink);
            }
            lastType = hoverType;
        }
    }

    /**
     * Only topic kinds 2 and 3 count as linkable.
     */
    private boolean isLinkable(TopicNode topicnode) {
        boolean linkable = false;
        if(topicnode.getKind() == 3 || topicnode.getKind() == 2) {
            linkable = true;
        }
        return linkable;
    }

    /**
     * The anchor is the owner node when the press hit region 3, else the root; with no anchor or
     * no current node the result is null.
     */
    private Link2 findRoute(Item current) {
        Item anchor = null;
        Link2 link = null;
        if(hitType == 3) {
            anchor = findOwnerNode();
        } else {
            anchor = rootNode;
        }
        if(anchor != null && current != null) {
            link = graph.getLink(anchor.getId(), current.getId());
        }
        return link;
    }

    /**
     * Class.forName and newInstance need a loadable class with a no-argument constructor; any
     * exception, including a null name, is printed and falls back to new Style(link, page).
     */
    private Style createRenderer(com.evnorex.core.view.Link2 link) {
        // the style class named by the view settings, else the default style
        Style renderer = null;
        try {
            renderer = (Style)Class.forName(page.getPendingName()).newInstance();
            renderer.setBundle(link);
            renderer.setLayout(page);
        } catch(Exception exception) {
            renderer = null;
            exception.printStackTrace();
        }
        if(renderer == null) {
            renderer = new Style(link, page);
        }
        return renderer;
    }

    @Override
    public synchronized void handlePacket(ImageMessage packet) {
    	// Reads as packet == null || (code != 100 && graph == null), so code 100 is the only
    	// packet accepted before setup.
    	if (packet == null || packet.getCode() != 100 && graph == null) {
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

		case 54: // '6'
			// Presses are ignored when there is no renderer or when the view reports busy.
			if (viewer.getRenderer() == null || isViewerBusy()) {
				break;
			}
			startX = x;
			startY = y;
			// lastType starts equal to the press region, so the first drag step only acts once the
			// pointer reaches another region.
			hitType = viewer.getRenderer().hitTestRegion(x, y);
			lastType = hitType;
			// The pressed node comes from the view settings; packet types 279 and 280 resolve it
			// in the ticket's first tool or first panel, any other type in the renderer.
			TopicNode node = page.fontStyle;
			if (node != null) {
				Item item = node.getTopic();
				if (packet.getType() == 279) {
					node = packet.getTicket().getFirstTool().find(item.getId());
				} else if (packet.getType() == 280) {
					node = packet.getTicket().getFirstPanel().find(item.getId());
				} else {
					node = viewer.getRenderer().findNode(item.getId());
				}
				// Only mode 1 arms a link drag, with the graph's current node as the root.
				if (page.mode == 1) {
					rootNode = graph.getCurrentNode();
					if (rootNode != null) {
						hoverItem = node;
						rootItem = viewer.getRenderer().findNode(rootNode.getId());
						// When the node cannot be resolved, currentNode and route are cleared and
						// pressed stays as it was.
						if (node != null) {
							currentNode = node.getTopic();
							route = findRoute(currentNode);
							pressed = true;
						} else {
							currentNode = null;
							route = null;
						}
					}
				}
			}
			break;

		case 56: // '8'
			if (viewer.getRenderer() != null) {
				// hoverType is updated on every move, pressed or not.
				hoverType = viewer.getRenderer().hitTestRegion(x, y);
				if (pressed) {
					// A drag from the root node itself is skipped unless the board is in quad
					// mode.
					if (rootNode.getId().equals(currentNode.getId())
							&& viewer.getMode() != BoardController.modeQuad) {
						break;
					}
					handleDrag(x, y);
				}
			}
			break;

		case 53: // '5'
		case 55: // '7'
			// A release commits only after a real drag, between two different nodes, outside quad
			// mode.
			if (viewer.getRenderer() != null && dragged && rootNode != null
					&& currentNode != null
					&& !rootNode.getId().equals(currentNode.getId())
					&& viewer.getMode() != BoardController.modeQuad) {
				// Preview links between the hover item and the root or owner are removed before
				// the commit decision.
				if (isLinkable(hoverItem)) {
					viewer.getRenderer().removeLink(hoverItem, rootItem);
					TopicNode ownerItem;
					if (ownerNode != null
							&& (ownerItem = viewer.getRenderer().findNode(ownerNode.getId())) != null) {
						viewer.getRenderer().removeLink(hoverItem, ownerItem);
					}
				}
				// handleHover decides which relink, if any, to send before the shared state is
				// cleared.
				handleHover(x, y);
				// Clearing ownerNode and the pressed node in the settings makes the next press
				// look up both again.
				ownerNode = null;
				page.fontStyle = null;
				route = null;
				eventBuffer.setOwner(this);
				eventBuffer.setFlags((short) 152);
				successor.handlePacket(eventBuffer);
				dragged = false;
			}
			// Every release clears pressed and dragged, committed or not.
			pressed = false;
			dragged = false;
			break;
		}
    }

    /**
     * Sets only flags and owner, so the receiver also sees whatever node fields the buffer still
     * holds.
     */
    private void sendEvent(short subcode) {
        eventBuffer.setFlags(subcode);
        eventBuffer.setOwner(this);
        successor.handlePacket(eventBuffer);
    }

    /**
     * Sends 179 with the reversed style direction and restyles the hover item. When an image
     * loader (the persister) is set, it also sends 354 for the hover item and for each non-null end.
     */
    private void relinkNodes(Item secondary, Item primary, int flags, int style) {
        sendNodeEvent((short)179, currentNode, primary, secondary, Link2.reverseDirection((byte)style), false);
        // Bits above the low four of the hover item's flags are kept.
        hoverItem.flags &= ~0xf;
        hoverItem.flags |= flags;
        if(viewer.getRenderer().getPersister() != null) {
            sendItemEvent((short)354, hoverItem);
            if(secondary != null) {
                sendItemEvent((short)354, viewer.getRenderer().findNode(secondary.getId()));
            }
            if(primary != null) {
                sendItemEvent((short)354, viewer.getRenderer().findNode(primary.getId()));
            }
        }
    }

    /**
     * The four boolean fields are cleared so values left by earlier uses of the shared buffer do
     * not ride along with this event.
     */
    private void sendNodeEvent(short subcode, Item entry, Item curr, Item prev, 
            int dir, boolean duplicate) {
        eventBuffer.setFlags(subcode);
        eventBuffer.setEntry(entry);
        eventBuffer.setPrimary(curr);
        eventBuffer.setSecondary(prev);
        eventBuffer.setIndex(dir);
        eventBuffer.setOwner(this);
        eventBuffer.setVisible(false);
        eventBuffer.setSelected(false);
        eventBuffer.setLocked(false);
        eventBuffer.setDirty(false);
        successor.handlePacket(eventBuffer);
    }

    /**
     * Returns the first item whose children contain the current node. Failing that, it returns the
     * first item unless that item is the current node, else null.
     */
    private Item findOwnerNode() {
        Vector vector = viewer.getRenderer().getThoughts();
        for(Iterator iterator = vector.iterator(); iterator.hasNext();) {
            Item candidate = (Item)iterator.next();
            // Child keys are compared to the current node's id with equals.
            for(Iterator iterator1 = candidate.getChildKeys().iterator(); iterator1.hasNext();) {
                Node2 other = (Node2)iterator1.next();
                if(other.equals(currentNode.getId())) {
                    return candidate;
                }
            }
        }

        Iterator iterator2 = vector.iterator();
        if(iterator2.hasNext()) {
            Item item = (Item)iterator2.next();
            if(!item.getId().equals(currentNode.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Uses the same 10-pixel dead zone as handleDrag and does nothing when the release is over the
     * press region.
     */
    private void handleHover(int x, int y) {
        if(Math.abs(x - startX) <= 10 && Math.abs(y - startY) <= 10) {
            return;
        }
        if(hoverType == hitType) {
            return;
        }
        switch(hoverType) {
        case -1:
        case 4: // '\004'
        case 5: // '\005'
        case 6: // '\006'
        case 7: // '\007'
            return;

        default:
            // No relink is sent when the linkable hover item already sits in that slot.
            if(isLinkable(hoverItem) && viewer.getRenderer().hasSlotFor(hoverType, hoverItem.getTopic().getId())) {
                return;
            }
            int i = 0;
            switch(hoverType) {
            case 0: // '\0'
                i = 1;
                break;

            case 1: // '\001'
                i = 3;
                break;

            case 2: // '\002'
                i = 2;
                break;

            // Region 3 relinks between the owner and the root with flags 4 and direction 1, and
            // only when an owner was found during the drag.
            case 3: // '\003'
                if(ownerNode != null) {
                    relinkNodes(ownerNode, rootNode, 4, 1);
                }
                return;
            }
            // Press in region 0 and release in region 1 gives i = 3; the 157 request with index 3
            // is validated, then relinkNodes(root, root, 3, 3) sends 179 with the reversed
            // direction.
            if(isValidTarget(i)) {
                Item target = null;
                // After a press on region 3 the primary is the first related node of the root
                // whose relation to the current node is 2, and it stays null when none matches.
                if(hitType == 3) {
                    Item node = graph.getNode(rootNode.getId());
                    for(Enumeration enumeration = node.getRelated().elements(); enumeration.hasMoreElements();) {
                        Node2 nodeId = (Node2)enumeration.nextElement();
                        if(currentNode.relation(nodeId) == 2) {
                            target = graph.getNode(nodeId);
                            break;
                        }
                    }

                } else {
                    target = rootNode;
                }
                relinkNodes(rootNode, target, i, i);
            }
            break;
        }
    }

    /**
     * -1 marks that no region has been seen yet; the message buffer is created once and reused for
     * the tool's lifetime.
     */
    public LinkTool() {
        lastType = -1;
        hoverType = -1;
        hitType = -1;
        successor = null;
        eventBuffer = new ImageMessage(this);
    }
}
