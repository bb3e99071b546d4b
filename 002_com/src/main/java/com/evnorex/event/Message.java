/*
 * Holds the values that one event carries between components. These are shorts for code, flags,
 * kind, priority and secondary mode, all starting at 251, plus three item slots whose region
 * getters return each item's node, an anchor item with a fallback node, drawing references, a
 * label, an origin point and several booleans. The owner names the sender, and EventDispatcher
 * compares it by reference to avoid handing a message back to its sender. copyTo and clone make a
 * shallow copy that shares each referenced object, while equals and hashCode compare most
 * references by identity and only the label, anchor and style by value.
 */
package com.evnorex.event;

import com.evnorex.core.view.Link2;
import com.evnorex.core.TopicNode;
import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;

import java.io.Serializable;
import java.util.Objects;

import unnamed.StringDecryptor;

public class Message implements Serializable {
    public static final short OPCODE_251 = 251;
    public static final short OPCODE_254 = 254;
    public static final short OPCODE_255 = 255;
    public static final short OPCODE_256 = 256;
    public static final short OPCODE_257 = 257;
    public static final short OPCODE_258 = 258;
    public static final short OPCODE_259 = 259;
    public static final short OPCODE_260 = 260;
    public static final short OPCODE_261 = 261;
    public static final short OPCODE_262 = 262;
    public static final short OPCODE_263 = 263;
    public static final short OPCODE_264 = 264;
    public static final short OPCODE_265 = 265;
    public static final short OPCODE_266 = 266;
    public static final short OPCODE_267 = 267;
    public static final short OPCODE_268 = 268;
    public static final short OPCODE_269 = 269;
    public static final short OPCODE_270 = 270;
    public static final short OPCODE_271 = 271;
    public static final short OPCODE_272 = 272;
    public static final short OPCODE_273 = 273;
    public static final short OPCODE_274 = 274;
    public static final short OPCODE_275 = 275;
    public static final short OPCODE_276 = 276;
    public static final short OPCODE_277 = 277;
    public static final short OPCODE_278 = 278;
    public static final short OPCODE_279 = 279;
    public static final short OPCODE_280 = 280;
    public static final short OPCODE_281 = 281;
    public static final short OPCODE_282 = 282;
    public static final short OPCODE_283 = 283;
    public static final short OPCODE_284 = 284;
    public static final short OPCODE_285 = 285;
    public static final short OPCODE_151 = 151;
    public static final short OPCODE_152 = 152;
    public static final short OPCODE_153 = 153;
    public static final short OPCODE_154 = 154;
    public static final short OPCODE_155 = 155;
    public static final short OPCODE_156 = 156;
    public static final short OPCODE_157 = 157;
    public static final short OPCODE_158 = 158;
    public static final short OPCODE_160 = 160;
    public static final short OPCODE_161 = 161;
    public static final short OPCODE_162 = 162;
    public static final short OPCODE_166 = 166;
    public static final short OPCODE_167 = 167;
    public static final short OPCODE_52 = 52;
    public static final short OPCODE_53 = 53;
    public static final short OPCODE_54 = 54;
    public static final short OPCODE_55 = 55;
    public static final short OPCODE_56 = 56;
    public static final short OPCODE_57 = 57;
    public static final short OPCODE_58 = 58;
    public static final short OPCODE_59 = 59;
    public static final short OPCODE_60 = 60;
    public static final short OPCODE_61 = 61;
    public static final short OPCODE_62 = 62;
    public static final short OPCODE_63 = 63;
    public static final short OPCODE_64 = 64;
    public static final short OPCODE_65 = 65;
    public static final short OPCODE_66 = 66;
    public static final short OPCODE_70 = 70;
    public static final short OPCODE_168 = 168;
    public static final short OPCODE_169 = 169;
    public static final short OPCODE_170 = 170;
    public static final short OPCODE_171 = 171;
    public static final short OPCODE_172 = 172;
    public static final short OPCODE_173 = 173;
    public static final short OPCODE_174 = 174;
    public static final short OPCODE_175 = 175;
    public static final short OPCODE_176 = 176;
    public static final short OPCODE_177 = 177;
    public static final short OPCODE_178 = 178;
    public static final short OPCODE_179 = 179;
    /**
     * Used by getAnchorRegion only while no anchor item is set; copyTo does not pass it on.
     */
    private Node2 fallbackNode;
    private boolean dirty;

