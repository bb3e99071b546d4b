package com.evnorex.event;

import com.evnorex.core.BoardController;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.layout.NodeCollection;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.common.node.Node2;
import com.evnorex.model.CacheException;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

import java.awt.Image;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Message carrying page data. This is the type EventDispatcher pulls from its source and hands to
 * renderables and listeners.
 */
public final class ImageMessage extends Message {
    /**
     * Flags 100 to 123 select listener methods in EventDispatcher. 351 makes the dispatcher stop
     * after delivering that message.
     */
    public static final short OPCODE_100 = 100;
    public static final short OPCODE_101 = 101;
    public static final short OPCODE_102 = 102;
    public static final short OPCODE_103 = 103;
    public static final short OPCODE_104 = 104;
    public static final short OPCODE_106 = 106;
    public static final short OPCODE_107 = 107;
    public static final short OPCODE_108 = 108;
    public static final short OPCODE_109 = 109;
    public static final short OPCODE_110 = 110;
    public static final short OPCODE_111 = 111;
    public static final short OPCODE_112 = 112;
    public static final short OPCODE_113 = 113;
    public static final short OPCODE_114 = 114;
    public static final short OPCODE_115 = 115;
    public static final short OPCODE_117 = 117;
    public static final short OPCODE_118 = 118;
    public static final short OPCODE_119 = 119;
    public static final short OPCODE_120 = 120;
    public static final short OPCODE_121 = 121;
    public static final short OPCODE_122 = 122;
    public static final short OPCODE_123 = 123;
    public static final short OPCODE_124 = 124;
    public static final short OPCODE_200 = 200;
    public static final short OPCODE_201 = 201;
    public static final short OPCODE_202 = 202;
    public static final short OPCODE_203 = 203;
    public static final short OPCODE_204 = 204;
    public static final short OPCODE_205 = 205;
    public static final short OPCODE_206 = 206;
    public static final short OPCODE_207 = 207;
    public static final short OPCODE_208 = 208;
    public static final short OPCODE_209 = 209;
    public static final short OPCODE_210 = 210;
    public static final short OPCODE_211 = 211;
    public static final short OPCODE_351 = 351;
    public static final short OPCODE_352 = 352;
    public static final short OPCODE_353 = 353;
    public static final short OPCODE_354 = 354;
    public static final short OPCODE_355 = 355;
    public static final short OPCODE_356 = 356;
    public static final short OPCODE_357 = 357;
    public static final short OPCODE_358 = 358;
    public static final short OPCODE_359 = 359;
    public static final short OPCODE_360 = 360;
    public static final short OPCODE_361 = 361;
    public static final short OPCODE_362 = 362;
    public static final short OPCODE_363 = 363;
    public static final short OPCODE_364 = 364;
    public static final short OPCODE_365 = 365;
    private boolean enabled;
    private int marginX;
    private int marginY;
    private String description;
    private int width;
    private int depth;
    private ThoughtLayout paint;
    private String title;
    private boolean flagged;
    private TopicNode layoutA;
    private TopicNode layoutB;
    private ViewSettings bounds;
    private int count;
    private GameCanvas ticket;
    private Vector children;
    private int order;
    private NodeCollection canvasHandle;
    private BoardController document;
    private Image image;
    private NavigationController cursor;
    private CacheException exception;

    /** The event type: the same value as the code. */
    public short getType() {
        return getCode();
    }

    public void setType(short value) {
        setCode(value);
    }

    public short getOpcode() {
        return getCode();
    }

    public void setOpcode(short value) {
        setCode(value);
    }

    /** The item the message is about (the primary item). */
    public Item getItem() {
        return getPrimary();
    }

    public void setItem(Item value) {
        setPrimary(value);
    }

    /** Key of the item the message is about, or null. */
    public Node2 getNode() {
        return getPrimaryRegion();
    }

    /** The first item of a pair (source of a link; the secondary item). */
    public Item getFirstItem() {
        return getSecondaryPrimitive();
    }

    public void setSource(Item value) {
        setSecondary(value);
    }

    /** The second item of a pair (target of a link; the tertiary item). */
    public Item getSecondItem() {
        return getTertiary();
    }

    public void setTarget(Item value) {
        setTertiary(value);
    }

    /** The link type of a link request; the handlers read it back through getIndex. */
    public void setKind(int linkType) {
        setIndex(linkType);
    }

