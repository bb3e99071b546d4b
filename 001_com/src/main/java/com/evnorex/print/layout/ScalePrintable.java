/*
 * Prints a game board view scaled by scaleX and scaleY, and serves as its own Printable for
 * PageLayout. The fit and scale methods each recompute the page grid from the scaled view size
 * before storing the new scale, so the page count matches what print draws. PageLayout's
 * TranslatedPrintable shifts the graphics for each page before calling print.
 */
package com.evnorex.print.layout;

import com.evnorex.c.ui.GameBoard;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Scales the printed view so that it can fit onto smaller paper sizes. 
 * <p>
 * Extends PageLayout, which spreads the scaled output over as many pages as needed.
 */
public final class ScalePrintable extends PageLayout implements Printable {

  private double scaleX, scaleY;
  private GameBoard graph;
  private boolean centered;

	/**
	 * Example: a view 1000 high on a 648-high imageable area gives 0.648. Width and height then
	 * shrink alike, and the grid has a single row.
	 */
	public void fitToHeight(){
		PageFormat format = currentPageFormat();
		Rectangle bounds = graph.getViewBounds();
		double s = format.getImageableHeight() / (double)bounds.height;
		if(s < 1.0) { //don't scale up
			computePageGrid( (float)( s * bounds.width),(float)format.getImageableHeight() );
			setScale(s, s);
		}
	}

  public ScalePrintable(GameBoard graph, PageFormat format, boolean centered) {
  	// The format must be set before computePageGrid, which reads it. The grid starts at scale 1
  	// from the raw view size.
  	setPageFormat(format);
  	setPrintable(this);
  	setGraph(graph);
		Rectangle bounds = graph.getViewBounds();
		computePageGrid(bounds.width, bounds.height);
		setScale(1.0, 1.0);
		this.centered = centered;
  }
  
	protected void setScale(double sx, double sy){ scaleX = sx; scaleY = sy;}
	
  public void fitToPage(boolean boolProportional){
		PageFormat format = currentPageFormat();
		Rectangle bounds = graph.getViewBounds();
		// Unlike the height and width fits, this leaves room for both margins.
		double scaleX = (format.getImageableWidth() - 2*MARGIN) / (double)bounds.width;
		double scaleY = (format.getImageableHeight() - 2*MARGIN)/ (double)bounds.height;
		// GameBoard.forceFit allows enlarging; otherwise a view that already fits keeps its scale.
		if( GameBoard.forceFit || scaleX < 1.0 || scaleY < 1.0) { //don't scale up unless forced
			if(boolProportional) { //use the smaller scale for both dimensions
				if(scaleX < scaleY) scaleY = scaleX;
				else scaleX = scaleY;
			}
			computePageGrid((float)( scaleX * bounds.width), (float)( scaleY * bounds.height) );
			setScale(scaleX, scaleY);
		}
  }

  /**
   * Multiplies the current scale, so scale(0.5) applied twice gives a quarter of the original.
   */
  public void scale(double s) {
  	scaleX *= s;
  	scaleY *= s;
		Rectangle bounds = graph.getViewBounds();
		computePageGrid((float)( scaleX * bounds.width), (float)(scaleY * bounds.height) );
		setScale(scaleX, scaleY);
  }
    
	public void fitToWidth(){
		PageFormat format = currentPageFormat();
		Rectangle bounds = graph.getViewBounds();
		double s = format.getImageableWidth() / (double)bounds.width;
		if(s < 1.0) { //don't scale up
			computePageGrid( (float)format.getImageableWidth(), (float)(s * bounds.height) );
			setScale(s, s);
		}
	}

  @Override
  public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
    throws PrinterException {
    Graphics2D g2 = (Graphics2D)graphics;
    Rectangle bounds;
    // Runs paintBackground at the imageable origin before any scaling, then undoes the shift so the
    // transforms below start from the same origin.
    if( !centered){
    	g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
    	graph.paintBackground(g2, new Dimension((int)pageFormat.getImageableWidth(), (int)pageFormat.getImageableHeight()));
    	g2.translate(-pageFormat.getImageableX(), -pageFormat.getImageableY());
    }
    bounds = graph.getViewBounds();
    // Half the leftover space on each axis centres the scaled view. A view larger than the page
    // gets 0 and starts at the imageable corner.
    double dx = pageFormat.getImageableWidth() - bounds.width * scaleX;
    double dy = pageFormat.getImageableHeight() - bounds.height * scaleY;
    if( dx < 0.0) dx = 0.0;
    if( dy < 0.0) dy = 0.0;
    g2.translate(dx / 2.0, dy / 2.0);
    g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
    g2.scale(scaleX, scaleY);
    // Maps the top-left of the view bounds to the scaled origin.
    g2.translate(-bounds.x, -bounds.y);
    graph.paintContent(g2, centered);
    return Printable.PAGE_EXISTS;
  }

  protected void setGraph(GameBoard g) {graph = g;}
  
}
