/*
 * Builds a dialog of controls whose state becomes an AccessFlags object when OK is pressed. The
 * choice is handed back through the static result field: OK replaces it with a fresh object and
 * Cancel sets it to null. display() only constructs and shows a new dialog, so callers read
 * OptionsDialog.result after it. The field is static and the constructor does not reset it, so
 * closing the dialog any other way leaves the previous value in place.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.brainfile.AccessFlags;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Dialog used to set access flags
 * @see AccessFlags
 */
public final class OptionsDialog extends EscapeDialog implements ActionListener {
	JButton resetButton;
	JComboBox modeComboBox;
	JCheckBox checkBoxOne;
	JCheckBox checkBoxTwo;
	JCheckBox checkBoxThree;
	JCheckBox checkBoxFour;
	JComboBox countComboBox;
	JButton okButton;
	JButton cancelButton;
	/**
	 * Shared by all instances: null after Cancel, a new object after OK, otherwise unchanged from
	 * the last run.
	 */
	public static AccessFlags result;
	
	/**
	 * Creates the dialog
	 * @param frame the owner frame
	 */
	public OptionsDialog(Frame frame){
		super(frame, EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true);
		EncodedStrings strings=EncodedStrings.getInstance();
		Container contentPane=getContentPane();
		contentPane.setLayout(new DialogLayout(0, false, true));
		setResizable(false);
		
		JPanel column1=new JPanel(new DialogLayout());
		// Index 0 of this two-entry list marks the flags as shareable, and index 1 does not.
		String[] modes={strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))};
		// Twenty entries; the chosen index plus one becomes the level, so the first entry gives 1
		// and the last gives 20.
		String[] count={
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""), 
				StringDecryptor.decryptForCaller(""),
				StringDecryptor.decryptForCaller(""),
				StringDecryptor.decryptForCaller(""),
				StringDecryptor.decryptForCaller(""),
				StringDecryptor.decryptForCaller(""),
				StringDecryptor.decryptForCaller("")
				};
		modeComboBox=new JComboBox(modes);
		resetButton=new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		checkBoxOne=new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		checkBoxTwo=new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		checkBoxThree=new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		checkBoxFour=new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		countComboBox=new JComboBox(count);
		okButton=new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		cancelButton=new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		
		resetButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// Enter triggers OK, which builds result just as a click does.
		getRootPane().setDefaultButton(okButton);
		
		column1.add(modeComboBox);
		column1.add(resetButton);
		column1.add(checkBoxOne);
		column1.add(checkBoxTwo);
		column1.add(checkBoxThree);
		column1.add(checkBoxFour);
		JPanel panel=new JPanel(new FlowLayout());
		String key=strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
		String key2=strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
		// The labels on either side of the count box are added only when their text lookup returns
		// non-null.
		if (key!=null){
			panel.add(new JLabel(key+StringDecryptor.decryptForCaller("")));
		}
		panel.add(countComboBox);
		if (key2!=null){
			panel.add(new JLabel(StringDecryptor.decryptForCaller("")+key2));
		}
		column1.add(panel);
		contentPane.add(column1);
		JPanel panel2=new JPanel(new FlowLayout());
		panel2.add(okButton);
		panel2.add(cancelButton);
		contentPane.add(panel2);
		pack();
		setLocationRelativeTo(frame);
	}
	
	/**
	 * The three checks are separate ifs, but each event source matches at most one button.
	 */
	public void actionPerformed(ActionEvent event){
		if (event.getSource().equals(cancelButton)){
			result=null;
			dispose();
		}
		if (event.getSource().equals(okButton)){
			result=new AccessFlags();
			// shareable is true only for the first mode; each box maps to one flag in turn.
			result.shareable=(modeComboBox.getSelectedIndex()==0);
			result.readable=checkBoxOne.isSelected();
			result.deletable=checkBoxTwo.isSelected();
			result.locked=checkBoxThree.isSelected();
			result.writable=checkBoxFour.isSelected();
			// Converts the zero-based index to a level from 1 to 20.
			result.level=countComboBox.getSelectedIndex()+1;
			dispose();
		}
		if (event.getSource().equals(resetButton)){
			// Reset ticks only the first three boxes; checkBoxFour, the mode and the count keep
			// their current values.
			checkBoxOne.setSelected(true);
			checkBoxTwo.setSelected(true);
			checkBoxThree.setSelected(true);
		}
	}

	/**
	 * Creates a fresh dialog on each call, so the controls always start from their defaults.
	 */
	public static void display(Frame frame) {
		new OptionsDialog(frame).setVisible(true);
	}

}
