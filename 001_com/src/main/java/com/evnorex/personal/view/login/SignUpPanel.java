/*
 * Shows a registration form inside MainFrame and sends it through LoginClient. The constructor
 * stacks three rows: a title; a centre row of label, field and note columns; and a south row with
 * two checkboxes, the submit button and a clickable login label. Pressing submit runs
 * validateForm, which copies every field's text into the matching *Text fields and returns either
 * an error message or null. Only after that does actionPerformed pass those copies to
 * LoginClient.sendRequest. After a successful sign-up, or a click on the login label, this panel
 * is swapped out of the frame for a new LoginPanel.
 */
package com.evnorex.personal.view.login;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.sync.LoginClient;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.StringDecryptor;

/**
 * Acts as the ActionListener for the submit button and the MouseListener for the login label; of
 * the mouse callbacks, only mouseClicked does anything.
 */
public final class SignUpPanel extends JPanel implements ActionListener,
		MouseListener {

	private LocalizedStrings messages = LocalizedStrings.getInstance();
	private MainFrame frame;
	private JTextField userName;
	private JTextField email;
	private JTextField displayName;
	private JTextField phone;
	private JTextField password;
	private JTextField confirmPassword;

	/**
	 * These hold snapshots filled in by validateForm, and actionPerformed sends these copies
	 * rather than the live fields, so they are current only after validateForm has run for the
	 * same click.
	 */
	private String userNameText;
	private String emailText;
	private String displayNameText;
	private String phoneText;
	private String passwordText;
	private String confirmPasswordText;
	/**
	 * Must be checked for validateForm to pass, and its state is not sent to the client.
	 */
	private JCheckBox acceptTerms;
	/**
	 * Its selected state is passed to sendRequest as is.
	 */
	private JCheckBox subscribe;
	private JButton submitButton;
	private JLabel loginLabel;

	@Override
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource().equals(submitButton)) {

			// A non-null result is shown as an error dialog and the method returns before any
			// request is made.
			String validateResult = validateForm();
			if (validateResult != null) {

				Launcher.showMessageOn(
						validateResult,
						messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
						JOptionPane.ERROR_MESSAGE, frame);
				return;
			}
			LoginClient client = new LoginClient();
			// The return code picks the branch: 1 shows a success message and returns to the login
			// panel, -3 shows the client's getPath() text, and any other value shows a localized
			// template filled with client.getName().
			int rv = client.sendRequest(this.userNameText, this.emailText,
					this.displayNameText, this.phoneText, this.passwordText,
					this.subscribe.isSelected());
			// 1 means the account was created
			if (rv == 1) {

				String showMess = messages
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

				// Each occurrence of the decrypted token in the localized success text is replaced
				// with the phone number the user entered.
				showMess = showMess.replace(
						StringDecryptor.decryptXorString(""), this.phoneText);
				Launcher.showMessageOn(
						showMess,
						messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
						JOptionPane.INFORMATION_MESSAGE, frame);

				// Replaces this panel with a fresh LoginPanel, using the same layout constraint
				// MainFrame uses, so whatever was typed here is dropped.
				LoginPanel panel = new LoginPanel(frame);
				frame.getContentPane().remove(this);
				frame.getContentPane().add(panel, StringDecryptor.decryptXorString(""));
				frame.setVisible(true);

				return;

			} else if (rv == -3) {
				// the client's own error text is shown as is
				Launcher.showMessageOn(client.getPath(),
						messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
						JOptionPane.ERROR_MESSAGE, frame);
				return;
			} else {

				// Reached for every code other than 1 and -3, including 0 and other negative
				// values.
				String showMess = messages
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				showMess = showMess.replace(
						StringDecryptor.decryptXorString(""), client.getName());

				Launcher.showMessageOn(
						showMess,
						messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
						JOptionPane.ERROR_MESSAGE, frame);

				return;
			}

		}
	}

	/**
	 * Runs in two stages. First it collects an error for every empty field and joins them into one
	 * message; if the user name and phone are both blank, both errors appear together. Only when
	 * no field is empty do the later checks run, in a fixed order, each returning the first
	 * failure alone. Returns null when every check passes.
	 */
	private String validateForm() {
		List<String> errorList = new ArrayList<String>();

		// validate user name
		userNameText = this.userName.getText();
		// Only the length is tested, so a value of spaces such as "   " counts as filled in.
		if ((userNameText == null) || (userNameText.length() == 0)) {

			errorList.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		}

		// validate email
		emailText = this.email.getText();
		if ((emailText == null) || (emailText.length() == 0)) {

			errorList.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		}

		// validate displayname
		displayNameText = this.displayName.getText();
		if ((displayNameText == null) || (displayNameText.length() == 0)) {

			errorList.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		}

		// validate phone
		phoneText = this.phone.getText();
		if ((phoneText == null) || (phoneText.length() == 0)) {

			errorList.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		}

		// validate password
		passwordText = this.password.getText();
		if ((passwordText == null) || (passwordText.length() == 0)) {

			errorList.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		}

		// validate confirm password
		confirmPasswordText = this.confirmPassword.getText();
		if ((confirmPasswordText == null)
				|| (confirmPasswordText.length() == 0)) {

			errorList.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		}

		if (errorList.size() > 0) {

			// The message starts from a decrypted prefix, adds each error followed by a decrypted
			// separator, and ends with a localized closing line plus one more decrypted suffix.
			String errorMsg = StringDecryptor.decryptXorString("");

			for (int i = 0; i < errorList.size(); i++) {
				errorMsg += (errorList.get(i) + StringDecryptor.decryptXorString(""));
			}

			errorMsg += (messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString(""));

			return errorMsg;

		}

		// the user name may contain only ASCII letters and digits
		if (userNameText.length() > 0) {
			// Any character outside a–z, A–Z and 0–9 fails, including spaces, underscores and
			// accented letters; for example, "bob 1" fails at index 3.
			for (int i = 0; i < userNameText.length(); i++) {
				char c = userNameText.charAt(i);
				if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
						|| (c >= '0' && c <= '9')) {

				} else {

					return messages
							.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				}
			}
		}
		// the password needs at least 8 characters
		if (passwordText.length() < 8) {
			// The limit counts chars, so "abc12345" (8) passes and "abc1234" (7) fails.
			return messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
		}

		// both password should be same
		if (!passwordText.equals(confirmPasswordText)) {

			// The comparison is exact and case-sensitive, and it runs after the length check, so a
			// short password that also mismatches is reported as too short.
			return messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
		}

		// The terms checkbox is checked last, so it is reported only when every field is valid.
		if (!acceptTerms.isSelected()) {

			return messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		}

		return null;
	}

	/**
	 * A click anywhere on loginLabel returns to the login panel, discarding the form in the same
	 * way as a successful sign-up.
	 */
	@Override
	public void mouseClicked(MouseEvent arg0) {

		LoginPanel loginPanel = new LoginPanel(frame);
		frame.getContentPane().remove(this);
		frame.getContentPane().add(loginPanel, StringDecryptor.decryptXorString(""));
		frame.setVisible(true);

	}

	/**
	 * This and the next three callbacks are required by MouseListener and do nothing.
	 */
	@Override
	public void mouseEntered(MouseEvent arg0) {
	}

	@Override
	public void mouseExited(MouseEvent arg0) {

	}

	@Override
	public void mousePressed(MouseEvent arg0) {

	}

	@Override
	public void mouseReleased(MouseEvent arg0) {

	}

	/**
	 * frame must not be null, because its scale field sizes every strut and panel below.
	 */
	public SignUpPanel(MainFrame frame) {

		this.frame = frame;
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		this.setBackground(Color.white);
		double scale = frame.scale;
		// All rows are capped at this width; a scale of 1.5 gives 620 × 1.5 = 930 pixels.
		int panelWidth = (int) (frame.scale * 620);

		JLabel scoreBuzzLabel = new JLabel(
				messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		JPanel titlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		titlePanel.add(Box.createHorizontalStrut((int) (scale * 50)));
		titlePanel.add(scoreBuzzLabel);
		titlePanel.setMaximumSize(new Dimension(panelWidth,
				(int) (scale * 50)));
		titlePanel.setAlignmentX(Component.CENTER_ALIGNMENT);
		titlePanel.setBackground(Color.white);

		this.add(titlePanel);

		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.X_AXIS));
		// Outside native mode the centre row uses a fixed 200, while native mode uses 170 × scale;
		// at scale 1.0 that is 170, shorter than the non-native height.
		int height = 200;
		if (FileDialogs.isNativeMode()) {
			height = (int) (scale * 170);
		}
		centerPanel.setMaximumSize(new Dimension(panelWidth,
				height));
		centerPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
		centerPanel.setBackground(Color.white);

		centerPanel.add(Box.createHorizontalGlue());
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
		labelPanel.setBackground(Color.white);
		// The label column is capped at 60 × scale wide, and its labels use trailing alignment so
		// they sit against the fields to their right.
		labelPanel.setMaximumSize(new Dimension((int) (scale * 60),
				height));
		// After an 8 × scale top strut come six labels separated by vGap, positioned to line up
		// with the six fields in fieldPanel; the two columns have to keep the same count and
		// order.
		labelPanel.add(Box.createVerticalStrut((int) (scale * 8)));
		labelPanel.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString(""), SwingConstants.TRAILING));

		// The gap is 18 outside native mode and 15 × scale in native mode; for example, scale 2.0
		// gives 30.
		int vGap = 18;
		if (FileDialogs.isNativeMode()) {
			vGap = (int) (scale * 15);
		}
		labelPanel.add(Box.createVerticalStrut(vGap));
		labelPanel.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString(""), SwingConstants.TRAILING));
		labelPanel.add(Box.createVerticalStrut(vGap));
		labelPanel.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString(""), SwingConstants.TRAILING));
		labelPanel.add(Box.createVerticalStrut(vGap));
		labelPanel.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString(""), SwingConstants.TRAILING));
		labelPanel.add(Box.createVerticalStrut(vGap));
		labelPanel.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString(""), SwingConstants.TRAILING));
		labelPanel.add(Box.createVerticalStrut(vGap));
		labelPanel.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString(""), SwingConstants.TRAILING));
		labelPanel.add(Box.createVerticalStrut(vGap));

		centerPanel.add(labelPanel);
		centerPanel.add(Box.createHorizontalStrut((int) (scale * 10)));
		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
		fieldPanel.setBackground(Color.white);
		fieldPanel.setMaximumSize(new Dimension((int) (scale * 200), height));

		// Fifteen columns sets the preferred width, and fieldPanel caps the column at 200 × scale.
		this.userName = new JTextField(15);
		fieldPanel.add(userName);
		// Selecting everything on focus means typing replaces the existing text; every field below
		// registers the same kind of listener.
		userName.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent arg0) {
				userName.selectAll();
			}

			@Override
			public void focusLost(FocusEvent arg0) {

			}
		});

		fieldPanel.add(Box.createVerticalStrut((int) (scale * 5)));
		this.email = new JTextField(15);
		email.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent arg0) {
				email.selectAll();
			}

			@Override
			public void focusLost(FocusEvent arg0) {

			}
		});
		fieldPanel.add(email);

		fieldPanel.add(Box.createVerticalStrut((int) (scale * 5)));
		this.displayName = new JTextField(15);
		fieldPanel.add(displayName);

		displayName.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent arg0) {
				displayName.selectAll();
			}

			@Override
			public void focusLost(FocusEvent arg0) {

			}
		});
		fieldPanel.add(Box.createVerticalStrut((int) (scale * 5)));
		this.phone = new JTextField(15);
		fieldPanel.add(phone);

		phone.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent arg0) {
				phone.selectAll();
			}

			@Override
			public void focusLost(FocusEvent arg0) {

			}
		});

		fieldPanel.add(Box.createVerticalStrut((int) (scale * 5)));
		// Declared as JTextField but built as a JPasswordField with a decrypted initial text, so
		// validateForm reads it through getText like the other fields.
		this.password = new JPasswordField(
				StringDecryptor
						.decryptXorString(""),
				15);
		fieldPanel.add(password);

		password.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent arg0) {
				password.selectAll();
			}

			@Override
			public void focusLost(FocusEvent arg0) {

			}
		});
		fieldPanel.add(Box.createVerticalStrut((int) (scale * 5)));
		this.confirmPassword = new JPasswordField(
				StringDecryptor
						.decryptXorString(""),
				15);
		fieldPanel.add(confirmPassword);

		confirmPassword.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent arg0) {
				confirmPassword.selectAll();
			}

			@Override
			public void focusLost(FocusEvent arg0) {

			}
		});

		centerPanel.add(fieldPanel);
		centerPanel.add(Box.createHorizontalStrut((int) (scale * 10)));
		// A third column, 200 × scale wide, holds localized labels and literal decrypted labels
		// separated by struts of various scaled heights.
		JPanel notePanel = new JPanel();

		notePanel.setLayout(new BoxLayout(notePanel, BoxLayout.Y_AXIS));
		notePanel.setBackground(Color.white);
		notePanel
				.setMaximumSize(new Dimension((int) (scale * 200),
						height));
		notePanel.add(Box.createVerticalStrut((int) (scale * 1)));
		notePanel
				.add(new JLabel(
						messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))));
		notePanel.add(Box.createVerticalStrut((int) (scale * 12)));
		notePanel
				.add(new JLabel(
						messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))));
		notePanel.add(Box.createVerticalStrut((int) (scale * 4)));
		notePanel.add(new JLabel(
				StringDecryptor
						.decryptXorString("")));
		notePanel
				.add(new JLabel(
						messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))));
		notePanel.add(Box.createVerticalStrut((int) (scale * 10)));
		notePanel
				.add(new JLabel(
						messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))));
		notePanel.add(Box.createVerticalStrut((int) (scale * 10)));

		notePanel.add(new JLabel(StringDecryptor.decryptXorString("")));

		centerPanel.add(notePanel);

		// Glue at both ends of the centre row centres the three columns within panelWidth.
		centerPanel.add(Box.createHorizontalGlue());

		this.add(centerPanel);

		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BoxLayout(southPanel, BoxLayout.X_AXIS));

		southPanel.setMaximumSize(new Dimension(panelWidth,
				(int) (scale * 150)));
		southPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
		southPanel.setBackground(Color.white);
		// A fixed 200 × scale strut pushes the button column to the right instead of centring it.
		southPanel.add(Box.createHorizontalStrut((int) (scale * 200)));
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
		buttonPanel.setBackground(Color.white);
		this.acceptTerms = new JCheckBox(
				messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		this.acceptTerms.setBackground(Color.white);
		buttonPanel.add(acceptTerms);

		this.subscribe = new JCheckBox(
				messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		this.subscribe.setBackground(Color.white);
		// Pre-selected, so sendRequest receives true unless the user unchecks it.
		this.subscribe.setSelected(true);
		buttonPanel.add(subscribe);
		buttonPanel.add(Box.createVerticalStrut((int) (scale * 20)));
		this.submitButton = new JButton(
				messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		// Clicks are handled by actionPerformed in this panel.
		submitButton.addActionListener(this);
		buttonPanel.add(submitButton);
		buttonPanel.add(Box.createVerticalStrut((int) (scale * 10)));
		loginLabel = new JLabel(
				messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		// Any mouse click on this label is handled by mouseClicked.
		loginLabel.addMouseListener(this);

		buttonPanel.add(loginLabel);
		southPanel.add(buttonPanel);

		this.add(southPanel);

	}
}
