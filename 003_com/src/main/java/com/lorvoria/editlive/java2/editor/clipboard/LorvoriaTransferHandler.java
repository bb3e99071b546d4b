package com.lorvoria.editlive.java2.editor.clipboard;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.customactions.CustomAction;
import com.lorvoria.editlive.java2.editor.filter.Filter;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.java2.editor.image.ImageWriter;
import com.lorvoria.editlive.java2.editor.lists.ListActions;
import com.lorvoria.editlive.java2.editor.table.TableAction;
import com.lorvoria.editlive.java2.editor.table.TableModel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.im.InputContext;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringBufferInputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.util.HashSet;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Transfer handler for the editor to handle cut, copy and paste, along with
 * dragging and dropping.  Unavoidably complicated.
 */
public class LorvoriaTransferHandler extends TransferHandler {

    private static final Log log = LogFactory.getLog(LorvoriaTransferHandler.class);

    /** Cleans up data on cut/copy */
    private LorvoriaPasteFilter pasteFilter;
    /** The source of a drag */
    private HTMLPane dragSource;
    /** Starting selection position of source, updated on creation of the transferable */
    private int selectionStart;
    /** Ending selection position of source  */
    private int selectionEnd;
    /** The command handler */
    private EditorCommandHandler commandHandler;
    /** Access to document modification methods */
    private DocumentModifier documentModifier;
    /**
     * Set when the last drag was started as a copy; the dragged content is
     * only removed on drop while this is false.
     */
    private boolean isMoveDrag;

    /// State ///////////////////

    /** The caret state before the last copy or cut */
    private ECaret.CaretState clipboardCaretState = null;
    /** The caret state before the last drag */
    private ECaret.CaretState dragCaretState = null;

    /** Used for filtering HTML */
    private Filter filter;

    // JRE MEMORY LEAK
    // The core swing code for drag and drop contains a memory leak, which
    // we must work around by clearing this field.
    private static Field recognizerField;

    static {
        try {
          // If the lookup fails, recognizerField stays null and exportDone skips the clearing
          // step.
          recognizerField = TransferHandler.class.getDeclaredField("recognizer");
          recognizerField.setAccessible(true);
        }
        catch (Throwable t) {
            log.debug("Unable to access internal TransferHandler variable, memory leaks will ensue", t);
        }
    }
  
    /**
     * Creates a new instance.
     *
     * @param edCommand The command handler for the editor
     * @param documentModifier Used to modify the document.
     */
    public LorvoriaTransferHandler(EditorCommandHandler edCommand, DocumentModifier documentModifier) {
        this.filter = new Filter(edCommand);
        this.pasteFilter = new LorvoriaPasteFilter(edCommand);
        this.commandHandler = edCommand;
        this.documentModifier = documentModifier;
    }

    /**
     * Return a matching DataFlavor for the given DataFlavors from the
     * transferable.  This is how we decide what type of data to import
     * into the EditorPane.
     */
    static DataFlavor getImportFlavor(DataFlavor[] flavors, JTextComponent c) {
        // The component must be a JEditorPane. Its kit's content type becomes the first priority
        // in the flavor search.
        String componentMime = ((JEditorPane)c).getEditorKit().getContentType();
        return determineImportDataFlavor(flavors, componentMime);
    }

    /**
     * Logs the available data flavors when debug logging is enabled.
     * @param flavors the available flavors
     */
    private static void logAvailableFlavors(DataFlavor[] flavors) {
        if (!log.isDebugEnabled()) {
            return;
        }
        StringBuffer data = new StringBuffer("Available data flavors: \n");
        for (int i = 0; i < flavors.length; i++) {
            data.append(flavors[i].getMimeType());
            data.append(" - ");
            data.append(flavors[i].getHumanPresentableName());
            data.append("\n");
        }
        log.debug(data);
    }

