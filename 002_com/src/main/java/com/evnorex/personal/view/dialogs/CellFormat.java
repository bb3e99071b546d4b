/*
 * An undecorated modal dialog with one text field, used to type a name for an item placed relative
 * to a selected anchor item, or to rename an item or the title of a link's file record. A request
 * arrives in handlePacket with flag 255. It is copied into the shared packet, the dialog is set up
 * by the packet's secondary mode (154, 156 or 285), and the field is moved onto the request's
 * origin before showing. While creating, typing sends the text to an InstantSearch, whose results
 * fill a list in a popup panel below the field. submit turns the field or the list selection into
 * packets for the listener set by attachTo, then dismiss hides the dialog and sends command 362.
 * The static current, hovered and selectedTags are shared by every instance and are read again by
 * applyChoice after an item has been made.
 */
package com.evnorex.personal.view.dialogs;

import com.sun.awt.AWTUtilities;
import com.evnorex.core.GameCanvas;
import com.evnorex.model.Link2;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.tooltip.ChoiceList;
import com.evnorex.tooltip.InstantSearch;
import com.evnorex.tooltip.ItemRenderer;
import com.evnorex.tooltip.SuggestionPopup;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.Message;
import com.evnorex.event.PageListener;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.spellcheck.SpellCheckField;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.model.ModelStore;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.ViewColors;
import com.evnorex.personal.view.dialogs.components.SmallButton;
import com.evnorex.personal.view.dialogs.components.IconButton;
import com.evnorex.personal.view.dialogs.components.WindowMover;
import com.evnorex.personal.view.dialogs.components.ShadowLabel;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Listens to the keys of its own field, list and buttons, and to its own moves and resizes, so the
 * canvas settings follow the field.
 */
public final class CellFormat extends EscapeDialog implements EventSink, KeyListener, ComponentListener {
   /**
    * One message object is reused for everything. handlePacket copies each request into it, and
    * every outgoing packet is this same object with new flags, so fields set by an earlier send
    * stay set unless they are overwritten.
    */
   private ImageMessage packet;
   double ratio;
   /**
    * Menu items for the filter button. They are built on the first click and cleared to null by
    * each new 255 request, except in data mode, where they are rebuilt on every click.
    */
   private CommandAction[] actions;
   /**
    * True for setups 154 and 285. It stops searching in handleKeyInput and picks the rename branch
    * of submit.
    */
   protected boolean browseMode;
   int gap;
   /**
    * The item chosen in the list, or NONE. Write it through setCurrent so the context menus get
    * the same selection.
    */
   private static Item current;
   private PageListener pageListener;
   Component glue;
   /**
    * Set only by setup 285. In that setup submit writes the text straight into the target link's
    * file record.
    */
   private boolean dataMode;
   JPanel popupPanel;
   JButton tagButton;
   /**
    * Read from session option 37 in the constructor. When true, an AWT TextField is built;
    * otherwise a SpellCheckField. Exactly one of awtField and swingField is non-null.
    */
   private boolean useAwtField;
   private JTextField swingField;
   String title;
   /**
    * While true, document events from setText are ignored, so filling the field from code does not
    * start a new search.
    */
   private boolean suppressChange;
   int vgap;
   /**
    * Search results. The list is multi-select, so one submit can send several items.
    */
   private ChoiceList resultList;
   private InstantSearch searcher;
   JLabel titleLabel;
   public static final Item NONE;
   /**
    * The names split out of the last create submit. applyChoice removes each name as the matching
    * item turns up.
    */
   private Vector<String> pendingNames;
   private com.evnorex.model.Link2 target;
   JButton filterButton;
   /**
    * Set on Shift press. Cleared on release, in showPopup and at each request setup. In mode 2 it
    * adds a title suffix and makes submit also send the anchor's children.
    */
   private boolean shiftDown;
   private EventSink listener;
   private JScrollPane listScroll;
   /**
    * The field text kept across dismiss, so the next request can restore it. dismiss(true)
    * replaces it.
    */
   private String savedText;
   private TextField awtField;
   /**
    * Caps the visible list height in rows, and is the step size for Page Up and Page Down.
    */
   private static final int MAX_ROWS = 7;
   /**
    * The anchor item of the current request. Create searches and submit read its node and name, so
    * it must be set before typing starts.
    */
   protected Item selected;
   /**
    * Outline of the dialog from createOutline(true). Both BackgroundPanel and popupPanel paint
    * from it, so it must exist before the first paint. The constructor builds it through
    * resizeToContent.
    */
   Area shape;
   /**
    * Last text sent to the searcher. The key handler and the document listener can both report the
    * same change, and this check lets only the first one search.
    */
   private String lastText;
   Box inputRow;
   Component leftGlue;
   JButton confirmButton;
   private EncodedStrings strings;
   Box topRow;
   /**
    * Set by applyChoice from the action items. Each new item gets linked to it.
    */
   public static Item hovered;
   JButton cancelButton;
   private boolean hasItems;
   Box bottomRow;
   private static boolean popupShowing;
   static final Logger logger;
   /**
    * Direction mode 1, 2 or 3, taken from the request's index and changed by the mode keys. It
    * picks the title suffix, the link type in showPopup and the index sent in packets.
    */
   protected int mode;
   private MainFrame owner;
   private GameCanvas window;
   public static Vector<Tag> selectedTags;
   /** The tabs ticked for the entry being made (the same list as selectedTags). */
   public static Vector selectedTabs;
   /** The icon entry that tab menu items carry: none, they show the tab's color. */
   public static final Item tabMarker;

   /** The entry whose look an item being made takes: the current one, NONE at first. */
   public static Item getDefaultDisplayValue() {
      return current;
   }

   /**
    * Switches the direction mode and re-aims the suggestion menu. If no menu exists, it returns
    * before mode changes.
    */
   private void setMode(int newMode) {
      if (SuggestionPopup.getMenu() == null) {
				return;
			}

		SuggestionPopup.setMode(newMode);
      SuggestionPopup.getMenu().setIndex(newMode);
      SuggestionPopup.getMenu().setAnchor(this.selected);
		this.mode = newMode;
		this.topRow.invalidate();
		this.inputRow.validate();
		this.bottomRow.validate();
		this.repaint();
		Point origin = null;
		int dirX = 0;
		int dirY = 0;
		// The offset is a quarter of the anchor bounds. With bounds 80x40: mode 1 moves the origin
		// 10 down, mode 2 moves it 10 up, mode 3 moves it 20 left. Any other mode adds no offset.
		if (newMode == 1) {
			dirY = 1;
		} else if (newMode == 2) {
			dirY = -1;
		} else if (newMode == 3) {
			dirX = -1;
		}

		// Looks up the on-screen node of the anchor in the current tool's renderer. If it is
		// found, its position is the origin; otherwise the center of the anchor bounds is used.
		TopicNode anchorNode = this.owner.getCanvas().getCurrentTool().getRenderer().findNode(this.selected.getNode());
		SuggestionPopup.setAnchor(anchorNode);
		Rectangle anchorBounds = SuggestionPopup.getAnchorBounds();
		Message menu = SuggestionPopup.getMenu();
		if (anchorNode != null) {
			origin = new Point((int)anchorNode.getX(), (int)anchorNode.getY());
		} else {
			origin = anchorBounds.getLocation();
			origin.x += anchorBounds.width / 2;
			origin.y += anchorBounds.height / 2;
		}

		// Integer division. A width of 81 still gives a step of 20.
		origin.x += anchorBounds.width / 4 * dirX;
		origin.y += anchorBounds.height / 4 * dirY;
		menu.setOrigin(origin.x, origin.y);
		this.window.sendMessage(menu);
	}

