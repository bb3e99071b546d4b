package com.evnorex.personal.view.dialogs;

import com.evnorex.cache.TextUtil;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.platform.mac.MacLoginItem;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.accelerator.AcceleratorTableModel;
import com.evnorex.personal.ui.settings.SettingsPanel;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.menu.ContextMenus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;

/**
 * Modal preferences dialog with one page per group of settings. Changes are
 * applied while editing and reverted when the dialog is cancelled.
 */
public final class PreferencesDialog extends JDialog {


	private static final Dimension gap = new Dimension(5, 5);
	private PagedPanel tabbedPane;
	private String selectedTheme;

	private MainFrame mainWindow;
	private DisplaySettings colorPrefs;
	private DisplaySettings settings;
	private SettingsXml fileSettings;
	private Settings originalSettings;
	private SettingsXml originalSource;

	private boolean hasSavedState;
	private boolean showLineNumbers;
	private boolean highlightSyntax;
	private boolean wrapLines;
	String currentPath;
	private boolean openUrls;
	private boolean useSystemFonts;
	private int fontSize;
	private boolean smoothScroll;
	private boolean showStatusBar;
	private boolean showGrid;
	private boolean autoBackup;
	private boolean showHidden;
	private boolean showAdvanced;
	private boolean trimSpaces;
	JTextField pathField = new JTextField();

	private Settings prefsModel;
	private ActionListener cancelAction = null;

	private boolean highQuality;
	private boolean startupEnabled;

	private JCheckBox colorCheckBox;
	private JCheckBox enableCheckBox;
	private boolean compactMode;
	private AcceleratorTableModel tableModel;
	private int fontSizeValue;
	private JCheckBox autoUpdateBox;
	private String defaultPath;
	private JTextField titleField = new JTextField();
	private JTextField versionField;
	private JTextField nameField;
	private JTextField userField;
	private JTextField ownerField;
	private JCheckBox enableLoginBox;
	private JTextField serverField;
	private JPasswordField passwordField;
	private JCheckBox startupCheckBox = null;
	private JCheckBox linkCheckBox;
	private JTextField linkField;
	private JComboBox themeComboBox;
	private String defaultFontName;
	private JCheckBox hintCheckBox;
	private final JComboBox sizeComboBox = new JComboBox(ThoughtEditorPanel.choiceLabels);
	private boolean useCustomColors;

	private final static Messages resources = Messages.getInstance();

	public static String lastPath = null;

	public int getSelectedPage() {
		return tabbedPane.getSelector().getSelectedIndex();
	}

