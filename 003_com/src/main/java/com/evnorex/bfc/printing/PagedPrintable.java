package com.evnorex.bfc.printing;

import com.evnorex.bfc.view.BrainPanel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Represents a set of printable pages. It is usually constructed with a actual
 * size of drawing and a print method, which as before then paginates by
 * translating the graphics.
 */
public class PagedPrintable implements Pageable {

	/** Inset of the crop marks from the page edges */
	public static final int MARK_INSET = 15;

    /** Length of cropmarks */
    public static final int MARK_LENGTH = 5;

    private int columns, rows, pageCount;
    private Printable painter;
    private PageFormat pageFormat;
    private int pageOffset;

    public PagedPrintable(float width, float height, Printable pntr, PageFormat pf) {
        setPainter(pntr);
        setPageFormat(pf);
        layoutPages(width, height);
    }

    protected PagedPrintable() {}

    protected void setPainter(Printable p) {
        painter = p;
    }

    protected void setPageFormat(PageFormat f) {
        pageFormat = f;
    }

    /**
     * Sets up the twoDimensional paging for an area of width x height
     */
    protected void layoutPages(float width, float height) {

        // Tiles overlap by twice MARK_INSET: a width of 1000 on a 468-wide page gives
        // 1 + ceil(532/438), which is 3 columns. A zero width or height gives 0 pages.
        double stepX = pageFormat.getImageableWidth() - MARK_INSET*2;
        double stepY = pageFormat.getImageableHeight() - MARK_INSET*2;
        columns = width > 0 ? 1 + (int) Math.ceil(
                Math.max(0, width - pageFormat.getImageableWidth())/stepX) : 0;

        rows = height > 0 ? 1 + (int) Math.ceil(
                Math.max(0, height - pageFormat.getImageableHeight())/stepY) : 0;

        pageCount = columns*rows;
    }

    /**
     * @return	the number of pages print job with the current configuration
     * has
     *
     * @see java.awt.print.Pageable#getNumberOfPages
     */
    public int getNumberOfPages() {
        return pageCount;
    }

    protected PageFormat currentFormat() {
        return pageFormat;
    }

    /**
     * @return	the PageFormat of the desired page
     *
     * @see java.awt.print.Pageable#getPageFormat
     */
    public PageFormat getPageFormat(int i) throws IndexOutOfBoundsException {
        // Every page shares one format. Only the upper bound is checked.
        if (i >= pageCount)
            throw new IndexOutOfBoundsException();

        return currentFormat();
    }

	/**
	 * @return	the correct Printable for the specified page
	 * @param	i	the zero-based index of the page to retrieve
	 * @exception	IndexOutOfBoundsException	thrown if an illegal
	 * page index is provided
	 *
	 * @see java.awt.print.Pageable#getPrintable
	 */
	public Printable getPrintable(int i) throws IndexOutOfBoundsException {

		if (i >= pageCount) {
			throw new IndexOutOfBoundsException();
		}

		// Pages step by the imageable size minus 30 (twice MARK_INSET), so neighbouring tiles
		// overlap by 30 units. With 3 columns, page 4 is column 1, row 1. For any i >= 0, columns
		// is nonzero here, because otherwise pageCount would be 0.
		double xoffset = (i%columns)*(pageFormat.getImageableWidth() - MARK_INSET*2);
		double yoffset = (i/columns)*(pageFormat.getImageableHeight() - MARK_INSET*2);

		Point2D.Double page = new Point2D.Double(xoffset, yoffset);
		return new CropMarkPrinter(painter, page);
	}


	/**
	 * Printable that adds crop marks as a wrapper on another Printable
	 * contained by the outer class. The usual case is that the inner Printable
	 * being wrapped by the CropMarkPrinter knows how to translate the origin
	 * when printing and the CropMark adds the graphics necessary for the page
	 * border. This class also works when the page only has one page.
	 *
	 * @see java.awt.print.Printable
	 */
	public final class CropMarkPrinter implements Printable {
		private Printable painter;
		private Point2D origin;

		/**
		 * Construct a new printer to wrap the referenced painter
		 */
		public CropMarkPrinter(Printable p, Point2D o) {
			painter = p;
			origin = o;
		}

		/**
		 * Prints the crop marks and then the wrapped painter
		 *
		 * @see java.awt.print.Printable#print
		 */
		public int print(Graphics g, PageFormat pf, int pn) throws PrinterException {

			// With simple printing, only page index 0 is printed.
			if(BrainPanel.simplePrinting && pn > 0) {
				return Printable.NO_SUCH_PAGE;
			}

			Graphics2D g2D = (Graphics2D) g;
			// Shifting by the tile origin brings this tile into the imageable area. The wrapped
			// painter draws in the shifted space.
			g2D.translate(-origin.getX(), -origin.getY()); // move the origin

			// Adding the origin back puts the marks at the physical imageable edges despite the
			// shift.
			int minx = (int) origin.getX() + (int) pf.getImageableX();
			int maxx = minx + (int) pf.getImageableWidth();
			int miny = (int) origin.getY()+ (int) pf.getImageableY();
			int maxy = miny + (int) pf.getImageableHeight();

			// Each corner gets two ticks, MARK_LENGTH long and MARK_INSET from the edges.
			if (pageCount != 1) {
				// if the drawing only spans one page, no cropmarks

				g2D.drawLine(minx + MARK_INSET, miny,
						minx + MARK_INSET, miny + MARK_LENGTH);
				g2D.drawLine(minx, miny+ MARK_INSET,
						minx + MARK_LENGTH, miny+ MARK_INSET);
				g2D.drawLine(maxx - MARK_INSET, miny,
						maxx - MARK_INSET, miny + MARK_LENGTH);
				g2D.drawLine(maxx, miny+ MARK_INSET,
						maxx - MARK_LENGTH, miny+ MARK_INSET);

				g2D.drawLine(minx + MARK_INSET, maxy,
						minx + MARK_INSET, maxy - MARK_LENGTH);
				g2D.drawLine(minx, maxy - MARK_INSET,
						minx + MARK_LENGTH, maxy - MARK_INSET);
				g2D.drawLine(maxx - MARK_INSET, maxy,
						maxx - MARK_INSET, maxy - MARK_LENGTH);
				g2D.drawLine(maxx, maxy - MARK_INSET,
						maxx - MARK_LENGTH, maxy - MARK_INSET);
			}

			// The wrapped painter always receives page 0. Only the translation above selects the
			// tile.
			painter.print(g2D, pf, 0);

			return Printable.PAGE_EXISTS;
		}
	}

}
