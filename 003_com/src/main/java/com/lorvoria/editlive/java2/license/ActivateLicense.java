/*
 * Activates a license for a domain once per machine. When the registry holds no entry for License_
 * plus the domain, the constructor shows a progress dialog, asks the user to confirm unless
 * activation is forced, requests a key from the license's activation URL, stores it in the
 * registry and then sends a second request with Locked=1. Replies are form-like text from which
 * extractFormValue pulls ERRORCODE, KEY and ERRORDESC. fetchUrl performs each GET through the
 * shared client, and on a 401 or 407 challenge calls authenticate, which stores credentials in the
 * client state before the request is retried.
 */
package com.lorvoria.editlive.java2.license;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ErrorReporter;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.languages.Languages;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.net.URL;
import java.util.StringTokenizer;

public class ActivateLicense extends javax.swing.JDialog {

    private static final org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory.getLog("com.lorvoria.editlive.java2.editor.license.ActivateLicense");

    java.awt.GridBagLayout layout = new java.awt.GridBagLayout();
    javax.swing.JLabel topLabel = new javax.swing.JLabel();
    javax.swing.JLabel captionLabel = new javax.swing.JLabel();
    /**
     * messageLabel's text is replaced at each step of activation to show progress.
     */
    javax.swing.JLabel messageLabel = new javax.swing.JLabel();

    int retryCount = -2;

    /**
     * Shared client from EditorCommandHandler; requests lock on it, and authenticate writes
     * credentials into its state, so they remain for later requests through the same client.
     */
    private org.apache.commons.httpclient.HttpClient httpClient;

