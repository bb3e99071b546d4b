/*
 * A fixed-width status area whose progress bar shows the current ProgressTracker and paints the
 * tracker's message over the bar, scrolling it when it is too wide. Only the first instance built
 * is set up: it becomes the static instance and starts a repeating Swing Timer whose ticks run
 * update on the event thread. update copies total and completed into the bar when they change.
 * runTask makes a tracker the current task, shows the panel and blocks its caller until the
 * tracker finishes, then restores the previous task. runTask uses instance directly, so a
 * constructor must run first.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.personal.view.dialogs.components.ShadowLabel;
import com.evnorex.personal.view.menu.MainToolbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import unnamed.StringDecryptor;

public final class ProgressPanel extends Container implements ActionListener {
	private static final String title = StringDecryptor.decryptWithCallerKey("");
	private static final int GAP = 5;
	/**
	 * Width in pixels of the panel, and the message width above which the text scrolls.
	 */
	private static final int MAX_WIDTH = 200;
	/**
	 * Scroll speed in pixels per second, as used by computeOffset.
	 */
	private static final int SCROLL_SPEED = 20;
	private static final int TIMER_DELAY = 20;
	
	
	/**
	 * Values last applied to the bar; the constructor sets them to -1 so the first tick always
	 * updates.
	 */
	int lastTotal, lastValue;
	String lastLabel;
	
	Timer timer = null;
	ProgressTracker task;
	/**
	 * A lastTextLength of -2 makes the next length check fail for any message; activeCount counts
	 * runTask calls still waiting.
	 */
	private static int lastTextLength = -2, activeCount = 0;
	JProgressBar progressBar = null;
	JLabel messageLabel = null; 
	boolean scrolling = false;
	/**
	 * x position of the first copy of the scrolling text, carried from one paint to the next.
	 */
	private static int scrollOffset = 0;
	private static MainToolbar owner = null;
	private static ProgressPanel instance;
	
	/**
	 * Restarts scrolling at x = 0 and forces the next paint to treat the message as new.
	 */
	private static void resetScroll() {
		scrollOffset = 0;
		lastTextLength = -2;
	}
	
	private void update() {
		
		// wait up to five seconds for the progress bar to be created
		long msDelayed = 0;
		while (progressBar == null) {
			try {
				Thread.sleep(200);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			msDelayed += 200;
			if (!(msDelayed > 5*1000)) {
				continue;
			} else {
				return;
			}
		}
		
		
		// Updates only when something changed, or on every tick while scrolling so the text keeps
		// moving; lastLabel must be non-null.
		if (lastTotal != task.getTotal() || task.getCompleted() != lastValue || !lastLabel.equals(task.getMessage()) || scrolling) {
			lastTotal = task.getTotal();
			lastValue = task.getCompleted();
			lastLabel = task.getMessage();
			
			// A total of zero gives no range, so the bar switches to indeterminate mode.
			if (task.getTotal() == 0)
				progressBar.setIndeterminate(true);
			else {
				progressBar.setIndeterminate(false);
				progressBar.setMinimum(0);
				progressBar.setMaximum(task.getTotal());
				progressBar.setValue(task.getCompleted());
			}
			
			this.messageLabel.repaint();
			this.progressBar.repaint();
					
		}
		
	}
	
	/**
	 * Timer callback; it does nothing until runTask has set a task, and off the event thread it
	 * defers update with invokeLater.
	 */
	public void actionPerformed(ActionEvent _unused) {
		if (task == null)
			return;
		
		if (SwingUtilities.isEventDispatchThread()) {
			update();
		}
		else 
			SwingUtilities.invokeLater(new Runnable() {public void run() { update(); } } );
	}
	
	/**
	 * The panel starts hidden; any later instance returns here with no timer and no children.
	 */
	public ProgressPanel(MainToolbar owner) {
		this.setVisible(false);
		
		if (instance != null)
			return;
		
		instance = this;
		this.timer = new Timer(TIMER_DELAY, this);
		this.timer.setRepeats(true);
		this.timer.start();
		final JPanel d = new JPanel(new BorderLayout());
		
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// The label claims zero size so it takes no layout space; the bar draws the message
		// itself.
		this.messageLabel = new JLabel() {
			public Dimension getMinimumSize() {
				return new Dimension(0,0);
			}
			public Dimension getPreferredSize() {
				return new Dimension(0,0);
			}
		};
		// The brace after this statement opens a block that runs to the end of the constructor and
		// only groups statements.
		final JPanel msgPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0,1)); {
		this.progressBar = new JProgressBar() {
			
			Font font = null;
			private long lastTime = 0;
			private double fraction = 0.0;
			// whole pixels to scroll since the last paint, carrying the remainder
			private int computeOffset() {
				long currentTime;
				currentTime = System.currentTimeMillis();
				long msDiff = currentTime - lastTime;
				lastTime = currentTime;
				
				// A gap of more than one second, including the very first call when lastTime is 0,
				// moves nothing, so the text does not jump after a pause.
				if (msDiff > 1000) return 0;
				
				// For example, 20 pixels per second over 30 ms gives 0.6; adding a carried 0.5
				// gives 1.1, so the text moves 1 pixel and 0.1 carries over.
				double increment = SCROLL_SPEED * msDiff / 1000.0D;
				double fpixel =  increment + fraction;
				int pixel = (int)fpixel;
				fraction = fpixel - pixel;
				return pixel;
			}
			
			public void paintComponent(Graphics g) {
				super.paintComponent(g);
				
				if (font == null)
					font = this.getFont().deriveFont(10F);
				
				Graphics2D g2 = (Graphics2D)g;
				Rectangle bar = getBounds();
				g2.setFont(font);
				// Painting needs a non-null task, which runTask supplies.
				String scrollString = task.getMessage();
				// A length change of at most one character keeps the scroll position; a bigger
				// change restarts scrolling from the left.
				if (scrollString.length() >= lastTextLength -1 && scrollString.length() <= lastTextLength + 1)
					lastTextLength = scrollString.length();
				else {
					resetScroll();
					lastTextLength = scrollString.length();
				}
				
				int textWidth = g2.getFontMetrics().stringWidth(scrollString);
				int markerWidth = g2.getFontMetrics().stringWidth(StringDecryptor.decryptWithCallerKey("")),
					gapWidth =  g2.getFontMetrics().stringWidth(StringDecryptor.decryptWithCallerKey("") );
				
				
				
				// update also reads this flag to force a repaint on every tick while the text
				// scrolls.
				scrolling = textWidth > MAX_WIDTH;
				int scrollDelta = computeOffset();
				int xOffset = 4;
				int yOffset = bar.height - (g2.getFontMetrics().getAscent() + g2.getFontMetrics().getDescent());
				// yOffset is the bar height left over after the text height; the baseline sits 40
				// percent into it, so with height 20, ascent 10 and descent 3 the baseline is
				// bar.y + 12.
				int yText = bar.y + g2.getFontMetrics().getAscent() + (int)(yOffset * 0.4D);
				int xText;
				
				if (scrolling) 
					xText = scrollOffset - scrollDelta;
				else {
					xText = xOffset;
					resetScroll();
				}
					

				ShadowLabel.drawShadowedText(scrollString, xText, yText, g2, Color.black, Color.white);
				// a second copy follows the first so the text wraps around while scrolling
				if (scrolling) {
					// Stores this paint's position for the next paint to move on from.
					scrollOffset = xText;
					xText += textWidth + gapWidth;
					ShadowLabel.drawShadowedText(scrollString, xText, yText, g2, Color.black, Color.white);
					// Once the second copy starts left of zero, the stored offset jumps to that
					// copy, which takes the first copy's place, so the loop repeats.
					if (xText < 0)
						scrollOffset = xText + scrollDelta;
				}
			}
			
		};
		msgPanel.add(messageLabel);
		final JPanel glue = new JPanel(new BorderLayout()); 
			glue.add(msgPanel, StringDecryptor.decryptWithCallerKey(""));
			glue.add(progressBar, StringDecryptor.decryptWithCallerKey(""));
		d.add(glue, StringDecryptor.decryptWithCallerKey(""));
		
		d.add(Box.createHorizontalStrut(10), StringDecryptor.decryptWithCallerKey(""));
		d.add(Box.createHorizontalStrut(10), StringDecryptor.decryptWithCallerKey(""));
		
		this.add(d);
		this.setMaximumSize(new Dimension(MAX_WIDTH, this.getMaximumSize().height));
		this.setPreferredSize(new Dimension(MAX_WIDTH, this.getPreferredSize().height));
		this.setMinimumSize(new Dimension(MAX_WIDTH, this.getPreferredSize().height));
		
		this.lastValue = -1;
		this.lastTotal = -1;
		this.lastLabel = StringDecryptor.decryptWithCallerKey("");
		}
		
	}
	
	/**
	 * Blocks the calling thread until threadHandler reports it has finished, remembering the task
	 * it replaces so that nested calls can restore it.
	 */
	public static void runTask(ProgressTracker threadHandler, String trackerName) {
		threadHandler.setStatus(trackerName);
		ProgressTracker previous = null;
		boolean parentFormInvisible = false;
		boolean completed = false;
		activeCount++;

		previous = instance.task;
		instance.task = threadHandler;
	
		threadHandler.setDialog(instance);
		
		if (owner != null && !owner.isVisible()) {
			parentFormInvisible = true;
			owner.setVisible(true);
		}
		
		instance.setVisible(true);

		instance.messageLabel.setVisible(true);
		instance.messageLabel.setText(StringDecryptor.decryptWithCallerKey("") );
		instance.messageLabel.setText(StringDecryptor.decryptWithCallerKey(""));
		instance.messageLabel.validate();
		// Paints the label at once through its own Graphics instead of waiting for a repaint.
		instance.messageLabel.paint(instance.messageLabel.getGraphics());

		// poll until this task reports that it is finished
		while (true) {
			if (completed) break;
			// If a later call has replaced the current task, this loop waits until that call
			// restores this tracker.
			if (threadHandler.isFinished() && instance.task.equals(threadHandler)) {
				completed = true;
				activeCount--;
				resetScroll();
				
				if (previous != null) instance.task = previous;
				
				// The panel is hidden only when no other runTask call is still waiting.
				if (activeCount == 0) {
					instance.setVisible(false);
					instance.invalidate();
				}
			}
			// Interrupts are ignored and polling continues.
			try { Thread.sleep(100); } catch (InterruptedException ex) {}
		}
		
		if (parentFormInvisible)
			owner.setVisible(false);
		
	}

}
