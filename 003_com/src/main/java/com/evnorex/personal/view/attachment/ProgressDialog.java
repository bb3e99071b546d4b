package com.evnorex.personal.view.attachment;

import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
	Shows progress as performed by tasks that implement
	<code>ProgressTracker</code>.
*/

public class ProgressDialog extends JDialog implements ActionListener {

	ProgressTracker task = null;
	Timer timer = null;

	JProgressBar progressBar = null;
	JLabel messageLabel = null;

	int WIDTH = 500;
	int HEIGHT = 80;
	int gap = 5; // pixels between controls

	int lastMaximum, lastValue;
	String lastMessage;

	ProgressDialog(JFrame frame, String title, ProgressTracker task) {
		super(frame, title, true);
		this.task = task;

		this.setResizable(false);

		// Start timer
		timer = new Timer(100, this);
		timer.setRepeats(true);
		timer.start();

		// Find area to center dialog in
		Rectangle rect;
		if (frame != null)
			rect = frame.getBounds();
		else {
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			rect = new Rectangle(0, 0, dim.width, dim.height);
		}

		// Set bounds of dialog
		rect.x += (rect.width - WIDTH) / 2;
		rect.y += (rect.height - HEIGHT) / 2;
		setBounds(rect.x, rect.y, WIDTH, HEIGHT);

		Container cp = this.getContentPane();
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
		cp.add(Box.createVerticalStrut(gap));

		messageLabel = new JLabel();
		messageLabel.setMinimumSize(new Dimension(WIDTH - gap * 2, 20));
		cp.add(messageLabel);
		cp.add(Box.createVerticalStrut(gap));

		progressBar = new JProgressBar();
		JPanel progressPanel = new JPanel(new BorderLayout());
		progressPanel.add(Box.createHorizontalStrut(gap * 2), BorderLayout.WEST);
		progressPanel.add(progressBar, BorderLayout.CENTER);
		progressPanel.add(Box.createHorizontalStrut(gap * 2), BorderLayout.EAST);
		cp.add(progressPanel);

		cp.add(Box.createVerticalStrut(gap));

		lastValue = -1;
		lastMaximum = -1;
		lastMessage = "";

		// Initial setting of progress bar to value from <code>task</code>
		updateProgress();
	}

	private void updateProgress() {
		long waitTime = 0;
		do {
			// Ensure progress bar has been created
			if (progressBar != null) {

				if (lastMaximum != task.getMaximum()
						|| task.getValue() != lastValue
						|| !lastMessage.equals(task.getMessage())) {
					lastMaximum = task.getMaximum();
					lastValue = task.getValue();
					lastMessage = task.getMessage();

					// Reflect progress of task
					if (task.getMaximum() == 0) {
						progressBar.setIndeterminate(true);
					} else {
						progressBar.setIndeterminate(false);
						progressBar.setMinimum(0);
						progressBar.setMaximum(task.getMaximum());
						progressBar.setValue(task.getValue());
					}

					messageLabel.setText(task.getMessage());
				}
				return;
			}
			try {
				Thread.sleep(200);
			} catch (Exception e) {
				e.printStackTrace();
			}
			waitTime += 200;

		} while (waitTime <= 5000);

	}

	/**
		Shows a progress dialog that reflects progress of a task carried out by a
		<code>ProgressTracker</code> implementation. Progress is reflected until
		task is done.
		@param frame Frame that should own this dialog, or null if none.
		@param title Title of dialog.
		@param task Task that dialog reflects progress of.
		@param allowClose If true, closing the dialog before the task is done
		lets the task continue in the background; otherwise the user is asked
		to wait and the dialog is shown again.
	*/

	public static void show(JFrame frame, String title, ProgressTracker task,
			boolean allowClose) {

		ProgressDialog dlg = new ProgressDialog(frame, title, task);
		boolean stop = false;

		UiTextKeys languageManager = UiTextKeys.getInstance();
		while (!stop) {
			App.getMainWindow().releaseTopmost();

			dlg.setVisible(true);

			if (!task.isDone()) {
				if (allowClose) {
					App.showMessageDialog(
							languageManager
									.getLabel("DIALOG_PROGRESS_CONTINUE_IN_BACKGROUND_TEXT"),
							title, JOptionPane.INFORMATION_MESSAGE);
					stop = true;
				} else {
					App.showMessageDialog(
							languageManager
									.getLabel("DIALOG_PROGRESS_WAIT_UNTIL_COMPLETE_TEXT"),
							title, JOptionPane.INFORMATION_MESSAGE);
					stop = task.isDone();
				}
			} else
				stop = true;
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (task.isDone()) {
			timer.stop();
			this.dispose();
			return;
		}

		updateProgress();
	}
}
