/*
 * Shows the wizard's opening page: a version label followed by two lines of introductory text,
 * stacked in one left-aligned column of a grid-bag layout.
 */
package com.evnorex.archive;

import com.evnorex.gui.wizard.BasePanel;
import java.awt.Font;
import java.awt.GridBagLayout;

import javax.swing.JLabel;

/**
*Welcomes the user to the wizard and provides general instructions.
*/
public class WelcomePanel extends BasePanel {
	private JLabel versionLabel = new JLabel("Version 1.1                          ");
	private JLabel descriptionLabel = new JLabel("This wizard will help you create an archive containing a copy of your PersonalBrain and get it");
	private JLabel instructionLabel = new JLabel("ready to export to BrainEKP. Click Next to proceed.");

	private int offsetX = 0;
	private int offsetY = 0;

	/**
	* Create a new WelcomePanel.
	*/
	public WelcomePanel()
	{

		// All three rows start from these constraints, with no fill or weight; the clones differ
		// only in gridy and then in their own insets, since clone copies the Insets object.
		java.awt.GridBagConstraints gbc1 = new java.awt.GridBagConstraints();
		setLayout(new GridBagLayout());
		
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.gridwidth = 1;
		gbc1.gridheight = 1;
		gbc1.weightx = 0;
		gbc1.weighty = 0;
		gbc1.anchor = java.awt.GridBagConstraints.WEST;
		gbc1.fill = java.awt.GridBagConstraints.NONE;
		gbc1.insets = new java.awt.Insets(0, 0, 0, 0);
		gbc1.ipadx = 0;
		gbc1.ipady = 0;
		versionLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		descriptionLabel.setFont(new Font("Dialog", Font.PLAIN, 13));
		instructionLabel.setFont(new Font("Dialog", Font.PLAIN, 13));
		java.awt.GridBagConstraints gbc2 = (java.awt.GridBagConstraints)
			gbc1.clone();
		gbc2.gridy = 1;
		java.awt.GridBagConstraints gbc3 = (java.awt.GridBagConstraints)
			gbc1.clone();
		gbc3.gridy = 2;
		// offset the version string
		gbc1.insets.top = 152;
		gbc1.insets.left = 186;
		gbc2.insets.top = 20;
		gbc3.insets.bottom = 20;
		add(versionLabel, gbc1);
		add(descriptionLabel, gbc2);
		add(instructionLabel, gbc3);
	}
}