    private Item anchor;
    private boolean visible;
    private int originY;
    private String label;
    private boolean selected;
    /**
     * The sender; EventDispatcher skips it when delivering and clears it for flag values 117 and
     * 118.
     */
    private Object owner = null;
    private Object payload;
    private Link2 renderer;
    private TopicNode style;
    private String name;
    private int originX;
    /**
     * Only ever assigned null here and not copied by copyTo, yet equals and hashCode still take it
     * into account.
     */
    private EdgeTable grid;
    /**
     * ImageMessage also exposes this as its key code; like the other shorts it starts at 251.
     */
    private short priority;
    private short kind;
    private short secondaryMode;
    /**
     * EventDispatcher reads this value, not code, to pick the listener callback.
     */
    private short flags;
    /**
     * May differ from flags: an aborted flag-53 message gets code 262 while its flags stay 53.
     */
    private short code;
    private int level;
    private Item primary;
    private Item secondary;
    private Item tertiary;
    /**
     * ImageMessage.setKind stores a link type here, and handlers read it back with getIndex.
     */
    private int index;
    private boolean locked;

    /**
     * Returns the item itself; getSecondaryRegion returns its node.
     */
    public Item getSecondaryPrimitive() {
        return secondary;
    }

    public int getOriginX() {
        return originX;
    }

    public void setStyle(TopicNode value) {
        style = value;
    }

