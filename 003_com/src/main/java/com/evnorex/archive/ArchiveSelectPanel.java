/*
 * Collects two paths for an archive wizard step: an existing .brn file to export and the .pba
 * archive file to write. Both path fields are disabled, so their text changes only through reset
 * and the two browse buttons. Both buttons share handleBrowse, and picking a valid brain file
 * fills in a default archive path beside it and enables the archive browse button. The wizard
 * reads the results through getBrainPath and getArchivePath, which return the field text, empty
 * after reset.
 */
package com.evnorex.archive;

import com.evnorex.gui.wizard.BasePanel;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
*This panel collects the brain-to-archive and the corresponding destination
*file path.
*/

public class ArchiveSelectPanel extends BasePanel {

	private JLabel brainFileLabel = new JLabel("Select Brain File");
	private JLabel brainPathHintLabel = new JLabel("Select the path to the PersonalBrain (.brn file) you wish to export.");
	private JLabel brainExampleLabel = new JLabel("For example, C:\\My Brains\\AlexRivera.brn");
	private JLabel archiveFileLabel = new JLabel("Select Archive File Location");
	private JLabel archiveHintLabel = new JLabel("This is the default path to your PersonalBrain archive file. To select a different location, click Browse");
	
	private JTextField brainPathField = new JTextField(24);
	private JTextField archivePathField = new JTextField(24);
	private JButton browseBrainButton = null;
	private JButton browseArchiveButton = null;
	
	/**
	 * Non-null only while a browse dialog is being set up or shown; handleBrowse uses it as a
	 * guard against opening a second dialog.
	 */
	private JFileChooser fileChooser = null;

	JPanel brainPanel = new JPanel();
	JPanel archivePanel = new JPanel();
	
