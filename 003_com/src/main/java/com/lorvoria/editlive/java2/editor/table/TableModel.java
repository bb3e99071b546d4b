/*
 * Maps an HTML table's rows and cells onto a grid of display slots, where a cell with rowspan or
 * colspan fills every slot it covers, and edits that grid together with the document's elements.
 * The grid is built either from the table element or from its row and cell views, skipping hidden
 * rows and cells, and is read through a bounds-checked lookup that returns null outside it. Row
 * and column insertion shift the grid and return the slots left empty as Points holding the row in
 * x and the column in y. The paste, replace and empty-row methods fill those slots with pasted or
 * newly created td elements and copy width or height from neighbouring cells. Serialization walks
 * the grid row by row and writes table, row and cell markup, plus the non-cell content between
 * them, skipping cells held in a set that it extends as it writes. Attribute changes and new
 * elements are made while the document lock is held.
 */
package com.lorvoria.editlive.java2.editor.table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.views.HiddenView;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * A convenience class for dealing with HTML tables and its oddities.
 */
public class TableModel {

   /**
    * Used only by decrementSpan, to record a span value that is not an integer.
    */
   private static final Log                             log                     = LogFactory.getLog(
      "com.lorvoria.editlive.java2.editor.table.TableModel");

   /**
    * Jagged grid indexed [display row][display column]; each slot holds the Element (or, for a
    * model built from views, the View) covering it, so a 2x2 cell sits in four slots. Rows may be
    * null or shorter than displayCols, and get treats both as empty.
    */
   private Object[][]                                   cells;

   /**
    * The number of rows occupied by cells in this table.
    */
   private int                                          displayRows             = 0;
   /**
    * The number of columns occupied by any cells in this table.
    */
   private int                                          displayCols             = 0;
   /**
    * The table element the model was built from; serialize writes its tag and its trailing
    * children, and new rows are created under it.
    */
   private Element									            table;

   /**
    * Reads the table element's children as rows and their children as cells, placing each visible
    * cell at the leftmost display column not yet taken in its row and in every row it spans.
    */
   public TableModel(Element table) {
      this.table = table;
      // One outer slot per child of the table; putCell grows the grid when spans reach past it.
      cells = new Object[table.getElementCount()][];
      int displayRow = 0;
      for(int rowNum = 0; rowNum < table.getElementCount(); rowNum++) {
         Element row = table.getElement(rowNum);
         // A hidden row, such as a caption, takes no display row.
         if (isVisibleElement(row)) {
            int rowChildCount = countVisibleChildren(row);
            // Sizes the slot at the source row index only while it is still null; a row already
            // created by a rowspan from above keeps its array.
            allocateRow(rowNum, rowChildCount);
            int minRowspan = 1;
            int displayCol = 0;
            for(int colNum = 0; colNum < row.getElementCount(); colNum++) {
               Element cell = row.getElement(colNum);
               if (isVisibleElement(cell)) {
                  int colspan = TableAction.getColspan(cell);
                  int rowspan = TableAction.getRowspan(cell);

                  // minRowspan starts at 1, so with positive spans it stays 1 and each visible row
                  // advances displayRow by exactly one, whatever its cells' rowspans.
                  minRowspan = Math.min(rowspan, minRowspan);
                  for(int j = 0; j < rowspan; j++) {
                     for(int i = 0; i < colspan; i++) {
                        // displayCol is not advanced after a cell is placed; the next cell finds
                        // that slot filled and skips it, just as it skips slots filled by rowspans
                        // from above. Example: A has rowspan 2 at (0,0); the first cell B of row 1
                        // starts at column 0, finds (1,0) filled and lands at (1,1).
                        while (isFilled(displayRow + j, displayCol + i)) {
                           displayCol++;
                        }
                        setElement(cell, displayRow + j, displayCol + i);
                     }
                  }
               }
            }

            displayRow += minRowspan;
         }
      }
   }
   

   /**
    * Same layout as the element constructor, but built from a table view's row and cell views:
    * HiddenView children are skipped, spans are read from each view's element, and the slots hold
    * the View objects.
    */
   public TableModel(View view) {
      this.cells = new Object[view.getViewCount()][];
      int displayRow = 0;
      for(int rowNum = 0; rowNum < view.getViewCount(); rowNum++) {
         View row = view.getView(rowNum);
         if (!(row instanceof HiddenView)) {
            int rowChildCount = row.getViewCount();
            allocateRow(rowNum, rowChildCount);
            int minRowspan = 1;
            int displayCol = 0;
            for(int colNum = 0; colNum < rowChildCount; colNum++) {
               View cell = row.getView(colNum);
               if (!(cell instanceof HiddenView)) {
                  int colspan = TableAction.getColspan(cell.getElement());
                  int rowspan = TableAction.getRowspan(cell.getElement());

                  minRowspan = Math.min(rowspan, minRowspan);
                  for (int j = 0; j < rowspan; j++) {
                     for (int i = 0; i < colspan; i++) {
                        while (isFilled(displayRow + j, displayCol + i)) {
                           displayCol++;
                        }
                        setView(cell, displayRow + j, displayCol + i);
                     }
                  }
               }
            }
            displayRow += minRowspan;
         }
      }
   }
   
