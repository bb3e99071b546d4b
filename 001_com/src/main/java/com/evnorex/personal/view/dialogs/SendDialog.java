/*
 * Modal-style send dialog with a text field, three radio buttons choosing a send mode, and OK,
 * Cancel and Send buttons. The mode is kept in the mode field and changed both by the radio
 * buttons and by the key listener on the text field, which also reacts to certain exact texts. OK
 * and Enter pass the text, after an optional first-match replacement in replace mode, to a
 * FileDialogs handler, and the dialog stays open. Send posts a ViewItem command for the active
 * node, closes the dialog, and then applies the text as a change to the child of the active node
 * whose name matches the text.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.ViewItem;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

/*****************
 * Dialog that sends the entered text
 * 
 */
public final class SendDialog extends BaseDialog implements ActionListener{
	/**
	 * Shared lookup for all button and radio labels.
	 */
	private static Messages strings = Messages.getInstance();
	private JTextField input;
	/**
	 * Holds the last text read from the field; its initial value also becomes the field's starting
	 * text, because field initializers run before the constructor body.
	 */
	private String text = StringDecryptor.decryptWithCallerKey("");
	private MainFrame mainWindow;
	private JButton okButton;
	private JButton cancelButton;
	private JButton sendButton;
	
	/**
	 * Selects MODE_PLAIN and starts out selected.
	 */
	private JRadioButton plainRadio;
	
	/** Selects {@link #MODE_REPLACE} */
	private JRadioButton replaceRadio;
	
	/** Selects {@link #MODE_STRIP} */ 
	private JRadioButton thirdRadio;
	
	/** Replace the first match in the text before sending */
	private static final int MODE_REPLACE = 1;
	

	/** Submit entire text */
	private static final int MODE_PLAIN = 0;
	
	/** Send mode selected by the third radio button */
	private static final int MODE_STRIP = 2;
	
	/** Send mode: plain, replace, strip */
	private int mode = MODE_PLAIN;
	
