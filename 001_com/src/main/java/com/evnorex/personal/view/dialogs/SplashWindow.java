/*
 * Shows an undecorated splash window holding an image loaded from the application's root folder,
 * with system information, a version string and an OS tag drawn on top of it. The constructor
 * waits for the image to finish loading, sizes the window to the image, then centers it on the
 * screen or on the owner and shows it. If image loading throws, the constructor returns before
 * anything is shown. A click or any key hides the window and gives focus back to the main editor
 * pane, but only when closeOnClick is set.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JWindow;

import unnamed.StringDecryptor;

/**
 * Splash window
 *
 */
@SuppressWarnings("serial")
public final class SplashWindow extends JWindow implements MouseListener {

	final class SplashLabel extends JLabel {

		String subtitle;
		Color textColor;
		String footer;
		String title;
		Image image;

		public SplashLabel(Image image, String title, String subtitle, String osTag, Color textColor) {
	        this.image = image;
	        // A null title or subtitle is replaced by a fallback string, so paintComponent never
	        // draws null; osTag gets no such fallback.
	        if (title == null) {
	            title = StringDecryptor.decryptWithCallerKey("");
	        }
	        if (subtitle == null) {
                subtitle = StringDecryptor.decryptWithCallerKey("");
            }
	        this.title = title;
	        this.subtitle = subtitle;
	        this.footer = osTag;
	        this.textColor = textColor;
		}

		@Override
        public void paintComponent(Graphics g) {
		    Graphics2D g2 = (Graphics2D)g;
		    Map<RenderingHints.Key, Object> desktopHints = null;

	        // Applies the desktop's text rendering hints when the toolkit provides them, so the
	        // splash text can match the system font smoothing.
	        desktopHints =
	            (Map<RenderingHints.Key, Object>) (Toolkit.getDefaultToolkit().getDesktopProperty(
                    StringDecryptor.decryptWithCallerKey("")));
	        if (desktopHints != null) {
                g2.addRenderingHints(desktopHints);
            }
		    super.paintComponent(g);
			g.drawImage(image, 0, 0, this);
            g.setColor(textColor);

			Font newFont;

	        Font font = g.getFont();
		    newFont = font.deriveFont(11.0F);
			g.setFont(newFont);
			// Text lines sit at fixed offsets from the image's top-left corner: the bold title at
			// y 100, then the subtitle and footer in 11-point type at y 115 and 130.
			g.drawString(subtitle, 16, 115);
			g.drawString(footer, 16, 130);

	        newFont = newFont.deriveFont(Font.BOLD);
            g.setFont(newFont);
            g.drawString(title, 16, 100);
		}

        @Override
        public Dimension getPreferredSize() {
            // Preferred size and size both come straight from the image, which is why the window
            // is packed to exactly the image bounds.
            return new Dimension(image.getWidth(null), image.getHeight(null));
        }

        @Override
        public Dimension getSize() {
            return new Dimension(image.getWidth(null), image.getHeight(null));
        }

	}

	boolean closeOnClick;

	@Override
    public void mouseClicked(MouseEvent e) {
	    dismiss();
    }

	/**
	 * Creates and shows the splash window, centered on the screen or on the owner.
	 *
	 */
	public SplashWindow(Component owner, boolean centered, boolean closeOnClick) {
		super(JOptionPane.getFrameForComponent(owner));

		this.closeOnClick = closeOnClick;

		Image image = null;
        String imagePath = Launcher.getRootDir() +
		    StringDecryptor.decryptWithCallerKey("");

		try {
			image = Toolkit.getDefaultToolkit().createImage(imagePath);
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(image, 0);
			// Blocks until the image has finished loading, so the label can size itself from real
			// image dimensions.
			tracker.waitForAll();
		} catch (Exception ex) {
            ex.printStackTrace();
			return;
		}
		SplashLabel label = new SplashLabel(image, 
				Launcher.getSystemInfo(),
				Launcher.getVersionString(),
				Launcher.getOsTag(),
				Color.black);
		getContentPane().add(label);
		pack();
		if (centered) {
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			int y = (int) (screen.getHeight() - getHeight()) / 2;
			int x = (int) (screen.getWidth() - getWidth()) / 2;
			setLocation(x, y);
		}
		else {
			// The owner's bounds are used only when centered is false, so a caller must pass a
			// non-null owner in that case.
			Dimension dim = new Dimension(owner.getWidth(), owner.getHeight());
			int y = owner.getY() + (int) ((dim.getHeight() - getHeight()) / 2);
			int x = owner.getX() + (int) ((dim.getWidth() - getWidth()) / 2);
			setLocation(x, y);
		}
		addMouseListener(this);
		installKeyListener();
		pack();
		setVisible(true);
		// Focus is requested after the window is shown so the key listener can receive the first
		// key press.
		setFocusableWindowState(true);
        setFocusable(true);
		requestFocus();
	}

	private void installKeyListener() {
		addKeyListener(new KeyListener() {
			@Override
            public void keyPressed(KeyEvent e) {
				dismiss();
			}
			@Override
            public void keyTyped(KeyEvent e) {
                dismiss();
            }
			@Override
            public void keyReleased(KeyEvent e) {
                dismiss();
            }
		});
	}

	private void dismiss() {
	    // When closeOnClick is false, clicks and keys do nothing and the window stays on screen.
	    if (closeOnClick) {
            setVisible(false);
            Launcher.getMainFrame().getEditorPane().requestFocus();
	    }
    }

    @Override
    public void mouseExited(MouseEvent e) {}
    @Override
    public void mouseReleased(MouseEvent e) {}
    @Override
    public void mouseEntered(MouseEvent e) {}
    @Override
    public void mousePressed(MouseEvent e) {}

}