    static DataFlavor determineImportDataFlavor(DataFlavor[] flavors, String componentMime) {
        logAvailableFlavors(flavors);
        // Priority order of the flavors to import.
        Object[] flavorPriorityOrder = new Object[] {
            componentMime,
            DataFlavor.imageFlavor,
            "text/plain",
            DataFlavor.stringFlavor
        };
        
        // When files are offered, prefer an image flavor if there is one.
        if (findMatchingFlavor(flavors, DataFlavor.javaFileListFlavor) != null) {
            DataFlavor flavor = findMatchingFlavor(flavors, DataFlavor.imageFlavor);
            if (flavor != null) {
                return flavor;
            }
        }

        for (int i = 0; i < flavorPriorityOrder.length; i++) {
            Object currentPriorityFlavor = flavorPriorityOrder[i];
            DataFlavor flavor = findMatchingFlavor(flavors, currentPriorityFlavor);
            if (flavor != null) {
                return flavor;
            }
        }
        return null;
    }

    /**
     * Finds a match on a type (object) against the available DataFlavors.
     *
     * @param flavors - a DataFlavor[] of the available clipboard contents
     * @param currentFlavor - a single item of interest
     * @return a matching DataFlavor, null if none can be found
     */
    private static DataFlavor findMatchingFlavor(DataFlavor[] flavors, Object currentFlavor) {
        boolean matches = false;
        for (int j = 0; j < flavors.length; j++) {
            DataFlavor dataFlavor = flavors[j];

            if (currentFlavor instanceof DataFlavor) {
                // stringFlavor also matches a JVM local object reference to a String. The match
                // result is recomputed for every offered flavor.
                matches = ((DataFlavor) currentFlavor).equals(dataFlavor)
                || currentFlavor == DataFlavor.stringFlavor
                && isLocalObjectRefFlavor(dataFlavor);
            }
            else if (currentFlavor instanceof String) {
                matches = dataFlavor.getMimeType().startsWith((String) currentFlavor);
            }
            else {
                // Only DataFlavor and String entries are expected here. Anything else is logged
                // and never matches.
                log.error("Unexpected type in flavor priority order: " + currentFlavor);
                matches = false;
            }

            if (matches) {
                return dataFlavor;
            }
        }
        return null;
    }

    /** Whether the flavor is a JVM local object reference to a String. */
    private static boolean isLocalObjectRefFlavor(DataFlavor dataFlavor) {
        return dataFlavor.getMimeType().startsWith("application/x-java-jvm-local-objectref") &&
            dataFlavor.getRepresentationClass() == String.class;
    }

    protected void handleImageImport(Transferable t, DataFlavor flavor, HTMLPane c) {
        try {
            String requiredFormat = commandHandler.getConfig().getItem("mediaSettings.defaultFormat");
            Image img = (Image) t.getTransferData(flavor);

            BufferedImage buffImg;
            if (ImageUtils.isPastableBufferedImage(img, requiredFormat)) {
                // Cast to a buffered image, get width and height, write to disk
                // and create a tag.
                log.debug("Using buffered image from the clipboard.");
                buffImg = (BufferedImage) img;
            } else {
                // The write method may not handle the image type correctly.  For example
                // 64 bit bitmap.  Create a new image with the correct type and use that
                // one instead.
                log.debug("Creating a new buffered image from the clipboard.");
                buffImg = ImageUtils.createNewImage(c, img.getWidth(c), img.getHeight(c),
                        ImageUtils.getTransparencySettingForExtension(requiredFormat));

                Graphics g = buffImg.getGraphics();
                // Drawing onto a white background means transparent pixels in the source come out
                // white in the new image.
                g.drawImage(img, 0, 0, Color.white, c);
                g.dispose();
            }

            int width = buffImg.getWidth();
            int height = buffImg.getHeight();
            File tmpFile = ImageWriter.writeImageToDisk(buffImg, requiredFormat, "image");
            // The temporary file is registered with the command handler for later deletion.
            commandHandler.addFileForDeletion(tmpFile);

            // Insert the image into the document
            insertPastedImage(c, width, height, tmpFile);

        }
        catch (Exception e) {
            log.error("Failed to import image.", e);
        }
    }