	private JPanel buildAdvancedPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createVerticalStrut(20));
		panel.add(Box.createGlue());
		JPanel col1Panel = new JPanel();
		col1Panel.setLayout(new BoxLayout(col1Panel, BoxLayout.Y_AXIS));
		col1Panel.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		Box row = Box.createHorizontalBox();
		Box col1 = Box.createVerticalBox();
		Box itemBox = Box.createHorizontalBox();
		JCheckBox autoSizeBox = new JCheckBox(resources.getStringWithoutMnemonic(unnamed.x.H("")));
		autoSizeBox.setSelected(settings.isAutoSize());
		autoSizeBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setAutoSize(autoSizeBox.isSelected());
			}
		});
		itemBox.add(autoSizeBox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox dockMirroredCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		dockMirroredCheckBox.setSelected(prefsModel.dockMirrored);
		dockMirroredCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.dockMirrored = dockMirroredCheckBox.isSelected();
			}
		});
		itemBox.add(dockMirroredCheckBox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox overlapCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		overlapCheckBox.setSelected(prefsModel.allowOverlap);
		overlapCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.allowOverlap = overlapCheckBox.isSelected();
			}
		});
		itemBox.add(overlapCheckBox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox restoreOnStartupBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		restoreOnStartupBox.setSelected(prefsModel.restoreOnStartup);
		restoreOnStartupBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.restoreOnStartup = restoreOnStartupBox.isSelected();
			}
		});
		itemBox.add(restoreOnStartupBox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox usePartialCopyBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		usePartialCopyBox.setSelected(prefsModel.usePartialCopy);
		usePartialCopyBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.usePartialCopy = usePartialCopyBox.isSelected();
			}
		});
		itemBox.add(usePartialCopyBox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox autoExpandBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")), prefsModel.autoExpand);
		autoExpandBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.autoExpand = autoExpandBox.isSelected();
			}
		});
		itemBox.add(autoExpandBox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		row.add(col1);
		row.add(Box.createRigidArea(gap));
		col1 = Box.createVerticalBox();
		itemBox = Box.createHorizontalBox();
		final JCheckBox chkbox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		chkbox.setSelected(prefsModel.showIcons);
		chkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.showIcons = chkbox.isSelected();
				mainWindow.refreshView();
			}
		});
		itemBox.add(chkbox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox chkbox2 = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		chkbox2.setSelected(prefsModel.isLocked());
		chkbox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.setLocked(chkbox2.isSelected());
			}
		});
		itemBox.add(chkbox2);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox chkbox3 = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		chkbox3.setSelected(prefsModel.isVirtual());
		chkbox3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.setVirtual(chkbox3.isSelected());
				if (mainWindow.hasSession()) {
					if (prefsModel.isVirtual())
						mainWindow.getDb().enable();
					else
						mainWindow.getDb().disable();
					mainWindow.repaint();
				}
			}
		});
		itemBox.add(chkbox3);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox chkbox4 = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")), prefsModel.keepSettings);
		chkbox4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.keepSettings = chkbox4.isSelected();
			}
		});
		itemBox.add(chkbox4);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		itemBox = Box.createHorizontalBox();
		final JCheckBox chkbox5 = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")), prefsModel.offline);
		chkbox5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.offline = chkbox5.isSelected();
			}
		});
		itemBox.add(chkbox5);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		row.add(col1);
		col1Panel.add(row);
		row = Box.createHorizontalBox();
		row.add(Box.createRigidArea(gap));
		row.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		row.add(Box.createHorizontalStrut(10));
		final JComboBox colorModeCombo = new JComboBox();
		String[] items = { resources.getStringWithoutMnemonic(unnamed.x.H("")),
				resources.getStringWithoutMnemonic(unnamed.x.H("")) };
		colorModeCombo.setModel(new DefaultComboBoxModel(items));
		colorModeCombo.setSelectedIndex(prefsModel.alternateGamma ? 1 : 0);
		colorModeCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				prefsModel.alternateGamma = colorModeCombo.getSelectedIndex() == 1;
			}
		});
		colorModeCombo.setMinimumSize(colorModeCombo.getPreferredSize());
		colorModeCombo.setMaximumSize(colorModeCombo.getPreferredSize());
		row.add(colorModeCombo);
		row.add(Box.createHorizontalStrut(30));
		row.add(new JLabel(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		row.add(Box.createHorizontalStrut(10));
		final JComboBox fontModeCombo = new JComboBox();
		items = new String[] { resources.getStringWithoutMnemonic(unnamed.x.H("")),
				resources.getStringWithoutMnemonic(unnamed.x.H("")) };
		fontModeCombo.setModel(new DefaultComboBoxModel(items));
		fontModeCombo.setSelectedIndex(settings.getFlag(44) ? 0 : 1);
		fontModeCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				settings.setFlag(44, fontModeCombo.getSelectedIndex() == 0);
			}
		});
		fontModeCombo.setMinimumSize(fontModeCombo.getPreferredSize());
		fontModeCombo.setMaximumSize(fontModeCombo.getPreferredSize());
		row.add(fontModeCombo);
		row.add(Box.createGlue());
		col1Panel.add(row);
		if (FileDialogs.isNativeMode()) {
			row = Box.createHorizontalBox();
			row.add(Box.createRigidArea(gap));
			row.add(new JLabel(resources
					.getStringWithoutMnemonic(unnamed.x.H(""))));
			row.add(Box.createHorizontalStrut(10));
			final JComboBox slashCombo = new JComboBox();
			items = new String[] {
					resources.getStringWithoutMnemonic(unnamed.x.H("")),
					resources.getStringWithoutMnemonic(unnamed.x.H("")) };
			slashCombo.setModel(new DefaultComboBoxModel(items));
			slashCombo.setSelectedIndex(prefsModel.getPathSeparator().equals(unnamed.x.H("")) ? 0 : 1);
			slashCombo.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (slashCombo.getSelectedIndex() == 0) {
						prefsModel.setPathSeparator(unnamed.x.H(""));
					} else {
						prefsModel.setPathSeparator(unnamed.x.H(""));
					}
				}
			});
			slashCombo.setMinimumSize(slashCombo.getPreferredSize());
			slashCombo.setMaximumSize(slashCombo.getPreferredSize());
			row.add(slashCombo);
			row.add(Box.createGlue());
			col1Panel.add(row);
		}
		panel.add(col1Panel);
		panel.add(Box.createGlue());
		JPanel col2Panel = new JPanel();
		col2Panel.setLayout(new BoxLayout(col2Panel, BoxLayout.X_AXIS));
		col2Panel.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		col1Panel = new JPanel();
		col1Panel.setLayout(new BoxLayout(col1Panel, BoxLayout.Y_AXIS));
		row = Box.createHorizontalBox();
		final JCheckBox builtinViewerBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		builtinViewerBox.setSelected(prefsModel.builtinViewer);
		builtinViewerBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.builtinViewer = builtinViewerBox.isSelected();
			}
		});
		row.add(builtinViewerBox);
		row.add(Box.createGlue());
		col1Panel.add(row);
		if (FileDialogs.isNativeMode()) {
			row = Box.createHorizontalBox();
			final JCheckBox externalViewerBox = new JCheckBox(resources
					.getStringWithoutMnemonic(unnamed.x.H("")));
			externalViewerBox.setSelected(prefsModel.externalViewer);
			externalViewerBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					prefsModel.externalViewer = externalViewerBox.isSelected();
				}
			});
			row.add(externalViewerBox);
			row.add(Box.createGlue());
			col1Panel.add(row);
		}
		row = Box.createHorizontalBox();
		final JCheckBox customMenuBox = new JCheckBox(resources.getStringWithoutMnemonic(unnamed.x.H("")));
		customMenuBox.setSelected(prefsModel.customMenu);
		customMenuBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.customMenu = customMenuBox.isSelected();
			}
		});
		row.add(customMenuBox);
		row.add(Box.createGlue());
		col1Panel.add(row);
		col2Panel.add(col1Panel);
		col1Panel = new JPanel();
		col1Panel.setLayout(new BoxLayout(col1Panel, BoxLayout.Y_AXIS));
		row = Box.createHorizontalBox();
		JCheckBox combineIconsBox = new JCheckBox(resources.getStringWithoutMnemonic(unnamed.x.H("")));
		combineIconsBox.setSelected(prefsModel.combineIcons);
		combineIconsBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.combineIcons = combineIconsBox.isSelected();
			}
		});
		row.add(combineIconsBox);
		row.add(Box.createGlue());
		col1Panel.add(row);
		row = Box.createHorizontalBox();
		row.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		row.add(Box.createHorizontalStrut(10));
		final JComboBox sizeCombo = new JComboBox();
		items = new String[] {
				resources.getStringWithoutMnemonic(unnamed.x.H("")),
				resources.getStringWithoutMnemonic(unnamed.x.H("")) };
		sizeCombo.setModel(new DefaultComboBoxModel(items));
		sizeCombo.setSelectedIndex(prefsModel.getThumbnailSize());
		sizeCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (sizeCombo.getSelectedIndex() == 0)
					prefsModel.setThumbnailSize(0);
				else
					prefsModel.setThumbnailSize(1);
			}
		});
		sizeCombo.setMinimumSize(sizeCombo.getPreferredSize());
		sizeCombo.setMaximumSize(sizeCombo.getPreferredSize());
		row.add(sizeCombo);
		row.add(Box.createGlue());
		col1Panel.add(row);
		col2Panel.add(Box.createGlue());
		col2Panel.add(col1Panel);
		panel.add(Box.createVerticalStrut(20));
		panel.add(col2Panel);
		panel.add(Box.createVerticalStrut(100));
		panel.add(Box.createGlue());
		return panel;
	}

	public void addPage(SelectableTile tile, JPanel panel) {
		tile.setHandler(tabbedPane.getSelector());
		tabbedPane.addPage(tile, panel);
	}

	public PreferencesDialog(MainFrame aMainFrame, Settings model, SettingsXml aXmlFile,
			DisplaySettings aSettings, boolean saveToDisk) {
		super(aMainFrame.getActiveFrame(), resources
				.getStringWithoutMnemonic(unnamed.x.H("")), true);
		Frame parent = aMainFrame.getActiveFrame();
		mainWindow = aMainFrame;
		mainWindow.closeDialog();
		mainWindow.addDialog(this);
		settings = aSettings;
		colorPrefs = settings.copy();

		showLineNumbers = colorPrefs.getFlag(27);
		highlightSyntax = colorPrefs.getFlag(28);
		wrapLines = colorPrefs.getFlag(29);
		defaultPath = settings.getString(0);
		useCustomColors = settings.getFlag(12);
		showGrid = settings.getFlag(32);
		useSystemFonts = settings.getFlag(35);
		defaultFontName = settings.getString(3);
		fontSize = settings.getIntValue(1);
		showHidden = settings.getFlag(33);
		showAdvanced = settings.getFlag(34);
		autoBackup = settings.getFlag(30);
		compactMode = settings.getFlag(25);
		trimSpaces = settings.getFlag(7);
		fontSizeValue = settings.getIntValue(7);
		showStatusBar = settings.getFlag(39);
		openUrls = settings.getFlag(40);
		smoothScroll = settings.getFlag(38);
		highQuality = settings.getFlag(44);

		prefsModel = model;
		originalSettings = prefsModel.snapshot();
		hasSavedState = Settings.snapshotState();
		fileSettings = aXmlFile;
		originalSource = fileSettings.copy();

		buildButtonBarPlaceholder();

		addPage(
				new SelectableTile(resources.getStringWithoutMnemonic(unnamed.x.H("")),
						new ImageIcon(Launcher.getResourceDir()
								+ unnamed.x.H(""))),
				buildGeneralPanel());

		addPage(new SelectableTile(resources.getStringWithoutMnemonic(unnamed.x.H("")),
				new ImageIcon(Launcher.getResourceDir()
						+ unnamed.x.H(""))), buildFontPanel());

		addPage(new SelectableTile(resources.getStringWithoutMnemonic(unnamed.x.H("")),
				new ImageIcon(Launcher.getResourceDir()
						+ unnamed.x.H(""))), buildDisplayPanel());

		addPage(
				new SelectableTile(resources.getStringWithoutMnemonic(unnamed.x.H("")),
						new ImageIcon(Launcher.getResourceDir()
								+ unnamed.x.H(""))), buildAdvancedPanel());

		addPage(new SelectableTile(resources.getStringWithoutMnemonic(unnamed.x.H("")),
				new ImageIcon(Launcher.getResourceDir()
						+ unnamed.x.H(""))), buildLayoutPanel());

		addPage(new SelectableTile(resources.getStringWithoutMnemonic(unnamed.x.H("")),
				new ImageIcon(Launcher.getResourceDir()
						+ unnamed.x.H(""))), SettingsPanel
				.createPanel(prefsModel));

		addPage(new SelectableTile(resources.getStringWithoutMnemonic(unnamed.x.H("")),
				new ImageIcon(Launcher.getResourceDir()
						+ unnamed.x.H(""))), buildOptionsPanel());

		addPage(new SelectableTile(resources.getStringWithoutMnemonic(unnamed.x.H("")),
				new ImageIcon(Launcher.getResourceDir()
						+ unnamed.x.H(""))), buildShortcutsPanel());

		pack();
		Dimension size = new Dimension(Math.min(800, getPreferredSize().width),
				Math.min(550, getPreferredSize().height));
		setSize(size);
		setResizable(false);
		Point location = new Point(parent.getX()
				+ ((parent.getWidth() - getWidth()) / 2), parent.getY()
				+ ((parent.getHeight() - getHeight()) / 2));
		setLocation(location);
		setVisible(true);
	}

	private JPanel buildGeneralPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JPanel row;
		JPanel itemBox = new JPanel();
		itemBox.setLayout(new BoxLayout(itemBox, BoxLayout.Y_AXIS));
		itemBox.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));

		itemBox.add(Box.createVerticalStrut(30));
		row = new JPanel(new FlowLayout());
		String label = unnamed.x.H("");
		if (!Launcher.newUiMode)
			label = resources.getStringWithoutMnemonic(unnamed.x.H(""));
		else
			label = resources.getStringWithoutMnemonic(unnamed.x.H(""));
		JButton button = new JButton(label);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				restoreSettings();
				Launcher.getMainFrame().clearWorkspace(!Launcher.newUiMode);
			}
		});
		button.setPreferredSize(new Dimension(105, 23));
		if (Launcher.newUiMode) {
			JLabel label3 = new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
					+ unnamed.x.H(""));
			ownerField = new JTextField(30);
			ownerField.setText(prefsModel.getLicense());
			ownerField.setEditable(false);
			row.add(label3);
			row.add(Box.createHorizontalStrut(10));
			row.add(ownerField);
		} else
			row.add(Box.createHorizontalStrut(80));

		if (!Launcher.newUiMode) {
			JLabel label2 = new JLabel(resources
					.getStringWithoutMnemonic(unnamed.x.H("")));
			label2.setPreferredSize(new Dimension(180, 20));
			row.add(label2);
			row.add(Box.createHorizontalStrut(50));
		}
		row.add(button);
		itemBox.add(row);
		row = new JPanel(new FlowLayout());
		row.add(new JLabel(resources.getStringWithoutMnemonic(Messages.KEY_VERSION)
				+ unnamed.x.H("")));
		versionField = new JTextField(30);
		row.add(versionField);
		versionField.setText(prefsModel.versionLabel);
		versionField.setEditable(false);
		row.add(Box.createHorizontalStrut(105));
		itemBox.add(row);
		itemBox.add(Box.createVerticalStrut(30));
		panel.add(Box.createRigidArea(gap));
		panel.add(Box.createRigidArea(gap));
		panel.add(itemBox);
		itemBox = new JPanel();
		itemBox.setLayout(new BoxLayout(itemBox, BoxLayout.Y_AXIS));
		itemBox.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))
				+ unnamed.x.H("")
				+ resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		Box line = Box.createHorizontalBox();
		line.add(Box.createRigidArea(gap));
		line.add(Box.createRigidArea(gap));
		line.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		line.add(Box.createRigidArea(gap));
		themeComboBox = new JComboBox();
		Set keys = resources.getTranslatedValues();
		themeComboBox.setModel(new DefaultComboBoxModel(keys.toArray()));

		if (keys.contains(resources.getLocalizedValue()))
			themeComboBox.setSelectedItem(resources.getLocalizedValue());
		else
			themeComboBox.setSelectedItem(resources.getFallbackValue());

		selectedTheme = (String) themeComboBox.getSelectedItem();
		line.add(themeComboBox);
		themeComboBox.add(Box.createGlue());
		if (FileDialogs.isMac()) {
			itemBox.add(Box.createRigidArea(gap));
			itemBox.add(Box.createRigidArea(gap));
		}
		line.add(Box.createGlue());
		itemBox.add(line);
		if (FileDialogs.isNativeMode()) {
			line = Box.createHorizontalBox();
			line.add(Box.createRigidArea(gap));
			startupCheckBox = new JCheckBox(resources
					.getStringWithoutMnemonic(unnamed.x.H("")));
			startupCheckBox.setSelected(startupEnabled = WindowsShell
					.isStartupShortcutPresent());
			line.add(startupCheckBox);
			line.add(Box.createGlue());
			itemBox.add(line);
		}
		line = Box.createHorizontalBox();
		line.add(Box.createRigidArea(gap));
		final JCheckBox showHintsBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		showHintsBox.setSelected(prefsModel.showHints);
		showHintsBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.showHints = showHintsBox.isSelected();
			}
		});
		final JCheckBox welcomeBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")), prefsModel.showWelcome);
		welcomeBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.showWelcome = welcomeBox.isSelected();
			}
		});
		line.add(showHintsBox);
		line.add(Box.createGlue());
		itemBox.add(Box.createVerticalStrut(30));
		itemBox.add(line);
		line = Box.createHorizontalBox();
		line.add(Box.createRigidArea(gap));
		line.add(welcomeBox);
		line.add(Box.createGlue());
		if (FileDialogs.isMac())
			itemBox.add(Box.createRigidArea(gap));
		itemBox.add(line);
		line = Box.createHorizontalBox();
		line.add(Box.createRigidArea(gap));
		final JCheckBox keepOnTopBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")), prefsModel.keepOnTop);
		keepOnTopBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.keepOnTop = keepOnTopBox.isSelected();
			}
		});
		line.add(keepOnTopBox);
		itemBox.add(Box.createVerticalStrut(5));
		line.add(Box.createGlue());
		itemBox.add(line);

		if (FileDialogs.isMac()) {
			itemBox.add(Box.createRigidArea(gap));
			itemBox.add(Box.createRigidArea(gap));
		}
		panel.add(Box.createRigidArea(gap));
		panel.add(Box.createGlue());

		if (FileDialogs.isMac())
			panel.add(Box.createRigidArea(new Dimension(10, 30)));

		panel.add(itemBox);

		panel.add(Box.createVerticalStrut(100));
		panel.add(Box.createGlue());
		if (false && (FileDialogs.isNativeMode() || FileDialogs.isMac())) {
			panel.add(Box.createGlue());
			itemBox = new JPanel();
			itemBox.setLayout(new BoxLayout(itemBox, BoxLayout.X_AXIS));
			itemBox.setBorder(new TitledBorder(resources
					.getStringWithoutMnemonic(unnamed.x.H(""))));
			final JCheckBox runAtStartupBox = new JCheckBox(resources
					.getStringWithoutMnemonic(unnamed.x.H("")));
			prefsModel.runAtStartup = FileDialogs.isDesktopSupported();
			runAtStartupBox.setSelected(prefsModel.runAtStartup);
			runAtStartupBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					prefsModel.runAtStartup = runAtStartupBox.isSelected();
				}
			});
			itemBox.add(Box.createRigidArea(gap));
			itemBox.add(runAtStartupBox);
			itemBox.add(Box.createHorizontalStrut(15));
			pathField.setText(prefsModel.brainFile);

			JPanel pathpanel = new JPanel();
			pathpanel.setLayout(new GridLayout());
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.ipadx = 0;
			constraints.insets = new Insets(2, 7, 2, 7);
			pathpanel.add(pathField, constraints);
			itemBox.add(pathpanel);
			pathField.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					JFileChooser fileChooser = new JFileChooser();
					fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
					fileChooser
							.setFileSelectionMode(JFileChooser.FILES_ONLY);
					fileChooser.setCurrentDirectory(new File(pathField
							.getText()).getParentFile());
					fileChooser.setFileFilter(new FileFilter() {
						public boolean accept(File pathname) {
							if (pathname.getName().endsWith(unnamed.x.H(""))) {
								return true;
							}
							return false;
						}

						public String getDescription() {
							return Messages.getInstance()
									.getStringWithoutMnemonic(unnamed.x.H(""));
						}

					});
					int ret = fileChooser.showDialog(mainWindow, resources
							.getStringWithoutMnemonic(unnamed.x.H("")));
					if (ret == JFileChooser.APPROVE_OPTION) {
						pathField.setText(fileChooser.getSelectedFile()
								.toString());
						prefsModel.brainFile = fileChooser.getSelectedFile()
								.toString();
					}

				}
			});
			itemBox.add(Box.createHorizontalStrut(5));
			panel.add(Box.createGlue());
			panel.add(Box.createRigidArea(gap));
			panel.add(itemBox);
		}
		return panel;
	}

	private JPanel buildFontPanel() {
		JPanel itemBox = new JPanel();
		itemBox = new JPanel();
		itemBox.setLayout(new BoxLayout(itemBox, BoxLayout.Y_AXIS));
		final JComboBox fontCombo = new JComboBox();
		fontCombo.setPreferredSize(new Dimension(150, fontCombo
				.getPreferredSize().height));
		Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getAllFonts();
		List fontList = FontUtils.toList(fonts);
		fontCombo.setModel(new DefaultComboBoxModel(fontList.toArray()));
		fontCombo.setSelectedItem(settings.getString(3));
		fontCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				settings.setText((String) fontCombo.getSelectedItem());
			}
		});

		final JComboBox smoothCombo = new JComboBox();
		smoothCombo.setPreferredSize(new Dimension(110, smoothCombo
				.getPreferredSize().height));
		String[] items = { resources.getStringWithoutMnemonic(unnamed.x.H("")),
				resources.getStringWithoutMnemonic(unnamed.x.H("")) };
		smoothCombo.setModel(new DefaultComboBoxModel(items));
		smoothCombo.setSelectedIndex(settings.getFlag(43) ? 1 : 0);
		smoothCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				settings.setFlag(43, smoothCombo.getSelectedIndex() == 1);
			}
		});

		final JCheckBox smoothCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		smoothCheckBox.setSelected(settings.getFlag(42));
		smoothCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(42, smoothCheckBox.isSelected());
			}
		});
		final JButton sizeButton = new JButton(Messages.getInstance()
				.getStringWithoutMnemonic(unnamed.x.H("")));
		sizeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SettingsDialog.showDialog(mainWindow);
			}
		});

		final JCheckBox useCustomCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		currentPath = settings.getString(0);
		if (currentPath == null)
			currentPath = unnamed.x.H("");

		useCustomCheckBox.setSelected(currentPath.length() > 0);
		if (!useCustomCheckBox.isSelected())
			useCustomCheckBox.setToolTipText(resources
					.getStringWithoutMnemonic(unnamed.x.H("")));
		else
			useCustomCheckBox.setToolTipText(currentPath);
		final JButton fileButton = new JButton(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		fileButton.setEnabled(useCustomCheckBox.isSelected());
		useCustomCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fileButton.setEnabled(useCustomCheckBox.isSelected());
				if (!useCustomCheckBox.isSelected()) {
					if (currentPath.length() > 0) {

						fileSettings.value = currentPath;
						settings.setString(0, unnamed.x.H(""));
						mainWindow.getEditorPane().updateFont();
					}
					useCustomCheckBox.setText(resources
							.getStringWithoutMnemonic(unnamed.x.H("")));
					useCustomCheckBox.setToolTipText(resources
							.getStringWithoutMnemonic(unnamed.x.H("")));
				} else {
					if (currentPath.length() == 0)
						currentPath = fileSettings.value;
					if (currentPath.length() == 0
							|| (!new File(currentPath).exists())) {

						browseFile(mainWindow, settings, prefsModel);
						if (prefsModel.defaultPath == null
								|| prefsModel.defaultPath.length() == 0) {
							useCustomCheckBox.setSelected(false);
							fileButton.setEnabled(false);
							return;
						}
					} else {
						settings.setString(0, currentPath);
						mainWindow.getEditorPane().updateFont();
					}
					useCustomCheckBox.setToolTipText(currentPath);
				}
			}
		});
		fileButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browseFile(mainWindow, settings, prefsModel);
			}
		});

		final JCheckBox boldCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		boldCheckBox.setSelected(settings.getFlag(12));
		boldCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(12, boldCheckBox.isSelected());
				mainWindow.getEditorPane().refresh();
			}
		});

		Box box = Box.createHorizontalBox();
		box.add(Box.createHorizontalStrut(15));
		box.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		box.add(Box.createHorizontalStrut(5));
		box.add(fontCombo);
		box.add(Box.createHorizontalStrut(20));
		box.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		box.add(smoothCombo);
		box.add(Box.createHorizontalStrut(10));
		Box.createGlue();

		Box box2 = Box.createHorizontalBox();
		box2.add(Box.createHorizontalStrut(10));
		box2.add(smoothCheckBox);
		box2.add(Box.createHorizontalStrut(360));
		box2.add(sizeButton);
		box2.add(Box.createHorizontalStrut(10));
		Box.createGlue();

		JPanel colorPanel = buildColorPanel();

		Box box3 = Box.createHorizontalBox();
		box3.add(Box.createHorizontalStrut(40));
		box3.add(colorPanel);
		box3.add(Box.createHorizontalStrut(40));
		Box.createGlue();

		Box box4 = Box.createHorizontalBox();
		box4.add(Box.createHorizontalStrut(10));
		box4.add(new JLabel(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		box4.add(Box.createHorizontalStrut(10));
		box4.add(useCustomCheckBox);
		box4.add(Box.createHorizontalStrut(10));
		box4.add(boldCheckBox);
		box4.add(Box.createHorizontalStrut(10));
		box4.add(fileButton);
		box4.add(Box.createHorizontalStrut(350));
		Box.createGlue();

		itemBox.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		itemBox.add(Box.createVerticalStrut(10));
		itemBox.add(box);
		itemBox.add(Box.createVerticalStrut(10));
		itemBox.add(box2);
		itemBox.add(Box.createVerticalStrut(10));
		itemBox.add(box3);
		itemBox.add(Box.createVerticalStrut(10));
		itemBox.add(box4);
		itemBox.add(Box.createVerticalStrut(10));
		return itemBox;
	}

	private void updateState(boolean dirty) {
		
	}

	public static void showDialog(MainFrame mainframe, Settings model,
			SettingsXml doc, DisplaySettings settings, boolean saveToDisk) {
		new PreferencesDialog(mainframe, model, doc, settings, saveToDisk);
	}

	private JPanel buildDisplayPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createGlue());
		Box col2Box = Box.createVerticalBox();
		Box itemBox = Box.createHorizontalBox();
		final JCheckBox OverviewMapCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		OverviewMapCheckBox.setSelected(settings.getFlag(27));
		OverviewMapCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(27, OverviewMapCheckBox.isSelected());
			}
		});
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(OverviewMapCheckBox);
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);

		final JCheckBox boldActionsCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		boldActionsCheckBox.setSelected(settings.getFlag(28));
		boldActionsCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(28, boldActionsCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(boldActionsCheckBox);
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);

		final JCheckBox truncateCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		truncateCheckBox.setSelected(prefsModel.showLineNumbers);
		truncateCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.showLineNumbers = truncateCheckBox.isSelected();
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(truncateCheckBox);
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);

		final JCheckBox wrapCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		wrapCheckBox.setSelected(settings.getFlag(29));
		wrapCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(29, wrapCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(wrapCheckBox);
		itemBox.add(Box.createRigidArea(smallGap));
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);

		final JCheckBox scrollCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		scrollCheckBox.setSelected(settings.getFlag(30));
		scrollCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(30, scrollCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(scrollCheckBox);
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);

		final JCheckBox hideHiddenCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		hideHiddenCheckBox.setSelected(prefsModel.showHiddenItems);
		hideHiddenCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.showHiddenItems = hideHiddenCheckBox.isSelected();
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(hideHiddenCheckBox);
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);

		final JCheckBox completionCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		completionCheckBox.setSelected(settings.getFlag(41));
		completionCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(41, completionCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(completionCheckBox);
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);
		col2Box.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		Box col1Box = Box.createHorizontalBox();
		col1Box.add(col2Box);
		col1Box.add(Box.createRigidArea(gap));
		col2Box = Box.createVerticalBox();
		final JSlider sizeSlider = new JSlider();

		sizeSlider.setValue(settings.getIntValue(1));
		Dimension dim = sizeSlider.getPreferredSize();
		sizeSlider.setPreferredSize(new Dimension(dim.width - 20,
				(int) (dim.height * 1.2)));
		sizeSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				settings.setIntValue(1, sizeSlider.getValue());
			}
		});
		sizeSlider.setMinimum(0);
		sizeSlider.setMaximum(42);
		sizeSlider.setMajorTickSpacing(20);
		sizeSlider.setMinorTickSpacing(5);
		sizeSlider.setPaintTicks(true);
		JPanel slidePanel = new JPanel();
		JPanel temp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 10));
		temp.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		temp.add(sizeSlider);
		temp.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		slidePanel.add(temp);
		Box labelBox = Box.createHorizontalBox();
		labelBox.add(Box.createRigidArea(gap));
		labelBox.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		col2Box.add(labelBox);
		col2Box.add(slidePanel);

		final JCheckBox checkBox3 = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		checkBox3.setSelected(prefsModel.wrapLines);
		checkBox3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prefsModel.wrapLines = checkBox3.isSelected();
				settings.setClipText(!prefsModel.wrapLines);
			}
		});

		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(checkBox3);
		itemBox.add(Box.createRigidArea(smallGap));
		itemBox.add(Box.createRigidArea(smallGap));
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);

		final JCheckBox trimCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")), settings.getFlag(7));
		trimCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(7, trimCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(trimCheckBox);
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);

		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(new JLabel(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		itemBox.add(Box.createHorizontalStrut(10));
		final JComboBox zoomModeCombo = new JComboBox();
		String[] zoomModes = { unnamed.x.H(""), unnamed.x.H(""), unnamed.x.H(""), unnamed.x.H("") };
		zoomModeCombo.setModel(new DefaultComboBoxModel(zoomModes));
		zoomModeCombo
				.setSelectedIndex(Launcher.getMainFrame().getDisplaySettings()
						.getIntValue(2) / 2 - 1);
		zoomModeCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				int zoom = (zoomModeCombo.getSelectedIndex() * 2) + 2;
				prefsModel.setZoomLevel(zoom);
				Launcher.getMainFrame().getDisplaySettings().setIntValue(2, zoom);
			}
		});
		itemBox.add(zoomModeCombo);
		itemBox.add(Box.createGlue());
		col2Box.add(itemBox);
		col2Box.add(Box.createRigidArea(smallGap));
		col2Box.add(Box.createVerticalStrut(80));
		col2Box.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		col1Box.add(col2Box);
		panel.add(col1Box);
		panel.add(Box.createGlue());
		Box row = Box.createHorizontalBox();
		row.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		Box col1 = Box.createVerticalBox();
		Box col2 = Box.createVerticalBox();
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))));
		itemBox.add(Box.createHorizontalStrut(10));
		sizeComboBox.setRenderer(new FontSizeRenderer());

		sizeComboBox.setSelectedItem(String.valueOf(settings.getIntValue(7) * 10));
		sizeComboBox.setMaximumRowCount(ThoughtEditorPanel.choiceLabels.length);
		sizeComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				int fontSize = settings.getIntValue(7);
				int val = Integer
						.parseInt((String) sizeComboBox.getSelectedItem()) / 10;
				if (fontSize != val) {
					settings.setIntValue(7, val);
					if (val != 0) {
						mainWindow.refreshView();
					}
				}
			}
		});
		sizeComboBox.setPreferredSize(new Dimension(120, 25));
		itemBox.add(sizeComboBox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		final JCheckBox checkBox5 = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		checkBox5.setSelected(settings.getFlag(32));
		checkBox5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(32, checkBox5.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(checkBox5);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		final JCheckBox backupCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		backupCheckBox.setSelected(settings.getFlag(39));
		backupCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(39, backupCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(backupCheckBox);
		itemBox.add(Box.createGlue());
		col1.add(itemBox);
		final JCheckBox openUrlCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		openUrlCheckBox.setSelected(settings.getFlag(40));
		openUrlCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(40, openUrlCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(openUrlCheckBox);
		itemBox.add(Box.createGlue());
		col2.add(itemBox);
		final JCheckBox smoothCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		smoothCheckBox.setSelected(settings.getFlag(38));
		smoothCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(38, smoothCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(smoothCheckBox);
		itemBox.add(Box.createGlue());
		col2.add(itemBox);
		final JCheckBox observeDocumentCheckBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		observeDocumentCheckBox.setSelected(settings.getFlag(35));
		observeDocumentCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(35, observeDocumentCheckBox.isSelected());
			}
		});
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(gap));
		itemBox.add(observeDocumentCheckBox);
		itemBox.add(Box.createGlue());
		col2.add(itemBox);
		row.add(col1);
		row.add(col2);
		panel.add(Box.createRigidArea(smallGap));
		panel.add(row);
		return panel;
	}

	private static final Dimension smallGap = new Dimension(35, 15);

	public void selectPage(int index) {
		tabbedPane.select(index);
	}

	private void buildButtonBarPlaceholder() {
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		getContentPane().setLayout(new BorderLayout());
		tabbedPane = new PagedPanel();
		getContentPane().add(tabbedPane, unnamed.x.H(""));
		JPanel panel = buildButtonBar();
		getContentPane().add(panel, unnamed.x.H(""));
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancelAction.actionPerformed(null);
				super.windowClosing(e);
			}
		});

	}

	private JPanel buildLayoutPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createGlue());
		JPanel flagsPanel = new JPanel();
		flagsPanel.setLayout(new BoxLayout(flagsPanel, BoxLayout.Y_AXIS));
		flagsPanel.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		Box itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(smallGap));
		final JCheckBox showHiddenBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		showHiddenBox.setSelected(settings.getFlag(33));
		showHiddenBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(33, showHiddenBox.isSelected());
			}
		});
		itemBox.add(showHiddenBox);
		itemBox.add(Box.createGlue());
		flagsPanel.add(itemBox);
		itemBox = Box.createHorizontalBox();
		itemBox.add(Box.createRigidArea(smallGap));
		final JCheckBox showAdvancedBox = new JCheckBox(resources
				.getStringWithoutMnemonic(unnamed.x.H("")));
		showAdvancedBox.setSelected(settings.getFlag(34));
		showAdvancedBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settings.setFlag(34, showAdvancedBox.isSelected());
			}
		});
		itemBox.add(showAdvancedBox);
		itemBox.add(Box.createGlue());
		flagsPanel.add(itemBox);
		panel.add(flagsPanel);
		panel.add(Box.createGlue());

		JPanel sizePanel = new JPanel();
		sizePanel.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		sizePanel.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		JLabel firstLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
				+ unnamed.x.H(""));
		firstLabel.setPreferredSize(new Dimension((int) (firstLabel.getPreferredSize().width * 1.5),
				firstLabel.getPreferredSize().height));
		sizePanel.add(firstLabel, constraints);
		constraints.gridx = 1;
		sizePanel.add(new JLabel(unnamed.x.H("")), constraints);
		final JSlider scaleSlider = new JSlider();
		scaleSlider.setMinimum(50);
		scaleSlider.setMaximum(100);
		scaleSlider.setMajorTickSpacing(10);
		scaleSlider.setMinorTickSpacing(5);
		scaleSlider.setPaintTicks(true);
		scaleSlider.setValue((int) (settings.scale * 100.0));
		scaleSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				settings.scale = prefsModel.scale = scaleSlider.getValue() / 100.0;
				mainWindow.refreshView();
			}
		});
		constraints.gridx = 2;
		sizePanel.add(scaleSlider, constraints);
		constraints.gridx = 3;
		sizePanel.add(new JLabel(unnamed.x.H("")), constraints);

		constraints.gridx = 0;
		constraints.gridy = 1;
		sizePanel.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
				+ unnamed.x.H("")), constraints);
		constraints.gridx = 1;
		sizePanel.add(new JLabel(unnamed.x.H("")), constraints);
		final JSlider marginSlider = new JSlider();
		marginSlider.setMinimum(100);
		marginSlider.setMaximum(400);
		marginSlider.setMajorTickSpacing(30);
		marginSlider.setMinorTickSpacing(15);
		marginSlider.setPaintTicks(true);
		marginSlider.setValue((int) (settings.margin * 100.0));
		marginSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				settings.margin = prefsModel.margin = marginSlider.getValue() / 100.0;
				mainWindow.refreshView();
			}
		});
		constraints.gridx = 2;
		sizePanel.add(marginSlider, constraints);
		constraints.gridx = 3;
		sizePanel.add(new JLabel(unnamed.x.H("")), constraints);

		constraints.gridx = 0;
		constraints.gridy = 2;
		sizePanel.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
				+ unnamed.x.H("")), constraints);
		constraints.gridx = 1;
		sizePanel.add(new JLabel(unnamed.x.H("")), constraints);
		final JSlider borderSlider = new JSlider();
		borderSlider.setMinimum(5);
		borderSlider.setMaximum(39);
		borderSlider.setMajorTickSpacing(5);
		borderSlider.setPaintTicks(true);
		borderSlider.setValue((int) (settings.borderWidth * 10.0));
		borderSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				settings.borderWidth = prefsModel.borderWidth = borderSlider.getValue() / 10.0;
				mainWindow.refreshView();
			}
		});
		constraints.gridx = 2;
		sizePanel.add(borderSlider, constraints);
		constraints.gridx = 3;
		sizePanel.add(new JLabel(unnamed.x.H("")), constraints);

		constraints.gridx = 0;
		constraints.gridy = 3;
		sizePanel.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
				+ unnamed.x.H("")), constraints);
		constraints.gridx = 1;
		sizePanel.add(new JLabel(unnamed.x.H("")), constraints);
		final JSlider depthSlider = new JSlider();
		depthSlider.setMinimum(1);
		depthSlider.setMaximum(5);
		depthSlider.setMajorTickSpacing(1);
		depthSlider.setPaintTicks(true);
		depthSlider.setValue((int) (settings.depth * 10.0));
		depthSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				settings.depth = prefsModel.depth = depthSlider.getValue() / 10.0;
				mainWindow.refreshView();
			}
		});
		constraints.gridx = 2;
		sizePanel.add(depthSlider, constraints);
		constraints.gridx = 3;
		sizePanel.add(new JLabel(unnamed.x.H("")), constraints);
		panel.add(sizePanel);
		panel.add(Box.createGlue());

		sizePanel = new JPanel();
		sizePanel.setBorder(new TitledBorder(resources
				.getStringWithoutMnemonic(unnamed.x.H(""))));
		sizePanel.setLayout(new GridBagLayout());
		constraints.gridx = 0;
		constraints.gridy = 0;
		firstLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
				+ unnamed.x.H(""));
		firstLabel.setPreferredSize(new Dimension((int) (firstLabel.getPreferredSize().width * 1.4),
				firstLabel.getPreferredSize().height));
		sizePanel.add(firstLabel, constraints);
		constraints.gridx = 1;
		sizePanel.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))), constraints);
		final JSlider lineHeightSlider = new JSlider();
		lineHeightSlider.setMinimum(5);
		lineHeightSlider.setMaximum(15);
		lineHeightSlider.setMajorTickSpacing(1);
		lineHeightSlider.setPaintTicks(true);
		lineHeightSlider.setValue(settings.lineHeight);
		lineHeightSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				settings.lineHeight = prefsModel.lineHeight = lineHeightSlider.getValue();
				mainWindow.refreshView();
			}
		});
		constraints.gridx = 2;
		sizePanel.add(lineHeightSlider, constraints);
		constraints.gridx = 3;
		sizePanel.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))), constraints);

		constraints.gridx = 0;
		constraints.gridy = 1;
		sizePanel.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
				+ unnamed.x.H("")), constraints);
		constraints.gridx = 1;
		sizePanel.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))), constraints);
		final JSlider lineSpacingSlider = new JSlider();
		lineSpacingSlider.setMinimum(2);
		lineSpacingSlider.setMaximum(8);
		lineSpacingSlider.setMajorTickSpacing(1);
		lineSpacingSlider.setPaintTicks(true);
		lineSpacingSlider.setValue(settings.lineSpacing);
		lineSpacingSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				settings.lineSpacing = prefsModel.lineSpacing = lineSpacingSlider.getValue();
				mainWindow.refreshView();
			}
		});
		constraints.gridx = 2;
		sizePanel.add(lineSpacingSlider, constraints);
		constraints.gridx = 3;
		sizePanel.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))), constraints);
		panel.add(sizePanel);
		return panel;
	}

	/**
	 * Closes the dialog and stores the edited settings.
	 */
	public void applyChanges() {
		mainWindow.closeDialog(this);
		prefsModel.flush();
		mainWindow.captureActiveFrameName();
		DocumentFacade dialogs = DocumentFacade.forWindow(mainWindow);
		if (mainWindow.getConfig() != null)
			mainWindow.refreshView();
		if (fileSettings != null) {
			dialogs.saveDocument(fileSettings);
		}
		mainWindow.activateLastFrame();

		if (mainWindow.getConfig() != null) {
			mainWindow.repaintAll();
		}
		mainWindow.lockView();
	}

    private JPanel buildColorPanel() {
        JPanel panel = new JPanel();

        panel.setLayout(new BorderLayout(10, 10));
        Vector items = new Vector();

        for (int i = 0; i < DisplaySettings.colorNames.length; i++)
        {
            String name = DisplaySettings.colorNames[i];

            if (name.length() <= 0)
            {
                continue;
            }
            name = resources.getStringWithoutMnemonic(
                    name.replaceAll(unnamed.x.H(""), unnamed.x.H("")));
            if (name == null)
            {
                continue;
            }
            ColorItem item = new ColorItem(i, name, settings.getColor(i));

            items.add(item);
        }
        final JList colorList = new JList();

        Collections.sort(items);
        colorList.setListData(items);

        final int itemCount = items.size();
        SwatchCellRenderer renderer = new SwatchCellRenderer();

        colorList.setCellRenderer(renderer);
        colorList.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                super.mousePressed(e);
                Rectangle rect = colorList.getCellBounds(0, 0);
                int hit = e.getY() / rect.height;
                if (hit >= itemCount)
                {
                    return;
                }
                final ColorItem selected = (ColorItem) colorList.getSelectedValue();
                final int index = colorList.getSelectedIndex();
                ColorSwatchDialog dlg = new ColorSwatchDialog(PreferencesDialog.this,
                        PreferencesDialog.this)
                {
                    private Color original = selected.color;

                    @Override
                    public void applyColor(Color c) {
                        previewColor(c);
                        PreferencesDialog.this.updateState(true);
                    }

                    @Override
                    public void cancel() {
                        if (selected.color != original)
                        {
                            applyColor(original);
                        }
                    }

                    @Override
                    public void previewColor(Color c) {
                        selected.color = c;
                        PreferencesDialog.this.settings.setColor(selected.index, c);
                        PreferencesDialog.this.mainWindow.getEditorPane().refresh();
                        PreferencesDialog.this.mainWindow.getEditorPane().redraw();
                        PreferencesDialog.this.mainWindow.getEditor().refresh(true, false);

                        if (selected.index == 0)
                        {
                            PreferencesDialog.this.mainWindow.getNavigatorModel().setColor(c);
                        }
                        colorList.repaint();
                    }
                };
                Vector used = new Vector();

                for (int i = 0; i < DisplaySettings.colorNames.length; i++)
                {
                    String name = DisplaySettings.colorNames[i];
                    Color color = settings.getColor(i);

                    if (name.length() <= 0 ||
                        used.contains(color))
                    {
                        continue;
                    }
                    used.add(color);
                    dlg.addSwatch(color);
                }
                updateState(false);
                dlg.setInitialColor(selected.color);
                dlg.pack();
                Point pos = new Point(0, 0);

                SwingUtilities.convertPointToScreen(pos, colorList);
                pos.translate(rect.width, (index + 1) * rect.height);
                pos.translate(-dlg.getWidth(), 0);
                dlg.setLocation(pos);
                dlg.closeOnSelect = true;
                dlg.build();
                dlg.setVisible(true);
            }
        });
        JScrollPane scroll = new JScrollPane(colorList);

        scroll.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
        panel.setBorder(new TitledBorder(resources
                .getStringWithoutMnemonic(unnamed.x.H(""))));
        panel.add(scroll, unnamed.x.H(""));
        return panel;
    }

    private JPanel buildOptionsPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        JPanel row = new JPanel();
        row.setLayout(new GridLayout(3, 2, 5, 0));
        row.setBorder(new TitledBorder(
                resources.getStringWithoutMnemonic(unnamed.x.H(""))));
        final JCheckBox vis = new JCheckBox(resources
                .getStringWithoutMnemonic(unnamed.x.H("")),
                prefsModel.showIndent);
        vis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prefsModel.showIndent = vis.isSelected();
            }
        });
        row.add(vis);

        final JCheckBox vis2 = new JCheckBox(resources
                .getStringWithoutMnemonic(unnamed.x.H("")), prefsModel.showGrid);
        vis2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prefsModel.showGrid = vis2.isSelected();
            }
        });
        row.add(vis2);
        final JCheckBox compactCheckBox = new JCheckBox(resources
                .getStringWithoutMnemonic(unnamed.x.H("")), settings.getFlag(25));
        compactCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(25, compactCheckBox.isSelected());
            }
        });
        row.add(compactCheckBox);
        if (FileDialogs.isNativeMode()) {
            final JCheckBox truncateCheckBox = new JCheckBox(resources
                    .getStringWithoutMnemonic(unnamed.x.H("")));
            truncateCheckBox.setSelected(prefsModel.isTrimSpaces());
            truncateCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    prefsModel.setTrimSpaces(truncateCheckBox.isSelected());
                    settings.setFlag(37, truncateCheckBox.isSelected());
                }
            });
            row.add(truncateCheckBox);
        }
        final JCheckBox autolinkCheckBox = new JCheckBox(resources
                .getStringWithoutMnemonic(unnamed.x.H("")));
        autolinkCheckBox.setSelected(prefsModel.autoLink);
        autolinkCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prefsModel.autoLink = autolinkCheckBox.isSelected();
            }
        });
        row.add(autolinkCheckBox);
        final JCheckBox highlightVisitedCheckBox = new JCheckBox(resources
                .getStringWithoutMnemonic(unnamed.x.H("")));
        highlightVisitedCheckBox.setSelected(prefsModel.highlightVisited);
        highlightVisitedCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prefsModel.highlightVisited = highlightVisitedCheckBox.isSelected();
            }
        });
        row.add(highlightVisitedCheckBox);
        JPanel vpGroup = new JPanel();
        vpGroup.setLayout(new BoxLayout(vpGroup, BoxLayout.Y_AXIS));
        vpGroup.setBorder(new TitledBorder(resources
                .getStringWithoutMnemonic(unnamed.x.H(""))));
        nameField = new JTextField(20);
        nameField.setText(MainFrame.instance.loginName);
        nameField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                nameField.selectAll();
            }

            public void focusLost(FocusEvent e) {
            }

        });
        final JLabel label = new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
                + unnamed.x.H(""));
        label.setLabelFor(nameField);
        userField = new JTextField(10);
        userField.setText(MainFrame.instance.loginUser);
        userField.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                userField.selectAll();
            }
        });
        final JLabel userLabel = new JLabel(resources
                .getStringWithoutMnemonic(unnamed.x.H(""))
                + unnamed.x.H(""));
        userLabel.setLabelFor(userField);
        JPanel itemBox = new JPanel();
        itemBox.setLayout(new FlowLayout(FlowLayout.LEFT));
        itemBox.add(Box.createHorizontalStrut(30));
        itemBox.add(label);
        itemBox.add(nameField);
        itemBox.add(Box.createHorizontalStrut(60));
        itemBox.add(userLabel);
        itemBox.add(userField);
        itemBox.add(Box.createHorizontalStrut(70));
        itemBox.add(Box.createGlue());

        serverField = new JTextField(10);
        serverField.setText(MainFrame.instance.getServerUrl());
        serverField.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                serverField.selectAll();
            }
        });
        final JLabel serverLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
                + unnamed.x.H(""));
        serverLabel.setLabelFor(serverField);
        passwordField = new JPasswordField(unnamed.x.H(""), 10);
        String pwd = MainFrame.instance.getPassword();
        passwordField.setText(pwd);
        passwordField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                passwordField.selectAll();
            }

            public void focusLost(FocusEvent e) {
            }
        });
        final JLabel passwordLabel = new JLabel(resources
                .getStringWithoutMnemonic(unnamed.x.H("")) + unnamed.x.H(""));
        passwordLabel.setLabelFor(passwordField);

        linkField = new JTextField(20);
        linkField.setText(MainFrame.instance.linkText);
        linkField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                linkField.selectAll();
            }

            public void focusLost(FocusEvent e) {
            }
        });
        final JLabel linkLabel = new JLabel(resources
                .getStringWithoutMnemonic(unnamed.x.H(""))
                + unnamed.x.H(""));
        linkLabel.setLabelFor(linkField);
        JPanel serverRow = new JPanel();
        serverRow.setLayout(new FlowLayout(FlowLayout.LEFT));
        serverRow.add(Box.createHorizontalStrut(30));
        serverRow.add(serverLabel);
        serverRow.add(serverField);
        serverRow.add(Box.createHorizontalStrut(60));
        serverRow.add(passwordLabel);
        serverRow.add(passwordField);
        serverRow.add(Box.createHorizontalStrut(70));
        serverRow.add(Box.createGlue());
        JPanel linkRow = new JPanel();
        linkRow.setLayout(new FlowLayout(FlowLayout.LEFT));
        linkRow.add(Box.createHorizontalStrut(30));
        linkRow.add(linkLabel);
        linkRow.add(linkField);
        linkRow.add(Box.createHorizontalStrut(70));
        linkRow.add(Box.createGlue());
        linkCheckBox = new JCheckBox(resources
                .getStringWithoutMnemonic(unnamed.x.H("")),
                MainFrame.instance.syncEnabled);
        linkCheckBox.setEnabled(MainFrame.instance.loginEnabled);
        boolean linkEnabled = linkCheckBox.isEnabled() && linkCheckBox.isSelected();
        serverField.setEnabled(linkEnabled);
        serverLabel.setEnabled(linkEnabled);
        passwordField.setEnabled(linkEnabled);
        passwordLabel.setEnabled(linkEnabled);
        linkField.setEnabled(linkEnabled);
        linkLabel.setEnabled(linkEnabled);
        linkCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                serverField.setEnabled(linkCheckBox.isSelected());
                serverLabel.setEnabled(linkCheckBox.isSelected());
                passwordField.setEnabled(linkCheckBox.isSelected());
                passwordLabel.setEnabled(linkCheckBox.isSelected());
                linkField.setEnabled(linkCheckBox.isSelected());
                linkLabel.setEnabled(linkCheckBox.isSelected());
            }
        });
        JPanel syncRow = new JPanel();
        syncRow.setLayout(new FlowLayout(FlowLayout.LEFT));
        syncRow.add(linkCheckBox);
        enableLoginBox = new JCheckBox(resources
                .getStringWithoutMnemonic(unnamed.x.H("")), MainFrame.instance.loginEnabled);
        label.setEnabled(enableLoginBox.isSelected());
        nameField.setEnabled(enableLoginBox.isSelected());
        userLabel.setEnabled(enableLoginBox.isSelected());
        userField.setEnabled(enableLoginBox.isSelected());
        enableLoginBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                label.setEnabled(enableLoginBox.isSelected());
                nameField.setEnabled(enableLoginBox.isSelected());
                userLabel.setEnabled(enableLoginBox.isSelected());
                userField.setEnabled(enableLoginBox.isSelected());
                linkCheckBox.setEnabled(enableLoginBox.isSelected());
                boolean linkEnabled = linkCheckBox.isEnabled()
                        && linkCheckBox.isSelected();
                serverField.setEnabled(linkEnabled);
                serverLabel.setEnabled(linkEnabled);
                passwordField.setEnabled(linkEnabled);
                passwordLabel.setEnabled(linkEnabled);
                linkField.setEnabled(linkEnabled);
                linkLabel.setEnabled(linkEnabled);
            }
        });
        JPanel temp = new JPanel();
        temp.setLayout(new FlowLayout(FlowLayout.LEFT));
        temp.add(enableLoginBox);
        vpGroup.add(temp);
        vpGroup.add(itemBox);
        vpGroup.add(Box.createVerticalStrut(5));
        vpGroup.add(syncRow);
        vpGroup.add(serverRow);
        vpGroup.add(linkRow);
        JPanel posGroup = new JPanel();
        final JSlider panelpos2 = new JSlider();
        panelpos2.setValue((MainFrame.instance.refreshDelay * 2) / 1000);
        panelpos2.setPreferredSize(new Dimension(160, panelpos2
                .getPreferredSize().height));
        panelpos2.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int value = (panelpos2.getValue() * 1000) / 2;
                if (value == 0)
                    value = 500;
                MainFrame mainFrame = mainWindow;
                MainFrame.instance.refreshDelay = value;
                mainFrame.setRefreshDelay(value);
                if (mainWindow.getWorkerThread() != null) {
                    mainWindow.getWorkerThread().interrupt();
                }
            }
        });
        posGroup.setLayout(new GridBagLayout());
        posGroup.setBorder(new TitledBorder(resources
                .getStringWithoutMnemonic(unnamed.x.H(""))));
        temp = new JPanel(new FlowLayout(FlowLayout.LEFT));
        temp
                .add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
                        + unnamed.x.H("")));
        panelpos2.setMinimum(0);
        panelpos2.setMaximum(40);
        panelpos2.setMajorTickSpacing(4);
        panelpos2.setMinorTickSpacing(2);
        panelpos2.setPaintTicks(true);
        temp.add(panelpos2);
        temp.add(new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
                + unnamed.x.H("")));
        posGroup.add(temp);
        final JCheckBox vimposBox = new JCheckBox(resources
                .getStringWithoutMnemonic(unnamed.x.H("")),
                prefsModel.showSignals);
        vimposBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prefsModel.showSignals = vimposBox.isSelected();
            }
        });
        posGroup.add(Box.createHorizontalStrut(50));
        posGroup.add(vimposBox);
        panel.add(Box.createVerticalStrut(5));
        panel.add(row);
        panel.add(Box.createVerticalStrut(5));
        panel.add(vpGroup);
        panel.add(Box.createVerticalStrut(5));
        panel.add(posGroup);
        return panel;
    }

    private JPanel buildShortcutsPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(10, 10));
        final JLabel errorLabel = new JLabel(unnamed.x.H(""));
        errorLabel.setForeground(Color.RED);
        tableModel = mainWindow.getKeyBindings();
        tableModel.refresh();
        final JTable table = new JTable(tableModel) {
            public void valueChanged(ListSelectionEvent e) {
                super.valueChanged(e);
                errorLabel.setText(unnamed.x.H(""));
            }
        };
        table.setRowSelectionAllowed(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setRowSelectionInterval(0, 0);
        table.getColumnModel().getColumn(1).setMaxWidth(150);
        table.getColumnModel().getColumn(1).setMinWidth(150);
        // the table's own key handling is replaced by shortcut capture
        KeyListener[] listeners = table.getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            table.removeKeyListener(listeners[i]);
        }
        table.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN
                        || e.getModifiers() != 0) {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        restoreSettings();
                        applyChanges();
                        return;
                    }
                    int row = table.getSelectedRow();
                    if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                        String error = tableModel.setKeyStroke(row, null);
                        errorLabel.setText(error != null ? error
                                : resources.getStringWithoutMnemonic(unnamed.x.H("")));
                    } else {
                        String error = tableModel.setKeyStroke(row, KeyStroke.getKeyStrokeForEvent(e));
                        if (error == null || error.length() == 0) {
                            error = unnamed.x.H("");
                        }
                        errorLabel.setText(error);
                    }
                    e.consume();
                    tableModel.fireTableRowsUpdated(row, row);
                }
            }
        });
        JScrollPane scroll = new JScrollPane(table);
        scroll.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
        Dimension size = scroll.getPreferredSize();
        size.height -= 120;
        scroll.setPreferredSize(size);
        panel.setBorder(new TitledBorder(unnamed.x.H("")));
        panel.add(scroll, unnamed.x.H(""));
        panel.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
                table.requestFocusInWindow();
            }
        });
        JPanel buttons = new JPanel();
        BoxLayout buttonsLayout = new BoxLayout(buttons, BoxLayout.X_AXIS);
        buttons.setLayout(buttonsLayout);
        buttons.add(Box.createRigidArea(gap));
        buttons.add(Box.createGlue());
        buttons.add(new JButton(new AbstractAction(resources.getStringWithoutMnemonic(unnamed.x.H(""))) {
            public void actionPerformed(ActionEvent e) {
                mainWindow.getKeyBindings().clear();
                table.repaint();
            }
        }));
        buttons.add(new JButton(new AbstractAction(resources.getStringWithoutMnemonic(unnamed.x.H(""))) {
            public void actionPerformed(ActionEvent e) {
                JFileChooser chooser = new JFileChooser();
                chooser.setDialogType(JFileChooser.OPEN_DIALOG);
                chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
                chooser.setFileFilter(new FileFilter() {
                    public String getDescription() {
                        return resources.getStringWithoutMnemonic(unnamed.x.H(""));
                    }

                    public boolean accept(File f) {
                        if (!f.isDirectory() && !f.getName().endsWith(unnamed.x.H(""))) {
                            return false;
                        }
                        return true;
                    }
                });
                if (chooser.showDialog(mainWindow, resources.getStringWithoutMnemonic(unnamed.x.H("")))
                        == JFileChooser.APPROVE_OPTION) {
                    mainWindow.getKeyBindings().clear();
                    mainWindow.getKeyBindings().load(chooser.getSelectedFile(), false);
                    table.repaint();
                }
            }
        }));
        buttons.add(new JButton(new AbstractAction(resources.getStringWithoutMnemonic(unnamed.x.H(""))) {
            public void actionPerformed(ActionEvent e) {
                JFileChooser chooser = new JFileChooser();
                chooser.setDialogType(JFileChooser.SAVE_DIALOG);
                chooser.setCurrentDirectory(new File(Launcher.getInstallDir()));
                chooser.setFileFilter(new FileFilter() {
                    public String getDescription() {
                        return unnamed.x.H("");
                    }

                    public boolean accept(File f) {
                        if (!f.isDirectory() && !f.getName().toLowerCase().endsWith(unnamed.x.H(""))) {
                            return false;
                        }
                        return true;
                    }
                });
                File file;
                while (true) {
                    if (chooser.showDialog(mainWindow,
                            resources.getStringWithoutMnemonic(unnamed.x.H(""))) != JFileChooser.APPROVE_OPTION) {
                        return;
                    }
                    file = chooser.getSelectedFile();
                    if (!file.getName().toLowerCase().endsWith(unnamed.x.H(""))) {
                        file = new File(file.getAbsolutePath() + unnamed.x.H(""));
                    }
                    if (!file.exists()) {
                        break;
                    }
                    // ask before overwriting: 1 chooses another file, 2 cancels
                    int answer = Launcher.askConfirm(resources.getStringWithoutMnemonic(unnamed.x.H("")), null, javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
                    if (answer == 1) {
                        continue;
                    }
                    if (answer == 2) {
                        return;
                    }
                    break;
                }
                mainWindow.getKeyBindings().save(file);
            }
        }));
        buttons.add(new JButton(new AbstractAction(resources.getStringWithoutMnemonic(unnamed.x.H(""))) {
            public void actionPerformed(ActionEvent e) {
                mainWindow.getKeyBindings().clear();
                mainWindow.getKeyBindings().loadDefaults(false);
                table.repaint();
            }
        }));
        buttons.add(Box.createRigidArea(gap));
        panel.add(buttons, unnamed.x.H(""));
        JPanel footer = new JPanel();
        footer.setLayout(new BorderLayout());
        footer.add(errorLabel, unnamed.x.H(""));
        footer.add(Box.createRigidArea(gap), unnamed.x.H(""));
        JLabel hintLabel;
        if (FileDialogs.isMac()) {
            hintLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
                    + resources.getStringWithoutMnemonic(unnamed.x.H("")));
        } else {
            hintLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.x.H(""))
                    + resources.getStringWithoutMnemonic(unnamed.x.H("")));
        }
        footer.add(hintLabel, unnamed.x.H(""));
        panel.add(footer, unnamed.x.H(""));
        return panel;
    }

    private JPanel buildButtonBar() {
        new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tabbedPane.getSelector().selectNext();
            }
        };
        new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tabbedPane.getSelector().selectPrevious();
            }
        };
        JPanel panel = new JPanel();
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        JButton okButton = new JButton(resources.getStringWithoutMnemonic(unnamed.x.H("")));
        ActionListener okAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (prefsModel.runAtStartup && !new File(prefsModel.brainFile).exists()) {
                    Launcher.showMessage(Messages.getInstance()
                            .getStringWithoutMnemonic(unnamed.x.H("")));
                    pathField.requestFocusInWindow();
                    return;
                }
                prefsModel.versionLabel = versionField.getText();
                prefsModel.loginEnabled = enableLoginBox.isSelected();
                prefsModel.syncEnabled = linkCheckBox.isSelected();
                String name = nameField.getText().trim().toLowerCase();
                String user = userField.getText().trim();
                String server = serverField.getText().trim();
                char[] passwordChars = passwordField.getPassword();
                String password = new String(passwordChars);
                String link = linkField.getText().trim();
                prefsModel.setLogin(name, user, server, password, link);
                if (enableLoginBox.isSelected() && (name.isEmpty() || user.isEmpty())) {
                    Launcher.showMessage(Messages.getInstance()
                            .getStringWithoutMnemonic(unnamed.x.H("")));
                    nameField.requestFocusInWindow();
                    return;
                }
                if (linkCheckBox.isSelected() && (server.isEmpty() || password.isEmpty())) {
                    Launcher.showMessage(Messages.getInstance()
                            .getStringWithoutMnemonic(unnamed.x.H("")));
                    nameField.requestFocusInWindow();
                    return;
                }
                prefsModel.save();
                if (FileDialogs.isNativeMode() && startupCheckBox != null) {
                    WindowsShell.setStartupShortcut(startupCheckBox.isSelected());
                }
                if (FileDialogs.isNativeMode()) {
                    updateWindowStates();
                    originalSettings.runAtStartup = WindowsShell.isRunAtStartup();
                    if (prefsModel.runAtStartup != originalSettings.runAtStartup) {
                        WindowsShell.setRunAtStartup(prefsModel.runAtStartup);
                    }
                } else if (FileDialogs.isMac()) {
                    originalSettings.runAtStartup = MacLoginItem.isEnabled();
                    if (prefsModel.runAtStartup != originalSettings.runAtStartup) {
                        try {
                            MacLoginItem.setEnabled(prefsModel.runAtStartup);
                        } catch (Exception ex) {
                            Launcher.showMessage(Messages.getInstance()
                                    .getStringWithoutMnemonic(unnamed.x.H("")));
                        }
                    }
                }
                if (mainWindow.getConfig() != null) {
                    com.evnorex.common.node.Node2 selection = mainWindow.getConfig().getActiveKey();
                    ContextMenus.buildMenus(mainWindow.menuBar.pageMenu, null, 0, selection, (short) 0, true);
                    ContextMenus.populateMenu(mainWindow.menuBar.editMenu, null, (short) 0);
                    ContextMenus.buildMainMenu();
                    ContextMenus.buildToolsMenu();
                    ContextMenus.buildViewMenu();
                    ContextMenus.rebuildMenu();
                    ContextMenus.buildMenu();
                    ContextMenus.refreshMenu();
                }
                mainWindow.applyKeyBindings();
                File keymapFile = new File(Launcher.getInstallDir() + FileDialogs.separator
                        + unnamed.x.H(""));
                mainWindow.getKeyBindings().save(keymapFile);
                if (!selectedTheme.equals((String) themeComboBox.getSelectedItem())) {
                    MainFrame.instance.language = resources.findKeyByValue((String) themeComboBox.getSelectedItem());
                    Launcher.showMessage(resources.getStringWithoutMnemonic(unnamed.x.H("")));
                }
                currentPath = settings.getString(0);
                File fontFile;
                if ((currentPath == null || currentPath.length() == 0)
                        && (fontFile = new File(Launcher.getDataDir(), unnamed.x.H(""))).exists()) {
                    fontFile.delete();
                }
                applyChanges();
            }

            private void updateWindowStates() {
                if (!FileDialogs.isNativeMode()) {
                    return;
                }
                if (Launcher.getMainFrame().getKeyBindings().find(unnamed.x.H("")) != null) {
                    if (Launcher.getMainFrame().getController().getEdge() != -1) {
                        WindowsShell.setWindowHotKey(mainWindow.getController(), '\u0001');
                        WindowsShell.setWindowHotKey(mainWindow, '\0');
                    } else {
                        WindowsShell.setWindowHotKey(Launcher.getMainFrame().getController(), '\0');
                        if (mainWindow.hasSecondaryWindow()) {
                            WindowsShell.setWindowHotKey(mainWindow.getFrame(), '\u0001');
                        } else {
                            WindowsShell.setWindowHotKey(mainWindow, '\u0001');
                        }
                    }
                } else {
                    WindowsShell.setWindowHotKey(mainWindow.getController(), '\0');
                    WindowsShell.setWindowHotKey(mainWindow, '\0');
                    if (mainWindow.hasSecondaryWindow()) {
                        WindowsShell.setWindowHotKey(mainWindow.getFrame(), '\0');
                    }
                }
            }
        };
        okButton.addActionListener(okAction);
        getRootPane().setDefaultButton(okButton);
        JButton cancelButton = new JButton(resources.getStringWithoutMnemonic(unnamed.x.H("")));
        cancelAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                restoreSettings();
            }
        };
        cancelButton.addActionListener(cancelAction);
        getRootPane().registerKeyboardAction(cancelAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        if (FileDialogs.isMac()) {
            buttons.add(cancelButton);
            buttons.add(okButton);
        } else {
            buttons.add(okButton);
            buttons.add(cancelButton);
        }
        int width = Math.max(okButton.getPreferredSize().width, cancelButton.getPreferredSize().width);
        int height = Math.max(okButton.getPreferredSize().height, cancelButton.getPreferredSize().height);
        okButton.setPreferredSize(new Dimension(width, height));
        cancelButton.setPreferredSize(new Dimension(width, height));
        panel.setLayout(new BorderLayout());
        panel.add(buttons, unnamed.x.H(""));
        return panel;
    }

    /**
     * Preview panel for a color chooser that applies the chosen color to the
     * given color item.
     */
    final class CustomPreview extends JPanel implements ChangeListener,
            ActionListener {

        Color originalColor;
        ColorItem item;
        JColorChooser chooser;

        public void setForeground(Color c) {
            super.setForeground(c);
            if (item != null) {
                item.color = c;
                settings.setColor(item.index, item.color);
                mainWindow.refreshView();
            }
        }

        public void actionPerformed(ActionEvent e) {
            item.color = originalColor;
            settings.setColor(item.index, item.color);
            mainWindow.getEditorPane().refresh();
            mainWindow.getEditorPane().redraw();
        }

        public CustomPreview(ColorItem aItem, JColorChooser aChooser) {
            item = aItem;
            chooser = aChooser;
            chooser.getSelectionModel().addChangeListener(this);
            chooser.setPreviewPanel(this);

            JPanel ownerCompleter = new JPanel();

            setLayout(new BorderLayout());
            add(ownerCompleter, unnamed.x.H(""));
            chooser.setColor(item.color);
            originalColor = item.color;
        }

        public void stateChanged(ChangeEvent e) {
            item.color = chooser.getColor();
            settings.setColor(item.index, item.color);
            mainWindow.getEditorPane().refresh();
            mainWindow.getEditorPane().redraw();
        }
    }

    /**
     * Puts back every setting captured when the dialog was opened and closes
     * the dialog.
     */
    private void restoreSettings() {
        if (FileDialogs.isNativeMode())
        	WindowsShell.setStartupShortcut(startupEnabled);
        prefsModel.restore(originalSettings);
        Settings.restoreAll(hasSavedState);
        settings.setClipText(!prefsModel.wrapLines);
        settings.restore(colorPrefs);
        settings.setFlag(27, showLineNumbers);
        settings.setFlag(28, highlightSyntax);
        settings.setFlag(29, wrapLines);
        settings.setString(0, defaultPath);
        mainWindow.getEditorPane().updateFont();
        settings.setFlag(12, useCustomColors);
        settings.setFlag(32, showGrid);
        settings.setFlag(35, useSystemFonts);
        settings.setText(defaultFontName);
        settings.setIntValue(1, fontSize);
        settings.setFlag(33, showHidden);
        settings.setFlag(34, showAdvanced);
		settings.setFlag(30, autoBackup);
        settings.setFlag(25, compactMode);
        settings.setFlag(7, trimSpaces);
        settings.setIntValue(7, fontSizeValue);
        settings.setFlag(39, showStatusBar);
		settings.setFlag(40, openUrls);
		settings.setFlag(38, smoothScroll);
		settings.setFlag(44, highQuality);
        fileSettings.restore(originalSource);
        mainWindow.setRefreshDelay(MainFrame.instance.refreshDelay);
        MainFrame.instance.scale = settings.scale;
        MainFrame.instance.margin = settings.margin;
        MainFrame.instance.borderWidth = settings.borderWidth;
        MainFrame.instance.depth = settings.depth;
        MainFrame.instance.lineHeight = settings.lineHeight;
        MainFrame.instance.lineSpacing = settings.lineSpacing;
        mainWindow.getKeyBindings().restore();
        mainWindow.refreshView();
        applyChanges();

    }

	public static void browseFile(MainFrame mainFrame, DisplaySettings settings,
			Settings model) {
		String location = Launcher.getRootPath();
		if (!TextUtil.isEmpty(model.defaultPath)) {
			File f = new File(model.defaultPath);
			if (f.getParentFile().exists())
				location = f.getParent();
		}
		String fileName = FileDialogs.chooseFile(mainFrame.getActiveFrame(),
				resources.getStringWithoutMnemonic(unnamed.x.H("")), location,
				resources.getStringWithoutMnemonic(unnamed.x.H("")));
		if (fileName != null) {
			settings.setString(0, fileName);
			mainFrame.getEditorPane().updateFont();
			model.defaultPath = fileName;
		}
	}
}
