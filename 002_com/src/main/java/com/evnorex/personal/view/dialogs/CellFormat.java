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

public final class CellFormat extends EscapeDialog implements EventSink, KeyListener, ComponentListener {
   private ImageMessage packet;
   double ratio;
   private CommandAction[] actions;
   protected boolean browseMode;
   int gap;
   private static Item current;
   private PageListener pageListener;
   Component glue;
   private boolean dataMode;
   JPanel popupPanel;
   JButton tagButton;
   private boolean useAwtField;
   private JTextField swingField;
   String title;
   private boolean suppressChange;
   int vgap;
   private ChoiceList resultList;
   private InstantSearch searcher;
   JLabel titleLabel;
   public static final Item NONE;
   private Vector<String> pendingNames;
   private com.evnorex.model.Link2 target;
   JButton filterButton;
   private boolean shiftDown;
   private EventSink listener;
   private JScrollPane listScroll;
   private String savedText;
   private TextField awtField;
   private static final int MAX_ROWS = 7;
   protected Item selected;
   Area shape;
   private String lastText;
   Box inputRow;
   Component leftGlue;
   JButton confirmButton;
   private EncodedStrings strings;
   Box topRow;
   public static Item hovered;
   JButton cancelButton;
   private boolean hasItems;
   Box bottomRow;
   private static boolean popupShowing;
   static final Logger logger;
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

   private void setMode(int var1) {
      if (SuggestionPopup.getMenu() == null) {
				return;
			}

		SuggestionPopup.setMode(var1);
      SuggestionPopup.getMenu().setIndex(var1);
      SuggestionPopup.getMenu().setAnchor(this.selected);
		this.mode = var1;
		this.topRow.invalidate();
		this.inputRow.validate();
		this.bottomRow.validate();
		this.repaint();
		Point var2 = null;
		int var3 = 0;
		int var4 = 0;
		if (var1 == 1) {
			var4 = 1;
		} else if (var1 == 2) {
			var4 = -1;
		} else if (var1 == 3) {
			var3 = -1;
		}

		TopicNode var5 = this.owner.getCanvas().getCurrentTool().getRenderer().findNode(this.selected.getNode());
		SuggestionPopup.setAnchor(var5);
		Rectangle var6 = SuggestionPopup.getAnchorBounds();
		Message var7 = SuggestionPopup.getMenu();
		if (var5 != null) {
			var2 = new Point((int)var5.getX(), (int)var5.getY());
		} else {
			var2 = var6.getLocation();
			var2.x += var6.width / 2;
			var2.y += var6.height / 2;
		}

		var2.x += var6.width / 4 * var3;
		var2.y += var6.height / 4 * var4;
		var7.setOrigin(var2.x, var2.y);
		this.window.sendMessage(var7);
	}

	public static Item getCurrent() {
		return current;
	}

	private void registerEscapeKey2() {
		AbstractAction var1 = new AbstractAction() {
			public void actionPerformed(ActionEvent var1) {
				CellFormat.this.dismiss(true);
			}
		};
		this.getRootPane().registerKeyboardAction(var1, KeyStroke.getKeyStroke(27, 0), 2);
	}

	public void applyChoice(Item var1, PersonalFacade var2) {
		if (this.actions != null) {
			for(int var3 = 0; var3 < this.actions.length; ++var3) {
				CommandAction var4 = this.actions[var3];
				if (var4.getValue(StringDecryptor.decryptForCaller("")) != null && var4.getValue(StringDecryptor.decryptForCaller("")).equals(StringDecryptor.decryptForCaller(""))) {
					hovered = (Item)var4.getValue(StringDecryptor.decryptForCaller(""));
				}
			}
		}

		Iterator var8 = this.pendingNames.iterator();

		while(var8.hasNext()) {
			String var9 = (String)var8.next();
			if (var9.trim().equalsIgnoreCase(var1.getName().trim())) {
				this.pendingNames.remove(var9);
				if (hovered != null && !var2.listLinks(hovered.getNode(), true).contains(var1)) {
					var2.link(var1, hovered);
				}

				Iterator var5 = selectedTags.iterator();

				while(var5.hasNext()) {
					TabEntry var6 = (TabEntry)var5.next();
					var2.linkTo(var6.getId(), var1.getNode());
				}

				return;
			}
		}

	}

	public ChoiceList getResultList() {
		return this.resultList;
	}

