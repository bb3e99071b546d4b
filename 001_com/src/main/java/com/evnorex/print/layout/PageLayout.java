package com.evnorex.print.layout;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Splits the output of a Printable that is larger than one page over a grid
 * of pages of the same format, each page printing its own slice.
 */
public class PageLayout implements Pageable {

	private int pageCount, columns, rows;
  private Printable printable;
  private int unusedCount;
  public final static int MARGIN = 15;
  public final static int CROP_MARK_LENGTH =5;
	
  private PageFormat pageFormat;
  
	/**
	 * Returns the Printable instance responsible for rendering the page 
	 * specified by pageIndex. This Pageable will manage sub-regions of each
	 * displayed page and will translate appropriately when drawing graphics.
	 */
	@Override
	public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
		// Page indices run row by row: column is pageIndex % columns and row is pageIndex /
		// columns, so with 3 columns page 5 is column 2, row 1.
		if(pageIndex >= pageCount) throw new IndexOutOfBoundsException();
		// Pages step by the imageable size less both margins, so neighbouring pages overlap by 2 *
		// MARGIN; with a 468-wide imageable area each column starts 438 further right.
		double x = (pageIndex % columns) * (pageFormat.getImageableWidth()-2*MARGIN);
		double y = (pageIndex / columns) * (pageFormat.getImageableHeight()-2*MARGIN);
		Point2D.Double origin = new Point2D.Double(x,y);
		return new TranslatedPrintable(printable, origin);
	}

	/**
	 * Returns the number of pages in this Pageable, as calculated by
	 * computePageGrid().
	 */
	@Override
	public int getNumberOfPages() {return pageCount;}
	
	/**
	 * Constructs a layout that spreads content of the given width and height
	 * over as many pages of the given format as it needs.
	 */
	public PageLayout(float w, float h, Printable printable, PageFormat format) {
		// The format must be set before computePageGrid, which divides by its imageable size.
		setPrintable(printable);
		setPageFormat(format);
		computePageGrid(w, h);
	}

	protected void setPageFormat(PageFormat format) { pageFormat = format;}
	
  /**
   * Updates page calculations given the height and width of an aggregate 
   * view region.
   */
  protected void computePageGrid(float w, float h){
		// One page, then one more per page step (imageable size less both margins) for what is
		// left: 1000 wide on a 468-wide area gives 1 + ceil(532 / 438) = 3 columns, 468 wide gives
		// 1. A width of 0 gives 0 columns and so no pages.
		double stepW = pageFormat.getImageableWidth() - 2*MARGIN;
		double stepH = pageFormat.getImageableHeight() - 2*MARGIN;
		columns = (w > 0) ? 1 + (int)Math.ceil( Math.max(0, w - pageFormat.getImageableWidth()) / stepW ) : 0;
		rows = (h > 0) ? 1 + (int)Math.ceil( Math.max(0, h - pageFormat.getImageableHeight()) / stepH ) : 0;
		pageCount = columns * rows;
  }

  /**
   * Returns the page format shared by all pages.
   */
  protected PageFormat currentPageFormat() {
  	return pageFormat;
  }
  
  /**
   * Sets the Printable that draws the page content.
   */
  protected void setPrintable(Printable format) {
  	printable = format;
  }

  /**
   * Returns the PageFormat of the page specified by pageIndex; all pages
   * share the same format.
   */
  @Override
  public PageFormat getPageFormat(int pageIndex) 
    throws IndexOutOfBoundsException {
    if(pageIndex >= pageCount) throw new IndexOutOfBoundsException();
	  return currentPageFormat();
  }

  /**
   * Leaves the format unset; a subclass must call setPageFormat before computePageGrid or any page
   * lookup.
   */
  protected PageLayout() {}

  /**
   * Prints the delegate's content shifted by an offset, so that each page
   * shows its own slice, and adds crop marks when there is more than one page.
   */
  public final class TranslatedPrintable implements Printable {
    private Point2D offset;
    private Printable delegate;

    public TranslatedPrintable(Printable printable, Point2D origin) {
      delegate = printable;
      offset = origin;
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
      throws PrinterException {
      Graphics2D g2 = (Graphics2D)graphics;
      // Shifting first puts this page's slice at the page origin. The corners below add the same
      // offset, so after the shift they land on the imageable area's edges.
      g2.translate(-offset.getX(), -offset.getY());

      int minX = (int)offset.getX() + (int)pageFormat.getImageableX();
      int maxX = minX + (int)pageFormat.getImageableWidth();
      int minY = (int)offset.getY() + (int)pageFormat.getImageableY();
      int maxY = minY + (int)pageFormat.getImageableHeight();

      // Marks sit MARGIN in from each edge. Since pages step by width - 2 * MARGIN, one page's
      // right mark and the next page's left mark fall at the same content position: with width
      // 468, both at 453.
      if( PageLayout.this.pageCount != 1) {
				//draw crop marks for multi-page prints
				g2.drawLine(minX+MARGIN, minY, minX+MARGIN, minY+CROP_MARK_LENGTH);
				g2.drawLine(minX, minY+MARGIN, minX+CROP_MARK_LENGTH, minY+MARGIN);
				g2.drawLine(maxX-MARGIN, minY, maxX-MARGIN, minY+CROP_MARK_LENGTH);
				g2.drawLine(maxX, minY+MARGIN, maxX-CROP_MARK_LENGTH, minY+MARGIN);
	
				g2.drawLine(minX+MARGIN, maxY, minX+MARGIN, maxY-CROP_MARK_LENGTH);
				g2.drawLine(minX, maxY-MARGIN, minX+CROP_MARK_LENGTH, maxY-MARGIN);
				g2.drawLine(maxX-MARGIN, maxY, maxX-MARGIN, maxY-CROP_MARK_LENGTH);
				g2.drawLine(maxX, maxY-MARGIN, maxX-CROP_MARK_LENGTH, maxY-MARGIN);
      }

      // The delegate gets the grid page index and the shifted graphics; its result is ignored and
      // every page reports PAGE_EXISTS.
      delegate.print(g2, pageFormat, pageIndex);
      return Printable.PAGE_EXISTS;
    }

  }
  
}
