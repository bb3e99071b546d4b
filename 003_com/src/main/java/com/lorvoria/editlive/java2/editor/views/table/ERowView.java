/*
 * Lays out and paints one table row inside a Swing HTML view tree. The nearest ETableView ancestor
 * supplies the layout. Each cell's horizontal position and width come from that table's column
 * offsets and spans. The vertical span of a cell covering several rows comes from the table's
 * multi-row span. The table sets this row's row index, view index, filled columns and multi-row
 * flag, and layout and painting read them back. When children are built, cell elements nested
 * inside other elements are lifted to be direct children of the row. Non-cell children that hold
 * no cells become hidden views.
 */
package com.lorvoria.editlive.java2.editor.views.table;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.views.EViewUtilities;
import com.lorvoria.editlive.java2.editor.views.HiddenView;
import com.lorvoria.editlive.java2.editor.views.background.BackgroundPainter;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SizeRequirements;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.BlockView;

/**
 * Extends the HTML block view so that the row's width follows the table's column grid rather than
 * the sizes of its own children.
 */
public class ERowView extends BlockView {

    /**
     * Columns marked as filled for this row. Its length bounds the clip used
     * when painting the row background of a table with multi-row cells.
     */
    private BitSet filledColumns = new BitSet();

    /**
     * Row number within the table. It is the first row when sizing cells that span rows, and the
     * starting point for telling the previous row about height changes.
     */
    private int rowIndex = 0;

    /**
     * Position of this row among the table's views; RowIterator uses it to index its row offset
     * and span arrays.
     */
    private int viewIndex = 0;

    /**
     * Created in the constructor so that it already exists when setPropertiesFromAttributes calls
     * its update.
     */
    private BackgroundPainter backgroundPainter;

    /**
     * Set by the table. When true, the background is clipped to this row's own cells and height
     * changes are passed on to the previous row.
     */
    private boolean hasMultiRowCells = false;

    public ERowView(ThreadPool pool, Element el, int axis) {
        super(el, axis);
        backgroundPainter = new BackgroundPainter(this, pool);
    }

    /**
     * Refreshes the borders of each cell below this row, then asks for a new layout on both axes
     * so that changed border widths take effect.
     */
    public void updateBorders() {
        updateCellBorders(this);
        // Calls the superclass directly, which bypasses this class's override and so sends no
        // height notice to the previous row.
        super.preferenceChanged(null, true, true);
    }

    /**
     * Descends through non-cell children so that cells wrapped in other views are reached; a
     * cell's own children are not searched.
     */
    private void updateCellBorders(View view) {
        for (int i = 0; i < view.getViewCount(); i++) {
            if (view.getView(i) instanceof ECellView) {
                ((ECellView)view.getView(i)).updateBorders();
            }
            else {
                updateCellBorders(view.getView(i));
            }
        }
    }

    public void setRowIndex(int idx) {
        rowIndex = idx;
    }

