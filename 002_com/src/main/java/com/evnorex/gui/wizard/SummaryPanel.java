/*
 * Lists the wizard's current selections. The constructor places a fixed header, subheader and note
 * and prepares constraints for the target and source rows; onActivate rebuilds everything else
 * from the wizard each time the panel is activated. Option labels whose wizard flag is set are
 * laid out two per row from row 6, and the footer goes one row below the last row used.
 */
package com.evnorex.gui.wizard;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;

import unnamed.StringDecryptor;

/**
 * This panel summarizes the selections made in the wizard.
 */
public final class SummaryPanel extends BasePanel {
	private Vector[] columnLists = new Vector[2]; 
	private Vector pending = new Vector();
	private Vector rows = new Vector();

	// labels to be added to this panel:

	private JLabel headerLabel = new JLabel(StringDecryptor.decrypt(""));	 
	private JLabel subheaderLabel = new JLabel(StringDecryptor.decrypt(""));
	private JLabel noteLabel = new JLabel(StringDecryptor.decrypt(""));
	/**
	 * targetLabel and sourceLabel start empty; onActivate sets them to a decrypted prefix plus the
	 * wizard's secondary and primary path respectively.
	 */
	private JLabel targetLabel = new JLabel();
	private JLabel sourceLabel = new JLabel();
	private JLabel optionOneLabel = new JLabel(StringDecryptor.decrypt(""));	 
	private JLabel optionTwoLabel = new JLabel(StringDecryptor.decrypt(""));
	private JLabel optionThreeLabel = new JLabel(StringDecryptor.decrypt(""));
	private JLabel optionFourLabel = new JLabel(StringDecryptor.decrypt(""));
	private JLabel optionFiveLabel = new JLabel(StringDecryptor.decrypt(""));
	private JLabel optionSixLabel = new JLabel(StringDecryptor.decrypt(""));
	private JLabel optionSevenLabel = new JLabel(StringDecryptor.decrypt(""));
	private JLabel optionEightLabel = new JLabel(StringDecryptor.decrypt(""));	 
	private JLabel footerLabel = new JLabel(StringDecryptor.decrypt(""));	

	/**
	 * Template for the whole panel: the constructor fills it in and every other constraint object
	 * is cloned from it, so changing it changes the defaults of every row.
	 */
	GridBagConstraints baseConstraints = new GridBagConstraints();
	/**
	 * Kept as fields because the target and source labels are added in onActivate, not in the
	 * constructor.
	 */
	GridBagConstraints targetConstraints;
	GridBagConstraints sourceConstraints;


	/**
	 * Tracks where the next option label goes in a two-column grid. One constraints object is
	 * reused and mutated, which works because GridBagLayout stores its own copy of the constraints
	 * on each add.
	 */
	private final class SetArgs {
		boolean leftColumn = false;
		int rowIndex = 0;
		GridBagConstraints constraints = null;

		/**
		 * Starting on the left at row 6, successive calls place labels at (0,6), (1,6), (0,7) and
		 * so on. A left cell gets a right inset of 40 to separate the columns, and rowIndex grows
		 * only after a right cell.
		 */
		void advance() {
			constraints.gridy = rowIndex;
			if (leftColumn) {
				constraints.gridx = 0;
				constraints.insets.right = 40;
				leftColumn = false; // so next time *right* column
			}
			else {
				constraints.gridx = 1;
				constraints.insets.right = 0;
				leftColumn = true;		
				rowIndex++;
			}
		}
	}