	private void showPopup(ImageMessage var1) {
		this.shiftDown = false;
		this.hasItems = Launcher.getMainWindow().getTagManager().getCount() > 0;
		this.filterButton.setEnabled(true);
		this.tagButton.setEnabled(this.hasItems);
		ScreenUtils.keepVisible(this, this.getBounds());
		ViewSettings var2 = var1.getBounds();
		if (this.selected != null) {
			var2.homeNode = var1.getBoard().getRenderer().findNode(Launcher.getMainWindow().currentThoughtLocation());
		}

		if (!this.browseMode) {
			var2.creating = true;
		}

		switch(this.mode) {
			case 1:
				var2.linkType = 2;
				break;
			case 2:
				var2.linkType = 3;
				break;
			case 3:
				if (0 == 0) {
					var2.linkType = 4;
				}
		}

		var2.posX = var1.getOriginX();
		var2.posY = var1.getOriginY();
		if (this.selected != null) {
			var2.anchorNode = var1.getBoard().getRenderer().findNode(this.selected.getNode());
		}

		var2.fontStyle = (TopicNode)null;
		this.setVisible(true);
		if (this.awtField != null) {
			this.awtField.requestFocus();
		} else {
			this.swingField.requestFocus();
		}

	}

	private void updateTitle() {
		final String var1 = this.titleLabel.getText();
		String var2 = SuggestionPopup.titlePrefix + StringDecryptor.decryptForCaller("");
		if (this.listScroll.isVisible() && this.resultList.isEnabled() && !this.resultList.isSelectionEmpty()) {
			var2 = SuggestionPopup.listSuffix + StringDecryptor.decryptForCaller("");
		}

		if (this.shiftDown && this.mode == 2) {
			var2 = var2 + SuggestionPopup.selectionSuffix + StringDecryptor.decryptForCaller("");
		}

		if (this.browseMode) {
			var2 = this.dataMode ? this.strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) : SuggestionPopup.dialogTitle;
		} else {
			switch(this.mode) {
				case 1:
					var2 = var2 + SuggestionPopup.modeOneSuffix;
					break;
				case 2:
					var2 = var2 + SuggestionPopup.modeTwoSuffix;
					break;
				case 3:
					if (0 == 0) {
						var2 = var2 + SuggestionPopup.modeThreeSuffix;
					}
			}
		}

