/*
 * Sets the widths of the cells in the table that holds the caret so that they fit their content,
 * using one of three strategies. autoFit finds the enclosing table and opens an element-properties
 * transaction on the DocumentModifier. It runs fit on a new instance and closes the transaction in
 * a finally block. fit uses pixel fitting when the table's width has no '%', percentage fitting
 * when every cell has a percent width, and otherwise clears the cell widths. Both fitting paths
 * build TableColumn objects from a TableModel grid and measure cells with views from the editor
 * kit. They write CSS widths back through the DocumentModifier and handle cells that span columns
 * apart from single-column cells.
 */
package com.lorvoria.editlive.java2.editor.table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.SizeRequirements;
import javax.swing.text.AttributeSet;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class TableAutoFit {

    private static final Log logger = LogFactory.getLog(TableAutoFit.class);
    
    /**
     * Names of both the HTML and the CSS width attribute. Every setElementAttributes call here
     * passes this list, including removeCellWidths, where the added set is empty.
     */
    private static final Vector widthAttributes = new Vector(2);

    static {
        widthAttributes.add(HTML.Attribute.WIDTH);
        widthAttributes.add(CSS.Attribute.WIDTH);
    }

    private Element table;
    private HTMLPane htmlPane;
    /**
     * Set as the parent of each cell view that measureCell creates.
     */
    private View rootView;
    private EditorKit editorKit;
    private DocumentModifier documentModifier;

    /**
     * When the caret is not inside a table, this logs an error and returns before any transaction
     * is opened. The finally block ends the transaction even if fit throws.
     */
    public static void autoFit(HTMLPane htmlPane, DocumentModifier documentModifier) {
        LorvoriaHTMLDocument eDoc = htmlPane.getLorvoriaDocument();
        // Starts from the paragraph element at the caret and walks up its ancestors to a TABLE
        // element.
        Element table = eDoc.getParagraphElement(htmlPane.getCaretPosition());
        table = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, table);
        if (table == null) {
            logger.error("Table Autofit called while not in a table");
            return;
        }
        documentModifier.startElementPropertiesTransaction();
        try {
            new TableAutoFit(table, htmlPane.getEditorKit(), htmlPane, documentModifier).fit();
        } finally {
            documentModifier.endElementPropertiesTransaction();
        }
    }

    private TableAutoFit(Element table, EditorKit htmlKit, HTMLPane htmlPane, DocumentModifier documentModifier) {
        this.table = table;
        this.editorKit = htmlKit;
        this.htmlPane = htmlPane;
        this.documentModifier = documentModifier;
        this.rootView = this.htmlPane.getUI().getRootView(this.htmlPane);
    }

    /**
     * A table pixel width takes precedence over cell widths. A table "400px" (stripped to "400")
     * gives case 0. A table with no width whose cells are all "25%" gives case 1. Anything else
     * gives case 2.
     */
    private void fit() {
        int tableType = -1;
        if (hasPixelWidth(table)) {
            tableType = 0;
        } else if (allCellsPercentWidth()) {
            tableType = 1;
        } else {
            tableType = 2;
        }
        switch (tableType) {
            case 0: fitToPixels(); break;
            case 1: fitToPercentages(); break;
            default: removeCellWidths(); break;
        }
    }

    /**
     * Returns true when the cell list is empty.
     */
    private boolean allCellsPercentWidth() {
        List cells = getCells();
        for (Iterator i = cells.iterator(); i.hasNext();) {
            Element cell = (Element) i.next();
            if (!hasPercentWidth(cell)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects cells from the first child of the first TR to the last child of the last TR,
     * through TableAction.getCellsInRange.
     */
    private List getCells() {
        List cells = new LinkedList();
        Element first = ElementUtils.getElementByTag(HTML.Tag.TR, table);
        Element last = ElementUtils.getLastElementByTag(HTML.Tag.TR, table);
        first = first.getElement(0);
        last = last.getElement(last.getElementCount() - 1);
        TableAction.getCellsInRange(cells, first, last);
        return cells;
    }

    /**
     * The CSS width wins over the HTML width attribute. A trailing "px" is stripped, so "120px"
     * becomes "120", while "50%" is kept as it is. Returns null when neither attribute is defined.
     */
    private String getWidthAttribute(Element el) {
        String width;
        AttributeSet tableAttrs = el.getAttributes();
        if (tableAttrs.isDefined(CSS.Attribute.WIDTH)) {
            width = (String) tableAttrs.getAttribute(CSS.Attribute.WIDTH);
        } else if (tableAttrs.isDefined(HTML.Attribute.WIDTH)) {
            width = (String) tableAttrs.getAttribute(HTML.Attribute.WIDTH);
        } else {
            return null;
        }
        if (width.endsWith("px")) {
            width = width.substring(0, width.length() - "px".length());
        }
        return width;
    }

    /**
     * Returns 0 when there is no width. A percent value such as "50%" fails Float.parseFloat in
     * parseWidth, so it also yields 0 and is logged.
     */
    private int getWidthPixels(Element el) {
        String width = getWidthAttribute(el);
        if (width == null) {
            return 0;
        }
        return parseWidth(width);
    }

    private boolean hasPixelWidth(Element el) {
        String width = getWidthAttribute(el);
        // Any defined width without a '%' counts as pixels.
        return width != null && width.lastIndexOf('%') < 0;
    }

    private boolean hasPercentWidth(Element el) {
        String width = getWidthAttribute(el);
        // Percent only when '%' is the last character: "50%" qualifies and "50%x" does not.
        return width != null && width.lastIndexOf('%') == width.length() - 1;
    }

    private void removeCellWidths() {
        SimpleAttributeSet add = new SimpleAttributeSet();
        for (Iterator iter = getCells().iterator(); iter.hasNext();) {
            documentModifier.setElementAttributes((Element) iter.next(), add, widthAttributes);
        }
    }

    /**
     * Splits 100 points among the columns in proportion to their preferred widths, floors each
     * share, then hands out the remaining points one at a time in round robin from the first
     * column. Example: preferred widths 100, 100, 100 give a total of 300 and 33 each, leaving 1
     * point, so column 0 ends at 34. If every preferred width is 0, 0/0 is NaN, which casts to 0,
     * so all 100 points go through the round robin.
     */
    private void fitToPercentages() {
        List columns = buildColumns();

        float totalWidth = 0;
        for (Iterator i = columns.iterator(); i.hasNext();) {
            TableColumn col = (TableColumn) i.next();
            totalWidth += col.pref;
        }

        int leftOver = 100;
        for (Iterator i = columns.iterator(); i.hasNext();) {
            TableColumn col = (TableColumn) i.next();
            int percentWidth = (int) Math.floor(col.pref / totalWidth * 100);
            leftOver -= percentWidth;
            col.setWidthToPercentage(percentWidth);
        }
        // col.curSize holds the percentage that setWidthToPercentage just stored, so each pass
        // adds one point.
        for (int increaseCol = 0; increaseCol < leftOver; increaseCol++) {
            TableColumn col = (TableColumn) columns.get(increaseCol % columns.size());
            col.setWidthToPercentage(col.curSize + 1);
        }

        // A cell is handled once, at the first column that lists it, with the sum of the
        // percentages of the span columns starting there.
        Set handledCells = new HashSet();
        for (int count = 0; count < columns.size(); count++) {
            TableColumn col = (TableColumn) columns.get(count);
            for (Iterator cells = col.columnCellsIterator(); cells.hasNext();) {
                Element cell = (Element) cells.next();
                if (handledCells.contains(cell)) {
                    continue;
                }
                int span = TableAction.getColspan(cell);
                if (span > 1) {
                    handledCells.add(cell);
                    int curSize = spannedWidth(columns, count, span);
                    setCellWidthValue(cell, curSize + "%");
                }
            }
        }
    }

    /**
     * Works in stages. Each column starts at its minimum, then the columns under spanned cells
     * widen to those cells' minimums. Next, columns grow evenly toward their preferred widths, the
     * spanned pass runs again, and any space still left goes to the widest columns. Whenever a
     * stage reaches tableWidth, the table width is set to curTotal, which can exceed the requested
     * width.
     */
    private void fitToPixels() {
        int tableWidth = getWidthPixels(table);
        List columns = buildColumns();
        int curTotal = 0;

        for (Iterator i = columns.iterator(); i.hasNext();) {
            TableColumn col = (TableColumn) i.next();
            curTotal += col.min;
            col.setMinimumWidths();
        }

        // Example: table 400 with column minimums 80, 80 and 80 gives curTotal 240, below 400, so
        // spaceLeft becomes 160.
        curTotal = expandSpannedMinimums(tableWidth, columns, curTotal);
        if (curTotal >= tableWidth) {
            setTableWidth(curTotal);
            return;
        }

        int spaceLeft = tableWidth - curTotal;
        // Each round offers every column spaceLeft / columns (at least 1), capped at its preferred
        // width. Example: spaceLeft 160 and 3 columns gives 53 each. With preferred widths 100,
        // 300 and 150, column 0 takes only 20 while the others take 53, leaving 34 for the next
        // round of 11 each.
        while (spaceLeft > 0) {
            int spaceIncreasePerColumn = spaceLeft / columns.size();
            if (spaceIncreasePerColumn == 0) {
                spaceIncreasePerColumn = 1;
            }
            int spaceLeftBefore = spaceLeft;
            for (Iterator i = columns.iterator(); i.hasNext();) {
                TableColumn col = (TableColumn) i.next();
                int spaceIncreased = col.increaseWidthUpToPreferred(spaceIncreasePerColumn);
                curTotal += spaceIncreased;
                spaceLeft -= spaceIncreased;
                if (spaceLeft < 1) {
                    break;
                }
            }
            // Ends the loop once a full round adds nothing, meaning every column has reached its
            // preferred width.
            if (spaceLeftBefore == spaceLeft) {
                break;
            }
        }
        if (curTotal >= tableWidth) {
            setTableWidth(curTotal);
            return;
        }

        curTotal = expandSpannedMinimums(tableWidth, columns, curTotal);
        if (curTotal >= tableWidth) {
            setTableWidth(curTotal);
            return;
        }

        // Gathers all the columns tied for the largest curSize.
        int widestColumn = 0;
        List biggestCols = new LinkedList();
        for (int count = 0; count < columns.size(); count++) {
            TableColumn curSpannedCol = (TableColumn) columns.get(count);
            if (curSpannedCol.curSize > widestColumn) {
                widestColumn = curSpannedCol.curSize;
                biggestCols.clear();
                biggestCols.add(curSpannedCol);
            } else if (curSpannedCol.curSize == widestColumn) {
                biggestCols.add(curSpannedCol);
            }
        }

        spaceLeft = tableWidth - curTotal;
        // Integer division leaves a remainder, which the loop below hands out 1 pixel at a time.
        // Example: 10 pixels over 3 widest columns gives 3 each, then 1 more to the first.
        int increasePerColumn = spaceLeft / biggestCols.size();
        for (Iterator i = biggestCols.iterator(); i.hasNext();) {
            TableColumn curSpannedCol = (TableColumn) i.next();
            curSpannedCol.increaseWidthbyPixels(increasePerColumn);
            curTotal += increasePerColumn;
        }

        if (curTotal < tableWidth) {
            int leftOver = tableWidth - curTotal;
            for (int increaseCol = 0; increaseCol < leftOver; increaseCol++) {
                TableColumn col = (TableColumn) biggestCols.get(increaseCol % biggestCols.size());
                col.increaseWidthbyPixels(1);
            }
            // The loop adds exactly leftOver pixels, so the total now equals tableWidth.
            curTotal = tableWidth;
        }

        // Spanned cells get rewritten with the final sum of their columns, because the columns may
        // have grown since expandSpannedMinimums set these cells.
        Set handledCells = new HashSet();
        for (int count = 0; count < columns.size(); count++) {
            spaceLeft = tableWidth - curTotal;
            TableColumn col = (TableColumn) columns.get(count);
            for (Iterator cells = col.columnCellsIterator(); cells.hasNext();) {
                Element cell = (Element) cells.next();
                if (handledCells.contains(cell)) {
                    continue;
                }
                int span = TableAction.getColspan(cell);
                if (span > 1) {
                    handledCells.add(cell);
                    int curSize = spannedWidth(columns, count, span);
                    setCellWidth(cell, curSize);
                }
            }
        }

        setTableWidth(curTotal);
    }

    /**
     * For each spanned cell (once), when its measured minimum exceeds the sum of its columns, the
     * shortfall goes over the spanned columns in even rounds of at least 1 pixel until it is
     * covered. The cell's width is then written and the new total returned. Example: span 2 over
     * 50 + 50 with a minimum of 125 gives increaseBy 25, so each column gets 12. The leftover 1
     * goes to the first column, making 125. Columns count to count + span - 1 must exist.
     */
    private int expandSpannedMinimums(int tableWidth, List columns, int curTotal) {
        Set handledCells = new HashSet();
        for (int count = 0; count < columns.size(); count++) {
            TableColumn col = (TableColumn) columns.get(count);
            for (Iterator cells = col.columnCellsIterator(); cells.hasNext();) {
                Element cell = (Element) cells.next();
                if (handledCells.contains(cell)) {
                    continue;
                }
                int span = TableAction.getColspan(cell);
                if (span > 1) {
                    handledCells.add(cell);
                    int curSize = spannedWidth(columns, count, span);
                    SizeRequirements cellSize = measureCell(cell);
                    int increaseBy = cellSize.minimum - curSize;
                    while (increaseBy > 0) {
                        int increasePerColumn = increaseBy / span;
                        if (increasePerColumn == 0) {
                            increasePerColumn = 1;
                        }
                        int spaceLeftBefore = increaseBy;
                        for (int spannedCol = 0; spannedCol < span; spannedCol++) {
                            TableColumn curSpannedCol = (TableColumn) columns.get(spannedCol + count);
                            curSpannedCol.increaseWidthbyPixels(increasePerColumn);
                            curSize += increasePerColumn;
                            curTotal += increasePerColumn;
                            increaseBy -= increasePerColumn;
                            if (increaseBy < 1) {
                                break;
                            }
                        }
                        if (spaceLeftBefore == increaseBy) {
                            break;
                        }
                    }
                    setCellWidth(cell, curSize);
                }
            }
        }
        return curTotal;
    }

    /**
     * Sums curSize over span columns starting at index count.
     */
    private int spannedWidth(List columns, int count, int span) {
        int curSize = 0;
        for (int spannedCol = 0; spannedCol < span; spannedCol++) {
            TableColumn curSpannedCol = (TableColumn) columns.get(spannedCol + count);
            curSize += curSpannedCol.curSize;
        }
        return curSize;
    }

    private void setTableWidth(int size) {
        setCellWidth(table, size);
    }

    /**
     * Also used for the table element. An int such as 120 becomes "120px" through toCssWidth.
     */
    private void setCellWidth(Element el, int size) {
        setCellWidthValue(el, Integer.toString(size));
    }

    private void setCellWidthValue(Element el, String size) {
        SimpleAttributeSet add = new SimpleAttributeSet();
        add.addAttribute(CSS.Attribute.WIDTH, toCssWidth(size));
        documentModifier.setElementAttributes(el, add, widthAttributes);
    }

    /**
     * "40%" is returned unchanged, while "120" becomes "120px".
     */
    private String toCssWidth(String size) {
        if (!size.endsWith("%")) {
            return size + "px";
        }
        return size;
    }

    /**
     * Builds one TableColumn per display column of the TableModel. Each lists its cells from top
     * to bottom, and a cell the model returns for several rows appears only once.
     */
    private List buildColumns() {
        List columns = new LinkedList();
        TableModel tModel = new TableModel(table);
        for (int i = 0 ; i < tModel.getDisplayCols(); i++) {
            List columnCells = new LinkedList();
            for (int j = 0; j < tModel.getDisplayRows(); j++) {
                Element cell = tModel.getElement(j, i);
                if (!columnCells.contains(cell)) {
                    columnCells.add(cell);
                }
            }
            columns.add(new TableColumn(columnCells));
        }
        return columns;
    }

    /**
     * Creates a fresh view for the cell and takes the largest minimum, maximum and preferred
     * X-axis span among its child views, each plus the cell padding, rounded. A cell with no child
     * views measures 0 on all three.
     */
    private SizeRequirements measureCell(Element cell) {
        View cellView = editorKit.getViewFactory().create(cell);
        cellView.setParent(rootView);
        SizeRequirements mySize = new SizeRequirements();
        for (int i = 0; i < cellView.getViewCount(); i++) {
            View child = cellView.getView(i);
            float minimumSize = child.getMinimumSpan(0);
            float maximumSize = child.getMaximumSpan(0);
            float preferredSize = child.getPreferredSpan(0);

            int add = getCellPadding(cell);

            minimumSize += add;
            maximumSize += add;
            preferredSize += add;

            if (minimumSize > mySize.minimum) {
                mySize.minimum = Math.round(minimumSize);
            }
            if (maximumSize > mySize.maximum) {
                mySize.maximum = Math.round(maximumSize);
            }
            if (preferredSize > mySize.preferred) {
                mySize.preferred = Math.round(preferredSize);
            }
        }
        return mySize;
    }

    /**
     * cellpadding counts twice, once per side, plus the cell's CSS left and right margin and
     * padding. Example: cellpadding 4 and padding-left 2 give 10. A value that Float.parseFloat
     * rejects counts as 0.
     */
    private int getCellPadding(Element cell) {
        AttributeSet cellAttr = cell.getAttributes();
        int add = 0;
        if (table.getAttributes().isDefined(HTML.Attribute.CELLPADDING)) {
            add += parseWidth(table.getAttributes().getAttribute(HTML.Attribute.CELLPADDING).toString()) * 2;
        }
        if (cellAttr.isDefined(CSS.Attribute.MARGIN_LEFT)) {
            add += parseWidth(cellAttr.getAttribute(CSS.Attribute.MARGIN_LEFT).toString());
        }
        if (cellAttr.isDefined(CSS.Attribute.MARGIN_RIGHT)) {
            add += parseWidth(cellAttr.getAttribute(CSS.Attribute.MARGIN_RIGHT).toString());
        }
        if (cellAttr.isDefined(CSS.Attribute.PADDING_LEFT)) {
            add += parseWidth(cellAttr.getAttribute(CSS.Attribute.PADDING_LEFT).toString());
        }
        if (cellAttr.isDefined(CSS.Attribute.PADDING_RIGHT)) {
            add += parseWidth(cellAttr.getAttribute(CSS.Attribute.PADDING_RIGHT).toString());
        }
        return add;
    }

    /**
     * Rounds to the nearest integer, so "12.6" gives 13. A non-numeric value such as "auto" is
     * logged and gives 0.
     */
    private int parseWidth(String value) {
        try {
            return Math.round(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            logger.error("Invalid width value", e);
            return 0;
        }
    }

    /**
     * One display column. It is measured when constructed, and its width methods write widths only
     * to cells spanning one column, leaving spanned cells to the outer class.
     */
    private class TableColumn {

        /**
         * -1 means no width has been set yet, and both increase methods throw until one is.
         */
        public int curSize = -1;
        public int min;
        public int pref;
        public int max;

        private List cells;

        public TableColumn(List cells) {
            this.cells = cells;
            measure();
        }

        /**
         * Cells spanning columns are left out of the measurement and have their width attributes
         * cleared. The column size is the largest of its single-span cells.
         */
        private void measure() {
            SizeRequirements colSize = new SizeRequirements();
            for (Iterator j = cells.iterator(); j.hasNext();) {
                Element cell = (Element) j.next();
                int colSpan = TableAction.getColspan(cell);
                if (colSpan > 1) {
                    documentModifier.setElementAttributes(cell, new SimpleAttributeSet(), widthAttributes);
                    continue;
                }
                SizeRequirements cellContent = measureCell(cell);
                if (cellContent.minimum > colSize.minimum) {
                    colSize.minimum = Math.round(cellContent.minimum);
                }
                if (cellContent.maximum > colSize.maximum) {
                    colSize.maximum = Math.round(cellContent.maximum);
                }
                
                if (cellContent.preferred > colSize.preferred) {
                    colSize.preferred = Math.round(cellContent.preferred);
                }
            }
            min = colSize.minimum;
            max = colSize.maximum;
            pref = colSize.preferred;
        }

        public Iterator columnCellsIterator() {
            return cells.iterator();
        }

        /**
         * Must run before either increase method, since it replaces the -1 in curSize.
         */
        public void setMinimumWidths() {
            setWidth(min);
        }

        private void setWidth(int size) {
            for (Iterator j = cells.iterator(); j.hasNext();) {
                Element e = (Element) j.next();
                if (TableAction.getColspan(e) <= 1) {
                    TableAutoFit.this.setCellWidth(e, size);
                }
            }
            curSize = size;
        }

        public void setWidthToPercentage(int size) {
            for (Iterator j = cells.iterator(); j.hasNext();) {
                Element e = (Element) j.next();
                if (TableAction.getColspan(e) <= 1) {
                    TableAutoFit.this.setCellWidthValue(e, size + "%");
                }
            }
            curSize = size;
        }

        /**
         * Returns the pixels actually added. Example: curSize 90, pref 100 and size 53 give
         * newSize 143, so size is cut by 43 to 10 and the width becomes 100. When curSize is
         * already above pref, nothing is written and it returns 0.
         */
        public int increaseWidthUpToPreferred(int size) {
            if (curSize == -1) {
                throw new IllegalStateException("Must set cell minimum widths before increasing size");
            }
            if (curSize > pref) {
                return 0;
            }
            int newSize = curSize + size;
            if (newSize >= pref) {
                size -= (newSize - pref);
                newSize = pref;
            }
            setWidth(newSize);
            return Math.max(size, 0);
        }

        /**
         * No upper cap. Used for spanned-cell minimums and for the widest columns.
         */
        public void increaseWidthbyPixels(int size) {
            if (curSize == -1) {
                throw new IllegalStateException("Must set cell minimum widths before increasing size");
            }
            setWidth(curSize + size);
        }

        public String toString() {
            return cells.size() + " cells, size [" + min + "," + pref + "," + max + "], currently " + curSize;
        }
    }
}
