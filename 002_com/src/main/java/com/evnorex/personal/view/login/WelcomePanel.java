/*
 * Builds the login screen inside the frame. It has a top row with a welcome image label and an
 * icon area, a middle row with the user and password form beside a sign-up area, and a bottom row
 * with server information and links. Clicks on the link labels open dialogs or pass a location to
 * the platform file handler. The login button, or Enter in the password field, calls the static
 * login method, which checks the credentials with LoginClient, stores them on the shared
 * MainFrame.current object, refreshes the license and shows localized errors. Its return code
 * decides whether this frame closes and the main window starts or reappears.
 */
package com.evnorex.personal.view.login;

import com.evnorex.common.model.WebBrainUserInfo;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.license.LicenseClient;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.remote.LoginClient;
import com.evnorex.personal.remote.ServerUrls;
import com.evnorex.personal.view.EncodedStrings;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

/**
 * Acts as its own listener: every clickable label registers this panel as its MouseListener, and
 * the buttons and text fields register it as their ActionListener, so both handlers dispatch by
 * comparing the event source against the fields below.
 */
public final class WelcomePanel extends JPanel implements ActionListener, MouseListener {
    /**
     * Package-private so it can be reached from outside the class; it shows a translated prefix
     * followed by the current serverName, and it is rebuilt whenever the server dialog is closed.
     */
    JLabel infoLabel;
    private JTextField userField;
    private JPasswordField passwordField;
    /**
     * Clickable labels with no text styling of their own; they act only through mouseClicked.
     */
    private JLabel welcomeLink, serverLink, libDirLink;
    private JLabel authLink;        
    private JLabel resetLink;
    private JButton loginButton, registerButton;
    private JPanel formPanel;
    private JPanel imagePanel = new JPanel();    
    private JPanel iconPanel;
    private JPanel registerPanel;            
    /**
     * Single shared translator; every visible text in this panel comes from
     * getStringWithoutMnemonic, so keyboard mnemonic markers never show in the labels.
     */
    final EncodedStrings translator = EncodedStrings.getInstance();    

    private JLabel iconLabel;                            
    /**
     * Login-package MainFrame that hosts this panel; it supplies scale and is used as the dialog
     * owner. It is not the view-package MainFrame.current used for settings.
     */
    private MainFrame frame;        
    private static final boolean FLAG = true;
    
    @Override
    public void mouseClicked(MouseEvent e) {
        if(e.getSource().equals(serverLink)) {        
            ServerDialog dialog = new ServerDialog(frame);
            dialog.setResizable(false);            
            dialog.setVisible(true);      
            
            // The label is rebuilt after setVisible returns, so it reads
            // MainFrame.current.serverName only at that point and reflects whatever the dialog has
            // stored by then.
            String text = translator.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
            infoLabel.setText(text + com.evnorex.personal.view.MainFrame.current.serverName +StringDecryptor._decryptString(""));
        } else if(e.getSource().equals(resetLink)) {        
            WelcomeDialog dialog = new WelcomeDialog(frame);
            dialog.setResizable(false);            
            dialog.setVisible(true);        
        } else {
            // The default location stays in use for any source not matched below. Every label
            // registered in this class is matched either here or in an earlier branch.
            String url = StringDecryptor._decryptString("");
            if(e.getSource().equals(welcomeLink)) url = StringDecryptor._decryptString("");
            else if(e.getSource().equals(authLink)) url = ServerUrls.getAuthUrl();
            else if(e.getSource().equals(iconLabel) || e.getSource().equals(libDirLink)) {
                // The icon and the library-directory link share one target, so clicking either one
                // opens the same directory.
                url = Launcher.getLibDir();
            }
                        
            // An IOException from the handler is only printed; the click then has no visible
            // effect and the panel stays as it was.
            try {
                FileDialogs.createHandler().open(url);            
            } catch (IOException e1) {                
                e1.printStackTrace();
            }                
            
        }
    }
       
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
        
