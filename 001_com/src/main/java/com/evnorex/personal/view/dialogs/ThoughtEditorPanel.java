/*
 * Shows one item in an editing panel and writes the user's changes back through DocumentFacade.
 * Items for which ValueUtil.isTrueValue holds are handled as relations, with the type dropdown and
 * order controls; all other items get the label field and the image. The constructor creates the
 * widgets, initComponents wires them, and loadThought resolves the item, saves pending edits of
 * the previous one, loads its metadata into nodeSettings and its lists, and then queues updateView
 * on the event thread. saveEdits runs on every 500 ms timer tick and on each switch of item, and
 * the flags textChanged, titleDirty, updating and skipSave let the document listeners, the timer
 * and the reloads work without overwriting one another. The static openDialog puts a new panel in
 * its own JDialog, and every panel is recorded in openDialogs.
 */
package com.evnorex.personal.view.dialogs;

import com.jidesoft.docking.DockableFrame;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.core.util.swing.HistoryTextField;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.clipboard.ClipboardManager;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.BackupRecord;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.CacheListener;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.data.brain.tasks.FileCopyTask;
import com.evnorex.personal.sync.tasks.ImageFileWriteTask;
import com.evnorex.personal.sync.tasks.TaskGroup;
import com.evnorex.personal.sync.tasks.TitledNodeTask;
import com.evnorex.personal.filebrowser.FileSystemProvider;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.ThemeColors;
import com.evnorex.personal.reminder.EventListDialog;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.ImageHolder;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.dialogs.components.SmallButton;
import com.evnorex.personal.view.filelist.ListItemRenderer;
import com.evnorex.personal.view.filelist.FileListPanel;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.menu.MenuActions;
import com.evnorex.personal.view.menu.SelectMenu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.UIResource;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Displays a thought, with editing controls.
 */
