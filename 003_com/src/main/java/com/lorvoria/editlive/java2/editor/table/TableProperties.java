/*
 * Edits the properties of table cells, rows, columns and whole tables in an HTML editor pane. It
 * reads the current attribute values into a settings map, shows a properties dialog, and writes
 * the dialog's changes back through a DocumentModifier. The cell, row and column entry points
 * first work out their target elements from the ECaret: its cell-mode selection, its selected
 * elements, or the cell around the caret. When several elements are read, the first one supplies
 * the values and the later ones only add "different..." flags. Attribute lookups prefer the CSS
 * key over its HTML counterpart, and cell, row and column saves run inside one element-properties
 * transaction.
 */
package com.lorvoria.editlive.java2.editor.table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Logic for batch transactions on table elements, rows and columns.
 */
public class TableProperties {
    /**
     * Used by columnProperties to report a missing cell or table instead of throwing.
     */
    private static final Log log = LogFactory.getLog(TableProperties.class);

    /**
     * Private so the class cannot be created; every member is static.
     */
    private TableProperties() {
    }

    public static void cellProperties(final Component parent, final HTMLPane htmlPane, final EditorCommandHandler edCommand, final DocumentModifier documentModifier) {
        final LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument)htmlPane.getDocument();
        // Read once, when the dialog opens; the save listener below writes to this same collection
        // even if the caret moves while the dialog is showing.
        final Collection cells = getApplicableCells(htmlPane, htmlDoc);


        // Values come from the first cell, plus a "differentIds" flag when more than one cell is
        // targeted.
        Map cellProperties = getCellProperties(cells);

