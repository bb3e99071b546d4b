/*
 * Builds a non-floating toolbar with three icon buttons (new, remove and info) for a ListPanel and
 * arranges them into rows that fit a given width. The constructor gives all three buttons the
 * widest one's preferred size and registers the toolbar as their action and key listener. It then
 * calls layoutButtons with the width one row needs. Clicks and Enter presses both end in
 * actionPerformed, which calls back into the owning ListPanel or dispatches a command to the
 * MainFrame.
 */
package com.evnorex.personal.view.itemlist2;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.menu.CommandAction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.StringDecryptor;

/**
 * toolbar with new, remove and properties buttons
 */
public final class ActionToolBar extends JToolBar implements KeyListener, ActionListener {

  /**
   * Resolved in the static block and passed to the JToolBar constructor as its name. The block
   * takes its own LocalizedStrings reference because static initializers run in textual order, so
   * the strings field below is still null at that point.
   */
  private final static String title;

  static {
    LocalizedStrings strings = LocalizedStrings.getInstance();

    title = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
  }

  /**
   * Width of the rigid area at the start and end of every row. The constructor's single-row
   * estimate also uses it between buttons, so that estimate matches layoutButtons only while it
   * equals GLUE_GAP.
   */
  private static final int EDGE_GAP = 5;

  /**
   * Horizontal gap between two buttons on the same row, never before the first button of a row.
   */
  private static final int GLUE_GAP = 5;

  private static final int BUTTON_GAP = 5;

  private static final int ICON_GAP = 5;

  private static final LocalizedStrings strings = LocalizedStrings.getInstance();

  private MainFrame frame;
 
  /**
   * Protected so that ListPanel.updateButtons can enable or disable the remove and info buttons
   * from the list selection.
   */
  protected JButton removeButton;
  protected JButton infoButton;
  protected JButton newButton;

  private ListPanel panel;

  /**
   * Added after the last row; its zero maximum size keeps it from taking up space.
   */
  private JTextField spacer = new JTextField();


