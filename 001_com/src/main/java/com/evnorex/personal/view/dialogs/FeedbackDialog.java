/*
 * Shows a feedback form whose send button checks the addresses, stores the message text in the
 * application settings, posts the form over HTTP and closes the dialog. show keeps one shared
 * instance in the static current field and builds a new dialog only when none is visible. The
 * constructor fills the message, name and address fields from MainFrame.appSettings and calls
 * Launcher.ensureSettingsLoaded before each read. checkAddresses must pass before sendMessage
 * runs. sendMessage follows redirects and reports the result through Launcher.showAlert. Both
 * buttons set feedbackDone, so the form counts as handled whether it was sent or cancelled.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.net2.SimpleRequest;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FeedbackDialog extends BaseDialog
{
	
	private static final String invalidAddressMessage;
	
	private static final String replyLabel;
	
	private static final String recipientsLabel;
	
	/**
	 * This is the single instance that show reuses. It stays set after dispose, so show tests
	 * isVisible as well as null.
	 */
	static FeedbackDialog current;
	
	JTextField replyToField;
	
	JTextArea recipientsArea = null;
	
	private static LocalizedStrings strings;
	
	private static final String sendButtonText;
	
	private static final String messageLabel;
	
	private static final String dialogTitle;
	
	private static final String defaultMessage;
	
	private static final int nReplyWidth = 45;
	
	private static final String emptyListMessage;
	
	private static final String nameLabel;
	
	private static final String cancelButtonText;
	
	private static final String introLabel;
	
	private static final String emptyText;
	
	static final Logger log = LoggerFactory.getLogger(FeedbackDialog.class);
	
	private static final int maxBytes = 10000;
	
	JTextField senderField;
	
	private static final String sendErrorMessage;
	
	private static final String sendFailedMessage;
	
	private static final String invalidListMessage;
	
	JTextArea messageArea = null;

	/**
	 * All user-facing texts are resolved once, when the class loads, through LocalizedStrings with
	 * mnemonics removed. current starts as null so that the first show call builds a dialog.
	 */
	static
	{
		strings = LocalizedStrings.getInstance();
		dialogTitle = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		introLabel = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		recipientsLabel = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		messageLabel = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		replyLabel = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		nameLabel = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		sendButtonText = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		cancelButtonText = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		emptyText = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		defaultMessage = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		invalidAddressMessage = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		emptyListMessage = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		invalidListMessage = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		sendFailedMessage = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		sendErrorMessage = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		current = null;
	}
	
	private boolean sendMessage()
	{
		
		// One client serves every redirect hop. When useProxy is set, the proxy settings are
		// applied to it again on each hop.
		TimeoutHttpClient httpClient = new TimeoutHttpClient(10000);
		String url = Launcher.getVersionTag();
		boolean redirected = true;
		boolean send = false;
		// follows redirects until a final response arrives
		for (boolean again = redirected; again;) {
			redirected = false;
			// Each hop builds a fresh request with the same five parameters: the sender, reply-to
			// and recipients fields, the message text, and the session id from ServerConfig. A
			// redirect therefore resubmits the whole form to the new URL.
			SimpleRequest request = new SimpleRequest(url);
			request.addParameter(StringDecryptor.decryptWithCallerKey(""), senderField.getText());
			request.addParameter(StringDecryptor.decryptWithCallerKey(""), replyToField.getText());
			request.addParameter(StringDecryptor.decryptWithCallerKey(""), recipientsArea.getText());
			request.addParameter(StringDecryptor.decryptWithCallerKey(""), messageArea.getText());
			request.addParameter(StringDecryptor.decryptWithCallerKey(""), ServerConfig.getSessionId());
			if (MainFrame.appSettings.useProxy)
				MainFrame.appSettings.configureProxy(httpClient);
			int responesCode;
			try {
				// Only codes 301 through 399 count as redirects. The response header named by the
				// looked-up key supplies the next URL, and a redirect without that header ends the
				// loop as a failure. Codes 200 through 299 succeed, and every other code,
				// including 300, sets the failure flag.
				if ((responesCode = httpClient.executeMethod(request)) > 300 && responesCode < 400) {
					Header response;
					if ((response = request.getResponseHeader(StringDecryptor.decryptWithCallerKey(""))) != null) {
						url = response.getValue();
						redirected = true;
					} else {
						send = true;
					}
				} else if (responesCode >= 200 && responesCode <= 299) {
					String response = request.getResponseBodyAsString();
					log.info(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(response).toString());
					
				} else {
					send = true;
				}
			} catch (Exception exception) {
				// The exception is logged and not rethrown. redirected is still false at this
				// point, so the loop stops after this hop.
				log.error(StringDecryptor.decryptWithCallerKey(""), exception);
				send = true;
			}
			again = redirected;
		}
		
		// send ends true only on a failure path, so it selects sendFailedMessage. The return value
		// is true exactly when the last hop answered with a 2xx code.
		if (!send) {
			Launcher.showAlert(sendErrorMessage);
		} else {
			Launcher.showAlert(sendFailedMessage);
		}
		return !send;
	}
	
	public static void show(Frame mainframe)
	{
		if (current == null || !current.isVisible()) {
			current = new FeedbackDialog(mainframe);
			current.setVisible(true);
		}
	}
	
	/**
	 * Checks the reply-to field first, then the recipients list. It stops at the first problem,
	 * shows one alert and returns false.
	 */
	private boolean checkAddresses()
	{
		String replyTo = replyToField.getText().trim();
		if (!isValidAddress(replyTo)) {
			Launcher.showAlert(invalidAddressMessage);
			return false;
		}
		String recipients = recipientsArea.getText().trim();
		// Three looked-up substrings are rewritten before the split. Each resulting piece is then
		// checked by isValidAddress without any further trimming.
		recipients = StringUtils.replace(recipients, StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
		recipients = StringUtils.replace(recipients, StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
		recipients = StringUtils.replace(recipients, StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
		String addresses[] = recipients.split(StringDecryptor.decryptWithCallerKey(""));
		// The length test catches text made only of the split string, because split drops trailing
		// empty entries. The trim test catches an empty or whitespace-only list, which still
		// splits into one element.
		if (addresses.length < 1 || recipients.trim().length() == 0) {
			Launcher.showAlert(emptyListMessage);
			return false;
		}
		for (int i = 0; i < addresses.length; i++)
			if (!isValidAddress(addresses[i])) {
				Launcher.showAlert(invalidListMessage);
				return false;
			}
			
		return true;
	}
	
	public FeedbackDialog(Frame mainframe)
	{
		super(mainframe, dialogTitle, false);
		replyToField = null;
		senderField = null;
		setResizable(false);
		JPanel content;
		(content = new JPanel()).setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel introText = new JLabel(introLabel);
		content.add(introText);
		
		// If the saved feedbackText is null or empty, the form starts with defaultMessage instead.
		Launcher.ensureSettingsLoaded();
		String text = MainFrame.appSettings.feedbackText;
		if (text == null || text.length() == 0)
			text = defaultMessage;
		messageArea = new JTextArea(text, 6, 45);
		messageArea.setWrapStyleWord(true);
		messageArea.setLineWrap(true);
		JScrollPane scrollPane = null;
		(scrollPane = new JScrollPane(messageArea)).setAlignmentX(0.0F);
		content.add(scrollPane);
		content.add(Box.createVerticalStrut(10));
		JLabel recipientsText = new JLabel(recipientsLabel);
		content.add(recipientsText);
		recipientsArea = new JTextArea(StringDecryptor.decryptWithCallerKey(""), 3, 45);
		recipientsArea.setWrapStyleWord(true);
		recipientsArea.setLineWrap(true);
		(scrollPane = new JScrollPane(recipientsArea)).setAlignmentX(0.0F);
		content.add(scrollPane);
		content.add(Box.createVerticalStrut(10));
		JLabel label = new JLabel(messageLabel);
		content.add(label);
		JPanel senderRow;
		(senderRow = new JPanel()).setLayout(new BoxLayout(senderRow, BoxLayout.X_AXIS));
		senderRow.setAlignmentX(0.0F);
		label = new JLabel(replyLabel);
		senderRow.add(label);
		senderRow.add(Box.createHorizontalStrut(5));
		Launcher.ensureSettingsLoaded();
		// senderField is filled from userName and replyToField from userEmail. Only replyToField
		// is validated, by checkAddresses.
		senderField = new JTextField(MainFrame.appSettings.userName);
		senderField.setAlignmentX(0.0F);
		senderRow.add(senderField);
		senderRow.add(Box.createHorizontalStrut(10));
		JLabel nameText = new JLabel(nameLabel);
		senderRow.add(nameText);
		senderRow.add(Box.createHorizontalStrut(5));
		Launcher.ensureSettingsLoaded();
		replyToField = new JTextField(MainFrame.appSettings.userEmail);
		replyToField.setAlignmentX(0.0F);
		senderRow.add(replyToField);
		content.add(senderRow);
		JPanel buttonRow;
		(buttonRow = new JPanel()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.X_AXIS));
		buttonRow.add(Box.createHorizontalGlue());
		JButton button;
		(button = new JButton(sendButtonText)).addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent actionevent)
			{
				// If validation fails, the dialog stays open with the user's edits intact.
				// feedbackText is stored before sending so the text is kept even when sending
				// fails. The result of sendMessage is ignored, so the dialog closes and
				// feedbackDone is set in either case.
				if (!checkAddresses())
					return;
				Launcher.ensureSettingsLoaded();
				MainFrame.appSettings.feedbackText = messageArea.getText();
				sendMessage();
				Launcher.ensureSettingsLoaded();
				MainFrame.appSettings.feedbackDone = true;
				dispose();
			}
			
		});
		buttonRow.add(button);
		buttonRow.add(Box.createHorizontalStrut(5));
		button = new JButton(cancelButtonText);
		button.addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent actionevent)
			{
				// Cancelling also sets feedbackDone but leaves feedbackText as it was.
				Launcher.ensureSettingsLoaded();
				MainFrame.appSettings.feedbackDone = true;
				dispose();
			}
			
		});
		buttonRow.add(button);
		Container container;
		(container = getContentPane()).setLayout(new BorderLayout());
		// content and buttonRow are placed in BorderLayout regions named by looked-up constraint
		// strings.
		container.add(content, StringDecryptor.decryptWithCallerKey(""));
		container.add(buttonRow, StringDecryptor.decryptWithCallerKey(""));
		// The dialog cannot be resized, so pack fixes its size before it is centred on mainframe.
		pack();
		setLocationRelativeTo(mainframe);
	}
	
	/**
	 * Returns true only when the first looked-up marker occurs, the last occurrence of the second
	 * marker is not before the first marker, and a third looked-up string is absent. These
	 * position checks are the whole test.
	 */
	private boolean isValidAddress(String address)
	{
		int i = address.indexOf(StringDecryptor.decryptWithCallerKey(""));
		int j = address.lastIndexOf(StringDecryptor.decryptWithCallerKey(""));
		if (i < 0 || j < 0 || j < i || address.indexOf(StringDecryptor.decryptWithCallerKey("")) > -1)
			return false;
		return true;
	}
}
