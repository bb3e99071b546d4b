package com.evnorex.autocomplete;

import com.evnorex.client.ui.Cell;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.bfc.view.Matrix;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Random;

/**
 * HaloEffect draws three rotating shapes around the current cell, and
 * optionally a circle around it.
 */
public final class HaloEffect implements Renderable, EventSink {
    
    /**
     * Outline of one halo shape.
     */
    private static final int HALO_SHAPE[][] = {{20,10}, {20, 310}, {90, 300}, 
        {150, 270}, {120, 250}, {180, 140}, {87, 85}, {0, 130}, {-87, 85}, 
        {-180, 140}, {-120, 250}, {-150, 270}, {-90, 300}, {-20, 310}, 
        {-20, 20}};

    /**
     * spin is degrees added per step (always ±2). rotation accumulates it without bound.
     */
    private int spin;
    private int rotation;
    
    /**
     * Working copy of the shape. transformPoints overwrites it, so it is reset before each shape
     * is drawn.
     */
    private double pointEmX[], pointEmY[];
    private int xs[], ys[];
    
    /** 
     * Matrices that scale, move and rotate the halo shape.
     */
    private Matrix scale, pivot, transform;
    
    private ClientSession source;
    private MapController host;
    private Random random = new Random();

    /**
     * Initialize the effect and any necessary items.
     */
    public HaloEffect () {
        transform = new Matrix();
        scale = new Matrix();
        pivot = new Matrix();
        spin = 0;
        rotation = 0;
        source = null;
        host = null;

        pointEmX = new double[HALO_SHAPE.length];
        pointEmY = new double[HALO_SHAPE.length];
        
        xs = new int[pointEmX.length];
        ys = new int[pointEmY.length];
    }
    
    /**
     * The cast truncates toward zero for drawPolygon.
     */
    private void copyToInts () {
        for (int i = 0; i < HALO_SHAPE.length; i++) {
            xs[i] = (int) pointEmX[i];
            ys[i] = (int) pointEmY[i];
        }
    }
    
    /**
     * Multiply each point of the pattern by the matrix; transform will
     * have side effects.
     * 
     * Each point of the polygon in HALO_SHAPE is multiplied by the
     * matrix given to create a point in a new polygon.
     * 
     * @param transform transformation to apply to every point of halo shape
     */
    public void applyTransform (Matrix transform) {
        // Overwrites pointEmX and pointEmY in place. resetPoints must come first, or transforms
        // compound.
        transform.transformPoints(pointEmX, pointEmY, HALO_SHAPE.length);
    }

    /* Reset the points of the halo effect. */
    private void resetPoints () {
        for (int i = 0; i < HALO_SHAPE.length; i++) {
            pointEmX[i] = HALO_SHAPE[i][0];
            pointEmY[i] = HALO_SHAPE[i][1];
        }
    }
    
    @Override
    public void forward (EventSink e) {
        // no-op
    }
    
    @Override
    public void handle2 (ViewItem e) {
        if (e == null) { return; }
        short type = e.getMessageType();

        // Until message 100, the owner is taken from whatever event arrives. Message 100 then sets
        // both source and host.
        if (source == null) { source = e.getOwner(); }
        if (host == null) { source = e.getOwner(); }

        switch (type) {
            case 100:
                // view setup
                source = e.getOwner();
                host = e.getTemplate();
                break;

            default:
                break;
        } // switch
    }
    
    @Override
    public void paintOverlay (Graphics g, DisplaySettings v) {
        // no-op
    }
    
    /**
     * Decides the amount of degrees to rotate by.
     */
    private void stepRotation () {
        // A new spin is chosen on the first step. After that, only when rotation is a multiple of
        // 60, with a 20% chance. Java's remainder also gives 0 for negative multiples such as -60.
        if ((spin == 0) 
        || ((rotation % 60) == 0) && (random.nextFloat() > 0.8)) {

            // nextFloat()*1 is below 1 and truncates to 0, so the magnitude is always 2. The sign
            // is a coin flip.
            spin = 2 + (int) (random.nextFloat()*1);
            if (random.nextFloat() > 0.5) {
                spin = -spin;
            }
        }
        rotation += spin;
    }
    
    /**
     * HaloEffect does not care about view changes.
     * 
     * @param v the view whose settings changed.
     */
    @Override
    public void update (DisplaySettings v) {
        // no-op
    }

    /**
     * Updates the rotation of the halo.
     * 
     * @param v the view, containing model and display settings.
     */
    public void updateSpin (DisplaySettings v) {        
        // Rotation advances only with flag 2 set and the view not visible.
        if (v.hasFlag(2) 
        && !(v.isVisible())) {
            stepRotation();
        }
    }
    
    /** Paint the halo effect on the provided graphics context. */
    @Override
    public synchronized void paint (Graphics g, DisplaySettings v) {
        if (!v.hasFlag(1)) {
            return;
        }

        // host is only set by message 100. Before that nothing is drawn.
        if ((host == null) || (host.getCurrentScene() == null)) {
            return;
        }

        Cell current = null;
        if ((current = 
                host.getCurrentScene().findNode(source.getCurrentUrl()))
                == null) {
            return;
        }

        updateSpin(v);

        int cx = (int) current.getX();
        int cy = (int) current.getY();
        // Example: zoom 10 gives speedRay 25 and dim 16, so the clip test square is 64 wide,
        // centred on the cell.
        final int speedRay = (int) (v.getZoom()*2.5);
        final int dim = (int) (v.getZoom()*1.6 + 0.5);
        Rectangle clipBounds = new Rectangle(cx - dim*2, cy - dim*2, dim*4, dim*4);
        
        if (!(g.getClipBounds().intersects(clipBounds))) {
            return;
        }

        if (!(v.isLocked())) {
            g.setColor(v.getColor(16));
            // Three shapes spaced 120 degrees apart, rebuilt each pass because setAngle changes
            // transform.
            for (int angle = 0; angle < 360; angle += 120) {
                transform.setAngle(rotation + angle);
                scale.setScale(speedRay);
                pivot.setTranslation(cx, cy);
	            Matrix compound = transform;
                compound = compound.multiply(scale);
                compound = compound.multiply(pivot);

                /* regenerate polygon and use matrix to transform it */
                resetPoints();
                applyTransform(compound);
                copyToInts();
                g.drawPolygon(xs, ys, xs.length);
            }
        }

        if (v.hasFlag(4)) {
            /* Draw circle around the cell */
            int colorIndex = ((v.highlighted && v.isEnabled()) ? 9 : 17);
            g.setColor(v.getColor(colorIndex));
            g.drawOval(cx - dim, cy - dim, dim*2, dim*2);
        }

    }

} /* end Halo Effect */
