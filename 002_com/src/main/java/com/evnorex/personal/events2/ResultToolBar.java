/*
 * Toolbar that drives a ListPanel and the main window: view buttons switch the grid's mode, other
 * buttons remove events, open dialogs or show a count, and a menu button picks a display style.
 * buildToolbar, run from the constructor, creates and adds every button with this toolbar as
 * listener, so actionPerformed tells them apart by event source. updateState may run only after
 * buildToolbar, since it sets the text and enabled state of those buttons; ListPanel calls it
 * after clicks, selection changes and refreshes.
 */
package com.evnorex.personal.events2;

import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.StringDecryptor;

public final class ResultToolBar extends JToolBar implements ActionListener {

  private MainFrame parentWindow;
  /**
   * Created at declaration, unlike the other buttons, and set up at the end of buildToolbar.
   */
  private JButton menuButton = new JButton();
  private JButton todayButton;
  private JButton countButton;
  private JButton backButton;
  private JButton forwardButton;
  private JButton listButton;
  private JButton refreshButton;
  private JButton sortButton;
  private static final EncodedStrings strings = EncodedStrings.getInstance();
  /**
   * Four style names; a style index serves both as a position in this array and as a menu item
   * name, so it must stay within 0 to 3.
   */
  public static final String labels[] =
  { strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
    strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) };
  private JLabel countLabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
  private ListPanel parentPanel;
  /**
   * Text for the count button, whose template is chosen in updateState.
   */
  private String countText;

  public void updateState() {
    // Without a selection the count button keeps its earlier text and state.
    if (parentPanel.getSelection() != null) {
      Vector children = new PersonalFacade(parentWindow).getCalendarIds(parentPanel.getSelection());
      // Exactly one id picks the singular template plus a fixed suffix; zero or many ids pick the
      // other template.
      if (children.size() == 1)
        countText =
            strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
      else
        countText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      // The placeholder is replaced by the number of ids, so 4 ids put "4" in its place, and the
      // button is disabled when there are none.
      countText = countText.replace(StringDecryptor.decrypt(""), children.size() + "");
      countButton.setText(countText);
      countButton.setEnabled(children.size() > 0);
    }

    // The remove button works only while the grid holds events.
    if (parentPanel.getList().getEvents().size() == 0)
      refreshButton.setEnabled(false);
    else
      refreshButton.setEnabled(true);
    // When PersonalFacade judges the selection a directory, the sort button is disabled.
    if (PersonalFacade.isDirectory(parentPanel.getSelection()))
      sortButton.setEnabled(false);
    else
      sortButton.setEnabled(true);
  }

  @Override
  public void actionPerformed( ActionEvent e ) {
    // Dispatch is by event source: today selects the current date, back, forward and list set grid
    // modes 0, 1 and 2, and refresh calls removeSelected, which removes every event in the grid.
    if (e.getSource() == todayButton)
      parentPanel.list.setSelectedDate(new GregorianCalendar());
    else if (e.getSource() == backButton)
      parentPanel.list.setViewMode(0);
    else if (e.getSource() == forwardButton)
      parentPanel.list.setViewMode(1);
    else if (e.getSource() == listButton)
      parentPanel.list.setViewMode(2);
    else if (e.getSource() == sortButton) {
      // Sort opens the schedule dialog through refreshView.
      parentPanel.refreshView();
    } else if (e.getSource() == refreshButton)
      parentPanel.removeSelected();
    else if (e.getSource() == countButton) {
      PersonalFacade service = new PersonalFacade(parentWindow);
      // Opens the event list dialog on the item resolved from the current selection.
      Item data = service.resolveItem(parentPanel.getSelection(), true, false);
      EventListDialog.open(data, parentPanel, parentWindow);
    } else if (e.getSource().equals(menuButton)) {
      // A new popup is built on each press, one check item per label, named by its index so the
      // branch below can read the style back.
      final JPopupMenu menu = new JPopupMenu();
      for (int x = 0; x < labels.length; x++) {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(labels[x]);
        item.setName(x + "");
        item.addActionListener(this);
        // Only the current style gets an icon, drawn checked when the style is enabled and
        // unchecked when not.
        if (MainFrame.current.getStyleIndex() == x)
          if (MainFrame.current.isEnabled())
            item.setIcon(new ThoughtEditorPanel.OrderedCheckBoxMenuItemIcon(true));
          else
            item.setIcon(new ThoughtEditorPanel.OrderedCheckBoxMenuItemIcon(false));
        menu.add(item);
      }
      menu.show(menuButton, 0, menuButton.getHeight());
      menu.requestFocus();
      // Returns at once, leaving the popup open for the user's choice.
      return;
    } else if (e.getSource() instanceof JCheckBoxMenuItem) {
      JCheckBoxMenuItem item = (JCheckBoxMenuItem)e.getSource();
      int value = Integer.parseInt(item.getName());
      // Choosing the current style again toggles it on or off; choosing another style selects it
      // and turns it on.
      if (MainFrame.current.getStyleIndex() == value)
        MainFrame.current.setEnabled(!MainFrame.current.isEnabled());
      else {
        MainFrame.current.setStyleIndex(value);
        MainFrame.current.setEnabled(true);
      }
      menuButton.setText(item.getText());
      // The main calendar grid is rebuilt and repainted so the new style shows.
      parentWindow.getCalendarPanel().getGrid().rebuildCells();
      parentWindow.getCalendarPanel().getGrid().repaint();
    }
  }

  public void buildToolbar() {
    String forgetMeLabel = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    String sortLabel = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    String refreshLabel = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    countText = StringDecryptor.decrypt("");
    setFloatable(false);
    Border emptyBorder = BorderFactory.createEmptyBorder(3, 3, 3, 3);
    // Buttons appear in the order created, since createButton adds each one; the separators split
    // them into view, action and count groups.
    todayButton = createButton(forgetMeLabel, StringDecryptor.decrypt(""), true, true);
    todayButton.setBorder(emptyBorder);

    backButton = createButton(null, StringDecryptor.decrypt(""), true, true);
    backButton.setBorder(emptyBorder);
    forwardButton = createButton(null, StringDecryptor.decrypt(""), true, true);
    forwardButton.setBorder(emptyBorder);
    listButton = createButton(null, StringDecryptor.decrypt(""), true, true);
    listButton.setBorder(emptyBorder);
    addSeparator();
    sortButton = createButton(sortLabel, StringDecryptor.decrypt(""), true, true);
    sortButton.setBorder(emptyBorder);

    refreshButton = createButton(refreshLabel, StringDecryptor.decrypt(""), true, true);
    refreshButton.setBorder(emptyBorder);

    addSeparator();
    // The count button starts with the text set above, and updateState fills it in later.
    countButton = createButton(countText, StringDecryptor.decrypt(""), true, true);
    countButton.setBorder(emptyBorder);
    add(Box.createHorizontalStrut(10));
    add(countLabel);
    menuButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
    menuButton.setHorizontalTextPosition(SwingConstants.LEFT);
    menuButton.setToolTipText(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
    menuButton.setBorder(emptyBorder);
    menuButton.addActionListener(this);
    menuButton.setFocusPainted(false);
    // The menu button shows the name of the style active at build time.
    String label = labels[MainFrame.current.getStyleIndex()];
    menuButton.setText(label);
    add(menuButton);
  }

  private JButton createButton( String label, String icon, boolean text, boolean add ) {
    JButton butt = null;
    // A null or empty icon name gives a button without an icon.
    if (icon == null || icon.isEmpty())
      butt = new JButton();
    else {
      // The icon path joins the application data directory, a fixed prefix, the given name and a
      // fixed suffix.
      Icon imgIcon =
        new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("") + icon + StringDecryptor.decrypt(""));
      butt = new JButton(imgIcon);
    }
    // With text false the label becomes a tooltip instead of button text.
    if (text)
      butt.setText(label);
    else
      butt.setToolTipText(label);
    butt.setIconTextGap(2);
    butt.addActionListener(this);
    // Not focusable, so clicking a button leaves keyboard focus where it was.
    butt.setFocusable(false);
    if (add)
      add(butt);
    return butt;
  }

  ResultToolBar( ListPanel parentPanel, MainFrame win ) {
    // Both references are stored before buildToolbar, and the handlers rely on them later.
    this.parentPanel = parentPanel;
    this.parentWindow = win;
    buildToolbar();
  }
}