    public void setViewIndex(int idx) {
        viewIndex = idx;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public boolean isColFilled(int index) {
        return filledColumns.get(index);
    }

    public void fillCol(int index) {
        filledColumns.set(index);
    }

    /**
     * Replaces the set instead of clearing it, so its length drops to zero and the background clip
     * scan in setFilledClip covers no columns until columns are marked again.
     */
    public void clearFilledColumns() {
        filledColumns = new BitSet();
    }

    /**
     * The table's cell grid is invalidated only when this row is a direct child of an ETableView;
     * a row nested deeper in other views does not trigger it.
     */
    public void replace(int offset, int length, View[] views) {
        super.replace(offset, length, views);
        View parent = getParent();
        if (parent instanceof ETableView)
            getTable().invalidateGrid();
    }

    /**
     * Places cells on the table's column grid instead of packing them, and ignores targetSpan. A
     * cell starts at its column's offset. A non-cell child whose name is an ETag gets the summed
     * width of the cells inside it, but its offset is left as it was.
     */
    protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {
        int ncells = getViewCount();
        int[] columnSpans = getTable().getColumnSpans();
        int[] columnOffsets = getTable().getColumnOffsets();
        for (int cell = 0; cell < ncells; cell++) {
            View child = getView(cell);
            if(child instanceof ECellView )
            {
                ECellView cv = (ECellView)child;
                int col = cv.getColIndex();
                offsets[cell] = columnOffsets[col];
                spans[cell] = getCellSpan(columnSpans, columnOffsets, cv);
            }
            else if (child.getElement().getAttributes().getAttribute(AttributeSet.NameAttribute) instanceof ETag) {
                spans[cell] = getChildrenSpan(child, columnSpans, columnOffsets);
            }
        }
    }

    /**
     * Example: offsets {0,50,120}, spans {50,70,40}, and a cell at column 0 with colspan 2 give 50
     * + 70 - 0 = 120. The gap between the columns is included in that width. If the colspan runs
     * past the last column, the width of the single column is kept.
     */
    private int getCellSpan(int[] columnSpans, int[] columnOffsets, ECellView cv) {
        int col = cv.getColIndex();
        int span = columnSpans[col];
        // Widen the span for cells that occupy several columns.
        int colSpan = ETableView.getColumnsOccupied(cv);
        if (colSpan > 1) {
            int n = columnSpans.length;
            int lastOccupiedColumn = col + colSpan - 1;
            if (lastOccupiedColumn < n) {
                span = columnOffsets[lastOccupiedColumn] + columnSpans[lastOccupiedColumn] - columnOffsets[col];
            }
        }
        return span;
    }

    /**
     * Adds up the widths of the cells among the view's children. Other children are searched
     * recursively when the view itself is named by an ETag.
     */
    private int getChildrenSpan(final View child, final int[] columnSpans, final int[] columnOffsets) {
        int currSpan = 0;
        for (int i = 0; i < child.getViewCount(); i++) {
            View subChild = child.getView(i);
            if (subChild instanceof ECellView) {
                ECellView cv = (ECellView) subChild;
                currSpan += getCellSpan(columnSpans, columnOffsets, cv);
            }
            else if (child.getElement().getAttributes().getAttribute(AttributeSet.NameAttribute) instanceof ETag) {
               currSpan += getChildrenSpan(subChild, columnSpans, columnOffsets);
           }
        }
        return currSpan;
    }

    /**
     * Walks up the parent chain and returns the nearest ETableView, or null when there is none.
     */
    private ETableView getTable() {
        View parent = getParent();
        for (; parent != null; parent = parent.getParent()) {
            if (parent != null && parent instanceof ETableView) {
                break;
            }
        }
        return (ETableView) parent;
    }

    /**
     * The superclass sets heights first. Then each cell spanning several rows takes the table's
     * combined height from this row to its last row, capped at the table's last row. For example,
     * rowIndex 2, rowspan 3 and 4 rows give rows 2 to 3.
     */
    protected void layoutMinorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {
        super.layoutMinorAxis(targetSpan, axis, offsets, spans);
        int ncells = getViewCount();
        ETableView parent = getTable();
        for (int cell = 0; cell < ncells; cell++) {
            View cv = getView(cell);
            int rowSpan = ETableView.getRowsOccupied(cv);
            if (rowSpan > 1) {
                int row0 = rowIndex;
                int row1 = Math.min(rowIndex + rowSpan - 1, parent.getRowCount() - 1);
                spans[cell] = parent.getMultiRowSpan(row0, row1);
            }
        }
    }

    public float getMinimumSpan(int axis) {
        float value;
        // The table's minimum is used only when the direct parent is an ETableView; otherwise the
        // block view's own minimum applies.
        if (axis == View.X_AXIS && getParent() instanceof ETableView) {
            ETableView parent = getTable();
            value = parent.getTotalColumnRequirements().minimum;
        }
        else {
            value = super.getMinimumSpan(axis);
        }
        return value;
    }

    public float getMaximumSpan(int axis) {
        float value;
        // An unbounded maximum lets the row stretch to whatever width the table allocates.
        if (axis == View.X_AXIS) {
            value = Integer.MAX_VALUE;
        }
        else {
            value = super.getMaximumSpan(axis);
        }
        return value;
    }

    /**
     * Every row reports the table's total preferred column width, so rows agree on width whatever
     * cells they hold.
     */
    public float getPreferredSpan(int axis) {
        float value;
        if (axis == View.X_AXIS) {
            ETableView parent = getTable();
            value = parent.getTotalColumnRequirements().preferred;
        }
        else {
            value = super.getPreferredSpan(axis);
        }
        return value;
    }

    /**
     * Cells spanning several rows raise only the maximum, so they do not inflate this row's
     * minimum or preferred height; RowIterator spreads their height over the rows they cover. With
     * no children, all three values are zero. Alignment is set only on a newly created object.
     */
    protected SizeRequirements calculateMinorAxisRequirements(int axis, SizeRequirements r) {
        long min = 0;
        long pref = 0;
        long max = 0;

        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            View v = getView(i);
            if (ETableView.getRowsOccupied(v) > 1) {
                max = Math.max((int) v.getMaximumSpan(axis), max);
            }
            else {
                min = Math.max((int) v.getMinimumSpan(axis), min);
                pref = Math.max((int) v.getPreferredSpan(axis), pref);
                max = Math.max((int) v.getMaximumSpan(axis), max);
            }
        }
        if (r == null) {
            r = new SizeRequirements();
            r.alignment = 0.5f;
        }
        r.preferred = (int) pref;
        r.minimum = (int) min;
        r.maximum = (int) max;
        return r;
    }

