package com.evnorex.tooltip;

import com.evnorex.core.BoardController;
import com.evnorex.bfc.view.Matrix;
import com.evnorex.core.Renderable;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.model.NavigationController;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Random;

/**
 * Marker drawn around the current thought: three copies of a polygon,
 * 120 degrees apart, that slowly rotate, plus an optional circle.
 */
public final class SpinningRing implements Renderable, EventSink {

    /**
     * Shape outline in unscaled units, in drawing order. Its length sizes all scratch arrays.
     */
    private static final int[][] POINTS = {
            {20, 10}, {20, 310}, {90, 300},
            {150, 270}, {120, 250}, {180, 140},
            {87, 85}, {0, 130},
            {-87, 85}, {-180, 140}, {-120, 250},
            {-150, 270}, {-90, 300}, {-20, 310},
            {-20, 20},
    };
    /** Scratch: translate transform that moves the shape to the node. */
    private Matrix centerTransform;

    /** Scratch: scale transform sized from the font size. */
    private Matrix scaleTransform;

    /** Scratch: rotation transform. */
    private Matrix baseTransform;

    /** Per-frame accumulated angle, grows continuously while live. */
    private int frame = 0;

    /** Source of the thought the ring marks. */
    private NavigationController anchor;

    /**
     * Scratch arrays are sized once from POINTS and reused on every frame.
     */
    public SpinningRing() {
        baseTransform = new Matrix();
        scaleTransform = new Matrix();
        centerTransform = new Matrix();
        baseX = new double[POINTS.length];
        baseY = new double[POINTS.length];
        screenX = new int[baseX.length];
        screenY = new int[baseY.length];
    }

    @Override
    public void update(ViewSettings settings) {

    }

    @Override
    public void handlePacket(ImageMessage message) {
        if (message == null)
            return;
        short e = message.getKind();
        // The anchor comes from the first message of any kind, and from every message while no
        // document is bound. Kind 100 binds both the anchor and the document.
        if (anchor == null)
            anchor = message.getNavigation();

        if (game == null)
            anchor = message.getNavigation();
        switch (e) {
            case 100:
                anchor = message.getNavigation();
                game = message.getDocument();
                break;
        }
    }

    @Override
    public void attachTo(EventSink listener) {
        // no-op in this class
    }

    /**
     * Synchronized because the transforms and point arrays are shared instance scratch; concurrent
     * paints would mix their points.
     */
    @Override
    public synchronized void paint(Graphics g, ViewSettings settings) {
        TopicNode node;

        if (!settings.isOptionSet(1)) {
            return;
        }

        if (game == null || game.getRenderer() == null)
            return;

        ThoughtLayout lay = game.getRenderer();
        // Nothing is drawn when the current thought is not in the layout.
        if ((node = lay.findNode(anchor.getCurrentThought())) == null) {
            return;
        }

        // The spin advances once per paint, so its speed follows the repaint rate.
        tickIfVisible(settings);

        int x = (int) node.getX(),
                y = (int) node.getY(),
                size = (int) (2.5 * (settings.getFontSize())),
                maxSize = (int) (1.6 * settings.getFontSize() + 0.5);
        // Skip when the clip misses a square of 4 × maxSize around the node. At font 10, maxSize
        // is 16, giving a 64 px square.
        Rectangle rectangle = new Rectangle(x - maxSize * 2, y - maxSize * 2,
                maxSize * 4, maxSize * 4);
        if (!g.getClipBounds().intersects(rectangle)) {
            return;
        }

        if (!settings.isFlagOn()) {
            g.setColor(settings.getColor(16));
            // Draw three copies of the shape, 120 degrees apart
            int angle = 0;
            do {
                baseTransform.setRotation(frame + angle);
                scaleTransform.setScale(size);
                centerTransform.setTranslation(x, y);
                // Concatenate all the transforms so we can transform the shape
                Matrix m = baseTransform;
                Matrix mzt = m.multiply(scaleTransform);
                Matrix mztt = mzt.multiply(centerTransform);
                // Reset base points before transforming
                resetBasePoints();
                // The transform overwrites baseX/baseY, which is why the points are reloaded on
                // every pass.
                applyPoints(mztt);
                toScreenCoords();
                // Create polygon with array of transformed int points
                g.drawPolygon(screenX, screenY, screenX.length);
                angle += 120;
            } while (angle < 360);
        }

        if (settings.isOptionSet(4)) {
            int colorIndex = 17;

            // Colour 9 replaces 17 only when the view is both highlighted and enabled.
            if (settings.highlighted && settings.isEnabled()) {
                colorIndex = 9;
            }
            g.setColor(settings.getColor(colorIndex));
            g.drawOval(x - maxSize,
                    y - maxSize, maxSize * 2, maxSize * 2);
        }
    }


    @Override
    public void paintOverlay(Graphics g, ViewSettings settings) {
        // The ring is rendered entirely from within paint; nothing to overlay.
    }

    /**
     * Advances the spin when animation is enabled and the view is not hidden.
     */
    public void tickIfVisible(ViewSettings settings) {
        if (settings.isOptionSet(2)
                && (!settings.isHidden())) {
            advanceSpin();
        }
    }

    private void advanceSpin() {
        // Pick a new random spin when idle, and now and then when the angle is a multiple of 60
        if ((spinSpeed == 0) || (((frame % 60) == 0) && (random.nextFloat() > 0.8))) {
            // nextFloat is below 1, so the speed is always 2 with a random sign. Because frame
            // stays even, a multiple of 60 comes every 30 ticks while spinning.
            spinSpeed = 2 + (int) (1 * random.nextFloat());
            if (random.nextFloat() > 0.5) {
                spinSpeed = -(spinSpeed);
            }
        }
        frame = frame + spinSpeed;
    }

    /**
     * Copies the unscaled, untranslated shape points into baseX/baseY.
     */

    private void resetBasePoints() {
        for (int i = 0; i < POINTS.length; i++) {
            baseX[i] = POINTS[i][0];
            baseY[i] = POINTS[i][1];
        }
    }

    /**
     * In-place transform of baseX/baseY by the given transform.
     */

    public void applyPoints(Matrix at) {
        at.transformPoints(baseX, baseY, POINTS.length);
    }

    /**
     * Truncates the transformed points into the screenX/screenY polygon.
     */

    private void toScreenCoords() {
        for (int i = 0; i < POINTS.length; i++) {
            screenX[i] = (int) (baseX[i]);
            screenY[i] = (int) (baseY[i]);
        }
    }

    /**
     * Signed step added to the angle on each spin tick; 0 means a new one is picked.
     */
    private int spinSpeed = 0;

    private Random random = new Random();

    private int[] screenX, screenY;
    private BoardController game = null;
    private double[] baseX, baseY;

}
