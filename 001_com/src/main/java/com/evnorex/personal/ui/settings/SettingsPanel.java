/*
 * Builds a Swing form of four check boxes and six drop-down lists that shows and edits a Settings
 * object. The no-argument constructor creates, fills, sizes and lays out every control, and
 * registers the panel itself as item listener on two check boxes that enable or disable the step
 * and mode lists. The Settings constructor runs that first, copies each settings field into its
 * control, and only afterwards attaches listeners that write every later change straight back into
 * the same Settings object. Public getters and setters read or move selections by index, and
 * createPanel wraps the form in a titled frame.
 */
package com.evnorex.personal.ui.settings;

import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.StringDecryptor;

/**
 * A panel for application settings.
 */
public final class SettingsPanel extends JPanel implements ItemListener {

	/**
	 * All spacing in pixels derives from this base of 5: indent, gap and length are 10, pad is 20,
	 * space is 15, margin is 5, inset is 20, and the width pad added to the drop-down lists is 50.
	 */
	private static final int defaultBorder = 5;
	private static final int defaultIndent = 2 * defaultBorder;
	private static final int defaultGap = 2 * defaultBorder;
	private static final int defaultInset = 2 * defaultGap;
	private static final int defaultWidthPad = 10 * defaultBorder;
	private static final int defaultPad = 4 * defaultBorder;
	private static final int defaultSpace = 3 * defaultBorder;
	private static final int defaultLength = 2 * defaultBorder;
	private static final int defaultMargin = defaultBorder;
	private static final int defaultStep = 10;

	/**
	 * Single lookup for every visible text; all label fields below are read once when the class
	 * loads.
	 */
	private static final LocalizedStrings strings = LocalizedStrings
			.getInstance();