    public void setError(CacheException value) {
        setException(value);
    }

    public void setEntry(Item value) {
        setItem(value);
    }

    public int getX() {
        return getOriginX();
    }

    public int getY() {
        return getOriginY();
    }

    public void setPosition(int x, int y) {
        setOrigin(x, y);
    }

    /** The text of the message (its label). */
    public String getText() {
        return getLabel();
    }

    public void setText(String value) {
        setLabel(value);
    }

    /** The board controller that sends the message (its document). */
    public BoardController getBoard() {
        return getDocument();
    }

    public void setSender(BoardController sender) {
        setDocument(sender);
    }

    public CacheException getException() {
        return exception;
    }

    public void setException(CacheException value) {
        exception = value;
    }

    public TopicNode getLayoutA() {
        return layoutA;
    }

    public void setShape(NodeCollection canvas) {
        canvasHandle = canvas;
    }

    public void setWidth(int value) {
        width = value;
    }

    public Image getImage() {
        return image;
    }

    public void setChildren(Vector value) {
        children = value;
    }

    public void setCount(int value) {
        count = value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null is ignored, so once set the bounds cannot be cleared through this setter. The same
     * holds for setTicket, setCursor, setPaint and setDocument.
     */
    public void setBounds(ViewSettings value) {
        if (value != null) {
            bounds = value;
        }

    }

    public void setTicket(GameCanvas value) {
        if (value != null) {
            ticket = value;
        }

    }

    /** The item of a pointer message (the topic under the pointer) or of a session message: the third item. */
    public void setTicket(Item value) {
        setTertiary(value);
    }

    public GameCanvas getTicket() {
        return ticket;
    }

    public void setLayouts(TopicNode a, TopicNode b) {
        layoutA = a;
        layoutB = b;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setMargins(int x, int y) {
        marginX = x;
        marginY = y;
    }

    public void setFlagged(boolean value) {
        flagged = value;
    }

    /**
     * Also replaces paint with the document's renderer, so a setPaint call must come after this
     * one to take effect.
     */
    public void setDocument(BoardController doc) {
        if (doc != null) {
            document = doc;
            paint = document.getRenderer();
        }

    }

    public void setDepth(int value) {
        depth = value;
    }

    public void setOrder(int value) {
        order = value;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public ViewSettings getBounds() {
        return bounds;
    }

    /**
     * width starts at -1 and enabled at true. count, document and paint keep their Java defaults.
     */
    public ImageMessage(Object owner) {
        super(owner);
        bounds = null;
        cursor = null;
        description = StringDecryptor.decrypt("");
        title = StringDecryptor.decrypt("");
        flagged = false;
        width = -1;
        depth = 0;
        enabled = true;
        marginX = 0;
        marginY = 0;
        layoutA = null;
        layoutB = null;
        image = null;
        order = 0;
        ticket = null;
        canvasHandle = null;
        children = null;
    }

    public Vector getChildren() {
        return children;
    }

    public void setCursor(NavigationController cursor) {
        if (cursor != null) {
            this.cursor = cursor;
        }

    }

    public BoardController getDocument() {
        return this.document;
    }

    public int getOrder() {
        return order;
    }

    /**
     * cpy is typed ImageMessage, so the ImageMessage overload of copyTo is chosen and the page
     * fields are copied too.
     */
    @Override
    public Object clone() {
        ImageMessage cpy = new ImageMessage(this.getOwner());
        this.copyTo(cpy);
        return cpy;
    }

    public NodeCollection getShape() {
        return canvasHandle;
    }

    public void setDescription(String value) {
        description = value;
    }

    public TopicNode getLayoutB() {
        return layoutB;
    }

    public String getTitle() {
        return title;
    }

    public void setPaint(ThoughtLayout cntbl) {
        if (cntbl != null) {
            paint = cntbl;
        }

    }

    public ThoughtLayout getPaint() {
        return paint;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String value) {
        title = value;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public int getCount() {
        return count;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getMarginX() {
        return marginX;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * This is an overload, not an override. A call through a Message-typed reference runs
     * Message.copyTo and copies none of the page fields. Unlike the base copy, a missing anchor is
     * replaced by its resolved region, so getAnchorRegion gives the same answer on both messages.
     * grid is still not copied.
     */
    public void copyTo(ImageMessage other) {
        other.setOwner(this.getOwner());
        other.setPayload(this.getPayload());
        other.setFlags(this.getFlags());
        other.setSecondaryMode(this.getSecondaryMode());
        other.setPriority(this.getPriority());
        other.setKind(this.getKind());
        other.setOrigin(this.getOriginX(), this.getOriginY());
        other.setLevel(this.getLevel());
        other.setCode(this.getCode());
        if (this.getAnchor() != null) {
            other.setAnchor(this.getAnchor());
        } else {
            other.setFallbackRegion(this.getAnchorRegion());
        }

        other.setTertiary(this.getTertiary());
        other.setPrimary(this.getPrimary());
        other.setSecondary(this.getSecondaryPrimitive());
        // These setters ignore null, so a null cursor, ticket or document here leaves the target's
        // existing value in place.
        other.setCursor(cursor);
        other.setTicket(ticket);
        other.setDocument(document);
        other.setIndex(this.getIndex());
        other.setLabel(this.getLabel());
        other.setStyle(this.getStyle());
        other.setRenderer(this.getRenderer());
        other.setShape(canvasHandle);
        // The Vector is shared, not copied, so changes made through either message show in both.
        other.setChildren(children);
        // Runs after setDocument, so the source's paint overrides the renderer that setDocument
        // installed, unless paint is null.
        other.setPaint(paint);
        other.setDescription(description);
        other.setTitle(title);
        other.setFlagged(flagged);
        other.setWidth(width);
        other.setDepth(depth);
        other.setEnabled(enabled);
        other.setMargins(marginX, marginY);
        other.setLayouts(layoutA, layoutB);
        other.setImage(image);
        other.setOrder(order);
        other.setBounds(bounds);
        other.setCount(count);
        other.setName(this.getName());
        other.setDirty(this.isDirty());
        other.setSelected(this.isSelected());
        other.setLocked(this.isLocked());
        other.setVisible(this.isVisible());
        other.setRequest(request);
        other.setHandler(handler);
        other.setMessage(message);
        other.setRelation(relation);
        other.setAdded(added);
        other.setRemoved(removed);
        other.setBulk(bulk);
        other.setReverse(reverse);
        other.setModifiers(modifiers);
        other.setWheelEvent(wheelEvent);
        other.setMode(mode);
        other.setException(exception);
    }

    public NavigationController getCursor() {
        return cursor;
    }

    public int getMarginY() {
        return marginY;
    }

    // The names the controllers and listeners use for the fields above.

    /** Key of the source of a link request (the first item of the pair). */
    public Node2 getSource() {
        return getSecondaryRegion();
    }

    /** Key of the target of a link request (the second item of the pair). */
    public Node2 getTarget() {
        return getTertiaryRegion();
    }

    public Node2 getFromNode() {
        return getSource();
    }

    public Node2 getToNode() {
        return getTarget();
    }

    public void setPrimaryItem(Item value) {
        setPrimary(value);
    }

    public void setSecondaryItem(Item value) {
        setSecondary(value);
    }

    public Item getSecondaryItem() {
        return getSecondaryPrimitive();
    }

    /** The drawn link the message is about. */
    public void setLink(com.evnorex.core.view.Link2 value) {
        setRenderer(value);
    }

    public com.evnorex.core.view.Link2 getLink() {
        return getRenderer();
    }

    /** The topic (drawn thought) the message is about. */
    public TopicNode getTopic() {
        return getStyle();
    }

    public void setTopic(TopicNode value) {
        setStyle(value);
    }

    public Object getData() {
        return getPayload();
    }

    /** The code that qualifies the message code (an opcode as well). */
    public short getSubCode() {
        return getSecondaryMode();
    }

    public short getModeCode() {
        return getSecondaryMode();
    }

    public void setSubOpcode(short value) {
        setSecondaryMode(value);
    }

    /** The code of the message under the names the senders use. */
    public void setAction(short value) {
        setCode(value);
    }

    public void setCommand(short value) {
        setCode(value);
    }

    public short getCommand() {
        return getCode();
    }

    public void setStatus(short value) {
        setCode(value);
    }

    public void setEventType(short value) {
        setCode(value);
    }

    public void setFlag(boolean value) {
        setFlagged(value);
    }

    public void setCanvas(GameCanvas value) {
        setTicket(value);
    }

    public NavigationController getNavigation() {
        return cursor;
    }

    public void setNodes(NodeCollection nodes) {
        setShape(nodes);
    }
    // How the message is to be handled (broadcast, synchronous, consumed, a search, a load) and
    // the image request's version, the text's duration and option.
    private boolean broadcast;
    private boolean synchronous;
    private boolean consumed;
    private boolean loaded;
    private boolean search;
    private boolean option;
    private int optionLevel;
    private int duration;
    private int version;

    /** The third item of the message: the tertiary one (the target of a pair). */
    public Item getThirdItem() {
        return getTertiary();
    }

    /** The navigation the message carries. */
    public NavigationController getGame() {
        return getNavigation();
    }

    public Node2 getAnchorNode() {
        return getAnchorRegion();
    }

    /** The key (or hit-zone) code the message carries in its priority, as ViewItem does. */
    public short getKeyCode() {
        return getPriority();
    }

    public short getSubcode() {
        return getSubCode();
    }

    public void setSettings(ViewSettings value) {
        setBounds(value);
    }

    /** An image request is pending while the message is flagged. */
    public void setPending(boolean value) {
        setFlagged(value);
    }

    public boolean isPending() {
        return isFlagged();
    }

    public boolean isBroadcast() {
        return broadcast;
    }

    public void setBroadcast(boolean value) {
        broadcast = value;
    }

    public boolean isSynchronous() {
        return synchronous;
    }

    public void setSynchronous(boolean value) {
        synchronous = value;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean value) {
        consumed = value;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean value) {
        loaded = value;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean value) {
        search = value;
    }

    public boolean getOption() {
        return option;
    }

    public void setOption(boolean value) {
        option = value;
    }

    // A link change: the link's relation (1 child, 2 parent, 3 jump), whether it was added or
    // removed, as part of a bulk change or in reverse; the component answering; a status text.
    private byte relation;
    private boolean added;
    private boolean removed;
    private boolean bulk;
    private boolean reverse;
    private Object handler;
    private String message;

    public byte getRelation() {
        return relation;
    }

    public void setRelation(byte value) {
        relation = value;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean value) {
        added = value;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean value) {
        removed = value;
    }

    public boolean isBulk() {
        return bulk;
    }

    public void setBulk(boolean value) {
        bulk = value;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean value) {
        reverse = value;
    }

    public Object getHandler() {
        return handler;
    }

    public void setHandler(Object value) {
        handler = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        message = value;
    }

    // A menu request: the item it is about, whether it is forced and notifies, and its query.
    private com.evnorex.model.Item user;
    private boolean forced;
    private boolean notify;
    private com.evnorex.cache3.CacheRequest request;

    public com.evnorex.model.Item getUser() {
        return user;
    }

    public void setUser(com.evnorex.model.Item value) {
        user = value;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean value) {
        forced = value;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean value) {
        notify = value;
    }

    public com.evnorex.cache3.CacheRequest getRequest() {
        return request;
    }

    public void setRequest(com.evnorex.cache3.CacheRequest value) {
        request = value;
    }

    /** The chosen level or group (1 to 3) of a menu request. */
    public int getOptionLevel() {
        return optionLevel;
    }

    public void setOption(int value) {
        optionLevel = value;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int value) {
        duration = value;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }
    // The input the message reports: key modifiers (InputEvent masks) and the wheel turn.
    private int modifiers;
    private java.awt.event.MouseWheelEvent wheelEvent;

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int value) {
        modifiers = value;
    }

    public java.awt.event.MouseWheelEvent getWheelEvent() {
        return wheelEvent;
    }

    public void setWheelEvent(java.awt.event.MouseWheelEvent value) {
        wheelEvent = value;
    }

    private int mode;
    private boolean lastItem;

    /** The kind of the menu message (the code: 262 for a single click, 263 for a double one). */
    public void setCategory(short value) {
        setCode(value);
    }

    /** The items the message is about, carried as its children. */
    public void setItems(Item[] items) {
        children = new Vector();
        for (int i = 0; i < items.length; i++) {
            children.addElement(items[i]);
        }
    }

    public void addItem(Item item) {
        if (children == null) {
            children = new Vector();
        }
        children.addElement(item);
    }

    /** The mode of the sender when it sent the message (the suggestion popup's link mode). */
    public void setMode(int value) {
        mode = value;
    }

    public int getMode() {
        return mode;
    }

    /** Set on the last message of a series sent one item at a time. */
    public void setLastItem(boolean value) {
        lastItem = value;
    }

    public boolean isLastItem() {
        return lastItem;
    }
}