   /**
    * Creates a row array of the given width only when that row is still null.
    */
   private void allocateRow(int rowNum, int rowChildCount) {
      if (cells[rowNum] == null) {
         cells[rowNum] = new Object[rowChildCount];
      }
   }

   /**
    * Counts the children that isVisibleElement accepts; used to size a row's array.
    */
   private static int countVisibleChildren(Element el) {
      int count = 0;
      for(int i = 0; i < el.getElementCount(); i++) {
         Element child = el.getElement(i);
         if (isVisibleElement(child)) {
            count++;
         }
      }
      return count;
   }
   
   /**
    * Decides whether an element takes part in the grid: captions and eljcustomtag elements do not,
    * nor does an implied element with at least two children whose first child is an eljcustomtag;
    * anything else does.
    */
   public static boolean isVisibleElement(Element el) {
      HTML.Tag elTag = ElementUtils.getTag(el);
      if (elTag == HTML.Tag.IMPLIED) {
         if (el.getElementCount() >= 2 && ElementUtils.getTag(el.getElement(0)) == ETag.getDeclaredETag("eljcustomtag")) {
            return false;
         }
         else {
            return true;
         }
      }
      else if (elTag == ETag.getDeclaredETag("eljcustomtag")) {
         return false;
      }
      else if (elTag == HTML.Tag.CAPTION) {
         return false;
      }
      else {
         return true;
      }
   }


   /**
    * Returns an element for display at the given row and column.
    */
   public Element getElement(int row, int col) {
      // Unwraps a View to its element, so callers get an Element from either kind of model; an
      // empty slot gives null.
      Object cell = get(row, col);
      if (cell instanceof View) {
         return((View)cell).getElement();
      }
      else {
         return (Element)cell;
      }
   }

   protected Object get(int row, int col) {
      // Out-of-range and unallocated positions read as null, so callers may probe row -1 or one
      // past the last column without checks.
      if (row < 0 || col < 0 || row >= cells.length || cells[row] == null || col >= cells[row].length) {
         return null;
      }
      else {
         return cells[row][col];
      }
   }

   /** @return what fills the slot (an Element, or a View for a model built from views), or null */
   public Object getCellAt(int row, int col) {
      return get(row, col);
   }

   /**
    * Returns the slot cast to View; on a model built from elements the cast throws
    * ClassCastException for a filled slot.
    */
   public View getView(int row, int col) {
      return (View)get(row, col);
   }

   public boolean isFilled(int row, int col) {
      return get(row, col) != null;
   }

   /**
    * Returns the number of cells occupied in this table, taking into account row and col spans.
    */
   public int getCellCount() {
      // Counts slots, not distinct cells: a cell with colspan 2 and rowspan 2 adds 4.
      int count = 0;
      for (int i = 0; i < displayRows; i++) {
         for (int j = 0; j < displayCols; j++) {
            if (isFilled(i, j)) {
               count++;
            }
         }
      }
      return count;
   }

   /**
    * Returns any occupied cells (views or elements).
    */
   public Collection getAllCells() {
      // The local list shadows the cells field. A spanning cell is added once per slot it fills,
      // so the list can hold the same cell several times, in row-by-row, left-to-right order.
      Collection cells = new ArrayList();
      for(int row = 0; row < displayRows; row++) {
         for(int column = 0; column < displayCols; column++) {
            if (isFilled(row, column)) {
               cells.add(get(row, column));
            }
         }
      }
      return cells;
   }

   /**
    * Returns the rows currently occupied by cells.
    */
   public int getDisplayRows() {
      return displayRows;
   }

   /**
    * Returns the columns currently occupied by cells.
    */
   public int getDisplayCols() {
      return displayCols;
   }

   /**
    * Store the given cell at the given location.  Location is display-related, so row and column span is ignored.
    */
   public void setElement(Element cell, int row, int col) {
      putCell(cell, row, col);
   }

   /**
    * Grows the grid to reach the slot, then widens displayRows and displayCols to cover it; they
    * never shrink, so storing null at a new position still extends the display size.
    */
   private void putCell(Object cell, int row, int col) {
      ensureCapacity(row, col);
      cells[row][col] = cell;
      displayRows = Math.max(row + 1, displayRows);
      displayCols = Math.max(col + 1, displayCols);
   }

   /**
    * Given a view, stores that view at the given location.
    */
   protected void setView(View cell, int row, int col) {
      putCell(cell, row, col);
   }

