/*
 * Splits one large drawing into a grid of printed pages. layoutPages sizes the grid from the
 * drawing's width and height. For each page index, getPrintable hands out a wrapper that shifts
 * the drawing so the page shows its own tile, then calls the shared Printable. Tiles next to each
 * other advance by the imageable size minus twice CROP_MARK_INSET, so they overlap by 30 units,
 * and the crop marks sit in the middle of that overlap.
 */
package com.evnorex.print.book;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

public class PrintableBook implements Pageable {

	public static final int CROP_MARK_LENGTH = 5;
	public static final int CROP_MARK_INSET = 15;

	private int columns;
	private int rows;
	private int cellCount;
	private int pageCount;
	private PageFormat pageFormat;
	private Printable printable;

	/**
	 * Leaves the format, printable and grid unset, so a subclass must call setPageFormat,
	 * setPrintable and layoutPages itself before any page is requested.
	 */
	protected PrintableBook() {
		
		return;
	}

	public PrintableBook(float width, float height, Printable p, PageFormat f) {

		setPrintable(p);
		setPageFormat(f);
		layoutPages(width, height);

		return;
	}

	protected PageFormat currentFormat() {

		return pageFormat;
	}

	protected void setPageFormat(PageFormat f) {

		pageFormat = f;

		return;
	}

	protected void setPrintable(Printable p) {

		printable = p;

		return;
	}

	/**
	 * Reads pageFormat, so setPageFormat must run first. With a page 468 wide the step is 438, so
	 * a width of 1000 gives 1 + (1000 - 31) / 438 = 3 columns and a width of 468 gives 1. Rows are
	 * counted the same way.
	 */
	protected void layoutPages(float width, float height) {
		double pw;
		double ph;

		pw = pageFormat.getImageableWidth();
		columns = 1 + (int) ((width - CROP_MARK_INSET * 2 - 1.0) / (pw - CROP_MARK_INSET * 2));

		ph = pageFormat.getImageableHeight();
		rows = 1 + (int) ((height - CROP_MARK_INSET * 2 - 1.0) / (ph - CROP_MARK_INSET * 2));

		pageCount = columns * rows;

		return;
	}

	public int getNumberOfPages() {

		return pageCount;
	}

	/**
	 * Every page uses the same format; only indexes at or past pageCount are rejected.
	 */
	public PageFormat getPageFormat(int index) throws IndexOutOfBoundsException {
		PageFormat usePage;

		if (index >= pageCount)
			throw (new IndexOutOfBoundsException());

		usePage = currentFormat();

		return (usePage);
	}

	public Printable getPrintable(int index) throws IndexOutOfBoundsException {
		Printable response;

		if (index >= pageCount)
			throw (new IndexOutOfBoundsException());

		double pw = pageFormat.getImageableWidth();
		double ph = pageFormat.getImageableHeight();

		// Pages are numbered row by row: with 3 columns, index 4 is column 1 of row 1.
		int col = index % columns;
		int row = index / columns;

		// Account for the page having to include the crop marks

		pw -= CROP_MARK_INSET * 2;
		ph -= CROP_MARK_INSET * 2;

		// This is where the tile starts in drawing coordinates; with an imageable width of 468,
		// column 1 starts at x 438.
		Point2D.Double p = new Point2D.Double(col * pw, row * ph);
		response = (new TranslatedPrintable(printable, p));

		return (response);
	}

	/**
	 * Wraps the shared Printable so that one page shows the tile starting at origin.
	 */
	public final class TranslatedPrintable implements Printable {
		private Printable printable;
		private Point2D origin;

		public TranslatedPrintable(Printable p, Point2D o) {

			printable = p;
			origin = o;

			return;
		}

		public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
			Graphics2D g2D;

			g2D = (Graphics2D) graphics;

			// After this shift, the tile origin maps to the page's top-left corner, so marks
			// placed at origin plus the imageable offset land on the imageable corners.
			g2D.translate(-origin.getX(), -origin.getY());

			// Draw crop marks at the corners of this page's area

			int x1 = ((int) origin.getX()) + (int) (pageFormat.getImageableX());
			int x2 = x1 + (int) pageFormat.getImageableWidth();
			int y1 = ((int) origin.getY()) + (int) pageFormat.getImageableY();
			int y2 = y1 + (int) pageFormat.getImageableHeight();

			// A single page gets no marks. Each mark is a 5-unit line starting at the imageable
			// edge, CROP_MARK_INSET in from the corner. On neighbouring pages these positions fall
			// at the same drawing coordinate, so cutting along them lines the tiles up.
			if (pageCount != 1) {

				// Upper left

				g2D.drawLine(x1 + CROP_MARK_INSET, y1, x1 + CROP_MARK_INSET, y1 + CROP_MARK_LENGTH);
				g2D.drawLine(x1, y1 + CROP_MARK_INSET, x1 + CROP_MARK_LENGTH, y1 + CROP_MARK_INSET);

				// Upper right

				g2D.drawLine(x2 - CROP_MARK_INSET, y1, x2 - CROP_MARK_INSET, y1 + CROP_MARK_LENGTH);
				g2D.drawLine(x2, y1 + CROP_MARK_INSET, x2 - CROP_MARK_LENGTH, y1 + CROP_MARK_INSET);

				// Lower left

				g2D.drawLine(x1 + CROP_MARK_INSET, y2, x1 + CROP_MARK_INSET, y2 - CROP_MARK_LENGTH);
				g2D.drawLine(x1, y2 - CROP_MARK_INSET, x1 + CROP_MARK_LENGTH, y2 - CROP_MARK_INSET);

				// Lower right

				g2D.drawLine(x2 - CROP_MARK_INSET, y2, x2 - CROP_MARK_INSET, y2 - CROP_MARK_LENGTH);
				g2D.drawLine(x2, y2 - CROP_MARK_INSET, x2 - CROP_MARK_LENGTH, y2 - CROP_MARK_INSET);
			}

			// The wrapped result is ignored, and every page in range reports PAGE_EXISTS.
			printable.print(g2D, pageFormat, pageIndex);

			return (Printable.PAGE_EXISTS);
		}
	}

	// -----------------------------------------------------------------------
	// End inner class
	// -----------------------------------------------------------------------

}
