/*
 * Shows a modal dialog that searches disk, on a background thread, for a file matching a given
 * file's name, or its extension, length and last-modified time. The search starts in that file's
 * folder and widens to each ancestor in turn. showAndFind resets the search state and queues the
 * parent folder, then showDialog starts searchFiles and blocks until the dialog closes.
 * searchFiles shares pendingDirs, visitedFiles, currentDir, previousDir, foundFile and finished
 * with the button handlers. Accept copies foundFile into resultFile, which showAndFind returns,
 * while the search button resumes from the saved queue and skips files already offered.
 */
package com.evnorex.personal.file;

import com.evnorex.personal.view.EncodedStrings;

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

public final class FileSearchDialog
	implements KeyListener, ActionListener
	{
	private static final EncodedStrings messages = EncodedStrings.getInstance();
	/**
	 * Every label is resolved once, at class load, through the shared messages instance.
	 */
	private static final String closeLabel = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String acceptLabel = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String cancelLabel = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String retryLabel = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String dialogTitle = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String notFoundMessage = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String notFoundDetail = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String searchingMessage = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String exactMatchMessage = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String nameMatchMessage = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final String hintMessage = messages.getStringWithoutMnemonic(unnamed.z.c(""));
	private static final int panelSpacing = 15;
	private static final int verticalGap = 10;
	private static final int horizontalGap = 5;
	private static final int labelSpacing = 15;
	private static final int columnSpacing = 15;
	private static final int rowSpacing = 15;
	private static final int edgeSpacing = panelSpacing;
	private static final boolean debug = true;
	static final Logger logger = LoggerFactory.getLogger(FileSearchDialog.class);
	/**
	 * zeroLength is both the lower clamp for the pause and the length and time the two-argument
	 * constructor passes.
	 */
	private static final long zeroLength = 0;
	private static final long maxSleepMillis = 1000;
	/**
	 * After each folder the search pauses for three times the scan time, clamped to
	 * maxSleepMillis. For example, a 200 ms scan gives a 600 ms pause, and a 500 ms scan gives
	 * 1500, clamped to 1000.
	 */
	private static final double sleepMultiplier = 3.0;
	private static final double thresholdRatio = 0.25;
	private String targetName;
	private String targetExtension;
	private long targetLength;
	private long targetLastModified;
	private boolean ignoreCase;
	private Frame owner;
	private JDialog dialog;
	private JLabel statusLabel;
	private JLabel pathLabel;
	private JLabel hintLabel;
	private JButton acceptButton;
	private JButton searchButton;
	private JButton cancelButton;
	private File originalFile;
	/**
	 * pendingDirs holds folders still to scan; the next folder comes from index 0 and subfolders
	 * are inserted there, so the walk is depth-first. visitedFiles holds files already offered, so
	 * a repeated search passes over them.
	 */
	private Vector pendingDirs, visitedFiles;
	/**
	 * currentDir is the ancestor whose subtree is being scanned. previousDir is the child already
	 * searched, so it is not queued again when its parent is scanned.
	 */
	private File currentDir, previousDir;
	private File foundFile, resultFile;
	/**
	 * Set by closeDialog, or when the climb passes the root; searchFiles stops at its next loop
	 * check.
	 */
	private boolean finished;
	/**
	 * Enter on a focused button fires that button's action, while Escape always fires Cancel
	 * whatever its source. Both go through actionPerformed, so its enabled check still applies.
	 */
	@Override
	public void keyPressed(KeyEvent event)
		{
		Object source;
		int keyCode;
		if((keyCode = event.getKeyCode()) ==
				KeyEvent.VK_ENTER)
			{
			if((source = event.getSource()) instanceof JButton)
				{
				JButton button = (JButton)source;
				String command = button.getActionCommand();
				ActionEvent actionEvent =
						new ActionEvent(button, ActionEvent.ACTION_PERFORMED,
								command);
				actionPerformed(actionEvent);
				}
			}
		else if(keyCode == KeyEvent.VK_ESCAPE)
			{
			JButton button = cancelButton;
			String command = button.getActionCommand();
			ActionEvent actionEvent =
					new ActionEvent(button, ActionEvent.ACTION_PERFORMED,
							command);
			actionPerformed(actionEvent);
			}
		return;
		}
	@Override
	public void keyReleased(KeyEvent event)
		{
		return;
		}
	@Override
	public void keyTyped(KeyEvent event)
		{
		return;
		}
	/**
	 * finished is set here so a search thread that is still running leaves its loop.
	 */
	private void closeDialog()
		{
		dialog.dispose();
		finished = true;
		}
	/**
	 * Blocks until the modal dialog closes, and returns null unless Accept was pressed while a
	 * file was found.
	 */
	public File showAndFind()
		{
		pendingDirs = new Vector();
		visitedFiles = new Vector();
		currentDir = originalFile.getParentFile();
		previousDir = null;
		foundFile = null;
		resultFile = null;
		finished = false;
		pendingDirs.add(currentDir);
		showDialog();
		return(resultFile);
		}
	@Override
	public void actionPerformed(ActionEvent event)
		{
		Object source;
		JButton button;
		if((source = event.getSource()) instanceof JButton)
			{
			// Disabled buttons are ignored, which also covers events raised from the keyboard. The
			// search button starts a new thread that keeps the existing pendingDirs and
			// visitedFiles, so it continues rather than restarts.
			if((button = (JButton)source).isEnabled())
				{
				if(button == acceptButton)
					{
					resultFile = foundFile;
					closeDialog();
					}
				else if(button == searchButton)
					{
					(new Thread()
						{
						@Override
						public void run()
							{
							searchFiles();
							return;
							}
						}).start();
					}
				else if(button == cancelButton)
					{
					closeDialog();
					}
				}
			}
		return;
		}
	/**
	 * Takes folders off pendingDirs until a match is found or the search ends, climbing to the
	 * parent once the queue is empty. Labels and buttons are updated for the outcome.
	 */
	private void searchFiles()
		{
		boolean foundName = false;
		foundFile = null;
		String searchingText =
				messages.replace(
					searchingMessage,
					unnamed.z.c(""), targetName);
		statusLabel.setText(searchingText);
		pathLabel.setText(unnamed.z.c(""));
		hintLabel.setText(unnamed.z.c(""));
		acceptButton.setEnabled(false);
		searchButton.setEnabled(false);
		cancelButton.requestFocus();
		long startTime, endTime;
		long sleepMillis;
		String fileExtension;
		long fileLength;
		long fileLastModified;
		File dir;
		File[] dirContent;
		while(!finished)
			{
			// When the queue runs out, the climb moves one level up; at the root getParentFile
			// returns null and the search ends as not found.
			if(pendingDirs.size() == 0)
				{
				previousDir = currentDir;
				if((currentDir = currentDir.getParentFile()) == null)
					{
					finished = true;
					break;
					}
				else
					{
					pendingDirs.add(currentDir);
					}
				}
			startTime = System.currentTimeMillis();
			dir = (File)pendingDirs.remove(0);
				{
				setElidedText(pathLabel, dir.getAbsolutePath());
				}
			// A folder whose own name matches the target counts as a match, unless it was offered
			// already.
			if((dir.getName().equals(targetName)) ||
					(ignoreCase &&
							(dir.getName().equalsIgnoreCase(
								targetName))))
				{
				if(!visitedFiles.contains(dir))
					{
					foundFile = dir;
					}
				}
			// Entries are scanned only when there is no match yet; listFiles returns null for a
			// path it cannot list, and such a folder is skipped.
			if((foundFile == null) &&
					((dirContent = dir.listFiles()) != null) &&
					(dirContent.length > 0))
				{
				for(int i = 0; i < dirContent.length; i++)
					{
					File candidate = dirContent[i];
					String fileName = candidate.getName();
					// The extension is the text from the last marker onward, and a name without
					// the marker gets a fixed value. The constructor derives targetExtension the
					// same way.
					if(fileName.indexOf(unnamed.z.c("")) > -1)
						{
						fileExtension = fileName.substring(fileName.lastIndexOf(unnamed.z.c("")));
						}
					else
						{
						fileExtension = unnamed.z.c("");
						}
					fileLength = candidate.length();
					fileLastModified = candidate.lastModified();
					// Subfolders go to the front of the queue unless already queued or equal to
					// previousDir. For example, after /a/b is exhausted, scanning /a does not
					// queue /a/b again.
					if(candidate.isDirectory())
						{
						if((previousDir == null) ||
								(!previousDir.equals(candidate)))
							{
							if(!pendingDirs.contains(candidate))
								{
								pendingDirs.add(0, candidate);
								}
							}
						}
					else if((fileName.equals(targetName)) ||
							(ignoreCase &&
									(fileName.equalsIgnoreCase(
										targetName))))
						{
						// An exact name match wins at once, unless it was offered before.
						if(!visitedFiles.contains(candidate))
							{
							foundFile = candidate;
							break;
							}
						}
					else if((fileExtension.equals(targetExtension)) ||
							(ignoreCase &&
									(fileExtension.equalsIgnoreCase(
										targetExtension))))
						{
						// An extension match also needs an equal length and last-modified time.
						// With the two-argument constructor both are 0, so only files reporting 0
						// for both qualify.
						if((fileLength == targetLength) &&
								(fileLastModified == targetLastModified) &&
								(!visitedFiles.contains(candidate)))
							{
							foundName = true;
							foundFile = candidate;
							break;
							}
						}
					}
				}
			// The folder goes back to the front so a repeated search rescans it, passing over the
			// file just recorded in visitedFiles.
			if(foundFile != null)
				{
				pendingDirs.add(0, dir);
				visitedFiles.add(foundFile);
				break;
				}
			endTime = System.currentTimeMillis();
			// Scan time is scaled by sleepMultiplier and clamped into zeroLength..maxSleepMillis
			// before sleeping.
			sleepMillis = ((long)(((double)(endTime - startTime)) * sleepMultiplier));
			if(sleepMillis < zeroLength)
				{
				sleepMillis = zeroLength;
				}
			else if(sleepMillis > maxSleepMillis)
				{
				sleepMillis = maxSleepMillis;
				}
			try
				{
				if(sleepMillis > zeroLength)
					{
					Thread.sleep(sleepMillis);
					}
				}
			catch(Exception error)
				{
				// An interrupted sleep is logged and the loop carries on.
				logger.error(unnamed.z.c(""), error);
				}
			}
		// finished here means the climb passed the root or the dialog was closed; the Cancel
		// button is relabeled with closeLabel.
		if(finished)
			{
			String notFoundText =
					messages.replace(
						notFoundMessage,
						unnamed.z.c(""), targetName);
			statusLabel.setText(notFoundText);
			pathLabel.setText(notFoundDetail);
			hintLabel.setText(unnamed.z.c(""));
			cancelButton.setText(closeLabel);
			}
		else if(foundFile != null)
			{
			// foundName is set only by the extension, length and time branch. When it is false
			// nameMatchMessage is shown, otherwise exactMatchMessage.
			if(!foundName)
				{
				statusLabel.setText(nameMatchMessage);
				}
			else
				{
				statusLabel.setText(exactMatchMessage);
				}
			pathLabel.setText(foundFile.getAbsolutePath());
			hintLabel.setText(hintMessage);
			// Accept and Search are enabled only after a match, so Accept never copies a null
			// foundFile.
			acceptButton.setEnabled(true);
			searchButton.setEnabled(true);
			acceptButton.requestFocus();
			}
		return;
		}
	/**
	 * Takes the target name and extension from the absolute file and turns ignoreCase on by
	 * default. It builds a text column over a button row and sizes all three buttons to the
	 * widest.
	 */
	public FileSearchDialog(Frame owner, File file, long length, long lastModified)
		{
		this.owner = owner;
		originalFile = file.getAbsoluteFile();
		targetName = originalFile.getName();
		targetExtension =
				((targetName.indexOf(unnamed.z.c("")) > -1)?(targetName.substring(targetName.lastIndexOf(unnamed.z.c("")))):(unnamed.z.c("")));
		targetLength = length;
		targetLastModified = lastModified;
		ignoreCase = true;
		dialog = new JDialog(this.owner, dialogTitle, true);
		statusLabel = new JLabel(unnamed.z.c(""));
		pathLabel = new JLabel(unnamed.z.c(""));
		hintLabel = new JLabel(unnamed.z.c(""));
		acceptButton = new JButton(acceptLabel);
		searchButton = new JButton(retryLabel);
		cancelButton = new JButton(cancelLabel);
		pendingDirs = null;
		visitedFiles = null;
		currentDir = null;
		previousDir = null;
		foundFile = null;
		resultFile = null;
		finished = false;
		acceptButton.addKeyListener(this);
		acceptButton.addActionListener(this);
		searchButton.addKeyListener(this);
		searchButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);
		Dimension acceptSize = acceptButton.getPreferredSize();
		Dimension retrySize = searchButton.getPreferredSize();
		Dimension cancelSize = cancelButton.getPreferredSize();
		// The widest of the three preferred sizes is applied as minimum, maximum and preferred to
		// every button, so BoxLayout gives them equal widths.
		Dimension greatestSize = ((retrySize.width > acceptSize.width)?(retrySize):(acceptSize));
		if(cancelSize.width > greatestSize.width)
			{
			greatestSize = cancelSize;
			}
		acceptButton.setMinimumSize(greatestSize);
		acceptButton.setMaximumSize(greatestSize);
		acceptButton.setPreferredSize(greatestSize);
		searchButton.setMinimumSize(greatestSize);
		searchButton.setMaximumSize(greatestSize);
		searchButton.setPreferredSize(greatestSize);
		cancelButton.setMinimumSize(greatestSize);
		cancelButton.setMaximumSize(greatestSize);
		cancelButton.setPreferredSize(greatestSize);
		acceptButton.setEnabled(false);
		searchButton.setEnabled(false);
		Dimension panelSpacer = new Dimension(0, panelSpacing);
		Dimension verticalSpacer = new Dimension(0, verticalGap);
		Dimension horizontalSpacer = new Dimension(horizontalGap, 0);
		Dimension columnSpacer = new Dimension(columnSpacing, 0);
		Dimension rowSpacer = new Dimension(0, rowSpacing);
		Dimension vSpacer = new Dimension(0, labelSpacing);
		Dimension edgeSpacer = new Dimension(edgeSpacing, 0);
		JPanel textContainer = new JPanel();
		textContainer.setLayout(new BoxLayout(textContainer, BoxLayout.Y_AXIS));
		textContainer.add(Box.createRigidArea(panelSpacer));
		textContainer.add(statusLabel);
		textContainer.add(Box.createRigidArea(verticalSpacer));
		textContainer.add(pathLabel);
		textContainer.add(Box.createRigidArea(verticalSpacer));
		textContainer.add(hintLabel);
		textContainer.add(Box.createRigidArea(rowSpacer));
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
		mainPanel.add(Box.createRigidArea(columnSpacer));
		mainPanel.add(textContainer);
		mainPanel.add(Box.createRigidArea(edgeSpacer));
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.add(Box.createRigidArea(columnSpacer));
		// A blank area the size of one button sits before Accept, leaving the row's width as if it
		// held four buttons.
		buttonsPanel.add(Box.createRigidArea(greatestSize));
		buttonsPanel.add(Box.createRigidArea(horizontalSpacer));
		buttonsPanel.add(acceptButton);
		buttonsPanel.add(Box.createRigidArea(horizontalSpacer));
		buttonsPanel.add(searchButton);
		buttonsPanel.add(Box.createRigidArea(horizontalSpacer));
		buttonsPanel.add(cancelButton);
		buttonsPanel.add(Box.createRigidArea(edgeSpacer));
		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BoxLayout(southPanel, BoxLayout.Y_AXIS));
		southPanel.add(buttonsPanel);
		southPanel.add(Box.createRigidArea(vSpacer));
		JPanel southContainer = new JPanel();
		southContainer.setLayout(new BorderLayout());
		southContainer.add(southPanel, unnamed.z.c(""));
		JPanel mainContainer = new JPanel();
		mainContainer.setLayout(new BorderLayout());
		mainContainer.setOpaque(true);
		mainContainer.add(mainPanel, unnamed.z.c(""));
		mainContainer.add(southContainer, unnamed.z.c(""));
		dialog.setContentPane(mainContainer);
		dialog.pack();
		}
	/**
	 * Zero length and time mean the extension branch can match only files whose length and time
	 * both read 0.
	 */
	public FileSearchDialog(Frame owner, File file)
		{
		this(owner, file, zeroLength, zeroLength);
		}
	/**
	 * Affects name and extension comparisons and must be set before showAndFind to apply to the
	 * first search.
	 */
	public void setIgnoreCase(boolean ignoreCase)
		{
		this.ignoreCase = ignoreCase;
		return;
		}
	/**
	 * Centres the dialog on the owner as the owner's centre minus half the content size. For
	 * example, an owner at (100,100) sized 800x600 with content 300x200 gives (350,300); without
	 * an owner it is centred on screen. The search thread starts before setVisible, because the
	 * modal setVisible blocks.
	 */
	private void showDialog()
		{
		Point dialogLocation;
		if(owner != null)
			{
			Rectangle ownerBounds;
			(dialogLocation = (ownerBounds = owner.getBounds()).getLocation()).x +=
					(ownerBounds.width / 2);
			dialogLocation.y +=
					(ownerBounds.height / 2);
			Rectangle dialogBounds = dialog.getContentPane().getBounds();
			dialogLocation.x -=
					(dialogBounds.width / 2);
			dialogLocation.y -=
					(dialogBounds.height / 2);
			dialog.setLocation(dialogLocation);
			}
		else
			{
			dialog.setLocationRelativeTo(null);
			}
		(new Thread()
			{
			@Override
			public void run()
				{
				searchFiles();
				return;
				}
			}).start();
		dialog.setVisible(true);
		// Runs after the modal dialog returns, however it was closed, so finished is always set
		// for the search thread.
		closeDialog();
		return;
		}
	// Shortens the path by cutting its middle until it fits the label
	private void setElidedText(JLabel controlLabel, String normalText)
		{
		String controlText = normalText;
		FontMetrics controlFontMetrics = controlLabel.getFontMetrics(controlLabel.getFont());
		// Available width comes from the label's grandparent minus panelSpacing on each side, so
		// the label must already sit inside that panel.
		Dimension panelSize = controlLabel.getParent().getParent().getSize();
		int availableWidth = panelSize.width - panelSpacing - panelSpacing;
		int controlWidth;
		if((controlWidth = controlFontMetrics.stringWidth(controlText)) > availableWidth)
			{
			String tripleDots = unnamed.z.c("");
			int leftIndex;
			int rightIndex;
			int lastSlashIndex = normalText.lastIndexOf(File.separatorChar);
			int firstSlashIndex = normalText.indexOf(File.separatorChar);
			// The cut starts midway between the first and last separator. For example,
			// "/aa/bbbb/cc" has them at 0 and 8, giving 4, with leftIndex 3 and rightIndex 5.
			int initialSeparatorIndex = (firstSlashIndex + ((lastSlashIndex - firstSlashIndex) / 2));
			int passNumber = 0;
			// Eliding happens only with two distinct separators spanning more than the length of
			// tripleDots; otherwise the full text is set.
			if((firstSlashIndex != lastSlashIndex) &&
					((lastSlashIndex - firstSlashIndex) > tripleDots.length()))
				{
				leftIndex = initialSeparatorIndex - 1;
				rightIndex = initialSeparatorIndex + 1;
				int previousClippedWidth = 0;
				// An odd span moves rightIndex one further and skips the first measuring pass.
				if(((lastSlashIndex - firstSlashIndex) % 2) != 0)
					{
					previousClippedWidth = controlWidth;
					rightIndex += 1;
					passNumber = 1;
					}
				while(true)
					{
					// Passes alternate between recording the last width and cutting one more
					// character on each side. The loop stops once the recorded width fits, or when
					// either cut edge reaches the outer separators.
					if(passNumber == 0)
						{
						previousClippedWidth = controlWidth;
						passNumber = 1;
						}
					else if((previousClippedWidth > availableWidth) &&
							((leftIndex != firstSlashIndex) && (rightIndex != lastSlashIndex)))
						{
						controlText =
								normalText.substring(0, leftIndex--) + tripleDots +
								normalText.substring(rightIndex++);
						controlWidth = controlFontMetrics.stringWidth(controlText);
						passNumber = 0;
						}
					else
						{
						break;
						}	
					}
				}
			}
		// Holds the full text unless a cut was made, and in that case the last cut version.
		controlLabel.setText(controlText);
		}
	}