	/**
	* Create a new ArchiveSelectPanel.
	*/
	public ArchiveSelectPanel()
	{
		brainPanel.setOpaque(false);
		archivePanel.setOpaque(false);
		brainPanel.add(brainPathField);
		archivePanel.add(archivePathField);
		// Both buttons show the same browse icon from the registry.
		ImageRegistry images = (ImageRegistry) ImageRegistry.getInstance();
		ImageIcon icon = new ImageIcon(images.getImage("browse"));
		browseBrainButton = new JButton(icon);
		// One margin object of 1 pixel on each side is passed to both buttons, keeping the
		// icon-only buttons compact.
		Insets insets = browseBrainButton.getMargin();
		insets.left = 1;
		insets.right = 1;
		insets.top = 1;
		insets.bottom = 1;
		browseBrainButton.setActionCommand("browse");
		browseBrainButton.setMargin(insets);
		browseBrainButton.setOpaque(false);
		browseBrainButton.setBorderPainted(false);
		browseArchiveButton = new JButton(icon);
		browseArchiveButton.setActionCommand("browse");
		browseArchiveButton.setMargin(insets);
		browseArchiveButton.setOpaque(false);
		browseArchiveButton.setBorderPainted(false);
		// Stays disabled until handleBrowse accepts a brain file, so a folder picked for the
		// archive has a brain name to build the archive name from.
		browseArchiveButton.setEnabled(false);
		brainPanel.add(browseBrainButton);
		archivePanel.add(browseArchiveButton);
		// Disabled so users cannot type paths; the text is only set in code.
		brainPathField.setEnabled(false);
		archivePathField.setEnabled(false);
		browseBrainButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					handleBrowse(e);
				}
			}
			);
		browseArchiveButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					handleBrowse(e);
				}
			}
			);
		
		brainFileLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		brainPathHintLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		brainExampleLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		archiveFileLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		archiveHintLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		setLayout(new java.awt.GridBagLayout());
		// add components
		
		java.awt.GridBagConstraints gbc1 = defaultConstraints();
		// Seven rows share one base constraint, and each clone differs only in gridy; clone copies
		// the insets, so the top insets set below affect a single row.
		gbc1.gridy = 0;
		java.awt.GridBagConstraints gbc2 = (java.awt.GridBagConstraints) gbc1.clone();
		gbc2.gridy = 1;
		java.awt.GridBagConstraints gbc3 = (java.awt.GridBagConstraints) gbc1.clone();
		gbc3.gridy = 2;
		java.awt.GridBagConstraints gbc4 = (java.awt.GridBagConstraints) gbc1.clone();
		gbc4.gridy = 3;
		java.awt.GridBagConstraints gbc5 = (java.awt.GridBagConstraints) gbc1.clone();
		gbc5.gridy = 4;
		java.awt.GridBagConstraints gbc6 = (java.awt.GridBagConstraints) gbc1.clone();
		gbc6.gridy = 5;
		java.awt.GridBagConstraints gbc7 = (java.awt.GridBagConstraints) gbc1.clone();
		gbc7.gridy = 6;
		
		// 40 pixels above the first heading and 10 above the archive heading separate the two
		// sections.
		gbc1.insets.top = 40;
		gbc5.insets.top = 10;
		add(brainFileLabel, gbc1);
		add(brainPathHintLabel, gbc2);
		add(brainPanel, gbc3);
		add(brainExampleLabel, gbc4);
		add(archiveFileLabel, gbc5);
		add(archiveHintLabel, gbc6);
		add(archivePanel, gbc7);

	}

	/**
	* This method restores (or sets) the initial values of all fields on this panel.
	*/
	public void reset()
	{
		// Each field is briefly enabled while its text is cleared and then disabled again, the
		// same pattern handleBrowse uses.
		brainPathField.setEnabled(true);
		archivePathField.setEnabled(true);
		
		brainPathField.setText("");
		archivePathField.setText("");

		brainPathField.setEnabled(false);
		archivePathField.setEnabled(false);
	}
	
	/**
	* Returns the name of the brain file that was chosen.
	*
	* @return The file path of the chosen brain file.
	*/
	String getBrainPath()
	{
		return brainPathField.getText();
	}

	/**
	* Returns the name of the file that was chosen as the archive file.
	*
	* @return The file path of the chosen archive file.
	*/
	String getArchivePath()
	{
		return archivePathField.getText();
	}	

	/**
	* When the user hits the browse button, a file dialog is displayed.
	*
	* @param e This is used to determine which button was pressed.
	*/
	void handleBrowse(ActionEvent e)
	{
		// Ignores a press while a chooser is already in use; after showDialog, each path sets
		// fileChooser back to null.
		if (fileChooser != null) return;
		// Show a file dialog via JFileChooser
		ExtensionFileFilter filter = new ExtensionFileFilter(this);
	
		fileChooser = new JFileChooser();
		if (e.getSource().equals(browseBrainButton)) {
			fileChooser.setDialogTitle("Select Brain to Archive");
			fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);

			filter.setDescription("PersonalBrain File (*.brn)");
			filter.setExtension( "brn");
			fileChooser.setFileFilter(filter);
			// Starts in a My Brains folder on drive C if it exists, else the drive root, and drops
			// the all-files filter so only .brn files and folders are listed.
			File file = new File("c:\\My Brains");
			if (!file.exists() || !file.isDirectory()) {
				file = new File("c:\\");
			}
			fileChooser.setCurrentDirectory(file);
			fileChooser.removeChoosableFileFilter(fileChooser.getAcceptAllFileFilter());
		}
		else
		{
			fileChooser.setDialogTitle("Set Archive File Path");
			fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fileChooser.removeChoosableFileFilter(fileChooser.getAcceptAllFileFilter());
			// Walks the chooser's own child components by fixed position to hide two of them and
			// relabel a label as Folder Name; the positions and casts assume the chooser's default
			// component layout.
			Component[] aComp = fileChooser.getComponents();
			Component aCmp = aComp[5]; // panel
			aComp = ((Container) aCmp).getComponents();
			aCmp = aComp[3]; // panel
			aCmp = ((Container) aCmp).getComponent(3); // button
			aCmp.setVisible(false);
			aCmp = aComp[1]; // panel
			aComp = ((Container) aCmp).getComponents();
			aCmp = aComp[0]; // label
			Component aCmp1 = aComp[2];
			JLabel lab = (JLabel) aCmp;
			lab.setText("Folder Name");
			aCmp1.setVisible(false);
		
			int rr = 0;
			// The filter's extension stays empty, so besides folders it accepts only names ending
			// in a dot.
			filter.setDescription("PersonalBrain Archive File");
			fileChooser.setFileFilter(filter);
		}
		boolean bError = false;
		// Blocks until the dialog closes; cancel or close clears the chooser and leaves both
		// fields unchanged.
		int ret = fileChooser.showDialog(null, "OK");
		
		if (ret != JFileChooser.APPROVE_OPTION) {
			fileChooser = null;
			return;
		}

		File file = fileChooser.getSelectedFile();
		fileChooser = null;
		if (e.getSource().equals(browseBrainButton)) {
			// A brain selection must be an existing regular file; only then is the archive browse
			// button enabled.
			if (!file.exists()) {
				bError = true;
			}
			else if (file.isDirectory()) {
				bError = true;
			}
			else browseArchiveButton.setEnabled(true);
		}
		else 	// browse archive file
		{
			// For the archive, the selection must exist: a folder gets the brain file's name with
			// its last extension replaced by pba, and a file must already have the pba extension,
			// case ignored.
			bError = true;
			if (file.exists())
			{
				if (file.isDirectory())
				{
					String brnPath = brainPathField.getText();
					// Brain paths shorter than 5 characters are refused. Example: brain
					// D:\Data\Notes.brn and folder E:\Backup give E:\Backup\Notes.pba, since the
					// substring keeps the dot before pba is appended.
					if (brnPath.length() < 5) bError = true;
					else {
						File f = new File(brnPath);
						String pbaPath = f.getName();
						int ix = pbaPath.lastIndexOf('.');
						if (ix < 0) bError = true;
						else
						{
							pbaPath = pbaPath.substring(0, ix + 1);
							pbaPath = pbaPath + "pba";
							pbaPath = file.getPath() + "\\" + pbaPath;
							file = new File(pbaPath);
							bError = false;
						}
					}
				}
				else
				{
					bError = true;
					String name = file.getName();
					name = name.toLowerCase();
					int ix = name.lastIndexOf('.');
					// ix > 0 rejects names whose only dot is the first character, such as .pba.
					if (ix > 0) {
						String fExtension = name.substring(ix+1);
						if (fExtension.equals("pba")) bError = false;
					}
				}
			}
		}
		if (bError)
		{
			JOptionPane.showMessageDialog(this, "You must provide an appropriate file name.",
				"File Selection", JOptionPane.WARNING_MESSAGE);
				return;
		}
		String path;
		try {
			// A failure here is reported and leaves both fields unchanged.
			path = file.getCanonicalPath();
		} catch (Exception ex)
		{
			JOptionPane.showMessageDialog(this, "Cannot determine path of this file.",
				"File Selection", JOptionPane.WARNING_MESSAGE);
				return;
		}
		if (e.getSource().equals(browseBrainButton)) {
			brainPathField.setEnabled(true);
			brainPathField.setText(path);
			brainPathField.setEnabled(false);
			// also generate default archive path
			String par = file.getParent();
			String name = file.getName();
			int ix = name.toLowerCase().indexOf(".brn");
			if (ix < 0) ix = name.length();
			name = name.substring(0, ix) + ".pba";
			archivePathField.setEnabled(true);
			archivePathField.setText(par + "\\" + name);
			archivePathField.setEnabled(false);
		}
		else // archivePath
		{
			// An archive selection replaces the default path derived from the brain file.
			archivePathField.setEnabled(true);
			archivePathField.setText(path);
			
			archivePathField.setEnabled(false);

		}
	}

}
