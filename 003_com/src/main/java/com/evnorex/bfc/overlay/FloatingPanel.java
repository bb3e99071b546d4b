package com.evnorex.bfc.overlay;

import com.evnorex.tooltip.IconButton;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;

/**
 * <code>FloatingPanel</code> extends JPanel and provides a window that
 * appears at the top of the application (over other components) for
 * displaying contents.  It includes a title bar containing text and
 * a close button and has capabilities of being dragged in an
 * app as well as notifying other modules of show and hide events.
 */
public class FloatingPanel extends JPanel implements EventListener2 {

    /** the color of the title band */
    public static Color titleColor = new Color(0, 64, 128);
    /** the color of the window */
    public static Color backgroundColor = new Color(0, 0, 0);

    /**
     * Layout sizes in pixels. With the default 320x150 panel, the content area is 318x130, placed
     * at (1, 19) below the 18-pixel title bar.
     */
    private static int borderWidth = 1;
    static int titleBarHeight = 18;
    private static int closeButtonSize = 16;
    private static int titlePadding = 2;

    /** no modal */
    public final static int MODAL_NONE = 10;
    /** primary modal type */
    public final static int MODAL_PRIMARY = 11;
    /** secondary modal type */    
    public final static int MODAL_SECONDARY = 12;

    public final static int EVENT_BASE = 10010;

    /** default width of the window */
    public final static int DEFAULT_WIDTH = 320;
    /** default height of the window */
    public final static int DEFAULT_HEIGHT = 150;
    /** default x location of the window */
    public final static int DEFAULT_X = 60;
    /** default y location of the window */
    public final static int DEFAULT_Y = 50;

    /** the x coordinate of the panel */
    protected int x = DEFAULT_X;
    /** the y coordinate of the panel */
    protected int y = DEFAULT_Y;
    /** the width of the panel */
    protected int width = DEFAULT_WIDTH;
    /** the height of the panel */
    protected int height = DEFAULT_HEIGHT;

    /** the event listener for when modal open/close types happen */
    protected EventListener2 listener = null;
    /** the local cached <code>BrainEvent</code> object */
    protected BrainEvent event = null;

    private String title = "";

    private JPanel content = null;

    /** the close button located on the title bar */
    protected IconButton closeButton = null;
    private Color titleBarColor = titleColor;

    /** the panel that makes up the top part of the window called the title bar */
    JPanel titleBar = null;

    private JLabel titleLabel = null;

    /** if the panel is being dragged, in the process of being moved */
    boolean dragging = false;
    /** indicates whether the panel can be moved or not, false is fixed (Default is true) */
    boolean draggable = true;

    private boolean open = false;
    private boolean hasContentPanel = false;
    private boolean modal = true;
    private boolean modalOpen = false;
    private int modalType = MODAL_SECONDARY;

    private Cursor moveCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    private String baseUrl = null;

    /**
     * Constructs a <code>FloatingPanel</code> object.
     * @param baseUrl the base URL used to load the panel's images
     */
    public FloatingPanel(String baseUrl) {
        this.baseUrl = baseUrl;
        initComponents("");
    }

    /**
     * Constructs a <code>FloatingPanel</code> object with a title bar message.
     * @param message The message to display on the title bar.
     * @param baseUrl the base URL used to load the panel's images
     */
    public FloatingPanel(String message, String baseUrl) {
        this.baseUrl = baseUrl;
        initComponents(message);
    }

    public void handleEvent(BrainEvent event) {
        onEvent(event);
    }

    /**
     * Process <code>BrainEvent</code>s
     * @param e The event to process.
     */
    public synchronized void onEvent(BrainEvent e) {
        // Re-applies the stored position while the panel is open, so setLocation clamps it again
        // against the parent's current size.
        switch(e.getEventType()) {
            case 352:
                if (open) setLocation(x, y);
                break;
            default:
        }
    }

    /**
     * Sets the event listener for when modal open and close types occur.
     * @param l The <code>EventListener</code> to receive the events.
     */
    public void setListener(EventListener2 l) {
        listener = l;
    }

    /**
     * Sets the name of the panel that is shown on the title of the panel.
     * @param name The string to place on the title bar.
     */
    public void setName(String name) {
        // This override puts the text only on the title label; the component's own name is not set
        // here.
        title = name;
        titleLabel.setText(title);
    }

    /**
     * Opens/closes the panel based on the <code>flag</code> argument.
     * @param flag True to open the panel, false to hide the panel.
     */
    public void setVisible(boolean flag) {
        // Showing and hiding go through open() and close() so the open flag, the stored position
        // and the modal events stay in step. The constructor calls super.setVisible directly to
        // hide the panel without firing a close.
        if (flag) open(); else close();
    }

