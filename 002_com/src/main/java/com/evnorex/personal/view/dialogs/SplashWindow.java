/*
 * Shows a borderless splash window with an image and three lines of text, centred either on the
 * screen or over a given component. The constructor loads the image synchronously, wraps it in a
 * SplashLabel, places the window, shows it and takes focus. Any mouse click or key event calls
 * dismiss, which only acts when the window was created as dismissable.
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

public final class SplashWindow extends JWindow implements MouseListener {
	
    @Override
	public void mouseReleased(MouseEvent e) {		
	}

	@Override
	public void mouseClicked(MouseEvent e) {		
		dismiss();
	}

	@Override
	public void mousePressed(MouseEvent e) {		
	}

	/**
	 * When the window is not dismissable, clicks and keys are ignored and the window stays
	 * visible. Otherwise it is hidden and focus returns to the main window's canvas.
	 */
	private void dismiss() {
		if ( dismissable ) {
		    setVisible(false);
		    Launcher.getMainWindow().getCanvas().requestFocus();
		}
	}

	public SplashWindow(   
	        Component a,
	        final boolean a1,
	        boolean isDismissable) {

		super(JOptionPane.getFrameForComponent(a));
		dismissable = isDismissable;
		Image image = null;
		String path = Launcher.getAppDataDir()
					   + StringDecryptor
					       .decryptForCaller("");
		try {
			image = Toolkit.getDefaultToolkit().createImage(path);
			
			MediaTracker tracks = new MediaTracker(this);
			tracks.addImage(image, 0);
			// Blocks until the image has finished loading, so pack below can use its real size. If
			// loading throws, the stack trace is printed and the constructor returns with the
			// window empty and not shown.
			tracks.waitForAll();
			
        } catch (Exception e) {
		    e.printStackTrace();
		    return;
        }		
		final SplashLabel label = new SplashLabel(
			image,
			Launcher.buildLicenseId(),
			Launcher.buildReportId(),
			Launcher.getOsDir(),
			Color.black
		);

		getContentPane().add(label);
		pack();
		Dimension t = null;

		// True centres the window on the screen: a 400x200 window on a 1920x1080 screen goes to
		// (760,440). False centres it over component a, offset by a's position.
		if (a1) {
			t = Toolkit.getDefaultToolkit().getScreenSize();
			int w = (int) ((t.getWidth() - getWidth())/2);
			int h = (int) (t.getHeight() - getHeight())/2;
			setLocation(w,h);
		} else {
			Dimension size = new Dimension(a.getWidth(),a.getHeight());
			int w = a.getX() + (int) ((size.getWidth() - getWidth())/2.0);
			int h = a.getY() + (int) ((size.getHeight() - getHeight())/2.0);
			setLocation(w,h);
		}

		addMouseListener(this);
		installKeyListener();
		pack();
		setVisible(true);
		// The window must be focusable for the key listener to receive the events that dismiss it.
		setFocusableWindowState(true);
		setFocusable(true);
		requestFocus();
	}

	private void installKeyListener() {
		// Any key press, release or typed character dismisses the window, subject to the
		// dismissable flag.
		this.addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {				
				dismiss();
			}

			@Override
			public void keyTyped(KeyEvent e) {
				dismiss();
			}

			@Override
			public void keyPressed(KeyEvent e) {				
				dismiss();
			}

		});
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {}
	
	@Override
	public void mouseExited(MouseEvent e) {}
		
	boolean dismissable;	 

    final class SplashLabel extends JLabel {
         
        @Override
		public void paintComponent(Graphics a1) {
            
        	Graphics2D g = (Graphics2D)a1;   
        	Map hints = (Map)Toolkit.getDefaultToolkit()
        			.getDesktopProperty(
        					StringDecryptor.decryptForCaller("")
        			);
        	if ( hints != null ) {
			    g.addRenderingHints(hints);
        	}
			super.paintComponent(a1);
			a1.drawImage(image, 0, 0, this);
			a1.setColor(textColor);
			Font currentFont = a1.getFont();
			Font bigFont = currentFont.deriveFont((float)11.0);
			a1.setFont(bigFont);
			a1.drawString(subtitle,16,115);
			a1.drawString(footer,16,130);
			
			Font mediumBoldFont = bigFont.deriveFont(Font.BOLD);
			a1.setFont(mediumBoldFont);
			a1.drawString(title,16,100);
        }

        /**
         * A null title or subtitle is replaced by a fixed default, while the footer is stored as
         * given.
         */
        public SplashLabel(Image image, String title, String subtitle, String footer, Color color) {
        	this.image = image;
        	if ( title == null ) {
        		title = StringDecryptor.decryptForCaller("");
    }
	        if ( subtitle == null ) {
    		    subtitle = StringDecryptor.decryptForCaller("");
    	    }
    	
	        this.title = title;
        	this.subtitle = subtitle;
    	    this.footer = footer;
            this.textColor = color;
		}

		Image image;
    	String title, subtitle, footer;
    	Color textColor;

        @Override
		public Dimension getSize() {
        	return new Dimension(image.getWidth(null), image.getHeight(null));
        }	
	
       @Override
	public Dimension getPreferredSize() {
		return new Dimension(image.getWidth(null), image.getHeight(null));
		}
    }    
}
