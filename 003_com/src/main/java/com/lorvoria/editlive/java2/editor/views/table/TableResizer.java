/*
 * Lets the user resize an HTML table, or a cell in it, by dragging a 4-pixel strip along its
 * trailing or bottom edge in the editing pane. setBounds caches a HandleData for each view from
 * the shape it is given. Mouse moves test those strips to set the resize cursor, and a press
 * records the view's content box. Dragging shows a separator line and a size tooltip. On release
 * the pointer position becomes deltas, written as pixel CSS width or height inside one
 * element-properties transaction. setParent attaches the resizer to a pane and must come before
 * any event, since the handlers call htmlPane and toolTip.
 */
package com.lorvoria.editlive.java2.editor.views.table;

import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;
import com.lorvoria.editlive.java2.editor.table.TableModel;
import com.lorvoria.editlive.java2.editor.ui.ResizingToolTipComponent;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JSeparator;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class TableResizer extends MouseAdapter implements MouseMotionListener {
    private ETableView tableView;
    private HTMLPane htmlPane;
    DocumentModifier documentModifier;

    /**
     * The table or cell view whose strip was hit by the last findHandleAt call, or null when no
     * strip matched. mouseReleased also clears it after a drag.
     */
    View activeView;
    /**
     * Set by updateHandleCursor, so after findHandleAt they describe the matched strip. At most
     * one is true: the right strip sets width, the bottom strip sets height.
     */
    boolean resizingWidth = false;
    boolean resizingHeight = false;

    private HandleData activeHandle = null;

    /**
     * Non-null only from a press on a strip until the next release. mouseDragged acts only while
     * both this and activeView are set.
     */
    Point dragStart;
    /**
     * The pressed view's bounds minus its border insets. All deltas are measured from this content
     * box's edge, not from dragStart.
     */
    Rectangle dragBounds = new Rectangle();

    /**
     * Cached geometry for one view. bounds is the whole view rectangle, rightRect is the 4-pixel
     * strip on its trailing edge and bottomRect is the 4-pixel strip along its bottom.
     */
    static class HandleData {
        Rectangle rightRect = new Rectangle();
        Rectangle bottomRect = new Rectangle();
        Rectangle bounds = new Rectangle();
    }

    /**
     * Maps each View (the table and its cells) to its HandleData. Entries are created lazily by
     * setBounds and dropped only when setParent detaches from a pane.
     */
    Map handles = new HashMap();

    private JSeparator dragSeparator;

    private ResizingToolTipComponent toolTip;

    /**
     * Used as the removal list when a new pixel size is written, so an old size is dropped whether
     * it was an HTML attribute or a CSS property.
     */
    static final List widthAttributes = Arrays.asList(new Object[] { HTML.Attribute.WIDTH, CSS.Attribute.WIDTH });
    static final List heightAttributes = Arrays.asList(new Object[] { HTML.Attribute.HEIGHT, CSS.Attribute.HEIGHT });

    public TableResizer(ETableView view) {
        tableView = view;
    }

    public void setBounds(View v, Shape shape) {
        Rectangle bounds = ViewUtils.convertToRectangle(shape);

        // Reuses the existing HandleData so that a later setCellWidth or setCellHeight edit of its
        // bounds is overwritten by the next reported shape.
        HandleData data = (HandleData)handles.get(v);
        if (data == null) {
            data = new HandleData();
            handles.put(v, data);
        }

        data.bounds.x = bounds.x;
        data.bounds.y = bounds.y;
        data.bounds.width = bounds.width;
        data.bounds.height = bounds.height;

        int lineEndX;
        // In right-to-left tables the width handle sits on the left edge, because that is the
        // trailing edge there.
        if (tableView.isRTL()) {
            lineEndX = bounds.x;
        } else {
            lineEndX = bounds.x + bounds.width - 4;
        }
        int bottomY  = bounds.y + bounds.height - 4;

        data.rightRect.x = lineEndX;
        data.rightRect.y = data.bounds.y;
        data.rightRect.width = 4;
        // The right strip stops 4 pixels above the bottom and the bottom strip stops 4 pixels
        // before the right, so the strips do not overlap. Example: bounds (10,20,100,50) in LTR
        // gives rightRect (106,20,4,46) and bottomRect (10,66,96,4).
        data.rightRect.height = data.bounds.height - 4;

        data.bottomRect.x = data.bounds.x;
        data.bottomRect.y = bottomY;
        data.bottomRect.width = data.bounds.width - 4;
        data.bottomRect.height = 4;
    }

    public void setParent(View parent) {
        // Detaching drops both listeners and clears every cached handle, because those rectangles
        // describe layout in the old pane.
        if (htmlPane != null) {
            htmlPane.removeMouseListener(this);
            htmlPane.removeMouseMotionListener(this);
            htmlPane = null;
            handles.clear();
        }
        if (parent != null) {
            htmlPane = (HTMLPane)parent.getContainer();
            // Registered at the start of the pane's listener chains, so this resizer sees each
            // event before listeners added earlier and can consume it.
            htmlPane.addMouseListenerAtStart(this);
            htmlPane.addMouseMotionListenerAtStart(this);
            documentModifier = htmlPane.getDocumentModifier();
            // The tooltip is created only once, with the first pane, and reused after later
            // setParent calls.
            if (toolTip == null)
                toolTip = new ResizingToolTipComponent(htmlPane);
        }
    }

    private void findHandleAt(MouseEvent e) {
        activeView = null;
        activeHandle = null;
        // The table's own handle is tried first so that its edge wins over a cell edge lying in
        // the same place. The loop below then checks the remaining entries in hash order and takes
        // the first match.
        HandleData data = (HandleData)handles.get(tableView);
        if (data != null && updateHandleCursor(e, data)) {
            activeView = tableView;
            activeHandle = data;
            return;
        }
        Set handleEntries = handles.entrySet();
        for (Iterator i = handleEntries.iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            data = (HandleData)entry.getValue();
            if (updateHandleCursor(e, data)) {
                activeView = (View)entry.getKey();
                activeHandle = data;
                break;
            }
        }
    }

    private boolean updateHandleCursor(MouseEvent e, HandleData data) {
        Point p = e.getPoint();
        // Both flags are reset on every call, so a failed test leaves no stale direction from an
        // earlier handle.
        resizingWidth = false;
        resizingHeight = false;
        if (data.bounds != null && data.bounds.contains(p)) {
            int cursor = -1;
            // The right strip is tested first, so a point in both strips resizes width.
            if (data.rightRect.contains(p)) {
                cursor = Cursor.E_RESIZE_CURSOR;
                resizingWidth = true;
            } else if (data.bottomRect.contains(p)) {
                cursor = Cursor.S_RESIZE_CURSOR;
                resizingHeight = true;
            }
            // The cursor is only set here on a hit. A miss leaves the current cursor unchanged.
            if (cursor != -1) {
                htmlPane.setCursor(Cursor.getPredefinedCursor(cursor));
                return true;
            }
        }
        return false;
    }

    void applyResize(View view, Point p, TableModel model) {
        final Rectangle deltaRectangle = computeDelta(p);

        // All attribute writes made by the table or cell resize are grouped in one transaction.
        // The finally block closes it even if a write throws.
        this.documentModifier.startElementPropertiesTransaction();
        try {
            if (view instanceof ETableView) {
                this.applyTableResize(view, deltaRectangle.x, deltaRectangle.y, deltaRectangle.width, deltaRectangle.height, model);
            } else {
                resizeCell(p, model, deltaRectangle.x, deltaRectangle.y);
            }
        } finally {
            this.documentModifier.endElementPropertiesTransaction();
        }
    }

    private void resizeCell(Point p, TableModel model, int deltaX, int deltaY) {
        // The rectangle from the model gives the cell's display column and row (x, y) and its span
        // (width, height). x + width - 1 is therefore the last column the cell covers.
        Rectangle resizeCellPos = model.find(this.activeView.getElement());

        ECellView cellView = (ECellView)this.activeView;

        if (this.resizingWidth) {
            int thisCol;
            int nextCol;
            if (this.tableView.isRTL()) {
                thisCol = resizeCellPos.x + resizeCellPos.width;
                nextCol = thisCol - 1;
            } else {
                thisCol = resizeCellPos.x + resizeCellPos.width - 1;
                nextCol = thisCol + 1;
            }
            // The cell's own left and right insets are subtracted from the delta. Example:
            // dragging 20 pixels past the content edge with insets of 2 and 2 widens the column's
            // cells by 16 and narrows the next column's cells by 16.
            deltaX -= (cellView.getLeftInset() + cellView.getRightInset());
            this.resizeColumnCells(deltaX, model, widthAttributes, thisCol, true);
            // The neighbouring column shrinks by the same amount (clamped at 0 by computeSize), so
            // the resize moves the border between two columns instead of changing the row total.
            this.resizeColumnCells(deltaX, model, widthAttributes, nextCol, false);
            // After the pixel edits, percentage widths are frozen to pixels so the two edited
            // columns are not rescaled by the remaining percentages.
            this.updatePercentWidths(model);
        } else {
            final int thisRow = resizeCellPos.y + resizeCellPos.height - 1;
            final int nextRow = thisRow + 1;
            deltaY -= (cellView.getTopInset() + cellView.getBottomInset());
            this.resizeRowCells(deltaY, model, heightAttributes, thisRow, true);
            this.resizeRowCells(deltaY, model, heightAttributes, nextRow, false);
            this.updatePercentHeights(model);
        }
    }

    /**
     * Changes the height of every cell in the given display row that has cached bounds. Positions
     * with no ECellView are skipped, and a cell spanning several columns is changed once.
     */
    void resizeRowCells(int deltaY, TableModel model, List remove, int rowIndex, boolean adding) {
        View lastCell = null;
        for (int i = 0; i < model.getDisplayCols(); i++) {
            final ECellView cell = this.getCellAt(model, rowIndex, i);
            if (cell != null && cell != lastCell) {
                final HandleData cellData = (HandleData)this.handles.get(cell);
                if (cellData != null) {
                    this.setCellHeight(cell, cellData, deltaY, remove, adding);
                }
            }
            lastCell = cell;
        }
    }

    private void setCellHeight(ECellView cell, HandleData cellData, int deltaY, List remove, boolean adding) {
        // The new height is stored back into the cached bounds so that updatePercentHeights, which
        // runs later in the same resize, sums the updated value.
        final int targetCellHeight = this.computeSize(deltaY, adding, cellData.bounds.height);
        cellData.bounds.height = targetCellHeight;
        final SimpleAttributeSet add = new SimpleAttributeSet();
        // The pixel value written is the cached full view height plus or minus the delta. Example:
        // a cached height of 40 with delta 10 when adding gives height: 50px.
        final int cellNewCSSHeight = targetCellHeight;
        add.addAttribute(CSS.Attribute.HEIGHT, new StringBuffer().append(cellNewCSSHeight).append("px").toString());
        documentModifier.setElementAttributes(cell.getElement(), add, remove);
    }

    /**
     * Changes the width of every cell in the given display column that has cached bounds.
     * Positions with no ECellView are skipped, and a cell spanning several rows is changed once.
     */
    void resizeColumnCells(int deltaX, TableModel model, List remove, int columnIndex, boolean adding) {
        View lastCell = null;
        for (int i = 0; i < model.getDisplayRows(); i++) {
            final ECellView cell = this.getCellAt(model, i, columnIndex);
            if (cell != null && cell != lastCell) {
                final HandleData cellData = (HandleData)this.handles.get(cell);
                if (cellData != null) {
                    this.setCellWidth(cell, cellData, deltaX, remove, adding);
                }
            }
            lastCell = cell;
        }
    }

    /**
     * Returns null both for empty grid positions and for views that are not ECellView, so callers
     * skip them alike.
     */
    private ECellView getCellAt(TableModel model, int row, int col) {
        final View view = model.getView(row, col);
        if (view instanceof ECellView) {
            return (ECellView)view;
        } else {
            return null;
        }
    }

    private void setCellWidth(ECellView cell, HandleData cellData, int deltaX, List remove, boolean adding) {
        // As with heights, the adjusted width is written back to the cache before
        // updatePercentWidths reads it.
        final int targetCellWidth = this.computeSize(deltaX, adding, cellData.bounds.width);
        cellData.bounds.width = targetCellWidth;
        final SimpleAttributeSet add = new SimpleAttributeSet();
        final int cellNewCSSWidth = targetCellWidth;
        add.addAttribute(CSS.Attribute.WIDTH, new StringBuffer().append(cellNewCSSWidth).append("px").toString());
        documentModifier.setElementAttributes(cell.getElement(), add, remove);
    }

    /**
     * Shrinking is clamped at zero. Example: current 50, delta 80, not adding gives 0. Growing is
     * not clamped, so a negative delta can make the result negative.
     */
    private int computeSize(int delta, boolean adding, int currentValue) {
        if (adding) {
            return currentValue + delta;
        } else {
            return Math.max(0, currentValue - delta);
        }
    }

    /**
     * Sets the table to the new absolute width or height. The cells in the last display column, or
     * last display row, also grow by the delta, once each, unless their own size is a percentage.
     */
    void applyTableResize(View view, int deltaX, int deltaY, int newWidth, int newHeight, TableModel model) {
        List remove = new ArrayList(2);
        CSS.Attribute cssKey;
        final int val;
        if (resizingWidth) {
            remove = widthAttributes;
            cssKey = CSS.Attribute.WIDTH;
            val = newWidth;
        } else {
            remove = heightAttributes;
            cssKey = CSS.Attribute.HEIGHT;
            val = newHeight;
        }

        View lastCell = null;
        if (resizingWidth) {
            for (int j = 0; j < model.getDisplayRows(); j++) {
                // Only the cells in the last display column absorb the table's width change.
                // Comparing with the previous row's cell keeps a row-spanning cell from being
                // changed twice.
                ECellView cell = getCellAt(model, j, model.getDisplayCols() - 1);
                if (cell != null && cell != lastCell) {
                    final HandleData cellData = (HandleData)handles.get(cell);
                    final ELengthValue lengthVal = ELengthValue.parseCSSValue(cell.getAttributes().getAttribute(CSS.Attribute.WIDTH));
                    // Cells sized in percent are left alone, since they follow the table's new
                    // width on their own.
                    if (lengthVal == null || !lengthVal.isPercentage()) {
                        if (cellData != null) {
                            int cellDeltaX = deltaX;
                            if (this.tableView.isRTL()) {
                                // In RTL a negative deltaX means growth, because newWidth is
                                // computed as width minus deltaX. Negating makes the cell grow
                                // too. Example: deltaX -10 gives cellDeltaX 10.
                                cellDeltaX = -deltaX;
                            }
                            setCellWidth(cell, cellData, cellDeltaX, remove, true);
                        }
                    }
                }
                lastCell = cell;
            }
        } else {
            for (int i = 0; i < model.getDisplayCols(); i++) {
                ECellView cell = getCellAt(model, model.getDisplayRows() - 1, i);
                if (cell != null && cell != lastCell) {
                    HandleData cellData = (HandleData)handles.get(cell);
                    final ELengthValue lengthVal = ELengthValue.parseCSSValue(cell.getAttributes().getAttribute(CSS.Attribute.HEIGHT));
                    if (lengthVal == null || !lengthVal.isPercentage()) {
                        if (cellData != null) {
                            setCellHeight(cell, cellData, deltaY, remove, true);
                        }
                    }
                }
                lastCell = cell;
            }
        }

        // The table itself gets the new absolute size from computeDelta, not the delta. Any
        // previous HTML or CSS size attribute is passed for removal.
        final SimpleAttributeSet add = new SimpleAttributeSet();
        add.addAttribute(cssKey, new StringBuffer().append(val).append("px").toString());
        documentModifier.setElementAttributes(view.getElement(), add, remove);
    }

    /**
     * Freezes percentage widths into pixels after a cell resize. Each cell with a percentage width
     * gets its cached full width. If the table's width is a percentage, it gets the widest row's
     * sum of cell widths minus border insets. Example: a row of cells 100 and 120 wide with
     * 1-pixel side insets sums to 98 + 118 = 216.
     */
    private void updatePercentWidths(TableModel model) {
        int maxRowWidth = 0;
        for (int i = 0; i < model.getDisplayRows(); i++) {
            int thisRowWidth = 0;
            View lastCell = null;
            for (int j = 0; j < model.getDisplayCols(); j++) {
                final View cell = getCellAt(model, i, j);
                // Skipping a repeat of the previous cell counts a column-spanning cell once per
                // row. Only adjacent repeats are caught, which covers a span.
                if (cell != lastCell) {
                    if (cell != null) {
                        final HandleData data = (HandleData)handles.get(cell);
                        if (data != null) {
                            final Insets insets = ((ECellView)cell).getBorderPainter().getInsets();
                            thisRowWidth += data.bounds.width - insets.left - insets.right;
                            final Object cssWidthAttribute = cell.getAttributes().getAttribute(CSS.Attribute.WIDTH);
                            final ELengthValue widthValue = ELengthValue.parseCSSValue(cssWidthAttribute);
                            if (widthValue != null && widthValue.isPercentage()) {
                                final SimpleAttributeSet add = new SimpleAttributeSet();
                                add.addAttribute(CSS.Attribute.WIDTH, new StringBuffer().append(data.bounds.width).append("px").toString());
                                documentModifier.setElementAttributes(cell.getElement(), add, widthAttributes);
                            }
                        }
                    }
                    lastCell = cell;
                }
            }
            // The widest row decides the table width, so a row with empty positions does not
            // shrink it.
            maxRowWidth = Math.max(thisRowWidth, maxRowWidth);
        }

        final Object cssWidthAttribute = this.tableView.getAttributes().getAttribute(CSS.Attribute.WIDTH);
        final ELengthValue widthValue = ELengthValue.parseCSSValue(cssWidthAttribute);
        if (widthValue != null && widthValue.isPercentage()) {
            final SimpleAttributeSet add = new SimpleAttributeSet();
            add.addAttribute(CSS.Attribute.WIDTH, new StringBuffer().append(maxRowWidth).append("px").toString());
            documentModifier.setElementAttributes(this.tableView.getElement(), add, widthAttributes);
        }
    }

    /**
     * Same conversion for heights. totalRowHeight adds up one column's cells; the table takes the
     * tallest column's total.
     */
    private void updatePercentHeights(TableModel model) {
        int maxColumnHeight = 0;
        for (int i = 0; i < model.getDisplayCols(); i++) {
            int totalRowHeight = 0;
            View lastCell = null;
            for (int j = 0; j < model.getDisplayRows(); j++) {
                final View cell = getCellAt(model, j, i);
                if (cell != lastCell) {
                    if (cell != null) {
                        final HandleData data = (HandleData)handles.get(cell);
                        // Unlike the width pass, the border insets are fetched before the
                        // cached-data check. A cell with no cached bounds adds nothing to the
                        // column total.
                        final Insets insets = ((ECellView)cell).getBorderPainter().getInsets();
                        if (data != null) {
                            totalRowHeight += data.bounds.height - insets.top - insets.bottom;
                            final ELengthValue heightValue = ELengthValue.parseCSSValue(cell.getAttributes().getAttribute(CSS.Attribute.HEIGHT));
                            if (heightValue != null && heightValue.isPercentage()) {
                                final SimpleAttributeSet add = new SimpleAttributeSet();
                                add.addAttribute(CSS.Attribute.HEIGHT, new StringBuffer().append(data.bounds.height).append("px").toString());
                                documentModifier.setElementAttributes(cell.getElement(), add, heightAttributes);
                            }
                        }
                    }
                    lastCell = cell;
                }
            }
            maxColumnHeight = Math.max(totalRowHeight, maxColumnHeight);
        }
        ELengthValue heightValue = ELengthValue.parseCSSValue(this.tableView.getAttributes().getAttribute(CSS.Attribute.HEIGHT));
        if (heightValue != null && heightValue.isPercentage()) {
            final SimpleAttributeSet add = new SimpleAttributeSet();
            add.addAttribute(CSS.Attribute.HEIGHT, new StringBuffer().append(maxColumnHeight).append("px").toString());
            documentModifier.setElementAttributes(this.tableView.getElement(), add, heightAttributes);
        }
    }

    public void mousePressed(MouseEvent e) {
        findHandleAt(e);
        if (activeView != null) {
            // Consuming marks the press as handled by the resizer, so listeners later in the chain
            // can tell it was a resize grab rather than an edit click.
            e.consume();
            dragStart = e.getPoint();

            Insets insets;
            // Tables and cells each supply border insets through their own border painter. These
            // are removed so that dragBounds is the content box that the deltas and the new size
            // refer to.
            if (activeView instanceof ETableView) {
                insets = ((ETableView)activeView).getBorderPainter().getInsets();
            } else {
                insets = ((ECellView)activeView).getBorderPainter().getInsets();
            }

            dragBounds.x = activeHandle.bounds.x + insets.left;
            dragBounds.y = activeHandle.bounds.y + insets.top;
            dragBounds.width = activeHandle.bounds.width - insets.left - insets.right;
            dragBounds.height = activeHandle.bounds.height - insets.top - insets.bottom;
        }
    }

    public void mouseReleased(MouseEvent e) {
        // A separator exists only if the mouse was dragged after the press. A press and release
        // without movement changes nothing in the document.
        if (dragSeparator != null) {
            e.consume();
            // The old separator area is repainted before removal so its line is cleared from the
            // pane.
            htmlPane.repaint(dragSeparator.getX(), dragSeparator.getY(), dragSeparator.getWidth(), dragSeparator.getHeight());
            htmlPane.remove(dragSeparator);
            dragSeparator = null;
            // A fresh TableModel is built from the table at release time, so grid positions
            // reflect the current document structure.
            applyResize(activeView, e.getPoint(), new TableModel(tableView));
        }
        toolTip.hideToolTip();

        dragStart = null;
        activeView = null;
    }

    public void mouseDragged(MouseEvent e) {
        // If the table view now belongs to another container, this resizer stops receiving motion
        // events from the pane. Its press and release listener stays registered.
        if (tableView.getContainer() != htmlPane) {
            htmlPane.removeMouseMotionListener(this);
            return;
        }
        if (dragStart != null && activeView != null) {
            e.consume();
            Point p = e.getPoint();

            if (dragSeparator == null) {
                dragSeparator = new JSeparator();
                htmlPane.add(dragSeparator);
            }

            // Repaints where the separator was before moving it, so the previous line does not
            // stay drawn.
            htmlPane.repaint(dragSeparator.getX(), dragSeparator.getY(), dragSeparator.getWidth(), dragSeparator.getHeight());
            if (resizingWidth) {
                dragSeparator.setBounds(p.x, 0, p.x, htmlPane.getHeight());
                dragSeparator.setOrientation(JSeparator.VERTICAL);
            } else {
                dragSeparator.setBounds(0, p.y, htmlPane.getWidth(), p.y);
                dragSeparator.setOrientation(JSeparator.HORIZONTAL);
            }
            dragSeparator.repaint();
            final Rectangle deltaRectangle = computeDelta(p);
            int x = deltaRectangle.x;
            if (tableView.isRTL()) {
                // For RTL the delta shown in the tooltip is negated so a positive value means the
                // edge moved outward, matching the width change.
                x = -x;
            }
            toolTip.showToolTip(p, deltaRectangle.width, deltaRectangle.height, x, deltaRectangle.y);
        }
    }

    /**
     * Packs the deltas into x and y and the resulting content size into width and height. Example
     * in LTR: dragBounds x 100, width 200, pointer x 320 gives deltaX 20 and newWidth 220. In RTL,
     * pointer x 90 gives deltaX -10 and newWidth 210.
     */
    private Rectangle computeDelta(Point p) {
        final int deltaX = computeHorizontalDelta(p, this.resizingWidth);
        final int deltaY = computeVerticalDelta(p, this.resizingHeight);

        final int newWidth;
        if (tableView.isRTL()) {
            newWidth = this.dragBounds.width - deltaX;
        } else {
            newWidth = this.dragBounds.width + deltaX;
        }
        final int newHeight = this.dragBounds.height + deltaY;

        return new Rectangle(deltaX, deltaY, newWidth, newHeight);
    }

    private int computeVerticalDelta(Point p, boolean resize) {
        return deltaFromEdge(resize, p.y, this.dragBounds.y, this.dragBounds.height);
    }

    private int computeHorizontalDelta(Point p, boolean resize) {
        if (tableView.isRTL()) {
            // In RTL the edge being dragged is the left one, so the delta is measured from
            // dragBounds.x with a size of 0.
            return deltaFromEdge(resize, p.x, this.dragBounds.x, 0);
        } else {
            return deltaFromEdge(resize, p.x, this.dragBounds.x, this.dragBounds.width);
        }
    }

    /**
     * Returns the pointer's distance past the edge at dragBoundStart + dragBoundSize, positive
     * beyond it. It returns 0 when this axis is not being resized, so the other dimension keeps
     * its size.
     */
    private int deltaFromEdge(boolean resize, int start, int dragBoundStart, int dragBoundSize) {
        final int delta;
        if (resize) {
            delta = start - (dragBoundStart + dragBoundSize);
        } else {
            delta = 0;
        }
        return delta;
    }

    public void mouseMoved(MouseEvent e) {
        if (tableView.getContainer() != htmlPane) {
            htmlPane.removeMouseMotionListener(this);
            return;
        }
        // Hovering runs the same hit test as a press, which updates the cursor and the resize
        // direction before any button is pressed.
        findHandleAt(e);
        if (activeView != null)
            e.consume();
    }
}