    /**
     * With multi-row cells, a height change is passed to the view just before this row in the
     * table. The loop runs at most once and not at all for row 0. Because that view runs this same
     * override, the notice travels back row by row while each row has the flag set.
     */
    public void preferenceChanged(View child, boolean width, boolean height) {
        super.preferenceChanged(child, width, height);
        if (hasMultiRowCells && height) {
            ETableView parent = getTable();
            for (int i = rowIndex - 1; i >= 0; i--) {
                View rv = parent.getView(rowIndex - 1);
                if (rv == null) {
                    return;
                } else {
                    if (rv instanceof ERowView) {
                        rv.preferenceChanged(null, false, true);
                    }
                    break;
                }
            }
        }
    }

    public int getResizeWeight(int axis) {
        return 1;
    }

    /**
     * The clip is narrowed only for the background and restored before the children paint, so cell
     * content is never cut by the background clip.
     */
    public void paint(Graphics g, Shape allocation) {
        Shape clip = g.getClip();
        setFilledClip(g, allocation);
        backgroundPainter.paint(g, allocation);
        g.setClip(clip);
        for (int i = 0; i < getViewCount(); i++) {
            getView(i).paint(g, getChildAllocation(i, allocation));
        }
    }

    /**
     * Builds one rectangle for each consecutive run of columns covered by this row's own cells.
     * For example, cells over columns 0 and 2 with a scan length of 4 give runs 0 to 0 and 2 to 2.
     * Graphics2D.clip intersects with the current clip, and with no runs the area is empty, so no
     * background is painted.
     */
    private void setFilledClip(Graphics g, Shape allocation) {
        if (this.hasMultiRowCells) {
            Area clipArea = new Area();

            BitSet filled = new BitSet();
            for (int i = 0; i < getViewCount(); i++) {
                View view = getView(i);
                if (view instanceof ECellView) {
                    ECellView cell = (ECellView) view;
                    int colIndex = cell.getColIndex();
                    for (int j = colIndex; j < colIndex + ETableView.getColumnsOccupied(cell); j++) {
                        filled.set(j);
                    }
                }
            }
            Rectangle rowBounds = ViewUtils.convertToRectangle(allocation);
            int firstFilledCell = -1;
            for (int i = 0; i < filledColumns.length(); i++) {

                if (filled.get(i) && firstFilledCell == -1) {
                    firstFilledCell = i;
                }
                else if (!filled.get(i) && firstFilledCell > -1) {
                    int lastFilledCell = i - 1;
                    addFilledArea(clipArea, rowBounds, firstFilledCell, lastFilledCell);
                    firstFilledCell = -1;
                }
            }

            // Closes a run that is still open when the scan reaches its end.
            if (firstFilledCell >= 0) {
                addFilledArea(clipArea, rowBounds, firstFilledCell, filledColumns.length() - 1);
            }

            ((Graphics2D) g).clip(clipArea);
        }
    }