    /**
     * Does nothing visible when the domain already has a stored key. Any exception raised during
     * the flow is printed and swallowed, so construction still completes.
     */
    public ActivateLicense(ErrorReporter reporter, EditorCommandHandler edComm, License license) {
        httpClient = EditorCommandHandler.getHttpClient();

        String version = "6.0";
        String regLicensePrefix = "License_";
        String productName = "EditLive%20for%20Java";

        try {
            AbstractRegistry registry = com.lorvoria.editlive.common.EditorCommandHandler.getRegistry();
            if (!registry.contains(regLicensePrefix + license.getDomain())) {
                initLayout();

                // opt starts at 0, so a forced activation skips the prompt and proceeds; otherwise
                // the flow continues only when displayConfirmation returns 0.
                int opt = 0;

                if (!license.isActivationForced())
                    opt = reporter.displayConfirmation(this, Languages.getString(247), "EditLive!");

                if (opt == 0) {
                    String machineID = "";
                    String message = "";
                    // The machine identifier comes from the registry's Component ID property and
                    // is sent with both requests.
                    machineID = registry.getProperty("Component ID");

                    // For account 7 and domain d.test the request is the activation URL plus
                    // ?AccountID=7&Domain=d.test&MachineID= with the machine id, then &Version=
                    // with the product name and version joined by a bar.
                    messageLabel.setText(Languages.getString(44));

                    // connecting to activation server
                    message = fetchUrl(license.getActivationURL()
                                       + "?AccountID="
                                       + license.getAccountID()
                                       + "&Domain="
                                       + license.getDomain()
                                       + "&MachineID="
                                       + machineID
                                       + "&Version="
                                       + productName
                                       + "|"
                                       + version);

                    messageLabel.setText(Languages.getString(204));

                    // there is a response back
                    if (! message.equals("")) {
                        // fetchUrl returns an empty string when the URL is malformed or no
                        // credentials are obtained. A reply lacking ERRORCODE yields an empty
                        // code, which goes to the error branch.
                        String errorCode = extractFormValue("ERRORCODE", message);

                        // no error in activation
                        if (errorCode.equals("0")) {
                            // grab the activation key
                            String key = extractFormValue("KEY", message);

                            // The lock request is sent only after the key is stored; if storing
                            // fails the user sees an error and the server is not asked to lock.
                            messageLabel.setText(Languages.getString(263));

                            // write the key to the registry
                            if (registry.addProperty(regLicensePrefix + license.getDomain(), key)) {

                                // now send the lock request to the server
                                message = fetchUrl(license.getActivationURL()
                                                   + "?AccountID="
                                                   + license.getAccountID()
                                                   + "&Domain="
                                                   + license.getDomain()
                                                   + "&MachineID="
                                                   + machineID
                                                   + "&Locked=1"
                                                   + "&Version="
                                                   + productName
                                                   + "|"
                                                   + version);

                                // Any non-empty reply to the lock request is treated as success;
                                // its content is not inspected.
                                if (! message.equals("")) {
                                    reporter.displayMessage(this, Languages.getString(266));
                                }

                            }
                            // couldn't add the key to the registry
                            else {
                                reporter.displayMessage(this, Languages.getString(101));
                            }
                        }
                        // some error: tell the user
                        else {
                            // Both the error code and its description are inserted into the
                            // localized error message.
                            String[] args = { extractFormValue("ERRORCODE", message),
                                              extractFormValue("ERRORDESC", message) };
                            reporter.displayMessage(this, Languages.getString(99, args));
                        }
                    }
                    // nothing back
                    else {
                        reporter.displayMessage(this, Languages.getString(100));
                    }
                }

                // Reached whether the user accepted, declined or activation failed, but only when
                // no key was stored beforehand, which is also the only case in which initLayout
                // showed the dialog.
                setVisible(false);
                dispose();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the dialog before any network request, so the constructor's later messageLabel updates
     * are visible while activation runs. captionLabel takes column 0 of row 1 with messageLabel
     * beside it, and topLabel sits above messageLabel in row 0; its negative left inset pulls it
     * toward the caption column.
     */
    private void initLayout() {
        setSize(400,120);

        topLabel.setText(Languages.getString(66));
        getContentPane().setLayout(layout);
        captionLabel.setText(Languages.getString(233));
        messageLabel.setText(Languages.getString(221));
        setTitle("EditLive!");
        getContentPane().add(captionLabel,
                             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.LINE_START,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 0, 0, 0), 0, 0));
        getContentPane().add(topLabel,
                             new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.LINE_START,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, -37, 9, 57), 0, 0));
        getContentPane().add(messageLabel,
                             new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.SOUTHWEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 9, 0, 0), 42, 0));
        show();
    }


    /**
     * Returns the body on a 2xx status, an empty string for a malformed URL or when authenticate
     * yields no credentials, and otherwise the last body read, if any.
     */
    private String fetchUrl(String sURL) {
        org.apache.commons.httpclient.methods.GetMethod get = null;
        URL postURL = null;

        try {
            postURL = new URL(sURL);

        } catch (Exception e) {
            log.error("An error occured generating the server URL in Activate License", e);

            return "";
        }

        // status stays -1 until a request completes, and that is the loop's condition to try
        // again; at most three attempts are made between authentication challenges.
        int status = -1;
        int attemptCount = 0;
        String result = null;

        //outer loop to handle authenticated & unauthenticated retries
        for (; attemptCount < 3 && status == -1; attemptCount++) {
            try {
                get = new org.apache.commons.httpclient.methods.GetMethod(sURL.toString());
                // Sends the request as HTTP/1.0. Execution and body read happen under the shared
                // client's lock, so another thread's request on the same client cannot interleave
                // with this one.
                get.setHttp11(false);
                synchronized (httpClient) {
                    status = httpClient.executeMethod(get);
                    result = get.getResponseBodyAsString();
                }
            } catch (org.apache.commons.httpclient.HttpRecoverableException e) {
                if (attemptCount < 3){
                    log.warn("Recoverable exception thrown while downloading, retrying.", e);
                }
                else{
                    log.error("Exception thrown while downloading resource: " + postURL, e);
                    return result;
                }
            } catch (org.apache.commons.httpclient.HttpException e) {
                log.error("Exception thrown while downloading resource: " + postURL, e);
                e.printStackTrace();
                return result;
            } catch (java.net.ConnectException e) {
                log.error("Exception thrown while downloading resource: " + postURL, e);
                e.printStackTrace();
                return result;
            } catch (java.io.IOException e){
                if (attemptCount < 3 && e.getMessage().indexOf("broken pipe") >= 0) {
                    log.warn("IOException thrown while downloading , retrying.", e);
                } else {
                    log.error("IOException thrown while downloading resource: " + postURL, e);
                    e.printStackTrace();
                }
            }


            if (status >= 200 && status < 300) {
                //all is well
                return result;
            } else if (status == 401) {
                // The challenge header selects the auth scheme. Counter, status and result are
                // reset so the loop issues the request again with the new credentials, and if none
                // are obtained the fetch ends with an empty string.
                String authString = get.getResponseHeader("WWW-Authenticate").getValue();
                attemptCount = 0;
                status = -1;
                result = "";
                if (!authenticate(authString, postURL, false, httpClient.getHostConfiguration().getProxyHost())) {
                    return result;
                }
            } else if (status == 407) {
                // A 407 is handled the same way, using the proxy challenge and the proxy host.
                String authString = get.getResponseHeader("Proxy-Authenticate").getValue();
                attemptCount = 0;
                status = -1;
                result = "";
                if (!authenticate(authString, postURL, true, httpClient.getHostConfiguration().getProxyHost())) {
                    return result;
                }
            } else {
                // Any other status, such as 404, is logged at debug level and the body read for it
                // is returned.
                log.debug("Received error while downloading file.\nSrc: " + postURL.toString() + "\nResponse: " + get.getStatusLine());
                return result;
            }
        }

        return result;
    }

    /**
     * This private takes a string that contains HTML form data and looks for a
     * specific Field's value
     *
     * @param name This is the name of the field whose value you want to extract
     * @param form This is a string containing all the form data to search
     * @return This returns the value of the field
     */
    private String extractFormValue(String name, String form) {
        // With form text NAME="KEY" VALUE="abc", the search finds the NAME marker, moves to the
        // next VALUE=" after it and returns abc. The first matching field wins, matching is
        // case-sensitive, and an absent field gives an empty string.
        String returnVal = new String();

        int index = form.indexOf("NAME=\"" + name + "\"");
        if ( index != -1) {
            index += new String("NAME=\"" + name + "\"").length();
            index = form.indexOf("VALUE=\"", index);
            index += new String("VALUE=\"").length();
            int endindex = form.indexOf("\"", index);
            returnVal = form.substring(index, endindex);
        }

        return returnVal;
    }


    /**
     * Populates the default http authentication credentials, and displays
     * an authentication dialog when necessary.
     */
    private boolean authenticate(String authenticationMethod, URL src, boolean isProxy, String proxyHost) {
        log.debug("enter doAuthentication()");
        // Any challenge containing ntlm in any letter case is treated as NTLM.
        boolean ntlm = false;
        if (authenticationMethod != null) {
            ntlm = (authenticationMethod.toLowerCase().indexOf("ntlm") >= 0);
        }


        // The title names the proxy host for a proxy challenge and the target host otherwise.
        String title = null;
        if (isProxy) {
            title = com.lorvoria.editlive.languages.Languages.getString(304, proxyHost);
        } else {
            title = com.lorvoria.editlive.languages.Languages.getString(304, src.getHost());
        }


        String realm = null;
        // NTLM takes the proxy host or target host as its realm instead of parsing one from the
        // challenge.
        if (ntlm) {
            if (isProxy) {
                realm = proxyHost;
            } else {
                realm = src.getHost();
            }
        } else {
            realm = parseRealmFromChallenge2(authenticationMethod);
        }

        if (log.isDebugEnabled()) log.debug("Requesting credentials.");
        // Stored credentials are looked up for any host and port, matched only by realm.
        AuthScope scope = new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT, realm);
        UsernamePasswordCredentials oldCreds = null;
        oldCreds = (UsernamePasswordCredentials) httpClient.getState().getCredentials(scope);
        // only the user name is logged, never the password
        if (log.isDebugEnabled()) log.debug("Creds: " + (oldCreds == null ? null : oldCreds.getUserName()));
        // For a proxy the stored proxy credentials replace the ordinary ones before they are
        // passed to the auth manager as the prefilled values.
        if (isProxy) {
            oldCreds = (UsernamePasswordCredentials) httpClient.getState().getProxyCredentials(scope);
        }
        Credentials creds = com.lorvoria.editlive.java2.http.AuthManager.getAuthManager().getCredentials(realm, oldCreds, ntlm, isProxy, title, httpClient);


        // When the auth manager returns null nothing is stored and false tells fetchUrl to stop.
        if (creds != null) {
            if (isProxy) {
                httpClient.getState().setProxyCredentials(scope, creds);
                // Storing the credentials under AuthScope.ANY as well makes them the default for any realm,
                // not only this one.
                httpClient.getState().setProxyCredentials(AuthScope.ANY, creds);
            } else {
                // Stored under both the realm scope and AuthScope.ANY, as in the proxy branch.
                httpClient.getState().setCredentials(scope, creds);
                httpClient.getState().setCredentials(AuthScope.ANY, creds);
            }
            return true;
        }
        return false;
    }

    /**
     * Attempts to parse out the realm name from the supplied challenge String.
     * Will return null if realm not able to be parsed out.
     */
    private String parseRealmFromChallenge2(String challenge) {
        // Keeps the text before the first '=' of the challenge, trimmed; if it holds at least one
        // character between its first and last double quote, only those characters remain. A null
        // or empty challenge throws inside the try and yields null.
        log.trace("enter parseRealmFromChallenge(String challenge)");
        try {

            StringTokenizer strtok = new StringTokenizer(challenge, "=");
            //get the first token
            String realm = strtok.nextToken().trim();

            int firstq = realm.indexOf('\"');
            int lastq = realm.lastIndexOf('\"');

            if (firstq + 1 < lastq) {
                realm = realm.substring(firstq + 1, lastq);
            }

            return realm;
        } catch (Exception ex) {
            log.error("Failed to parse realm: " + challenge + " - " + ex.getMessage(), ex);
        }
        return null;
    }
}
