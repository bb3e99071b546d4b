/*
 * Shows search results in a Swing panel and passes user actions on to registered callbacks.
 * showResult copies a result entry's title, lines and groups into the lines and sections vectors.
 * It builds a PagedListPanel per non-empty group, or a single one, and hands the resolved nodes to
 * the host frame as its selection. rebuildLayout then places a toolbar, a link list and the
 * sections inside a scroll pane, and buildHeader shows a bold title and subtitle instead when
 * there is nothing to page. Layout work is queued on the Swing event thread with invokeLater, and
 * the flags collapsed, highlighted, compact and flatMode only take effect when the next header or
 * layout is built.
 */
package com.evnorex.personal.paging;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.cache.actions.EventCallback;
import com.evnorex.personal.items.ConfigEntry;
import com.evnorex.personal.items.FileReference;
import com.evnorex.personal.items.Label2;
import com.evnorex.personal.items.Marker;
import com.evnorex.personal.items.Note;
import com.evnorex.personal.items.Item;
import com.evnorex.personal.items.Placeholder;
import com.evnorex.personal.items.RemoteReference;
import com.evnorex.personal.items.Separator;
import com.evnorex.personal.items.SymbolReference;
import com.evnorex.personal.cache.paging.dialogs.SearchDialog;
import com.evnorex.personal.pager.ControlToolBar;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

