/*
 * Shows a small undecorated dialog where the user types a query, lists matching items from an
 * InstantSearch, and turns the user's choice into ViewItem messages sent to the forwarded
 * EventSink. A ViewItem of type 255 arriving through handle2 prepares the dialog for one of three
 * actions (154 edits a label, 156 searches and links, 285 renames a relation's record), moves it
 * so the input field sits at the item's position, and shows it. Typing reaches processInput, which
 * starts searches whose callbacks fill the list on the event thread, while arrow and page keys
 * move the selection and update the static current item. commit builds messages from the selection
 * or the typed text, then hideDialog saves the text, notifies the listener and sends command 362.
 * The painted shape and the window size come from buildOutline and fitToContent, which must run
 * again whenever the title, the buttons or the suggestion list change size.
 */
package com.evnorex.personal.view.dialogs;

import com.sun.awt.AWTUtilities;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.common.util.swing.SearchTextField;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.TaskListener;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.store.NodeRecord;
import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.client.ui.Cell;
import com.evnorex.autocomplete.AutoCompletePopup;
import com.evnorex.autocomplete.ChoiceList;
import com.evnorex.autocomplete.InstantSearch;
import com.evnorex.autocomplete.ListRenderer;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ThemeColors;
import com.evnorex.personal.view.dialogs.components.IconButton;
import com.evnorex.personal.view.dialogs.components.ShadowLabel;
import com.evnorex.personal.view.dialogs.components.SmallButton;
import com.evnorex.personal.view.dialogs.components.WindowMover;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.Tag;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Acts as an EventSink twice over: it receives requests through handle2 and sends its own messages
 * to the sink given to forward. It also listens to keys on the input field, the list and itself,
 * and to its own component events so the board's anchor follows the dialog.
 */
public final class InstantSearchDialog extends BaseDialog implements EventSink, KeyListener, ComponentListener {
	private ChoiceList suggestionList;
	/**
	 * Shared by every instance and compared by identity with NO_ITEM. Write it through
	 * setCurrentItem so that ContextMenus sees the same selection.
	 */
	private static Thought currentItem;
	/**
	 * Names split out of the last query committed in search mode. applyTagSelection removes an
	 * entry when an item's label matches it.
	 */
	private Vector<String> pendingNames;
	/**
	 * Spacing in pixels, set to 4 in the constructor. It is used for the layout struts and as the
	 * unit for the outline offsets in buildOutline and updateLayout.
	 */
	int gap;
	private MainFrame owner;
	/**
	 * Menu items cached for the browse popup. Every 255 request sets this back to null. Outside
	 * tree mode they are built once per request; in tree mode they are rebuilt on each click.
	 */
	private CommandAction menuActions[] = null;
	
	/**
	 * marker for "no item selected"
	 */
	public static final Thought NO_ITEM = new Thought();

	static {
		currentItem = NO_ITEM;
	}

	/**
	 * Stays null until setSearcher is called, and processInput starts no search while it is null.
	 */
	private InstantSearch searcher;
	JButton tagButton;
	JButton searchButton;
	Box buttonBox;
	/**
	 * True from a Shift press until its release. In mode 2 it changes the title, and it makes
	 * commit first send action 158 for each record linked to the target.
	 */
	private boolean shiftHeld;
	/**
	 * Set by fitToContent, which the constructor calls before the window can paint. Both
	 * BackgroundPanel and suggestionPanel fill and clip against it.
	 */
	Area outline = null;
	/**
	 * Read from view flag 37. When true, the dialog uses an AWT TextField fed by key events
	 * instead of a Swing field with a document listener, and it also turns off translucency.
	 */
	private boolean plainInput;
	double cornerRadius;
	/**
	 * The destination for outgoing messages, set through forward.
	 */
	private EventSink eventSink;
	private JScrollPane listScroll;
	private GameBoard gameBoard;
	JPanel suggestionPanel;
	/**
	 * Shared tags picked in the tag dialog while no item is selected. Each 255 request clears
	 * them, and applyTagSelection parents a matched item under each one's key.
	 */
	public static Vector<Tag> selectedTags = new Vector<Tag>();
	public static Thought defaultTarget = null;
	/** The category (type thought) the search is limited to; null for every category. */
	public static Node2 category = null;
	private static boolean shown = false;
	/**
	 * Set to true only for action 285. commit then renames the record of selectedNode instead of
	 * sending a message.
	 */
	private boolean treeMode = false;
	JButton browseButton;
	String title;
	private Relation selectedNode = null;
	/**
	 * A mode from 1 to 3, taken from the incoming message or from setMode. It picks the title
	 * suffix, the board placement in applyViewItem and the offset direction in setMode.
	 */
	protected int mode;
	private JTextField textField;
	protected Thought target;
	/**
	 * Limits the list to this many rows of height. It is also the number of steps taken by Page Up
	 * and Page Down.
	 */
	private static final int VISIBLE_ROWS = 7;
	/**
	 * A single ViewItem reused for every message. handle2 copies incoming items into it, and each
	 * send sets only some fields, so fields not set on a send keep their earlier values.
	 */
	private ViewItem message;
	JButton cancelButton;
	int strutWidth;
	/**
	 * The last query passed to the searcher. A repeat of the same text starts no new search, and a
	 * blank field resets it.
	 */
	private String lastQuery;
	/**
	 * Exactly one of searchField and textField is non-null, as chosen by plainInput in the
	 * constructor. Each method that reads the input branches on searchField != null.
	 */
	private TextField searchField;
	Component trailingGlue;
	Box inputBox;
	Box topBox;
	Component leadingGlue;
	private LocalizedStrings labels = LocalizedStrings.getInstance();
	
	static final Logger LOG = LoggerFactory.getLogger(InstantSearchDialog.class);
	/**
	 * Whether the main frame's tag manager has any tags. The tag button can only be enabled while
	 * this is true.
	 */
	private boolean hasTags;
	/**
	 * The field text captured at hide time and written back on the next 255 request.
	 * hideDialog(true) replaces it, so the field starts from the cleared value instead.
	 */
	private String savedText;
	JLabel titleLabel;
	/**
	 * True for actions 154 and 285. In this mode there is no searching, a blank field does not
	 * collapse the list, and commit edits text instead of linking.
	 */
	protected boolean plainMode;
	/**
	 * The origin of the last incoming item, kept only when it is a TaskListener. hideDialog and
	 * the read-only path notify it.
	 */
	private TaskListener listener;
	/**
	 * Set while code writes to textField itself, so that the document listener does not feed that
	 * text back into processInput as if the user typed it.
	 */
	private boolean suppressEvents;