	public static Item getCurrent() {
		return current;
	}

	private void registerEscapeKey() {
		// Condition 2 on the root pane makes Escape work wherever focus is inside the dialog, not
		// only in the field. It dismisses and clears the saved text.
		AbstractAction var1 = new AbstractAction() {
			public void actionPerformed(ActionEvent var1) {
				CellFormat.this.dismiss(true);
			}
		};
		this.getRootPane().registerKeyboardAction(var1, KeyStroke.getKeyStroke(27, 0), 2);
	}

	/**
	 * Finds the action item marked by an encoded key and value, and keeps the item it carries in
	 * hovered; if several match, the last one wins. Then it looks for the first pending name equal
	 * to the item's name, ignoring case and outer spaces. On a match it links the item to hovered,
	 * unless hovered already links to it, and links each selected tag to it. An item with no
	 * matching name changes nothing.
	 */
	public void applyChoice(Item item, PersonalFacade facade) {
		if (this.actions != null) {
			for(int i = 0; i < this.actions.length; ++i) {
				CommandAction action = this.actions[i];
				if (action.getValue(StringDecryptor.decryptForCaller("")) != null && action.getValue(StringDecryptor.decryptForCaller("")).equals(StringDecryptor.decryptForCaller(""))) {
					hovered = (Item)action.getValue(StringDecryptor.decryptForCaller(""));
				}
			}
		}

		Iterator nameIter = this.pendingNames.iterator();

		while(nameIter.hasNext()) {
			String name = (String)nameIter.next();
			if (name.trim().equalsIgnoreCase(item.getName().trim())) {
				// Removing from the vector in the middle of iteration is fine only because the
				// method returns right after, before the iterator is used again.
				this.pendingNames.remove(name);
				if (hovered != null && !facade.listLinks(hovered.getNode(), true).contains(item)) {
					facade.link(item, hovered);
				}

				Iterator tagIter = selectedTags.iterator();

				while(tagIter.hasNext()) {
					TabEntry tab = (TabEntry)tagIter.next();
					facade.linkTo(tab.getId(), item.getNode());
				}

				return;
			}
		}

	}

	public ChoiceList getResultList() {
		return this.resultList;
	}

	/**
	 * Prepares the view settings of the request for the canvas, then shows the dialog and focuses
	 * the field.
	 */
	private void showPopup(ImageMessage message) {
		this.shiftDown = false;
		// The tag button is enabled only when the tag manager holds at least one tag.
		this.hasItems = Launcher.getMainWindow().getTagManager().getCount() > 0;
		this.filterButton.setEnabled(true);
		this.tagButton.setEnabled(this.hasItems);
		// Keeps the dialog inside the screen after handlePacket has moved it onto the request
		// origin.
		ScreenUtils.keepVisible(this, this.getBounds());
		ViewSettings settings = message.getBounds();
		if (this.selected != null) {
			settings.homeNode = message.getBoard().getRenderer().findNode(Launcher.getMainWindow().currentThoughtLocation());
		}

		if (!this.browseMode) {
			settings.creating = true;
		}

		// Maps the direction mode to a link type: 1 to 2, 2 to 3, 3 to 4. Any other mode leaves
		// the link type as it came in.
		switch(this.mode) {
			case 1:
				settings.linkType = 2;
				break;
			case 2:
				settings.linkType = 3;
				break;
			case 3:
				if (0 == 0) {
					settings.linkType = 4;
				}
		}

		settings.posX = message.getOriginX();
		settings.posY = message.getOriginY();
		if (this.selected != null) {
			settings.anchorNode = message.getBoard().getRenderer().findNode(this.selected.getNode());
		}

		settings.fontStyle = (TopicNode)null;
		// Focus is requested after setVisible, because a field in a hidden window cannot take
		// focus.
		this.setVisible(true);
		if (this.awtField != null) {
			this.awtField.requestFocus();
		} else {
			this.swingField.requestFocus();
		}

	}

	/**
	 * Builds the title from the mode and state. A browse dialog replaces the whole built title
	 * with a fixed one, or with a data-mode string.
	 */
	private void updateTitle() {
		final String oldTitle = this.titleLabel.getText();
		String newTitle = SuggestionPopup.titlePrefix + StringDecryptor.decryptForCaller("");
		// A visible, enabled list with a selection means Enter will submit list items, so the list
		// suffix replaces the typed-text prefix.
		if (this.listScroll.isVisible() && this.resultList.isEnabled() && !this.resultList.isSelectionEmpty()) {
			newTitle = SuggestionPopup.listSuffix + StringDecryptor.decryptForCaller("");
		}

		if (this.shiftDown && this.mode == 2) {
			newTitle = newTitle + SuggestionPopup.selectionSuffix + StringDecryptor.decryptForCaller("");
		}

		if (this.browseMode) {
			newTitle = this.dataMode ? this.strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) : SuggestionPopup.dialogTitle;
		} else {
			switch(this.mode) {
				case 1:
					newTitle = newTitle + SuggestionPopup.modeOneSuffix;
					break;
				case 2:
					newTitle = newTitle + SuggestionPopup.modeTwoSuffix;
					break;
				case 3:
					if (0 == 0) {
						newTitle = newTitle + SuggestionPopup.modeThreeSuffix;
					}
			}
		}