    /**
     * Sets the component (or panel) to be the content of the <code>FloatingPanel</code>.
     * @param component The <code>JComponent</code> to display in the panel.
     * @return The assigned component.
     */
    public JComponent setContent(JComponent component) {
        // A JPanel replaces the whole content area and makes later setSize calls measure from that
        // panel. Any other component is added into the current content panel. A null argument is
        // ignored and returned.
        if (component != null) {
            if (component instanceof JPanel) {
                super.remove(content);
                content = (JPanel)component;
                super.add(content);
                hasContentPanel = true;
            } else {
                content.add(component);
            }
        }
        return component;
    }

    /**
     * Sets the panel size.
     * @param w The width of the panel in pixels.
     * @param h The height of the panel in pixels.
     */
    public void setSize(int w, int h) {
        // calculate specific sizes, takes into account border width
        width = w;
        height = h;

        // Once a content panel is set, the requested size is replaced by the content's size plus
        // the frame. Content of 300x100 gives a 302x120 panel.
        if (hasContentPanel) {
            Dimension dim = content.getSize();
            if (dim != null) {
                width = dim.width+(borderWidth*2);
                height = dim.height+(borderWidth*2)+titleBarHeight;
            }
        }

        // set size of the components
        content.setBounds(borderWidth, borderWidth+titleBarHeight, width-(borderWidth*2), height-(borderWidth*2)-titleBarHeight);
        // Right-aligns the close button in the title bar. For a width of 320 its x is 320 - 2 - 16
        // = 302.
        closeButton.setBounds(width-(borderWidth*2)-closeButtonSize, borderWidth, closeButtonSize, closeButtonSize);
        titleBar.setSize(width-(borderWidth*2), titleBarHeight);
        titleLabel.setBounds(borderWidth+titlePadding, borderWidth, width-(borderWidth*2)-titlePadding, titleBarHeight-titlePadding);
        titleLabel.setText(title); // sets title text
        titleLabel.setAlignmentY(.5f);

        // sets size of the container
        super.setSize(width, height);

        // change location of the window if it's too big for the window
        setLocation(x, y);
    }

    /**
     * Sets the panel size based on <code>dim</code> argument.
     * @param dim The <code>Dimension</code> object with the specific width and height.
     */
    public void setSize(Dimension dim) {
        if (dim != null) setSize(dim.width, dim.height);
    }

    /**
     * Sets the location of the panel.
     * @param xp The x coordinate of the dialog.
     * @param yp The y coordinate of the dialog.
     */
    public void setLocation(int xp, int yp) {
        // adjust coordinates to minimum margin
        if (xp <= 2) xp = 2;
        // The right and bottom limits below run after this 2-pixel minimum. They win when the
        // parent is smaller than the panel, which can leave a negative coordinate.
        if (yp <= 2) yp = 2;
        if (this.getParent() != null) {
            Dimension dim = this.getParent().getSize();
            int w = dim.width;
            int h = dim.height;
            // adjust coordinates to bottom & right margin
            if ((h - height) < yp) yp = h - height - 2;
            if ((w - width) < xp) xp = w - width - 2;
        }

        // The clamped values are kept, so a reopen or a resize starts from the adjusted position.
        x = xp;
        y = yp;
        super.setLocation(x, y);
    }

    /**
     * Sets the location of the panel based on the <code>p</code> argument.
     * @param p The <code>Point</code> object with the x, y coordinates.
     */
    public void setLocation(Point p) {
        if (p != null) setLocation(p.x, p.y);
    }

    /**
     * Gets the size of the content area of the panel. The size does not include
     * the size of the title bar.
     */
    public Dimension getContentSize() {
        return content.getSize();
    }

    /**
     * Sets whether the <b>close</b> button on the title bar is visible.
     * @param flag True if the close button is visible on the title bar.
     */
    public void setCloseVisible(boolean flag) {
        closeButton.setVisible(flag);
    }

    /**
     * Sets whether the panel can be moved around (i.e., dragged) or not using the title bar.
     * @param enable True to enable the panel to be dragged.
     */
    public void setDraggable(boolean enable) {
        draggable = enable;
    }

    /**
     * Returns if the panel is draggable or not.
     * @return True if the panel is draggable, otherwise false.
     */
    public boolean isDraggable() {
        return draggable;
    }

