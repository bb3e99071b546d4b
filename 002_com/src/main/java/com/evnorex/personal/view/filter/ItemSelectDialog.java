/*
 * Builds a modal dialog where the user picks files, profiles, column include or exclude states, a
 * summary mode and mode options, then copies those picks into a SearchFilter. The constructor
 * creates the five section panels, passing itself to each. It stacks them into labelled sections
 * and places the buttons beneath. showDialog centers the dialog over the owner and blocks until
 * the dialog is disposed. confirmSelection writes the selections into the filter and sets
 * confirmed, while cancel and Escape dispose without doing so. resetSelections clears the
 * sections, and updateButtons enables reset and confirm only while some selection exists.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The dialog is its own key and action listener for its three buttons. Because it is modal,
 * showDialog does not return until confirmSelection or closeDialog disposes it.
 */
final class ItemSelectDialog extends JDialog 
	implements KeyListener, ActionListener {

	/**
	 * Main window the dialog is centered over in showDialog; its frame is the Swing parent passed
	 * to super.
	 */
	private MainFrame owner;
	
	/**
	 * The five section panels are created in the constructor with this dialog as argument.
	 * resetSelections, updateButtons and confirmSelection read them back.
	 */
	private FileListPanel fileList;
	private ProfileListPanel profileList;
	private ColumnListPanel columnList;
	private ModeSelectorPanel summaryPanel;
	private OptionsPanel optionsPanel;
	
	/**
	 * Filter model supplied by the caller. Its title and mode are read during construction, and
	 * confirmSelection clears and refills its lists. getResult returns this same object.
	 */
	private SearchFilter exportWriter;
	
	private JButton resetButton, 
		confirmButton, 
		closeButton;	

	/**
	 * Set only by confirmSelection, just before dispose, and returned by showDialog; cancel and
	 * Escape leave it false.
	 */
	private boolean confirmed;

	/**
	 * Shared localizer that resolves every static text below once, when the class is initialized.
	 */
	private static final EncodedStrings localizer = 
			EncodedStrings.getInstance();
	
	/**
	 * Protected, so other classes in this package can reuse these texts. Of this group, this class
	 * itself uses defaultTitle, titleFormat and four of the labels as section headers.
	 */
	protected static final String
		defaultTitle = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
		
		titleFormat = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		labelOne = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		labelTwo = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		labelThree = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		labelFour = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textA = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textAa = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textBlank = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textC = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textD = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textF = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textG = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textH = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textJ = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textL = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textLl = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		
		textM = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textO = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textQ = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textR = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textS = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textT = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textW = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textX = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		
		textY = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		textZ = 
			localizer.getStringWithoutMnemonic(unnamed.z.c(""));

	/* texts and tool tips of the modes that ModeSelectorPanel offers */
	protected static final String
		defaultModeText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		defaultModeToolTip = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		firstModeText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		firstModeToolTip = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		secondModeText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		secondModeToolTip = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		thirdModeText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		thirdModeToolTip = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		fourthModeText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		fourthModeToolTip = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		fifthModeText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		fifthModeToolTip = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		sixthModeText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),

		sixthModeToolTip = 
			localizer.getStringWithoutMnemonic(unnamed.z.c(""));
	
	/**
	 * Captions for the reset, confirm and cancel buttons.
	 */
	private static final String
		resetText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		confirmText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
	
		cancelText = 
			localizer.getStringWithoutMnemonic(unnamed.z.c(""));
	
	
	/**
	 * Pixel sizes for the rigid areas in the layout below; buttonGap also adds narrowSpacing three
	 * times.
	 */
	private static final int verticalSpacing = 7,
			
			horizontalSpacing = 15,
		
			wideSpacing = 15,
			
			narrowSpacing = 5,
			
			wideSpacing2 = 15,
			
			narrowSpacing2 = 5,
			
			narrowSpacing3 = 5;
			

	/**
	 * Returns every section to its unselected state and sets mode 0. It then disables both buttons
	 * directly instead of calling updateButtons, since nothing is selected afterwards.
	 */
	private void resetSelections() {
		
		ItemRowPanel row;
		
		// unselect files
		
		for(int i = 0; i < fileList.getRowCount(); i++) {
			row = fileList.getRow(i);
			
			row.setChecked(false);
		}
		
		// Repaint so the cleared checkmarks show at once.
		fileList.repaint();
		
		// unselect profiles
		
		OptionPanel profile;
		
		for(int i = 0; i < profileList.getRowCount(); i++) {
			profile = profileList.getRow(i);
			
			profile.setChecked(false);
		}
		
		profileList.repaint();
		
		// unselect columns
		
		StateLabelPanel column;
		
		for(int i = 0; i < columnList.getColumnCount(); i++) {
			column = columnList.getColumn(i);
			
			// State 0 means neither included nor excluded; confirmSelection only acts on states 1
			// and 2.
			column.setState(0);
		}
		
		columnList.repaint();
		columnList.reset();
		
		// reset summary
		summaryPanel.setMode(0);
		
		// disable confirm and reset
		confirmButton.setEnabled(false);
		resetButton.setEnabled(false);
		
	}

	/**
	 * Dispatches by comparing the event source to each button by identity. keyPressed builds
	 * synthetic events with a button as source, so key presses reach the same branches; any other
	 * source is ignored.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		
		if(source == resetButton) {
			resetSelections();
		}
		
		else if(source == confirmButton) {
			confirmSelection();
		}
		
		else if(source == closeButton) {
			closeDialog();
		}
		
	}

	/**
	 * Turns the options panel off. Unlike updateButtons, it leaves the reset and confirm buttons
	 * as they are.
	 */
	public void disableOptions() {
		optionsPanel.setEnabled(false);
	}


	/**
	 * Required by KeyListener but empty; only keyPressed acts on keys.
	 */
	@Override
	public void keyReleased(KeyEvent e) {
	}


	/** This enables or disables the confirm and reset buttons, 
	 * depending on whether at least one file, profile, column 
	 * or summary mode is selected. */
	public void updateButtons() {
		// Checks files, profiles, columns and mode in that order and returns at the first
		// selection found. Example: with no file or profile checked, every column at state 0, and
		// mode 6 with no checked options, reset ends up enabled and confirm disabled.
		ItemRowPanel fileRow;
		
		for(int i = 0; i < fileList.getRowCount(); i++) {
			fileRow = fileList.getRow(i);
			
			if(fileRow.isChecked()) {
				
				// enable buttons
				resetButton.setEnabled(true);
				confirmButton.setEnabled(true);
				
				return;
			}
		}
		
		OptionPanel optionRow;
		
		for(int i = 0; i < profileList.getRowCount(); i++) {
			optionRow = profileList.getRow(i);
			
			if(optionRow.isChecked()) {
				
				// enable buttons
				resetButton.setEnabled(true);
				confirmButton.setEnabled(true);
				
				return;
			}
		}
		
		StateLabelPanel columnLabel;
			
		for(int i = 0; i < columnList.getColumnCount(); i++) {
			columnLabel = columnList.getColumn(i);
			
			// Any nonzero state, include or exclude, counts as a selection.
			if(columnLabel.getState() != 0) {
				
				// enable buttons
				resetButton.setEnabled(true);
				confirmButton.setEnabled(true);
				
				return;
			}
		}
		
		// if a summary mode is selected, enable
		if(summaryPanel.getMode() != 0) {
			resetButton.setEnabled(true);
			
			// if the summary mode is options, only enable if options are set
			if(summaryPanel.getMode() == 6) {

				// In mode 6, confirm is allowed only when options are checked. This matches
				// confirmSelection, which stores mode 6 without options as mode 0.
				if(!optionsPanel.hasCheckedOptions()) {
					confirmButton.setEnabled(false);
				}
				
				else {
					confirmButton.setEnabled(true);
				}
				
			}
			
			else {
				confirmButton.setEnabled(true);

			}
			
			return;
		}
		
		// if we've reached here, no selections have been made
		// which means these buttons should be disabled
		
		confirmButton.setEnabled(false);
		resetButton.setEnabled(false);
		
	}


	/**
	 * Returns the owner passed to the constructor.
	 */
	public MainFrame getMainWindow() {
		return owner;
	}


	/**
	 * Enter on a focused button acts like a click on that button, reusing its action command.
	 * Escape from any component carrying this listener acts like the cancel button. The
	 * constructor registers it on the three buttons.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		Object source = e.getSource();
		int code = e.getKeyCode();
		
		// The instanceof test comes first, so Enter from a source that is not a button falls
		// through to the Escape test and does nothing.
		if(source instanceof JButton  &&  code == KeyEvent.VK_ENTER) {
			JButton querySource = (JButton) source;
			
			String command = querySource.getActionCommand();
			
			ActionEvent equivalentEvent;
			equivalentEvent = new ActionEvent(querySource, 
				ActionEvent.ACTION_PERFORMED, command);
			
			// Routing through actionPerformed instead of calling the private methods keeps
			// keyboard and mouse paths identical.
			actionPerformed(equivalentEvent);
		}
		
		else if(code == KeyEvent.VK_ESCAPE) {
			JButton querySource = closeButton;	

			String command = closeButton.getActionCommand();
							
			ActionEvent equivalentEvent;
			equivalentEvent = new ActionEvent(querySource,
				ActionEvent.ACTION_PERFORMED, command);
								
			actionPerformed(equivalentEvent);
		}
		
	}

	/**
	 * Copies the current section state into exportWriter, marks the dialog confirmed and disposes
	 * it. Disposing ends the blocking setVisible call in showDialog.
	 */
	private void confirmSelection() {
		CheckBoxPanel optionBox;
		
		// Transfer user's choices from this panel to the exporter
		
			// files
		
		ItemRowPanel fileRow;
		
		// Each list in the filter is cleared before it is refilled, so a confirmation replaces the
		// filter's earlier contents instead of adding to them.
		exportWriter.clearThoughts();
		
		for(int i = 0; i < fileList.getRowCount(); i++) {
			fileRow = fileList.getRow(i);
			if(fileRow.isChecked()) {
				exportWriter.addThought(fileRow.getItem());
			}
		}
		
		// profiles
		
		OptionPanel optionRow;
		
		exportWriter.clearKeywords();
		
		for(int i = 0; i < profileList.getRowCount(); i++) {
			optionRow = profileList.getRow(i);
			
			if(optionRow.isChecked()) {
				exportWriter.addKeyword(optionRow.getName());
			}
		}
		
		// page rules / pages
		
		StateLabelPanel column;
		
		exportWriter.clearIncludedPages();
		exportWriter.clearExcludedPages();
		
		// State 1 includes the column's item, state 2 excludes it, and any other state adds
		// nothing.
		for(int i = 0; i < columnList.getColumnCount(); i++) {
			column = columnList.getColumn(i);
			
			if(column.getState() == 1) {
				exportWriter.includePage(column.getItem());
			}
			
			else if(column.getState() == 2) {
				exportWriter.excludePage(column.getItem());
			}
		}
		
		// AND, OR
		
		exportWriter.setLogic(columnList.getLogic());
		
		// mode
		
		int summaryMode = summaryPanel.getMode();
		
		// check if the option mode is selected but no options are set
		
		if(summaryMode == 6  &&
			!optionsPanel.hasCheckedOptions()) {
			
			// Falls back to mode 0, the same rule updateButtons uses to keep confirm disabled; for
			// example, mode 6 with zero checked options is stored as 0.
			summaryMode = 0;
		}
		
		exportWriter.setMode(summaryMode);
		
		// mode options / checked...
		
		exportWriter.clearLabels();
		
		// Checked option labels are copied whatever the final mode is, including after the
		// fallback to 0.
		for(int i = 0; i < optionsPanel.getOptionCount(); i++) {
			optionBox = optionsPanel.getOption(i);
			
			if(optionBox.isChecked()) {
				exportWriter.addLabel(optionBox.getLabel());
			}
		}
		
		// Must be set before dispose so that showDialog returns true once the modal wait ends.
		confirmed = true;
		
		dispose();
		
	}


	/** Place the dialog on screen and wait 
	 * for the user to select an option. <br />
	 * 
	 * @return whether the user pressed the confirm 
	 * button as opposed to the cancel button. */
	public boolean showDialog() {
		
		// find the owner's center
		
		final Point point;
				
		// Centers using the owner's bounds and the content pane's current size, which pack in the
		// constructor has already set. Example: an owner at (100, 100) sized 800x600 has its
		// center at (500, 400), and a 400x300 content pane then gives a location of (300, 250).
		Rectangle rectangle = owner.getBounds();
			
		point = rectangle.getLocation();
		
		point.x += rectangle.width / 2;
		point.y += rectangle.height / 2;
		
		rectangle = getContentPane().getBounds();
			
		point.x -= rectangle.width / 2;
		point.y -= rectangle.height / 2;

		// center the dialog over the owner
		
		setLocation(point);
			
		// show dialog
		
		setVisible(true);
		
		// Reached only after the dialog is disposed or hidden, because it was created modal.
		return confirmed;
		
	}



	@Override
	public void keyTyped(KeyEvent e) {
	}
	
	/**
	 * The same object passed to the constructor; it holds new selections only if confirmSelection
	 * ran.
	 */
	public SearchFilter getResult() {
		return exportWriter;
	}
	
	/** Main constructor. 
	 * @param owner The main window the dialog belongs to.
	 * @param writer The exporter frontend, used as the data model. */
	public ItemSelectDialog(MainFrame owner, SearchFilter writer) {
		// Modal dialog parented to the owner's frame; the true flag makes setVisible block in
		// showDialog. The initial title is replaced by setTitle below.
		super(owner.getFrame(), unnamed.z.c(""), true);
		
		String titleText;
		
	 	titleText = defaultTitle;
		
	 	// A null title keeps defaultTitle; otherwise localizer.replace inserts the name into
	 	// titleFormat.
	 	String linkName = writer.getTitle();
	 	
		if(linkName != null) {
			titleText = localizer.replace(titleFormat, unnamed.z.c(""), linkName);
		}
		
		this.setTitle(titleText);
		
		this.owner = owner;
		exportWriter = writer;
		
		// The panels receive this dialog and must exist before the mode checks and updateButtons
		// below, which read them.
		fileList = new FileListPanel(this);
		profileList = new ProfileListPanel(this);
		columnList = new ColumnListPanel(this);
		summaryPanel = new ModeSelectorPanel(this);
		optionsPanel = new OptionsPanel(this);
		
		resetButton = new JButton(resetText);
		confirmButton = new JButton(confirmText);
		closeButton = new JButton(cancelText);
		
		// by default, confirmation is false; this is set to true when
		// the confirm button is pressed
		confirmed = false;

		// If no options are set in option mode,
		// choose mode 0 and disable the options.
		if(exportWriter.getMode() == 6  &&
			!optionsPanel.hasCheckedOptions()) {
			
			// Mode 6 without any checked option is shown as mode 0 with options disabled, the same
			// fallback confirmSelection applies.
			summaryPanel.setMode(0);
			optionsPanel.setEnabled(false);
		}
		
		// Disable the menu for selecting modes if no options exist
		
		if(optionsPanel.getOptionCount() == 0) {
			// With zero options, the mode menu is disabled.
			summaryPanel.disableMenu();
		}
		
		else {
			summaryPanel.enableMenu();
		}
		
		
		// determine if the reset and confirm buttons should be active.
		// if at least one selection exists, the buttons are active.
		
		updateButtons();

		// add listeners

		resetButton.addKeyListener(this);
		// Each button also gets this dialog as key listener, so Enter and Escape pressed while it
		// has focus go through keyPressed.
		resetButton.addActionListener(this);

		confirmButton.addKeyListener(this);
		confirmButton.addActionListener(this);

		closeButton.addKeyListener(this);
		closeButton.addActionListener(this);

		// make all left edges and right edges line up
				
		// - vertically stacked sections
		
		// - headers for each vertically stacked section 
		//   (and all of their controls)
		
		JLabel
			label1 = new JLabel(labelOne),
			label2 = new JLabel(labelThree),
			label3 = new JLabel(textA),
			label4 = new JLabel(textG),
			
			dummyLabel = new JLabel();
		
		// Preferred sizes of the four section header labels and an empty label. All of them get
		// the widest width so the headers line up.
		Dimension
			dimension1 = label1.getPreferredSize(),
			dimension2 = label2.getPreferredSize(),
			dimension3 = label3.getPreferredSize(),
			dimension4 = label4.getPreferredSize(),
			dimension5 = dummyLabel.getPreferredSize(),
			dimensionConstant;
			
		// find the longest width
		
		dimensionConstant = dimension1;
		
		// Keeps the widest; for example, widths 80, 120, 95, 60 and 0 leave dimensionConstant at
		// 120.
		if(dimension2.width > dimensionConstant.width) {
			dimensionConstant = dimension2;
		}
		if(dimension3.width > dimensionConstant.width) {
			dimensionConstant = dimension3;
		}
		if(dimension4.width > dimensionConstant.width) {
			dimensionConstant = dimension4;
		}
		if(dimension5.width > dimensionConstant.width) {
			dimensionConstant = dimension5;
		}
		
		// copy to all labels
		
		dimension1.width = dimensionConstant.width;
		dimension2.width = dimensionConstant.width;
		dimension3.width = dimensionConstant.width;
		dimension4.width = dimensionConstant.width;
		dimension5.width = dimensionConstant.width;
		
		// update labels
		
		label1.setPreferredSize(dimension1);
		// Preferred, minimum and maximum are all set so that BoxLayout keeps each label at exactly
		// this width instead of stretching or shrinking it.
		label1.setMinimumSize(dimension1);
		label1.setMaximumSize(dimension1);

		label2.setPreferredSize(dimension2);
		label2.setMinimumSize(dimension2);
		label2.setMaximumSize(dimension2);

		label3.setPreferredSize(dimension3);
		label3.setMinimumSize(dimension3);
		label3.setMaximumSize(dimension3);

		label4.setPreferredSize(dimension4);
		label4.setMinimumSize(dimension4);
		label4.setMaximumSize(dimension4);

		dummyLabel.setPreferredSize(dimension5);
		dummyLabel.setMinimumSize(dimension5);
		dummyLabel.setMaximumSize(dimension5);
		
		// button layout constraints

		Dimension
			resetDimension = resetButton.getPreferredSize(),
			confirmDimension = confirmButton.getPreferredSize(),
			closeDimension = closeButton.getPreferredSize();

		// find the width of the widest button, for consistency

		dimensionConstant = resetDimension;
		
		// Same widest-wins choice for the three buttons, so they share one size.
		if(confirmDimension.width > dimensionConstant.width) {
			dimensionConstant = confirmDimension;
		}

		if(closeDimension.width > dimensionConstant.width) {
			dimensionConstant = closeDimension;
		}

		// copy to all buttons
		
		resetDimension = dimensionConstant;
		
		// All three buttons receive the same Dimension object.
		resetButton.setPreferredSize(resetDimension);
		resetButton.setMinimumSize(resetDimension);
		resetButton.setMaximumSize(resetDimension);
		
		confirmButton.setPreferredSize(resetDimension);
		confirmButton.setMinimumSize(resetDimension);
		confirmButton.setMaximumSize(resetDimension);

		closeButton.setPreferredSize(resetDimension);
		closeButton.setMinimumSize(resetDimension);
		closeButton.setMaximumSize(resetDimension);
		
		// general components

		Dimension verticalGap1 = new Dimension(0, verticalSpacing),
			
			horizontalGap1 = new Dimension(horizontalSpacing, 0),
			horizontalGap2 = new Dimension(horizontalSpacing, 0),
			
			narrowDimension1 = new Dimension(0, narrowSpacing),
			narrowDimension2 = new Dimension(narrowSpacing2, 0),
			narrowDimension3 = new Dimension(0, narrowSpacing3),
			
			wideDimension = new Dimension(0, wideSpacing),
			wideDimension2 = new Dimension(wideSpacing2, 0),
			
			buttonGap = new Dimension(0, 0);

		// Reserves room for the confirm and cancel buttons plus three narrow gaps. Since the
		// buttons already share the widest size, a width of 90 gives 5 + 90 + 5 + 90 + 5 = 195.
		buttonGap.width += narrowSpacing + 
			
			(int) confirmButton.getPreferredSize().getWidth() + 
			
			narrowSpacing + 
			
			(int) closeButton.getPreferredSize().getWidth() + 
			
			narrowSpacing;
		
		JPanel
			
			itemSection,
			itemHeader, sectionPanel,
			dateSection,
			typeSection,

			sectionsPanel;
			
		// !!! BEGIN ITEM INTENTION PANEL !!!

		itemHeader = new JPanel();
		// Each header is a horizontal box: a wideSpacing2 indent, the label, then glue that takes
		// the extra width so the label stays at the left.
		itemHeader.setLayout(new BoxLayout(itemHeader, BoxLayout.X_AXIS));
	
		itemHeader.add(Box.createRigidArea(wideDimension2));
		itemHeader.add(label1);
		itemHeader.add(Box.createGlue());
		
		JPanel itemHeaderAlignmentPanel = new JPanel();
		itemHeaderAlignmentPanel.setLayout(new BorderLayout());
		itemHeaderAlignmentPanel.add(itemHeader, unnamed.z.c(""));
		
		sectionPanel = new JPanel();
		sectionPanel.setLayout(new BoxLayout(sectionPanel, BoxLayout.X_AXIS));		
		
		sectionPanel.add(fileList);
		// The trailing rigid area keeps a margin to the right of the list.
		sectionPanel.add(Box.createRigidArea(horizontalGap2));
		
		// align file list panel
		
		final JPanel itemRowAlignmentPanel = new JPanel();
		itemRowAlignmentPanel.setLayout(new BorderLayout());
		itemRowAlignmentPanel.add(sectionPanel, unnamed.z.c(""));
		
		// put header and file list together
		
		JPanel itemIntentionPanel = new JPanel();
		itemIntentionPanel.setLayout(new BorderLayout());
		
		itemIntentionPanel.add(itemHeaderAlignmentPanel, unnamed.z.c(""));
		itemIntentionPanel.add(itemRowAlignmentPanel, unnamed.z.c(""));

		// !!! BEGIN PERSON INTENTION PANEL !!!

		// header
		
		JPanel personIntentionPanelHeader = new JPanel();
		personIntentionPanelHeader.setLayout(new BoxLayout(personIntentionPanelHeader, BoxLayout.X_AXIS));
		personIntentionPanelHeader.add(Box.createRigidArea(wideDimension2));
		personIntentionPanelHeader.add(label2);
		personIntentionPanelHeader.add(Box.createGlue());

		// the profile list
		
		JPanel personIntentionPanel = new JPanel();
		personIntentionPanel.setLayout(new BoxLayout(personIntentionPanel, BoxLayout.X_AXIS));

		personIntentionPanel.add(profileList);
		personIntentionPanel.add(Box.createRigidArea(horizontalGap1));
		
		// align both
		
		JPanel headerAlignPanel2 = new JPanel();
		headerAlignPanel2.setLayout(new BorderLayout());
		headerAlignPanel2.add(personIntentionPanelHeader, unnamed.z.c(""));

		JPanel personIntentionPanelAlign = new JPanel();
		personIntentionPanelAlign.setLayout(new BorderLayout());
		personIntentionPanelAlign.add(personIntentionPanel, unnamed.z.c(""));
		
		JPanel personIntentionPanelContainer = new JPanel();
		personIntentionPanelContainer.setLayout(new BorderLayout());
		
		personIntentionPanelContainer.add(headerAlignPanel2, unnamed.z.c(""));
		personIntentionPanelContainer.add(personIntentionPanelAlign, unnamed.z.c(""));
		
		// !!! BEGIN DATE INTENTION PANEL !!!
		
		// header
		
		JPanel dateIntentionPanelHeader = new JPanel();
		dateIntentionPanelHeader.setLayout(new BoxLayout(dateIntentionPanelHeader, BoxLayout.X_AXIS));
		dateIntentionPanelHeader.add(Box.createRigidArea(wideDimension2));
		dateIntentionPanelHeader.add(label3);		
		dateIntentionPanelHeader.add(Box.createGlue());

		JPanel dateIntentionPanel = new JPanel();
		dateIntentionPanel.setLayout(new BoxLayout(dateIntentionPanel, BoxLayout.X_AXIS));

		dateIntentionPanel.add(columnList);
		dateIntentionPanel.add(Box.createRigidArea(horizontalGap1));

		// align header and column list
		
		JPanel dateIntentionPanelAlignHeader = new JPanel();
		dateIntentionPanelAlignHeader.setLayout(new BorderLayout());

		dateIntentionPanelAlignHeader.add(dateIntentionPanelHeader, unnamed.z.c(""));
		
		JPanel dateIntentionPanelAlign = new JPanel();
		dateIntentionPanelAlign.setLayout(new BorderLayout());
		dateIntentionPanelAlign.add(dateIntentionPanel, unnamed.z.c(""));
		
		JPanel dateIntentionPanelContainer = new JPanel();
		dateIntentionPanelContainer.setLayout(new BorderLayout());

		dateIntentionPanelContainer.add(dateIntentionPanelAlignHeader, unnamed.z.c(""));
		dateIntentionPanelContainer.add(dateIntentionPanelAlign, unnamed.z.c(""));
		
		// !!! BEGIN TYPE INTENTION PANEL !!!
		
		// header
		
		JPanel typeIntentionPanelHeader = new JPanel();
		typeIntentionPanelHeader.setLayout(new BoxLayout(typeIntentionPanelHeader, BoxLayout.X_AXIS));

		typeIntentionPanelHeader.add(Box.createRigidArea(wideDimension2));
		typeIntentionPanelHeader.add(label4);
		typeIntentionPanelHeader.add(Box.createGlue());
		
		JPanel typeIntentionPanelAlignHeader = new JPanel();
		typeIntentionPanelAlignHeader.setLayout(new BorderLayout());
		typeIntentionPanelAlignHeader.add(typeIntentionPanelHeader, unnamed.z.c(""));
		
		// summary section
		
		JPanel summaryPanelRow = new JPanel();
		summaryPanelRow.setLayout(new BoxLayout(summaryPanelRow, BoxLayout.X_AXIS));

		summaryPanelRow.add(summaryPanel);
		summaryPanelRow.add(Box.createRigidArea(horizontalGap2));
		
		JPanel summaryPanelRowWrap = new JPanel();
		summaryPanelRowWrap.setLayout(new BoxLayout(summaryPanelRowWrap, BoxLayout.Y_AXIS));
		
		summaryPanelRowWrap.add(summaryPanelRow);
		summaryPanelRowWrap.add(Box.createRigidArea(narrowDimension1));
		
		// options section
		
		JPanel optionPanelRow = new JPanel();
		optionPanelRow.setLayout(new BoxLayout(optionPanelRow, BoxLayout.X_AXIS));
		optionPanelRow.add(optionsPanel);
		optionPanelRow.add(Box.createRigidArea(horizontalGap2));

		// add both sections
		
		JPanel typeIntentionPanel2 = new JPanel();		
		typeIntentionPanel2.setLayout(new BorderLayout());
		
		typeIntentionPanel2.add(summaryPanelRowWrap, unnamed.z.c(""));
		typeIntentionPanel2.add(optionPanelRow, unnamed.z.c(""));
		
		JPanel typeIntentionPanelContainer = new JPanel();
		typeIntentionPanelContainer.setLayout(new BorderLayout());
		
		typeIntentionPanelContainer.add(typeIntentionPanelAlignHeader, unnamed.z.c(""));
		typeIntentionPanelContainer.add(typeIntentionPanel2, unnamed.z.c(""));
		
		// !!! BEGIN VERTICAL PANEL HOLDER !!!
		
		sectionsPanel = new JPanel();

		sectionsPanel.setLayout(new BoxLayout(sectionsPanel, BoxLayout.Y_AXIS));
		
		itemSection = new JPanel();
		itemSection.setLayout(new BoxLayout(itemSection, BoxLayout.Y_AXIS));
		// Each section starts with a vertical gap. The first two use verticalSpacing and the last
		// two narrowSpacing, and typeSection also ends with a wideSpacing gap.
		itemSection.add(Box.createRigidArea(verticalGap1));
		itemSection.add(itemIntentionPanel);

		// sectionPanel is reused for a new panel. The earlier panel is already held inside
		// itemRowAlignmentPanel, so reassigning the variable does not remove it from the layout.
		sectionPanel = new JPanel();
		sectionPanel.setLayout(new BoxLayout(sectionPanel, BoxLayout.Y_AXIS));
		sectionPanel.add(Box.createRigidArea(verticalGap1));
		sectionPanel.add(personIntentionPanelContainer);

		dateSection = new JPanel();
		dateSection.setLayout(new BoxLayout(dateSection, BoxLayout.Y_AXIS));
		dateSection.add(Box.createRigidArea(narrowDimension1));
		dateSection.add(dateIntentionPanelContainer);

		typeSection = new JPanel();
		typeSection.setLayout(new BoxLayout(typeSection, BoxLayout.Y_AXIS));
		typeSection.add(Box.createRigidArea(narrowDimension1));
		typeSection.add(typeIntentionPanelContainer);
		typeSection.add(Box.createRigidArea(wideDimension));
				
		sectionsPanel.add(itemSection);
		sectionsPanel.add(sectionPanel);
		sectionsPanel.add(dateSection);
		sectionsPanel.add(typeSection);
		
		// !!! END VERTICAL PANEL HOLDER !!!
		
		// footer panels
		
		JPanel buttonRow = new JPanel();
		buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.X_AXIS));

		JPanel buttons2 = new JPanel();
		buttons2.setLayout(new BoxLayout(buttons2, BoxLayout.X_AXIS));
		
		// Button order depends on FileDialogs.isSwingPlatform(). One branch puts cancel first with
		// glue before confirm; the other puts confirm first, with a narrow fixed gap before
		// cancel.
		if(FileDialogs.isSwingPlatform()) {
			
			// cancel first, confirm last
			buttons2.add(closeButton);
			buttons2.add(Box.createGlue());
			buttons2.add(confirmButton);
		}
		
		else {
			
			// confirm first, then cancel
			buttons2.add(confirmButton);
			buttons2.add(Box.createRigidArea(narrowDimension2));
			buttons2.add(closeButton);
		}

		JPanel internalButtonList = new JPanel();
		internalButtonList.setLayout(new BorderLayout());
		internalButtonList.add(resetButton, unnamed.z.c(""));
		
		JPanel internalButtonList2 = new JPanel();
		internalButtonList2.setLayout(new BorderLayout());
		internalButtonList2.add(buttons2, unnamed.z.c(""));

		buttonRow.add(Box.createRigidArea(horizontalGap2));
		buttonRow.add(internalButtonList);
		// Fixed-width gap between reset and the right-hand button group, sized by buttonGap above.
		buttonRow.add(Box.createRigidArea(buttonGap));
		buttonRow.add(internalButtonList2);
		buttonRow.add(Box.createRigidArea(horizontalGap1));
		
		JPanel southJPanel = new JPanel();
		southJPanel.setLayout(new BoxLayout(southJPanel, BoxLayout.Y_AXIS));
		
		southJPanel.add(buttonRow);
		southJPanel.add(Box.createGlue());
	
		JPanel offsetContainer = southJPanel;
		
		// !!! BEGIN ADD TO PANEL !!!
		
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		
		contentPanel.setOpaque(true);

		contentPanel.add(sectionsPanel, unnamed.z.c(""));
		contentPanel.add(offsetContainer, unnamed.z.c(""));
		// The built panel replaces the default content pane; showDialog later reads its bounds for
		// centering.
		setContentPane(contentPanel);
		
		// configure window format
		
		Dimension selfDimension = new Dimension(
			Math.min(800, getPreferredSize().width),
			Math.min(600, getPreferredSize().height));
		
		setSize(selfDimension);
		setResizable(false);
		
		// pack() sizes the window to fit its contents
		pack();
		
	}


	/**
	 * Counterpart of disableOptions; it does not recompute the buttons either.
	 */
	public void enableOptions() {
		optionsPanel.setEnabled(true);
	}
	
	/**
	 * Disposes without setting confirmed, so showDialog returns false after cancel or Escape.
	 */
	private void closeDialog() {
		dispose();
	}



}
