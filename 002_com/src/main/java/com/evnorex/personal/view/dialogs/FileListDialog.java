/*
 * Modal dialog that shows the matching files from the logs root directory as checkboxes and
 * collects the ones the user ticks. loadFiles fills the files array before the constructor builds
 * one checkbox per file. Each checkbox's listener adds or removes its File in the static
 * selectedFiles list, which the constructor resets to empty. Cancel empties that list and OK keeps
 * it, and both close the dialog. Callers read the picks through registerEscapeKey after show
 * returns.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.StringDecryptor;

@SuppressWarnings("serial")
public final class FileListDialog extends EscapeDialog implements ActionListener{
	private File[] files;
	/**
	 * Static, so every instance shares it and it outlives the dialog; each new instance replaces
	 * it with an empty list, which discards earlier picks.
	 */
	private static List<File> selectedFiles = null;
	JButton okButton;
	JButton cancelButton;
	public FileListDialog(Frame owner){
		super(owner, EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true);  		
		EncodedStrings messages = EncodedStrings.getInstance();			
		Container c = this.getContentPane(); 
		// Reset before any checkbox exists, so no selection from an earlier dialog carries over.
		FileListDialog.selectedFiles = new ArrayList<File>();
		c.setLayout(new DialogLayout());
		this.setResizable(false);	 
		
		loadFiles();	
		
		Dimension strutSize = new Dimension(300, 10);
		c.add( Box.createRigidArea(strutSize));
		final JPanel checkPanel = new JPanel();
		// an upright box
		checkPanel.setLayout(new BoxLayout(checkPanel, BoxLayout.Y_AXIS));
		checkPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		// files stays null when the logs root is not a directory or listFiles fails, and the list
		// is then left empty.
		if (files != null) {
			for (final File file : files) {
				String name  = file.getName();
				// The label is the file name cut at the last occurrence of a marker string; a name
				// that starts with a given prefix then also loses its first four characters.
				int i = name.lastIndexOf(StringDecryptor.decryptForCaller(""));
				name = name.substring(0, i);
				
				if( name.startsWith(StringDecryptor.decryptForCaller("")) ) {
					name = name.substring(4);
				}
				
				final JCheckBox box = new JCheckBox(name, false);
				checkPanel.add(box);
				box.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Selection follows the checkbox state: ticking adds the File and
						// unticking removes it.
						if( box.isSelected() ) {
							FileListDialog.selectedFiles.add(file);
						} else {
							FileListDialog.selectedFiles.remove(file);
						}
					}
				});
			}
		}
		
		final JScrollPane scrollPane = new JScrollPane(checkPanel);
		scrollPane.setPreferredSize(new Dimension(20, 100));
		scrollPane.getVerticalScrollBar().setUnitIncrement(6); 
		c.add(scrollPane);
						
		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 4));
		okButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		this.getRootPane().setDefaultButton(okButton);
		cancelButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		// Cancel comes first when isSwingPlatform is true, and OK comes first otherwise.
		if (FileDialogs.isSwingPlatform()) {
			p2.add(cancelButton);
			p2.add(okButton);
		} else {
			p2.add(okButton);
			p2.add(cancelButton);
		}
		c.add(p2);
		
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		
		// The first pack gives the buttons real sizes. The wider button's preferred size is then
		// copied to the other one (for example, Cancel at 80 px and OK at 50 px makes OK 80 px),
		// and the second pack applies it.
		pack();
		if(cancelButton.getSize().width > okButton.getSize().getWidth()) {
			Dimension maxPref = cancelButton.getPreferredSize();
			okButton.setPreferredSize(maxPref);
			okButton.setMinimumSize(maxPref);
			okButton.setMaximumSize(maxPref);
			okButton.setSize(maxPref);
		}
		else{
			Dimension maxPref = okButton.getPreferredSize();
			cancelButton.setPreferredSize(maxPref);
			cancelButton.setMinimumSize(maxPref);
			cancelButton.setMaximumSize(maxPref);
			cancelButton.setSize(maxPref);
		}
		pack();
		setLocationRelativeTo(owner);		
	}
	
	/**
	 * Keeps only the directory entries whose names end with a fixed suffix; files is left
	 * untouched when the logs root is not a directory.
	 */
	private void loadFiles()  {
		File dir = new File(Launcher.getLogsRootDir());

		if (dir.isDirectory()) {
			files = dir.listFiles( new FilenameFilter() {

				public boolean accept(File dir, String name) {
					if( name.endsWith(StringDecryptor.decryptForCaller(""))) {
						return true;
					}

					return false;
				}
			});

		}
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// Cancel clears the picks so callers get an empty list; OK leaves them for
		// registerEscapeKey to return.
		if( event.getSource().equals(cancelButton)){
			FileListDialog.selectedFiles.clear();
			dispose();      		
		}
		if( event.getSource().equals(okButton)){
			dispose();      		
		}	
	}
	
	public static void show(MainFrame owner) {
		FileListDialog dialog = new FileListDialog(owner.getFrame());
		dialog.setVisible(true);
	}
	
	/**
	 * Returns the live static list, not a copy, and it is null until the first dialog has been
	 * constructed.
	 */
	public static List<File> registerEscapeKey() {
		return selectedFiles;		
	}
}
