/*
 * Shows and edits the details of one node in a Swing panel, which is either docked or placed in a
 * non-modal dialog by showDialog. selectNode is the load path: it commits pending edits for the
 * previous node, then reads the new node's TransferState, candidate lists, first link and attached
 * files, and defers refreshView to the event thread, which sets control visibility, field text and
 * layout. Edits flow back through document listeners that raise dirty flags, and a 500 ms Swing
 * timer calls commitEdits to write them through the facades. Nodes with integer-reference keys get
 * row-count and relation controls instead of the name field and picture; the other nodes split
 * into plain, cache-root, linked and remaining directory cases. A static list holds every
 * constructed panel until its dialog closes, and a static edit timestamp shared by all panels
 * stops a name from being reloaded while it is being typed.
 */
package com.evnorex.personal.view.dialogs;

import com.jidesoft.docking.DockableFrame;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.event.Message;
import com.evnorex.core.view.Link2;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.cache3.PathUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.spellcheck.SpellCheckField;
import com.evnorex.personal.clipboard.ClipboardHandler;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.filecache.FileCacheManager;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.brainfile.ProgressListener;
import com.evnorex.personal.brainfile.TransferState;
import com.evnorex.personal.sync.task.ChainTask;
import com.evnorex.personal.sync.task.FileMoveTask;
import com.evnorex.personal.sync.task.ImageWriteTask;
import com.evnorex.personal.sync.task.NamedTask;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.notify.Notifier;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.view.ColorPickerButton;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.ImageTarget;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.components.SmallButton;
import com.evnorex.personal.view.dnd.FileListPanel;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.SelectMenu;
import com.evnorex.personal.view.menu.ContextMenus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.UIResource;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.Decoder;

/**
 * One instance serves as the action, mouse and item listener for most of its own buttons and check
 * boxes, and as the ImageTarget that receives a newly chosen picture, so actionPerformed
 * dispatches on the event source and then on the command text.
 */
public final class Events extends JPanel implements ActionListener, MouseListener, ImageTarget, ItemListener {
    JButton editButton;
    private JButton relationButton;
    JPanel toolbarRows;
    JButton syncButton;
    private boolean readOnly;
    /**
     * Filled as an out-parameter by facade.collectNames in selectNode, then handed to
     * thoughtList.addEntries together with linkNames in refreshView.
     */
    Vector<String> pendingNames;
    /**
     * Source slot of the first link of an integer-reference node, or 0 when it has none; the
     * relation toggles fall back to it when a computed type would repeat it.
     */
    int defaultType;
    /**
     * Key of the first link target found in selectNode, or null. The open-link button opens it,
     * and the relation toggles treat a null target as having no link.
     */
    Node2 linkTarget;
    /**
     * Static, so a keystroke in any open panel delays name reloads in all of them; refreshView
     * leaves a changed name alone for 1500 ms after this stamp.
     */
    private static long lastEditTime;
    private JButton swapButton;
    /**
     * False until the first setToolbarRows call has built the rows; until then that method neither
     * skips a rebuild nor calls validate.
     */
    private boolean initialized;
    /**
     * Raised by the name field's document listener and cleared by commitEdits once a non-blank
     * name has been handled.
     */
    private boolean nameDirty;
    JButton removeButton;
    private JLabel pathLabel;
    JButton sortButton;
    /**
     * Raised by the description listener, by setTitles and by commitEdits when the description
     * mirrors the name; cleared only after the description has been written.
     */
    private boolean descriptionDirty;
    static final int SHORT_FIELD_COLUMNS = 20;
    private MainFrame mainWindow;
    /**
     * Together with lastWide, records the layout key of the last toolbar build so setToolbarRows
     * can skip an identical rebuild.
     */
    private boolean lastIsThought;
    JButton upButton;
    /**
     * Drawn scaled into picturePanel; set by loadPicture or setImage, and dropped by
     * paintComponent when its size is unknown.
     */
    private Image pictureImage;
    String[] linkNames;
    private final int idleDelay;
    private DockableFrame dockFrame = null;
    JButton deleteButton;
    private JCheckBox flagCheckBox;
    static final Logger LOG = LoggerFactory.getLogger(Events.class);
    /**
     * Files attached to the current node; null means the side panel with the file list is removed
     * from the layout.
     */
    private File[] attachedFiles;
    JButton addButton;
    /**
     * Choices of the row-count combo box; each entry is parsed with Integer.parseInt when picked,
     * so every entry must be a decimal integer.
     */
    public static final String[] rowCountOptions;
    private JButton linkButton;
    /**
     * Index 0 holds a fixed label and the following entries hold names, so the array is one longer
     * than the list it was built from.
     */
    private String[] listItems;
    private JPopupMenu popupMenu;
    private final int saveDelay;
    JLabel statusLabel;
    /**
     * Every constructed panel is added here; only the close handler installed by showDialog
     * removes one.
     */
    private static List<Events> openPanels;
    private JDialog dialog;
    private ImageIcon buttonIcon;
    /**
     * Tracks hover over the toolbar buttons that register this panel as their mouse listener, not
     * over the whole panel.
     */
    private boolean mouseInside;
    /**
     * Caret offsets of the name field keyed by the node's toString; selectNode clears the map
     * unless the field has focus, and a non-empty map makes the deferred refresh focus the name
     * field.
     */
    private Hashtable<String, Integer> caretPositions;
    JToolBar toolBar;
    private JButton secondaryButton;
    private JTextField descriptionField;
    JPanel contentPanel;
    public FileListPanel thoughtList;
    private boolean loading;
    private ColorPickerButton colorPicker;
    JPanel noteBar;
    JButton moreButton;
    private Icon normalIcon;
    /**
     * Properties of the current node shared by every listener in the panel; handlers edit its
     * fields in place and then push the change through a facade or task.
     */
    private TransferState properties;
    private Component spacer;
    private Hashtable<String, Integer> descCaretPositions;
    /**
     * Read in selectNode from facade.isLocked; refreshView then hides the flag box and shows the
     * note bar for a locked plain node.
     */
    private boolean isLocked;
    private JCheckBox typeCheckBox;
    private JComboBox rowCountBox;
    private Node2 currentNode;
    JLabel hintLabel;
    private JCheckBox pinCheckBox;
    JButton openLinkButton;
    /**
     * When true, setColorIndex drops the pick without storing or reloading.
     */
    private boolean ignoreChanges;
    ImageChooserDialog imageViewer;
    // set while the text fields are filled programmatically, so the document listeners ignore it
    private boolean updating;
    JButton pageButton;
    private JLabel titleLabel;
    JPanel sidePanel;
    JLabel noteLabel;
    /**
     * Where the picture was last drawn, or the whole panel when no picture is drawn; the click
     * handler tests clicks against it.
     */
    private Rectangle pictureBounds;
    private Icon tertiaryIcon;
    private Icon primaryIcon;
    /**
     * The name field's document applies the same 256-character limit as a literal.
     */
    protected static final int MAX_TEXT_LENGTH = 256;
    private JPanel picturePanel;
    private JTextField nameField = new SpellCheckField(40);
    private boolean lastWide;
    JLabel sortLabel;
    private int totalItems;
    private Component leftSpacer;

