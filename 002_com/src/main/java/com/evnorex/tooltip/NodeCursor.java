/*
 * Draws a keyboard cursor ring over the thought layout, moves it from node to node with the arrow
 * keys, scrolls with Shift plus an arrow, and turns Enter into messages for the attached listener.
 * A kind 100 message received by handlePacket binds the view and the stage, and every other method
 * relies on that binding; handleKey reads both without checking, so it expects that message to
 * have arrived first. handleKey picks a new target by scanning all layout nodes and keeping the
 * nearest one that passes the direction, shape and detail filters. update then eases posX and posY
 * toward that target's centre on each tick, and paint draws the ring at that position with the
 * current opacity. Whenever a key is consumed or a committed target is dropped, sendTargetUpdate
 * broadcasts the target (or null) as a code 70 message through the stage.
 */
package com.evnorex.tooltip;

import com.evnorex.core.BoardController;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.InputHandler;
import com.evnorex.core.Renderable;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.InputController;
import com.evnorex.common.node.Node2;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.model.Item;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Keyboard cursor: a ring that the arrow keys move from thought to thought
 * and that Enter activates.
 */
public final class NodeCursor
        implements Renderable, EventSink, KeyHandler {

    /** Scroll distance in pixels for shift + arrow keys. */
    private static final int ANGLE_STEP = 45;

    private static final int DEFAULT_LEVEL = 1;

    /** Easing divisor for the position spring — lower values are snappier. */
    private static final double EASE_DIVISOR = 1.6;

    /** Opacity up to which the ring keeps fading in. */
    private static final double FADE_LIMIT = 0.75;

    /** Opacity increment per fade frame. */
    private static final double FADE_STEP = 0.15;
    /** Whether the last update announced a target. */
    public boolean active;

    /** View settings bound from the first bind event. */
    private ViewSettings view = null;

    /** Handler told when the cursor finds nothing further in grid mode. */
    private InputHandler board = null;
    /**
     * Set only by attachTo and only to an InputController; receives the Enter messages with codes
     * 63 and 52.
     */
    private EventSink listener;

    /** Identity of the node the cursor is committed to, if any. */
    private Node2 targetKey;

    /** When set, bind events no longer replace the view and controller. */
    private boolean locked = false;

    /** {@link System#currentTimeMillis()} of the previous tick. */
    long lastTickTime = 0;

    /** Layout node the cursor currently points at, or null. */
    private TopicNode target = null;
    /**
     * Step added to the position on each update tick, recomputed from the remaining distance to
     * the target.
     */
    double velX;
    double velY;
    /** Ring opacity; zero hides the cursor. */
    double opacity;

    /** Cursor position in board pixels. */
    double posY;
    double posX;
    /**
     * The handler is kept as board and receives activateHandle calls in grid mode when no node
     * lies in the pressed direction; it may be null, which is checked before use.
     */
    public NodeCursor(InputHandler handler) {
        board = handler;
        posX = posY = velX = velY = opacity = 0;
    }

    /** Board controller bound from the first bind event. */
    private GameCanvas stage = null;
    /**
     * Kind 100 binds the view and controller unless locked. Kind 104 hides the cursor and drops
     * its target. Other kinds are ignored. Until a kind 100 message arrives, stage stays null, so
     * update and paint return at once.
     */
    @Override
    public void handlePacket(ImageMessage message) {
        // Kinds 100 and 104 each return right away, so a later case can never run for them.
        switch ((int) message.getKind()) {
            case 100:
                if (!this.locked) {
                    this.view = message.getBounds();
                    this.stage = message.getTicket();
                }
                return;
            case 104:
                this.clearTarget(true);
                return;
        }
    }
    /**
     * Builds a code 70 message whose primary item wraps targetKey, or null when there is none, and
     * keeps active in step with it; it needs stage to be bound.
     */
    private void sendTargetUpdate() {
        ImageMessage packet = new ImageMessage(this);
        if (targetKey != null) {
            packet.setPrimary(new Item(targetKey));
            active = true;
        } else {
            packet.setPrimary((Item) null);
            active = false;
        }
        packet.setCode((short) 70);
        stage.send(packet);
    }

    /**
     * Opacity is always reset to zero, but a message is sent only when a target was actually
     * committed; update calls this on every tick without a target, so the guard keeps it from
     * flooding the stage with code 70 messages.
     */
    public void clearTarget(boolean repaint) {
        if (repaint) {
            stage.repaintLater();
        }

        opacity = 0;
        if (targetKey != null) {
            targetKey = null;
            sendTargetUpdate();
        }
    }

    /**
     * Fades the ring in and eases its position toward the current target.
     */
    @Override
    public void update(ViewSettings settings) {
        if (stage == null) {
            return;
        }
        long nowMs = 0;
        if (this.lastTickTime != 0) {
            nowMs = System.currentTimeMillis() - this.lastTickTime;
        }
        this.lastTickTime = System.currentTimeMillis();
        // The layout is fetched again on each tick, because the current tool and its renderer can
        // change between ticks.
        ThoughtLayout lay = stage.getCurrentTool().getRenderer();
        // The fade only starts once handleKey has raised opacity above zero; from 0.15 it then
        // rises by 0.15 per tick until it reaches about 0.75.
        if ((opacity > 0) && (opacity < FADE_LIMIT)) {
            opacity += FADE_STEP;
        }
        // If there is a target node, move towards it
        if (targetKey != null) {
            TopicNode sr;
            // If the target node has left the layout, the cursor hides itself instead of easing
            // toward a stale position.
            if ((sr = lay.findNode(targetKey)) == null) {
                clearTarget(true);
            } else {
                // Each tick covers 1/1.6, or 62.5%, of the remaining gap; for example a gap of 100
                // px becomes 37.5 px, then about 14 px. Once a step would be under 0.1 px, the
                // whole remainder is taken, so the ring lands exactly on the centre, the velocity
                // becomes zero and repainting stops.
                velX = (sr.getCenterPoint().x - posX) / EASE_DIVISOR;
                velY = (sr.getCenterPoint().y - posY) / EASE_DIVISOR;
                if (Math.abs(velX) < 0.1) {
                    velX = sr.getCenterPoint().x - posX;
                }
                if (Math.abs(velY) < 0.1) {
                    velY = sr.getCenterPoint().y - posY;
                }
            }
        } else {
            // With no target, the ring stays hidden and the velocity is zeroed so the position
            // stops moving.
            clearTarget(false);
            velX = velY = 0;
        }
        posX += velX;
        posY += velY;
        // A repaint is requested only while the ring is still moving.
        if ((velX != 0) || (velY != 0)) {
            stage.repaintLater();
        }
    }

    /**
     * Any sink that is not an InputController is ignored, and the listener keeps its previous
     * value.
     */
    @Override
    public void attachTo(EventSink listener) {
        if ((listener != null) && (listener instanceof InputController)) {
            this.listener = listener;
        }
    }

    /**
     * With font size 20 the radius is 16, the stroke is (16/5)*2 = 6 using integer division, and
     * the filled centre dot is 7 px wide; the alpha value is 255 times the opacity, so at zero
     * opacity the ring is fully transparent.
     */
    @Override
    public void paint(Graphics g, ViewSettings settings) {
        int radius;
        Graphics2D g2;
        Color color;
        Stroke oldStroke;

        if (stage == null) {
            return;
        }
        radius = (settings.getFontSize() * 4) / 5;
        g2 = (Graphics2D) g;
        color = settings.getColor(9);
        color = new Color(color.getRed(), color.getGreen(), color.getBlue(), (int) (255.0 * opacity));
        g2.setColor(color);
        oldStroke = g2.getStroke();
        g2.setStroke(new BasicStroke((radius / 5) * 2));
        g2.drawOval((int) (posX - radius), (int) (posY - radius), radius * 2, radius * 2);
        int dot = ((radius / 5) * 2) / 2;
        g2.fillOval((int) (posX - dot), (int) (posY - dot), dot * 2 + 1, dot * 2 + 1);
        // The previous stroke is restored so that later renderers do not inherit the thick cursor
        // stroke.
        g2.setStroke(oldStroke);
    }

    @Override
    public void paintOverlay(Graphics g, ViewSettings settings) {

    }

    /**
     * Returns true when the key was consumed; a consumed key also broadcasts the current target at
     * the end.
     */
    @Override
    public boolean handleKey(KeyEvent e) {
        // While the view flag is set, the cursor leaves every key to other handlers.
        if (this.view.isFlagSet()) {
            return false;
        }

        boolean done = false, pressed = false, modAction = false;
        ThoughtLayout lay = stage.getCurrentTool().getRenderer();
        int code = e.getKeyCode();
        int mod = e.getModifiers();
        // Only a bare arrow key (no modifiers) moves the cursor, and any arrow with Shift held
        // scrolls instead; an arrow with Ctrl or Alt but no Shift does neither.
        switch (mod) {
            case 0:
                switch (code) {
                    case KeyEvent.VK_LEFT:
                    case KeyEvent.VK_UP:
                    case KeyEvent.VK_RIGHT:
                    case KeyEvent.VK_DOWN:
                        stage.extendBusy(1000);
                        pressed = true;
                        done = true;
                        break;
                }
                break;
        }
        if ((mod & InputEvent.SHIFT_MASK) != 0) {
            switch (code) {
                case KeyEvent.VK_LEFT:
                case KeyEvent.VK_UP:
                case KeyEvent.VK_RIGHT:
                case KeyEvent.VK_DOWN:
                    stage.extendBusy(1000);
                    modAction = true;
                    done = true;
                    break;
            }
        }
        // On the first press while the ring is hidden, the ring starts fading in and jumps
        // straight to the selected node's centre instead of easing there from an old position;
        // this needs the selected node to be present in the layout.
        if (opacity == 0 && pressed) {
            opacity += FADE_STEP;
            target = lay.findNode(lay.selectedId);
            Point first;
            first = target.getCenterPoint();
            posX = first.x;
            posY = first.y;
        }


        if (pressed) {
            boolean right = (code == KeyEvent.VK_RIGHT),
                    down = (code == KeyEvent.VK_DOWN),
                    left = (code == KeyEvent.VK_LEFT),
                    up = (code == KeyEvent.VK_UP);
            // A value of -1 means no constraint on shape or detail; cross lets nodes of shape 6
            // pass both filters.
            int bestDetail = -1, detail, shape, bestShape = -1;
            boolean cross = false, gridMode = false;
            detail = target.detail;
            int mode;
            // In triple and single mode, the current node's shape decides which shape candidates
            // must have. Pressing the arrow that points away on that shape also admits shape 6
            // nodes. From shape 6, each arrow targets one shape, such as LEFT targeting shape 3.
            // For any shape not listed, bestShape stays -1 and there is no shape filter.
            if (((mode = stage.getCurrentTool().getMode()) == BoardController.modeTriple) || (mode == BoardController.modeSingle)) {
                gridMode = true;
                switch (target.getShape()) {
                    case 1:
                        if (code == KeyEvent.VK_UP) {
                            cross = true;
                        }
                        bestShape = 1;
                        break;
                    case 2:
                        if (code == KeyEvent.VK_DOWN) {
                            cross = true;
                        }
                        bestShape = 2;
                        break;
                    case 3:
                        if (code == KeyEvent.VK_RIGHT) {
                            cross = true;
                        }
                        bestShape = 3;
                        break;
                    case 4:
                        if (code == KeyEvent.VK_LEFT) {
                            cross = true;
                        }
                        bestShape = 4;
                        break;
                    case 6:
                        switch (code) {
                            case KeyEvent.VK_LEFT:
                                bestShape = 3;
                                break;
                            case KeyEvent.VK_UP:
                                bestShape = 2;
                                break;
                            case KeyEvent.VK_RIGHT:
                                bestShape = 4;
                                break;
                            case KeyEvent.VK_DOWN:
                                bestShape = 1;
                                break;
                        }
                        break;
                }
            } else if (mode == BoardController.modeQuint) {
                switch (target.getShape()) {
                    case 1:
                        bestShape = 1;
                        switch (code) {
                            case KeyEvent.VK_LEFT:
                                bestDetail = detail - 1;
                                if (detail == 1) {
                                    cross = true;
                                    bestShape = 6;
                                }
                                break;
                            case KeyEvent.VK_UP:
                                bestDetail = detail;
                                break;
                            case KeyEvent.VK_RIGHT:
                                bestDetail = detail + 1;
                                break;
                            case KeyEvent.VK_DOWN:
                                bestDetail = detail;
                                break;
                        }
                        break;
                    case 2:
                        bestShape = 2;
                        switch (code) {
                            case KeyEvent.VK_LEFT:
                                bestDetail = detail + 1;
                                break;
                            case KeyEvent.VK_UP:
                                bestDetail = detail;
                                break;
                            case KeyEvent.VK_RIGHT:
                                bestDetail = detail - 1;
                                if (detail == 1) {
                                    cross = true;
                                    bestShape = 6;
                                }
                                break;
                            case KeyEvent.VK_DOWN:
                                cross = true;
                                bestDetail = detail;
                                break;
                        }
                        break;
                    case 3:
                        bestShape = 3;
                        switch (code) {
                            case KeyEvent.VK_LEFT:
                                bestDetail = detail + 1;
                                break;
                            case KeyEvent.VK_UP:
                                cross = true;
                                bestDetail = detail;
                                break;
                            case KeyEvent.VK_RIGHT:
                                bestDetail = detail - 1;
                                if (detail == 1) {
                                    cross = true;
                                    bestShape = 6;
                                }
                                break;
                            case KeyEvent.VK_DOWN:
                                bestDetail = detail;
                                break;
                        }
                        break;
                    case 6:
                        bestDetail = 1;
                        switch (code) {
                            case KeyEvent.VK_LEFT:
                            case KeyEvent.VK_UP:
                                bestShape = 2;
                                break;
                            case KeyEvent.VK_RIGHT:
                                bestShape = 1;
                                break;
                            case KeyEvent.VK_DOWN:
                                bestShape = 3;
                                break;
                        }
                        break;
                }
            }
            int nodeCount = lay.getNodeCount();
            // The large sentinel value ensures the first node that passes the filters always
            // becomes the best candidate.
            double minDist = 999999.0;
            double x = posX, y = posY;
            TopicNode node;
            Point nodeCenter;
            Point targetCenter;
            // Distances are measured from the target's centre rather than the eased ring position,
            // so a move still in progress does not skew the choice.
            if (target != null) {
                targetCenter = target.getCenterPoint();
                x = targetCenter.x;
                y = targetCenter.y;
            }
            // A candidate must lie more than half a font size beyond the reference point along the
            // pressed axis; with font size 20 and RIGHT, its centre x must exceed x + 10. The
            // other axis is not limited, but it still counts toward the distance.
            int maxPix = view.getFontSize() / 2;
            boolean anyMoved = false;
            for (int i = 0; i < nodeCount; i++) {
                node = lay.getNode(i);
                nodeCenter = node.getCenterPoint();
                if (right && (nodeCenter.x <= (x + maxPix))) {
                    continue;
                }
                if (down && (nodeCenter.y <= (y + maxPix))) {
                    continue;
                }
                if (left && (nodeCenter.x >= (x - maxPix))) {
                    continue;
                }
                if (up && (nodeCenter.y >= (y - maxPix))) {
                    continue;
                }
                shape = node.getShape();
                if ((bestShape != -1) && !(shape == bestShape || ((shape == 6) && cross))) {
                    continue;
                }
                detail = node.detail;
                if ((bestDetail != -1) && !(detail == bestDetail || ((shape == 6) && cross))) {
                    continue;
                }
                // In triple mode, the only nodes kept are those with detail at most 1, and those
                // with detail 2 and shape 4.
                if ((stage.getCurrentTool().getMode() == BoardController.modeTriple) && (!((node.detail <= 2) && ((node.detail <= 1) || (shape == 4))))) {
                    continue;
                }
                double xd = nodeCenter.x - x, yd = nodeCenter.y - y, dist = Math.sqrt(xd * xd
                        + yd * yd);
                // For a near tie (within 0.1) with the current best, a node more than 1 px to the
                // left or above the best wins. A tie does not set anyMoved, so it neither scrolls
                // nor prevents the grid handle fallback.
                if (Math.abs(dist - minDist) < 0.1) {
                    if (nodeCenter.x < target.getCenterPoint().x) {
                        if ((target.getCenterPoint().x - nodeCenter.x) > 1) {
                            minDist = dist;
                            targetKey = node.getTopicRef();
                            target = node;
                        }
                    }
                    if (nodeCenter.y < target.getCenterPoint().y) {
                        if ((target.getCenterPoint().y - nodeCenter.y) > 1) {
                            minDist = dist;
                            targetKey = node.getTopicRef();
                            target = node;
                        }
                    }
                } else if (dist < minDist) {
                    minDist = dist;
                    targetKey = node.getTopicRef();
                    target = node;
                    anyMoved = true;
                }
            }
            // The panel bounds are shrunk by 90 px on each side. If the new target falls outside
            // that inner area, the view scrolls just enough to put it on the inner edge; for
            // example, with the inner area spanning x 90 to 710 and a centre at 750, offX is -40.
            if (anyMoved && (!(gridMode))) {
                Rectangle visible = stage.getSettings().getPanelBounds(0);
                Point center = target.getCenterPoint();
                visible.grow(-90, -90);
                if (!visible.contains(center)) {
                    int offX = 0, offY = 0;
                    if (center.x < visible.x) {
                        offX = visible.x - center.x;
                    }
                    if (center.x > visible.x + visible.width) {
                        offX = visible.x + visible.width - center.x;
                    }
                    if (center.y < visible.y) {
                        offY = visible.y - center.y;
                    }
                    if (center.y > visible.y + visible.height) {
                        offY = visible.y + visible.height - center.y;
                    }
                    stage.getCurrentTool().scrollBy(offX, offY);
                }
            }
            // When grid mode finds no node in the pressed direction, the current shape maps to a
            // handle: shape 1 to 0, 2 to 2, 3 to 1 and 4 to 3. Handles 0 and 2 respond to LEFT and
            // RIGHT, and 1 and 3 to UP and DOWN, with -1 for LEFT or UP and +1 for RIGHT or DOWN.
            // Shape 6 maps to no handle, so no call is made.
            if ((!anyMoved) && (gridMode) && (board != null)) {
                int shapeButton = -1, heightButton = -1;
                switch (target.getShape()) {
                    case 1:
                        shapeButton = 0;
                        break;
                    case 2:
                        shapeButton = 2;
                        break;
                    case 3:
                        shapeButton = 1;
                        break;
                    case 4:
                        shapeButton = 3;
                        break;
                }
                if (((shapeButton == 0) || (shapeButton == 2)) && ((code == KeyEvent.VK_LEFT) || (code == KeyEvent.VK_RIGHT))) {
                    heightButton = -1;
                    if (code == KeyEvent.VK_RIGHT) {
                        heightButton = 1;
                    }
                    board.activateHandle(shapeButton, heightButton);
                }
                if (((shapeButton == 1) || (shapeButton == 3)) && ((code == KeyEvent.VK_UP) || (code == KeyEvent.VK_DOWN))) {
                    heightButton = -1;
                    if (code == KeyEvent.VK_DOWN) {
                        heightButton = 1;
                    }
                    board.activateHandle(shapeButton, heightButton);
                }
            }
        }

        // Shift plus an arrow scrolls 45 px with the opposite sign to the arrow; for example DOWN
        // gives y = -45 and LEFT gives x = +45.
        if (modAction) {
            int x = 0, y = 0;
            if (code == KeyEvent.VK_DOWN) {
                y = -ANGLE_STEP;
            }
            if (code == KeyEvent.VK_UP) {
                y = ANGLE_STEP;
            }
            if (code == KeyEvent.VK_RIGHT) {
                x = -ANGLE_STEP;
            }
            if (code == KeyEvent.VK_LEFT) {
                x = ANGLE_STEP;
            }
            stage.getCurrentTool().scrollBy(x, y);
        }

        if (code == KeyEvent.VK_ENTER) {
            // Shift+Enter acts only when there is no committed target or the target is the view's
            // current node. It commits to the selected node and sends a code 63 message
            // (sub-opcode 260, priority 269); it does not mark the key consumed.
            if ((mod & InputEvent.SHIFT_MASK) != 0) {
                if ((targetKey == null) || targetKey.equals(
                        stage.getSettingsView().getCurrentNode())) {
                    ImageMessage tp = new ImageMessage(this);
                    targetKey = lay.selectedId;
                    target = lay.findNode(lay.selectedId);
                    tp.setItem(target.getTopic());
                    tp.setSubOpcode((short) 260);
                    tp.setCode((short) 63);
                    tp.setPriority((short) 269);
                    listener.handlePacket(tp);
                }
            }
            // Plain Enter with a committed target sends a code 52 message for that topic and then
            // clears the target. Because done is set, a second null target update follows at the
            // end.
            if ((mod & InputEvent.SHIFT_MASK) == 0) {
                if (targetKey != null) {
                    ImageMessage tp = new ImageMessage(this);
                    tp.setItem(target.getTopic());
                    tp.setCode((short) 52);
                    listener.handlePacket(tp);
                    clearTarget(true);
                    done = true;
                }
            }
        }
        // Escape always hides the ring, but it counts as consumed only if a target had been
        // announced.
        if (code == KeyEvent.VK_ESCAPE) {
            if (active) {
                done = true;
            }
            clearTarget(true);
        }
        if (done) {
            sendTargetUpdate();
        }

        return (done);
    }

    /**
     * Returns the target's topic only while the ring is visible; when opacity is zero it returns
     * null even if a target node is still remembered.
     */
    public Item getTargetLocation() {
        Item loc;

        if ((target != null) && (opacity != 0)) {
            loc = target.getTopic();
        } else {
            loc = null;
        }
        return (loc);
    }

    /**
     * Null after clearTarget; set again only when a key moves the cursor or Shift+Enter commits
     * the selected node.
     */
    public Node2 getTargetKey() {
        return (targetKey);
    }

}
