/*
 * Builds a Swing sign-up form inside a MainFrame and either submits its entries through
 * LegacyRequest or shows why they were rejected. The constructor stacks three rows: a title, a
 * three-column block (labels, text fields, requirement notes), and a column holding two check
 * boxes, the submit button and a clickable label. Pressing submit runs actionPerformed, which
 * calls validateInput first. That call copies every text field into the String fields that
 * submitForm then reads, so it must come before submission. A successful submit, or any click on
 * the label, replaces this panel in the frame's content pane with a new WelcomePanel.
 */
package com.evnorex.personal.view.login;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.remote.LegacyRequest;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class Entry extends JPanel implements ActionListener, MouseListener {
	/**
	 * The String fields are filled from the matching text fields on each validateInput call and
	 * are read afterwards by actionPerformed. Before the first submit they are null.
	 */
	private String	lastName;	private String	firstName;	private JTextField	phoneField;
	private String	password;	private JTextField	emailField;	private MainFrame	frame;
	private JCheckBox	newsletterCheckBox;	private JCheckBox	termsCheckBox;	private JButton	submitButton;	private JTextField	firstNameField;	private JTextField	lastNameField;
	/**
	 * Registered only on loginLink. Any click removes this panel and adds a fresh WelcomePanel
	 * under a decrypted layout constraint, and setVisible(true) is called after the swap. The
	 * panel is not reused, so text typed here is lost.
	 */
	private JTextField	passwordField;	private JTextField	confirmPasswordField;	private JLabel	loginLink;	private String	phone;	private String	email;	private String	confirmPassword;	private EncodedStrings translator = EncodedStrings.getInstance();	public void mouseClicked(MouseEvent e) {
		WelcomePanel welcomePanel = new WelcomePanel(this.frame);
		this.frame.getContentPane().remove(this);
		this.frame.getContentPane().add(welcomePanel, StringDecryptor.decrypt(""));
		this.frame.setVisible(true);
	}

	/**
	 * The remaining MouseListener methods are empty because only clicks matter.
	 */
	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Events from anything other than submitButton are ignored. The method first validates the
	 * form; only if that passes does it call the server, then it reports the result.
	 */
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource().equals(this.submitButton)) {
			String nofication;
			// A non-null result from validateInput is the message to show, passed with flag 0; no
			// request is sent in that case.
			if ((nofication = validateInput()) != null) {
				Launcher.showMessageOn(nofication, translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")), 0, this.frame);
			} else {
				LegacyRequest submitter;
				// submitForm receives the six validated values plus the terms box state and
				// returns a status. Status 1 is the success path, -3 shows submitter.getLabel() as
				// the message, and any other value goes to the templated error below.
				int confirmStatus = (submitter = new LegacyRequest()).submitForm(this.firstName, this.lastName, this.email, this.phone,
						this.password, this.termsCheckBox.isSelected());
				if (confirmStatus != 1) {
					if (confirmStatus == -3) {
						Launcher.showMessageOn(submitter.getLabel(), translator.getStringWithoutMnemonic(
								StringDecryptor.decrypt("")), 0,
								this.frame);
					} else {

						// A placeholder inside the translated template is replaced with
						// submitter.getTitle().
						String confirmation = translator.getStringWithoutMnemonic(
								StringDecryptor.decrypt(""));
						Launcher.showMessageOn(confirmation.replace(
								StringDecryptor.decrypt(""),
								submitter.getTitle()), translator.getStringWithoutMnemonic(
										StringDecryptor.decrypt("")),
								0, this.frame);
					}
				} else {

					// On success the placeholder is filled with the phone number just entered, and
					// the message is shown with flag 1 rather than 0.
					String confirmation = translator.getStringWithoutMnemonic(
							StringDecryptor.decrypt(""));
					Launcher.showMessageOn(
							confirmation.replace(
									StringDecryptor.decrypt(""),
									this.phone),
							translator.getStringWithoutMnemonic(
									StringDecryptor.decrypt("")),
							1, this.frame);
					// This swap is the same one mouseClicked performs, but it happens only after a
					// status of 1.
					WelcomePanel welcomePanel = new WelcomePanel(this.frame);
					this.frame.getContentPane().remove(this);
					this.frame.getContentPane().add(welcomePanel, StringDecryptor.decrypt(""));
					this.frame.setVisible(true);
				}
			}
		}
	}

	/**
	 * Most sizes scale with frame.scale. For example, at scale 1.5 every 620.0 width becomes 930
	 * pixels and the 50.0 title height becomes 75; the (int) cast truncates fractions.
	 */
	public Entry(MainFrame mainFrame) {
		this.frame = mainFrame;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(Color.white);
		JLabel titleLabel = new JLabel(translator.getStringWithoutMnemonic(
				StringDecryptor.decrypt("")));
		JPanel titlePanel;
		(titlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT))).add(Box.createHorizontalStrut(
				(int) (this.frame.scale * 50.0)));
		titlePanel.add(titleLabel);
		titlePanel
				.setMaximumSize(new Dimension(
						(int) (this.frame.scale * 620.0),
						(int) (this.frame.scale * 50.0)));
		// An alignment of 0.5 centres each row within this panel's vertical BoxLayout.
		titlePanel.setAlignmentX(0.5F);
		titlePanel.setBackground(Color.white);
		add(titlePanel);

		JPanel contentPanel;

		(contentPanel = new JPanel()).setLayout(new BoxLayout(contentPanel, BoxLayout.X_AXIS));
		// On the alternate platform the column height scales (170 × 1.2 = 204 at scale 1.2);
		// otherwise it stays a fixed 200 whatever the scale.
		int sloppyComponentHeight = FileDialogs.isAlternatePlatform() ? (int) (170.0 * this.frame.scale) : 200;
		contentPanel
				.setMaximumSize(new Dimension(
						(int) (this.frame.scale * 620.0),
						sloppyComponentHeight));
		contentPanel.setAlignmentX(0.5F);
		contentPanel.setBackground(Color.white);
		// Glue here and at the end of the row keeps the three columns centred when the row is
		// wider than they need.
		contentPanel.add(Box.createHorizontalGlue());
		JPanel generalInfoPanel;
		(generalInfoPanel = new JPanel()).setLayout(new BoxLayout(generalInfoPanel, BoxLayout.Y_AXIS));
		generalInfoPanel.setBackground(Color.white);
		// The label column is capped at 60 × scale pixels wide, narrower than the 200 × scale
		// field and requirement columns.
		generalInfoPanel.setMaximumSize(new Dimension((int) (this.frame.scale *
				60.0),
				sloppyComponentHeight));
		generalInfoPanel.add(Box.createVerticalStrut((int) (this.frame.scale * 8.0)));
		// Alignment 11 is SwingConstants.TRAILING, which pushes each label against the field
		// column. The six labels pair in order with the six fields added to fieldPanel below.
		generalInfoPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""), 11));
		// Labels are spaced by standardPadding and fields by smallPadding. If either spacing
		// changes, the two columns can drift out of line with each other.
		int standardPadding = FileDialogs.isAlternatePlatform() ? (int) (15.0 * this.frame.scale) : 18;
		generalInfoPanel.add(Box.createVerticalStrut(standardPadding));
		generalInfoPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""), 11));
		generalInfoPanel.add(Box.createVerticalStrut(standardPadding));
		generalInfoPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""), 11));
		generalInfoPanel.add(Box.createVerticalStrut(standardPadding));
		generalInfoPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""), 11));
		generalInfoPanel.add(Box.createVerticalStrut(standardPadding));
		generalInfoPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""), 11));
		generalInfoPanel.add(Box.createVerticalStrut(standardPadding));
		generalInfoPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""), 11));
		generalInfoPanel.add(Box.createVerticalStrut(standardPadding));
		contentPanel.add(generalInfoPanel);
		contentPanel.add(Box.createHorizontalStrut((int) (this.frame.scale * 10.0)));
		JPanel fieldPanel;
		(fieldPanel = new JPanel()).setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
		fieldPanel.setBackground(Color.white);
		fieldPanel.setMaximumSize(new Dimension((int) (this.frame.scale *
				200.0),
				sloppyComponentHeight));
		// Each field is 15 columns wide. Its focus listener selects all existing text on entry, so
		// typing replaces the old value instead of appending to it.
		fieldPanel.add(this.firstNameField = new JTextField(15));
		this.firstNameField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				Entry.this.firstNameField.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		int smallPadding = (int) (this.frame.scale * 5.0);
		fieldPanel.add(Box.createVerticalStrut(smallPadding));
		fieldPanel.add(this.lastNameField = new JTextField(15));
		this.lastNameField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				Entry.this.lastNameField.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		fieldPanel.add(Box.createVerticalStrut(smallPadding));
		fieldPanel.add(this.emailField = new JTextField(15));
		this.emailField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				Entry.this.emailField.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		fieldPanel.add(Box.createVerticalStrut(smallPadding));
		fieldPanel.add(this.phoneField = new JTextField(15));
		this.phoneField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				Entry.this.phoneField.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		fieldPanel.add(Box.createVerticalStrut(smallPadding));
		// Both password boxes are JPasswordField instances held in JTextField-typed fields, so
		// validateInput reads them with getText like the plain fields.
		fieldPanel.add(this.passwordField = new JPasswordField(StringDecryptor.decrypt(""),
				15));
		this.passwordField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				Entry.this.passwordField.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		fieldPanel.add(Box.createVerticalStrut(smallPadding));
		fieldPanel.add(this.confirmPasswordField = new JPasswordField(StringDecryptor.decrypt(""),
				15));
		this.confirmPasswordField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				Entry.this.confirmPasswordField.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		contentPanel.add(fieldPanel);
		contentPanel.add(Box.createHorizontalStrut((int) (this.frame.scale * 10.0)));
		JPanel requirementsPanel;
		(requirementsPanel = new JPanel()).setLayout(new BoxLayout(requirementsPanel, BoxLayout.Y_AXIS));
		requirementsPanel.setBackground(Color.white);
		requirementsPanel.setMaximumSize(new Dimension((int) (this.frame.scale *
				200.0),
				sloppyComponentHeight));
		// The uneven struts (1, 12, 4, 10 and 10 times scale) position these notes beside the
		// field column.
		requirementsPanel.add(Box.createVerticalStrut((int) (this.frame.scale * 1.0)));
		requirementsPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt(""))));
		requirementsPanel.add(Box.createVerticalStrut((int) (this.frame.scale * 12.0)));
		requirementsPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt(""))));
		requirementsPanel.add(Box.createVerticalStrut((int) (this.frame.scale * 4.0)));
		requirementsPanel
				.add(new JLabel(StringDecryptor.decrypt("")));

		requirementsPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt(""))));
		requirementsPanel.add(Box.createVerticalStrut((int) (this.frame.scale * 10.0)));
		requirementsPanel
				.add(new JLabel(translator.getStringWithoutMnemonic(
						StringDecryptor.decrypt(""))));
		requirementsPanel.add(Box.createVerticalStrut((int) (this.frame.scale * 10.0)));
		requirementsPanel
				.add(new JLabel(StringDecryptor.decrypt("")));
		contentPanel.add(requirementsPanel);
		contentPanel.add(Box.createHorizontalGlue());
		add(contentPanel);

		JPanel buttonPanel;
		(buttonPanel = new JPanel()).setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel
				.setMaximumSize(new Dimension(
						(int) (this.frame.scale * 620.0),
						(int) (this.frame.scale * 150.0)));
		buttonPanel.setAlignmentX(0.5F);
		buttonPanel.setBackground(Color.white);
		// A 200 × scale strut shifts the check-box and button column right of the row's left edge.
		buttonPanel.add(Box.createHorizontalStrut(
				(int) (this.frame.scale * 200.0)));
		JPanel cPanel;
		(cPanel = new JPanel()).setLayout(new BoxLayout(cPanel, BoxLayout.Y_AXIS));
		cPanel.setBackground(Color.white);
		this.newsletterCheckBox = new JCheckBox(this.translator.getStringWithoutMnemonic(
				StringDecryptor.decrypt("")));
		this.newsletterCheckBox.setBackground(Color.white);
		cPanel.add(this.newsletterCheckBox);
		this.termsCheckBox = new JCheckBox(this.translator.getStringWithoutMnemonic(
				StringDecryptor.decrypt("")));
		this.termsCheckBox.setBackground(Color.white);
		// The terms box starts selected; its state is sent to submitForm but does not affect
		// validation.
		this.termsCheckBox.setSelected(true);
		cPanel.add(this.termsCheckBox);
		cPanel.add(Box.createVerticalStrut((int) (this.frame.scale * 20.0)));
		cPanel.add(this.submitButton = new JButton(translator.getStringWithoutMnemonic(
				StringDecryptor.decrypt(""))));
		// The button reports to actionPerformed, and the label reports to mouseClicked through the
		// mouse listener.
		this.submitButton.addActionListener(this);
		cPanel.add(Box.createVerticalStrut((int) (this.frame.scale * 10.0)));
		cPanel.add(this.loginLink = new JLabel(translator.getStringWithoutMnemonic(
				StringDecryptor.decrypt(""))));
		this.loginLink.addMouseListener(this);
		buttonPanel.add(cPanel);
		add(buttonPanel);
	}

	/**
	 * Returns the first problem found as a translated message, or null when every check passes.
	 * Empty fields are checked first and reported all together; after that comes the first-name
	 * character check, then password length, then password match, then the newsletter box. Because
	 * the empty-field check returns early, the later checks never see a null or empty value.
	 */
	private String validateInput() {
		// Collects one translated name for each empty field, in form order.
		ArrayList numberEntries = new ArrayList();
		this.firstName = this.firstNameField.getText();
		if (this.firstName == null || this.firstName.length() == 0) {
			numberEntries
					.add(this.translator.getStringWithoutMnemonic(
							StringDecryptor.decrypt("")));
		}
		this.lastName = this.lastNameField.getText();
		if (this.lastName == null || this.lastName.length() == 0) {
			numberEntries
					.add(this.translator.getStringWithoutMnemonic(
							StringDecryptor.decrypt("")));
		}
		this.email = this.emailField.getText();
		if (this.email == null || this.email.length() == 0) {
			numberEntries
					.add(this.translator
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		}
		this.phone = this.phoneField.getText();
		if (this.phone == null || this.phone.length() == 0) {
			numberEntries
					.add(this.translator
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		}
		this.password = this.passwordField.getText();
		if (this.password == null || this.password.length() == 0) {
			numberEntries
					.add(this.translator.getStringWithoutMnemonic(
							StringDecryptor.decrypt("")));
		}
		this.confirmPassword = this.confirmPasswordField.getText();
		if (this.confirmPassword == null || this.confirmPassword.length() == 0) {
			numberEntries
					.add(this.translator.getStringWithoutMnemonic(
							StringDecryptor.decrypt("")));
		}
		// The message is built as a prefix, then each entry followed by a separator, then a
		// closing text and suffix. For example, with first and last name empty it reads prefix +
		// first + separator + last + separator + closing + suffix.
		if (numberEntries.size() > 0) {
			String ret = StringDecryptor.decrypt("");
			for (int i = 0; i < numberEntries.size(); i++) {
				ret = String.valueOf(ret) + (String) numberEntries.get(i) +
						StringDecryptor.decrypt("");
			}
			return String.valueOf(ret) +
					this.translator
							.getStringWithoutMnemonic(
									StringDecryptor.decrypt(""))
					+ StringDecryptor.decrypt("");
		}
		// only ASCII letters and digits are accepted here
		if (this.firstName.length() > 0) {
			// The loop returns at the first character outside the three ranges. "Jose" passes,
			// while "José" fails at 'é' and "Anne-Marie" fails at '-'. Only the first name is
			// checked this way.
			for (int i = 0; i < this.firstName.length(); i++) {
				char c = this.firstName.charAt(i);
				if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' ||
						c > '9')) {
					return this.translator
							.getStringWithoutMnemonic(
									StringDecryptor.decrypt(""));
				}
			}
		}
		// Length counts chars, so "abc1234" (7) is rejected and "abc12345" (8) passes.
		if (this.password.length() < 8) {
			return String.valueOf(
					this.translator
							.getStringWithoutMnemonic(
									StringDecryptor.decrypt("")))
					+ StringDecryptor.decrypt("");
		}
		// The comparison is exact and case-sensitive, so "Secret12" and "secret12" do not match.
		if (!this.password.equals(this.confirmPassword)) {
			return String.valueOf(
					this.translator
							.getStringWithoutMnemonic(
									StringDecryptor.decrypt("")))
					+ StringDecryptor.decrypt("");
		}
		// The form cannot pass validation unless the newsletter box is selected.
		if (!this.newsletterCheckBox.isSelected()) {
			return this.translator
					.getStringWithoutMnemonic(
							StringDecryptor.decrypt(""));
		}

		// A null result tells actionPerformed to go ahead with submitForm using the String fields
		// set above.
		return null;
	}
}
