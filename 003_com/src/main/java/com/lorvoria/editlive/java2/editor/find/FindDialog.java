/*
 * Implements a Swing find-and-replace dialog that searches the text of one or more text
 * components. Find Next copies the option flags and search text into the Find helper and loads the
 * current field's text. It then loops over matches, skipping any that overlap a tracked removal or
 * cross a non-content HTML element, and selects the first acceptable one. If a field has no more
 * matches it moves to the next field; after the last field it wraps to the first and reports not
 * found. Replace and Replace All replace the selection when it equals the search text, then call
 * Find Next again, so all actions share the Find helper's last-searched index and the current
 * field state.
 */
package com.lorvoria.editlive.java2.editor.find;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.operation.RemoveOperation;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Find and replace dialog.
 */
public class FindDialog extends JDialog {
	/**
	 * Holds the search string, the options, the text being searched and the last searched index
	 * between button presses; every action reads and moves that index.
	 */
	Find _find = new Find();
	private static final Log LOG = LogFactory.getLog("com.lorvoria.editlive.java2.editor.find.FindDialog");

	private JLabel findLabel = new JLabel();

	private JLabel replaceLabel = new JLabel();

	/**
	 * Package-private so the caret handler and focus helper can reach it; its caret listener
	 * enables the three action buttons.
	 */
	JTextField findText = UIUtils.createTextField();

	private JTextField replaceText = UIUtils.createTextField();

	private JButton findNextButton = new JButton();

	private JButton replaceButton = new JButton();

	private JButton replaceAllButton = new JButton();

	private JButton cancelButton = new JButton();

	private JCheckBox matchCaseCheckBox = new JCheckBox();

	private JCheckBox wholeWordCheckBox = new JCheckBox();

	/**
	 * The field being searched now; it is changed only through setCurrentField, which also keeps
	 * _currentDoc and caret visibility in step.
	 */
	public JTextComponent _currentField;

	/**
	 * Reassigned by both setCurrentField and getDocumentText, so it always refers to the document
	 * of _currentField at the last search.
	 */
	Document _currentDoc;

	DocumentModifier _documentModifier;

	/**
	 * Both constructors wrap a single pane, so with them hasNextField is always false and the
	 * search never advances to another field.
	 */
	private JTextComponent[] fields;

	private int fieldIndex = 0;

	private boolean wholeWord = false;

	private boolean matchCase = false;

	/**
	 * Starts empty, so the first non-empty search always counts as changed and restarts from the
	 * beginning of the searchable text.
	 */
	private String lastSearchString = "";

