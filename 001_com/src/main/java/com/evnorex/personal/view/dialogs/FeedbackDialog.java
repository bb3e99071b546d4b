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
		
		TimeoutHttpClient httpClient = new TimeoutHttpClient(10000);
		String url = Launcher.getVersionTag();
		boolean flag1 = true;
		boolean send = false;
		// follows redirects until a final response arrives
		for (boolean flag3 = flag1; flag3;) {
			flag1 = false;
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
				if ((responesCode = httpClient.executeMethod(request)) > 300 && responesCode < 400) {
					Header response;
					if ((response = request.getResponseHeader(StringDecryptor.decryptWithCallerKey(""))) != null) {
						url = response.getValue();
						flag1 = true;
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
				log.error(StringDecryptor.decryptWithCallerKey(""), exception);
				send = true;
			}
			flag3 = flag1;
		}
		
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
	
	private boolean bindEscapeKey()
	{
		String s = replyToField.getText().trim();
		if (!isValidAddress(s)) {
			Launcher.showAlert(invalidAddressMessage);
			return false;
		}
		String recipients = recipientsArea.getText().trim();
		recipients = StringUtils.replace(recipients, StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
		recipients = StringUtils.replace(recipients, StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
		recipients = StringUtils.replace(recipients, StringDecryptor.decryptWithCallerKey(""), StringDecryptor.decryptWithCallerKey(""));
		String addresses[] = recipients.split(StringDecryptor.decryptWithCallerKey(""));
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
		JPanel jpanel;
		(jpanel = new JPanel()).setLayout(new BoxLayout(jpanel, 1));
		jpanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel jlabel = new JLabel(introLabel);
		jpanel.add(jlabel);
		
		Launcher.ensureSettingsLoaded();
		String text = MainFrame.appSettings.feedbackText;
		if (text == null || text.length() == 0)
			text = defaultMessage;
		messageArea = new JTextArea(text, 6, 45);
		messageArea.setWrapStyleWord(true);
		messageArea.setLineWrap(true);
		JScrollPane jscrollpane = null;
		(jscrollpane = new JScrollPane(messageArea)).setAlignmentX(0.0F);
		jpanel.add(jscrollpane);
		jpanel.add(Box.createVerticalStrut(10));
		JLabel jlabel1 = new JLabel(recipientsLabel);
		jpanel.add(jlabel1);
		recipientsArea = new JTextArea(StringDecryptor.decryptWithCallerKey(""), 3, 45);
		recipientsArea.setWrapStyleWord(true);
		recipientsArea.setLineWrap(true);
		(jscrollpane = new JScrollPane(recipientsArea)).setAlignmentX(0.0F);
		jpanel.add(jscrollpane);
		jpanel.add(Box.createVerticalStrut(10));
		JLabel jlabel2 = new JLabel(messageLabel);
		jpanel.add(jlabel2);
		JPanel jpanel2;
		(jpanel2 = new JPanel()).setLayout(new BoxLayout(jpanel2, 0));
		jpanel2.setAlignmentX(0.0F);
		jlabel2 = new JLabel(replyLabel);
		jpanel2.add(jlabel2);
		jpanel2.add(Box.createHorizontalStrut(5));
		Launcher.ensureSettingsLoaded();
		senderField = new JTextField(MainFrame.appSettings.userName);
		senderField.setAlignmentX(0.0F);
		jpanel2.add(senderField);
		jpanel2.add(Box.createHorizontalStrut(10));
		JLabel jlabel3 = new JLabel(nameLabel);
		jpanel2.add(jlabel3);
		jpanel2.add(Box.createHorizontalStrut(5));
		Launcher.ensureSettingsLoaded();
		replyToField = new JTextField(MainFrame.appSettings.userEmail);
		replyToField.setAlignmentX(0.0F);
		jpanel2.add(replyToField);
		jpanel.add(jpanel2);
		JPanel jpanel1;
		(jpanel1 = new JPanel()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		jpanel1.setLayout(new BoxLayout(jpanel1, 0));
		jpanel1.add(Box.createHorizontalGlue());
		JButton jbutton;
		(jbutton = new JButton(sendButtonText)).addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent actionevent)
			{
				if (!bindEscapeKey())
					return;
				Launcher.ensureSettingsLoaded();
				MainFrame.appSettings.feedbackText = messageArea.getText();
				sendMessage();
				Launcher.ensureSettingsLoaded();
				MainFrame.appSettings.feedbackDone = true;
				dispose();
			}
			
		});
		jpanel1.add(jbutton);
		jpanel1.add(Box.createHorizontalStrut(5));
		jbutton = new JButton(cancelButtonText);
		jbutton.addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent actionevent)
			{
				Launcher.ensureSettingsLoaded();
				MainFrame.appSettings.feedbackDone = true;
				dispose();
			}
			
		});
		jpanel1.add(jbutton);
		Container container;
		(container = getContentPane()).setLayout(new BorderLayout());
		container.add(jpanel, StringDecryptor.decryptWithCallerKey(""));
		container.add(jpanel1, StringDecryptor.decryptWithCallerKey(""));
		pack();
		setLocationRelativeTo(mainframe);
	}
	
	private boolean isValidAddress(String s)
	{
		int i = s.indexOf(StringDecryptor.decryptWithCallerKey(""));
		int j = s.lastIndexOf(StringDecryptor.decryptWithCallerKey(""));
		if (i < 0 || j < 0 || j < i || s.indexOf(StringDecryptor.decryptWithCallerKey("")) > -1)
			return false;
		return true;
	}
}
