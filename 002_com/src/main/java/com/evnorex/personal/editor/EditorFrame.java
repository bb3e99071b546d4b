/*
 * Minimal standalone window that holds nothing but the editor bean. It builds the bean,
 * initialises it, adds it to a BorderLayout content pane, shows the frame at 690×450 and ends the
 * JVM when the window closes.
 */
package com.evnorex.personal.editor;

import com.lorvoria.editlive.ELJBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import unnamed.StringDecryptor;

public final class EditorFrame extends JFrame {

	private ELJBean editor = null;

	public EditorFrame() {
		super(StringDecryptor.decrypt(""));
		
		this.getContentPane().setLayout(new BorderLayout());

		editor = new ELJBean(false);

		editor.init();

		this.getContentPane().add(editor, StringDecryptor.decrypt(""));
		
		this.setSize(new Dimension(690, 450));
		this.setVisible(true);

		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	public static void main(String[] args) {
		new EditorFrame();
	}
}
