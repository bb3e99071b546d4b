/*
 * Builds a modal Swing dialog that turns the current selection of an HTML text pane into hyperlink
 * attributes. Construction first scans the document body for heading and anchor bookmarks,
 * existing link hrefs and mailto links. It then builds a side bar of toggle buttons, each of which
 * switches a CardLayout between a web page list, an email form, a places-in-document list, an
 * optional WebDAV browser and any extra HyperlinkDialogComponent panels supplied by the command
 * handler. Each panel writes its result into one shared address field, and the target combo box
 * and screen tip supply the target and title. After the dialog closes, callers read getOption, and
 * getAttributeMap converts the field values into href, title and target entries.
 */
package com.lorvoria.editlive.java2.editor.hyperlink;

import org.apache.commons.httpclient.Header;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.apache.webdav.lib.WebdavResource;
import com.lorvoria.apache.webdav.lib.WebdavSession;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.custom.HyperlinkDialog;
import com.lorvoria.editlive.custom.HyperlinkDialogComponent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.bookmark.BookmarkUtils;
import com.lorvoria.editlive.java2.editor.styles.TagStyleTypes;
import com.lorvoria.editlive.java2.webdav.WebDAVBrowser;
import com.lorvoria.editlive.java2.webdav.WebDavRepositoryLoader;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.ImageSelectorButtonMouseListener;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Implements the HyperlinkDialog interface so that extra components can reach the dialog through
 * setHyperlinkDialog. The ActionListener method is empty, because every button uses its own
 * anonymous listener. The ListSelectionListener method reacts only to events from the WebDAV
 * browser.
 */
public class HyperLinkDialog extends JDialog implements ActionListener, ListSelectionListener, HyperlinkDialog {
  /**
   * The logger is looked up by the class's full name, written out as a literal string.
   */
  private static Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkDialog");

  /**
   * These are the card names for switchPanel. The same constants are used when cards are added and
   * when they are shown, because CardLayout does nothing when asked to show a name it does not
   * hold.
   */
  private static final String ANCHOR_CARD = "anchor";
  private static final String WEB_CARD = "web";
  private static final String EMAIL_CARD = "email";
  private static final String DAV_CARD = "dav";

  /**
   * Stays CANCEL_OPTION unless the OK handler changes it, so closing through Cancel, Escape or the
   * window frame all report a cancel.
   */
  int option = JOptionPane.CANCEL_OPTION;
  /**
   * This is the preferred size of each built-in card. The filler used when no card exists is 3
   * pixels narrower than this width.
   */
  private static final Dimension PANEL_SIZE = new Dimension(340, 220);

  JPanel switchPanel;
  private CardLayout switchLayout;
  /**
   * Typed as Object and cast to WebDAVBrowser where it is used. It is non-null only when the
   * repository loader reported repositories, and only in that case is the WebDAV button placed in
   * the side panel.
   */
  private Object davBrowser;
  JPanel sidePanel;

  /**
   * The auxillary panel is used for final display card stuff, like
   * the target combo box.
   */
  JPanel auxPanel;
  /**
   * Holds the card "blank", which is always present, and the card "target", which exists only when
   * buildTargetBox ran.
   */
  private CardLayout auxLayout;

  private JToggleButton webDavButton = new JToggleButton();
  JToggleButton jbtnPage = new JToggleButton();
  private JToggleButton emailButton = new JToggleButton();
  private JToggleButton anchorButton = new JToggleButton();
  /**
   * Keeps the side-bar toggle buttons mutually exclusive. The action handlers walk this group to
   * reset the look of every button except the clicked one, and extra component buttons join it as
   * well.
   */
  private ButtonGroup buttonGroup = new ButtonGroup();
  private WebPagePanel webPanel = new WebPagePanel();
  private AnchorPanel anchorPanel = new AnchorPanel();
  private EmailPanel emailPanel = new EmailPanel();
  /**
   * Applied as the preferred, minimum, maximum and current size of the four built-in side-bar
   * buttons.
   */
  private Dimension buttonSize = new Dimension(85, 75);
  private JPanel spacerPanel = new JPanel();
  // use 'http://' as the default protocol for new links
  private JTextField addressField = UIUtils.createTextField("http://");
  /**
   * Holds the extra components in creation order, so the handlers can deactivate every component
   * except the one whose button was clicked.
   */
  private ArrayList dialogComponents = new ArrayList();
  JTextPane htmlPane;
  /**
   * The TreeSet keeps the hrefs found in the document sorted and free of duplicates. It backs the
   * web page list while the current-document button is selected.
   */
  Set linksInDocumentList = new TreeSet();
  /**
   * The LinkedList keeps entries in document order. Duplicates are kept out by the contains checks
   * in addBookmark and addHeadingBookmark, and heading id values are appended as plain attribute
   * values rather than Bookmark objects.
   */
  LinkedList anchorsInDocumentList = new LinkedList();
  /**
   * Sorted set of document mailto hrefs. EmailPanel.initPanel later adds the predefined display
   * names to it, so the email list shows both kinds mixed together in sorted order.
   */
  Set emailsInDocumentList = new TreeSet();

  JLabel lblLinkTo = new JLabel();
  JLabel lblText = new JLabel();
  JTextField jtxtDisplayText = UIUtils.createTextField();
  JButton jbtnScreenTip = new JButton();
  JButton jbtnCancel = new JButton();
  JButton jbtnOk = new JButton();
  /**
   * An empty string means no title attribute is written. The value is changed by the screen tip
   * dialog's OK button, by setScreenTip, and by picking an entry in the web page list.
   */
  String screenTipStr = "";
  EditorCommandHandler edCommand;
  JLabel lblAddress = new JLabel();
  JComboBox jComboTarget = new JComboBox();
  /**
   * Each row is read by WebPagePanel as: column 0 is the list label, 1 the address, 2 the screen
   * tip and 3 the target. The array is fetched only when the predefined-links button is clicked,
   * so it is null before that.
   */
  String predefinedHyperlinks[][];
  /**
   * Each row is read as: column 0 is the display name shown in the email list, and column 1 is the
   * address used for the link.
   */
  String predefinedMailTos[][];
  /**
   * Holds column 1 of every predefined mailto row. The document scan uses it to skip hrefs that
   * exactly equal a predefined address, including the "mailto:" prefix.
   */
  private Set predefinedMailAddresses = new HashSet();
  JSeparator jSeparator1 = new JSeparator();
  JSeparator jSeparator2 = new JSeparator();
  JLabel lblTarget = new JLabel();

  /**
   * The same listener serves the Escape key registration and the Cancel button, so both close the
   * dialog without setting OK.
   */
  private ActionListener cancelListener = new ActionListener() {
     public void actionPerformed(ActionEvent e) {
      jbtnCancel_actionPerformed(e);
    }
  };

  /**
   * Maps each extra toggle button to its component. getAttributeMap uses it to find the selected
   * component, and dispose uses it to call cleanUp on every component.
   */
  private HashMap buttonComponentMap = new HashMap();
  /**
   * This map is returned to callers of getAttributeMap. updateAttributes rewrites href, title and
   * target in it, and setAttributeMap can replace it with the caller's own map.
   */
  private HashMap attributeMap = new HashMap();
  private DocumentModifier documentModifier;
  /**
   * Handed to the shared mouse listener of the side-bar buttons. When run, it clears painted
   * borders and restores the normal background on the four built-in buttons.
   */
  private Runnable borderResetTask;
  private ImageSelectorButtonMouseListener buttonMouseListener;
  /**
   * Stays null when strict XHTML output is configured, because the target box is then never built.
   */
  Box _targetFrameBox;
  // cached class of Object[], looked up by name
  static Class arrayObjectClass;

