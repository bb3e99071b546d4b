/*
 * Runs a modeless spell-check dialog that walks one or more editor text components in turn,
 * checking each with a DocumentSpellChecker built over that component's full text. Showing the
 * dialog starts a one-shot timer whose tick calls runChecker, which parses from the saved offset
 * in the current component. advanceChecking then either applies a replacement at once, skips the
 * hit, moves to the next component, finishes, or fills the fields through showErrorDetails and
 * updateUI. Button handlers, dispatched through SymAction, ignore, change, delete or add words.
 * Each change pushes an UndoRecord so Undo can return to the same component and offset.
 * setupDialog and setJTextComponent must both run before the dialog is shown.
 */
package com.lorvoria.editlive.java2.editor.spelling;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.undo.UndoRedoHandler;
import com.lorvoria.editlive.common.undo.UndoableView;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.spelling.SpellChecker;
import com.lorvoria.editlive.util.guiutils.UIUtils;
import com.wintertree.ssce.FileTextLexicon;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.PropSpellingSession;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.SuggestionSet;
import com.wintertree.ssce.TypographicalComparator;
import com.wintertree.ssce.WordComparator;
import com.wintertree.util.MessageBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Stack;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;

public class JSpellCheckDlg extends JDialog implements WindowListener {

    private static final Log log = LogFactory.getLog(JSpellCheckDlg.class);

    /**
     * The components to be spell checked
     */
    private SpellChecker.SpellingTextComponent spellingComponents[];
    /**
     * Index into spellingComponents of the component being checked; it is also stored in each
     * UndoRecord so undo can switch back to it.
     */
    private int currentField = 0;

    public boolean debug;
    /**
     * Component currently being checked; runChecker hides and disposes the dialog when this is
     * null.
     */
    SpellChecker.SpellingTextComponent _jText;
    Component _owner;

    /**
     * Set once the timer's first run has happened, so later window activations rerun the checker;
     * finishChecking clears it so no activation restarts a finished check.
     */
    private boolean checkPending = false;    // must wait for first activation before starting spell check


    /**
     * setupDialog sets this to 10; updateUI and showErrorDetails reset suggestDepth to it whenever
     * a new problem word is shown.
     */
    public int minSuggestDepth; // number of suggestions to pull the first time - pull more if needed

    // State members
    protected boolean canceled;
    /**
     * Passed to every suggest call; setupDialog falls back to a TypographicalComparator when none
     * is given.
     */
    protected WordComparator comparator;
    protected boolean firstTime = true;
    protected PropSpellingSession speller;
    protected EditorCommandHandler _edCommand;
    /**
     * True while the current error can only be removed, not replaced; updateUI then relabels the
     * change button and disables replacement controls, and the change button deletes instead.
     */
    private boolean deleteOnly;
    /**
     * Search depth passed to speller.suggest; the Suggest button raises it by 10 per click, and
     * updateUI disables Suggest once it reaches 100.
     */
    private int suggestDepth;

    DefaultListModel suggestionListModel;
    /**
     * Problem word at the last Suggest click; updateUI compares against it so that repeated clicks
     * on the same word keep deepening the search instead of resetting.
     */
    private String lastSuggestInput;
    /**
     * One-shot 250 ms timer that delays the first runChecker until after the dialog is shown.
     */
    private Timer startDelayTimer;

    /**
     * Holds UndoRecord entries in the order changes were made, so undo pops the most recent one
     * first.
     */
    private Stack undoStack;        // used to maintain ordered list of undo actions

    /**
     * Builds the widgets only; the public constructors then call setupDialog to bind the session
     * and editor.
     */
    protected JSpellCheckDlg(Frame owner) {
        super(owner);
        debug = false;
        setupUI();
    }

    protected JSpellCheckDlg(Dialog owner) {
        super(owner);
        debug = false;
        setupUI();
    }

    /**
     * Builds the UI, then binds the speller session, comparator and editor command handler through
     * setupDialog.
     */
    public JSpellCheckDlg(Dialog owner, Object sentientSpeller, Object parserFactory, Object wordComparator, Object[] userLexicons, Object edCom, OperationManager operationManager) {

        this(owner);
        setupDialog(owner, sentientSpeller, wordComparator, userLexicons, edCom, operationManager);

    }