	/**
	 * provides the currently-selected node in the list
	 */
	public static Thought getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves the selection one row down and focuses the list, which stops keyPressed from handling
	 * further arrows. With wrap false the last row stays put; with wrap true, no selection or the
	 * last row leads to row 0. For example, with 5 items at index 4, the index becomes -1 and then
	 * 0.
	 */
	private void selectNext(boolean wrap) {
		if (suggestionList.getItemCount() > 0) {
			suggestionList.requestFocus();
			int targetSelection = suggestionList.getSelectedIndex();
			if (!wrap && targetSelection == suggestionList.getItemCount() - 1) {
				return;
			}
			// Setting -1 here lets the increment below land on row 0.
			if (targetSelection == -1 || targetSelection == suggestionList.getItemCount() - 1) {
				targetSelection = -1;
			}
			targetSelection++;
			suggestionList.selectIndex(targetSelection);
			suggestionList.scrollRectToVisible(suggestionList.getCellBounds(targetSelection, targetSelection));
			// Makes the new row the current item and disables the browse and tag buttons.
			selectTarget((Thought) suggestionList.getItem(targetSelection));
		}
	}

	/**
	 * Builds the title from AutoCompletePopup fragments. The base is replaced when a list row is
	 * selected, gets a suffix for Shift in mode 2, and then either plainMode replaces it outright
	 * or the mode's suffix is appended.
	 */
	private void updateTitle() {
		String newTitle = titleLabel.getText();
		String base;
		base = AutoCompletePopup.titlePrefix;
		base += StringDecryptor.decryptWithCallerKey("");
		// While a suggestion is selected, the list title takes the place of the prefix built
		// above.
		if (listScroll.isVisible() && suggestionList.isEnabled() && !suggestionList.isSelectionEmpty()) {
			base = AutoCompletePopup.listTitle;
			base += StringDecryptor.decryptWithCallerKey("");
		}
		if (shiftHeld && mode == 2) {
			base += AutoCompletePopup.pendingTitleSuffix;
			base += StringDecryptor.decryptWithCallerKey("");
		}
		// plainMode overrides everything built so far, and tree mode uses a localized label
		// instead of the edit title.
		if (plainMode) {
			String key;
			if (treeMode) {
				key = "";
				base = labels.getString(StringDecryptor.decryptWithCallerKey(key));
			} else {
				base = AutoCompletePopup.editTitle;
			}
		} else {
			switch (mode) {
				case 1:
					base += AutoCompletePopup.modeOneSuffix;
					break;
				case 2:
					base += AutoCompletePopup.modeTwoSuffix;
					break;
				case 3:
					base += AutoCompletePopup.modeThreeSuffix;
					break;
				default:
					break;
			}
		}


		// The label is updated only when the text changes. The queued task revalidates the three
		// boxes and refits the window, because a wider or narrower title changes the top rectangle
		// of the outline.
		if (!base.equals(newTitle)) {
			final String finalTitle = base;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					titleLabel.setText(finalTitle);
					topBox.validate();
					inputBox.validate();
					buttonBox.validate();
					fitToContent();
					repaint();
				}
			});

		}
	}

	/**
	 * Stores the engine that processInput queries.
	 */
	public void setSearcher(InstantSearch searcher, int searchWindowSize) {
		this.searcher = searcher;
	}

	/**
	 * The title needs refreshing only in mode 2, since Shift changes nothing else in the title.
	 */
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_SHIFT && shiftHeld) {
			shiftHeld = false;
			if (mode == 2) {
				updateTitle();
			}
		}
	}

	public void componentHidden(ComponentEvent e) {
	}

	/**
	 * Arrow and page keys act only while focus is outside the list. The first move hands focus to
	 * the list, and the page keys take VISIBLE_ROWS single steps without wrapping, so they stop at
	 * either end. Other keys, including Enter and Escape, go to processInput.
	 */
	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_DOWN:
				if (!suggestionList.isFocusOwner()) {
					selectNext(true);
				}
				break;
			case KeyEvent.VK_UP:
				if (!suggestionList.isFocusOwner()) {
					selectPrevious(true);
				}
				break;
			case KeyEvent.VK_PAGE_DOWN:
				if (!suggestionList.isFocusOwner()) {
					for (int i = 0; i < VISIBLE_ROWS; i++) {
						selectNext(false);
					}
				}
				break;
			case KeyEvent.VK_PAGE_UP:
				if (!suggestionList.isFocusOwner()) {
					for (int i = 0; i < VISIBLE_ROWS; i++) {
						selectPrevious(false);
					}
				}
				break;
			case KeyEvent.VK_SHIFT:
				shiftHeld = true;
				updateTitle();
				// Returns early so that a bare Shift is never compared against the mode-switch
				// keys.
				return;
			default:
				processInput(e);
				break;
		}

		// A mode key hides the dialog with its text kept, then switches mode. A key for the mode
		// already active is ignored.
		KeyStroke ke = KeyStroke.getKeyStrokeForEvent(e);
		if (ke.equals(AutoCompletePopup.modeOneKey) && mode != 1) {
			hideDialog(false);
			setMode(1);
		} else if (ke.equals(AutoCompletePopup.modeTwoKey) && mode != 2) {
			hideDialog(false);
			setMode(2);
		} else if (ke.equals(AutoCompletePopup.modeThreeKey) && mode != 3) {
			hideDialog(false);
			setMode(3);
		}
	}

	/**
	 * Takes one row's height as the list's preferred height divided by its item count, then
	 * multiplies by the smaller of the count and VISIBLE_ROWS. For example, 10 items with a
	 * preferred height of 160 give 16 per row and 112 in total. An empty list gives 0.
	 */
	private int preferredListHeight() {
		int preferredListHeight;
		if (suggestionList.getItemCount() > 0) {
			preferredListHeight = suggestionList.getPreferredSize().height / suggestionList.getItemCount();
		} else {
			preferredListHeight = 0;
		}
		if (suggestionList.getItemCount() < VISIBLE_ROWS) {
			preferredListHeight *= suggestionList.getItemCount();
		} else {
			preferredListHeight *= VISIBLE_ROWS;
		}
		return preferredListHeight;
	}

	/**
	 * Refits the window, then republishes the anchor point because the field's position on screen
	 * may have moved.
	 */
	public void componentResized(ComponentEvent e) {
		fitToContent();
		componentMoved(e);
	}


	/**
	 * Updates ContextMenus first, passing null through as null, then stores the item.
	 */
	public static void setCurrentItem(Thought currentItemArg) {
		ContextMenus.setSelection(currentItemArg == null ? null : (Node2) currentItemArg.getId());
		currentItem = currentItemArg;
	}

	/**
	 * The mirror of selectNext. No selection or row 0 wraps to the item count and then decrements,
	 * so with 5 items, row 0 goes to 4.
	 */
	private void selectPrevious(boolean wrap) {
		if (suggestionList.getItemCount() > 0) {
			suggestionList.requestFocus();
			int targetSelection = suggestionList.getSelectedIndex();
			if (!wrap && targetSelection == 0) {
				return;
			}
			if (targetSelection == -1 || targetSelection == 0) {
				targetSelection = suggestionList.getItemCount();
			}
			targetSelection--;
			suggestionList.selectIndex(targetSelection);
			suggestionList.scrollRectToVisible(suggestionList.getCellBounds(targetSelection, targetSelection));
			selectTarget((Thought) suggestionList.getItem(targetSelection));
		}
	}

	public static boolean isShown() {
		return shown;
	}


	/**
	 * Publishes the centre of the input field, converted from the field to the screen and then
	 * into gameBoard coordinates, as the board's anchor, and then refreshes the board. It does
	 * nothing until the board has display settings.
	 */
	public void componentMoved(ComponentEvent e) {

		if (gameBoard == null || gameBoard.getDisplaySettings() == null) {
			return;
		}
		Rectangle fieldBounds;
		if (searchField != null) {
			fieldBounds = searchField.getBounds();
		} else {
			fieldBounds = textField.getBounds();
		}
		Point p = new Point((int) fieldBounds.getCenterX(), (int) fieldBounds.getCenterY());
		Component to;
		if (searchField != null) {
			to = searchField;
		} else {
			to = textField;
		}
		SwingUtilities.convertPointToScreen(p, to);
		SwingUtilities.convertPointFromScreen(p, gameBoard);
		gameBoard.getDisplaySettings().anchorX = p.x;
		gameBoard.getDisplaySettings().anchorY = p.y;
		gameBoard.refresh();
	}


	public ChoiceList getSuggestionList() {
		return suggestionList;
	}


	/**
	 * Before showing, it makes the dialog always on top if the owner frame is always on top, the
	 * main frame is pinned, the owner is floating, or the owner reports an active dialog. It then
	 * registers the dialog with the owner; hideDialog unregisters it.
	 */
	public void setVisible(boolean b) {
		this.shown = b;
		if (b) {
			boolean alwaysOnTop = AutoCompletePopup.findOwnerFrame(gameBoard).isAlwaysOnTop();
			alwaysOnTop |= MainFrame.instance.pinned || owner.isFloating() || owner.getActiveDialogIndex() != -1;
			if (alwaysOnTop) {
				FileDialogs.setAlwaysOnTop(this, true);
			}
			owner.addDialog(this);
		}

		super.setVisible(b);
	}

	/**
	 * Called for every document change in textField. Changes made while suppressEvents is set are
	 * skipped.
	 */
	private void onTextChanged() {
		if (suppressEvents) {
			return;
		}
		processInput(null);
	}


	/**
	 * A null event means the call came from a document change. With a key event, Escape hides the
	 * dialog and clears the text, and Enter commits or cancels depending on which component sent
	 * it. Otherwise, a changed and non-blank query starts a search whose results fill the list on
	 * the event thread.
	 */
	public void processInput(KeyEvent eve) {
		String querySource = StringDecryptor.decryptWithCallerKey("");
		if (searchField != null) {
			querySource = searchField.getText();
		}
		// The AWT field's text does not yet include the key being pressed. An alphanumeric
		// character is therefore appended, and Backspace drops the last character, so the query
		// matches what the field will show.
		if (plainInput) {
			// include the pressed key in the query text
			if (StringUtils.isAlphanumeric(String.valueOf(eve.getKeyChar()))) {
				querySource += String.valueOf(eve.getKeyChar());
			} else if (eve.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
				if (querySource.length() > 0) {
					querySource = querySource.substring(0, querySource.length() - 1);
				}
			}
		}
		String query;
		if (searchField != null) {
			query = querySource;
		} else {
			query = textField.getText();
		}
		if (eve != null) {
			switch (eve.getKeyCode()) {
				case KeyEvent.VK_ESCAPE:
					hideDialog(true);
					return;
				case KeyEvent.VK_ENTER:
					// Enter on the cancel button discards the text. On the search button or on
					// either field it commits and closes.
					if (eve.getSource().equals(cancelButton)) {
						hideDialog(true);
					} else if (eve.getSource().equals(searchButton) || eve.getSource().equals(searchField) || eve.getSource().equals(textField)) {
						commit(true);
					}
					return;
			}
		}
		// Outside plainMode a blank query empties and hides the list, resets lastQuery so the next
		// text searches again, and clears the selection.
		if (query.trim().length() == 0 && !plainMode) {
			suggestionList.removeAll();
			listScroll.setVisible(false);
			suggestionPanel.setVisible(false);
			lastQuery = StringDecryptor.decryptWithCallerKey("");
			selectTarget(NO_ITEM);
			updateLayout();
			return;
		}
		boolean hasFocus;
		if (searchField != null) {
			hasFocus = searchField.hasFocus();
		} else {
			hasFocus = textField.hasFocus();
		}
		if (!plainMode && !query.equals(lastQuery)) {
			// A search starts only for document changes or while the field has focus, so key
			// events that arrive elsewhere, such as in the list, do not start one.
			if (hasFocus || eve == null) {
				lastQuery = query;
				if (searcher != null && query.trim().length() >= 1) {
					final String stringForSearch = query;
					// The search is scoped to the current target's id, so target must have been
					// set by a 156 request.
					searcher.search(stringForSearch, (Node2) target.getId(), new InstantSearch.InstantSearchCallback() {
						@Override
						public synchronized void onResults(Vector nodes, final boolean clearList) {
							String query;
							if (searchField != null) {
								query = searchField.getText();
							} else {
								query = textField.getText();
							}

							// The field is read again when results arrive. If the user has cleared
							// it in the meantime, the results are dropped.
							if (query.length() == 0) {
								selectTarget(NO_ITEM);
								return;
							}
							// A shallow copy, so that later changes the searcher makes to its
							// vector do not reach the task queued below.
							final Vector toUse = (Vector) nodes.clone();
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									// When clearList is false, the new items are appended to the
									// current rows.
									if (clearList) {
										suggestionList.removeAll();
									}
									for (Enumeration e = toUse.elements(); e.hasMoreElements();) {
										Thought node = (Thought) e.nextElement();
										suggestionList.addItem(node);
									}
									if (suggestionList.getItemCount() <= 0) {
										suggestionPanel.setVisible(false);
										listScroll.setVisible(false);
										updateLayout();
									} else {
										listScroll.setVisible(true);
										suggestionPanel.setVisible(true);
										updateTitle();
										updateLayout();
									}
									persistBounds();
									// Leaves the current item as it is if a row is still selected
									// after the update.
									if (suggestionList.getSelectedIndex() < 0) {
										selectTarget(NO_ITEM);
									}
								}
							});
						}

						@Override
						public void onClear() {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									suggestionPanel.setVisible(false);
									suggestionList.removeAll();
									listScroll.setVisible(false);
									persistBounds();
									selectTarget(NO_ITEM);
								}

							});
						}
					});
				}
			}
		}
	}

	/**
	 * In mode 2 with Shift held, first sends action 158 once for each record linked to the target.
	 * Next it sends either one action 157 per selected suggestion or a single message built from
	 * the typed text. Tree mode renames the record directly instead. The dialog is hidden at the
	 * end in every case.
	 */
	private void commit(boolean closeDialog) {

		if (shiftHeld && mode == 2) {
			message.setAction((short) 158);
			message.setNode(target);
			message.setUndoable(true);
			message.setNotify(true);
			message.setSender(this);
			Vector matches = target.getLinkedRecords();
			for (int i = 0; i < matches.size(); i++) {
				Thought currentNode = new Thought((com.evnorex.bfc.id.ThoughtId) matches.get(i));
				message.setOtherNode(currentNode);
				eventSink.handle2(message);
			}
		}

		if (listScroll.isVisible() && suggestionList.isEnabled() && !suggestionList.isSelectionEmpty()) {
			// Every selected item gets its own message with the same target, mode and sub-action.
			// Only the final message is marked as last.
			Thought[] selected = (Thought[]) suggestionList.getSelectedItems();
			for (int i = 0; i < selected.length; i++) {
				message.setAction((short) 157);
				message.setNode(target);
				message.setOtherNode(selected[i]);
				message.setMode((short) mode);
				message.setSubAction((short) 353);
				message.setUndoable(true);
				message.setNotify(true);
				message.setSender(this);
				if (i == selected.length - 1) {
					message.setLast(true);
				}
				eventSink.handle2(message);
			}
			listScroll.setVisible(false);

		} else {
			String queryRaw;
			if (searchField != null) {
				queryRaw = searchField.getText().trim();
			} else {
				queryRaw = textField.getText().trim();
			}
			final String query = queryRaw;
			// Outside tree mode a blank query sends nothing, and the dialog just hides below.
			if (query.length() == 0 && !treeMode) {

			} else {

				message.setParentNode(target);
				message.setNode(target);
				message.setText(query);
				message.setSender(this);
				if (!plainMode) {
					message.setMode((short) mode);
					message.setAction((short) 156);
					String rawInput;
					if (searchField != null) {
						rawInput = searchField.getText();
					} else {
						rawInput = textField.getText();
					}
					String s = ClientSession.normalizeText(rawInput);
					pendingNames.clear();
					// The argument to split is a regular expression. Empty pieces stay in the
					// array and are added to pendingNames as empty strings.
					String[] temp = s.split(StringDecryptor.decryptWithCallerKey(""));
					for (int i = 0; i < temp.length; i++) {
						temp[i] = temp[i].trim();
						if (temp[i].length() == 0) {

						} else if (temp[i].startsWith(StringDecryptor.decryptWithCallerKey(""))) {
							temp[i] = target.getLabel() + temp[i];
						} else if (temp[i].endsWith(StringDecryptor.decryptWithCallerKey(""))) {
							temp[i] += StringDecryptor.decryptWithCallerKey("") + target.getLabel();
						}
					}
					pendingNames.addAll(Arrays.asList(temp));
					message.setUndoable(true);
					message.setNotify(true);
					eventSink.handle2(message);
				} else {
					if (!treeMode) {
						message.setAction((short) 154);
						message.setUndoable(true);
						message.setNotify(true);
						eventSink.handle2(message);
					} else {
						// Renames the relation's record straight through DocumentFacade, using the
						// untrimmed field text.
						DocumentFacade dh = DocumentFacade.getInstance(owner);
						RecordInfo info = dh.getRecordFor(selectedNode);
						String nameToUse;
						if (searchField != null) {
							nameToUse = searchField.getText();
						} else {
							nameToUse = textField.getText();
						}
						dh.updateNodeText(info.id, nameToUse, true);
					}
					// After 500 ms, on a java.util.Timer thread rather than the event thread, the
					// new text is pushed into any open editor window for the node, or for its
					// alias in tree mode. It also goes to the main editor if the active thought is
					// the edited one.
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							Object targetSpec = null;
							NodeRecord cNode = null;
							NodeRecord alias = null;
							if (treeMode) {
								Relation rec = selectedNode;
								cNode = ValueUtil.fromRecord(rec);
								targetSpec = rec;
								ItemStore store = new ItemStore(owner.getDataSource());
								alias = store.resolveAlias((Node2) cNode);
							} else if (target != null) {
								cNode = (Node2) target.getId();
								targetSpec = target;
							}
							if (owner.findEditorWindow(cNode) != null) {
								ThoughtEditorPanel dc = (ThoughtEditorPanel) owner.findEditorWindow(cNode).getContentPane();
								dc.setTextValue(query);
							} else if (alias != null && owner.findEditorWindow(alias) != null) {
								ThoughtEditorPanel dc = (ThoughtEditorPanel) owner.findEditorWindow(alias).getContentPane();
								dc.setTextValue(query);
							}
							if (owner.getActiveThought().equals(targetSpec)) {
								owner.getEditorPanel().setTextValue(query);
							}
						}
					}, 500);

				}
			}
		}
		hideDialog(closeDialog);
	}


	public void setRenderer(ListRenderer renderer) {
		suggestionList.setCellRenderer(renderer);
	}

	/**
	 * Runs when a list selection message arrives. It joins the labels of the selected items, keeps
	 * the browse and tag buttons usable only for at most one selection, and for exactly one item
	 * copies its label into the field without starting a new search.
	 */
	private void updateFromSelection() {
		if (listScroll.isVisible()) {
			String text = StringDecryptor.decryptWithCallerKey("");
			Thought[] selected = (Thought[]) suggestionList.getSelectedItems();
			for (int i = 0; i < selected.length; i++) {
				if (text.length() > 0) {
					text += StringDecryptor.decryptWithCallerKey("");
				}
				text += selected[i].getLabel();
			}
			browseButton.setEnabled(selected.length <= 1);
			tagButton.setEnabled(selected.length <= 1 && hasTags);
			if (selected.length == 1) {
				setCurrentItem(selected[0]);
				// Stops the setText below from running a search on the label just copied in. A
				// separate thread clears the flag after 20 ms.
				suppressEvents = true;
				if (searchField != null) {
					searchField.setText(text);
				} else {
					textField.setText(text);
				}
				// text events resume shortly after the field update
				new Thread() {
					public void run() {
						try {
							sleep(20);
						} catch (InterruptedException ex) {
						}
						suppressEvents = false;
					}
				}.start();

			} else {
				setCurrentItem(NO_ITEM);
			}
		}
	}

	public void componentShown(ComponentEvent e) {

	}

	/**
	 * The browse and tag buttons are enabled only when no item is chosen, and the tag button also
	 * needs hasTags.
	 */
	private void selectTarget(Thought targetArg) {
		if (targetArg == NO_ITEM) {
			browseButton.setEnabled(true);
			tagButton.setEnabled(hasTags);
		} else {
			browseButton.setEnabled(false);
			tagButton.setEnabled(false);
		}
		setCurrentItem(targetArg);
	}


	public void keyTyped(KeyEvent e) {

	}


	/**
	 * In embedded mode the whole window area is cleared before the normal paint.
	 */
	public void paint(Graphics g) {
		if (FileDialogs.isEmbeddedMode()) {
			g.clearRect(0, 0, getWidth(), getHeight());
		}
		super.paint(g);
	}

	/**
	 * Paints the dialog's visible shape. It fills the outline with the frame colour and strokes it
	 * with the shadow colour, and it is opaque only when the window is not translucent.
	 */
	protected final class BackgroundPanel extends JPanel {

		public BackgroundPanel() {
			if (isTransparent()) {
				setOpaque(false);
			} else {
				setOpaque(true);
			}
		}

		protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(ThemeColors.frameColor);
			g2.fill(outline);
			g2.setColor(ThemeColors.shadowColor);
			g2.draw(outline);
		}
	}


	/**
	 * Sends a bare command using the shared message. It is a no-op until forward has supplied a
	 * sink.
	 */
	private void sendCommand(short command) {
		if (eventSink != null) {
			message.setSender(this);
			message.setAction(command);
			eventSink.handle2(message);
		}
	}


	private void persistBounds() {
		Rectangle rect = getBounds();
		ScreenBounds.fitOnScreen(this, rect);
	}

	/**
	 * Does nothing while AutoCompletePopup has no state, and mode stays unchanged in that case.
	 * Otherwise it records the mode and target, places the popup a quarter of the window size away
	 * from the target's cell, or from the window centre if the cell is not found, and dispatches
	 * that state to the board.
	 */
	private void setMode(int newMode) {
		if (AutoCompletePopup.getPopupState() == null) {
			return;
		}

		AutoCompletePopup.getPopupState().setIndex(newMode);
		AutoCompletePopup.getPopupState().setPreviousTarget(target);

		mode = newMode;
		topBox.invalidate();
		inputBox.validate();
		buttonBox.validate();
		repaint();

		Point location = null;
		int hOff = 0;
		int vOff = 0;
		if (newMode == 1) {
			vOff = 1;
		} else if (newMode == 2) {
			vOff = -1;
		} else if (newMode == 3) {
			hOff = -1;
		}

		Cell distinctLinkedNode = gameBoard.getActiveView().findNode(target.getNode());
		AutoCompletePopup.setAnchor(distinctLinkedNode);
		Rectangle bounds = AutoCompletePopup.getWindowBounds();
		TaskState p = AutoCompletePopup.getPopupState();
		if (distinctLinkedNode != null) {
			location = distinctLinkedNode.getCenter();
		} else {
			location = bounds.getLocation();
			location.x += bounds.width / 2;
			location.y += bounds.height / 2;
		}
		// Screen y grows downward, so mode 1 moves down, mode 2 up and mode 3 left. For example,
		// with 400 by 200 bounds centred at (300, 200), mode 2 gives (300, 150).
		location.x += bounds.width / 4 * hOff;
		location.y += bounds.height / 4 * vOff;
		p.setLocation(location.x, location.y);
		gameBoard.dispatchState(p);
	}

	/**
	 * The final step of a 255 request. It refreshes hasTags, resets the buttons, sets the item's
	 * display settings (active node, new-thought flag outside plainMode, placement 2, 3 or 4 for
	 * modes 1 to 3, anchor, target node, no hover), then shows the dialog and focuses the field.
	 */
	private void applyViewItem(ViewItem item) {
		shiftHeld = false;
		hasTags = Launcher.getMainFrame().getTagManager().getTagCount() > 0;
		browseButton.setEnabled(true);
		tagButton.setEnabled(hasTags);
		ScreenBounds.fitOnScreen(this, getBounds());
		DisplaySettings bSettings = item.getDisplaySettings();
		if (target != null) {
			bSettings.activeNode = item.getBorder().findNode(Launcher.getMainFrame().getActiveThought().getNode());
		}
		if (!plainMode) {
			bSettings.newThought = true;
		}
		switch (mode) {
			case 1:
				bSettings.placement = 2;
				break;
			case 2:
				bSettings.placement = 3;
				break;
			case 3:
				bSettings.placement = 4;
				break;
		}
		bSettings.anchorX = item.getPosX();
		bSettings.anchorY = item.getPosY();
		if (target != null) {
			bSettings.targetNode = item.getBorder().findNode(target.getNode());
		}
		bSettings.setHoverNode((Cell) null);
		setVisible(true);
		if (searchField != null) {
			searchField.requestFocus();
		} else {
			textField.requestFocus();
		}
	}

	/**
	 * Rebuilds the button row with a new leading glue, which buildOutline and the popup offsets
	 * measure. Action 154 shows only the tag button, 156 shows both, and 285 shows neither.
	 */
	private void layoutButtons(boolean complete, boolean searchAllowed) {
		buttonBox.removeAll();
		leadingGlue = Box.createHorizontalGlue();
		buttonBox.add(leadingGlue);
		buttonBox.add(Box.createHorizontalStrut(strutWidth));
		if (complete) {
			buttonBox.add(browseButton);
		}
		if (complete && searchAllowed) {
			buttonBox.add(Box.createHorizontalStrut(strutWidth));
		}
		if (searchAllowed) {
			buttonBox.add(tagButton);
		}
		buttonBox.add(Box.createHorizontalStrut(strutWidth));
	}

	/**
	 * Translucent painting needs platform support and is turned off for the AWT text field.
	 */
	private boolean isTransparent() {
		return Launcher.isTranslucencySupported() && !plainInput;
	}

	public boolean isTreeMode() {
		return treeMode;
	}


	/**
	 * Escape anywhere in the focused window hides the dialog and clears the saved text, including
	 * when focus sits on a button.
	 */
	private void registerEscapeKey() {

		AbstractAction action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				hideDialog(true);
			}
		};
		getRootPane().registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}


	/**
	 * Returns the union of three rounded rectangles around the title, input and button rows,
	 * stretched by multiples of gap. With gap 4, the title box grows 4 upward and 16 in height,
	 * the input box 5 and 9, and the button box 12 and 15. Corners are rounded only when
	 * translucent. Passing false shifts each rectangle by -1 and adds 3 for a shadow.
	 */
	protected Area buildOutline(boolean highlight) {
		double arc = ThemeColors.spacing;
		if (!isTransparent()) {
			arc = 0;
		}
		int adjust = 0;
		int shadowOffset = 0;
		if (!highlight) {
			adjust = -1;
			shadowOffset = 3;
		}
		Rectangle rect = topBox.getBounds();
		// The title tab stops before the trailing glue, so it is only as wide as the title. Opaque
		// windows widen it to the input row instead.
		rect.width -= trailingGlue.getWidth();
		if (!isTransparent()) {
			rect.width = inputBox.getBounds().width;
		}
		rect.y -= gap;
		rect.height += gap * 4;
		RoundRectangle2D rrtb = new RoundRectangle2D.Double(rect.x + adjust, rect.y + adjust, rect.width + shadowOffset, rect.height + shadowOffset, arc, arc);
		Area retVal = new Area(rrtb);
		rect = inputBox.getBounds();
		rect.y -= gap + 1;
		rect.height += gap * 2 + 1;
		RoundRectangle2D rrprime = new RoundRectangle2D.Double(rect.x + adjust, rect.y + adjust, rect.width + shadowOffset, rect.height + shadowOffset, arc, arc);
		retVal.add(new Area(rrprime));
		rect = buttonBox.getBounds();
		// The button rectangle starts after the leading glue, so it covers only the buttons. An
		// opaque window with no suggestions stretches it to the input row's span.
		rect.width -= leadingGlue.getWidth();
		rect.x += leadingGlue.getWidth();
		rect.y -= gap * 3;
		rect.height += gap * 4 - 1;
		if (!isTransparent() && !suggestionPanel.isVisible()) {
			rect.x = inputBox.getBounds().x;
			rect.width = inputBox.getBounds().width;
		}

		LOG.debug(StringDecryptor.decryptWithCallerKey("") + rect);
		RoundRectangle2D rrbb = new RoundRectangle2D.Double(rect.x + adjust, rect.y + adjust, rect.width + shadowOffset, rect.height + shadowOffset, arc, arc);
		retVal.add(new Area(rrbb));

		return retVal;
	}

	/**
	 * If item matches one of the pending names, links it under the default
	 * target and applies the tags inside selectedTags to it.
	 */
	@SuppressWarnings("unchecked")
	public void applyTagSelection(Thought item, DocumentFacade handler) {
		// Takes defaultTarget from whichever cached menu action has the matching value under the
		// looked-up key. A later match overwrites an earlier one.
		if (menuActions != null) {
			for (int i = 0; i < menuActions.length; i++) {
				CommandAction action = menuActions[i];
				if (action.getValue(StringDecryptor.decryptWithCallerKey("")) != null && action.getValue(StringDecryptor.decryptWithCallerKey("")).equals(StringDecryptor.decryptWithCallerKey(""))) {
					defaultTarget = (Thought) action.getValue(StringDecryptor.decryptWithCallerKey(""));
				}
			}
		}
		for (Iterator it = pendingNames.iterator(); it.hasNext();) {
			String tag = (String) it.next();
			// Compares after trimming and ignoring case. The loop breaks right after remove, so
			// the iterator is never advanced over the changed Vector.
			if (tag.trim().equalsIgnoreCase(item.getLabel().trim())) {
				pendingNames.remove(tag);

				if (defaultTarget != null) {
					// The item is placed under defaultTarget only if it is not already among that
					// target's items.
					if (!handler.getAllItems((Node2) defaultTarget.getId(), true).contains(item)) {
						handler.setNodeOf((Node2) item.getId(), defaultTarget);
					}
				}

				// Entries are read as LineEntry and their keys become parents of the item.
				for (Iterator labelIt = selectedTags.iterator(); labelIt.hasNext();) {
					LineEntry label = (LineEntry) labelIt.next();
					handler.setParent(label.getKey(), (Node2) item.getId());
				}
				break;
			}
		}
	}


	/**
	 * Saves the field text, collapses the suggestions, clears the shown flag, unregisters from the
	 * owner, notifies the listener, sends command 362 and recomputes the layout. Passing true then
	 * replaces the saved text, so the next request does not restore what was typed.
	 */
	public void hideDialog(boolean b) {

		if (searchField != null) {
			savedText = searchField.getText();
		} else {
			savedText = textField.getText();
		}
		suggestionPanel.setVisible(false);
		this.shown = false;
		owner.removeDialog(this);
		if (listener != null) {
			listener.onLabelChanged(message);
		}
		sendCommand((short) 362);
		updateLayout();
		if (b) {
			savedText = StringDecryptor.decryptWithCallerKey("");
		}
	}

	/**
	 * Width comes from the outline's bounds plus 1. Height reaches to the bottom of
	 * suggestionPanel's preferred size, so a panel at y 80 with preferred height 120 gives 200.
	 * setSize runs only on a real change, which ends the loop through componentResized.
	 */
	private void fitToContent() {
		outline = buildOutline(true);
		Dimension d = suggestionPanel.getPreferredSize();
		int y = suggestionPanel.getY();
		int height = d.height + y;
		d = outline.getBounds().getSize();
		d.width++;
		d.height = height;
		if (!getSize().equals(d)) {
			setSize(d);
		}
	}


	/**
	 * Builds the window with a null-layout content pane. The main panel holds the title, input and
	 * button rows, and suggestionPanel is placed absolutely behind it, starting at the button row
	 * so the list appears to drop out of the shape. The dialog is not usable until forward and
	 * setSearcher are called and a 255 item arrives.
	 */
	public InstantSearchDialog(GameBoard board, String title, MainFrame owner) {
		super(AutoCompletePopup.findOwnerFrame(board), true);
		hasTags = true;
		gap = 4;
		strutWidth = 4;
		pendingNames = new Vector<String>();
		plainInput = owner.getViewSettings().getFlag(37);
		registerEscapeKey();
		this.gameBoard = board;
		this.owner = owner;
		this.title = title;
		message = new ViewItem(this);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setUndecorated(true);
		// The whole window is made non-opaque when translucent painting is used, so that only the
		// outline shows.
		if (isTransparent()) {
			AWTUtilities.setWindowOpaque(this, false);
		} else {
			AWTUtilities.setWindowOpaque(this, true);
		}
		if (FileDialogs.isEmbeddedMode()) {
			JRootPane rp = getRootPane();
			rp.putClientProperty(StringDecryptor.decryptWithCallerKey(""), Boolean.FALSE);
		}
		getContentPane().setLayout(null);
		JPanel main = new BackgroundPanel();
		main.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		getContentPane().add(main);
		new WindowMover(this).attach(main);
		JPanel base = new JPanel();
		main.add(base);
		if (isTransparent()) {
			base.setOpaque(false);
		} else {
			base.setOpaque(true);
		}
		base.setLayout(new BoxLayout(base, BoxLayout.Y_AXIS));
		topBox = Box.createHorizontalBox();
		inputBox = Box.createHorizontalBox();
		buttonBox = Box.createHorizontalBox();
		base.add(Box.createVerticalStrut(gap));
		base.add(topBox);
		base.add(Box.createVerticalStrut(gap));
		base.add(inputBox);
		base.add(Box.createVerticalStrut(gap));
		base.add(buttonBox);
		base.add(Box.createVerticalStrut(gap));
		titleLabel = new ShadowLabel(title);
		topBox.add(Box.createHorizontalStrut(strutWidth));
		topBox.add(titleLabel);
		trailingGlue = Box.createHorizontalGlue();
		topBox.add(Box.createHorizontalStrut(strutWidth));
		topBox.add(trailingGlue);
		searchField = null;
		textField = null;
		if (plainInput) {
			// The AWT field has no document listener, so every query change reaches processInput
			// through keyPressed.
			searchField = new TextField(30);
			searchField.addKeyListener(this);
		} else {
			textField = new SearchTextField(30);
			// Insert, remove and attribute changes all trigger a search check, subject to
			// suppressEvents.
			textField.getDocument().addDocumentListener(new DocumentListener() {
				public void removeUpdate(DocumentEvent e) {
					onTextChanged();

				}

				public void changedUpdate(DocumentEvent e) {
					onTextChanged();
				}

				public void insertUpdate(DocumentEvent e) {
					onTextChanged();
				}
			});
			textField.addKeyListener(this);
		}

		inputBox.add(Box.createHorizontalStrut(strutWidth));

		if (searchField != null) {
			inputBox.add(searchField);
		} else {
			inputBox.add(textField);
		}
		inputBox.add(Box.createHorizontalStrut(strutWidth));
		ImageIcon acceptIcon = new ImageIcon(Launcher.getImageDirectory() + StringDecryptor.decryptWithCallerKey(""));
		searchButton = new IconButton(acceptIcon);
		// The accept button commits and closes through bindEscapeKey.
		searchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bindEscapeKey();
			}
		});
		acceptIcon = new ImageIcon(Launcher.getImageDirectory() + StringDecryptor.decryptWithCallerKey(""));
		cancelButton = new IconButton(acceptIcon);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hideDialog(true);
			}
		});
		inputBox.add(searchButton);
		inputBox.add(Box.createHorizontalStrut(strutWidth / 2));
		inputBox.add(cancelButton);
		inputBox.add(Box.createHorizontalStrut(strutWidth));
		String browseKey;
		browseKey = StringDecryptor.decryptWithCallerKey("");
		browseButton = new SmallButton(labels.getString(browseKey));
		String tagsKey;
		tagsKey = StringDecryptor.decryptWithCallerKey("");
		tagButton = new SmallButton(labels.getString(tagsKey));
		layoutButtons(true, true);
		// Fills its own rectangle minus the outline, shifted into this panel's coordinates, so the
		// area under the main shape is left for BackgroundPanel.
		suggestionPanel = new JPanel() {
			protected void paintComponent(Graphics g) {
				Graphics2D g2 = (Graphics2D) g;
				Area clipper = new Area(new Rectangle2D.Double(0, 0, getWidth() - 1, getHeight() - 1));
				clipper.subtract(outline.createTransformedArea(AffineTransform.getTranslateInstance(-getX(), -getY())));
				g2.setColor(ThemeColors.highlightColor);
				g2.fill(clipper);
				g2.setColor(ThemeColors.shadowColor);
				g2.draw(clipper);

			}
		};
		if (isTransparent()) {
			suggestionPanel.setOpaque(false);
		} else {
			suggestionPanel.setOpaque(true);
		}
		getContentPane().add(suggestionPanel);
		suggestionList = new ChoiceList(this);
		suggestionList.applySelectionMode(true);
		listScroll = new JScrollPane(suggestionList, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		listScroll.setBorder(BorderFactory.createLoweredBevelBorder());
		// The height cap of 200 set here stays in effect after the width cap is raised to 1000
		// below.
		listScroll.setMaximumSize(new Dimension(200, 200));
		listScroll.setVisible(false);

		suggestionList.addKeyListener(this);
		suggestionPanel.setLayout(new BoxLayout(suggestionPanel, BoxLayout.Y_AXIS));
		Box topHBox = Box.createHorizontalBox();
		topHBox.add(Box.createHorizontalStrut(strutWidth));
		String matchSel;
		matchSel = StringDecryptor.decryptWithCallerKey("");
		JLabel suggestionLabel = new ShadowLabel(labels.getString(matchSel));
		topHBox.add(suggestionLabel);
		topHBox.add(Box.createHorizontalGlue());
		suggestionPanel.add(Box.createVerticalStrut(gap));
		suggestionPanel.add(topHBox);
		suggestionPanel.add(Box.createVerticalStrut(gap));
		Box hBox = Box.createHorizontalBox();
		hBox.add(Box.createHorizontalStrut(strutWidth));
		hBox.add(listScroll);
		listScroll.setBorder(BorderFactory.createEtchedBorder());
		Dimension maxSize = listScroll.getMaximumSize();
		maxSize.width = 1000;
		listScroll.setMaximumSize(maxSize);


		hBox.add(Box.createHorizontalStrut(strutWidth));
		suggestionPanel.add(hBox);
		int hoff;
		// When translucent, the suggestion panel is inset by this much on each side.
		if (isTransparent()) {
			hoff = strutWidth;
		} else {
			hoff = 0;
		}
		suggestionPanel.add(Box.createGlue());

		// The main panel gets three times its preferred width, so a longer title or a wider button
		// row is not clipped; the window width itself comes from fitToContent.
		maxSize = main.getPreferredSize();
		maxSize.width *= 3;
		main.setBounds(0, 0, maxSize.width, maxSize.height);
		// Index 0 is painted on top, so the main shape covers the upper edge of suggestionPanel.
		getContentPane().setComponentZOrder(main, 0);
		getContentPane().setComponentZOrder(suggestionPanel, 1);
		pack();
		fitToContent();

		setLocationRelativeTo(AutoCompletePopup.findOwnerFrame(this.gameBoard));
		// The panel starts at the button row's top with only one button row's height plus gap, and
		// it stays hidden until results arrive.
		maxSize = suggestionPanel.getPreferredSize();
		maxSize.height = buttonBox.getHeight() + gap;
		suggestionPanel.setBounds(hoff, buttonBox.getY(), buttonBox.getWidth() - hoff * 2, maxSize.height);
		suggestionPanel.setPreferredSize(maxSize);
		suggestionPanel.setVisible(false);
		addComponentListener(this);
		tagButton.setEnabled(hasTags);
		// Enter on the tag button commits and closes, as it does on the browse button.
		tagButton.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent keyEvent) {

			}

			public void keyTyped(KeyEvent keyEvent) {

			}

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					bindEscapeKey();
				}
			}
		});
		tagButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the tag chooser just below the button row, to the right of the browse
				// button. With no current item it edits the shared selectedTags; otherwise it
				// lists the item's sorted views, and toggles place the tag on that item.
				new TagSelectionDialog(Launcher.getMainFrame(), InstantSearchDialog.this, (getCurrentItem() == NO_ITEM) ? selectedTags : DocumentFacade.getInstance(Launcher.getMainFrame()).getSortedViews((Node2) getCurrentItem().getId()), leadingGlue.getWidth() + strutWidth * 2 + browseButton.getWidth(), topBox.getHeight() + inputBox.getHeight() + buttonBox.getHeight() + gap * 3) {
					@Override
					public void onTagToggled(LineEntry tag, boolean checked) {
						Thought currentItem = InstantSearchDialog.getCurrentItem();
						if (currentItem == InstantSearchDialog.NO_ITEM) {
							if (checked) {
								((Vector) InstantSearchDialog.selectedTags).add(tag);
							} else {
								InstantSearchDialog.selectedTags.remove(tag);
							}
						} else {
							DocumentFacade dh = new DocumentFacade(Launcher.getMainFrame());
							dh.placeNode(tag.getKey(), (Node2) currentItem.getId());
						}
					}

				};
			}
		});
		browseButton.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent keyEvent) {

			}

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					bindEscapeKey();
				}
			}

			public void keyTyped(KeyEvent keyEvent) {

			}
		});
		browseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (treeMode) {
					// In tree mode the menu is built from the selected relation's endpoints and
					// direction.
					menuActions = ContextMenus.buildItems(new com.evnorex.model.Link2(selectedNode.getFrom(), selectedNode.getTo(), selectedNode.getDirection()));
				} else {
					if (menuActions == null) {
						menuActions = ContextMenus.buildLinkMenuItems(getCurrentItem() == NO_ITEM ? null : (Node2) getCurrentItem().getId(), false, false);
					}
				}
				new PopupListDialog(InstantSearchDialog.this, menuActions, leadingGlue.getWidth() + strutWidth, topBox.getHeight() + inputBox.getHeight() + buttonBox.getHeight() + gap * 3);
			}
		});
		addComponentListener(this);
	}

	/**
	 * Sizes the list to preferredListHeight plus 4 when suggestions show, or to -(gap + 2) = -6
	 * when hidden. The panel's height is that value plus the input row's height plus gap: three
	 * 16-pixel rows with a 24-pixel input give 52 + 28 = 80, and collapsed gives 22. A refit is
	 * queued when the size changes.
	 */
	private void updateLayout() {
		int height = 0;
		if (suggestionPanel.isVisible()) {
			height = preferredListHeight();
			height += 4;
		} else {
			height = -(gap + 2);
		}
		Rectangle r = listScroll.getBounds();
		r.height = height;

		Dimension oldDim = suggestionPanel.getSize();
		listScroll.setPreferredSize(r.getSize());
		r.height += inputBox.getHeight() + gap;
		Rectangle suggestionRect = suggestionPanel.getBounds();
		suggestionRect.height = r.height;
		suggestionPanel.setBounds(suggestionRect);
		suggestionPanel.setPreferredSize(suggestionRect.getSize());
		if (!oldDim.equals(r.getSize())) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					fitToContent();
					repaint();
				}
			});
		}
	}

	@Override
	public void forward(EventSink eventSink) {
		this.eventSink = eventSink;
	}

	/**
	 * Commits and closes the dialog.
	 */
	protected void bindEscapeKey() {
		commit(true);
	}

	@Override
	public void handle2(ViewItem item) {
		Object other;
		if ((other = item.getOrigin()) instanceof TaskListener) {
			listener = (TaskListener) other;
		}
		// Incoming fields overwrite the shared message, which then carries them into later sends.
		item.copyTo(message);
		message.setSender(this);
		final InstantSearchDialog self = this;

		switch (message.getType()) {
			case 363:
				hideDialog(false);
				break;
			case 1261:
				if (message.getSubCode() == 1263) {
					updateFromSelection();
				}
				if (message.getSubCode() == 1265) {
					commit(true);
				}
				break;
			case 255:
				if (owner.isReadOnly() && FileDialogs.isEmbeddedMode()) {
					owner.showMessage(labels.getString(StringDecryptor.decryptWithCallerKey("")));
					if (listener != null) {
						listener.onLabelChanged(message);
					}
					sendCommand((short) 362);
					break;
				}
				// Setup runs on the event thread. It clears per-request state, restores the saved
				// text, then configures the dialog for action 154, 156 or 285. Any other action
				// returns before the dialog is positioned or shown.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						menuActions = null;
						defaultTarget = null;
						if (selectedTags.size() > 0) {
							selectedTags.clear();
						}
						if (searchField != null) {
							searchField.setText(savedText);
						} else {
							textField.setText(savedText);
						}
						switch (message.getAction()) {
							case 154:
								treeMode = false;
								layoutButtons(false, true);
								// The label is written with suppressEvents set so that it does not
								// start a search, and selectTarget then disables the browse and
								// tag buttons.
								suppressEvents = true;
								plainMode = true;
								if (searchField != null) {
									searchField.setText(message.getCacheNode().getLabel());
								} else {
									textField.setText(message.getCacheNode().getLabel());
								}
								target = message.getCacheNode();
								suppressEvents = false;
								selectTarget(target);
								break;
							case 156:
								treeMode = false;
								layoutButtons(true, true);

								// A String payload replaces the restored text and becomes the new
								// saved text.
								Object txtB = item.getPayload();
								if (txtB != null && txtB instanceof String) {
									savedText = (String) txtB;
									if (searchField != null) {
										searchField.setText(savedText);
									} else {
										textField.setText(savedText);
									}
								}
								plainMode = false;
								target = message.getCacheNode();
								mode = message.getMode();
								selectTarget(NO_ITEM);
								break;
							case 285:
								treeMode = true;
								layoutButtons(false, false);
								suppressEvents = true;
								plainMode = true;
								DocumentFacade dh = DocumentFacade.getInstance(owner);
								// The relation comes from the board's base layer. If there is no
								// base layer, the field keeps the restored text.
								LinkRenderer l = gameBoard.getDisplaySettings().getBaseLayer();
								if (l != null) {
									selectedNode = l.getKind();
									RecordInfo info = dh.getRecordFor(selectedNode);
									if (searchField != null) {
										searchField.setText(info.text);
									} else {
										textField.setText(info.text);
									}
									suppressEvents = false;
								}
								break;
							default:
								return;
						}
						shiftHeld = false;
						Rectangle currentGeometry = getBounds();
						Rectangle fieldBounds;
						if (searchField != null) {
							fieldBounds = searchField.getBounds();
						} else {
							fieldBounds = textField.getBounds();
						}
						Point p = new Point((int) fieldBounds.getCenterX(), (int) fieldBounds.getCenterY());
						Point p2 = new Point(item.getPosX(), item.getPosY());
						Component from;
						if (searchField != null) {
							from = searchField;
						} else {
							from = textField;
						}
						SwingUtilities.convertPointToScreen(p, from);
						SwingUtilities.convertPointToScreen(p2, item.getSourceComponent());
						// Shifts the window by the gap between the field's centre and the item's
						// point, both in screen coordinates. A field centre at (500, 300) and an
						// item point at (640, 420) move the window by (140, 120).
						currentGeometry.translate(p2.x - p.x, p2.y - p.y);
						setBounds(currentGeometry);
						updateTitle();
						applyViewItem(item);
					}
				});
				break;
		}
	}

}
