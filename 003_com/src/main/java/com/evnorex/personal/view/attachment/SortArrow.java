/*
 * Draws a sort-direction arrow near the right edge of the sorted column's header cell. On each
 * paint, computeGeometry finds the sorted column, maps its header corners into this component's
 * coordinates and stores the arrow's coordinates in fields; paintComponent then reads those fields
 * to draw a vertical line plus a triangle, pointing up when the sort is ascending and down
 * otherwise. Because the fields are shared, geometry must be recomputed before each draw.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.filter.TabProperties;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class SortArrow extends javax.swing.JComponent {
    javax.swing.table.DefaultTableCellRenderer headerRenderer;

    TabProperties table;
    AttachmentColumnModel columnResolver;

    /**
     * Written only by computeGeometry and read by paintComponent; they hold this component's
     * coordinates.
     */
    private double leftTipX;
    private double lineX;
    private double rightTipX;
    // leftTipY = centerY, rightTipY = centerY
    private double lineTopY;
    private double centerY;
    private double lineBottomY;
    private double halfHeight;

    public SortArrow(TabProperties table, AttachmentColumnModel columnResolver) {
        this.table = table;
        this.columnResolver = columnResolver;
    }

    protected void paintComponent(Graphics graphics) {
        if (!table.isVisible()) {
            return;
        }

        // Returns false when no column is sorted, leaving the arrow undrawn.
        boolean success = computeGeometry();
        if (!success) {
            return;
        }

        if (table.isSortArrowSuppressed()) {
            return;
        }
        if (table.isSortArrowHidden()) {
            return;
        }

        graphics.setColor(Color.black);

        // Draw vertical sort indicator
        graphics.drawLine((int)lineX, (int)lineBottomY, (int)lineX, (int)lineTopY);
        if (table.tableView.getSortState().isAscending()) {
            // Up arrow
            int xPoints[] = { (int)leftTipX, (int)lineX, (int)rightTipX };
            // The one-pixel offset moves the triangle's base and tip just above the centre line.
            int yPoints[] = { (int)centerY - 1, (int)lineTopY - 1, (int)centerY - 1 };
            // Filling and then outlining keeps the triangle's edges solid.
            graphics.fillPolygon(xPoints, yPoints, 3);
            graphics.drawPolygon(xPoints, yPoints, 3);
        } else {
            // Down arrow
            int xPoints[] = { (int)leftTipX, (int)lineX, (int)rightTipX };
            int yPoints[] = { (int)centerY + 1, (int)lineBottomY + 1,
                (int)centerY + 1 };
            graphics.fillPolygon(xPoints, yPoints, 3);
            graphics.drawPolygon(xPoints, yPoints, 3);
        }
    }

    private boolean computeGeometry() {
        TableColumn tableColumnSortedBy = columnResolver.findColumn(
                table.tableView.getSortState().getSortColumn());

        // There may be no sorted column
        if (tableColumnSortedBy == null) {
            return false;
        }

        JTableHeader tableColumnsHeader = table.tableView.table.getTableHeader();
        Rectangle headerColumnModelRectangle = tableColumnsHeader.getBounds();

        // The cell spans from the column's start X to start X plus its width, in header
        // coordinates.
        int tableColumnSortedByStartWidth =
            columnResolver.getColumnStartX(tableColumnSortedBy);
        int tableColumnSortedByEndWidth =
            tableColumnSortedByStartWidth + tableColumnSortedBy.getWidth();

        // Corners of the sorted column's header cell, converted to screen coordinates
        Point topLeftPoint = new Point(
                tableColumnSortedByStartWidth,
                0);
        Point bottomRightPoint = new Point(
                tableColumnSortedByEndWidth,
                (int)headerColumnModelRectangle.getHeight());

        // Going through screen coordinates maps header points into this component's frame,
        // whatever their place in the component tree.
        SwingUtilities.convertPointToScreen(topLeftPoint, tableColumnsHeader);
        SwingUtilities.convertPointToScreen(bottomRightPoint, tableColumnsHeader);

        // Convert to this's (i.e., arrow-drawing component) coordinates
        SwingUtilities.convertPointFromScreen(topLeftPoint, this);
        SwingUtilities.convertPointFromScreen(bottomRightPoint, this);

        // The point difference is an int, so the halving truncates: a 21-pixel header gives 10,
        // then 8.0; halfHeight is 3.0 and, with top at 0, centerY is 9, so the line runs from 6 to
        // 12.
        double yLineLength = (bottomRightPoint.y - topLeftPoint.y) / 2 * 0.8;
        halfHeight = (yLineLength / 2.0) - 1.0;
        // centerY is the vertical middle of the column header
        centerY = (bottomRightPoint.y + topLeftPoint.y) / 2 - 1;

        // set Y coordinates of lines
        lineTopY = centerY - halfHeight;
        lineBottomY = centerY + halfHeight;

        // Compute the actual length of the triangle arrow and set the x coords of the arrow
        leftTipX = bottomRightPoint.x - yLineLength - halfHeight;
        lineX = bottomRightPoint.x - yLineLength;
        rightTipX = bottomRightPoint.x - yLineLength + halfHeight;

        return true;
    }

    public void paint(Graphics graphics) {
        // The renderer, when set, paints before the component's own painting.
        if (headerRenderer != null)
            headerRenderer.paint(graphics);
        super.paint(graphics);
    }
}