  /**
   * The branch is picked only by comparing the event source with the three buttons, so the
   * synthetic events from keyPressed take the same path as clicks.
   */
  @Override
  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource().equals(this.removeButton)) {
      this.panel.removeSelected();
    } else if (evt.getSource().equals(this.newButton)) {
      CommandAction.dispatchCommand(this.frame, 221);
    } else if (evt.getSource().equals(this.infoButton)) {
      // While the frame is closing in embedded file-dialog mode, the info button opens a localized
      // link instead of the details dialog.
      if (this.frame.closing && FileDialogs.isEmbeddedMode()) {
        this.frame.openLink(
            LocalizedStrings.getInstance().getStringWithoutMnemonic(
                StringDecryptor.decryptXorString("")));
      } else {
        panel.showDetails();
      }
    }
  }

  public ActionToolBar(MainFrame frame, ListPanel panel) {
    super(title);
    
    this.frame = frame;
    this.panel = panel;

    this.newButton = new JButton();
    Border b = BorderFactory.createEmptyBorder(3, 3, 3, 3);
    this.newButton.setIcon(new ImageIcon(
        new StringBuilder().append(Launcher.getRootDir()).append(StringDecryptor.decryptXorString("")).toString()));
    this.newButton.setToolTipText(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
    this.newButton.setBorder(b);
    this.newButton.setHorizontalTextPosition(SwingConstants.RIGHT);
    this.newButton.setFocusable(false);
    this.removeButton = new JButton();
    this.removeButton.setIcon(new ImageIcon(
        new StringBuilder().append(Launcher.getRootDir()).append(StringDecryptor.decryptXorString("")).toString()));
    this.removeButton.setToolTipText(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
    this.removeButton.setBorder(b);
    this.removeButton.setHorizontalTextPosition(SwingConstants.RIGHT);
    this.removeButton.setFocusable(false);

    this.infoButton = new JButton();
    this.infoButton.setIcon(new ImageIcon(
        new StringBuilder().append(Launcher.getRootDir()).append(StringDecryptor.decryptXorString("")).toString()));
    this.infoButton.setToolTipText(strings.getStringWithoutMnemonic(StringDecryptor
        .decryptXorString("")));
    this.infoButton.setBorder(b);
    this.infoButton.setHorizontalTextPosition(SwingConstants.RIGHT);
    this.infoButton.setFocusable(false);

    // The widest preferred size wins, height included. For widths 24, 30 and 28, dm ends as dm2
    // and all three buttons take its full dimension.
    Dimension dm1 = newButton.getPreferredSize();
    Dimension dm2 = removeButton.getPreferredSize();
    Dimension dm3 = infoButton.getPreferredSize();

    Dimension dm = dm1;
    if (dm2.width > dm.width) {
      dm = dm2;
    }

    if (dm3.width > dm.width) {
      dm = dm3;
    }

    // Preferred, minimum and maximum are set to one size so the box layouts in layoutButtons can
    // neither stretch nor shrink a button.
    newButton.setPreferredSize(dm);
    newButton.setMinimumSize(dm);
    newButton.setMaximumSize(dm);

    removeButton.setPreferredSize(dm);
    removeButton.setMinimumSize(dm);
    removeButton.setMaximumSize(dm);

    infoButton.setPreferredSize(dm);
    infoButton.setMinimumSize(dm);
    infoButton.setMaximumSize(dm);

    this.add(this.newButton);
    this.add(this.removeButton);
    this.add(this.infoButton);
    this.newButton.addActionListener(this);
    this.removeButton.addActionListener(this);
    this.infoButton.addActionListener(this);
    this.newButton.addKeyListener(this);
    this.removeButton.addKeyListener(this);
    this.infoButton.addKeyListener(this);

    setFloatable(false);

    // The width one row needs is four edge gaps plus the three button widths. With 30-pixel
    // buttons this is 5+30+5+30+5+30+5 = 110, and layoutButtons(110) keeps all three on one row
    // because its break tests allow equality.
    int maxWidth = EDGE_GAP;
    maxWidth += this.newButton.getPreferredSize().width;
    maxWidth += EDGE_GAP;
    maxWidth += this.removeButton.getPreferredSize().width;
    maxWidth += EDGE_GAP;
    maxWidth += this.infoButton.getPreferredSize().width;
    maxWidth += EDGE_GAP;
 
    spacer.setMaximumSize(new Dimension(0, 0));
    layoutButtons(maxWidth);
  }

  /**
   * lays the buttons out in rows, starting a new row when the next button
   * would not fit into the given width
   */
  public void layoutButtons(int width) {
    // Earlier rows are cleared first, so repeated calls with another width do not duplicate
    // components.
    removeAll();

    Dimension endDim = new Dimension(EDGE_GAP, 0);
    Dimension startDim = new Dimension(EDGE_GAP, 0);
    Dimension glueDim = new Dimension(GLUE_GAP, 0);
    Dimension buttonDim = new Dimension(0, BUTTON_GAP);

    // False right after a row break, so the new row's start gap is not followed by an extra glue
    // gap; it is reset to true after each button.
    boolean paint = true;

    int pos = 0;

    final int newButtonWidth = this.newButton.getPreferredSize().width;
    final int removeButtonWidth = this.removeButton.getPreferredSize().width;
    final int infoButtonWidth = this.infoButton.getPreferredSize().width;

    // Each row is a BoxLayout toolbar t1 along the X axis, wrapped in a BorderLayout toolbar t2. A
    // break adds the finished t2 to this toolbar and starts a fresh pair.
    JToolBar t1 = new JToolBar();
    t1.setLayout(new BoxLayout(t1, BoxLayout.X_AXIS));
    t1.setFloatable(false);
    JToolBar t2 = new JToolBar();
    t2.setLayout(new BorderLayout());
    t2.setFloatable(false);

    // sep
    t1.add(Box.createRigidArea(startDim));
    pos += startDim.width;
    t1.add(this.newButton);
    pos += newButtonWidth;
    // A break happens when the next button, with its glue and the closing edge, would exceed
    // width. With 30-pixel buttons and width 80, pos is 35 and 35+5+30+5 = 75 fits. After the
    // remove button pos is 70, and 70+5+30+5 = 110 exceeds 80, so the info button starts a second
    // row with pos reset to 5.
    if ((pos + glueDim.width + removeButtonWidth + endDim.width) > width) {
      // break
      t1.add(Box.createRigidArea(endDim));
      t2.add(t1, StringDecryptor.decryptXorString(""));
      add(t2);
      // A rigid area BUTTON_GAP high follows each row that has another row after it.
      add(Box.createRigidArea(buttonDim));

      t1 = new JToolBar();
      t1.setLayout(new BoxLayout(t1, BoxLayout.X_AXIS));
      t1.setFloatable(false);
      t2 = new JToolBar();
      t2.setLayout(new BorderLayout());
      t2.setFloatable(false);

      paint = false;

      pos = 0;
      // sep
      t1.add(Box.createRigidArea(startDim));
      pos += startDim.width;
    }

    // glue
    if (paint) {
      t1.add(Box.createRigidArea(glueDim));
      pos += glueDim.width;
    }

    paint = true;

    t1.add(this.removeButton);
    pos += removeButtonWidth;

    if ((pos + glueDim.width + infoButtonWidth + endDim.width) > width) {
      // break
      t1.add(Box.createRigidArea(endDim));
      t2.add(t1, StringDecryptor.decryptXorString(""));
      add(t2);
      add(Box.createRigidArea(buttonDim));

      t1 = new JToolBar();
      t1.setLayout(new BoxLayout(t1, BoxLayout.X_AXIS));
      t1.setFloatable(false);
      t2 = new JToolBar();
      t2.setLayout(new BorderLayout());
      t2.setFloatable(false);

      paint = false;

      pos = 0;
      // sep
      t1.add(Box.createRigidArea(startDim));
      pos += startDim.width;
    }

    // glue
    if (paint) {
      t1.add(Box.createRigidArea(glueDim));
      pos += glueDim.width;
    }

    paint = true;

    // The info button is placed without a test of its own. Its row is closed with an end gap and
    // followed by the spacer, then validate lays out the new components.
    t1.add(this.infoButton);
    pos += infoButtonWidth;
    // add separator
    t1.add(Box.createRigidArea(endDim));
    t2.add(t1, StringDecryptor.decryptXorString(""));
    add(t2);
    add(this.spacer);
    validate();
  }

  /**
   * Only Enter on a button is handled. It builds an ACTION_PERFORMED event with that button as
   * source and passes it to actionPerformed, giving the same result as a click.
   */
  @Override
  public void keyPressed(KeyEvent evt) {
    int keyCode = evt.getKeyCode();
    if (evt.getSource() instanceof JButton) {
      switch (keyCode) {
        // Return
        case KeyEvent.VK_ENTER:
          JButton button = (JButton) (evt.getSource());
          String buttonText = button.getActionCommand();
          ActionEvent e =
              new ActionEvent(button, ActionEvent.ACTION_PERFORMED, buttonText);
          actionPerformed(e);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void keyReleased(KeyEvent evt) {
  }

  @Override
  public void keyTyped(KeyEvent evt) {
  }


}
