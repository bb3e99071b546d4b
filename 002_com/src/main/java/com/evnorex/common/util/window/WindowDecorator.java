/*
 * Replaces the native border of a DecoratedDialog or DecoratedFrame with Swing panels. A header
 * holds a centred, rounded title bar that can move the window and shows an icon and text. A footer
 * holds a grip that resizes the window, and a content panel holds the caller's components. The
 * constructor installs its root panel through the window's raw setter and turns native decoration
 * off. After that, the window's overridden methods route content, title and bounds calls here. The
 * header, footer and title row are rebuilt in place when the fullscreen and minimized flags
 * change, and title bar clicks go to a Callback that can be swapped at any time.
 */
package com.evnorex.common.util.window;

import com.sun.awt.AWTUtilities;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.ViewColors;
import com.evnorex.personal.view.dialogs.components.WindowMover;
import com.evnorex.personal.view.dialogs.components.ShadowLabel;
import com.evnorex.personal.view.dialogs.components.WindowResizer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.UnhandledException;

import unnamed.StringDecryptor;

public final class WindowDecorator {

  /**
   * Notified when the title bar is clicked.
   */
  public interface Callback {

    void onClick(MouseEvent event);
  }

  /**
   * Only one of dialog and frame is set, chosen by dialogMode. window always refers to the same
   * object.
   */
  protected DecoratedDialog dialog;
  protected DecoratedFrame frame;
  protected Window window;
  Callback callback;
  boolean contentHidden = false;
  JPanel rootPanel, titleBar, footerPanel, headerPanel, contentPanel,
         titleRow;
  JLabel titleLabel;
  boolean minimized = false, fullscreen = false, dialogMode;

  /**
   * Hides the content and footer but keeps the header. Repeated calls with the same value do
   * nothing.
   */
  protected void setContentHidden(final boolean contentHidden) {
    if (this.contentHidden == contentHidden) {
      return;
    }
    this.contentHidden = contentHidden;
    contentPanel.setVisible(!this.contentHidden);
    footerPanel.setVisible(!this.contentHidden);
  }

  /**
   * Converts content-sized bounds to window bounds by adding header and footer height and moving
   * up by the header height. For example, with header 30 and footer 20, (100,200,400,300) becomes
   * (100,170,400,350). The passed rectangle is changed in place, and in fullscreen it is used as
   * is.
   */
  public void setDecoratedBounds(final Rectangle bounds) {
    if (!fullscreen) {
      bounds.height += headerPanel.getHeight();
      bounds.height += footerPanel.getHeight();
      bounds.y -= headerPanel.getHeight();
    }
    window.setBounds(bounds);
  }

  public void setCallback(final Callback callback) {
    this.callback = callback;
  }

  /**
   * Rebuilds the title row from scratch. When minimized, only the leading glue and the bar remain,
   * so the bar is pushed to the right edge, and the label is removed. Restoring adds the trailing
   * glue back, which centres the bar again.
   */
  public void setMinimized(final boolean minimized) {
    if (this.minimized == minimized) {
      return;
    }
    this.minimized = minimized;
    titleRow.removeAll();
    titleRow.add(Box.createHorizontalGlue());
    titleRow.add(titleBar);
    if (this.minimized) {
      footerPanel.setVisible(false);
      titleBar.remove(titleLabel);
    } else {
      titleRow.add(Box.createHorizontalGlue());
      footerPanel.setVisible(true);
      titleBar.add(titleLabel, StringDecryptor.decrypt(""));
    }
  }

  /**
   * Removes or re-adds the header and footer panels; the content panel stays in the root panel
   * either way.
   */
  public void setFullscreen(final boolean fullscreen) {
    if (this.fullscreen == fullscreen) {
      return;
    }
    this.fullscreen = fullscreen;
    if (this.fullscreen) {
      rootPanel.remove(headerPanel);
      rootPanel.remove(footerPanel);
    } else {
      rootPanel.add(headerPanel, StringDecryptor.decrypt(""));
      rootPanel.add(footerPanel, StringDecryptor.decrypt(""));
    }
  }

  private void refreshWindow() {
    window.setBounds(window.getX(), window.getY(), 1, 1);
    window.setVisible(true);
    SystemIntegration.setPaletteWindow(frame, false);
    window.setVisible(false);
  }

  /**
   * The content panel's bounds are relative to its parent, so the top-left corner is converted to
   * screen coordinates. Width and height are kept as they are.
   */
  public Rectangle getContentBounds() {
    Rectangle localBounds = contentPanel.getBounds();
    Point screenBoundsPoint =
      new Point((int) localBounds.getX(), (int) localBounds.getY());
    SwingUtilities.convertPointToScreen(screenBoundsPoint, contentPanel.getParent());
    localBounds.x = screenBoundsPoint.x;
    localBounds.y = screenBoundsPoint.y;
    return localBounds;
  }

  public Container getContentContainer() {
    return contentPanel;
  }

  public void setTitleText(final String title) {
    titleLabel.setText(new StringBuilder(StringDecryptor.decrypt("")).append(title)
                                                     .append(StringDecryptor.decrypt(""))
                                                     .toString());
  }