	public SummaryPanel() {
		super();

		// Define constraints

		GridBagConstraints gbc = baseConstraints;
		setLayout(new GridBagLayout());

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;

		headerLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.BOLD, 14)); 
		subheaderLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));  
		noteLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.BOLD, 12));
		targetLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));	 
		sourceLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));	 
		optionOneLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));	 
		optionTwoLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));	 
		optionThreeLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		optionFourLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		optionFiveLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		optionSixLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		optionSevenLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		optionEightLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		footerLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));	 

		GridBagConstraints gbcHeader = (GridBagConstraints) gbc.clone();
		gbcHeader.gridwidth = 2;
		gbcHeader.gridy = 0;
		gbcHeader.gridx = 0;

		// Cloned from the header so it also spans both columns; the clone has its own Insets, so
		// the bottom gap of 10 does not move the header.
		GridBagConstraints gbcSubHeader = (GridBagConstraints) gbcHeader.clone();
		gbcSubHeader.gridy = 1;
		gbcSubHeader.gridx = 0;
		gbcSubHeader.insets.bottom = 10;

		GridBagConstraints gbcNote = (GridBagConstraints) gbcHeader.clone();
		gbcNote.gridy = 2;
		gbcNote.gridx = 0;

		targetConstraints = (GridBagConstraints) gbcHeader.clone();
		targetConstraints.gridy = 3;
		targetConstraints.gridx = 0;

		sourceConstraints = (GridBagConstraints) gbcHeader.clone();
		sourceConstraints.gridy = 4;
		sourceConstraints.gridx = 0;

		add(headerLabel, gbcHeader);
		add(subheaderLabel, gbcSubHeader);
		add(noteLabel, gbcNote);
	}

	/**
	 * Activation means that create all the components based on current selections.
	 */
	@Override
	public void onActivate() {
		WizardPanel wizard; 
		int i;
		// Counted before the loop, so the bound stays fixed while components are removed.
		int nChoices = getComponentCount();
		// remove everything after the three fixed labels, except the last component
		for (i = 3; i < nChoices - 1; i++) {
			Component comp = getComponent(3);
			if (comp != null) {
				remove(comp);
			}
		}

		wizard = (WizardPanel) getParent().getParent(); 
		targetLabel.setText(StringDecryptor.decrypt("") + wizard.getSecondaryPath()); 
		// The target and source labels are added back at rows 3 and 4, using the constraints saved
		// by the constructor, because the loop above may have removed them.
		add(targetLabel, targetConstraints);

		sourceLabel.setText(StringDecryptor.decrypt("") + wizard.getPrimaryPath()); 
		add(sourceLabel, sourceConstraints);

		SetArgs args = new SetArgs();
		args.rowIndex = 6;
		args.leftColumn = true;
		args.constraints = (GridBagConstraints) baseConstraints.clone();

		// Each set flag places its label in the next grid cell. Unlike buildParams in LaunchPanel,
		// the directory, target and skipped labels are checked independently here, so all three
		// can appear.
		if (wizard.isOutputEnabled()) {
			args.advance();
			add(optionOneLabel, args.constraints);
		}
		if (wizard.isExtraOptionSet()) {
			args.advance();
			add(optionTwoLabel, args.constraints);
		}
		if (wizard.isPrimaryReady()) {
			args.advance();
			add(optionThreeLabel, args.constraints);
		}
		if (wizard.isReadyToProceed()) {
			args.advance();
			add(optionFourLabel, args.constraints);
		}
		if (wizard.isOptionEnabled()) {
			args.advance();
			add(optionFiveLabel, args.constraints);
		}
		if (wizard.isDirectoryChosen()) {
			args.advance();
			add(optionSixLabel, args.constraints);
		}
		if (wizard.isTargetSelected()) {
			args.advance();
			add(optionSevenLabel, args.constraints);
		}
		if (wizard.isSkipped()) {
			args.advance();
			add(optionEightLabel, args.constraints);
		}

		// Spans both columns one row past the last row used. For example, three options fill
		// (0,6), (1,6) and (0,7), leaving rowIndex 7 and the footer at row 8; with no options
		// rowIndex stays 6 and the footer goes to row 7.
		GridBagConstraints gbcFooter = (GridBagConstraints) baseConstraints.clone();
		gbcFooter.gridwidth = 2;
		gbcFooter.gridy = args.rowIndex + 1;
		gbcFooter.gridx = 0;
		gbcFooter.insets.top = 10;

		// Adding the footer when it is already a child moves it rather than duplicating it, so
		// repeated activations keep one footer at the new row.
		add(footerLabel, gbcFooter);
	}
}
