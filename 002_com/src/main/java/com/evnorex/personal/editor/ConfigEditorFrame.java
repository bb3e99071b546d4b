/*
 * Swing test window that sets the editor bean beside a plain text area. The first button copies
 * the bean's document into the text area; the second sends the text back through setDocument and
 * logs how long that took. Before the bean is built, the constructor sets several system
 * properties. It then reads a configuration file, chosen by the managed flag, from the application
 * data directory, and it ends the JVM when the window closes.
 */
package com.evnorex.personal.editor;

import com.lorvoria.editlive.ELJBean;
import com.evnorex.personal.clipboard.Launcher;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ConfigEditorFrame extends JFrame implements
		ActionListener {

	static final Logger LOG = LoggerFactory.getLogger(ConfigEditorFrame.class);
	
	private ELJBean editor;
	private JTextArea textArea;
	private JButton fetchButton = new JButton(StringDecryptor.decrypt(""));
	private JButton pushButton = new JButton(StringDecryptor.decrypt(""));
	
	public ConfigEditorFrame(boolean managed) {
		super(StringDecryptor.decrypt(""));
		this.textArea = new JTextArea(10,30);
		this.editor = null;
		
		// Two rows: the editor on top, the buttons and text area below.
		this.getContentPane().setLayout(new GridLayout(2,1));
		
		System.setProperty("", "");
		// These are set before ELJBean is constructed, so they are already in place when it is
		// created and initialised.
		System.setProperty(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
		System.setProperty(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
		System.setProperty(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));

		LOG.debug(System.getProperty(StringDecryptor.decrypt("")));
		LOG.debug(System.getProperty(StringDecryptor.decrypt("")));
		
		this.editor = new ELJBean(false);
		
		
		String fileName = StringDecryptor.decrypt("");
		
		// The managed flag selects a different configuration file name.
		if (managed) {
			fileName = StringDecryptor.decrypt("");
		}
		
		File f = new File(Launcher.getAppDataDir() + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt(""));
		// The buffer is sized from the file's length in bytes. A missing file gives length 0, and
		// the FileReader then throws; the exception is caught and logged.
		char[] str = new char[(int)f.length()];
		FileReader fr = null;
		
		try {
			fr = new FileReader(f);
			fr.read(str, 0, (int) f.length());
			fr.close();
			String st = new String(str);

			// The user home path is itself passed through replaceAll before it is used as
			// replacement text.
			st = st.replaceAll(StringDecryptor.decrypt(""), Launcher.getUserHome().replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
		} catch (Exception e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		}
		
		editor.init();
		
		Box xBox = Box.createVerticalBox();
		JPanel xPanel = new JPanel();
		
		xPanel.add(fetchButton);
		fetchButton.addActionListener(this);
		
		xPanel.add(pushButton);
		pushButton.addActionListener(this);
		
		xBox.add(xPanel);
		xBox.add(new JScrollPane(textArea));
		
		this.getContentPane().add(editor);
		this.getContentPane().add(xBox);
		
		this.setSize(new Dimension(690, 450));
		this.setVisible(true);

		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole JVM, not just this frame.
				System.exit(0);
			}
		});
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == fetchButton) {
			
			String s = editor.getDocument();
			
			textArea.setText(s);
		}
		else if (e.getSource() == pushButton) {
			// Only the setDocument call is timed.
			long startMillis = System.currentTimeMillis();
			
			editor.setDocument(textArea.getText());
			
			long endMillis = System.currentTimeMillis();
			
			long runTime = endMillis - startMillis;
			LOG.debug(StringDecryptor.decrypt("") + runTime);
		}
	}
	
	public static void main(String[] args) {
		new ConfigEditorFrame(false);
	}
}