    /** Inserts an img tag for the written image file, passed through the paste filter if there is one. */
    void insertPastedImage(HTMLPane c, int width, int height, File tmpFile)
        throws MalformedURLException {
        // For example, a 200 by 100 image gives width="200" height="100" next to the file URL in
        // src.
        String data = "<img src=\"" + tmpFile.toURL() + "\" width=\"" + width + "\" height=\"" + height + "\">";
        if (commandHandler.getPasteFilter() != null) {
            data = commandHandler.getPasteFilter().filterIn(data);
        }
        insertHtml(data, null, c);
    }

    /**
     * Handle importing text into the editor.
     */
    protected void handleReaderImport(Reader in, JTextComponent c, DataFlavor flavor, Transferable transferable) throws BadLocationException, IOException {
        // Read in the data
        StringBuffer buf = new StringBuffer();
        BufferedReader reader = new BufferedReader(in);
        char[] chars = new char[512];
        int len;
        // The text is read in 512-character chunks until read returns -1, and the whole stream is
        // buffered before any check.
        while ((len = reader.read(chars)) >= 0) {
            buf.append(chars, 0, len);
        }

        StyleSheet ss = ((HTMLDocument) c.getDocument()).getStyleSheet();
        String data = buf.toString();
        boolean isTableSelection = false;
        // This is true only for a single table with no second "<table" after the first tag. A clip
        // holding two tables, or a nested one, therefore counts as not a table selection.
        if (data.startsWith("<table") &&
                data.endsWith("</table>") &&
                data.indexOf("<table", "<table".length()) == -1) {
            isTableSelection = true;
        }
        if (log.isDebugEnabled()) {
            log.debug("Clipboard data: " + data);
        }
              
        // Preserve any leading/trailing space the user may have selected,
        // the cleaning below may strip it.
        boolean endsWithSpace = data.endsWith(" ");
        boolean startsWithSpace = data.startsWith(" ");
        
        // The encoding must be set before any of the clean calls below.
        pasteFilter.charset = commandHandler.getCharset();
        // If this is plain text, format it
        if (flavor.getMimeType().startsWith("text/plain")) {
            // Text into text, don't change formatting.
            data = pasteFilter.cleanText(data);
        }
        else if (data.indexOf("urn:schemas-microsoft-com:office:office") >= 0) {
            //This is Word data
            int pasteOption = pasteFilter.getWordImportOption(c, true);

            // An option of -1 cancels the paste and inserts nothing.
            if (pasteOption == -1) {
                return;
            }

            if (pasteOption == 0) {
                // Plain text import; null means it has already been handled
                if ((data = importPlainTextFlavor(c, transferable, data)) == null) {
                    return;
                }
            }
            else {
                data = pasteFilter.cleanWordImport(data, null, 
                    pasteOption,  ss);
            }
        }
        else
        {
            int pasteOption = pasteFilter.getWordImportOption(c, false);

            if (pasteOption == -1) {
                return;
            }

            if (pasteOption == 0) {
                // Plain text import; null means it has already been handled
                if ((data = importPlainTextFlavor(c, transferable, data)) == null) {
                    return;
                }
            }
            else {
                data = pasteFilter.cleanHTML(data, null, pasteOption,   ss);
            }
        }
        
        if (startsWithSpace) {
            data = ' ' + data;
        }
        
        if (endsWithSpace) {
            data = data + ' ';
        }
  
        // Adds styles back into the style sheet if there are any. 
        if (pasteFilter.getStyles() != null) {
            ((HTMLDocument) c.getDocument()).getStyleSheet().addRule(pasteFilter.getStyles());
            commandHandler.getStoredEditor().populateStylesCombo();
        }

        // Gets the charset from the mime type, defaulting to UTF-8.
        String charset = "UTF-8";
        String mime = flavor.getMimeType();
        if (mime != null) {
            if (mime.indexOf("charset=") >= 0) {
                charset = mime.substring(mime.indexOf("charset=") + "charset=".length()).trim();
            }
        }
        
        if (shouldPasteIntoTable(c, isTableSelection)) { 
            pasteIntoTable((HTMLPane) c, data, charset);
        } else {
            // If we got a list item outside of a list, wrap it in a list.
            if (data.trim().startsWith("<li") && ListActions.isList((HTMLPane) c) <= -1) {
                data = "<ul>" + data + "</ul>";
            }
            insertHtml(data, charset, (HTMLPane)c);
        }    
        
    }