	private static final String stepUnit = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String orderFirst = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String orderSecond = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));

	private static final String modeFirst = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String modeSecond = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String modeThird = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String modeFourth = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));

	private static final String optionCheckText = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String autoCheckText = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String extraCheckText = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String modeCheckText = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));

	private static final String sizeLabel = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	/**
	 * Size entries in display order; the constructor maps index 0, 1, 2 to the settings values
	 * 100, 1000, 10000, so reordering this array needs the same change in both mappings there.
	 */
	private static final int[] sizeValues = new int[] { 100, 1000, 10000 };

	private static final String pageLabel = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	/**
	 * Page entries; the constructor maps index 0, 1, 2 to page sizes 10, 25 and 50 in both
	 * directions.
	 */
	private static final int[] pageSizes = new int[] { 10, 25, 50 };

	private static final String orderLabel = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	/**
	 * Display order of the two order entries; index 0 and 1 are matched in the constructor to the
	 * two order strings stored in the settings.
	 */
	private static final String[] orderValues = new String[] { orderFirst,
			orderSecond };

	private static final String stepLabel = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	/**
	 * Ten step entries, each ending with the unit text; positions 0 to 9 stand for the steps 1, 3,
	 * 5, 7, 10, 15, 20, 25, 50 and 100 in the constructor's mappings, so the count must stay at
	 * ten.
	 */
	private static final String[] stepNames = new String[] {
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit,
			StringDecryptor.decryptXorString("") + stepUnit };

	private static final String modeLabel = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	/**
	 * Four mode entries; positions 0 to 3 match the four mode strings in the constructor, and any
	 * unknown stored mode is shown as the last one.
	 */
	private static final String[] modeValues = new String[] { modeFirst,
			modeSecond, modeThird, modeFourth };

	private static final String tileLabel = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	private static final String tileSuffixLabel = strings
			.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString(""));
	/**
	 * Tile sizes shown between tileLabel and tileSuffixLabel on one row; index 0, 1, 2 stands for
	 * 3, 5 and 7.
	 */
	private static final int[] tileSizes = new int[] { 3, 5, 7 };

	/**
	 * Create a titled panel holding a settings panel based on the application
	 * settings.
	 *
	 * @param settings
	 *            the current settings
	 * @return the panel
	 */
	public static JPanel createPanel(Settings settings) {
		// The outer panel uses FlowLayout, so the settings form keeps its preferred size instead
		// of stretching with its container; the border title is another localized string.
		final JPanel panel = new JPanel();
		final TitledBorder border = new TitledBorder(strings
				.getStringWithoutMnemonic(StringDecryptor
						.decryptXorString("")));
		panel.setBorder(border);
		panel.setLayout(new FlowLayout());
		final SettingsPanel settingsPanel = new SettingsPanel(settings);
		panel.add(settingsPanel);
		return panel;
	}

	/**
	 * Stays null when the panel is built with the no-argument constructor; nothing then writes to
	 * it, because only the Settings constructor registers the write-back listeners.
	 */
	private Settings settings = null;

	private JCheckBox optionCheck;

	private JCheckBox autoCheck;

	private JCheckBox extraCheck;

	private JCheckBox modeCheck;

	private JComboBox<String> sizeBox;

	private JComboBox<String> pageBox;

	private JComboBox<String> orderBox;

	private JComboBox<String> stepBox;

	private JComboBox<String> modeBox;

	private JComboBox<String> tileBox;

	/**
	 * Return the mode index.
	 */
	public int getModeIndex() {
		// Index into modeValues order, or -1 if the list has no selection.
		return modeBox.getSelectedIndex();
	}

	/**
	 * Select the given page index, or the first one if it is out of range.
	 *
	 * @param index
	 *            the indicated page index
	 */
	public void setPageIndex(int index) {

		// Stays -1 only when pageSizes is empty, and then the selection is left untouched.
		// Example: index 5 or -2 selects entry 0 (10). When built from Settings, the change also
		// fires pageBox's listener, so settings.pageSize follows.
		int selIndex = -1;

		if (index >= 0 && index < pageSizes.length) {
			selIndex = index;
		} else if (pageSizes.length > 0) {
			selIndex = 0;
		}

		if (selIndex > -1) {
			pageBox.setSelectedIndex(selIndex);
		}
	}

	/**
	 * Constructor.<br>
	 * Initializes all check boxes and combo boxes from the given settings and
	 * writes every change back to them.
	 *
	 * @param s
	 *            the settings to show and edit
	 */
	public SettingsPanel(Settings s) {

		// Must run first: it creates every control dereferenced below and hooks itemStateChanged
		// to extraCheck and modeCheck.
		this();

		settings = s;

		// Each control is set from the settings before its listener is added, so the initial
		// selection is not written back; a stored value with no matching entry shows as the
		// fallback entry and is only stored once that control's selection changes later.
		optionCheck.setSelected(settings.optionChecked);
		// Action events come from user clicks, not from setSelected, so setOptionChecked and the
		// other check box setters change the box without touching the settings.
		optionCheck.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				settings.optionChecked = optionCheck.isSelected();
			}
		});

		autoCheck.setSelected(settings.autoChecked);
		autoCheck.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				settings.autoChecked = autoCheck.isSelected();
			}
		});

		// extraCheck starts selected; when settings.extraChecked is false this call changes its
		// state, which fires itemStateChanged, disabling stepBox and moving it to entry 0 before
		// the stored step is applied below.
		extraCheck.setSelected(settings.extraChecked);
		extraCheck.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				settings.extraChecked = extraCheck.isSelected();
			}
		});

		modeCheck.setSelected(settings.modeChecked);
		modeCheck.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				settings.modeChecked = modeCheck.isSelected();
			}
		});

		// Example: size 1000 selects index 1, 10000 index 2, and any other value, such as 100 or
		// 500, index 0.
		sizeBox.setSelectedIndex(settings.size == 1000 ? 1
				: settings.size == 10000 ? 2 : 0);
		sizeBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// JComboBox sends one event for the deselected and one for the selected item; both
				// read the current index, so the same value is written twice.
				settings.size = sizeBox.getSelectedIndex() == 1 ? 1000
						: sizeBox.getSelectedIndex() == 2 ? 10000 : 100;
			}
		});

		// 25 selects index 1, 50 index 2, and anything else, including 10, index 0.
		pageBox.setSelectedIndex(settings.pageSize == 25 ? 1
				: settings.pageSize == 50 ? 2 : 0);
		pageBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				settings.pageSize = pageBox.getSelectedIndex() == 0 ? 10
						: pageBox.getSelectedIndex() == 1 ? 25 : 50;
			}
		});

		// equals is called on settings.order, so it must be non-null; any value not equal to the
		// first order string selects index 1.
		orderBox.setSelectedIndex(settings.order
				.equals(StringDecryptor.decryptXorString("")) ? 0 : 1);
		orderBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Index 0 stores the first order string and any other index the second, the same
				// strings compared above.
				settings.order = orderBox.getSelectedIndex() == 0 ? StringDecryptor
						.decryptXorString("") : StringDecryptor
						.decryptXorString("");
			}
		});

		// Example: step 20 selects index 6; any value outside 1, 3, 5, 7, 10, 15, 20, 25, 50, such
		// as 100 or 12, selects index 9, which the listener maps back to 100. This runs after the
		// extraCheck setup, so the stored step is selected even while the box is disabled.
		stepBox.setSelectedIndex(settings.step == 1 ? 0
				: settings.step == 3 ? 1
						: settings.step == 5 ? 2
								: settings.step == 7 ? 3
										: settings.step == 10 ? 4
												: settings.step == 15 ? 5
														: settings.step == 20 ? 6
																: settings.step == 25 ? 7
																		: settings.step == 50 ? 8
																				: 9);
		stepBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Inverse of the mapping above; index 9, or any index past 8, stores 100.
				settings.step = stepBox.getSelectedIndex() == 0 ? 1
						: stepBox.getSelectedIndex() == 1 ? 3
								: stepBox.getSelectedIndex() == 2 ? 5
										: stepBox.getSelectedIndex() == 3 ? 7
												: stepBox.getSelectedIndex() == 4 ? 10
														: stepBox.getSelectedIndex() == 5 ? 15
																: stepBox.getSelectedIndex() == 6 ? 20
																		: stepBox.getSelectedIndex() == 7 ? 25
																				: stepBox.getSelectedIndex() == 8 ? 50
																						: 100;
			}
		});

		// settings.mode must be non-null; it is compared against three mode strings in turn, and
		// anything else selects index 3.
		modeBox.setSelectedIndex(settings.mode.equals(StringDecryptor
				.decryptXorString("")) ? 0 : settings.mode
				.equals(StringDecryptor.decryptXorString("")) ? 1 : settings.mode
				.equals(StringDecryptor.decryptXorString("")) ? 2 : 3);
		modeBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Index 3 stores the fourth string; these strings must equal those compared above
				// for a stored mode to reopen on the same entry.
				settings.mode = modeBox.getSelectedIndex() == 0 ? StringDecryptor
						.decryptXorString("")
						: modeBox.getSelectedIndex() == 1 ? StringDecryptor
								.decryptXorString("")
								: modeBox.getSelectedIndex() == 2 ? StringDecryptor
										.decryptXorString("")
										: StringDecryptor
												.decryptXorString("");
			}
		});

		// 3 selects index 0, 5 index 1, and any other value, including 7, index 2.
		tileBox.setSelectedIndex(settings.tileSize == 3 ? 0 : settings.tileSize == 5 ? 1 : 2);
		tileBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				settings.tileSize = tileBox.getSelectedIndex() == 0 ? 3
						: tileBox.getSelectedIndex() == 1 ? 5 : 7;
			}
		});

	}

	/**
	 * Set whether the option check box is selected.
	 *
	 * @param b
	 *            the new selection state
	 */
	public void setOptionChecked(boolean b) {
		// setSelected fires item events but not action events, so settings.optionChecked is not
		// changed here.
		optionCheck.setSelected(b);
	}

	/**
	 * Return whether the mode check box is selected.
	 */
	public boolean isModeChecked() {
		return modeCheck.isSelected();
	}

	/**
	 * Set whether the mode check box is selected.
	 */
	public void setModeChecked(boolean b) {
		// A change of state fires itemStateChanged, which enables or disables modeBox to match.
		modeCheck.setSelected(b);
	}

	/**
	 * Return the tile index.
	 */
	public int getTileIndex() {
		return tileBox.getSelectedIndex();
	}

	/**
	 * Set whether the extra check box is selected.
	 */
	public void setExtraChecked(boolean b) {
		// A change of state fires itemStateChanged, which enables or disables stepBox to match.
		extraCheck.setSelected(b);
	}

	/**
	 * Return the order index.
	 */
	public int getOrderIndex() {
		return orderBox.getSelectedIndex();
	}

	/**
	 * Return whether the auto check box is selected.
	 */
	public boolean isAutoChecked() {
		return autoCheck.isSelected();
	}

	/**
	 * Enables the step box and the mode box only while their check boxes are
	 * selected, and resets a disabled box to its first entry.
	 */
	@Override
	public void itemStateChanged(ItemEvent evt) {
		// Identity comparison with the source is enough, since only these two check boxes register
		// this listener. Events arrive for both selecting and deselecting, and reading isSelected
		// covers both.
		Object item = evt.getItemSelectable();
		if (item == extraCheck) {
			stepBox.setEnabled(extraCheck.isSelected());
			// The length guard keeps setSelectedIndex(0) from throwing IllegalArgumentException on
			// an empty list. If built from Settings and the index changes, stepBox's listener also
			// sets settings.step to 1.
			if (!stepBox.isEnabled() && stepNames.length > 0) {
				stepBox.setSelectedIndex(0);
			}
		} else if (item == modeCheck) {
			modeBox.setEnabled(modeCheck.isSelected());
			if (!modeBox.isEnabled() && modeValues.length > 0) {
				// As with the step list, a changed index here makes modeBox's listener store the
				// first mode string in the settings.
				modeBox.setSelectedIndex(0);
			}
		}

	}

	/**
	 * Set whether the auto check box is selected.
	 */
	public void setAutoChecked(boolean b) {
		autoCheck.setSelected(b);
	}

	/**
	 * Return whether the option check box is selected.
	 */
	public boolean isOptionChecked() {
		return optionCheck.isSelected();
	}

	/**
	 * Return the page index.
	 */
	public int getPageIndex() {
		return pageBox.getSelectedIndex();
	}

	/**
	 * Constructor creating and laying out all components.
	 */
	public SettingsPanel() {

		// extraCheck and modeCheck start selected, so stepBox and modeBox start enabled; the
		// disabled state only arises once one of them is cleared.
		optionCheck = new JCheckBox(optionCheckText, false);

		autoCheck = new JCheckBox(autoCheckText, false);

		extraCheck = new JCheckBox(extraCheckText, true);

		modeCheck = new JCheckBox(modeCheckText, true);

		sizeBox = new JComboBox<String>();

		pageBox = new JComboBox<String>();

		orderBox = new JComboBox<String>();

		stepBox = new JComboBox<String>();

		modeBox = new JComboBox<String>();

		tileBox = new JComboBox<String>();

		// Each entry is the number wrapped between two constant texts; selecting entry 0 gives
		// every list a defined start before the Settings constructor overwrites it.
		for (int index = 0; index < sizeValues.length; index++) {
			sizeBox.addItem(StringDecryptor.decryptXorString("")
					+ sizeValues[index]
					+ StringDecryptor.decryptXorString(""));
		}
		// Guarded because setSelectedIndex(0) on an empty list throws IllegalArgumentException;
		// the same guard follows each list below.
		if (sizeValues.length > 0) {
			sizeBox.setSelectedIndex(0);
		}

		for (int index = 0; index < pageSizes.length; index++) {
			pageBox.addItem(StringDecryptor.decryptXorString("")
					+ pageSizes[index]
					+ StringDecryptor.decryptXorString(""));
		}
		if (pageSizes.length > 0) {
			pageBox.setSelectedIndex(0);
		}

		for (int index = 0; index < orderValues.length; index++) {
			orderBox.addItem(StringDecryptor.decryptXorString("")
					+ orderValues[index]
					+ StringDecryptor.decryptXorString(""));
		}
		if (orderValues.length > 0) {
			orderBox.setSelectedIndex(0);
		}

		for (int index = 0; index < stepNames.length; index++) {
			stepBox.addItem(StringDecryptor.decryptXorString("")
					+ stepNames[index]
					+ StringDecryptor.decryptXorString(""));
		}
		if (stepNames.length > 0) {
			stepBox.setSelectedIndex(0);
		}

		for (int index = 0; index < modeValues.length; index++) {
			modeBox.addItem(StringDecryptor.decryptXorString("")
					+ modeValues[index]
					+ StringDecryptor.decryptXorString(""));
		}
		if (modeValues.length > 0) {
			modeBox.setSelectedIndex(0);
		}

		for (int index = 0; index < tileSizes.length; index++) {
			tileBox.addItem(StringDecryptor.decryptXorString("")
					+ tileSizes[index]
					+ StringDecryptor.decryptXorString(""));
		}
		if (tileSizes.length > 0) {
			tileBox.setSelectedIndex(0);
		}

		// The five lists in the labelled rows get one shared size: the widest preferred width plus
		// 50, so their edges line up. Example: widths 80, 60, 95, 70 and 90 give 145. The height
		// is that widest list's preferred height.
		final Dimension sizeWidth = sizeBox.getPreferredSize();
		final Dimension pageWidth = pageBox.getPreferredSize();
		final Dimension orderWidth = orderBox.getPreferredSize();
		final Dimension stepWidth = stepBox.getPreferredSize();
		final Dimension modeWidth = modeBox.getPreferredSize();
		Dimension maxWidth = sizeWidth;
		if (pageWidth.width > maxWidth.width) {
			maxWidth = pageWidth;
		}
		if (orderWidth.width > maxWidth.width) {
			maxWidth = orderWidth;
		}
		if (stepWidth.width > maxWidth.width) {
			maxWidth = stepWidth;
		}
		if (modeWidth.width > maxWidth.width) {
			maxWidth = modeWidth;
		}
		maxWidth.width += defaultWidthPad;

		// Equal minimum, preferred and maximum sizes keep BoxLayout from stretching or shrinking
		// the list.
		sizeBox.setPreferredSize(maxWidth);
		sizeBox.setMinimumSize(maxWidth);
		sizeBox.setMaximumSize(maxWidth);

		pageBox.setPreferredSize(maxWidth);
		pageBox.setMinimumSize(maxWidth);
		pageBox.setMaximumSize(maxWidth);

		orderBox.setPreferredSize(maxWidth);
		orderBox.setMinimumSize(maxWidth);
		orderBox.setMaximumSize(maxWidth);

		stepBox.setPreferredSize(maxWidth);
		stepBox.setMinimumSize(maxWidth);
		stepBox.setMaximumSize(maxWidth);

		modeBox.setPreferredSize(maxWidth);
		modeBox.setMinimumSize(maxWidth);
		modeBox.setMaximumSize(maxWidth);

		// The tile list is sized on its own, its preferred width plus 10, since it sits inline in
		// a text row rather than in the aligned column.
		maxWidth = tileBox.getPreferredSize();
		maxWidth.width += defaultLength;

		tileBox.setPreferredSize(maxWidth);
		tileBox.setMinimumSize(maxWidth);
		tileBox.setMaximumSize(maxWidth);

		// Preliminary calculations: ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		// Boxes:

		final Dimension defaultVBox = new Dimension(0, defaultIndent);
		// Vertical spacers are 10 high at top, between rows and at the bottom, except 5 before the
		// tile row; horizontal ones are 20 for indent and shift, 15 between label and list, and 5
		// around the tile list.
		final Dimension defaultVIndent = new Dimension(0, defaultIndent);
		final Dimension defaultHShift = new Dimension(defaultPad, 0);
		final Dimension defaultHIndent = new Dimension(defaultPad, 0);
		final Dimension defaultVGap = new Dimension(0, defaultGap);
		final Dimension defaultVSize = new Dimension(0, defaultMargin);
		final Dimension defaultHSpace = new Dimension(defaultSpace, 0);
		final Dimension defaultHMargin = new Dimension(defaultMargin, 0);

		// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		// User interface:

		// checkPanel
		final JPanel checkPanel = new JPanel();
		checkPanel.setLayout(new BoxLayout(checkPanel, BoxLayout.X_AXIS));
		checkPanel.add(Box.createRigidArea(defaultHIndent));
		// The four check boxes share one DialogLayout container, indented 20 pixels from the left
		// edge.
		final JPanel box = new JPanel(new DialogLayout());
		box.add(optionCheck);
		box.add(autoCheck);
		box.add(extraCheck);
		box.add(modeCheck);
		checkPanel.add(box);

		final JPanel checkBox = new JPanel();
		checkBox.setLayout(new BoxLayout(checkBox, BoxLayout.X_AXIS));
		checkBox.add(Box.createRigidArea(defaultHShift));
		final JPanel checkQuery = new JPanel();
		checkQuery.setLayout(new BorderLayout());
		// Combines the check row and a 20-pixel spacer panel under two BorderLayout constraint
		// strings.
		checkQuery.add(checkPanel, StringDecryptor.decryptXorString(""));
		checkQuery.add(checkBox, StringDecryptor.decryptXorString(""));

		// sizePanel
		final JPanel sizeLabel = new JPanel();
		sizeLabel.setLayout(new BoxLayout(sizeLabel, BoxLayout.X_AXIS));
		sizeLabel.add(Box.createRigidArea(defaultHIndent));
		sizeLabel.add(new JLabel(SettingsPanel.sizeLabel));

		// Right-hand part of the row: the list followed by a 20-pixel spacer.
		final JPanel sizeQuery = new JPanel();
		sizeQuery.setLayout(new BoxLayout(sizeQuery, BoxLayout.X_AXIS));
		sizeQuery.add(sizeBox);
		sizeQuery.add(Box.createRigidArea(defaultHShift));

		// Each labelled row joins label part, a 15-pixel spacer and list part under three
		// BorderLayout constraint strings.
		final JPanel sizePanel = new JPanel();
		sizePanel.setLayout(new BorderLayout());
		sizePanel.add(sizeLabel, StringDecryptor.decryptXorString(""));
		sizePanel.add(Box.createRigidArea(defaultHSpace), StringDecryptor.decryptXorString(""));
		sizePanel.add(sizeQuery, StringDecryptor.decryptXorString(""));

		// pagePanel
		final JPanel pageLabel = new JPanel();
		pageLabel.setLayout(new BoxLayout(pageLabel, BoxLayout.X_AXIS));
		pageLabel.add(Box.createRigidArea(defaultHIndent));
		pageLabel.add(new JLabel(SettingsPanel.pageLabel));

		final JPanel pageQuery = new JPanel();
		pageQuery.setLayout(new BoxLayout(pageQuery, BoxLayout.X_AXIS));
		pageQuery.add(pageBox);
		pageQuery.add(Box.createRigidArea(defaultHShift));

		final JPanel pagePanel = new JPanel();
		pagePanel.setLayout(new BorderLayout());
		pagePanel.add(pageLabel, StringDecryptor.decryptXorString(""));
		pagePanel.add(Box.createRigidArea(defaultHSpace), StringDecryptor.decryptXorString(""));
		pagePanel.add(pageQuery, StringDecryptor.decryptXorString(""));

		// orderPanel
		final JPanel orderLabel = new JPanel();
		orderLabel.setLayout(new BoxLayout(orderLabel, BoxLayout.X_AXIS));
		orderLabel.add(Box.createRigidArea(defaultHIndent));
		orderLabel.add(new JLabel(SettingsPanel.orderLabel));

		final JPanel orderQuery = new JPanel();
		orderQuery.setLayout(new BoxLayout(orderQuery, BoxLayout.X_AXIS));
		orderQuery.add(orderBox);
		orderQuery.add(Box.createRigidArea(defaultHShift));

		final JPanel orderPanel = new JPanel();
		orderPanel.setLayout(new BorderLayout());
		orderPanel.add(orderLabel, StringDecryptor.decryptXorString(""));
		orderPanel.add(Box.createRigidArea(defaultHSpace), StringDecryptor.decryptXorString(""));
		orderPanel.add(orderQuery, StringDecryptor.decryptXorString(""));

		// stepPanel
		final JPanel stepLabel = new JPanel();
		stepLabel.setLayout(new BoxLayout(stepLabel, BoxLayout.X_AXIS));
		stepLabel.add(Box.createRigidArea(defaultHIndent));
		stepLabel.add(new JLabel(SettingsPanel.stepLabel));

		final JPanel stepQuery = new JPanel();
		stepQuery.setLayout(new BoxLayout(stepQuery, BoxLayout.X_AXIS));
		stepQuery.add(stepBox);
		stepQuery.add(Box.createRigidArea(defaultHShift));

		final JPanel stepPanel = new JPanel();
		stepPanel.setLayout(new BorderLayout());
		stepPanel.add(stepLabel, StringDecryptor.decryptXorString(""));
		stepPanel.add(Box.createRigidArea(defaultHSpace), StringDecryptor.decryptXorString(""));
		stepPanel.add(stepQuery, StringDecryptor.decryptXorString(""));

		// modePanel
		final JPanel modeLabel = new JPanel();
		modeLabel.setLayout(new BoxLayout(modeLabel, BoxLayout.X_AXIS));
		modeLabel.add(Box.createRigidArea(defaultHIndent));
		modeLabel.add(new JLabel(SettingsPanel.modeLabel));

		final JPanel modeQuery = new JPanel();
		modeQuery.setLayout(new BoxLayout(modeQuery, BoxLayout.X_AXIS));
		modeQuery.add(modeBox);
		modeQuery.add(Box.createRigidArea(defaultHShift));

		final JPanel modePanel = new JPanel();
		modePanel.setLayout(new BorderLayout());
		modePanel.add(modeLabel, StringDecryptor.decryptXorString(""));
		modePanel.add(Box.createRigidArea(defaultHSpace), StringDecryptor.decryptXorString(""));
		modePanel.add(modeQuery, StringDecryptor.decryptXorString(""));

		// tilePanel
		final JPanel tileLabel = new JPanel();
		// Label, list and suffix text sit in one horizontal line, 5 pixels apart, so the tile list
		// reads as part of a sentence.
		tileLabel.setLayout(new BoxLayout(tileLabel, BoxLayout.X_AXIS));
		tileLabel.add(Box.createRigidArea(defaultHIndent));
		tileLabel.add(new JLabel(SettingsPanel.tileLabel));
		tileLabel.add(Box.createRigidArea(defaultHMargin));
		tileLabel.add(tileBox);
		tileLabel.add(Box.createRigidArea(defaultHMargin));
		tileLabel.add(new JLabel(tileSuffixLabel));

		// Holds only a 20-pixel spacer, matching the trailing spacer of the other rows.
		final JPanel tileQuery = new JPanel();
		tileQuery.setLayout(new BoxLayout(tileQuery, BoxLayout.X_AXIS));
		tileQuery.add(Box.createRigidArea(defaultHShift));

		final JPanel tilePanel = new JPanel();
		tilePanel.setLayout(new BorderLayout());
		tilePanel.add(tileLabel, StringDecryptor.decryptXorString(""));
		tilePanel.add(tileQuery, StringDecryptor.decryptXorString(""));

		// setPanel
		final JPanel setPanel = new JPanel();
		// Stacks the check boxes, the five labelled lists and the tile row from top to bottom.
		setPanel.setLayout(new BoxLayout(setPanel, BoxLayout.Y_AXIS));
		setPanel.add(Box.createRigidArea(defaultVBox));
		setPanel.add(checkQuery);
		setPanel.add(Box.createRigidArea(defaultVGap));
		setPanel.add(sizePanel);
		setPanel.add(Box.createRigidArea(defaultVGap));
		setPanel.add(pagePanel);
		setPanel.add(Box.createRigidArea(defaultVGap));
		setPanel.add(orderPanel);
		setPanel.add(Box.createRigidArea(defaultVGap));
		setPanel.add(stepPanel);
		setPanel.add(Box.createRigidArea(defaultVGap));
		setPanel.add(modePanel);
		setPanel.add(Box.createRigidArea(defaultVSize));
		setPanel.add(tilePanel);
		setPanel.add(Box.createRigidArea(defaultVIndent));

		setLayout(new BorderLayout());
		add(setPanel, StringDecryptor.decryptXorString(""));
		// Registered last, so setSelected calls made while building cannot reach itemStateChanged;
		// from here on any change of these two check boxes does.
		extraCheck.addItemListener(this);
		modeCheck.addItemListener(this);
	}

	/**
	 * Select the given mode index, or the first one if it is out of range.
	 *
	 * @param index
	 *            the indicated mode index
	 */
	public void setModeIndex(int index) {

		int selIndex = -1;

		// Same rule as setPageIndex over four entries: 3 selects the last mode, 4 or -1 selects
		// entry 0.
		if (index >= 0 && index < modeValues.length) {
			selIndex = index;
		} else if (modeValues.length > 0) {
			selIndex = 0;
		}

		if (selIndex > -1) {
			modeBox.setSelectedIndex(selIndex);
		}
	}

	/**
	 * Select the given order index, or the first one if it is out of range.
	 *
	 * @param index
	 *            the indicated order index
	 */
	public void setOrderIndex(int index) {

		int selIndex = -1;

		// Two entries: 1 selects the second, 2 or -1 the first; with Settings attached, the
		// listener stores the order string.
		if (index >= 0 && index < orderValues.length) {
			selIndex = index;
		} else if (orderValues.length > 0) {
			selIndex = 0;
		}

		if (selIndex > -1) {
			orderBox.setSelectedIndex(selIndex);
		}
	}

	/**
	 * Select the given step index, or the first one if it is out of range.
	 *
	 * @param index
	 *            the indicated step index
	 */
	public void setStepIndex(int index) {

		int selIndex = -1;

		// Ten entries: 9 selects the 100 entry, 10 falls back to entry 0. Selection works even
		// while stepBox is disabled.
		if (index >= 0 && index < stepNames.length) {
			selIndex = index;
		} else if (stepNames.length > 0) {
			selIndex = 0;
		}

		if (selIndex > -1) {
			stepBox.setSelectedIndex(selIndex);
		}
	}

	/**
	 * Select the given tile index, or the first one if it is out of range.
	 *
	 * @param index
	 *            the indicated tile index
	 */
	public void setTileIndex(int index) {

		int selIndex = -1;

		// Three entries: 2 selects size 7, and 3 falls back to entry 0, size 3.
		if (index >= 0 && index < tileSizes.length) {
			selIndex = index;
		} else if (tileSizes.length > 0) {
			selIndex = 0;
		}

		if (selIndex > -1) {
			tileBox.setSelectedIndex(selIndex);
		}
	}
}