   /**
    * Finds a given element and returns the rectangle which represents its corners.
    */
   public Rectangle find(Element cell) {
      // Scans row by row, so the first match is the cell's top-left slot; matching is by identity.
      // The rectangle puts the column in x, the row in y, and the spans as width and height.
      for(int i = 0; i < getDisplayRows(); i++) {
         for(int j = 0; j < getDisplayCols(); j++) {
            if (getElement(i, j) == cell) {
               return new Rectangle(j, i, TableAction.getColspan(cell), TableAction.getRowspan(cell));
            }
         }
      }
      // A cell not in the grid raises IllegalArgumentException.
      throw new IllegalArgumentException("Could not find cell.");
   }

   /**
    * Makes cells[row][col] a valid index, growing the outer array or the row array to at least
    * twice its length. Example: with 3 rows, a request for row 3 gives max(4, 6) = 6 rows; a null
    * row is created with exactly col + 1 slots.
    */
   private void ensureCapacity(int row, int col) {
      if( row >= cells.length ){
         int newSize = Math.max(row + 1, cells.length * 2);
         Object[][] result = new Object[newSize][];
         System.arraycopy(cells,0,result,0,cells.length);
         cells = result;
      }
      if (cells[row] == null){
         cells[row] = new Object[col + 1];
      }
      else if( col >= cells[row].length ){
         int newSize = Math.max(col + 1, cells[row].length * 2);
         Object[] result = new Object[newSize];
         System.arraycopy(cells[row],0,result,0,cells[row].length);
         cells[row] = result;
      }
   }

   /**
    * Opens an empty display row at rowIndex, shifting rowIndex and the rows below it down by one,
    * and returns one Point (row in x, column in y) per display column naming the slot left empty.
    * The caller fills those slots; displayRows already counts the new row.
    */
   public List insertRowAbove(int rowIndex) {
      List cellLocs = new ArrayList(getDisplayCols());
      // Makes room for the shifted last row; only the outer array and the row at displayRows + 1
      // are touched here.
      ensureCapacity(getDisplayRows() + 1, 0);
      System.arraycopy(cells, rowIndex, cells, rowIndex + 1, getDisplayRows() - rowIndex);
      // After the shift cells[rowIndex] shares its array with rowIndex + 1, so a new array
      // receives a copy of that row; a cell spanning into it then shows in both rows, which the
      // loop below uses to detect spans.
      cells[rowIndex] = new Object[cells[rowIndex].length];
      System.arraycopy(cells[rowIndex + 1], 0, cells[rowIndex], 0, cells[rowIndex].length);

      displayRows++;
      for (int i = 0; i < getDisplayCols(); i++) {
         Element above = getElement(rowIndex - 1, i);
         Element in = getElement(rowIndex, i);
         // A non-null cell found both above and in the new row spans the insertion point, and the top slot
         // of its span is cleared instead. At rowIndex 0 the row above reads as null.
         if (above != null && above == in) {
            // We need to find the end of the rowspan.
            int row = rowIndex;
            // Example: A fills rows 0 and 1 of column 0 and rowIndex is 1; after the shift A is in
            // rows 0–2, the walk stops at row -1 and steps back to 0, so slot (0,0) is cleared and
            // returned.
            while(row >= 0 && getElement(row, i) == above) {
               row--;
            }
            row++;
            cellLocs.add(new Point(row, i));
            setElement(null, row, i);
         }
         else {
            cellLocs.add(new Point(rowIndex, i));
            setElement(null, rowIndex, i);
         }
      }
      return cellLocs;
   }

   /**
    * Opens an empty display row below rowIndex and returns one Point per display column for the
    * slot left empty. Where a cell covers both rowIndex and the row below it, the empty slot lands
    * just below the span, so the cell keeps its rows.
    */
   public List insertRowBelow(int rowIndex) {
      List cellLocs = new ArrayList(getDisplayCols());
      ensureCapacity(getDisplayRows() + 1, 0);
      // The copy length is at least 1, so when rowIndex is the last row the slot past it still
      // moves down.
      System.arraycopy(cells, rowIndex + 1, cells, rowIndex + 2, Math.max(1, getDisplayRows() - (rowIndex + 1)));
      // A null row stays null and is created by setElement below; otherwise the row is copied so
      // that rows rowIndex + 1 and rowIndex + 2 no longer share one array.
      if (cells[rowIndex + 1] != null) {
         cells[rowIndex + 1] = new Object[cells[rowIndex + 1].length];
         System.arraycopy(cells[rowIndex + 2], 0, cells[rowIndex + 1], 0, cells[rowIndex + 1].length);
      }

      displayRows++;
      for (int i = 0; i < getDisplayCols(); i++) {
         Element below = getElement(rowIndex + 1, i);
         Element in = getElement(rowIndex, i);
         if (below != null && below == in) {
            // We need to find the end of the rowspan.
            int row = rowIndex + 2;
            // Example: A fills rows 0 and 1 and rowIndex is 0; after the shift A is in rows 0–2,
            // the walk stops at row 3, and row 2 is cleared, leaving A in rows 0 and 1.
            while(getElement(row, i) == below) {
               row++;
            }
            row--;
            cellLocs.add(new Point(row, i));
            setElement(null, row, i);
         }
         else {
            cellLocs.add(new Point(rowIndex + 1, i));
            setElement(null, rowIndex + 1, i);
         }
      }
      return cellLocs;
   }

