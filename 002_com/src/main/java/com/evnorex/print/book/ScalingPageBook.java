/*
 * Prints the visible part of a canvas, scaled, across one or more pages. The book is its own
 * Printable: each page's TranslatedPrintable shifts the graphics to its tile and calls print,
 * which scales and paints the canvas. The scale methods recompute the page grid from the scaled
 * visible size before they store the new factors, so the page count follows the scale.
 */
package com.evnorex.print.book;

import com.evnorex.core.GameCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

public final class ScalingPageBook extends PrintableBook implements Printable {
	private GameCanvas painter;
	private double scaleY;
	private double scaleX;
	private boolean centered;

	/**
	 * Multiplies the current factors, so repeated calls build on each other: 0.5 followed by 0.5
	 * gives 0.25.
	 */
	public void setScale(double factor) {
		double setX;
		double setY;

		setX = scaleX * factor;
		setY = scaleY * factor;

		Rectangle r;
		float vw;
		float vh;

		r = painter.getVisibleBounds();
		vw = (float) (r.width * setX);
		vh = (float) (r.height * setY);

		layoutPages(vw, vh);
		setScaleFactors(setX, setY);

		return;
	}

	/**
	 * Starts at scale 1, with the grid sized to the canvas's visible bounds.
	 */
	public ScalingPageBook(GameCanvas source, PageFormat format, boolean isCentered) {
		super();

		Rectangle r;

		setPageFormat(format);
		setPrintable(this);
		setPainter(source);

		r = source.getVisibleBounds();
		layoutPages((float) r.width, (float) r.height);

		setScaleFactors(1.0, 1.0);

		centered = isCentered;

		return;
	}

	protected void setPainter(GameCanvas g) {

		painter = g;

		return;
	}

	protected void setScaleFactors(double x, double y) {

		scaleX = x;
		scaleY = y;

		return;
	}

	/**
	 * Fits the visible area inside a page minus the crop-mark margins; an imageable width of 468
	 * and a visible width of 876 give 438 / 876 = 0.5. Unless ALWAYS_FIT is set, content that
	 * already fits both ways is left unchanged. When both is true, the smaller factor is used on
	 * both axes to keep the proportions.
	 */
	public void fitToPage(boolean both) {
		PageFormat usePage;
		Rectangle r;
		double fitX;
		double fitY;

		usePage = currentFormat();
		r = painter.getVisibleBounds();
		fitX = (usePage.getImageableWidth() - PrintableBook.CROP_MARK_INSET * 2) / r.width;
		fitY = (usePage.getImageableHeight() - PrintableBook.CROP_MARK_INSET * 2) / r.height;

		if (GameCanvas.ALWAYS_FIT == false) {

			if (fitX >= 1.0 && fitY >= 1.0)
				return;
		}

		if (both) {

			if (fitX < fitY)
				fitY = fitX;
			else
				fitX = fitY;
		}

		float vw = (float) (r.width * fitX);
		float vh = (float) (r.height * fitY);

		layoutPages(vw, vh);
		setScaleFactors(fitX, fitY);

		return;
	}

	public void fitWidth() {
		PageFormat usePage;
		Rectangle r;
		double fitX;
		double fitY;

		usePage = currentFormat();
		r = painter.getVisibleBounds();
		// Uses the full imageable width without the margins and only ever shrinks. Sizing the grid
		// to exactly one imageable width gives a single column.
		fitX = usePage.getImageableWidth() / r.width;
		fitY = fitX;

		if (fitY >= 1.0)
			return;

		float vw = (float) (usePage.getImageableWidth());

		float vh = (float) (r.height * fitY);

		layoutPages(vw, vh);
		setScaleFactors(fitY, fitY);

		return;
	}

	public void fitHeight() {
		PageFormat usePage;
		Rectangle r;
		double fitX;
		double fitY;

		usePage = currentFormat();
		r = painter.getVisibleBounds();
		fitX = usePage.getImageableHeight() / r.height;
		fitY = fitX;

		if (fitX >= 1.0)
			return;

		float vw = (float) (r.width * fitX);
		float vh = (float) (usePage.getImageableHeight());

		layoutPages(vw, vh);
		setScaleFactors(fitX, fitX);

		return;
	}

	/**
	 * When not centered, the image layer is painted first and without scaling, so the scaled
	 * canvas lands on top of it.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageNumber) throws PrinterException {

		Graphics2D g2D;
		Rectangle r;

		g2D = (Graphics2D) g;

		// Paint the image layer across the whole imageable area

		if (!centered) {
			g2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			painter.paintImageLayer(g2D, new Dimension((int) pageFormat.getImageableWidth(), (int) pageFormat
					.getImageableHeight()));
			g2D.translate(-pageFormat.getImageableX(), -pageFormat.getImageableY());
		}

		r = painter.getVisibleBounds();

		// Center on page after scaling

		double padX;
		double padY;

		// Half the leftover space becomes a margin, so content smaller than the page is centered
		// and larger content starts at the imageable corner. With an imageable width of 468 and a
		// visible width of 400 at scale 1, that leaves 34 on each side.
		padX = pageFormat.getImageableWidth() - r.width * scaleX;
		padY = pageFormat.getImageableHeight() - r.height * scaleY;

		if (padX < 0.0)
			padX = 0.0;

		if (padY < 0.0)
			padY = 0.0;

		padX = padX / 2.0;
		padY = padY / 2.0;
		g2D.translate(padX, padY);
		g2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		g2D.scale(scaleX, scaleY);
		// This shift comes after the scale, so it is in canvas units and puts the visible area's
		// corner at the padded origin.
		g2D.translate(-r.x, -r.y);
		painter.paintWithTheme(g2D, centered);

		return (Printable.PAGE_EXISTS);
	}

}