  public WindowDecorator(final Window window, final Callback callback) {
    super();
    // Only the two decorated window types are accepted, because the code below needs their raw
    // setters.
    if (!(window instanceof DecoratedDialog || window instanceof DecoratedFrame)) {
      throw new UnhandledException(StringDecryptor.decrypt(""), null);
    }
    dialogMode = window instanceof DecoratedDialog;
    if (dialogMode) {
      dialog = (DecoratedDialog) window;
    } else {
      frame = (DecoratedFrame) window;
    }
    this.window = window;
    this.callback = callback;
    rootPanel = new JPanel(new BorderLayout());
    contentPanel = new JPanel(new BorderLayout());
    rootPanel.add(contentPanel, StringDecryptor.decrypt(""));
    if (dialogMode) {
      // The raw setter is needed because the overridden setContentPane would call the window's
      // delegate field, which is not assigned until this constructor returns.
      dialog.setRawContentPane(rootPanel);
    } else {
      frame.setRawContentPane(rootPanel);
    }
    headerPanel = new JPanel(new BorderLayout());
    footerPanel = new JPanel(new BorderLayout());
    rootPanel.add(headerPanel, StringDecryptor.decrypt(""));
    rootPanel.add(footerPanel, StringDecryptor.decrypt(""));
    // Setting the header to the last z-order index makes it paint first, beneath the other panels.
    rootPanel.setComponentZOrder(headerPanel, rootPanel.getComponentCount()
        - 1);
    titleBar = new JPanel(new BorderLayout(2, 2)) {
      @Override
      protected void paintComponent(final Graphics g1) {
        // When minimized, the rounded background is not painted, so only the bar's children show.
        if (minimized) {
          return;
        }
        final Graphics2D g = (Graphics2D) g1;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(ViewColors.borderColor);
        final Rectangle bounds = getBounds();
        // getBounds is in parent coordinates; resetting x and y draws the shape in the panel's own
        // space.
        bounds.y = bounds.x = 0;
        g.fillRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, ViewColors.defaultLimit, ViewColors.defaultLimit);
        g.setColor(ViewColors.shadowColor);
        g.drawRoundRect(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1, ViewColors.defaultLimit, ViewColors.defaultLimit);
      }
    };
    titleBar.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    titleLabel = new ShadowLabel(StringDecryptor.decrypt(""));
    titleBar.setOpaque(false);
    titleBar.add(titleLabel, StringDecryptor.decrypt(""));
    final ImageIcon titleIcon =
      new ImageIcon(new StringBuilder(String.valueOf(Launcher.getAppDataDir())).append(StringDecryptor.decrypt(""))
                                                                      .toString());
    final JLabel titleIconLabel = new JLabel(titleIcon);
    titleBar.add(titleIconLabel, StringDecryptor.decrypt(""));
    // Capping the maximum size at the preferred size stops BoxLayout from stretching the bar, so
    // the glue on each side centres it.
    titleBar.setMaximumSize(titleBar.getPreferredSize());
    titleRow = new JPanel();
    titleRow.setLayout(new BoxLayout(titleRow, BoxLayout.X_AXIS));
    titleRow.add(Box.createHorizontalGlue());
    titleRow.add(titleBar);
    titleRow.add(Box.createHorizontalGlue());
    titleRow.setOpaque(false);
    headerPanel.add(titleRow, StringDecryptor.decrypt(""));
    headerPanel.add(Box.createHorizontalGlue(), StringDecryptor.decrypt(""));
    headerPanel.add(Box.createHorizontalGlue(), StringDecryptor.decrypt(""));
    headerPanel.add(Box.createVerticalStrut(2), StringDecryptor.decrypt(""));
    headerPanel.setOpaque(false);
    footerPanel.setOpaque(false);

    // add resize grip icon
    final JLabel menuIcon = new JLabel(new ImageIcon(new StringBuilder(String.valueOf(Launcher.getAppDataDir())).append(StringDecryptor.decrypt(""))
                                                                                                       .toString()));
    menuIcon.setOpaque(false);
    footerPanel.add(menuIcon, StringDecryptor.decrypt(""));
    // Dragging the title bar moves the window, and dragging the footer grip resizes it.
    new WindowMover(window).attach(titleBar);
    final WindowResizer resizer = new WindowResizer(window);
    resizer.attach(menuIcon);
    menuIcon.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
    if (dialogMode) {
      // Native decoration is turned off through applyUndecorated, because the overridden
      // setUndecorated now means the fullscreen toggle.
      dialog.applyUndecorated(true);
    } else {
      frame.applyUndecorated(true);
    }
    FileDialogs.setWindowOnTop(window, true);
    if (Launcher.isModernVersion()) {
      // Making the window non-opaque lets the area around the rounded title bar show through.
      AWTUtilities.setWindowOpaque(window, false);
    }
    if (FileDialogs.isSwingPlatform()) {
      JRootPane rootPane;
      if (dialogMode) {
        rootPane = dialog.getRootPane();
      } else {
        rootPane = frame.getRootPane();
      }
      rootPane.putClientProperty(StringDecryptor.decrypt(""),
                                 false);
      rootPane.putClientProperty(StringDecryptor.decrypt(""),
                                 false);
    }
    if (FileDialogs.isAlternatePlatform()) {
    }

    final WindowDecorator decorator = this;
    // The listener reads decorator.callback at click time, so a callback set later through
    // setCallback takes effect, and a null callback ignores clicks.
    titleBar.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(final MouseEvent e) {
        if (decorator.callback != null) {
          decorator.callback.onClick(e);
        }
      }
    });
  }

  /**
   * Any earlier content is removed first, so the panel holds one component at a time.
   */
  public void setContent(final Container contentPane) {
    contentPanel.removeAll();
    contentPanel.add(contentPane, StringDecryptor.decrypt(""));
  }
}
