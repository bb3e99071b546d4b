/*
 * A floating message panel that shows read-only text in a scroll pane above up to three buttons,
 * and records the code of the last button clicked. The mode given to setButtonMode decides which
 * buttons show and their labels. Each later setVisible(true) places them at the bottom of the
 * content area by that same mode. Callers attach a listener through addMouseListener, which goes
 * onto the buttons, and read getResult inside it. Construction is serialised across threads
 * through a class-wide busy flag.
 */
package com.evnorex.tooltip;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.StringDecryptor;

/**
 * Use this panel as a generic message dialog.
 */
public final class MessageDialog extends FloatingPanel
{
  private Rectangle bounds = null;
  private JButton primaryButton = null;
  private JButton secondaryButton = null;
  private JButton extraButton = null;
  private JTextArea textArea = null;
  private JScrollPane scrollPane = null;
  /**
   * Last click code: 0 until any button is clicked, then PRIMARY, SECONDARY, EXTRA, or 10010 for
   * the close button.
   */
  private short result = 0;

  public static final short NO_BUTTONS = 1;
  public static final short TWO_BUTTONS = 2;
  public static final short THREE_BUTTONS = 3;
  public static final short FOUR_BUTTONS = 4;

  // returns
  public static final short PRIMARY = 10;
  public static final short SECONDARY = 12;
  public static final short EXTRA = 13;

  /**
   * Mode last applied by setButtonMode; while it is 0, layoutButtons places nothing.
   */
  private short buttonMode = 0;
  /**
   * Shared by all instances and guarded by the MessageDialog class monitor; true while some
   * constructor is building its components.
   */
  private static boolean busy = false;

  /**
   * Does not call the superclass, so the listener hears clicks on each existing button and not on
   * the panel body; the close button is inherited and may be null.
   */
  @Override
  public void addMouseListener(MouseListener listener) {
    if (extraButton != null)
      extraButton.addMouseListener(listener);
    if (primaryButton != null)
      primaryButton.addMouseListener(listener);
    if (secondaryButton != null)
      secondaryButton.addMouseListener(listener);
    if (closeButton != null)
      closeButton.addMouseListener(listener);
  }

  public void setMessage(String msg)
  {
    textArea.setText(msg);
  }

  /**
   * Hides all three buttons first, so no button from an earlier mode stays visible, then shows the
   * ones this mode needs. Mode 3 falls through into mode 2, giving extra, primary and secondary.
   * Any other value, including 0, shows the primary button with its text unchanged.
   */
  public void setButtonMode(short mode)
  {
    extraButton.setVisible(false);
    primaryButton.setVisible(false);
    secondaryButton.setVisible(false);

    switch (mode) {
      case 1: // primary button with its own label
        primaryButton.setText(StringDecryptor.decrypt("")); //$NON-NLS-1$
        primaryButton.setVisible(true);
        break;

      case 4: // extra and primary buttons
        extraButton.setVisible(true);
        primaryButton.setText(StringDecryptor.decrypt("")); //$NON-NLS-1$
        primaryButton.setVisible(true);
        break;

      case 3: // 3 buttons
        extraButton.setVisible(true);
      case 2: // two buttons
        primaryButton.setText(StringDecryptor.decrypt("")); //$NON-NLS-1$
        primaryButton.setVisible(true);
        secondaryButton.setVisible(true);
        break;

      default: // primary button only
        primaryButton.setVisible(true);
        break;
    }

    buttonMode = mode;
  }

  public String getMessage()
  {
    return textArea.getText();
  }

  /**
   * Layout runs only after the superclass has shown the panel, so getContentSize sees the shown
   * size; hiding does no layout.
   */
  @Override
  public void setVisible(boolean flag)
  {
    super.setVisible(flag);
    if (flag)
      layoutButtons();
  }

  public MessageDialog(short mode, String title)
  {
    super(StringDecryptor.decrypt(""), title); //$NON-NLS-1$
    // Waits on the class monitor until no other constructor is running, then claims the flag; an
    // interrupt only loops back to waiting.
    synchronized (MessageDialog.class) {
      while (busy) {
        try {
          MessageDialog.class.wait();
        } catch (InterruptedException e) {
        }
      }
      busy = true;
    }
    scrollPane = new JScrollPane();
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    textArea = new JTextArea();
    textArea.setVisible(true);
    textArea.setEditable(false);
    scrollPane.getViewport().add(textArea);
    setContent(scrollPane);

    extraButton = new JButton(StringDecryptor.decrypt("")); //$NON-NLS-1$
    primaryButton = new JButton(StringDecryptor.decrypt("")); //$NON-NLS-1$
    secondaryButton = new JButton(StringDecryptor.decrypt("")); //$NON-NLS-1$

    setContent(extraButton);
    setContent(primaryButton);
    setContent(secondaryButton);

    if (extraButton != null)
      extraButton.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e)
        {
          result = EXTRA;
        }
      });

    if (primaryButton != null)
      primaryButton.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e)
        {
          result = PRIMARY;
        }
      });

    if (secondaryButton != null)
      secondaryButton.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e)
        {
          result = SECONDARY;
        }
      });

    if (closeButton != null)
      closeButton.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e)
        {
          result = 10010;
        }
      });

    // The mode is applied before busy is cleared and waiters are woken, so another constructor
    // proceeds only once this panel's buttons are set up.
    setButtonMode(mode);
    synchronized (MessageDialog.class) {
      busy = false;
      MessageDialog.class.notifyAll();
    }
  }

  /**
   * Centres the visible buttons on a strip at the bottom: each is 25 high with its top at height
   * minus 30, and the scroll pane keeps the height less 35. For a 300-wide area in mode 2, primary
   * spans x 90 to 145 and secondary starts at 155.
   */
  private void layoutButtons()
  {
    if (buttonMode == 0) {
      return;
    }

    Dimension d = getContentSize();
    switch (buttonMode) {
      case 4: // extra and primary buttons
        primaryButton.setBounds((d.width / 2) - (55 + 5), d.height - (20 + 10), 55, 25);
        extraButton.setBounds((d.width / 2) + 5, d.height - (20 + 10), 75, 25);
        break;

      case 3: // 3 buttons
        primaryButton.setBounds((d.width / 2) - (55 + 30), d.height - (20 + 10), 55, 25);
        secondaryButton.setBounds((d.width / 2) - 20, d.height - (20 + 10), 55, 25);
        extraButton.setBounds((d.width / 2) + 45, d.height - (20 + 10), 75, 25);
        break;

      case 2: // 2 buttons
        primaryButton.setBounds((d.width / 2) - (55 + 5), d.height - (20 + 10), 55, 25);
        secondaryButton.setBounds((d.width / 2) + 5, d.height - (20 + 10), 55, 25);
        break;

      default: // 1 button
        // With one button, a 300-wide area puts the 55-wide primary button at x 134.
        primaryButton.setBounds((d.width / 2) - 16, d.height - (20 + 10), 55, 25);
        break;
    }
    scrollPane.setBounds(0, 0, d.width, d.height - 35);
  }

  public short getResult()
  {
    return result;
  }
}
