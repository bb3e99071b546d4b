package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.undo.UndoRedoHandler;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.ActionHandler;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.clipboard.LorvoriaTransferHandler;
import com.lorvoria.editlive.java2.editor.context.ContextPopupMenu;
import com.lorvoria.editlive.java2.editor.filter.Filter;
import com.lorvoria.editlive.java2.editor.find.FindDialog;
import com.lorvoria.editlive.java2.editor.formatting.EmphaticStyleUtils;
import com.lorvoria.editlive.java2.editor.formatting.IndentUtils;
import com.lorvoria.editlive.java2.editor.formatting.UnderlineUtils;
import com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkUtils;
import com.lorvoria.editlive.java2.editor.lists.ListActions;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import com.lorvoria.editlive.java2.editor.spelling.JSpellCheckDlg;
import com.lorvoria.editlive.java2.editor.spelling.LorvoriaBackgroundChecker;
import com.lorvoria.editlive.java2.editor.table.TableAction;
import com.lorvoria.editlive.java2.editor.table.TablePopupMenu;
import com.lorvoria.editlive.java2.editor.thesaurus.EThesaurus;
import com.lorvoria.editlive.java2.editor.trackchanges.TrackChangesManager;
import com.lorvoria.editlive.java2.editor.trackers.ToggleTracker;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The editing component: the HTML pane in a scroll pane, with a plain text pane for the source,
 * listening to the caret and the document to keep the command handler and undo history current.
 */
public class EPane extends JPanel implements EventListener, CaretListener, DocumentListener, UndoableEditListener {

    private static final Log log = LogFactory.getLog(EPane.class);

    private static final String DESIGN_CARD = "design";
    private static final String SOURCE_CARD = "source";

    private final EditorCommandHandler edCommand;
    private final UndoManager undoManager;
    private final OperationManagerImpl operationManager;
    private final UndoRedoHandler undoRedoHandler;
    private final XMLConfig config;
    private final DocumentModifierImpl documentModifier;
    private final ToggleTracker toggleTracker;
    private final ActionHandler actionHandler;
    private final ContextPopupMenu contextPopupMenu;
    private final Filter filter;
    private final HTMLPane htmlPane;
    private final JTextArea textPane;
    private final JScrollPane scrollPane;
    private final CardLayout cards = new CardLayout();
    private LorvoriaBackgroundChecker backgroundChecker;
    private final TrackChangesManager trackChangesManager;
    private String styles = "";
    private int undoDisabled;
    /** The edits made while one event is dispatched (one command), undone in one step. */
    private CompoundEdit command;
    private AWTEvent commandEvent;

