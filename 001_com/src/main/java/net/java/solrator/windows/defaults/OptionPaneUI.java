/*
 * Option pane UI whose button row is laid out by EqualWidthRowLayout. createButtonArea adds the
 * buttons through the inherited helper and leaves a 17-pixel empty gap above them. MyLayout sends
 * layout and minimum-size requests to the equal-width layout, while the preferred size still comes
 * from the inherited ButtonAreaLayout.
 */
package net.java.solrator.windows.defaults;

import com.sun.java.swing.plaf.windows.WindowsOptionPaneUI;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;
import net.java.solrator.windows.xp.EqualWidthRowLayout;
import unnamed.StringDecryptor;

public final class OptionPaneUI extends WindowsOptionPaneUI {
  protected Container createButtonArea() {
    JPanel bottom = new JPanel();

    bottom.setBorder(UIManager.getBorder(StringDecryptor.decryptXorString("")));
    bottom.setLayout(new MyLayout());
    this.addButtonComponents(bottom, this.getButtons(), this.getInitialValueIndex());
    // This empty border replaces the one taken from UIManager above, leaving a 17-pixel top gap
    // and no other edges.
    bottom.setBorder(BorderFactory.createEmptyBorder(17, 0, 0, 0));
    return bottom;
  }

  public static ComponentUI createUI(JComponent component) {
    return new OptionPaneUI();
  }

  private final class MyLayout extends BasicOptionPaneUI.ButtonAreaLayout {
    private final OptionPaneUI owner;
    EqualWidthRowLayout buttonLayout;

    MyLayout() {
      super(true, 6);

      this.owner = OptionPaneUI.this;

      // The superclass is built with syncAllWidths true and 6-pixel padding; the equal-width
      // layout gets 75 and 6 as given.
      this.buttonLayout = new EqualWidthRowLayout(75, 6);
    }

    public void layoutContainer(Container c) {
      this.buttonLayout.layoutContainer(c);
    }

    public Dimension minimumLayoutSize(Container c) {
      return this.buttonLayout.minimumLayoutSize(c);
    }
  }
}