    @Override
    public void actionPerformed(ActionEvent e) {
        // Enter in the user field also reaches this method but matches neither branch, so only the
        // button or Enter in the password field starts a login.
        if(e.getSource().equals(loginButton) || e.getSource().equals(passwordField)) {		        
            // The wait cursor covers the whole network round trip in login and is restored at the
            // end of this branch on every return code.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // Logging in re-enables the launcher and leaves offline mode, and the change is
            // persisted before the credentials are checked. If login then returns an unhandled
            // code, it sets enabled back to false.
            if (!Launcher.enabled) {
                Launcher.enabled = true;                
                if (com.evnorex.personal.view.MainFrame.current.offlineMode) {
                    com.evnorex.personal.view.MainFrame.current.offlineMode=false;
                    com.evnorex.personal.view.MainFrame.current.save();
                }
            }

            // getPassword returns a char array, which is turned into a String because login and
            // setLogin take Strings.
            String e_username	= userField.getText();
            char smallBuf[]		= passwordField.getPassword();
            String e_password	= new String(smallBuf);

            int i = 0;
            // The frame closes for code 1 (success) and for code -1. Code -1 goes through login's
            // last branch, which shows an error and saves the credentials but still lets the
            // application start. Codes 0, -3 and any other value keep the login frame open.
            if ((i = login(e_username, e_password, frame)) == 1 || i == -1) {
                frame.setVisible(false);
                frame.dispose();
                long now = System.currentTimeMillis();
                // The first successful login starts the application with the current time. A later
                // login, made while the main window already exists, reloads and refreshes its
                // bottom panel and shows the window again.
                if (Launcher.getMainWindow() == null) {
                    Launcher.startApplication(now);
                } else {
                    Launcher.getMainWindow().bottomPanel.reload();
                    Launcher.getMainWindow().bottomPanel.refresh();                
                    Launcher.getMainWindow().setVisible(true);
                }
            }        
            setCursor(Cursor.getDefaultCursor());
        } else if(e.getSource().equals(registerButton)) {
            final SignUpPanel panel = new SignUpPanel(frame);        
            frame.getContentPane().remove(this);
            frame.getContentPane().add(panel, StringDecryptor._decryptString(""));
            frame.setVisible(true);
        }
    }
    
    /**
     * Static so it can be called without a panel. A null frame skips every dialog and every save
     * to MainFrame.current, but on success the license download and cache reset still run. The
     * returned value is the raw code from LoginClient.compare.
     */
    public static int login(String e_username, String e_password, JFrame frame) {
        String errtitle;
        LoginClient client = new LoginClient();  
        EncodedStrings strings = EncodedStrings.getInstance();
        
        // Codes handled: 1 means accepted, 0 and -3 show an error, and every other value,
        // including -1, falls into the last branch.
        int request = client.compare(e_username, e_password);
        if (request == 1) {                        
            // User info is read from the same client after compare, so it reflects this login
            // attempt; the first name, last name and guid are saved together with the entered
            // credentials.
            if (frame != null) {
                WebBrainUserInfo info = client.getUserInfo();
                com.evnorex.personal.view.MainFrame.current.setLogin(e_username, e_password, info.firstName, info.lastName, info.guid);
                com.evnorex.personal.view.MainFrame.current.save();
            }                
            // The license is downloaded for the username just accepted, and then LicenseManager's
            // cache is cleared so later license checks read the downloaded data instead of stale
            // entries.
            LicenseClient temporary = new LicenseClient();
            temporary.download(e_username);
            LicenseManager.resetCache();    
            Launcher.setMainVisible(false);
        } else if (request == 0) {
            if (frame != null) {
                errtitle = strings.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
                String errmsg = strings.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
                Launcher.showMessageOn(errtitle, errmsg, JOptionPane.ERROR_MESSAGE, frame);
            }            
        } else if (request == -3) {
            if (frame != null) {
                errtitle = strings.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
                Launcher.showMessageOn(client.getLabel(), errtitle, JOptionPane.ERROR_MESSAGE, frame);
            }
        } else {
            // Any code other than 1, 0 or -3 disables the launcher, even when the frame is null.
            // Example: compare returns -1, enabled becomes false, the error is shown, the
            // credentials are saved, and -1 is returned, so actionPerformed still starts the
            // application.
            Launcher.enabled = false;
            String errtip;
            errtip = strings.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
            // The client's title is substituted into the translated message at a placeholder taken
            // from a looked-up string.
            errtip = errtip.replace(StringDecryptor._decryptString(""), client.getTitle());
            
            if (frame != null) {
                errtitle = strings.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
                Launcher.showMessageOn(errtip, errtitle, JOptionPane.ERROR_MESSAGE, frame);
                // The username and password are still saved, with looked-up strings in place of
                // the first name, last name and guid that a successful login would supply.
                com.evnorex.personal.view.MainFrame.current.setLogin(e_username, e_password, StringDecryptor._decryptString(""), StringDecryptor._decryptString(""), StringDecryptor._decryptString(""));
                com.evnorex.personal.view.MainFrame.current.save();
            }            
        }
        return request;
    }

