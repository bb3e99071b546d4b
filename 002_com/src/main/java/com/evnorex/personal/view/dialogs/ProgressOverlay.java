package com.evnorex.personal.view.dialogs;

import com.evnorex.common.util.ProgressTracker;
import com.evnorex.personal.view.dialogs.components.ShadowLabel;
import com.evnorex.personal.view.toolbar.MainToolBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The progress bar in the tool bar: shows the running task's message (scrolled when long) and
 * progress. runWithProgress() shows it for a task and waits until the task is finished.
 */
public final class ProgressOverlay extends Container implements ActionListener {
	private static final int MAX_WIDTH = 200;
	private static final int SCROLL_SPEED = 20;
	private static final int TIMER_DELAY = 20;
	private static final int TEXT_GAP = 30;

	int lastTotal = -1, lastValue = -1;
	String lastLabel = "";
	Timer timer;
	ProgressTracker task;
	JProgressBar progressBar;
	boolean scrolling = false;
	private static int lastTextLength = -2, activeCount = 0, scrollOffset = 0;
	private static MainToolBar owner;
	private static ProgressOverlay instance;

	private static void resetScroll() {
		scrollOffset = 0;
		lastTextLength = -2;
	}

	private void update() {
		if (task == null || progressBar == null)
			return;
		String message = task.getStatus() == null ? "" : task.getStatus();
		if (lastTotal != task.getTotal() || lastValue != task.getCompleted() || !lastLabel.equals(message) || scrolling) {
			lastTotal = task.getTotal();
			lastValue = task.getCompleted();
			lastLabel = message;
			if (lastTotal == 0)
				progressBar.setIndeterminate(true);
			else {
				progressBar.setIndeterminate(false);
				progressBar.setMinimum(0);
				progressBar.setMaximum(lastTotal);
				progressBar.setValue(lastValue);
			}
			progressBar.repaint();
		}
	}

	public void actionPerformed(ActionEvent event) {
		if (task == null)
			return;
		if (SwingUtilities.isEventDispatchThread())
			update();
		else
			SwingUtilities.invokeLater(new Runnable() { public void run() { update(); } });
	}

	public ProgressOverlay(MainToolBar toolBar) {
		setVisible(false);
		if (instance != null)
			return;
		instance = this;
		owner = toolBar;
		timer = new Timer(TIMER_DELAY, this);
		timer.setRepeats(true);
		timer.start();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		progressBar = new JProgressBar() {
			Font font = null;
			private long lastTime = 0;
			private double fraction = 0.0;

			// whole pixels to scroll since the last paint, carrying the remainder
			private int computeOffset() {
				long currentTime = System.currentTimeMillis();
				long msDiff = currentTime - lastTime;
				lastTime = currentTime;
				if (msDiff > 1000)
					return 0;
				double fpixel = SCROLL_SPEED * msDiff / 1000.0D + fraction;
				int pixel = (int) fpixel;
				fraction = fpixel - pixel;
				return pixel;
			}

			public void paintComponent(Graphics g) {
				super.paintComponent(g);
				if (task == null)
					return;
				if (font == null)
					font = getFont().deriveFont(10F);
				Graphics2D g2 = (Graphics2D) g;
				Rectangle bar = getBounds();
				g2.setFont(font);
				String text = task.getStatus() == null ? "" : task.getStatus();
				if (text.length() < lastTextLength - 1 || text.length() > lastTextLength + 1)
					resetScroll();
				lastTextLength = text.length();

				int textWidth = g2.getFontMetrics().stringWidth(text);
				scrolling = textWidth > MAX_WIDTH;
				int scrollDelta = computeOffset();
				int yOffset = bar.height - (g2.getFontMetrics().getAscent() + g2.getFontMetrics().getDescent());
				int yText = g2.getFontMetrics().getAscent() + (int) (yOffset * 0.4D);
				int xText;
				if (scrolling)
					xText = scrollOffset - scrollDelta;
				else {
					xText = 4;
					resetScroll();
				}
				ShadowLabel.drawShadowedText(text, xText, yText, g2, Color.black, Color.white);
				// a second copy follows the first so the text wraps around while scrolling
				if (scrolling) {
					scrollOffset = xText;
					xText += textWidth + TEXT_GAP;
					ShadowLabel.drawShadowedText(text, xText, yText, g2, Color.black, Color.white);
					if (xText < 0)
						scrollOffset = xText + scrollDelta;
				}
			}
		};
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(progressBar, BorderLayout.CENTER);
		panel.add(Box.createHorizontalStrut(10), BorderLayout.WEST);
		panel.add(Box.createHorizontalStrut(10), BorderLayout.EAST);
		add(panel);
		setMaximumSize(new Dimension(MAX_WIDTH, getMaximumSize().height));
		setPreferredSize(new Dimension(MAX_WIDTH, getPreferredSize().height));
		setMinimumSize(new Dimension(MAX_WIDTH, getPreferredSize().height));
	}

	/**
	 * Shows the progress of the task until it is finished; called on the task's own thread.
	 */
	public static void runWithProgress(ProgressTracker tracker, String name) {
		tracker.setMessage(name);
		if (instance == null) {
			while (!tracker.getFinished()) {
				try { Thread.sleep(100); } catch (InterruptedException ex) {}
			}
			return;
		}
		boolean ownerShown = false;
		activeCount++;
		ProgressTracker previous = instance.task;
		instance.task = tracker;
		tracker.setDialog(instance);
		if (owner != null && !owner.isVisible()) {
			ownerShown = true;
			owner.setVisible(true);
		}
		instance.setVisible(true);

		// poll until this task reports that it is finished
		while (!(tracker.getFinished() && tracker.equals(instance.task))) {
			try { Thread.sleep(100); } catch (InterruptedException ex) {}
		}
		activeCount--;
		resetScroll();
		if (previous != null)
			instance.task = previous;
		if (activeCount == 0) {
			instance.setVisible(false);
			instance.invalidate();
		}
		if (ownerShown)
			owner.setVisible(false);
	}
}
