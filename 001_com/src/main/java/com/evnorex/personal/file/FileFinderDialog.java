/*
 * Finds a file that is no longer at its recorded path, showing progress in a modal dialog where
 * the user can accept the candidate, retry for another, or cancel. locate() resets the search
 * state and seeds the queue with the start file's parent. show() then centres the dialog, starts
 * search() on a new thread and blocks in setVisible until close() disposes the dialog; locate()
 * returns result afterwards. search() probes pendingDirs depth-first and climbs to the next
 * ancestor whenever the queue runs dry. A file matches by name, optionally ignoring case, or by
 * extension plus equal length and modification time; every match goes into visited, so a retry
 * resumes past it. The shared finished flag, set when the filesystem root is passed or by close(),
 * ends the loop.
 */
package com.evnorex.personal.file;

import com.evnorex.personal.view.LocalizedStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileFinderDialog implements KeyListener, ActionListener
{
	/**
	 * Every label text below is looked up once, when the class loads, from this shared bundle.
	 */
	private static final LocalizedStrings	bundle			= LocalizedStrings
			.getInstance();

	private static final String	foundHint					= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	dialogTitle				= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	notFoundText			= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	searchingText			= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	notFoundHint			= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	foundText				= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	static final Logger			log						= LoggerFactory
			.getLogger(FileFinderDialog.class);

	private static final String	cancelLabel				= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	foundRenamedText		= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	retryLabel				= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	acceptLabel				= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private static final String	closeLabel				= bundle
			.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	/**
	 * Horizontal margin on each side of the content; ellipsize subtracts it twice from the
	 * available width.
	 */
	private static final int	sidePadding				= 15;

	private static final int	gapSize					= 15;

	private static final int	largeGap				= 15;

	private static final int	mediumGap				= 10;

	private static final int	smallGap				= 5;

	private static final int	verticalGap				= 15;

	private static final int	spacerSize				= 15;

	/**
	 * Copied into ignoreCase by the constructor; setIgnoreCase can change it before locate is
	 * called.
	 */
	private static final boolean	ignoreCaseDefault		= true;

	private static final double	unusedRatio				= 0.25;

	/**
	 * After a directory yields no match, search sleeps this multiple of the time the probe took: a
	 * 40 ms probe sleeps 120 ms, and any probe of 334 ms or more hits the maxSleepMillis cap of
	 * 1000 ms.
	 */
	private static final double	sleepFactor				= 3.;

	/**
	 * The two-argument constructor passes this for both size and time, so the extension branch
	 * then only accepts files whose length and lastModified are both 0.
	 */
	private static final long	defaultSize				= 0;

	private static final long	maxSleepMillis			= 1000;

	/**
	 * Queue of directories still to probe; index 0 is taken next, and subdirectories are pushed at
	 * the front, which makes the walk depth-first.
	 */
	private Vector				pendingDirs;

	/**
	 * Every file or directory ever reported as a match; it is never offered again, so each retry
	 * yields a different candidate.
	 */
	private Vector				visited;

	/**
	 * The ancestor the search has climbed to; the subtree under it has already been queued.
	 */
	private File				currentDir;

	/**
	 * The child of currentDir that was just climbed out of; it is skipped when currentDir is
	 * listed so its subtree is not searched twice.
	 */
	private File				previousDir;

	private File				match;

	/**
	 * Set only when the user accepts; it stays null on cancel, close or not found, and locate
	 * returns it.
	 */
	private File				result;

	private long				fileSize;

	private long				modifiedTime;

	private String				targetName;

	private String				targetExt;

	private boolean				ignoreCase;

	/**
	 * Set when the root is passed or by close(); stops the search loop and, checked after it,
	 * selects the not-found display.
	 */
	private boolean				finished;

	private File				startFile;

	private Frame				owner;

	private JDialog				dialog;

	private JLabel				statusLabel;

	private JLabel				pathLabel;

	private JLabel				hintLabel;

	private JButton				acceptButton;

	private JButton				retryButton;

	private JButton				cancelButton;

	/**
	 * Sets the text of the label, cutting out the middle of the path when it
	 * is too wide for the dialog.
	 */
	private void ellipsize(JLabel label, String text)
	{
		String shortText = text;
		FontMetrics fm = label.getFontMetrics(label.getFont());
		// The label's grandparent is microPanel1, so the width is that panel's width less both
		// side margins; the label must already be inside the layout.
		int width = label.getParent().getParent().getSize().width - 2 * sidePadding, textWidth = fm
				.stringWidth(shortText), startPos, endPos, len;
		if (textWidth > width)
		{
			String ellipses = StringDecryptor.decryptXorString("");
			// Cutting happens only between the first and last separator, so the root and the final
			// name stay readable.
			startPos = text.indexOf(File.separatorChar);
			endPos = text.lastIndexOf(File.separatorChar);
			len = endPos - startPos;
			// With a single separator, or a span no longer than the ellipsis, the text is set
			// uncut even when too wide.
			if (startPos == endPos || len <= ellipses.length())
				;
			else
			{
				// The first cut removes the characters from leftPos to rightPos minus 1: for
				// separators at 2 and 12, len is 10 and midPos is 7, so indices 6 and 7 go; for
				// len 11 rightPos becomes 9 and indices 6 to 8 go.
				int midPos = startPos + len / 2, leftPos = midPos - 1, rightPos = midPos + 1;
				if (len % 2 != 0)
				{
					rightPos++;
				}
				int lastTextWidth = textWidth;
				// Each pass widens the cut by one character per side, stopping once the text fits
				// or the cut reaches a separator, so the result can still be too wide.
				while (!(lastTextWidth <= width || leftPos == startPos
						|| rightPos == endPos))
				{
					shortText = text.substring(0, leftPos--) + ellipses
							+ text.substring(rightPos++);
					lastTextWidth = fm.stringWidth(shortText);
				}
			}
		}
		label.setText(shortText);
	}

	private void show()
	{
		if (owner != null)
		{
			// compute owner dialog's upper left corner so that it is centered
			// over the owner window
			Rectangle ownerBounds = owner.getBounds();
			// Centre of the owner minus half the content pane size; the pane, not the whole
			// dialog, is measured.
			Point location = ownerBounds.getLocation();
			location.x += ownerBounds.width / 2;
			location.y += ownerBounds.height / 2;
			Rectangle frameBounds = dialog.getContentPane().getBounds();
			location.x -= frameBounds.width / 2;
			location.y -= frameBounds.height / 2;
			dialog.setLocation(location);
		}
		else
		{
			// With no owner the dialog is centred on the screen.
			dialog.setLocationRelativeTo(null);
		}
		// run the search on a separate thread
		new Thread()
		{
			@Override
			public void run()
			{
				search();
			}
		}.start();
		// block and display the dialog
		dialog.setVisible(true);
		// dispose of the dialog
		close();
	}

	public FileFinderDialog(java.awt.Frame owner, File file)
	{
		this(owner, file, defaultSize, defaultSize);
	}

	@Override
	public void keyReleased(KeyEvent event)
	{
	}

	@Override
	public void keyPressed(KeyEvent event)
	{
		Object source = event.getSource();
		int code = event.getKeyCode();
		// Enter on a focused button acts as a click on that button; only the three buttons have
		// this listener.
		if (code == KeyEvent.VK_ENTER)
		{
			if (source instanceof JButton)
			{
				JButton button = (JButton) source;
				String command = button.getActionCommand();
				ActionEvent actionEvent = new ActionEvent(button,
						ActionEvent.ACTION_PERFORMED, command);
				actionPerformed(actionEvent);
			}
		}
		else if (code == KeyEvent.VK_ESCAPE)
		{
			JButton button = cancelButton;
			String command = button.getActionCommand();
			ActionEvent actionEvent = new ActionEvent(button,
					ActionEvent.ACTION_PERFORMED, command);
			actionPerformed(actionEvent);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source instanceof JButton)
		{
			JButton button = (JButton) source;
			// Key events reach this method even for disabled buttons, so this check keeps Accept
			// and Retry inert until a match exists.
			if (button.isEnabled())
			{
				if (button == acceptButton)
				{
					// match is copied before close so that locate, waiting in show, returns it.
					result = match;
					close();
				}
				else if (button == retryButton)
				{
					// A new search resumes at the directory where the last match was found (search
					// put it back at the queue's front), and visited keeps that match out.
					new Thread()
					{
						@Override
						public void run()
						{
							search();
						}
					}.start();
				}
				else if (button == cancelButton)
				{
					close();
				}
			}
		}
	}

	public File locate()
	{
		pendingDirs = new Vector();
		visited = new Vector();
		// The search starts in the directory that held the missing file and widens outward from
		// there.
		currentDir = startFile.getParentFile();
		previousDir = null;
		match = null;
		result = null;
		finished = false;
		pendingDirs.add(currentDir);
		show();
		return result;
	}

	/**
	 * Creates a new instance of FileFinderDialog.
	 */
	public FileFinderDialog(java.awt.Frame owner, File file, long fileSize,
			long modifiedTime)
	{
		this.owner = owner;
		// Made absolute so that getParentFile can climb all the way to the filesystem root.
		startFile = file.getAbsoluteFile();
		targetName = startFile.getName();
		// The extension is the part of the name from the last occurrence of a decrypted marker, or
		// a decrypted default when the marker is absent.
		targetExt = targetName.indexOf(StringDecryptor.decryptXorString("")) > -1 ? targetName
				.substring(targetName.lastIndexOf(StringDecryptor.decryptXorString("")))
				: StringDecryptor.decryptXorString("");
		this.fileSize = fileSize;
		this.modifiedTime = modifiedTime;
		ignoreCase = ignoreCaseDefault;
		// Modal, so setVisible in show blocks the caller of locate.
		dialog = new JDialog(this.owner, dialogTitle, true);
		statusLabel = new JLabel(StringDecryptor.decryptXorString(""));
		pathLabel = new JLabel(StringDecryptor.decryptXorString(""));
		hintLabel = new JLabel(StringDecryptor.decryptXorString(""));
		acceptButton = new JButton(acceptLabel);
		retryButton = new JButton(retryLabel);
		cancelButton = new JButton(cancelLabel);
		pendingDirs = null;
		visited = null;
		currentDir = null;
		previousDir = null;
		match = null;
		result = null;
		finished = false;
		acceptButton.addKeyListener(this);
		acceptButton.addActionListener(this);
		retryButton.addKeyListener(this);
		retryButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);
		Dimension acceptDims = acceptButton.getPreferredSize();
		Dimension retryDims = retryButton.getPreferredSize();
		Dimension cancelDims = cancelButton.getPreferredSize();
		// All three buttons take the whole preferred Dimension of the widest one, height included,
		// so they render the same size.
		Dimension buttonDims = acceptDims;
		if (retryDims.width > buttonDims.width)
		{
			buttonDims = retryDims;
		}
		if (cancelDims.width > buttonDims.width)
		{
			buttonDims = cancelDims;
		}
		acceptButton.setMinimumSize(buttonDims);
		acceptButton.setMaximumSize(buttonDims);
		acceptButton.setPreferredSize(buttonDims);
		retryButton.setMinimumSize(buttonDims);
		retryButton.setMaximumSize(buttonDims);
		retryButton.setPreferredSize(buttonDims);
		cancelButton.setMinimumSize(buttonDims);
		cancelButton.setMaximumSize(buttonDims);
		cancelButton.setPreferredSize(buttonDims);
		// Accept and Retry stay disabled until search finds a match.
		acceptButton.setEnabled(false);
		retryButton.setEnabled(false);
		Dimension verticalStrut = new Dimension(0, verticalGap);
		Dimension spacerStrut = new Dimension(0, spacerSize);
		Dimension leftStrut = new Dimension(sidePadding, 0);
		Dimension rightStrut = new Dimension(sidePadding, 0);
		Dimension mediumStrut = new Dimension(0, mediumGap);
		Dimension largeStrut = new Dimension(0, largeGap);
		Dimension smallStrut = new Dimension(smallGap, 0);
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
		labelPanel.add(Box.createRigidArea(verticalStrut));
		labelPanel.add(statusLabel);
		labelPanel.add(Box.createRigidArea(mediumStrut));
		labelPanel.add(pathLabel);
		labelPanel.add(Box.createRigidArea(mediumStrut));
		labelPanel.add(hintLabel);
		labelPanel.add(Box.createRigidArea(largeStrut));
		JPanel microPanel1 = new JPanel();
		microPanel1.setLayout(new BoxLayout(microPanel1, BoxLayout.X_AXIS));
		microPanel1.add(Box.createRigidArea(rightStrut));
		microPanel1.add(labelPanel);
		microPanel1.add(Box.createRigidArea(leftStrut));
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createRigidArea(rightStrut));
		// A blank area the size of one button, left of Accept, pushing the buttons rightward.
		buttonPanel.add(Box.createRigidArea(buttonDims));
		buttonPanel.add(Box.createRigidArea(smallStrut));
		buttonPanel.add(acceptButton);
		buttonPanel.add(Box.createRigidArea(smallStrut));
		buttonPanel.add(retryButton);
		buttonPanel.add(Box.createRigidArea(smallStrut));
		buttonPanel.add(cancelButton);
		buttonPanel.add(Box.createRigidArea(leftStrut));
		JPanel microPanel2 = new JPanel();
		microPanel2.setLayout(new BoxLayout(microPanel2, BoxLayout.Y_AXIS));
		microPanel2.add(buttonPanel);
		microPanel2.add(Box.createRigidArea(spacerStrut));
		JPanel macroPanel = new JPanel();
		macroPanel.setLayout(new BorderLayout());
		macroPanel.add(microPanel2, StringDecryptor.decryptXorString(""));
		JPanel centralPanel = new JPanel();
		centralPanel.setLayout(new BorderLayout());
		centralPanel.setOpaque(true);
		centralPanel.add(microPanel1, StringDecryptor.decryptXorString(""));
		centralPanel.add(macroPanel, StringDecryptor.decryptXorString(""));
		dialog.setContentPane(centralPanel);
		// Packing fixes real sizes, which show reads to centre the dialog and ellipsize reads to
		// measure the width.
		dialog.pack();
	}

	private void search()
	{
		// renamed records whether the match came from extension, size and time rather than from
		// the name.
		match = null;
		boolean renamed = false;
		String statusText = bundle.replaceText(searchingText,
				StringDecryptor.decryptXorString(""), targetName);
		statusLabel.setText(statusText);
		pathLabel.setText(StringDecryptor.decryptXorString(""));
		hintLabel.setText(StringDecryptor.decryptXorString(""));
		acceptButton.setEnabled(false);
		retryButton.setEnabled(false);
		// Focus goes to Cancel so Enter or Escape during the search cancels.
		cancelButton.requestFocus();
		// conduct probing of directories and update user interface
		// accordingly
		while (!finished)
		{
			// if no pendingDirs currently exist, try to add one
			if (pendingDirs.size() == 0)
			{
				// The queue has run dry, so the search climbs one level and records the child it
				// came from.
				previousDir = currentDir;
				currentDir = currentDir.getParentFile();
				// Passing the root ends the search with nothing found.
				if (currentDir == null)
				{
					// no more directories to probe
					finished = true;
					break;
				}
				pendingDirs.add(currentDir);
			}
			long startTime = System.currentTimeMillis();
			// get next directory to probe
			File directory = (File) pendingDirs.remove(0);
			ellipsize(pathLabel, directory.getAbsolutePath());
			// match by checking against current directory name
			boolean exactNameMatched = directory.getName().equals(targetName);
			// The case-insensitive test runs only when ignoreCase is on or the exact test already
			// passed.
			boolean ignoredCaseNameMatched = !exactNameMatched && !ignoreCase ? false
					: directory.getName().equalsIgnoreCase(targetName);
			if ((exactNameMatched || ignoredCaseNameMatched)
					&& !visited.contains(directory))
			{
				match = directory;
			}
			// match by checking against files within current directory
			if (match == null)
			{
				File[] files = directory.listFiles();
				// listFiles returns null for an unreadable directory, which is then treated as
				// empty.
				if (files != null && files.length > 0)
				{
					for (int i = 0; i < files.length; i++)
					{
						File file = files[i];
						String fileName = file.getName();
						String fileExt = fileName
								.indexOf(StringDecryptor.decryptXorString("")) > -1 ? fileName
								.substring(fileName.lastIndexOf(StringDecryptor
										.decryptXorString("")))
								: StringDecryptor.decryptXorString("");
						long otherFileSize = file.length();
						long otherModifiedTime = file.lastModified();
						if (file.isDirectory())
						{
							// queue this directory unless it was the one just
							// left or is already in the pending list
							if ((previousDir == null || !previousDir.equals(file))
									&& !pendingDirs.contains(file))
							{
								// Inserted at the front, so subdirectories are probed before
								// queued siblings, in reverse listing order.
								pendingDirs.add(0, file);
							}
						}
						else
						{
							// match just by file name
							exactNameMatched = fileName.equals(targetName);
							ignoredCaseNameMatched = !exactNameMatched
									&& !ignoreCase ? false : fileName
									.equalsIgnoreCase(targetName);
							if ((exactNameMatched || ignoredCaseNameMatched)
									&& !visited.contains(file))
							{
								match = file;
								break;
							}
							else
							{
								boolean exactExtMatched = fileExt
										.equals(targetExt);
								boolean ignoredCaseExtMatched = !exactExtMatched
										&& !ignoreCase ? false : fileExt
										.equalsIgnoreCase(targetExt);
								// A renamed file is accepted only when its extension matches and
								// both its length and its modification time equal the recorded
								// values.
								if ((exactExtMatched || ignoredCaseExtMatched)
										&& otherFileSize == fileSize
										&& otherModifiedTime == modifiedTime)
								{
									// match just by file extension, size and
									// last modified time
									if (!visited.contains(file))
									{
										match = file;
										renamed = true;
										break;
									}
								}
							}
						}
					}
				}
			}
			if (match != null)
			{
				// The directory goes back to the queue's front so a retry lists it again and finds
				// the next unvisited entry.
				pendingDirs.add(0, directory);
				visited.add(match);
				break;
			}
			else
			{
				long endTime = System.currentTimeMillis();
				long timeSpent = (endTime - startTime);
				// Throttling: sleep scaled from the time spent probing this directory.
				long sleepTime = (long) (timeSpent * sleepFactor);
				// The duration is negative if the system clock went backwards; it is clamped to 0.
				if (sleepTime < 0)
				{
					sleepTime = 0;
				}
				else if (sleepTime > maxSleepMillis)
				{
					sleepTime = maxSleepMillis;
				}
				// sleep for sleepTime milliseconds
				try
				{
					if (sleepTime > 0)
					{
						Thread.sleep(sleepTime);
					}
				}
				catch (Exception e)
				{
					log.error(StringDecryptor.decryptXorString(""), e);
				}
			}
		}
		// user interface update
		if (finished)
		{
			String notFoundText2 = bundle.replaceText(notFoundText,
					StringDecryptor.decryptXorString(""), targetName);
			statusLabel.setText(notFoundText2);
			pathLabel.setText(notFoundHint);
			hintLabel.setText(StringDecryptor.decryptXorString(""));
			cancelButton.setText(closeLabel);
		}
		else if (match != null)
		{
			if (!renamed)
			{
				statusLabel.setText(foundText);
			}
			else
			{
				statusLabel.setText(foundRenamedText);
			}
			pathLabel.setText(match.getAbsolutePath());
			hintLabel.setText(foundHint);
			// Only now can the user accept the match or retry for another.
			acceptButton.setEnabled(true);
			retryButton.setEnabled(true);
			acceptButton.requestFocus();
		}
	}

	public void setIgnoreCase(boolean ignoreCase)
	{
		this.ignoreCase = ignoreCase;
	}

	@Override
	public void keyTyped(KeyEvent event)
	{
	}

	private void close()
	{
		// Disposing ends the blocking setVisible in show, and finished stops any running search
		// loop at its next check.
		dialog.dispose();
		finished = true;
	}
       
}
