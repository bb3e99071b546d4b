package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Shows the state of the licence (level, licensee, expiry) when the user asks to upgrade it.
 * It changes nothing: a licence is only ever taken from the licence manager's own checks.
 */
public final class ActionDialog extends BaseDialog implements ActionListener {

	private final JButton closeButton = new JButton(UIManager.getString("OptionPane.okButtonText"));

	public ActionDialog(Frame owner) {
		super(owner, LicenseManager.getStatusMessage(LicenseManager.getLicenseLevel(), false), true);
		JPanel info = new JPanel(new GridLayout(0, 1, 4, 4));
		info.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		info.add(new JLabel(LicenseManager.getStatusMessage(LicenseManager.getLicenseLevel(), true)));
		if (LicenseManager.getLicensee() != null)
			info.add(new JLabel(LicenseManager.getLicensee()));
		if (LicenseManager.getExpiryMessage() != null)
			info.add(new JLabel(LicenseManager.getExpiryMessage()));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(closeButton);
		closeButton.addActionListener(this);
		getRootPane().setDefaultButton(closeButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(info, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	public static void show(MainFrame owner) {
		new ActionDialog(owner == null ? null : owner.getFrame()).setVisible(true);
	}

	public void actionPerformed(ActionEvent event) {
		dispose();
	}
}