    private boolean shouldPasteIntoTable(JTextComponent c, boolean isTableSelection) {
        // If the caret is within a table we paste into the table, unless the
        // clip is a whole table and only a single cell is selected.
        boolean shouldInsertIntoTable = c instanceof HTMLPane &&
        TableAction.isTable((LorvoriaHTMLDocument)c.getDocument(), ((HTMLPane)c).getCaretPosition());
        if (isTableSelection && shouldInsertIntoTable && c.getCaret() instanceof ECaret) {
            ECaret caret = (ECaret) c.getCaret();
            shouldInsertIntoTable &= !hasSingleSelectedCell(caret);
        }
        return shouldInsertIntoTable;
    }

    private void insertHtml(String data, String enc, HTMLPane c) {
        CustomAction.insertHTMLAction(c, documentModifier, data);
    }

    /**
     * Try to create a table model and paste it into the current table.
     */
    private void pasteIntoTable(HTMLPane comp, String origData, String enc) {
        TableModel model;
        try {
            // The clip is parsed into a separate document built from a new kit, so the live
            // document is untouched until setOuterHTML below.
            String data = new Filter(commandHandler).filterHTMLStringOnly(origData);
            LorvoriaEditorKit htmlKit = new LorvoriaEditorKit(commandHandler, null);
            LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument) htmlKit.createDefaultDocument();

            StringReader r = new StringReader("<html><head></head><body>" +
                data + "</body></html>");
            htmlKit.read(r, htmlDoc, 0);
            Element htmlEl = htmlDoc.getDefaultRootElement();
            Element body = ElementUtils.getElementByTag(HTML.Tag.BODY, htmlEl);

            // We could have either a straight table, or a table that was a fragment,
            // and we need to wrap it.  Don't handle partial tables, we just really
            // won't here.
            if (body.getElementCount() == 1 &&
                ElementUtils.getTag(body.getElement(0)) == HTML.Tag.TABLE) {

                model = new TableModel(body.getElement(0));
            } else if (body.getElementCount() == 2
                && ElementUtils.getTag(body.getElement(0)) == HTML.Tag.IMPLIED
                && ElementUtils.getTag(body.getElement(1)) == HTML.Tag.TABLE) {

                model = new TableModel(body.getElement(1));
            } else {
                log.debug("Not a table, pasting normally.");
                insertHtml(origData, enc, comp);
                return;
            }
        }
        catch (Exception e) {
            log.error("Failed to build model from data.", e);
            insertHtml(origData, enc, comp);
            return;
        }

