/*
 * Checks each TABLE element for header markup and adds manual-check reminders. checkElement stores
 * the table's start Position in a field and builds a TableModel. For tables with more than one
 * cell it runs checkForElementsNotCoveredByScopeHeaderOrId, which walks the display grid and
 * removes the cells covered by scope, id or headers. That walk may stop early with a complex-table
 * warning. The manual-check list is appended for every table. Each error builder reads the
 * position field, so it must be set before any of them runs.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.java2.editor.table.TableModel;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * <p>
 * Checks tables for accessibility: header cells (scope, id or headers
 * attributes) for tables with more than one cell, a warning for complex
 * tables (spanned cells with scope, or scope="rowgroup"/"colgroup"), and
 * manual checks for every table.
 * </p>
 */
public class TableCheck implements AccessibilityCheck
{
  /**
   * Start of the table being checked; overwritten for each TABLE and shared by every error built
   * for it.
   */
  private Position position;

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody)
    throws BadLocationException
  {
    if (ElementUtils.getTag(el) == HTML.Tag.TABLE) {
      Collection errors = new ArrayList();

      // Set first because every error builder below reads this field rather than taking a position
      // argument.
      this.position = el.getDocument().createPosition(el.getStartOffset());
      TableModel tableModel = new TableModel(el);

      // A table with one cell has no headers to relate, so only the manual checks apply.
      if (!isSingleCell(tableModel)) {
        errors.addAll(checkForElementsNotCoveredByScopeHeaderOrId(tableModel));
      }

      errors.addAll(createManualCheckErrors(el));

      return errors;
    } else {
      return Collections.EMPTY_LIST;
    }
  }

  Collection createManualCheckErrors( Element el )
  {
    // Four entries: two built with the longer constructor and two with the character-code one, all
    // placed at the table's start.
    List errors = new ArrayList();

    errors.add(new AccessibilityError(4,
                                      16,
                                      64,
                                      5,
                                      3,
                                      Languages.getString(1349),
                                      Languages.getString(1350),
                                      "http://www.w3.org/TR/WCAG10-TECHS/#tech-avoid-table-for-layout",
                                      position,
                                      el));

    errors.add( new AccessibilityError(4,
                                       16,
                                       64,
                                       5,
                                       4,
                                       Languages.getString(1376),
                                       Languages.getString(1376),
                                       "http://www.w3.org/TR/WCAG10-TECHS/#tech-table-layout",
                                       position,
                                       el));

    errors.add(new AccessibilityError(4,
                                      'G',
                                      Languages.getString(1366),
                                      Languages.getString(1400),
                                      position,
                                      el));

    errors.add(new AccessibilityError(4,
                                      'H',
                                      Languages.getString(1367),
                                      Languages.getString(1399),
                                      position,
                                      el));

    return errors;
  }

  /**
   * Walks the grid row by row. A scope="row" cell removes its row from its own column rightwards.
   * A scope="col" cell removes its column from its own row downwards. A cell with id or headers
   * removes only itself. Any cell left over yields both header errors. A rowgroup or colgroup
   * scope, or any scope in a table with spanned cells, returns only the complex-table warning.
   */
  Collection checkForElementsNotCoveredByScopeHeaderOrId(TableModel tableModel) {
    // Ensures the spanned-cells scan runs once, at the first scoped cell found.
    boolean tableHasScope = false;

    Collection errors = new HashSet();
    Collection allCellsToCheck = tableModel.getAllCells();
    // Declared outside the loops, so after the walk it holds the value from the last grid position
    // visited; the header errors are attached to that.
    Element cellEl = null;
    for (int i = 0; i < tableModel.getDisplayRows(); i++) {
      for (int j = 0; j < tableModel.getDisplayCols(); j++) {
        cellEl = tableModel.getElement(i, j);
        if(cellEl != null) {
          AttributeSet cellAttributes = cellEl.getAttributes();

          boolean hasScope = cellAttributes.isDefined("scope");
          if (hasScope && !tableHasScope) {
            tableHasScope = true;
            // If any cell in the table spans, the first scoped cell ends the walk and only the
            // warning is returned; no header errors are reported.
            if (hasSpannedCells(tableModel)) {
              errors.add(getComplexTableWarning(cellEl));
              return errors;
            }
          }
          if (hasScope) {
            // Lower-cased so "COL" or "Row" match. A scope value other than the four handled ones
            // removes nothing, and because of the else-if below, such a cell is not removed by its
            // id either.
            String scopeAtt = cellAttributes.getAttribute("scope").toString().toLowerCase();

            if ("row".equals(scopeAtt)) {
              // Example: a scope="row" cell at row 2, column 0 of a four-column table removes
              // positions (2,0) through (2,3), itself included.
              allCellsToCheck.removeAll(getRowCellsFrom(tableModel, i, j));
            } else if ("col".equals(scopeAtt)) {
              allCellsToCheck.removeAll(getColumnCellsFrom(tableModel, i, j));
            }
            else if ("rowgroup".equals(scopeAtt)) {
              errors.add(getComplexTableWarning(cellEl));
              return errors;
            }
            else if ("colgroup".equals(scopeAtt)) {
              errors.add(getComplexTableWarning(cellEl));
              return errors;
            }
          }
          else if (cellAttributes.isDefined(HTML.Attribute.ID) || cellAttributes.isDefined("headers"))
          {
            allCellsToCheck.remove(cellEl);
          }
        }
      }
    }

    // Some cells are not covered by a scope, id or headers attribute
    if (!allCellsToCheck.isEmpty()) {
      // Both header errors are added together whenever even one cell is left uncovered.
      errors.add(getWCAG51Error(cellEl));
      errors.add(getWCAG52Error(cellEl));
    }

    return errors;
  }

  private boolean hasSpannedCells(TableModel tableModel) {
    Collection allCells = tableModel.getAllCells();
    Iterator cells = allCells.iterator();

    for (; cells.hasNext();) {
      Element cell = (Element) cells.next();
      AttributeSet cellAttributes = cell.getAttributes();

      boolean spanned = cellAttributes.isDefined(HTML.Attribute.COLSPAN) || cellAttributes.isDefined(HTML.Attribute.ROWSPAN);
      if (spanned) {
        return true;
      }
    }

    return false;
  }

  /**
   * Cells from the given column to the row's right edge, the starting cell included; a position
   * that returns null adds null to the list.
   */
  private Collection getRowCellsFrom(TableModel tableModel, int rowNum, int colNum) {
    Collection cells = new LinkedList();
    for (int i = colNum; i < tableModel.getDisplayCols(); i++) {
      cells.add(tableModel.getElement(rowNum, i));
    }
    return cells;
  }

  /**
   * Like getRowCellsFrom, but runs down the given column from the given row to the bottom edge.
   */
  private Collection getColumnCellsFrom(TableModel tableModel, int rowNum, int colNum) {
    Collection cells = new LinkedList();
    for (int i = rowNum; i < tableModel.getDisplayRows(); i++) {
      cells.add(tableModel.getElement(i, colNum));
    }
    return cells;
  }

  AccessibilityError getWCAG51Error(Element element)
  {
    return new AccessibilityError(1,
                                  8,
                                  64,
                                  5,
                                  1,
                                  Languages.getString(1253),
                                  Languages.getString(1254),
                                  "http://www.w3.org/TR/WCAG10-TECHS/#gl-table-markup",
                                  position,
                                  element);

  }

  AccessibilityError getWCAG52Error(Element element)
  {
    return new AccessibilityError(1,
                                  8,
                                  64,
                                  5,
                                  2,
                                  Languages.getString(1401),
                                  Languages.getString(1402),
                                  "http://www.w3.org/TR/WCAG10-TECHS/#tech-table-structure",
                                  position,
                                  element);

  }

  /**
   * Used both for scoped tables with spans and for rowgroup or colgroup scopes, and returned in
   * place of the header errors.
   */
  AccessibilityError getComplexTableWarning(Element element) {
    return new AccessibilityError(2,
                                  8,
                                  64,
                                  5,
                                  2,
                                  Languages.getString(1592),
                                  Languages.getString(1593),
                                  "http://www.w3.org/TR/WCAG10-TECHS/#tech-table-structure",
                                  position,
                                  element);
  }

  /**
   * True only when the model reports exactly one cell; an empty table counts as not single and is
   * still walked.
   */
  private boolean isSingleCell(TableModel model)
  {
    return (model.getCellCount() == 1);
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody)
    throws BadLocationException
  {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config)
  {
    // No configuration
  }
}