		if (!var2.equals(var1)) {
			final String var3 = var2;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					CellFormat.this.titleLabel.setText(var3);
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

	public void dismiss(boolean var1) {
		this.savedText = this.awtField != null ? this.awtField.getText() : this.swingField.getText();
		this.popupPanel.setVisible(false);
		popupShowing = false;
		this.owner.hideDialog(this);
		if (this.pageListener != null) {
			this.pageListener.onTimeout(this.packet);
		}

		this.sendCommand((short)362);
		this.resizePopup();
		if (var1) {
			this.savedText = StringDecryptor.decryptForCaller("");
		}

	}

	public void componentMoved(ComponentEvent var1) {
		if (this.window != null && this.window.getSettings() != null) {
			Rectangle var2 = this.awtField != null ? this.awtField.getBounds() : this.swingField.getBounds();
			Point var3 = new Point((int)var2.getCenterX(), (int)var2.getCenterY());
			Component var4 = this.awtField != null ? this.awtField : this.swingField;
			SwingUtilities.convertPointToScreen(var3, var4);
			SwingUtilities.convertPointFromScreen(var3, this.window);
			this.window.getSettings().posX = var3.x;
			this.window.getSettings().posY = var3.y;
			this.window.repaintLater();
		}

	}

	private void layoutButtons(boolean var1, boolean var2) {
		this.bottomRow.removeAll();
		this.leftGlue = Box.createHorizontalGlue();
		this.bottomRow.add(this.leftGlue);
		this.bottomRow.add(Box.createHorizontalStrut(this.gap));
		if (var1) {
			this.bottomRow.add(this.filterButton);
		}

		if (var1 && var2) {
			this.bottomRow.add(Box.createHorizontalStrut(this.gap));
		}

		if (var2) {
			this.bottomRow.add(this.tagButton);
		}

		this.bottomRow.add(Box.createHorizontalStrut(this.gap));
	}

	public void setSearcher(InstantSearch var1, int var2) {
		this.searcher = var1;
	}

	public void setRenderer(ItemRenderer var1) {
		this.resultList.setCellRenderer(var1);
	}

	public void handleKeyInput(KeyEvent var1) {
		String var2 = StringDecryptor.decryptForCaller("");
		if (this.awtField != null) {
			var2 = this.awtField.getText();
		}

		// the AWT field reports its text before the typed key is applied
		if (this.useAwtField) {
			if (StringUtils.isAlphanumeric(String.valueOf(var1.getKeyChar()))) {
				var2 = var2 + String.valueOf(var1.getKeyChar());
			} else if (var1.getKeyCode() == 8 && var2.length() > 0) {
				var2 = var2.substring(0, var2.length() - 1);
			}
		}

		String var3 = this.awtField != null ? var2 : this.swingField.getText();
		if (var1 != null) {
			switch(var1.getKeyCode()) {
				case 10:
					if (var1.getSource().equals(this.cancelButton)) {
						this.dismiss(true);
					} else if (var1.getSource().equals(this.confirmButton) || var1.getSource().equals(this.awtField) || var1.getSource().equals(this.swingField)) {
						this.submit(true);
					}

					return;
				case 27:
					if (0 == 0) {
						this.dismiss(true);
						return;
					}
				default:
			}
		}

		if (var3.trim().length() == 0 && !this.browseMode) {
			this.resultList.removeAll();
			this.listScroll.setVisible(false);
			this.popupPanel.setVisible(false);
			this.lastText = StringDecryptor.decryptForCaller("");
			this.setSelectedItem(NONE);
			this.resizePopup();
		} else {
			boolean var4 = this.awtField != null ? this.awtField.hasFocus() : this.swingField.hasFocus();
			if (!this.browseMode && !var3.equals(this.lastText) && (var4 || var1 == null)) {
				this.lastText = var3;
				if (this.searcher != null && var3.trim().length() >= 1) {
					String var5 = var3;
					this.searcher.search(var5, this.selected.getNode(), new InstantSearch.InstantSearchCallback() {
						@Override
						public void onCancelled() {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									CellFormat.this.popupPanel.setVisible(false);
									CellFormat.this.resultList.removeAll();
									CellFormat.this.listScroll.setVisible(false);
									CellFormat.this.layoutButtonsAll();
									CellFormat.this.setSelectedItem(CellFormat.NONE);
								}
							});
						}

						@Override
						public synchronized void onResults(Vector var1, final boolean var2) {
							String var3 = CellFormat.this.awtField != null ? CellFormat.this.awtField.getText() : CellFormat.this.swingField.getText();
							if (var3.length() == 0) {
								CellFormat.this.setSelectedItem(CellFormat.NONE);
							} else {
								final Vector var4 = (Vector)var1.clone();
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										if (var2) {
											CellFormat.this.resultList.removeAll();
										}

										Enumeration var1 = var4.elements();

										while(var1.hasMoreElements()) {
											Item var2x = (Item)var1.nextElement();
											CellFormat.this.resultList.addItem(var2x);
										}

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

										CellFormat.this.layoutButtonsAll();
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

	public void setVisible(boolean var1) {
		popupShowing = var1;
		if (var1) {
			boolean var2 = SuggestionPopup.findFrame(this.window).isAlwaysOnTop();
			if (var2 | (MainFrame.current.pinned || this.owner.isHistoryMode() || this.owner.getActiveDialogIndex() != -1)) {
				FileDialogs.setWindowOnTop(this, true);
			}

			this.owner.registerDialog(this);
		}

		super.setVisible(var1);
	}

	private void moveSelectionDown(boolean var1) {
		if (this.resultList.getCount() > 0) {
			this.resultList.requestFocus();
			int var2 = this.resultList.getSelectedIndex();
			if (!var1 && var2 == this.resultList.getCount() - 1) {
				return;
			}

			if (var2 == -1 || var2 == this.resultList.getCount() - 1) {
				var2 = -1;
			}

			++var2;
			this.resultList.selectIndex(var2);
			this.resultList.scrollRectToVisible(this.resultList.getCellBounds(var2, var2));
			this.setSelectedItem((Item)this.resultList.getItem(var2));
		}

	}

	private void resizeToContent() {
		this.shape = this.createOutline(true);
		Dimension var1 = this.popupPanel.getPreferredSize();
		int var2 = var1.height + this.popupPanel.getY();
		Dimension var3 = this.shape.getBounds().getSize();
		var3.width++;
		var3.height = var2;
		if (!this.getSize().equals(var3)) {
			this.setSize(var3);
		}

	}

	public CellFormat(GameCanvas var1, String var2, MainFrame var3) {
		super(SuggestionPopup.findFrame(var1), true);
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
		this.useAwtField = var3.getSessionState().isOptionSet(37);
		this.registerEscapeKey2();
		this.window = var1;
		this.owner = var3;
		this.title = var2;
		this.packet = new ImageMessage((EventSink)this);
		this.setDefaultCloseOperation(2);
		this.setUndecorated(true);
		if (this.isTranslucent()) {
			AWTUtilities.setWindowOpaque(this, false);
		} else {
			AWTUtilities.setWindowOpaque(this, true);
		}

		if (FileDialogs.isSwingPlatform()) {
			this.getRootPane().putClientProperty(StringDecryptor.decryptForCaller(""), false);
		}

		this.getContentPane().setLayout(null);
		BackgroundPanel var4 = new BackgroundPanel();
		var4.setLayout(new FlowLayout(0, 0, 0));
		this.getContentPane().add(var4);
		(new WindowMover(this)).attach(var4);
		JPanel var5 = new JPanel();
		var4.add(var5);
		if (this.isTranslucent()) {
			var5.setOpaque(false);
		} else {
			var5.setOpaque(true);
		}

		var5.setLayout(new BoxLayout(var5, 1));
		this.topRow = Box.createHorizontalBox();
		this.inputRow = Box.createHorizontalBox();
		this.bottomRow = Box.createHorizontalBox();
		var5.add(Box.createVerticalStrut(this.vgap));
		var5.add(this.topRow);
		var5.add(Box.createVerticalStrut(this.vgap));
		var5.add(this.inputRow);
		var5.add(Box.createVerticalStrut(this.vgap));
		var5.add(this.bottomRow);
		var5.add(Box.createVerticalStrut(this.vgap));
		this.titleLabel = new ShadowLabel(var2);
		this.topRow.add(Box.createHorizontalStrut(this.gap));
		this.topRow.add(this.titleLabel);
		this.glue = Box.createHorizontalGlue();
		this.topRow.add(Box.createHorizontalStrut(this.gap));
		this.topRow.add(this.glue);
		this.awtField = null;
		this.swingField = null;
		if (this.useAwtField) {
			this.awtField = new TextField(30);
			this.awtField.addKeyListener(this);
		} else {
			this.swingField = new SpellCheckField(30);
			this.swingField.getDocument().addDocumentListener(new DocumentListener() {
				public void removeUpdate(DocumentEvent var1) {
					CellFormat.this.onTextChanged();
				}

				public void changedUpdate(DocumentEvent var1) {
					CellFormat.this.onTextChanged();
				}

				public void insertUpdate(DocumentEvent var1) {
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
		ImageIcon var6 = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""));
		this.confirmButton = new IconButton(var6);
		this.confirmButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent var1) {
				CellFormat.this.confirm();
			}
		});
		var6 = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""));
		this.cancelButton = new IconButton(var6);
		this.cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent var1) {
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
		this.popupPanel = new JPanel() {
			protected void paintComponent(Graphics var1) {
				Graphics2D var2 = (Graphics2D)var1;
				Rectangle2D.Double var4 = new Rectangle2D.Double(0.0D, 0.0D, (double)(this.getWidth() - 1), (double)(this.getHeight() - 1));
				Area var5 = new Area(var4);
				Area var6 = CellFormat.this.shape.createTransformedArea(AffineTransform.getTranslateInstance((double)(-this.getX()), (double)(-this.getY())));
				var5.subtract(var6);
				var2.setColor(ViewColors.highlightColor);
				var2.fill(var5);
				var2.setColor(ViewColors.shadowColor);
				var2.draw(var5);
			}
		};
		if (this.isTranslucent()) {
			this.popupPanel.setOpaque(false);
		} else {
			this.popupPanel.setOpaque(true);
		}

		this.getContentPane().add(this.popupPanel);
		this.resultList = new ChoiceList(this);
		this.resultList.setMultiSelect(true);
		this.listScroll = new JScrollPane(this.resultList, 20, 31);
		this.listScroll.setBorder(BorderFactory.createLoweredBevelBorder());
		this.listScroll.setMaximumSize(new Dimension(200, 200));
		this.listScroll.setVisible(false);
		this.resultList.addKeyListener(this);
		this.popupPanel.setLayout(new BoxLayout(this.popupPanel, 1));
		Box var7 = Box.createHorizontalBox();
		var7.add(Box.createHorizontalStrut(this.gap));
		JLabel var8 = new ShadowLabel(this.strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		var7.add(var8);
		var7.add(Box.createHorizontalGlue());
		this.popupPanel.add(Box.createVerticalStrut(this.vgap));
		this.popupPanel.add(var7);
		this.popupPanel.add(Box.createVerticalStrut(this.vgap));
		Box var9 = Box.createHorizontalBox();
		var9.add(Box.createHorizontalStrut(this.gap));
		var9.add(this.listScroll);
		this.listScroll.setBorder(BorderFactory.createEtchedBorder());
		Dimension var10 = this.listScroll.getMaximumSize();
		var10.width = 1000;
		this.listScroll.setMaximumSize(var10);
		var9.add(Box.createHorizontalStrut(this.gap));
		this.popupPanel.add(var9);
		int var11 = this.gap;
		if (!this.isTranslucent()) {
			var11 = 0;
		}

		this.popupPanel.add(Box.createGlue());
		var10 = var4.getPreferredSize();
		var10.width *= 3;
		var4.setBounds(0, 0, var10.width, var10.height);
		this.getContentPane().setComponentZOrder(var4, 0);
		this.getContentPane().setComponentZOrder(this.popupPanel, 1);
		this.pack();
		this.resizeToContent();
		this.setLocationRelativeTo(SuggestionPopup.findFrame(var1));
		var10 = this.popupPanel.getPreferredSize();
		var10.height = this.bottomRow.getHeight() + this.vgap;
		this.popupPanel.setBounds(var11, this.bottomRow.getY(), this.bottomRow.getWidth() - var11 * 2, var10.height);
		this.popupPanel.setPreferredSize(var10);
		this.popupPanel.setVisible(false);
		this.addComponentListener(this);
		this.tagButton.setEnabled(this.hasItems);
		this.tagButton.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent var1) {
			}

			public void keyReleased(KeyEvent var1) {
			}

			public void keyPressed(KeyEvent var1) {
				if (var1.getKeyCode() == 10) {
					CellFormat.this.confirm();
				}

			}
		});
		this.tagButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent var1) {
				new TagsDialog(Launcher.getMainWindow(), CellFormat.this, CellFormat.getCurrent() == CellFormat.NONE ? CellFormat.selectedTags : (PersonalFacade.of(Launcher.getMainWindow())).getSortedTabs(CellFormat.getCurrent().getNode()), CellFormat.this.leftGlue.getWidth() + CellFormat.this.gap * 2 + CellFormat.this.filterButton.getWidth(), CellFormat.this.topRow.getHeight() + CellFormat.this.inputRow.getHeight() + CellFormat.this.bottomRow.getHeight() + CellFormat.this.vgap * 3) {
					@Override
					public void onTagToggled(TabEntry var1, boolean var2) {
						Item var3;
						if ((var3 = CellFormat.getCurrent()) == CellFormat.NONE) {
							if (var2) {
								((Vector)CellFormat.selectedTags).add((Object)var1);
							} else {
								CellFormat.selectedTags.remove(var1);
							}
						} else {
							(new PersonalFacade(Launcher.getMainWindow())).toggleLink(var1.getId(), var3.getNode());
						}

					}
				};
			}
		});
		this.filterButton.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent var1) {
			}

			public void keyReleased(KeyEvent var1) {
			}

			public void keyPressed(KeyEvent var1) {
				if (var1.getKeyCode() == 10) {
					CellFormat.this.confirm();
				}

			}
		});
		this.filterButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent var1) {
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

	private void applySelection() {
		if (this.listScroll.isVisible()) {
			String var1 = StringDecryptor.decryptForCaller("");
			Item[] var2 = (Item[])this.resultList.getSelectedItems();

			for(int var3 = 0; var3 < var2.length; ++var3) {
				if (var1.length() > 0) {
					var1 = var1 + StringDecryptor.decryptForCaller("");
				}

				var1 = var1 + var2[var3].getName();
			}

			this.filterButton.setEnabled(var2.length <= 1);
			this.tagButton.setEnabled(var2.length <= 1 && this.hasItems);
			if (var2.length == 1) {
				setCurrent(var2[0]);
				this.suppressChange = true;
				if (this.awtField != null) {
					this.awtField.setText(var1);
				} else {
					this.swingField.setText(var1);
				}

				(new Thread() {
					public void run() {
						try {
							sleep(20L);
						} catch (InterruptedException var2) {
						}

						CellFormat.this.suppressChange = false;
					}
				}).start();
			} else {
				setCurrent(NONE);
			}

		}
	}

	private void onTextChanged() {
		if (!this.suppressChange) {
			this.handleKeyInput((KeyEvent)null);
		}

	}

	private int computeListHeight() {
		int var1 = 0;
		if (this.resultList.getCount() > 0) {
			var1 = this.resultList.getPreferredSize().height / this.resultList.getCount();
		}

		return this.resultList.getCount() < 7 ? var1 * this.resultList.getCount() : var1 * 7;
	}

	protected Area createOutline(boolean var1) {
		double var2 = ViewColors.defaultLimit;
		if (!this.isTranslucent()) {
			var2 = (double)0.0F;
		}

		byte var4 = 0;
		byte var5 = 0;
		if (!var1) {
			var4 = -1;
			var5 = 3;
		}

		Rectangle var6 = this.topRow.getBounds();
		var6.width -= this.glue.getWidth();
		if (!this.isTranslucent()) {
			var6.width = this.inputRow.getBounds().width;
		}

		var6.y -= this.vgap;
		var6.height += this.vgap * 4;
		Area var7 = new Area(new RoundRectangle2D.Double((double)(var6.x + var4), (double)(var6.y + var4), (double)(var6.width + var5), (double)(var6.height + var5), var2, var2));
		var6 = this.inputRow.getBounds();
		var6.y -= this.vgap + 1;
		var6.height += this.vgap * 2 + 1;
		var7.add(new Area(new RoundRectangle2D.Double((double)(var6.x + var4), (double)(var6.y + var4), (double)(var6.width + var5), (double)(var6.height + var5), var2, var2)));
		var6 = this.bottomRow.getBounds();
		var6.width -= this.leftGlue.getWidth();
		var6.x += this.leftGlue.getWidth();
		var6.y -= this.vgap * 3;
		var6.height += this.vgap * 4 - 1;
		if (!this.isTranslucent() && !this.popupPanel.isVisible()) {
			var6.x = this.inputRow.getBounds().x;
			var6.width = this.inputRow.getBounds().width;
		}

		logger.debug(StringDecryptor.decryptForCaller("") + var6);
		var7.add(new Area(new RoundRectangle2D.Double((double)(var6.x + var4), (double)(var6.y + var4), (double)(var6.width + var5), (double)(var6.height + var5), var2, var2)));
		return var7;
	}

	private boolean isTranslucent() {
		return Launcher.isModernVersion() && !this.useAwtField;
	}

	@Override
	public void attachTo(EventSink var1) {
		this.listener = var1;
	}

	public static boolean isPopupShowing() {
		return popupShowing;
	}

	private void sendCommand(short var1) {
		if (this.listener != null) {
			this.packet.setOwner(this);
			this.packet.setFlags(var1);
			this.listener.handlePacket(this.packet);
		}

	}

	public void paint(Graphics var1) {
		if (FileDialogs.isSwingPlatform()) {
			var1.clearRect(0, 0, this.getWidth(), this.getHeight());
		}

		super.paint(var1);
	}

	public void componentResized(ComponentEvent var1) {
		this.resizeToContent();
		this.componentMoved(var1);
	}

	public void componentHidden(ComponentEvent var1) {
	}

	protected void confirm() {
		this.submit(true);
	}

	public void componentShown(ComponentEvent var1) {
	}

	public void keyTyped(KeyEvent var1) {
	}

	public static void setCurrent(Item var0) {
		ContextMenus.setSelection(var0.getNode());
		current = var0;
	}

	private void moveSelectionUp(boolean var1) {
		if (this.resultList.getCount() > 0) {
			this.resultList.requestFocus();
			int var2 = this.resultList.getSelectedIndex();
			if (!var1 && var2 == 0) {
				return;
			}

			if (var2 == -1 || var2 == 0) {
				var2 = this.resultList.getCount();
			}

			this.resultList.selectIndex(--var2);
			this.resultList.scrollRectToVisible(this.resultList.getCellBounds(var2, var2));
			this.setSelectedItem((Item)this.resultList.getItem(var2));
		}

	}

	public void keyReleased(KeyEvent var1) {
		if (var1.getKeyCode() == 16 && this.shiftDown) {
			this.shiftDown = false;
			if (this.mode == 2) {
				this.updateTitle();
			}
		}

	}

	private void resizePopup() {
		int var1 = 0;
		if (this.popupPanel.isVisible()) {
			var1 = this.computeListHeight();
			var1 += 4;
		} else {
			var1 = -(this.vgap + 2);
		}

		Rectangle var2 = this.listScroll.getBounds();
		var2.height = var1;
		Dimension var3 = this.popupPanel.getSize();
		this.listScroll.setPreferredSize(var2.getSize());
		var2.height += this.inputRow.getHeight() + this.vgap;
		Rectangle var4 = this.popupPanel.getBounds();
		var4.height = var2.height;
		this.popupPanel.setBounds(var4);
		this.popupPanel.setPreferredSize(var4.getSize());
		if (!var3.equals(var2.getSize())) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					CellFormat.this.resizeToContent();
					CellFormat.this.repaint();
				}
			});
		}

	}

	public void keyPressed(KeyEvent var1) {
		KeyStroke var2;
		switch(var1.getKeyCode()) {
			case 16:
				this.shiftDown = true;
				this.updateTitle();
				return;
			case 33:
				if (!this.resultList.isFocusOwner()) {
					for(int var5 = 0; var5 < 7; ++var5) {
						this.moveSelectionUp(false);
					}
				}
				break;
			case 34:
				if (!this.resultList.isFocusOwner()) {
					for(int var4 = 0; var4 < 7; ++var4) {
						this.moveSelectionDown(false);
					}
				}
				break;
			case 38:
				if (!this.resultList.isFocusOwner()) {
					this.moveSelectionUp(true);
				}
				break;
			case 40:
				if (0 == 0 && !this.resultList.isFocusOwner()) {
					this.moveSelectionDown(true);
				}
				break;
			default:
				this.handleKeyInput(var1);
		}

		if ((var2 = KeyStroke.getKeyStrokeForEvent(var1)).equals(SuggestionPopup.modeOneKey) && this.mode != 1) {
			this.dismiss(false);
			this.setMode(1);
		} else if (var2.equals(SuggestionPopup.modeTwoKey) && this.mode != 2) {
			this.dismiss(false);
			this.setMode(2);
		} else if (var2.equals(SuggestionPopup.modeThreeKey) && this.mode != 3) {
			this.dismiss(false);
			this.setMode(3);
		}

	}

	private void setSelectedItem(Item var1) {
		if (var1 == NONE) {
			this.filterButton.setEnabled(true);
			this.tagButton.setEnabled(this.hasItems);
		} else {
			this.filterButton.setEnabled(false);
			this.tagButton.setEnabled(false);
		}

		setCurrent(var1);
	}

	private void submit(boolean var1) {
		Vector var3;
		int var4;
		if (this.shiftDown && this.mode == 2) {
			this.packet.setFlags((short)158);
			this.packet.setTertiary(this.selected);
			this.packet.setDirty(true);
			this.packet.setLocked(true);
			this.packet.setOwner(this);
			var3 = this.selected.getChildren();

			for(var4 = 0; var4 < var3.size(); ++var4) {
				Item var5 = new Item((Node2)var3.get(var4));
				this.packet.setPrimary(var5);
				this.listener.handlePacket(this.packet);
			}
		}

		String var15;
		if (this.listScroll.isVisible() && this.resultList.isEnabled() && !this.resultList.isSelectionEmpty()) {
			Item[] var14 = (Item[])this.resultList.getSelectedItems();

			for(var4 = 0; var4 < var14.length; ++var4) {
				this.packet.setFlags((short)157);
				this.packet.setTertiary(this.selected);
				this.packet.setPrimary(var14[var4]);
				this.packet.setIndex(this.mode);
				this.packet.setSecondaryMode((short)353);
				this.packet.setDirty(true);
				this.packet.setLocked(true);
				this.packet.setOwner(this);
				if (var4 == var14.length - 1) {
					this.packet.setSelected(true);
				}

				this.listener.handlePacket(this.packet);
			}

			this.listScroll.setVisible(false);
		} else {
			var15 = this.awtField != null ? this.awtField.getText().trim() : this.swingField.getText().trim();
			if (var15.length() != 0 || this.dataMode) {
				this.packet.setAnchor(this.selected);
				this.packet.setTertiary(this.selected);
				this.packet.setLabel(var15);
				this.packet.setOwner(this);
				if (!this.browseMode) {
					this.packet.setIndex(this.mode);
					this.packet.setFlags((short)156);
					String var6 = this.awtField != null ? this.awtField.getText() : this.swingField.getText();
					var6 = com.evnorex.cache.links.ClientSession.normalizeText(var6);
					this.pendingNames.clear();
					String[] var7 = var6.split(StringDecryptor.decryptForCaller(""));

					for(int var8 = 0; var8 < var7.length; ++var8) {
						var7[var8] = var7[var8].trim();
						if (var7[var8].length() != 0) {
							if (var7[var8].startsWith(StringDecryptor.decryptForCaller(""))) {
								var7[var8] = this.selected.getName() + var7[var8];
							} else if (var7[var8].endsWith(StringDecryptor.decryptForCaller(""))) {
								var7[var8] = var7[var8] + StringDecryptor.decryptForCaller("") + this.selected.getName();
							}
						}
					}

					this.pendingNames.addAll(Arrays.asList(var7));
					this.packet.setDirty(true);
					this.packet.setLocked(true);
					this.listener.handlePacket(this.packet);
				} else {
					if (!this.dataMode) {
						this.packet.setFlags((short)154);
						this.packet.setDirty(true);
						this.packet.setLocked(true);
						this.listener.handlePacket(this.packet);
					} else {
						PersonalFacade var16 = PersonalFacade.of(this.owner);
						FileRecord var17 = var16.getFileRecord(this.target);
						var16.setNodeLabel(var17.id, this.awtField != null ? this.awtField.getText() : this.swingField.getText(), true);
					}

					// refresh the titles shown elsewhere once the change has been applied
					(new Timer()).schedule(new TimerTask() {
						public void run() {
							Object var1 = null;
							Node2 var2 = null;
							Node2 var3 = null;
							if (CellFormat.this.dataMode) {
								var1 = CellFormat.this.target;
								var2 = ValueHelper.fromRootNode(CellFormat.this.target);
								var3 = (new ModelStore(CellFormat.this.owner.getCommonModel())).resolve(var2);
							} else if (CellFormat.this.selected != null) {
								var1 = CellFormat.this.selected;
								var2 = CellFormat.this.selected.getNode();
							}

							if (CellFormat.this.owner.findDialogFor(var2) != null) {
								((Events)CellFormat.this.owner.findDialogFor(var2).getContentPane()).setTitles(var15);
							} else if (var3 != null && CellFormat.this.owner.findDialogFor(var3) != null) {
								((Events)CellFormat.this.owner.findDialogFor(var3).getContentPane()).setTitles(var15);
							}

							if (CellFormat.this.owner.currentThoughtLocation().equals(var1)) {
								CellFormat.this.owner.getPropertiesDialog().setTextValue(var15);
							}

						}
					}, 500L);
				}
			}
		}

		this.dismiss(var1);
	}

	@Override
	public void handlePacket(ImageMessage var1) {
		Object var4 = var1.getOwner();
		if (var4 instanceof PageListener) {
			this.pageListener = (PageListener)var4;
		}

		var1.copyTo(this.packet);
		this.packet.setOwner(this);
		final ImageMessage var2 = var1;
		CellFormat var3 = this;
		switch(this.packet.getFlags()) {
			case 255:
				if (!this.owner.isReadOnly() || !FileDialogs.isSwingPlatform()) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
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
									Object var4 = var2.getPayload();
									CellFormat.this.dataMode = false;
									CellFormat.this.layoutButtons(true, true);
									if (var4 != null && var4 instanceof String) {
										CellFormat.this.savedText = (String)var4;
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

										CellFormat.this.dataMode = true;
										CellFormat.this.layoutButtons(false, false);
										CellFormat.this.suppressChange = true;
										CellFormat.this.browseMode = true;
										PersonalFacade var5 = PersonalFacade.of(CellFormat.this.owner);
										Link2 var6;
										if ((var6 = CellFormat.this.owner.getCanvas().getCurrentTool().getLink()) != null) {
											CellFormat.this.target = var6;
											FileRecord var7 = var5.getFileRecord(CellFormat.this.target);
											if (CellFormat.this.awtField != null) {
												CellFormat.this.awtField.setText(var7.title);
											} else {
												CellFormat.this.swingField.setText(var7.title);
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
							Rectangle var8 = CellFormat.this.getBounds();
							Rectangle var12 = CellFormat.this.awtField != null ? CellFormat.this.awtField.getBounds() : CellFormat.this.swingField.getBounds();
							Point var13 = new Point((int)var12.getCenterX(), (int)var12.getCenterY());
							Point var9 = new Point(var2.getOriginX(), var2.getOriginY());
							Component var10 = CellFormat.this.awtField != null ? CellFormat.this.awtField : CellFormat.this.swingField;
							SwingUtilities.convertPointToScreen(var13, var10);
							SwingUtilities.convertPointToScreen(var9, var2.getTicket());
							var8.translate(var9.x - var13.x, var9.y - var13.y);
							CellFormat.this.setBounds(var8);
							CellFormat.this.updateTitle();
							CellFormat.this.showPopup(var2);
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
				this.dismiss(false);
				break;
			case 1261:
				while(true) {
					if (0 != 0) {
						break;
					}

					if (this.packet.getSecondaryMode() == 1263) {
						this.applySelection();
					}

					if (this.packet.getSecondaryMode() == 1265) {
						this.submit(true);
					}
					break;
				}
		}

	}

	private void layoutButtonsAll() {
		ScreenUtils.keepVisible(this, this.getBounds());
	}

	static {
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

		protected void paintComponent(Graphics var1) {
			Graphics2D var2;
			(var2 = (Graphics2D)var1).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			var2.setColor(ViewColors.borderColor);
			var2.fill(CellFormat.this.shape);
			var2.setColor(ViewColors.shadowColor);
			var2.draw(CellFormat.this.shape);
		}
	}
}