		// Only a real change is applied. The new width changes the outline, so the rows are
		// revalidated and the window resized, later on the event thread.
		if (!newTitle.equals(oldTitle)) {
			final String shownTitle = newTitle;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					CellFormat.this.titleLabel.setText(shownTitle);
					CellFormat.this.topRow.validate();
					CellFormat.this.inputRow.validate();
					CellFormat.this.bottomRow.validate();
					CellFormat.this.resizeToContent();
					CellFormat.this.repaint();
				}
			});
		}
	}

	public boolean isDataMode() {
		return this.dataMode;
	}

	/**
	 * Hides the dialog and tells the canvas side it is gone. The text is read first so the next
	 * request can restore it. clearText false keeps it, as when switching modes.
	 */
	public void dismiss(boolean clearText) {
		this.savedText = this.awtField != null ? this.awtField.getText() : this.swingField.getText();
		this.popupPanel.setVisible(false);
		popupShowing = false;
		this.owner.hideDialog(this);
		if (this.pageListener != null) {
			this.pageListener.onTimeout(this.packet);
		}

		// Command 362 goes to the listener through the shared packet, and resizePopup shrinks the
		// popup for the next showing.
		this.sendCommand((short)362);
		this.resizePopup();
		if (clearText) {
			this.savedText = StringDecryptor.decryptForCaller("");
		}

	}

	/**
	 * Keeps the canvas settings' position on the center of the text field as the dialog moves. The
	 * point is mapped to screen and then into canvas coordinates before the canvas repaints.
	 */
	public void componentMoved(ComponentEvent e) {
		if (this.window != null && this.window.getSettings() != null) {
			Rectangle fieldBounds = this.awtField != null ? this.awtField.getBounds() : this.swingField.getBounds();
			Point center = new Point((int)fieldBounds.getCenterX(), (int)fieldBounds.getCenterY());
			Component field = this.awtField != null ? this.awtField : this.swingField;
			SwingUtilities.convertPointToScreen(center, field);
			SwingUtilities.convertPointFromScreen(center, this.window);
			this.window.getSettings().posX = center.x;
			this.window.getSettings().posY = center.y;
			this.window.repaintLater();
		}

	}

	/**
	 * Rebuilds the bottom row. A glue on the left pushes the buttons right, with struts between
	 * them. leftGlue is replaced each time; createOutline and the popup positions read its width,
	 * so they follow the new layout. Setup 154 shows tags only, 156 both, 285 neither.
	 */
	private void layoutButtons(boolean showFilter, boolean showTags) {
		this.bottomRow.removeAll();
		this.leftGlue = Box.createHorizontalGlue();
		this.bottomRow.add(this.leftGlue);
		this.bottomRow.add(Box.createHorizontalStrut(this.gap));
		if (showFilter) {
			this.bottomRow.add(this.filterButton);
		}

		if (showFilter && showTags) {
			this.bottomRow.add(Box.createHorizontalStrut(this.gap));
		}

		if (showTags) {
			this.bottomRow.add(this.tagButton);
		}

		this.bottomRow.add(Box.createHorizontalStrut(this.gap));
	}

	public void setSearcher(InstantSearch searcher, int searchWindowSize) {
		this.searcher = searcher;
	}

	public void setRenderer(ItemRenderer renderer) {
		this.resultList.setCellRenderer(renderer);
	}

	/**
	 * Runs for key presses, and with a null event for document changes of the Swing field. It
	 * handles Enter and Escape, then clears or searches by text.
	 */
	public void handleKeyInput(KeyEvent event) {
		String typedText = StringDecryptor.decryptForCaller("");
		if (this.awtField != null) {
			typedText = this.awtField.getText();
		}

		// the AWT field reports its text before the typed key is applied
		if (this.useAwtField) {
			if (StringUtils.isAlphanumeric(String.valueOf(event.getKeyChar()))) {
				typedText = typedText + String.valueOf(event.getKeyChar());
			} else if (event.getKeyCode() == KeyEvent.VK_BACK_SPACE && typedText.length() > 0) {
				typedText = typedText.substring(0, typedText.length() - 1);
			}
		}

		// The AWT field uses the adjusted text; the Swing field's document already holds the key.
		String text = this.awtField != null ? typedText : this.swingField.getText();
		if (event != null) {
			switch(event.getKeyCode()) {
				case KeyEvent.VK_ENTER:
					// Enter cancels when it comes from the cancel button, and submits from the
					// confirm button or the field. From any other source it does nothing, but
					// still stops here.
					if (event.getSource().equals(this.cancelButton)) {
						this.dismiss(true);
					} else if (event.getSource().equals(this.confirmButton) || event.getSource().equals(this.awtField) || event.getSource().equals(this.swingField)) {
						this.submit(true);
					}

					return;
				case KeyEvent.VK_ESCAPE:
					if (0 == 0) {
						this.dismiss(true);
						return;
					}
				default:
			}
		}

		// Empty text while creating clears and hides the results and resets lastText, so typing
		// the same text again searches again.
		if (text.trim().length() == 0 && !this.browseMode) {
			this.resultList.removeAll();
			this.listScroll.setVisible(false);
			this.popupPanel.setVisible(false);
			this.lastText = StringDecryptor.decryptForCaller("");
			this.setSelectedItem(NONE);
			this.resizePopup();
		} else {
			boolean focused = this.awtField != null ? this.awtField.hasFocus() : this.swingField.hasFocus();
			// Searches only while creating, only for changed text, and only when the field has
			// focus or the call came from the document listener.
			if (!this.browseMode && !text.equals(this.lastText) && (focused || event == null)) {
				this.lastText = text;
				if (this.searcher != null && text.trim().length() >= 1) {
					// The anchor node is passed as the search context, so selected must be set in
					// create mode. The callbacks can run off the event thread, so every UI change
					// is handed to invokeLater.
					this.searcher.search(text, this.selected.getNode(), new InstantSearch.InstantSearchCallback() {
						@Override
						public void onCancelled() {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									CellFormat.this.popupPanel.setVisible(false);
									CellFormat.this.resultList.removeAll();
									CellFormat.this.listScroll.setVisible(false);
									CellFormat.this.keepOnScreen();
									CellFormat.this.setSelectedItem(CellFormat.NONE);
								}
							});
						}

						@Override
						public synchronized void onResults(Vector results, final boolean clear) {
							String text = CellFormat.this.awtField != null ? CellFormat.this.awtField.getText() : CellFormat.this.swingField.getText();
							if (text.length() == 0) {
								CellFormat.this.setSelectedItem(CellFormat.NONE);
							} else {
								// The results are copied before crossing to the event thread, so
								// later changes by the searcher to its vector do not reach the
								// list.
								final Vector matches = (Vector)results.clone();
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										if (clear) {
											CellFormat.this.resultList.removeAll();
										}

										Enumeration elements = matches.elements();

										while(elements.hasMoreElements()) {
											Item item = (Item)elements.nextElement();
											CellFormat.this.resultList.addItem(item);
										}

										// An empty list hides the popup. Otherwise the popup is
										// shown, the title picks up the list suffix if something
										// is selected, and the panel is sized to the new row
										// count.
										if (CellFormat.this.resultList.getCount() <= 0) {
											CellFormat.this.popupPanel.setVisible(false);
											CellFormat.this.listScroll.setVisible(false);
											CellFormat.this.resizePopup();
										} else {
											CellFormat.this.listScroll.setVisible(true);
											CellFormat.this.popupPanel.setVisible(true);
											CellFormat.this.updateTitle();
											CellFormat.this.resizePopup();
										}

										CellFormat.this.keepOnScreen();
										if (CellFormat.this.resultList.getSelectedIndex() < 0) {
											CellFormat.this.setSelectedItem(CellFormat.NONE);
										}

									}
								});
							}
						}
					});
				}

			}
		}
	}

	/**
	 * Records whether the dialog is showing. When it shows, the dialog stays on top if its frame
	 * is on top, the main frame is pinned, history mode is on or another dialog is active, and it
	 * registers with the owner.
	 */
	public void setVisible(boolean visible) {
		popupShowing = visible;
		if (visible) {
			boolean onTop = SuggestionPopup.findFrame(this.window).isAlwaysOnTop();
			if (onTop | (MainFrame.current.pinned || this.owner.isHistoryMode() || this.owner.getActiveDialogIndex() != -1)) {
				FileDialogs.setWindowOnTop(this, true);
			}

			this.owner.registerDialog(this);
		}

		super.setVisible(visible);
	}

	/**
	 * Moves the list selection one row down and gives the list focus. With wrap, the last row goes
	 * to the first. Without wrap, it stops at the last row. With 3 rows: -1 goes to 0, and 2 goes
	 * to 0 with wrap or stays with no wrap.
	 */
	private void moveSelectionDown(boolean wrap) {
		if (this.resultList.getCount() > 0) {
			this.resultList.requestFocus();
			int index = this.resultList.getSelectedIndex();
			if (!wrap && index == this.resultList.getCount() - 1) {
				return;
			}

			if (index == -1 || index == this.resultList.getCount() - 1) {
				index = -1;
			}

			++index;
			this.resultList.selectIndex(index);
			this.resultList.scrollRectToVisible(this.resultList.getCellBounds(index, index));
			this.setSelectedItem((Item)this.resultList.getItem(index));
		}

	}

	/**
	 * Sizes the window to the outline's width plus one, so the stroked right edge is not clipped.
	 * The height reaches the bottom of the popup panel, so the list below is included.
	 */
	private void resizeToContent() {
		this.shape = this.createOutline(true);
		Dimension panelSize = this.popupPanel.getPreferredSize();
		int height = panelSize.height + this.popupPanel.getY();
		Dimension size = this.shape.getBounds().getSize();
		size.width++;
		size.height = height;
		// setSize fires componentResized, which calls this method again. Resizing only on a real
		// change ends that loop.
		if (!this.getSize().equals(size)) {
			this.setSize(size);
		}

	}

	/**
	 * Builds a modal dialog over the frame of the canvas. Option 37 is read before any part is
	 * made, because it picks the field type and whether the window is translucent.
	 */
	public CellFormat(GameCanvas canvas, String title, MainFrame owner) {
		super(SuggestionPopup.findFrame(canvas), true);
		this.shape = null;
		this.actions = null;
		this.dataMode = false;
		this.target = null;
		this.listener = null;
		this.pageListener = null;
		this.packet = null;
		this.hasItems = true;
		this.resultList = null;
		this.listScroll = null;
		this.searcher = null;
		this.vgap = 4;
		this.gap = 4;
		this.browseMode = false;
		this.shiftDown = false;
		this.suppressChange = false;
		this.useAwtField = false;
		this.strings = EncodedStrings.getInstance();
		this.pendingNames = new Vector();
		this.useAwtField = owner.getSessionState().isOptionSet(37);
		this.registerEscapeKey();
		this.window = canvas;
		this.owner = owner;
		this.title = title;
		this.packet = new ImageMessage((EventSink)this);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setUndecorated(true);
		// A translucent window is made non-opaque, so only the painted rounded outline shows.
		if (this.isTranslucent()) {
			AWTUtilities.setWindowOpaque(this, false);
		} else {
			AWTUtilities.setWindowOpaque(this, true);
		}

		if (FileDialogs.isSwingPlatform()) {
			this.getRootPane().putClientProperty(StringDecryptor.decryptForCaller(""), false);
		}

		// A null layout lets the background and the popup panel overlap at explicit bounds.
		this.getContentPane().setLayout(null);
		BackgroundPanel background = new BackgroundPanel();
		background.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.getContentPane().add(background);
		(new WindowMover(this)).attach(background);
		JPanel content = new JPanel();
		background.add(content);
		if (this.isTranslucent()) {
			content.setOpaque(false);
		} else {
			content.setOpaque(true);
		}

		// Stacks title row, input row and button row with vgap struts. createOutline depends on
		// these exact gaps.
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		this.topRow = Box.createHorizontalBox();
		this.inputRow = Box.createHorizontalBox();
		this.bottomRow = Box.createHorizontalBox();
		content.add(Box.createVerticalStrut(this.vgap));
		content.add(this.topRow);
		content.add(Box.createVerticalStrut(this.vgap));
		content.add(this.inputRow);
		content.add(Box.createVerticalStrut(this.vgap));
		content.add(this.bottomRow);
		content.add(Box.createVerticalStrut(this.vgap));
		this.titleLabel = new ShadowLabel(title);
		this.topRow.add(Box.createHorizontalStrut(this.gap));
		this.topRow.add(this.titleLabel);
		this.glue = Box.createHorizontalGlue();
		// The trailing glue takes spare width. createOutline subtracts it, so the outline hugs the
		// title.
		this.topRow.add(Box.createHorizontalStrut(this.gap));
		this.topRow.add(this.glue);
		this.awtField = null;
		this.swingField = null;
		// The AWT field is served by keyPressed only. The Swing field also gets document events,
		// and lastText stops the two paths from searching twice.
		if (this.useAwtField) {
			this.awtField = new TextField(30);
			this.awtField.addKeyListener(this);
		} else {
			this.swingField = new SpellCheckField(30);
			this.swingField.getDocument().addDocumentListener(new DocumentListener() {
				public void removeUpdate(DocumentEvent e) {
					CellFormat.this.onTextChanged();
				}

				public void changedUpdate(DocumentEvent e) {
					CellFormat.this.onTextChanged();
				}

				public void insertUpdate(DocumentEvent e) {
					CellFormat.this.onTextChanged();
				}
			});
			this.swingField.addKeyListener(this);
		}

		this.inputRow.add(Box.createHorizontalStrut(this.gap));
		if (this.awtField != null) {
			this.inputRow.add(this.awtField);
		} else {
			this.inputRow.add(this.swingField);
		}

		this.inputRow.add(Box.createHorizontalStrut(this.gap));
		ImageIcon icon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""));
		this.confirmButton = new IconButton(icon);
		this.confirmButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CellFormat.this.confirm();
			}
		});
		icon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""));
		this.cancelButton = new IconButton(icon);
		this.cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CellFormat.this.dismiss(true);
			}
		});
		this.inputRow.add(this.confirmButton);
		this.inputRow.add(Box.createHorizontalStrut(this.gap / 2));
		this.inputRow.add(this.cancelButton);
		this.inputRow.add(Box.createHorizontalStrut(this.gap));
		this.filterButton = new SmallButton(this.strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		this.tagButton = new SmallButton(this.strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		this.layoutButtons(true, true);
		// Paints the part of its own rectangle that lies outside the window outline. The outline
		// is moved into panel coordinates first, so the popup seems to hang below the shape.
		this.popupPanel = new JPanel() {
			protected void paintComponent(Graphics g) {
				Graphics2D g2 = (Graphics2D)g;
				Rectangle2D.Double bounds = new Rectangle2D.Double(0.0D, 0.0D, (double)(this.getWidth() - 1), (double)(this.getHeight() - 1));
				Area outside = new Area(bounds);
				Area outline = CellFormat.this.shape.createTransformedArea(AffineTransform.getTranslateInstance((double)(-this.getX()), (double)(-this.getY())));
				outside.subtract(outline);
				g2.setColor(ViewColors.highlightColor);
				g2.fill(outside);
				g2.setColor(ViewColors.shadowColor);
				g2.draw(outside);
			}
		};
		if (this.isTranslucent()) {
			this.popupPanel.setOpaque(false);
		} else {
			this.popupPanel.setOpaque(true);
		}

		this.getContentPane().add(this.popupPanel);
		// The list reports moves and confirms back to this dialog's handlePacket as EVENT_REFRESH
		// packets.
		this.resultList = new ChoiceList(this);
		this.resultList.setMultiSelect(true);
		this.listScroll = new JScrollPane(this.resultList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		this.listScroll.setBorder(BorderFactory.createLoweredBevelBorder());
		this.listScroll.setMaximumSize(new Dimension(200, 200));
		this.listScroll.setVisible(false);
		this.resultList.addKeyListener(this);
		this.popupPanel.setLayout(new BoxLayout(this.popupPanel, BoxLayout.Y_AXIS));
		Box headerRow = Box.createHorizontalBox();
		headerRow.add(Box.createHorizontalStrut(this.gap));
		JLabel listLabel = new ShadowLabel(this.strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		headerRow.add(listLabel);
		headerRow.add(Box.createHorizontalGlue());
		this.popupPanel.add(Box.createVerticalStrut(this.vgap));
		this.popupPanel.add(headerRow);
		this.popupPanel.add(Box.createVerticalStrut(this.vgap));
		Box listRow = Box.createHorizontalBox();
		listRow.add(Box.createHorizontalStrut(this.gap));
		listRow.add(this.listScroll);
		this.listScroll.setBorder(BorderFactory.createEtchedBorder());
		Dimension size = this.listScroll.getMaximumSize();
		// Widening the 200x200 cap to 1000 leaves only the height cap of 200.
		size.width = 1000;
		this.listScroll.setMaximumSize(size);
		listRow.add(Box.createHorizontalStrut(this.gap));
		this.popupPanel.add(listRow);
		// When translucent, the popup is inset by gap on each side so it sits inside the rounded
		// corners. When not, it spans the full button row.
		int panelX = this.gap;
		if (!this.isTranslucent()) {
			panelX = 0;
		}

		this.popupPanel.add(Box.createGlue());
		size = background.getPreferredSize();
		// The background is made three times its preferred width so it still covers the window
		// when a longer title widens it. The window size clips the rest.
		size.width *= 3;
		background.setBounds(0, 0, size.width, size.height);
		// Index 0 paints last, so the background is drawn over the popup panel where they overlap.
		this.getContentPane().setComponentZOrder(background, 0);
		this.getContentPane().setComponentZOrder(this.popupPanel, 1);
		// resizeToContent builds shape here, before anything paints it.
		this.pack();
		this.resizeToContent();
		this.setLocationRelativeTo(SuggestionPopup.findFrame(canvas));
		size = this.popupPanel.getPreferredSize();
		// The popup starts at the button row's position and height plus vgap, hidden. resizePopup
		// sets its real height once results arrive.
		size.height = this.bottomRow.getHeight() + this.vgap;
		this.popupPanel.setBounds(panelX, this.bottomRow.getY(), this.bottomRow.getWidth() - panelX * 2, size.height);
		this.popupPanel.setPreferredSize(size);
		this.popupPanel.setVisible(false);
		this.addComponentListener(this);
		this.tagButton.setEnabled(this.hasItems);
		this.tagButton.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				// Enter on the tag button submits the dialog instead of pressing the button.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					CellFormat.this.confirm();
				}

			}
		});
		this.tagButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the tag chooser just right of the filter button, below the three rows.
				// With no current item it edits the static selectedTags, which applyChoice uses
				// later. With an item, it shows that item's sorted tabs.
				new TagsDialog(Launcher.getMainWindow(), CellFormat.this, CellFormat.getCurrent() == CellFormat.NONE ? CellFormat.selectedTags : (PersonalFacade.of(Launcher.getMainWindow())).getSortedTabs(CellFormat.getCurrent().getNode()), CellFormat.this.leftGlue.getWidth() + CellFormat.this.gap * 2 + CellFormat.this.filterButton.getWidth(), CellFormat.this.topRow.getHeight() + CellFormat.this.inputRow.getHeight() + CellFormat.this.bottomRow.getHeight() + CellFormat.this.vgap * 3) {
					@Override
					public void onTagToggled(TabEntry entry, boolean checked) {
						Item currentItem;
						// With no item chosen, a toggle only changes the pending tag list. With an
						// item chosen, the link between tab and item is toggled at once.
						if ((currentItem = CellFormat.getCurrent()) == CellFormat.NONE) {
							if (checked) {
								((Vector)CellFormat.selectedTags).add((Object)entry);
							} else {
								CellFormat.selectedTags.remove(entry);
							}
						} else {
							(new PersonalFacade(Launcher.getMainWindow())).toggleLink(entry.getId(), currentItem.getNode());
						}

					}
				};
			}
		});
		this.filterButton.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					CellFormat.this.confirm();
				}

			}
		});
		this.filterButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Data mode builds menu items for the target link on each click. Otherwise they
				// are built once per request for the current item's node, or for no node when
				// nothing is chosen.
				if (CellFormat.this.dataMode) {
					CellFormat.this.actions = ContextMenus.buildItems(CellFormat.this.target);
				} else if (CellFormat.this.actions == null) {
					CellFormat.this.actions = ContextMenus.buildLinkMenuItems(CellFormat.getCurrent() == CellFormat.NONE ? null : CellFormat.getCurrent().getNode(), false, false);
				}

				new ActionListPopup(CellFormat.this, CellFormat.this.actions, CellFormat.this.leftGlue.getWidth() + CellFormat.this.gap, CellFormat.this.topRow.getHeight() + CellFormat.this.inputRow.getHeight() + CellFormat.this.bottomRow.getHeight() + CellFormat.this.vgap * 3);
			}
		});
		this.addComponentListener(this);
	}

	/**
	 * Called when the list selection moves. It joins the names of all selected items with a
	 * separator string. Filter and tag buttons are enabled only for at most one item.
	 */
	private void applySelection() {
		if (this.listScroll.isVisible()) {
			String names = StringDecryptor.decryptForCaller("");
			Item[] items = (Item[])this.resultList.getSelectedItems();

			for(int i = 0; i < items.length; ++i) {
				if (names.length() > 0) {
					names = names + StringDecryptor.decryptForCaller("");
				}

				names = names + items[i].getName();
			}

			this.filterButton.setEnabled(items.length <= 1);
			this.tagButton.setEnabled(items.length <= 1 && this.hasItems);
			// With exactly one item, it becomes current and its name fills the field.
			// suppressChange keeps the document events of that setText from searching. A short
			// thread clears it after 20 ms, after the synchronous setText has run.
			if (items.length == 1) {
				setCurrent(items[0]);
				this.suppressChange = true;
				if (this.awtField != null) {
					this.awtField.setText(names);
				} else {
					this.swingField.setText(names);
				}

				(new Thread() {
					public void run() {
						try {
							sleep(20L);
						} catch (InterruptedException e) {
						}

						CellFormat.this.suppressChange = false;
					}
				}).start();
			} else {
				setCurrent(NONE);
			}

		}
	}

	/**
	 * Entry point of the Swing field's document listener. The null event tells handleKeyInput it
	 * came from a text change.
	 */
	private void onTextChanged() {
		if (!this.suppressChange) {
			this.handleKeyInput((KeyEvent)null);
		}

	}

	/**
	 * Row height is the list's preferred height over its row count, so rows are taken as equal in
	 * height. Ten rows of 180 total give 18 per row and a height of 126 (capped at 7). Three rows
	 * give 54. An empty list gives 0.
	 */
	private int computeListHeight() {
		int rowHeight = 0;
		if (this.resultList.getCount() > 0) {
			rowHeight = this.resultList.getPreferredSize().height / this.resultList.getCount();
		}

		return this.resultList.getCount() < MAX_ROWS ? rowHeight * this.resultList.getCount() : rowHeight * MAX_ROWS;
	}

	/**
	 * Unites three rounded rectangles: around the title row minus its glue, around the input row,
	 * and around the button row right of leftGlue. The arc is zero when the window is not
	 * translucent. exact false starts each one pixel earlier and makes it 3 pixels larger.
	 */
	protected Area createOutline(boolean exact) {
		double arc = ViewColors.defaultLimit;
		if (!this.isTranslucent()) {
			arc = (double)0.0F;
		}

		byte inset = 0;
		byte grow = 0;
		if (!exact) {
			inset = -1;
			grow = 3;
		}

		Rectangle bounds = this.topRow.getBounds();
		bounds.width -= this.glue.getWidth();
		if (!this.isTranslucent()) {
			bounds.width = this.inputRow.getBounds().width;
		}

		// With vgap 4, the title rectangle starts 4 above its row and is 16 taller. The input one
		// starts 5 above and is 9 taller. The button one starts 12 above and is 15 taller, so the
		// three overlap into one shape.
		bounds.y -= this.vgap;
		bounds.height += this.vgap * 4;
		Area outline = new Area(new RoundRectangle2D.Double((double)(bounds.x + inset), (double)(bounds.y + inset), (double)(bounds.width + grow), (double)(bounds.height + grow), arc, arc));
		bounds = this.inputRow.getBounds();
		bounds.y -= this.vgap + 1;
		bounds.height += this.vgap * 2 + 1;
		outline.add(new Area(new RoundRectangle2D.Double((double)(bounds.x + inset), (double)(bounds.y + inset), (double)(bounds.width + grow), (double)(bounds.height + grow), arc, arc)));
		bounds = this.bottomRow.getBounds();
		bounds.width -= this.leftGlue.getWidth();
		bounds.x += this.leftGlue.getWidth();
		bounds.y -= this.vgap * 3;
		bounds.height += this.vgap * 4 - 1;
		// An opaque window with the popup hidden squares the button section to the input row's
		// width, so the outline is a plain column.
		if (!this.isTranslucent() && !this.popupPanel.isVisible()) {
			bounds.x = this.inputRow.getBounds().x;
			bounds.width = this.inputRow.getBounds().width;
		}

		logger.debug(StringDecryptor.decryptForCaller("") + bounds);
		outline.add(new Area(new RoundRectangle2D.Double((double)(bounds.x + inset), (double)(bounds.y + inset), (double)(bounds.width + grow), (double)(bounds.height + grow), arc, arc)));
		return outline;
	}

	/**
	 * Translucency needs the newer runtime and the Swing field. The AWT field always gets an
	 * opaque, square window.
	 */
	private boolean isTranslucent() {
		return Launcher.isModernVersion() && !this.useAwtField;
	}

	@Override
	public void attachTo(EventSink listener) {
		this.listener = listener;
	}

	public static boolean isPopupShowing() {
		return popupShowing;
	}

	/**
	 * Reuses the shared packet with this dialog as owner and the given flags. Without a listener,
	 * nothing is sent.
	 */
	private void sendCommand(short command) {
		if (this.listener != null) {
			this.packet.setOwner(this);
			this.packet.setFlags(command);
			this.listener.handlePacket(this.packet);
		}

	}

	public void paint(Graphics g) {
		// Clears the whole area before painting so pixels of an earlier, larger outline do not
		// stay behind.
		if (FileDialogs.isSwingPlatform()) {
			g.clearRect(0, 0, this.getWidth(), this.getHeight());
		}

		super.paint(g);
	}

	/**
	 * A size change moves the outline and the field center, so both are recomputed.
	 */
	public void componentResized(ComponentEvent e) {
		this.resizeToContent();
		this.componentMoved(e);
	}

	public void componentHidden(ComponentEvent e) {
	}

	protected void confirm() {
		this.submit(true);
	}

	public void componentShown(ComponentEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Updates the context menus before storing the item. The item must not be null, since its node
	 * is read.
	 */
	public static void setCurrent(Item item) {
		ContextMenus.setSelection(item.getNode());
		current = item;
	}

	/**
	 * Moves the list selection one row up and gives the list focus. With wrap, the first row goes
	 * to the last. Nothing selected goes to the last row either way. With 3 rows, index 0 with
	 * wrap becomes 3 and then 2.
	 */
	private void moveSelectionUp(boolean wrap) {
		if (this.resultList.getCount() > 0) {
			this.resultList.requestFocus();
			int index = this.resultList.getSelectedIndex();
			if (!wrap && index == 0) {
				return;
			}

			if (index == -1 || index == 0) {
				index = this.resultList.getCount();
			}

			this.resultList.selectIndex(--index);
			this.resultList.scrollRectToVisible(this.resultList.getCellBounds(index, index));
			this.setSelectedItem((Item)this.resultList.getItem(index));
		}

	}

	public void keyReleased(KeyEvent e) {
		// The title changes only in mode 2, because only there does Shift add a suffix.
		if (e.getKeyCode() == KeyEvent.VK_SHIFT && this.shiftDown) {
			this.shiftDown = false;
			if (this.mode == 2) {
				this.updateTitle();
			}
		}

	}

	/**
	 * Sets the list and popup heights from the row count. A visible popup gets the list height
	 * plus 4. A hidden one gets -(vgap + 2). The input row height and vgap are then added.
	 */
	private void resizePopup() {
		int listHeight = 0;
		if (this.popupPanel.isVisible()) {
			listHeight = this.computeListHeight();
			listHeight += 4;
		} else {
			// With vgap 4 and an input row 28 high, a hidden popup is 28 - 6 + 4 = 26 high. A
			// visible one with a 126-pixel list is 130 + 32 = 162 high.
			listHeight = -(this.vgap + 2);
		}

		Rectangle bounds = this.listScroll.getBounds();
		bounds.height = listHeight;
		Dimension oldSize = this.popupPanel.getSize();
		this.listScroll.setPreferredSize(bounds.getSize());
		bounds.height += this.inputRow.getHeight() + this.vgap;
		Rectangle panelBounds = this.popupPanel.getBounds();
		panelBounds.height = bounds.height;
		this.popupPanel.setBounds(panelBounds);
		this.popupPanel.setPreferredSize(panelBounds.getSize());
		// The window itself is resized later on the event thread, after the new preferred sizes
		// are in place.
		if (!oldSize.equals(bounds.getSize())) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					CellFormat.this.resizeToContent();
					CellFormat.this.repaint();
				}
			});
		}

	}

	public void keyPressed(KeyEvent e) {
		KeyStroke stroke;
		switch(e.getKeyCode()) {
			case KeyEvent.VK_SHIFT:
				this.shiftDown = true;
				this.updateTitle();
				return;
			case KeyEvent.VK_PAGE_UP:
				// Arrow and page keys move the selection only while the list does not hold focus;
				// the list handles its own keys. A page moves up to 7 rows and stops at the end.
				if (!this.resultList.isFocusOwner()) {
					for(int i = 0; i < MAX_ROWS; ++i) {
						this.moveSelectionUp(false);
					}
				}
				break;
			case KeyEvent.VK_PAGE_DOWN:
				if (!this.resultList.isFocusOwner()) {
					for(int i = 0; i < MAX_ROWS; ++i) {
						this.moveSelectionDown(false);
					}
				}
				break;
			case KeyEvent.VK_UP:
				if (!this.resultList.isFocusOwner()) {
					this.moveSelectionUp(true);
				}
				break;
			case KeyEvent.VK_DOWN:
				if (0 == 0 && !this.resultList.isFocusOwner()) {
					this.moveSelectionDown(true);
				}
				break;
			default:
				this.handleKeyInput(e);
		}

		// Every key except Shift reaches this check. A mode key for another mode hides the dialog,
		// keeping the text, and switches mode.
		if ((stroke = KeyStroke.getKeyStrokeForEvent(e)).equals(SuggestionPopup.modeOneKey) && this.mode != 1) {
			this.dismiss(false);
			this.setMode(1);
		} else if (stroke.equals(SuggestionPopup.modeTwoKey) && this.mode != 2) {
			this.dismiss(false);
			this.setMode(2);
		} else if (stroke.equals(SuggestionPopup.modeThreeKey) && this.mode != 3) {
			this.dismiss(false);
			this.setMode(3);
		}

	}

	/**
	 * A real item turns off the filter and tag buttons. NONE turns them on again, tags only when
	 * any exist.
	 */
	private void setSelectedItem(Item item) {
		if (item == NONE) {
			this.filterButton.setEnabled(true);
			this.tagButton.setEnabled(this.hasItems);
		} else {
			this.filterButton.setEnabled(false);
			this.tagButton.setEnabled(false);
		}

		setCurrent(item);
	}

	private void submit(boolean clearText) {
		Vector children;
		int i;
		// Shift in mode 2 first sends flag 158 once for each child of the anchor, wrapped as an
		// Item. The same packet is reused, only the primary changing between sends.
		if (this.shiftDown && this.mode == 2) {
			this.packet.setFlags((short)158);
			this.packet.setTertiary(this.selected);
			this.packet.setDirty(true);
			this.packet.setLocked(true);
			this.packet.setOwner(this);
			children = this.selected.getChildren();

			for(i = 0; i < children.size(); ++i) {
				Item child = new Item((Node2)children.get(i));
				this.packet.setPrimary(child);
				this.listener.handlePacket(this.packet);
			}
		}

		String label;
		// A list selection wins over the typed text. Each selected item goes out with flag 157,
		// the mode and secondary mode 353. Only the last one is marked selected, so the receiver
		// can tell when the batch ends.
		if (this.listScroll.isVisible() && this.resultList.isEnabled() && !this.resultList.isSelectionEmpty()) {
			Item[] items = (Item[])this.resultList.getSelectedItems();

			for(i = 0; i < items.length; ++i) {
				this.packet.setFlags((short)157);
				this.packet.setTertiary(this.selected);
				this.packet.setPrimary(items[i]);
				this.packet.setIndex(this.mode);
				this.packet.setSecondaryMode((short)353);
				this.packet.setDirty(true);
				this.packet.setLocked(true);
				this.packet.setOwner(this);
				if (i == items.length - 1) {
					this.packet.setSelected(true);
				}

				this.listener.handlePacket(this.packet);
			}

			this.listScroll.setVisible(false);
		} else {
			label = this.awtField != null ? this.awtField.getText().trim() : this.swingField.getText().trim();
			// Empty text sends nothing, except in data mode, and the dialog is still dismissed
			// below.
			if (label.length() != 0 || this.dataMode) {
				this.packet.setAnchor(this.selected);
				this.packet.setTertiary(this.selected);
				this.packet.setLabel(label);
				this.packet.setOwner(this);
				if (!this.browseMode) {
					this.packet.setIndex(this.mode);
					this.packet.setFlags((short)156);
					String text = this.awtField != null ? this.awtField.getText() : this.swingField.getText();
					text = com.evnorex.cache.links.ClientSession.normalizeText(text);
					this.pendingNames.clear();
					// The normalized text is split into names. A name starting with one marker
					// string gets the anchor's name in front. A name ending with another gets a
					// joining string and the anchor's name after. All pieces, empty ones too, are
					// kept for applyChoice to match.
					String[] names = text.split(StringDecryptor.decryptForCaller(""));

					for(int k = 0; k < names.length; ++k) {
						names[k] = names[k].trim();
						if (names[k].length() != 0) {
							if (names[k].startsWith(StringDecryptor.decryptForCaller(""))) {
								names[k] = this.selected.getName() + names[k];
							} else if (names[k].endsWith(StringDecryptor.decryptForCaller(""))) {
								names[k] = names[k] + StringDecryptor.decryptForCaller("") + this.selected.getName();
							}
						}
					}

					this.pendingNames.addAll(Arrays.asList(names));
					this.packet.setDirty(true);
					this.packet.setLocked(true);
					this.listener.handlePacket(this.packet);
				} else {
					// A rename outside data mode goes out as flag 154. In data mode no packet is
					// sent; the label is written straight into the target's file record.
					if (!this.dataMode) {
						this.packet.setFlags((short)154);
						this.packet.setDirty(true);
						this.packet.setLocked(true);
						this.listener.handlePacket(this.packet);
					} else {
						PersonalFacade facade = PersonalFacade.of(this.owner);
						FileRecord record = facade.getFileRecord(this.target);
						facade.setNodeLabel(record.id, this.awtField != null ? this.awtField.getText() : this.swingField.getText(), true);
					}

					// refresh the titles shown elsewhere once the change has been applied
					(new Timer()).schedule(new TimerTask() {
						// Runs on the timer thread after 500 ms. It finds an open dialog for the
						// edited node, or in data mode for the node resolved through the common
						// model. It also updates the properties panel when the edited item is the
						// current one.
						public void run() {
							Object edited = null;
							Node2 node = null;
							Node2 modelNode = null;
							if (CellFormat.this.dataMode) {
								edited = CellFormat.this.target;
								node = ValueHelper.fromRootNode(CellFormat.this.target);
								modelNode = (new ModelStore(CellFormat.this.owner.getCommonModel())).resolve(node);
							} else if (CellFormat.this.selected != null) {
								edited = CellFormat.this.selected;
								node = CellFormat.this.selected.getNode();
							}

							if (CellFormat.this.owner.findDialogFor(node) != null) {
								((Events)CellFormat.this.owner.findDialogFor(node).getContentPane()).setTitles(label);
							} else if (modelNode != null && CellFormat.this.owner.findDialogFor(modelNode) != null) {
								((Events)CellFormat.this.owner.findDialogFor(modelNode).getContentPane()).setTitles(label);
							}

							if (CellFormat.this.owner.currentThoughtLocation().equals(edited)) {
								CellFormat.this.owner.getPropertiesDialog().setTextValue(label);
							}

						}
					}, 500L);
				}
			}
		}

		// Every path ends here, so a submit always hides the dialog.
		this.dismiss(clearText);
	}

	/**
	 * Messages from the canvas side and from the result list. The sender is kept when it is a
	 * PageListener, so later hides can notify it.
	 */
	@Override
	public void handlePacket(ImageMessage message) {
		Object sender = message.getOwner();
		if (sender instanceof PageListener) {
			this.pageListener = (PageListener)sender;
		}

		message.copyTo(this.packet);
		this.packet.setOwner(this);
		final ImageMessage request = message;
		CellFormat self = this;
		switch(this.packet.getFlags()) {
			case 255:
				// A read-only owner on the Swing platform refuses the request: a status message is
				// shown, the page listener is notified, and 362 is sent as if the dialog closed.
				if (!this.owner.isReadOnly() || !FileDialogs.isSwingPlatform()) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// Per-request state is reset and the text of the last dismiss is
							// restored before the setup by secondary mode. An unknown secondary
							// mode returns without showing anything.
							CellFormat.this.actions = null;
							CellFormat.hovered = null;
							if (CellFormat.selectedTags.size() > 0) {
								CellFormat.selectedTags.clear();
							}

							if (CellFormat.this.awtField != null) {
								CellFormat.this.awtField.setText(CellFormat.this.savedText);
							} else {
								CellFormat.this.swingField.setText(CellFormat.this.savedText);
							}

							switch(CellFormat.this.packet.getSecondaryMode()) {
								// Setup 154 renames the anchor. The field gets its name, no search
								// runs, and setSelectedItem disables the filter and tag buttons.
								case 154:
									CellFormat.this.dataMode = false;
									CellFormat.this.layoutButtons(false, true);
									CellFormat.this.suppressChange = true;
									CellFormat.this.browseMode = true;
									if (CellFormat.this.awtField != null) {
										CellFormat.this.awtField.setText(CellFormat.this.packet.getAnchor().getName());
									} else {
										CellFormat.this.swingField.setText(CellFormat.this.packet.getAnchor().getName());
									}

									CellFormat.this.selected = CellFormat.this.packet.getAnchor();
									CellFormat.this.suppressChange = false;
									CellFormat.this.setSelectedItem(CellFormat.this.selected);
									break;
								case 156:
									// Setup 156 creates items. A String payload replaces the
									// restored text, and the mode comes from the packet index.
									Object payload = request.getPayload();
									CellFormat.this.dataMode = false;
									CellFormat.this.layoutButtons(true, true);
									if (payload != null && payload instanceof String) {
										CellFormat.this.savedText = (String)payload;
										if (CellFormat.this.awtField != null) {
											CellFormat.this.awtField.setText(CellFormat.this.savedText);
										} else {
											CellFormat.this.swingField.setText(CellFormat.this.savedText);
										}
									}

									CellFormat.this.browseMode = false;
									CellFormat.this.selected = CellFormat.this.packet.getAnchor();
									CellFormat.this.mode = CellFormat.this.packet.getIndex();
									CellFormat.this.setSelectedItem(CellFormat.NONE);
									break;
								case 285:
									while(true) {
										if (0 != 0) {
											break;
										}

										// Setup 285 edits the title of the current tool's link.
										// Without a link, the field keeps the restored text.
										CellFormat.this.dataMode = true;
										CellFormat.this.layoutButtons(false, false);
										CellFormat.this.suppressChange = true;
										CellFormat.this.browseMode = true;
										PersonalFacade facade = PersonalFacade.of(CellFormat.this.owner);
										Link2 link;
										if ((link = CellFormat.this.owner.getCanvas().getCurrentTool().getLink()) != null) {
											CellFormat.this.target = link;
											FileRecord record = facade.getFileRecord(CellFormat.this.target);
											if (CellFormat.this.awtField != null) {
												CellFormat.this.awtField.setText(record.title);
											} else {
												CellFormat.this.swingField.setText(record.title);
											}

											CellFormat.this.suppressChange = false;
										}
										break;
									}
									break;
								default:
									return;
							}

							// line the dialog's text field up with the point the request came from
							CellFormat.this.shiftDown = false;
							// Moves the dialog so the field's center lands on the request origin.
							// Both points are taken to the screen first. A field center at 300,200
							// and an origin at 500,260 shift the dialog by 200,60.
							Rectangle bounds = CellFormat.this.getBounds();
							Rectangle fieldBounds = CellFormat.this.awtField != null ? CellFormat.this.awtField.getBounds() : CellFormat.this.swingField.getBounds();
							Point fieldCenter = new Point((int)fieldBounds.getCenterX(), (int)fieldBounds.getCenterY());
							Point origin = new Point(request.getOriginX(), request.getOriginY());
							Component field = CellFormat.this.awtField != null ? CellFormat.this.awtField : CellFormat.this.swingField;
							SwingUtilities.convertPointToScreen(fieldCenter, field);
							SwingUtilities.convertPointToScreen(origin, request.getTicket());
							bounds.translate(origin.x - fieldCenter.x, origin.y - fieldCenter.y);
							CellFormat.this.setBounds(bounds);
							CellFormat.this.updateTitle();
							CellFormat.this.showPopup(request);
						}
					});
					break;
				}

				this.owner.showStatus(this.strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
				if (this.pageListener != null) {
					this.pageListener.onTimeout(this.packet);
				}

				this.sendCommand((short)362);
				break;
			case 363:
				// Hides on request, keeping the typed text for the next showing.
				this.dismiss(false);
				break;
			case ChoiceList.EVENT_REFRESH:
				while(true) {
					if (0 != 0) {
						break;
					}

					// List moves only fill the field. A confirm from the list submits like Enter.
					if (this.packet.getSecondaryMode() == ChoiceList.EVENT_MOVE) {
						this.applySelection();
					}

					if (this.packet.getSecondaryMode() == ChoiceList.EVENT_CONFIRM) {
						this.submit(true);
					}
					break;
				}
		}

	}

	private void keepOnScreen() {
		ScreenUtils.keepVisible(this, this.getBounds());
	}

	static {
		// NONE is a sentinel compared by identity throughout. selectedTabs and selectedTags name
		// the same vector, so a change through either is seen by both.
		NONE = new Item();
		current = NONE;
		hovered = null;
		selectedTags = new Vector();
		selectedTabs = selectedTags;
		tabMarker = NONE;
		popupShowing = false;
		logger = LoggerFactory.getLogger(CellFormat.class);
	}

	protected final class BackgroundPanel extends JPanel {
		public BackgroundPanel() {
			if (CellFormat.this.isTranslucent()) {
				this.setOpaque(false);
			} else {
				this.setOpaque(true);
			}

		}

		/**
		 * Fills and outlines shape with antialiasing. shape must already be set by
		 * resizeToContent.
		 */
		protected void paintComponent(Graphics g) {
			Graphics2D g2;
			(g2 = (Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(ViewColors.borderColor);
			g2.fill(CellFormat.this.shape);
			g2.setColor(ViewColors.shadowColor);
			g2.draw(CellFormat.this.shape);
		}
	}
}