    /**
     * The rectangle runs from the left edge of the first column to the right edge of the last,
     * shifted by the row's x position, and covers the full row height.
     */
    private void addFilledArea(Area clipArea, Rectangle rowBounds, int firstFilledCell, int lastFilledCell) {
        ETableView tableView = getTable();
        int[] columnOffsets = tableView.getColumnOffsets();
        int[] columnSpans = tableView.getColumnSpans();
        int startX = columnOffsets[firstFilledCell] + rowBounds.x;
        int endX = columnOffsets[lastFilledCell] + columnSpans[lastFilledCell] + rowBounds.x;
        clipArea.add(new Area(new Rectangle(startX, rowBounds.y, endX - startX, rowBounds.height)));
    }

    /**
     * Returns the first child whose allocation contains the point and sets alloc to that child's
     * bounds. On a miss it returns null and alloc is left unchanged.
     */
    public View findViewAtPoint(int x, int y, Rectangle alloc) {
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            if (getChildAllocation(i, alloc).contains(x, y))
            {
                alloc.setBounds(getChildAllocation(i, alloc).getBounds());
                return getView(i);
            }
        }
        return null;
    }

    public int getNextVisualPositionFrom(int pos, Position.Bias b, Shape a, int direction, Position.Bias[] biasRet) throws BadLocationException {
        return EViewUtilities.getNextVisualPositionFrom(this, pos, b, a, direction, biasRet);
    }

    /**
     * With a null factory no children are created. Otherwise the children are, in order: direct
     * cells and hidden views as they are met, then every cell collected from nested elements.
     */
    protected void loadChildren(ViewFactory factory) {
        if (factory == null) {
            return;
        }
        Element element = getElement();
        int count = element.getElementCount();
        if (count > 0) {
            View[] normalChildren = new View[count];
            List views = new LinkedList();
            int pos = 0;
            for (int i = 0; i < element.getElementCount(); i++) {
                Element child = element.getElement(i);
                // Direct cells are created in place only until the first nested cell has been
                // collected; later direct cells then go through addCellViews so that they follow
                // it in document order.
                if (views.size() == 0 && ElementUtils.isATableCell(child)) {
                    normalChildren[pos] = factory.create(child);
                    pos++;
                }
                else {
                    boolean added = addCellViews(factory, child, views);
                    if(!added)
                    {
                        normalChildren[pos] = new HiddenView(child);
                        pos++;
                    }
                }
            }
            // When any child went to the nested list, unused slots at the end of normalChildren
            // are dropped and the two groups are joined.
            if (views.size() > 0 || pos < count) {
                View[] added = new View[views.size() + pos];
                System.arraycopy(normalChildren, 0, added, 0, pos);
                Iterator i = views.iterator();
                while (i.hasNext()) {
                    added[pos] = (View) i.next();
                    pos++;
                }
                replace(0, 0, added);

            }
            else {
                replace(0, 0, normalChildren);
            }
        }
    }

    /**
     * Returns true when the element is a cell or holds a cell at any depth. A cell is not searched
     * further, and each of an element's children is visited even after one finds a cell.
     */
    protected boolean addCellViews(ViewFactory factory, Element element, java.util.List views) {
        boolean added = false;
        if (ElementUtils.isATableCell(element)) {
            views.add(factory.create(element));
            return true;
        }

        for(int i = 0; i < element.getElementCount(); i++) {
            Element child = element.getElement(i);
            boolean add = addCellViews(factory, child, views);
            added = added || add;
        }
        return added;
    }

    public void setHasMultiRowCells(boolean hasMultiRowCells) {
        this.hasMultiRowCells = hasMultiRowCells;
    }

    /**
     * The background painter is refreshed after the block view has reread its attributes.
     */
    protected void setPropertiesFromAttributes() {
        super.setPropertiesFromAttributes();
        backgroundPainter.update();
    }

    /**
     * Requires the container to be a JTextComponent whose caret is an ECaret. The helper's shape
     * is used first, and the block view's mapping applies only when the helper returns null.
     */
    public Shape modelToView(int pos, Shape alloc, Position.Bias bias) throws BadLocationException {
        final ECaret caret = (ECaret) ((JTextComponent) getContainer()).getCaret();
        Shape shape = ViewUtils.modelToViewHelper(caret, pos, alloc, bias, getElement(), getEndOffset());
        if (shape != null) {
            return shape;
        }
        return super.modelToView(pos, alloc, bias);
    }
}