public final class ThoughtEditorPanel extends JPanel
    implements ActionListener, MouseListener, ImageHolder,
    ItemListener {

    /**
     * Link type menu button.
     */

    JButton nameButton;

	/**
	 * Saved caret positions of the label field.
	 */

	private Hashtable<String, Integer> caretPositions = new Hashtable<String,Integer>();

    /**
     * Swaps the texts of the label and title fields. updateOkState enables it only when both
     * fields hold non-blank text, and loadThought enables it for a thought only when the thought's
     * note is non-blank.
     */
    private JButton swapButton;

	/**
	 * Icon for unordered children.
	 */

     private Icon defaultToggleIcon;

    /**
     * Current settings.
     */

    private BackupRecord nodeSettings;

    /**
	 * Label before the view menu button.
	 */

	JLabel viewLabel;

    /**
     * Title modified flag.
     */

    private boolean titleDirty;

	/**
	 * Starts the file list's sync through pageView.startSync. It is created disabled;
	 * enableActions enables it and setActionsEnabled disables it again.
	 */
	JButton startButton;

	/**
	 * Image rectangle.
	 */

	private Rectangle imageBounds;

	/**
	 * Logger.
	 */

    static final Logger LOG
        = LoggerFactory.getLogger(ThoughtEditorPanel.class);


	/**
	 * The panel was opened for a new window.
	 */

	private boolean newWindow;

    /**
	 * Thought label field.
	 */

	private JTextField textField;

	/**
	 * Type options.
	 */

	public static final String[] choiceLabels;

	/**
	 * Label before the link type button.
	 */

	JLabel typeLabel;

	/**
	 * Fills choiceLabels, which backs rowCombo. The combo listener passes the selected entry to
	 * Integer.parseInt, so every entry must be a decimal integer string. updateView finds the
	 * entry to select by comparing each one with the text form of nodeSettings.status.
	 */
	static
	{
		choiceLabels = new String[]{StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey("")};

		// lastEditTime is static, so all panels share one typing clock. Zero puts the last edit
		// far in the past, so the 1500 ms typing guard in updateView does not hold back the first
		// reload.
		lastEditTime = 0L;
	}

    /**
     * First related item found by loadThought, or null when there is none. openLinkedButton opens
     * it, and the two order handlers use it to decide when a mode equals the default and is stored
     * as zero.
     */
    Node2 linkedThought;

	/**
	 * View menu button.
	 */

	JButton viewMenuButton;

	/**
	 * File display list.
	 */

	public  FileListPanel pageView;

	/**
	 * Creates a sync task through pageView.createSyncTask. Like startButton, it is enabled only
	 * between enableActions and setActionsEnabled.
	 */
	JButton editButton;

	/**
	 * Flag indicator checkbox.
	 */

	private JCheckBox flagCheckBox;

	/**
	 * Keeps track of open windows.
	 */

	private static List<ThoughtEditorPanel> openDialogs
        = new ArrayList<ThoughtEditorPanel>();

	/**
	 * Default relation type.
	 */

	int defaultRelation;

	/**
	 * Parent frame.
	 */

	private MainFrame owner;

	/**
	 * Closes the file list's current view through pageView.closeView. It starts disabled.
	 */
	JButton nextButton;

	/**
	 * Suppresses color updates.
	 */

	private boolean busy;

	/**
	 * Clipboard paste button. updateReloadButton enables it only for clipboard types 1, 2, 3 and
	 * 5, and actionPerformed picks the paste path from the same type.
	 */
	JButton goButton;

	/**
	 * Empty shim component.
	 */

	private Component leftSpacer;

	/**
	 * Right side panel.
	 */

	JPanel rightPanel;

	/**
	 * Order toggle.
	 */

	private JCheckBox orderCheckBox;

	/**
	 * Docking container.
	 */

	private DockableFrame dockableFrame = null;

	/**
	 * Label shown when there is no file list.
	 */

	JLabel placeholderLabel;

	/**
	 * Opens the current item through BackupState.open. In embedded mode it only shows a status
	 * message while the owner is closing. loadThought sets its enabled state from
	 * MenuActions.isEditable.
	 */
	JButton moveButton;

	/**
	 * Title text field.
	 */

	private JTextField titleField;

	/**
	 * Toolbar.
	 */

	JToolBar toolBar;

	/**
	 * Information panel.
	 */

	JPanel infoPanel;

	/**
	 * Save timer delay in milliseconds.
	 */

	private final int refreshDelay;

	/**
	 * Label before the title field.
	 */

	private JLabel titleLabel;

	/**
	 * Properties button.
	 */

	private JButton propertiesButton;

	/**
	 * Order button.
	 */

	private JButton orderToggleButton;

	/**
	 * Thought image.
	 */

	private Image image;

	/**
	 * Owning dialog.
	 */

	private JDialog dialog;

	/**
	 * Label modified flag.
	 */

	private boolean textChanged;

	/**
	 * Value menu.
	 */

	private JPopupMenu popupMenu;

	/**
	 * Links.
	 */

	String[] linkNames;

	/**
	 * Attachments.
	 */

	private File[] files;

	/**
	 * Submenus.
	 */

	private String[] comboItems;

	/**
	 * Reversed order icon.
	 */

	private Icon reversedIcon;

	/**
	 * Max text length.
	 */

	protected static final int MAX_LENGTH = 256;


	/**
	 * Typing delay in milliseconds.
	 */

	private final int typingTimeout;

	/**
	 * Asks the owner to save the current node's label through saveNodeLabel.
	 */
	JButton undoButton;

	/**
	 * Time of last edit change.
	 */

	private static long lastEditTime;

	/**
	 * Saved caret positions of the title field.
	 */

	private Hashtable<String,Integer> titleCaretPositions
	    = new Hashtable<String,Integer>();

	/**
	 * Vertical spacing.
	 */

	static final int SPACING = 20;

	/**
	 * Ordered icon.
	 */

	private Icon orderedIcon;

	/**
	 * Public toggle checkbox.
	 */

	private JCheckBox publicCheckBox;

	/**
	 * Toolbars panel.
	 */

	JPanel toolBarsPanel;

	/**
	 * Image dialog.
	 */

	ImageBrowserDialog dragHandler;

	/**
	 * Child names.
	 */

	Vector<String> childList;

	/**
	 * Current node.
	 */

	private Node2 currentNode;

	/**
	 * Toolbars were laid out on separate rows.
	 */

	private boolean splitRows;

	/**
	 * Caption button.
	 */

	private JButton captionButton;

	/**
	 * Top panel.
	 */

	JPanel topPanel;

	/**
	 * Empty shim component.
	 */

	private Component rightSpacer;

	/**
	 * Color picker button.
	 */

	private ColorButton colorPicker;

	/**
	 * Type dropdown.
	 */

	private JComboBox rowCombo;

	/**
	 * UI is updating.
	 */

	private boolean updating;

	/**
	 * Shares the selected list links through pageView.shareSelectedLinks. It is created disabled
	 * and follows the same enable rules as startButton.
	 */
	JButton deleteButton;

	/**
	 * Mouse is in window.
	 */

	private boolean mouseInside;

	/**
	 * Opens the linked thought.
	 */

	JButton openLinkedButton;

	/**
	 * Total children.
	 */

	private int childTotal;

	/**
	 * Toolbars were laid out for a thought.
	 */

	private boolean layoutForThought;

	/**
	 * Image panel.
	 */

	private JPanel imagePanel;

	/**
	 * Is node based.
	 */

	private boolean nodeBased;

	/**
	 * Default node image.
	 */

	private ImageIcon icon;

	/**
	 * Path label.
	 */

	private JLabel subtitleLabel;

	/**
	 * Ignore changes while loading.
	 */

	private boolean skipSave;

	/**
	 * Information label.
	 */

	JLabel infoLabel;

	/**
	 * Panel is initialized.
	 */

	private boolean initialized;

    /**
     * initialize components.
     */

    private void initComponents() throws Exception
    {
		// Runs once from the constructor, after every widget field it touches has been created and
		// after owner has been set. nameButton and openLinkedButton are created only here, so
		// nothing may use them before this method.
		LocalizedStrings strings = LocalizedStrings.getInstance();

		titleLabel.setText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		// The caption text is a localized string followed by a fixed suffix, and the icon is drawn
		// to the right of the text because of the LEFT text position below.
		captionButton.setText(strings.getStringWithoutMnemonic(
		    StringDecryptor.decryptWithCallerKey(""))
		    + StringDecryptor.decryptWithCallerKey(""));

		captionButton.setBorderPainted(false);

		// Kept in a field because loadImage falls back to this icon's image when an item has no
		// image of its own.
		icon = new ImageIcon(
		    Launcher.getRootDir()
		    + StringDecryptor.decryptWithCallerKey(""));

		captionButton.setIcon(icon);

		captionButton.setHorizontalTextPosition(SwingConstants.LEFT);

		// Clicks reach actionPerformed, where no source test matches captionButton. They are
		// therefore handled only by the action-command tests, and a JButton's command defaults to
		// its text.
		captionButton.addActionListener(this);

		captionButton.setFocusPainted(false);

		// Color button subclass. Choosing a color and previewing one both go through applyColor,
		// and only a final choice moves focus back to the label field. Opening the picker rebuilds
		// its palette and records the color to restore on cancel.
		colorPicker = new ColorButton(owner.getActiveFrame(), null)
		{
			/**
			 * Previous color.
			 */

			private Color previousColor = null;

			@Override
			public void onColorSelected(Color color)
			{
				applyColor(color, true);
			}

			@Override
			public void onColorPreview(Color color)
			{
				applyColor(color, false);
			}

			/**
			 * Sets the current color.
			 * @param color palette color.
			 * @param doFocus the label field will be focused
			 */

			private void applyColor(Color color, boolean doFocus)
			{
				// A null color means "use the default". The stored count is cleared and
				// DocumentFacade.resetNode drops the item's own color. Any other color has its RGB
				// value stored through setRelation.
				if (color == null)
				{
					nodeSettings.count = 0;
					new DocumentFacade(
						owner).resetNode(currentNode);
				}
				else
				{
					ThoughtEditorPanel.this.setRelation(color.getRGB());
				}

				// Reloads the current item so the panel and the owner's view show the new color.
				// refresh returns at once when no item is loaded.
				ThoughtEditorPanel.this.refresh();

				// Focus goes back to the label field only after a final choice, and only when the
				// panel is not in a new window. The request is queued with invokeLater, so it runs
				// after the current event has been fully handled.
				if (!newWindow && doFocus)
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						@Override
						public void run()
						{
							textField.requestFocus();
						}
					});
				}
			}

			@Override
			public void onColorCancelled()
			{
				// Cancelling replays previousColor as a final choice. With a null previousColor
				// this goes down the reset branch of applyColor.
				onColorSelected(previousColor);
			}

			@Override
			public void onPickerOpened()
			{
				// The palette is emptied and refilled on every opening, so it always reflects the
				// current data.
				getPopup().clearColors();

				DocumentFacade facade
					= new DocumentFacade(owner);

				// Thoughts get one palette entry per item whose metadata exists, taken from its
				// default color, so the same color can appear more than once. Relations get the
				// distinct colors that collectColors finds in the stored records.
				if (ValueUtil.isNotTrue(currentNode))
				{
					ArrayList thoughts = facade.getItems();

					for (int i = 0; i
						< thoughts.size(); i++)
					{
						Thought thought
							= (Thought) thoughts.get(i);

						BackupRecord record;

						if ((record
							= facade.getMetadata(thought.getNode(
						))) != null)
						{
							getPopup().addColor(
							new Color(record.defaultColor));
						}
					}
				}
				else
				{
					Color[] colors = collectColors();

					for (int i = 0; i < colors.length; i++)
					{
						Color color = colors[i];

						getPopup().addColor(color);
					}
				}

				BackupRecord metadata;

				// The color shown as selected is the item's own count if nonzero, else its
				// metadata default color, else a display-settings color. For example, count 0 and
				// defaultColor 0xff0000 selects red.
				if ((metadata
						= facade.getMetadata(currentNode)).count != 0)
				{
					getPopup().setSelectedColor(new Color(metadata.count));
				}
				else if (metadata.defaultColor != 0)
				{
					getPopup().setSelectedColor(new Color(metadata.defaultColor));
				}
				else
				{
					if (ValueUtil.isNotTrue(currentNode))
					{
						// For thoughts with neither value set, the fallback is colorAt(35) when
						// display setting 43 has a color, and colorAt(2) otherwise. Relations
						// always fall back to colorAt(13).
						if (Launcher.getInstance(
							).getDisplaySettings().hasColor(43))
						{
							getPopup().setSelectedColor(
							    Launcher.getInstance(
							    ).getDisplaySettings(
							    ).colorAt(35));
						}
						else
						{
							getPopup().setSelectedColor(
							    Launcher.getInstance(
							    ).getDisplaySettings(
							    ).colorAt(2));
						}
					}
					else
					{
						getPopup().setSelectedColor(
                        Launcher.getInstance(
                        ).getDisplaySettings().colorAt(13));
					}
				}

				// The popup marks "default" as selected exactly when the item has no explicit
				// color count.
				getPopup().defaultSelected = (metadata.count == 0);

				// Example: a count equal to the RGB value of display color 2 is treated like no
				// color, so previousColor is null and a cancel resets the item instead of storing
				// that color again.
				if (metadata.count == 0 || metadata.count
					== owner.getDisplaySettings().colorAt(2).getRGB())
				{
					previousColor = null;
				}
				else
				{
					previousColor = new Color(metadata.count);
				}
			}
		};

		// One empty 3-pixel border is shared by all toolbar buttons below; a Border can be shared
		// between components.
		Border emptyBorder = BorderFactory.createEmptyBorder(3,3,3,3);

		colorPicker.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		colorPicker.setBorder(emptyBorder);

		colorPicker.setFocusPainted(false);

		// Must come after captionButton exists, because updateFont sets the caption's font or
		// margin.
		updateFont();

		orderToggleButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		orderToggleButton.setBorder(emptyBorder);

		orderToggleButton.setFocusPainted(false);

		swapButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		swapButton.setBorder(emptyBorder);

		swapButton.setHorizontalTextPosition(SwingConstants.RIGHT);

		swapButton.setFocusPainted(false);

		// The item is archived before its texts change. Both setText calls run while updating is
		// false, so the document listeners set textChanged and titleDirty, and the next saveEdits
		// stores both swapped values.
		swapButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				new DocumentFacade(owner).archive(currentNode);

				String previousText = textField.getText();

				textField.setText(titleField.getText());

				titleField.setText(previousText);
			}
		});

        // Shows all entries at once: the row count equals the number of choices, so no scroll bar
        // appears.
        rowCombo.setRenderer(new FontSizeRenderer());

		rowCombo.setMaximumRowCount(choiceLabels.length);

		rowCombo.addActionListener(new ActionListener()
		{
			/**
			 * Sets the link type.
			 */

			@Override
			public void actionPerformed(ActionEvent e)
			{
				// The old status is kept so that choosing the value that is already stored writes
				// nothing.
				int previous = nodeSettings.status;

				nodeSettings.status
					= Integer.parseInt((String) rowCombo.getSelectedItem());

				if (previous != nodeSettings.status)
				{
					DocumentFacade facade = new DocumentFacade(owner);

				    // A nonzero status is stored as a level for the record given by sizeBytes.
				    // Status 0 calls setFlag on that record instead.
				    if (nodeSettings.status != 0)
					{
						facade.setLevel(nodeSettings.sizeBytes, nodeSettings.status, true);
					}
					else
					{
						facade.setFlag(nodeSettings.sizeBytes, true);
					}
				}
			}
		});

		// A fixed 120-pixel width keeps the toolbar layout from stretching or squeezing the
		// dropdown; the 10-pixel height is left to the toolbar to enlarge.
		rowCombo.setMinimumSize(new Dimension(120, 10));

		rowCombo.setPreferredSize(new Dimension(120, 10));

        // The check box switches between mode 3 when the stored flags are not 3 and mode 2 when
        // they are. Example: with a linked item, defaultRelation 3 and flags 2, the new mode 3
        // equals the default, so mode and fileCount become 0 and flags is set back to 3.
        orderCheckBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int mode = 0;

				if (nodeSettings.flags != 3)
				{
					mode = 3;
				}
				else
				{
					mode = 2;
				}

				// A mode equal to the default is stored as no mode

				if ((linkedThought == null && mode == 1)
					|| (linkedThought != null && (defaultRelation == mode
					|| (mode == 1 && defaultRelation == 0))))
				{
					mode = 0;

					nodeSettings.fileCount = 0;

					nodeSettings.flags = defaultRelation;
				}
				else
				{
				    nodeSettings.flags = mode;

				    nodeSettings.fileCount = mode;
				}

				// The task gets the normalized mode, with no reversal. updateButtonStates then
				// redraws the toggle icon and the check box from the updated nodeSettings.
				new TitledNodeTask(currentNode, mode, false, owner.getDataSource()).executeQuietly();

				updateButtonStates();
			}
		});

		// Cycles the order of the item. Traced with no linked item, defaultRelation 0, state 0 and
		// totalFiles 0: flags 0 gives mode 2. Flags 2 gives mode 2 reversed, and totalFiles
		// becomes 1. Flags 2 with totalFiles 1 gives mode 1, which is stored as 0. Flags 0 with
		// totalFiles 1 gives mode 2 and reverses totalFiles back to 0.
		orderToggleButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int mode = 0;

				boolean reverse = false;

				if (nodeSettings.flags == 0 || nodeSettings.flags == 1)
				{
					mode = 2;

					if (nodeSettings.totalFiles == 1)
					{
						reverse = true;
					}
				}
				else if (nodeSettings.flags == 2 || nodeSettings.flags == 3)
				{
					if ((nodeSettings.totalFiles == 0 && nodeSettings.getState() == 0)
						|| nodeSettings.flags == 3)
					{
						mode = nodeSettings.flags;

						reverse = true;
					}
					else
					{
						mode = 1;
					}
				}

				// A mode equal to the default is stored as no mode

				if ((linkedThought == null && mode == 1)
					|| (linkedThought != null && (defaultRelation == mode
					|| (mode == 1 && defaultRelation == 0))))
				{
					mode = 0;

					nodeSettings.fileCount = 0;

					nodeSettings.flags = defaultRelation;
				}
				else
				{
				    nodeSettings.flags = mode;

				    nodeSettings.fileCount = mode;
				}

				// Reversal flips totalFiles between 0 and 1; any nonzero value turns into 0.
				if (reverse)
				{
					if (nodeSettings.totalFiles == 0)
					{
						nodeSettings.totalFiles = 1;
					}
					else
					{
						nodeSettings.totalFiles = 0;
					}
				}

                LOG.debug(StringDecryptor.decryptWithCallerKey("") + currentNode
                    + StringDecryptor.decryptWithCallerKey("") + mode
                    + StringDecryptor.decryptWithCallerKey("") + reverse);

				// The task receives the normalized mode, so a mode that equals the default reaches
				// it as 0.
				new TitledNodeTask(currentNode, mode, reverse, owner.getDataSource()).executeQuietly();

				updateButtonStates();
			}
		});

		propertiesButton.setBorder(emptyBorder);

		propertiesButton.setHorizontalTextPosition(SwingConstants.RIGHT);

		// Removes the item or changes its position. Thoughts are removed after a confirmation or a
		// password check, chosen by compact mode, ownership and the ValueUtil tests. Relations
		// already linked get a new position; the others are handed to command 206 as a Link2
		// topic.
		propertiesButton.addActionListener(new ActionListener()
		{
			/** Removes or repositions the current item.
			 * @param event button click.
			 */

			@Override
			public void actionPerformed(ActionEvent event)
			{
				ThoughtActions actions
				    = owner.getInitState().getActions();

				ItemStore store
				    = owner.getInitState().getItemStore();

				if (ValueUtil.isNotTrue(currentNode))
				{
					// Compact mode with an item that has no owner, is not ValueUtil.isFalse and
					// has no last-modified date asks only for a removal confirmation, not for a
					// password.
					if (MainFrame.appSettings.compactMode
						&& !store.hasOwner(currentNode)
						&& !ValueUtil.isFalse(currentNode)
						&& store.getLastModified(currentNode) == null)
					{
						if (owner.confirmRemoval(
							1,
						    store.getLocation(currentNode)))
						{
							actions.removeFromAll(currentNode);
						}
					}
					else
					{
						if (ValueUtil.isFalse(currentNode))
						{
							if (Launcher.getInstance(
							    ).checkPassword(1,
								store.getLocation(
								currentNode)))
							{
								// After deleteRecord the navigator history is cleared and the
								// navigator reloaded, so neither still offers the deleted record.
								actions.deleteRecord(ValueUtil.intOrDefault(currentNode));

								Launcher.getInstance(
								    ).getNavigatorModel(
								    ).history.clear();

								Launcher.getInstance(
								    ).getNavigatorModel(
								    ).reload();
							}
						}
						else if (ValueUtil.isEmptyValue(currentNode))
						{
							LOG.error(StringDecryptor.decryptWithCallerKey(""));
						}
						else if (store.isCurrent(currentNode))
						{
							Launcher.showAlert(LocalizedStrings.getInstance(
							    ).getStringWithoutMnemonic(
							    StringDecryptor.decryptWithCallerKey("")));
						}
						else if (owner.verifyPassword(1,
						    	store.getLocation(currentNode),
						    	store.hasOwner(currentNode))
						    )
						{
							actions.removeFromAll(currentNode);
						}
					}
				}
				else
				{
					int id = ValueUtil.intOrDefault(currentNode);

					if (store.isLinked(currentNode))
					{
						actions.setPosition(id);
					}
					else
					{
						Relation relation = store.getRelation(id);

						// The popup controller's topic is set before the command runs, because
						// command 206 acts on that topic rather than on currentNode.
						com.evnorex.personal.view.menu.PopupMenuController.getInstance().setTopic(new com.evnorex.model.Link2(relation.getFrom(), relation.getTo(), relation.getDirection()));

						CommandAction.dispatchCommand(owner, 206);

						// With currentNode null, refresh returns early and the change listener
						// matches nothing until another item is loaded.
						currentNode = null;
					}

					owner.refreshView();
				}
			}
		});

		// Each toolbar button loads its icon from a file under Launcher.getRootDir() and routes
		// clicks to this panel's actionPerformed, which tells the buttons apart by event source.
		moveButton.setIcon(new ImageIcon(
			Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey("")));

		moveButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		moveButton.setBorder(emptyBorder);

		moveButton.setHorizontalTextPosition(SwingConstants.RIGHT);

		moveButton.addActionListener(this);

		moveButton.setFocusPainted(false);

		undoButton.setIcon(new ImageIcon(
		    Launcher.getRootDir()
		    + StringDecryptor.decryptWithCallerKey("")));

		undoButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		undoButton.setBorder(emptyBorder);

        undoButton.addActionListener(this);

		undoButton.setFocusPainted(false);

		viewMenuButton.setIcon(new ImageIcon(
		    Launcher.getRootDir()
		    + StringDecryptor.decryptWithCallerKey("")));

		viewMenuButton.setHorizontalTextPosition(SwingConstants.LEFT);

		viewMenuButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		viewMenuButton.setBorder(emptyBorder);

		viewMenuButton.addActionListener(this);

		viewMenuButton.setFocusPainted(false);

		// Drop the leading '-' marker of the default sort name

		String menuLabel;

		// FileListPanel.sortMode must be non-empty, because its first character is read. A name
		// such as "-Name" is shown as "Name".
		if ((menuLabel = FileListPanel.sortMode).charAt(0) == '-')
		{
			menuLabel = menuLabel.substring(1);
		}

		viewMenuButton.setText(menuLabel);

		startButton.setIcon(new ImageIcon(
		    Launcher.getRootDir()
		    + StringDecryptor.decryptWithCallerKey("")));

		startButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		startButton.setBorder(emptyBorder);

		startButton.addActionListener(this);

		startButton.setFocusPainted(false);

        // The list action buttons start disabled until enableActions runs. goButton instead waits
        // for updateReloadButton.
        startButton.setEnabled(false);

		deleteButton.setIcon(new ImageIcon(
		    Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey("")));

		deleteButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		deleteButton.setBorder(emptyBorder);

		deleteButton.addActionListener(this);

		deleteButton.setFocusPainted(false);

        deleteButton.setEnabled(false);

		goButton.setIcon(new ImageIcon(
		    Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey("")));

		goButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		goButton.setBorder(emptyBorder);

		goButton.addActionListener(this);

		goButton.setFocusPainted(false);

		nextButton.setIcon(new ImageIcon(
		    Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey("")));

		nextButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		nextButton.setBorder(emptyBorder);

		nextButton.addActionListener(this);

		nextButton.setFocusPainted(false);

		nextButton.setEnabled(false);

		editButton.setIcon(new ImageIcon(
		    Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey("")));

		editButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

        editButton.setBorder(emptyBorder);

		editButton.addActionListener(this);

		editButton.setFocusPainted(false);

        editButton.setEnabled(false);

		// Created here, not in the constructor, so it exists only after initComponents has run.
		nameButton = new SmallButton(
		    strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

		nameButton.setToolTipText(strings.getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")));

		nameButton.setBorder(emptyBorder);

		nameButton.setFocusPainted(false);

		nameButton.addActionListener(this);

		// Made visible by loadThought only when a related item was found.
		openLinkedButton = new JButton(new ImageIcon(
		    Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey("")));

		openLinkedButton.setBorder(emptyBorder);

		openLinkedButton.addActionListener(this);

		openLinkedButton.setFocusPainted(false);

		flagCheckBox.setFocusPainted(false);

		// This toolbar sits under the file list inside rightPanel, separate from the editing rows
		// that layoutToolbars builds.
		toolBar.setFloatable(false);

		toolBar.add(moveButton);

        toolBar.addSeparator();

        toolBar.add(undoButton);

        toolBar.addSeparator();

        toolBar.add(nextButton);

        toolBar.add(editButton);

        toolBar.addSeparator();

        toolBar.add(startButton);

        toolBar.add(deleteButton);

        toolBar.add(goButton);

        toolBar.addSeparator();

		toolBar.add(viewLabel);

		toolBar.add(viewMenuButton);

		// Keep button from running out of space

		JComponent spacer = new JComponent()
		{
			/**
			 * Returns preferred size.
			 */

			@Override
			public Dimension getPreferredSize()
			{
				return new Dimension(1, 0);
			}
		};

		toolBar.add(spacer);

		toolBar.add(typeLabel);

		toolBar.add(nameButton);

		toolBar.add(openLinkedButton);

		toolBar.add(Box.createHorizontalStrut(5));

		toolBar.add(flagCheckBox);

		// Only these buttons report mouse entry and exit. mouseEntered and mouseExited keep
		// mouseInside current, and isHovered reports it.
		swapButton.addMouseListener(this);

		moveButton.addMouseListener(this);

		undoButton.addMouseListener(this);

		startButton.addMouseListener(this);

		deleteButton.addMouseListener(this);

        goButton.addMouseListener(this);

        nextButton.addMouseListener(this);

        editButton.addMouseListener(this);

        pageView.setMinimumSize(new Dimension(150, 0));

        pageView.setPreferredSize(new Dimension(150, 150));

		// rightPanel holds the file list and its toolbar. loadThought removes it when an item has
		// no file array, and updateView adds it back whenever it is missing.
		rightPanel = new JPanel(new BorderLayout());

		rightPanel.setMinimumSize(new Dimension(150, 0));

		rightPanel.setPreferredSize(new Dimension(150, 150));

		rightPanel.add(pageView, StringDecryptor.decryptWithCallerKey(""));

		rightPanel.add(toolBar, StringDecryptor.decryptWithCallerKey(""));

		// getMinimumSize is overridden to return 0 by 0, so layouts that ask this panel for its
		// minimum see zero rather than the 110 by 160 set here.
		setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));

		setMinimumSize(new Dimension(110, 160));

		setPreferredSize(new Dimension(500, 160));

		// Initialize top form controls

		topPanel = new JPanel(new BorderLayout());

		setLayout(new BorderLayout());

        JPanel mainRow = new JPanel(new BorderLayout());

		// Paints the item's image scaled to fit and centered, and stores the drawn area in
		// imageBounds, which the click handler uses as its hit area.
		imagePanel = new JPanel(new BorderLayout())
		{
			@Override
			public void paintComponent(Graphics g)
			{
				Graphics2D g2 = (Graphics2D) g;

				int panelWidth = getWidth();

				int panelHeight = getHeight();

				int fittedWidth = 0;

				int fittedHeight = 0;

				if (image != null)
				{
					int imageWidth = image.getWidth(null);

					int imageHeight = image.getHeight(null);

					// Image.getWidth and getHeight return -1 while the size is not known. The
					// image is then dropped and logged, and the whole panel becomes the hit area.
					if (imageWidth == -1 && imageHeight == -1)
					{
						imageBounds.setBounds(0, 0, panelWidth, panelHeight);

						LOG.error(StringDecryptor.decryptWithCallerKey(""));

						image = null;

						return;
					}

					// Example: a 400 by 400 image in a 200 by 100 panel gives scales 0.5 and 0.25,
					// so factor 0.25, a 100 by 100 image at (50, 0). A 50 by 50 image gives factor
					// 2.0, capped at 1.0, drawn at (75, 25).
					final double scaleWidth = panelWidth * 1.0 / imageWidth;
					final double scaleHeight = panelHeight * 1.0 / imageHeight;

					// Don't enlarge the image

					double factor = Math.min(scaleWidth, scaleHeight);
					factor = Math.min(factor, 1.0);

					fittedWidth =  (int) (imageWidth * factor);

					fittedHeight = (int) (imageHeight * factor);

					imageBounds.setBounds((panelWidth - fittedWidth) / 2,
						(panelHeight - fittedHeight) / 2, fittedWidth, fittedHeight);

					// Bicubic interpolation is used only for this scaled draw, and nearest
					// neighbor is set again afterwards for anything else painted with the same
					// Graphics.
					g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
						RenderingHints.VALUE_INTERPOLATION_BICUBIC);

					g2.drawImage(image,
						imageBounds.x, imageBounds.y,
                        imageBounds.x + imageBounds.width, imageBounds.y + imageBounds.height,
						0, 0, imageWidth, imageHeight, null);

					g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
			    	    RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
				}
				else
				{
				    // With no image the whole panel is the hit area, so a click anywhere can open
				    // the image dialog.
				    imageBounds.setBounds(0, 0, panelWidth, panelHeight);
				}
			}
		};

		final ThoughtEditorPanel self = this;

		imagePanel.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent event)
			{
                // The image dialog opens only for a loaded item that is neither a relation nor
                // virtual, and only for a click inside the drawn image. Without a valid license an
                // alert is shown instead. dragHandler keeps the most recent dialog.
                if (imageBounds.contains(event.getPoint())
                        && currentNode != null
                    	&& !ValueUtil.isTrueValue(currentNode)
                    	&& !DocumentFacade.isVirtual(currentNode))
                {
                    if (LicenseGate.isLicenseValid())
                    {
                        dragHandler = new ImageBrowserDialog(owner, currentNode);

                        dragHandler.showDialog(self);
                    }
                    else
                    {
                        Launcher.showAlert(LocalizedStrings.getInstance(
                            ).getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
                    }
                }
			}
		});

        imagePanel.setMinimumSize(new Dimension(20, 20));

        imagePanel.setPreferredSize(new Dimension(20, 20));

        JPanel imageRow = new JPanel();

        imageRow.setLayout(new BoxLayout(imageRow, BoxLayout.X_AXIS));

		imageRow.add(Box.createHorizontalStrut(5));

        imageRow.add(imagePanel);

        mainRow.add(imageRow, StringDecryptor.decryptWithCallerKey(""));

        toolBarsPanel = new JPanel();

        toolBarsPanel.setLayout(new BoxLayout(toolBarsPanel, BoxLayout.Y_AXIS));

        mainRow.add(Box.createVerticalStrut(5), StringDecryptor.decryptWithCallerKey(""));

        mainRow.add(toolBarsPanel, StringDecryptor.decryptWithCallerKey(""));

		// This first call finds initialized false, so it builds the rows, sets initialized and
		// skips validate.
		layoutToolbars(false);

		infoPanel = new JPanel();

    	infoPanel.setBackground(new Color(0xffffcc));

    	infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.X_AXIS));

        infoPanel.add(infoLabel);

        topPanel.add(infoPanel, StringDecryptor.decryptWithCallerKey(""));

        topPanel.add(mainRow, StringDecryptor.decryptWithCallerKey(""));

		// In embedded mode a listener on the global focus manager repaints this panel whenever
		// focus moves to one of its descendants, but only while the owner is in docked mode.
		if (FileDialogs.isEmbeddedMode())
		{
			final Component self2 = this;

			KeyboardFocusManager keyboardManager
			    = KeyboardFocusManager.getCurrentKeyboardFocusManager();

			keyboardManager.addPropertyChangeListener(
				new PropertyChangeListener()
			{
				/**
				 * Repaints the panel when focus moves to one
				 * of its components in docked mode.
				 * @param event property change.
				 */

				@Override
				public void propertyChange(
					PropertyChangeEvent event)
				{
					if (!owner.isDockedMode())
					{
						return;
					}

					String propertyName = event.getPropertyName();

					// Only one focus property is handled, and its new value is taken as the
					// component that now has focus; a null value ends the check.
					if (StringDecryptor.decryptWithCallerKey("").equals(
						propertyName))
					{
						Component focused
							= (Component) event.getNewValue();

						if (focused == null)
						{
							return;
						}

						// See if we're within the scope

						Component parent = focused;

						// The walk starts at the focused component's parent, so only descendants
						// count. It ends with no repaint when it reaches the top of the hierarchy
						// without meeting this panel.
						do
						{
							parent = parent.getParent();

							if (parent == null)
							{
								return;
							}
						}
						while (!parent.equals(self2));

						self2.repaint();
					}
				}
			});
		}
	}

	/**
	 * Clears the shared typing clock, so the next updateView in any panel may overwrite the label
	 * field without waiting 1500 ms.
	 */
	public static void resetTimer()
	{
		lastEditTime = 0L;
	}

	/**
	 * Add listener for changes.
	 */

	public void registerListeners()
	{
		// Drop the thought or link when it is deleted elsewhere

		owner.getDataSource().getLinkManager().addListener(
			new CacheListener()
		{
			/**
			 * Avoid recursion.
			 */

			boolean handling = false;

			/**
			 * Process cache update.
			 * @param id cache id.
			 * @param source source id.
			 * @param type update type.
			 * @param key field key.
			 * @param when message date.
			 * @param value numeric value.
			 * @param flag flag value.
			 */

			@Override
			public void onChanged(Node2 id, int source,
				int type, int key, long when, int value, int flag)
			{
				// handling stays true while a notification is processed, and isReadOnly reports it
				// to the listener's caller. Every path sets it back to false before returning.
				handling = true;

				// The current item matches on key 1 or key 9 with an equal id, or on type 7 when
				// the source id converts to the current item.
				boolean found = (key == 1
					&& id != null && id.equals(currentNode));

				found |= (key == 9
					&& id != null && id.equals(currentNode));

				found |= (type == 7
					&& ValueUtil.fromId(source).equals(currentNode));

				if (found)
				{
					// Only types 3 and 4 drop the item in every case. Type 7 drops relations only,
					// because thoughts return early, and all other types are ignored.
					switch (type)
					{
						case 3:
						case 4:
						{
							break;
						}
						case 7:
						{
							if (ValueUtil.isNotTrue(currentNode))
							{
								handling = false;

								return;
							}

							break;
						}
						default:
						{
							handling = false;

							return;
						}
					}

					// Only panels hosted in their own dialog close; an inline panel stays open
					// with no item loaded.
					if (dialog != null)
					{
						owner.disposeDialog(dialog);
					}

					// Unselect if the current link was deleted

					LinkRenderer selected;

					// The board's current link is cleared only when the current item is a relation
					// and the board's base layer refers to it, so a deleted relation does not stay
					// selected.
					if (ValueUtil.isTrueValue(currentNode)
						&& (selected = Launcher.getInstance(
						    ).getBoard(
						    ).getDisplaySettings().getBaseLayer()) != null
						&& ValueUtil.fromRecord(selected.getKind())
						.equals(currentNode))
					{
						Launcher.getInstance(
						    ).getBoard(
						    ).getState().setCurrentLink((LinkRenderer) null);
					}

					currentNode = null;
				}

                handling = false;
			}

			/**
			 * Tells if the notification is being handled,
			 * so we can ignore the change.
			 * @return read-only flag.
			 */

			@Override
			public boolean isReadOnly()
			{
				return handling;
			}
		});
	}

	/**
	 * Enables the swap button when both fields have text.
	 */

	private void updateOkState()
	{
		// Trimmed text is tested, so a field holding only spaces counts as empty and disables the
		// swap button.
		if (titleField.getText().trim().length() == 0
			|| textField.getText().trim().length() == 0)
		{
			swapButton.setEnabled(false);
		}
		else
		{
			swapButton.setEnabled(true);
		}
	}

	/**
	 * Asks for a name and links the thought of that name.
	 * @param owner parent frame.
	 * @param currentNode thought to link.
	 * @param isLink use the current selection if true.
	 * @param isTransferAction not used.
	 * @return true if the user entered a name.
	 */

	public static boolean pasteNode(MainFrame owner, Node2
	    currentNode, boolean isLink, boolean isTransferAction)
	{
		// Asks for a name and links the item of that name to either the current selection or the
		// given item. Cancelling returns false, and an empty name is replaced by a localized
		// default name.
		LocalizedStrings strings
		    = LocalizedStrings.getInstance();

		DocumentFacade facade
		    = DocumentFacade.forFrame(owner);

	    // Get node label

		String newName = (String) Launcher.askInputDialog(
			strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")),
			strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")),
				3,
			null,
			StringDecryptor.decryptWithCallerKey(""));

		if (newName == null)
		{
			return false;
		}
		else if (newName.length() == 0)
		{
			newName = strings.getStringWithoutMnemonic(
			    StringDecryptor.decryptWithCallerKey(""));
		}

		// findNode may return null, and newLink is then null too. That null is passed on to the
		// insert or set call and to updateSelection.
		Node2 newKey = facade.findNode(newName, false);
		Thought newLink = newKey == null ? null : facade.getNode(newKey, false, false);

		if (isLink || currentNode == null)
		{
			// Handle link from selection

			Thought[] items
			    = owner.getLayoutModel().getSelection().getItems();

			// Inserting the selection runs inside a task group. The finally block clears the gate
			// even when insertAll throws. A failure is only logged, and the method still returns
			// true.
			try
			{
				TaskGroup.submit(strings.getStringWithoutMnemonic(
					StringDecryptor.decryptWithCallerKey("")), owner.getDataSource());

                facade.insertAll(items, newLink);
			}
			catch (Exception e)
			{
				LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
			}
			finally
			{
               	TaskGroup.clearGate(owner.getDataSource());
			}
		}
		else
		{
			// Handle the given node

			facade.setNodeOf(currentNode, newLink);
		}

		// Update the user experience

		Launcher.getInstance(
		    ).updateSelection(newLink);

		return true;
	}

	/**
	 * Updates the toolbar button states.
	 */

	private void updateButtonStates()
	{
		// Flags 0 and 1 show the default toggle icon. Other flags compare the from and to ids.
		// Example: from 5, to 9 and totalFiles 0 give reverse true and the reversed icon; from 9,
		// to 5 and totalFiles 0 give the ordered icon, unless the state is 1. nodeSettings must be
		// loaded first.
		if (nodeSettings.flags != 0 && nodeSettings.flags != 1)
		{
			boolean reverse = (ValueUtil.intOrDefault(nodeSettings.fromNode) < ValueUtil.intOrDefault(
				    nodeSettings.toNode)
				    && nodeSettings.totalFiles == 0)
				    || (ValueUtil.intOrDefault(nodeSettings.fromNode)
                        > ValueUtil.intOrDefault(
				        nodeSettings.toNode)
				        && nodeSettings.totalFiles == 1);

			if (reverse || nodeSettings.getState() == 1)
			{
				orderToggleButton.setIcon(reversedIcon);
			}
			else
			{
				orderToggleButton.setIcon(orderedIcon);
			}
		}
		else
		{
			orderToggleButton.setIcon(defaultToggleIcon);
		}

		// The order check box shows whether the stored flags equal 3, which is the mode its
		// listener stores when checked.
		orderCheckBox.setSelected(nodeSettings.flags == 3);
	}

	/**
	 * Gets the colors used in the database.
	 * @return array of color objects.
	 */

	private Color[] collectColors()
	{
		// Get the color collection

		ItemStore store
		    = owner.getInitState().getItemStore();

        // Reads every stored record and collects the distinct nonzero checkCount values as colors,
        // in order of first appearance. Example: counts 0, 0xff0000, 0xff0000 and 0x00ff00 give
        // red and green.
        int[] ids = store.loadIds();

        Vector records = new Vector<>();

        for (int i = 0; i < ids.length; i++)
        {
            records.add(store.loadDetails(ids[i]));
        }

		Vector colors = new Vector<>();

		for (int i = 0; i < records.size(); i++)
		{
			int checkCount = ((RecordInfo) records.get(i)).checkCount;

			if (checkCount != 0)
			{
				// new Color(int) ignores any alpha bits, so each color is opaque, and Color.equals
				// compares these values when removing duplicates.
				Color color = new Color(checkCount);

				if (!colors.contains(color))
				{
					colors.add(color);
				}
			}
		}

		return ((Color[]) colors.toArray(new Color[0]));
	}

	/**
	 * Finds open windows.
	 * @return list of dialogs.
	 */

	public static List<ThoughtEditorPanel> getOpenDialogs()
	{
		// Returns the live registry, not a copy, so a caller that changes the list changes the
		// registry itself.
		return (List<ThoughtEditorPanel>) (List) openDialogs;
	}

	/** Opens the editor of the node (see openDialog); the menus always show it at once. */
	public static void open(MainFrame owner, Node2 node, boolean newWindow, boolean show)
	{
		openDialog(owner, node, newWindow);
	}

	/** Opens the editor of the node in the main window's dialog (see openDialog). */
	public static void openInline(MainFrame owner, Node2 node, boolean newWindow)
	{
		openDialog(owner, node, newWindow);
	}

	/** Opens the editor of the node for the given window (see openDialog). */
	public static void openFor(Node2 node, MainFrame owner)
	{
		openDialog(owner, node, false);
	}

	/** Closes every open editor dialog; the window's own editor, which has none, stays listed. */
	public static void closeAll()
	{
		// Iterates over a copy because entries are removed inside the loop. JDialog.dispose does
		// not fire windowClosing, so the removal that the window listener would do is done here.
		for (ThoughtEditorPanel editor : new ArrayList<ThoughtEditorPanel>(getOpenDialogs()))
		{
			if (editor.dialog != null)
			{
				openDialogs.remove(editor);
				editor.dialog.dispose();
			}
		}
	}

	/**
	 * Add menu item.
	 * @param menu popup menu.
	 * @param title names.
	 * @param enable flag.
	 * @param flag action code.
	 */

	private void addMenuItem(JPopupMenu menu,
	    String title, boolean enable, int flag)
	{
		// An item is enabled only if the caller allows it and LicenseGate grants the feature for
		// its action code. Clicks go to actionPerformed, where the item's text is the action
		// command.
		JMenuItem item = menu.add(title);

		item.setEnabled(enable
			&& LicenseGate.checkFeature(flag));

		item.addActionListener(this);

		item.setIcon(CommandAction.iconFor(flag));
	}

	/**
	 * If the flag checkbox differs from the stored flag.
	 * @return if changed.
	 */

	private boolean isFlagged()
	{
		// Reports whether the check box disagrees with the stored depth. Depth 0 with the box
		// checked, or depth 1 with it unchecked, means a change; any other depth never does. With
		// no metadata loaded it returns false, so saveEdits leaves the flag alone.
		if (nodeSettings == null)
		{
			return false;
		}
		else if (nodeSettings.depth == 0 && flagCheckBox.isSelected())
		{
			// Flagged

			return true;
		}
		else if (nodeSettings.depth == 1 && !flagCheckBox.isSelected())
		{
			// Un-flagged

			return true;
		}

		return false;
	}

	/**
	 * Updates caption fonts with the general font.
	 */

	private void updateFont()
	{
		// In embedded mode the caption uses this panel's font. Otherwise only its margin is
		// narrowed to 3 pixels on each side.
		if (FileDialogs.isEmbeddedMode())
		{
			captionButton.setFont( getFont() );
		}
		else
		{
		    captionButton.setMargin(new Insets(0, 3, 0, 3));
		}
	}

	/**
	 * Rebuild the UX.
	 */

	public void refresh()
	{
		// Reloads the same item, so loadThought sees no change of item: the file list selection is
		// not saved, and the deferred updateView runs without refresh.
		if (currentNode == null)
		{
			return;
		}

		ThoughtEditorPanel.this.loadThought(currentNode);

		NodeIconRenderer.addPinned(currentNode);

		owner.refreshView();
	}


	/**
	 * Set visible toolbar parts.
	 * @param visible visibility flag.
	 */

	private void setToolsVisible(boolean visible)
	{
		// Toggles the controls that only relations use: the type dropdown, the order toggle and
		// check box, and their spacers.
		rowCombo.setVisible(visible);

		leftSpacer.setVisible(visible);

		rightSpacer.setVisible(visible);

		orderCheckBox.setVisible(visible);

		orderToggleButton.setVisible(visible);
	}

	/**
	 * Notifies that the mouse button has been pressed.
	 * @param e mouse event.
	 */

	@Override
	public void mousePressed(MouseEvent e)
	{

	}

	/**
	 * Saves edits and clears the thought.
	 */

	public void clear()
	{
		// Pending edits are saved before the item is dropped; saveEdits still needs currentNode to
		// know where to write them.
		saveEdits();

		currentNode = null;
	}

	/**
	 * Notifies that the mouse button has been released.
	 * @param e mouse event.
	 */

	@Override
	public void mouseReleased(MouseEvent e)
	{

	}

	/** Used by layout algorithm to enforce minimum.
	 * @return minimum size setting.
	 */

	@Override
	public Dimension getMinimumSize()
	{
		// Returning zero lets containers such as split panes shrink this panel completely.
		return new Dimension(0, 0);
	}

	/**
	 * Update the UI.
	 * @param refresh reset the fields if true.
	 */

	public void updateView(boolean refresh)
	{
		// Applies the loaded nodeSettings to the widgets. It runs on the event thread after
		// loadThought, with refresh true when the item has changed.
		LocalizedStrings strings = LocalizedStrings.getInstance();

		if (ValueUtil.isTrueValue(currentNode))
		{
			setControlsVisible(true);

			// A relation with a nonzero state shows an information message and hides the type
			// label and the related-item controls.
			if (nodeSettings.getState() != 0)
			{
				infoPanel.setVisible(true);

                infoLabel.setText(strings.getStringWithoutMnemonic(
                    StringDecryptor.decryptWithCallerKey("")));

				typeLabel.setVisible(false);

				openLinkedButton.setVisible(false);

				nameButton.setVisible(false);
			}
			else
			{
			    infoPanel.setVisible(false);
			}

			flagCheckBox.setVisible(false);

			swapButton.setVisible(false);

			setToolsVisible(true);

			updateButtonStates();

			textField.setVisible(false);

			imagePanel.setVisible(false);

			String label = strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey(""));

			typeLabel.setText(label + StringDecryptor.decryptWithCallerKey(""));

			// Set dropdown selection

			int selected = 0;

			// The last entry whose text equals the status string wins. Example: status 2 selects
			// an entry "2". When no entry matches, the first entry stays selected.
			for (int i = 0; i < choiceLabels.length; i++)
			{
				if (choiceLabels[i].equals("" + nodeSettings.status))
				{
					selected = i;
				}
			}

			rowCombo.setSelectedIndex(selected);

			publicCheckBox.setVisible(false);

			subtitleLabel.setVisible(false);

			propertiesButton.setVisible(true);
		}
		else
		{
			// Show label and fields, and icon

			textField.setVisible(true);

			imagePanel.setVisible(true);

			setToolsVisible(false);

			// Ordinary thoughts get an editable label field and all link controls. Node-based
			// items also hide the flag box and show an information message.
			if (!DocumentFacade.isSpecial(currentNode))
			{
				setControlsVisible(true);

				String label = strings.getStringWithoutMnemonic(
					StringDecryptor.decryptWithCallerKey(""));

				if (nodeBased)
				{
					flagCheckBox.setVisible(false);

					label = strings.getStringWithoutMnemonic(
						StringDecryptor.decryptWithCallerKey(""));

					infoPanel.setVisible(true);

					infoLabel.setText(strings.getStringWithoutMnemonic(
						StringDecryptor.decryptWithCallerKey("")));
				}
				else
				{
					infoPanel.setVisible(false);
				}

				typeLabel.setText(label + StringDecryptor.decryptWithCallerKey(""));

				textField.setEditable(true);

				publicCheckBox.setVisible(false);

                subtitleLabel.setVisible(false);

		   	 	propertiesButton.setVisible(true);
			}
			else
			{
				// A root item is read-only. It shows its file system path, followed by the path
				// separator, in the subtitle label and hides the properties button.
				if (DocumentFacade.isRoot(currentNode))
				{
				    infoPanel.setVisible(true);

                    infoLabel.setText(strings.getStringWithoutMnemonic(
                        StringDecryptor.decryptWithCallerKey("")));

					setControlsVisible(false);

					textField.setEditable(false);

					publicCheckBox.setVisible(false);

                    subtitleLabel.setText(
                        StringDecryptor.decryptWithCallerKey("")
                        + FileSystemProvider.pathOf(currentNode)
						+ File.separator);

                    subtitleLabel.setVisible(true);

		   	 		propertiesButton.setVisible(false);
				}
				else if (DocumentFacade.isVirtual(currentNode))
				{
				    infoPanel.setVisible(true);

                    infoLabel.setText(strings.getStringWithoutMnemonic(
                        StringDecryptor.decryptWithCallerKey("")));

					setControlsVisible(false);

					subtitleLabel.setVisible(false);

                    captionButton.setVisible(true);

                    colorPicker.setVisible(true);

					publicCheckBox.setVisible(true);

            		propertiesButton.setVisible(true);
				}
				else
				{
					LOG.error(StringDecryptor.decryptWithCallerKey(""));
				}
			}
		}

		// Node data

		boolean reset = true;

		// The label field is reloaded only if nothing was typed, its trimmed text differs from the
		// stored description, and the last keystroke was over 1500 ms ago. refresh overrides all
		// three. Example: typing 1 s ago on the same item keeps the field as typed.
		reset &= !textChanged;

		reset &= !textField.getText().trim().equals(nodeSettings.description);

		// Don't change when typing

		reset &= System.currentTimeMillis() - lastEditTime > 1500L;

		reset |= refresh;

		if (reset)
		{
			// updating makes the label listener ignore this setText, so loading text never marks
			// it as changed.
			updating = true;

		    textField.setText(nodeSettings.description);

			Integer caret = null;

			if (currentNode != null)
			{
	            // Caret positions are saved by loadThought under the text of the item they belong
	            // to, so this finds one only when that same item is reloaded.
	            caret = caretPositions.get(currentNode.toString());
			}

			if (caret != null)
			{
				textField.setCaretPosition(caret);
			}

			updating = false;

			// Two rows are used when the description is longer than 30 characters or the panel is
			// narrower than 400 pixels. Example: a 35-character label splits the rows.
			// layoutToolbars does nothing when the layout would be unchanged.
			layoutToolbars((nodeSettings.description != null
				&& nodeSettings.description.length() > 30)
				|| getWidth() < 400);
		}

		// The flag box shows checked exactly for depth 1, which matches what isFlagged compares
		// against.
		flagCheckBox.setSelected(nodeSettings.depth == 1);

		if (DocumentFacade.isVirtual(currentNode))
		{
			// A virtual item's public setting is read from its root's stored values: the first
			// value whose record type has a fixed path decides it, by a case-insensitive text
			// compare. With no such value the item counts as public.
			boolean publicItem = true;

			int rootId = DocumentFacade.getRootId(currentNode);

			// Get published value

			RecordStore store = new RecordStore(owner.getDataSource());

			TypedValue[] values = store.getValues(
                ValueUtil.createNull(rootId));

			for (int i = 0; i < values.length; i++)
			{
			    if (store.findRecordType(values[i].getRank(
			    		)) != null
			    	&& (store.findRecordType(values[i].getRank(
			    			)).getPath(
			    	).equals(StringDecryptor.decryptWithCallerKey(""))))
			    {
			    	publicItem = values[i].getValue(
			    			).toString(
			    	).equalsIgnoreCase(StringDecryptor.decryptWithCallerKey(""));

			    	break;
			    }
			}

			// Changing the selection fires itemStateChanged, which stores the value just read back
			// through setPublished.
			if (publicCheckBox.isSelected() != publicItem)
			{
				publicCheckBox.setSelected(publicItem);
			}
		}

		if (refresh)
		{
			// A reload caused by a change of item closes any open color popup, because its palette
			// was built for the previous item.
			if (colorPicker.getPopup() != null)
			{
				colorPicker.getPopup(
					).dispose();
			}
		}

		// Only update this when overwritten

		if (!titleField.getText().trim().equals(nodeSettings.name))
		{
			// updating keeps titleDirty unset. The titleField subclass then restores the saved
			// caret position for the current item.
			updating = true;

			titleField.setText(nodeSettings.name);

			updating = false;
		}

		updateFont();

		// The file and link lists are filled for exactly the items that keep their panels below:
		// ordinary, root, virtual and relation items.
		if (!DocumentFacade.isSpecial(currentNode)
			|| DocumentFacade.isRoot(currentNode)
			|| DocumentFacade.isVirtual(currentNode)
			|| ValueUtil.isTrueValue(currentNode))
		{
			pageView.setFiles(files, currentNode);

			pageView.setEntries(linkNames, childList.toArray(new String[0]));
		}

		loadImage(getThought());

		// Other special items show nothing, and all children are removed. Otherwise the top and
		// right panels are kept or added back, and any other child, such as the placeholder label,
		// is removed.
		if (!ValueUtil.isTrueValue(currentNode)
			&& DocumentFacade.isSpecial(currentNode)
			&& !DocumentFacade.isRoot(currentNode)
			&& !DocumentFacade.isVirtual(currentNode))
		{
			// Special items show no panels

			removeAll();

			repaint();
		}
		else
		{
			boolean isTopMissing = true;

			boolean isRightMissing = true;

			Component[] components = getComponents();

			if (components != null)
			{
				for (int i = 0; i < components.length; i++)
				{
					Component component = components[i];

					if (component == topPanel)
					{
						isTopMissing = false;
					}
					else if (component == rightPanel)
					{
						isRightMissing = false;
					}
					else
					{
						remove(component);
					}
				}
			}

			if (isTopMissing)
			{
				add(topPanel, StringDecryptor.decryptWithCallerKey(""));
			}

			if (isRightMissing)
			{
				add(rightPanel, StringDecryptor.decryptWithCallerKey(""));
			}

			repaint();
		}
	}

	/**
	 * Shows a thought or link.
	 * @param info thought data.
	 */

	public void loadThought(Node2 info)
	{
		// Switches the panel to an item, or reloads the current one. A null item is ignored.
		if (info == null)
		{
		    return;
		}

		ItemStore store
		    = owner.getInitState().getItemStore();

		DocumentFacade facade
		    = DocumentFacade.forFrame(owner);

		Node2 attrs
		    = store.resolveAlias(info);

		// The label field's history belongs to one item, so it is emptied on every load.
		if (textField instanceof HistoryTextField)
		{
		    ((HistoryTextField) textField).clearHistory();
		}

		// Allow repaint

		setIgnoreRepaint(false);

		pageView.setIgnoreRepaint(false);

		moveButton.setEnabled(
		    MenuActions.isEditable(attrs));

		LocalizedStrings strings
			= LocalizedStrings.getInstance();

		// For thoughts the swap button depends on a non-blank note, and tooltips are chosen by
		// compact mode. Relations never allow a swap.
		if (ValueUtil.isNotTrue(attrs))
		{
			// Only enable swap action if there is a note to swap

			if (store.getNote(attrs).trim().length() != 0)
			{
				swapButton.setEnabled(true);
			}
			else
			{
				swapButton.setEnabled(false);
			}

			openLinkedButton.setToolTipText(strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")));

			if (MainFrame.appSettings.compactMode)
			{
				propertiesButton.setToolTipText(strings.getStringWithoutMnemonic(
					StringDecryptor.decryptWithCallerKey("")));
			}
			else
			{
				propertiesButton.setToolTipText(strings.getStringWithoutMnemonic(
					StringDecryptor.decryptWithCallerKey("")));
			}

			moveButton.setToolTipText(strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")));

			undoButton.setToolTipText(strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")));
		}
		else
		{
			swapButton.setEnabled(false);

			openLinkedButton.setToolTipText(strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")));

			propertiesButton.setToolTipText(strings.getStringWithoutMnemonic(
			    StringDecryptor.decryptWithCallerKey("")));

			moveButton.setToolTipText(strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")));

			undoButton.setToolTipText(strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")));
		}

		// Save the previous item before changing

		saveEdits();

		// Don't save while the fields are reloaded

		skipSave = true;

		// The previous item is marked expanded when it is a node that is not ValueUtil.isNotNull,
		// or one that is ValueUtil.isFalse.
		if (currentNode != null
			&& (!ValueUtil.isNotNull(currentNode)
			|| ValueUtil.isFalse(currentNode)))
		{
		    facade.setExpanded(currentNode, true);
		}

		boolean updated;

		// updated is true when the resolved item differs from the current one. Example: nothing
		// loaded and item X gives true; X again, as in refresh, gives false.
		if (currentNode == null)
		{
			updated = attrs != null;
		}
		else
		{
			updated = !currentNode.equals(attrs);
		}

		// Save state

	    if (updated && currentNode != null)
	    {
	        // The file list selection of the previous item is saved here and restored for the new
	        // item in the deferred step below.
	        pageView.saveSelection(currentNode);
	    }

		// Save caret positions

		if (textField.hasFocus())
		{
			// The caret positions are keyed by the previous item's text. A focused field keeps its
			// entry. Otherwise the map is cleared, except that a relation whose title field has
			// focus keeps its label positions.
			caretPositions.put(currentNode.toString(),
			    textField.getCaretPosition());
		}
		else if (ValueUtil.isTrueValue(currentNode) && titleField.hasFocus())
		{
			// Keep positions
		}
		else
		{
			caretPositions.clear();
		}

		if (titleField.hasFocus())
		{
			titleCaretPositions.put(currentNode.toString(),
			    titleField.getCaretPosition());
		}
		else
		{
			titleCaretPositions.clear();
		}

		currentNode = store.resolveAlias(attrs);

		// Read by updateView to decide whether the node-based information message is shown.
		nodeBased = facade.isNodeBased(currentNode);

		if (ValueUtil.isTrueValue(currentNode))
		{
			if (dockableFrame != null && owner.isReady2())
			{
			    dockableFrame.setKey(strings.getStringWithoutMnemonic(
			          StringDecryptor.decryptWithCallerKey("")));
			}

			if (updated)
			{
			    facade.setExpanded(currentNode, true);
			}

			nodeSettings
				= facade.getMetadata(currentNode);

			// The first combo entry is a fixed label, followed by the title of every id that
			// getAllIds returns.
			int[] linksTo = facade.getAllIds();

			comboItems = new String[linksTo.length + 1];

			comboItems[0] = strings.getStringWithoutMnemonic(
			    StringDecryptor.decryptWithCallerKey(""));

			for (int i = 0; i < linksTo.length; i++)
			{
				comboItems[i + 1] = facade.getTitleAt(linksTo[i]);
			}

			// Update the dropdown label

			Vector relations = facade.getRelations(
			    ValueUtil.intOrDefault(currentNode), false);

			// The first relation decides the related item and defaultRelation. With none, both are
			// cleared, so the order handlers compare against 0.
			if (relations.size() > 0)
			{
				Relation relation
	                = (Relation) relations.get(0);

                defaultRelation = relation.getRank();

				linkedThought
	                = ValueUtil.fromRecord(relation);

				nameButton.setText(
				    store.getLabel(
				        ValueUtil.intOrDefault(linkedThought)));

                openLinkedButton.setVisible(true);
			}
			else
			{
			    nameButton.setText(strings.getStringWithoutMnemonic(
			          StringDecryptor.decryptWithCallerKey("")));

			    openLinkedButton.setVisible(false);

				linkedThought = null;

				defaultRelation = 0;
			}

			// Set file list

			files = facade.getBackupFiles(currentNode);

			// With no file array the right panel is removed; otherwise the placeholder label is
			// removed.
			if (files == null)
			{
				remove(rightPanel);

				repaint();
			}
			else
			{
				remove(placeholderLabel);

				rightPanel.repaint();
			}

			// Set thought list

			childList = new Vector<>();

			linkNames
                = facade.getNamesFor(currentNode, childList);

			int total = linkNames.length;

			if (files != null)
			{
				total += files.length;
			}
		}
		else
		{
			// Node

			if (dockableFrame != null)
			{
				dockableFrame.setKey(strings.getStringWithoutMnemonic(
			          StringDecryptor.decryptWithCallerKey("")));
			}

			if (!ValueUtil.isNotNull(currentNode)
				|| ValueUtil.isFalse(currentNode))
			{
				if (updated)
				{
				    facade.setExpanded(currentNode, true);
				}

				NodeIconRenderer.addPinned(
				    currentNode);
			}

			nodeSettings
				= facade.getMetadata(currentNode);

			List linksTo = facade.getItems();

			// Items with a nonzero state leave themselves and their expanded children out of the
			// choices. Example: items A, B and C, current item B with child C, leave only A.
			if (nodeSettings != null && nodeSettings.getState() != 0)
			{
				// Leave out the item itself and its children

				List matches = new ArrayList<>();

				Vector expanded = facade.getChildItems(currentNode, true);

				for (int i = 0; i < linksTo.size(); i++)
				{
			    	Thought item
				    	= (Thought) linksTo.get(i);

					if (!item.getId(
						).equals(currentNode))
					{
						boolean added = false;

						for (int j = 0; j < expanded.size(); j++)
						{
							Thought link
								= (Thought) expanded.get(j);

							if (item.getId().equals(link.getId()))
							{
							    added = true;

							    break;
							}
						}

						if (!added)
						{
							matches.add(item);
						}
					}
				}

				linksTo = matches;
			}

			comboItems = new String[linksTo.size() + 1];

			comboItems[0] = strings.getStringWithoutMnemonic(
			    StringDecryptor.decryptWithCallerKey(""));

			for (int i = 0; i < linksTo.size(); i++)
			{
				Thought link =
				    (Thought) linksTo.get(i);

				comboItems[i + 1] = link.getLabel();
			}

			Vector links
			    = facade.getAllItems(currentNode, false);

			// Update the dropdown label

			if (links.size() > 0)
			{
			    // The first item returned by getAllItems becomes the related item whose label is
			    // shown on nameButton.
			    Thought linked
			        = ((Thought) links.get(0));

			    linkedThought = linked.getNode();

				nameButton.setText(linked.getLabel());

                openLinkedButton.setVisible(true);
			}
			else
			{
			    nameButton.setText(strings.getStringWithoutMnemonic(
			          StringDecryptor.decryptWithCallerKey("")));

                openLinkedButton.setVisible(false);

				linkedThought = null;
			}

			// Set file list

			files = facade.getBackupFiles(currentNode);

			if (files == null)
			{
				remove(rightPanel);

				if (DocumentFacade.isRoot(currentNode))
				{
					placeholderLabel.repaint();
				}
				else
				{
					repaint();
				}
			}
			else
			{
				remove(placeholderLabel);

				rightPanel.repaint();
			}

			// Set thought list

			childList = new Vector<>();

			linkNames = facade.getNamesFor(currentNode, childList);

			int total = linkNames.length;

			if (files != null)
			{
				total += files.length;
			}
		}

		final boolean changed = updated;

		// Update view parameters

		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				updateView(changed);

				skipSave = false;

				pageView.restoreSelection(currentNode);

				if (ValueUtil.isTrueValue(currentNode) == false
				    && caretPositions.size() > 0)
				{
					textField.requestFocus();
				}
				else if ((ValueUtil.isTrueValue(currentNode)
					&& caretPositions.size() > 0)
					|| titleCaretPositions.size() > 0)
				{
					titleField.requestFocus();
				}
			}
		});

		if (files != null)
		{
		    childTotal = files.length;
		}

		childTotal += linkNames.length;
	}

	/**
	 * Save settings without user gestures.
	 */

	public void saveEdits()
	{
		// Runs on every 500 ms timer tick and before each change of item. It writes the flag, the
		// label and the title when they differ from what is stored. skipSave blocks it while
		// fields are being reloaded.
		if (skipSave)
		{
			return;
		}

		// Save flag status

		if (isFlagged())
		{
			if (flagCheckBox.isSelected())
			{
				nodeSettings.depth = 1;
			}
			else
			{
				nodeSettings.depth = 0;
			}

			DocumentFacade facade
			    = DocumentFacade.forFrame(owner);

			// The new depth, 1 or 0, is stored through setPosition, and the owner's view is
			// refreshed.
			facade.setPosition(currentNode, nodeSettings.depth);

			owner.refreshView();
		}

		// Get the label

		String newTitle
		    = textField.getText().trim();

		// An empty or blank label is never saved, and textChanged then stays set, so the label is
		// saved once it has text.
		if (textChanged && newTitle.length() > 0)
		{
			textChanged = false;

			DocumentFacade facade
			    = DocumentFacade.forFrame(owner);

			String oldLabel = null;

			if (ValueUtil.isNotTrue(currentNode))
			{
				Thought thought
				    = facade.findOrCreate(
				        currentNode, true, true);

				oldLabel = thought.getLabel();

				// When the new label equals the stored one, the method returns here and skips the
				// title save and the event list refresh for this call.
				if (oldLabel.equals(newTitle))
				{
					// Ignore change

					return;
				}

				// The rename is sent to the owner as a locked task message with status 154 and the
				// thought as its alternate, rather than being written directly.
				TaskState event
				    = new TaskState(this);

				event.setLabel(newTitle);

				event.setStatus(
				    (short) 154);

				event.setAlternate(thought);

				event.setLocked(true);

				owner.sendMessage(
				    event);

				nodeSettings.description = newTitle;
			}

			String currentTitle
			    = titleField.getText().trim();

			// For relations oldLabel stays null, so only a blank title counts. Example: old label
			// "Draft", title "Draft" and new label "Final" give the title "Final", which is saved
			// below in the same call.
			boolean ifBlank = TextUtil.isEmpty(currentTitle)
				|| currentTitle.equals(oldLabel);

			if (ifBlank && nodeSettings.getState() != 0)
			{
				// Mirror the label when the title is blank or unchanged

				titleField.setText(newTitle);

                titleDirty = true;
			}
		}

		// A changed title is written through setLabel, and nodeSettings.name is updated so the
		// next updateView does not overwrite the field.
		if (titleDirty)
		{
			String newName
			    = titleField.getText().trim();

 			DocumentFacade facade
                = DocumentFacade.forFrame(owner);

			facade.setLabel(currentNode, newName);

			nodeSettings.name = newName;

			titleDirty = false;

			owner.refreshView();
		}

		// The event list is refreshed on every call that gets this far, including timer ticks with
		// no edits.
		EventListDialog.refresh(
		    new DocumentFacade(owner).findOrCreate(currentNode, false, false));
	}

	/**
	 * Reacts to actions
	 * @param e the event to be processed
	 */

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Handles every button and menu item that uses this panel as its listener. Buttons are
		// told apart by event source first, then menu items by their localized action command, and
		// last the sort items of the view menu.
		ThoughtActions actions
		    = owner.getInitState().getActions();

		ItemStore store
		    = owner.getInitState().getItemStore();

		String action = e.getActionCommand();

		if (action == null)
		{
			action = StringDecryptor.decryptWithCallerKey("");
		}

		LocalizedStrings strings
		    = LocalizedStrings.getInstance();

		BackupState backup
			= new BackupState(owner);

		// The main helper's target is set before any branch runs, so clipboard operations act on
		// the current item.
		Launcher.getMainHelper(
		    ).setTargetNode(
		        currentNode);

		// Handle command

		if (e.getSource().equals(goButton))
		{
			final ClipboardManager helper
			    = Launcher.getMainHelper();

			int type = helper.getClipboardType();

			// Clipboard type 4 is pasted directly and type 5 starts a sync. Any other type is
			// pasted, and then refreshed, on a new thread rather than the event-dispatch thread.
			if (type == 4)
			{
                helper.pasteFromClipboard(true);

				refresh();
			}
			else if (type == 5)
			{
				pageView.startSync();
			}
			else
			{
				// Paste in a thread

				Thread access = new Thread()
				{
					@Override
					public void run()
					{
						helper.paste();

						refresh();
					}
				};

				access.start();
			}
		}
		else if (e.getSource().equals(moveButton))
		{
		    if (owner.closing && FileDialogs.isEmbeddedMode())
			{
		        owner.showStatus(strings.getStringWithoutMnemonic(
		              StringDecryptor.decryptWithCallerKey("")));
			}
			else
			{
				backup.open(currentNode);
			}
		}
		else if (e.getSource().equals(nextButton))
		{
			pageView.closeView();
		}
		else if (e.getSource().equals(viewMenuButton))
		{
			// Show list view menu

			JPopupMenu menu = new JPopupMenu();

			for (int i = 0; i < ListItemRenderer.localizedLabels.length; i++)
			{
				JCheckBoxMenuItem item
					= new JCheckBoxMenuItem(ListItemRenderer.localizedLabels[i]);

				item.addActionListener(this);

				// sortDirection -1 shows an upward arrow and 1 a downward arrow; other values show
				// no icon. Each item reports back to this method as a JCheckBoxMenuItem.
				switch (pageView.sortDirection(item.getText()))
				{
					case -1:
					{
						item.setIcon(new OrderedCheckBoxMenuItemIcon(false));

						break;
					}
					case 1:
					{
						item.setIcon(new OrderedCheckBoxMenuItemIcon(true));

						break;
					}
					default:
					{
						break;
					}
				}

				menu.add(item);
			}

			menu.show(viewMenuButton, 0, viewMenuButton.getHeight());

			menu.requestFocus();
		}
		else if (e.getSource().equals(editButton))
		{
			pageView.createSyncTask();
		}
		else if (e.getSource().equals(startButton))
		{
			pageView.startSync();
		}
		else if (e.getSource().equals(deleteButton))
		{
		    pageView.shareSelectedLinks();
		}
		else if (e.getSource().equals(undoButton))
		{
			owner.saveNodeLabel(currentNode);
		}
		else if (e.getSource().equals(nameButton))
		{
			JMenu menu;

			// Relations get a menu built from their Link2 and set as the popup topic. Thoughts get
			// the link menu items of the selected item.
			if (ValueUtil.isTrueValue(currentNode))
			{
				Relation relation = store.getRelation(
					ValueUtil.intOrDefault(currentNode));

		  		com.evnorex.personal.view.menu.PopupMenuController.getInstance().setTopic(new com.evnorex.model.Link2(relation.getFrom(), relation.getTo(), relation.getDirection()));

				CommandAction[] items = ContextMenus.buildItems(new com.evnorex.model.Link2(relation.getFrom(), relation.getTo(), relation.getDirection()));

				menu = new SelectMenu(LocalizedStrings.getInstance(
				    ).getStringWithoutMnemonic(
				        StringDecryptor.decryptWithCallerKey("")),
					items, false, false, 3);
			}
			else
			{
				ContextMenus.setSelection(currentNode);

				CommandAction[] items = ContextMenus.buildLinkMenuItems(
				    currentNode, false, true);

				menu = new SelectMenu(LocalizedStrings.getInstance(
				    ).getStringWithoutMnemonic(
				        StringDecryptor.decryptWithCallerKey("")),
					items, false, false, 2);
			}

			popupMenu = menu.getPopupMenu();

			popupMenu.show(nameButton, 0, nameButton.getHeight());

			popupMenu.requestFocus();
		}
		else if (e.getSource().equals(openLinkedButton))
		{
			// A thought is opened in the owner, and a relation in its own editor dialog.
			if (ValueUtil.isNotTrue(linkedThought))
			{
				owner.openItem(linkedThought);
			}
			else
			{
				openDialog(owner, linkedThought, false);
			}
		}
		else if (action.equalsIgnoreCase(
			    strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))))
		{
			nodeSettings.count = 0;

			actions.resetType(currentNode);

			refresh();
		}
		else if (action.equalsIgnoreCase(
		      strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))))
		{
			if (pasteNode(owner, currentNode, false, newWindow))
			{
				refresh();
			}
		}
		else if (action.equalsIgnoreCase(
		      strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))))
		{
			// Takes the first thought returned by getThoughts, so that list must not be empty.
			Thought dateNode =
			    store.getThoughts(
		    	    currentNode, false).get(0);

			owner.updateSelection(dateNode);
		}
		else if (e.getSource() instanceof JCheckBoxMenuItem)
		{
			// Sort by the checked item

			JCheckBoxMenuItem menuItem
				= (JCheckBoxMenuItem) e.getSource();

			// The chosen sort name is shown on the view button and applied to the list. Focus
			// moves to the table after the menu has closed.
			viewMenuButton.setText(menuItem.getText());

			pageView.setSortMode(menuItem.getText());

			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					pageView.table.requestFocus();
				}
			});
		}
	}

	/**
	 * Associates with a docker window.
	 * @param frame docking window.
	 */

	public void setDockableFrame(DockableFrame frame)
	{
		dockableFrame = frame;
	}

	/**
	 * Whether the panel has unsaved changes.
	 * @return true if the label or title has been
	 *	  modified.
	 */

	public boolean hasUnsavedChanges()
	{
		// True when either the label or the title holds edits that saveEdits has not yet written.
		if (!textChanged && !titleDirty)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Notifies that the mouse button has been clicked.
	 * @param e mouse event.
	 */

	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	/**
	 * Lays out the editing toolbars.
	 * @param split put the fields on separate rows.
	 */

	private void layoutToolbars(boolean split)
	{
		// Rebuilds the editing rows only when the split setting or the item kind changed, or on
		// the first call. Adding a component to a new toolbar removes it from the old one.
		if (initialized && split == this.splitRows
		    && layoutForThought == ValueUtil.isNotTrue(currentNode))
		{
			return;
		}

		toolBarsPanel.removeAll();

		JToolBar toolbar = new JToolBar();

		toolbar.setLayout(new BoxLayout(toolbar, BoxLayout.X_AXIS));

		toolbar.setFloatable(false);

		// Add editing controls

		toolbar.add(textField);

		toolbar.add(colorPicker);

		// A split thought puts the label field and color button on the first row and the title and
		// the rest on the second. A split relation keeps the title on the first row and starts the
		// second with the swap button.
		if (ValueUtil.isNotTrue(currentNode)
		    && split)
		{
			toolBarsPanel.add(toolbar);

			toolBarsPanel.add(Box.createVerticalStrut(5));

			toolbar = new JToolBar();

			toolbar.setLayout(new BoxLayout(toolbar, BoxLayout.X_AXIS));

			toolbar.setFloatable(false);
		}
		else
		{
			toolbar.add(Box.createHorizontalStrut(5));
		}

		toolbar.add(titleLabel);

		toolbar.add(titleField);

		if (ValueUtil.isTrueValue(currentNode)
			&& split)
		{
			toolBarsPanel.add(toolbar);

			toolBarsPanel.add(Box.createVerticalStrut(5));

			toolbar = new JToolBar();

			toolbar.setLayout(new BoxLayout(toolbar, BoxLayout.X_AXIS));

			toolbar.setFloatable(false);
		}
		else
		{
			toolbar.add(Box.createHorizontalStrut(5));
		}

		toolbar.add(swapButton);

		toolbar.add(rowCombo);

		toolbar.add(leftSpacer);

		toolbar.add(orderToggleButton);

		toolbar.add(rightSpacer);

		toolbar.add(orderCheckBox);

		toolbar.add(Box.createHorizontalStrut(5));

		toolbar.add(propertiesButton);

		subtitleLabel.setMaximumSize(new Dimension(300, 32));

		subtitleLabel.setPreferredSize(new Dimension(300, 32));

		toolbar.add(subtitleLabel);

 		toolbar.add(publicCheckBox);

		toolBarsPanel.add(toolbar);

		this.splitRows = split;

		this.layoutForThought = ValueUtil.isNotTrue(currentNode);

		// The first call comes from initComponents and only marks the panel initialized; later
		// calls validate the changed layout.
		if (initialized)
		{
			validate();
		}
		else
		{
			initialized = true;
		}
	}

	/**
	 * Gets the last modified date of an attached file.
	 * @param filePath absolute file path.
	 * @return modified date, or the epoch if not found.
	 */

    public java.util.Date getFileDate(String filePath)
    {
        // Matches attached files by exact absolute path text. It returns the epoch when there are
        // no files or no match, and File.lastModified also gives 0 for a missing file.
        if (this.files != null && this.files.length > 0)
        {
            for (File file : this.files)
            {
                if (file.getAbsolutePath().equals(filePath))
                {
                    return new Date(
                        file.lastModified());
                }
            }
        }

        return new Date(0L);
	}

	/**
	 * Notifies that the mouse is over the component.
	 * @param e mouse event.
	 */

	@Override
	public void mouseEntered(MouseEvent e)
	{
		mouseInside = true;
	}

	/**
	 * Creates the panel.
	 * @param newOwner parent frame.
	 * @param newWindow if the panel is shown in a new window.
	 */

    public ThoughtEditorPanel(MainFrame newOwner, boolean newWindow)
    {
		// Every widget that initComponents touches is created first, and owner is set before the
		// file list and initComponents are created. skipSave starts true, so nothing is saved
		// until the first loadThought's deferred update.
		textField = new HistoryTextField(40);

		flagCheckBox = new JCheckBox(
		    LocalizedStrings.getInstance(
		        ).getStringWithoutMnemonic(
		        	StringDecryptor.decryptWithCallerKey("")));

		publicCheckBox = new JCheckBox(
		    LocalizedStrings.getInstance(
		        ).getStringWithoutMnemonic(
		        	StringDecryptor.decryptWithCallerKey("")));

		titleLabel = new JLabel();

		infoLabel = new JLabel();

		// Each setText restores the caret position saved for the current item, if it has one, so
		// programmatic reloads keep the user's place.
		titleField = new HistoryTextField(20)
		{
			@Override
            public void setText(String text)
			{
			    super.setText(text);

			    Integer caret = null;

		    	if (currentNode != null)
				{
		    	    caret = titleCaretPositions.get(
	            		currentNode.toString());
				}

	    		if (caret != null && caret.intValue() >= 0)
		        {
		    		setCaretPosition(caret);
	        	}
	        }
		};

		subtitleLabel = new JLabel();

		rowCombo = new JComboBox(choiceLabels);

		leftSpacer = Box.createHorizontalStrut(5);

		rightSpacer = Box.createHorizontalStrut(5);

		orderToggleButton = new JButton(new ImageIcon(
		    Launcher.getRootDir()
		    + StringDecryptor.decryptWithCallerKey("")));

		defaultToggleIcon
		    = new ImageIcon(
		        Launcher.getRootDir()
		        + StringDecryptor.decryptWithCallerKey(""));

		orderedIcon = new ImageIcon(
		    Launcher.getRootDir()
		    + StringDecryptor.decryptWithCallerKey(""));

		reversedIcon = new ImageIcon(
		    Launcher.getRootDir()
	        + StringDecryptor.decryptWithCallerKey(""));

		orderCheckBox = new JCheckBox(
		    LocalizedStrings.getInstance(
		        ).getStringWithoutMnemonic(
			    	StringDecryptor.decryptWithCallerKey("")));

		swapButton = new JButton(new ImageIcon(
		    Launcher.getRootDir()
	        + StringDecryptor.decryptWithCallerKey("")));

		propertiesButton = new JButton(new ImageIcon(
		    Launcher.getRootDir()
	        + StringDecryptor.decryptWithCallerKey("")));

		captionButton = new JButton();

		imageBounds = new Rectangle();

		defaultRelation = 0;

		typeLabel = new JLabel();

		popupMenu = null;

		moveButton = new JButton();

		undoButton = new JButton();

		viewLabel = new JLabel(
		    LocalizedStrings.getInstance(
		        ).getStringWithoutMnemonic(
		        	StringDecryptor.decryptWithCallerKey("")));

		viewMenuButton = new JButton();

		startButton = new JButton();

		deleteButton = new JButton();

		goButton = new JButton();

		nextButton = new JButton();

		editButton = new JButton();

	    toolBar = new JToolBar();

		nodeSettings = null;

		textChanged = false;

		titleDirty = false;

		updating = false;

		skipSave = true;

		mouseInside = false;

		busy = false;

		refreshDelay = 500;

		typingTimeout = 1500;

		childTotal = 0;

		pageView = null;

		placeholderLabel = new JLabel(
		    LocalizedStrings.getInstance(
		        ).getStringWithoutMnemonic(
		        	StringDecryptor.decryptWithCallerKey("")), JLabel.CENTER);

	    currentNode = null;

        nodeBased = false;

        owner = null;

        image = null;

        dragHandler = null;

        dialog = null;

        splitRows = false;

        layoutForThought = false;

        initialized = false;

        this.owner = newOwner;

        this.newWindow = newWindow;

		// Create the file list

		pageView = new FileListPanel(
		    null, owner, this, newWindow);

		// A failure in initComponents is only logged, and construction goes on with whatever was
		// wired.
		try
    	{
        	initComponents( );
    	}
    	catch (Exception e)
    	{
			LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
		}

		// Save edits periodically

	    int delay = 500; //milliseconds

	    // A Swing timer fires on the event thread, so saveEdits runs there every 500 ms for as
	    // long as the timer runs.
	    ActionListener taskPerformer = new ActionListener()
	    {
	    	@Override
	    	public void actionPerformed(ActionEvent e)
	    	{
	    		saveEdits();
	    	}
        };

        new Timer(delay, taskPerformer).start();

        ((List) openDialogs).add(this);

        // Limits the label to MAX_LENGTH characters. An insertion that would pass the limit is
        // dropped whole, not cut. Example: 250 characters plus a pasted 10 inserts nothing.
        textField.setDocument(new PlainDocument()
	    {
            /**
             * Inserts a string, limited to the maximum length.
             * @param offset cursor location.
             * @param inserted text content.
             * @param attribute style object.
             */

            @Override
            public void insertString(int offset, String inserted,
                AttributeSet attribute) throws BadLocationException
            {
                if (inserted == null)
                {
                    return;
                }

                if ((getLength() + inserted.length()) <= MAX_LENGTH)
                {
                    super.insertString(offset, inserted, attribute);
                }
            }
        });

		// The field itself listens to its new document, so HistoryTextField must implement
		// DocumentListener or this cast fails.
		textField.getDocument().addDocumentListener((DocumentListener) textField);

		textField.getDocument().addDocumentListener(new DocumentListener()
		{
			/**
			 * Handle changes to the document.
			 */

			private void onDocumentChanged()
			{
				// Programmatic changes made while updating is set are ignored. Typing sets
				// textChanged, stamps the shared lastEditTime and updates the swap button.
				if (updating)
				{
					return;
				}

				textChanged = true;

				lastEditTime = System.currentTimeMillis();

				updateOkState();
			}

			@Override
			public void changedUpdate(DocumentEvent e)
			{
				onDocumentChanged();
			}

			@Override
			public void insertUpdate(DocumentEvent e)
			{
				onDocumentChanged();
			}

			@Override
			public void removeUpdate(DocumentEvent e)
			{
				onDocumentChanged();
			}
		});

		titleField.getDocument().addDocumentListener(new DocumentListener()
		{
			@Override
			public void insertUpdate(DocumentEvent e)
			{
				onDocumentChanged();
			}

			@Override
			public void removeUpdate(DocumentEvent e)
			{
				onDocumentChanged();
			}

			/**
			 * Handle changes to the document.
			 */

			private void onDocumentChanged()
			{
				// Title typing sets only titleDirty; unlike the label, it does not touch the
				// typing clock used by updateView.
				if (updating)
				{
					return;
				}

				titleDirty = true;

				updateOkState();
			}

			@Override
			public void changedUpdate(DocumentEvent e)
			{
				onDocumentChanged();
			}
		});

		publicCheckBox.addItemListener(this);
	}

	/**
	 * Enable list actions.
	 */

	public void enableActions()
	{
		// Enables the four list buttons and sets goButton from the current clipboard type.
		updateReloadButton();

		startButton.setEnabled(true);

		deleteButton.setEnabled(true);

		nextButton.setEnabled(true);

        editButton.setEnabled(true);
	}

	/**
	 * Set node label.
	 * @param text label value.
	 */

	public void setTextValue(String text)
	{
		updating = true;

		// For relations the title is set after updating is cleared, so it is marked dirty and
		// saved. The label is always set with updating on, so it is never marked changed.
		if (ValueUtil.isTrueValue(
		    currentNode))
		{
			updating = false;

			titleField.setText(
			    text);
		}

		textField.setText(text);

		updating = false;
	}

	/**
	 * Stores the public setting of a virtual item.
	 * @param event item event.
	 */

	@Override
	public void itemStateChanged(ItemEvent event)
	{
		Object source;

		// Reacts only to the public check box and only for virtual items, storing the choice for
		// the item's root id.
		if ((source = event.getSource()
				) instanceof JCheckBox
						&& ((JCheckBox) source).equals(publicCheckBox)
						&& DocumentFacade.isVirtual(currentNode))
		{
			DocumentFacade facade
			    = DocumentFacade.forFrame(owner);

			int id = DocumentFacade.getRootId(
			    currentNode);

			facade.setPublished(
			    new Integer(id),
			    new Boolean(publicCheckBox.isSelected()));
		}
	}

	/**
	 * Download image from URL.
	 * @param toCopy destination thought.
	 * @param frame an app window.
	 * @param url image address.
	 */

	private static void downloadImageFrom(final Node2
		toCopy, final MainFrame frame, final URL url)
	{
		// Returns without downloading when the URL is null. Otherwise an ImageFileWriteTask on a
		// new thread writes the image under the item's file label.
		final DocumentFacade facade
			= DocumentFacade.forFrame(frame);

		final String imagePath = facade.getFileLabel(toCopy);

		if (url == null)
		{
			return;
		}

		new Thread()
		{
			/**
			 * Create image task.
			 */

			@Override
			public void run()
			{
				ImageFileWriteTask task = new ImageFileWriteTask(
					LocalizedStrings.getInstance(
						).getStringWithoutMnemonic(
							StringDecryptor.decryptWithCallerKey("")),
					frame.getDataSource(),
					facade.findOrCreate(toCopy, false, false),
					imagePath, url);

				task.executeQuietly();
			}
		}.start();
	}

	/**
	 * Loads the image of a thought.
	 * @param toCopy current thought.
	 */

	private void loadImage(Node2 toCopy)
	{
		// Asks the icon renderer for the item's image, with this panel as its ImageHolder, and
		// falls back to the default icon's image. When no thought is found, the previous image
		// stays.
		Thought info
		    = DocumentFacade.forFrame(
		        owner).findOrCreate(toCopy, true, false);

		if (info == null)
		{
			return;
		}

		image = NodeIconRenderer.loadImage(
		    info, false, this);

		if (image == null)
		{
			image = icon.getImage();
		}
	}

	/**
	 * Notifies that the mouse has exited the component.
	 * @param e mouse event.
	 */

	@Override
	public void mouseExited(MouseEvent e)
	{
		mouseInside = false;
	}

	/**
	 * Open a properties dialog window.
	 * @param owner parent frame.
	 * @param currentNode node to display.
	 * @param newWindow if the panel is shown in a new window.
	 */

    public static void openDialog(final MainFrame owner,
   		Node2 currentNode, boolean newWindow)
    {
    	// The item is resolved first, so an alias and its target share one dialog. An existing
    	// dialog for it is shown again instead of a new one.
    	ItemStore store
    	    = new ItemStore(owner.getDataSource());

		currentNode = store.resolveAlias(
		    currentNode);

		// Check if window is open

		JDialog existing = owner.findDialogForNode(currentNode);

		if (existing != null)
		{
			existing.setVisible(true);

			return;
		}

		final ThoughtEditorPanel editor
			= new ThoughtEditorPanel(owner, newWindow);

		editor.loadThought(currentNode);

		editor.setVisible(true);

		final JDialog dialog = new JDialog(
		    owner.getActiveFrame());

		editor.dialog = dialog;

		editor.registerListeners();

		dialog.setContentPane(editor);

		dialog.pack();

		String title;

		if (ValueUtil.isNotTrue(
	    	currentNode))
		{
		    title = store.getItemTitle(
		        currentNode);
		}
		else
		{
		    title = store.getLabel(
		        ValueUtil.intOrDefault(currentNode));
		}

		dialog.setTitle(title);

	    // Enlarges the packed dialog and centers it on the owner. Example: packed 400 by 200
	    // becomes 440 by 400; over a 1000 by 800 owner at (100, 50) it is placed at (380, 250).
	    dialog.setBounds(dialog.getX(), dialog.getY(),
            (int) (dialog.getWidth() * 1.1), dialog.getHeight() * 2);

		Dimension ownerSize = new Dimension(
			owner.getWidth(), owner.getHeight());

	    int x = owner.getX() + (int) ((ownerSize.getWidth()
			- dialog.getWidth()) / 2.0);

	    int y = owner.getY() + (int) ((ownerSize.getHeight()
	        - dialog.getHeight()) / 2.0);

	    dialog.setLocation(x, y);

		dialog.setVisible(true);

		// Closing the window removes the panel from openDialogs and has the owner dispose the
		// dialog.
		dialog.addWindowListener(new WindowAdapter()
		{
			/**
			 * Closes window.
			 * @param e window event.
			 */

			@Override
			public void windowClosing(WindowEvent e)
			{
				openDialogs.remove(editor);

				owner.disposeDialog(dialog);
			}
		});

		FileDialogs.setDialogFlag(dialog, false);

		owner.addDialog(dialog);
	}

	/**
	 * Sets the view menu title and refreshes the list.
	 * @param title to display.
	 */

	public void setViewName(String title)
	{
		// Shows the name on the view button and asks the file list to refresh later.
		viewMenuButton.setText(title);

		pageView.refreshLater(false);
	}

	/**
	 * Set the link info controls to visible.
	 * @param visible the control state.
	 */

	private void setControlsVisible(boolean visible)
	{
		// Shows or hides the controls that ordinary thoughts and relations share: flag, caption,
		// type label, name button, color, swap and title.
		flagCheckBox.setVisible(visible);

		captionButton.setVisible(visible);

		typeLabel.setVisible(visible);

		nameButton.setVisible(visible);

		colorPicker.setVisible(visible);

		swapButton.setVisible(visible);

		titleField.setVisible(visible);

		titleLabel.setVisible(visible);
	}

	/**
	 * Tells if the dock panel is visible.
	 * @return dock status.
	 */

	public boolean isDockVisible()
	{
	    // Visible only when the owner has a frame and that frame is showing.
	    return owner.getFrame() != null && owner.getFrame().isVisible();
	}

	/**
	 * Renders embedded background.
	 * @param graphics render frame.
	 */

	@Override
	public void paint(Graphics graphics)
	{
		// Fills the whole panel with the theme background before normal painting, only when
		// embedded and docked.
		if (FileDialogs.isEmbeddedMode()
			&& owner.isDockedMode())
		{
			// Fill in background

			graphics.setColor(
				ThemeColors.background);

			graphics.fillRect(0, 0, getWidth( ),
				getHeight( ));
		}

		super.paint(graphics);
	}

	/**
	 * Reloads the image.
	 */

	public void refreshThought()
	{
		// Reloads the image of the current item and repaints.
		loadImage(getThought());

		repaint( );
	}

	/**
	 * Returns mouse location.
	 * @return mouse inside flag.
	 */

	public boolean isHovered()
	{
		// True between a mouse entering and leaving one of the buttons that register this panel as
		// mouse listener.
		return mouseInside;
	}

	/**
	 * Returns current thought.
	 * @return current thought.
	 */

	public Node2 getThought()
	{
		return currentNode;
	}

	/**
	 * Sets thought color, and refreshes display.
	 * @param kind color integer.
	 */

	private void setRelation(int kind)
	{
		// Stores the color's RGB value as the item's count, persists it with setState and reloads
		// the panel.
		if (busy)
		{
			return;
		}

		nodeSettings.count = kind;

		DocumentFacade.forFrame(owner).setState(currentNode, kind);

		refresh();
	}

	/**
	 * Disables the list actions.
	 * @param enabled also disable the clipboard button if true.
	 */

	public void setActionsEnabled(boolean enabled)
	{
	    // Always disables the four list buttons. A true argument also disables goButton, and false
	    // sets goButton again from the clipboard type.
	    startButton.setEnabled(false);

        deleteButton.setEnabled(false);

        nextButton.setEnabled(false);

        editButton.setEnabled(false);

        if (enabled)
        {
        	goButton.setEnabled(false);
		}
		else
		{
            updateReloadButton();
		}
	}

	/**
	 * Saves the clipboard content as the thought image.
	 * @param toCopy thought.
	 * @param frame associated window.
	 */

    public static void saveThoughtImage(Node2 toCopy, MainFrame frame)
    {
		// Turns the clipboard into the item's image. An image file is re-encoded or copied. A
		// supported text file or URL is downloaded. Anything else is pasted. Every file case
		// returns early.
		LocalizedStrings strings
		    = LocalizedStrings.getInstance();

		final ClipboardManager helper
			= Launcher.getMainHelper();

		String url = helper.getClipboardText();

		File file = Launcher.getMainHelper(
		    ).getClipboardFile();

		if (file != null)
		{
			String extension
                = PathUtil.getExtension(file.getName());

			// Only four fixed extensions count as image files, compared case-sensitively, and one
			// of them is renamed before use. The file is stored under a fixed name with that
			// extension.
			if (extension.equals(StringDecryptor.decryptWithCallerKey(""))
				|| extension.equals(StringDecryptor.decryptWithCallerKey(""))
				|| extension.equals(StringDecryptor.decryptWithCallerKey(""))
				|| extension.equals(StringDecryptor.decryptWithCallerKey("")))
			{
				if (extension.equals(StringDecryptor.decryptWithCallerKey("")))
				{
					extension = StringDecryptor.decryptWithCallerKey("");
				}

				String fileName = StringDecryptor.decryptWithCallerKey("") + extension;

				String path
				    = DocumentFacade.forFrame(
				        frame).getFileLabel(toCopy);

				// The cached image of the item is dropped first, so the renderer loads the new
				// file.
				NodeIconRenderer.evictImage(DocumentFacade.forFrame(
				    frame).findOrCreate(toCopy, false, false));

				// One extension is read with ImageIO and stored again through
				// BackupState.storeImage. The others are copied into the item's folder by a
				// FileCopyTask.
				if (extension.equals(StringDecryptor.decryptWithCallerKey("")))
				{
					// Re-encode the image

					try
					{
						BufferedImage buffer = ImageIO.read(
							new File(file.getPath()));

						BackupState.storeImage(
						    toCopy, buffer, path + FileDialogs.separator
						    + fileName, true, 0);
					}
					catch (IOException ex)
					{
						LOG.error(StringDecryptor.decryptWithCallerKey(""), ex);
					}
				}
				else
				{
					// Copy image file to thought folder

					File destination = new File(
					    path, fileName);

					FileCopyTask task = new FileCopyTask(
						strings.getStringWithoutMnemonic(
							StringDecryptor.decryptWithCallerKey("")),
						frame.getDataSource(),
						toCopy, file, destination);

					task.start();
				}

				frame.setImage(
					toCopy, true);
			}
			else if (extension.equalsIgnoreCase(StringDecryptor.decryptWithCallerKey(""))
			    && SubtitleFileUtil.isSupportedFile(file))
			{
				// Download the image named in the file

				URL address = null;

				try
				{
					address = new URL(SubtitleFileUtil.readTitleLine(
					    file));

				    downloadImageFrom(
				        toCopy, frame, address);
				}
				catch (MalformedURLException ex)
				{
					LOG.error(StringDecryptor.decryptWithCallerKey(""), ex);
				}
			}

			return;
		}
		else if (SubtitleFileUtil.isSupportedUrl(url))
		{
			// Download image

			try
			{
				URL address = new URL(url);

			    downloadImageFrom(
			        toCopy, frame, address);
			}
			catch (Exception ex)
			{
				LOG.error(StringDecryptor.decryptWithCallerKey(""), ex);
			}

			return;
		}

		// Paste the clipboard contents

		helper.paste();

		frame.setImage(
			toCopy, false);
    }

	/**
	 * Enables the clipboard button for usable clipboard types.
	 */

	public void updateReloadButton()
	{
		// Clipboard types 1, 2, 3 and 5 enable the paste button; every other type disables it.
		switch (Launcher.getMainHelper(
			).getClipboardType())
		{
			case 1 :
			case 2 :
			case 3 :
			case 5 :
			{
				goButton.setEnabled(true);

				break;
			}
			default :
			{
				goButton.setEnabled(false);
			}
		}
	}

	/**
	 * Caches the new image.
	 * @param image to update.
	 */

	@Override
	public void setImage(Image image)
	{
		// ImageHolder callback: caches the new image and repaints, so imagePanel draws it.
		this.image = image;

		repaint();
	}

    /**
     * 9 by 9 arrow icon for sort menu items. An unchecked icon points up and a checked one points
     * down.
     */
    public static final class OrderedCheckBoxMenuItemIcon
        implements Icon, UIResource, Serializable
    {
        private boolean checked = false;

        public OrderedCheckBoxMenuItemIcon(boolean checked)
        {
            this.checked = checked;
        }

		/** Returns icon height.
		 * @return height units.
		 */

        @Override
        public int getIconHeight( )
		{
        	return 9;
        }

        @Override
        public int getIconWidth()
        {
            return 9;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
			// The component must be a JCheckBoxMenuItem, or the cast fails. When the item is not
			// armed, a square as tall as the item is cleared at the graphics origin.
			AbstractButton b = (AbstractButton) c;
			if (!((JCheckBoxMenuItem) c).isArmed()) {
				g.setColor(b.getBackground());
				g.fillRect(0,0, b.getHeight(), b.getHeight());
			}

            g.setColor(b.getForeground());

            // Example at x = y = 0: the shaft runs from (4, 8) to (4, 0), and the upward head has
            // the points (0, 3), (4, -1) and (8, 3).
            int o = 4;
            int centerX = x+4;
            int centerY = y+4;
            int upperY = centerY+o;
            int lowerY = centerY-o;
            int leftX = centerX-o;
            int rightX = centerX+o;

            g.drawLine(centerX, upperY, centerX, lowerY);

            if (!this.checked)
			{
                int[] xPoints = {leftX, centerX, rightX};
                int[] yPoints = {centerY-1, lowerY-1, centerY-1};

                g.fillPolygon(xPoints, yPoints, 3);

                g.drawPolygon(xPoints, yPoints, 3);
            }
			else
			{
                int[] xPoints = {leftX, centerX, rightX};
                int[] yPoints = {centerY+1, upperY+1, centerY+1};

                g.fillPolygon(xPoints, yPoints, 3);

                g.drawPolygon(xPoints, yPoints, 3);
            }
        }
    }

	/** Shows the file list's sort column on the view menu button. */
	public void setSortMode(String mode)
	{
		viewMenuButton.setText(mode);
	}
}
