package com.lorvoria.editlive.java2.editor.table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;
import com.lorvoria.editlive.java2.editor.operation.InternalOperation;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import com.lorvoria.editlive.util.EscapeUtils;
import com.lorvoria.editlive.util.TrackChangesUtils;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeSet;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public class TableAction
{
    private static Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.table.TableAction");
    /**
     * locateCellAtColumn returns its result through these three static fields rather than a return
     * value. Read them straight after each call, because the next call overwrites them, and one
     * call running at the same time as another would clash.
     */
    private static int scanIndex;
    private static int scanColumn;
    private static Element scanCell;

   public static void insertTable(EditorCommandHandler edCommand, DocumentModifier documentModifier, HTMLPane htmlPane, HTMLDocument htmlDoc, Hashtable settings)
   {
      // rowcount, colcount, width and widthtype are removed from the caller's table, and every
      // other entry left there becomes an attribute on the new table tag.
      int rows = Integer.parseInt ((String) settings.get ("rowcount"));
      int cols = Integer.parseInt ((String) settings.get ("colcount"));

      // No table with no columns or rows
      if (cols == 0 || rows == 0) return;

      settings.remove ("rowcount");
      settings.remove ("colcount");

      int width = Integer.parseInt ((String) settings.get ("width"));
      int width_type = Integer.parseInt ((String) settings.get ("widthtype"));

      settings.remove ("width");
      settings.remove ("widthtype");

      // width -1 or widthtype 0 means no width is written. widthtype 2 writes a percentage, and
      // any other type writes a plain number.
      if (width != -1 && width_type != 0)
        {
           if (width_type == 2)
              settings.put ("width", new StringBuffer().append(Integer.toString (width)).append("%").toString());
           else
              settings.put ("width", Integer.toString (width));
        }

      // Cell percentages are written only when the table itself gets a width.
      boolean doCellWidths = false;
      if (width != -1 && width_type != 0)
         doCellWidths = true;

      // The division is done on ints, so decSplit already holds the truncated share and rounding
      // it changes nothing. The leftover is then handed out one point at a time from the left.
      // Example: 3 columns gives {34,33,33}, and 7 columns gives two 15s followed by five 14s.
      float decSplit = 100 / cols;
      int intSplit = Math.round (decSplit);

      //work out the percentages to assign to each width
      int[] colSplit = new int[cols];
      for (int i = 0; i < cols; i++)
         colSplit[i] = intSplit;
      int dex = 0;
      int diff = 100 - (intSplit * cols);
      // diff is 100 mod cols, which is always less than cols, so dex stays inside colSplit.
      while (diff > 0)
        {
          colSplit[dex]++;
          dex++;
          diff--;
        }

      //==== Start of string building ====
      StringBuffer insertStr = new StringBuffer ();
      appendTableOpenTag(insertStr, settings);
      appendRows(insertStr, rows, cols, colSplit, doCellWidths);
      insertStr.append ("</table>");
      //==== End of string building ====

      // Now insert html directly
      edCommand.broadcastEditorEvent (new TextEvent (htmlPane, 82, URLUtils.encode(insertStr.toString()), 2));
   }

    /**
     * Loop to append each row of the table.
     * @param buf The StringBuffer to append the rows to.
     * @param rows The number of rows to generate.
     * @param cols The number of columns to generate.
     * @param colSplit The primary information regarding table column widths.
     * @param doCellWidths true if explicit width information should be used.
     */
    private static void appendRows(StringBuffer buf, int rows, int cols, int[] colSplit, boolean doCellWidths)
    {
        for (int rowCounter = 1; rowCounter <= rows; rowCounter++)
        {
            // Create table row
            buf.append ("<tr>");
            for (int colCounter = 0; colCounter < cols; colCounter++)
            {
                // Create cells
                if (doCellWidths) {
                    buf.append ("<td width=");
                    buf.append (colSplit[colCounter]);
                    buf.append ("%></td>");
                } else {
                    buf.append ("<td></td>");
                }
            }
            buf.append ("</tr>");
        }
    }

    /**
     * Loop to append the opening <table> tag.
     * @param tableStr The StringBuffer to append the tag to.
     * @param settings The attributes to write on the tag.
     */
    private static void appendTableOpenTag(StringBuffer tableStr, Hashtable settings)
    {
        // The attribute order follows the Hashtable's key enumeration, which is not fixed. Every
        // value is wrapped in double quotes.
        tableStr.append ("<table ");
        Enumeration e = settings.keys ();
        while (e.hasMoreElements ())
        {
           String name = (String) e.nextElement ();
           String value = (String) settings.get (name);
           tableStr.append (name);
           tableStr.append ("=\"");
           tableStr.append (value);
           tableStr.append ("\" ");
        }
        tableStr.append (">");
    }

   /**
    * Deletes one row per selected cell
    */
   public static void delRow(DocumentModifier modifier, Collection selection)
   {
      // Find all the selected TR's and deletes rows
      if(allAreTableCells(selection)) {
         Iterator iterator = selection.iterator();
         HashSet rows = new HashSet();
         while (iterator.hasNext()) {
            Element row = ElementUtils.getAncestorWithTag(HTML.Tag.TR, (Element) iterator.next());
            rows.add(row);
         }
         Iterator rowIterator = rows.iterator();
         while (rowIterator.hasNext()) {
            Element row = (Element) rowIterator.next();
            Element firstTD = row.getElement(0);
            removeRowForCell(firstTD, modifier);
         }
      }
      else {
         // Outside cell mode only the first selected element is used, and the row that encloses it
         // is removed.
         Iterator iterator = selection.iterator();
         removeRowForCell((Element) iterator.next(), modifier);
      }
   }

   private static void removeRowForCell(Element cell, DocumentModifier modifier)
   {
      cell = ElementUtils.getTableCellAncestor (cell);
      Element row = ElementUtils.getAncestorWithTag(HTML.Tag.TR, cell);
      if (row != null)
      {
         // Spans are reduced while the row is still in the document, because the table model has
         // to see it to find the cells that cover it.
         decrementRowSpans (cell, modifier, row);

         //remove the row
         try
         {
            modifier.remove (row);
         }
         catch (BadLocationException e)
         {
            log.error("Could not remove table row.", e);
         }
      }
   }

    /**
     * Decrement the rowspan values in the cells in the table
     * that are associated with the <code>row</code> and above
     * it.
     * @param cell The cell in the <code>row</code>.
     * @param modifier The DocumentModifier to undo/redo operations
     * performed as part of this method.
     * @param row The row that will eventually be deleted and so
     * will lose some row spans.
     */
    private static void decrementRowSpans(Element cell, DocumentModifier modifier, Element row)
    {
        // Decrement rowspan of the cells covering this row
        Element table = row.getParentElement();
        // model.get returns whatever cell occupies each display column of this row, including
        // cells that reach down from rows above.
        TableModel model = new TableModel (table);
        int rowNum = model.find (cell).y;
        Set decremented = new HashSet();
        for (int i = 0; i < model.getDisplayCols (); i++)
        {
            Element rowCell = (Element) model.get (rowNum, i);
            if (rowCell != null && rowCell.getAttributes().isDefined(HTML.Attribute.ROWSPAN) && decremented.add(rowCell))
            {
                try
                {
                    Object rowSpan = rowCell.getAttributes ().getAttribute (HTML.Attribute.ROWSPAN);
                    int span = Integer.parseInt (rowSpan.toString ());
                    span--;
                    SimpleAttributeSet newAttributes = new SimpleAttributeSet();
                    final Collection remove;
                    // A span that drops to 1 is removed rather than written out. Example: rowspan
                    // 2 becomes no rowspan attribute at all.
                    if( span > 1) {
                       newAttributes.addAttribute (HTML.Attribute.ROWSPAN, String.valueOf (span));
                       remove = Collections.EMPTY_SET;
                    }
                    else {
                       remove = Collections.singleton(HTML.Attribute.ROWSPAN);
                    }
                    modifier.setElementAttributes(rowCell, newAttributes, remove);
                }
                catch (NumberFormatException e)
                {
                    log.error ("Unable to parse rowspan value while deleting a row", e);
                }
            }
        }
    }

    /**
     * Delete the cells from the old selected columns structure
     */
    public static void delCol(JTextPane htmlPane, DocumentModifier modifier, Collection selection)
    {
       // Ask the user to confirm an operation that cannot be tracked
       boolean proceed = TrackChangesUtils.confirmUntrackedOperation(htmlPane, modifier.getOperationManager());
       if (!proceed) return;

       modifier.pauseTracking();

       try
       {
          if (allAreTableCells(selection))
          {
             List columnSelections = new LinkedList();
             HashSet columnIndexes = new HashSet();

             // Find the table. Store the table, the column in which the cell occurs, and all selected cells
             Iterator iterator = selection.iterator();
             Element table = null;
             while (iterator.hasNext())
             {
                Element cell = (Element) iterator.next();
                if (table == null) table = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, cell);
                // This is the cell's position among its row's children, not its display column, so
                // colspans above it are not taken into account.
                int columnIndex = getCellIndex(cell);
                Integer columnIndexInteger = new Integer(columnIndex);
                // Only the first selected cell met in each column position starts a deletion list.
                if( columnIndexes.add(columnIndexInteger) ) {
                   List columnSelection = new ArrayList();
                   getSelectedColumn(table, columnSelection, columnIndex);
                   columnSelections.add(columnSelection);
                }
             }

             // Now, all the stored columns for deletion.
             // Because the offsets change as the cells are deleted we delete the cells from the end backwards.
             // So reverse the collection of columns.
             Collections.reverse(columnSelections);
             Iterator delIterator = columnSelections.iterator();
             while (delIterator.hasNext())
             {
                List deleteSelection = (List)delIterator.next();
                deleteColumnCells(htmlPane, modifier, deleteSelection);
             }

          }
          else
          {
             deleteColumnCells(htmlPane, modifier, selection);
          }
       }
       finally
       {
          modifier.resumeTracking();
       }
    }

   private static boolean allAreTableCells(Collection selection) {
      Iterator iterator = selection.iterator();
      while (iterator.hasNext()) {
         Element element = (Element) iterator.next();
         if(!ElementUtils.isATableCell(element)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Returns the row's child count if the cell is not one of its children.
    */
   private static int getCellIndex(Element cell) {
      Element parentOfCell = cell.getParentElement();
      int index = 0;
      for (index = 0; index < parentOfCell.getElementCount() && !(cell == parentOfCell.getElement(index)); index++)
         ;
      return index;
   }

   /**
    * Given a table and a specific column, this method adds to the List the
    * cells which correspond to the specified column.
    */
   static void getSelectedColumn(Element table, List selection, int columnIndex) {
      for (int row = 0; row < table.getElementCount(); row++) {
         Element tableRow = table.getElement(row);
         Element element = tableRow.getElement(columnIndex);
         selection.add(element);
      }
   }

   private static void deleteColumnCells(JTextPane htmlPane, DocumentModifier modifier, Collection selection) {
      Iterator iterator = selection.iterator();
      Element element = (Element)iterator.next();

      Element cell = ElementUtils.getTableCellAncestor (element);
      Element table = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, element);

      if (cell != null)
      {
         Element parentOfCell = cell.getParentElement();

         //get the column index
         int iColCount = 0;
         // The column here is the cell's child index within its row.
         for (; parentOfCell.getElement (iColCount) != cell; iColCount++) ;

         //target the cells
         int iIndex = table.getElementCount () - 1;
         Element eChild;
         final Element[] iCaretPositions = new Element[table.getElementCount ()];
         int iArrayIndex = 0;

         // Cells are collected from the last row to the first and removed in that order, so the
         // offsets of cells still waiting to be removed do not change. Rows too short to reach the
         // index are skipped.
         for (; iIndex >= 0; iIndex--)
         {
            eChild = table.getElement (iIndex);
            if (eChild.getElementCount () > iColCount)
            {
               iCaretPositions[iArrayIndex] = eChild.getElement (iColCount);
               iArrayIndex++;
            }
         }

         //remove the cells
         iArrayIndex--;
         for (iIndex = 0; iIndex <= iArrayIndex; iIndex++)
            removeCell(iCaretPositions[iIndex], modifier);
      }
   }

   public static void delCell(JTextPane htmlPane, HTMLDocument htmlDoc, DocumentModifier modifier)
   {
      log.trace("delCell(JTextPane htmlPane, HTMLDocument htmlDoc)");

      ECaret caret = (ECaret)htmlPane.getCaret();
      if (caret.isTableCellMode())
      {
         // If a cell is completely selected, remove it completely.
         removeCellsInOrder(caret.getSelectedCells(), htmlPane, htmlDoc, modifier);
      }
      else
      {
         //remove a single cell
         Element element = htmlDoc.getCharacterElement (htmlPane.getCaretPosition());
         element = ElementUtils.getTableCellAncestor (element);
         removeCell(element, modifier);
      }
   }

    private static void removeCellsInOrder(Collection elements, JTextPane htmlPane, HTMLDocument htmlDoc, DocumentModifier modifier)
    {
        if( elements.size() == 0 )
            return;
        // Cells are removed in ascending start offset. The TreeSet treats two elements with the
        // same start offset as one, so only one of them is kept.
        final Collection orderedElements = new TreeSet(new Comparator()
        {
            public int compare(Object obj1, Object obj2)
            {
                Element el1 = (Element)obj1;
                Element el2 = (Element)obj2;
                return el1.getStartOffset() - el2.getStartOffset();
            }
        });
        orderedElements.addAll(elements);
        elements = orderedElements;

        Iterator i = elements.iterator();
        while(i.hasNext()) {
           Element cell = (Element) i.next();
           removeCell(cell, modifier);
        }
    }

   /**
    * Anything that is not a TD or TH is ignored. Removal failures are logged and do not stop the
    * caller.
    */
   private static void removeCell(Element element, DocumentModifier modifier)
   {
      if (isTableCell (element))
      {
         try {
             modifier.remove (element);
         }
         catch(Exception e) {
             log.error("Exception thrown while removing a cell",e);
         }
      }
   }

   public static void insertCell(DocumentModifier modifier, HTMLPane pane)
   {
      try
      {
         modifier.insertHtml(pane.getCaretPosition(),"<td></td>");
      }
      catch(BadLocationException e)
      {
         log.error("Exception thrown while inserting a cell",e);
      }
   }

   /**
    * Climbs from the caret to the row element, which is the child directly under the table, and
    * then takes its parent. Nothing is changed unless the table has an explicit width.
    */
   private static void resetCellWidths(DocumentModifier modifier, JTextPane htmlPane)
   {
      HTMLDocument htmlDoc = (HTMLDocument)htmlPane.getDocument();
      Element eTable = htmlDoc.getCharacterElement (htmlPane.getCaretPosition ());
      while (eTable.getParentElement() != null ) {
          if (eTable.getParentElement().getName().equalsIgnoreCase("table")) {
              break;
          }
          eTable = eTable.getParentElement ();
      }
      if (eTable.getParentElement() != null)
      {
          eTable = eTable.getParentElement ();

          // Only reset the cell widths when the table has an explicit width
          if (eTable.getAttributes ().getAttribute (HTML.Attribute.WIDTH) != null)
          {
             int iIndex = 0;
             Element eChild;
             int iMaxCols = 0;
             // The column count is the end column of the widest row, worked out from the last cell
             // of each row. Rows whose last cell is hidden are left out.
             for (; iIndex < eTable.getElementCount (); iIndex++)
             {
                 // Only count rows whose last cell is visible
                 eChild = eTable.getElement (iIndex);
                 Element eTD = eChild.getElement(eChild.getElementCount() - 1);
                 if( TableModel.isVisibleElement(eTD) ) {
                     int iCols = getColumnIndex(eChild, eTD) + getColspan(eTD);
                     if( iCols > iMaxCols )
                         iMaxCols = iCols;
                 }
             }

             // At least one row must end in a visible cell. Otherwise iMaxCols is 0 here and the
             // int division throws ArithmeticException.
             float decSplit = 100 / iMaxCols;
             int intSplit = Math.round (decSplit);

             //work out the percentages to assign to each width
             int[] colSplit = new int[iMaxCols];
             for (int i = 0; i < iMaxCols; i++)
                 colSplit[i] = intSplit;
             int dex = 0;
             int diff = 100 - (intSplit * iMaxCols);
             while (diff > 0) {
                 colSplit[dex]++;
                 dex++;
                 diff--;
             }

             iIndex=0;

             //loop through the table
             for (iIndex = 0; iIndex < eTable.getElementCount (); iIndex++) {
                 Element eTableRow = eTable.getElement(iIndex);

                 int iCount = 0;
                 //loop through the row
                 for (int iRowIndex = 0; iRowIndex < eTableRow.getElementCount (); iRowIndex++) {
                     Element eTableData = eTableRow.getElement (iRowIndex);
                     // Skip cells that are not visible
                     if (TableModel.isVisibleElement(eTableData)) {
                         //workout the width
                         int newWidth = 0;
                         // A cell's width is the sum of the shares for the columns it spans.
                         // Example: with shares {34,33,33}, a leading cell with colspan 2 gets
                         // 67%.
                         for( int i=0; i<getColspan(eTableData); i++,iCount++ )
                            newWidth += colSplit[iCount];
                         //set the width of each cell in the row
                         final List remove = new ArrayList(2);
                         remove.add(HTML.Attribute.WIDTH);
                         remove.add(CSS.Attribute.WIDTH);
                         SimpleAttributeSet add2 = new SimpleAttributeSet();
                         add2.addAttribute(HTML.Attribute.WIDTH, new StringBuffer().append(newWidth).append("%").toString());
                         modifier.setElementAttributes(eTableData, add2, remove);
                     }
                 }
             }
          }
      }
   }

   /**
    * Inserts a range of rows relative to a supplied base row element.
    * @param manager the OperationManager to record insert operations in.
    * @param htmlPane the html pane the table is within.
    * @param htmlDoc the html document the table is within.
    * @param vPos 1 if new rows should be below the current row; otherwise rows
    * are inserted above.
    * @param numRows the number of rows to insert.
    */
   public static void insertRow(OperationManagerImpl manager, HTMLPane htmlPane, LorvoriaHTMLDocument htmlDoc, int vPos, int numRows)
   {
      log.trace("enter insertRow(JTextPane htmlPane, HTMLDocument htmlDoc, int vPos, int numRows)");
      // The caret must sit inside a table cell, because td and tr are dereferenced without a null
      // check.
      Element element = htmlDoc.getParagraphElement (htmlPane.getCaretPosition ());
      int oldCaret = htmlPane.getCaretPosition();
      Element td = ElementUtils.getTableCellAncestor (element);
      Element tr = ElementUtils.getAncestorWithTag(HTML.Tag.TR, td);
      // The start of the base row is saved as an offset because setOuterHTML replaces every
      // element in the table.
      int startOfBaseRow = tr.getStartOffset();
      while (element.getParentElement() != null)
      {
         if (ElementUtils.getTag(element.getParentElement()) == HTML.Tag.TABLE) {
             break;
         }
         element = element.getParentElement ();
      }
      if (element.getParentElement() != null && td.getParentElement() != null)
      {
         element = element.getParentElement ();
         TableModel tm=new TableModel (element);
         int row = tm.find (td).y;
         if( vPos == 1 )
         {
            for( int i=0; i<numRows; i++ )
               tm.insertEmptyRowBelow (row);
         }
         else
         {
            for( int i=0; i<numRows; i++ )
               tm.insertEmptyRowAbove(row);
         }
         try
         {
            String tableHtml = tm.serialize ();

            htmlDoc.setOuterHTML (element, tableHtml);
            // When rows go above, this offset now finds the first new row, and the base row lies
            // numRows further down. The range then runs from the first new row's start to the old
            // base row's start. When rows go below, the base row is found again and the range runs
            // from its end to the end of the last new row.
            Element newElement = htmlDoc.getParagraphElement(startOfBaseRow);
            Element baseTR = ElementUtils.getAncestorWithTag(HTML.Tag.TR, newElement);
            Element table = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, baseTR);
            int baseOffset = ElementUtils.getOffsetInParent(baseTR);
            Element endOfInsert = table.getElement(baseOffset + numRows);
            int startOffset;
            int endOffset;
            if (vPos == 1) {
               startOffset = baseTR.getEndOffset();
               endOffset = endOfInsert.getEndOffset();
            } else {
               startOffset = baseTR.getStartOffset();
               endOffset = endOfInsert.getStartOffset();
            }
            manager.addInsertedRange(htmlDoc, startOffset, endOffset);
         }
         catch (Exception e){
            e.printStackTrace ();
         }
      }
      // The caret is put back at the same numeric offset. When rows were inserted above, that
      // offset now points into them.
      htmlPane.setCaretPosition(oldCaret);
   }

   public static void insertColumn(OperationManagerImpl manager, DocumentModifier modifier, HTMLPane htmlPane, int hPos, int numCols)
   {
      boolean proceed = TrackChangesUtils.confirmUntrackedOperation(htmlPane, manager);
      if( !proceed )
          return;

      modifier.pauseTracking();
      try
      {
         LorvoriaHTMLDocument htmlDoc = htmlPane.getLorvoriaDocument();
         Element element = htmlDoc.getCharacterElement (htmlPane.getCaretPosition ());

         // Climbs to the innermost TD or TH around the caret. If there is none, the method
         // returns, and the finally block still resumes tracking.
         while (element.getParentElement () != null)
         {
            Element parent = element.getParentElement();
            if (ElementUtils.getTag(parent) == HTML.Tag.TD || ElementUtils.getTag(parent) == HTML.Tag.TH) {
                break;
            }
            element = parent;
         }
         if (element.getParentElement() == null) {
             return;
         }
         element = element.getParentElement ();

         Element eRow = element.getParentElement ();
         // iColIndex is the display column of the caret's cell within its own row.
         int iColIndex = getColumnIndex(eRow, element);

         // itterate cells to find match
         int iRowIndex = 0;
         for (; ElementUtils.getTag(element.getParentElement()) != HTML.Tag.TABLE; )
            element = element.getParentElement ();

         Element eTable = element.getParentElement ();
         element = eTable;

         for (iRowIndex = 0; iRowIndex < eTable.getElementCount (); iRowIndex++)
         {
            eRow = eTable.getElement (iRowIndex);

            if (TableModel.isVisibleElement(eRow)) {
               int i;
               for (i = 0, element = null; i < eRow.getElementCount (); i++)
               {
                  if (TableModel.isVisibleElement(eRow.getElement(i))) {
                     int currColNo = getColumnIndex(eRow, eRow.getElement(i));
                     if (currColNo == iColIndex) {
                        // append only break if index matches
                        element = eRow.getElement (i);
                        break;
                     }
                     // This row has no cell starting at that column. Either a cell spans across it
                     // or the row ends before it. In either case the cell to the left, or the
                     // row's last cell, is widened by one column and no new cell is inserted.
                     if ((currColNo > iColIndex) || (i == eRow.getElementCount() - 1)) {
                        //insert a duplicate at specified position, if the last row then this row is shorter than others
                        if (currColNo > iColIndex) {
                           element = eRow.getElement (i - 1);
                        } else {
                           element = eRow.getElement (i);
                        }

                        // widen the neighbouring cell instead of inserting a new one
                        SimpleAttributeSet add = new SimpleAttributeSet();
                        add.addAttribute(HTML.Attribute.COLSPAN, String.valueOf(getColspan(element) + 1));
                        modifier.setElementAttributes(element, add, Collections.EMPTY_SET);
                        element = null;
                        break;
                     }
                  }
               }

               if (element != null) {
                  StringBuffer sInsert = new StringBuffer();

                  for (int colCounter = 0; colCounter < numCols; colCounter++) {
                     // Create cells
                     sInsert.append("<td></td>");
                  }

                  try {
                     int startOffset = 0;
                     int docLengthBefore = htmlDoc.getLength();
                     // hPos 0 inserts the new cells before the matching cell, and any other value
                     // inserts them after it.
                     if (hPos == 0) {
                        startOffset = element.getStartOffset();
                        htmlDoc.insertBeforeStart (element, sInsert.toString());
                     } else {
                        startOffset = element.getEndOffset();
                        htmlDoc.insertAfterEnd (element, sInsert.toString());
                     }
                     recordInsertedRange(manager, htmlDoc, startOffset, docLengthBefore);
                  } catch (Exception e) {
                     log.error("Exception while inserting a new col.",e);
                  }
               }
            }
         }

         //change widths
         resetCellWidths(modifier, htmlPane);
      }
      finally
      {
         modifier.resumeTracking();
      }
   }

    /**
     * Merge selected cells.
     * @param manager The OperationManager to log any deleted offset ranges
     * to.
     * @param modifier The DocumentModifier to make changes with.
     * @param htmlPane The html pane that cells belong to.
     */
   public static void mergeCells(OperationManagerImpl manager, DocumentModifier modifier, HTMLPane htmlPane)
   {
      boolean proceed = TrackChangesUtils.confirmUntrackedOperation(htmlPane, modifier.getOperationManager());
      if( !proceed )
          return;

      modifier.pauseTracking();
      try
      {
          final LorvoriaHTMLDocument htmlDoc = htmlPane.getLorvoriaDocument();
          final ECaret caret = htmlPane.getECaret();
          // Without a cell selection the method returns here, and the finally block still resumes
          // tracking.
          if( !caret.isTableCellMode() )
              return;
          final Collection cells = caret.getSelectedCells();
          final Element firstTD = (Element)cells.iterator().next();

          // First collect the cell locations.
          final Collection originalCellLocations = collectCellLocations(htmlDoc, manager, cells, firstTD);

          // Collect the merged cell content and attributes.
          StringBuffer content = new StringBuffer();
          SimpleAttributeSet firstTDAttrs = mergeCellAttributes(htmlDoc, cells, firstTD, content);

          // Now process the whole table.
          StringBuffer table = new StringBuffer();
          final Element tableEl = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, firstTD);
          ElementIterator iter = new ElementIterator(tableEl);
          Element next;
          Element stackTop;
          Stack elementStack = new Stack();
          next = iter.next();
          // Rebuilds the table's HTML from a pre-order walk. elementStack holds the open ancestors
          // of the current element, so closing tags come out as the walk climbs back up. This is
          // what lets whole cells be left out without leaving unmatched tags.
          while( next != null ) {
              // Ignore the content of selected cells, except for the first TD in the table.
              if( elementStack.size() > 0 && cells.contains(elementStack.peek()) ) {
                  Element peek = (Element)elementStack.peek();
                  Element nextParent = next.getParentElement();
                  while( nextParent != null && peek != nextParent ) {
                      nextParent = nextParent.getParentElement();
                  }
                  if( nextParent != null ) {
                      next = iter.next();
                      continue;
                  }
              }

              // Pop elements from the stack until the top of the stack is this element's parent.
              if( elementStack.size() > 0 ) {
                  stackTop = (Element)elementStack.peek();
                  while( elementStack.size() > 0 && stackTop != next.getParentElement() ) {
                      stackTop = (Element)elementStack.pop();
                      // No closing tag is written for selected cells, rows whose cells were all
                      // merged away, or implied paragraphs. None of these ever had an opening tag
                      // written.
                      if( !cells.contains(stackTop) && !allCellsSelected(cells, firstTD, stackTop) &&
                          stackTop.getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.IMPLIED )
                      {
                          table.append("</");
                          table.append(stackTop.getName());
                          table.append(">\n");
                      }
                      if( elementStack.size() > 0 )
                          stackTop = (Element)elementStack.peek();
                  }
              }

              AttributeSet nextAttrs = next.getAttributes();
              Object tagName = nextAttrs.getAttribute(StyleConstants.NameAttribute);

              if( tagName == HTML.Tag.TR ) {
                  // Don't preserve any TDs in selected cells, except the first, also don't keep any empty TRs.
                  if( next.getElementCount() > 0 ) {
                      // A row whose every cell is selected, and which does not hold firstTD, is
                      // pushed but not opened. It disappears once its cells are merged away.
                      final boolean empty = allCellsSelected(cells, firstTD, next);
                      elementStack.push(next);
                      if( !empty )
                          appendOpenTag(tagName, nextAttrs, table);
                  }
              }
              else if( tagName == HTML.Tag.CAPTION ) {
                  // preserve table captions.
                  elementStack.push(next);
                  appendOpenTag(tagName, nextAttrs, table);
              }
              else if( tagName == HTML.Tag.TD || tagName == HTML.Tag.TH ) {
                  // Preserve only the first TD.
                  if( next == firstTD ) {
                      elementStack.push(next);
                      appendOpenTag(tagName, firstTDAttrs, table);
                      table.append(content);
                      table.append("</");
                      table.append(tagName);
                      table.append(">\n");
                  }
                  else if( cells.contains(next) ) {
                      // However, if this element is in a selected cell, make sure we push on to the stack
                      // so we ignore its contents.
                      elementStack.push(next);
                  }
                  else {
                      // Don't attempt to merge any other cells.
                      elementStack.push(next);
                      appendOpenTag(tagName, nextAttrs, table);
                  }
              }
              else if( tagName instanceof HTML.Tag && ((HTML.Tag)tagName).isBlock() ) {
                  // Preserve all other block elements.
                  elementStack.push(next);
                  if( tagName != HTML.Tag.IMPLIED )
                      appendOpenTag(tagName, nextAttrs, table);
              }
              else if( tagName == HTML.Tag.CONTENT ) {
                  // Write out the content with its character tags.
                  int start = next.getStartOffset();
                  int end = next.getEndOffset();
                  if( start < end ) {
                      Enumeration attrNames = nextAttrs.getAttributeNames();
                      List openTags = new ArrayList();
                      while( attrNames.hasMoreElements() ) {
                          Object nextObj = attrNames.nextElement();
                          if( nextObj instanceof HTML.Tag ) {
                              table.append("<" + nextObj);
                              final SimpleAttributeSet mutableAttrs = new SimpleAttributeSet();
                              final SimpleAttributeSet tagAttrs = new SimpleAttributeSet((AttributeSet)nextAttrs.getAttribute(nextObj));
                              final String attributedTag = LorvoriaHTMLWriter.getAttributesAsString(tagAttrs, mutableAttrs, null);
                              table.append(" " + attributedTag + ">");
                              openTags.add(nextObj.toString());
                          }
                      }
                      EscapeUtils.escapeForHTML(htmlDoc.getText(start, end-start), table);
                      for( int i=openTags.size()-1; i >= 0; i-- )
                          table.append("</" + openTags.get(i) + ">");
                  }
              }
              else if( tagName == HTML.Tag.COMMENT ) {
                  Object comment = nextAttrs.getAttribute(HTML.Attribute.COMMENT);
                  table.append("<!--");
                  if( comment instanceof String )
                      table.append(comment);
                  table.append("-->");
              }
              else if( tagName == HTML.Tag.IMPLIED ) {
                  elementStack.push(next);
              }
              else {
                  table.append(LorvoriaHTMLWriter.getOuterHTML(htmlDoc, next));
              }
              next = iter.next();
          }

          // Closes whatever is still open when the walk ends, apart from implied paragraphs.
          while( elementStack.size() > 0 ) {
              next = (Element)elementStack.pop();
              if( next.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.IMPLIED )
                  continue;
              table.append("</");
              table.append(next.getName());
              table.append(">");
          }

          // Replaces the whole table, so every Element taken from it before this point no longer
          // belongs to the document.
          htmlDoc.setOuterHTML(tableEl, table.toString());
          adjustOffsetsForMerge(htmlDoc, manager, originalCellLocations);
      }
      catch( Exception e ) {
          log.error("Failed to merge cells.", e);
      }
      finally
      {
          modifier.resumeTracking();
      }
   }

    /**
     * True when every child of the row is selected and none of them is firstTD, meaning the row is
     * emptied by the merge. A row with no children also returns true.
     */
    private static boolean allCellsSelected(Collection cells, Element firstTD, Element next)
    {
        for( int i=0; i < next.getElementCount(); i++ ) {
            final Element cell = next.getElement(i);
            if( !cells.contains(cell) || cell == firstTD )
                return false;
        }
        return true;
    }

    /**
     * Offsets are captured before the table is rebuilt, one {start, end} pair per cell in
     * iteration order. Tracked changes inside the cells being merged away are accepted first,
     * since their ranges stop existing once those cells are rewritten.
     */
    private static Collection collectCellLocations(LorvoriaHTMLDocument document, OperationManagerImpl operationManager, Collection cells, Element firstTD) throws BadLocationException
    {
        final Collection cellLocations = new ArrayList();
        Iterator i = cells.iterator();
        while( i.hasNext() ) {
            Element cell = (Element)i.next();
            cellLocations.add(new int[] { cell.getStartOffset(), cell.getEndOffset() });
            if( cell != firstTD ) {
                acceptOperationsInCell(document, operationManager, cell);
            }
        }
        return cellLocations;
    }

    /**
     * The cell contents are rewritten by setOuterHTML, so tracked offsets are moved by hand. Each
     * non-first cell counts as an untracked remove of its old range. Their total length, less one
     * paragraph mark per cell, counts as one insert just before the first cell's final mark.
     * Example: first cell [10,15), others [15,20) and [30,34) give insertLength 4 + 3 = 7 and an
     * insert from 14 to 21.
     */
    private static void adjustOffsetsForMerge(LorvoriaHTMLDocument document, OperationManagerImpl operationManager, Collection cellLocations) throws BadLocationException
    {
        // Step 1, find the end of the first selected cell and mark an insert the size of
        // the subsequently deleted cell contents there.
        int insertLength = 0;
        Iterator i = cellLocations.iterator();
        // The first entry is taken as the first selected cell. That holds only while the selection
        // iterates in the same order here as in mergeCells, where firstTD was read.
        int[] firstOffset = (int[])i.next();
        while( i.hasNext() ) {
            int[] cellOffsets = (int[])i.next();
            int startCellOffset = cellOffsets[0];
            int endCellOffset = cellOffsets[1];
            insertLength += (endCellOffset - startCellOffset - 1); // Paragraph mark
            operationManager.adjustOffsetsForUntrackedRemove(document, startCellOffset, endCellOffset);
        }
        final int insertOffset = firstOffset[1] - 1;
        operationManager.adjustOffsetsForUntrackedInsert(document, insertOffset, insertOffset + insertLength);
    }

    /**
     * Only operations lying wholly inside the cell are accepted. Operations that cross the cell
     * boundary are left as they are.
     */
    private static void acceptOperationsInCell(LorvoriaHTMLDocument document, OperationManagerImpl operationManager, Element cell) throws BadLocationException
    {
        final Collection operationsInRange = operationManager.getOperationsToRenderInRange(cell.getStartOffset(), cell.getEndOffset());
        final Iterator opIterator = operationsInRange.iterator();
        while( opIterator.hasNext() ) {
            final InternalOperation op = (InternalOperation)opIterator.next();
            if( op.getStartAffectedRange() >= cell.getStartOffset() && op.getEndAffectedRange() <= cell.getEndOffset() )
                operationManager.accept(op, document);
        }
    }

    /**
     * Builds the merged cell's attributes and fills content with the inner HTML of every selected
     * cell, in iteration order. Rowspan and height are added from the first selected cell met in
     * each row. Colspan and width are added only across the row holding firstTD, so each dimension
     * is counted once.
     */
    private static SimpleAttributeSet mergeCellAttributes(LorvoriaHTMLDocument htmlDoc, Collection cells, Element firstTD, StringBuffer content)
            throws IOException, BadLocationException
    {
        final ELengthValue width = getLengthAttribute(firstTD, HTML.Attribute.WIDTH);
        final ELengthValue height = getLengthAttribute(firstTD, HTML.Attribute.HEIGHT);
        int colspan = 0, rowspan = 0;
        final SimpleAttributeSet firstTDAttrs = new SimpleAttributeSet();

        final Set countedCells = new HashSet();
        final Set rows = new HashSet();
        final Element firstTR = firstTD.getParentElement();
        Iterator i = cells.iterator();
        while( i.hasNext() ) {
            Element td = (Element)i.next();
            Element tr = td.getParentElement();

            // Process rowspan and height for cells one row at a time.
            if( rows.add(tr) ) {
                // Calculate and sum rowspans across all rows.
                if( !countedCells.contains(td) && !allCellsSelected(cells, firstTD, tr) )
                    rowspan += getRowspan(td);

                // Sum heights across all rows.
                if( td != firstTD && height != null && td.getAttributes().isDefined(HTML.Attribute.HEIGHT) ) {
                    height.add(td.getAttributes().getAttribute(HTML.Attribute.HEIGHT));
                }
            }

            // Append the inner html of every TD to the content buffer, including the first.
            final String cellContent = LorvoriaHTMLWriter.getInnerHTML(htmlDoc, td);
            content.append(cellContent);

            // Process width and colspan for the first row only.
            if( tr == firstTR ) {
                if( !countedCells.contains(td) )
                    colspan += getColspan(td);
                // Sum widths across the first row only.
                if( td != firstTD && width != null && td.getAttributes().isDefined(HTML.Attribute.WIDTH) ) {
                    width.add(td.getAttributes().getAttribute(HTML.Attribute.WIDTH));
                }
            }

            // countedCells keeps a cell that turns up twice in the selection from adding its span
            // twice.
            countedCells.add(td);
        }

        // The old span and size attributes are cleared and then set again only when they mean
        // something. A span of 1 is left off, and width or height is kept only if firstTD had it.
        firstTDAttrs.addAttributes(firstTD.getAttributes());
        firstTDAttrs.removeAttribute(HTML.Attribute.COLSPAN);
        firstTDAttrs.removeAttribute(HTML.Attribute.ROWSPAN);
        firstTDAttrs.removeAttribute(HTML.Attribute.WIDTH);
        firstTDAttrs.removeAttribute(HTML.Attribute.HEIGHT);
        if( colspan > 1 )
            firstTDAttrs.addAttribute(HTML.Attribute.COLSPAN, String.valueOf(colspan));
        if( rowspan > 1 )
            firstTDAttrs.addAttribute(HTML.Attribute.ROWSPAN, String.valueOf(rowspan));
        if( width != null )
            firstTDAttrs.addAttribute(HTML.Attribute.WIDTH, width.toString());
        if( height != null )
            firstTDAttrs.addAttribute(HTML.Attribute.HEIGHT, height.toString());
        return firstTDAttrs;
    }

    /**
     * Returns null when the attribute is absent, so widths and heights are summed only if the
     * first cell already has one.
     */
    private static ELengthValue getLengthAttribute(Element firstTD, HTML.Attribute name)
    {
        if( firstTD.getAttributes().isDefined(name) )
            return ELengthValue.parseCSSValue(firstTD.getAttributes().getAttribute(name));
        else
            return null;
    }

    private static void appendOpenTag(Object tag, AttributeSet attrs, StringBuffer buf)
    {
        buf.append("<");
        buf.append(tag);
        buf.append(LorvoriaHTMLWriter.getAttributesAsString(attrs, new SimpleAttributeSet(), null));
        buf.append(">\n");
    }

   /**
    * Asks the user for a number of segments to split the cell in to and whether it
    * should be split horizontally or vertically
    */
   public static void splitCells(HTMLPane htmlPane, DocumentModifier modifier, OperationManagerImpl manager)
   {
      boolean proceed = TrackChangesUtils.confirmUntrackedOperation(htmlPane, modifier.getOperationManager());
      if( !proceed ) return;

      SplitCell dialog = new SplitCell (JOptionPane.getFrameForComponent (htmlPane));
      //show the dialog
      if (!dialog.ok())
         return;
      //get the values on the dialog
      int num = dialog.getNumber ();
      boolean columns = dialog.getColumns ();
      splitCell(manager, modifier, htmlPane, num, columns);
   }

   /**
    * Splits a cell horizontally or vertically.
    * @param manager the op manager to record changes in.
    * @param modifier the document modifier to do changes with.
    * @param htmlPane the html pane the cells are within.
    * @param num how many new cells to create from splitting this one.
    * @param columns true if the cells should be split into columns; false
    * if the cells should be split into rows.
    */
   public static void splitCell(OperationManagerImpl manager, DocumentModifier modifier, HTMLPane htmlPane, int num, boolean columns)
   {
      // The selection is saved before the split and restored afterwards, since the inserts move
      // the caret.
      htmlPane.maybeInsertP();
      int oldSelectionStart = htmlPane.getSelectionStart();
      int oldSelectionEnd = htmlPane.getSelectionEnd();
      modifier.pauseTracking();
      try
      {
         if (columns) splitColumnCell(manager, modifier, htmlPane, num);
         else splitRowCell(manager, modifier, htmlPane, num);

         // Ensures that all cells have more or less the same width.
          resetCellWidths(modifier, htmlPane);
      }
      finally
      {
         modifier.resumeTracking();
      }
      htmlPane.setSelectionStart(oldSelectionStart);
      htmlPane.setSelectionEnd(oldSelectionEnd);
      htmlPane.requestFocus();
   }

   private static void splitRowCell(OperationManagerImpl manager, DocumentModifier modifier, JTextPane htmlPane, int num)
   {
      LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument)htmlPane.getDocument();

      try
      {
         //get the row and table
         Element element = htmlDoc.getParagraphElement(htmlPane.getCaretPosition());
         // The caret's paragraph is assumed to sit directly inside the cell, and the cell directly
         // inside the row.
         Element td = element.getParentElement();
         Element tr = td.getParentElement();
         AttributeSet attr = td.getAttributes();

         // Get the height of the cell
         Object oHeight = null;
         if (attr.isDefined (HTML.Attribute.HEIGHT))
            oHeight = attr.getAttribute (HTML.Attribute.HEIGHT);

         String colspanstr = "";
         //get the rowspan if this item has one
         int iRowspan = 1;
         if (attr.isDefined(HTML.Attribute.ROWSPAN))
            iRowspan = Integer.parseInt(attr.getAttribute(HTML.Attribute.ROWSPAN).toString());
         //get the colspan if this item has one
         int iColspan = 1;
         if (attr.isDefined(HTML.Attribute.COLSPAN))
            iColspan = Integer.parseInt(attr.getAttribute(HTML.Attribute.COLSPAN).toString());
         if (iColspan > 1)
         {
            colspanstr = new StringBuffer().append(" colspan=\"").append(iColspan).append("\"").toString();
         }

         //if there is a height
         if (oHeight != null)
         {
            //get the height string
            String height = oHeight.toString().trim();
            String ending = "";

            if (height.endsWith("%"))
            {
               //add the % to the new heights
               ending = "%";

               //strip the % so that the heights can be recalculated
               height = height.substring(0,height.length() -1);
            }

            //convert the height to an integer and get the remainder
            double iHeight = Double.parseDouble (height);
            int newHeight = (int)iHeight / num;
            int remainder = (int)iHeight % num;

            //go through previous rows modifying and inserting the correctly
            Element tmpTR;
            Element table = tr.getParentElement();

            //get the index for this column
            String sInsert = "";
            for (int i = 0; i < table.getElementCount(); i++)
            {
               tmpTR = table.getElement(i);
               if (tmpTR.equals(tr))
               {
                  // Rows already covered by the cell's rowspan are reused. Each of them gets a
                  // cell at this column instead of a new row. iRowspan is clamped to num, so at
                  // most num rows count as already present.
                  int updateRows = iRowspan -1;
                  if (iRowspan > num)
                      iRowspan = num;
                  int currCol = getColumnIndex(tr, td);
                  //adjust the row height, row span etc
                  // Locate the cell at the current column in each spanned row, since not every row has a TR.
                  for( int k=i+1; k < i+1+updateRows && k < table.getElementCount(); k++ ) {
                      locateCellAtColumn(table, currCol, k);
                      sInsert = new StringBuffer().append("<td ").append(colspanstr).append(" height=\"").append(newHeight + 1).append(ending).append("\"></td>").toString();
                      if( scanColumn > currCol )
                          insertHtmlBeforeCell(manager, htmlDoc, scanCell, sInsert);
                      else if( scanColumn == currCol )
                          insertHtmlAfterCell(manager, htmlDoc, scanCell, sInsert);
                  }
               }
            }

            //create the new html for addition after the current cell
            for (int i = 1; i <= num - iRowspan; i++)
            {
               if (remainder > 0)
               {
                  sInsert = new StringBuffer().append("<tr><td ").append(colspanstr).append(" height=\"").append(newHeight + 1).append(ending).append("\"></td></tr>").toString();
                  remainder--;
               }
               else
                  sInsert = new StringBuffer().append("<tr><td ").append(colspanstr).append(" height=\"").append(newHeight).append(ending).append("\"></td></tr>").toString();
               insertHtmlAfterCell(manager, htmlDoc, tr, sInsert);
            }

            //assign the current cell a new height
            SimpleAttributeSet add = new SimpleAttributeSet();
            final Collection remove = Collections.singleton(HTML.Attribute.HEIGHT);
            if (remainder > 0)
            {
               add.addAttribute (HTML.getAttributeKey("height"), new StringBuffer().append(newHeight + 1).append(ending).toString());
               remainder--;
            }
            else
               add.addAttribute (HTML.getAttributeKey("height"), new StringBuffer().append(newHeight).append(ending).toString());
            modifier.setElementAttributes(td, add, remove);
         }

         //no height
         else
         {
            //go through previous rows modifying and inserting the correctly
            Element tmpTR;
            Element table = tr.getParentElement();

            //get the index for this column
            String sInsert = "";
            for (int i = 0; i < table.getElementCount(); i++)
            {
               tmpTR = table.getElement(i);
               if (tmpTR.equals(tr))
               {
                  //recalculate row spans of rows within the body of the table
                  int updateRows = iRowspan -1;
                  if (iRowspan > num)
                     iRowspan = num;
                  //if you try and expand it off the edge of the table then set so that it just fills the rest of the
                  //table
                  if (i + iRowspan > table.getElementCount())
                     iRowspan = table.getElementCount() - i;
                  int currCol = getColumnIndex(tr, td);
                  for (int k = i+1; k < i + 1+updateRows && k < table.getElementCount(); k++) {
                      locateCellAtColumn(table, currCol, k);
                      sInsert = new StringBuffer().append("<td ").append(colspanstr).append(" ></td>").toString();
                      if( scanColumn > currCol )
                          insertHtmlBeforeCell(manager, htmlDoc, scanCell, sInsert);
                      else if( scanColumn == currCol )
                          insertHtmlAfterCell(manager, htmlDoc, scanCell, sInsert);
                  }
               }
            }

            //create the new row inserts
            for (int i = 1; i <= num - iRowspan; i++)
            {
               //otherwise create without height info
               sInsert = new StringBuffer().append("<tr><td ").append(colspanstr).append("></td></tr>").toString();
               insertHtmlAfterCell(manager, htmlDoc, tr, sInsert);
            }
         }

         // Now need to adjust the rowspan of this source cell.
         if (attr.isDefined(HTML.Attribute.ROWSPAN))
         {
            int newRowspan = Integer.parseInt(attr.getAttribute(HTML.Attribute.ROWSPAN).toString());
            newRowspan -= (num);
            num = newRowspan * -1 + 1;
            if (newRowspan < 1)
               newRowspan = 1;
            SimpleAttributeSet add = new SimpleAttributeSet();
            final Collection remove = Collections.singleton(HTML.Attribute.ROWSPAN);
            if (newRowspan > 1)
               add.addAttribute(HTML.getAttributeKey("rowspan"), String.valueOf(newRowspan));
            modifier.setElementAttributes(td, add, remove);
         }

         // Adjust rowspan on all remaining TDs in the row
         Element tmpTD;
         if (num > 1)
         {
            for (int i = 0; i < tr.getElementCount(); i++)
            {
               tmpTD = tr.getElement(i);
               if (!tmpTD.equals(td))
               {
                  attr = tmpTD.getAttributes();
                  int newRowspan = num;
                  if (attr.isDefined(HTML.Attribute.ROWSPAN))
                     newRowspan = Integer.parseInt(attr.getAttribute(HTML.Attribute.ROWSPAN).toString()) + num - 1;
                  SimpleAttributeSet add = new SimpleAttributeSet();
                  final Collection remove = Collections.singleton(HTML.Attribute.ROWSPAN);
                  add.addAttribute(HTML.getAttributeKey("rowspan"), String.valueOf(newRowspan));
                  modifier.setElementAttributes(tmpTD, add, remove);
               }
            }
         }
      }
      catch (Exception e)
      {
         log.error("An error occurred while splitting cells.", e);
      }
   }

    /**
     * Walks the given row from the left, adding up colspans until the running column passes
     * currCol or the row runs out. It leaves scanCell as the last cell visited and scanColumn as
     * the column just past that cell. Example: colspans 1,2 and currCol 1 stop on the second cell
     * with scanColumn 3, so scanColumn > currCol means the cell covers currCol. scanColumn ==
     * currCol means the row ends right before the column. A smaller value means the row is too
     * short to reach it.
     */
    private static void locateCellAtColumn(Element table, int currCol, final int row)
    {
        Element tmpTR;
        tmpTR = table.getElement(row);
        Object colspanVal;
        scanIndex = 0;
        scanColumn = 0;
        scanCell = null;

        do
        {
            scanCell = tmpTR.getElement(scanIndex);
            //get the current column
            colspanVal = scanCell.getAttributes().getAttribute(HTML.Attribute.COLSPAN);
            if (colspanVal == null) {
                scanColumn += 1;
            } else {
                scanColumn += Integer.parseInt(String.valueOf(scanCell.getAttributes().getAttribute(HTML.Attribute.COLSPAN)));
            }
            scanIndex++;
        } while (scanColumn <= currCol && scanIndex < tmpTR.getElementCount());
    }

    private static void splitColumnCell(OperationManagerImpl manager, DocumentModifier modifier, JTextPane htmlPane, int num)
    {
        LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument)htmlPane.getDocument();

        try
        {
            //get the row and table
            Element element = htmlDoc.getParagraphElement(htmlPane.getCaretPosition());
            Element td = element.getParentElement();
            AttributeSet attr = td.getAttributes();

            //get the rowspan if this item has one
            String rowspan = "";
            int iRowspan = 0;
            if (attr.getAttribute(HTML.getAttributeKey("rowspan")) != null)
            {
                // New cells copy the source cell's rowspan, so they cover the same rows.
                rowspan = new StringBuffer().append("rowspan=").append(attr.getAttribute(HTML.getAttributeKey("rowspan"))).toString();
                iRowspan = Integer.parseInt(attr.getAttribute(HTML.getAttributeKey("rowspan")).toString());
            }

            //get the width of the cell
            Object oWidth = null;
            oWidth = attr.getAttribute(HTML.Attribute.WIDTH);

            //if there is a width
            if (oWidth != null)
            {
                //get the width string
                String width = oWidth.toString().trim();
                String ending = "";

                if (width.endsWith("%")) {
                    //add the % to the new widths
                    ending = "%";
                    //strip the % so that the widths can be recalculated
                    width = width.substring(0,width.length() -1);
                }

                //convert the width to an integer and get the remainder
                int iWidth = Integer.parseInt (width);
                // Example: width 100 with num 3 gives 33 with remainder 1. Every new cell goes
                // straight after td, so the first one created, which gets 34, ends up rightmost.
                // The source cell keeps 33.
                int newWidth = iWidth / num;
                int remainder = iWidth % num;

                //get the index for this column
                String sInsert;
                for (int i = 1; i < num; i++) {
                    if (remainder > 0) {
                        sInsert = new StringBuffer().append("<td ").append(rowspan).append(" width=\"").append(newWidth + 1).append(ending).append("\"></td>").toString();
                        remainder--;
                    } else {
                        sInsert = new StringBuffer().append("<td ").append(rowspan).append(" width=\"").append(newWidth).append(ending).append("\"></td>").toString();
                    }
                    insertHtmlAfterCell(manager, htmlDoc, td, sInsert);
                }

                //assign the current cell a new width
                Collection remove = Collections.singleton(HTML.Attribute.WIDTH);
                SimpleAttributeSet add = new SimpleAttributeSet();
                if (remainder > 0) {
                    add.addAttribute (HTML.Attribute.WIDTH, new StringBuffer().append(newWidth + 1).append(ending).toString());
                    remainder--;
                } else {
                    add.addAttribute (HTML.Attribute.WIDTH, new StringBuffer().append(newWidth).append(ending).toString());
                }
                modifier.setElementAttributes(td, add, remove);                    
            }
            else
            {
                //otherwise create without width info
                StringBuffer cells = new StringBuffer();

                for( int i=1; i < num; i++ ) {
                    cells.append("<td ");
                    cells.append(rowspan);
                    cells.append("></td>");
                }

                insertHtmlAfterCell(manager, htmlDoc, td, cells.toString());
            }

            // Now need to adjust the colspan of this source cell.
            boolean tableExpanded = true;
            if (attr.getAttribute(HTML.Attribute.COLSPAN) != null)
            {
                int thisColspan = Integer.parseInt(attr.getAttribute(HTML.Attribute.COLSPAN).toString());
                if( thisColspan > 1 ) {
                    thisColspan = thisColspan - num;
                    if (thisColspan <= 0) {
                        num = (thisColspan * -1) + 1;
                        thisColspan = 1;
                    }
                    else {
                        tableExpanded = false;
                    }
                    setColspan(modifier, td, thisColspan);
                }
            }

            //(possibly) need to make all rows longer
            if (tableExpanded) {
                Element tr = td.getParentElement();
                Element table = tr.getParentElement();
                int currCol = getColumnIndex(tr, td);
                int counter = 0;
                for (int i=0;i<table.getElementCount();i++) {
                    Element tmpTR = table.getElement(i);
                    if (!tmpTR.equals(tr)) {
                        if (counter > 0) {
                            counter--;
                        } else {
                            //get the current column
                            int tmpCol = 0;
                            int j = 0;
                            Element tmpTD;
                            Object colspanVal;
                            if (tmpTR.getElementCount() != 0) {
                                tmpTD = tmpTR.getElement(0);
                                do {
                                    tmpTD = tmpTR.getElement(j);
                                    colspanVal = tmpTD.getAttributes().getAttribute(HTML.Attribute.COLSPAN);
                                    if (colspanVal == null) {
                                        tmpCol += 1;
                                    } else {
                                        tmpCol += Integer.parseInt(String.valueOf(tmpTD.getAttributes().getAttribute(HTML.Attribute.COLSPAN)));
                                    }
                                    j++;
                                } while(tmpCol <= currCol && j<tmpTR.getElementCount());

                                if (tmpCol >= currCol) {
                                    //change the colspan for the TD
                                    attr = tmpTD.getAttributes ();
                                    int newColspan = num;
                                    if (attr.getAttribute(HTML.Attribute.COLSPAN) != null)
                                        newColspan = Integer.parseInt(attr.getAttribute (HTML.Attribute.COLSPAN).toString ()) + (num - 1);
                                    setColspan(modifier, tmpTD, newColspan);
                                }
                            }
                        }
                    } else {
                        // counter is iRowspan - 1, which is -1 when there is no rowspan, so no
                        // later row is skipped.
                        counter = iRowspan-1;
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error("An error occurred while splitting cells.", e);
        }
    }

   //fairly crude method, have to assume that the table is a MxY formation
   //meaning that the column that the cell is in will be stored against each
   //cell in the DOM, itterate the row counting through to find the index for the cell
   private static int getColumnIndex(Element tr, Element td)
   {
      int currCol = 0;
      Element tmpTD;

      for (int j = 0; j < tr.getElementCount(); j++) {
         tmpTD = tr.getElement(j);
         if(tmpTD.equals(td)) {
            break;
         }
         if(TableModel.isVisibleElement(tmpTD)) {
             currCol += getColspan(tmpTD);
         }
      }

      return currCol;
   }

   /**
    * Returns the number of columns this td element will span
    * @param td the element of which the span needs to be calculated
    * @return the colspan of the element, or 1 if none is set
    */
   public static int getColspan(Element td)
   {
          log.trace("enter getColspan(Element td)");
          Object colspanVal = td.getAttributes().isDefined(HTML.Attribute.COLSPAN) ? td.getAttributes().getAttribute(HTML.Attribute.COLSPAN) : null;
          // A colspan that is not a number throws NumberFormatException, and the caller must
          // handle it.
          if (colspanVal == null)
             return 1;
          else
             return (Integer.parseInt(String.valueOf(colspanVal)));
   }

   /**
    * Returns the number of rows this td element will span
    * @param td the element of which the span needs to be calculated
    * @return the rowspan of the element, or 1 if none is set
    */
   public static int getRowspan(Element td)
   {
      Object rowspanVal = td.getAttributes().isDefined(HTML.Attribute.ROWSPAN) ? td.getAttributes().getAttribute(HTML.Attribute.ROWSPAN) : null;
      if (rowspanVal == null)
         return 1;
      else
         return (Integer.parseInt(String.valueOf(rowspanVal)));
   }

   /**
    * Returns true if the cursor is in a table
    */
   public static boolean isTable(HTMLPane pane)
   {
        ECaret caret = pane.getECaret();
        List selectedElements = caret.getSelectedElements();
        // Every selected element must be table structure or lie inside a cell. An empty list
        // returns true.
        if (selectedElements != null) {
            Iterator selectedIterator = selectedElements.iterator();
            while (selectedIterator.hasNext()) {
                Element selection = (Element) selectedIterator.next();
                if( !ElementUtils.isTableStructureElement(selection) && ElementUtils.getTableCellAncestor(selection) == null ) {
                    return false;
                }
            }
            return true;
        } else {
            return isTable(pane.getLorvoriaDocument(), pane.getCaretPosition());
        }
   }

   /**
    * Returns true if the cursor is in a table
    */
   public static boolean isTable(HTMLDocument htmlDoc, int position)
   {
      Element eCurrentElement = htmlDoc.getParagraphElement (position);
      eCurrentElement = ElementUtils.getTableCellAncestor (eCurrentElement);

      if (eCurrentElement == null)
          return false;
      else
          return true;
   }

   /**
    * Decides if the element passed in is actually a html table cell in i.e. TD or TH
    */
   public static boolean isTableCell(Element el)
   {
      HTML.Tag tag = ElementUtils.getTag(el);
      return tag == HTML.Tag.TD || tag == HTML.Tag.TH;
   }

   public static void getCellsInRange(Collection list, Element td1, Element td2)
   {
      selectCellsInRange(list, td1, td2, true);
   }

   private static void selectCellsInRange(Collection list, Element td1, Element td2, boolean ensureMergableSelection)
   {
      if( td1 == null ) {
          log.error("Could not find row.");
          return;
      }
      // Now get the TABLE and TR
      Element tr1 = td1.getParentElement();
      while (tr1 != null && tr1.getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.TR)
          tr1 = tr1.getParentElement();
      if( tr1 == null ) {
          log.error("Could not find row.");
          return;
      }
      Element table = tr1.getParentElement();

      // Get the top left and bottom right co-ordinates of the two cells
      TableModel model = new TableModel(table);
      Rectangle loc1 = model.find(td1);
      Rectangle loc2 = model.find(td2);
      // The union of the two cells' rectangles is the starting selection.
      loc1.add(loc2);

      Rectangle newBounds = new Rectangle();
      // The area is grown until it stops changing, so that spanned cells partly inside it are
      // fully included and the selection stays a rectangle that can be merged.
      while (!newBounds.equals(loc1)) {
          newBounds = new Rectangle(loc1);
          loc1 = expandSelectionBounds(list, model, loc1, ensureMergableSelection);
          if( !ensureMergableSelection ) {
              // Single-pass mode.
              return;
          }
      }
   }

   /**
    * When ensureMergableSelection is set to false, this method will do a
    * single pass expansion of the bounds using the passed in bounds as a seed.
    */
   private static Rectangle expandSelectionBounds(Collection list, TableModel model, Rectangle bounds,
           boolean ensureMergableSelection)
   {
      Rectangle newBounds = new Rectangle(bounds);
      for( int i=bounds.x; i < bounds.x+bounds.width; i++ ) {
          for( int j=bounds.y; j < bounds.y+bounds.height; j++ ) {
              Element cell = model.getElement(j,i);
              if( cell != null && !list.contains(cell) ) {
                  // Extend table as specified if ensureMergableSelection is set.
                  if( ensureMergableSelection || !((j == bounds.y && model.getElement(j-1,i) == cell)
                          || (i == bounds.x && model.getElement(j,i-1) == cell)) )
                  {
                      final Rectangle addedCell = model.find(cell);
                      newBounds.add(addedCell);
                      list.add(cell);
                  }
              }
          }
      }
      return newBounds;
   }

   /**
    * Given a table cell, this method adds to the list the
    * cells which correspond to the cell's column.
    */
   public static void getCellsInColumn(Collection list, Element td)
   {
      Element table = td;
      while( table != null && table.getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.TABLE )
         table = table.getParentElement();
      if( table != null ) {
         TableModel model = new TableModel(table);
         selectCellsInColumn(list, td, model);
      }
   }

    /**
     * Adds the elements in the specified column to the list.
     * @param list The Collection to append the cells to.
     * @param td The cell the cells are tested against.
     * @param model The TableModel for the current table.
     */
    private static void selectCellsInColumn(Collection list, Element td, TableModel model)
    {
        Rectangle cellPos = model.find(td);
        Element first = model.getElement(0, cellPos.x);
        Element last = null;
        // Searches upward from the bottom for the last row that has a cell in this column, then
        // selects down to it in a single pass.
        for (int curRow = model.getDisplayRows(); curRow >= 0; curRow--) {
            last = model.getElement(curRow, cellPos.x);
            if (last != null) {
                selectCellsInRange(list, first, last, false);
                break;
            }
        }
    }

   /**
    * Returns true if at least one row is currently selected.
    */
   public static boolean isAtLeastOneRowSelected(Collection selection)
   {
      if(selection.size() == 0)
         return false;

      Iterator iter = selection.iterator();
      HashSet rows = new HashSet();
      int cellCount = 0;
      while (iter.hasNext())
      {
         Element tr = ElementUtils.getAncestorWithTag(HTML.Tag.TR, (Element) iter.next());
         if (tr != null) {
            if(rows.add(tr)) {
               //count the cells that are in this row
               cellCount += tr.getElementCount();
            }
         }
      }
      // True only when the selected count equals the total number of cells in the rows touched.
      // Example: two rows of 3 cells with all 6 selected gives true.
      if(!rows.isEmpty() && selection.size() == cellCount) {
         return true;
      }
      return false;
   }

    /**
     * Returns true if at least one column is currently selected.
     * @param selection the selected elements
     * @return true if the selection is made up of whole columns
     */
    public static boolean isAtLeastOneColumnSelected(Collection selection)
    {
        if (selection.size() == 0) {
            return false;
        }

        // Only the table of the first element in a table is modelled.
        TableModel tableModel = null;
        HashSet columns = new HashSet();
        int cellCount = 0;

        Iterator elements = selection.iterator();
        while (elements.hasNext()) {
            Element element = (Element) elements.next();
            if (tableModel == null) {
                Element tableElement = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, element);
                if (tableElement != null) {
                    tableModel = new TableModel(tableElement);
                }
            }
            if (tableModel != null) {
                Collection column = new ArrayList();
                element = ElementUtils.getTableCellAncestor(element);
                selectCellsInColumn(column, element, tableModel);
                // Columns are ArrayLists, which compare by content, so one column reached from
                // several selected cells is counted only once.
                if (columns.add(column)) {
                    cellCount += column.size();
                }
            }
        }
        if (cellCount != selection.size()) {
            return false;
        }
        else {
            return true;
        }
    }

   /**
    * Recurses up a tag set looking for the first <TABLE>
    * @param el the current element the cursor is in
    * @return Element the related <TABLE> or null if not found
    */
   public static Element getFirstTableParent(Element el)
   {
      Element table = el;
      while( table != null && ElementUtils.getTag(table) != HTML.Tag.TABLE )
         table =  table.getParentElement();
      return table;
   }

    /**
     * Handles the tab key
     * @param eventBroadcaster The EditorEventBroadcaster for broadcasting any text events.
     * @param manager The OperationsManager for recording any insertions.
     * @param e The key event caused by the tab key press.
     */
    public static void tabPressed(EditorEventBroadcaster eventBroadcaster, OperationManagerImpl manager, KeyEvent e)
    {
        HTMLPane htmlPane = (HTMLPane)e.getSource();
        LorvoriaHTMLDocument htmlDoc = htmlPane.getLorvoriaDocument();
        Element td = ElementUtils.getTableCellAncestor (htmlDoc.getParagraphElement (htmlPane.getCaretPosition()));

        if (e.isShiftDown()) {
            // Select previous cell, so long as there is a previous cell.
            int cellStart = td.getStartOffset();

            // No previous cell.
            if( cellStart <= 0 )
                return;

            Element prev = htmlDoc.getParagraphElement(cellStart-1);
            // A hidden paragraph is stepped over once, to the paragraph before it.
            if( !TableModel.isVisibleElement(prev) ) {
                // If the previous element is not visible, just get the paragraph before it, which is not hidden.
                prev = htmlDoc.getParagraphElement(prev.getStartOffset()-1);
            }

            if( ElementUtils.getAncestorWithTag(HTML.Tag.BODY, prev) != null ) {

                // If the previous paragraph is implied, select its parent instead.
                if( ElementUtils.getTag(prev) == HTML.Tag.IMPLIED ) {
                    prev = prev.getParentElement();
                }

                htmlPane.setSelectionStart(prev.getStartOffset());
                // The end stops one short of the paragraph break, so the break itself is not
                // selected, and before this cell, which a parent holding this table also holds.
                htmlPane.setSelectionEnd(Math.min(prev.getEndOffset(), cellStart)-1);
            }
        }
        else {
            // See if the next rendered element lies within the same table. If it does, and that
            // element is not the current table cell then set the caret to that element.
            Element nextElement = htmlDoc.getParagraphElement(td.getEndOffset());
            if( !TableModel.isVisibleElement(nextElement) ) {
                nextElement = htmlDoc.getParagraphElement(nextElement.getEndOffset());
            }
            Element thisTable = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, td);
            Element nextCell = ElementUtils.getTableCellAncestor (nextElement);
            // The next cell is selected only if it lies within this table (a nested table's cell too, as
            // Shift+Tab selects it), differs from this cell and ends inside the table. Otherwise the caret
            // moves to the end of this cell.
            if( nextCell != null && nextCell != td && nextCell.getEndOffset() <= thisTable.getEndOffset() ) {
                htmlPane.setSelectionStart(nextCell.getStartOffset());
                htmlPane.setSelectionEnd(nextCell.getEndOffset()-1);
            }
            else
            {
                // Just position at the end of the current cell otherwise.
                int target = td.getEndOffset();
                eventBroadcaster.broadcastEditorEvent(new TextEvent (htmlPane, 51, null, -1));
                htmlPane.setCaretPosition(target);
            }
        }
    }

    /**
     * Inserts the passed in html before the specified TD element's start offset.
     * @param manager The manager to record the inserted operation in.
     * @param htmlDoc The document to do the insert in.
     * @param td The TD element the html will be inserted before the start offset of.
     * @param html The html to insert.
     */
    private static void insertHtmlBeforeCell(OperationManagerImpl manager, LorvoriaHTMLDocument htmlDoc, Element td, String html)
            throws BadLocationException, IOException
    {
        int docLengthBefore = htmlDoc.getLength();
        int startOffset = td.getStartOffset();
        htmlDoc.insertBeforeStart(td, html);
        recordInsertedRange(manager, htmlDoc, startOffset, docLengthBefore);
    }

    /**
     * Inserts the passed in html after the specified TD element's end offset.
     * @param manager The manager to record the inserted operation in.
     * @param htmlDoc The document to do the insert in.
     * @param td The TD element the html will be inserted after the end offset of.
     * @param html The html to insert.
     */
    private static void insertHtmlAfterCell(OperationManagerImpl manager, LorvoriaHTMLDocument htmlDoc, Element td, String html) throws BadLocationException, IOException
    {
        int docLengthBefore = htmlDoc.getLength();
        int startOffset = td.getEndOffset();
        htmlDoc.insertAfterEnd(td, html);
        recordInsertedRange(manager, htmlDoc, startOffset, docLengthBefore);
    }

   private static void insertHtmlAtCellEnd(OperationManagerImpl manager, LorvoriaHTMLDocument htmlDoc, Element td, String html) throws BadLocationException, IOException
   {
      int docLengthBefore = htmlDoc.getLength();
      int startOffset = td.getEndOffset();
      htmlDoc.insertBeforeEnd(td, html);
      recordInsertedRange(manager, htmlDoc, startOffset, docLengthBefore);
   }

    /**
     * Record the insert in the document.
     * @param manager The manager to record the inserted operation in.
     * @param htmlDoc The document that has been changed.
     * @param startOffset The start offset of the inserted range of html.
     * @param docLengthBefore The length of the document when the operation began.
     */
    private static void recordInsertedRange(OperationManagerImpl manager, LorvoriaHTMLDocument htmlDoc, int startOffset, int docLengthBefore)
    {
        // The growth in document length gives the size of the inserted HTML. The operation is
        // recorded so offsets are adjusted, then removed so no change bar is drawn.
        int lengthDifference = htmlDoc.getLength() - docLengthBefore;
        final Operation op = manager.addInsertedRange(htmlDoc, startOffset, startOffset + lengthDifference);
        // Inserted table cells are not rendered with change bars.
        manager.removeOperation(op);
    }

    private static void setColspan(DocumentModifier modifier, Element td, int newColspan)
    {
        Collection remove = Collections.singleton(HTML.Attribute.COLSPAN);
        SimpleAttributeSet add = new SimpleAttributeSet();
        // A colspan of 1 or less clears the attribute.
        if( newColspan > 1 )
            add.addAttribute(HTML.Attribute.COLSPAN, String.valueOf(newColspan));
        modifier.setElementAttributes(td, add, remove);
    }

    /**
     * Read table properties from html document.
     */
    public static Hashtable getTableProp(HTMLPane htmlPane, HTMLDocument htmlDoc)
   {
       Hashtable parseTableProp = new Hashtable(20);
       Element tableElement = findTableElement(htmlPane, htmlDoc);
       if (tableElement != null)
       {
           Element captionElement = getCaptionElement(tableElement);
           if(captionElement != null)
           {
               try
               {
                   String captionText = LorvoriaHTMLWriter.getInnerHTML(htmlDoc, captionElement);
                   // The caption's inner HTML is stored under the CAPTION tag key, alongside the
                   // table's attribute keys.
                   parseTableProp.put(HTML.Tag.CAPTION, captionText);
               }
               catch(Exception e)
               {
                   log.error("Unable to load caption text", e);
               }
           }
           //Do the simple attributes
           AttributeSet asTableAttribs = tableElement.getAttributes();
           Enumeration eTableAttribs = asTableAttribs.getAttributeNames ();
           while (eTableAttribs.hasMoreElements ())
           {
               Object attribute = eTableAttribs.nextElement ();
               if (attribute != StyleConstants.NameAttribute)
                   parseTableProp.put (attribute, asTableAttribs.getAttribute (attribute));
           }
       }
       else
       {
           log.debug("Unable to get table properties, no table found");
       }
       return parseTableProp;
   }

   private static Element getCaptionElement(Element tableElement)
   {
       // Only the table's first child is checked for a caption.
       Element firstChild = tableElement.getElement(0);
       if(ElementUtils.getTag(firstChild) == HTML.Tag.CAPTION)
       {
           return firstChild;
       }
       else
       {
           return null;
       }
   }

    /**
     * Write table properties to html document.
     * @param htmlPane
     * @param htmlDoc
     * @param newSettings
     */
    public static void setTableProp(HTMLPane htmlPane, LorvoriaHTMLDocument htmlDoc, Map newSettings, DocumentModifier documentModifier)
   {
      log.trace("enter setTableProp(JTextPane htmlPane, HTMLDocument htmlDoc, Hashtable hNewSettings)");
      Element tableElement = findTableElement(htmlPane, htmlDoc);
      if (tableElement == null)
      {
         log.debug("Unable to set table properties, no table found");
         return;
      }
      Element captionElement = getCaptionElement(tableElement);
      try
      {
          documentModifier.pauseTracking();
          // The caption is always removed and then rebuilt from newSettings with tracking paused.
          // A settings map without a caption key leaves the table without one.
          if(captionElement != null)
          {
              //remove the existing caption
              documentModifier.remove(captionElement);
          }
          if(newSettings.containsKey(HTML.Tag.CAPTION))
          {
              //insert the caption
              String captionHTML = new StringBuffer().append("<caption>")
                                            .append((newSettings.get(HTML.Tag.CAPTION).toString()))
                                            .append("</caption>").toString();
              documentModifier.insertHtml(tableElement.getStartOffset(), captionHTML, HTML.Tag.CAPTION, tableElement);
          }
      }
      catch(BadLocationException e)
      {
          log.error("Unable to replace caption", e);
      }
      finally
      {
          documentModifier.resumeTracking();
      }
      if (tableElement != null)
      {
          setElementAttributes(tableElement, newSettings, documentModifier);
          htmlPane.repaint ();
      }
      else
      {
         log.debug("Unable to set table properties, no table found");
      }
       //set the caret inside the table element properly if the caption was modified
      restoreCaretAfterCaption(htmlPane, tableElement);
   }

   private static void restoreCaretAfterCaption(HTMLPane htmlPane, Element tableElement)
   {
      //set the caret inside the table element properly
      int caretPos = htmlPane.getCaretPosition();
      Element firstTableChild = tableElement.getElement (0);
      // A caret left inside the rebuilt caption is moved to just past it.
      if (ElementUtils.getTag (firstTableChild) == HTML.Tag.CAPTION
              && caretPos >= firstTableChild.getStartOffset () && caretPos <= firstTableChild.getEndOffset () - 1)
      {
         htmlPane.setCaretPosition(firstTableChild.getEndOffset ());
      }
   }

   private static Element findTableElement(HTMLPane htmlPane, HTMLDocument htmlDoc)
   {
      Element eCurrentElement;

      ECaret caret = htmlPane.getECaret();
      List selectedElements = caret.getSelectedElements();
      // A single selected element takes priority over the caret position.
      if (selectedElements != null && selectedElements.size() == 1) {
         eCurrentElement = (Element) selectedElements.get(0);
      } else {
         eCurrentElement = htmlDoc.getCharacterElement (htmlPane.getCaretPosition ());
      }

      return ElementUtils.getAncestorWithTag (HTML.Tag.TABLE, eCurrentElement);
   }

   public static void setElementAttributes(Element element, Map newSettings, DocumentModifier documentModifier)
   {
      //find the existing element attributes and remove them
      AttributeSet asTableAttribs = element.getAttributes();
      Enumeration eTableAttribs = asTableAttribs.getAttributeNames ();
      List remove = new LinkedList();
      // Every existing attribute except the element name is removed, so any attribute missing from
      // newSettings is dropped.
      while (eTableAttribs.hasMoreElements())
      {
         Object attribute = eTableAttribs.nextElement();
         if (attribute != StyleConstants.NameAttribute) {
             remove.add(attribute);
         }
      }

      //add the new element attributes
      MutableAttributeSet add = new SimpleAttributeSet();
      {
         Iterator iterator = newSettings.keySet().iterator();
         while (iterator.hasNext ())
         {
            Object newAttr = iterator.next ();
            Object value = newSettings.get(newAttr);
            // Null values and the string "blank" are left out, so they end up clearing the
            // attribute.
            if (value != null && newAttr != StyleConstants.NameAttribute && !value.equals("blank")
                  && newAttr != null)
            {
               add.addAttribute (newAttr, value);
            }
         }
      }

      documentModifier.setElementAttributes(element, add, remove);
   }
}
