package com.lorvoria.editlive.java2.http;

import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.UsernamePasswordCredentials;

/**
 * Asks the user for the login that a server or proxy wants, and remembers it for the session.
 */
public class AuthManager {

    private static final AuthManager INSTANCE = new AuthManager();

    private final Map remembered = new HashMap();

    public static AuthManager getAuthManager() {
        return INSTANCE;
    }

    /**
     * @return the login for the host and realm: one given earlier in the session, unless it was
     * just refused, else one the user types now; null when the user cancels
     */
    public synchronized Credentials getCredentials(String hostRealm, UsernamePasswordCredentials refused, boolean ntlm,
            boolean proxy, String message, HttpClient client) {
        Credentials known = (Credentials) remembered.get(hostRealm);
        if (known != null && !known.equals(refused)) {
            return known;
        }
        JTextField user = new JTextField(refused == null ? "" : refused.getUserName(), 20);
        JPasswordField password = new JPasswordField(20);
        JTextField domain = new JTextField(20);
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(new JLabel(message != null ? message : hostRealm));
        panel.add(user);
        panel.add(password);
        if (ntlm) {
            panel.add(domain);
        }
        int option = JOptionPane.showConfirmDialog(null, panel, hostRealm, JOptionPane.OK_CANCEL_OPTION);
        if (option != JOptionPane.OK_OPTION) {
            return null;
        }
        Credentials credentials;
        if (ntlm) {
            String host;
            try {
                host = java.net.InetAddress.getLocalHost().getHostName();
            } catch (Exception e) {
                host = "";
            }
            credentials = new NTCredentials(user.getText(), new String(password.getPassword()), host, domain.getText());
        } else {
            credentials = new UsernamePasswordCredentials(user.getText(), new String(password.getPassword()));
        }
        remembered.put(hostRealm, credentials);
        return credentials;
    }
}
