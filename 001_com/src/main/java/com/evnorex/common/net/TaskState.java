/*
 * Carries one event or request through the dispatcher. It holds a code reachable under several
 * accessor names, node references for the root, alternate, origin and previous target, a position
 * and depth, assorted flags, and two untyped slots, data and payload. Most short fields start at
 * 251 (CODE_251), while code and hitZone start at 0. The path getters derive a NodePath from the
 * stored NodeRef, or return null when it is unset. copyTo and clone build a shallow field-by-field
 * copy, and equals compares most references by identity.
 */
package com.evnorex.common.net;

import com.evnorex.common.links.NodeRef;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.model.NodePath;
import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.client.ui.Cell;

import java.io.Serializable;
import java.util.Objects;

import unnamed.StringDecryptor;

public class TaskState
implements Serializable {
    /**
     * Named short constants whose value equals their name. Some of the dispatcher's event kinds,
     * such as 53 and 178, and the 251 default of the short fields are among them.
     */
    public static final short CODE_156 = 156;
    public static final short CODE_173 = 173;
    public static final short CODE_269 = 269;
    public static final short CODE_63 = 63;
    public static final short CODE_277 = 277;
    public static final short CODE_65 = 65;
    public static final short CODE_276 = 276;
    public static final short CODE_256 = 256;
    public static final short CODE_267 = 267;
    public static final short CODE_268 = 268;
    public static final short CODE_53 = 53;
    public static final short CODE_153 = 153;
    public static final short CODE_273 = 273;
    public static final short CODE_154 = 154;
    public static final short CODE_257 = 257;
    public static final short CODE_162 = 162;
    public static final short CODE_161 = 161;
    public static final short CODE_169 = 169;
    public static final short CODE_270 = 270;
    public static final short CODE_178 = 178;
    public static final short CODE_265 = 265;
    public static final short CODE_64 = 64;
    public static final short CODE_266 = 266;
    public static final short CODE_275 = 275;
    public static final short CODE_282 = 282;
    public static final short CODE_57 = 57;
    public static final short CODE_259 = 259;
    public static final short CODE_167 = 167;
    public static final short CODE_59 = 59;
    public static final short CODE_280 = 280;
    public static final short CODE_55 = 55;
    public static final short CODE_271 = 271;
    public static final short CODE_263 = 263;
    public static final short CODE_160 = 160;
    public static final short CODE_54 = 54;
    public static final short CODE_278 = 278;
    public static final short CODE_264 = 264;
    public static final short CODE_177 = 177;
    public static final short CODE_262 = 262;
    public static final short CODE_284 = 284;
    public static final short CODE_174 = 174;
    public static final short CODE_251 = 251;
    public static final short CODE_155 = 155;
    public static final short CODE_62 = 62;
    public static final short CODE_283 = 283;
    public static final short CODE_170 = 170;
    public static final short CODE_258 = 258;
    public static final short CODE_52 = 52;
    public static final short CODE_166 = 166;
    public static final short CODE_255 = 255;
    public static final short CODE_70 = 70;
    public static final short CODE_157 = 157;
    public static final short CODE_171 = 171;
    public static final short CODE_168 = 168;
    public static final short CODE_175 = 175;
    public static final short CODE_61 = 61;
    public static final short CODE_66 = 66;
    public static final short CODE_60 = 60;
    public static final short CODE_151 = 151;
    public static final short CODE_176 = 176;
    public static final short CODE_285 = 285;
    public static final short CODE_260 = 260;
    public static final short CODE_179 = 179;
    public static final short CODE_261 = 261;
    public static final short CODE_274 = 274;
    public static final short CODE_56 = 56;
    public static final short CODE_152 = 152;
    public static final short CODE_172 = 172;
    public static final short CODE_281 = 281;
    public static final short CODE_272 = 272;
    public static final short CODE_58 = 58;
    public static final short CODE_254 = 254;
    public static final short CODE_158 = 158;
    public static final short CODE_279 = 279;
    /**
     * Not initialised, so it starts at 0, unlike the 251 defaults below; code starts at 0 too.
     */
    private short hitZone;
    private Node2 nodeId = null;
    private NodeRef previousTarget = null;
    private NodePath rootPath = null;
    private NodeRef rootNode = null;
    private NodeRef alternate = null;
    private NodeRef origin = null;
    private Cell transport = null;
    private LinkRenderer handler = null;
    private ThoughtLinkGroups sink = null;
    /**
     * data is set by the constructor and setData. payload is a separate slot read by both
     * getSource and getPayload.
     */
    private Object data = null;
    private Object payload = null;
    /**
     * 251 (CODE_251) is the starting value of kind, priority, status, mode, stage and category.
     */
    private short kind = 251;
    // The request of the state (its opcode or event type).
    private short code;
    private short priority = 251;
    private short status = 251;
    private short mode = 251;
    private short stage = 251;
    /**
     * posX and posY are always written together, through setPosition or setLocation.
     */
    private int posX = 0;
    private int posY = 0;
    private int depth = 0;
    private int index = 0;
    private String name = null;
    private String label = StringDecryptor.decryptXorString("");
    private boolean selected = false;
    private boolean visible = false;
    private boolean locked = false;
    private boolean active = true;
    private short category = 251;
    private boolean animated = false;
    private boolean confirmed = false;
    private boolean undoable = false;
    private boolean immediate = false;
    private boolean forced = false;

    /**
     * The argument is stored as data, not as payload, so getPayload and getSource return null
     * until a setter fills them.
     */
    public TaskState(final Object payload) {
        this.data = payload;
    }

    /**
     * getCode, getOpcode, getAction and getType all read the code field, and setCode, setOpcode,
     * setAction, setType and setOpcodeValue all write it. The last write wins, whichever name it
     * used.
     */
    public short getCode() {
        return this.code;
    }

    public void setCode(final short code) {
        this.code = code;
    }

    public short getOpcode() {
        return this.code;
    }

    public void setOpcode(final short code) {
        this.code = code;
    }

    /** The action asked for: the same value as the code. */
    public short getAction() {
        return this.code;
    }

    public void setAction(final short action) {
        this.code = action;
    }

    public short getCategory() {
        return this.category;
    }

    public void setCategory(final short category) {
        this.category = category;
    }

    /** The sender of the state; it is kept as the payload, where the receivers test it. */
    public Object getSource() {
        return this.payload;
    }

    public void setSource(final Object source) {
        this.payload = source;
    }

    /**
     * Same as setPosition.
     */
    public void setLocation(final int x, final int y) {
        this.setPosition(x, y);
    }

    public boolean isAnimated() {
        return this.animated;
    }

    public void setAnimated(final boolean animated) {
        this.animated = animated;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public void setConfirmed(final boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isUndoable() {
        return this.undoable;
    }

    public void setUndoable(final boolean undoable) {
        this.undoable = undoable;
    }

    public void setOpcodeValue(final short code) {
        this.code = code;
    }

    /** The event type: the same value as the code. */
    public short getType() {
        return this.code;
    }

    public void setType(final short type) {
        this.code = type;
    }

    public void setMode(final short mode) {
        this.mode = mode;
    }

    public short getPriority() {
        return this.priority;
    }

    /**
     * Path of the alternate node, or null when none is set.
     */
    public NodePath getAlternatePath() {
        return this.alternate == null ? null : this.alternate.getPath();
    }

    public short getMode() {
        return this.mode;
    }

    public void setLabel(final String s) {
        this.label = s;
    }

    public void setStatus(final short status) {
        this.status = status;
    }

    public void setOrigin(final NodeRef origin) {
        this.origin = origin;
    }

    /** The code of the part of the view that the pointer hit. */
    public short getHitZone() {
        return this.hitZone;
    }

    public void setHitZone(final short hitZone) {
        this.hitZone = hitZone;
    }

    /** The two ends of a link the state is about: from is kept as the root node, to as the alternate. */
    public void setFrom(final NodeRef from) {
        this.rootNode = from;
    }

    public void setTo(final NodeRef to) {
        this.alternate = to;
    }

    /** The node the state was asked for. */
    public void setNodeId(final Node2 nodeId) {
        this.nodeId = nodeId;
    }

    public Node2 getNodeId() {
        return this.nodeId;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    /**
     * Copies field by field through the setters, so the copy shares objects rather than
     * duplicating them. rootPath and sink are not copied, and the target keeps its own values for
     * them.
     */
    public void copyTo(final TaskState to) {
        // None of the setters called here touches a second field, so the order of these calls does
        // not change the result.
        to.setData(this.data);
        to.setPayload(this.payload);
        to.setKind(this.kind);
        to.setCode(this.code);
        to.setPriority(this.priority);
        to.setStatus(this.status);
        to.setMode(this.mode);
        to.setPosition(this.posX, this.posY);
        to.setDepth(this.depth);
        to.setStage(this.stage);
        to.setPreviousTarget(this.previousTarget);
        to.setRootNode(this.rootNode);
        to.setAlternate(this.alternate);
        to.setOrigin(this.origin);
        to.setTransport(this.transport);
        to.setHandler(this.handler);
        to.setIndex(this.index);
        to.setLabel(this.label);
        to.setLocked(this.locked);
        to.setSelected(this.selected);
        to.setVisible(this.visible);
        to.setActive(this.active);
        to.setName(this.name);
        to.setCategory(this.category);
        to.setAnimated(this.animated);
        to.setConfirmed(this.confirmed);
        to.setUndoable(this.undoable);
        to.setNodeId(this.nodeId);
        to.setHitZone(this.hitZone);
        to.setImmediate(this.immediate);
        to.setForced(this.forced);
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Prefers the previous target's path. After setPath(p) the result is p; a later
     * setPreviousTarget(r) makes it r.getPath() until setPath is called again.
     */
    public NodePath getEffectivePath() {
        return (this.previousTarget != null) ? this.previousTarget.getPath() : this.rootPath;
    }

    public void setHandler(final LinkRenderer handler) {
        this.handler = handler;
    }

    public Cell getTransport() {
        return this.transport;
    }

    public void setRootNode(final NodeRef rootNode) {
        this.rootNode = rootNode;
    }

    public NodeRef getRootNode() {
        return this.rootNode;
    }

    /**
     * name, payload, data, sink, handler, alternate, origin and rootNode are compared by identity,
     * previousTarget and transport through their equals, and label by value. Two states whose
     * names are equal but distinct String objects are therefore unequal. hitZone, nodeId,
     * rootPath, category and the last five boolean flags are not compared.
     */
    public boolean equals(final Object o) {
        if (o instanceof TaskState) {
            final TaskState other = (TaskState)o;
            return this.code == other.code && this.mode == other.mode && this.visible == other.visible && this.active == other.active && this.stage == other.stage && this.name == other.name && this.alternate == other.alternate && this.origin == other.origin && this.payload == other.payload && this.sink == other.sink && this.handler == other.handler && this.index == other.index && this.kind == other.kind && this.locked == other.locked && this.selected == other.selected && this.data == other.data && this.rootNode == other.rootNode && this.priority == other.priority && this.status == other.status && this.label.equals(other.label) && Objects.equals(this.previousTarget, other.previousTarget) && Objects.equals(this.transport, other.transport) && this.posX == other.posX && this.posY == other.posY && this.depth == other.depth;
        }
        return false;
    }

    /**
     * Uses only fields that equals also compares, label by value and the rest as numbers, so equal
     * states hash alike.
     */
    public int hashCode() {
        return Objects.hash(this.code, this.mode, this.stage, this.kind, this.priority, this.status, this.index, this.posX, this.posY, this.depth, this.label);
    }

    public void setAlternate(final NodeRef alternate) {
        this.alternate = alternate;
    }

    public String getLabel() {
        return this.label;
    }

    public Object getPayload() {
        return this.payload;
    }

    /**
     * Derived from rootNode, not from the path stored by setPath; null when no root node is set.
     */
    public NodePath getRootPath() {
        return (this.rootNode == null) ? null : this.rootNode.getPath();
    }

    public void setData(final Object data) {
        this.data = data;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setPreviousTarget(final NodeRef previousTarget) {
        this.previousTarget = previousTarget;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setPayload(final Object payload) {
        this.payload = payload;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Builds a new state instead of calling Object.clone. Because copyTo skips rootPath and sink,
     * the copy has both null.
     */
    public Object clone() {
        final TaskState state = new TaskState(this.data);
        this.copyTo(state);
        return state;
    }

    public int getPosX() {
        return this.posX;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public short getKind() {
        return this.kind;
    }

    public void setPath(final NodePath rootPath) {
        // Clearing previousTarget is what makes getEffectivePath return this path.
        this.rootPath = rootPath;
        this.previousTarget = null;
    }

    public NodeRef getPreviousTarget() {
        return this.previousTarget;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public NodeRef getAlternateNode() {
        return this.alternate;
    }

    public int getPosY() {
        return this.posY;
    }

    public void setDepth(final int depth) {
        this.depth = depth;
    }

    public short getStage() {
        return this.stage;
    }

    public void setStage(final short stage) {
        this.stage = stage;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setTransport(final Cell transport) {
        this.transport = transport;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public Object getData() {
        return this.data;
    }

    public void setKind(final short kind) {
        this.kind = kind;
    }

    /** Asks that the event be handled at once rather than queued. */
    public void setImmediate(final boolean immediate) {
        this.immediate = immediate;
    }

    /** Asks that the event be handled even when nothing seems changed. */
    public void setForced(final boolean forced) {
        this.forced = forced;
    }

    public short getStatus() {
        return this.status;
    }

    public void setPriority(final short priority) {
        this.priority = priority;
    }

    public int getDepth() {
        return this.depth;
    }

    public void setPosition(final int posX, final int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public String getName() {
        return this.name;
    }

    public LinkRenderer getHandler() {
        return this.handler;
    }

    public NodeRef getOrigin() {
        return this.origin;
    }

    /**
     * Null when no origin is set, like the other path getters.
     */
    public NodePath getOriginPath() {
        return (this.origin == null) ? null : this.origin.getPath();
    }
}
