/*
 * Controller and state for the thesaurus dialog. It holds the search document, the three button
 * models, a tree model rooted at the search text, and a listener that routes actions by command
 * string. ThesaurusTreeUtils fills the tree. Selecting a node it flags as a fake sub-list fills
 * that node and enables OK. OK reads the last node of the browser's path, calls okListener and
 * closes the dialog, so setOkListener must be called before the user can press OK.
 */
package com.lorvoria.editlive.java2.editor.thesaurus;

import a.a.a.b;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class ThesaurusDialogModel extends MouseAdapter implements ActionListener, TreeSelectionListener {

  private static final Log log =
      LogFactory.getLog(ThesaurusDialogModel.class);

  /**
   * The Escape key is registered on the dialog and handled like Cancel.
   */
  private ActionListener escapeListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      onCancel();
    }
  };

  private b browser;
  private DefaultTreeModel treeModel;
  private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
  ThesaurusDialog dialog;

  private Document searchDocument;
  private ButtonModel okModel = new DefaultButtonModel();
  private ButtonModel cancelModel = new DefaultButtonModel();
  private ButtonModel lookupModel = new DefaultButtonModel();

  private boolean okPressed;
  private String selectedSynonym;
  private ActionListener okListener;

  /**
   * The dialog is built last because ThesaurusDialog reads the browser, document and button models
   * from this object in its constructor.
   */
  public ThesaurusDialogModel(String searchText) {
    searchDocument = new PlainDocument();
    try {
      searchDocument.insertString(0, searchText, SimpleAttributeSet.EMPTY);
    }
    catch (BadLocationException e) {
      log.error("Failed to insert search text.", e);
    }

    // The root's user object is the search text, and populateNodeWithSynonyms adds the lookup
    // results below it.
    rootNode.setUserObject(searchText);
    ThesaurusTreeUtils.populateNodeWithSynonyms(rootNode);

    treeModel = new DefaultTreeModel(rootNode);
    browser = new b();
    browser.a(this);
    browser.a(treeModel);
    browser.setName("wordListBrowser");

    this.okModel.addActionListener(this);
    this.okModel.setActionCommand("OK");

    this.cancelModel.addActionListener(this);
    this.cancelModel.setActionCommand("CANCEL");

    this.lookupModel.addActionListener(this);
    this.lookupModel.setActionCommand("SEARCH");

    dialog = new ThesaurusDialog(this);

    UIUtils.registerEscape(dialog, escapeListener);
  }

  /**
   * OK is disabled on every show, so it becomes usable only after a qualifying tree selection.
   */
  public void setVisible(boolean visible) {
    UIUtils.positionDialog(dialog);
    this.okModel.setEnabled(false);
    dialog.setVisible(visible);
  }

  /**
   * "SEARCH" comes from both the lookup button model and Enter in the search field.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getActionCommand().equals("SEARCH")) {
      onSearch();
    }
    else if (e.getActionCommand().equals("CANCEL")) {
      onCancel();
    }
    else if (e.getActionCommand().equals("OK")) {
      onOk();
    }
  }

  private void onCancel() {
    this.okPressed = false;
    closeDialog();
  }

  private void onOk() {
    // The chosen text is the last component of the path that the browser's int_() returns.
    DefaultMutableTreeNode node =
        (DefaultMutableTreeNode) this.browser.int_().getLastPathComponent();

    selectedSynonym = node.getUserObject().toString();
    okPressed = true;

    // The callback receives a null event and reads the choice through getSelectedSynonym.
    okListener.actionPerformed(null);
    closeDialog();
  }

  private void onSearch() {
    // The same root node is reused: its text is replaced and it is filled again, then setRoot and
    // browser.a refresh the view.
    rootNode.setUserObject(getSearchText());
    ThesaurusTreeUtils.populateNodeWithSynonyms(rootNode);
    this.treeModel.setRoot(rootNode);
    browser.a(treeModel);
    // Nothing is selected in the tree after a new search, so disable OK.
    this.okModel.setEnabled(false);
  }

  private String getSearchText() {
    try {
      return this.searchDocument.getText(0, searchDocument.getLength());
    }
    catch (BadLocationException e) {
      log.error("Failed to retrieve search text.", e);
      // Callers get null when the document cannot be read.
      return null;
    }


  }

  public void valueChanged(TreeSelectionEvent e) {
    TreePath curPath = e.getPath();
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) curPath.getLastPathComponent();
    // Other selections leave the OK state unchanged.
    if (ThesaurusTreeUtils.isFakeSubList(node)) {
      ThesaurusTreeUtils.populateNodeWithSynonyms(node);
      ((b) e.getSource()).else_();
      ((b) e.getSource()).if__2(curPath);
      this.okModel.setEnabled(true);
    }
  }

  String getSelectedSynonym() {
    return selectedSynonym;
  }

  public b getBrowser() {
    return browser;
  }

  public Document getSearchTextDocument() {
    return searchDocument;
  }

  public ButtonModel getOKButtonModel() {
    return okModel;
  }

  public ButtonModel getCancelButtonModel() {
    return cancelModel;
  }

  public ButtonModel getLookupButtonModel() {
    return lookupModel;
  }

  private void closeDialog() {
    // dispose also clears the dialog's reference to this model.
    dialog.setVisible(false);
    dialog.dispose();
  }

  public void mouseClicked(MouseEvent e) {
    // A double-click on the browser counts as OK only when OK is already enabled.
    if (okModel.isEnabled() && e.getClickCount() == 2 && e.getSource() instanceof b) {
      onOk();
    }
  }

  public void setOkListener(ActionListener listener) {
    okListener = listener;

  }

  public void addWindowListener(WindowListener listener) {
    dialog.addWindowListener(listener);
  }

}