public final class SearchResultsPanel
    extends JPanel
    implements ComponentListener, ResultsHost {

  /**
   * Owning frame; may be null, and every use in this class checks for null before calling it.
   */
  MainFrame host;
  /**
   * Upper bound in pixels that validate imposes on the minimum and preferred width of an enclosing
   * JTabbedPane; assigned 20 in the static initializer.
   */
  protected static final int MAX_TAB_SIZE;
  /**
   * Color of the bold header label, derived in the constructor from the window text color.
   */
  private Color titleColor;
  protected static final String blankText = StringDecryptor.
      decryptXorString("");
  /**
   * Default text color
   */
  private Color textColor;
  /**
   * Background colors
   */
  protected static Color backgroundColor;

  /**
   * Entries copied from the current result; they are shown by the link list above the sections, or
   * under the header when not collapsed.
   */
  protected Vector lines;
  /**
   * PagedListPanel instances, one per shown result group; an empty vector makes rebuildLayout fall
   * back to the default message, and a nonzero rebuild index n selects the element at n-1.
   */
  protected Vector sections;
  protected String title;

  private boolean showHeader = true;

  protected boolean highlighted;
  protected boolean flatMode;
  protected boolean compact;
  protected boolean collapsed;

  /**
   * Width available to section content, recomputed on every rebuild and resize; componentResized
   * compares against it to skip repeated relayouts.
   */
  protected int contentWidth;

  /**
   * EventCallback listeners in registration order; addListener keeps out null and duplicates, so
   * each fire loop calls a listener at most once.
   */
  protected Vector listeners;
  /**
   * One toolbar reused by every rebuild and header; adding it to a new container detaches it from
   * the previous one, so it is never shown twice.
   */
  protected ControlToolBar toolbar;

  /**
   * Sets default state and colors, then queues the default header; host may be null.
   */
  public SearchResultsPanel(MainFrame host) {

    super();

    titleColor = null;

    this.host = host;

    title = StringDecryptor.decryptXorString("");

    toolbar = new ControlToolBar(this);

    lines = new Vector();
    sections = new Vector();

    listeners = new Vector();

    collapsed = false;
    highlighted = false;
    compact = false;
    flatMode = false;
    contentWidth = 0;

    // backgroundColor is static, so each new panel resets the shade used by every instance.
    backgroundColor = SystemColor.window;

    if (FileDialogs.isEmbeddedMode()) {

      // In embedded mode the background becomes an even mix of the control and window colors,
      // computed by blendColors with a ratio of 0.5.
      backgroundColor = blendColors(SystemColor.control, SystemColor.window,
                                    0.5);
    }

    this.textColor = SystemColor.windowText;
    this.titleColor = SystemColor.windowText;

    int r = this.titleColor.getRed();
    int g = this.titleColor.getGreen();
    int b = this.titleColor.getBlue();

    // Invert the red component of the title text color

    int col = 255;

    // For a text color of (0,0,0) the red value 0 is not above 128, so the title becomes
    // (255,0,0); a red value of 200 would give 0 instead, keeping green and blue.
    if (r > 128) {
      col = 0;
    }

    this.titleColor = new Color(col, g, b);

    // Show default panel

    showDefaultTitle();
  }

  /**
   * Clears result data and the collapsed, highlighted and flat flags, clears the host's selection,
   * passes null to every listener with no consumption check, and queues the default header;
   * compact keeps its value.
   */
  public void reset() {

    title = StringDecryptor.decryptXorString("");
    lines.clear();
    sections.clear();

    collapsed = false;
    highlighted = false;
    flatMode = false;

    if (host != null) {
      host.setSelectedIDs((Node2[])null);
    }

    if (listeners.size() > 0) {
      for (int i = 0; i < listeners.size(); i++) {
        ( (EventCallback)listeners.get(i)).onResult(null);
      }
    }

    showDefaultTitle();
  }

/**
 * Displays new results.
 *
 * @param page_source PageSource
 */
public void showResult(final com.evnorex.query.result.Entry page_source) {

    // Update component layout
    final SearchResultsPanel panel = this;

    // All copying below runs on the event thread, so lines and sections are only changed there;
    // rebuildLayout then queues a second task that runs after this one has finished.
    SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {

            title = StringDecryptor.decryptXorString("");
            lines.clear();
            sections.clear();

            if (page_source != null) {

                int count;

                LocalizedStrings lc_strings = LocalizedStrings.getInstance();

                // Prepare title

                title = page_source.getTitle();

                // Add lines

                for (count = 0; count < page_source.size();
                     count++) {

                    // Lines are copied in index order 0 to size-1 and keep that order in the link
                    // list.
                    lines.add(page_source.get(count));
                }

                // Add sections

                if (page_source.getItemCount() > 0) {

                    // Read the display settings of the main frame

                    Launcher.getMainFrame();
                    // Main frame setting: when true, the whole entry becomes one section numbered
                    // 1 rather than one section per group.
                    boolean singleSection = MainFrame.instance.appContext;
                    Launcher.getMainFrame();
                    int fadeDelayMillis = MainFrame.instance.pageSize;

                    if (singleSection) {

                        sections.add(new PagedListPanel(panel, 1,
                                lc_strings.getStringWithoutMnemonic(
                                StringDecryptor.decryptXorString("")),
                                fadeDelayMillis, page_source, host));

                    }
                    else {

                        // Section numbers start at 1 and rise only when a section is actually
                        // added, so if the first group is empty the second group becomes section
                        // 1, keeping numbers in step with positions in sections.
                        int tab_index = 1;

                        com.evnorex.query.result.ConfigEntry item_list = null;

                        if (page_source.hasAttribute(
                                StringDecryptor.decryptXorString(""))) {

                            item_list = page_source.getGroup(
                                StringDecryptor.decryptXorString(""));

                            if (item_list != null &&
                                item_list.getCount() > 0) {

                                sections.add(new PagedListPanel(panel, tab_index++,
                                        lc_strings.getStringWithoutMnemonic(
                                        StringDecryptor.
                                        decryptXorString("")),
                                        fadeDelayMillis, item_list, host));
                            }
                        }

                        if (page_source.hasAttribute(StringDecryptor.
                                             decryptXorString(""))) {

                            item_list = page_source.getGroup(StringDecryptor.
                                decryptXorString(""));

                            if (item_list != null &&
                                item_list.getCount() > 0) {

                                sections.add(new PagedListPanel(panel, tab_index++,
                                        lc_strings.getStringWithoutMnemonic(
                                        StringDecryptor.
                                        decryptXorString("")),
                                        fadeDelayMillis, item_list, host));
                            }
                        }

                        // The third and fourth groups are only considered in embedded mode.
                        if (FileDialogs.isEmbeddedMode() &&
                            page_source.hasAttribute(
                                StringDecryptor.decryptXorString(""))) {

                            item_list = page_source.getGroup(
                                StringDecryptor.decryptXorString(""));

                            if (item_list != null &&
                                item_list.getCount() > 0) {

                                sections.add(new PagedListPanel(panel, tab_index++,
                                        lc_strings.getStringWithoutMnemonic(
                                        StringDecryptor.
                                        decryptXorString("")),
                                        fadeDelayMillis, item_list, host));
                            }
                        }

                        if (FileDialogs.isEmbeddedMode() &&
                            page_source.hasAttribute(
                                StringDecryptor.decryptXorString(""))) {

                            item_list = page_source.getGroup(
                                StringDecryptor.decryptXorString(""));

                            if (item_list != null &&
                                item_list.getCount() > 0) {

                                sections.add(new PagedListPanel(panel, tab_index++,
                                        lc_strings.getStringWithoutMnemonic(
                                        StringDecryptor.
                                        decryptXorString("")),
                                        fadeDelayMillis, item_list, host));
                            }
                        }
                    }
                }
            }

            // Rebuild the layout

            rebuildLayout(0);

            // Update list of selected nodes

            if (host != null) {

                // Each request of each group yields one slot in targets, ordered by group and then
                // by request.
                Enumeration groups = page_source.getGroups();
                Vector targets = new Vector();

                while (groups.hasMoreElements()) {

                    // Get item holder

                    com.evnorex.query.result.ConfigEntry items = (com.evnorex.query.result.
                        ConfigEntry)groups.nextElement();

                    // Create selection objects

                    Iterator entries = items.getRequests();

                    while (entries.hasNext()) {

                        com.evnorex.query.result.Request item = (com.evnorex.query.result.
                            Request)entries.next();

                        String group = null;

                        Node2 node = null;

                        // An untagged request supplies its node directly as its target object.
                        if ( (group = item.getTag()) == null) {
                            node = (Node2) item.getTarget();
                        }
                        else if (group.equals(StringDecryptor.
                                              decryptXorString(""))  ||
                                 group.equals(StringDecryptor.
                                              decryptXorString(""))  ||
                                 group.equals(StringDecryptor.
                                              decryptXorString(""))) {

                            // For these tags the node is parsed from the request's value.
                            node = DocumentFacade.parseNode(item.getValue());
                        }
                        else if (group.equals(StringDecryptor.
                                              decryptXorString("")) ||
                                 group.equals(StringDecryptor.
                                              decryptXorString("")) ||
                                 group.equals(StringDecryptor.
                                              decryptXorString(""))) {

                            // For these tags the node is parsed from the id of one of the
                            // request's attributes.
                            node = DocumentFacade.parseNode(item.getAttribute(
                                StringDecryptor.
                                decryptXorString("")).getId());
                        }
                        else if (FileDialogs.isEmbeddedMode() &&
                                 (group.equals(StringDecryptor.
                                               decryptXorString("")) ||
                                 group.equals(StringDecryptor.
                                               decryptXorString("")) ||
                                 group.equals(StringDecryptor.
                                               decryptXorString("")))) {

                            // In embedded mode these tags resolve to no node.
                            node = null;

                        }
                        else {

                            // Unknown group

                            System.err.println(StringDecryptor.
                                               decryptXorString("") +
                                               group);
                        }

                        // A null node is still added, so the array given to the host can contain
                        // nulls, one for each request that was not resolved.
                        targets.add(node);
                    }
                }

                // Update selection of the host

                host.setSelectedIDs( (Node2[])targets.toArray(new Node2[0]));
            }
        }
    });
}

  /**
   * Wraps the text in a Label2 and offers it to listeners in order, stopping at the first one that
   * consumes it; no event is created when there are no listeners.
   */
  public void fireTextEvent(String text) {

    if (listeners.size() > 0) {

      Label2 event = new Label2(this, text);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  /**
   * Ignores null and already registered listeners, so a repeated call changes nothing.
   */
  public void addListener(EventCallback listener) {

    if (listener != null && !listeners.contains(listener)) {

      listeners.add(listener);
    }
  }

  /**
   * Shows the header with a fixed localized heading and the given text as subtitle; the title
   * field used by rebuildLayout is left unchanged.
   */
  public void setTitle(String title) {

    LocalizedStrings lc_strings = LocalizedStrings.getInstance();

    String t = lc_strings.getStringWithoutMnemonic(StringDecryptor.
                                                   decryptXorString(""));

    buildHeader(t, title);
  }

  /**
   * Sends a Separator with value 1 until consumed; fireRefreshOff sends the same type with 0.
   */
  public void fireRefresh() {

    if (listeners.size() > 0) {

      Separator event = new Separator(this, 1);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  /**
   * Completely rebuilds the layout.
   */
  protected void rebuildLayout(final int index) {

    final SearchResultsPanel panel = this;

    SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {

            // With no sections the default message header replaces everything and the index
            // argument is ignored.
            if (sections.size() == 0) {

                showDefaultMessage();

            }
            else {

                // Remove all elements

                removeAll();
                // The layout is rebuilt from scratch on every call, so a new scroll pane and
                // content pane are created each time.
                setLayout(new BorderLayout());

                Dimension d = getSize();
                Insets i = getInsets();

                // Prepare scroll pane and its content elements

                JScrollPane scroll_pane = new JScrollPane();
                JScrollBar scroll_bar = scroll_pane.getVerticalScrollBar();

                int scrollBarWidth = scroll_bar.getPreferredSize().width;

                scroll_bar.setUnitIncrement(25);

                // Example: a panel 400 wide with zero insets and a scroll bar 15 wide gives 400 -
                // 0 - 0 - 15 - 15 = 370; componentResized uses the same formula, so its comparison
                // matches this value.
                contentWidth = d.width - i.left - i.right - scrollBarWidth -
                    scrollBarWidth;

                // Update control tool bar

                toolbar.setPlainBox(true, collapsed, true);
                toolbar.setOptionBox(true, highlighted, compact);
                toolbar.setModeSelector(true,
                                        ( (flatMode) ? 1 : 0), true);
                toolbar.setHelpButton(true, true);
                toolbar.setHomeButton(showHeader, true);
                // The toolbar is laid out for the new width before it is added so its items fit on
                // the first paint.
                toolbar.layoutItems(contentWidth);

                // Add tool bar

                JPanel linePanel = new JPanel();
                linePanel.setLayout(new BorderLayout());
                linePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

                linePanel.add(toolbar, StringDecryptor.decryptXorString(""));

                add(linePanel, StringDecryptor.decryptXorString(""));

                // Show intermediate layout

                validate();
                // Painting right after each validate shows every stage immediately instead of
                // waiting for a queued repaint.
                repaintNow();

                // Get content panel to host other components

                JPanel contentPane = new JPanel();
                contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
                contentPane.setBackground(backgroundColor);

                JPanel holderPanel = new JPanel();
                holderPanel.setLayout(new BorderLayout());
                holderPanel.setBackground(backgroundColor);
                holderPanel.add(contentPane, StringDecryptor.decryptXorString(""));

                scroll_pane.setViewportView(holderPanel);
                add(scroll_pane, StringDecryptor.decryptXorString(""));

                // Show intermediate layout

                validate();
                repaintNow();

                // Add appropriate link list container to page panel

                if (title.length() > 0 || lines.size() > 0) {

                    // The link list gets null for an empty title or an empty lines vector and is
                    // only added when at least one of them is present; otherwise the content pane
                    // only gets a top margin.
                    LinkListPanel linksPanel = new LinkListPanel(panel,
                        (title.length() > 0) ? title : null,
                        (lines.size() > 0) ? lines : null);

                    // Add links panel

                    contentPane.setBorder(BorderFactory.createEmptyBorder(0, 5,
                        5, 5));
                    contentPane.add(linksPanel);
                    contentPane.add(Box.createRigidArea(new Dimension(0, 5)));

                }
                else {

                    contentPane.setBorder(BorderFactory.createEmptyBorder(5, 5,
                        5, 5));
                  }

                  // Show intermediate layout

                  validate();
                  repaintNow();

                  // Depending on arguments, rebuild full layout or page directly

                  if (index == 0) { // Refresh entire layout

                      // Add existing components

                      int counter;

                      // Index 0 adds every section in order, rendering each at the current content
                      // width.
                      for (counter = 0; counter < sections.size();
                           counter++) {

                          PagedListPanel pp = (PagedListPanel) sections.get(counter);

                          contentPane.add(pp); // Add bare section to content pane
                          // false here, while componentResized passes true when only the width
                          // changed.
                          pp.renderPage(contentWidth, false); // Notify on layout update

                          // Show intermediate layout

                          validate();
                          repaintNow();

                      }

                  }
                  else { // Refresh content panels

                      // A nonzero index is 1-based and only that one section is placed in the new
                      // content pane, so other sections are not shown; an index above the section
                      // count makes Vector.get throw.
                      PagedListPanel pp = (PagedListPanel) sections.get(index - 1);

                      contentPane.add(pp); // Add bare section to content pane
                      pp.renderPage(contentWidth, false); // Notify on layout update

                      // Show intermediate layout

                      validate();
                      repaintNow();

                  }

                  // Listen to scroll pane resize events

                  scroll_pane.addComponentListener(panel);
              }
        }
    });
}

  /**
   * Sends a Marker with value 0 until consumed; fireModeOn sends 1.
   */
  public void fireModeOff() {

    if (listeners.size() > 0) {

      Marker event = new Marker(this, 0);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  /**
   * Weights color1 by ratio and color2 by 1 - ratio, truncating each channel; for example 200 and
   * 255 at 0.5 give 100 + 127.5 = 227.5, stored as 227. A ratio outside 0 to 1 can give values
   * outside 0 to 255, which the Color constructor rejects with an IllegalArgumentException.
   */
  public static Color blendColors(Color color1, Color color2, double ratio) {

    int r = (int) (color1.getRed() * ratio + color2.getRed() * (1 - ratio));
    int g = (int) (color1.getGreen() * ratio + color2.getGreen() * (1 - ratio));
    int b = (int) (color1.getBlue() * ratio + color2.getBlue() * (1 - ratio));

    return new Color(r, g, b);
  }

  /**
   * The FileReference is built from the request and name without this panel and is given to every
   * listener; unlike the other fire methods, consumption is not checked.
   */
  public void fireItemEvent(com.evnorex.query.result.Request item, String packageName) {

    if (listeners.size() > 0) {

      FileReference event = new FileReference(item, packageName);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);
      }
    }
  }

  /**
   * Same as fireItemEvent but with a SymbolReference; each listener receives it.
   */
  public void fireItemUpdate(com.evnorex.query.result.Request item, String packageName) {

    if (listeners.size() > 0) {

      SymbolReference event = new SymbolReference(item, packageName);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);
      }
    }
  }

  /**
   * Registered on each scroll pane built by rebuildLayout; events from any other source are
   * ignored.
   */
  @Override
  public void componentResized(ComponentEvent event) {

    // Track changes in the scroll pane size

    if (event.getSource() instanceof JScrollPane) {

      // Get size info

      Dimension d = getSize();
      Insets i = getInsets();

      JScrollBar scrollBar =
          ( (JScrollPane)event.getSource()).getVerticalScrollBar();

      int scrollBarWidth = scrollBar.getPreferredSize().width;

      int newWidth = d.width - i.left - i.right - scrollBarWidth -
          scrollBarWidth;

      // Compare to the width of content panel to prevent redundant updates

      if (newWidth != contentWidth) {

        // Storing the new width first makes a second event with the same size fall through the
        // check above.
        contentWidth = newWidth;

        // Broadcast layout change

        toolbar.layoutItems(contentWidth);

        for (int index = 0; index < sections.size();
             index++) {

          PagedListPanel pp = (PagedListPanel) sections.get(index);
          // Sections re-render in place at the new width without a full rebuild.
          pp.renderPage(contentWidth, true);

        }

        validate();
      }
    }
  }

  /**
   * Runs normal validation, then stops an enclosing tab pane from growing wider than MAX_TAB_SIZE;
   * called after every layout step in this class.
   */
  @Override
  public void validate() {

    //  Perform normal validation of page contents

    super.validate();

    // Force assigned layout of containing tab list to protect from resizing

    Container c = getParent();

    if (c != null) {

      if (c instanceof JTabbedPane) {
        JTabbedPane tabbedPane = (JTabbedPane)c;
        Dimension min_size = tabbedPane.getMinimumSize();
        Dimension pref_size = tabbedPane.getPreferredSize();

        // Example: a minimum width of 300 becomes 20 while the height is kept; a width already at
        // or below 20 is left alone.
        if (min_size.width > MAX_TAB_SIZE) {
          min_size.width = MAX_TAB_SIZE;
          tabbedPane.setMinimumSize(min_size);
        }

        if (pref_size.width > MAX_TAB_SIZE) {
          pref_size.width = MAX_TAB_SIZE;
          tabbedPane.setPreferredSize(pref_size);
        }
      }
    }
  }

  /**
   * Only stored; it shows in the mode selector on the next rebuild or header.
   */
  public void setFlatMode(boolean value) {
    flatMode = value;
  }

  @Override
  public void componentHidden(ComponentEvent event) {
  }

  /**
   * Acts only on a real change, and only updates the toolbar when sections exist; the sections
   * themselves are not rebuilt.
   */
  public void setCompact(boolean value) {

    if (this.compact != value) {

      this.compact = value;

      if (sections.size() > 0) {

        // Update toolbar

        toolbar.setOptionBox(true, highlighted, compact);
        toolbar.layoutItems(contentWidth);
      }
    }
  }

  /**
   * Only stored; buildHeader reads it to hide the result lines, and both builders pass it to the
   * toolbar.
   */
  public void setCollapsed(boolean value) {
    collapsed = value;
  }

  public void fireRefreshOff() {

    if (listeners.size() > 0) {

      Separator event = new Separator(this, 0);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  /**
   * The argument is not used.
   */
  public void ignoreFlag(boolean value) {
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  public void fireModeOn() {

    if (listeners.size() > 0) {

      Marker event = new Marker(this, 1);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public boolean isFlatMode() {
    return flatMode;
  }

  /**
   * Returns false for every instance.
   */
  public boolean isLocked() {
    return false;
  }

  /**
   * Sends a Placeholder with value 0 until consumed; fireSelectionAlt sends 1.
   */
  public void fireSelection() {

    if (listeners.size() > 0) {

      Placeholder event = new Placeholder(this, 0);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  /**
   * Shows a title and a description in place of the results.
   */
  private void buildHeader(final String mainText, final String subText) {

    final SearchResultsPanel panel = this;

    SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {

            // Remove all elements

            removeAll();
            setLayout(new BorderLayout());

            // Update control tool bar

            if (collapsed) {
                // The plain box and option box are enabled only when their flags are set, the mode
                // selector is always disabled here, and the help button is enabled only when
                // sections exist.
                toolbar.setPlainBox(true, collapsed, true);
            }
            else {
                toolbar.setPlainBox(false, collapsed, true);
            }

            if (highlighted) {
                toolbar.setOptionBox(true, highlighted, compact);
            }
            else {
                toolbar.setOptionBox(false, highlighted, compact);
            }

            toolbar.setModeSelector(false,
                                    (flatMode) ? 1 : 0, true);
            toolbar.setHomeButton(showHeader, true);

            if (sections.size() > 0) {
                toolbar.setHelpButton(true, true);
            }
            else {
                toolbar.setHelpButton(false, true);
            }

            toolbar.layoutItems(contentWidth);

            // Add tool bar

            JPanel c = new JPanel();
            c.setLayout(new BorderLayout());
            c.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

            c.add(toolbar, StringDecryptor.decryptXorString(""));

            add(c, StringDecryptor.decryptXorString(""));

            // Add title and subtitle

            JPanel plainLine = new JPanel();
            plainLine.setLayout(new BorderLayout());
            plainLine.setBackground(backgroundColor);

            JPanel line1 = new JPanel();
            line1.setLayout(new BorderLayout());
            line1.setBackground(backgroundColor);

            JPanel wrapper = new JPanel();
            wrapper.setLayout(new BoxLayout(wrapper, BoxLayout.Y_AXIS));
            wrapper.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            wrapper.setBackground(backgroundColor);

            // This local label hides the title field for the rest of the task.
            JLabel title = new JLabel(mainText);
            title.setFont(title.getFont().deriveFont(Font.BOLD));
            title.setForeground(titleColor);

              JLabel subtitle = new JLabel(subText);
              subtitle.setFont(subtitle.getFont().deriveFont(Font.PLAIN));
              subtitle.setForeground(textColor);

              wrapper.add(title);
              wrapper.add(subtitle);

              line1.add(wrapper, StringDecryptor.decryptXorString(""));

              plainLine.add(line1, StringDecryptor.decryptXorString(""));

              if (lines.size() > 0 && !collapsed) {

                  // Result lines are shown below the header only when there are lines and the
                  // panel is not collapsed.
                  JPanel line2 = new JPanel();
                  line2.setLayout(new BorderLayout());
                  line2.setBackground(backgroundColor);

                  LinkListPanel linkPanel = new LinkListPanel(panel, lines);

                  // Add links panel
                  line2.add(linkPanel, StringDecryptor.decryptXorString(""));

                  plainLine.add(line2, StringDecryptor.decryptXorString(""));
              }

              // The whole header sits in a scroll pane so long line lists stay reachable.
              JScrollPane scroll_pane = new JScrollPane(plainLine);

              add(scroll_pane, StringDecryptor.decryptXorString(""));

              validate();
        }
    });
  }

  /**
   * Header with a localized title and description; the constructor and reset both end here.
   */
  public void showDefaultTitle() {

    // Prepare title and description text

    LocalizedStrings lc_strings = LocalizedStrings.getInstance();

    String title = lc_strings.getStringWithoutMnemonic(StringDecryptor.
        decryptXorString(""));

    String text = lc_strings.getStringWithoutMnemonic(StringDecryptor.
        decryptXorString(""));

    buildHeader(title, text);
  }

  /**
   * Opens the search dialog and repaints; only an accepted dialog with at least one listener
   * produces a ConfigEntry carrying every dialog option, offered to listeners until one consumes
   * it.
   */
  public void showSearchDialog() {

    SearchDialog dialog = new SearchDialog(host, this);
    dialog.showDialog();

    repaintNow();

    if (dialog.isAccepted() && listeners.size() > 0) {

      ConfigEntry event = new ConfigEntry(this, dialog.getQuery(),
          dialog.getField(), dialog.getScope(), dialog.getSortOrder());
      event.setMatchCase(dialog.getMatchCase());
      event.setWholeWords(dialog.getWholeWords());
      event.setIncludeNotes(dialog.getIncludeNotes());
      event.setIncludeAttachments(dialog.getIncludeAttachments());
      event.setIncludeLinks(dialog.getIncludeLinks());
      event.setMaxResults(dialog.getMaxResults());

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  /**
   * Sends a Placeholder with value 1 until consumed.
   */
  public void fireSelectionAlt() {

    if (listeners.size() > 0) {

      Item event = new Placeholder(this, 1);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  public boolean isCompact() {
    return compact;
  }

  public boolean isCollapsed() {
    return collapsed;
  }

  /**
   * Number of built sections; zero means the header view is in use.
   */
  public int getSectionCount() {
    return sections.size();
  }

  @Override
  public void componentShown(ComponentEvent event) {
  }

  /**
   * Wraps the request in a RemoteReference and gives it to every listener, with no consumption
   * check.
   */
  public void fireLinkEvent(com.evnorex.query.result.Request item, String packageName) {

    if (listeners.size() > 0) {

      RemoteReference event = new RemoteReference(item, packageName);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);
      }
    }
  }

  /**
   * Sends a Note with value 1 until consumed; fireNavigateBack sends 0.
   */
  public void fireNavigate() {

    if (listeners.size() > 0) {

      Item event = new Note(this, 1);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  /**
   * Asks the host to reload its last view at once, then queues a centered message and image that
   * replace the panel's contents.
   */
  public void showPlaceholder() {

    // Let the host reload its last view

    if (host != null) {
      host.reloadLast();
    }

    // Show placeholder page

    SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {

            // Remove all elements

            removeAll();

            LocalizedStrings lc_strings = LocalizedStrings.getInstance();

            // Add text message and image

            setLayout(new BorderLayout());

            JPanel plainLine = new JPanel();
            plainLine.setLayout(new BoxLayout(plainLine, BoxLayout.Y_AXIS));
            plainLine.setAlignmentX(JPanel.CENTER_ALIGNMENT);
            plainLine.setBackground(backgroundColor);
            plainLine.setBorder(BorderFactory.createEmptyBorder(25, 25, 25, 25));

            JPanel line1 = new JPanel();

            JLabel title = new JLabel(lc_strings.getStringWithoutMnemonic(
                    StringDecryptor.decryptXorString("")));

            // The font is scaled by 1.1 in both directions on top of the panel font.
            title.setFont(getFont().deriveFont(Font.BOLD,
                                               AffineTransform.
                                               getScaleInstance(1.1, 1.1)));
            title.setForeground(textColor);

            line1.add(title);
            line1.setBackground(backgroundColor);

            JPanel line2 = new JPanel();
            // The image path is the launcher root directory joined with a file name by the
            // platform separator.
            JLabel lbl1 = new JLabel(new ImageIcon(Launcher.getRootDir() +
                File.separator +
                StringDecryptor.decryptXorString("")));
            lbl1.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
            line2.add(lbl1);
            line2.setBackground(backgroundColor);

            plainLine.add(line1);
            plainLine.add(line2);

            JPanel panel = new JPanel();
            panel.setLayout(new FlowLayout(FlowLayout.CENTER));
            panel.setBackground(backgroundColor);

            panel.add(plainLine);
            add(panel, StringDecryptor.decryptXorString(""));

            validate();
            repaintNow();
        }
    });
  }

  /**
   * Header with a second pair of localized strings; rebuildLayout shows it when there are no
   * sections.
   */
  public void showDefaultMessage() {

    // Prepare title and description text

    LocalizedStrings lc_strings = LocalizedStrings.getInstance();
    String title = lc_strings.getStringWithoutMnemonic(StringDecryptor.
        decryptXorString(""));
    String text = lc_strings.getStringWithoutMnemonic(StringDecryptor.
        decryptXorString(""));

    buildHeader(title, text);
  }

  /**
   * Sends a Note with value 0 until consumed.
   */
  public void fireNavigateBack() {

    if (listeners.size() > 0) {

      Note event = new Note(this, 0);

      for (int i = 0; i < listeners.size(); i++) {

        ( (EventCallback)listeners.get(i)).onResult(event);

        if (event.isConsumed()) { // Event processed by one of the recipients
          break;
        }
      }
    }
  }

  /**
   * A count above 1 refreshes only the section at the 1-based index, and a count of 0 or 1
   * rebuilds everything; for example (2, 3) calls rebuildLayout(2), while (1, 1) calls
   * rebuildLayout(0).
   */
  public void updateLayout(int index, int count) {

      // Update sections

      if (count > 1) {
        rebuildLayout(index);
      }
      else {

        // Completely rebuild layout

        rebuildLayout(0);
        }
  }

  /**
   * Paints at once through update on the panel's own graphics; before the panel is displayable
   * getGraphics gives null and nothing happens, and dispose in finally releases the graphics even
   * if painting throws.
   */
  protected void repaintNow() {

    java.awt.Graphics g = getGraphics();
    if (g != null) {
      try {
        update(g);
      }
      finally {
        g.dispose();
      }
    }
  }

  @Override
  public void componentMoved(ComponentEvent componentEvent) {
  }

  /**
   * Header with a fixed localized heading and the caller's text as subtitle.
   */
  public void setSubtitleAlt(String subTitle) {

    LocalizedStrings lc_strings = LocalizedStrings.getInstance();
    String title = lc_strings.getStringWithoutMnemonic(StringDecryptor.
        decryptXorString(""));

    buildHeader(title, subTitle);
  }

  static {
    // The static initializer runs once per class load, before any constructor.
    MAX_TAB_SIZE = 20;

    // Each constructor assigns a real color before any layout reads it.
    backgroundColor = null;
  }

  // The page and link lists (PagedListPanel, LinkListPanel) call their host by ResultsPanel's names.

  public void fireSelectEvent(com.evnorex.query.result.Request item, String text) {
    // Sends a SymbolReference to every listener through fireItemUpdate.
    fireItemUpdate(item, text);
  }

  public void fireValueEvent(com.evnorex.query.result.Request item, String text) {
    // Sends a RemoteReference to every listener through fireLinkEvent.
    fireLinkEvent(item, text);
  }

  public void repaintPanel() {
    // Synchronous paint, skipped while the panel has no graphics.
    repaintNow();
  }

  public int getRowCount() {
    // Counts sections, not result lines.
    return getSectionCount();
  }
}
