/*
 * Shows a modal dialog for picking a WebDAV location, either in open mode (pick a file) or in save
 * mode (pick a directory and enter a name and comment). The constructor points WebdavSession at
 * the editor's HTTP client, sets a static extra request header, and builds a WebDAVBrowser with
 * filters chosen by mode. It then lays the browser out above the optional upload fields and the
 * buttons. Callers add repositories, call show with an optional starting URL, and afterwards read
 * getSelectedURL, getRepository and, in save mode, getFilename and getComment. getSelectedURL
 * returns null unless the dialog was confirmed.
 */
package com.lorvoria.editlive.java2.webdav;

import org.apache.commons.httpclient.Header;
import com.lorvoria.apache.webdav.lib.WebdavResource;
import com.lorvoria.apache.webdav.lib.WebdavSession;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OpenDialog extends DialogBase implements RepositoryConsumer {

  /**
   * Used only in open mode; save mode passes empty filter arrays instead.
   */
  private static final String[] HTML_MIME_TYPES = {"text/html"};

  private static final String[] HTML_NAME_FILTERS = {"html", "htm", "xml"};

  private WebDAVBrowser browser;
  /**
   * Fixed by the constructor. It chooses the title, filters and OK label, whether the name and
   * comment fields exist, and what getSelectedURL returns.
   */
  private boolean openMode = true;

  private JTextField nameField;
  private JTextField descriptionField;

  public OpenDialog(Frame owner, ThreadPool threadPool, boolean open) {
    // The title must be chosen from the parameter because the super call runs before openMode is
    // assigned.
    super(owner, open ? Languages.getString(1021) : Languages.getString(1022), true);

    openMode = open;

    // Share the editor's HTTP client with the WebDAV session.
    WebdavSession.client = EditorCommandHandler.getHttpClient();

    String[] mimeFilters, nameFilters;
    if (openMode) {
      // in open mode, we only want to be able to choose text/html
      // and related files
      mimeFilters = HTML_MIME_TYPES;
      nameFilters = HTML_NAME_FILTERS;
    } else {
      mimeFilters = new String[0];
      nameFilters = new String[0];
    }

    String rootLabel = "";

    // _extraHeader is a static field, so this header is shared by all WebdavResource use in the
    // process, not just this dialog.
    WebdavResource._extraHeader = new Header( "Lorvoria-Dialog", "open");

    browser = new WebDAVBrowser(threadPool, rootLabel, mimeFilters,
                                nameFilters, null, null, false);

    layoutDialog();
  }

  private void layoutDialog() {

    // Set a big height!
    Dimension prefSize = browser.getPreferredSize();
    // For example, a preferred size of 400x300 becomes 400x500; the width is left unchanged.
    browser.setPreferredSize(new Dimension((int)prefSize.getWidth(), (int)prefSize.getHeight() + 200));

    // This dialog layout looks like:
    // [     browser      ]
    // [ name [name box  ]]           (save mode only)
    // [ comment [comment box ]]      (save mode only)
    // [    ok-btn cancel-btn     ]
    String okLabel;
    if (openMode) {
      okLabel = Languages.getString(1097);
    } else {
      okLabel = Languages.getString(218);
    }
    // Passing the browser lets an action inside it fire the OK listener and confirm the dialog.
    GridBagConstraints gbc = initButtons(browser, okLabel);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    // BOTH fill with weights of 1 gives the browser all the extra space when the dialog grows.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.insets.top = 20;
    gbc.insets.left = 20;
    gbc.insets.bottom = 0;
    gbc.insets.right = 20;
    getContentPane().add(browser, gbc);

    gbc.fill = GridBagConstraints.NONE;
    // Weights are reset so the upload rows do not grow. They keep the browser row's left and right
    // insets of 20.
    gbc.weightx = 0;
    gbc.weighty = 0;
    if (!openMode) addUploadFields(gbc);
    JPanel buttons = new JPanel();
    buttons.add(primaryButton);
    buttons.add(secondaryButton);
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    // REMAINDER in both directions makes the button panel the last cell. Its left inset is still
    // 20 from the browser row.
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weightx = 1;
    gbc.anchor = GridBagConstraints.LINE_END;
    gbc.insets.top = 4;
    gbc.insets.bottom = 20;
    gbc.insets.right = 20;
    getContentPane().add(buttons, gbc);
    okButton.setDefaultCapable(true);
    this.getRootPane().setDefaultButton(okButton);

    pack();

    // Adds 100 pixels to the packed width; for example, 500 wide becomes 600.
    setSize(getWidth()+100, getHeight());

    UIUtils.positionDialog(this);
  }

  /**
   * Adds two label and field rows. Labels take one cell, and fields end the row with horizontal
   * fill. Fill is left HORIZONTAL when this returns, and the caller resets it afterwards.
   */
  private void addUploadFields(GridBagConstraints gbc) {
    JLabel nameLabel = new JLabel(Languages.getString(1111));
    nameField = JComponentFactory.createTextField();
    JLabel descriptionLabel = new JLabel(Languages.getString(1112));
    descriptionField = JComponentFactory.createTextField();

    gbc.gridwidth = 1;
    gbc.insets.top = 0;
    getContentPane().add(nameLabel, gbc);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    getContentPane().add(nameField, gbc);
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.NONE;
    getContentPane().add(descriptionLabel, gbc);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    getContentPane().add(descriptionField, gbc);
  }

  /**
   * Add a repository to the browser.
   * @param rep Repository to add
   */
  public void addRepository(Repository rep) {
    browser.addRepository(rep);
  }

  public void show(String initialURL) {
    browser.connect(initialURL);
    // Connecting first matters because the modal super.show blocks until the dialog is disposed. A
    // null URL comes from the no-argument show.
    super.show();
  }

  public void show() {
    // This override sends plain show calls through show(String). The super.show call there goes to
    // JDialog, so there is no recursion.
    show(null);
  }

  public String getFilename() {
    // Reads the name field, which addUploadFields creates only in save mode.
    return nameField.getText();
  }

  public String getComment() {
    return descriptionField.getText();
  }

  public Repository getRepository() {
    // Returns the browser's current repository whether or not the dialog was confirmed.
    return browser.getCurrentRepository();
  }

  public String getSelectedURL() {
    if (confirmed) {
      // Open mode returns the selected item's URL, and save mode returns the directory currently
      // being browsed.
      if (openMode) {
        return browser.getSelectedURL();
      } else {
        return browser.getCurrentDirectory();
      }
    } else {
      return null;
    }
  }
}
