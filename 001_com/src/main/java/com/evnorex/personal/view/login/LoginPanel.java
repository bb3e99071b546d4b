/*
 * Builds a Swing login screen inside a login frame and handles every click and key press on it.
 * The panel lays out three stacked rows: registration text and logo on top, the user/password form
 * and a sign-up button in the middle, and version, options and about labels at the bottom. It
 * registers itself as the action listener of the buttons and text fields and as the mouse listener
 * of the clickable labels, so all input reaches actionPerformed or mouseClicked. A login calls the
 * static authenticate, which checks the credentials, reports rejections, stores user data on the
 * shared main-frame instance and downloads a license; actionPerformed then closes the login frame
 * and starts or re-shows the application.
 */
package com.evnorex.personal.view.login;

import com.evnorex.common.model.WebBrainUserInfo;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.license.LicenseDownloader;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.sync.UserInfoClient;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.StringDecryptor;

/**
 * <b>LoginPanel</b> is an object that describes the panel where the user enters
 * his login and password. This panel also has the button which authenticates the user
 * and starts the application if the user enters the correct login and password.
 */
public final class LoginPanel extends javax.swing.JPanel implements ActionListener, MouseListener {

  /**
   * Only resolves the message source; frame stays null and no components are created, because the
   * layout is built solely by the constructor that takes the login frame.
   */
  public LoginPanel() {
      this.messages = Messages.getInstance();
  }
  /**
   * Registration panel
   */
  private javax.swing.JPanel infoPanel = new javax.swing.JPanel();
  /**
   * Form panel
   */
  private javax.swing.JPanel formPanel = new javax.swing.JPanel();
  /**
   * Panel with the logo
   */
  private javax.swing.JPanel logoPanel = new javax.swing.JPanel();
  /**
   * Panel with buttons and signs
   */
  private javax.swing.JPanel buttonPanel = new javax.swing.JPanel();

  /**
   * Label - link sign up
   */
  private javax.swing.JLabel registerLabel;
  /**
   * Field, forgot password
   */
  private javax.swing.JLabel forgotLabel;
  /**
   * Label that opens the server dialog
   */
  private javax.swing.JLabel aboutLabel;
  /**
   * Label has URL
   */
  private javax.swing.JLabel linkLabel;
  /**
   * Label that opens the confirm dialog
   */
  private javax.swing.JLabel optionsLabel;
  /**
   * Version label
   */
  JLabel versionLabel;
  private static final boolean ENABLED = true;
  /**
   * Logo label
   */
  private javax.swing.JLabel logoLabel;
  /**
   * Log in button
   */
  private javax.swing.JButton loginButton;
  /**
   * Sign up button
   */
  private javax.swing.JButton nextButton;
  /**
   * Text field "User"
   */
  private javax.swing.JTextField userField;
  /**
   * Text field "Password"
   */
  private javax.swing.JPasswordField passwordField;

  /**
   * Final, so each constructor must assign it, which is why both call Messages.getInstance()
   * themselves.
   */
  final Messages messages;