        final CellPropertiesDialog cellPropDialog = new CellPropertiesDialog(JOptionPane.getFrameForComponent(parent), cellProperties, edCommand, htmlDoc);
        cellPropDialog.addDialogSaveListener(new ActionListener() {
            public void actionPerformed(final ActionEvent event) {
                Map newSettings = cellPropDialog.getSettings();
                SimpleAttributeSet attrs = new SimpleAttributeSet();
                //Set the new attributes
                final Iterator i = newSettings.keySet().iterator();
                while (i.hasNext()) {
                    final Object key = i.next();
                    final Object value = newSettings.get(key);
                    // Settings whose value is null are not added here, so they end up only in the
                    // removal list.
                    if(value != null) attrs.addAttribute(key, value);
                }

                // Attributes to be removed.
                final Collection remove = newSettings.keySet();
                try
                {
                    // All cell edits join one element-properties transaction, and the finally
                    // block closes it even if setting an attribute throws.
                    documentModifier.startElementPropertiesTransaction();
                    final Iterator i1 = cells.iterator();
                    while(i1.hasNext())
                    {
                        final Element el = (Element)i1.next();
                        documentModifier.setElementAttributes(el, attrs, remove);
                    }
                }
                finally
                {
                    documentModifier.endElementPropertiesTransaction();
                }
            }
        });
        cellPropDialog.show();
    }

    /**
     * Returns the table cells that the user intends to act upon (according to the caret preferences)
     */
    private static Collection getApplicableCells(final HTMLPane htmlPane, final LorvoriaHTMLDocument htmlDoc) {
        // Assumes the pane's caret is an ECaret; any other caret type makes this cast throw
        // ClassCastException.
        ECaret caret = (ECaret)htmlPane.getCaret();
        return caret.getApplicableCells();
    }


    public static void rowProperties(final JTextPane htmlPane, final LorvoriaHTMLDocument htmlDoc, final EditorCommandHandler edCommand, final DocumentModifier documentModifier) {
        final ECaret caret = (ECaret)htmlPane.getCaret();

        final Collection selectedCells;
        // Selection sources in order of priority: the caret's table-cell-mode selection, then its
        // selected element list, then the single cell that contains the caret's paragraph.
        if (caret.isTableCellMode()) {
            selectedCells = caret.getSelectedCells();
        } else {
            if (caret.getSelectedElements() != null) {
                selectedCells = caret.getSelectedElements();
            } else {
                selectedCells = new LinkedList();
                Element curr = htmlDoc.getParagraphElement(htmlPane.getCaretPosition());
                final Element td = ElementUtils.getTableCellAncestor(curr);
                if (td != null) {
                    selectedCells.add(td);
                }
            }
        }
        // Unlike columnProperties, which logs and returns, this throws when the caret is not
        // inside any cell.
        if (selectedCells.size() == 0) throw new IllegalStateException("No cell selected.");

        // A HashSet, so several selected cells in the same row give that row only once. Its
        // iteration order is not fixed, so which row counts as "first" in getRowSettings can vary.
        Collection rows = new HashSet();
        final Collection cells = new LinkedList();
        final Iterator i = selectedCells.iterator();
        while (i.hasNext()) {
            Element curr = (Element)i.next();
            // A lone selected TABLE element stands for all of its TR children, and that collection
            // replaces the set built so far.
            if (selectedCells.size() == 1 && ElementUtils.getTag(curr) == HTML.Tag.TABLE) {
                rows = ElementUtils.getChildrenOfTypeFromParent(curr, HTML.Tag.TR);
                break;
            }
            // Climbs from the cell, or from any element inside it, to the nearest enclosing TR. An
            // element with no TR ancestor ends at null and is skipped.
            while ((curr != null) && (curr.getAttributes().getAttribute(AttributeSet.NameAttribute) != HTML.Tag.TR)) {
                curr = curr.getParentElement();
            }
            if (curr != null) rows.add(curr);
        }

        // Also fills cells with every child of the chosen rows, which then becomes the caret's
        // cell selection below.
        final Map settings = getRowSettings(rows, cells);

        // Select the cells of the affected rows.
        caret.setSelectedCells(cells);

        final RowColPropertiesDialog dialog = new RowColPropertiesDialog(htmlPane, settings, true, edCommand, htmlDoc);
        final Collection finalRows = rows; // anonymous inner classes require final, so add a final decoy
        final ActionListener listener = new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                // Only the settings the dialog reports as changed are written.
                applyRowSettings(documentModifier, finalRows, dialog.getChangedSettings());
            }
        };
        dialog.addDialogSaveListener(listener);
        // Made modal before it is shown.
        UIUtils.setModal(dialog);
        dialog.setVisible(true);
    }





    static void applyRowSettings(final DocumentModifier documentModifier, final Collection rows, final Map settings) {
        // Height is applied to the cells rather than the row: only a CSS height in the settings is
        // carried over, and any HTML height value is dropped. For example, with settings {CSS
        // height=40px, bgcolor=#eee}, each cell gets height 40px and each row gets bgcolor #eee.
        final SimpleAttributeSet cellAttributesToAdd = getHeightAttributes(settings);
        final List cellAttributesToRemove = new ArrayList();
        // Both height forms are cleared from each cell before the new one is added, so a stale
        // HTML height cannot coexist with the CSS one.
        cellAttributesToRemove.add(HTML.Attribute.HEIGHT);
        cellAttributesToRemove.add(CSS.Attribute.HEIGHT);

        // Copied so that removing the height keys for the rows leaves the caller's map untouched.
        final Map rowSettings = new HashMap(settings);
        rowSettings.remove(HTML.Attribute.HEIGHT);
        rowSettings.remove(CSS.Attribute.HEIGHT);

        try {
            documentModifier.startElementPropertiesTransaction();

            // Applies the non-height settings to the row elements themselves, using the same
            // helper that column editing uses for cells.
            applyCellSettings(rows, rowSettings, documentModifier);

            final Iterator i = rows.iterator();
            while (i.hasNext()) {
                final Element curr = (Element)i.next();
                // A settings map with no CSS height still runs this, which removes both height
                // attributes from every cell of the row.
                applyCellAttributes(documentModifier, cellAttributesToAdd, cellAttributesToRemove, curr);
            }

        } finally {
            documentModifier.endElementPropertiesTransaction();
        }
    }






    private static void applyCellAttributes(final DocumentModifier documentModifier, final SimpleAttributeSet add, final List remove, final Element row) {
        // Only direct children of the row that are table cells are changed; any other child is
        // left alone.
        for (int j = 0; j < row.getElementCount(); j++) {
            Element td = row.getElement(j);
            if (ElementUtils.isATableCell(td)) documentModifier.setElementAttributes(td, add, remove);
        }
    }





    private static SimpleAttributeSet getHeightAttributes(final Map settings) {
        final SimpleAttributeSet cellAttributes = new SimpleAttributeSet();
        // Returns an empty set when no CSS height is present, which still lets the caller strip
        // existing heights.
        if (settings.containsKey(CSS.Attribute.HEIGHT)) {
            cellAttributes.addAttribute(CSS.Attribute.HEIGHT, settings.get(CSS.Attribute.HEIGHT));
        }
        return cellAttributes;
    }






    /**
     * Returns row settings and populates supplied cells collection with the cells in the provided rows.
     */
    static Map getRowSettings(final Collection rows, final Collection cells) {
        // Row-level values come from the first row returned by the iterator; later rows only raise
        // "differentBGColors". The "height" and "differentSizes" entries are derived from the
        // cells.
        final Map settings = new HashMap();
        boolean firstRow = true;
        String height = null;
        // Never reset between rows, so once any row shows a height mismatch, "differentSizes"
        // stays "true" for all later rows.
        boolean heightInconsistent = false;
        // Goes false after the first child of the first row, whether or not that child is a cell.
        boolean firstCell = true;

        final Iterator i = rows.iterator();
        while (i.hasNext()) {
            final Element curRow = (Element)i.next();
            final AttributeSet rowAttributes = curRow.getAttributes();

            if (firstRow) {
                collectFirstSettings(settings, rowAttributes);
                firstRow = false;
            } else {
                compareSetting(settings, rowAttributes, CSS.Attribute.BACKGROUND_COLOR, HTML.Attribute.BGCOLOR, "bgcolor", "differentBGColors");
            }
            // Adds every child element of the row, not only cells.
            addRowCells(cells, curRow);
            for (int j = 0; j < curRow.getElementCount(); j++) {
                final Element td = curRow.getElement(j);
                final AttributeSet tdAttr = td.getAttributes();

                if (ElementUtils.isATableCell(td)) {

                    final Object elementHeight = getHeight(tdAttr);
                    if (elementHeight != null) {
                        // A cell with a height that follows a child with none counts as
                        // inconsistent. Example: cells without height, then with 20 gives height
                        // "20" and differentSizes "true".
                        if (height == null) {
                            height = elementHeight.toString();
                            if (!firstCell) {
                                heightInconsistent = true;
                                // This break exits only the loop over this row's cells; the
                                // remaining rows are still checked.
                                break;
                            }
                        }
                        // Compared case-insensitively as strings, so "20PX" and "20px" match, but
                        // "20" and "20px" differ.
                        if (!elementHeight.toString().equalsIgnoreCase(height)) {
                            heightInconsistent = true;
                            break;
                        }
                    }
                }
                firstCell = false;
            }
            // Overwritten on each row, so after the loop it reflects the height state reached by
            // the last row.
            settings.put("height", height);
            settings.put("differentSizes", String.valueOf(heightInconsistent));

        }
        return settings;
    }





    private static void addRowCells(final Collection cellCollection, final Element row) {
        for (int j = 0; j < row.getElementCount(); j++) {
            final Element td = row.getElement(j);
            cellCollection.add(td);
        }
    }




    private static Object getHeight(final AttributeSet cellAttributes) {
        // A CSS height takes precedence over an HTML height attribute on the same cell.
        return getAttributeValue(cellAttributes, CSS.Attribute.HEIGHT, HTML.Attribute.HEIGHT);
    }


    public static void columnProperties(final JTextPane htmlPane, final LorvoriaHTMLDocument htmlDoc, final EditorCommandHandler edCommand, final DocumentModifier documentModifier) {
        final ECaret caret = (ECaret)htmlPane.getCaret();
        final Collection selectedCells;
        if (caret.isTableCellMode()) {
            selectedCells = caret.getSelectedCells();
        } else {
            if (caret.getSelectedElements() != null) {
                final List cells = caret.getSelectedElements();
                // Turns the selected elements into the table cells they cover.
                selectedCells = ElementUtils.getCellsFromSelection(cells);
            } else {
                selectedCells = new LinkedList();
                final Element curr = htmlDoc.getParagraphElement(htmlPane.getCaretPosition());
                Element td = curr;
                // Walks up until it reaches the first ancestor, or the element itself, that is a
                // table cell.
                while ((td != null) && (!ElementUtils.isATableCell(td))) {
                    td = td.getParentElement();
                }
                if (td != null) {
                    selectedCells.add(td);
                }
            }
        }
        if (selectedCells.size() == 0) {
            log.error("No cell selected.");
            return;
        }

        // The table is located from the first selected cell only, so every cell is assumed to
        // belong to that same table.
        Element table = (Element)selectedCells.iterator().next();

        while ((table != null) && (table.getAttributes().getAttribute(AttributeSet.NameAttribute) != HTML.Tag.TABLE)) {
            table = table.getParentElement();
        }
        if (table == null) {
            log.error("Failed to find table to edit column properties in.");
            return;
        } else {
            // Expands each selected cell to every cell in its column, then reads shared values and
            // difference flags from that set.
            final Set cells = getCellsInSelection(selectedCells, table);
            final Map settings = getCellProperties(cells);

            // Select the cells of the affected columns.
            caret.setSelectedCells(cells);

            final RowColPropertiesDialog dialog = new RowColPropertiesDialog(htmlPane, settings, false, edCommand, htmlDoc);

            dialog.addDialogSaveListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    documentModifier.startElementPropertiesTransaction();
                    try {
                        // Changes are applied to every cell of the affected columns inside one
                        // transaction, closed by the finally block.
                        applyCellSettings(cells, dialog.getChangedSettings(), documentModifier);
                    } finally {
                        documentModifier.endElementPropertiesTransaction();
                    }
                }
            });

            dialog.setVisible(true);
        }
    }




    private static void applyCellSettings(final Collection cells, final Map settings, final DocumentModifier documentModifier) {
        final Iterator i = cells.iterator();
        while (i.hasNext()) {
            final Element currTD = (Element)i.next();
            // Each element gets the same settings map; how the map is turned into attributes is
            // left to TableAction.
            TableAction.setElementAttributes(currTD, settings, documentModifier);
        }
    }




    /**
     * Collects the settings of the first cell and flags every setting in
     * which the remaining cells differ from it.
     */
    static Map getCellProperties(final Collection cells) {
        boolean firstCell = true;
        final Map settings = new HashMap();

        // Is there more than one cell edited?  If there is then we cant get a cell's id
        if (cells.size() > 1) {
            // ie. ID is missing due to non-applicable behaviour.
            settings.put("differentIds", "true");
        }
        final Iterator i = cells.iterator();
        while (i.hasNext()) {
            final Element currTD = (Element)i.next();
            final AttributeSet attr = currTD.getAttributes();
            if (firstCell) {
                // Null values are not stored, so a key missing from the map means the first cell
                // lacks that attribute.
                collectFirstSettings(settings, attr);
                firstCell = false;
            } else {
                addDifferenceFlags(settings, attr);
            }
        }
        return settings;

    }







    /**
     * Add all the settings from the first cell.
     */
    private static void collectFirstSettings(final Map settings, final AttributeSet attr) {
        // Each line stores the CSS value if the attribute set defines it, otherwise the HTML
        // value, under a plain string settings key.
        putSettingIfDefined(settings, attr, CSS.Attribute.BACKGROUND_IMAGE, HTML.Attribute.BACKGROUND, "background");
        putSettingIfDefined(settings, attr, CSS.Attribute.BACKGROUND_COLOR, HTML.Attribute.BGCOLOR, "bgcolor");
        putSettingIfDefined(settings, attr, CSS.Attribute.VERTICAL_ALIGN, HTML.Attribute.VALIGN, "valign");
        putSettingIfDefined(settings, attr, CSS.Attribute.TEXT_ALIGN, HTML.Attribute.ALIGN, "align");

        putSettingIfDefined(settings, attr, CSS.Attribute.WIDTH, HTML.Attribute.WIDTH, "width");

        putSettingIfDefined(settings, attr, null, HTML.Attribute.COLSPAN, "colspan");
        putSettingIfDefined(settings, attr, null, HTML.Attribute.ROWSPAN, "rowspan");

        putSettingIfDefined(settings, attr, null, "scope", "scope");
        putSettingIfDefined(settings, attr, null, "axis", "axis");
        putSettingIfDefined(settings, attr, null, "headers", "headers");
        putSettingIfDefined(settings, attr, null, HTML.Attribute.ID, "id");
        putSettingIfDefined(settings, attr, CSS.Attribute.WHITE_SPACE, HTML.Attribute.NOWRAP, "white-space");
        putSettingIfDefined(settings, attr, CSS.Attribute.HEIGHT, HTML.Attribute.HEIGHT, "height");
        putSettingIfDefined(settings, attr, null, "abbr", "abbr");
        // Also records the element's tag name, such as td or th, so mixed cell types can be
        // flagged later.
        putSettingIfDefined(settings, attr, null, AttributeSet.NameAttribute, AttributeSet.NameAttribute);

    }







    private static void addDifferenceFlags(final Map settings, final AttributeSet attr) {
        // Combining.
        compareSetting(settings, attr, CSS.Attribute.BACKGROUND_IMAGE, HTML.Attribute.BACKGROUND, "background", "differentBackground");
        compareSetting(settings, attr, CSS.Attribute.BACKGROUND_COLOR, HTML.Attribute.BGCOLOR, "bgcolor", "differentBGColors");
        compareSetting(settings, attr, CSS.Attribute.VERTICAL_ALIGN, HTML.Attribute.VALIGN, "valign", "differentVAligns");
        compareSetting(settings, attr, CSS.Attribute.TEXT_ALIGN, HTML.Attribute.ALIGN, "align", "differentAligns");
        // The width comparison sets both "differentSizes" and "differentWidths".
        compareSetting(settings, attr, CSS.Attribute.WIDTH, HTML.Attribute.WIDTH, "width", "differentSizes");
        compareSetting(settings, attr, CSS.Attribute.WIDTH, HTML.Attribute.WIDTH, "width", "differentWidths");
        compareSetting(settings, attr, CSS.Attribute.HEIGHT, HTML.Attribute.HEIGHT, "height", "differentHeights");
        compareSetting(settings, attr, null, HTML.Attribute.COLSPAN, "colspan", "differentColspan");
        compareSetting(settings, attr, null, HTML.Attribute.ROWSPAN, "rowspan", "differentRowspan");
        compareSetting(settings, attr, CSS.Attribute.WHITE_SPACE, HTML.Attribute.NOWRAP, "white-space", "differentWhite-space");
        compareSetting(settings, attr, null, "scope", "scope", "differentScopes");
        compareSetting(settings, attr, null, "axis", "axis", "differentAxes");
        compareSetting(settings, attr, null, "headers", "headers", "differentHeaders");
        compareSetting(settings, attr, null, "abbr", "abbr", "differentAbbrs");
        compareSetting(settings, attr, null, AttributeSet.NameAttribute, AttributeSet.NameAttribute, "differentNameAttribute");
    }


    /**
     * Compare either the css or html attribute key, to the settings setting.
     */
    static void compareSetting(final Map settings, final AttributeSet attr, final Object cssAttr, final Object htmlAttr, final Object settingName, final String flagName) {
        final Object newVal = getAttributeValue(attr, cssAttr, htmlAttr);
        final Object currVal = settings.get(settingName);

        // String.valueOf turns a missing value into "null", so two cells both lacking an attribute
        // compare equal. A cell lacking an attribute that the first cell has is flagged. Values
        // match case-insensitively, so "#FF0000" and "#ff0000" do not raise a flag.
        if (!String.valueOf(newVal).equalsIgnoreCase(String.valueOf(currVal))) {
            settings.put(flagName, "true");
        }
    }






    private static void putSettingIfDefined(final Map settings, final AttributeSet attr, final Object cssAttr, final Object htmlAttr, final Object settingsKey) {
        final Object value = getAttributeValue(attr, cssAttr, htmlAttr);
        // Undefined attributes leave the map without that key rather than storing null.
        if (value != null) {
            settings.put(settingsKey, value);
        }
    }






    private static Object getAttributeValue(final AttributeSet attr, final Object cssAttr, final Object htmlAttr) {
        // isDefined looks only at attributes set directly on this set, not at resolving parents,
        // so inherited values are not reported. A null key skips that lookup, which lets HTML-only
        // attributes pass null for the CSS side.
        if (cssAttr != null && attr.isDefined(cssAttr)) {
            return attr.getAttribute(cssAttr);
        }
        if (htmlAttr != null && attr.isDefined(htmlAttr)) {
            return attr.getAttribute(htmlAttr);
        }
        return null;
    }






    private static Set getCellsInSelection(final Collection selectedCells, final Element table) {
        // Lays the table out as a grid so that row and column spans map onto display positions.
        final TableModel model = new TableModel(table);
        final Set cells = new HashSet();
        final Iterator i = selectedCells.iterator();
        while (i.hasNext()) {
            final Element cell = (Element)i.next();
            // A single selected TABLE element means the whole table: every cell is returned.
            if (selectedCells.size() == 1 && ElementUtils.getTag(cell) == HTML.Tag.TABLE) {
                return getCellsFromTable(model);
            }
            cells.add(cell);
            // Assumes the cell is found in this table's model; rect.x gives its column in the
            // grid.
            final Rectangle rect = model.find(cell);

            for (int j = 0; j < model.getDisplayRows(); j++) {
                // Collects the cell at that column in every display row. Spanned positions may
                // repeat the same element, which the Set keeps only once.
                final Element el = model.getElement(j, rect.x);
                if (el != null) {
                    cells.add(el);
                }
            }
        }
        return cells;
    }








    public static Set getCellsFromTable(final TableModel model) {
        final Set cells = new HashSet();
        for (int i = 0; i < model.getDisplayRows(); i++) {
            for (int j = 0; j < model.getDisplayCols(); j++) {
                // Empty grid positions come back null and are skipped, and a spanning cell seen at
                // several positions is stored once.
                final Object cell = model.getCellAt(i, j);
                if (cell != null) {
                    cells.add(cell);
                }
            }
        }
        return cells;
    }






    public static void tablePropertiesAction(final EditorCommandHandler edCommand, final EPane epane, final HTMLPane htmlPane, final DocumentModifier documentModifier) {
        // Does nothing unless TableAction reports a table at the pane's current position.
        if (TableAction.isTable(htmlPane)) {
            final Hashtable tableProperties = TableAction.getTableProp(htmlPane, htmlPane.getLorvoriaDocument());
            final TablePropertiesDialog tablePropDialog = new TablePropertiesDialog(JOptionPane.getFrameForComponent(htmlPane), tableProperties, edCommand, htmlPane.getLorvoriaDocument(), documentModifier.getOperationManager());
            tablePropDialog.addDialogSaveListener(new ActionListener() {
                public void actionPerformed(final ActionEvent event) {
                    final Hashtable newSettings = tablePropDialog.getSettings();
                    // A null result from the dialog means nothing is applied.
                    if (newSettings != null) {
                        applyTablePropertyChanges(epane, htmlPane, documentModifier, tableProperties, newSettings);
                    }
                }
            });
            tablePropDialog.setVisible(true);
        }
    }






    /**
     * @param epane
     * @param htmlPane
     * @param documentModifier
     * @param tableProperties the current table properties, copied into newSettings where a key is missing there
     * @param newSettings
     */
    public static void applyTablePropertyChanges(final EPane epane, final HTMLPane htmlPane, final DocumentModifier documentModifier, final Hashtable tableProperties, final Hashtable newSettings) {
        // Undo recording is switched off for the edit, with a single undo step added beforehand,
        // and switched back on at the end.
        epane.disableUndo();
        epane.addUndo();
        final Enumeration oldKeys = tableProperties.keys();
        while (oldKeys.hasMoreElements()) {
            final Object currentElem = oldKeys.nextElement();
            // A key counts as present if newSettings has either the same key object or its string
            // form. For example, an old HTML.Attribute.BORDER entry is not copied when newSettings
            // already has "border".
            if (!newSettings.containsKey(currentElem) && !newSettings.containsKey(currentElem.toString())) {
                newSettings.put(currentElem, tableProperties.get(currentElem));
            }
        }
        final Enumeration newKeys = newSettings.keys();
        //While there are keys in the hashmap
        while (newKeys.hasMoreElements()) {
            //Take the current element
            final Object currentElem = newKeys.nextElement();
            //If the value is set to blank
            if (newSettings.get(currentElem).toString().equals("blank")) {
                //Remove it from the hashmap
                newSettings.remove(currentElem);
            }
        }
        // Writes the merged settings onto the table element through TableAction.
        TableAction.setTableProp(htmlPane, htmlPane.getLorvoriaDocument(), newSettings, documentModifier);

        // Re-apply the current selection
        final int oldSelectionStart = htmlPane.getSelectionStart();
        final int oldSelectionEnd = htmlPane.getSelectionEnd();
        htmlPane.setSelectionStart(oldSelectionStart);
        htmlPane.setSelectionEnd(oldSelectionEnd);

        epane.enableUndo();
    }


}