        // Now try to put this into our table
        LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) comp.getDocument();
        Element table = doc.getParagraphElement(comp.getCaretPosition());
        table = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, table);

        TableModel model1 = new TableModel(table);
        // The cursor is in some cell, the table pasting will grow forwards
        // from the current cell.
        Element cell = doc.getParagraphElement(comp.getCaretPosition());
        cell = ElementUtils.getTableCellAncestor(cell);

        // We found this element in the table somewhere, give it a rect index by
        // row and column and use its last row and column as our reference point to do the pasting.
        Rectangle foundCell = model1.find(cell);
        int refRowIndex = foundCell.y + foundCell.height - 1;
        int refColIndex = foundCell.x + foundCell.width - 1;

        ECaret caret = (ECaret) comp.getCaret();
        // (1) The caret is not in table cell mode and the selections have not
        // changed.  Paste under the current row or after the current row,
        // ignoring anything that may be currently selected and just growing
        // from our position in the table.

        // (2) The caret is in table cell mode.  This implies selections may be
        // present but no actual text selection exists within the document.  (also
        // called a spanning table region).
        if (caret.isTableCellMode() || selectTableCells(caret)) {

            // Replace the selected cells with the pasted table.
            model1.replace(model, caret.getSelectedCells());
        }
        // The caret is not in table cell mode and there are no existing selections.
        else {
            // A single-row clip, including a 1x1 clip, is pasted below the current row. A
            // single-column clip with more rows is pasted after the current column. Anything wider
            // and taller also goes below the row.
            if (model.getDisplayRows() == 1) {
                model1.pasteBelowRow(model, refRowIndex);
            }
            else if (model.getDisplayCols() == 1) {
                model1.pasteAfterColumn(model, refColIndex);
            }
            else {
                model1.pasteBelowRow(model, refRowIndex);
            }
        }

        // Write this back to the table
        try {
            String html = model1.serialize();                     
            
            // This replaces the whole table element with the serialized merged model. A failure is
            // only logged.
            doc.setOuterHTML(table, html);
        }
        catch (Exception e) {
            log.error("Failed to paste into table.", e);
        }
    }

    /**
     * Occasion will arise where a user paste data into a spanning region that
     * only selects elements without selecting a textual region in the document.
     *
     * For example,
     * <pre>
     *   .----.----.----.
     *   | 1X | X3 |    |
     *   .----.----.----.
     *   | 4X | X6 |    |  {1, 3, 4, 6} are cells in selection region.
     *   .----.----.----.
     *   |    |    |    |
     *   .----.----.----.
     * </pre>
     * The above is one fairly trivial example of a spanning region.  If this
     * is the case, then we get the collection of cells involved in there to
     * create a selection ourself.
     *
     * @param caret the caret holding the selected elements
     * @return true if any cells were found and selected
     */
    private boolean selectTableCells(ECaret caret) {
        HashSet cellList = collectSelectedCells(caret);
        
        if (cellList.size() > 0) {
            caret.setSelectedCells(cellList);
            return true;
        }
        
        return false;
    }

    /**
     * Returns true if the given ECaret has a single selected cell, returns
     * false if there is either not a selected cell, or is greater than one 
     * selected cell.
     * 
     * @param caret the caret to check for single selected cell
     * @return boolean true if single selected cell, otherwise false.
     */
    private boolean hasSingleSelectedCell(ECaret caret) {
        // This is equivalent to a count of exactly one. A selected row contributes all of its td
        // and th children.
        return !(collectSelectedCells(caret).size() != 1);
    }
    
    /**
     * Returns a HashSet of selected cell elements from the given ECaret.  If
     * the ECaret has no selected elements, then an empty HashSet will be 
     * returned.
     * 
     * @param caret the caret with selected elements to collect
     * @return HashSet of all the selected cell elements
     */
    private HashSet collectSelectedCells(ECaret caret) {
        List elementList = caret.getSelectedElements();
        
        HashSet cellList = new HashSet();
        for (int j = 0; j < elementList.size(); j++) {
            Element e = (Element) elementList.get(j);
            HTML.Tag eTag = ElementUtils.getTag(e);
            // Only td and th elements are kept, directly or as children of a selected tr. Anything
            // else in the selection is ignored, and the set removes duplicates.
            if (eTag == HTML.Tag.TD || eTag == HTML.Tag.TH) {
                cellList.add(e);
            } else if (eTag == HTML.Tag.TR) {
                for (int i = 0; i < e.getElementCount(); i++) {
                    Element childElement = e.getElement(i);
                    if (ElementUtils.getTag(childElement) == HTML.Tag.TD ||
                            ElementUtils.getTag(childElement) == HTML.Tag.TH) {
                        cellList.add(childElement);
                    }
                }
            }
        }
        return cellList;

    }
    
    /**
     * Import the text/plain data flavor into the given text component.
     *
     * @param c the text component
     * @param t the transferable
     * @param data the data read so far
     * @return the cleaned data to insert, or null if the plain text was imported
     */
    private String importPlainTextFlavor(JTextComponent c, Transferable t, String data) throws IOException, BadLocationException {
        DataFlavor textFlavor = null;

        try {
            // Tried in this order. The first flavor the transferable reports as supported is used.
            DataFlavor[] plainFlavors = new DataFlavor[]{
                new DataFlavor("text/plain;class=java.lang.String"),
                new DataFlavor("text/plain;class=java.io.Reader"),
                new DataFlavor("text/plain;charset=unicode;class=java.io.InputStream")};

            for (int i = 0; i < plainFlavors.length; i++) {
                if (t.isDataFlavorSupported(plainFlavors[i])) {
                    textFlavor = plainFlavors[i];
                    break;
                }
            }
        } catch (ClassNotFoundException cle) {
            log.error("Failed to create plain text flavors.", cle);
        }

        // There are no compatible flavors
        if (textFlavor == null) {
            log.error("No plain text version available.");
            data = pasteFilter.cleanText(data);
        } else {
            try {
                Reader textReader = textFlavor.getReaderForText(t);
                // The text/plain flavor makes the nested handleReaderImport take its cleanText
                // branch, so it cannot ask for the paste option again or recurse further. The null
                // return below tells the caller that insertion has already happened.
                handleReaderImport(textReader, c, textFlavor, t);              
                data = null;
            } catch (UnsupportedFlavorException ufe) {
                log.error("Plain text flavor incorrectly reported as supported.", ufe);
            }
        }

        return data;
    }

    // The normal overidden methods ----------------------------------------------------------------
    // Code below is standard TransferHandler.
    
    public int getSourceActions(JComponent c) {
        int actions = TransferHandler.NONE;
        // Password fields export nothing. Read-only components allow copy but not move.
        if (!(c instanceof JPasswordField)) {
            if (((JTextComponent)c).isEditable()) {
                actions = TransferHandler.COPY_OR_MOVE;
            } else {
                actions = TransferHandler.COPY;
            }
        }
        return actions;
    }

    protected Transferable createTransferable(JComponent comp) {
        dragSource = (HTMLPane)comp;
        selectionStart = dragSource.getSelectionStart();
        selectionEnd = dragSource.getSelectionEnd();
        // Table cell mode can select cells with no text range, so an empty text selection only
        // aborts the export outside that mode.
        if (selectionStart == selectionEnd && !((ECaret) dragSource.getCaret()).isTableCellMode()) {
            return null;
        }
        return new TextTransferable(filter, dragSource);
    }

    protected void exportDone(JComponent source, Transferable data, int action) {
        // clipboardCaretState is only non-null after exportToClipboard, so this removal runs for a
        // clipboard cut and never for a drag. The selection is restored first because
        // replaceSelection removes whatever is selected at that moment.
        if ((clipboardCaretState != null) && (action == MOVE)) {
            // A cut: restore the selection as it was and remove it.
            JTextComponent text = (JTextComponent) source;
            ((ECaret) text.getCaret()).restoreCaretState(clipboardCaretState);
            text.replaceSelection("");
        }

        clipboardCaretState = null;
        dragSource = null;
        super.exportDone(source, data, action);

        // Work around the memory leak, we check that we have
        // the field accessible, we don't trust that the string we
        // used to find the JRE name will actually work.
        //
        // The recognizer held by the TransferHandler class holds a reference
        // to the editor, and through it to the whole document.
        if (recognizerField != null) {
            try {
                // The null target only works if the field is static. Any failure is logged at
                // debug level and ignored, so the export still completes.
                recognizerField.set(null, null);
            }
            catch (Throwable t) {
                log.debug("Unable to fix JRE memory leak", t);
            }
        }
    }

    public void exportAsDrag(JComponent comp, InputEvent e, int action) {
        // isMoveDrag is true only when the drag action is COPY. importData removes the dragged
        // text only while it is false, and resets it after every drop outside the selection.
        isMoveDrag = action == COPY;
        JTextComponent text = (JTextComponent) comp;
        dragCaretState = ((ECaret) text.getCaret()).getCaretState();
        // Clearing the clipboard state means exportDone will not run its cut removal for a drag.
        // Removing the dragged text is left to importData.
        clipboardCaretState = null;
        super.exportAsDrag(comp, e, action);
    }

    public void exportToClipboard(JComponent comp, Clipboard clip, int action) {
        JTextComponent text = (JTextComponent) comp;
        // Clearing the drag state stops a later paste from being treated as a drop from this
        // editor.
        clipboardCaretState = ((ECaret) text.getCaret()).getCaretState();
        dragCaretState = null;
        super.exportToClipboard(comp, clip, action);
    }

    public boolean importData(JComponent comp, Transferable t) {
        boolean disabledUndo = false;

        HTMLPane c = (HTMLPane) comp;
        log.debug("Import data.");

        // Drags that originate inside this editor and are dropped back into it
        // are handled here: the original selection is restored, a drop inside
        // it is cancelled, otherwise the dragged content is removed before the
        // insertion at the drop point.
        if (dragCaretState != null) {
            try {
                int pos = c.getCaretPosition();
                // The Position is created before the caret state is restored, because restoring
                // moves the caret. A Position also shifts when text before it is removed. For
                // example, a drop at offset 50 with a dragged selection of 10 to 20 puts the caret
                // back at 40.
                Position oldCaret = c.getDocument().createPosition(pos);

                ECaret e = (ECaret) c.getCaret();
                e.restoreCaretState(dragCaretState);

                // Includes the drop point -- if the cursor is in the original selection
                if (pos >= c.getSelectionStart() && pos <= c.getSelectionEnd()) {
                    log.debug("Content dropped inside original selection, cancelling");
                    final ECaret.CaretState dropState = dragCaretState;
                    dragCaretState = null;
                    // Restore the selection later on the event queue.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            e.restoreCaretState(dropState);
                        }
                    });

                    // Don't do any modifications inside the same document while
                    // doing a drag.
                    return false;
                } else {
                    if (!isMoveDrag) {
                        disabledUndo = true;
                        // Event 232 is only broadcast together with setting disabledUndo, so the
                        // matching 233 at the end of importData always follows it. This holds even
                        // when the import itself fails.
                        commandHandler.broadcastEditorEvent(
                                new TextEvent(this, 232, null, -1));

                        commandHandler.broadcastEditorEvent(
                                new TextEvent(this, 199, null, -1));

                        // Trash the dragged content.
                        c.replaceSelection("");
                    }

                    isMoveDrag = false;
                    // Move the caret back to the drop point.
                    c.setCaretPosition(oldCaret.getOffset());
                }
            }
            catch (BadLocationException e) {
                log.error("Failed to remove dragged content.", e);
            }

            dragCaretState = null;
        }

        boolean imported = false;
        DataFlavor importFlavor = getImportFlavor(t.getTransferDataFlavors(), c);
        if (importFlavor != null) {
            try {
                InputContext ic = c.getInputContext();
                // Any in-progress input method composition is ended before the clipboard data is
                // inserted.
                if (ic != null) {
                    ic.endComposition();
                }

                // Only an exact imageFlavor match takes the image path. Every other flavor is read
                // as text.
                if (importFlavor.equals(DataFlavor.imageFlavor)) {
                    handleImageImport(t, importFlavor, c);
                    imported = true;
                } else {
                    Reader r = importFlavor.getReaderForText(t);
                    handleReaderImport(r, c, importFlavor, t);
                    // imported is set only when no exception reaches this method. Image import
                    // logs its own errors.
                    imported = true;
                }
            } catch (UnsupportedFlavorException ufe) {
                log.error("Unsupported flavor while dropping.", ufe);
            } catch (BadLocationException ble) {
                log.error("Bad location while dropping.", ble);
            } catch (IOException ioe) {
                log.error("IO error while dropping.", ioe);
            }
        }

        if (disabledUndo) {
            commandHandler.broadcastEditorEvent(
                    new TextEvent(this, 233, null, -1));
        }

        return imported;
    }

    /**
     * Indicates whether the data flavor is a supported drop. Without this only
     * plain text drops are accepted.*/
    public boolean canImport(JComponent comp, DataFlavor[] flavors) {
        JTextComponent c = (JTextComponent)comp;
        // Read-only or disabled components refuse every drop.
        if (c.isEditable() && c.isEnabled()) {
            return getImportFlavor(flavors, c) != null;
        }
        return false;
    }

    /**
     * Transferable class. Will handle enough basic data flavors for drag and
     * drop in a text component.
     */
    private static class TextTransferable implements Transferable {
        private String plainText;
        private String htmlText;

        private DataFlavor[] allFlavors;
        private DataFlavor[] stringFlavors;
        private DataFlavor[] htmlFlavors;
        private DataFlavor[] plainFlavors;

        public TextTransferable(Filter filter, HTMLPane c) {
            try {
                plainText = c.getSelectedText();
                htmlText = LorvoriaPasteFilter.getCopyHTML(filter, c);

                // Don't rationalize this for less lines of code, it gets easy confusing who consumes what flavor.
                allFlavors = new DataFlavor[8];
                htmlFlavors = new DataFlavor[3];
                htmlFlavors[0] = new DataFlavor("text/html;class=java.lang.String");
                htmlFlavors[1] = new DataFlavor("text/html;class=java.io.Reader");
                htmlFlavors[2] = new DataFlavor("text/html;charset=unicode;class=java.io.InputStream");
                System.arraycopy(htmlFlavors, 0, allFlavors, 0, 3);

                plainFlavors = new DataFlavor[3];
                plainFlavors[0] = new DataFlavor("text/plain;class=java.lang.String");
                plainFlavors[1] = new DataFlavor("text/plain;class=java.io.Reader");
                plainFlavors[2] = new DataFlavor("text/plain;charset=unicode;class=java.io.InputStream");
                System.arraycopy(plainFlavors, 0, allFlavors, 3, 3);

                stringFlavors = new DataFlavor[2];
                stringFlavors[0] = new DataFlavor("application/x-java-jvm-local-objectref;class=java.lang.String");
                stringFlavors[1] = DataFlavor.stringFlavor;
                System.arraycopy(stringFlavors, 0, allFlavors, 6, 2);
            }
            catch (BadLocationException ble) {
                log.error("Attempting to drag from an invalid location.", ble);
            }
            catch (IOException ioe) {
                log.error("An IO error occurred while starting a drag.", ioe);
            }
            catch (ClassNotFoundException cnfe) {
                log.error("Class not found while starting drag.", cnfe);
            }
        }

        // Required Transferable methods
        public DataFlavor[] getTransferDataFlavors() {
            return allFlavors;
        }

        public boolean isDataFlavorSupported(DataFlavor flavor) {
            DataFlavor[] flavors = getTransferDataFlavors();
            for (int i = 0; i < flavors.length; i++) {
                if (flavors[i].equals(flavor)) {
                    return true;
                }
            }
            return false;
        }

        public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
            // HTML flavors are checked first. A null selection or HTML export is served as an
            // empty string, not an error.
            if (isHTMLFlavor(flavor)) {
                String data = htmlText;
                data = (data == null) ? "" : data;

                if (String.class.equals(flavor.getRepresentationClass())) {
                    return data;
                } else if (Reader.class.equals(flavor.getRepresentationClass())) {
                    return new StringReader(data);
                } else if (InputStream.class.equals(flavor.getRepresentationClass())) {
                    return new StringBufferInputStream(data);
                }
            } else if (isPlainFlavor(flavor)) {
                String data = plainText;
                data = (data == null) ? "" : data;

                if (String.class.equals(flavor.getRepresentationClass())) {
                    return data;
                } else if (Reader.class.equals(flavor.getRepresentationClass())) {
                    return new StringReader(data);
                } else if (InputStream.class.equals(flavor.getRepresentationClass())) {
                    return new StringBufferInputStream(data);
                }
            } else if (isStringFlavor(flavor)) {
                // Both String flavors return the plain text directly, whatever their
                // representation.
                String data = plainText;
                data = (data == null) ? "" : data;

                return data;
            }
            throw new UnsupportedFlavorException(flavor);
        }

        // Internal Methods

        protected boolean isPlainFlavor(DataFlavor flavor) {
            for (int i = 0; i < plainFlavors.length; i++) {
                if (plainFlavors[i].equals(flavor)) {
                    return true;
                }
            }
            return false;
        }

        protected boolean isHTMLFlavor(DataFlavor flavor) {
            for (int i = 0; i < htmlFlavors.length; i++) {
                if (htmlFlavors[i].equals(flavor)) {
                    return true;
                }
            }
            return false;
        }

        protected boolean isStringFlavor(DataFlavor flavor) {
            for (int i = 0; i < stringFlavors.length; i++) {
                if (stringFlavors[i].equals(flavor)) {
                    return true;
                }
            }
            return false;
        }
    }
}
