/*
 * Keeps a list of visited nodes capped at 50 entries, with a cursor index, and a set of LabelBox
 * items painted over a page. It is driven through handle2 by ViewItem codes. Code 100 wires in the
 * page, controller, image loader and applet context once, builds the items from the page entries
 * and seeds the history. Code 104 appends a node, codes 108 and 114 remove one, and codes 57, 53,
 * 59 and 200 carry pointer hover, press and release. A hover records the item under the pointer in
 * page.hoverTarget, and the next press acts on that target. Moving through the history sends code
 * 52 with the chosen node to the listener, and each click also sends a code 53 / 269 notice.
 */
package com.evnorex.autocomplete;

import com.evnorex.common.node.Node2;
import com.evnorex.common.links.NodeRef;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.InputController;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.Renderable;

import java.applet.AppletContext;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class HistoryNavigator implements Renderable, EventSink {

    /**
     * This moves index toward the start of the history. When index reaches 0, the FORWARD_KEY item
     * stops being available, so the pointer state is reset here.
     */
    private void goBack() {
        if (listener != null && index - 1 >= 0) {
            index--;
            outMessage.setSource(this);
            showNode((Node2) history.elementAt(index));
            if (index == 0) {
                controller.setDefaultCursor();
                navigating = false;
            }
        }
    }

    private void handleClick(int x, int y, LabelBox maparea) {
        String target;
        // The click counts only if a hover target is set and the point lies inside this item. The
        // applet context opens the URL only after the navigation notice has been sent.
        if ((target = page.hoverTarget) != null && maparea.getBounds().contains(x, y)) {
            notifyNavigate(target);
            if (maparea.getUrl() != null) {
                if (pageContext == null) {
                    return;
                }
                pageContext.showDocument(maparea.getUrl(), StringDecryptor.decryptXorString(""));
            }
        }
    }

    @Override
    public void forward(EventSink eventSink) {
        // Only an InputController is accepted as the listener; any other sink leaves the current
        // listener in place.
        if (eventSink instanceof InputController) {
            listener = eventSink;
        }
    }

    /**
     * Unlike handleClick, the bounds are not tested here. The item must match the hover target
     * recorded by the last hover, and the target must be the home, BACK_ID or FORWARD_KEY key.
     */
    private void handleNavClick(int x, int y, LabelBox maparea) {
        String target;
        if ((target = page.hoverTarget) != null) {
            String key;
            if ((key = maparea.getLinkKey()).equalsIgnoreCase(HOME_KEY) && target.equalsIgnoreCase(HOME_KEY)) {
                notifyNavigate(target);
                reloadCurrent();
            } else if (key.equalsIgnoreCase(BACK_ID) && target.equalsIgnoreCase(BACK_ID)) {
                // The BACK_ID item works only while index is below the last entry, and it calls
                // goForward, which moves index up.
                if (index != history.size() - 1) {
                    notifyNavigate(target);
                    goForward();
                }
            } else if (key.equalsIgnoreCase(FORWARD_KEY) && target.equalsIgnoreCase(FORWARD_KEY) && index > 0) {
                notifyNavigate(target);
                goBack();
            }
        }
    }

    /**
     * Availability follows the same rules as paintItem, so the pointer only changes over items
     * that are drawn.
     */
    private void handleNavHover(int x, int y, LabelBox maparea) {
        if (maparea.getBounds().contains(x, y)) {
            boolean available = false;
            String key;
            if ((key = maparea.getLinkKey()).equalsIgnoreCase(HOME_KEY)) {
                available = true;
            } else if (key.equalsIgnoreCase(BACK_ID)) {
                if (index != history.size() - 1) {
                    available = true;
                }
            } else if (key.equalsIgnoreCase(FORWARD_KEY) && index > 0) {
                available = true;
            }
            if (available) {
                controller.setTextCursor();
                navigating = true;
                hoverName = key;
            }
        }
    }

    /**
     * The match ignores case and returns the first such item, or null when none matches.
     */
    private LabelBox findItem(String key) {
        for (Enumeration items = navItems.elements(); items.hasMoreElements();) {
            LabelBox maparea;
            if ((maparea = (LabelBox) items.nextElement()).getLinkKey().equalsIgnoreCase(key)) {
                return maparea;
            }
        }

        return null;
    }

    /**
     * index starts at -1 and the lastX/lastY pair at -1,-1, meaning no pointer position yet. Both
     * are set for real by codes 100 and 57.
     */
    public HistoryNavigator() {
        BACK_ID = StringDecryptor.decryptXorString("");
        FORWARD_KEY = StringDecryptor.decryptXorString("");
        page = null;
        controller = null;
        pageContext = null;
        hoverName = null;
        savedHover = null;
        ready = false;
        index = -1;
        navItems = new Vector<>();
        history = new Vector<>();
        lastX = -1;
        lastY = -1;
        navigating = false;
        started = false;
        imageListener = null;
        listener = null;
        outMessage = new ViewItem(this);
    }

    private void onRelease(int x, int y) {
        if (controller != null) {
            controller.setDefaultCursor();
            navigating = false;
            hoverName = null;
        }
    }

    @Override
    public void update(DisplaySettings settings) {
    }

    /**
     * This moves index toward the newest entry. When index reaches the last entry, the BACK_ID
     * item becomes unavailable, so the pointer state is reset.
     */
    private void goForward() {
        if (listener != null && index + 1 <= history.size() - 1) {
            index++;
            outMessage.setSource(this);
            showNode((Node2) history.elementAt(index));
            if (index == history.size() - 1) {
                controller.setDefaultCursor();
                navigating = false;
            }
        }
    }

    /**
     * Only the BACK_ID and FORWARD_KEY items are moved, onto the home item's y. For alignment 1
     * with padding 5, a home width of 40 and a forward width of 30, BACK_ID goes to x 85 and
     * FORWARD_KEY to x 50.
     */
    private void layoutNavItem(LabelBox maparea) {
        int pageWidth = page.getBoundsFor(0).width;
        int backX = 0;
        int forwardX = 0;
        byte align = findItem(HOME_KEY).getHorizontalAlign();
        switch (align) {
            case 1:
                if (maparea.getLinkKey().equalsIgnoreCase(BACK_ID)) {
                    backX = (3 * maparea.getPaddingX() + findItem(HOME_KEY)
                            .getBounds().width + findItem(FORWARD_KEY).getBounds().width);
                    maparea.setLocation(backX, findItem(HOME_KEY).getLocation().y);
                }
                if (maparea.getLinkKey().equalsIgnoreCase(FORWARD_KEY)) {
                    forwardX = 2 * maparea.getPaddingX() + findItem(HOME_KEY).getBounds().width;
                    maparea.setLocation(forwardX, findItem(HOME_KEY).getLocation().y);
                }
                break;

            // These are placed from the right edge of page bounds 0. With a page width of 600,
            // padding 5 and widths of 40 for home and 30 for each other item, BACK_ID goes to x
            // 520 and FORWARD_KEY to x 485.
            case 2:
            case 4:
                if (maparea.getLinkKey().equalsIgnoreCase(BACK_ID)) {
                    backX = (pageWidth - (2 * maparea.getPaddingX() + findItem(HOME_KEY)
                            .getBounds().width + findItem(BACK_ID).getBounds().width));
                    maparea.setLocation(backX, findItem(HOME_KEY).getLocation().y);
                }
                if (maparea.getLinkKey().equalsIgnoreCase(FORWARD_KEY)) {
                    forwardX = (pageWidth - (3 * maparea.getPaddingX() + findItem(HOME_KEY)
                            .getBounds().width + findItem(BACK_ID).getBounds().width + findItem(FORWARD_KEY).getBounds().width));
                    maparea.setLocation(forwardX, findItem(HOME_KEY).getLocation().y);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void paint(Graphics g, DisplaySettings settings) {
    }

    /**
     * The source is set to null rather than this, so a code 104 that follows is not skipped by
     * handle2's own-source check.
     */
    private void reloadCurrent() {
        if (page != null && listener != null) {
            outMessage.setSource((Object) null);
            showNode(page.getCurrentNode());
        }
    }

    /**
     * The press relies on page.hoverTarget from the last hover; with no hover target, nothing
     * happens.
     */
    private void onPress(int x, int y) {
        if (page == null || page.hoverTarget == null) {
            return;
        }
        LabelBox maparea;
        for (Enumeration items = navItems.elements(); items.hasMoreElements();) {
            maparea = (LabelBox) items.nextElement();
            // Keys that start with the prefix from StringDecryptor go to navigation handling; all
            // others are treated as plain link items.
            if (maparea.getLinkKey().startsWith(StringDecryptor.decryptXorString(""))) {
                handleNavClick(x, y, maparea);
            } else {
                handleClick(x, y, maparea);
            }
        }
    }

    /**
     * The request goes out as code 205 with the name as caption. The icon is cleared first so the
     * result read back after handle2 is only what the loader set during this call.
     */
    private Image loadImage(String name) {
        Image image = null;
        if (name != null && name.length() > 0 && imageListener != null) {
            outMessage.setSelectedIndex((short) 205);
            outMessage.setIcon(image);
            outMessage.setCaption(name);
            imageListener.handle2(outMessage);
            image = outMessage.getIcon();
        }
        return image;
    }

    private void onHover(int x, int y) {
        updateHover(x, y);
    }

    /**
     * Each entry is a String array of key, caption, image name, link and layout code. Home,
     * BACK_ID and FORWARD_KEY items are held back and appended after all other items.
     */
    private void buildNavItems() {
        Vector entries;
        if ((entries = page.getEntries()) == null) {
            return;
        }
        LabelBox homeItem = null;
        LabelBox backItem = null;
        LabelBox forwardItem = null;
        String key;
        for (Enumeration entryEnum = entries.elements(); entryEnum.hasMoreElements();) {
            String fields[];
            // Entries whose key starts with this prefix are skipped completely.
            if (!(key = (fields = (String[]) entryEnum.nextElement())[0]).startsWith(StringDecryptor.decryptXorString(""))) {
                String caption = fields[1];
                String imageName = fields[2];
                String link = fields[3];
                String layoutCode = fields[4];
                Image image = loadImage(imageName);
                LabelBox item;
                (item = new LabelBox()).setContent(key, caption, imageName, image,
                        link, -1);
                item.setLayoutFlags(LabelBox.codeForLabel(layoutCode));
                if (key.startsWith(StringDecryptor.decryptXorString(""))) {
                    item.setShown(false);
                    item.setBordered(false);
                }

                // For example, with an image 24 pixels high and padding 4, a top item passes 28 to
                // setCounter and a bottom item passes 28 to setLeading, but only when 28 exceeds
                // page.getBottomHeight().
                if (image != null && item.isTop() && page.getBottomHeight() < image.getHeight(null) + item.getPaddingY()) {
                    page.setCounter(image.getHeight(null) + item.getPaddingY());
                }
                if (image != null && item.isBottom() && page.getBottomHeight() < image.getHeight(null) + item.getPaddingY()) {
                    page.setLeading(image.getHeight(null) + item.getPaddingY());
                }
                if (key.equalsIgnoreCase(HOME_KEY)) {
                    homeItem = item;
                } else if (key.equalsIgnoreCase(BACK_ID)) {
                    backItem = item;
                } else if (key.equalsIgnoreCase(FORWARD_KEY)) {
                    forwardItem = item;
                } else {
                    navItems.addElement(item);
                }
            }
        }

        if (homeItem != null) {
            navItems.addElement(homeItem);
        }
        // The order of the two appended items follows the home item's horizontal alignment. With
        // 1, FORWARD_KEY comes before BACK_ID; with 2 or 4, BACK_ID comes first; any other value
        // appends neither.
        if (backItem != null && forwardItem != null) {
            switch (homeItem.getHorizontalAlign()) {
                case 1:
                    navItems.addElement(forwardItem);
                    navItems.addElement(backItem);
                    break;

                case 2:
                case 4:
                    navItems.addElement(backItem);
                    navItems.addElement(forwardItem);
                    break;

                default:
                    break;
            }
        }

        // paintOverlay draws nothing until this flag is set.
        ready = true;
    }

    // Drops entries equal to the removed node and entries repeating their predecessor
    public void removeEntry(NodeRef ref) {
        if (history.size() == 0) {
            return;
        }
        // The counter advances only when nothing is removed, so the next element is checked at the
        // same position. For example, with [A,B,A,C], index 3 and B removed, the list becomes
        // [A,A,C] with index 2, then [A,C] with index 1.
        for (int i = 0; i < history.size();) {
            Node2 entry = (Node2) history.elementAt(i);
            if (!entry.equals(ref.getItem()) && (i <= 0 || !entry.equals(history.elementAt(i - 1)))) {
                i++;
                continue;
            }
            history.removeElementAt(i);
            // Removals at or before index shift it down, with a floor of 0, so it still points at
            // the same node where possible.
            if (i <= index) {
                index--;
                if (index < 0) {
                    index = 0;
                }
            }
        }

    }

    @Override
    public void paintOverlay(Graphics g, DisplaySettings settings) {
        if (!ready || navItems.size() == 0) {
            return;
        }
        LabelBox maparea;
        for (Enumeration items = navItems.elements(); items.hasMoreElements();) {
            maparea = (LabelBox) items.nextElement();
            // The BACK_ID and FORWARD_KEY items are repositioned on every paint from the current
            // home item and page width.
            if (maparea.getLinkKey().equalsIgnoreCase(BACK_ID)) {
                layoutNavItem(maparea);
            } else if (maparea.getLinkKey().equalsIgnoreCase(FORWARD_KEY)) {
                layoutNavItem(maparea);
            }
            // Prefixed items are painted only when paintItem finds them available; other items are
            // always painted.
            if (maparea.getLinkKey().startsWith(StringDecryptor.decryptXorString(""))) {
                paintItem(g, settings, maparea);
            } else {
                maparea.paint(g, settings);
            }
        }

        // While a navigation item is under the pointer, the controller's cursor is set again
        // unless it is already Cursor.HAND_CURSOR.
        if (controller != null && navigating && controller.getCursor().getType() != Cursor.HAND_CURSOR) {
            controller.setTextCursor();
        }
    }

    /**
     * The home item is always drawn. BACK_ID is drawn while index is below the last entry, and
     * FORWARD_KEY while index is above 0.
     */
    private void paintItem(Graphics g, DisplaySettings settings, LabelBox maparea) {
        boolean available = false;
        String key;
        if ((key = maparea.getLinkKey()).equalsIgnoreCase(HOME_KEY)) {
            available = true;
        } else if (key.equalsIgnoreCase(BACK_ID)) {
            if (index != history.size() - 1) {
                available = true;
            }
        } else if (key.equalsIgnoreCase(FORWARD_KEY) && index > 0) {
            available = true;
        }
        if (available) {
            maparea.paint(g, settings);
        }
    }

    /**
     * listener must already be set; every click path calls this before the history moves.
     */
    private void notifyNavigate(String target) {
        outMessage.setSource(this);
        outMessage.setSelectedIndex((short) 53);
        outMessage.setAction((short) 269);
        outMessage.setSubject(target);
        listener.handle2(outMessage);
    }

    /**
     * The previous hover is kept in savedHover, and each item under the pointer overwrites
     * hoverName, so the last matching item wins.
     */
    private void updateHover(int x, int y) {
        savedHover = hoverName;
        hoverName = null;
        LabelBox maparea;
        for (Enumeration items = navItems.elements(); items.hasMoreElements();) {
            maparea = (LabelBox) items.nextElement();
            if (maparea.getLinkKey().startsWith(StringDecryptor.decryptXorString(""))) {
                handleNavHover(x, y, maparea);
            } else {
                handleHoverItem(x, y, maparea);
            }
        }
        if (page != null) {
            // Publishing the hover on the page is what lets the next press act on it.
            page.hoverTarget = hoverName;
            // The pointer state is reset only when the pointer has just left a hovered item while
            // navigating.
            if (hoverName == null && savedHover != null && navigating) {
                controller.setDefaultCursor();
                navigating = false;
            }
        }
    }

    /**
     * Any item under the pointer becomes the hover target, but the pointer changes only for items
     * that have a URL.
     */
    private void handleHoverItem(int x, int y, LabelBox maparea) {
        if (maparea.getBounds().contains(x, y)) {
            String key = maparea.getLinkKey();
            hoverName = key;
            if (maparea.getUrl() != null) {
                controller.setTextCursor();
                navigating = true;
            }
        }
    }

    @Override
    public void handle2(ViewItem viewitem) {
        int x = viewitem.getX();
        int y = viewitem.getY();
        NodeRef ref;
        switch (viewitem.getCode()) {
            case 53:
                onPress(x, y);
                break;

            case 57:
                lastX = viewitem.getX();
                lastY = viewitem.getY();
                onHover(x, y);
                break;

            // The started flag makes this setup run once; later 100 events are ignored. index is
            // set to the seeded entry, 0.
            case 100:
                if (!started) {
                    page = viewitem.getDisplayHandler();
                    controller = viewitem.getCallback();
                    imageListener = controller.getImageLoader();
                    pageContext = controller.getAppletContext();
                    buildNavItems();
                    // The first history entry is the node carried by this event.
                    history.addElement(viewitem.getNode().getItem());
                    index = history.size() - 1;
                    started = true;
                }
                break;

            case 108:
            case 114:
                removeEntry(viewitem.getNode());
                break;

            // A node equal to the newest entry is not added again, but index still jumps to the
            // newest entry.
            case 104:
                ref = viewitem.getNode();
                // If a 104 arrives with this navigator as its source, it is skipped, which leaves
                // index where goBack or goForward put it.
                if (equals(viewitem.getSource()))
                    break;
                if (history.size() == 0 || !history.lastElement().equals(ref.getItem())) {
                    history.addElement(ref.getItem());
                    // Past 50 entries the oldest is dropped, so index ends at 49.
                    if (history.size() > MAX_HISTORY) {
                        history.remove(0);
                    }
                }
                index = history.size() - 1;
                if (index < 0) {
                    index = 0;
                }
                break;

            // Re-runs hover detection at the last known pointer position, which is -1,-1 after a
            // release.
            case 200:
                updateHover(lastX, lastY);
                break;

            case 59:
                lastX = -1;
                lastY = -1;
                onRelease(x, y);
                break;

            default:
                break;
        }
    }

    /**
     * Code 52 carries the chosen node and the current hover target; page and listener must both be
     * set.
     */
    private void showNode(Node2 node) {
        outMessage.setSelectedIndex((short) 52);
        outMessage.setNodeId(node);
        outMessage.setSubject(page.hoverTarget);
        listener.handle2(outMessage);
    }

    private DisplaySettings page;

    private GameBoard controller;

    private AppletContext pageContext;

    private String hoverName;

    private static final int MAX_HISTORY = 50;

    private String savedHover;

    private EventSink listener;

    /**
     * Holds Node2 values, oldest first; index points at the entry currently shown.
     */
    private Vector history;

    private static final String HOME_ID;

    private String BACK_ID;

    private static final String FORWARD_ID;

    private int lastX;

    private boolean navigating;

    private int index;

    private EventSink imageListener;
    /**
     * One message object reused for every outgoing event, so each sender sets the fields it needs
     * before calling handle2.
     */
    private ViewItem outMessage;
    private int lastY;
    private String HOME_KEY = StringDecryptor.decryptXorString("");
    private String FORWARD_KEY;
    private static final String NONE_ID = StringDecryptor.decryptXorString("");
    private static final String LINK_ID;
    private Vector navItems;
    /**
     * Set at the end of buildNavItems; until then paintOverlay returns early.
     */
    private boolean ready;
    private boolean started;

    static {
        HOME_ID = StringDecryptor.decryptXorString("");
        FORWARD_ID = StringDecryptor.decryptXorString("");
        LINK_ID = StringDecryptor.decryptXorString("");
    }
}