    /**
     * Returns whether the panel is open or not.
     * @return True if the panel is open, otherwise false.
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * Sets the panels modal type.
     * @param type Modal type can be one of the
     * following... <code>MODAL_NONE</code>, <code>MODAL_PRIMARY</code>
     * <code>MODAL_SECONDARY</code>
     */
    public void setModalType(int type) {
        // Any value other than the two modal types, including MODAL_NONE, turns modal events off.
        switch(type) {
            case MODAL_PRIMARY:
            case MODAL_SECONDARY:
                modal = true;
                modalType = type;
                break;
            default:
                modal = false;
                modalType = MODAL_NONE;
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents(String msg) {
        // Used to send BrainEvents
        event = new BrainEvent(this);

        // local variable
        title = msg;
        // A null layout means every child must be placed with setBounds, which setSize does.
        content = new JPanel(null);
        content.setVisible(true);
    
        // initialize general labels and buttons
        titleLabel = new JLabel();
        titleLabel.setForeground(Color.white);
        titleLabel.setText(title);
    
        // setup close button
        closeButton = new IconButton();
        closeButton.setVisible(true);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setOpaque(false);
        closeButton.setBorder(null);
        try {
            // Only a malformed URL falls back to the red "X" text.
            closeButton.setIcon(new ImageIcon(new URL(baseUrl + "/images/x08.gif")));
        } catch (MalformedURLException e) {    
            closeButton.setFont(new Font("Dialog", Font.BOLD, 11));
            closeButton.setText("X");
            closeButton.setForeground(Color.red);
            closeButton.setHorizontalTextPosition(SwingConstants.CENTER);
            closeButton.setVerticalTextPosition(SwingConstants.CENTER);
        }

        // add events
        closeButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getSource().equals(closeButton)) {
                    setVisible(false);
                }
            }
        });

        // initialize window event listeners for moving
        super.addMouseListener(new MouseAdapter() {
            // Dragging starts only when the press lands inside the title bar's bounds.
            public synchronized void mousePressed(MouseEvent e) {
                if (titleBar.getBounds().contains(e.getX(), e.getY())) dragging = true;
            }
            public synchronized void mouseReleased(MouseEvent e) {
                dragging = false;
            }
        });
        super.addMouseMotionListener(new MouseMotionAdapter() {
            public synchronized void mouseDragged(MouseEvent e) {
                if (draggable && dragging) {
                    // Moves the panel so the pointer ends at the panel's horizontal middle and the
                    // title bar's vertical middle. With a 320-wide panel and the pointer at (200,
                    // 9), x moves by +40 and y by 0.
                    setLocation(x+(e.getX()-(width/2)), y+(e.getY()-(titleBarHeight/2)));
                }
            }
        });

        // setup title bar panel
        titleBar = new JPanel();
        // Uses the default width here; setSize recomputes this width when the panel opens.
        titleBar.setBounds(borderWidth, borderWidth, width-(borderWidth*2), titleBarHeight);
        titleBar.setBackground(titleBarColor);
        titleBar.setLayout(null);
        titleBar.add(closeButton);
        titleBar.add(titleLabel);

        // setup the overall floating panel
        setBackground(backgroundColor);
        // super is called to hide without going through close(), so no close event fires during
        // construction.
        super.setVisible(false);
        super.setLayout(null);
        super.add(titleBar);
        super.add(content);

        // move the title bar into position
        titleBar.setLocation(borderWidth, borderWidth);
    }

    private void open() {
        if (!open) {
            super.setCursor(moveCursor);
            // Position is set before size, and setSize clamps the position again using the new
            // width and height.
            setLocation(x, y);
            setSize(width, height);
            // The listener is told before the panel becomes visible. The open flag is set last.
            fireOpened();
            super.setVisible(true);
            open = true;
        }
    }

    /**
     * Close the panel.
     */
    private void close() {
        if (open) {
            // Fires before hiding. The position then resets, so the next open starts at (60, 50)
            // rather than where the panel was dragged.
            fireClosed();
            super.setVisible(false);
            open = false;
            x = DEFAULT_X;
            y = DEFAULT_Y;
        }
    }

    /**
     * This fires an open event to the listener (for handling the
     * modal state of the panel).
     */
    private void fireOpened() {
        // The one cached event object is reused and overwritten on every fire. modalOpen records
        // that an open was sent, so a matching close can follow.
        if (listener != null && modal) {
            modalOpen = true;
            if (modalType == MODAL_SECONDARY) {
                event.setEventType((short)161);
            } else { // MODAL_PRIMARY
                event.setEventType((short)162);
            }
            event.setData(new Boolean(false));
            event.setText("");
            event.setSource(this);
            listener.onEvent(event);
        }
    }

    /**
     * This fires a close event to the listener (for handling the
     * modal state of the panel).
     */
    private void fireClosed() {
        // A close is sent only after an open was sent, even if the modal type changed in between.
        if (listener != null && modalOpen) {
            modalOpen = false;
            event.setEventType((short)160);
            event.setSource(this);
            listener.onEvent(event);
        }
    }

}
