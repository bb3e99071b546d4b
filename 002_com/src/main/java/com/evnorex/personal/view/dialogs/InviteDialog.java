/*
 * Shows a non-modal Swing form that collects a message, recipient addresses, a sender name and a
 * sender email, checks them, and posts them as request parameters through TimedHttpClient,
 * following redirects until a final answer arrives. showDialog keeps one static instance and
 * builds a fresh dialog only when none is showing, so every new dialog is prefilled again from
 * MainFrame.current (appState, location, pendingEmail). Pressing OK runs validateForm, stores the
 * message back into appState, then calls sendInvite. Both buttons set openFrameKeys on the main
 * frame before disposing. All texts are loaded once by the static initializer.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.http.DefaultRequest;
import com.evnorex.common.http.TimedHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.remote.ServerUrls;
import com.evnorex.personal.view.EncodedStrings;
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

public final class InviteDialog extends EscapeDialog {

  /**
   * Built in the constructor and read both by the OK listener, which saves its text to appState,
   * and by sendInvite.
   */
  JTextArea messageArea = null;

  JTextArea recipientsArea = null;

  private static final String defaultMessage;

  private static final String dialogTitle;

  static final Logger log = LoggerFactory.getLogger(InviteDialog.class);

  private static final String nameLabelText;

  private static final String invalidEmailError;

  /**
   * Column width shared by the message area and the recipients area.
   */
  private static final int COLUMNS = 45;

  JTextField emailField = null;

  private static final String cancelButtonText;

  private static final String successMessage;

  JTextField nameField = null;

  private static final String emailLabelText;

  private static final String messageLabelText;

  /**
   * The dialog created by the most recent showDialog call; it is replaced only once it is no
   * longer visible.
   */
  static InviteDialog instance = null;

  private static final String progressText;

  private static final String recipientsLabelText;

  private static final String emptyRecipientsError;

  private static final String failureMessage;

  /**
   * Handed to the TimedHttpClient constructor in sendInvite as its timeout.
   */
  private static final int TIMEOUT_MS = 10000;

  private static final String invalidRecipientError;

  private static final String fieldsLabelText;

  private static final String okButtonText;

  /**
   * Must stay declared above the static block, because static initializers run in textual order
   * and the block below reads this field.
   */
  private static EncodedStrings translator = EncodedStrings.getInstance();

  static {
    // Each text is resolved once, when the class loads, so every dialog instance shares the same
    // strings.
    dialogTitle = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    messageLabelText = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    recipientsLabelText = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    fieldsLabelText = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    nameLabelText = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    emailLabelText = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    okButtonText = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    cancelButtonText = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    progressText = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    defaultMessage = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    invalidEmailError = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    emptyRecipientsError = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    invalidRecipientError = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    failureMessage = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    successMessage = InviteDialog.translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller(""));
    instance = null;
  }

  /**
   * Starts from the URL returned by Launcher.getThemeDir and loops until no redirect is pending.
   * For example, a 302 answer that carries the redirect header sets url to that header's value and
   * runs again. A 2xx answer ends the loop with its body logged, and any other status or exception
   * ends it marked as failed. Afterwards it shows the success or failure text and returns true
   * only on success.
   */
  private boolean sendInvite() {
    final TimedHttpClient httpClient = new TimedHttpClient(InviteDialog.TIMEOUT_MS);
    String url = Launcher.getThemeDir();
    boolean failed = false;
    boolean redirect = true;
    // repeat the request as long as the server answers with a redirect
    while (redirect) {
      // Cleared first so the loop ends unless this pass finds a redirect.
      redirect = false;
      // A new request is built on every pass because the URL can change after a redirect.
      DefaultRequest request = new DefaultRequest(url);
      request.setParameter(StringDecryptor.decryptForCaller(""), nameField.getText());
      request.setParameter(StringDecryptor.decryptForCaller(""), emailField.getText());
      request.setParameter(StringDecryptor.decryptForCaller(""), recipientsArea.getText());
      request.setParameter(StringDecryptor.decryptForCaller(""), messageArea.getText());
      request.setParameter(StringDecryptor.decryptForCaller(""), ServerUrls.getToken());
      // In kiosk mode the client is registered with the main frame, once on every pass of the
      // loop.
      if (MainFrame.current.kioskMode) {
        MainFrame.current.registerClient(httpClient);
      }
      try {
        int status = httpClient.executeMethod(request);
        // send request and process response headers here
        if ((status > 300) && (status < 400)) {
          Header redirectHeader = request.getResponseHeader(StringDecryptor.decryptForCaller(""));
          if (redirectHeader != null) {
            url = redirectHeader.getValue();
            redirect = true;
          } else {
            // couldn't determine redirection url;
            failed = true;
          }
        } else if ((status >= 200) && (status <= 299)) {
          String body = request.getResponseBodyAsString();
          log.info(new StringBuilder(StringDecryptor.decryptForCaller("")).append(body).toString());
        } else {
          // problem sending message to server
          failed = true;
        }
      } catch (Exception e) {
        log.error(StringDecryptor.decryptForCaller(""), e);
        failed = true;
      }
    }
    if (!failed) {
      Launcher.showInfo(InviteDialog.successMessage);
    } else {
      Launcher.showInfo(InviteDialog.failureMessage);
    }
    return !failed;
  }

  /**
   * The false argument makes the dialog non-modal, so the main window stays usable while it is
   * open.
   */
  public InviteDialog(final Frame owner) {
    super(owner, InviteDialog.dialogTitle, false);
    setResizable(false);

    final JPanel formPanel = new JPanel();
    formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));
    formPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    formPanel.add(new JLabel(InviteDialog.messageLabelText));
    Launcher.getMainWindow();
    String message = MainFrame.current.appState;
    // appState holds the message saved by the last OK press; when it is null or empty, the default
    // message is used instead.
    if (message == null || (message.length() == 0)) {
      message = InviteDialog.defaultMessage;
    }
    // Six rows by COLUMNS columns, with word wrapping so long text never scrolls sideways.
    messageArea = new JTextArea(message, 6, InviteDialog.COLUMNS);
    messageArea.setWrapStyleWord(true);
    messageArea.setLineWrap(true);
    JScrollPane scrollPane = null;
    scrollPane = new JScrollPane(messageArea);
    scrollPane.setAlignmentX(LEFT_ALIGNMENT);
    formPanel.add(scrollPane);
    formPanel.add(Box.createVerticalStrut(10));
    formPanel.add(new JLabel(InviteDialog.recipientsLabelText));
    recipientsArea = // 
    new JTextArea(StringDecryptor.decryptForCaller(""), 3, InviteDialog.COLUMNS);
    recipientsArea.setWrapStyleWord(true);
    recipientsArea.setLineWrap(true);
    scrollPane = new JScrollPane(recipientsArea);
    scrollPane.setAlignmentX(LEFT_ALIGNMENT);
    formPanel.add(scrollPane);
    formPanel.add(Box.createVerticalStrut(10));
    formPanel.add(new JLabel(InviteDialog.fieldsLabelText));
    final JPanel nameEmailPanel = new JPanel();
    nameEmailPanel.setLayout(new BoxLayout(nameEmailPanel, BoxLayout.X_AXIS));
    nameEmailPanel.setAlignmentX(LEFT_ALIGNMENT);
    nameEmailPanel.add(new JLabel(InviteDialog.nameLabelText));
    nameEmailPanel.add(Box.createHorizontalStrut(5));
    Launcher.getMainWindow();
    // The name field is prefilled from MainFrame.current.location and the email field from
    // pendingEmail.
    nameField = new JTextField(MainFrame.current.location);
    nameField.setAlignmentX(LEFT_ALIGNMENT);
    nameEmailPanel.add(nameField);
    nameEmailPanel.add(Box.createHorizontalStrut(10));
    nameEmailPanel.add(new JLabel(InviteDialog.emailLabelText));
    nameEmailPanel.add(Box.createHorizontalStrut(5));
    Launcher.getMainWindow();
    emailField = new JTextField(MainFrame.current.pendingEmail);
    emailField.setAlignmentX(LEFT_ALIGNMENT);
    nameEmailPanel.add(emailField);
    formPanel.add(nameEmailPanel);
    final JPanel buttonPanel = new JPanel();
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    buttonPanel.add(Box.createHorizontalGlue());
    final JButton okButton = new JButton(InviteDialog.okButtonText);
    okButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent evt) {
        // validateForm shows its own error text; returning here leaves the dialog open so the user
        // can correct the input.
        if (!validateForm()) {
          return;
        }
        Launcher.getMainWindow();
        // Saved before sending, so the next dialog reopens with this message even when the send
        // fails.
        MainFrame.current.appState = messageArea.getText();
        // Runs on the Swing event thread, so the dialog stays frozen until the request loop
        // finishes or times out.
        sendInvite();
        Launcher.getMainWindow();
        MainFrame.current.openFrameKeys = true;
        dispose();
      }
    });
    buttonPanel.add(okButton);
    buttonPanel.add(Box.createHorizontalStrut(5));
    final JButton cancelButton = new JButton(InviteDialog.cancelButtonText);
    cancelButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent evt) {
        Launcher.getMainWindow();
        MainFrame.current.openFrameKeys = true;
        dispose();
      }
    });
    buttonPanel.add(cancelButton);
    final Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(formPanel, StringDecryptor.decryptForCaller(""));
    contentPane.add(buttonPanel, StringDecryptor.decryptForCaller(""));
    pack();
    setLocationRelativeTo(owner);
  }

  /**
   * Does nothing while the current instance is visible, so repeated calls never stack dialogs.
   */
  public static void showDialog(final Frame owner) {
    if ((InviteDialog.instance == null) || (InviteDialog.instance.isVisible() == false)) {
      InviteDialog.instance = new InviteDialog(owner);
      InviteDialog.instance.setVisible(true);
    }
  }

  /**
   * Checks only character positions. A first marker must occur, the last occurrence of a second
   * marker must be at or after that first marker, and a third marker must be absent. Surrounding
   * text is not examined.
   */
  private boolean isValidEmail(String cleanEmail) {
    final int idx1 = cleanEmail.indexOf(StringDecryptor.decryptForCaller(""));
    final int idx2 = cleanEmail.lastIndexOf(StringDecryptor.decryptForCaller(""));
    if (idx1 >= 0 && idx2 >= 0 && idx2 >= idx1 && //
        cleanEmail.indexOf((StringDecryptor.decryptForCaller(""))) <= -1) return true;
    return false;
  }

  /**
   * Checks run in a fixed order and stop at the first failure, each showing its own message. The
   * sender email comes first, then empty recipients, then each recipient in turn. The three
   * replace passes turn the accepted separators into a single form before splitting. Only this
   * local copy is changed; sendInvite sends the raw text of the recipients area.
   */
  private boolean validateForm() {
    final String email = emailField.getText().trim();
    if (!isValidEmail(email)) {
      Launcher.showInfo(InviteDialog.invalidEmailError);
      return false;
    }
    String rawRecipients = recipientsArea.getText().trim();
    rawRecipients = StringUtils.replace(rawRecipients, StringDecryptor.decryptForCaller(""), StringDecryptor.decryptForCaller(""));
    rawRecipients = StringUtils.replace(rawRecipients, StringDecryptor.decryptForCaller(""), StringDecryptor.decryptForCaller(""));
    rawRecipients = StringUtils.replace(rawRecipients, StringDecryptor.decryptForCaller(""), StringDecryptor.decryptForCaller(""));
    final String[] recipientsArray = rawRecipients.split(StringDecryptor.decryptForCaller(""));
    // Splitting an empty string still yields one empty element, so the length check alone never
    // catches empty input; the trim check does.
    if (recipientsArray.length < 1 || rawRecipients.trim().length() == 0) {
      Launcher.showInfo(InviteDialog.emptyRecipientsError);
      return false;
    }
    for (int id = 0; id < recipientsArray.length; id++) {
      final String recipient = recipientsArray[id];
      if (!isValidEmail(recipient)) {
        Launcher.showInfo(InviteDialog.invalidRecipientError);
        return false;
      }
    }
    return true;
  }
}