  /**
   * loadPredefinedLinks must run before initDialog, because the panels copy the collected link,
   * anchor and email lists into their JLists during initialisation. A failure in either step is
   * only printed, which leaves the dialog partly built.
   */
  public HyperLinkDialog(Frame parent, DocumentModifier documentModifier, JTextPane hPane, EditorCommandHandler edComm) {
    super(parent);
    this.documentModifier = documentModifier;

    edCommand = edComm;
    htmlPane = hPane;

    borderResetTask = new Runnable() {
      public void run() {
        //Clear the borders that are leftover from hovering with the mouse
        jbtnPage.setBorderPainted(false);
        emailButton.setBorderPainted(false);
        anchorButton.setBorderPainted(false);
        webDavButton.setBorderPainted(false);
        
        //And carefully set the background color
        jbtnPage.setBackground(UIUtils.BTN_NORMAL_BG);
        emailButton.setBackground(UIUtils.BTN_NORMAL_BG);
        anchorButton.setBackground(UIUtils.BTN_NORMAL_BG);
        webDavButton.setBackground(UIUtils.BTN_NORMAL_BG);
      }
    };
    buttonMouseListener = new ImageSelectorButtonMouseListener(borderResetTask);

    try {
      loadPredefinedLinks();
      initDialog();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initDialog() throws Exception {
    log.debug("beginning init");
    UIUtils.registerEscape(this, cancelListener);
    // The selection offsets are captured before any layout work. The selection length drives both
    // the image scan and the display-text size limit further down.
    int selectionStart = htmlPane.getSelectionStart();
    int selectionEnd = htmlPane.getSelectionEnd();
    int selectionSize = selectionEnd - selectionStart;
    this.setModal(true);
    this.setResizable(false);

    // find the height of a text field and adjust the display text field accordingly.
    JLabel lblAddress = new JLabel(Languages.getString(14));
    // A preferred width of 0 with the natural height kept means the GridBag layout, not the
    // field's text, decides how wide these fields are.
    addressField.setPreferredSize(new Dimension(0, (int) addressField.getPreferredSize().getHeight()));
    jtxtDisplayText.setPreferredSize(new Dimension(0, (int) jtxtDisplayText.getPreferredSize().getHeight()));

    switchLayout = new CardLayout();
    switchPanel = new JPanel(switchLayout);
    // switchPanel is added again later with GridBag constraints. Swing removes a component from
    // its container before re-adding it, so that later add decides where it is placed.
    getContentPane().add(switchPanel);

    auxLayout = new CardLayout();
    auxPanel = new JPanel(auxLayout);

    // Only build the target box when strict XHTML output is not configured;
    // otherwise only the blank card is available.
    XMLConfig config = edCommand.getConfig();
    // Only the value "true", in any letter case, skips the target box. A missing value or any
    // other value builds it.
    if (!"true".equalsIgnoreCase(config.getItem("htmlFilter.xhtmlStrict"))) {
      buildTargetBox();
    }

    auxPanel.add(new JPanel(), "blank");
    getContentPane().add(auxPanel);
    // When the target box was skipped, CardLayout ignores the unknown name, and the blank card,
    // the only one present, stays visible.
    auxLayout.show(auxPanel, "target");

    // Depending on what options that appear in this dialog, the
    // ifs are checking to see which panels we need to init.
    if (isHyperlinkListEnabled()) {
      // Cards are added only for enabled lists. When no card is selected by name, the first card
      // added here is the one CardLayout shows.
      webPanel.jbInit();
      switchPanel.add(webPanel, WEB_CARD);
    }

    if (isPlacesListEnabled()) {
      anchorPanel.initPanel();
      switchPanel.add(anchorPanel, ANCHOR_CARD);
    }

    if (isMailtoListEnabled()) {
      emailPanel.initPanel();
      switchPanel.add(emailPanel, EMAIL_CARD);
    }

    sidePanel = new JPanel();
    // The side panel gets the normal button background with a lowered bevel, so the unselected
    // toggle buttons blend into it.
    sidePanel.setBackground(UIUtils.BTN_NORMAL_BG);

    sidePanel.setBorder(new BevelBorder(BevelBorder.LOWERED, UIUtils.PANEL_HIGHLIGHT, UIUtils.BTN_NORMAL_BG, UIUtils.PANEL_SHADOW, UIUtils.BTN_NORMAL_BG));
    
    // web page button
    jbtnPage.setBorder(BorderFactory.createLineBorder(UIUtils.BTN_BORDER));
    // on the Windows look and feel, paint the background directly
    if (UIManager.getLookAndFeel().getName().equals("Windows")) {
      jbtnPage.setContentAreaFilled(false);
      jbtnPage.setOpaque(true);
    }
    jbtnPage.setBorderPainted(true);
    jbtnPage.setVerticalTextPosition(SwingConstants.BOTTOM);
    jbtnPage.setHorizontalTextPosition(SwingConstants.CENTER);
    jbtnPage.setText(Languages.getString(4));
    // The page button starts in the selected style. The selectButton call further down restyles
    // whichever button actually becomes the initial choice.
    jbtnPage.setBackground(UIUtils.BTN_SELECTED_BG);
    try {
      jbtnPage.setIcon(new ImageIcon(this.getClass().getResource("/com/lorvoria/editlive/java2/editor/images/existingfile.gif")));
    }
    catch (Exception e) {
      log.error("Failed to load web page image.", e);
    }
    // Each side-bar button forwards to its own named handler, which swaps both card panels and
    // deactivates the extra components.
    jbtnPage.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbtnPage_actionPerformed(e);
      }
    });
    jbtnPage.addMouseListener(buttonMouseListener);