   /**
    * Opens an empty display column right of colIndex in every display row and returns one Point
    * (row in x, column in y) per row naming the slot left empty.
    */
   public List insertColumnRight(int colIndex) {
      List cellLocs = new ArrayList();

      // displayCols grows first, so ensureCapacity below makes every row wide enough for the
      // shifted last column.
      displayCols++;
      for (int row = 0; row < getDisplayRows(); row++) {
         ensureCapacity(row, getDisplayCols());
         // Moves the slots from colIndex + 1 through one past the old last column right by one.
         // Example: with 4 old columns and colIndex 1, slots 2–4 move to 3–5.
         System.arraycopy(cells[row], colIndex + 1, cells[row], colIndex + 2, getDisplayCols() - (colIndex + 1));
         int insertCol = colIndex + 2;
         // After the shift, slot colIndex + 1 still holds its old value. When a non-null cell spans
         // from colIndex onward, the walk moves to the last slot of that span, and that slot is
         // cleared instead.
         while(cells[row][colIndex] != null && cells[row][insertCol] == cells[row][colIndex]) {
            // Example: A fills columns 0 and 1 and colIndex is 0; after the shift A is in columns
            // 0–2, the walk stops at 3 and steps back, so slot 2 is cleared.
            insertCol++;
         }
         insertCol--;
         setElement(null, row, insertCol);
         cellLocs.add(new Point(row, insertCol));
      }
      return cellLocs;
   }

   /**
    * Debug view of the grid: one line per display row, each slot showing the cell's id, F for a
    * filled slot without one, or a blank.
    */
   public String toString() {
      StringBuffer buf = new StringBuffer();
      for(int i = 0; i < getDisplayRows(); i++) {
         for(int j = 0; j < getDisplayCols(); j++) {
            Element el = getElement(i, j);
            if (el == null) {
               buf.append(" \t|");
            }
            else {
               String id = (String)el.getAttributes().getAttribute(HTML.Attribute.ID);
               if (id != null) {
                  buf.append(id);
                  buf.append("\t|");
               }
               else {
                  buf.append("F\t|");
               }
            }
         }
         buf.append("\n");
      }
      return buf.toString();
   }

   /**
    * Writes only the given cells: every slot element not in the collection goes into the skip set
    * passed to serialize(Set). Overloads are chosen by static type, so an argument declared as a
    * Set reaches serialize(Set) instead, where it names cells to skip.
    */
   public String serialize(Collection cells) throws IOException, BadLocationException {
      Set outputCells = new HashSet();
      for(int i = 0; i < getDisplayRows(); i++) {
         for(int j = 0; j < getDisplayCols(); j++) {
            Element cell = getElement(i, j);
            if (!cells.contains(cell)) {
               outputCells.add(cell);
            }
         }
      }
      return serialize(outputCells);
   }

   /**
    * Writes the whole table: new HashSet() is a Set, so this calls serialize(Set) with nothing to
    * skip.
    */
   public String serialize() throws IOException, BadLocationException {
      return serialize(new HashSet());
   }