    public JSpellCheckDlg(Frame owner, Object sentientSpeller, Object parserFactory, Object wordComparator, Object[] userLexicons, Object edCom, OperationManager operationManager) {

        this(owner);
        setupDialog(owner, sentientSpeller, wordComparator, userLexicons, edCom, operationManager);
    }

    /**
     * Lays out two panels side by side in row 0: the fields column stretches both ways, and the
     * buttons column fills only vertically with no horizontal weight. The same constraints objects
     * are mutated between adds; GridBagLayout copies the constraints on each add, so a change
     * affects only components added after it.
     */
    protected void setupUI() {

        // Escape acts exactly like the Cancel button.
        UIUtils.registerEscape(this, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JSpellCheckDlg.this.cancelButton_actionPerformed(e);
            }
        });

        JPanel fields = new JPanel(new GridBagLayout());
        JPanel buttons = new JPanel(new GridBagLayout());

        Container contentPane = getContentPane();

        contentPane.setLayout(new GridBagLayout());


        GridBagConstraints con2 = new GridBagConstraints();
        con2.weightx = 1;
        con2.weighty = 1;
        con2.gridy = 0;
        con2.fill = GridBagConstraints.BOTH;
        contentPane.add(fields, con2);

        con2.fill = GridBagConstraints.VERTICAL;
        con2.weightx = 0;
        contentPane.add(buttons, con2);

        GridBagConstraints con = new GridBagConstraints();
        con.weightx = 1;
        con.weighty = 0;
        con.insets.right = 0;
        con.insets.left = 20;
        con.insets.top = 10;
        con.insets.bottom = 0;
        con.gridx = 0;
        con.fill = GridBagConstraints.HORIZONTAL;

        setTitle(Languages.getString(40));
        setResizable(false);
        setModal(false);

        problemLabel.setText(Languages.getString(117));
        fields.add(problemLabel, con);

        con.insets.top = 4;

        problemLabel.setFont(new Font("Dialog", Font.PLAIN, 12));

        problemTextFld.setToolTipText(Languages.getString(244));
        fields.add(problemTextFld, con);

        con.insets.top = 8;

        JLabel1.setText(Languages.getString(39));
        fields.add(JLabel1, con);

        con.insets.top = 4;

        JLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));

        changeToTextFld.setToolTipText(Languages.getString(246));
        fields.add(changeToTextFld, con);

        con.insets.top = 8;

        JLabel2.setText(Languages.getString(238));
        fields.add(JLabel2, con);
        JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
        con.insets.top = 4;
        con.insets.bottom = 20;
        con.fill = GridBagConstraints.BOTH;

        JScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        fields.add(JScrollPane1, con);

        suggestionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        suggestionList.setToolTipText(Languages.getString(237));
        JScrollPane1.getViewport().add(suggestionList);

        // Fixes the minimum size to the preferred size so the list cannot be squeezed to nothing
        // by the layout.
        JScrollPane1.setMinimumSize(JScrollPane1.getPreferredSize());

        // Resets every constraint field for the buttons column, because con still carries the BOTH
        // fill and bottom inset set for the list.
        con.weightx = 1;
        con.weighty = 0;
        con.insets.right = 20;
        con.insets.left = 12;
        con.insets.top = 10;
        con.insets.bottom = 0;
        con.gridx = 0;
        con.fill = GridBagConstraints.HORIZONTAL;

        ignoreButton.setText(Languages.getString(78));
        ignoreButton.setActionCommand("Ignore");           //NON-NLS
        ignoreButton.setToolTipText(Languages.getString(81));
        buttons.add(ignoreButton, con);

        con.insets.top = 8;

        ignoreButton.setFont(new Font("Dialog", Font.PLAIN, 12));

        ignoreAllButton.setText(Languages.getString(79));
        ignoreAllButton.setActionCommand("Ignore All");    //NON-NLS
        ignoreAllButton.setToolTipText(Languages.getString(80));
        buttons.add(ignoreAllButton, con);

        ignoreAllButton.setFont(new Font("Dialog", Font.PLAIN, 12));


        addButton.setText(Languages.getString(1052));
        addButton.setActionCommand("Add");          //NON-NLS
        buttons.add(addButton, con);

        addButton.setFont(new Font("Dialog", Font.PLAIN, 12));

        changeButton.setText(Languages.getString(35));
        changeButton.setActionCommand("Change");           //NON-NLS
        changeButton.setToolTipText(Languages.getString(38));
        buttons.add(changeButton, con);

        changeButton.setFont(new Font("Dialog", Font.PLAIN, 12));

        changeAllButton.setText(Languages.getString(36));
        changeAllButton.setActionCommand("Change All");    //NON-NLS
        changeAllButton.setToolTipText(Languages.getString(37));
        buttons.add(changeAllButton, con);

        changeAllButton.setFont(new Font("Dialog", Font.PLAIN, 12));

        suggestButton.setText(Languages.getString(236));
        suggestButton.setActionCommand("Suggest");         //NON-NLS
        suggestButton.setToolTipText(Languages.getString(108));
        buttons.add(suggestButton, con);

        suggestButton.setFont(new Font("Dialog", Font.PLAIN, 12));

        undoButton.setText(Languages.getString(250));
        undoButton.setActionCommand("Undo");               //NON-NLS
        undoButton.setToolTipText(Languages.getString(251));
        buttons.add(undoButton, con);

        undoButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        // Only the last button, Cancel, gets a bottom margin.
        con.insets.bottom = 20;

        cancelButton.setText(Languages.getString(29));
        cancelButton.setActionCommand("Cancel");           //NON-NLS
        cancelButton.setToolTipText(Languages.getString(234));
        buttons.add(cancelButton, con);

        cancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));

        // One SymAction instance serves all buttons and also the start timer, and it tells them
        // apart by event source.
        SymAction lSymAction = new SymAction();
        ignoreButton.addActionListener(lSymAction);
        ignoreAllButton.addActionListener(lSymAction);
        changeButton.addActionListener(lSymAction);
        changeAllButton.addActionListener(lSymAction);
        suggestButton.addActionListener(lSymAction);
        cancelButton.addActionListener(lSymAction);
        undoButton.addActionListener(lSymAction);
        addButton.addActionListener(lSymAction);

        SymListSelection lSymListSelection = new SymListSelection();
        suggestionList.addListSelectionListener(lSymListSelection);

        // setup list as empty
        suggestionListModel = new DefaultListModel();
        suggestionList.setModel(suggestionListModel);

        // Reuses SymAction as the timer's listener; setRepeats(false) makes each start fire a
        // single runChecker.
        startDelayTimer = new javax.swing.Timer(250, lSymAction);
        startDelayTimer.setRepeats(false);

        pack();

        setComponentNames();
    }

    /**
     * Ensure all the components have names set.
     */
    private void setComponentNames() {
        problemTextFld.setName("problemTextFld");
        undoButton.setName("undoButton");
        addButton.setName("addButton");
        ignoreButton.setName("ignoreButton");
        ignoreAllButton.setName("ignoreAllButton");
        changeButton.setName("changeButton");
        changeAllButton.setName("changeAllButton");
        suggestButton.setName("suggestButton");
        cancelButton.setName("cancelButton");
        changeToTextFld.setName("changeToTextFld");
        JScrollPane1.setName("JScrollPane1");
        suggestionList.setName("suggestionList");
    }

    /**
     * Casts the untyped arguments to the speller session, comparator and command handler, resets
     * the checking state, and copies the editor's custom dictionary words into the session's first
     * in-memory lexicon. Any exception during that copy, including one caused by getTempLex
     * returning null, is logged and stops the remaining words from being added.
     */
    protected void setupDialog(Component owner, Object sentientSpeller, Object wordComparator, Object[] userLexicons, Object edCom, OperationManager operationManager) {
        addWindowListener(this);

        _owner = owner;
        canceled = false;
        _edCommand = (EditorCommandHandler) edCom;
        this.operationManager = operationManager;

        speller = (PropSpellingSession) sentientSpeller;
        comparator = (WordComparator) wordComparator;

        if (comparator == null) {
            comparator = new TypographicalComparator();
        }

        // Suggest depth starts at 0 here and is raised to minSuggestDepth when the first error is
        // shown.
        deleteOnly = false;
        minSuggestDepth = 10;
        suggestDepth = 0;

        undoStack = new Stack();

        MemTextLexicon tmpLex = getTempLex();
        // Load custom words from local custom dict into tmp lex

        Enumeration e = _edCommand.getCustomDictionaryWords().elements();
        try {
            while (e.hasMoreElements())
                tmpLex.addWord(e.nextElement().toString());
        } catch (Exception ex) {
            log.error("Unable to load local custom dictionary words: " + ex.toString(), ex);
        }
    }

    /**
     * Override the setVisible from the dialogue to start the check if it is set visible and so position the dialogue
     *
     * @param visible true to make the dialogue visible
     */
    public void setVisible(boolean visible) {

        // The timer is started before super.setVisible, but it fires on the event thread only
        // after 250 ms, so the first check runs once the dialog is on screen.
        if (visible) {
            UIUtils.positionDialog(this);
            startDelayTimer.start();  // Start spell-checking process from the timer
        }
        super.setVisible(visible);
    }

    public boolean userCanceled() {
        return canceled;
    }

    /**
     * Captures the packed size before the peer exists, then grows it once by the window insets so
     * the content keeps its packed size; frameSizeAdjusted stops later addNotify calls from adding
     * the insets again.
     */
    public void addNotify() {
        Dimension size = getSize();

        super.addNotify();

        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of the dialog to account for its insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }

    protected void busy(boolean busy) {
        // show a busy cursor during time-intensive operations
        if (busy) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        else {
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Replaces the current selection, which showErrorDetails set to the error range, with the
     * change-to text. When the component has an UndoableView under "docListener", a snapshot is
     * first given to the editor's undo handler. The offset is set to the error start before
     * replacing, so the rescan in runChecker rechecks the new text. Example: error "teh" at 12..15
     * replaced by "the" pushes {offset 12, "teh", "the"}, then parsing restarts at 12.
     */
    protected void changeWord() {

        if (_jText.getClientProperty("docListener") instanceof UndoableView) {
            UndoRedoHandler undoHandler = _edCommand.getUndoRedoHandler();
            UndoableView v = (UndoableView) _jText.getClientProperty("docListener");
            undoHandler.addUndo(v.getLorvoriaID(), v.getText(), v.getCaretState());
            undoHandler.updateUndoStatus();
        }

        // Change the selection in the Text field
        _currentOffsetInField = currentError.getStartOffset();
        _jText.replaceSelection(changeToTextFld.getText());

        UndoRecord undoRec = new UndoRecord();
        undoRec.offset = _currentOffsetInField;
        undoRec.origText = problemTextFld.getText();
        undoRec.newText = changeToTextFld.getText();
        // Records the component index so undo can switch back to this component even after
        // checking has moved on.
        undoRec.componentPos = getCurrentPosition();

        undoStack.push(undoRec);

        runChecker();
    }

    /**
     * Removes the selected error text, records an UndoRecord at the error start whose original
     * text is the empty buffer, broadcasts a TextEvent carrying the whole new text, and rescans
     * from the error start.
     */
    protected void deleteWord() {
        StringBuffer delText = new StringBuffer();
        if (_jText.getClientProperty("docListener") instanceof UndoableView) {
            UndoRedoHandler undoHandler = _edCommand.getUndoRedoHandler();
            UndoableView v = (UndoableView) _jText.getClientProperty("docListener");
            undoHandler.addUndo(v.getLorvoriaID(), v.getText(), v.getCaretState());
            undoHandler.updateUndoStatus();
        }
        _jText.replaceSelection("");
        _currentOffsetInField = currentError.getStartOffset();

        UndoRecord undoRec = new UndoRecord();
        undoRec.offset = currentError.getStartOffset();
        undoRec.origText = delText.toString();
        undoRec.newText = "";
        undoRec.componentPos = getCurrentPosition();
        undoStack.push(undoRec);

        _edCommand.broadcastEditorEvent(new TextEvent(_jText, 199, _jText.getText(), 0));

        runChecker();
    }

    /** Search for a FileTextLexicon in this Speller's collection
     * and return it if it's got the fileName.
     *
     * @param fileName the full path and name of the Lexicon file
     * @return the FileTextLexicon found
     */

    protected FileTextLexicon findLex(String fileName) {
        // Returns the first FileTextLexicon whose file name equals fileName exactly, or null when
        // the session has no lexicons or none matches.
        Lexicon[] lexSet = speller.getLexicons();
        if (lexSet == null)
            return null;
        for (int i = 0; i < lexSet.length; i++) {
            if (lexSet[i] instanceof FileTextLexicon) {
                FileTextLexicon lex = (FileTextLexicon) lexSet[i];
                if (lex.getFileName().equals(fileName)) {
                    return lex;
                }
            }
        }

        return null;
    }

    /**
     * Asks the session for suggestions at the current suggestDepth, refills the list model with
     * them in the order returned, and shows a wait cursor while doing so; the return value is the
     * number of words listed, so 0 means the list is now empty.
     */
    protected int getSuggestions() {
        SuggestionSet suggestions = new SuggestionSet(16);

        busy(true);

        speller.suggest(problemTextFld.getText(),
                suggestDepth, comparator, suggestions);

        int i;
        suggestionListModel.clear();

        for (i = 0; i < suggestions.size(); i++)
            suggestionListModel.addElement(suggestions.wordAt(i));

        busy(false);

        return i;   // number of suggestions returned
    }

    /**
     * Returns the first MemTextLexicon among the session's lexicons, or null if there is none;
     * updateUI disables Ignore All and Change All when this is null.
     */
    protected MemTextLexicon getTempLex() {
        Lexicon[] lexSet = speller.getLexicons();

        if (lexSet == null)
            return null;

        for (int i = 0; i < lexSet.length; i++) {
            if (lexSet[i] instanceof MemTextLexicon)
                return (MemTextLexicon) lexSet[i];
        }

        return null;
    }

    /**
     * @param pos int position in the array of text components being checked
     */
    protected void setCurrentField(int pos) {
        // Reset the caret on old field
        setCaretVisible(false);

        currentField = pos;
        _jText = spellingComponents[currentField];

        // Reset the caret on new field
        setCaretVisible(true);

        _currentOffsetInField = 0;

        createParser();
    }

    private void setCaretVisible(boolean visibility) {
        if (_jText != null) {
            _jText.setCaretVisibleWhenNotFocussed(visibility);
            Caret caret = _jText.getCaret();
            if (caret != null) {
                caret.setVisible(visibility);
            }
        }
    }

    protected int getCurrentPosition() {
        return currentField;
    }

    /**
     * Clears the fields and restarts a parser over the current component's whole text from
     * _currentOffsetInField, so edits made since the last run are seen. Change, delete, auto-fix
     * and skip paths all come back here, so a run of automatic fixes nests calls through
     * changeWord and advanceChecking.
     */
    protected void runChecker() {

        if (_jText == null) {

            setVisible(false);
            dispose();
        }
        else {
            problemTextFld.setText("");
            changeToTextFld.setText("");
            changeButton.setText(Languages.getString(35));
            deleteOnly = false;
            lastSuggestInput = "";

            currentError = createParser().start(_currentOffsetInField);

            advanceChecking();
        }
    }

    /**
     * Decides what follows a parse step. An error of type exactly 1 is applied at once through
     * changeWord. An error of type exactly 4 that starts at its paragraph's start is skipped by
     * rescanning from its end. With no error, checking moves to the next component or finishes;
     * for example, with 3 components and none left in index 2, 2 + 1 < 3 fails and finishChecking
     * runs. Any other error is shown to the user.
     */
    private void advanceChecking() {

        if (currentError != null && currentError.getErrorType() == 1) {
            // Apply the suggested replacement straight away
            showErrorDetails();
            changeWord();
            return;
        }
        else if (currentError != null && currentError.getErrorType() == 4) {
            // Assumes the component's document is an HTMLDocument so paragraph boundaries can be
            // compared with the error start.
            HTMLDocument doc = (HTMLDocument) _jText.getDocument();
            if (currentError.getStartOffset() == doc.getParagraphElement(
                    currentError.getStartOffset()).getStartOffset()) {
                _currentOffsetInField = currentError.getEndOffset();
                runChecker();
                return;// If we're at the start of para ignore
            }

        }
        if (currentError == null) {
            if (getCurrentPosition() + 1 < spellingComponents.length) {
                setCurrentField(getCurrentPosition() + 1);
                runChecker();
            }
            else {
                finishChecking();
            }
        }
        else {
            showErrorDetails();
        }
    }

    /**
     * Builds a DocumentSpellChecker over a snapshot of the current component's entire text,
     * starting its iterator at 0; the caller picks the start offset. Code view is on only when the
     * "lorvoriaCodeView" client property equals the string "true". It also shows the ECaret only
     * on the current component and collapses the selection of every other component to its end, so
     * a single highlighted error is visible. Returns null if there is no current component or the
     * text cannot be read.
     */
    private DocumentSpellChecker createParser() {
        DocumentSpellChecker parser = null;

        if (_jText != null) {
            try {
                Document doc = _jText.getDocument();
                String content = doc.getText(0, doc.getLength());
                boolean codeView = "true".equals(_jText.getClientProperty("lorvoriaCodeView"));
                StringParserFactory.setIgnoreDomainNamesAsRequired(speller);
                parser = new DocumentSpellChecker(new SpellingIterator(0, content, new SentrySpellingDictionary(speller), operationManager, codeView));
                for (int i = 0; i < spellingComponents.length; i++) {
                    Caret caret = spellingComponents[i].getCaret();
                    if (caret instanceof ECaret) {
                        ECaret ecaret = (ECaret) caret;
                        ecaret.setShowWhenNotFocussed(_jText == spellingComponents[i]);
                        ecaret.setVisible(_jText == spellingComponents[i]);
                    }
                    if (spellingComponents[i] != _jText) {
                        spellingComponents[i].setSelectionStart(spellingComponents[i].getSelectionEnd());
                    }
                    spellingComponents[i].repaint();
                }
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
        return parser;
    }

    /**
     * Error most recently returned by the parser, or null when the current component has no
     * further errors; ignore and ignore-all replace it with the next one.
     */
    private SpellingError currentError;
    /**
     * Character offset in the current component where the next parse starts; changes and undo set
     * it to the affected error start.
     */
    int _currentOffsetInField = 0;

    /**
     * Selects and scrolls to the error, fills the problem and change-to fields, and picks the
     * label by testing type bits in a fixed order; only the first matching bit applies. Bits 2 and
     * 0x10 load suggestions, and 0x10 also pre-fills the first suggestion. Bit 4 clears the
     * change-to field and sets deleteOnly. For example, a type with both 2 and 4 takes the 2
     * branch and is not delete-only.
     */
    private void showErrorDetails() {
        selectAndScroll(currentError.getStartOffset(), currentError.getEndOffset());
        problemTextFld.setText(currentError.getIncorrectWord());
        changeToTextFld.setText(currentError.getSuggestedReplacement());
        deleteOnly = false;
        // Pick the label and replacement according to the error type flags
        if ((currentError.getErrorType() & 2) != 0) {
            problemLabel.setText(Languages.getString(45));
            suggestDepth = minSuggestDepth;
            getSuggestions();

        }
        else if ((currentError.getErrorType() & 0x80) != 0) {
            problemLabel.setText(Languages.getString(30));
        }
        else if ((currentError.getErrorType() & 4) != 0) {
            problemLabel.setText(Languages.getString(58));
            changeToTextFld.setText("");
            deleteOnly = true;
        }
        else if ((currentError.getErrorType() & 0x20) != 0) {
            problemLabel.setText(Languages.getString(112));
        }
        else if ((currentError.getErrorType() & 0x40) != 0) {
            problemLabel.setText(Languages.getString(47));
        }
        else if ((currentError.getErrorType() & 0x10) != 0) {
            problemLabel.setText(Languages.getString(117));
            suggestDepth = minSuggestDepth;
            if (getSuggestions() > 0)
                changeToTextFld.setText(
                        (String) suggestionListModel.getElementAt(0));
        }
        updateUI();
    }

    /**
     * Ends a completed check: the caret is hidden, the dialog is disposed, checkPending is cleared
     * so activations stop restarting, and a completion message is shown unless UI testing mode is
     * on.
     */
    private void finishChecking() {
        if (_jText != null) {
            _jText.setCaretVisibleWhenNotFocussed(false);
        }
        dispose();
        checkPending = false;
        if (!UIUtils._testingMode) {
            JOptionPane.showMessageDialog(getOwner(), Languages.getString(346), EditorCommandHandler.getProductName(), JOptionPane.INFORMATION_MESSAGE);
        }
        notifyCheckFinished();
    }

    /**
     * Start is set before end so the range ends up as start..end; the view is scrolled to the end
     * offset, and a failure to map it only logs a warning and keeps the selection.
     */
    private void selectAndScroll(int start, int end) {

        _jText.setSelectionStart(start);
        _jText.setSelectionEnd(end);

        try {
            Rectangle rect = _jText.modelToView(end);
            _jText.scrollRectToVisible(rect);
        }
        catch (BadLocationException e) {
            log.warn("Failed to scroll to show found text.", e);
        }
        _jText.repaint();
    }

    /**
     * Runs the editor's generic text action 3, pops the latest UndoRecord, and returns to its
     * component and offset. It needs a non-empty stack; updateUI enables the Undo button only
     * then.
     */
    public void undo() {
        _edCommand.genericTextAction(3);
        UndoRecord undoRec = (UndoRecord) undoStack.pop();
        setCurrentField(undoRec.componentPos);
        _currentOffsetInField = undoRec.offset;
    }

    /**
     * Enables the controls for the current error. Suggest stays on while suggestDepth is below 100
     * and there is a word: starting at 10, clicks at 10, 20, ... 90 raise it to 100 after the
     * ninth, which disables the button. In delete-only mode, replacement, adding, ignore-all,
     * change-all and suggest are off, and the suggestion list is cleared.
     */
    protected void updateUI() {
        if (!problemTextFld.getText().equals(lastSuggestInput))
            suggestDepth = minSuggestDepth;

        changeToTextFld.setEnabled(!deleteOnly);
        addButton.setEnabled(!deleteOnly);
        if (deleteOnly)
            suggestionListModel.clear();

        ignoreButton.setEnabled(true);
        ignoreAllButton.setEnabled(!deleteOnly && (getTempLex() != null));
        if (deleteOnly)
            changeButton.setText(Languages.getString(52));
        else
            changeButton.setText(Languages.getString(35));
        changeButton.setEnabled(true);
        changeAllButton.setEnabled(!deleteOnly && (getTempLex() != null));

        suggestButton.setEnabled(!deleteOnly &&
                (suggestDepth < 100) &&
                (problemTextFld.getText().length() > 0));
        cancelButton.setEnabled(true);

        undoButton.setEnabled(!undoStack.empty());
    }

    JLabel problemLabel = new JLabel();
    JTextField problemTextFld = UIUtils.createTextField();
    JLabel JLabel2 = new JLabel();
    JButton undoButton = new JButton();
    JButton ignoreButton = new JButton();
    JButton ignoreAllButton = new JButton();
    JButton changeButton = new JButton();
    JButton changeAllButton = new JButton();
    JButton suggestButton = new JButton();
    JButton cancelButton = new JButton();
    JButton addButton = new JButton();
    JLabel JLabel1 = new JLabel();
    JTextField changeToTextFld = UIUtils.createTextField(); // used for editable suggestion
    JScrollPane JScrollPane1 = new JScrollPane();
    JList suggestionList = new JList();
    /**
     * Guards addNotify so the inset adjustment happens once.
     */
    boolean frameSizeAdjusted = false;            // checked for funny resize

    private OperationManager operationManager;

    /**
     * Dispatches every button press, and the start timer tick, to its handler by comparing the
     * event source with each widget.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == ignoreButton)
                ignoreButton_actionPerformed(event);
            else if (object == ignoreAllButton)
                ignoreAllButton_actionPerformed(event);
            else if (object == changeButton)
                changeButton_actionPerformed(event);
            else if (object == changeAllButton)
                changeAllButton_actionPerformed(event);
            else if (object == suggestButton)
                suggestButton_actionPerformed(event);
            else if (object == cancelButton)
                cancelButton_actionPerformed(event);
            else if (object == undoButton)
                undoButton_actionPerformed(event);
            else if (object == addButton)
                addButton_actionPerformed(event);
            // A separate if, not part of the else chain, because the timer is never one of the
            // buttons.
            if (object == startDelayTimer)
                checkStartDelayTimer_actionPerformed(event);
        }
    }

    /**
     * ignore and ignoreAll return the next error, which advanceChecking then handles the same way
     * as a fresh parse result.
     */
    void ignoreButton_actionPerformed(ActionEvent event) {
        currentError = currentError.ignore();
        advanceChecking();
    }

    void ignoreAllButton_actionPerformed(ActionEvent event) {
        currentError = currentError.ignoreAll();
        advanceChecking();
    }

    /**
     * The same button deletes in delete-only mode and replaces otherwise.
     */
    void changeButton_actionPerformed(ActionEvent event) {
        if (deleteOnly)
            deleteWord();
        else
            changeWord();
    }

    /**
     * When the replacement differs from the problem word, stores the word with the replacement in
     * the in-memory lexicon, so later occurrences are offered that replacement. When session
     * option 16384 is set, both words are stored without possessive endings so that plain and
     * possessive forms are covered. The current occurrence is always changed afterwards, even if
     * saving failed.
     */
    void changeAllButton_actionPerformed(ActionEvent event) {
        if (!problemTextFld.getText().equals(changeToTextFld.getText())) {
            // Only add binding to lex if it's not just removing the error
            MemTextLexicon tmpLex = getTempLex();

            String word = problemTextFld.getText();
            String changeToWord = changeToTextFld.getText();

            if (speller.getOption(16384)) {
                // Strip possessives so that both the plain and possessive forms get changed
                word = SpellingSession.stripPossessives(word);
                changeToWord = SpellingSession.stripPossessives(changeToWord);
            }

            if (tmpLex != null) {
                try {
                    tmpLex.addWord(word, 65, changeToWord);
                } catch (Exception e) {
                    MessageBox.createMessageBox(getTitle(), "Error saving word: " + e);
                }

            }
        }
        changeWord();
    }

    /**
     * Shows suggestions at the current depth, pre-fills the first one, then raises the depth by 10
     * for the next click; storing lastSuggestInput first stops updateUI from resetting that depth.
     */
    void suggestButton_actionPerformed(ActionEvent event) {
        lastSuggestInput = problemTextFld.getText();
        if (getSuggestions() > 0)
            changeToTextFld.setText(
                    (String) suggestionListModel.getElementAt(0));
        suggestDepth += 10;
        updateUI();
    }

    /**
     * Hides and disposes without running finishChecking, so no completion message is shown;
     * windowClosed still notifies the editor.
     */
    void cancelButton_actionPerformed(ActionEvent event) {
        canceled = true;
        setVisible(false); // hide the Dialog
        dispose();
    }

    /**
     * After undo restores the component and offset, the rescan shows the restored text again as
     * the current error if it still fails.
     */
    void undoButton_actionPerformed(ActionEvent event) {
        undo();
        runChecker();
    }

    /**
     * Adds the word to the editor's custom dictionary, then ignores all its occurrences in this
     * session, so the word is both persisted and skipped now.
     */
    void addButton_actionPerformed(ActionEvent event) {
        String word = problemTextFld.getText();

        _edCommand.addCustomDictionaryWord(word);

        // Ignore all occurrences of this word
        ignoreAllButton_actionPerformed(event);
    }

    /**
     * The first run happens here, and only afterwards does checkPending allow window activations
     * to rerun the checker.
     */
    void checkStartDelayTimer_actionPerformed(ActionEvent event) {
        runChecker();
        checkPending = true;
    }

    /**
     * An index of -1, as when the model is cleared, leaves the change-to field untouched.
     */
    void suggestionList_valueChanged(ListSelectionEvent event) {
        // Only change changeToTextFld when a selection occurs from the list of suggestions
        int newSel = suggestionList.getSelectedIndex();
        if (newSel >= 0)
            changeToTextFld.setText(
                    (String) suggestionListModel.getElementAt(newSel));
    }

    class SymListSelection implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
            Object object = event.getSource();
            if (object == suggestionList)
                suggestionList_valueChanged(event);
        }
    }

    /**
     * To make the main window close properly we must handle the window close event
     *
     * @param e Event information
     */
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            canceled = true;
            setVisible(false); // hide the Dialog
            dispose();
        }
    }

    /**
     * Must be called before the dialog is shown so that the first timer run has a component;
     * setCurrentField then also resets the offset and the carets.
     */
    public void setJTextComponent(SpellChecker.SpellingTextComponent[] components) {
        spellingComponents = components;
        if (components.length > 0) _jText = components[0];

        // Select the first component (and hence its parser)
        setCurrentField(0);
    }

    //
    // WindowListener Method
    //

    public void windowActivated(WindowEvent e) {
        if (checkPending) {
            // Can do this only after initial activation
            runChecker();
        }
    }

    /**
     * Fires after dispose, so Cancel, window closing and finishing all reach notifyCheckFinished
     * through here as well.
     */
    public void windowClosed(WindowEvent e) {
        notifyCheckFinished();
    }

    public void windowClosing(WindowEvent e) {
        notifyCheckFinished();
    }

    /**
     * Tells the editor that checking has ended through generic text action 253.
     */
    private void notifyCheckFinished() {
        _edCommand.genericTextAction(253);
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }
}