    // email button
    emailButton.setText(Languages.getString(8));
    emailButton.setBackground(UIUtils.BTN_NORMAL_BG);
    // on the Windows look and feel, paint the background directly
    if (UIManager.getLookAndFeel().getName().equals("Windows")) {
      emailButton.setContentAreaFilled(false);
      emailButton.setOpaque(true);
    }
    emailButton.setBorderPainted(false);
    emailButton.setVerticalTextPosition(SwingConstants.BOTTOM);
    emailButton.setHorizontalTextPosition(SwingConstants.CENTER);
    try {
      emailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/lorvoria/editlive/java2/editor/images/emailaddress.gif")));
    }
    catch (Exception e) {
      log.error("Failed to load email image.", e);
    }
    emailButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbtnEmail_actionPerformed(e);
      }
    });
    emailButton.addMouseListener(buttonMouseListener);

    // anchor point button
    anchorButton.setText(Languages.getString(5));
    anchorButton.setBorderPainted(false);
    // on the Windows look and feel, paint the background directly
    if (UIManager.getLookAndFeel().getName().equals("Windows")) {
      anchorButton.setContentAreaFilled(false);
      anchorButton.setOpaque(true);
    }
    anchorButton.setBorder(BorderFactory.createLoweredBevelBorder());
    anchorButton.setVerticalTextPosition(SwingConstants.BOTTOM);
    anchorButton.setHorizontalTextPosition(SwingConstants.CENTER);
    try {
      anchorButton.setIcon(new ImageIcon(this.getClass().getResource("/com/lorvoria/editlive/java2/editor/images/currentdoc.gif")));
    }
    catch (Exception e) {
      log.error("Failed to load anchor image.", e);
    }
    anchorButton.setActionCommand("<html>  <p align=center><font color=white size=2 face=\"Control\">Places in Document</font>");
    anchorButton.setBackground(UIUtils.BTN_NORMAL_BG);
    anchorButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbtnAnchor_actionPerformed(e);
      }
    });
    anchorButton.addMouseListener(buttonMouseListener);

    // web dav button
    webDavButton.addMouseListener(buttonMouseListener);
    webDavButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbtnWebDAV_actionPerformed(e);
      }
    });
    if (UIManager.getLookAndFeel().getName().equals("Windows")) {
      webDavButton.setContentAreaFilled(false);
      webDavButton.setOpaque(true);
    }

    try {
      webDavButton.setIcon(new ImageIcon(this.getClass().getResource("/com/lorvoria/editlive/java2/editor/images/webdav.gif")));
    }
    catch (Exception e) {
      log.error("Failed to load web dav image.", e);
    }
    webDavButton.setHorizontalTextPosition(SwingConstants.CENTER);
    webDavButton.setVerticalTextPosition(SwingConstants.BOTTOM);
    webDavButton.setBorderPainted(false);
    webDavButton.setBorder(BorderFactory.createLoweredBevelBorder());
    webDavButton.setBackground(UIUtils.BTN_NORMAL_BG);
    // The WebDAV button is fully configured even when no repositories exist, but it is then never
    // added to the side panel.
    webDavButton.setText(Languages.getString(7));

    // make the buttons a fixed size
    jbtnPage.setPreferredSize(buttonSize);
    emailButton.setPreferredSize(buttonSize);
    anchorButton.setPreferredSize(buttonSize);
    webDavButton.setPreferredSize(buttonSize);

    // The same 85 by 75 dimension is set as maximum, minimum and current size as well as preferred
    // size.
    jbtnPage.setMaximumSize(buttonSize);
    emailButton.setMaximumSize(buttonSize);
    anchorButton.setMaximumSize(buttonSize);
    webDavButton.setMaximumSize(buttonSize);

    jbtnPage.setMinimumSize(buttonSize);
    emailButton.setMinimumSize(buttonSize);
    anchorButton.setMinimumSize(buttonSize);
    webDavButton.setMinimumSize(buttonSize);

    jbtnPage.setSize(buttonSize);
    emailButton.setSize(buttonSize);
    anchorButton.setSize(buttonSize);
    webDavButton.setSize(buttonSize);

    // Every side-bar entry uses REMAINDER, so each button sits in its own row, stacked top to
    // bottom in the order it is added.
    sidePanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.BOTH;

    // if the option for the page list isn't explicitly disabled add in the buttons
    if (isHyperlinkListEnabled()) {
      // Side-bar order is page, email, places, then WebDAV, then any extra component buttons, and
      // finally an invisible spacer.
      sidePanel.add(jbtnPage, gbc);
    }

    if (isMailtoListEnabled()) {
      sidePanel.add(emailButton, gbc);
    }

    if (isPlacesListEnabled()) {
      sidePanel.add(anchorButton, gbc);
    }

    // Reads the repository definitions under the "hyperlinks.webdav" configuration key, using the
    // page URL for context.
    WebDavRepositoryLoader repositoryLoader = new WebDavRepositoryLoader(edCommand.getConfig(), "hyperlinks.webdav",edCommand.getPageURL());

    if (repositoryLoader.hasRepositories()) {
      // These two assignments set static fields, so the shared HTTP client and the extra request
      // header apply to every later WebDAV request in the process, not just to this dialog.
      WebdavSession.client = EditorCommandHandler.getHttpClient();
      WebdavResource._extraHeader = new Header("Lorvoria-Dialog", "hyperlink");
      WebDAVBrowser browser = new WebDAVBrowser(edCommand.getThreadPool(), "", null, null, null, null);
      browser.setName("WebDAVBrowser");
      davBrowser = browser;

      // Registering the dialog as the browser's selection listener is what lets valueChanged copy
      // the chosen resource URL into the address field.
      browser.setListSelectionListener(this);
      repositoryLoader.load(browser);
      switchPanel.add((Component) davBrowser, DAV_CARD);
      sidePanel.add(webDavButton, gbc);
    }

    // if there are no panels in the switch layout card layout, add a blank panel
    if (0 == switchPanel.getComponentCount()) {
      // This filler gives the empty card area a height of 50 so the layout keeps its shape when
      // every list is disabled and no WebDAV repository exists. Extra components are added later
      // and do not affect this check.
      Component blankLabel = Box.createRigidArea(new Dimension(PANEL_SIZE.width-3, 50));
      switchPanel.add(blankLabel,"blank");
    }

    // All four built-in buttons join the group even when they were not placed in the side panel.
    buttonGroup.add(emailButton);
    buttonGroup.add(anchorButton);
    buttonGroup.add(jbtnPage);
    buttonGroup.add(webDavButton);

    log.debug("Default components created");

    // A null layout is set here, but the content pane is switched to GridBagLayout before any
    // component is positioned.
    getContentPane().setLayout(null);
    setModal(true);
    setTitle(Languages.getString(271));
    // The display text label and its field span two columns above the card area.
    lblText.setText(Languages.getString(242));

    jbtnScreenTip.setText(Languages.getString(273));
    jbtnScreenTip.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbtnScreenTip_actionPerformed(e);
      }
    });
    jbtnCancel.setText(Languages.getString(29));
    jbtnCancel.addActionListener(cancelListener);

    jbtnOk.setText(Languages.getString(200));
    jbtnOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbtnOk_actionPerformed(e);
      }
    });

    // Make the buttons all the same size
    UIUtils.setButtonPrefSize(jbtnOk, jbtnCancel);

    // add in the cancel/ok button panel onto the dialog
    JComponent buttons = UIUtils.createButtonPanel(jbtnOk, jbtnCancel);
    buttons.setName("buttons");

    lblTarget.setText(Languages.getString(241));

    jSeparator2.setOrientation(SwingConstants.VERTICAL);

    // The first five items line up by index with the values in getTargetValue and setTarget: ""
    // for item 0, then _self, _top, _blank and _parent. Changing their order breaks that mapping.
    // Editing allows a custom target to be typed.
    jComboTarget.setEditable(true);
    // the editable combo box has a field which doesn't have a name set
    jComboTarget.getEditor().getEditorComponent().setName("jComboTargetEditField");
    jComboTarget.addItem(Languages.getString(1));
    jComboTarget.addItem(Languages.getString(217));
    jComboTarget.addItem(Languages.getString(258));
    jComboTarget.addItem(Languages.getString(116));
    jComboTarget.addItem(Languages.getString(203));
    UIUtils.setPrefSize(jComboTarget, jbtnScreenTip, UIUtils.BUTTON_SIZE, true, false);

    // Choose which side on the button panel to select depending on whether or not panels are disabled.
    if (isHyperlinkListEnabled()) {
      // The initial choice is the first enabled panel in the order page, email, places, WebDAV.
      // selectButton clicks it, so the click runs the button's handler and shows the matching
      // card. Extra components are never chosen here.
      selectButton(jbtnPage);
    }
    else if (isMailtoListEnabled()) {
      selectButton(emailButton);
    }
    else if (isPlacesListEnabled()) {
      selectButton(anchorButton);
    }
    else if (repositoryLoader.hasRepositories()) {
      selectButton(webDavButton);
    }

    jbtnOk.setDefaultCapable(true);
    this.getRootPane().setDefaultButton(jbtnOk);

    boolean isImage = false;

    // First checks the character element at the selection start. This still catches an image when
    // the selection is empty, because the loop below then runs zero times.
    if (((HTMLDocument) htmlPane.getDocument()).getCharacterElement(htmlPane.getSelectionStart()).getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.IMG) {
      isImage = true;
    }
    else {
      // Walks every character offset of the selection and stops at the first element whose tag
      // name is IMG.
      for (int i = 0; i < selectionSize; i++) {
        AttributeSet attr = ((HTMLDocument) htmlPane.getDocument()).getCharacterElement(htmlPane.getSelectionStart() + i).getAttributes();
        if (attr.getAttribute(StyleConstants.NameAttribute) == HTML.Tag.IMG) {
          isImage = true;
          break;
        }
      }
    }

    // if there's an image or if there's more than what fits in the text box, gray
    // out the display text box.
    if (isImage || selectionSize > 37) {
      // As a worked example, a 38-character plain text selection disables the field, while a
      // 37-character one leaves it editable.
      Color disabledColor = new Color(192, 192, 192);
      jtxtDisplayText.setEnabled(false);
      jtxtDisplayText.setBackground(disabledColor);
    }

    // Add the panels & components onto the main dialog
    getContentPane().setLayout(new GridBagLayout());
    // This one constraints object is reused and changed between adds, so each add inherits every
    // field not reset before it. Moving a block changes the constraints of every later component.
    gbc = new GridBagConstraints();
    // The side panel starts at row 1 and spans five rows with a 20-pixel left margin, which leaves
    // row 0 free for the display text label.
    gbc.gridy = 1;
    gbc.gridheight = 5;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.left = 20;
    getContentPane().add(sidePanel, gbc);

    // From here on, rows are placed relative to the previous component, and the weights are reset
    // so only chosen components stretch.
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.anchor = GridBagConstraints.SOUTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.top = 20;
    gbc.insets.right = 12;
    getContentPane().add(lblLinkTo, gbc);

    gbc.gridheight = 2;
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.insets.left = 0;
    gbc.insets.right = 0;
    getContentPane().add(jSeparator1, gbc);

    // The display text label returns to row 0, to the right of the side panel, spanning two
    // columns. Its text field goes directly below it in row 1.
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 6;
    getContentPane().add(lblText, gbc);

    gbc.gridy++;
    gbc.insets.top = 0;
    getContentPane().add(jtxtDisplayText, gbc);

    gbc.gridy = GridBagConstraints.RELATIVE;
    // REMAINDER ends the row, so the spacer and the screen tip button complete the top area before
    // the separator row.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.left = 0;
    getContentPane().add(spacerPanel, gbc);

    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 12;
    gbc.insets.right = 20;
    getContentPane().add(jbtnScreenTip, gbc);

    gbc.weightx = 1;
    gbc.insets.top = 14;
    gbc.insets.left = 8;
    gbc.insets.bottom = 14;
    getContentPane().add(jSeparator2, gbc);

    gbc.gridwidth = 3;
    gbc.gridheight = 2;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.top = 0;
    gbc.insets.bottom = 0;
    gbc.insets.right = 0;
    // The card area spans three columns and two rows. The auxiliary target panel follows to its
    // right and takes the remaining width and the vertical weight.
    getContentPane().add(switchPanel, gbc);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weighty = 1;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.insets.left = 12;
    gbc.insets.right = 20;
    getContentPane().add(auxPanel, gbc);

    gbc.gridwidth = 2;
    gbc.gridheight = 1;
    gbc.weighty = 0;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.top = 8;
    gbc.insets.left = 8;
    gbc.insets.right = 0;
    // The address label and its field share one row below the cards. The field gets the horizontal
    // weight so it grows with the dialog.
    getContentPane().add(lblAddress, gbc);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1;
    gbc.insets.left = 0;
    gbc.insets.right = 20;
    getContentPane().add(addressField, gbc);

    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weightx = 0;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.top = 14;
    gbc.insets.left = 20;
    gbc.insets.bottom = 20;
    // The OK and Cancel panel takes every remaining row and sits anchored to the bottom right.
    getContentPane().add(buttons, gbc);

    // allow other components to be added to the main panel of the dialog
    GridBagConstraints gbc2 = new GridBagConstraints();
    // A separate constraints object is used so the extra buttons stack in the side panel one per
    // row, without inheriting the insets built up for the content pane.
    gbc2.gridwidth = GridBagConstraints.REMAINDER;
    gbc2.weightx = 1;
    gbc2.weighty = 0;
    gbc2.fill = GridBagConstraints.BOTH;
    addExtraComponents(gbc2);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 0;
    // The spacer is added after the extra buttons. Its vertical weight takes up spare height,
    // which keeps every side-bar button packed at the top.
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;

    JPanel space = new JPanel();
    space.setPreferredSize(new Dimension(0, 0));
    space.setOpaque(false);
    sidePanel.add(space, gbc);

    // pack must follow every add so the dialog is sized to its final contents before it is
    // positioned.
    pack();
    UIUtils.positionDialog(this);

    setNames();

    // The address field is asked for focus so typing starts in it.
    addressField.requestFocus();

    log.debug("Hyperlink Dialog init complete");
  }

  private void buildTargetBox() {
    // A vertical box holds the target label, the combo box and glue. Left alignment is set on both
    // components so they line up along the box's left edge.
    _targetFrameBox = Box.createVerticalBox();

    _targetFrameBox.setName("pTemp");

    lblTarget.setText(Languages.getString(241));
    lblTarget.setAlignmentX(Component.LEFT_ALIGNMENT);
    jComboTarget.setAlignmentX(Component.LEFT_ALIGNMENT);

    _targetFrameBox.add(lblTarget);
    _targetFrameBox.add(jComboTarget);

    _targetFrameBox.add(Box.createVerticalGlue());

    auxPanel.add(_targetFrameBox, "target");
  }

  private void selectButton(JToggleButton curButton) {
    // doClick fires the button's action listeners, so its card is shown and the other buttons are
    // reset before the selected style is applied here.
    curButton.doClick();
    curButton.setBackground(UIUtils.BTN_SELECTED_BG);
    curButton.setBorder(BorderFactory.createLineBorder(UIUtils.BTN_BORDER));
    curButton.setBorderPainted(true);
  }

  /** Uses any loaded HyperlinkDialogComponents to add any extra components into the hyperlink dialog */
  private void addExtraComponents(GridBagConstraints gbc2) {
    // If any HyperlinkDialogComponents have been added to the EditorCommandHandler add it to
    // this dialog.
    Map components = edCommand.getHyperlinkDialogComponents();
    // Keys of the map are component classes and values are the Object[] arguments for each class's
    // constructor. A class that fails to load or construct is printed and skipped, and the loop
    // continues with the next one.
    if (!components.isEmpty()) {
      log.debug("Creating extra dialog components");

      Iterator i = components.keySet().iterator();

      while (i.hasNext()) {
        final Class hdcClass = (Class) i.next();

        // Attempt to load the HyperlinkDialogComponent
        try {
          // Looks up the public constructor that takes a single Object[]. The Class for Object[]
          // is resolved by name once and then reused from the static cache.
          final Constructor con = hdcClass.getConstructor(arrayObjectClass == null ? ( arrayObjectClass = classForName("[Ljava.lang.Object;")) : arrayObjectClass);
          // The argument array is wrapped in another Object[] so that newInstance passes it as one
          // argument. Without the wrapping, its elements would be spread across separate
          // parameters.
          final HyperlinkDialogComponent hdc = (HyperlinkDialogComponent) con.newInstance(new Object[]{(Object[]) components.get(hdcClass)});
          log.debug("Created component: " + hdcClass.getName());
          dialogComponents.add(hdc);
          // The component receives the dialog before its button text, image and card are queried.
          hdc.setHyperlinkDialog(this);

          // finally construct a JToggleButton for the new panel.
          final JToggleButton btn = new JToggleButton();
          btn.setText(hdc.getButtonText());
          btn.setIcon(hdc.getButtonImage());
          btn.setPreferredSize(buttonSize);
          btn.addMouseListener(buttonMouseListener);

          btn.setHorizontalTextPosition(SwingConstants.CENTER);
          btn.setVerticalTextPosition(SwingConstants.BOTTOM);
          btn.setBorderPainted(false);
          btn.setBorder(BorderFactory.createLoweredBevelBorder());
          UIUtils.setToggleButtonBackground(btn);

          buttonGroup.add(btn);

          // A click resets the other buttons, hides the target combo box, shows this component's
          // card by class name, then deactivates every other extra component before activating
          // this one.
          btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              JToggleButton jtb = (JToggleButton) e.getSource();

              Enumeration enumerator = buttonGroup.getElements();
              while (enumerator.hasMoreElements()) {
                JToggleButton jtb2 = (JToggleButton) enumerator.nextElement();
                if (jtb != jtb2) {
                  jtb2.setBorderPainted(false);
                  jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
                }
              }
              jtb.setSelected(true);
              auxLayout.show(auxPanel, "blank");
              switchLayout.show(switchPanel, hdcClass.getName());

              // disable all other components
              Iterator i = dialogComponents.iterator();
              // Comparison is by reference, so every component except the clicked one is
              // deactivated.
              while (i.hasNext()) {
                HyperlinkDialogComponent temp = (HyperlinkDialogComponent) i.next();
                if (temp != hdc) {
                  temp.setActive(false);
                }
              }

              hdc.setActive(true);
            }
          });

          // The button uses the second constraints object so it stacks like the built-in buttons.
          // The map entry lets getAttributeMap find this component later.
          sidePanel.add(btn, gbc2);
          buttonComponentMap.put(btn, hdc);

          // The card is named after the component's full class name, which is the same string the
          // click handler passes to show.
          switchPanel.add(hdc.getJComponent(), hdcClass.getName());
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
      log.debug("All components created");
    }
  }

  /**
   * A null configuration disables the list. Otherwise only "false", in any letter case, turns it
   * off, so a missing value or "no" keeps it on.
   */
  private boolean isHyperlinkListEnabled() {
    // if the option for the page list isn't explicitly disabled (it is enabled by default) return yes
    return edCommand.getConfig() != null && (!"false".equalsIgnoreCase(edCommand.getConfig().getItem("hyperlinks.hyperlinkList.enabled")));
  }

  private boolean isMailtoListEnabled() {
    // if the option for the mailto list isn't explicitly disabled (it is enabled by default) return yes
    return edCommand.getConfig() != null && (!"false".equalsIgnoreCase(edCommand.getConfig().getItem("hyperlinks.mailtoList.enabled")));
  }

  private boolean isPlacesListEnabled() {
    // if the option for the places list isn't explicitly disabled (it is enabled by default) return yes
    return edCommand.getConfig() != null && (!"false".equalsIgnoreCase(edCommand.getConfig().getItem("hyperlinks.placesInDocumentList.enabled")));
  }

  /**
   * Sets the component names to a standard naming scheme.
   */
  public void setNames() {
    // Fixed names are given even to panels that were never added, because all of them are created
    // as fields.
    switchPanel.setName("switchPanel");
    sidePanel.setName("sidePanel");
    auxPanel.setName("auxPanel");
    webDavButton.setName("jbtnWebDAV");
    jbtnPage.setName("jbtnPage");
    emailButton.setName("jbtnEmail");
    anchorButton.setName("jbtnAnchor");

    webPanel.setName("webPanel");
    anchorPanel.setName("anchorPanel");
    emailPanel.setName("emailPanel");

    spacerPanel.setName("spacer");
    addressField.setName("txtAddress");
    jtxtDisplayText.setName("jtxtDisplayText");
    jbtnScreenTip.setName("jbtnScreenTip");
    jbtnCancel.setName("jbtnCancel");
    jbtnOk.setName("jbtnOk");

    jComboTarget.setName("jComboTarget");
    jSeparator1.setName("jSeparator1");
    jSeparator2.setName("jSeparator2");
  }

  /**
   * Collects only the predefined addresses here, not their display names; EmailPanel adds the
   * names when it builds its list.
   */
  private void loadPredefinedLinks() {
    // Get the list of predefined e-mail addresses used when constructing the list to display.
    // This saves us searching this list every time we encounter a mailto in the document.
    predefinedMailTos = edCommand.getPredefinedEmailList();
    for (int i = 0; i < predefinedMailTos.length; i++) {
      predefinedMailAddresses.add(predefinedMailTos[i][1]);
    }

    // Determine the locations of any bookmarks in the document.
    Element root = htmlPane.getDocument().getDefaultRootElement();
    // Scanning happens only when the root element is the HTML element. Within it, only the first
    // BODY child is searched, so the head is never included.
    if (root != null && root.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.HTML) {
      Element body = null;
      for (int i = 0; i < root.getElementCount(); i++) {
        Element e = root.getElement(i);
        if (e.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.BODY) {
          body = e;
          break;
        }
      }
      if (body != null) {
        collectBookmarks(anchorsInDocumentList, body);
      }
    }
  }

  /**
   * Recursive depth-first walk in pre-order, so bookmarks enter the list in document order. Every
   * element is also checked for an id'd heading and for anchor attributes.
   */
  private void collectBookmarks(LinkedList list, Element e) {
    AttributeSet attributes = e.getAttributes();

    XMLConfig config = edCommand.getConfig();
    // Headings h1 to h6 become bookmarks unless "hyperlinks.showDocumentHeadings" is "false" in
    // any letter case. A null configuration skips them.
    if (config != null && !"false".equalsIgnoreCase(config.getItem("hyperlinks.showDocumentHeadings"))) {
      if (attributes.getAttribute(StyleConstants.NameAttribute) == HTML.Tag.H1) {
        addHeadingBookmark(list, e);
      }
      else if (attributes.getAttribute(StyleConstants.NameAttribute) == HTML.Tag.H2) {
        addHeadingBookmark(list, e);
      }
      else if (attributes.getAttribute(StyleConstants.NameAttribute) == HTML.Tag.H3) {
        addHeadingBookmark(list, e);
      }
      else if (attributes.getAttribute(StyleConstants.NameAttribute) == HTML.Tag.H4) {
        addHeadingBookmark(list, e);
      }
      else if (attributes.getAttribute(StyleConstants.NameAttribute) == HTML.Tag.H5) {
        addHeadingBookmark(list, e);
      }
      else if (attributes.getAttribute(StyleConstants.NameAttribute) == HTML.Tag.H6) {
        addHeadingBookmark(list, e);
      }
    }

    addIDHeading(attributes, list);
    addAnchorBookmark(list, attributes);

    for (int i = 0; i < e.getElementCount(); i++) {
      collectBookmarks(list, e.getElement(i));
    }
  }

  /**
   * In a Swing HTMLDocument, anchor tags are stored as an attribute of the content elements they
   * cover, with an AttributeSet as its value. This method reads that attribute set.
   */
  void addAnchorBookmark(LinkedList list, AttributeSet attributes) {
    // Grab the attributes of this element and if it's attributes include
    // an a-tag this might be a bookmark for our list of things in this document
    if (attributes.isDefined(HTML.Tag.A)) {
      // A single link that spans several content elements is visited once for each element. The
      // contains checks and the sets keep repeated visits from adding duplicates.
      AttributeSet attribs = (AttributeSet) attributes.getAttribute(HTML.Tag.A);

      // If this a-tag has an id attribute (most likely from a bookmark) and we might
      // need to display this in our list of things to link to.
      if (attribs.getAttribute(HTML.Attribute.ID) != null) {
        // An id takes precedence, so an anchor that has both id and name is listed under its id.
        addBookmark(list, attribs, HTML.Attribute.ID);
      }
      // This case handles a bookmark many bookmarks are actually of the type
      // <a name = "foo">text goes here</a> there's a name value instead of an
      // id value.
      else if (attribs.getAttribute(HTML.Attribute.NAME) != null) {
        addBookmark(list, attribs, HTML.Attribute.NAME);
      }

      // checks and see if this link contains a reference in it's href which
      // we need to store off for later
      if (attribs.getAttribute(HTML.Attribute.HREF) != null) {
        String href = (String) attribs.getAttribute(HTML.Attribute.HREF);

        // If it's a mailto then we add it to our list of mailto's in the document.
        // If the mailto address dose not appear in the list of predefined addresses.
        if (href.toLowerCase().startsWith("mailto:")) {
          // The check compares the whole href, so the predefined address must match exactly,
          // including the "mailto:" prefix and its letter case.
          if (!predefinedMailAddresses.contains(href)) {
            emailsInDocumentList.add(href);
          }
        }
        // It's anything other then a mailto let's add it to the list of links
        // to dispaly to the user.
        else {
          // Every non-mailto href is kept, including "#" links and relative paths.
          linksInDocumentList.add(href);
        }
      }
    }
  }

  /**
   * The name serves as both name and description, and no element is stored. Because of that,
   * getAttributeMap never inserts a bookmark for these entries.
   */
  private void addBookmark(LinkedList list, AttributeSet attribs, HTML.Attribute attr) {
    String name = attribs.getAttribute(attr).toString();
    Bookmark b = new Bookmark(name, name, null);
    if (!list.contains(b)) {
      list.addLast(b);
    }
  }

  /**
   * The raw id value is added rather than a Bookmark, so AnchorPanel.getHyperLink reaches such
   * entries through toString.
   */
  void addIDHeading(AttributeSet attrs, List anchors) {
    // If this thing we've searched contians an id attribute and is a valid heading,
    // add it to our list of elements in this document.

    if (TagStyleTypes.isHeading(attrs.getAttribute(StyleConstants.NameAttribute)) && attrs.isDefined(HTML.Attribute.ID)) {
      anchors.add(attrs.getAttribute(HTML.Attribute.ID));
    }
  }

  /**
   * The description is the element's full text. BookmarkUtils derives a name from it, and an empty
   * name means no entry is added.
   */
  private void addHeadingBookmark(LinkedList bookmarks, Element e) {
    try {
      String desc = htmlPane.getDocument().getText(e.getStartOffset(), e.getEndOffset() - e.getStartOffset());
      String name = BookmarkUtils.getValidBookmarkName(desc);
      if (name.length() > 0) {
        // The heading element is kept so that getAttributeMap can later insert a real bookmark
        // over its offsets.
        Bookmark b = new Bookmark(name.toString(), desc, e);
        // Duplicates, as judged by Bookmark.equals, get a numeric suffix starting at 2. For
        // example, three headings all named Intro become Intro, Intro2 and Intro3.
        if (bookmarks.contains(b)) {
          int i = 2;
          while (true) {
            Bookmark tempMark = new Bookmark(name.toString() + i, desc, e);
            if (!bookmarks.contains(tempMark)) {
              bookmarks.addLast(tempMark);
              break;
            }
            else {
              i++;
            }
          }
        }
        else {
          bookmarks.addLast(b);
        }
      }
    }
    catch (Exception ex) {
      log.error("Unable to create bookmark", ex);
    }
  }

  /** @return the screen tip shown when a user hovers over a link */
  public String getScreenTip() {
    // An empty string means no screen tip, and updateAttributes then removes any title entry.
    return screenTipStr;
  }

  public void setScreenTip(String tip) {
    screenTipStr = tip;
  }

  private String getTargetValue() {
    String sReturnValue = "";

    // Target Window
    if (!anchorButton.isSelected() && !emailButton.isSelected()) {
      // Anchor and email links never carry a target, so the result stays empty while either button
      // is selected.
      if (jComboTarget.getSelectedIndex() == 0) {
        sReturnValue = "";
      }
      else if (jComboTarget.getSelectedIndex() == 1) {
        sReturnValue = "_self";
      }
      else if (jComboTarget.getSelectedIndex() == 2) {
        sReturnValue = "_top";
      }
      else if (jComboTarget.getSelectedIndex() == 3) {
        sReturnValue = "_blank";
      }
      else if (jComboTarget.getSelectedIndex() == 4) {
        sReturnValue = "_parent";
      }
      else {
        // Reached for items at index 5 and above, and for typed text, which leaves the selected
        // index at -1 in an editable combo box. For example, typing main returns "main".
        sReturnValue = jComboTarget.getSelectedItem().toString();
      }
    }
    return (sReturnValue);
  }

  public void setTarget(String target) {
    // The five standard targets are matched ignoring letter case.
    if (target.equalsIgnoreCase("")) {
      jComboTarget.setSelectedIndex(0);
    }
    else if (target.equalsIgnoreCase("_self")) {
      jComboTarget.setSelectedIndex(1);
    }
    else if (target.equalsIgnoreCase("_top")) {
      jComboTarget.setSelectedIndex(2);
    }
    else if (target.equalsIgnoreCase("_blank")) {
      jComboTarget.setSelectedIndex(3);
    }
    else if (target.equalsIgnoreCase("_parent")) {
      jComboTarget.setSelectedIndex(4);
    }
    else {
      boolean bFound = false;
      int iIndex = 0;
      if (jComboTarget.getItemCount() > 5) {
        // Custom items from index 5 onward are compared exactly. When several match, the last one
        // wins. An unmatched target is appended and selected, so repeated calls with the same new
        // value add it only once.
        for (int i = 5; i < jComboTarget.getItemCount(); i++) {
          if (jComboTarget.getItemAt(i).toString().equals(target)) {
            bFound = true;
            iIndex = i;
          }
        }
      }

      if (bFound) {
        jComboTarget.setSelectedIndex(iIndex);
      }
      else {
        jComboTarget.addItem(target);
        jComboTarget.setSelectedIndex(jComboTarget.getItemCount() - 1);
      }
    }
  }

  /** @param txt the text to display in the display text text box. */ 	
  public void setDisplayText(String txt) {
    // Display text is kept exactly as given. getDisplayText may replace it later if it is still
    // empty.
    jtxtDisplayText.setText(txt);
  }

  public String getDisplayText() {
    // if the display text is empty and the address field isn't default
    if (jtxtDisplayText.getText().equals("") && !addressField.getText().equals("http://")) {
      // An empty display text falls back to the href. This calls getAttributeMap, so its side
      // effects also run here, including the heading bookmark insertion.
      jtxtDisplayText.setText(getAttributeMap().get(HTML.Attribute.HREF.toString()).toString());
    }

    return jtxtDisplayText.getText();
  }

  public int getOption() {
    // Read after the modal dialog returns; OK_OPTION means the user confirmed.
    return option;
  }

  private String getLinkAddress() {
    return addressField.getText();
  }

  /**
   * Allows the setting of a hyper link in the web page list. If this address is in one of the predefined
   * e-mail, anchor, or page panes it will be selected.
   * @param link the hyper link to place in the web page list and set as current link
   */
  public void setHyperLink(String link) {
    // If the link is null read in the clip board
    if (link == null) {
      // With no link, the clipboard is used only when its text parses as a URL. The whole text is
      // then selected so typing replaces it.
      link = readClipboardUrl();
      if (link != null) {
        addressField.setText(link);
        addressField.selectAll();
      }
    }
    // otherwise we have to check to decide which panel we need to display to the user
    else {
      // if the link was a mailto link, make sure we switch to the mailto panel and select it
      if (link.toLowerCase().startsWith("mailto")) {
        // The prefix test ignores case and does not require a colon. The email card is shown and
        // the target combo box is hidden, because mailto links carry no target.
        switchLayout.show(switchPanel, EMAIL_CARD);
        jbtnPage.setBorderPainted(false);
        emailButton.setBorderPainted(false);
        anchorButton.setBorderPainted(false);
        webDavButton.setBorderPainted(false);

        emailButton.setBorder(BorderFactory.createLoweredBevelBorder());
        emailButton.setBorderPainted(true);
        emailButton.setSelected(true);
        validate();
        repaint();
        emailButton.setSelected(true);
        // The email panel splits the link into address and subject fields, and their listeners
        // update the address field as they change.
        emailPanel.setHyperLink(link);
        auxLayout.show(auxPanel, "blank");
      }
      // Similar to the above case if it's a link to a local anchor let's select it
      // and display it in our current link text field
      else if (link.startsWith("#")) {
        // A leading "#" selects the anchor card, and the anchor panel then highlights the matching
        // entry if one exists.
        switchLayout.show(switchPanel, ANCHOR_CARD);
        jbtnPage.setBorderPainted(false);
        emailButton.setBorderPainted(false);
        anchorButton.setBorderPainted(false);
        anchorButton.setBorder(BorderFactory.createLoweredBevelBorder());
        anchorButton.setBorderPainted(true);
        anchorButton.setSelected(true);

        validate();
        repaint();
        anchorButton.setSelected(true);
        anchorPanel.setHyperLink(link);
        auxLayout.show(auxPanel, "blank");
      }

      // Links of any kind end here. Because this runs after the panels' own setHyperLink, the full
      // link replaces the bare address the email panel wrote. The caret is placed at the end of
      // the text.
      addressField.setText(link);
      addressField.setSelectionStart(link.length());
    }
  }

  /**
   * Returns the clipboard text if it is a valid URL, otherwise null.
   */
  private String readClipboardUrl() {
    // Get the contents of the clip board, if it's null we can just return
    Transferable clipContents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

    // A null Transferable means the clipboard holds nothing, and the method returns null.
    if (clipContents != null) {
      log.debug("got clipContents");
      try {
        // Get text from the clip board and verify it's a valid URL
        Reader clipboardReader = DataFlavor.stringFlavor.getReaderForText(clipContents);
        // Text is read in chunks of at most 1023 characters until the reader reports end of
        // stream, so clipboard text of any length is collected in full.
        StringBuffer clipboardInput = new StringBuffer();

        char[] input = new char[1024];
        int readLen = clipboardReader.read(input, 0, input.length - 1);

        while (readLen != -1) {
          clipboardInput.append(input, 0, readLen);
          readLen = clipboardReader.read(input, 0, input.length - 1);
        }

        String clipboardText = clipboardInput.toString();

        try {
          new URL(clipboardText); // won't try to connect to the site

          return clipboardText;
        }
        catch (MalformedURLException e) {
          log.debug("Malformed URL reading clipboard for hyperlink dialog: " + clipContents);

          return null;
        }
      }
      catch (IOException e) {
        // Read and flavor errors are only logged at debug level, and null is returned so the
        // address field keeps its default.
        log.debug("I/O Error reading clipboard for hyperlink dialog.", e);

        return null;
      }
      catch (UnsupportedFlavorException e) {
        log.debug("Unsupported Flavor reading clipboard for hyperlink dialog.", e);

        return null;
      }
    }

    return null;
  }

  public void actionPerformed(ActionEvent e) {
    // nothing.
  }

  void jbtnPage_actionPerformed(ActionEvent e) {
    // Clearing the selection first lets the same entry be picked again and fire a change. The web
    // card shows the target combo box, because web links can carry a target.
    webPanel.lstLinks.clearSelection();
    JToggleButton jtb = (JToggleButton) e.getSource();
    jtb.setSelected(true);
    Enumeration enumerator = buttonGroup.getElements();
    while (enumerator.hasMoreElements()) {
      JToggleButton jtb2 = (JToggleButton) enumerator.nextElement();
      if (jtb != jtb2) {
        jtb2.setBorderPainted(false);
        jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
      }
    }

    switchLayout.show(switchPanel, WEB_CARD);
    auxLayout.show(auxPanel, "target");

    // disable all extra components when one of the default panels is selected.
    Iterator i = dialogComponents.iterator();
    // Extra components are deactivated whenever a built-in panel is selected, so only one panel is
    // active at a time.
    while (i.hasNext()) {
      HyperlinkDialogComponent temp = (HyperlinkDialogComponent) i.next();
      temp.setActive(false);
    }
  }

  void jbtnAnchor_actionPerformed(ActionEvent e) {
    // Clears the anchor list selection, then shows the anchor card with the blank auxiliary card,
    // because in-page links carry no target.
    anchorPanel.jList1.clearSelection();
    JToggleButton jtb = (JToggleButton) e.getSource();
    jtb.setSelected(true);
    Enumeration enumerator = buttonGroup.getElements();
    while (enumerator.hasMoreElements()) {
      JToggleButton jtb2 = (JToggleButton) enumerator.nextElement();
      if (jtb != jtb2) {
        jtb2.setBorderPainted(false);
        jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
      }
    }

    switchLayout.show(switchPanel, ANCHOR_CARD);
    auxLayout.show(auxPanel, "blank");

    // disable all extra components when one of the default panels is selected.
    Iterator i = dialogComponents.iterator();
    while (i.hasNext()) {
      HyperlinkDialogComponent temp = (HyperlinkDialogComponent) i.next();
      temp.setActive(false);
    }
  }

  void jbtnEmail_actionPerformed(ActionEvent e) {
    // Clears the email list selection, then shows the email card with the blank auxiliary card,
    // because mailto links carry no target.
    emailPanel.jList1.clearSelection();
    JToggleButton jtb = (JToggleButton) e.getSource();
    jtb.setSelected(true);
    Enumeration enumerator = buttonGroup.getElements();
    while (enumerator.hasMoreElements()) {
      JToggleButton jtb2 = (JToggleButton) enumerator.nextElement();
      if (jtb != jtb2) {
        jtb2.setBorderPainted(false);
        jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
      }
    }

    switchLayout.show(switchPanel, EMAIL_CARD);
    auxLayout.show(auxPanel, "blank");

    // disable all extra components when one of the default panels is selected.
    Iterator i = dialogComponents.iterator();
    while (i.hasNext()) {
      HyperlinkDialogComponent temp = (HyperlinkDialogComponent) i.next();
      temp.setActive(false);
    }
  }

  void jbtnWebDAV_actionPerformed(ActionEvent e) {
    // The browser is asked to connect on every click, before its card is shown. The target combo
    // box is shown, because WebDAV resources are linked like web pages.
    JToggleButton jtb = (JToggleButton) e.getSource();
    jtb.setSelected(true);
    Enumeration enumerator = buttonGroup.getElements();
    while (enumerator.hasMoreElements()) {
      JToggleButton jtb2 = (JToggleButton) enumerator.nextElement();
      if (jtb != jtb2) {
        jtb2.setBorderPainted(false);
        jtb2.setBackground(UIUtils.BTN_NORMAL_BG);
      }
    }

    ((WebDAVBrowser) davBrowser).connect();
    switchLayout.show(switchPanel, DAV_CARD);
    auxLayout.show(auxPanel, "target");

    // disable all extra components when one of the default panels is selected.
    Iterator i = dialogComponents.iterator();
    while (i.hasNext()) {
      HyperlinkDialogComponent temp = (HyperlinkDialogComponent) i.next();
      temp.setActive(false);
    }
  }

  void jbtnOk_actionPerformed(ActionEvent e) {
    // The option is set before dispose, so it is already OK when the modal call returns and
    // dispose has cleaned up the extra components.
    option = JOptionPane.OK_OPTION;
    dispose();
  }

  void jbtnCancel_actionPerformed(ActionEvent e) {
    // The option is left unchanged, so it stays CANCEL_OPTION.
    dispose();
  }

  void jbtnScreenTip_actionPerformed(ActionEvent e) {
    // The screen tip dialog is modal and owned by this dialog. It blocks until closed and writes
    // screenTipStr only on OK.
    HyperLinkDialog.ScreenTipDialog tipDialog = new HyperLinkDialog.ScreenTipDialog(this);
    tipDialog.setName("ScreenTipDialog");
    tipDialog.jbInit();
    tipDialog.setVisible(true);
  }

    public void valueChanged(ListSelectionEvent e) {
    // Only events from the WebDAV browser are handled. The selected resource URL replaces whatever
    // the address field held.
    if (e.getSource() == davBrowser) {
      addressField.setText(((WebDAVBrowser) davBrowser).getSelectedURL());
    }
  }

  /**
   * @return the text field containing the selected link URL.
   */
  public JTextField getLinkFieldText() {
    // Returns the field itself, so extra components can read or change the address directly.
    return addressField;
  }

  public Map getAttributeMap() {
    // If none of the built-in buttons are selected, ask the selected extra component
    if (!webDavButton.isSelected() && !jbtnPage.isSelected() && !emailButton.isSelected() && !anchorButton.isSelected()) {
      // When no built-in button is selected, the map is filled first and then handed to the
      // selected extra component, which returns the result. If no button at all is selected, the
      // code falls through to the plain fill below.
      Enumeration enumerator = buttonGroup.getElements();
      JToggleButton jtb;


      while (enumerator.hasMoreElements()) {
        jtb = (JToggleButton) enumerator.nextElement();

        if (jtb.isSelected()) {
          HyperlinkDialogComponent hdc = (HyperlinkDialogComponent) buttonComponentMap.get(jtb);

          updateAttributes();
          return hdc.getAttributeMap(attributeMap);
        }
      }
    }
    else {
      // If the selected link is a heading bookmark, insert a bookmark at that heading.
      if (getLinkAddress().startsWith("#") && anchorPanel.jList1.getSelectedValue() instanceof Bookmark) {
        // A bookmark is inserted only when the address is "#" plus the selected bookmark's name,
        // compared ignoring case, and that bookmark came from a heading element. The style comes
        // from "hyperlinks.bookmarks.class", and the third argument is the negation of
        // isXMLOutput.
        Bookmark bm = (Bookmark) anchorPanel.jList1.getSelectedValue();
        if (("#" + bm.getName()).equalsIgnoreCase(getLinkAddress()) && bm.getElement() != null) {
          String nemoursStyle = edCommand.getConfig().getItem("hyperlinks.bookmarks.class");
          //update the bookmark to correct its style
          BookmarkUtils.insertBookmarkAtLocation(bm.getName(), nemoursStyle, !edCommand.getConfig().isXMLOutput(), this.documentModifier,
              bm.getElement().getStartOffset(), bm.getElement().getEndOffset());
        }
      }
    }
    updateAttributes();

    // The same map instance is returned on every call, so callers share and see later updates.
    return attributeMap;
  }

  private void updateAttributes() {
    // href is always written. title and target are put or removed, so values left from an earlier
    // call or from a map set by setAttributeMap do not survive. For example, an empty screen tip
    // removes title.
    attributeMap.put(HTML.Attribute.HREF.toString(), getLinkAddress());

    if (!"".equals(getScreenTip())) {
      attributeMap.put(HTML.Attribute.TITLE.toString(), getScreenTip());
    }
    else {
      attributeMap.remove(HTML.Attribute.TITLE.toString());
    }

    if (!"".equals(getTargetValue())) {
      attributeMap.put(HTML.Attribute.TARGET.toString(), getTargetValue());
    }
    else {
      attributeMap.remove(HTML.Attribute.TARGET.toString());
    }
  }

  public void setAttributeMap(Map map) {
    // The cast requires a HashMap, so any other Map implementation throws ClassCastException.
    attributeMap = (HashMap) map;
  }

  public void dispose() {
    super.dispose();

    // alert all extra hyperlink dialog components that they can perform
    // cleanup actions
    Iterator i = buttonComponentMap.values().iterator();
    // Every extra component gets cleanUp after the window is released, whether the dialog closed
    // through OK or Cancel.
    while (i.hasNext()) {
      HyperlinkDialogComponent hdc = (HyperlinkDialogComponent) i.next();
      hdc.cleanUp();
    }
  }

  public void setTargetComboVisible(boolean show) {
    // Lets extra components show or hide the target box. Showing "target" has no effect when the
    // box was never built.
    if (show) {
      auxLayout.show(auxPanel, "target");
    }
    else {
      auxLayout.show(auxPanel, "blank");
    }
  }

  /**
   * Shows either the hrefs found in the document or the predefined hyperlink labels in one list.
   * While the predefined button is selected, list indices map directly to predefinedHyperlinks
   * rows.
   */
  class WebPagePanel extends JPanel {
    JToggleButton btnCurrent = new JToggleButton();
    JToggleButton btnWeb = new JToggleButton();
    JList lstLinks = new JList();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    Dimension prefButtonSize = new Dimension(65, 60);
    /**
     * A separate reset task for this panel's two mode buttons, independent of the dialog's
     * side-bar reset.
     */
    private Runnable borderResetTask = new Runnable() {
      public void run() {
        //Clear the borders that are leftover from hovering with the mouse
        btnCurrent.setBorderPainted(false);
        btnWeb.setBorderPainted(false);

        //And carefully set the background color
        btnCurrent.setBackground(UIUtils.BTN_NORMAL_BG);
        btnWeb.setBackground(UIUtils.BTN_NORMAL_BG);
      }
    };
    private ImageSelectorButtonMouseListener buttonMouseListener = new ImageSelectorButtonMouseListener(borderResetTask);

    public WebPagePanel() {

    }

    public void jbInit() throws Exception {
      // add the panel side buttons
      this.setPreferredSize(PANEL_SIZE);
      // The list starts in current-document mode, with btnCurrent selected and the document hrefs
      // loaded.
      JScrollPane scrollPane = new JScrollPane(lstLinks);
      lstLinks.setVisibleRowCount(6);
      btnCurrent.setText(Languages.getString(2));
      btnCurrent.addMouseListener(buttonMouseListener);
      btnCurrent.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jToggleButton1_actionPerformed(e);
        }
      });


      btnWeb.setText(Languages.getString(3));
      btnWeb.addMouseListener(buttonMouseListener);

      btnWeb.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jToggleButton2_actionPerformed(e);
        }
      });
      lstLinks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      JPanel panel = new JPanel();
      panel.setBackground(UIUtils.BTN_NORMAL_BG);
      panel.setBorder(new BevelBorder(BevelBorder.LOWERED, UIUtils.PANEL_HIGHLIGHT, UIUtils.BTN_NORMAL_BG, UIUtils.PANEL_SHADOW, UIUtils.BTN_NORMAL_BG));
      btnCurrent.setBorder(BorderFactory.createLineBorder(UIUtils.BTN_BORDER));
      if (UIManager.getLookAndFeel().getName().equals("Windows")) {
        btnCurrent.setContentAreaFilled(false);
        btnCurrent.setOpaque(true);
      }
      btnCurrent.setBackground(UIUtils.BTN_SELECTED_BG);
      btnWeb.setBackground(UIUtils.BTN_NORMAL_BG);
      btnWeb.setBorder(BorderFactory.createLineBorder(UIUtils.BTN_BORDER));
      btnWeb.setBorderPainted(true);
      btnWeb.setBorderPainted(false);
      if (UIManager.getLookAndFeel().getName().equals("Windows")) {
        btnWeb.setContentAreaFilled(false);
        btnWeb.setOpaque(true);
      }
      buttonGroup1.add(btnCurrent);
      buttonGroup1.add(btnWeb);
      btnCurrent.setSelected(true);
      lstLinks.setListData(linksInDocumentList.toArray());
      lstLinks.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          jList1_valueChanged(e);
        }
      });

      btnCurrent.setPreferredSize(prefButtonSize);
      btnWeb.setPreferredSize(prefButtonSize);

      // A zero preferred size lets the GridBag weights, not the list contents, size the scroll
      // pane.
      scrollPane.setPreferredSize(new Dimension(0, 0));

      panel.setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.BOTH;
      panel.add(btnCurrent, gbc);
      panel.add(btnWeb, gbc);

      setLayout(new GridBagLayout());
      gbc = new GridBagConstraints();
      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.NORTH;
      add(panel, gbc);

      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.insets.left = 4;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.fill = GridBagConstraints.BOTH;
      add(scrollPane, gbc);

      this.setNames();
    }

    /** Sets the component names to a standard naming scheme. */
    public void setNames() {
      btnCurrent.setName("btnCurrent");
      btnWeb.setName("btnWeb");
      lstLinks.setName("lstLinks");
    }

    public void jList1_valueChanged(ListSelectionEvent e) {
      // A negative index comes from clearSelection or from a list refill, and is ignored so the
      // address field is kept.
      if (lstLinks.getSelectedIndex() < 0) {
        return;
      }
      if (!lstLinks.isSelectionEmpty() && !lstLinks.getSelectedValue().toString().equals("")) {
        // In current-document mode, the href is copied, the screen tip is cleared and the target
        // is reset to its first item.
        if (btnCurrent.isSelected()) {
          addressField.setText((String) lstLinks.getSelectedValue());
          screenTipStr = new String();
          jComboTarget.setSelectedIndex(0);
        }
        else {
          // In predefined mode, the row at the selected index supplies the address, the screen tip
          // and the target.
          addressField.setText(predefinedHyperlinks[lstLinks.getSelectedIndex()][1]);
          screenTipStr = predefinedHyperlinks[lstLinks.getSelectedIndex()][2];

          // Mirrors setTarget, except that custom targets are also matched ignoring case.
          // Unmatched targets are appended to the combo box.
          if (predefinedHyperlinks[lstLinks.getSelectedIndex()][3].equalsIgnoreCase("")) {
            jComboTarget.setSelectedIndex(0);
          }
          else if (predefinedHyperlinks[lstLinks.getSelectedIndex()][3].equalsIgnoreCase("_self")) {
            jComboTarget.setSelectedIndex(1);
          }
          else if (predefinedHyperlinks[lstLinks.getSelectedIndex()][3].equalsIgnoreCase("_top")) {
            jComboTarget.setSelectedIndex(2);
          }
          else if (predefinedHyperlinks[lstLinks.getSelectedIndex()][3].equalsIgnoreCase("_blank")) {
            jComboTarget.setSelectedIndex(3);
          }
          else if (predefinedHyperlinks[lstLinks.getSelectedIndex()][3].equalsIgnoreCase("_parent")) {
            jComboTarget.setSelectedIndex(4);
          }
          else {
            boolean bFound = false;
            int iIndex = 0;
            if (jComboTarget.getItemCount() > 5) {
              for (int i = 5; i < jComboTarget.getItemCount(); i++) {
                if (jComboTarget.getItemAt(i).toString().equalsIgnoreCase(predefinedHyperlinks[lstLinks.getSelectedIndex()][3])) {
                  bFound = true;
                  iIndex = i;
                }
              }
            }
            if (bFound) {
              jComboTarget.setSelectedIndex(iIndex);
            }
            else {
              jComboTarget.addItem(predefinedHyperlinks[lstLinks.getSelectedIndex()][3]);
              jComboTarget.setSelectedIndex(jComboTarget.getItemCount() - 1);
            }
          }
        }
      }
    }

    void jToggleButton1_actionPerformed(ActionEvent e) {
      // Clearing first stops a stale index from pointing into the predefined rows after the list
      // is refilled with document hrefs.
      lstLinks.clearSelection();
      lstLinks.removeAll();
      lstLinks.setListData(linksInDocumentList.toArray());
    }

    void jToggleButton2_actionPerformed(ActionEvent e) {
      // The predefined list is fetched again on each click, and column 0 of each row becomes the
      // list label.
      predefinedHyperlinks = edCommand.getPredefinedHyperlinkList();
      Vector vListData = new Vector();
      int iLength = Array.getLength(predefinedHyperlinks);
      for (int i = 0; i < iLength; i++) {
        vListData.add(predefinedHyperlinks[i][0]);
      }
      lstLinks.setListData(vListData);
    }
  }

  /**
   * Small modal editor for screenTipStr. The field starts with the current tip, and only OK writes
   * it back.
   */
  class ScreenTipDialog extends JDialog {
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = UIUtils.createTextField();
    JButton jbtnOk = new JButton();
    JButton jbtnCancel = new JButton();
    int option = JOptionPane.CANCEL_OPTION;
    private ActionListener escapeListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbtnCancel_actionPerformed(e);
      }
    };

    public ScreenTipDialog(JDialog owner) {
      super(owner);
    }

    public void jbInit() {
      UIUtils.registerEscape(this, escapeListener);
      jLabel1.setText(Languages.getString(220));

      this.getContentPane().setLayout(gridBagLayout1);
      this.setTitle(Languages.getString(225));
      this.setModal(true);
      setResizable(false);
      this.setSize(new Dimension(300, 125));
      UIUtils.positionDialog(this);

      jbtnOk.setText(Languages.getString(200));
      jbtnOk.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jbtnOk_actionPerformed(e);
        }
      });
      jbtnCancel.setText(Languages.getString(29));
      jbtnCancel.addActionListener(escapeListener);
      UIUtils.setButtonPrefSize(jbtnCancel, jbtnOk);
      jTextField1.setMinimumSize(new Dimension(270, 21));
      jTextField1.setPreferredSize(new Dimension(270, 21));
      this.getContentPane().add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));
      this.getContentPane().add(jTextField1, new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));
      JPanel buttons = new JPanel();
      // When the VM vendor property contains the tested text, Cancel is placed before OK.
      // Otherwise OK comes first.
      if (System.getProperty("java.vm.vendor").toLowerCase().indexOf("apple") >= 0) {
        buttons.add(jbtnCancel);
        buttons.add(Box.createHorizontalStrut(2));
        buttons.add(jbtnOk);
      }
      else {
        buttons.add(jbtnOk);
        buttons.add(Box.createHorizontalStrut(2));
        buttons.add(jbtnCancel);
      }

      this.getContentPane().add(buttons, new GridBagConstraints(0, 2, 0, 0, 0.0, 0.0,
          GridBagConstraints.EAST, GridBagConstraints.NONE,
          new Insets(4, 0, 0, 0), 0, 0));

      // The field is filled after layout, so reopening the dialog shows the tip last confirmed.
      jTextField1.setText(screenTipStr);


      jbtnOk.setDefaultCapable(true);
      this.getRootPane().setDefaultButton(jbtnOk);

      this.setNames();
    }

    public void setNames() {
      this.jTextField1.setName("JTextField1");
      this.jbtnOk.setName("jbtnOk");
      this.jbtnCancel.setName("jbtnCancel");
    }

    void jbtnOk_actionPerformed(ActionEvent e) {
      // Writes directly to the outer dialog's screenTipStr, which updateAttributes later turns
      // into the title attribute.
      screenTipStr = jTextField1.getText();
      this.dispose();
    }

    void jbtnCancel_actionPerformed(ActionEvent e) {
      this.dispose();
    }
  }

  /**
   * Composes a mailto link from an address field and a subject field. Every edit and every focus
   * loss rewrites the dialog's address field through getHyperLink.
   */
  class EmailPanel extends JPanel {
    JLabel jLabel1 = new JLabel();
    JTextField jtxtAddress = UIUtils.createTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jtxtSubject = UIUtils.createTextField();
    JLabel jLabel3 = new JLabel();
    JList jList1 = new JList();

    private void initPanel() throws Exception {
      this.setPreferredSize(PANEL_SIZE);

      FocusListener focusListener = new FocusAdapter() {
        // Focus loss repeats the update, keeping the address field in step even if it was edited
        // in between.
        public void focusLost(FocusEvent e) {
          addressField.setText(getHyperLink());
        }
      };

      // All three document events rebuild the link, so typing, deleting and attribute changes all
      // update the address field.
      DocumentListener docListener = new DocumentListener() {
        public void removeUpdate(DocumentEvent e) {
          addressField.setText(getHyperLink());
        }

        public void insertUpdate(DocumentEvent e) {
          addressField.setText(getHyperLink());
        }

        public void changedUpdate(DocumentEvent e) {
          addressField.setText(getHyperLink());
        }
      };

      jtxtAddress.getDocument().addDocumentListener(docListener);
      jtxtSubject.getDocument().addDocumentListener(docListener);

      jtxtAddress.addFocusListener(focusListener);
      jtxtSubject.addFocusListener(focusListener);

      JScrollPane scrollPane = new JScrollPane(jList1);
      scrollPane.setPreferredSize(new Dimension(337, 104));

      jLabel1.setText(Languages.getString(67));
      this.setLayout(null);
      jLabel2.setText(Languages.getString(235));
      jLabel3.setText(Languages.getString(210));
      jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      predefinedMailTos = edCommand.getPredefinedEmailList();
      for (int i = 0; i < predefinedMailTos.length; i++) {
        // Adds the display names, not the addresses. The TreeSet merges them with the document's
        // mailto hrefs into one sorted list.
        emailsInDocumentList.add(predefinedMailTos[i][0]);
      }

      jList1.setListData(emailsInDocumentList.toArray());
      jList1.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          jList1_valueChanged(e);
        }
      });

      this.setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      this.add(jLabel1, gbc);
      this.add(jtxtAddress, gbc);

      gbc.insets.top = 12;
      this.add(jLabel2, gbc);
      gbc.insets.top = 0;
      this.add(jtxtSubject, gbc);
      gbc.insets.top = 12;
      this.add(jLabel3, gbc);

      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets.top = 0;
      this.add(scrollPane, gbc);

      this.setNames();
    }

    /** Sets the component names to a standard naming scheme. */
    public void setNames() {
      jtxtAddress.setName("jtxtAddress");
      jtxtSubject.setName("jtxtSubject");
      jList1.setName("jList1");
    }

    public void jList1_valueChanged(ListSelectionEvent e) {
      // A negative index comes from clearSelection and is ignored, which leaves the current fields
      // untouched.
      if (jList1.getSelectedIndex() < 0) {
        return;
      }

      jtxtAddress.setText("");
      jtxtSubject.setText("");

      int index = -1;
      boolean bFound = false;
      // Starts at -1 and stops at the first display name equal to the selection, ignoring case.
      // For example, with three rows and a match in row 1, index ends at 1. With no match, it ends
      // at 2 and bFound is false.
      while (index < predefinedMailTos.length - 1 && !bFound) {
        index++;
        if (predefinedMailTos[index][0].equalsIgnoreCase((String) jList1.getSelectedValue())) {
          bFound = true;
        }
      }

      if (bFound) {
        setHyperLink(predefinedMailTos[index][1]);
      }
      else {
        // An entry that is not predefined is a document mailto href, which is parsed as it stands.
        setHyperLink((String) jList1.getSelectedValue());
      }

      // Replaces the bare address written by setHyperLink with the full mailto link.
      addressField.setText(getHyperLink());
    }

    public void setHyperLink(String link) {
      // The subject marker is found on a lowercase copy, so ?SUBJECT= matches too. Everything
      // after its "=" becomes the subject. For example, mailto:user?subject=Hi+all gives the
      // address user and the subject Hi all.
      if (link.toLowerCase().indexOf("?subject=") != -1) {
        String encodedSubject = link.substring(link.toLowerCase().indexOf("=", link.toLowerCase().indexOf("?subject=")) + 1,
            link.length());
        try {
          jtxtSubject.setText(URLDecoder.decode(encodedSubject, edCommand.getCharset()));
        }
        catch (UnsupportedEncodingException ex) {
          // When the editor charset is not supported, the platform default decoding is used
          // instead.
          jtxtSubject.setText(URLDecoder.decode(encodedSubject));
        }

        jtxtAddress.setText(link.substring(link.indexOf(":") + 1, link.toLowerCase().indexOf("?", link.toLowerCase().indexOf("?subject="))));
      }
      else {
        // Without a subject, everything after the first colon becomes the address. Text with no
        // colon is kept whole, because indexOf returns -1 and adding 1 gives 0.
        jtxtAddress.setText(link.substring(link.indexOf(":") + 1, link.length()));
      }

      // Only the bare address is written here. Both callers in the dialog then overwrite it with
      // the full link.
      addressField.setText(jtxtAddress.getText());
    }

    public String getHyperLink() {
      // Returns an empty string when the address is empty, even if a subject was typed.
      String strReturn = new String();

      if (!jtxtAddress.getText().equals("")) {
        if (jtxtSubject.getText().equals("")) {
          strReturn = "mailto:" + jtxtAddress.getText();
        }
        else {
          String subject = jtxtSubject.getText();

          // The subject is encoded with the editor's charset by URLUtils.encode before it is
          // appended after ?subject=.
          subject = URLUtils.encode(subject, edCommand.getCharset());
          strReturn = "mailto:" + jtxtAddress.getText() + "?subject=" + subject;
        }
      }

      return strReturn;
    }
  }

  /**
   * Lists the bookmarks and heading ids collected from the document. Selecting one writes a "#"
   * link into the address field.
   */
  public class AnchorPanel extends JPanel {
    JLabel jLabel1 = new JLabel();
    JList jList1 = new JList();

    private void initPanel() throws Exception {
      this.setPreferredSize(PANEL_SIZE);
      jLabel1.setText(Languages.getString(222));
      jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      this.setLayout(null);

      jList1.setListData(anchorsInDocumentList.toArray());
      jList1.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          if (jList1.getSelectedIndex() < 0) {
            return;
          }
          // The link is rebuilt from the selected entry each time the selection changes.
          addressField.setText(getHyperLink());
        }
      });

      JScrollPane scrollPane = new JScrollPane(jList1);
      scrollPane.setPreferredSize(new Dimension(0, 0));

      this.setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      this.add(jLabel1, gbc);

      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.BOTH;
      this.add(scrollPane, gbc);

      this.setNames();
    }

    /** Sets the component names to a standard naming scheme. */
    public void setNames() {
      jList1.setName("jList1");
    }

    public String getHyperLink() {
      String strReturn = new String();

      // Bookmarks contribute their name. Other entries, the raw heading id values, contribute
      // toString. For example, an id of intro gives "#intro".
      if (jList1.getSelectedValue() != null && jList1.getSelectedValue() instanceof Bookmark) {
        strReturn = "#" + ((Bookmark) jList1.getSelectedValue()).getName();
      }
      else {
        strReturn = "#" + jList1.getSelectedValue().toString();
      }

      return strReturn;
    }

    public void setHyperLink(String link) {
      // Drops the first character, which is expected to be the "#", before comparing.
      link = link.substring(1);

      int index = 0;
      if (!anchorsInDocumentList.isEmpty()) {
        Iterator i = anchorsInDocumentList.iterator();

        while (i.hasNext()) {
          // Each entry is compared through toString. The first exact match is selected, and its
          // selection listener rewrites the address field. With no match, the selection is left
          // unchanged.
          Object obj = i.next();
          if (obj.toString().equals(link)) {
            jList1.setSelectedIndex(index);
            return;
          }
          else {
            index++;
          }
        }
      }
    }
  }

   static Class classForName(String className) {
    try {
        // Resolves a class by name for the reflective constructor lookup. A ClassNotFoundException
        // is rethrown as NoClassDefFoundError with the original exception kept as its cause.
        return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }


}