   /**
    * Writes the table's start tag, then walks the display rows. The first unwritten cell of a row
    * brings in its tr, any non-row children of the table just before that tr, and the tr start
    * tag; each unwritten cell follows with the non-cell siblings after it. outputCells holds cells
    * already written and grows as cells are written, so a spanning cell appears once and the
    * caller's set is changed.
    */
   public String serialize(Set outputCells) throws IOException, BadLocationException {
      Element table = getTableElement();
      StringBuffer buf = new StringBuffer();
      appendStartTag(buf, table);

      for(int i = 0; i < getDisplayRows(); i++) {
         Element rowElement = null;
         for(int j = 0; j < getDisplayCols(); j++) {
            Element el = getElement(i, j);
            // Slots of a cell already written, whether through a span or the skip set, are passed
            // over.
            if (el != null && !outputCells.contains(el)) {
               if (rowElement == null) {
                  rowElement = ElementUtils.getAncestorWithTag(HTML.Tag.TR, el);
                  if (rowElement != null) {
                     Element parent = rowElement.getParentElement();
                     int offset = ElementUtils.getOffsetInParent(rowElement);
                     int prevRowOffset = offset - 1;
                     // Finds the previous tr so that only the children between the two rows are
                     // written, not content already written with earlier rows.
                     while(prevRowOffset > -1 && ElementUtils.getTag(parent.getElement(prevRowOffset)) != HTML.Tag.TR) {
                        prevRowOffset--;
                     }
                     for(int index = prevRowOffset + 1; index < offset; index++) {
                        appendOuterHtml(buf, parent.getElement(index));
                     }
                     appendStartTag(buf, rowElement);

                     // If cell is the first in row, output leading junk content.
                     if (isFirstCellInRow(el, rowElement) || outputCells.size() == 0) {
                        // The size test is true only when the skip set started empty and no cell
                        // has been written yet, so the first row then also gets its leading
                        // content.
                        int firstCellOffset = ElementUtils.getOffsetInParent(el);
                        for (offset = 0; offset < firstCellOffset; offset++) {
                           appendOuterHtml(buf, rowElement.getElement(offset));
                        }
                     }
                  }
               }
               
               outputCells.add(el);

               // A cell with no children is written as an empty td carrying its attributes,
               // without going through getOuterHTML.
               if (el.getElementCount() == 0) {
                  String attribs = LorvoriaHTMLWriter.getAttributesAsString(el.getAttributes(), new SimpleAttributeSet(), null);
                  if (attribs.equals("")) {
                     buf.append("<td></td>");
                  }
                  else {
                     buf.append("<td" + attribs + "></td>");
                  }
               }
               else {
                  appendOuterHtml(buf, el);
               }

               // Writes the siblings after el up to the next child that TableAction.isTableCell
               // accepts, so content between cells keeps its place.
               Element parent = el.getParentElement();
               int offset = ElementUtils.getOffsetInParent(el) + 1;
               while(offset < parent.getElementCount()  && !TableAction.isTableCell(parent.getElement(offset))) {
                  appendOuterHtml(buf, parent.getElement(offset));
                  offset++;
               }
            }
         }

         // A display row whose cells were all written earlier or skipped gets no tr tags.
         if (rowElement != null) {
            appendEndTag(buf, rowElement);
         }
      }

      // If there are any rows beyond the end of the table (rows with no cells), make sure to include them.
      int lastRowIndex;
      // Finds the tr of column 0 in the last display row, stepping back a row while none is found
      // or it is empty; the table children after that row are written below.
      if (getDisplayRows() > 0) {
         Element lastRow = ElementUtils.getAncestorWithTag(HTML.Tag.TR, getElement(getDisplayRows() - 1, 0));
         if (lastRow == null || lastRow.getElementCount() == 0) {
            for(int i = getDisplayRows() - 1; i > 0 && (lastRow == null || lastRow.getElementCount() == 0); i--) {
               lastRow = ElementUtils.getAncestorWithTag(HTML.Tag.TR, getElement(i - 1, 0));
            }
         }
         if (lastRow != null) {
            // When that row belongs to another table, lastRowIndex is the child count and no
            // trailing children are written; when no row is found, every table child is a
            // candidate.
            if (ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, lastRow) == table) {
               lastRowIndex = ElementUtils.getOffsetInParent(lastRow);
            }
            else {
               lastRowIndex = table.getElementCount();
            }
         }
         else {
            lastRowIndex = -1;
         }
      }
      else {
         lastRowIndex = -1;
      }
      for(int offset = lastRowIndex + 1; offset < table.getElementCount(); offset++) {
         // A row whose cells were written above is not written again: column 0 of the last display
         // row can hold a cell spanning down from an earlier row, which then names that row.
         Element rowBeyond = table.getElement(offset);
         if (rowBeyond.getElementCount() == 0 || !outputCells.contains(rowBeyond.getElement(0))) {
            appendOuterHtml(buf, rowBeyond);
         }
      }

