/*
 * Builds the top-level window and starts it on a LoginPanel inside a BorderLayout content pane. In
 * native file-dialog mode it first derives a scale factor from the screen DPI, and panels built
 * later read the public scale field to size their layouts.
 */
package com.evnorex.personal.view.login;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.JFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.personal.filedialog.FileDialogs;

import unnamed.StringDecryptor;

public final class MainFrame extends JFrame {

	static final Logger logger = LoggerFactory.getLogger(MainFrame.class);
	/**
	 * Stays 1.0 unless native mode is on; for example, a 144 dpi screen gives 144 / 96 = 1.5.
	 */
	public double scale = 1.0;

	public MainFrame() {

		if (FileDialogs.isNativeMode()) {
			int screenResolution = Toolkit.getDefaultToolkit()
					.getScreenResolution();
			logger.info(StringDecryptor
					.decryptXorString("") + screenResolution);
			// scale relative to a 96 dpi screen
			scale = (screenResolution * 1.0) / 96;
		}
		getContentPane().setLayout(new BorderLayout());
		LoginPanel loginPanel = new LoginPanel(this);
		getContentPane().add(loginPanel, StringDecryptor.decryptXorString(""));
		getContentPane().setBackground(Color.white);

		// Closing this window ends the whole application.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);

	}
}