	private ActionListener cancelListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			cancelBtn_actionPerformed(e);
		}
	};

	/**
	 * Replace All clears this before each internal search so that running out of matches shows no
	 * message; the not-found branch sets it back to true afterwards.
	 */
	private boolean showNotFoundMessage = true;

	private OperationManager operationManager;

	private EditorEventBroadcaster editorEventBroadcaster;

	/**
	 * The pane becomes the only searchable field; initialize must run before buildLayout so the
	 * fields and caret state exist before the dialog is shown.
	 */
	public FindDialog(EditorEventBroadcaster edCommand, Dialog parent, JTextComponent pane,
					OperationManager operationManager, DocumentModifier modifier) {
		super(parent);
		initialize(edCommand, new JTextComponent[] {pane}, operationManager, modifier);
		buildLayout(parent);
	}

	public FindDialog(EditorEventBroadcaster edCommand, Frame parent, JTextComponent pane,
					OperationManager operationManager, DocumentModifier modifier) {
		super(parent);
		initialize(edCommand, new JTextComponent[] {pane}, operationManager, modifier);
		buildLayout(parent);
	}

	/**
	 * Stores the collaborators and selects the first field to search.
	 */
	private void initialize(EditorEventBroadcaster edCommand, JTextComponent[] fields,
					OperationManager operationManager, DocumentModifier modifier) {
		this.operationManager = operationManager;

		// Escape runs the same handler as Cancel and the window close button, so every way of
		// leaving the dialog restores the field's focus.
		UIUtils.registerEscape(this, cancelListener);

		editorEventBroadcaster = edCommand;
		this.fields = fields;
		// This must run before any search, because resetSearchPosition and the HTML checks read
		// the _currentDoc it sets.
		setCurrentField(0);
		_documentModifier = modifier;
	}

	private void buildLayout(Component parent) {

		setTitle(Languages.getString(272));
		setResizable(false);
		// Closing the window passes a null event to the cancel handler, which does not read the
		// event.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancelBtn_actionPerformed(null);
			}
		});

		findLabel.setText(Languages.getString(335));

		replaceLabel.setText(Languages.getString(334));

		// make TAB move between the components in a sensible order
		findText.setNextFocusableComponent(replaceText);
		// Together these calls form a tab cycle: find, replace, match case, whole word, Replace,
		// Replace All, Find Next, Cancel, and back to find.
		replaceText.setNextFocusableComponent(matchCaseCheckBox);

		findNextButton.setNextFocusableComponent(cancelButton);
		findNextButton.setText(Languages.getString(69));
		findNextButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				findNextBtn_actionPerformed(e);
			}
		});

		cancelButton.setNextFocusableComponent(findText);
		cancelButton.setText(Languages.getString(29));
		cancelButton.addActionListener(cancelListener);

		replaceButton.setNextFocusableComponent(replaceAllButton);
		replaceButton.setText(Languages.getString(336));
		replaceButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				replaceBtn_actionPerformed(e);
			}
		});

		replaceAllButton.setNextFocusableComponent(findNextButton);
		replaceAllButton.setText(Languages.getString(337));
		replaceAllButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				replaceAllBtn_actionPerformed(e);
			}
		});

		// give these buttons the standard button size
		JComponent[] btnArray = new JComponent[] {replaceButton, replaceAllButton,
						findNextButton, cancelButton};
		UIUtils.setPrefSize(btnArray, UIUtils.BUTTON_SIZE, true, true);

		matchCaseCheckBox.setNextFocusableComponent(wholeWordCheckBox);
		matchCaseCheckBox.setText(Languages.getString(110));
		matchCaseCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				matchCaseCheckBox_actionPerformed(e);
			}
		});

		wholeWordCheckBox.setNextFocusableComponent(replaceButton);
		wholeWordCheckBox.setText(Languages.getString(259));
		wholeWordCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				wholeWordCheckBox_actionPerformed(e);
			}
		});

		findText.addCaretListener(new javax.swing.event.CaretListener() {
			public void caretUpdate(CaretEvent e) {
				findText_caretUpdate(e);
			}
		});
		findNextButton.setDefaultCapable(true);
		// The action buttons start disabled; findText_caretUpdate turns them on once the find
		// field contains text.
		findNextButton.setEnabled(false);
		replaceButton.setEnabled(false);
		replaceAllButton.setEnabled(false);

		// Pressing Enter anywhere in the dialog triggers Find Next.
		getRootPane().setDefaultButton(findNextButton);

		// now lay out the dialog

		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		// top left, "Find:" label
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets.top = 12;
		gbc.insets.left = 20;
		gbc.insets.right = 6;
		contentPane.add(findLabel, gbc);

		// top middle, the find text field
		// (x position is 1, gobbles up all remaining width, anchor is middle,
		// fills out to the right, 0
		// for the left inset, and 20 for the right inset)
		DialogLayoutUtils.layoutX1WidthRemainderAnchorCenterFillHorizontalLeft0Right20(gbc,
						contentPane, findText);

		// next row down, "Replace:" label at left, sized with the "Find:" label
		gbc.gridwidth = 1;
		// The helper left the constraints set for a wide, stretching field, so they are reset here
		// for a narrow label.
		gbc.weightx = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets.left = 20;
		gbc.insets.right = 6;
		contentPane.add(replaceLabel, gbc);

		// next row, second column, the replace text field.
		// (gobbles up all remaining width, anchor is middle, fills out to the
		// right,
		// 0 for the left inset, and 20 for the right inset)
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets.left = 0;
		gbc.insets.right = 20;
		contentPane.add(replaceText, gbc);

		// next group of buttons/checkboxes at the left of the dialog, anchored
		// west
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets.left = 20;
		contentPane.add(matchCaseCheckBox, gbc);
		// This top inset of 6 puts the whole-word box close to match case; it stays in effect
		// until the button row sets it back to 12.
		gbc.insets.top = 6;
		contentPane.add(wholeWordCheckBox, gbc);

		// next group of buttons at the right of the dialog, anchored east.
		gbc.gridwidth = 1;
		gbc.weightx = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets.top = 12;
		// This bottom inset is set only here, so it applies to the final row of buttons alone.
		gbc.insets.bottom = 20;
		gbc.insets.right = 0;
		contentPane.add(replaceButton, gbc);
		gbc.insets.left = 12;
		contentPane.add(replaceAllButton, gbc);
		contentPane.add(findNextButton, gbc);

		// last one is a cancel button at the bottom right
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		// Cancel takes the remaining horizontal weight, and the east anchor keeps it at the right
		// edge.
		gbc.weightx = 1.0;
		gbc.insets.right = 20;
		contentPane.add(cancelButton, gbc);

		pack();
		setLocationRelativeTo(parent);
		setComponentNames();
	}

	private void setComponentNames() {
		findText.setName("findText");
		replaceText.setName("replaceText");
		findNextButton.setName("findNextBtn");
		replaceButton.setName("replaceBtn");
		replaceAllButton.setName("replaceAllBtn");
		cancelButton.setName("cancelBtn");
		matchCaseCheckBox.setName("matchCaseCheckBox");
		wholeWordCheckBox.setName("wholeWordCheckBox");
	}

	/**
	 * Resumes from the Find helper's last index unless the search text changed. It repeats
	 * findNext until a usable match is selected or every field is exhausted. A rejected match
	 * moves the index on and the loop continues.
	 */
	void findNextBtn_actionPerformed(ActionEvent e) {
		boolean doSearch = true;
		// Selecting the whole find text lets the user type a new search straight over the old one.
		findText.selectAll();
		_find.setMatchCase(matchCase);
		_find.setWholeWord(wholeWord);
		_find.setSearchString(findText.getText());

		_find.setLocation(0);
		// A new search string restarts from the start of the document body; an unchanged one
		// continues from the last index, so repeated presses step through successive matches.
		if (isSearchStringChanged(_find.getSearchString())) {
			resetSearchPosition(_find.getSearchString());
		}
		// Besides returning the text, this call refreshes _currentDoc, which the element checks
		// below depend on.
		_find.setSearchDocument(getDocumentText());

		while (doSearch) {
			_find.findNext();

			if (_find.found()) {
				// A match overlapping a tracked removal is skipped by moving the last index
				// forward by the search length; for example, an index of 40 with a 5-character
				// search resumes from 45.
				if (hasNoRemoveOperationsWithinRange(_find.getLocation(), _find.getLocation()
								+ _find.getSearchStringLength())) {
					if (_currentDoc instanceof HTMLDocument) {
						boolean includesBr = false;
						// Every character of the match is checked, bounded by the document length;
						// if any character element is not plain HTML content, the match is
						// rejected, the index advanced and the loop restarted.
						for (int i = _find.getLocation(); i < _find.getLocation()
										+ _find.getSearchStringLength()
										&& i < _find.getSearchDocumentLength(); i++) {
							Element charEl = ((HTMLDocument) _currentDoc).getCharacterElement(i);
							if (ElementUtils.getTag(charEl) != HTML.Tag.CONTENT) {
								includesBr = true;
								_find.updateSearchIndex();
								break;
							}
						}
						if (includesBr) {
							continue;
						}
					}
					// Only a match that passes isWordFound is selected; otherwise doSearch stays
					// true and findNext runs again from the updated index.
					if (_find.isWordFound()) {
						selectRange(_find.getLocation(), _find.getSearchStringLength());
						doSearch = false;
					}
				} else {
					_find.setLastIndexSearchedTo(_find.getLastIndexSearchedTo()
									+ _find.getSearchStringLength());
				}
			} else if (hasNextField()) {
				setCurrentField(getFieldIndex() + 1);
				_find.setSearchDocument(getDocumentText());
				_find.setLastIndexSearchedTo(0);
			} else {
				// All fields are exhausted, so the index and field are reset to the start, and the
				// next press begins again from the top.
				doSearch = false;
				_find.setLastIndexSearchedTo(0);
				setCurrentField(0);
				if (showNotFoundMessage) {
					UIUtils.showMessage(
									this,
									Languages.getString(64),
									"EditLive!");
				}
				showNotFoundMessage = true;
			}
		}

		focusFindField();
	}

	/**
	 * With one field at index 0, 0 + 1 < 1 is false, so the not-found branch runs.
	 */
	private boolean hasNextField() {
		return getFieldIndex() + 1 < fields.length;
	}

	private boolean isSearchStringChanged(String searchString) {
		return !searchString.equals(lastSearchString);
	}

	/**
	 * For an LorvoriaHTMLDocument the search starts at the body element, so text before the body is
	 * not searched.
	 */
	private void resetSearchPosition(String searchString) {
		lastSearchString = searchString;
		int offset;
		if (_currentDoc instanceof LorvoriaHTMLDocument) {
			Element body = ElementUtils.getBodyElement((LorvoriaHTMLDocument) _currentDoc);
			offset = body.getStartOffset();
		} else {
			offset = _currentDoc.getStartPosition().getOffset();
		}
		_find.setLastIndexSearchedTo(offset);
		_currentField.setCaretPosition(offset);
		_currentField.setSelectionStart(offset);
		_currentField.setSelectionEnd(offset);
	}

	/**
	 * Returns false as soon as any operation in the range is a RemoveOperation; an empty
	 * collection gives true.
	 */
	boolean hasNoRemoveOperationsWithinRange(int startOffset, int endOffset) {
		Collection operationsInRange = operationManager
						.getOperationsInRange(startOffset, endOffset);
		Iterator operationsIterator = operationsInRange.iterator();
		while (operationsIterator.hasNext()) {
			Operation operation = (Operation) (operationsIterator.next());
			if (operation instanceof RemoveOperation) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the whole document from offset 0. On any failure it shows the exception text and
	 * returns an empty string, so that field yields no matches.
	 */
	private String getDocumentText() {
		String searchDoc = "";
		try {
			_currentDoc = _currentField.getDocument();
			searchDoc = _currentDoc.getText(0, _currentDoc.getLength());
		} catch (Exception exp) {
			JOptionPane.showMessageDialog(this, exp.toString());
		}
		return searchDoc;
	}

	/**
	 * The focus request is queued with invokeLater, so it runs after super.setVisible has shown
	 * the dialog.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			focusFindField();
		}

		super.setVisible(visible);
	}

	private void focusFindField() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				findText.requestFocus();
			}
		});
	}

	/**
	 * Selects the match, then scrolls both the field and its parent so the match is visible. If
	 * the offset cannot be mapped, a warning is logged and the selection is kept.
	 */
	void selectRange(int startOffset, int length) {
		_currentField.setSelectionStart(startOffset);
		_currentField.setSelectionEnd(startOffset + length);

		try {
			Rectangle rect = _currentField.modelToView(startOffset);
			_currentField.scrollRectToVisible(rect);

			// Also scroll the parent so the found text is shown.
			JComponent parent = (JComponent) _currentField.getParent();
			if (parent != null) {
				parent.scrollRectToVisible(SwingUtilities.convertRectangle(_currentField, rect,
								parent));
			}
		} catch (BadLocationException e) {
			LOG.warn("Failed to scroll to show found text.", e);
		}
		_currentField.repaint();
	}

	/**
	 * Sends the field's full current text with the event; nothing is sent when no broadcaster was
	 * supplied.
	 */
	private void broadcastTextEvent() {
		if (editorEventBroadcaster != null) {
			editorEventBroadcaster.broadcastEditorEvent(new TextEvent(_currentField,
							199, _currentField.getText(), 0));
		}
	}

	/**
	 * Replaces only when the current selection equals the find text, ignoring case and with
	 * non-breaking spaces treated as spaces. Otherwise it acts as Find Next. The text event is
	 * sent only for a real button press, and the next match is always searched afterwards.
	 */
	void replaceBtn_actionPerformed(ActionEvent e) {
		String selectedText = Find.convertNonBreakingSpacesToSpaces(_currentField
						.getSelectedText());
		String findTextString = Find.convertNonBreakingSpacesToSpaces(findText.getText());
		if (_currentField.getSelectedText() != null && selectedText.equalsIgnoreCase(findTextString)) {
			_find.setSearchDocument(getDocumentText());
			if (e != null) {
				broadcastTextEvent();
			}
			replaceCurrentMatch();
		}
		findNextBtn_actionPerformed(new ActionEvent(this, 0, ""));
	}

	/**
	 * Broadcasts one text event, finds the first match, and then replaces and searches again while
	 * the field still has a selection. Only replacements made while the document is enabled are
	 * counted, and the count is shown at the end.
	 */
	void replaceAllBtn_actionPerformed(ActionEvent e) {
		broadcastTextEvent();
		findNextBtn_actionPerformed(null);
		int searchIndex = _find.getLastIndexSearchedTo();
		int instancesReplaced = 0;
		String selectedText = Find.convertNonBreakingSpacesToSpaces(_currentField
						.getSelectedText());
		String findTextString = Find.convertNonBreakingSpacesToSpaces(findText.getText());
		while (_currentField.getSelectedText() != null
						&& selectedText.equalsIgnoreCase(findTextString)) {
			searchIndex = replaceAndFindNext(searchIndex);
			if (isDocumentEnabled()) {
				instancesReplaced++;
			}
		}
		UIUtils.showMessage(
						this,
						Languages.getString(1586,
										Integer.toString(instancesReplaced)));
	}

	/**
	 * If the document in this field is disabled, then return false, if not, or
	 * not on the appropriate widget to tell, return true.
	 * 
	 * @return whether the document is enabled or not.
	 */
	boolean isDocumentEnabled() {
		boolean isEnabled = true;
		if (_currentField instanceof HTMLPane) {
			Document document = ((HTMLPane) _currentField).getDocument();
			isEnabled = ((LorvoriaHTMLDocument) document).isEnabled();
		}
		return isEnabled;
	}

	/**
	 * Suppresses the not-found message for this internal search and returns the index it reached.
	 */
	private int replaceAndFindNext(int originalSearchIndex) {
		showNotFoundMessage = false;
		replaceCurrentMatch();
		findNextBtn_actionPerformed(null);
		return _find.getLastIndexSearchedTo();
	}

	/**
	 * The selected text is read before replacing so its length can correct the search index. A
	 * selection that exactly covers one link element is rewritten through the document modifier,
	 * which keeps the link attributes.
	 */
	private void replaceCurrentMatch() {
		String selectedText = _currentField.getSelectedText();
		int startOffset = _currentField.getSelectionStart();
		String replacementText = Find.convertNonBreakingSpacesToSpaces(replaceText.getText());
		replacementText = _find.getReplacementString(replacementText);
		AttributeSet originalAttributeSet = getAnchorAttributes();
		if (originalAttributeSet != null) {
			replaceWithAttributes(startOffset, replacementText, originalAttributeSet);
		} else {
			_currentField.replaceSelection(replacementText);
		}
		adjustSearchIndexAfterReplace(selectedText, replacementText);
	}

	/**
	 * Returns the full attribute set only when the selection covers exactly one character element
	 * that carries an HTML anchor attribute; in every other case it returns null. Any JTextPane
	 * document is cast to LorvoriaHTMLDocument.
	 */
	private AttributeSet getAnchorAttributes() {
		AttributeSet originalAttributeSet = null;
		if (_currentField instanceof JTextPane) {
			LorvoriaHTMLDocument document = (LorvoriaHTMLDocument) ((JTextPane) _currentField)
							.getDocument();
			Element originally = document
							.getCharacterElement(_currentField.getSelectionStart());
			if (originally.getStartOffset() == _currentField.getSelectionStart()
							&& originally.getEndOffset() == _currentField.getSelectionEnd()) {
				AttributeSet attributes = originally.getAttributes();
				AttributeSet hrefAttributes = (AttributeSet) attributes.getAttribute(HTML.Tag.A);
				if (hrefAttributes != null) {
					originalAttributeSet = attributes;
				}
			}
		}
		return originalAttributeSet;
	}

	private void replaceWithAttributes(int startOffset, String replacementText,
					AttributeSet originalAttributeSet) {
		try {
			// A BadLocationException from either call is only printed, so a failed removal can
			// still leave the insert undone or partly applied.
			_documentModifier.remove(startOffset, _currentField.getSelectionEnd());
			_documentModifier.insertString(startOffset, originalAttributeSet, replacementText);
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shifts the index by the change in length. For example, replacing "colour" (6 characters)
	 * with "color" (5) moves it back 1, and replacing "cat" with "tiger" moves it forward 2.
	 */
	private void adjustSearchIndexAfterReplace(String selectedText, String replacementText) {
		_find.setLastIndexSearchedTo(_find.getLastIndexSearchedTo()
						- (selectedText.length() - replacementText.length()));
		adjustForTrackChanges();
	}

	/**
	 * When track changes is enabled, the index also moves forward by the length of the find text.
	 */
	private void adjustForTrackChanges() {
		if (operationManager.isTrackChangesEnabled()) {
			_find.setLastIndexSearchedTo(_find.getLastIndexSearchedTo()
							+ findText.getText().length());
		}
	}

	/**
	 * The dialog is disposed first; the field then stops showing its selection while unfocused and
	 * gets the focus back.
	 */
	void cancelBtn_actionPerformed(ActionEvent e) {
		dispose();
		if (_currentField != null) {
			setCaretVisible(false);
			_currentField.requestFocus();
		}
	}

	/**
	 * The flag is toggled rather than read from the checkbox and reaches the Find helper only on
	 * the next Find Next; the search restarts from offset 0.
	 */
	void wholeWordCheckBox_actionPerformed(ActionEvent e) {
		wholeWord = !wholeWord;
		resetCaretToStart();
	}

	void matchCaseCheckBox_actionPerformed(ActionEvent e) {
		matchCase = !matchCase;
		resetCaretToStart();
	}

	/**
	 * Resets to offset 0, not to the body start, and leaves lastSearchString unchanged, so the
	 * next search with the same text continues from 0.
	 */
	private void resetCaretToStart() {
		_find.setLastIndexSearchedTo(0);
		_currentField.setCaretPosition(0);
		_currentField.setSelectionStart(0);
		_currentField.setSelectionEnd(0);
	}

	/**
	 * Runs on every caret change in the find field, edits included, so the buttons follow whether
	 * the field is empty.
	 */
	void findText_caretUpdate(CaretEvent e) {
		boolean enable = !findText.getText().equalsIgnoreCase("");
		findNextButton.setEnabled(enable);
		replaceButton.setEnabled(enable);
		this.replaceAllButton.setEnabled(enable);
	}

	/**
	 * Hides the selection of the field being left and shows it for the new one. Calling
	 * getDocument on the new field requires that field to be non-null.
	 */
	private void setCurrentField(int idx) {
		if (_currentField != null) {
			setCaretVisible(false);
		}

		fieldIndex = idx;
		_currentField = fields[fieldIndex];
		_currentDoc = _currentField.getDocument();

		if (_currentField != null) {
			setCaretVisible(true);
		}
	}

	private int getFieldIndex() {
		return fieldIndex;
	}

	/**
	 * An ECaret is told whether to show itself while the field is unfocused; any other caret has
	 * only its selection visibility changed, and a failure is logged.
	 */
	private void setCaretVisible(boolean show) {
		Caret caret = _currentField.getCaret();
		if (caret instanceof ECaret) {
			((ECaret) caret).setShowWhenNotFocussed(show);
		} else {
			try {
				caret.setSelectionVisible(show);
			} catch (Exception e) {
				LOG.error("Failed to set caret visibility.", e);
			}
		}
	}
}