      appendEndTag(buf, table);
      return buf.toString();
   }

   /**
    * True when no td or th comes before the cell in the row; false for a null argument or for a
    * row that is not a tr.
    */
   private boolean isFirstCellInRow(Element cell, Element row) {
      if (cell == null || row == null) {
         return false;
      }
      if (ElementUtils.getTag(row) != HTML.Tag.TR) {
         return false;
      }

      int cellOffset = ElementUtils.getOffsetInParent(cell);
      if (cellOffset == 0) {
         return true;
      }

      for (int i = 0; i < cellOffset; i++) {
         Element element = row.getElement(i);
         if (ElementUtils.getTag(element) == HTML.Tag.TD || ElementUtils.getTag(element) == HTML.Tag.TH) {
            return false;
         }
      }
      return true;
   }

   private void appendOuterHtml(StringBuffer buf, Element el) throws IOException, BadLocationException {
      // Writes the element and its contents as markup through the editor's writer; the element's
      // document must be an HTMLDocument.
      String outerHTML = LorvoriaHTMLWriter.getOuterHTML((HTMLDocument)el.getDocument(), el);
      buf.append(outerHTML);
   }

   /**
    * Writes an opening tag with the element's attributes, or nothing for null; used for the table
    * and row tags.
    */
   private void appendStartTag(StringBuffer buf, Element row) {
      if (row != null) {
         buf.append("<");
         buf.append(ElementUtils.getTag(row));
         buf.append(LorvoriaHTMLWriter.getAttributesAsString(row.getAttributes(), new SimpleAttributeSet(), null));
         buf.append(">");
      }
   }

   /**
    * Null writes nothing, so callers can pass a row that was never found.
    */
   private void appendEndTag(StringBuffer buf, Element el) {
      if (el != null) {
         buf.append("</");
         buf.append(ElementUtils.getTag(el));
         buf.append(">");
      }
   }

   public Element getTableElement() {
      return table;
   }

   /**
    * Pastes rows below the row indicated by rowIndex.
    * @param pasteModel the paste model containing rows to be pasted.
    * @param refRowIndex the row to paste below.
    */
   private void pasteRowsBelow(TableModel pasteModel, int refRowIndex) {
      // Each pasted row opens a new row below the reference row, then the reference moves down so
      // the next pasted row lands under it. Paste cells go into the returned slots in column
      // order; a column beyond the paste width reads as null and gets a new td.
      for(int row = 0; row < pasteModel.getDisplayRows(); row++) {
         List cellRefs = insertRowBelow(refRowIndex);

         int copyRow = refRowIndex, insertedRowIndex = refRowIndex + 1;
         refRowIndex++;
         int col = 0;
         for (Iterator cellIter = cellRefs.iterator(); cellIter.hasNext();) {
            Point cellRef = insertPasteCell(pasteModel, col, row, cellIter);
            // Width comes from the cell in the row above the new one, in the same column; if that
            // cell has no width, the pasted cell's own width is removed.
            syncWidth(getElement(copyRow, cellRef.y), getElement(cellRef.x, cellRef.y));
            col++;
         }
         // When the paste row is wider than the table, a column is added at the right end for each
         // extra paste column; only the slot in the new row gets the paste cell, and other rows
         // get an empty td under the paste cell's parent.
         for(; col < pasteModel.getDisplayCols(); col++) {
            cellRefs = insertColumnRight(getDisplayCols() - 1);
            Element insertCell = pasteModel.getElement(row, col);
            for (Iterator insertIter = cellRefs.iterator(); insertIter.hasNext();) {
               Point cellRef = (Point) insertIter.next();
               if (cellRef.x == insertedRowIndex) {
                  setElement(insertCell, cellRef.x, cellRef.y);
                  syncWidth(getElement(copyRow, cellRef.y), getElement(cellRef.x, cellRef.y));
               }
               else {
                  putCell(createCell(insertCell.getParentElement()), cellRef.x, cellRef.y);
               }
            }
         }
      }
   }

   public void pasteBelowRow(TableModel pasteModel, int refRowIndex) {
      pasteRowsBelow(pasteModel, refRowIndex);
   }

   public void pasteAfterColumn(TableModel pasteModel, int refColIndex) {
      pasteColumnsRight(pasteModel, refColIndex);
   }

   private void pasteColumnsRight(TableModel pasteModel, int refColIndex) {
      // Mirrors pasteRowsBelow: columns open right of the reference column, heights come from the
      // reference column on the same row, and extra paste rows add rows at the bottom.
      for(int col = 0; col < pasteModel.getDisplayCols(); col++) {
         // refColIndex advances, so each pasted column lands right of the one pasted before it.
         List cellRefs = insertColumnRight(refColIndex);
         int insertedColIndex = refColIndex + 1, copyCol = refColIndex;
         refColIndex++;
         int row = 0;
         for (Iterator cellIter = cellRefs.iterator(); cellIter.hasNext();) {
            Point cellRef = insertPasteCell(pasteModel, col, row, cellIter);
            // Height is taken from the cell in copyCol on the same row; a missing height there
            // removes the pasted cell's height.
            syncHeight(getElement(cellRef.x, copyCol), getElement(cellRef.x, cellRef.y));
            row++;
         }
         for(; row < pasteModel.getDisplayRows(); row++) {
            cellRefs = insertRowBelow(getDisplayRows() - 1);
            Element insertCell = pasteModel.getElement(row, col);
            for (Iterator insertIter = cellRefs.iterator(); insertIter.hasNext();) {
               Point cellRef = (Point) insertIter.next();
               if (cellRef.y == insertedColIndex) {
                  setElement(insertCell, cellRef.x, cellRef.y);
               }
               else {
                  putCell(createCell(insertCell.getParentElement()), cellRef.x, cellRef.y);
               }
               // Here every slot of the added row has its height synced, not only the pasted one.
               syncHeight(getElement(cellRef.x, copyCol), getElement(cellRef.x, cellRef.y));
            }
         }
      }
   }

   /**
    * Consumes one slot from cellIter. An empty paste slot becomes a new td whose parent is the row
    * element of the first occupied slot in the target row, or a new row of the table when that row
    * is empty, as fillInsertedRows does.
    */
   private Point insertPasteCell(TableModel pasteModel, int col, int row, Iterator cellIter) {
      Point cellRef = (Point) cellIter.next();
      Element insertCell = pasteModel.getElement(row, col);
      if (insertCell != null) {
         // The paste model's Element itself is stored, so the same Element then sits in both
         // grids.
         setElement(insertCell, cellRef.x, cellRef.y);
      }
      else {
         Element refRow = null;
         for(int colPos = 0; refRow == null && colPos <= getDisplayCols(); colPos++) {
            refRow = getElement(cellRef.x, colPos);
            if (refRow != null) {
               refRow = refRow.getParentElement();
            }
         }
         if (refRow == null) {
            refRow = createRow(getTableElement());
         }

         setElement(createCell(refRow), cellRef.x, cellRef.y);
      }
      return cellRef;
   }

   /**
    * Replaces all the Elements which correspond to the given cells with all of the elements contained in the
    * paste model.  The top most left most cell is replaced with the top most left most cell of the model and so on.
    */
   public void replace(TableModel pasteModel, Collection cellsToReplace) {
      // find raises IllegalArgumentException if a listed cell is not in this grid.
      Rectangle currInsertPoint = null;
      for(Iterator cellIter = cellsToReplace.iterator(); cellIter.hasNext();) {
         Element cell = (Element) cellIter.next();
         Rectangle cellRef = find(cell);
         // The start point is the leftmost cell of the top row, whatever the order of the cells.
         // Example: (col 1, row 0) and (col 0, row 1) start at (col 1, row 0).
         if (currInsertPoint == null || cellRef.y < currInsertPoint.y || (cellRef.y == currInsertPoint.y && cellRef.x < currInsertPoint.x)) {
            currInsertPoint = cellRef;
         }
      }

      if (currInsertPoint == null) {
         throw new IllegalStateException("Unable to find any selected cells.");
      }

      // Each paste row starts again at the start column, one display row lower.
      int origInsertPointX = currInsertPoint.x;
      for(int row = 0; row < pasteModel.getDisplayRows(); row++) {
         for(int col = 0; col < pasteModel.getDisplayCols(); col++) {
            Element insertCell = pasteModel.getElement(row, col);
            int insertRow = currInsertPoint.y;
            int insertCol = currInsertPoint.x;
            Element currElement = getElement(insertRow, insertCol);

            // Reduce the spans of the cell being replaced.
            if (currElement != null) {
               // Each visit lowers the old cell's spans by one, so a cell covering two target
               // slots is lowered twice.
               clearRowspan(currElement);
               clearColspan(currElement);
            }

            // Tested before setElement, which extends displayRows and displayCols to cover the new
            // slot.
            boolean insertingRow = insertRow >= getDisplayRows();
            boolean insertingCol = insertCol >= getDisplayCols();
            setElement(insertCell, insertRow, insertCol);
            // Width and height follow the replaced cell; with no old cell nothing is copied, and
            // an old cell lacking one of them removes it from the new cell.
            syncHeight(currElement, insertCell);
            syncWidth(currElement, insertCell);

            // A paste reaching past the last row fills the rest of that new row with empty td
            // cells under the paste cell's parent; later paste columns on the same row then
            // replace those cells.
            if (insertingRow) {
               for(int i = 0; i < getDisplayCols(); i++) {
                  if (i != insertCol) {
                     setElement(createCell(insertCell.getParentElement()), insertRow, i);
                  }
               }
            }
            if (insertingCol) {
               for(int i = 0; i < getDisplayRows(); i++) {
                  if (i != insertRow) {
                     setElement(createCell(insertCell.getParentElement()), i, insertCol);
                  }
               }
            }
            currInsertPoint.x++;
         }
         currInsertPoint.y++;
         currInsertPoint.x = origInsertPointX;
      }
   }

   private void clearRowspan(Element el) {
      decrementSpan(el, HTML.Attribute.ROWSPAN);
   }

   private void clearColspan(Element el) {
      decrementSpan(el, HTML.Attribute.COLSPAN);
   }

   /**
    * Lowers a numeric span attribute by one under the document lock, so "3" becomes "2"; an absent
    * attribute is left alone, and a non-numeric one is logged at debug level and kept.
    */
   private void decrementSpan(Element el, Object attr) {
      Object val = el.getAttributes().isDefined(attr) ? el.getAttributes().getAttribute(attr) : null;
      if (val != null) {
         String sVal = val.toString();
         try {
            int iVal = Integer.parseInt(sVal);
            iVal--;
            sVal = String.valueOf(iVal);
            LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) el.getDocument();
            doc.lockDocument();
            try {
               ((MutableAttributeSet)el.getAttributes()).addAttribute(attr, sVal);
            }
            finally {
               doc.unlockDocument();
            }

         }
         catch (NumberFormatException e) {
            log.debug("Invalid span.", e);
         }
      }
   }

   private void syncWidth(Element src, Element target) {
      copyAttribute(src, target, HTML.Attribute.WIDTH);
   }

   private void syncHeight(Element src, Element target) {
      copyAttribute(src, target, HTML.Attribute.HEIGHT);
   }

   /**
    * Copies the attribute from src to target, or removes it from target when src does not define
    * it; does nothing if either is null. Only the target's document is locked.
    */
   private void copyAttribute(Element src, Element target, Object attrName) {
      if (src != null && target != null) {
         LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument)target.getDocument();
         doc.lockDocument();
         try {
            Object val;
            if (src.getAttributes().isDefined(attrName)) {
               val = src.getAttributes().getAttribute(attrName);
            }
            else {
               val = null;
            }
            if (val != null) {
               ((MutableAttributeSet)target.getAttributes()).addAttribute(attrName, val);
            }
            else {
               ((MutableAttributeSet)target.getAttributes()).removeAttribute(attrName);
            }
         }
         finally {
            doc.unlockDocument();
         }
      }
   }

   /**
    * Creates an empty td with ref as its parent element, under the lock of ref's document.
    */
   private Element createCell(Element ref) {
      SimpleAttributeSet attrs = new SimpleAttributeSet();
      attrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.TD);
      LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) ref.getDocument();
      doc.lockDocument();
      try {
         Element empty = doc.createBranchElement(ref, attrs);
         return empty;
      }
      finally {
         doc.unlockDocument();
      }
   }

   /**
    * Creates and returns new cell element with the given attributes inside the given reference element.
    */
   private Element createCellWithAttributes(Element ref, SimpleAttributeSet attrs) {
      // The caller's attribute set is changed in place; fillCell passes a fresh copy.
      attrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.TD);
      attrs.removeAttribute(HTML.Attribute.ID);  // Prevent duplicate IDs from occurring due to a copied attribute list.
      attrs.removeAttribute(HTML.Attribute.ROWSPAN);  // A new row is one row high; a copied rowspan would overlap the rows below.
      LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) ref.getDocument();
      doc.lockDocument();
      try {
         Element empty = doc.createBranchElement(ref, attrs);
         return empty;
      }
      finally {
         doc.unlockDocument();
      }
   }

   /**
    * Creates a tr with ref as its parent, as createCell does for a td.
    */
   private Element createRow(Element ref) {
      SimpleAttributeSet attrs = new SimpleAttributeSet();
      attrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.TR);
      LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) ref.getDocument();
      doc.lockDocument();
      try {
         Element empty = doc.createBranchElement(ref, attrs);
         return empty;
      }
      finally {
         doc.unlockDocument();
      }
   }

   /**
    * rowOffset is 0 because the reference row keeps its index, so its cell in each column serves
    * as the template.
    */
   public void insertEmptyRowBelow( final int rowIndex ) {
      List cellRefs = insertRowBelow(rowIndex);
      fillInsertedRows( rowIndex, cellRefs, 0 );
   }

   /**
    * rowOffset is 1 because the reference row has moved down to rowIndex + 1, where its cells
    * serve as templates.
    */
   public void insertEmptyRowAbove(final int rowIndex) {
      List cellRefs = insertRowAbove(rowIndex);
      fillInsertedRows( rowIndex, cellRefs, 1 );
   }

   /**
    * For each empty slot, finds the tr of the first filled slot on that slot's row, or creates one
    * under the table. On a new row the first cell filled therefore creates the tr, and later slots
    * find it through that cell. The template cell from the reference row sets the new cell's
    * attributes.
    */
   private void fillInsertedRows( final int rowIndex, final List cellRefs, final int rowOffset ) {
      Element cell;
      Element refRow;
      for (Iterator cellIter = cellRefs.iterator(); cellIter.hasNext();) {
         Point cellRef = (Point) cellIter.next();
         refRow = null;
         for(int colPos = 0; refRow == null && colPos <= getDisplayCols(); colPos++) {
            refRow = getElement(cellRef.x, colPos);
            if (refRow != null) {
               refRow = refRow.getParentElement();
            }
         }
         if (refRow == null) {
            refRow = createRow(getTableElement());
         }

         cell = getElement(rowIndex + rowOffset, cellRef.y);
         skipSpannedCells(cellIter, cell);
         fillCell(cellRef, refRow, cell);
      }
   }

   /**
    * Example: a template with colspan 3 consumes the next two slots, so one new cell with colspan
    * 3 is made and those two slots stay null in the grid.
    */
   private void skipSpannedCells(Iterator cellIter, Element cell) {
      //Increments cellIter by one less than the colspan of cell.
      if (cell != null && cell.getAttributes().isDefined(HTML.Attribute.COLSPAN)) {
         Object spanObject = cell.getAttributes().getAttribute(HTML.Attribute.COLSPAN);
         int colspan = Integer.parseInt((String)spanObject);
         for (int j = 0; j < colspan - 1; j++) {
            cellIter.next();
         }
      }
   }

   private void fillCell(Point cellRef, Element refRow, Element cellBelow) {
      Element newCell;
      // With a template, the new cell copies its attributes except ID and ROWSPAN; otherwise it is a plain td.
      if (cellBelow != null) {
         newCell = createCellWithAttributes(refRow, new SimpleAttributeSet(cellBelow.getAttributes()));
      }
      else {
         newCell = createCell(refRow);
      }
      setElement(newCell, cellRef.x, cellRef.y);
   }

}