    public EPane(EditorCommandHandler edCommand, String name, String source, boolean readOnly, UndoManager undoManager,
            OperationManagerImpl operationManager, UndoRedoHandler undoRedoHandler, XMLConfig config,
            DocumentModifierImpl documentModifier, ToggleTracker toggleTracker, ActionHandler actionHandler,
            ContextPopupMenu contextPopupMenu, Filter filter, ECaret caret) {
        super();
        this.edCommand = edCommand;
        this.undoManager = undoManager;
        this.operationManager = operationManager;
        this.undoRedoHandler = undoRedoHandler;
        this.config = config;
        this.documentModifier = documentModifier;
        this.toggleTracker = toggleTracker;
        this.actionHandler = actionHandler;
        this.contextPopupMenu = contextPopupMenu;
        this.filter = filter;

        htmlPane = HTMLPane.createWithEditorKitAndCaret(caret, documentModifier, new LorvoriaEditorKit(edCommand, documentModifier));
        htmlPane.setName(name);
        htmlPane.setEditable(!readOnly);
        htmlPane.setTransferHandler(new LorvoriaTransferHandler(edCommand, documentModifier));
        textPane = new JTextArea();
        textPane.setEditable(!readOnly);
        scrollPane = new JScrollPane(htmlPane);

        setLayout(cards);
        add(scrollPane, DESIGN_CARD);
        add(new JScrollPane(textPane), SOURCE_CARD);
        cards.show(this, DESIGN_CARD);

        if (contextPopupMenu != null) {
            htmlPane.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) { maybeShowPopup(e); }
                public void mouseReleased(MouseEvent e) { maybeShowPopup(e); }
            });
        }
        // Tab and Shift+Tab in a table go to the next or previous cell, in a list they indent or
        // outdent the item; Enter, Backspace and Delete in a list go to the list's own handling (a
        // new item, an item taken out or joined). Where that declines, the pane's own key action runs.
        htmlPane.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_TAB && (e.getModifiersEx() & ~KeyEvent.SHIFT_DOWN_MASK) == 0
                        && TableAction.isTable(htmlPane.getLorvoriaDocument(), htmlPane.getCaretPosition())) {
                    TableAction.tabPressed(EPane.this.edCommand, EPane.this.operationManager, e);
                    e.consume();
                    return;
                }
                if (e.getKeyCode() == KeyEvent.VK_TAB && (e.getModifiersEx() & ~KeyEvent.SHIFT_DOWN_MASK) == 0
                        && ListActions.isList(htmlPane) != -1) {
                    if (e.isShiftDown()) {
                        ListActions.shiftTabPressed(htmlPane);
                    } else {
                        ListActions.tabPressed(htmlPane);
                    }
                    e.consume();
                    return;
                }
                if (e.getModifiersEx() != 0 || ListActions.isList(htmlPane) == -1) {
                    return;
                }
                try {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        ListActions.enterPressed(htmlPane);
                        e.consume();
                    } else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE && ListActions.backspacePressed(htmlPane)
                            || e.getKeyCode() == KeyEvent.VK_DELETE && ListActions.deletePressed(htmlPane)) {
                        e.consume();
                    }
                } catch (Exception ex) {
                    log.error("Failed to edit the list.", ex);
                }
            }
        });
        htmlPane.addCaretListener(this);
        if (toggleTracker != null) {
            htmlPane.addCaretListener(toggleTracker);
        }
        listenTo(htmlPane.getDocument());

        edCommand.registerEditorListener(this);
        // Track changes answers the editor's track changes events (its licence check decides
        // whether changes are recorded) and marks the changes beside the pane.
        trackChangesManager = new TrackChangesManager(edCommand, operationManager, htmlPane, this);
        trackChangesManager.installMarginIndicator(scrollPane);
        // The checker loads its spelling jar in the background and then calls addSpellCheckItem().
        Object jar = config != null ? config.getItem("spellCheck.jar") : null;
        backgroundChecker = new LorvoriaBackgroundChecker(jar == null ? null : jar.toString(), true, edCommand, operationManager);
        documentModifier.setBackgroundChecker(backgroundChecker);
        addSpellCheckItem();
        if (source != null) {
            setSource(source);
        }
    }

    private void maybeShowPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            contextPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    private void listenTo(Document doc) {
        if (doc != null) {
            doc.addDocumentListener(this);
            doc.addUndoableEditListener(this);
        }
    }

    private void stopListening(Document doc) {
        if (doc != null) {
            doc.removeDocumentListener(this);
            doc.removeUndoableEditListener(this);
        }
    }

    public EditorCommandHandler getEditorCommandHandler() {
        return edCommand;
    }

    public HTMLPane getHTMLPane() {
        return htmlPane;
    }

    public JTextComponent getTextPane() {
        return textPane;
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }

    public LorvoriaHTMLDocument getHTMLDocument() {
        return htmlPane.getLorvoriaDocument();
    }

    public DocumentModifier getDocumentModifier() {
        return documentModifier;
    }

    public OperationManager getOperationManager() {
        return operationManager;
    }

    public UndoRedoHandler getUndoRedoHandler() {
        return undoRedoHandler;
    }

    public ToggleTracker getToggleTracker() {
        return toggleTracker;
    }

    public int getSelectionStart() {
        return htmlPane.getSelectionStart();
    }

    public void requestFocus() {
        htmlPane.requestFocus();
    }

    /** @return the background spell checker, or null when there is none */
    public LorvoriaBackgroundChecker getBackGroundChecker() {
        return backgroundChecker;
    }

    /**
     * Called by the background spell checker when it is ready: it starts checking the pane.
     */
    public void addSpellCheckItem() {
        if (backgroundChecker != null) {
            backgroundChecker.setSpellCheckComponent(htmlPane);
        }
    }

    // ---- source and styles

    public String getSource() {
        return htmlPane.getText();
    }

    public void setSource(String html) {
        setSource(html, styles, false);
    }

    public void setSource(String html, String newStyles) {
        setSource(html, newStyles, false);
    }

    /**
     * Filters the HTML and loads it, with the styles, into a new document of the pane.
     */
    public void setSource(String html, String newStyles, boolean preserveInputStructure) {
        if (newStyles != null) {
            styles = newStyles;
        }
        if (html == null) {
            html = "";
        }
        String filtered = html;
        if (filter != null) {
            if (styles != null && styles.length() > 0) {
                filter.parseCustomTagsFromCSS(styles);
            }
            // Tidy's messages go to a buffer that is not read.
            filtered = filter.filterHTMLStringOnly(html, new PrintWriter(new ByteArrayOutputStream()), preserveInputStructure);
        }
        Document old = htmlPane.getDocument();
        stopListening(old);
        LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) htmlPane.getEditorKit().createDefaultDocument();
        addStyleRules(doc, styles);
        htmlPane.setDocument(doc);
        // a paragraph made for the caret in the old document is not the new one's
        documentModifier.forgetLastTemporaryParagraph();
        htmlPane.setText(filtered);
        textPane.setText(filtered);
        listenTo(doc);
        htmlPane.setCaretPosition(0);
        // the head is not shown: the caret starts where the body does
        htmlPane.maybeInsertP();
        clearUndos();
    }

    private void addStyleRules(LorvoriaHTMLDocument doc, String css) {
        if (css != null && css.trim().length() > 0) {
            try {
                doc.getStyleSheet().addRule(css);
            } catch (RuntimeException e) {
                log.debug("Could not add styles " + css, e);
            }
        }
    }

    public String getStyles() {
        return styles;
    }

    public void setStyles(String newStyles) {
        styles = newStyles == null ? "" : newStyles;
        LorvoriaHTMLDocument doc = getHTMLDocument();
        if (doc != null) {
            addStyleRules(doc, styles);
            doc.notifyOfStyleChanges();
        }
        populateStylesCombo();
    }

    /** Sends the names of the document's styles to the style list (event 8). */
    public void populateStylesCombo() {
        List names = new ArrayList();
        LorvoriaHTMLDocument doc = getHTMLDocument();
        if (doc != null) {
            for (Enumeration e = doc.getStyleSheet().getStyleNames(); e.hasMoreElements();) {
                names.add(String.valueOf(e.nextElement()));
            }
        }
        edCommand.broadcastEditorEvent(new TextEvent(this, 8, names, -1));
    }

    // ---- undo

    public void clearUndos() {
        undoManager.discardAllEdits();
        command = null;
        commandEvent = null;
        undoRedoHandler.clear();
        updateCanUndoRedoStatus();
    }

    /** Stops recording edits as undoable until enableUndo() is called as often. */
    public void disableUndo() {
        undoDisabled++;
    }

    public void enableUndo() {
        if (undoDisabled > 0) {
            undoDisabled--;
        }
        updateCanUndoRedoStatus();
    }

    /** Records the whole document, so that the changes that follow can be undone in one step. */
    public void addUndo() {
        undoRedoHandler.addUndo(String.valueOf(System.currentTimeMillis()), getSource(), htmlPane.getCaretState());
        updateCanUndoRedoStatus();
    }

    /** Enables the pane's undo and redo actions as far as there is something to undo or redo. */
    public void updateCanUndoRedoStatus() {
        Action undo = htmlPane.getActionMap().get("undo");
        Action redo = htmlPane.getActionMap().get("redo");
        if (undo != null) {
            undo.setEnabled(undoManager.canUndo() || command != null || undoRedoHandler.canUndo());
        }
        if (redo != null) {
            redo.setEnabled(undoManager.canRedo());
        }
    }

    private void undo() {
        endCommand();
        try {
            if (undoManager.canUndo()) {
                undoManager.undo();
            } else if (undoRedoHandler.canUndo()) {
                UndoRedoHandler.UndoRecord record = undoRedoHandler.popUndo();
                disableUndo();
                try {
                    htmlPane.setText(record.getText());
                    htmlPane.restoreCaretState(record.getCaretState());
                } finally {
                    enableUndo();
                }
            }
        } catch (CannotUndoException e) {
            log.debug("Nothing to undo.", e);
        }
        updateCanUndoRedoStatus();
    }

    private void redo() {
        try {
            if (undoManager.canRedo()) {
                undoManager.redo();
            }
        } catch (CannotRedoException e) {
            log.debug("Nothing to redo.", e);
        }
        updateCanUndoRedoStatus();
    }

    public void undoableEditHappened(UndoableEditEvent e) {
        if (undoDisabled == 0) {
            // A command (a table or list change, a paste) is made of several edits, all made while
            // one event is dispatched; they are undone together. Off the event thread each edit
            // is a step of its own.
            AWTEvent event = EventQueue.isDispatchThread() ? EventQueue.getCurrentEvent() : null;
            if (command == null || event == null || event != commandEvent) {
                endCommand();
                command = new CompoundEdit();
                commandEvent = event;
                undoManager.addEdit(command);
            }
            command.addEdit(e.getEdit());
            updateCanUndoRedoStatus();
        }
    }

    private void endCommand() {
        if (command != null) {
            command.end();
            command = null;
            commandEvent = null;
        }
    }

    // ---- listeners

    public void raiseEvent(TextEvent event) {
        switch (event.getActionCommand()) {
            case 3: // undo
                undo();
                break;
            case 2: // redo
                redo();
                break;
            case 30: // code view
                textPane.setText(getSource());
                cards.show(this, SOURCE_CARD);
                break;
            case 29: // back to design view
                cards.show(this, DESIGN_CARD);
                setSource(textPane.getText());
                break;
            case 31: // cut, copy, paste and select all: the pane's keys raise them
                htmlPane.cut();
                break;
            case 32:
                htmlPane.copy();
                break;
            case 33:
                htmlPane.paste();
                break;
            case 34:
                htmlPane.selectAll();
                break;
            case 51: // Tab in a table's last cell: a row below it, which the key's caret move then enters
                TableAction.insertRow(operationManager, htmlPane, htmlPane.getLorvoriaDocument(), 1, 1);
                break;
            case 339: // Ctrl+Tab and Ctrl+Shift+Tab: the focus goes on (TRUE) or back out of the pane
                if (Boolean.TRUE.equals(event.getExtraObject())) {
                    htmlPane.transferFocus();
                } else {
                    htmlPane.transferFocusBackward();
                }
                break;
            case 35: // bold, italic and underline of the selection or at the caret
                EmphaticStyleUtils.bold().performAction(documentModifier, htmlPane, (LorvoriaEditorKit) htmlPane.getEditorKit(), false);
                break;
            case 36:
                EmphaticStyleUtils.italic().performAction(documentModifier, htmlPane, (LorvoriaEditorKit) htmlPane.getEditorKit(), false);
                break;
            case 37:
                new UnderlineUtils().performAction(documentModifier, htmlPane, (LorvoriaEditorKit) htmlPane.getEditorKit());
                break;
            case 38: // bulleted list, numbered list: made, or taken back where the paragraphs are one already
                ListActions.listAction(htmlPane, 1);
                break;
            case 39:
                ListActions.listAction(htmlPane, 0);
                break;
            case 40: // insert table: the size grid at the caret, whose choice comes back with the size as the source
                insertTable(event);
                break;
            case 43: // insert or edit a link
                HyperLinkUtils.doHyperlinkAction(documentModifier, htmlPane, edCommand, this);
                break;
            case 44: // find and replace
                new FindDialog(edCommand, JOptionPane.getFrameForComponent(this), htmlPane, operationManager, documentModifier).setVisible(true);
                break;
            case 45: // thesaurus
                EThesaurus.showDialog(edCommand, htmlPane);
                break;
            case 46: // spell check, once the checker has loaded its spelling jar
                if (backgroundChecker != null && backgroundChecker.getSession() != null) {
                    JSpellCheckDlg dialog = new JSpellCheckDlg(JOptionPane.getFrameForComponent(this), backgroundChecker.getSession(), null, null, null, edCommand, operationManager);
                    dialog.setJTextComponent(new HTMLPane[] {htmlPane});
                    dialog.setVisible(true);
                }
                break;
            case 72: // indent, outdent
            case 73:
                IndentUtils.changeIndentAction(event, documentModifier, htmlPane);
                break;
            case 82: // with 2: the bean's insertHTMLAtCursor, the HTML URL-encoded in the extra string
                if (event.getExtraInt() == 2) {
                    try {
                        documentModifier.insertHtml(htmlPane.getCaretPosition(), com.lorvoria.editlive.java2.URLUtils.decode(event.getExtraString(), edCommand.getCharset()));
                    } catch (javax.swing.text.BadLocationException e) {
                        log.debug("Unable to insert HTML at the caret.", e);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void insertTable(TextEvent event) {
        if (event.getSource() instanceof Dimension) {
            Dimension size = (Dimension) event.getSource();
            Hashtable settings = new Hashtable();
            settings.put("rowcount", String.valueOf(size.height));
            settings.put("colcount", String.valueOf(size.width));
            settings.put("width", "-1");
            settings.put("widthtype", "0");
            settings.put("border", "1");
            TableAction.insertTable(edCommand, documentModifier, htmlPane, htmlPane.getLorvoriaDocument(), settings);
        } else if (actionHandler != null && actionHandler.getAction("inserttable") != null) {
            try {
                Rectangle caret = htmlPane.modelToView(htmlPane.getCaretPosition());
                new TablePopupMenu(actionHandler.getAction("inserttable")).show(htmlPane, caret.x, caret.y + caret.height);
            } catch (javax.swing.text.BadLocationException e) {
                log.debug("No place for the table grid at the caret.", e);
            }
        }
    }

    /** Tells the listeners which element the caret is in (event 207). */
    public void caretUpdate(CaretEvent e) {
        LorvoriaHTMLDocument doc = getHTMLDocument();
        if (doc != null && edCommand != null) {
            Element element = doc.getCharacterElement(e.getDot());
            edCommand.broadcastEditorEvent(new TextEvent(this, 207, element, e.getDot()));
        }
    }

    public void insertUpdate(DocumentEvent e) {
        documentChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        documentChanged();
    }

    public void changedUpdate(DocumentEvent e) {
        documentChanged();
    }

    private void documentChanged() {
        if (edCommand != null) {
            edCommand.setIsDirty(true);
        }
    }
}
