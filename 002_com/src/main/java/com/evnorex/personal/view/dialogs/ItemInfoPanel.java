/*
 * Shows details for a node's item as five label and read-only field pairs in a grid. show builds
 * the panel, calls setNode, and wraps the panel in a non-modal JDialog centred over the main
 * window. setNode resolves the node through PersonalFacade into selectedFile and item and sums the
 * sizes of the node's files into sizeText. It then queues refresh on the event thread, and refresh
 * copies these values into the fields. Each panel starts a Swing Timer that calls onTick every
 * 1000 ms. The key listener methods forward to handleKey.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.TransferState;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.dialogs.layout.LayoutUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.text.DecimalFormat;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import unnamed.StringDecryptor;

public final class ItemInfoPanel extends JPanel //
	implements KeyListener, ActionListener {

  JTextField pathField;

  JPanel formPanel = new JPanel(new SpringLayout());

  JLabel nameLabel;

  boolean firstLoad;

  /**
   * Set together with selectedFile by setNode: it is null exactly when selectedFile is null, which
   * lets refresh read it after its null check on selectedFile.
   */
  TransferState item;

  EncodedStrings translator;

  private Item selectedFile;

  JLabel typeLabel;

  JLabel sizeLabel;

  String[] tags;

  JTextField dateField;

  JTextField ownerField;

  JTextField idField = new JTextField();

  JLabel pathLabel;

  JLabel extraLabel;

  private MainFrame owner = null;

  /**
   * Formatted file size text, built in setNode and shown by refresh.
   */
  private String sizeText;

  JTextField sizeField;

  private void buildForm() throws Exception {
    final EncodedStrings strings = EncodedStrings.getInstance();
    pathLabel.setText(strings.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller("")));
    pathField.setEditable(false);
    nameLabel.setText(strings.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller("")));
    sizeField.setEditable(false);
    extraLabel.setText(strings.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller("")));
    ownerField.setEditable(false);
    typeLabel.setText(strings.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller("")));
    idField.setEditable(false);
    sizeLabel.setText(strings.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller("")));
    dateField.setEditable(false);
    // Ten components are added as five pairs, each label followed by its field, and
    // layoutGridCells is given 5 and 2 to match. Adding or reordering rows must keep both in step.
    formPanel.add(pathLabel);
    formPanel.add(pathField);
    formPanel.add(nameLabel);
    formPanel.add(sizeField);
    formPanel.add(extraLabel);
    formPanel.add(ownerField);
    formPanel.add(typeLabel);
    formPanel.add(idField);
    formPanel.add(sizeLabel);
    formPanel.add(dateField);
    LayoutUtil.layoutGridCells(formPanel, 5, 2, 5, 5, 5, 5);
    setLayout(new BorderLayout());
    add(formPanel, StringDecryptor.decryptForCaller(""));
  }

  /**
   * Widens the packed dialog by 2.5, for example from 200 to 500 pixels. It then centres the
   * dialog over the main window: with the window at x=100 and 1000 wide, a 500-wide dialog lands
   * at 100 + (1000 - 500) / 2 = 350. Modality is switched off only after the dialog is shown.
   */
  public static ItemInfoPanel show(final MainFrame mainWindow, final Node2 node) {
    ItemInfoPanel infoPanel = null;
    infoPanel = new ItemInfoPanel(mainWindow);
    infoPanel.setNode(node);
    infoPanel.setVisible(true);
    JDialog dialog = null;
    dialog = new JDialog(mainWindow.getFrame());
    dialog.setContentPane(infoPanel);
    dialog.pack();
    dialog.setTitle(PersonalFacade.of(mainWindow).titleOf(node));
    // slightly elongate the view
    dialog.setBounds(dialog.getX(), dialog.getY(), //
        (int) (dialog.getWidth() * 2.5), dialog.getHeight());
    final Dimension dialogSize = new Dimension(mainWindow.getWidth(), mainWindow.getHeight());
    final int x = mainWindow.getX() + (int) ((dialogSize.getWidth() - dialog.getWidth()) / 2d);
    final int y = mainWindow.getY() + (int) ((dialogSize.getHeight() - dialog.getHeight()) / 2d);
    dialog.setLocation(x, y);
    dialog.setVisible(true);
    FileDialogs.setWindowModal(dialog, false);
    return infoPanel;
  }

  public void handleKey(final KeyEvent evt) {
    final JTextField source = (JTextField) evt.getSource();
    source.getText().trim();
  }

  @Override
  public Dimension getMinimumSize() {
    return new Dimension(0, 0);
  }

  @Override
  public void keyReleased(final KeyEvent evt) {
    handleKey(evt);
  }

  public void clear() {
    onTick();
    selectedFile = null;
  }

  @Override
  public void keyTyped(final KeyEvent evt) {
    handleKey(evt);
  }

  /**
   * Does nothing without a selection. The id is taken as an int, or converted from its string form
   * when the int check gives -1. An id still equal to -1 hides the last three rows, and any other
   * id shows them. The path field gets the start time plus a category suffix when getUserValue
   * returns non-blank text. The owner field gets the last attempt time, or a fallback text when
   * that time is null.
   */
  public void refresh() {
    if (selectedFile == null) return;
    final PersonalFacade facade = PersonalFacade.of(owner);
    int distantId = ValueHelper.toIntChecked(selectedFile.getId());
    if (distantId == -1 && ValueHelper.isStringType(selectedFile.getId())) {
      distantId = ValueHelper.toStringTypeInt(selectedFile.getId());
    }
    idField.setText(Integer.toString(distantId));
    dateField.setText(item.name);
    if (distantId == -1) {
      extraLabel.setVisible(false);
      ownerField.setVisible(false);
      typeLabel.setVisible(false);
      idField.setVisible(false);
      sizeLabel.setVisible(false);
      dateField.setVisible(false);
    } else {
      extraLabel.setVisible(true);
      ownerField.setVisible(true);
      typeLabel.setVisible(true);
      idField.setVisible(true);
      sizeLabel.setVisible(true);
      dateField.setVisible(true);
    }
    if (item.startedAt != null) {
      String pathText = DateFormats.formatDateAndTime(item.startedAt, true);
      final String category = facade.getUserValue(selectedFile.getId());
      if ((category != null) && (category.trim().length() > 0)) {
        pathText += StringDecryptor.decryptForCaller("") //
            + translator.getStringWithoutMnemonic(//
                StringDecryptor.decryptForCaller(""))
            + StringDecryptor.decryptForCaller("") + category;
      }
      pathField.setText(pathText);
    } else pathField.setText(StringDecryptor.decryptForCaller(""));
    sizeField.setText(sizeText);
    if (item.lastAttempt != null) {
      ownerField.setText(DateFormats.formatDateAndTime(item.lastAttempt, true));
    } else {
      ownerField.setText(StringDecryptor.decryptForCaller(""));
    }
  }

  /**
   * A null node, or one the facade cannot resolve, clears both selectedFile and item. Otherwise
   * the lengths of the node's files are summed and divided by 1024, so 1536 and 512 bytes give
   * 2048 / 1024 = 2, formatted with a translated pattern and unit. A null file array counts as
   * zero bytes. refresh is queued rather than called directly, so it runs on the event thread
   * after the current event.
   */
  public void setNode(final Node2 node) {
    formPanel.setVisible(true);
    final PersonalFacade facade = PersonalFacade.of(owner);
    Item i = null;
    if (node != null) {
      i = facade.resolveItem(node, false, false);
    }
    onTick();
    selectedFile = i;
    if (i == null) {
      item = null;
      sizeText = StringDecryptor.decryptForCaller("");
    } else {
      item = facade.getDetails(node);
      final File[] files = facade.getFiles(node);
      long bytes = 0;
      sizeText = StringDecryptor.decryptForCaller("");
      if (files != null) {
        for (int i1 = 0; i1 < files.length; i1++) {
          bytes += files[i1].length();
        }
      }
      final DecimalFormat format = new DecimalFormat(// 
          translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
      sizeText = format.format(((double) bytes) / 1024) //
          + StringDecryptor.decryptForCaller("") //
          + translator.getStringWithoutMnemonic(//
              StringDecryptor.decryptForCaller(""));
    }
    SwingUtilities.invokeLater(new Runnable() {

      @Override
      public void run() {
        ItemInfoPanel.this.refresh();
      }

    });
  }

  /**
   * The components must exist before buildForm uses them. An exception from buildForm is printed
   * and construction continues. translator is assigned last, so setNode and refresh, which use it,
   * may only be called after the constructor has returned.
   */
  public ItemInfoPanel(final MainFrame mainWindow) {
    pathLabel = new JLabel();
    dateField = new JTextField();
    sizeLabel = new JLabel();
    nameLabel = new JLabel();
    sizeField = new JTextField();
    ownerField = new JTextField();
    typeLabel = new JLabel();
    pathField = new JTextField();
    extraLabel = new JLabel();
    item = null;
    firstLoad = true;
    selectedFile = null;
    owner = null;
    owner = mainWindow;
    try {
      buildForm();
    } catch (final Exception e) {
      e.printStackTrace();
    }
    final int refreshTimeMillis = 1000;
    final ActionListener listener = new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent event) {
        ItemInfoPanel.this.onTick();
      }
    };
    // A Swing Timer fires on the event thread, so onTick can touch the components directly.
    new Timer(refreshTimeMillis, listener).start();
    translator = EncodedStrings.getInstance();
  }

  @Override
  public void actionPerformed(final ActionEvent evt) {}

  public void onTick() {}

  /**
   * Requires a current selection. It reloads the panel from that selection's id, then refreshes
   * the item's icon and the owner's toolbar.
   */
  public void openItem() {
    setNode(selectedFile.getId());
    NodePainter.reloadIcon(selectedFile);
    owner.refreshToolbar();
  }

  @Override
  public void keyPressed(final KeyEvent evt) {
    handleKey(evt);
  }
}