	/**
	 * Despite its name, this binds no key: it reads the current input and opens a fixed prefix
	 * followed by the text through FileDialogs.createHandler(). An IOException is only printed,
	 * and the dialog stays open.
	 */
	private void bindEscapeKey() {

		text = input.getText();
		String key = text;
		
		// Only in replace mode is the first regex match of a fixed pattern replaced; strip and
		// plain modes pass the text unchanged.
		if (mode == MODE_REPLACE) {
			key = text.replaceFirst(StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
		}

		try {
			FileDialogs.createHandler().open(StringDecryptor.decryptWithCallerKey("") + key);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Dispatches on the event source. Cancel closes the dialog, OK runs the open step without
	 * closing, Send posts and applies the change, and each radio button rewrites the input prefix
	 * and sets mode.
	 */
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource().equals(cancelButton)) {
			this.dispose();
			return;
		} else if (ev.getSource().equals(okButton)) {
			bindEscapeKey();
			return;
		} else if (ev.getSource().equals(sendButton)) { 
			text = input.getText();
			String key = text;
			if (mode == MODE_REPLACE) {
				key = text.replaceFirst(StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
			}
			
			// The active node is both source and target of the request, and the request carries
			// the raw text, not the replaced key. Command 156 is sent with level 1 and the
			// immediate and branches-only flags set.
			Thought resource = mainWindow.getConfig().getActiveNode();
			
			ViewItem request = new ViewItem(this);
			request.setSource(resource);
			request.setTarget(resource);
			request.setText(text);
			request.setOwner(mainWindow.getConfig());
			request.setLevel(1);
			request.setCommand((short) 156);
			request.setImmediate(true);
			request.setBranchesOnly(true);
			mainWindow.getConfig().handle2(request);
			
			// The dialog closes before the change is applied, so the later steps run with the
			// dialog already disposed.
			this.dispose();
			
			// The change text is the same prefix-plus-key string that the open step uses; its
			// extracted title is passed along with it.
			String encoded = StringDecryptor.decryptWithCallerKey("") + key;
			
			String lesson = SubtitleFileUtil.extractTitle(encoded, false);

			Enumeration<Thought> enumele = null;
			com.evnorex.common.node.Node2 target = null;
			
			try {
				// A failure to list the active node's children is only printed, leaving enumele
				// null, so the search below is skipped and target stays null.
				enumele = mainWindow.getInitState().getLinks().getChildren(resource.getRef(), false);
			} catch (Exception ex) { 
				ex.printStackTrace();
			} 
			
			// Look for a child of the active node named like the entered text
			if (enumele != null) {
			    for (Enumeration<Thought> i = enumele; i.hasMoreElements();) {
			    	Thought vertice = i.nextElement();
					// The name is compared case-insensitively with the raw text, and the first
					// match wins. If nothing matches, target stays null and is still passed to
					// applyChange and onResult.
					if (vertice.getName().equalsIgnoreCase(text)) {
						target = vertice.getRef();
						break;
					}
				}
			}
			
			com.evnorex.personal.backup.DocumentFacade.forWindow(mainWindow).applyChange(target, encoded, lesson, true);
			mainWindow.onResult(target, true);
			
		} else if (ev.getSource().equals(plainRadio)) { 
			text = input.getText();
			// Switching to plain drops the first character when the text begins with either of two
			// fixed strings, so a mode prefix added by the other radio buttons is removed.
			if (text.startsWith(StringDecryptor.decryptWithCallerKey("")) || text.startsWith(StringDecryptor.decryptWithCallerKey(""))) {
				text = text.substring(1);
			}
			input.setText(text);
			mode = MODE_PLAIN;
			input.requestFocus();
		} else if (ev.getSource().equals(replaceRadio)) {  
			text = input.getText();
			// As in the strip branch below, one leading character is dropped only when it matches
			// the fixed string, and then this mode's own prefix is put in front. Pressing the same
			// radio button twice therefore does not stack prefixes when the two strings agree.
			if (text.startsWith(StringDecryptor.decryptWithCallerKey(""))) {
				text = text.substring(1);
			}
			mode = MODE_REPLACE;
			input.setText(StringDecryptor.decryptWithCallerKey("") + text);
		} else if (ev.getSource().equals(thirdRadio)) {
			text = input.getText();
			if (text.startsWith(StringDecryptor.decryptWithCallerKey(""))) {
				text = text.substring(1);	
			}
			mode = MODE_STRIP;
			input.setText(StringDecryptor.decryptWithCallerKey("") + text);
		}
	}
	
	/**
	 * Builds the dialog for the given main window and shows it.
	 */
	public static void open(MainFrame view) {
		SendDialog dlg = new SendDialog(view);
		dlg.setVisible(true);
	}
	
	/*****************
	 * Create an instance of the send dialog
	 * 
	 * @param view main window
	 * 
	 */
	public SendDialog(MainFrame view) {
		// The true argument is passed to BaseDialog along with the owner and a title looked up
		// from Messages.
		super(view, strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
		mainWindow = view;
		
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		setResizable(false);

		// Add components to dialog
		JPanel input_panel = new JPanel();
		input = new JTextField(text, 35);
		input.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent ev1) {
				// Do nothing
			}

			@Override
			public void keyTyped(KeyEvent ev) {
				// Do nothing
			}

			@Override
			public void keyReleased(KeyEvent ev) {
				// Runs on every key release: the pressed character is printed, then at most one of
				// the branches below applies, in order.
				System.out.println(StringDecryptor.decryptWithCallerKey("") + ev.getKeyChar());
				// In replace or strip mode, releasing space trims leading and trailing whitespace
				// from the field. This branch comes first, so a space release never reaches the
				// mode checks or Enter.
				if ((mode > MODE_PLAIN) && (ev.getKeyCode() == KeyEvent.VK_SPACE)) {
					text = input.getText();
					input.setText(text.trim());
				} else if (input.getText().equals(StringDecryptor.decryptWithCallerKey(""))) {
					replaceRadio.setSelected(true);
					mode = MODE_REPLACE;
				} else if (input.getText().equals(StringDecryptor.decryptWithCallerKey(""))) {
					thirdRadio.setSelected(true);
					mode = MODE_STRIP;
				} else if (input.getText().isEmpty()) {
					plainRadio.setSelected(true);
					mode = MODE_PLAIN;
				} else if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
					bindEscapeKey();
				}
					
			}
		});
		input_panel.add(input);
		c.add(input_panel, StringDecryptor.decryptWithCallerKey(""));
		
		// Add radioButtons panel
		plainRadio = new JRadioButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		plainRadio.setSelected(true);
		plainRadio.addActionListener(this);

		replaceRadio = new JRadioButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		replaceRadio.addActionListener(this);

		thirdRadio = new JRadioButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		thirdRadio.addActionListener(this);
		
		// Grouping the three radio buttons lets only one be selected at a time.
		ButtonGroup bg = new ButtonGroup();
		bg.add(plainRadio);
		bg.add(replaceRadio);
		bg.add(thirdRadio);

		JPanel radioPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JLabel radiolabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		radioPanel.add(radiolabel);
		radioPanel.add(plainRadio);
		radioPanel.add(replaceRadio);
		radioPanel.add(thirdRadio);
		c.add(radioPanel, StringDecryptor.decryptWithCallerKey(""));
		
		// Add the OK, Cancel and Send buttons panel
		okButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		okButton.addActionListener(this);
		cancelButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		cancelButton.addActionListener(this);
		sendButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		sendButton.addActionListener(this); 

		JPanel button_panel = new JPanel();
		// OK sits alone on the first row, and Cancel and Send share the second row.
		button_panel.setLayout(new BoxLayout(button_panel, BoxLayout.Y_AXIS));
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		p1.add(okButton);
		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		p2.add(cancelButton);
		p2.add(sendButton);
		button_panel.add(p1);
		button_panel.add(p2);
		c.add(button_panel, StringDecryptor.decryptWithCallerKey(""));

		// Now resize panel to fit these components and center dialog
		pack();
		// Centred over the owner after pack() has fixed the size.
		setLocationRelativeTo(getOwner());
	}	
}
