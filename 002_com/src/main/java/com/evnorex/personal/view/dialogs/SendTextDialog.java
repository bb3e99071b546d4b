/*
 * Modal dialog for entering a path or text in one of three modes (plain, replace or suffix) and
 * then opening it or sending it to the current item. The key listener on pathField can switch the
 * mode when the field matches a trigger string, and it opens the entry when Enter is pressed. Save
 * and Enter both go through registerEscapeKey, which opens the entry through a FileDialogs
 * handler. Send posts an ImageMessage under the current item, looks up the child whose name
 * matches the text, and attaches the entry's path to it as a URL. The text and mode fields hold
 * the state that all of these handlers share.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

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

@SuppressWarnings("serial")
public final class SendTextDialog extends EscapeDialog implements
		ActionListener {

	/**
	 * In replace mode the first regex match in the text is substituted; the path then gets a fixed
	 * prefix before the handler opens it, and an IOException is only printed.
	 */
	private void registerEscapeKey() {

		text = pathField.getText();
		String path = text;
		if (mode == MODE_REPLACE)
			path = text.replaceFirst(StringDecryptor.decryptForCaller(""), StringDecryptor.decryptForCaller(""));
		try { 
		    FileDialogs.createHandler().open(StringDecryptor.decryptForCaller("")+ path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	public static void show(MainFrame owner) {
		SendTextDialog dialog = new SendTextDialog(owner);
		dialog.setVisible(true);
	}

	/**
	 * The mode values are ordered so that mode > MODE_PLAIN covers both replace and suffix.
	 */
	private final static int MODE_PLAIN = 0;
	private final static int MODE_REPLACE = 1;
	private final static int MODE_SUFFIX = 2;

	private String text = StringDecryptor.decryptForCaller("");
	private int mode = MODE_PLAIN;
	private JTextField pathField;
	private JRadioButton plainRadio;
	private JRadioButton replaceRadio;
	private JRadioButton suffixRadio;
	private JButton sendButton;
	private JButton saveButton;
	private JButton cancelButton;
	private static EncodedStrings messages = EncodedStrings.getInstance();
	private MainFrame owner;

	public SendTextDialog(MainFrame owner) {
		super(owner, messages
				.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true);
		this.owner = owner;

		final Container c = getContentPane();
		c.setLayout(new BorderLayout());
		setResizable(false);

		JPanel p1 = new JPanel();
		pathField = new JTextField(text, 35);
		final KeyListener listener = new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyTyped(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				System.out.println(StringDecryptor.decryptForCaller("")+e.getKeyChar());
				// In replace or suffix mode a space is stripped at once by trimming the field, and
				// the other checks are skipped for that key.
				if (mode > MODE_PLAIN && e.getKeyCode() == KeyEvent.VK_SPACE) {
					text = pathField.getText();
					pathField.setText(text.trim());
					return;
				}

				if (pathField.getText().equals(
						StringDecryptor.decryptForCaller(""))) {
					// setSelected on a radio button fires no ActionEvent, so reaching this mode by
					// typing skips the prefix rewriting that clicking the radio does.
					replaceRadio.setSelected(true);
					mode = MODE_REPLACE;
				} else if (pathField.getText().equals(
						StringDecryptor.decryptForCaller(""))) {
					suffixRadio.setSelected(true);
					mode = MODE_SUFFIX;
				} else if (pathField.getText().isEmpty()) {
					plainRadio.setSelected(true);
					mode = MODE_PLAIN;
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					registerEscapeKey();
				}
			}
		};
		pathField.addKeyListener(listener);

		p1.add(pathField);
		c.add(p1, StringDecryptor.decryptForCaller(""));

		plainRadio = new JRadioButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		plainRadio.setSelected(true);
		plainRadio.addActionListener(this);

		replaceRadio = new JRadioButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		replaceRadio.addActionListener(this);

		suffixRadio = new JRadioButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		suffixRadio.addActionListener(this);

		ButtonGroup bg = new ButtonGroup();
		bg.add(plainRadio);
		bg.add(replaceRadio);
		bg.add(suffixRadio);

		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p2.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
		p2.add(plainRadio);
		p2.add(replaceRadio);
		p2.add(suffixRadio);
		c.add(p2, StringDecryptor.decryptForCaller(""));

		saveButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		saveButton.addActionListener(this);
		cancelButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));		
		cancelButton.addActionListener(this);
		
		sendButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		sendButton.addActionListener(this);
		
		JPanel p3 = new JPanel();
		p3.setLayout(new BoxLayout(p3, BoxLayout.Y_AXIS));
		
		JPanel p5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		p5.add(saveButton);		
		
		JPanel p6 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		p6.add(cancelButton);		
		p6.add(sendButton);
		
		p3.add(p5);
		p3.add(p6);
		c.add(p3, StringDecryptor.decryptForCaller(""));

		pack();
		setLocationRelativeTo(getOwner());
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(cancelButton)) {
			dispose();
			
		} else if (e.getSource().equals(saveButton)) {
			registerEscapeKey();
			
		} else if( e.getSource().equals(sendButton)) {
			text = pathField.getText();
			String path = text;
			if (mode == MODE_REPLACE)
				path = text.replaceFirst(StringDecryptor.decryptForCaller(""), StringDecryptor.decryptForCaller(""));
			
			// The parent is read before the message is sent, and the message uses the same item as
			// both item and target, with the raw text as its label.
			Item parent = owner.getSettings().getCurrentItem();
			ImageMessage message = new ImageMessage(this); 
    		message.setItem(parent);
			message.setTarget(parent);
	        message.setLabel(text);
	        message.setOwner(this);
	        message.setIndex(1);  
	        message.setFlags((short)(0x009C));
	        message.setDirty(true);
	        message.setLocked(true);
	        owner.getSettings().handlePacket(message);	        
	        dispose();
	       
	        // path1 carries the replace-mode substitution plus a fixed prefix, and the title is
	        // extracted from it.
	        String path1 = StringDecryptor.decryptForCaller("") + path;
	        
			String title = com.evnorex.personal.file.CacheFileUtils.extractName(path1, false);
					  
			Enumeration<?> children = null;
			Node2 newNode = null;
			// failed stays true until a match is found, so the loop ends at the first child whose
			// name equals the text ignoring case. If listing throws or no child matches, newNode
			// is still null when it is passed to attachUrl.
			boolean failed = true;  
			try {
				children = PersonalFacade.of(owner).listChildren(parent.getNode(), false).elements();						
			} catch (Exception e1) {
				e1.printStackTrace();
				failed = true;			
			}
			
			while (failed && children != null && children.hasMoreElements()) {
				Item next = (Item) children.nextElement();
				if( !next.getName().equalsIgnoreCase(text)) {
					continue;
				}
				newNode = next.getNode();
				failed = false;
			}

			PersonalFacade.of(owner).attachUrl(newNode, path1, title, true); 		
			owner.showNode(newNode);
		} else if (e.getSource().equals(plainRadio)) {
			text = pathField.getText();
			// Plain mode drops the first character when the text starts with either mode's leading
			// string, then returns focus to the field.
			if (text.startsWith(StringDecryptor.decryptForCaller(""))
					|| text.startsWith(StringDecryptor.decryptForCaller("")))
				text = text.substring(1);

			pathField.setText(text);
			mode = MODE_PLAIN;
			pathField.requestFocus();

		} else if (e.getSource().equals(replaceRadio)) {
			text = pathField.getText();
			// Replace mode drops one leading character if one matching string is present, then
			// puts the replace marker in front of the text. Suffix mode below does the same with
			// its own strings.
			if (text.startsWith(StringDecryptor.decryptForCaller("")))
				text = text.substring(1);

			mode = MODE_REPLACE;
			pathField.setText(StringDecryptor.decryptForCaller("") + text);

		} else if (e.getSource().equals(suffixRadio)) {
			text = pathField.getText();
			if (text.startsWith(StringDecryptor.decryptForCaller("")))
				text = text.substring(1);

			mode = MODE_SUFFIX;
			pathField.setText(StringDecryptor.decryptForCaller("") + text);
		}
	}
};