    /**
     * Creates only the three container panels. No components are added, and frame and all other
     * fields stay null.
     */
    public WelcomePanel() {
        formPanel = new JPanel();
        iconPanel = new JPanel();
        registerPanel = new JPanel();
    }
    
    /**
     * Builds the whole layout at once. Component order matters: formPanel's preferred width must
     * be final before registerPanel is sized from it.
     */
    public WelcomePanel(MainFrame frame) {        
        this.frame = frame;        
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(Color.white);
        // scale is applied only where FileDialogs.isAlternatePlatform() is true; the other
        // branches use fixed pixel sizes.
        final double scale = frame.scale;
                
        imagePanel.setLayout(new BoxLayout(imagePanel, BoxLayout.Y_AXIS));        
        imagePanel.setBackground(Color.white);
        imagePanel.setPreferredSize(new Dimension((int) (290 * scale), (int) (200 * scale)));    
                
        JLabel imageLabel = new JLabel();
        imageLabel.setText(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")));        
        
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(Box.createHorizontalStrut((int)(20 * scale)));
        
        if (FileDialogs.isAlternatePlatform()) {
        	imageLabel.setPreferredSize(new Dimension((int) (200 * scale), (int) (150 * scale)));        
	        panel.setMaximumSize(new Dimension((int) (310* scale), (int) (150 * scale)));        	
        } else {
        	// Example: with scale 1.5 the alternate branch gives the image label 300 by 225, while
        	// this branch always gives 290 by 170 whatever the scale.
        	imageLabel.setPreferredSize(new Dimension(290, 170));        
        	panel.setMaximumSize(new Dimension(310, 170));
        }        
        
        panel.add(imageLabel);        
        panel.setBackground(Color.white);
        imagePanel.add(panel);
        
        welcomeLink = new JLabel();
        welcomeLink.setText(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")));
        welcomeLink.addMouseListener(this);
                       
        panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(Box.createHorizontalStrut((int)(20 * scale)));
        // On the alternate platform the welcome link keeps its natural text size.
        if (!FileDialogs.isAlternatePlatform()) welcomeLink.setPreferredSize(new Dimension(290, 20));
        panel.add(welcomeLink);
        panel.setBackground(Color.white);
        imagePanel.add(panel);
        imagePanel.add(Box.createVerticalGlue());                
        
        formPanel = new JPanel();
        formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));          
        // Shared maximum size for the user, password, auth and login rows. It is widened below
        // when the translated user label is longer than the reference text.
        Dimension textDimension = new Dimension((int) (300 * scale), (int) (20 * scale));
                                
        if (FileDialogs.isAlternatePlatform()) {
        	formPanel.setPreferredSize(new Dimension((int) (290 * scale), (int) (135 * scale))); 
	        userField = new JTextField(StringDecryptor._decryptString(""), 15);
	        passwordField = new JPasswordField(StringDecryptor._decryptString(""), 15);
        } else {
        	formPanel.setPreferredSize(new Dimension(290, 150));   
	        userField = new JTextField(StringDecryptor._decryptString(""), 10);
	        passwordField = new JPasswordField(StringDecryptor._decryptString(""), 10);
        }        
        userField.addActionListener(this);
        String firstString = StringDecryptor._decryptString("");
        String secondString = translator.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
        int diff = 0;
        // Widen the form when the translated label is longer than the default one
        if ((diff = secondString.length() - firstString.length()) > 0) {            
        	// Example: with a reference text of 8 characters, a translated one of 12 and a
        	// 12-point font, diff is 4 and both widths grow by 48 pixels. The form height is reset
        	// to a fixed 150 even on the alternate platform, where it would otherwise be 135 times
        	// scale.
        	formPanel.setPreferredSize(new Dimension(formPanel.getPreferredSize().width + diff * getFont().getSize(), 150));
        	textDimension = new Dimension(textDimension.width + diff * getFont().getSize(), textDimension.height);
        }
        JLabel userLabel = new JLabel(secondString + StringDecryptor._decryptString(""));
        userLabel.setLabelFor(userField);
        
        JPanel userPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        userPanel.setBackground(Color.white);
        userPanel.add(userLabel);  
        userPanel.add(userField);             
        userPanel.setAlignmentX(0.5f);
        userPanel.setMaximumSize(textDimension);
        // With a FlowLayout, laying out now gives userLabel its preferred size. getSize then
        // returns a real width, so the password label can be given the same width and both fields
        // line up.
        userPanel.doLayout();
                               
        passwordField.addActionListener(this);        
        secondString = translator.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
        JLabel passLabel = new JLabel(secondString + StringDecryptor._decryptString(""), JLabel.LEFT);
        passLabel.setPreferredSize(userLabel.getSize());
        passLabel.setLabelFor(passwordField);
                     
        JPanel passwordPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        passwordPanel.setBackground(Color.white);
        passwordPanel.add(passLabel);
        passwordPanel.add(passwordField);        
        passwordPanel.setAlignmentX(0.5f);
        passwordPanel.setMaximumSize(textDimension);
        
        JPanel authPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));        
        authLink = new JLabel();
        authLink.setText(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")));
        authLink.addMouseListener(this);
        authLink.setMaximumSize(textDimension);
        authPanel.setBackground(Color.white);
        authPanel.setMaximumSize(textDimension);
        authPanel.setPreferredSize(textDimension);

        authPanel.add(authLink);
        authPanel.setAlignmentX(0.5f);
        
        JPanel loginPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        loginButton = new JButton(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")));
        loginButton.addActionListener(this);
        loginPanel.add(loginButton);
        
        loginPanel.add(Box.createHorizontalStrut((int) (50 * scale)));        
        loginPanel.setAlignmentX(0.5f);
        loginPanel.setMaximumSize(textDimension);
        loginPanel.setBackground(Color.white);
        
        infoLabel = new JLabel();
        secondString = translator.getStringWithoutMnemonic(StringDecryptor._decryptString(""));
        // Same text as mouseClicked builds after the server dialog: a translated prefix, then the
        // current server name, then a looked-up suffix.
        infoLabel.setText(secondString  + com.evnorex.personal.view.MainFrame.current.serverName + StringDecryptor._decryptString(""));
        
        serverLink = new JLabel();
        serverLink.setText(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")));
        serverLink.addMouseListener(this);
        
        resetLink = new JLabel();
        resetLink.setText(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")));
        resetLink.addMouseListener(this);
        
        JPanel infoPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        infoPanel.setBackground(Color.white);
                
        // On the alternate platform the info row's struts and label scale with the frame;
        // otherwise fixed 6 and 3 pixel gaps surround a 390 by 15 label.
        if (FileDialogs.isAlternatePlatform()) {
        	infoPanel.add(Box.createHorizontalStrut((int) (30 * scale)));
        	infoLabel.setPreferredSize(new Dimension((int) (360 * scale), (int) (15 * scale)));        	
        	infoPanel.add(infoLabel);
        	infoPanel.add(Box.createHorizontalStrut((int) (40 * scale)));
        } else {
        	infoPanel.add(Box.createHorizontalStrut(6));
        	infoLabel.setPreferredSize(new Dimension(390, 15));
        	infoPanel.add(infoLabel);
        	infoPanel.add(Box.createHorizontalStrut(3));
        }
        
        infoPanel.add(resetLink);
        
        JPanel linkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        linkPanel.setBackground(Color.white);
        
        if (FileDialogs.isAlternatePlatform()) {
        	linkPanel.add(Box.createHorizontalStrut((int) (30 * scale)));
        } else {
        	linkPanel.add(Box.createHorizontalStrut(6));
        }        
        linkPanel.add(serverLink);
       
        formPanel.setBackground(Color.white);
        formPanel.add(Box.createVerticalStrut((int) (15 * scale)));        
        formPanel.add(userPanel);
        formPanel.add(passwordPanel);        
        formPanel.add(authPanel);
        formPanel.add(loginPanel);                        
        formPanel.add(Box.createVerticalGlue());
                
        iconPanel = new JPanel();
        iconPanel.setLayout(new BoxLayout(iconPanel, BoxLayout.Y_AXIS));  
        iconPanel.setBackground(Color.white);
        iconPanel.setPreferredSize(new Dimension((int) (290 * scale), (int) (200 * scale)));               
        
        iconLabel = new JLabel();        
        // The icon is loaded from a file under the application data directory; clicking it opens
        // the library directory, like libDirLink.
        ImageIcon icon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor._decryptString(""));
        iconLabel.setIcon(icon);
        iconLabel.addMouseListener(this);
        iconLabel.setAlignmentX(0.5f);
        
        JPanel iconBox = new JPanel();
        iconBox.setPreferredSize(new Dimension((int) (250 * scale), (int) (150 * scale)));
        iconBox.setBackground(Color.white);
        iconBox.setLayout(new BoxLayout(iconBox, BoxLayout.Y_AXIS));
        iconBox.add(Box.createVerticalGlue());
        iconBox.add(iconLabel);
        iconBox.add(Box.createVerticalGlue());        
        
        JPanel iconRow = new JPanel();
        iconRow.setLayout(new BoxLayout(iconRow, BoxLayout.X_AXIS));
        iconRow.add(Box.createHorizontalStrut((int) (20 * scale)));
        iconRow.add(iconBox);
        iconRow.add(Box.createHorizontalGlue());        
        iconRow.setAlignmentX(0.0f);        
        iconRow.setBackground(Color.white);
        
        libDirLink = new JLabel();
        libDirLink.setText(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")));
        libDirLink.addMouseListener(this);
        
        JPanel libPanel = new JPanel();
        libPanel.setBackground(Color.white);
        libPanel.setLayout(new BoxLayout(libPanel, BoxLayout.X_AXIS));
        libPanel.add(Box.createHorizontalStrut((int) (65 * scale)));
        libPanel.add(libDirLink);
        libPanel.setAlignmentX(0.0f);     
        
        iconPanel.add(Box.createVerticalStrut((int) (20 * scale)));
        iconPanel.add(iconRow);
        iconPanel.add(libPanel);
        iconPanel.add(Box.createVerticalGlue());                
                
        registerPanel = new JPanel();        
        registerPanel.setLayout(new BoxLayout(registerPanel, BoxLayout.Y_AXIS));
        registerPanel.setBackground(Color.white);            
        
        if (FileDialogs.isAlternatePlatform()) {
        	// The register area takes whatever remains of a 580-wide row after the form. Example:
        	// without scaling and a 290-wide form it gets 290, and a form widened by 48 is left
        	// with 242.
        	registerPanel.setPreferredSize(new Dimension((int) ((580  * scale) - formPanel.getPreferredSize().width), (int) (135 * scale)));
        } else {
        	registerPanel.setPreferredSize(new Dimension(580 - formPanel.getPreferredSize().width, 150));    
        }                                        
                        
        JLabel registerLabel = new JLabel(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")) + StringDecryptor._decryptString(""));
        registerLabel.setAlignmentX(0.5f);
        registerButton = new JButton(translator.getStringWithoutMnemonic(StringDecryptor._decryptString("")));        
        registerButton.setAlignmentX(0.5f);
        registerButton.addActionListener(this);
        registerPanel.add(Box.createVerticalStrut((int) (40 * scale)));
        registerPanel.add(registerLabel);
        registerPanel.add(Box.createVerticalStrut((int) (10 * scale)));
        registerPanel.add(registerButton);
        registerPanel.add(Box.createVerticalGlue());                                
                              
        panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Caps the top row containing the image and icon panels at 600 by 220, scaled.
        panel.setMaximumSize(new Dimension((int) (600 * scale), (int) (220 * scale)));        
        panel.setBackground(Color.white);
        panel.add(imagePanel);
        panel.add(iconPanel);
        add(Box.createVerticalStrut((int) (6 * scale)));
        add(panel);        
        
        panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The middle row holds the form and register panels side by side; its preferred height is
        // fixed here, so the form and register heights set above must fit within it.
        if (FileDialogs.isAlternatePlatform()) {
        	panel.setPreferredSize(new Dimension((int) (600 * scale), (int) (122 * scale)));
        } else {
        	panel.setPreferredSize(new Dimension(600, 152));
        }
        panel.setBackground(Color.white);
        panel.add(formPanel);        
        panel.add(registerPanel);
        add(panel);        
        
        panel = new JPanel();        
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(infoPanel);
        panel.add(linkPanel);        
        panel.setBackground(Color.white);
        add(panel);
        // Trailing glue takes up any extra vertical space, so the three rows stay packed at the
        // top of the panel.
        add(Box.createVerticalGlue());      
    }
}
