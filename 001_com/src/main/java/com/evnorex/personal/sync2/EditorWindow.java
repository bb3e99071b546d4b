package com.evnorex.personal.sync2;

import com.lorvoria.editlive.ELJBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public final class EditorWindow extends JFrame {

	public EditorWindow() {
		super(unnamed.x.d(""));
		getContentPane().setLayout(new BorderLayout());

		// Create the ELJBean
		editor = new ELJBean(false);

		// Initialize the editor
		editor.init();

		// Add the editor to the window
		getContentPane().add(editor, unnamed.x.d(""));

		// Set window size
		setSize(new Dimension(690, 450));

		// Show the window
		setVisible(true);

		// Exit when the window is closed
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0); // Exit program
			}
		});
	}

	// The editor
	private ELJBean editor = null;

	public static void main(String[] args) {
		new EditorWindow(); // Create a new window
	}
}