    /**
     * Null when no primary item is set; otherwise the item's node.
     */
    public Node2 getPrimaryRegion() {
        return primary == null ? null : primary.getNode();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setPayload(Object value) {
        payload = value;
    }

    public void setOwner(Object value) {
        owner = value;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFallbackRegion(Node2 value) {
        // Clears the anchor so getAnchorRegion falls back to this node; setAnchor leaves the
        // fallback untouched, and a non-null anchor wins over it.
        fallbackNode = value;
        anchor = null;
    }

    public Node2 getSecondaryRegion() {
        // Same rule as getPrimaryRegion: null when no secondary item is set, otherwise that item's
        // node.
        return secondary == null ? null : secondary.getNode();
    }

    public void setDirty(boolean value) {
        dirty = value;
    }

    public void setRenderer(Link2 value) {
        renderer = value;
    }

    public Object getPayload() {
        return payload;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    public void setIndex(int value) {
        index = value;
    }

    public void setPrimary(Item value) {
        primary = value;
    }

    public void setSecondaryMode(short value) {
        secondaryMode = value;
    }

    public TopicNode getStyle() {
        return style;
    }

    public short getKind() {
        return kind;
    }

    public void setName(String value) {
        name = value;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Only the base fields are compared, so an ImageMessage and a Message holding the same
        // base values are equal.
        if (!(other instanceof Message)) {
            return false;
        } else {
            Message that = (Message) other;
            if (this.kind != that.kind) {
                return false;
            } else if (this.locked != that.locked) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (this.code != that.code) {
                return false;
            } else if (this.name != that.name) {
                return false;
            } else if (this.primary != that.primary) {
                return false;
            } else if (this.secondary != that.secondary) {
                return false;
            } else if (this.payload != that.payload) {
                return false;
            } else if (this.grid != that.grid) {
                return false;
            } else if (this.renderer != that.renderer) {
                return false;
            } else if (this.index != that.index) {
                return false;
            } else if (this.flags != that.flags) {
                return false;
            } else if (this.dirty != that.dirty) {
                return false;
            } else if (this.selected != that.selected) {
                return false;
            } else if (this.owner != that.owner) {
                return false;
            } else if (this.tertiary != that.tertiary) {
                return false;
            } else if (this.secondaryMode != that.secondaryMode) {
                return false;
            } else if (this.priority != that.priority) {
                return false;
            } else if (!label.equals(that.label)) {
                return false;
            } else if (!Objects.equals(anchor, that.anchor)) {
                return false;
            } else if (!Objects.equals(style, that.style)) {
                return false;
            } else if (originX != that.originX) {
                return false;
            } else if (originY != that.originY) {
                return false;
            } else {
                return this.level == that.level;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the fields that equals compares by reference through identityHashCode and the
        // others by value, so messages that are equal also hash equally.
        return Objects.hash(kind, locked, visible, code, System.identityHashCode(name),
                System.identityHashCode(primary), System.identityHashCode(secondary),
                System.identityHashCode(payload), System.identityHashCode(grid),
                System.identityHashCode(renderer), index, flags, dirty, selected,
                System.identityHashCode(owner), System.identityHashCode(tertiary), secondaryMode,
                priority, label, anchor, style, originX, originY, level);
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setPriority(short value) {
        priority = value;
    }

    public void setLevel(int value) {
        level = value;
    }

    public void setAnchor(Item value) {
        anchor = value;
    }

    public int getLevel() {
        return level;
    }

    public int getOriginY() {
        return originY;
    }

    public short getSecondaryMode() {
        return this.secondaryMode;
    }

    public void setKind(short value) {
        kind = value;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setLabel(String value) {
        label = value;
    }

    /**
     * All short codes start at 251 and visible starts true; the other fields are cleared, and the
     * owner is the only value taken from the caller.
     */
    public Message(Object owner) {
        name = null;
        priority = 251;
        selected = false;
        locked = false;
        visible = true;
        dirty = false;
        payload = null;
        anchor = null;
        fallbackNode = null;
        tertiary = null;
        primary = null;
        secondary = null;
        grid = null;
        flags = 251;
        secondaryMode = 251;
        kind = 251;
        code = 251;
        originX = 0;
        originY = 0;
        renderer = null;
        index = 0;
        level = 0;
        style = null;
        label = StringDecryptor.decrypt("");
        this.owner = owner;
    }

    public void setCode(short value) {
        code = value;
    }

    public short getFlags() {
        return flags;
    }

    public void setTertiary(Item value) {
        tertiary = value;
    }

    public void setFlags(short value) {
        flags = value;
    }

    public String getLabel() {
        return label;
    }

    public void setOrigin(int x, int y) {
        originX = x;
        originY = y;
    }

    public int getIndex() {
        return index;
    }

    public void copyTo(Message other) {
        // Copies every field except fallbackNode and grid; items, payload, style and renderer are
        // shared, so a change made to one of those objects shows through both messages.
        other.setOwner(owner);
        other.setPayload(payload);
        other.setFlags(flags);
        other.setSecondaryMode(secondaryMode);
        other.setPriority(priority);
        other.setKind(kind);
        other.setOrigin(originX, originY);
        other.setLevel(level);
        other.setCode(code);
        // Passes the anchor as it is; a null anchor leaves whatever fallback node the target
        // already held.
        other.setAnchor(anchor);
        other.setTertiary(tertiary);
        other.setPrimary(primary);
        other.setSecondary(secondary);
        other.setStyle(style);
        other.setRenderer(renderer);
        other.setIndex(index);
        other.setLabel(label);
        other.setDirty(dirty);
        other.setSelected(selected);
        other.setLocked(locked);
        other.setVisible(visible);
        other.setName(name);
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    public short getPriority() {
        return priority;
    }

    public Node2 getTertiaryRegion() {
        // Null when no tertiary item is set, otherwise its node.
        return tertiary == null ? null : tertiary.getNode();
    }

    public Object getOwner() {
        return owner;
    }

    public Item getTertiary() {
        return tertiary;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public Node2 getAnchorRegion() {
        // An anchor item wins; otherwise the node given to setFallbackRegion is returned, or null
        // if none was set.
        return anchor == null ? fallbackNode : anchor.getNode();
    }

    public void setSecondary(Item value) {
        secondary = value;
    }

    public Item getPrimary() {
        return primary;
    }

    public Item getAnchor() {
        return anchor;
    }

    public short getCode() {
        return code;
    }

    @Override
    public Object clone() {
        // Always builds a plain Message, so the copy keeps only the base fields; ImageMessage
        // overrides clone to keep its own.
        Message cpy = new Message(owner);
        this.copyTo(cpy);
        return cpy;
    }

    public Link2 getRenderer() {
        return renderer;
    }

}
