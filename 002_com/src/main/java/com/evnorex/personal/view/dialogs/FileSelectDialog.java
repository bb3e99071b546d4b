/*
 * Modal dialog that asks for a file name and a target folder, and can also offer a checkbox list
 * of files from the logs root directory. The constructor works out the starting folder, builds the
 * name field, the collapsible checkbox list, the folder row and the OK/Cancel row, and then
 * equalises the button sizes. Key events on the name field enable OK only while the sanitised name
 * is non-empty. actionPerformed stores the outcome in the static result field, and show reads it
 * once setVisible returns, so show depends on the dialog blocking until it is disposed.
 * getSelectedFiles returns the ticked files only while the list toggle is checked.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.brainfile.FileImporter;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import unnamed.StringDecryptor;

@SuppressWarnings("serial")
public final class FileSelectDialog extends EscapeDialog implements ActionListener, KeyListener {
		
	/**
	 * Static and shared by all instances: null after Cancel, or folder plus separator plus name
	 * after OK. Browse also stores the current folder here for a short time.
	 */
	private static String result = null;
	/**
	 * Static so that getSelectedFiles can read it, which means a dialog must have been constructed
	 * before that method is called.
	 */
	private static JCheckBox listToggle;
	
	private File[] files;
	private static List<File> selectedFiles = null;
	private boolean expanded = true;
	
	JTextField folderField;
	JTextField nameField;
	JButton browseButton;
	JButton okButton;
	JButton cancelButton;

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
	
	/**
	 * An unchecked toggle yields a fresh empty list, so ticks made while the list was open are
	 * ignored rather than lost.
	 */
	public static List<File> getSelectedFiles() {
		if( listToggle.isSelected() ) {
			return selectedFiles;
		}else{
			return new ArrayList<File>();
		}		
	}
	
	public FileSelectDialog(Frame owner, String path) {
		super(owner, EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true);  		
		EncodedStrings messages = EncodedStrings.getInstance();
		
		// A path that names a file is narrowed to its parent folder, and a null path falls back to
		// FileImporter's default directory.
		if( path != null) {
			File f = new File(path);
			if( f.isFile() ){
				f = f.getParentFile();
			}
			path = f.getPath();
		}	
		else{
			path = FileImporter.getDefaultDirectory();
		}
				
		// Cleared so that a result from an earlier dialog cannot be returned by this one.
		result = null;
		final EscapeDialog dialog = this;
		
		Container c = this.getContentPane(); 		
		c.setLayout(new DialogLayout());		
		this.setResizable(false);
				
	    nameField = new JTextField(StringDecryptor.decryptForCaller(""), 20) {
			// returns the trimmed, sanitized name
			public String getText() {						 
				String nameString = super.getText();				 
				nameString = nameString.trim();
				nameString = PathUtils.sanitizeFileName(nameString);
				return nameString;
			}
		}; 
		c.add(nameField);
		loadFiles();
		final JPanel checkPanel = new JPanel();
		// an upright box
		checkPanel.setLayout(new BoxLayout(checkPanel, BoxLayout.Y_AXIS));
		checkPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		if (files != null) {
			for (final File file : files) {
				String name  = file.getName();
				// Labels are built the same way as in FileListDialog: cut at the last marker
				// string, then four characters dropped when a given prefix is present.
				int i = name.lastIndexOf(StringDecryptor.decryptForCaller(""));
				name = name.substring(0, i);
				
				if( name.startsWith(StringDecryptor.decryptForCaller("")) ) {
					name = name.substring(4);
				}
				
				final JCheckBox box = new JCheckBox(name, false);
				checkPanel.add(box);
				box.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if( box.isSelected() ) {
							// selectedFiles is read when the click happens, so the list assigned
							// later in the constructor is the one that receives the file.
							selectedFiles.add(file);
						} else {
							selectedFiles.remove(file);
						}
					}
				});
			}
		}

		final JScrollPane scrollPane = new JScrollPane(checkPanel);
		scrollPane.setPreferredSize(new Dimension(20, 100));
		scrollPane.getVerticalScrollBar().setUnitIncrement(6); 
				
		listToggle = new JCheckBox(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), expanded);
        FileSelectDialog.selectedFiles =  new ArrayList<File>();
        listToggle.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Showing or hiding the list changes the dialog's height, so pack is called in
				// both branches to resize the window.
				if(listToggle.isSelected() ) {
					scrollPane.setVisible(true);
					dialog.pack();
				} else {
					scrollPane.setVisible(false);
					dialog.pack();
				}
				
			}        	
        });
        
        c.add(listToggle);
        c.add(scrollPane);
        scrollPane.setVisible(expanded);
                
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
		p1.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

		folderField = new JTextField(path, 20);
		folderField.setBorder(new BevelBorder(BevelBorder.LOWERED));
		folderField.setFont(owner.getFont());
		// Read-only, so the folder can change only through Browse.
		folderField.setEditable(false);
		folderField.setText(path);
		p1.add(folderField);
		
		browseButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		p1.add(browseButton);

		c.add(p1);

		// ok cancel buttons
		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 4));
		okButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		// Starts disabled until a key event on the name field finds a non-empty sanitised name.
		okButton.setEnabled(false);
		this.getRootPane().setDefaultButton(okButton);
		cancelButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		if (FileDialogs.isSwingPlatform()) {
			p2.add(cancelButton);
			p2.add(okButton);
		} else {
			p2.add(okButton);
			p2.add(cancelButton);
		}
		c.add(p2);
		// listen
		browseButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		nameField.addKeyListener(this);

		pack();
		// The first pack gives real sizes; the wider button's preferred size is then copied to the
		// other, and the second pack applies it.
		if(cancelButton.getSize().width > okButton.getSize().getWidth()) {
			Dimension maxPref = cancelButton.getPreferredSize();
			okButton.setPreferredSize(maxPref);
			okButton.setMinimumSize(maxPref);
			okButton.setMaximumSize(maxPref);
			okButton.setSize(maxPref);
		} else {
			Dimension maxPref = okButton.getPreferredSize();
			cancelButton.setPreferredSize(maxPref);
			cancelButton.setMinimumSize(maxPref);
			cancelButton.setMaximumSize(maxPref);
			cancelButton.setSize(maxPref);
		}
		
		pack();
		setLocationRelativeTo(owner);
	}
	
	public static String getResult() {
		return result;
	}

	public static String show(MainFrame owner, String path) {
		FileSelectDialog dialog = new FileSelectDialog(owner.getFrame(), path);
		dialog.setVisible(true);
		// The returned value is result with a fixed string appended, and a cancelled dialog gives
		// null.
		if( result != null ) {
			return result + StringDecryptor.decryptForCaller(""); 

		}
		return null;
	}
	
    public void keyTyped(KeyEvent event) {
    	// keyPressed and keyTyped can run before the keystroke reaches the field, so keyReleased
    	// is the handler that sees the final text.
    	okButton.setEnabled( nameField.getText().length() > 0 );
    }
	
	public void actionPerformed(ActionEvent event) {
		
		if( event.getSource().equals(cancelButton)){
			result = null;
			dispose();      		
		}
		if( event.getSource().equals(okButton)){
			// The full path is built from the folder, FileDialogs.separator and the sanitised
			// name.
			result = folderField.getText() + FileDialogs.separator + nameField.getText();
			dispose();      		
		}
		if( event.getSource().equals(browseButton)){
			// result holds the current folder so it can be used as the chooser's starting
			// location; OK or Cancel overwrites it later.
			result = folderField.getText();
			String path = FileDialogs.chooseFileDialog(Launcher.getMainWindow().getFrame(), EncodedStrings.
					getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), result);
			// A null path from the chooser leaves the folder unchanged.
			if( path != null){
				folderField.setText(path);
			}			
		}
	}

	public void keyReleased(KeyEvent event) {
    	okButton.setEnabled( nameField.getText().length() > 0 );		
	}

	public void keyPressed(KeyEvent arg0) {
    	okButton.setEnabled( nameField.getText().length() > 0 );		
	}
}
