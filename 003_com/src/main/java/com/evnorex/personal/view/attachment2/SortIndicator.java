/*
 * Draws a black sort arrow at the right end of the header cell of the currently sorted column,
 * painted in this component's own coordinate space. paintComponent first calls updateGeometry,
 * which asks the StorageHandler for the sorted TableColumn and its start x, maps the header
 * rectangle of that column through screen coordinates into this component, and stores the arrow
 * points in the fields. Drawing is skipped while the window is hidden, a popup is showing, the
 * mouse is inside it or no sorted column is found.
 */
package com.evnorex.personal.view.attachment2;

import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class SortIndicator extends JComponent {
	DefaultTableCellRenderer headerRenderer;
	
	ThoughtPropertiesWindow table;
	StorageHandler columnLocator;

	/**
	 * Arrow geometry, recomputed on each paint by updateGeometry and read only by paintComponent.
	 */
	private double leftX;
	private double tipX;
	private double rightX;
	private double topY;
	private double midY;
	private double bottomY;
	private double halfHeight;

	public SortIndicator(ThoughtPropertiesWindow table, StorageHandler columnLocator) {
		this.table = table;
		this.columnLocator = columnLocator;
	}
	
	protected void paintComponent(Graphics g) {
		if (!table.isVisible()) { return; }
		
		boolean success = updateGeometry();
		
		if (!success) { return; }
		if (table.isAnyPopupVisible()) { return; }
		if (table.isMouseInside()) { return; }
		
		g.setColor(Color.black);
		// The vertical stem runs from bottomY to topY at tipX in both sort directions.
		g.drawLine((int)tipX ,(int)bottomY, (int)tipX, (int)topY);
		
		// Ascending puts the triangle's apex at topY, pointing up; its base sits on midY, shifted
		// one pixel up.
		if (table.attachmentsPanel.getSortState().isAscending()) {
			int[] xArray = new int[] { (int)leftX, (int)tipX, (int)rightX };
			int [] yArray = new int[] { (int)midY - 1, (int)topY - 1, (int)midY - 1 };

			g.fillPolygon(xArray, yArray, 3);
			g.drawPolygon(xArray, yArray, 3);
		} else {
			// Descending mirrors the triangle: apex at bottomY, base on midY, both shifted one
			// pixel down.
			int[] xArray = new int[] { (int)leftX, (int)tipX, (int)rightX };
			int [] yArray = new int[] { (int)midY + 1, (int)bottomY + 1, (int)midY + 1 };
			
			g.fillPolygon(xArray, yArray,3);
			g.drawPolygon(xArray, yArray,3);
		}
	}
	
	// Computes the arrow's position next to the header of the sorted column, in this component's coordinates.
	private boolean updateGeometry() {
		TableColumn tableColumnSortedBy = columnLocator.getColumn(
				table.attachmentsPanel.getSortState().getSortedColumn());
		
		// No matching column means no arrow, so paintComponent returns before drawing.
		if (tableColumnSortedBy == null) { return false; }
		
		JTableHeader tableColumnsHeader = table.attachmentsPanel.fileTable.getTableHeader();
		Rectangle headerColumnModelRectangle = tableColumnsHeader.getBounds();
		
		int tableColumnSortedByStartWidth = columnLocator.getColumnStartX(
				tableColumnSortedBy);
		int tableColumnSortedByEndWidth = tableColumnSortedByStartWidth + 
				tableColumnSortedBy.getWidth();

		Point topLeftPoint = new Point(
				(int)(headerColumnModelRectangle.getX()+tableColumnSortedByStartWidth),
				(int)headerColumnModelRectangle.getY());
		Point bottomRightPoint = new Point(
				(int)(headerColumnModelRectangle.getX() + tableColumnSortedByEndWidth),
				(int)(headerColumnModelRectangle.getY()+headerColumnModelRectangle.getHeight()));
		
		
		// Going through screen coordinates maps the header-relative points into this component
		// even when the two sit in different parents.
		SwingUtilities.convertPointToScreen(topLeftPoint, tableColumnsHeader);
		SwingUtilities.convertPointToScreen(bottomRightPoint, tableColumnsHeader);
		
		SwingUtilities.convertPointFromScreen(topLeftPoint, this);
		SwingUtilities.convertPointFromScreen(bottomRightPoint, this);
		
		// The integer division happens before scaling: a header spanning y 0 to 20 gives 10 * 0.8
		// = 8, halfHeight 3, midY 9, topY 6 and bottomY 12, and with right edge x gives leftX
		// x-11, tipX x-8 and rightX x-5.
		double yLineLength = ((bottomRightPoint.y - topLeftPoint.y)/2) * 0.80;
		
		halfHeight = (yLineLength / 2) - 1;
		midY = (bottomRightPoint.y + topLeftPoint.y)/2 - 1;
		topY = midY - halfHeight;
		bottomY = midY + halfHeight;
		
		leftX = bottomRightPoint.x - yLineLength - halfHeight;
		tipX = bottomRightPoint.x - yLineLength;
		rightX = bottomRightPoint.x - yLineLength + halfHeight;

		return true;
	}
	
	
	public void paint(Graphics g) {
		// Any header renderer is painted before the component's normal painting, so the arrow ends
		// up drawn over it.
		if (headerRenderer != null) { headerRenderer.paint(g); }
		super.paint(g);
	}
}
