/*
 * Prints a BrainPanel across one or more pages at an adjustable scale. The object is its own
 * painter, so each page's crop-mark wrapper from PagedPrintable shifts the origin and then calls
 * print here. fitWidth, fitHeight, fitPage and zoom change the scale and rerun layoutPages with
 * the scaled size, so the page count follows the scale. print paints wallpaper, centres a drawing
 * smaller than the page, then scales and paints the panel.
 */
package com.evnorex.bfc.printing;

import com.evnorex.bfc.view.BrainPanel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Prints brainpanels.
 */
public class ScaledPanelPrinter extends PagedPrintable implements Printable {

    private double          scaleX, scaleY;
    private BrainPanel		panel;
    private boolean         suppressPaint;


    /**
     * Construct a new printer for the given panel. Optionally suppresses
     * the wallpaper painting.
     */
    public ScaledPanelPrinter(BrainPanel brainPanel,
                              PageFormat pageFormat, boolean noBG) {

        // The page format must be set before layoutPages, which reads its imageable size.
        setPageFormat(pageFormat);
        setPainter(this);
        setPanel(brainPanel);
        Rectangle bounds = brainPanel.getBounds(null);
        layoutPages(bounds.width, bounds.height);
        setScale(1.0, 1.0);

        this.suppressPaint = noBG;

        // These statics are overwritten by every new printer, so all instances share the last
        // constructed format's size.
        pageWidth = (int) pageFormat.getImageableWidth();
        pageHeight = (int) pageFormat.getImageableHeight();
    }

    protected void setPanel(BrainPanel p) {
        panel = p;
    }

    protected void setScale(double x, double y) {
        scaleX = x;
        scaleY = y;
    }

    /**
     * Scale to fit the current page horizontally.
     */
    public void fitWidth() {
        PageFormat pf = currentFormat();
        Rectangle bounds = panel.getVisibleBounds();
        // The scale is applied only when it shrinks. For example, a 936-wide panel on a 468-wide
        // page gives 0.5 and a single column, while narrower panels keep their scale.
        double sf = pf.getImageableWidth()/bounds.width;
        if (sf < 1) {
            layoutPages((float) pf.getImageableWidth(),
                (float) (bounds.height*sf));
            setScale(sf, sf);
        }
    }

    /**
     * Scale to fit the current page vertically
     */
    public void fitHeight() {
        PageFormat pf = currentFormat();
        Rectangle bounds = panel.getVisibleBounds();
        double sf = pf.getImageableHeight()/bounds.height;
        if (sf < 1) {
            layoutPages((float) (bounds.width*sf),
                (float) pf.getImageableHeight());
            setScale(sf, sf);
        }
    }

    public static int pageWidth = 0;
    public static int pageHeight = 0;
    /**
     * Scale to fit the current page, optionally keeping aspect ratio constant.
     */
    public void fitPage(boolean keepAspect) {

        PageFormat pf = currentFormat();
        Rectangle bounds = panel.getVisibleBounds();
        // A 30-unit margin is kept. For example, on a 468×648 page a 876×300 panel gives sfx 0.5
        // and sfy about 2.06, and keepAspect reduces both to 0.5.
        double sfx = (pf.getImageableWidth()-30) /bounds.width;
        double sfy = (pf.getImageableHeight()-30)/bounds.height;

        // A panel that already fits both ways is not enlarged unless simplePrinting is set, so
        // it keeps its scale.
        if(BrainPanel.simplePrinting || sfx < 1 || sfy < 1) {
            if (keepAspect) {
                if (sfx < sfy)
                    sfy = sfx;
                else
                    sfx = sfy;
            }
            layoutPages((float) (bounds.width*sfx),(float) (bounds.height*sfy));
            setScale(sfx, sfy);
        }
    }


    /**
     * Zoom in/out by a constant factor
     */
    public void zoom(double factor) {
        // Zoom multiplies the current scale and uses the full panel bounds rather than the visible
        // bounds.
        double sx = scaleX*factor;
        double sy = scaleY*factor;
        Rectangle bounds = panel.getBounds(null);
        layoutPages((float) (bounds.width*sx), (float) (bounds.height*sy));
        setScale(sx, sy);
    }

	/**
	 * Render the page for printing
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageNbr)
		throws PrinterException {

        Graphics2D g2D = (Graphics2D) g;

        if(!suppressPaint) {
            g2D.translate(pageFormat.getImageableX(),pageFormat.getImageableY());

            panel.paintWallpaper(g2D, new Dimension(
                (int) pageFormat.getImageableWidth(),
                (int) pageFormat.getImageableHeight()));

            // Undoes the wallpaper translation so the transforms below start from the page origin.
            g2D.translate(-pageFormat.getImageableX(),-pageFormat.getImageableY());
        }

		Rectangle bounds = panel.getVisibleBounds();

        // Leftover page space is halved below to centre the drawing. For example, a 468-wide page
        // with a 200-wide drawing shifts it right by 134. Drawings wider than the page are clamped
        // to 0 and start at the edge.
        double movex = pageFormat.getImageableWidth()-bounds.width*scaleX;
        double movey = pageFormat.getImageableHeight()-bounds.height*scaleY;

        if (movex < 0)
            movex = 0;
        if (movey < 0)
            movey = 0;

        g2D.translate(movex/2.0, movey/2.0);

        g2D.translate(pageFormat.getImageableX(),pageFormat.getImageableY());


        g2D.scale(scaleX,scaleY);
        // Applied after scaling, so the top-left of the visible bounds lands on the imageable
        // origin.
        g2D.translate(-bounds.x, -bounds.y); // move the origin

        panel.paintForPrint(g2D, true);

		return Printable.PAGE_EXISTS;
	}

}
