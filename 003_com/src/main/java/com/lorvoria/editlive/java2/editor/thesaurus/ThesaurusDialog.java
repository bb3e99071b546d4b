/*
 * Swing view of the thesaurus dialog; ThesaurusDialogModel holds all the state. This class binds
 * its search field, buttons and tree browser to the model's document, button models and listeners,
 * then lays them out and sets the focus order. The model constructs this dialog, keeps a reference
 * to it, and hides and disposes it.
 */
package com.lorvoria.editlive.java2.editor.thesaurus;

import a.a.a.b;
import a.a.a.d;

import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class ThesaurusDialog extends JDialog {

  private b browser;
  private JLabel searchLabel = new JLabel();
  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  private JButton lookupButton = new JButton();
  private JPanel centerPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JPanel northPanel = new JPanel();
  private JScrollPane scrollPane = new JScrollPane();
  private JTextField searchField = new JTextField();
  /**
   * Owns the data and actions shown here; dispose sets it to null.
   */
  ThesaurusDialogModel model;

  public ThesaurusDialog(ThesaurusDialogModel parentModel) {
    model = parentModel;
    wireComponents();
    layoutComponents();
    UIUtils.setModal(this);
    setTitle(Languages.getString(1440));
  }

  /**
   * layoutComponents uses the browser field assigned here, so the constructor must call this
   * method first.
   */
  private void wireComponents() {
    this.browser = model.getBrowser();
    browser.addMouseListener(model);
    browser.a(model);
    scrollPane.setViewport(new d());
    scrollPane.setViewportView(browser);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

    okButton.setName("okButton");
    okButton.setText(Languages.getString(309));
    okButton.setModel(model.getOKButtonModel());

    cancelButton.setText(Languages.getString(29));
    cancelButton.setModel(model.getCancelButtonModel());

    searchLabel.setText(Languages.getString(1447));

    lookupButton.setText(Languages.getString(1446));
    lookupButton.setModel(model.getLookupButtonModel());

    searchField.setDocument(model.getSearchTextDocument());
    // Enter in the search field fires "SEARCH", the same command as the lookup button model, so
    // the model handles both in actionPerformed.
    searchField.setActionCommand("SEARCH");
    searchField.addActionListener(model);
    searchField.setName("searchTextField");

    // Enter pressed outside the search field triggers OK.
    this.getRootPane().setDefaultButton(okButton);

    // Focus cycles from search to lookup, browser, OK, cancel and back to search.
    searchField.setNextFocusableComponent(lookupButton);
    lookupButton.setNextFocusableComponent(browser);
    browser.setNextFocusableComponent(okButton);
    okButton.setNextFocusableComponent(cancelButton);
    cancelButton.setNextFocusableComponent(searchField);

  }

  private void layoutComponents() {

    northPanel.setBorder(new EmptyBorder(new Insets(10, 15, 1, 15)));
    northPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

    searchField.setPreferredSize(new Dimension(90, 20));

    northPanel.add(searchLabel);
    northPanel.add(searchField);
    northPanel.add(lookupButton);

    getContentPane().add(northPanel, BorderLayout.NORTH);

    centerPanel.setBorder(new EmptyBorder(new Insets(1, 20, 1, 20)));
    centerPanel.setLayout(new BorderLayout());

    centerPanel.add(scrollPane, BorderLayout.CENTER);

    getContentPane().add(centerPanel, BorderLayout.CENTER);

    buttonPanel = JComponentFactory.createButtonPanel(okButton, cancelButton);

    buttonPanel.setBorder(new EmptyBorder(new Insets(0, 15, 5, 15)));
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    // pack sizes the components from their preferred sizes before setSize fixes the window at 521
    // by 300.
    pack();
    browser.a(140);
    setSize(521, 300);
  }

  public void setVisible(boolean visible) {
    super.setVisible(visible);
    // Each time the dialog is shown, focus goes to the search field.
    searchField.requestFocus();
  }

  public void dispose() {
    // Drops the link back to the model.
    model = null;
    super.dispose();
  }
}
