/*
 * Modal dialog that collects a name and a value, passes both to
 * DocumentFacade.enumerateLinks(owner).compareNames and shows the integer it returns in an info
 * message. The constructor builds the widgets and registers the dialog as the action listener of
 * both buttons and as the document listener of the name field. It then lays out a field panel and
 * a button panel and packs. Typing in the name field enables or disables OK through insertUpdate
 * and removeUpdate. OK, Cancel and the inherited Escape binding all end the dialog by disposing
 * it, and callers show it with showDialog after construction.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.StringDecryptor;

/**
	*	<code>AddEntryDialog</code> is a custom <code>Dialog</code>
	* which allows users to input a name and value entry
	*	to be added.
	*/

public final class AddEntryDialog extends EscapeDialog
	implements ActionListener, DocumentListener {
		
		/**
		 * Column count given to both text fields; it fixes their preferred width, and pack then
		 * sizes the dialog around it.
		 */
		private static final int FIELD_COLUMNS = 30;

		private static final String spareText =
			StringDecryptor.decryptForCaller("");
						
		/**
		 * Shared message source; each visible caption below is looked up through it once, when the
		 * class is initialised.
		 */
		private static final EncodedStrings	
			messages = EncodedStrings.getInstance();
	
		/**
		 * All captions are resolved during static initialisation, so they stay fixed for the
		 * lifetime of the class. The two header label texts are tested for null in the
		 * constructor, which skips a label whose text is missing. resultFormat is the template
		 * whose placeholder actionPerformed replaces with the comparison result.
		 */
		private static final String
			dialogTitle = 
				messages.getStringWithoutMnemonic(
        	StringDecryptor.decryptForCaller("")),
				firstLabelText =
			    messages.getStringWithoutMnemonic(
        		StringDecryptor.decryptForCaller("")),
			secondLabelText = 
				messages.getStringWithoutMnemonic(
				  StringDecryptor.decryptForCaller("")),
			nameText =
		  	messages.getStringWithoutMnemonic(
		      StringDecryptor.decryptForCaller("")),
		  valueText =
		    messages.getStringWithoutMnemonic(
		      StringDecryptor.decryptForCaller("")),
			resultFormat =
				messages.getStringWithoutMnemonic(
					StringDecryptor.decryptForCaller("")),
			okText = 
        messages.getStringWithoutMnemonic(
          StringDecryptor.decryptForCaller("")),
			cancelText = 
        messages.getStringWithoutMnemonic(
          StringDecryptor.decryptForCaller(""));
					
		/**
		 * Kept so the OK handler can reach the document facade for the frame that opened the
		 * dialog.
		 */
		private MainFrame owner;
	
		private JLabel
		  firstLabel,
			secondLabel,
			nameLabel,
			valueLabel;
	
		private JTextField
			nameField,
			valueField;
			
		private JButton
			okButton,
			cancelButton;

		/**
		 * Deleting text re-checks the OK button. It stays enabled only while the name field holds
		 * at least one character, spaces included, so emptying the field disables it again.
		 */
		public void removeUpdate(final DocumentEvent e) {

			okButton.setEnabled(nameField.getText().length() > 0);

			}
			
		/**
		 * The dialog is built modal, so setVisible(true) blocks the calling thread until the
		 * dialog is disposed.
		 */
		public void showDialog() {

				setVisible(true);

				}
		
		/**
		 * Attribute changes do not alter the text length, so there is nothing to re-check here.
		 */
		public void changedUpdate(final DocumentEvent e) {
				}
				
		/**
		 * Dispatches on the event source; the OK and Cancel buttons are the only sources
		 * registered with this listener.
		 */
		public void actionPerformed(final ActionEvent e) {
		
			Object source;
			
			if((source = e.getSource()) != null) {

				if(source.equals(okButton)) {

					String name, value;

					// Both inputs are trimmed here but not in the enable check. A name made only
					// of spaces therefore enables OK, then fails the length test below, and the
					// dialog closes without calling compareNames or showing a report.
					name = nameField.getText().trim();
					value = valueField.getText().trim();
					
					if(name.length() > 0) {
					
						// The facade is fetched for the owning frame at click time, and the int
						// returned by compareNames is the only output of the dialog.
						int result = 
							DocumentFacade.enumerateLinks(owner).compareNames(name, value);
						
						// The number is substituted into the result template through
						// messages.replace; for a result of 3 the placeholder becomes the text 3.
						String report = 
							messages.replace(
								resultFormat,
								StringDecryptor.decryptForCaller(""), 
								Integer.toString(result));
								
							Launcher.showInfo(report);
					}
					
					// Disposal happens whether or not a report was shown, so every OK click closes
					// the dialog.
					dispose();
					
				} else if(source.equals(cancelButton)) {
				dispose();
			}

			}
			
		}
		
		/**
		 * Mirror of removeUpdate. Each insertion applies the same rule, so the button state always
		 * matches the current untrimmed text.
		 */
		public void insertUpdate(final DocumentEvent e) {
		okButton.setEnabled(nameField.getText().length() > 0);		
		}
					
		/**
		 * Builds the upper area as a vertical stack: a 15 px top gap, the optional header labels
		 * with a 10 px gap after them, the name row, a 10 px gap, the value row and a 10 px bottom
		 * gap. Each row is a BorderLayout holding a label strip indented 20 px, a 10 px rigid gap,
		 * and a field strip that ends with 20 px of padding.
		 */
		private JPanel buildFieldPanel(
			JLabel firstLabel,
			JLabel secondLabel,
			JLabel nameLabel,
			JTextField nameField,
			JLabel valueLabel,
			JTextField valueField) {
				
			Dimension 
				spacer15 = new Dimension(0,15),
				spacer10 = new Dimension(0,10),
				spacer20 = new Dimension(20,0),
				leftSpacer = new Dimension(20,0),
				middleSpacer = new Dimension(0,10),
				rowSpacer = new Dimension(10,0);      
				
			JPanel nameLabelPanel = new JPanel();
			
			nameLabelPanel.setLayout(
				new BoxLayout(
					nameLabelPanel, BoxLayout.X_AXIS));
			
			nameLabelPanel.add(Box.createRigidArea(leftSpacer));
			nameLabelPanel.add(nameLabel);
			
			JPanel nameFieldPanel = new JPanel();
			
			nameFieldPanel.setLayout(
				new BoxLayout(nameFieldPanel, BoxLayout.X_AXIS));
			
			nameFieldPanel.add(nameField);
			nameFieldPanel.add(Box.createRigidArea(spacer20));
			
			JPanel namePanel = new JPanel();
			namePanel.setLayout(new BorderLayout());
			
			namePanel.add(nameLabelPanel, StringDecryptor.decryptForCaller(""));
			namePanel.add(Box.createRigidArea(rowSpacer), StringDecryptor.decryptForCaller(""));
			namePanel.add(nameFieldPanel, StringDecryptor.decryptForCaller(""));
			
			JPanel valueLabelPanel = new JPanel();
			
			valueLabelPanel.setLayout(
				new BoxLayout(valueLabelPanel, BoxLayout.X_AXIS));
				
			valueLabelPanel.add(Box.createRigidArea(leftSpacer));
			valueLabelPanel.add(valueLabel);
						
			JPanel valueFieldPanel = new JPanel();
						
			valueFieldPanel.setLayout(
				new BoxLayout(valueFieldPanel, BoxLayout.X_AXIS));
				
			valueFieldPanel.add(valueField);
			valueFieldPanel.add(Box.createRigidArea(spacer20));
			
			JPanel valuePanel = new JPanel();
			valuePanel.setLayout(new BorderLayout());
			
			valuePanel.add(valueLabelPanel, StringDecryptor.decryptForCaller(""));
			valuePanel.add(Box.createRigidArea(rowSpacer), StringDecryptor.decryptForCaller(""));
			valuePanel.add(valueFieldPanel, StringDecryptor.decryptForCaller(""));
			
			JPanel labelPanel = buildLabelPanel(firstLabel, secondLabel);
			
			JPanel p = new JPanel();

			p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
			
			p.add(Box.createRigidArea(spacer15));
			
      // buildLabelPanel returns null when neither header label exists. In that case the header and
      // its trailing gap are both skipped, so no empty space is left.
      if(labelPanel != null) {
      	p.add(labelPanel);
        p.add(Box.createRigidArea(middleSpacer));
        }
          
      p.add(namePanel);
			p.add(Box.createRigidArea(middleSpacer));
			p.add(valuePanel);
			p.add(Box.createRigidArea(spacer10));
						
			return(p);

			}

		/**
			* Creates a new <code>AddEntryDialog</code> 
			* @param owner the owning <code>MainFrame</code>
			*/
		public AddEntryDialog(final MainFrame owner) {

			// Modal dialog parented to the frame that the MainFrame exposes.
			super(owner.getFrame(),
				dialogTitle, true);
				
			this.owner = owner;
			
			// A header label is created only when its text resolved to non-null; a null label is
			// later dropped by buildLabelPanel.
			firstLabel = (firstLabelText != null)
				? new JLabel(firstLabelText) : null;
				
			secondLabel = (secondLabelText != null)
				? new JLabel(secondLabelText) : null;
			
			nameLabel = new JLabel(nameText);
			nameField = new JTextField(FIELD_COLUMNS);

			valueLabel = new JLabel(valueText);
			valueField = new JTextField(FIELD_COLUMNS);

			okButton = new JButton(okText);
			cancelButton = new JButton(cancelText);
			
			// Only the name field is observed, because only the name decides whether OK may be
			// pressed; the value may be left empty.
			nameField.getDocument().addDocumentListener(this);
			
			okButton.addActionListener(this);
			// OK starts disabled because the name field is empty at construction and no document
			// event has fired yet.
			okButton.setEnabled(false);
			
			cancelButton.addActionListener(this);
			
			// With OK as the default button, Enter submits the dialog, but only once the button is
			// enabled.
			getRootPane().setDefaultButton(okButton);

			JPanel panel1, panel2;

			panel1 = buildFieldPanel(
				firstLabel,
				secondLabel,
				nameLabel,
				nameField,
				valueLabel,
				valueField);

			panel2 = buildButtonPanel(
				okButton, cancelButton);

			Container contentPane;
			
			(contentPane = getContentPane()).setLayout(new BorderLayout());
			contentPane.add(panel1, StringDecryptor.decryptForCaller(""));
			contentPane.add(panel2, StringDecryptor.decryptForCaller(""));
			
			// pack sizes the non-resizable dialog from its components' preferred sizes. It must
			// run before setLocationRelativeTo so that the position is computed from the final
			// size.
			setResizable(false);
			pack();			
			setLocationRelativeTo(owner);
			
			}
		
		/**
		 * Stacks the header labels that are present, each indented 20 px and followed by 20 px of
		 * space, above a 10 px gap. Returns null when both labels are null, so the caller can
		 * leave the header out.
		 */
		private JPanel buildLabelPanel(JLabel firstLabel, JLabel secondLabel) {
		
			JPanel namePanel = null, valuePanel = null;
			
			if(firstLabel != null  || secondLabel != null) {
        
        Dimension 
          spacer0 = new Dimension(0,0),
          spacer10 = new Dimension(0,10),
          spacer20 = new Dimension(20,0),
          leftSpacer = new Dimension(20,0);

        if(firstLabel != null) {
          
          namePanel = new JPanel();
          namePanel.setLayout(new BoxLayout(namePanel, 
          	BoxLayout.X_AXIS));
          	
          namePanel.add(Box.createRigidArea(leftSpacer));
          namePanel.add(firstLabel);
          namePanel.add(Box.createRigidArea(spacer20));

          }

        if(secondLabel != null) {
 
        	valuePanel = new JPanel();
          valuePanel.setLayout(new BoxLayout(valuePanel,
          	BoxLayout.X_AXIS));
          	
          valuePanel.add(Box.createRigidArea(leftSpacer));
          valuePanel.add(secondLabel);
          valuePanel.add(Box.createRigidArea(spacer20));
          }
          
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.add(Box.createRigidArea(spacer0));
        
        if(namePanel != null) p.add(namePanel);
        if(valuePanel != null) p.add(valuePanel);
        
				p.add(Box.createRigidArea(spacer10));

        return(p);
        }
				
				else return(null);
			
			}
			
		/**
		 * Gives both buttons one size, taken from whichever has the wider preferred width, so they
		 * line up. With OK at 60x25 and Cancel at 80x25, both become 80x25; the height also comes
		 * from the wider button.
		 */
		private JPanel buildButtonPanel(
			JButton okButton,
			JButton cancelButton) {
			
			Dimension okdm = okButton.getPreferredSize();
			Dimension cndm = cancelButton.getPreferredSize();

			Dimension dm = (cndm.width > okdm.width) ? cndm : okdm;
      okButton.setPreferredSize(dm);
      okButton.setMinimumSize(dm);
      okButton.setMaximumSize(dm);
      cancelButton.setPreferredSize(dm);
      cancelButton.setMinimumSize(dm);
      cancelButton.setMaximumSize(dm);
			
			Dimension 
				spacer10 = new Dimension(0,10),
				spacer15 = new Dimension(0,15),
				spacer20 = new Dimension(20,0),
				leftSpacer = new Dimension(20,0),
				rowSpacer = new Dimension(10,0);;

			JPanel buttonPanel = new JPanel();
			
			buttonPanel.setLayout(
				new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

			buttonPanel.add(Box.createRigidArea(leftSpacer));
			
			// Button order depends on FileDialogs.isSwingPlatform(). Cancel comes before OK when
			// it returns true and after OK otherwise, with a 10 px gap between them in both cases.
			if(FileDialogs.isSwingPlatform()) {
				buttonPanel.add(cancelButton);
				buttonPanel.add(Box.createRigidArea(rowSpacer));
				buttonPanel.add(okButton);
			} else {
				buttonPanel.add(okButton);
				buttonPanel.add(Box.createRigidArea(rowSpacer));
				buttonPanel.add(cancelButton);
				}
				
			buttonPanel.add(Box.createRigidArea(spacer20));

			JPanel bp = new JPanel();
			bp.setLayout(new BorderLayout());
			bp.add(buttonPanel, StringDecryptor.decryptForCaller(""));

			// The button row is framed by rigid areas 10 px and 15 px tall, each placed through
			// its own BorderLayout constraint.
			JPanel p = new JPanel();
			p.setLayout(new BorderLayout());
			p.add(Box.createRigidArea(spacer10), StringDecryptor.decryptForCaller(""));
			p.add(bp, StringDecryptor.decryptForCaller(""));
			p.add(Box.createRigidArea(spacer15), StringDecryptor.decryptForCaller(""));
      
			return(p);

    	}

	}