    public Events(final MainFrame win, final boolean readonly) {
        this.caretPositions = new Hashtable<String, Integer>();
        this.descCaretPositions = new Hashtable<String, Integer>();
        // Labels are looked up through EncodedStrings and shown without a mnemonic marker.
        this.flagCheckBox = new JCheckBox(EncodedStrings.getInstance().getStringWithoutMnemonic(Decoder.decode("")));
        this.pinCheckBox = new JCheckBox(EncodedStrings.getInstance().getStringWithoutMnemonic(Decoder.decode("")));
        this.titleLabel = new JLabel();
        this.noteLabel = new JLabel();
        // Every setText, including the reloads from refreshView and commitEdits and the swap
        // button, puts the caret back at the offset saved for the current node, so returning to a
        // node keeps the cursor where it was; a missing or negative entry leaves the caret where
        // setText placed it.
        this.descriptionField = new SpellCheckField(20) {
            @Override
            public void setText(final String text) {
                super.setText(text);
                Integer position = null;
                if (Events.this.currentNode != null) {
                    position = Events.this.descCaretPositions.get(Events.this.currentNode.toString());
                }
                if (position != null && position.intValue() >= 0) {
                    this.setCaretPosition(position);
                }
            }
        };
        this.pathLabel = new JLabel();
        this.rowCountBox = new JComboBox<>(Events.rowCountOptions);
        this.leftSpacer = Box.createHorizontalStrut(5);
        this.spacer = Box.createHorizontalStrut(5);
        this.relationButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.primaryIcon = new ImageIcon(Launcher.getAppDataDir() + Decoder.decode(""));
        this.normalIcon = new ImageIcon(Launcher.getAppDataDir() + Decoder.decode(""));
        this.tertiaryIcon = new ImageIcon(Launcher.getAppDataDir() + Decoder.decode(""));
        this.typeCheckBox = new JCheckBox(EncodedStrings.getInstance().getStringWithoutMnemonic(Decoder.decode("")));
        this.swapButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.linkButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.secondaryButton = new JButton();
        this.pictureBounds = new Rectangle();
        this.defaultType = 0;
        this.statusLabel = new JLabel();
        this.popupMenu = null;
        this.editButton = new JButton();
        this.pageButton = new JButton();
        this.sortLabel = new JLabel(EncodedStrings.getInstance().getStringWithoutMnemonic(Decoder.decode("")));
        this.sortButton = new JButton();
        this.upButton = new JButton();
        this.addButton = new JButton();
        this.syncButton = new JButton();
        this.removeButton = new JButton();
        this.deleteButton = new JButton();
        this.toolBar = new JToolBar();
        this.properties = null;
        this.nameDirty = false;
        this.descriptionDirty = false;
        this.updating = false;
        // Starts true so the timer's commitEdits calls do nothing until the first deferred refresh
        // from selectNode has filled the fields.
        this.loading = true;
        this.mouseInside = false;
        this.ignoreChanges = false;
        this.idleDelay = 500;
        this.saveDelay = 1500;
        this.totalItems = 0;
        this.thoughtList = null;
        this.hintLabel = new JLabel(EncodedStrings.getInstance().getStringWithoutMnemonic(Decoder.decode("")), 0);
        this.currentNode = null;
        this.isLocked = false;
        this.mainWindow = null;
        this.pictureImage = null;
        this.imageViewer = null;
        this.dialog = null;
        this.lastWide = false;
        this.lastIsThought = false;
        this.initialized = false;
        final Events self = this;
        this.mainWindow = win;
        this.readOnly = readonly;
        // Built before initControls because initControls places the list in the side panel and
        // sizes it.
        this.thoughtList = new FileListPanel(null, this.mainWindow, this, readonly);
        // A failure here is only logged, so the panel is still constructed and registered even if
        // some controls were not set up.
        try {
            this.initControls();
        }
        catch (Exception im) {
            Events.LOG.error(Decoder.decode(""), im);
        }
        // Fires every 500 ms on the event thread, so typed text is written without any save
        // action; commitEdits decides what, if anything, is stored.
        final int delay = 500;
        final ActionListener taskPerformer = new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                self.commitEdits();
            }
        };
        new Timer(delay, taskPerformer).start();
        ((List)Events.openPanels).add(self);
        // The replacement document rejects an insert that would push the text past 256 characters
        // instead of truncating it: with 250 characters present, pasting 10 inserts nothing. A
        // null insert is ignored.
        this.nameField.setDocument(new PlainDocument() {
            @Override
            public void insertString(final int offset, final String str, final AttributeSet attr) throws BadLocationException {
                if (str == null) {
                    return;
                }
                if (this.getLength() + str.length() <= 256) {
                    super.insertString(offset, str, attr);
                }
            }
        });
        // Registers the spell-check field itself as a listener of the document it now uses, since
        // setDocument swapped out the one it was created with.
        this.nameField.getDocument().addDocumentListener((DocumentListener)this.nameField);
        // Every insert, removal or attribute change marks the name dirty, stamps the shared edit
        // time and rechecks the swap button, unless the change came from code that set updating.
        this.nameField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void removeUpdate(final DocumentEvent e) {
                this.update();
            }

            private void update() {
                if (self.updating) {
                    return;
                }
                self.nameDirty = true;
                Events.lastEditTime = System.currentTimeMillis();
                self.updateSaveButton();
            }

            @Override
            public void insertUpdate(final DocumentEvent e) {
                this.update();
            }

            @Override
            public void changedUpdate(final DocumentEvent e) {
                this.update();
            }
        });
        // Same as the name listener but without stamping lastEditTime, so description edits do not
        // hold back name reloads.
        this.descriptionField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(final DocumentEvent e) {
                this.update();
            }

            private void update() {
                if (self.updating) {
                    return;
                }
                self.descriptionDirty = true;
                self.updateSaveButton();
            }

            @Override
            public void removeUpdate(final DocumentEvent e) {
                this.update();
            }

            @Override
            public void changedUpdate(final DocumentEvent e) {
                this.update();
            }
        });
        this.pinCheckBox.addItemListener(this);
    }

    /**
     * Shows the details of the page (the current page of the window); with toFront the dialog also
     * comes in front of the other windows.
     */
    public static void open(final MainFrame window, final Node2 page, final boolean readonly, final boolean toFront) {
        if (page == null) {
            return;
        }
        showDialog(window, page, readonly);
        if (toFront) {
            // The dialog is looked up by the resolved key because showDialog registers dialogs
            // under the resolved node, not the key passed in.
            final JDialog d = window.findDialog(new ModelStore(window.getCommonModel()).resolve(page));
            if (d != null) {
                d.toFront();
            }
        }
    }

    /**
     * Reuses the window's dialog for the resolved node when one is registered, only making it
     * visible again; otherwise builds a new panel, loads the node, wraps it in a dialog and
     * registers that dialog with the window.
     */
    public static void showDialog(final MainFrame window, Node2 node, final boolean readonly) {
        final ModelStore store = new ModelStore(window.getCommonModel());
        node = store.resolve(node);
        final JDialog dialog = window.findDialog(node);
        if (dialog != null) {
            dialog.setVisible(true);
            return;
        }
        final Events events = new Events(window, readonly);
        // The node is selected before the dialog exists, so the layout and preferred size from the
        // load are in place when pack runs.
        events.selectNode(node);
        events.setVisible(true);
        final JDialog d = new JDialog(window.getFrame());
        events.dialog = d;
        // Only panels shown in a dialog listen for node events, which let them unregister their
        // dialog when the node goes away.
        events.registerNodeListener();
        d.setContentPane(events);
        d.pack();
        final String title;
        // Nodes with non-integer keys are titled by their display name, integer-reference nodes by
        // the name of the link their integer id refers to.
        if (ValueHelper.isNotIntegerRef(node)) {
            title = store.getDisplayName(node);
        }
        else {
            title = store.getLinkName(ValueHelper.toIntChecked(node));
        }
        d.setTitle(title);
        // Widens the packed dialog by 10 % and doubles its height: a packed 500 x 160 dialog
        // becomes 550 x 320.
        d.setBounds(d.getX(), d.getY(), (int)(d.getWidth() * 1.1), d.getHeight() * 2);
        final Dimension size = new Dimension(window.getWidth(), window.getHeight());
        // Centres the dialog on the main window: a window at x 100 and 1000 px wide with a 550 px
        // dialog gives x = 100 + (1000 - 550) / 2 = 325.
        final int x = window.getX() + (int)((size.getWidth() - d.getWidth()) / 2.0);
        final int y = window.getY() + (int)((size.getHeight() - d.getHeight()) / 2.0);
        d.setLocation(x, y);
        d.setVisible(true);
        // Closing drops the panel from the static list and the dialog from the window's registry,
        // so a later showDialog for the node builds a fresh one.
        d.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent we) {
                Events.openPanels.remove(events);
                window.removeDialog(d);
            }
        });
        FileDialogs.setWindowModal(d, false);
        window.addDialog(d);
    }

    /**
     * Switches a fixed group of controls together; refreshView calls this first and then overrides
     * single controls, so the order of those calls decides what stays visible.
     */
    private void setControlsVisible(final boolean visible) {
        this.flagCheckBox.setVisible(visible);
        this.secondaryButton.setVisible(visible);
        this.statusLabel.setVisible(visible);
        this.moreButton.setVisible(visible);
        this.colorPicker.setVisible(visible);
        this.swapButton.setVisible(visible);
        this.descriptionField.setVisible(visible);
        this.titleLabel.setVisible(visible);
    }

    @Override
    public void mousePressed(final MouseEvent e) {
    }

    /**
     * Turns on the four file buttons; the sync button follows the clipboard type instead.
     */
    public void enableEditButtons() {
        this.updateSyncButton();
        this.upButton.setEnabled(true);
        this.addButton.setEnabled(true);
        this.removeButton.setEnabled(true);
        this.deleteButton.setEnabled(true);
    }

    /**
     * When no item is found the previous picture is kept; when the item has no loadable image, the
     * panel's button icon is shown instead.
     */
    private void loadPicture(final Node2 node) {
        final Item item = PersonalFacade.of(this.mainWindow).findItem(node, true, false);
        if (item == null) {
            return;
        }
        this.pictureImage = NodePainter.loadNodeImage(item, false, this);
        if (this.pictureImage == null) {
            this.pictureImage = this.buttonIcon.getImage();
        }
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
    }

    @Override
    public void mouseExited(final MouseEvent e) {
        this.mouseInside = false;
    }

    /**
     * With the stamp at zero, the 1500 ms typing guard in refreshView passes at once in every
     * panel.
     */
    public static void resetEditTime() {
        Events.lastEditTime = 0L;
    }

    /**
     * The item is enabled only when both the caller allows it and the license allows the given
     * level, and its icon is chosen by that level.
     */
    private void addTypeMenuItem(final JPopupMenu parent, final String key, final boolean enabled, final int level) {
        final JMenuItem child = parent.add(key);
        child.setEnabled(enabled && LicenseGuard.checkLevel(level));
        child.addActionListener(this);
        child.setIcon(CommandAction.iconFor(level));
    }

    /**
     * Shows the chosen key on the sort button and re-sorts the list at once.
     */
    public void setSortLabel(final String key) {
        this.sortButton.setText(key);
        this.thoughtList.resort();
    }

    /**
     * Imports what the clipboard holds into the given item: a clipboard file takes precedence over
     * clipboard text, a URL in the text is downloaded, and anything else is pasted through the
     * clipboard handler.
     */
    public static void importDroppedItem(final Node2 itemKey, final MainFrame mainWindow) {
        final EncodedStrings strings = EncodedStrings.getInstance();
        final ClipboardHandler handler = Launcher.getSession();
        final String data = handler.getClipboardText();
        final File file = Launcher.getSession().getClipboardFile();
        if (file != null) {
            // Only four fixed extensions are copied in directly; every other file either goes
            // through the URL-header case below or is dropped without importing anything.
            String extension = PathUtils.getExtension(file.getName());
            if (extension.equals(Decoder.decode("")) || extension.equals(Decoder.decode("")) || extension.equals(Decoder.decode("")) || extension.equals(Decoder.decode(""))) {
                // One of the accepted extensions is rewritten to another fixed extension before
                // the target file name is built.
                if (extension.equals(Decoder.decode(""))) {
                    extension = Decoder.decode("");
                }
                // The stored file always gets the same fixed base name plus the extension, inside
                // the item's own directory.
                final String name = Decoder.decode("") + extension;
                final String destPath = PersonalFacade.of(mainWindow).getPath(itemKey);
                PersonalFacade.of(mainWindow).refreshNode(itemKey);
                // This extension is decoded with ImageIO and written through FileImporter; the
                // other accepted extensions are moved as files by a FileMoveTask.
                if (extension.equals(Decoder.decode(""))) {
                    try {
                        final BufferedImage image = ImageIO.read(new File(file.getPath()));
                        FileImporter.saveImage(itemKey, image, destPath + FileDialogs.SEPARATOR + name, true, 0);
                    }
                    catch (IOException e) {
                        // A read failure is only logged; the item is still selected below.
                        LOG.error(Decoder.decode(""), e);
                    }
                }
                else {
                    final File dest = new File(destPath, name);
                    final FileMoveTask task = new FileMoveTask(strings.getStringWithoutMnemonic(Decoder.decode("")), mainWindow.getCommonModel(), itemKey, file, dest);
                    task.dispatch();
                }
                // Selection happens right after the task is dispatched, without waiting for the
                // move or save to finish.
                mainWindow.selectNode(itemKey, true);
                return;
            }
            else if (extension.equalsIgnoreCase(Decoder.decode("")) && CacheFileUtils.isValidFile(file)) {
                URL url = null;
                try {
                    // A file of this kind stores a URL in its header; if the value is not a valid
                    // URL, the error is logged and nothing is imported.
                    url = new URL(CacheFileUtils.readHeaderValue(file));
                    downloadImageInto(itemKey, mainWindow, url);
                }
                catch (MalformedURLException e2) {
                    Events.LOG.error(Decoder.decode(""), e2);
                }
            }
            // Once a clipboard file exists, the text on the clipboard is never looked at, even if
            // the file was not imported.
            return;
        }
        if (CacheFileUtils.isUrl(data)) {
            try {
                final URL url2 = new URL(data);
                downloadImageInto(itemKey, mainWindow, url2);
            }
            catch (Exception e3) {
                Events.LOG.error(Decoder.decode(""), e3);
            }
            return;
        }
        // Fallback when there is neither a file nor a URL: the handler pastes its content and the
        // item is selected.
        handler.pasteFromClipboard();
        mainWindow.selectNode(itemKey, false);
    }

    /**
     * The destination path is read on the calling thread; the task that fetches the image is
     * created and dispatched on a separate thread, so the caller returns before the download
     * starts.
     */
    private static void downloadImageInto(final Node2 itemKey, final MainFrame mainWindow, final URL link) {
        final PersonalFacade facadeRef = PersonalFacade.of(mainWindow);
        final String destPath = facadeRef.getPath(itemKey);
        if (link == null) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final EncodedStrings strings = EncodedStrings.getInstance();
                final ImageWriteTask task = new ImageWriteTask(strings.getStringWithoutMnemonic(Decoder.decode("")), mainWindow.getCommonModel(), facadeRef.findItem(itemKey, false, false), destPath, link);
                task.dispatch();
            }
        }.start();
    }

    /**
     * For integer-reference nodes, updating is reset before the description and the name are set,
     * so both listeners mark their fields dirty and the next commitEdits writes the text; for
     * other nodes only the name is set, with updating on, so nothing is marked dirty.
     */
    public void setTitles(final String text) {
        this.updating = true;
        if (ValueHelper.isIntegerRef(this.currentNode)) {
            this.updating = false;
            this.descriptionField.setText(text);
        }
        this.nameField.setText(text);
        this.updating = false;
    }

    /**
     * On the platform FileDialogs identifies as Swing the secondary button takes the panel font;
     * elsewhere it gets 3 px side margins.
     */
    private void updateFonts() {
        if (FileDialogs.isSwingPlatform()) {
            this.secondaryButton.setFont(this.getFont());
        }
        else {
            this.secondaryButton.setMargin(new Insets(0, 3, 0, 3));
        }
    }

    /**
     * Loads the details of every stored id and returns the distinct non-zero colors in the order
     * first seen: colors 0, red, red, green give two entries, red then green. Each detail object
     * must be a FileRecord.
     */
    private Color[] collectColors() {
        final ModelStore modelStore = this.mainWindow.getSession().getModelStore();
        final int[] ids = modelStore.getIds();
        final Vector items = new Vector();
        for (int i = 0; i < ids.length; ++i) {
            items.add(modelStore.loadDetails(ids[i]));
        }
        final Vector colors = new Vector();
        for (int i = 0; i < items.size(); ++i) {
            final int rgb = ((FileRecord)items.get(i)).color;
            if (rgb != 0) {
                final Color color = new Color(rgb);
                if (!colors.contains(color)) {
                    colors.add(color);
                }
            }
        }
        return (Color[])colors.toArray(new Color[0]);
    }

    @Override
    public void mouseEntered(final MouseEvent e) {
        this.mouseInside = true;
    }

    public boolean isMainPanelVisible() {
        return this.mainWindow.getFrame() != null && this.mainWindow.getFrame().isVisible();
    }

    /**
     * Builds and wires every control and lays out the panel; it must run before setToolbarRows and
     * refreshView, which place or toggle the color picker and more button created here.
     */
    private void initControls() throws Exception {
        final EncodedStrings strings = EncodedStrings.getInstance();
        this.titleLabel.setText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.secondaryButton.setText(strings.getStringWithoutMnemonic(Decoder.decode("")) + Decoder.decode(""));
        this.secondaryButton.setBorderPainted(false);
        this.buttonIcon = new ImageIcon(Launcher.getAppDataDir() + Decoder.decode(""));
        this.secondaryButton.setIcon(this.buttonIcon);
        // SwingConstants.LEFT puts the text to the left of the icon.
        this.secondaryButton.setHorizontalTextPosition(2);
        this.secondaryButton.addActionListener(this);
        this.secondaryButton.setFocusPainted(false);
        // The picker subclass fills its palette from node properties when opened and writes each
        // picked or previewed color straight into the current node.
        this.colorPicker = new ColorPickerButton(this.mainWindow.getFrame(), null) {
            private Color highlight = null;

            @Override
            public void onPicked() {
                // For nodes with non-integer keys the palette lists the default color of each item
                // that has properties; integer-reference nodes get the distinct colors gathered by
                // collectColors.
                this.getPopup().clear();
                final PersonalFacade pf = new PersonalFacade(Events.this.mainWindow);
                if (ValueHelper.isNotIntegerRef(Events.this.currentNode)) {
                    final ArrayList items = pf.getAllItems();
                    for (int i = 0; i < items.size(); ++i) {
                        final Item node = (Item)items.get(i);
                        final TransferState props = pf.getProperties(node.getKey());
                        if (props != null) {
                            this.getPopup().addColor(new Color(props.defaultColor));
                        }
                    }
                }
                else {
                    final Color[] colors = Events.this.collectColors();
                    final Color[] array = colors;
                    for (int len = colors.length, i2 = 0; i2 < len; ++i2) {
                        final Color color = array[i2];
                        this.getPopup().addColor(color);
                    }
                }
                // The preselected swatch is the node's own color, else its default color, else a
                // view-settings color picked by fixed indexes and, for non-integer keys, by a view
                // flag.
                final TransferState state = pf.getProperties(Events.this.currentNode);
                if (state.color != 0) {
                    this.getPopup().setDefault(new Color(state.color));
                }
                else if (state.defaultColor != 0) {
                    this.getPopup().setDefault(new Color(state.defaultColor));
                }
                else if (ValueHelper.isNotIntegerRef(Events.this.currentNode)) {
                    if (Launcher.getMainWindow().getViewSettings().isFlagSet(43)) {
                        this.getPopup().setDefault(Launcher.getMainWindow().getViewSettings().getColor(35));
                    }
                    else {
                        this.getPopup().setDefault(Launcher.getMainWindow().getViewSettings().getColor(2));
                    }
                }
                else {
                    this.getPopup().setDefault(Launcher.getMainWindow().getViewSettings().getColor(13));
                }
                // highlight keeps the node's own color unless that is 0 or equal to one fixed view
                // color; onCancel reapplies it, so cancelling restores the color the node had when
                // the picker opened.
                this.getPopup().defaultSelected = (state.color == 0);
                if (state.color != 0 && state.color != Events.this.mainWindow.getViewSettings().getColor(2).getRGB()) {
                    this.highlight = new Color(state.color);
                }
                else {
                    this.highlight = null;
                }
            }

            // A null color clears the stored color and the node's entry through clearNode; any
            // other color is stored as its RGB value. Previews and final picks write the same way
            // and differ only in moving focus back to the name field.
            private void applyPick(final Color color, final boolean close) {
                if (color == null) {
                    Events.this.properties.color = 0;
                    final PersonalFacade facade = new PersonalFacade(Events.this.mainWindow);
                    facade.clearNode(Events.this.currentNode);
                }
                else {
                    Events.this.setColorIndex(color.getRGB());
                }
                Events.this.reload();
                if (!Events.this.readOnly && close) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            Events.this.nameField.requestFocus();
                        }
                    });
                }
            }

            @Override
            public void applyColor(final Color color) {
                this.applyPick(color, true);
            }

            @Override
            public void previewColor(final Color color) {
                this.applyPick(color, false);
            }

            @Override
            public void onCancel() {
                // With highlight null, for example when the node had no own color, cancelling
                // clears the color instead of restoring one.
                this.applyColor(this.highlight);
            }
        };
        final Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
        this.colorPicker.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.colorPicker.setBorder(border);
        this.colorPicker.setFocusPainted(false);
        this.updateFonts();
        this.relationButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.relationButton.setBorder(border);
        this.relationButton.setFocusPainted(false);
        this.swapButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.swapButton.setBorder(border);
        this.swapButton.setHorizontalTextPosition(4);
        this.swapButton.setFocusPainted(false);
        // Archives the node through DocumentFacade, then exchanges name and description; updating
        // is off, so both fields are marked dirty and the next timer tick writes them.
        this.swapButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                new DocumentFacade(Events.this.mainWindow).archive(Events.this.currentNode);
                final String text = Events.this.nameField.getText();
                Events.this.nameField.setText(Events.this.descriptionField.getText());
                Events.this.descriptionField.setText(text);
            }
        });
        this.rowCountBox.setRenderer(new FontSizeRenderer());
        this.rowCountBox.setMaximumRowCount(Events.rowCountOptions.length);
        // Writes only when the picked value differs from the stored count, so refreshView
        // selecting the stored value does not write it back. A non-zero count sets the link's
        // level; zero sets its flag.
        this.rowCountBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                final int oldRows = Events.this.properties.rowCount;
                Events.this.properties.rowCount = Integer.parseInt((String)Events.this.rowCountBox.getSelectedItem());
                if (oldRows != Events.this.properties.rowCount) {
                    final DocumentFacade facade = new DocumentFacade(Events.this.mainWindow);
                    if (Events.this.properties.rowCount != 0) {
                        facade.setLevel(Events.this.properties.linkId, Events.this.properties.rowCount, true);
                    }
                    else {
                        facade.setFlag(Events.this.properties.linkId, true);
                    }
                }
            }
        });
        // The fixed 120 px width keeps the box from stretching across the toolbar row.
        this.rowCountBox.setMinimumSize(new Dimension(120, 10));
        this.rowCountBox.setPreferredSize(new Dimension(120, 10));
        // Toggles the relation type between 3 and 2; if the link target exists and the result
        // equals defaultType, the link type becomes 0 and the relation type returns to
        // defaultType. Example: type 2, defaultType 3 gives 3, which matches, so the task is sent
        // type 0.
        this.typeCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                int newType = 0;
                if (Events.this.properties.relationType != 3) {
                    newType = 3;
                }
                else {
                    newType = 2;
                }
                if ((Events.this.linkTarget == null && newType == 1) || (Events.this.linkTarget != null && (Events.this.defaultType == newType || (newType == 1 && Events.this.defaultType == 0)))) {
                    newType = 0;
                    Events.this.properties.linkType = 0;
                    Events.this.properties.relationType = Events.this.defaultType;
                }
                else {
                    final TransferState state = Events.this.properties;
                    Events.this.properties.relationType = newType;
                    state.linkType = newType;
                }
                final NamedTask task = new NamedTask(Events.this.currentNode, newType, false, Events.this.mainWindow.getCommonModel());
                task.dispatch();
                Events.this.updateRelationIcons();
            }
        });
        // Cycles the relation type: 0 or 1 goes to 2, flipping direction when it was 1; 2 goes to
        // 1 when the direction or level is non-zero; otherwise 2 or 3 stays and the direction
        // flips. Example: type 2, direction 0, level 0 keeps 2 and sets direction 1; the next
        // click gives type 1.
        this.relationButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                int newType = 0;
                boolean revert = false;
                if (Events.this.properties.relationType == 0 || Events.this.properties.relationType == 1) {
                    newType = 2;
                    if (Events.this.properties.direction == 1) {
                        revert = true;
                    }
                }
                else if (Events.this.properties.relationType == 2 || Events.this.properties.relationType == 3) {
                    if ((Events.this.properties.direction != 0 || Events.this.properties.getLevel() != 0) && Events.this.properties.relationType != 3) {
                        newType = 1;
                    }
                    else {
                        newType = Events.this.properties.relationType;
                        revert = true;
                    }
                }
                // With no link target a computed type 1 becomes 0, and the relation type resets to
                // defaultType, so the task below is sent type 0.
                if ((Events.this.linkTarget == null && newType == 1) || (Events.this.linkTarget != null && (Events.this.defaultType == newType || (newType == 1 && Events.this.defaultType == 0)))) {
                    newType = 0;
                    Events.this.properties.linkType = 0;
                    Events.this.properties.relationType = Events.this.defaultType;
                }
                else {
                    final TransferState state = Events.this.properties;
                    Events.this.properties.relationType = newType;
                    state.linkType = newType;
                }
                // Any direction other than 0 becomes 0, and 0 becomes 1.
                if (revert) {
                    if (Events.this.properties.direction == 0) {
                        Events.this.properties.direction = 1;
                    }
                    else {
                        Events.this.properties.direction = 0;
                    }
                }
                Events.LOG.debug(Decoder.decode("") + Events.this.currentNode + Decoder.decode("") + newType + Decoder.decode("") + revert);
                final NamedTask task = new NamedTask(Events.this.currentNode, newType, revert, Events.this.mainWindow.getCommonModel());
                task.dispatch();
                Events.this.updateRelationIcons();
            }
        });
        this.linkButton.setBorder(border);
        this.linkButton.setHorizontalTextPosition(4);
        // Removes the current node in a way that depends on its kind, asking for confirmation or a
        // password first where the branch requires it.
        this.linkButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                final NodeModel model = Events.this.mainWindow.getSession().getNodeModel();
                final ModelStore userData = Events.this.mainWindow.getSession().getModelStore();
                if (ValueHelper.isNotIntegerRef(Events.this.currentNode)) {
                    // The first branch needs all four conditions, so a folder or a node with a
                    // stored node entry falls through to the later checks; the order of the
                    // branches decides which prompt is shown.
                    if (MainFrame.current.enabled && !userData.isPlaceholder(Events.this.currentNode) && !ValueHelper.isHandleType(Events.this.currentNode) && userData.getNode(Events.this.currentNode) == null) {
                        if (Events.this.mainWindow.confirmDelete(1, userData.getName(Events.this.currentNode))) {
                            model.deleteNode(Events.this.currentNode);
                        }
                    }
                    else if (ValueHelper.isHandleType(Events.this.currentNode)) {
                        if (Launcher.getMainWindow().confirmPasswordPrompt(1, userData.getName(Events.this.currentNode))) {
                            model.deleteSubnode(Events.this.currentNode);
                            // After a handle-type node is deleted, the navigator history is
                            // cleared and reloaded.
                            Launcher.getMainWindow().getNavigatorModel().history.clear();
                            Launcher.getMainWindow().getNavigatorModel().reload();
                        }
                    }
                    else if (ValueHelper.isPlaceholder(Events.this.currentNode)) {
                        Events.LOG.error(Decoder.decode(""));
                    }
                    else if (userData.isFolder(Events.this.currentNode)) {
                        final EncodedStrings strings = EncodedStrings.getInstance();
                        Launcher.showInfo(strings.getStringWithoutMnemonic(Decoder.decode("")));
                    }
                    else if (Events.this.mainWindow.verifyAccess(1, userData.getName(Events.this.currentNode), userData.isPlaceholder(Events.this.currentNode))) {
                        model.removeNode(Events.this.currentNode);
                    }
                }
                else {
                    // An integer-reference node linked in the item store is deleted directly;
                    // otherwise its link becomes the popup topic and a fixed command runs on it.
                    final int id = ValueHelper.toIntChecked(Events.this.currentNode);
                    if (Events.this.mainWindow.getInitState().getItemStore().isLinked(Events.this.currentNode)) {
                        model.deleteTemp(id);
                    }
                    else {
                        final com.evnorex.model.Link2 rec = userData.getLink(id);
                        com.evnorex.personal.view.menu.PopupMenuController.getInstance().setTopic(rec);
                        CommandAction.performCommand(Events.this.mainWindow, 206);
                        // Clearing the node makes reload and refreshView lookups see no current
                        // node until something is selected again.
                        Events.this.currentNode = null;
                    }
                    Events.this.mainWindow.refreshToolbar();
                }
            }
        });
        this.editButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.editButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.editButton.setBorder(border);
        this.editButton.setHorizontalTextPosition(4);
        this.editButton.addActionListener(this);
        this.editButton.setFocusPainted(false);
        this.pageButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.pageButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.pageButton.setBorder(border);
        this.pageButton.addActionListener(this);
        this.pageButton.setFocusPainted(false);
        this.sortButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.sortButton.setHorizontalTextPosition(2);
        this.sortButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.sortButton.setBorder(border);
        this.sortButton.addActionListener(this);
        this.sortButton.setFocusPainted(false);
        // A leading '-' on the shared sort key is dropped for display; the key must not be empty.
        String currLabel = FileListPanel.sortKey;
        if (currLabel.charAt(0) == '-') {
            currLabel = currLabel.substring(1);
        }
        this.sortButton.setText(currLabel);
        this.upButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.upButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.upButton.setBorder(border);
        this.upButton.addActionListener(this);
        this.upButton.setFocusPainted(false);
        // The four file buttons start disabled until enableEditButtons turns them on.
        this.upButton.setEnabled(false);
        this.addButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.addButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.addButton.setBorder(border);
        this.addButton.addActionListener(this);
        this.addButton.setFocusPainted(false);
        this.addButton.setEnabled(false);
        this.syncButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.syncButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.syncButton.setBorder(border);
        this.syncButton.addActionListener(this);
        this.syncButton.setFocusPainted(false);
        this.removeButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.removeButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.removeButton.setBorder(border);
        this.removeButton.addActionListener(this);
        this.removeButton.setFocusPainted(false);
        this.removeButton.setEnabled(false);
        this.deleteButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.deleteButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.deleteButton.setBorder(border);
        this.deleteButton.addActionListener(this);
        this.deleteButton.setFocusPainted(false);
        this.deleteButton.setEnabled(false);
        this.moreButton = new SmallButton(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.moreButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        this.moreButton.setBorder(border);
        this.moreButton.setFocusPainted(false);
        this.moreButton.addActionListener(this);
        this.openLinkButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + Decoder.decode("")));
        this.openLinkButton.setBorder(border);
        this.openLinkButton.addActionListener(this);
        this.openLinkButton.setFocusPainted(false);
        this.flagCheckBox.setFocusPainted(false);
        this.toolBar.setFloatable(false);
        this.toolBar.add(this.editButton);
        this.toolBar.addSeparator();
        this.toolBar.add(this.pageButton);
        this.toolBar.addSeparator();
        this.toolBar.add(this.removeButton);
        this.toolBar.add(this.deleteButton);
        this.toolBar.addSeparator();
        this.toolBar.add(this.upButton);
        this.toolBar.add(this.addButton);
        this.toolBar.add(this.syncButton);
        this.toolBar.addSeparator();
        this.toolBar.add(this.sortLabel);
        this.toolBar.add(this.sortButton);
        // A component reporting a preferred width of 1 separates the sort controls from the status
        // label and the buttons after it.
        final JComponent spacer = new JComponent() {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(1, 0);
            }
        };
        this.toolBar.add(spacer);
        this.toolBar.add(this.statusLabel);
        this.toolBar.add(this.moreButton);
        this.toolBar.add(this.openLinkButton);
        this.toolBar.add(Box.createHorizontalStrut(5));
        this.toolBar.add(this.flagCheckBox);
        // Only these buttons update mouseInside, so isMouseOver reports hover over them alone.
        this.swapButton.addMouseListener(this);
        this.editButton.addMouseListener(this);
        this.pageButton.addMouseListener(this);
        this.upButton.addMouseListener(this);
        this.addButton.addMouseListener(this);
        this.syncButton.addMouseListener(this);
        this.removeButton.addMouseListener(this);
        this.deleteButton.addMouseListener(this);
        this.thoughtList.setMinimumSize(new Dimension(150, 0));
        this.thoughtList.setPreferredSize(new Dimension(150, 150));
        this.sidePanel = new JPanel(new BorderLayout());
        this.sidePanel.setMinimumSize(new Dimension(150, 0));
        this.sidePanel.setPreferredSize(new Dimension(150, 150));
        this.sidePanel.add(this.thoughtList, Decoder.decode(""));
        this.sidePanel.add(this.toolBar, Decoder.decode(""));
        this.setMaximumSize(new Dimension(32767, 32767));
        this.setMinimumSize(new Dimension(110, 160));
        this.setPreferredSize(new Dimension(500, 160));
        this.contentPanel = new JPanel(new BorderLayout());
        this.setLayout(new BorderLayout());
        final JPanel eastPanel = new JPanel(new BorderLayout());
        // Scales the picture to fit the panel without enlarging it and centres it. A 400 x 400
        // picture in a 200 x 100 panel gets scale min(0.5, 0.25, 1) = 0.25 and is drawn 100 x 100
        // at (50, 0); a 50 x 40 picture keeps scale 1 and is drawn at (75, 30).
        this.picturePanel = new JPanel(new BorderLayout()) {
            @Override
            public void paintComponent(final Graphics graphics) {
                final Graphics2D g2d = (Graphics2D)graphics;
                final int panelWidth = this.getWidth();
                final int panelHeight = this.getHeight();
                int scaledWidth = 0;
                int scaledHeight = 0;
                if (Events.this.pictureImage != null) {
                    final int pictureWidth = Events.this.pictureImage.getWidth(null);
                    final int pictureHeight = Events.this.pictureImage.getHeight(null);
                    // Image.getWidth and getHeight return -1 while the size is not yet known; the
                    // picture is then dropped and the whole panel becomes the click area.
                    if (pictureWidth == -1 && pictureHeight == -1) {
                        Events.this.pictureBounds.setBounds(0, 0, panelWidth, panelHeight);
                        Events.LOG.error(Decoder.decode(""));
                        Events.this.pictureImage = null;
                        return;
                    }
                    final double scaleX = panelWidth * 1.0 / pictureWidth;
                    final double scaleY = panelHeight * 1.0 / pictureHeight;
                    final double scale = Math.min(Math.min(scaleX, scaleY), 1.0);
                    scaledWidth = (int)(pictureWidth * scale);
                    scaledHeight = (int)(pictureHeight * scale);
                    Events.this.pictureBounds.setBounds((panelWidth - scaledWidth) / 2, (panelHeight - scaledHeight) / 2, scaledWidth, scaledHeight);
                    g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                    g2d.drawImage(Events.this.pictureImage, Events.this.pictureBounds.x, Events.this.pictureBounds.y, Events.this.pictureBounds.x + Events.this.pictureBounds.width, Events.this.pictureBounds.y + Events.this.pictureBounds.height, 0, 0, pictureWidth, pictureHeight, null);
                    // The interpolation hint is set back after drawing so later drawing with this
                    // Graphics is not bicubic.
                    g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                }
                else {
                    Events.this.pictureBounds.setBounds(0, 0, panelWidth, panelHeight);
                }
            }
        };
        final Events self = this;
        // A click opens the image chooser only inside the drawn picture (or anywhere when none is
        // drawn), for a node that is neither an integer reference nor linked, and only under
        // license level 1; the chooser gets this panel as its target.
        this.picturePanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                if (Events.this.pictureBounds.contains(e.getPoint()) && Events.this.currentNode != null && !ValueHelper.isIntegerRef(Events.this.currentNode) && !PersonalFacade.isLinkedNode(Events.this.currentNode)) {
                    if (LicenseGuard.checkLevel1()) {
                        Events.this.imageViewer = new ImageChooserDialog(Events.this.mainWindow, Events.this.currentNode);
                        Events.this.imageViewer.showForView(self);
                    }
                    else {
                        final EncodedStrings strings = EncodedStrings.getInstance();
                        Launcher.showInfo(strings.getStringWithoutMnemonic(Decoder.decode("")));
                    }
                }
            }
        });
        this.picturePanel.setMinimumSize(new Dimension(20, 20));
        this.picturePanel.setPreferredSize(new Dimension(20, 20));
        final JPanel picturePanelOuter = new JPanel();
        picturePanelOuter.setLayout(new BoxLayout(picturePanelOuter, BoxLayout.X_AXIS));
        Component localComponent = Box.createHorizontalStrut(5);

        picturePanelOuter.add(localComponent);
        picturePanelOuter.add(this.picturePanel);
        eastPanel.add(picturePanelOuter, Decoder.decode(""));
        // Vertical box whose rows are rebuilt by setToolbarRows; the first call here builds the
        // rows and sets initialized without validating.
        this.toolbarRows = new JPanel();
        this.toolbarRows.setLayout(new BoxLayout(this.toolbarRows, BoxLayout.Y_AXIS));
        localComponent = Box.createVerticalStrut(5);
        eastPanel.add(localComponent, Decoder.decode(""));
        eastPanel.add(this.toolbarRows, Decoder.decode(""));
        this.setToolbarRows(false);
        this.noteBar = new JPanel();
        // The note bar uses a fixed background color.
        this.noteBar.setBackground(new Color(16777164));
        this.noteBar.setLayout(new BoxLayout(this.noteBar, BoxLayout.X_AXIS));
        this.noteBar.add(this.noteLabel);
        this.contentPanel.add(this.noteBar, Decoder.decode(""));
        this.contentPanel.add(eastPanel, Decoder.decode(""));
        // The focus listener is installed only on that platform and acts only in history mode,
        // repainting this panel when focus moves into it so paint redraws its background.
        if (FileDialogs.isSwingPlatform()) {
            final Component parent = this;
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(final PropertyChangeEvent e) {
                    if (!self.mainWindow.isHistoryMode()) {
                        return;
                    }
                    final String propertyName = e.getPropertyName();
                    if (Decoder.decode("").equals(propertyName)) {
                        // A null new value, such as focus leaving the application, is ignored.
                        final Component focus = (Component)e.getNewValue();
                        if (focus == null) {
                            return;
                        }
                        // repaint only when the new focus owner lies inside this panel
                        for (Component p = focus; (p = p.getParent()) != null;) {
                            if (p.equals(parent)) {
                                parent.repaint();
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks for a name; cancelling returns false without changes. A blank answer is replaced by a
     * fixed default name before the item is looked up.
     */
    public static boolean promptAndAddItem(final MainFrame window, final Node2 itemKey, final boolean autoImport, final boolean readOnly) {
        final EncodedStrings strings = EncodedStrings.getInstance();
        final PersonalFacade facade = PersonalFacade.of(window);
        final String selected = (String)Launcher.askInput(strings.getStringWithoutMnemonic(Decoder.decode("")), strings.getStringWithoutMnemonic(Decoder.decode("")), 3, null, Decoder.decode(""));
        if (selected != null) {
            String name = selected;
            if (name.length() == 0) {
                name = strings.getStringWithoutMnemonic(Decoder.decode(""));
            }
            final Item item = facade.findItemByName(name);
            // Without a target key, or with autoImport, every item of the window's current
            // selection is added inside one chain task, and the chain is cleared even when adding
            // fails; otherwise only itemKey is added.
            if (autoImport || itemKey == null) {
                final Item[] items = window.getViewState().getSelectionSet().getItems();
                try {
                    ChainTask.start(strings.getStringWithoutMnemonic(Decoder.decode("")), window.getCommonModel());
                    facade.addItemsTo(items, item);
                }
                catch (Exception e) {
                    Events.LOG.error(Decoder.decode(""), e);
                }
                finally {
                    ChainTask.clearChain(window.getCommonModel());
                }
            }
            else {
                facade.addItemTo(itemKey, item);
            }
            // The found item is selected and true returned even if adding failed and was only
            // logged.
            Launcher.getMainWindow().selectItem(item);
            return true;
        }
        return false;
    }

    @Override
    public void mouseClicked(final MouseEvent e) {
    }

    /**
     * The sync button is enabled only for clipboard types 1, 2, 3 and 5.
     */
    public void updateSyncButton() {
        switch (Launcher.getSession().getClipboardType()) {
            case 1:
            case 2:
            case 3:
            case 5: {
                this.syncButton.setEnabled(true);
                return;
            }
            default: {
                this.syncButton.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Pending edits are committed first so they are written to the node being left.
     */
    public void clearCurrent() {
        this.commitEdits();
        this.currentNode = null;
    }

    @Override
    public void paint(final Graphics g) {
        // In history mode on that platform the whole panel is first filled with the shared entry
        // background color, then children paint over it.
        if (FileDialogs.isSwingPlatform() && this.mainWindow.isHistoryMode()) {
            g.setColor(Entry.backgroundColor);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
        }
        super.paint(g);
    }

    /**
     * Disables the four file buttons; the sync button is also disabled when asked, otherwise it
     * follows the clipboard type.
     */
    public void setEditButtonsEnabled(final boolean disableSync) {
        this.upButton.setEnabled(false);
        this.addButton.setEnabled(false);
        this.removeButton.setEnabled(false);
        this.deleteButton.setEnabled(false);
        if (disableSync) {
            this.syncButton.setEnabled(false);
        }
        else {
            this.updateSyncButton();
        }
    }

    @Override
    public void itemStateChanged(final ItemEvent e) {
        final Object source = e.getSource();
        if (source instanceof JCheckBox) {
            final JCheckBox cb = (JCheckBox)source;
            // Only the pin box on a linked node writes anything. refreshView's programmatic
            // setSelected also reaches here and writes back the value it just read.
            if (cb.equals(this.pinCheckBox) && PersonalFacade.isLinkedNode(this.currentNode)) {
                final PersonalFacade facade = PersonalFacade.of(this.mainWindow);
                final int node = PersonalFacade.getId(this.currentNode);
                facade.setFlagById(new Integer(node), new Boolean(this.pinCheckBox.isSelected()));
            }
        }
    }

    private void updateRelationIcons() {
        // Types 0 and 1 get the primary icon; for the others the icon depends on the id order of
        // source and target and the direction.
        if (this.properties.relationType == 0 || this.properties.relationType == 1) {
            this.relationButton.setIcon(this.primaryIcon);
        }
        else {
            boolean upIndicated = false;
            // Marked up when the source id is lower than the target with direction 0, or higher
            // with direction 1: source 5, target 9, direction 0 qualifies; equal ids never do.
            if ((ValueHelper.toIntChecked(this.properties.source) < ValueHelper.toIntChecked(this.properties.target) && this.properties.direction == 0) || (ValueHelper.toIntChecked(this.properties.source) > ValueHelper.toIntChecked(this.properties.target) && this.properties.direction == 1)) {
                upIndicated = true;
            }
            if (upIndicated || this.properties.getLevel() == 1) {
                this.relationButton.setIcon(this.tertiaryIcon);
            }
            else {
                this.relationButton.setIcon(this.normalIcon);
            }
        }
        // The type box mirrors whether the relation type is 3.
        this.typeCheckBox.setSelected(this.properties.relationType == 3);
    }

    /**
     * Lets a dialog panel forget its node when the event hub reports the node gone; isCancelled
     * reports true while an update is being handled.
     */
    public void registerNodeListener() {
        this.mainWindow.getBrain().getEventHub().addListener(new ProgressListener() {
            boolean busy = false;

            @Override
            public void update(final Node2 node, final int id, final int change, final int scope, final long time, final int index, final int count) {
                this.busy = true;
                // A node event counts when its scope is 1 or 9 and it names the current node, or
                // when change 7 carries an id equal to the current node: id 42 matches the integer
                // value 42.
                boolean affected = scope == 1 && node != null && node.equals(Events.this.currentNode);
                affected |= (scope == 9 && node != null && node.equals(Events.this.currentNode));
                affected |= (change == 7 && ValueHelper.createIntegerValue(id).equals(Events.this.currentNode));
                if (affected) {
                    // Changes 3 and 4 always clear the node; change 7 clears only
                    // integer-reference nodes; any other change leaves the panel as it is.
                    switch (change) {
                        case 3:
                        case 4:
                            break;
                        case 7:
                            if (ValueHelper.isNotIntegerRef(Events.this.currentNode)) {
                                this.busy = false;
                                return;
                            }
                            break;
                        default:
                            this.busy = false;
                            return;
                    }
                    if (Events.this.dialog != null) {
                        // The dialog is only removed from the window's registry, not closed, so a
                        // later showDialog for the node builds a new one.
                        Events.this.mainWindow.removeDialog(Events.this.dialog);
                    }
                    Link2 link;
                    // If the session's current file link points at this integer node, the
                    // session's current link is cleared as well.
                    if (ValueHelper.isIntegerRef(Events.this.currentNode) && (link = Launcher.getMainWindow().getSessionState().getFile()) != null && ValueHelper.fromRootNode(link.getLinkData()).equals(Events.this.currentNode)) {
                        Launcher.getMainWindow().getSessionState().setCurrentLink((Link2)null);
                    }
                    Events.this.currentNode = null;
                }
                this.busy = false;
            }

            @Override
            public boolean isCancelled() {
                return this.busy;
            }
        });
    }

    /**
     * Applies the loaded state to the controls: visibility per node kind, field text, check boxes,
     * list contents, picture and which panels are children. changed is true when the node differs
     * from the previous one.
     */
    public void refreshView(final boolean changed) {
        final EncodedStrings strings = EncodedStrings.getInstance();
        if (ValueHelper.isIntegerRef(this.currentNode)) {
            // Integer-reference nodes show the link controls and hide the name field, picture,
            // flag box and swap button.
            this.setControlsVisible(true);
            // A non-zero level shows the note bar and hides the status label and both link
            // buttons.
            if (this.properties.getLevel() != 0) {
                this.noteBar.setVisible(true);
                this.noteLabel.setText(strings.getStringWithoutMnemonic(Decoder.decode("")));
                this.statusLabel.setVisible(false);
                this.openLinkButton.setVisible(false);
                this.moreButton.setVisible(false);
            }
            else {
                this.noteBar.setVisible(false);
            }
            this.flagCheckBox.setVisible(false);
            this.swapButton.setVisible(false);
            this.setTailControlsVisible(true);
            this.updateRelationIcons();
            this.nameField.setVisible(false);
            this.picturePanel.setVisible(false);
            final String status = strings.getStringWithoutMnemonic(Decoder.decode(""));
            this.statusLabel.setText(status + Decoder.decode(""));
            // Selects the last option equal to the stored row count, or index 0 when none matches.
            int rowCountIndex = 0;
            for (int i = 0; i < Events.rowCountOptions.length; ++i) {
                if (Events.rowCountOptions[i].equals(this.properties.rowCount + "")) {
                    rowCountIndex = i;
                }
            }
            this.rowCountBox.setSelectedIndex(rowCountIndex);
            this.pinCheckBox.setVisible(false);
            this.pathLabel.setVisible(false);
            this.linkButton.setVisible(true);
        }
        else {
            // Other nodes always show the name field and picture; the remaining controls depend on
            // which of four cases applies.
            this.nameField.setVisible(true);
            this.picturePanel.setVisible(true);
            this.setTailControlsVisible(false);
            if (!PersonalFacade.isDirectory(this.currentNode)) {
                this.setControlsVisible(true);
                String status = strings.getStringWithoutMnemonic(Decoder.decode(""));
                if (this.isLocked) {
                    // A locked plain node hides its flag box and shows the note bar and a
                    // different status text.
                    this.flagCheckBox.setVisible(false);
                    status = strings.getStringWithoutMnemonic(Decoder.decode(""));
                    this.noteBar.setVisible(true);
                    this.noteLabel.setText(strings.getStringWithoutMnemonic(Decoder.decode("")));
                }
                else {
                    this.noteBar.setVisible(false);
                }
                this.statusLabel.setText(status + Decoder.decode(""));
                this.nameField.setEditable(true);
                this.pinCheckBox.setVisible(false);
                this.pathLabel.setVisible(false);
                this.linkButton.setVisible(true);
            }
            else if (PersonalFacade.isCacheRootNode(this.currentNode)) {
                this.noteBar.setVisible(true);
                this.noteLabel.setText(strings.getStringWithoutMnemonic(Decoder.decode("")));
                this.setControlsVisible(false);
                this.nameField.setEditable(false);
                this.pinCheckBox.setVisible(false);
                this.pathLabel.setText(Decoder.decode("") + FileCacheManager.pathOf(this.currentNode) + File.separator);
                this.pathLabel.setVisible(true);
                this.linkButton.setVisible(false);
            }
            else if (PersonalFacade.isLinkedNode(this.currentNode)) {
                this.noteBar.setVisible(true);
                this.noteLabel.setText(strings.getStringWithoutMnemonic(Decoder.decode("")));
                this.setControlsVisible(false);
                this.pathLabel.setVisible(false);
                this.secondaryButton.setVisible(true);
                this.colorPicker.setVisible(true);
                this.pinCheckBox.setVisible(true);
                this.linkButton.setVisible(true);
            }
            else {
                Events.LOG.error(Decoder.decode(""));
            }
        }
        // reload the name unless the user is still typing in it
        boolean update = true;
        // Reloads only if the name is not dirty, the field differs from the stored name and the
        // last keystroke in any panel was over 1500 ms ago; a node switch always reloads. Example:
        // not dirty, text differs, last edit 1000 ms ago, same node gives no reload.
        update &= !this.nameDirty;
        update &= !this.nameField.getText().trim().equals(this.properties.name);
        update &= System.currentTimeMillis() - Events.lastEditTime > 1500L;
        update |= changed;
        if (update) {
            this.updating = true;
            this.nameField.setText(this.properties.name);
            Integer offset = null;
            // The saved caret offset is restored after the reload; setText would otherwise leave
            // it at the end.
            if (this.currentNode != null) {
                offset = this.caretPositions.get(this.currentNode.toString());
            }
            if (offset != null) {
                this.nameField.setCaretPosition(offset);
            }
            this.updating = false;
            // Splits the controls over several rows when the name is longer than 30 characters or
            // the panel is narrower than 400 px; this is only reconsidered when the name is
            // reloaded.
            this.setToolbarRows(this.properties.name != null && this.properties.name.length() > 30 || this.getWidth() < 400);
        }
        this.flagCheckBox.setSelected(this.properties.flag == 1);
        // The pin state comes from the first record whose page has one fixed name; the box is
        // checked when its value equals a fixed string ignoring case. With no such record it stays
        // checked.
        if (PersonalFacade.isLinkedNode(this.currentNode)) {
            boolean checked = true;
            final int node = PersonalFacade.getId(this.currentNode);
            final PageCache cache = new PageCache(this.mainWindow.getCommonModel());
            final Record[] recs = cache.lookupName(ValueHelper.createNumber(node));
            for (int j = 0; j < recs.length; ++j) {
                if (cache.loadPage(recs[j].getStatus()) != null && cache.loadPage(recs[j].getStatus()).getName().equals(Decoder.decode(""))) {
                    checked = recs[j].getValue().toString().equalsIgnoreCase(Decoder.decode(""));
                    break;
                }
            }
            if (this.pinCheckBox.isSelected() != checked) {
                this.pinCheckBox.setSelected(checked);
            }
        }
        // On a node switch an open color popup is disposed so the previous node's palette is not
        // shown.
        if (changed && this.colorPicker.getPopup() != null) {
            this.colorPicker.getPopup().dispose();
        }
        // The description is replaced with updating set, so reloading it does not mark it dirty.
        if (!this.descriptionField.getText().trim().equals(this.properties.description)) {
            this.updating = true;
            this.descriptionField.setText(this.properties.description);
            this.updating = false;
        }
        this.updateFonts();
        // Every case fills the file list except a directory that is neither a cache root nor
        // linked.
        if (!PersonalFacade.isDirectory(this.currentNode) || PersonalFacade.isCacheRootNode(this.currentNode) || PersonalFacade.isLinkedNode(this.currentNode) || ValueHelper.isIntegerRef(this.currentNode)) {
            this.thoughtList.setFiles(this.attachedFiles, this.currentNode);
            this.thoughtList.addEntries(this.linkNames, this.pendingNames.toArray(new String[0]));
        }
        this.loadPicture(this.getCurrentNode());
        // The same condition decides the layout; every other node, the remaining directory case,
        // leaves the panel empty.
        if (ValueHelper.isIntegerRef(this.currentNode) || !PersonalFacade.isDirectory(this.currentNode) || PersonalFacade.isCacheRootNode(this.currentNode) || PersonalFacade.isLinkedNode(this.currentNode)) {
            // The flags start true and are cleared when the panel is already a child, so true
            // afterwards means that panel must be added; any other child, such as the hint label,
            // is removed. getComponents returns a copy, so removing while looping is allowed.
            boolean contentFound = true;
            boolean toolbarFound = true;
            final Component[] comps = this.getComponents();
            if (comps != null) {
                for (int i = 0; i < comps.length; ++i) {
                    final Component comp = comps[i];
                    if (comp == this.contentPanel) {
                        contentFound = false;
                    }
                    else if (comp == this.sidePanel) {
                        toolbarFound = false;
                    }
                    else {
                        this.remove(comp);
                    }
                }
            }
            if (contentFound) {
                this.add(this.contentPanel, Decoder.decode(""));
            }
            if (toolbarFound) {
                this.add(this.sidePanel, Decoder.decode(""));
            }
            this.repaint();
        }
        else {
            this.removeAll();
            this.repaint();
        }
    }

    /**
     * Reloads the picture of the current node and repaints it.
     */
    public void refreshPicture() {
        this.loadPicture(this.getCurrentNode());
        this.repaint();
    }

    /**
     * These are the controls shown only for integer-reference nodes.
     */
    private void setTailControlsVisible(final boolean visible) {
        this.rowCountBox.setVisible(visible);
        this.leftSpacer.setVisible(visible);
        this.spacer.setVisible(visible);
        this.typeCheckBox.setVisible(visible);
        this.relationButton.setVisible(visible);
    }

    /**
     * Returns the live static list, not a copy, so changes by callers affect later lookups.
     */
    public static List<Events> getInstances() {
        return (List<Events>)(List)Events.openPanels;
    }

    @Override
    public Dimension getMinimumSize() {
        // Overrides the minimum size of 110 x 160 set in initControls, so containers may shrink
        // the panel completely.
        return new Dimension(0, 0);
    }

    /**
     * Loads a node into the panel; a null node is ignored. Pending edits are committed to the old
     * node before currentNode changes, and loading stays true until the deferred refresh has run.
     */
    public void selectNode(final Node2 node) {
        if (node == null) {
            return;
        }
        final ModelStore modelStore = this.mainWindow.getSession().getModelStore();
        final PersonalFacade facade = PersonalFacade.of(this.mainWindow);
        final Node2 itemKey = modelStore.resolve(node);
        if (this.nameField instanceof SpellCheckField) {
            ((SpellCheckField)this.nameField).reset();
        }
        this.setIgnoreRepaint(false);
        this.thoughtList.setIgnoreRepaint(false);
        // The edit button is enabled only when the node has no links.
        this.editButton.setEnabled(ContextMenus.hasNoLinks(itemKey));
        final EncodedStrings strings = EncodedStrings.getInstance();
        if (ValueHelper.isNotIntegerRef(itemKey)) {
            // The swap button starts enabled only when the node has non-blank text.
            if (modelStore.getText(itemKey).trim().length() != 0) {
                this.swapButton.setEnabled(true);
            }
            else {
                this.swapButton.setEnabled(false);
            }
            this.openLinkButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
            if (MainFrame.current.enabled) {
                this.linkButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
            }
            else {
                this.linkButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
            }
            this.editButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
            this.pageButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        }
        else {
            this.swapButton.setEnabled(false);
            this.openLinkButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
            this.linkButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
            this.editButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
            this.pageButton.setToolTipText(strings.getStringWithoutMnemonic(Decoder.decode("")));
        }
        this.commitEdits();
        this.loading = true;
        // The node being left is flagged when it is not virtual or is a handle.
        if (this.currentNode != null && (!ValueHelper.isVirtual(this.currentNode) || ValueHelper.isHandleType(this.currentNode))) {
            facade.setFlag(this.currentNode, true);
        }
        final boolean changed;
        if (this.currentNode == null) {
            changed = (itemKey != null);
        }
        else {
            changed = !this.currentNode.equals(itemKey);
        }
        // The list selection of the old node is saved only when the node really changes.
        if (changed && this.currentNode != null) {
            this.thoughtList.saveSelection(this.currentNode);
        }
        // The name caret is kept only while the name field has focus; the map is also kept while
        // an integer-reference node's description has focus. Otherwise it is emptied, which
        // decides which field the deferred code focuses.
        if (this.nameField.hasFocus()) {
            this.caretPositions.put(this.currentNode.toString(), this.nameField.getCaretPosition());
        }
        else if (!ValueHelper.isIntegerRef(this.currentNode) || !this.descriptionField.hasFocus()) {
            this.caretPositions.clear();
        }
        if (this.descriptionField.hasFocus()) {
            this.descCaretPositions.put(this.currentNode.toString(), this.descriptionField.getCaretPosition());
        }
        else {
            this.descCaretPositions.clear();
        }
        this.currentNode = modelStore.resolve(itemKey);
        this.isLocked = facade.isLocked(this.currentNode);
        if (ValueHelper.isIntegerRef(this.currentNode)) {
            // For integer-reference nodes the dock title changes only when the window floats; the
            // other branch sets it whenever a dock frame is set.
            if (this.dockFrame != null && this.mainWindow.isFloating()) {
                this.dockFrame.setKey(strings.getStringWithoutMnemonic(Decoder.decode("")));
            }
            if (changed) {
                facade.setFlag(this.currentNode, true);
            }
            this.properties = facade.getProperties(this.currentNode);
            final int[] ids = facade.getChildIds();
            // Index 0 holds a fixed label, followed by the name of each child id.
            this.listItems = new String[ids.length + 1];
            this.listItems[0] = strings.getStringWithoutMnemonic(Decoder.decode(""));
            for (int i = 0; i < ids.length; ++i) {
                this.listItems[i + 1] = facade.getNameOf(ids[i]);
            }
            final Vector links = facade.listLinks(ValueHelper.toIntChecked(this.currentNode), false);
            // Only the first link is used: its source slot becomes defaultType, its target becomes
            // linkTarget and the more button shows the target's link name.
            if (links.size() > 0) {
                final com.evnorex.model.Link2 link = (com.evnorex.model.Link2)links.get(0);
                this.defaultType = link.getSourceSlot();
                this.linkTarget = ValueHelper.fromRootNode(link);
                this.moreButton.setText(modelStore.getLinkName(ValueHelper.toIntChecked(this.linkTarget)));
                this.openLinkButton.setVisible(true);
            }
            else {
                this.moreButton.setText(strings.getStringWithoutMnemonic(Decoder.decode("")));
                this.openLinkButton.setVisible(false);
                this.linkTarget = null;
                this.defaultType = 0;
            }
            this.attachedFiles = facade.getFiles(this.currentNode);
            // Without attached files the side panel is removed; with files the hint label is
            // removed and the side panel repainted.
            if (this.attachedFiles == null) {
                this.remove(this.sidePanel);
                this.repaint();
            }
            else {
                this.remove(this.hintLabel);
                this.sidePanel.repaint();
            }
            this.pendingNames = new Vector<String>();
            // collectNames returns the link names and fills pendingNames as a side effect; both
            // reach the list in refreshView.
            this.linkNames = facade.collectNames(this.currentNode, this.pendingNames);
            int total = this.linkNames.length;
            if (this.attachedFiles != null) {
                total += this.attachedFiles.length;
            }
        }
        else {
            if (this.dockFrame != null) {
                this.dockFrame.setKey(strings.getStringWithoutMnemonic(Decoder.decode("")));
            }
            if (!ValueHelper.isVirtual(this.currentNode) || ValueHelper.isHandleType(this.currentNode)) {
                if (changed) {
                    facade.setFlag(this.currentNode, true);
                }
                NodePainter.queueRepaint(this.currentNode);
            }
            this.properties = facade.getProperties(this.currentNode);
            final List items = facade.getAllItems();
            final List filteredItems;
            // With a non-zero level the candidates leave out the node itself and its listed
            // children: items A, B, C and the node, with child B, give the fixed label, A, C.
            if (this.properties != null && this.properties.getLevel() != 0) {
                // leave out the node itself and the nodes already listed as its children
                filteredItems = new ArrayList();
                final Vector childEntries = facade.listChildren(this.currentNode, true);
                for (int i = 0; i < items.size(); ++i) {
                    final Item item = (Item)items.get(i);
                    if (!item.getKey().equals(this.currentNode)) {
                        boolean handled = false;
                        for (int j = 0; j < childEntries.size(); ++j) {
                            final Item entry = (Item)childEntries.get(j);
                            if (item.getKey().equals(entry.getKey())) {
                                handled = true;
                                break;
                            }
                        }
                        if (!handled) {
                            filteredItems.add(item);
                        }
                    }
                }
            }
            else {
                filteredItems = items;
            }
            this.listItems = new String[filteredItems.size() + 1];
            this.listItems[0] = strings.getStringWithoutMnemonic(Decoder.decode(""));
            for (int i = 0; i < filteredItems.size(); ++i) {
                this.listItems[i + 1] = ((Item)filteredItems.get(i)).getName();
            }
            // The first link target gives linkTarget and the more button text; with none, the
            // open-link button is hidden.
            final Vector items2 = facade.getLinkTargets(this.currentNode, false);
            if (items2.size() > 0) {
                final Item targetItem = (Item)items2.get(0);
                this.linkTarget = targetItem.getKey();
                this.moreButton.setText(targetItem.getName());
                this.openLinkButton.setVisible(true);
            }
            else {
                this.moreButton.setText(strings.getStringWithoutMnemonic(Decoder.decode("")));
                this.openLinkButton.setVisible(false);
                this.linkTarget = null;
            }
            this.attachedFiles = facade.getFiles(this.currentNode);
            if (this.attachedFiles == null) {
                this.remove(this.sidePanel);
                // A cache root without files repaints only the hint label; other nodes repaint the
                // panel.
                if (PersonalFacade.isCacheRootNode(this.currentNode)) {
                    this.hintLabel.repaint();
                }
                else {
                    this.repaint();
                }
            }
            else {
                this.remove(this.hintLabel);
                this.sidePanel.repaint();
            }
            this.pendingNames = new Vector<String>();
            this.linkNames = facade.collectNames(this.currentNode, this.pendingNames);
            int total = this.linkNames.length;
            if (this.attachedFiles != null) {
                total += this.attachedFiles.length;
            }
        }
        // The refresh runs after the current event, and loading is cleared only then, so a timer
        // tick in between cannot commit half-loaded fields; focus then goes to the field whose
        // caret was kept.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                Events.this.refreshView(changed);
                Events.this.loading = false;
                Events.this.thoughtList.selectNode(Events.this.currentNode);
                if (!ValueHelper.isIntegerRef(Events.this.currentNode) && Events.this.caretPositions.size() > 0) {
                    Events.this.nameField.requestFocus();
                }
                else if ((ValueHelper.isIntegerRef(Events.this.currentNode) && Events.this.caretPositions.size() > 0) || Events.this.descCaretPositions.size() > 0) {
                    Events.this.descriptionField.requestFocus();
                }
            }
        });
        if (this.attachedFiles != null) {
            this.totalItems = this.attachedFiles.length;
        }
        this.totalItems += this.linkNames.length;
    }

    static {
        // Each entry must parse as an integer because the row-count listener calls
        // Integer.parseInt on the choice.
        rowCountOptions = new String[]{Decoder.decode(""), Decoder.decode(""), Decoder.decode(""), Decoder.decode(""),
                Decoder.decode(""), Decoder.decode(""), Decoder.decode(""), Decoder.decode(""), Decoder.decode(""),
                Decoder.decode("")};
        // With the stamp at zero the typing guard passes from the start.
        Events.lastEditTime = 0L;
        Events.openPanels = new ArrayList<Events>();
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Dispatches first by event source and then by command text; the sort menu items are
        // matched last, so an item whose label equals one of the fixed commands would take that
        // branch instead.
        final NodeModel net = this.mainWindow.getSession().getNodeModel();
        final ModelStore userData = this.mainWindow.getSession().getModelStore();
        String action = e.getActionCommand();
        if (action == null) {
            action = Decoder.decode("");
        }
        final EncodedStrings strings = EncodedStrings.getInstance();
        final FileImporter importer = new FileImporter(this.mainWindow);
        // Each action first sets the current node as the session's target folder.
        Launcher.getSession().setTargetFolder(this.currentNode);
        if (e.getSource().equals(this.syncButton)) {
            final ClipboardHandler handler = Launcher.getSession();
            final int clipboardType = handler.getClipboardType();
            // Type 4 pastes a link and reloads at once; type 5 starts indexing in the list; other
            // types paste on a new thread, which then calls reload itself.
            if (clipboardType == 4) {
                handler.pasteLink(true);
                this.reload();
            }
            else if (clipboardType == 5) {
                this.thoughtList.startIndexing();
            }
            else {
                new Thread() {
                    @Override
                    public void run() {
                        handler.pasteFromClipboard();
                        Events.this.reload();
                    }
                }.start();
            }
        }
        else if (e.getSource().equals(this.editButton)) {
            // When the floating window is open on that platform a fixed page opens; otherwise a
            // file is chosen and imported into the current node.
            if (this.mainWindow.floatingOpen && FileDialogs.isSwingPlatform()) {
                this.mainWindow.openPage(strings.getStringWithoutMnemonic(Decoder.decode("")));
            }
            else {
                importer.chooseAndImport(this.currentNode);
            }
        }
        else if (e.getSource().equals(this.removeButton)) {
            // The file buttons each call one list operation: this one copies or moves the selected
            // files.
            this.thoughtList.copyOrMoveSelected();
        }
        else if (e.getSource().equals(this.sortButton)) {
            // Builds a menu of sort labels; sortOrderOf -1 gives an up arrow, 1 a down arrow, and
            // any other value no arrow. Picking an item comes back here through the check-box
            // branch.
            final JPopupMenu popup = new JPopupMenu();
            for (int i = 0; i < FileListPanel.SORT_LABELS.length; ++i) {
                final JCheckBoxMenuItem item = new JCheckBoxMenuItem(FileListPanel.SORT_LABELS[i]);
                item.addActionListener(this);
                switch (this.thoughtList.sortOrderOf(item.getText())) {
                    case -1: {
                        item.setIcon(new OrderedCheckBoxMenuItemIcon(false));
                        break;
                    }
                    case 1: {
                        item.setIcon(new OrderedCheckBoxMenuItemIcon(true));
                        break;
                    }
                    default: {
                        break;
                    }
                }
                popup.add(item);
            }
            popup.show(this.sortButton, 0, this.sortButton.getHeight());
            popup.requestFocus();
        }
        else if (e.getSource().equals(this.deleteButton)) {
            this.thoughtList.queueTransfers();
        }
        else if (e.getSource().equals(this.upButton)) {
            this.thoughtList.deleteFiles();
        }
        else if (e.getSource().equals(this.addButton)) {
            this.thoughtList.queueTransfersOnly();
        }
        else if (e.getSource().equals(this.pageButton)) {
            this.mainWindow.savePageTitle(this.currentNode);
        }
        else if (e.getSource().equals(this.moreButton)) {
            // Integer-reference nodes get a menu built from their link; other nodes get the link
            // menu items of the node, after it is set as the menu selection.
            if (ValueHelper.isIntegerRef(this.currentNode)) {
                final com.evnorex.model.Link2 link = userData.getLink(ValueHelper.toIntChecked(this.currentNode));
                com.evnorex.personal.view.menu.PopupMenuController.getInstance().setTopic(link);
                final CommandAction[] items;
                items = ContextMenus.buildItems(link);
                final JMenu moreMenu = new SelectMenu(EncodedStrings.getInstance().getStringWithoutMnemonic(Decoder.decode("")), items, false, false, 3);
                this.popupMenu = moreMenu.getPopupMenu();
                this.popupMenu.show(this.moreButton, 0, this.moreButton.getHeight());
                this.popupMenu.requestFocus();
            }
            else {
                ContextMenus.setSelection(this.currentNode);
                final CommandAction[] items;
                items = ContextMenus.buildLinkMenuItems(this.currentNode, false, true);
                final JMenu moreMenu = new SelectMenu(EncodedStrings.getInstance().getStringWithoutMnemonic(Decoder.decode("")), items, false, false, 2);
                this.popupMenu = moreMenu.getPopupMenu();
                this.popupMenu.show(this.moreButton, 0, this.moreButton.getHeight());
                this.popupMenu.requestFocus();
            }
        }
        else if (e.getSource().equals(this.openLinkButton)) {
            // A target with a non-integer key opens in the main window; an integer-reference
            // target opens in its own details dialog, never read-only.
            if (ValueHelper.isNotIntegerRef(this.linkTarget)) {
                this.mainWindow.openLink(this.linkTarget);
            }
            else {
                showDialog(this.mainWindow, this.linkTarget, false);
            }
        }
        else if (action.equalsIgnoreCase(strings.getStringWithoutMnemonic(Decoder.decode("")))) {
            // Clears the stored color, resets the node and reloads.
            this.properties.color = 0;
            new DocumentFacade(this.mainWindow).resetNode(this.currentNode);
            this.reload();
        }
        else if (action.equalsIgnoreCase(strings.getStringWithoutMnemonic(Decoder.decode("")))) {
            if (promptAndAddItem(this.mainWindow, this.currentNode, false, this.readOnly)) {
                this.reload();
            }
        }
        else if (action.equalsIgnoreCase(strings.getStringWithoutMnemonic(Decoder.decode("")))) {
            // Selects the first child of the current node; the list must not be empty.
            final Item item2 = userData.getChildren(this.currentNode, false).get(0);
            this.mainWindow.selectItem(item2);
        }
        else if (e.getSource() instanceof JCheckBoxMenuItem) {
            final JCheckBoxMenuItem source = (JCheckBoxMenuItem)e.getSource();
            // The label of the picked item becomes both the sort button text and the sort key;
            // focus moves to the file table after the menu closes.
            this.sortButton.setText(source.getText());
            this.thoughtList.setSortKey(source.getText());
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    Events.this.thoughtList.fileTable.requestFocus();
                }
            });
        }
    }

    /**
     * Reselects the current node, so changed is false and the typing guard still protects the
     * name, then repaints the node and the window toolbar. With no node nothing happens.
     */
    public void reload() {
        if (this.currentNode == null) {
            return;
        }
        this.selectNode(this.currentNode);
        NodePainter.queueRepaint(this.currentNode);
        this.mainWindow.refreshToolbar();
    }

    /**
     * Finds the attached file with exactly this absolute path; when none matches, the epoch
     * Date(0) is returned.
     */
    public Date getFileModified(final String filePath) {
        if (this.attachedFiles != null && this.attachedFiles.length > 0) {
            final File[] attachedFiles = this.attachedFiles;
            for (int length = attachedFiles.length, i = 0; i < length; ++i) {
                final File file = attachedFiles[i];
                if (file.getAbsolutePath().equals(filePath)) {
                    return new Date(file.lastModified());
                }
            }
        }
        return new Date(0L);
    }

    public boolean hasUnsavedChanges() {
        return this.nameDirty || this.descriptionDirty;
    }

    /**
     * The swap button is enabled only while both name and description are non-blank.
     */
    private void updateSaveButton() {
        if (this.descriptionField.getText().trim().length() != 0 && this.nameField.getText().trim().length() != 0) {
            this.swapButton.setEnabled(true);
        }
        else {
            this.swapButton.setEnabled(false);
        }
    }

    public boolean isMouseOver() {
        return this.mouseInside;
    }

    /**
     * Only a stored flag of 0 or 1 is compared with the box; any other value never counts as
     * changed.
     */
    private boolean isFlagChanged() {
        if (this.properties == null) {
            return false;
        }
        boolean changed = false;
        changed |= (this.properties.flag == 0 && this.flagCheckBox.isSelected());
        changed |= (this.properties.flag == 1 && !this.flagCheckBox.isSelected());
        return changed;
    }

    public void setDockFrame(final DockableFrame frame) {
        this.dockFrame = frame;
    }

    /**
     * This panel is handed to the image chooser as its target; the image is shown at once, without
     * reloading from the node.
     */
    @Override
    public void setImage(final Image image) {
        this.pictureImage = image;
        this.repaint();
    }

    public void commitEdits() {
        // Called by the timer, clearCurrent and selectNode; does nothing while a load is in
        // progress.
        if (this.loading) {
            return;
        }
        if (this.isFlagChanged()) {
            if (this.flagCheckBox.isSelected()) {
                this.properties.flag = 1;
            }
            else {
                this.properties.flag = 0;
            }
            // The flag is written as a position through DocumentFacade, then the window toolbar is
            // refreshed.
            DocumentFacade.forFrame(this.mainWindow).setPosition(this.currentNode, this.properties.flag);
            this.mainWindow.refreshToolbar();
        }
        final String value = this.nameField.getText().trim();
        // A blank name is not written and keeps nameDirty, so each tick checks it again.
        if (this.nameDirty && value.length() > 0) {
            this.nameDirty = false;
            final PersonalFacade facade = PersonalFacade.of(this.mainWindow);
            String oldName = null;
            if (ValueHelper.isNotIntegerRef(this.currentNode)) {
                final Item item = facade.findItem(this.currentNode, true, true);
                oldName = item.getName();
                // An unchanged name returns early, skipping the description save and the
                // notification until the next tick.
                if (oldName.equals(value)) {
                    return;
                }
                // The rename reaches the canvas as a dirty message anchored to the item;
                // integer-reference nodes send no rename.
                final Message msg = new Message(this);
                msg.setLabel(value);
                msg.setFlags((short)154);
                msg.setAnchor(item);
                msg.setDirty(true);
                this.mainWindow.getCanvas().sendMessage(msg);
                this.properties.name = value;
            }
            final String desc = this.descriptionField.getText().trim();
            // A blank description, or one equal to the old name, is replaced by the new name when
            // the level is non-zero and saved in this same call: renaming Foo to Bar with
            // description Foo gives description Bar.
            if (StringUtils2.isEmpty(desc) || desc.equals(oldName)) {
                if (this.properties.getLevel() != 0) {
                    this.descriptionField.setText(value);
                    this.descriptionDirty = true;
                }
            }
        }
        if (this.descriptionDirty) {
            final String value2 = this.descriptionField.getText().trim();
            final PersonalFacade facade2 = PersonalFacade.of(this.mainWindow);
            facade2.setValue(this.currentNode, value2);
            this.properties.description = value2;
            this.descriptionDirty = false;
            this.mainWindow.refreshToolbar();
        }
        // Runs on every tick that gets this far, even when nothing was written.
        Notifier.refreshDialog(this.currentNode);
    }

    public Node2 getCurrentNode() {
        return this.currentNode;
    }

    /**
     * Rebuilds the rows only when the split decision or the node kind differs from the last build.
     * Swing components have one parent, so adding them to a new row takes them out of the old one.
     */
    private void setToolbarRows(final boolean showRows) {
        if (this.initialized && showRows == this.lastWide && this.lastIsThought == ValueHelper.isNotIntegerRef(this.currentNode)) {
            return;
        }
        this.toolbarRows.removeAll();
        JToolBar row = new JToolBar();
        row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
        row.setFloatable(false);
        row.add(this.nameField);
        row.add(this.colorPicker);
        // Split non-integer nodes put name and color on their own row: rows become name and color,
        // then title, description and the trailing controls.
        if (ValueHelper.isNotIntegerRef(this.currentNode) && showRows) {
            this.toolbarRows.add(row);
            this.toolbarRows.add(Box.createVerticalStrut(5));
            row = new JToolBar();
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            row.setFloatable(false);
        }
        else {
            row.add(Box.createHorizontalStrut(5));
        }
        row.add(this.titleLabel);
        row.add(this.descriptionField);
        // Split integer-reference nodes end the first row after the description and put the
        // trailing controls on a second row.
        if (ValueHelper.isIntegerRef(this.currentNode) && showRows) {
            this.toolbarRows.add(row);
            this.toolbarRows.add(Box.createVerticalStrut(5));
            row = new JToolBar();
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            row.setFloatable(false);
        }
        else {
            row.add(Box.createHorizontalStrut(5));
        }
        row.add(this.swapButton);
        row.add(this.rowCountBox);
        row.add(this.leftSpacer);
        row.add(this.relationButton);
        row.add(this.spacer);
        row.add(this.typeCheckBox);
        row.add(Box.createHorizontalStrut(5));
        row.add(this.linkButton);
        this.pathLabel.setMaximumSize(new Dimension(300, 32));
        this.pathLabel.setPreferredSize(new Dimension(300, 32));
        row.add(this.pathLabel);
        row.add(this.pinCheckBox);
        this.toolbarRows.add(row);
        this.lastWide = showRows;
        this.lastIsThought = ValueHelper.isNotIntegerRef(this.currentNode);
        // The first build runs inside initControls, before the panel is shown, so it is not
        // validated.
        if (this.initialized) {
            this.validate();
        }
        else {
            this.initialized = true;
        }
    }

    /**
     * Stores the RGB value as the node's color through DocumentFacade, then reloads the panel.
     */
    private void setColorIndex(final int index) {
        if (this.ignoreChanges) {
            return;
        }
        this.properties.color = index;
        DocumentFacade.forFrame(this.mainWindow).setState(this.currentNode, index);
        this.reload();
    }

    /**
     * A 9 x 9 arrow icon for the sort menu: a vertical line with a triangle at the top when not
     * checked and at the bottom when checked.
     */
    public static final class OrderedCheckBoxMenuItemIcon implements Icon, UIResource, Serializable {
        private boolean checked;

        @Override
        public int getIconWidth() {
            return 9;
        }

        @Override
        public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
            // The host must be a JCheckBoxMenuItem. When it is not armed, a square as tall as the
            // item is cleared at the component origin, not at x and y.
            final AbstractButton b = (AbstractButton)c;
            final JCheckBoxMenuItem m = (JCheckBoxMenuItem)c;
            if (!m.isArmed()) {
                g.setColor(b.getBackground());
                g.fillRect(0, 0, b.getHeight(), b.getHeight());
            }

            g.setColor(b.getForeground());
            final int l = 4;
            final int x2 = x + l;
            final int y2 = y + l;
            final int y3 = y2 + l;
            final int x4 = x2 - l;
            final int y4 = y2 - l;
            g.drawLine(x2, y3, x2, y4);
            if (!this.checked) {
                // Unchecked: the triangle spans x to x + 8 with its apex at y - 1 above the line's
                // top, forming an up arrow.
                final int[] xs = { x4, x2, x4 + l + l };
                final int[] ys = { y2 - 1, y4 - 1, y2 - 1 };
                g.fillPolygon(xs, ys, 3);
                g.drawPolygon(xs, ys, 3);
            }
            else {
                // Checked: the apex sits at y + 9 below the line's bottom, forming a down arrow.
                final int[] xs = { x4, x2, x4 + l + l };
                final int[] ys = { y2 + 1, y3 + 1, y2 + 1 };
                g.fillPolygon(xs, ys, 3);
                g.drawPolygon(xs, ys, 3);
            }
        }

        public OrderedCheckBoxMenuItemIcon(final boolean checked) {
            this.checked = checked;
        }

        @Override
        public int getIconHeight() {
            return 9;
        }
    }
}