  /**
   * Handles clicks on the labels: opens a dialog or a URL.
   *
   * @param e mouse click
   */
  public void mouseClicked(MouseEvent e) {
      // The source is matched by identity against the labels this panel listens to; the about and
      // options labels open dialogs owned by the login frame, and every other label opens a URL.
      if (e.getSource().equals(aboutLabel)) {
          ServerDialog serverDialog = new ServerDialog(frame);
          serverDialog.setResizable(false);
          serverDialog.setVisible(true);
          // Rebuilds the version text from the same message, version file and suffix used in the
          // constructor, so the label is refreshed after the server dialog's setVisible call
          // returns.
          versionLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + Launcher.readVersionFromFile() + StringDecryptor.decryptXorString(""));
      } else if (e.getSource().equals(optionsLabel)) {
          ConfirmDialog confirmDialog = new ConfirmDialog(frame);
          confirmDialog.setResizable(false);
          confirmDialog.setVisible(true);
      } else {
          // Initial fallback URL; each label that gets this mouse listener is matched below or
          // above, so register, forgot, logo and link each replace it with their own target.
          String url = StringDecryptor.decryptXorString("");
          if (e.getSource().equals(registerLabel)) {
        	  url = StringDecryptor.decryptXorString("");
          } else if (e.getSource().equals(forgotLabel)) {
              url = ServerConfig.getUploadUrl();
          } else if (e.getSource().equals(logoLabel) || e.getSource().equals(linkLabel)) {
              url = Launcher.getUserTag();
          }
          // A failure to open the browser is printed and swallowed, leaving the login screen
          // usable.
          try {
              FileDialogs.createHandler().openUrl(url);
          } catch (IOException ex) {
              ex.printStackTrace();
          }
      }
  }

  /**
   * Logs the user in and starts the application, or switches to the sign-up panel.
   *
   * @param e action event
   */
  public void actionPerformed(ActionEvent e) {
	  // Pressing Enter in the password field counts as pressing the login button. The user field
	  // also sends its events here but matches neither check, so Enter there does nothing.
	  if(!e.getSource().equals(loginButton) && !e.getSource().equals(this.passwordField)) {
		  if (e.getSource().equals(nextButton)) {
			  // Switching to sign-up replaces this panel in the frame's content pane, and
			  // setVisible(true) makes the frame show the new content.
			  SignUpPanel signUpPanel = new SignUpPanel(frame);
			  frame.getContentPane().remove(this);
			  frame.getContentPane().add(signUpPanel, StringDecryptor.decryptXorString(""));
			  frame.setVisible(true);
		  }
	  }else{
	      // The wait cursor is set before authenticate, which talks to the server on the event
	      // thread, and is reset at the end whether or not the login succeeds.
	      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	      // The first login in the old UI mode switches to the new one and, if the main frame had
	      // autorun set, clears it and saves the main frame's settings.
	      if (!Launcher.newUiMode) {
	    	  Launcher.newUiMode = true;
	    	  if(MainFrame.instance.autorun){
	    		  MainFrame.instance.autorun = false;
	    		  MainFrame.instance.save();
	    	  }
	      }

	      String userName = userField.getText();
	      char[] passWordChars = passwordField.getPassword();
	      String password = new String(passWordChars);
	      int status;
	      // Both 1 and -1 proceed to the application. For example, a status of -1 from the server
	      // passes through the generic branch in authenticate, which shows a message and stores
	      // placeholder user data, yet the login frame is still closed here.
	      if (((status = authenticate(userName, password, frame)) == -1) || (status == 1)) {
	          frame.setVisible(false);
	          frame.dispose();
	          // The start time is taken just before startup and handed to startApp.
	          long start = System.currentTimeMillis();
	          
	          // With no main frame yet, this is the first login and the whole application is
	          // started; otherwise the existing main frame's bottom panel is reloaded, refreshed
	          // and shown again.
	          if(Launcher.getMainFrame() == null){
	        	  Launcher.startApp(start);
	          } else {
	        	  Launcher.getMainFrame().bottomPanel.reload();
	        	  Launcher.getMainFrame().bottomPanel.refresh();
	        	  Launcher.getMainFrame().setVisible(true);
	          }
	      }
	      // Also reached after a rejected login; the login frame then stays open so the user can
	      // retry.
	      setCursor(Cursor.getDefaultCursor());
	  }
  }

  /**
   * The mouse pressed event.
   *
   * @param e mouse press
   */
  public void mousePressed(MouseEvent e) {
  }

  /**
   * The mouse released event.
   *
   * @param e mouse release
   */
  public void mouseReleased(MouseEvent e) {
  }

  /**
   * The mouse entered event.
   *
   * @param e mouse enter
   */
  public void mouseEntered(MouseEvent e) {
  }

  /**
   * The mouse exited event.
   *
   * @param e mouse exit
   */
  public void mouseExited(MouseEvent e) {
  }

  /**
   * Login window that owns the dialogs, receives the sign-up panel and is passed to authenticate
   * for messages; stays null when the no-argument constructor is used.
   */
  private com.evnorex.personal.view.login.MainFrame frame;

  /**
   * Constructor
   *
   * @param frame the login frame
   */
  public LoginPanel(com.evnorex.personal.view.login.MainFrame frame) {
      this.messages = Messages.getInstance();
      this.frame = frame;
      // Vertical layout stacks the three row panels added at the end of this constructor.
      setLayout(new javax.swing.BoxLayout(this, BoxLayout.Y_AXIS));
      setBackground(Color.white);
      // Scale factor applied to most sizes in native mode; for example, with scale 1.5 the info
      // panel's preferred size becomes 435 by 300, since casting to int truncates.
      double scale = frame.scale;

      infoPanel.setLayout(new javax.swing.BoxLayout(infoPanel, BoxLayout.Y_AXIS));
      infoPanel.setBackground(Color.white);
      infoPanel.setPreferredSize(new Dimension((int) (290 * scale), (int) (200 * scale)));

      javax.swing.JLabel regInfoLabel = new javax.swing.JLabel();
      regInfoLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

      JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      labelPanel.add(Box.createHorizontalStrut((int)(20*scale)));
      // Native mode uses scaled sizes, while the other mode uses fixed pixel sizes and ignores
      // scale.
      if (FileDialogs.isNativeMode()) {
          regInfoLabel.setPreferredSize(new Dimension((int) (200 * scale), (int) (150 * scale)));
          labelPanel.setMaximumSize(new Dimension((int) (310 * scale), (int) (150 * scale)));
      } else {
          regInfoLabel.setPreferredSize(new Dimension(290, 170));
          labelPanel.setMaximumSize(new Dimension(310, 170));
      }
      labelPanel.add(regInfoLabel);
      labelPanel.setBackground(Color.white);
      infoPanel.add(labelPanel);

      registerLabel = new JLabel();
      registerLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      registerLabel.addMouseListener(this);

      labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      labelPanel.add(Box.createHorizontalStrut((int)(20*scale)));
      if (!FileDialogs.isNativeMode()) {
          registerLabel.setPreferredSize(new Dimension(290, 20));
      }
      labelPanel.add(registerLabel);
      labelPanel.setBackground(Color.white);
      infoPanel.add(labelPanel);
      infoPanel.add(Box.createVerticalGlue());

      formPanel.setLayout(new javax.swing.BoxLayout(formPanel, BoxLayout.Y_AXIS));

      // Shared width for the user, password, forgot-link and login rows, used as their maximum
      // size so they line up in the form.
      Dimension dimension = new Dimension((int) (300 * scale), (int) (20 * scale));
      if (FileDialogs.isNativeMode()) {
          formPanel.setPreferredSize(new Dimension((int) (290 * scale), (int) (135 * scale)));
          // Native mode gives the fields 15 columns, the other mode 10.
          userField = new JTextField(StringDecryptor.decryptXorString(""), 15);
          passwordField = new JPasswordField(StringDecryptor.decryptXorString(""), 15);
      } else {
          formPanel.setPreferredSize(new Dimension(290, 150));
          userField = new JTextField(StringDecryptor.decryptXorString(""), 10);
          passwordField = new JPasswordField(StringDecryptor.decryptXorString(""), 10);
      }

      userField.addActionListener(this);

      String exText = StringDecryptor.decryptXorString("");
      String emailStr = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
      // The difference is assigned inside the condition, so lengthDif stays zero when the label
      // text is no longer than the reference text.
      int lengthDif = 0;
      // widen the form when the label text is longer than the reference text
      if ((lengthDif = emailStr.length() - exText.length()) > 0) {
          // Each extra character widens the form and the row width by one font size; for example,
          // 4 extra characters at a 12-point font add 48 pixels. The form height is then fixed at
          // 150 even in native mode.
          formPanel.setPreferredSize(new Dimension(formPanel.getPreferredSize().width + lengthDif * this.getFont().getSize(), 150));
          dimension = new Dimension(dimension.width + lengthDif * this.getFont().getSize(), dimension.height);
      }

      javax.swing.JLabel userLabel = new javax.swing.JLabel(emailStr + StringDecryptor.decryptXorString(""));
      userLabel.setLabelFor(userField);

      JPanel userPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      userPanel.setBackground(Color.white);
      userPanel.add(userLabel);
      userPanel.add(userField);
      userPanel.setAlignmentX(0.5f);
      userPanel.setMaximumSize(dimension);
      // Laying out the row now gives userLabel a real size, since FlowLayout sets each child to
      // its preferred size; without it the password label below would copy a zero size.
      userPanel.doLayout();

      passwordField.addActionListener(this);
      String password = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
      javax.swing.JLabel passwordLabel = new javax.swing.JLabel(password + StringDecryptor.decryptXorString(""), SwingConstants.LEFT);
      // Copying the user label's size keeps both labels the same width, so the two fields line up.
      passwordLabel.setPreferredSize(userLabel.getSize());
      passwordLabel.setLabelFor(passwordField);

      JPanel passwordPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      passwordPanel.setBackground(Color.white);
      passwordPanel.add(passwordLabel);
      passwordPanel.add(passwordField);
      passwordPanel.setAlignmentX(0.5f);
      passwordPanel.setMaximumSize(dimension);

      labelPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

      forgotLabel = new JLabel();
      forgotLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      forgotLabel.addMouseListener(this);
      // The forgot-password row uses the shared width as its maximum and preferred size so it
      // right-aligns with the fields above.
      forgotLabel.setMaximumSize(dimension);
      labelPanel.setBackground(Color.white);
      labelPanel.setMaximumSize(dimension);
      labelPanel.setPreferredSize(dimension);
      labelPanel.add(forgotLabel);
      labelPanel.setAlignmentX(0.5f);

      JPanel loginPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      loginButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      loginButton.addActionListener(this);

      loginPanel.add(loginButton);
      // The strut after the button keeps it inset from the right edge by 50 scaled pixels.
      loginPanel.add(Box.createHorizontalStrut((int)(50*scale)));
      loginPanel.setAlignmentX(0.5f);
      loginPanel.setMaximumSize(dimension);
      loginPanel.setBackground(Color.white);

      versionLabel = new JLabel();
      // Version text is a message followed by the version read from the file and a suffix;
      // mouseClicked rebuilds it the same way.
      versionLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + Launcher.readVersionFromFile() + StringDecryptor.decryptXorString(""));

      aboutLabel = new JLabel();
      aboutLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      aboutLabel.addMouseListener(this);

      optionsLabel = new JLabel();
      optionsLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      optionsLabel.addMouseListener(this);

      javax.swing.JPanel versionPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      versionPanel.setBackground(Color.white);

      // Left indent of the bottom row: scaled in native mode, 6 fixed pixels otherwise.
      if (FileDialogs.isNativeMode()) {
          versionPanel.add(Box.createHorizontalStrut((int) (30 * scale)));
      } else {
          versionPanel.add(Box.createHorizontalStrut(6));
      }
      if (FileDialogs.isNativeMode()) {
          versionLabel.setPreferredSize(new Dimension((int) (360 * scale), (int) (15 * scale)));
          versionPanel.add(versionLabel);
          versionPanel.add(Box.createHorizontalStrut((int) (40 * scale)));
      } else {
          versionLabel.setPreferredSize(new Dimension(390, 15));
          versionPanel.add(versionLabel);
          versionPanel.add(Box.createHorizontalStrut(3));
      }
      versionPanel.add(optionsLabel);
      javax.swing.JPanel aboutPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      aboutPanel.setBackground(Color.white);
      if (FileDialogs.isNativeMode()) {
          aboutPanel.add(Box.createHorizontalStrut((int) (30 * scale)));
      } else {
          aboutPanel.add(Box.createHorizontalStrut(6));
      }

      aboutPanel.add(aboutLabel);

      formPanel.setBackground(Color.white);
      formPanel.add(Box.createVerticalStrut((int) (15 * scale)));
      formPanel.add(userPanel);
      formPanel.add(passwordPanel);
      formPanel.add(labelPanel);
      formPanel.add(loginPanel);
      formPanel.add(Box.createVerticalGlue());

      logoPanel.setLayout(new javax.swing.BoxLayout(logoPanel, BoxLayout.Y_AXIS));
      logoPanel.setBackground(Color.white);
      logoPanel.setPreferredSize(new Dimension((int) (290 * scale), (int) (200 * scale)));

      logoLabel = new JLabel();
      // Logo path is built relative to the application root directory; ImageIcon does not throw
      // for a missing file, the label just shows no image.
      String evnorexLogo = Launcher.getRootDir() + StringDecryptor.decryptXorString("");

      ImageIcon logoIcon = new ImageIcon(evnorexLogo);
      logoLabel.setIcon(logoIcon);
      logoLabel.addMouseListener(this);
      logoLabel.setAlignmentX(0.5f);

      JPanel logoLayoutpPanel = new JPanel();
      logoLayoutpPanel.setPreferredSize(new Dimension((int) (250 * scale), (int) (150 * scale)));
      logoLayoutpPanel.setBackground(Color.white);
      logoLayoutpPanel.setLayout(new javax.swing.BoxLayout(logoLayoutpPanel, BoxLayout.Y_AXIS));
      logoLayoutpPanel.add(Box.createVerticalGlue());
      logoLayoutpPanel.add(logoLabel);
      logoLayoutpPanel.add(Box.createVerticalGlue());

      // Horizontal row that indents the logo by 20 scaled pixels and pushes it left with glue.
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      panel.add(Box.createHorizontalStrut((int)(20*scale)));
      panel.add(logoLayoutpPanel);
      panel.add(Box.createHorizontalGlue());
      panel.setAlignmentX(0.0f);
      panel.setBackground(Color.white);

      linkLabel = new javax.swing.JLabel();
      linkLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      linkLabel.addMouseListener(this);

      // Row holding the link label, indented by 65 scaled pixels beneath the logo.
      javax.swing.JPanel anotherPanel = new JPanel();
      anotherPanel.setBackground(Color.white);
      anotherPanel.setLayout(new BoxLayout(anotherPanel, BoxLayout.X_AXIS));
      anotherPanel.add(Box.createHorizontalStrut((int)(65*scale)));
      anotherPanel.add(linkLabel);
      anotherPanel.setAlignmentX(0.0f);

      logoPanel.add(Box.createVerticalStrut((int)(20*scale)));
      logoPanel.add(panel);
      logoPanel.add(anotherPanel);
      logoPanel.add(Box.createVerticalGlue());

      buttonPanel.setLayout(new javax.swing.BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
      buttonPanel.setBackground(Color.white);

      if (FileDialogs.isNativeMode()) {
          // The button panel takes the row width left over by the form, so both fit in 580 pixels
          // (scaled in native mode). This runs after the form may have been widened above; for
          // example, at scale 1 a 290-wide form leaves 290, and a form widened by 48 leaves 242.
          buttonPanel.setPreferredSize(new Dimension((int) (580 * scale - formPanel.getPreferredSize().width), (int) (135 * scale)));
      } else {
          buttonPanel.setPreferredSize(new Dimension(580 - formPanel.getPreferredSize().width, 150));
      }

      javax.swing.JLabel catchSiteLabel = new javax.swing.JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString(""));
      catchSiteLabel.setAlignmentX(0.5f);
      nextButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      nextButton.setAlignmentX(0.5f);
      nextButton.addActionListener(this);

      buttonPanel.add(Box.createVerticalStrut((int)(40*scale)));
      buttonPanel.add(catchSiteLabel);
      buttonPanel.add(Box.createVerticalStrut((int)(10*scale)));
      buttonPanel.add(nextButton);
      buttonPanel.add(Box.createVerticalGlue());

      // First row: registration text beside the logo, capped at 600 by 220 scaled pixels.
      JPanel leftPanel = new JPanel();
      leftPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      leftPanel.setMaximumSize(new Dimension((int) (600 * scale), (int) (220 * scale)));
      leftPanel.setBackground(Color.white);

      leftPanel.add(infoPanel);
      leftPanel.add(logoPanel);
      add(Box.createVerticalStrut((int)(6*scale)));
      add(leftPanel);

      // The row variable is reused; this second row holds the login form and the sign-up area.
      leftPanel = new JPanel();
      leftPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      if (FileDialogs.isNativeMode()) {
          leftPanel.setPreferredSize(new Dimension((int) (600 * scale), (int) (122 * scale)));
      } else {
          leftPanel.setPreferredSize(new Dimension(600, 152));
      }
      leftPanel.setBackground(Color.white);

      leftPanel.add(formPanel);
      leftPanel.add(buttonPanel);
      add(leftPanel);

      // Third row: version and options labels followed by the about label.
      leftPanel = new JPanel();
      leftPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      leftPanel.add(versionPanel);
      leftPanel.add(aboutPanel);
      leftPanel.setBackground(Color.white);
      add(leftPanel);
      add(Box.createVerticalGlue());
  }

  /**
   * Validation
   *
   * @param userName user name
   * @param password user password
   * @param frame    owner of the message dialogs, may be null
   * @return 1 if the credentials were accepted, otherwise an error status
   */
  public static int authenticate(String userName, String password, JFrame frame) {
      // Status codes from compare: 1 accepts the login; 0 and -3 show their own messages; any
      // other value takes the generic branch. Messages and saved user data need a non-null frame.
      UserInfoClient client = new UserInfoClient();
      int status = 0;
      final Messages messages = Messages.getInstance();

      // The credentials are checked once and the status is kept for the branches below and for the
      // return value.
      if ((status = client.compare(userName, password)) != 1) {
          if (status == 0) {
              if (frame != null) {
                  com.evnorex.personal.clipboard.Launcher.showMessageOn(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), 0, frame);
              }
          } else if (status == -3) {
              if (frame != null) {
                  // For -3 the message body is the text the client returns from getPath.
                  Launcher.showMessageOn(client.getPath(), messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), 0, frame);
              }
          } else {
              // Every status other than 1, 0 and -3 resets the UI mode, even without a frame. The
              // message replaces a placeholder with the name from the client, and with a frame the
              // user name and password are saved together with three fixed values instead of name
              // and id.
              Launcher.newUiMode = false;
              String messageText = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
              messageText = messageText.replace(StringDecryptor.decryptXorString(""), client.getName());
              if (frame != null) {
                  com.evnorex.personal.clipboard.Launcher.showMessageOn(messageText, messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), 0, frame);
                  com.evnorex.personal.view.MainFrame.instance.setUserInfo(userName, password, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
                  com.evnorex.personal.view.MainFrame.instance.save();
              }
          }
          // Rejected statuses return here without fetching a license; actionPerformed still treats
          // -1 as a login.
          return status;
      }
      if (frame != null) {
          // On acceptance, the first name, last name and id from the server are stored with the
          // credentials and saved, but only when a frame is given.
          WebBrainUserInfo webBrainUserInfo = client.getUserInfo();
          com.evnorex.personal.view.MainFrame.instance.setUserInfo(userName, password, webBrainUserInfo.firstName, webBrainUserInfo.lastName, webBrainUserInfo.guid);
          com.evnorex.personal.view.MainFrame.instance.save();
      }
      // A license is downloaded for the user on every accepted login, with or without a frame, and
      // the license cache is reset after the download.
      LicenseDownloader downloader = new LicenseDownloader();
      downloader.fetchLicense(userName);
      LicenseManager.resetCache();
      Launcher.setMainEnabled(false);
      // Here status is always 1, since every other value returned earlier.
      return status;
  }
}
