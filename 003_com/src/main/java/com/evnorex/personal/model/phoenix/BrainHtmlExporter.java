/*
 * Exports a brain's thoughts to disk on a background thread, in one of two ways. The archive route
 * hands the home thought to PbaExporter, zips the folder it fills into a .pba file placed beside
 * that folder, then deletes the folder. The template route writes one page per thought by filling
 * tokens in a template file, copies attachment and notes files next to the pages, and for .xml
 * templates also writes settings.js, pins.xml and per-letter search files. A settings summary
 * saved with the output decides whether a template export rebuilds every page or keeps pages whose
 * thought and neighbours have not changed since the page was written. The static running flag lets
 * only one export run at a time across all instances, and the static cancel flag stops the
 * per-thought iteration.
 */
package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.db.format.HtmlCleaner;
import com.evnorex.bfc.id.CompositeIdParser;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.accelerator.HtmlEscaper;
import com.evnorex.personal.accelerator.ThoughtNameComparator;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.io.FileCopier2;
import com.evnorex.personal.notes.NoteConverter;
import com.evnorex.personal.notes.NotesImageSaver;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.Tag;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.lorvoria.editlive.java2.URLUtils;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Acts as the per-thought callback for PhoenixAPI.callbackForEveryThought during a template
 * export. The option fields and the template state are reset at the start of each export, so one
 * instance can be reused for later exports.
 */
public class BrainHtmlExporter implements ThoughtCallback
{
	/**
	 * One row of the search index. onThought adds one for each exported thought, and
	 * exportTemplate later spreads the rows over the per-letter files.
	 */
	private class IndexEntry
	{
		int thoughtId;
		String name;
	}
	
	/**
	 * Part of the settings summary. Changing this number makes the next export's summary differ
	 * from the one saved, which forces a full rebuild instead of an incremental update.
	 */
	private static int exportVersion = 4210;
	
	BrainDatabase brain;
	
	/**
	 * Name of the subfolder under the output path that holds the per-thought pages and folders. It
	 * is also the prefix added to links in index.html and in content-page links, since those files
	 * sit one level above it.
	 */
	private static final String thoughtDataFolder = "thoughtData";
	
	/**
	 * Set by exportTemplate to outputPath/thoughtData. getThoughtFolder builds every absolute page
	 * and attachment path from it, so it must be set before any absolute path is asked for.
	 */
	String exportFolderPath = null;
	String brainName = null;
	String templateExtension = null;
	boolean includeHidden = true;
	boolean includeFiles = true;
	boolean includeUrls = true;
	boolean includeNotes = true;
	boolean limitToSelection = false;
	/**
	 * Ids of the thoughts selected in the main window, taken once when an export starts with
	 * limitToSelection. shouldSkip tests membership with contains. Both export routes set it back
	 * to null when they finish.
	 */
	Vector selectedThoughtBytes = null;
	/**
	 * Chooses when the content-page link may point straight at the thought's only attachment. With
	 * 0 it never does. With 3 it always does when there is exactly one attachment. With 1 it does
	 * for a single URL, or for a single file with a web-friendly extension. Any other value allows
	 * it only for a single URL.
	 */
	int attachmentOption = 0;
	/**
	 * Shared by all instances. It is read and set inside one block synchronized on the class, so
	 * two callers cannot both start an export.
	 */
	private static boolean running = false;

	/**
	 * Incremented for every thought the iteration visits, skipped ones included. The final status
	 * reports exportedCount minus unchangedCount as the number of pages updated.
	 */
	private int exportedCount;
	/**
	 * Counts pages that exportThoughtPage left untouched because neither the thought nor its
	 * neighbours changed since the page file was written.
	 */
	private int unchangedCount;
	/**
	 * The template read once in exportTemplate and used for every thought's page. Its "\n" tokens
	 * are separate entries; see readTemplateLines.
	 */
	private String[] templateLines;
	private PhoenixAPI api;
	
	private Vector pinsCache = null;
	/**
	 * Filled only by scanPreviousExport, which runs only when the settings match the previous
	 * export. Used as the list of ids whose prior output was deleted.
	 */
	private Vector removedThoughts = null;
	/**
	 * Ids whose prior output was found and left in place. isThoughtChanged treats any neighbour
	 * missing from this list as changed.
	 */
	private Vector keptThoughts = null;
	
	private static final double minSleep = 0; // milliseconds
	private static final double maxSleep = 3000; // milliseconds
	private static final double defaultSpeed = 0.5; // 0 to 1 range
	/**
	 * Throttles the iteration. onThought sleeps for its own work time multiplied by (1 /
	 * speedFactor - 1), clamped to the range from minSleep to maxSleep. At the default 0.5 the
	 * factor is 1, so 40 ms of work is followed by a 40 ms pause.
	 */
	private double speedFactor; // 0 to 1 range.
	
	/**
	 * Static, so one request stops whichever export is running. onThought checks it before each
	 * thought, and exportTemplate clears it after the iteration.
	 */
	private static boolean cancelRequested = false;
	
	/**
	 * Rebuilt at the start of each template export and only filled by onThought. It is read back
	 * only when the template is .xml.
	 */
	private ArrayList instantSearchEntries = null;
	
	/**
	 * The PhoenixAPI wraps the same brain and is used for thought lookups, tags and the
	 * per-thought iteration.
	 */
	public BrainHtmlExporter(BrainDatabase brain)
	{
		this.brain = brain;
		api = new PhoenixAPI(brain);
		speedFactor = defaultSpeed;
	}
	
	/**
	 * Returns at once, doing nothing, if any export is already running. Otherwise it claims the
	 * flag and runs exportTemplate on a new thread. The finally block releases the flag even when
	 * the export throws.
	 */
	public void startExportWithTemplate(final String outputPath, final String templateFilePath,
		final boolean includeHidden, final boolean includeFiles,
		final boolean includeUrls, final boolean includeNotes,
		final int attachmentOption,
		final boolean limitToSelection)
	{
		synchronized(BrainHtmlExporter.class)
		{
			if(running)
				return;
			running = true;
		}
		// The anonymous Runnable cannot call the private export through this, so the instance is
		// captured here.
		final BrainHtmlExporter exporter = this;
		new Thread(new Runnable()
		{
			public void run()
			{
				// The flag is cleared once the export returns or throws.
				try
				{
					exporter.exportTemplate(outputPath, templateFilePath,
						includeHidden, includeFiles, includeUrls, includeNotes, attachmentOption, limitToSelection);
				}
				finally
				{
					synchronized(BrainHtmlExporter.class)
					{
						running = false;
					}
				}
			}
		}).start();
	}
	/**
	 * Same single-run guard as startExportWithTemplate, but runs the archive export on the new
	 * thread and releases the flag in a finally block.
	 */
	public void startExport(final String outputPath,
		final boolean includeHidden, final boolean includeFiles,
		final boolean includeUrls, final boolean includeNotes,
		final int attachmentOption,
		final boolean limitToSelection)
	{
		synchronized(BrainHtmlExporter.class)
		{
			if(running)
				return; // already running
			running = true;
		}
		final BrainHtmlExporter exporter = this;
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					exporter.exportPba(outputPath,
						includeHidden, includeFiles, includeUrls, includeNotes, attachmentOption, limitToSelection);
				}
				finally
				{
					synchronized(BrainHtmlExporter.class)
					{
						running = false;
					}
				}
			}
		}).start();
	}
	
	private void showStatus(String statusMessage)
	{
		App.getMainWindow().showTimedMessage(statusMessage);
	}
	
	/**
	 * Copies the options into fields so shouldSkip sees them, then builds the archive in a fresh
	 * folder. The folder must not exist yet. The .pba file is written beside it, and the folder is
	 * then deleted whether or not zipping worked.
	 */
	private void exportPba(String outputPath,
		boolean includeHidden, boolean includeFiles,
		boolean includeUrls, boolean includeNotes,
		int attachmentOption, boolean limitToSelection)
	{
		this.includeFiles = includeFiles;
		this.includeHidden = includeHidden;
		this.includeUrls = includeUrls;
		this.includeNotes = includeNotes;
		this.attachmentOption = attachmentOption;
		this.limitToSelection = limitToSelection;

		// The selection is taken once, at the start, so later changes in the window do not affect
		// this export.
		if(limitToSelection)
		{
			selectedThoughtBytes = new Vector();
			Thought[] thoughts =
				App.getMainWindow().getSelectedThoughts();
			for(int i = 0; i < thoughts.length; i++)
			{
				selectedThoughtBytes.add(thoughts[i].getId());
			}
		}

		UiTextKeys languageManager = UiTextKeys.getInstance();

		brainName = brain.getStoredBrainName();
		
		File outputFolder = new File(outputPath);

		// An existing folder stops the export with a message. This also keeps the cleanup at the
		// end from deleting a folder that was there before.
		if(!outputFolder.exists())
		{
			outputFolder.mkdirs();
		}
		else
		{
			App.showMessageDialog(languageManager.getLabel("DIALOG_EXPORT_FOLDER_ALREADY_EXISTS_TEXT"));
			return;
		}
		
		showStatus(languageManager.getLabel("DIALOG_EXPORT_STARTING_EXPORT_PROCESS_TEXT"));
		
		// The XML file is named after its folder. For an output path ending in MyBrain, it is
		// MyBrain/MyBrain.xml, and the zip below becomes MyBrain.pba in the same parent directory.
		File pbaXmlFile = new File(outputFolder + "/" + outputFolder.getName() + ".xml");
		
		ThoughtId homeId = brain.getHomeThought();
		PbaExporter pbaExporter = new PbaExporter(brain, outputFolder,
			includeHidden, includeFiles, includeUrls, includeNotes, attachmentOption,
			limitToSelection, selectedThoughtBytes);
		// PbaExporter's result decides whether the archive is made at all. When it is false, the
		// folder is still deleted below.
		boolean createZipFile = pbaExporter.export(api.getThought(homeId), pbaXmlFile);
		
		selectedThoughtBytes = null;

		if(createZipFile)
		{
			// The zip is placed in the parent directory, outside the folder, so deleting the
			// folder below does not remove it.
			File pbaZipFile = new File(outputFolder.getParentFile(), outputFolder.getName() + ".pba");
			try
			{
				ProgressTracker tracker = new ProgressTracker(null);
				ZipUtils.zip(outputFolder, pbaZipFile, false, tracker);
			}
			catch(Exception e)
			{
				String errorMessage = languageManager.getLabel("DIALOG_EXPORT_ERROR_CREATING_PBA_FILE_TEXT");
				errorMessage = languageManager.replaceText(errorMessage, "ERROR_MESSAGE", e.getMessage());
				App.showMessageDialog(errorMessage);
			}
		}
		
		// Clean up our mess.
		try
		{
			// Runs whether or not the zip was created or failed, so only the .pba file remains.
			FileUtils.deleteDirectory(outputFolder);
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
	}
	
	/**
	 * Drives a full template export. It stores the options, loads the template, compares settings
	 * with the last run, copies resources, then either scans the old output or wipes it. It then
	 * iterates every thought through onThought and writes index.html or the .xml extras. Several
	 * early returns show a message and leave what was already written in place.
	 */
	private void exportTemplate(String outputPath, String templateFilePath,
		boolean includeHidden, boolean includeFiles,
		boolean includeUrls, boolean includeNotes,
		int attachmentOption, boolean limitToSelection)
	{
		UiTextKeys languageManager = UiTextKeys.getInstance();
		
		showStatus(languageManager.getLabel("DIALOG_EXPORT_STARTING_EXPORTING_PROCESS_TEXT"));

		this.includeHidden = includeHidden;
		this.includeFiles = includeFiles;
		this.includeUrls = includeUrls;
		this.includeNotes = includeNotes;
		this.attachmentOption = attachmentOption;
		this.limitToSelection = limitToSelection;

		if(limitToSelection)
		{
			selectedThoughtBytes = new Vector();
			Thought[] thoughts =
				App.getMainWindow().getSelectedThoughts();
			for(int i = 0; i < thoughts.length; i++)
			{
				selectedThoughtBytes.add(thoughts[i].getId());
			}
		}

		// A fresh list each run, so search files never carry names from an earlier export.
		instantSearchEntries = new ArrayList();

		// Pages go to outputPath/thoughtData/<id><ext>, and each thought's attachments and notes
		// files go to outputPath/thoughtData/<id>/.
		exportFolderPath = outputPath + "/" + thoughtDataFolder;
		File outputFolder = new File(exportFolderPath);
		if(!outputFolder.exists())
		{
			outputFolder.mkdirs();
		}

		ThoughtId homeId = brain.getHomeThought();
		
		File templateFile = new File(templateFilePath);
		if(!templateFile.exists())
		{
			App.showMessageDialog(languageManager.getLabel("DIALOG_EXPORT_TEMPLATE_FILE_MISSING_TEXT"));
			return;
		}
		
		brainName = brain.getStoredBrainName();

		// Load template file content
		
		templateLines = readTemplateLines(templateFilePath);
		if(templateLines == null)
		{
			App.showMessageDialog(languageManager.getLabel("DIALOG_EXPORT_TEMPLATE_FILE_COULD_NOT_BE_READ_TEXT"));
			return;
		}
		
		// The extension keeps its leading dot. The ".html" and ".xml" comparisons below and the
		// path building in getThoughtFilePath depend on that.
		templateExtension = FileNameUtils.getExtension(templateFilePath);

		// The home page is thoughtData/<homeId><ext>. Going up two parents reaches the output
		// folder itself, so index.html and settings.txt are written directly under outputPath.
		File homeFile = new File(getThoughtFilePath(homeId, false));
		File mainFolder = homeFile.getParentFile().getParentFile();
		File indexFile = new File(mainFolder, "index.html");
		
		// The template's modification time in milliseconds is part of the summary, so editing the
		// template forces a full rebuild on the next run.
		String templateFileDate = new Long(templateFile.lastModified()).toString();
		// A change to any value in this string makes settingsChanged true. That includes the
		// user's thought sort order, which decides list order on every page.
		String exportSettingsSummary = "exportVersion:" + exportVersion +
			" templateFileDate:" + templateFileDate + " brain:" + brain.getBrainGUID() +
			" files:" + includeFiles + " urls:" + includeUrls + " notes:" + includeNotes +
			" attachmentOption:" + attachmentOption + " sortOrderInt:" + App.getMainWindow().userSettings.thoughtOrder;
		System.out.println("Export settings: " + exportSettingsSummary);

		File settingsFile = new File(mainFolder, "settings.txt");
		String priorSettings = "";
		
		// The whole file is read into a buffer sized by its length. If reading fails,
		// priorSettings stays empty, so the run is treated as changed and rebuilds everything.
		if(settingsFile.exists())
		{
			try
			{
			    FileReader fr = new FileReader(settingsFile);
			    int length = (int) settingsFile.length();
			    char[] buf = new char[length];
			    fr.read(buf, 0, length);
			    fr.close();
			    priorSettings = new String(buf);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				App.showMessageDialog(languageManager.getLabel("DIALOG_EXPORT_FAILED_TO_READ_OLD_EXPORT_SETTINGS_TEXT"));
			}
		}
		
		boolean settingsChanged;
		if(priorSettings.equals(exportSettingsSummary))
		{
			settingsChanged = false;
		}
		else
		{
			// The new summary is saved before the export runs. A run that is cancelled or fails
			// part way will therefore be treated as unchanged next time, and its pages will go
			// through the incremental checks.
			settingsChanged = true;
			FileWriter settingsFW = null;
			try
			{
				settingsFW = new FileWriter(settingsFile, false);
				settingsFW.write(exportSettingsSummary);
				settingsFW.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				App.showMessageDialog(languageManager.getLabel("DIALOG_EXPORT_FAILED_TO_WRITE_NEW_EXPORT_SETTINGS_TEXT"));
			}
		}

		System.out.println("Export settings changed since last export: " + settingsChanged);
		
		// Copy export/res folder files
		String exportResPath = App.getResPath() + "/export/res";
		// Resource files are copied again on every run, whether or not the settings changed.
		FileCopier2.copy(exportResPath, outputPath, null, true);
		
		// A custom notes.css file can be created per brain, and put in the brain's
		// root folder. If that doesn't exist, then the default is used.
		String stylePath = api.getBrainFolderPath() + "/notes.css";
		if(!new File(stylePath).exists())
		{
			stylePath = App.getResPath() + "/notes.css";
		}
		
		FileCopier2.copy(stylePath, outputPath + "/res", null, true);
		
		// With unchanged settings, the old output is scanned: files of thoughts that are gone or
		// now skipped are deleted, and the remaining ids are recorded for the change checks. With
		// changed settings, thoughtData is wiped and recreated, so every page file is new and gets
		// written.
		if(!settingsChanged)
		{
			// Only scan if settings didn't change.
			showStatus(languageManager.getLabel("DIALOG_EXPORT_CHECKING_FOR_THOUGHTS_REMOVED_TEXT"));
			scanPreviousExport(outputFolder);
		}
		else
		{
			if(outputFolder.exists())
			{
				showStatus(languageManager.getLabel("DIALOG_EXPORT_DELETING_PRIOR_EXPORT_TEXT"));
				try
				{
					FileUtils.deleteDirectory(outputFolder);
					outputFolder.mkdir();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					App.showMessageDialog(languageManager.getLabel("DIALOG_EXPORT_FAILED_TO_DELETE_PRIOR_EXPORT_TEXT"));
					return;
				}
			}
		}
		
		showStatus(languageManager.getLabel("DIALOG_EXPORT_STARTING_EXPORT_TEXT"));

		// Reset here because the callback only increments them.
		exportedCount = 0;
		unchangedCount = 0;
		
		// Export every thought
		try
		{
			// Calls onThought once per thought. An exception here is only printed, so the index
			// and search steps below still run on whatever was written.
			api.callbackForEveryThought(this, false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// Set when the user cancelled during the iteration. onThought returned false, which ended
		// it early.
		if(cancelRequested)
		{
			cancelRequested = false; // reset even if delete request is denied.
			
			int deleteFileOption = App.showConfirmDialog(
				languageManager.getLabel("DIALOG_EXPORT_DELETE_ALL_FILES_CREATED_TEXT"),
				App.getAppName(), JOptionPane.YES_NO_OPTION);
			// A yes deletes the whole output path, including copied resources, and ends the
			// export. A no keeps the partial output and goes on to build index.html and the search
			// files from the thoughts exported so far.
			if(deleteFileOption == JOptionPane.YES_OPTION)
			{
				App.getMainWindow().showTimedMessage(languageManager.getLabel("DIALOG_EXPORT_EXPORT_CANCELED_TEXT"));
				File dirFile = new File(outputPath);
				try
				{
					FileUtils.deleteDirectory(dirFile);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				return;
			}
			else
			{
				App.getMainWindow().showTimedMessage(languageManager.getLabel("DIALOG_EXPORT_EXPORT_STOPPED_TEXT"));
			}
		}
		
		// index.html is a copy of the home page moved up one folder, so its relative links need
		// the thoughtData/ prefix to still point at the pages.
		if(templateExtension.equalsIgnoreCase(".html"))
		{
			// Copy home thought's file to index.html
			try
			{
				FileUtils.copyFile(homeFile, indexFile);
				rewriteLinks(indexFile, thoughtDataFolder + "/");
			}
			catch(IOException ioe)
			{
				ioe.printStackTrace();
			}
		}
		
		// For .xml templates, the web files are copied, settings.js and pins.xml are generated
		// from the home thought, and the names are split into search files.
		if(templateExtension.equalsIgnoreCase(".xml"))
		{
			// Copy other resources
			File ajaxFolder = new File(App.getResPath() + "/export/web");
			File[] files = ajaxFolder.listFiles();
			for(int i = 0; i < files.length; i++)
			{
				FileCopier2.copy(files[i].getAbsolutePath(), outputPath, null, true);
			}
			
			// Copy settings and pins
			exportResourceFile("settings.js", "settings.js", homeId, mainFolder);
			exportResourceFile("pins.xml", "pins.xml", homeId, mainFolder);
			
			// This label carries a CURRENT_LETTER placeholder that is filled once per bucket in
			// the loop below.
			String statusMessage = languageManager.getLabel("DIALOG_EXPORT_EXPORT_COMPLETE_TEXT");

			// create instantSearch folder
			File instantSearchFolder = new File(mainFolder, "instantSearch");
			if(!instantSearchFolder.exists())
			{
				instantSearchFolder.mkdir();
			}

			// Makes 37 buckets. Indexes 0 to 25 map to 'a' to 'z', 26 to 35 map to '0' to '9', and
			// 36 maps to '_'. For example, index 27 gives '0' + 1, which is '1'.
			for(char letterIndex = 0; letterIndex < 37; letterIndex++)
			{
				char currentLetter;
				if(letterIndex < 26)
				{
					currentLetter = (char)('a' + letterIndex);
				}
				else
				if(letterIndex < 36)
				{
					currentLetter = (char) ('0' + letterIndex - 26);
				}
				else
				{
					currentLetter = '_';
				}
				String curStatusMessage = languageManager.replaceText(statusMessage, "CURRENT_LETTER", currentLetter + "");
				showStatus(curStatusMessage);
				
				// One file per bucket, such as a.xml, 7.xml or _.xml. Each file is rewritten in
				// full on every .xml export.
				File instantSearchFile = new File(instantSearchFolder, currentLetter + ".xml");
				try
				{
					String temp;
				    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
				    	new FileOutputStream(instantSearchFile), "UTF-8"));
				    out.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<EvnoRexSimpleXML>\n");
				    // Each bucket scans the whole list. A name is trimmed and lower-cased, then
				    // filed under its first character: "  Zebra" goes to z.xml, while "#tag" and
				    // "Émile" go to _.xml because their first characters are not an ASCII letter
				    // or digit. Names that are empty or all whitespace are left out of every file.
				    for(int i = 0; i < instantSearchEntries.size(); i++)
				    {
				    	IndexEntry entry = (IndexEntry)instantSearchEntries.get(i);
				    	temp = entry.name.trim().toLowerCase();
				    	if(temp.length() > 0)
				    	{
				    		char fc = temp.charAt(0);
				    		if(fc == currentLetter ||
				    			(currentLetter == '_' && (fc < '0' || fc > '9') && (fc < 'a' || fc > 'z')))
				    		{
				    			// The id is the thought's integer form, and the untrimmed original
				    			// name is XML-escaped, since templateExtension is ".xml" here.
				    			out.write("  <Tht id=\"" + entry.thoughtId + "\" name=\"" +
				    				escapeText(templateExtension, entry.name) + "\" />\n");
				    		}
				    	}
				    }
				    out.write("</EvnoRexSimpleXML>\n");
				    out.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		// For example, 500 thoughts visited with 480 pages kept unchanged reports 500 exported and
		// 20 updated.
		String statusMessage = languageManager.getLabel("DIALOG_EXPORT_EXPORT_COMPLETE_TEXT");
		statusMessage = languageManager.replaceText(statusMessage, "THOUGHTS_EXPORTED", Integer.toString(exportedCount));
		statusMessage = languageManager.replaceText(statusMessage, "THOUGHTS_UPDATED",
			Integer.toString(exportedCount - unchangedCount));
		showStatus(statusMessage);
		
		System.out.println(statusMessage);
		
		selectedThoughtBytes = null;
		
		try
		{
			OperatingSystem.getInstance().openFile(indexFile.getAbsolutePath());
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}

		// Let message show for a while.
		try
		{
			// This pause is on the export thread, so the running flag stays set for these ten
			// seconds and a new export cannot start yet.
			Thread.sleep(10000);
		}
		catch(Exception e)
		{
		}

		showStatus(null);
	}
	
	/**
	 * Looks at each entry in the old thoughtData folder whose name is a thought id: <id>.xml,
	 * <id>.html, or a directory named <id>. The file or folder is deleted if that thought no
	 * longer exists or would now be skipped; otherwise it is recorded as kept. Entries whose names
	 * are not a plain integer, and files with other extensions, are ignored.
	 */
	private void scanPreviousExport(File previousExportDir)
	{
		removedThoughts = new Vector();
		keptThoughts = new Vector();
		
		String[] fileNames = previousExportDir.list();
		for(int i = 0; i < fileNames.length; i++)
		{
			if(fileNames[i].endsWith(".xml"))
			{
				// Strips the four-character ".xml" suffix, so "1234.xml" gives "1234" and then the
				// id for 1234.
				String thtIdStr = fileNames[i].substring(0, fileNames[i].length() - 4);
				try
				{
					int thtIdNum = Integer.parseInt(thtIdStr);
					ThoughtId thtID = PhoenixAPI.getThoughtID(thtIdNum);
					Thought tht = api.getThought(thtID);
					if(tht == null || shouldSkip(tht))
					{
						// Remove the file
						File file = new File(previousExportDir, fileNames[i]);
						file.delete();
						// recordExportState avoids duplicates, because one id can appear twice: as
						// its page file and as its attachment folder.
						recordExportState(thtID, true);
					}
					else
					{
						recordExportState(thtID, false);
					}
				}
				catch(NumberFormatException e)
				{
					// continue
				}
			}
			else
			if(fileNames[i].endsWith(".html"))
			{
				// Strips the five-character ".html" suffix, so "42.html" gives 42.
				String thtIdStr = fileNames[i].substring(0, fileNames[i].length() - 5);
				try
				{
					int thtIdNum = Integer.parseInt(thtIdStr);
					ThoughtId thtID = PhoenixAPI.getThoughtID(thtIdNum);
					Thought tht = api.getThought(thtID);
					if(tht == null || shouldSkip(tht))
					{
						// Remove the file
						File file = new File(previousExportDir, fileNames[i]);
						file.delete();
						recordExportState(thtID, true);
					}
					else
					{
						recordExportState(thtID, false);
					}
				}
				catch(NumberFormatException e)
				{
					// continue
				}
			}
			else
			{
				// Per-thought folders hold attachments and notes files, so they are deleted
				// together with the page of a removed thought.
				File folder = new File(previousExportDir, fileNames[i]);
				if(folder.isDirectory())
				{
					String thtIdStr = fileNames[i];
					try
					{
						int thtIdNum = Integer.parseInt(thtIdStr);
						ThoughtId thtID = PhoenixAPI.getThoughtID(thtIdNum);
						Thought tht = api.getThought(thtID);
						if(tht == null || shouldSkip(tht))
						{
							// Remove the folder
							try
							{
								FileUtils.deleteDirectory(folder);
							}
							catch(IOException e)
							{
								e.printStackTrace();
							}
							recordExportState(thtID, true);
						}
						else
						{
							recordExportState(thtID, false);
						}
					}
					catch(NumberFormatException e)
					{
						// continue
					}
				}
			}
		}
		System.out.println("Finished analyzing previous export.");
		System.out.println(removedThoughts.size() + " thoughts have been removed from last export.");
		System.out.println(keptThoughts.size() + " will be kept from last export.");
	}
	
	/**
	 * Adds the id to the removed or kept list unless it is already there. Vector.contains relies
	 * on ThoughtId.equals.
	 */
	private void recordExportState(ThoughtId thtID, boolean removed)
	{
		if(removed)
		{
			if(!removedThoughts.contains(thtID))
			{
				removedThoughts.add(thtID);
			}
		}
		else
		{
			if(!keptThoughts.contains(thtID))
			{
				keptThoughts.add(thtID);
			}
		}
	}
	
	/**
	 * Returns whether the layout export code should skip this thought.
	 */
	private boolean shouldSkip(Thought tht)
	{
		if(tht == null)
		{
			return true;
		}

		if(!includeHidden && ThoughtFilter.isHidden(tht))
		{
			return true;
		}

		if(limitToSelection)
		{
			if(!selectedThoughtBytes.contains(tht.getId()))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Fills a file from res/export/web as a template, with the home thought as the active thought.
	 * The source name's extension, .js or .xml, decides the escaping. It passes null for the date,
	 * the generation and the added-thoughts list, and any exception is only printed.
	 */
	private void exportResourceFile(String fileName, String destFileName, ThoughtId homeId, File mainFolder)
	{
		String[] contentTemplate = readTemplateLines(App.getResPath() + "/export/web/" + fileName);

		File destFile = new File(mainFolder, destFileName);
		FileWriter settingsFW = null;
		try
		{
			settingsFW = new FileWriter(destFile, false);
			Thought tht = brain.getThoughtCache().getThought(homeId, false);
			writeTemplate(FileNameUtils.getExtension(fileName), contentTemplate, tht, settingsFW, tht.getName(), null, null, null);
			settingsFW.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Prefixes every relative href="..." and src="..." with the given path, so that
	 * a page copied out of the thoughtData folder (index.html) still finds its files.
	 * Links starting with http://, https:// or mailto: are left alone.
	 */
	private void rewriteLinks(File indexFile, String relativeModification) throws IOException
	{
		// Read index.html's lines
		String[] lines = new String[] { FileUtils.readFileToString(indexFile, "UTF-8") };

		Writer fw = new OutputStreamWriter(new FileOutputStream(indexFile, false), "UTF-8");
		// The file was read as one string, so this loop runs once over the whole page.
		for(int i = 0; i < lines.length; i++)
		{
			String line = lines[i];
			// hide representation of external links
			line = StringUtils2.replace(line, "href=\"http://", "hrf=\"http://");
			line = StringUtils2.replace(line, "href=\"https://", "hrf=\"https://");
			line = StringUtils2.replace(line, "href=\"mailto:", "hrf=\"mailto:");
			line = StringUtils2.replace(line, "src=\"http://", "sc=\"http://");
			line = StringUtils2.replace(line, "src=\"https://", "sc=\"https://");
			// relative path modification
			line = StringUtils2.replace(line, "href=\"", "href=\""+ relativeModification);
			line = StringUtils2.replace(line, "src=\"", "src=\""+ relativeModification);
			// restore external links
			line = StringUtils2.replace(line, "hrf=\"http://", "href=\"http://");
			line = StringUtils2.replace(line, "hrf=\"https://", "href=\"https://");
			line = StringUtils2.replace(line, "hrf=\"mailto:", "href=\"mailto:");
			line = StringUtils2.replace(line, "sc=\"http://", "src=\"http://");
			line = StringUtils2.replace(line, "sc=\"https://", "src=\"https://");
			// No newline is added because the file is read whole, newlines included.
			fw.write(line);
		}
		fw.close();
	}
	
	/**
	 * Returns null on failure.
	 */
	private String[] readTemplateLines(String templateFilePath)
	{
		Vector lines = new Vector();
		File templateFile = new File(templateFilePath);
		
		String[] templateContent = (String[])null;
		try
		{
		    FileReader fr = new FileReader(templateFile);
					    
			int MAX_TEMPLATE = 32768;
    		char[] buf = new char[MAX_TEMPLATE];
    		int count = fr.read(buf, 0, MAX_TEMPLATE);
    		fr.close();
    		String template = new String(buf, 0, count);
    		StringTokenizer tok = new StringTokenizer(template, "\n", true);
    		while(tok.hasMoreTokens())
    		{
    			lines.add(tok.nextToken());
    		}
    		templateContent = new String[lines.size()];
    		for(int i = 0; i < lines.size(); i++)
    		{
    			templateContent[i] = (String)(lines.elementAt(i));
    		}
			return templateContent;
		}
		catch(Exception e)
		{
			System.err.println(e.getMessage() + " exception detected with HTML template located at " + templateFile.getPath());
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Writes one thought's page unless the thought is skipped or its page can be kept. A page is
	 * kept only when its file already exists, is newer than the thought's own changes, and none of
	 * its child, jump or parent neighbours (or the parents' other children) changed, was removed,
	 * or is new since the last export.
	 */
	private void exportThoughtPage(String[] template, Thought tht) throws Exception
	{
		if(shouldSkip(tht))
		{
			return;
		}
		
		Date modDate =
			brain.getThoughtCache().getModificationDate(tht.getId());
		// lastDate becomes the later of the thought's modification date and the date from
		// brain.getThoughtDate. Only dates after it count as changes.
		Date lastDate = modDate;
		
		Date linkModDate = brain.getThoughtDate(tht);
		if(linkModDate != null)
		{
			if(linkModDate.compareTo(lastDate) > 0)
			{
				lastDate = linkModDate;
			}
		}

		// One generation around the thought. Kind 1 is the set listed for -ChildName-, 2 the
		// parents and 3 the set listed for -JumpName-. The same object is reused by writeTemplate
		// for the page.
		Generation gen = brain.loadGeneration(tht.getId(), 1, true, true, true);
		
		String path = getThoughtFilePath(tht.getId(), false);
		File file = new File(path);

		if(!file.exists())
		{
			file.createNewFile();
		}
		else
		{
			// See if we must regenerate.
			boolean dontSkip = false; // whether we should export
			// The page file's modification time is the time of the last write. If the page is not
			// newer than lastDate, none of the checks below run and the page is rewritten.
			Date updated = new Date(file.lastModified());
			if(updated.compareTo(lastDate) > 0)
			{
				// check all links and all linked thoughts
				Enumeration thtEnum = gen.getThoughts(1);
				// For example, if the thought changed at t=100 and the page was written at t=200,
				// a child modified at t=250 makes isThoughtChanged true and the page is rewritten.
				while(thtEnum.hasMoreElements())
				{
					if(isThoughtChanged((Thought) thtEnum.nextElement(), lastDate, updated))
					{
						dontSkip = true;
						break;
					}
				}
				if(updated.compareTo(lastDate) > 0)
				{
					thtEnum = gen.getThoughts(3);
					while(thtEnum.hasMoreElements())
					{
						if(isThoughtChanged((Thought) thtEnum.nextElement(), lastDate, updated))
						{
							dontSkip = true;
							break;
						}
					}
					if(updated.compareTo(lastDate) > 0)
					{
						thtEnum = gen.getThoughts(2); // Parent thoughts
						while(thtEnum.hasMoreElements())
						{
							Thought parentTht = (Thought) thtEnum.nextElement();
							if(isThoughtChanged(parentTht, lastDate, updated))
							{
								dontSkip = true;
								break;
							}
							// A parent's link date can raise lastDate. Once lastDate passes the
							// page's time, the loop stops and the page is rewritten, because the
							// test at the end then fails.
							Date parentLinkModDate = brain.getThoughtDate(parentTht);
							if(parentLinkModDate != null)
							{
								if(parentLinkModDate.compareTo(lastDate) > 0)
								{
									lastDate = parentLinkModDate;
								}
							}
							
							if(updated.compareTo(lastDate) < 0) break;
							// Loads each parent's children, the current thought's siblings,
							// because the page can list them too.
							Generation sibGen = brain.loadGeneration(parentTht.getId(), 1, true, false, false);
							Enumeration sibEnum = sibGen.getThoughts(1);
							while(sibEnum.hasMoreElements())
							{
								if(isThoughtChanged((Thought) sibEnum.nextElement(), lastDate, updated))
								{
									dontSkip = true;
									break;
								}
							}
							if(updated.compareTo(lastDate) < 0) break;
						}
						// Reached with no change found and the page still newer than every date
						// seen, so the existing file is kept as it is.
						if((!dontSkip) && (updated.compareTo(lastDate) > 0))
						{
							unchangedCount++;
							return;
						}
					}
				}
			}
		}
		
		OutputStreamWriter writer = null;

		try // for a writer to open
		{
			// Opening the stream truncates the existing file, so a page that fails later in
			// writeTemplate is left partly written.
			writer = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return;
		}

		String name = tht.getName();
		// The date shown on the page comes from the thought's own modification date, not from the
		// later link or neighbour dates.
		String date = DateFormatter.format(modDate, false);
		// Holds every thought already written, so that no thought
		// is listed more than once in this file.
		Vector addedThoughts = new Vector();
		try
		{
			writeTemplate(templateExtension, template, tht, writer, name, date, gen, addedThoughts);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return;
		}
		finally
		{
			if(writer != null)
			{
				writer.close();
			}
		}
	}
	
	/**
	 * Reassigning lastDate only changes the local copy, so the caller's date is never moved
	 * forward by a neighbour. A neighbour counts as changed if it was modified after the page was
	 * written, if its old output was removed, or if it was not found in the last export.
	 */
	private boolean isThoughtChanged(Thought thought, Date lastDate, Date updated)
	{
		// Get the thought's modification date if it is later
		lastDate = latestModified(thought, lastDate);
		if(updated.compareTo(lastDate) < 0)
		{
			return true;
		}
		if(removedThoughts.contains(thought.getId()))
		{
			return true;
		}
		// A thought not kept from the last export counts as changed.
		if(!keptThoughts.contains(thought.getId()))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * A thought with no modification date in the cache leaves lastDate unchanged.
	 */
	private Date latestModified(Thought thought, Date lastDate)
	{
		// Returns the thought's modification date if it is later than lastDate
		Date date = brain.getThoughtCache().getModificationDate(thought.getId());
		if(date != null)
		{
			if(date.compareTo(lastDate) > 0)
			{
				return date;
			}
		}
		return lastDate;
	}
	
	/**
	 * Writes a template line by line, and each line is handled by the first token it contains, in
	 * the order tested below. A line carrying two list tokens therefore only expands the first
	 * one. List tokens repeat the line once per thought and append "\n" to each, before the
	 * template's own "\n" entry that follows. Other lines are written once without an added
	 * newline.
	 */
	private void writeTemplate(String fileExtension, String[] template,
		Thought tht, Writer fw, String name, String date, Generation gen, Vector addedThoughts)
		throws IOException, Exception
	{
		AttachmentReader attachmentsReader =
			brain.getAttachmentStore();
			
		for(int i = 0; i < template.length; i++)
		{
			String line = template[i];

			// Recording the active thought first lets the sibling list below leave it out when it
			// shares a parent with the thought.
			if(line.indexOf("-ActiveName-") != -1)
			{
				addedThoughts.add(tht);
				
				String newLine;
				newLine = StringUtils2.replace(line, "-ActiveName-", escapeText(fileExtension, name));
				// -PBV- gets the name URL-encoded, not HTML-escaped, so it can sit inside a URL.
				newLine = StringUtils2.replace(newLine, "-PBV-", URLUtils.encode(name));
				newLine = replaceThoughtTokens(newLine, tht, fileExtension);
				fw.write(newLine);
			}
			else
			if(line.indexOf("-ParentName-") != -1)
			{
				Enumeration thtEnum = gen.getThoughts(2);
				List thoughtList = new ArrayList();
				while(thtEnum.hasMoreElements())
				{
					thoughtList.add(thtEnum.nextElement());
				}
				// Sorted with the user's sort setting, the same value that is saved in the
				// settings summary, so a change of order triggers a full rebuild.
				Collections.sort(thoughtList, new ThoughtNameComparator(brain, App.getMainWindow().userSettings.thoughtOrder));
				for(int x = 0; x < thoughtList.size(); x++)
				{
					Thought curTht = (Thought)thoughtList.get(x);
					if(shouldSkip(curTht))
					{
						continue;
					}
					addedThoughts.add(curTht);
					String newLine = StringUtils2.replace(line, "-ParentName-", escapeText(fileExtension, curTht.getName()));
					newLine = replaceThoughtTokens(newLine, curTht, fileExtension);
					fw.write(newLine + "\n");
				}
			}
			else
			if(line.indexOf("-JumpName-") != -1)
			{
				Enumeration thtEnum = gen.getThoughts(3);
				List thoughtList = new ArrayList();
				while(thtEnum.hasMoreElements())
				{
					thoughtList.add(thtEnum.nextElement());
				}
				Collections.sort(thoughtList, new ThoughtNameComparator(brain, App.getMainWindow().userSettings.thoughtOrder));
				for(int x = 0; x < thoughtList.size(); x++)
				{
					Thought curTht = (Thought)thoughtList.get(x);
					if(shouldSkip(curTht))
					{
						continue;
					}
					addedThoughts.add(curTht);
					String newLine = StringUtils2.replace(line, "-JumpName-", escapeText(fileExtension, curTht.getName()));
					newLine = replaceThoughtTokens(newLine, curTht, fileExtension);
					fw.write(newLine + "\n");
				}
			}
			else
			if(line.indexOf("-ChildName-") != -1)
			{
				Enumeration thtEnum = gen.getThoughts(1);
				List thoughtList = new ArrayList();
				while(thtEnum.hasMoreElements())
				{
					thoughtList.add(thtEnum.nextElement());
				}
				Collections.sort(thoughtList, new ThoughtNameComparator(brain, App.getMainWindow().userSettings.thoughtOrder));
				for(int x = 0; x < thoughtList.size(); x++)
				{
					Thought curTht = (Thought)thoughtList.get(x);
					if(shouldSkip(curTht))
					{
						continue;
					}
					addedThoughts.add(curTht);
					String newLine = StringUtils2.replace(line, "-ChildName-", escapeText(fileExtension, curTht.getName()));
					newLine = replaceThoughtTokens(newLine, curTht, fileExtension);
					fw.write(newLine + "\n");
				}
			}
			else
			if(line.indexOf("-SiblingName-") != -1)
			{
				// For each listed parent, adds the parent's links to its other children to this
				// generation as kind-1 links, excluding the link to this thought. A -LinkType-
				// line placed later in the template therefore writes those links as CHILD links
				// too. The generation is shared with later lines and with the content page.
				Enumeration thtEnum = gen.getThoughts(2);
				List thoughtList = new ArrayList();
				
				while(thtEnum.hasMoreElements())
				{
					thoughtList.add(thtEnum.nextElement());
				}
				Collections.sort(thoughtList, new ThoughtNameComparator(brain, App.getMainWindow().userSettings.thoughtOrder));
				for(int x = 0; x < thoughtList.size(); x++)
				{
					Thought parentTht = (Thought)thoughtList.get(x);
					if(shouldSkip(parentTht))
					{
						continue;
					}
					Generation sibGen = brain.loadGeneration(parentTht.getId(), 1, true, false, false);
					// Add the parent's links to its other children as child links
					// of this generation.
					Enumeration sibLinkEnum = sibGen.getLinks(1);
					while(sibLinkEnum.hasMoreElements())
					{
						Link sibLink = (Link)sibLinkEnum.nextElement();

						if(!sibLink.getThoughtIdB().equals(tht.getId()))
						{
							gen.addLink(sibLink, 1);
						}
					}
					
					// Add the parent's child thoughts
					Enumeration sibThtEnum = sibGen.getThoughts(1);
					List thoughtList2 = new ArrayList();
					while(sibThtEnum.hasMoreElements())
					{
						thoughtList2.add(sibThtEnum.nextElement());
					}
					Collections.sort(thoughtList2, new ThoughtNameComparator(brain, App.getMainWindow().userSettings.thoughtOrder));
					for(int y = 0; y < thoughtList2.size(); y++)
					{
						Thought curTht = (Thought)thoughtList2.get(y);
						if(shouldSkip(curTht))
						{
							continue;
						}
						// addedThoughts already holds the active thought and any parents, jumps
						// and children written on earlier lines. A thought that was already
						// listed, or a child shared by two parents, is therefore written only once
						// as a sibling.
						if(!addedThoughts.contains(curTht))
						{
							addedThoughts.add(curTht);
							String newLine = StringUtils2.replace(line, "-SiblingName-", escapeText(fileExtension, curTht.getName()));
							newLine = replaceThoughtTokens(newLine, curTht, fileExtension);
							fw.write(newLine + "\n");
						}
					}
				}
			}
			else
			if(line.indexOf("-PinName-") != -1)
			{
				// Get pins for the brain from settings, and
				// write each pin
				Enumeration thtEnum = loadPins();
				while(thtEnum.hasMoreElements())
				{
					Thought curTht = (Thought)thtEnum.nextElement();
					if(shouldSkip(curTht))
					{
						continue;
					}
					String newLine = StringUtils2.replace(line, "-PinName-", escapeText(fileExtension, curTht.getName()));
					newLine = replaceThoughtTokens(newLine, curTht, fileExtension);
					fw.write(newLine + "\n");
				}
			}
			else
			if(line.indexOf("-NotesContent-") != -1)
			{
				if(includeNotes)
				{
					String notes =
						brain.getThoughtCache().getNotes(tht.getId());
					// The notes keep their markup, because escapeForFileType is called with
					// processTags false. The notes of thought 42 have <!--thoughtBaseURL-->
					// replaced by "42/", so their files resolve inside that thought's export
					// folder.
					notes = NoteConverter.convert(notes);
					notes = escapeForFileType(fileExtension, notes, false);
					int idNum = ThoughtIdConverter.toInt(tht.getId());
					notes = StringUtils2.replace(notes, "<!--thoughtBaseURL-->",
						idNum + "/");
					HtmlCleaner textConvert = new HtmlCleaner(notes);
					String text = textConvert.getText();
					// only insert notes if the notes have more text than just whitespace
					if(NotesImageSaver.hasNonWhitespace(text) || NotesImageSaver.hasEmbeddedMedia(notes))
					{
						String newLine = StringUtils2.replace(line, "-NotesContent-", notes);
						fw.write(newLine);
					}

					// Get "PersonalBrain Notes" in this thought's folder, and
					// copy the files, so that the notes file can be loaded in
					// an html page.
					String path = attachmentsReader.getAttachmentFolderPath(tht.getId()) + "/" + "PersonalBrain Notes";
					File notesFolder = new File(path);
					if(notesFolder.exists())
					{
						File[] files = notesFolder.listFiles();
						for(int fileIndex = 0; fileIndex < files.length; fileIndex++)
						{
							// The destination folder is only created when the source folder has at
							// least one file.
							File folder = new File(getThoughtFolder(tht.getId(), false) + "/" + "PersonalBrain Notes");
							if(!folder.exists())
							{
								folder.mkdirs();
							}
							File notesFile = new File(folder, files[fileIndex].getName());
							boolean alreadyUpToDate = false;

							if(notesFile.exists())
							{
								// commons-io copyFile keeps the source's modification time by
								// default. Equal times therefore mean the file was copied before
								// and can be left alone.
								if(notesFile.lastModified() == files[fileIndex].lastModified())
								{
									alreadyUpToDate = true;
								}
							}
							if(!alreadyUpToDate)
							{
								try
								{
									FileUtils.copyFile(files[fileIndex], notesFile);
								}
								catch(Exception e)
								{
									System.out.println("Error while exporting: " + e.getMessage());
								}
							}
						}
					}
				}
			}
			else
			if(line.indexOf("-AttachmentName-") != -1)
			{
				if(includeFiles)
				{
					File[] files =
						attachmentsReader.getFiles(tht.getId());
					for(int fileIndex = 0; fileIndex < files.length; fileIndex++)
					{
						// The extension keeps its dot, so "Report.PDF" gives ".PDF", then "pdf".
						// The line shows "pdf" only if res/images/icons/pdf.gif exists; otherwise
						// it shows "unknown".
						String fullExt = FileNameUtils.getExtension(files[fileIndex].getName());
						String extension = "";
						if(fullExt.length() > 0)
						{
							extension = fullExt.substring(1).toLowerCase();
						}
						String newLine = line;
						String relativePath = "";
						// The href is relative to the pages in thoughtData, for example
						// "42/Report.PDF" for thought 42.
						relativePath +=
							getThoughtFolder(tht.getId(), true) + "/" + files[fileIndex].getName();
						newLine = StringUtils2.replace(newLine, "-AttachmentName-", escapeText(fileExtension, files[fileIndex].getName()));
						newLine = StringUtils2.replace(newLine, "-AttachmentHRef-", escapeText(fileExtension, relativePath));
						String showExt = extension;
						File testFile = new File(App.getResPath() + "/images/icons/" + extension + ".gif");
						if(!testFile.exists())
						{
							showExt = "unknown";
						}
						newLine = StringUtils2.replace(newLine, "-Extension-", showExt);
						fw.write(newLine);

						// copy file
						
						File folder = new File(getThoughtFolder(tht.getId(), false));
						if(!folder.exists())
						{
							folder.mkdirs();
						}
						File attachFile = new File(folder, files[fileIndex].getName());
						boolean alreadyUpToDate = false;

						if(attachFile.exists())
						{
							if(attachFile.lastModified() == files[fileIndex].lastModified())
							{
								alreadyUpToDate = true;
							}
						}
						if(!alreadyUpToDate)
						{
							try
							{
								FileUtils.copyFile(files[fileIndex], attachFile);
							}
							catch(Exception e)
							{
								System.out.println("Error while exporting: " + e.getMessage());
							}
						}
					}
				}
				if(includeUrls)
				{
					Vector names = new Vector();
					// getUrls fills names in parallel with the returned array, so
					// names.get(urlIndex) is the label for urls[urlIndex].
					String[] urls = attachmentsReader.getUrls(tht.getId(), names);
					for(int urlIndex = 0; urlIndex < urls.length; urlIndex++)
					{
						String newLine = line;
						newLine = StringUtils2.replace(newLine, "-AttachmentName-", escapeText(fileExtension, (String)names.get(urlIndex)));
						newLine = StringUtils2.replace(newLine, "-AttachmentHRef-", escapeText(fileExtension, urls[urlIndex]));
						newLine = StringUtils2.replace(newLine, "-Extension-", "url");
						fw.write(newLine);
					}
				}
			}
			else
			if(line.indexOf("-LinkType-") != -1)
			{
				// Write all child-type links.
				Enumeration links = gen.getLinks(1);
				while(links.hasMoreElements())
				{
					Link link = (Link)links.nextElement();
					if(isLinkSkipped(link))
					{
						continue;
					}

					int idA = ThoughtIdConverter.toInt(link.getThoughtIdA());
					int idB = ThoughtIdConverter.toInt(link.getThoughtIdB());
					
					String newLine = line;
					newLine = StringUtils2.replace(newLine, "-LinkType-", "CHILD");
					newLine = StringUtils2.replace(newLine, "-LinkIdA-", idA + "");
					newLine = StringUtils2.replace(newLine, "-LinkIdB-", idB + "");
					fw.write(newLine + "\n");
				}
				links = gen.getLinks(2);
				while(links.hasMoreElements())
				{
					Link link = (Link)links.nextElement();
					if(isLinkSkipped(link))
					{
						continue;
					}

					int idA = ThoughtIdConverter.toInt(link.getThoughtIdA());
					int idB = ThoughtIdConverter.toInt(link.getThoughtIdB());
					
					// Parent links are written with the two ids swapped.
					String newLine = line;
					newLine = StringUtils2.replace(newLine, "-LinkType-", "PARENT");
					// For example, a parent-set link with A = 7 and B = 42 is written with
					// -LinkIdA- 42 and -LinkIdB- 7.
					newLine = StringUtils2.replace(newLine, "-LinkIdA-", idB + "");
					newLine = StringUtils2.replace(newLine, "-LinkIdB-", idA + "");
					fw.write(newLine + "\n");
				}
				links = gen.getLinks(3);
				while(links.hasMoreElements())
				{
					Link link = (Link)links.nextElement();
					if(isLinkSkipped(link))
					{
						continue;
					}
					
					int idA = ThoughtIdConverter.toInt(link.getThoughtIdA());
					int idB = ThoughtIdConverter.toInt(link.getThoughtIdB());
					
					String newLine = line;
					newLine = StringUtils2.replace(newLine, "-LinkType-", "JUMP");
					newLine = StringUtils2.replace(newLine, "-LinkIdA-", idA + "");
					newLine = StringUtils2.replace(newLine, "-LinkIdB-", idB + "");
					fw.write(newLine + "\n");
				}
			}
			else
			if(line.indexOf("-ContentPage-") != -1)
			{
				// Null means the link goes to the thought's content page. Otherwise it holds the
				// href of the thought's only attachment; see attachmentOption for when that is
				// allowed.
				String directLink = null;
				if(attachmentOption != 0)
				{
					// Determine whether link to the attachment can be direct, such that
					// its the only one and it's a web-friendly file type.
					File[] files = new File[0];
					String[] urls = new String[0];
	
					if(includeFiles)
					{
						files =
							attachmentsReader.getFiles(tht.getId());
					}
					if(includeUrls)
					{
						Vector names = new Vector();
						urls = attachmentsReader.getUrls(tht.getId(), names);
					}
					
					// Only attachments of the included kinds are counted. With files excluded, a
					// thought with one URL and three files still counts as 1.
					int count = files.length + urls.length;
					if(count == 1)
					{
						boolean webFriendly = false;
						if(files.length == 1)
						{
							String extension = FileNameUtils.getExtension(
								files[0].getName()).toLowerCase();
							// "photo.JPG" gives ".jpg", then "jpg", which is in the web-friendly
							// list.
							if(extension.startsWith("."))
							{
								extension = extension.substring(1);
							}
							if(extension.equals("jpg") || extension.equals("gif") ||
								extension.equals("png") || extension.equals("pdf") ||
								extension.equals("txt") || extension.equals("htm") ||
								extension.equals("html"))
							{
								webFriendly = true;
							}
						}
						if((attachmentOption == 3) ||
							(urls.length == 1) ||
							((attachmentOption == 1) && webFriendly))
						{
							// A single URL is linked directly under every nonzero option. A single
							// file is linked only under option 3, or under option 1 when it is
							// web-friendly.
							if(urls.length == 1)
							{
								directLink = escapeText(fileExtension, urls[0]);
							}
							else
							{
								directLink = thoughtDataFolder + "/" +
									getThoughtFolder(tht.getId(), true) +
									"/" + escapeText(fileExtension, files[0].getName());
							}
						}
					}
				}
				
				// The content page is always <id>.html, whatever the template's extension.
				String contentFileName = ThoughtIdConverter.toInt(tht.getId()) + ".html";
				if(directLink == null)
				{
					line = StringUtils2.replace(line, "-ContentPage-", thoughtDataFolder + "/" +
						contentFileName);
					fw.write(line);
				}
				else
				{
					line = StringUtils2.replace(line, "-ContentPage-", directLink);
					fw.write(line);
				}

				// The content page is written even when the line links straight to the attachment.
				// It uses the same generation and added-thoughts list, so thoughts already listed
				// on the main page are not listed again as siblings there.
				String[] contentTemplate = readTemplateLines(App.getResPath() + "/export/ContentTemplate.html");
				
				// The parent of the page path is the thoughtData folder itself, so the content
				// file sits next to the thought pages.
				File contentFolder = new File(getThoughtFilePath(tht.getId(), false)).getParentFile();
				if(!contentFolder.exists())
				{
					contentFolder.mkdir();
				}
				
				File contentFile = new File(contentFolder, contentFileName);
				Writer contentFW = new OutputStreamWriter(new FileOutputStream(contentFile, false), "UTF-8");
				
				try
				{
					writeTemplate(fileExtension, contentTemplate, tht, contentFW, name, date, gen, addedThoughts);
				}
				finally
				{
					contentFW.close();
				}
			}
			else
			if(line.indexOf("-HomeId-") != -1)
			{
				// Gets the id of the thought being written. For settings.js and pins.xml, that is
				// the home thought.
				line = StringUtils2.replace(line, "-HomeId-",
					ThoughtIdConverter.toInt(tht.getId()) + "");
				fw.write(line);
			}
			else
			if(line.indexOf("-BrainName-") != -1)
			{
				line = StringUtils2.replace(line, "-BrainName-", escapeText(fileExtension, brainName));
				fw.write(line);
			}
			else
			{
				// Lines with no list token still get the date, author name and email filled in. In
				// exportResourceFile the date passed is null.
				line = StringUtils2.replace(line, "-ModificationDate-", date);
				line = StringUtils2.replace(line, "-AuthorName-", escapeText(fileExtension, App.getUserName()));
				line = StringUtils2.replace(line, "-AuthorEmail-", App.getEmailAddress());
				fw.write(line);
			}
		}
	}
	
	private boolean isLinkSkipped(Link link)
	{
		// Both ends are looked up again because a link can reach thoughts outside the loaded
		// generation. A missing thought comes back null, and shouldSkip treats that as skipped.
		Thought thtA = api.getThought(link.getThoughtIdA(), true);
		if(shouldSkip(thtA))
		{
			return true;
		}
		
		Thought thtB = api.getThought(link.getThoughtIdB(), true);
		if(shouldSkip(thtB))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Reads the Pin elements from the brain's settings XML and turns each one's text into a
	 * thought. Empty settings give an empty enumeration. A parse or id error is printed, and the
	 * pins read so far are returned.
	 */
	private Enumeration loadPins()
	{
		if(pinsCache != null)
		{
			return pinsCache.elements();
		}
		
		Vector pinsCache = new Vector();
		String settings = brain.getSettingsXml();
		if(StringUtils2.isEmpty(settings))
		{
			return pinsCache.elements();
		}

		DocumentBuilderFactory factory =
			DocumentBuilderFactory.newInstance();
		try
		{
			// Don't resolve external entities or DTDs from the settings XML
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder =
				factory.newDocumentBuilder();
			ByteArrayInputStream bis =
				new ByteArrayInputStream(settings.getBytes());
			// Parsing the settings string's bytes with the default charset.
			Document xmldoc = builder.parse(bis);
			Element root = xmldoc.getDocumentElement();
	
			NodeList nodes = root.getElementsByTagName("Pin");
			for(int i = 0; i < nodes.getLength(); i++)
			{
				Element e = (Element)nodes.item(i);
				// Each Pin element's first child node is expected to be text holding a composite
				// thought id.
				ThoughtId pinId =
					CompositeIdParser.parse(e.getFirstChild().getNodeValue());
				pinsCache.add(brain.getThoughtCache().getThought(pinId, false));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return pinsCache.elements();
	}
	
	/**
	 * Escapes the string for the file type (.html, .xml or .js).
	 * For any other extension the string is returned as is.
	 */
	private String escapeText(String fileExtension, String string)
	{
		return escapeForFileType(fileExtension, string, true);
	}
	
	private String escapeForFileType(String fileExtension, String string, boolean processTags)
	{
		String ret = string;

		// For .js, only double quotes get a backslash, so say "hi" becomes say \"hi\". The
		// extension is compared case-insensitively and includes its dot.
		if(fileExtension.equalsIgnoreCase(".js"))
		{
			ret = StringUtils2.replace(ret, "\"", "\\\"");
		}
		
		if(fileExtension.equalsIgnoreCase(".html") ||
			fileExtension.equalsIgnoreCase(".xml"))
		{
			// processTags is passed straight to HtmlEscaper. Notes call with false, while names
			// and other text go through escapeText, which passes true.
			ret = HtmlEscaper.escape(ret, processTags);
		}
		
		return ret;
	}
	
	/**
	 * This shouldn't be done if the value itself contains the tag, such as a note.
	 */
	private String replaceThoughtTokens(String line,
		Thought tht, String fileExtension)
	{
		// The destination is relative, for example "42.html" for thought 42 with an .html
		// template.
		line = StringUtils2.replace(line, "-Destination-", getThoughtFilePath(tht.getId(), true));
		line = StringUtils2.replace(line, "-ID-", ThoughtIdConverter.toInt(tht.getId()) + "");
		line = StringUtils2.replace(line, "-Icon-", "");
		line = StringUtils2.replace(line, "-Color-", getColorHex(tht));
		String hint = getThoughtHint(tht);
		// The hint is the label text followed by the tag names. For example, label "Draft" with
		// tags A and B gives "Draft : A, B". With no label, the first tag becomes the hint, giving
		// "A, B".
		Vector tagVector = api.getTags(tht.getId());
		for(int x = 0; x < tagVector.size(); x++)
		{
			Tag tag = (Tag)tagVector.get(x);
			if(hint.length() > 0 && x == 0)
			{
				hint += " : " + tag.getName();
			}
			else if(hint.length() > 0 && x > 0)
			{
				hint += ", " + tag.getName();
			}
			else
			{
				hint = tag.getName();
			}
		}
		line = StringUtils2.replace(line, "-Hint-",
			escapeText(fileExtension, hint));
			
		return line;
	}
	
	/**
	 * Returns the "cL" attribute of the thought's "pDP" property, or "" when either is absent.
	 */
	String getThoughtHint(Thought tht)
	{
		ThoughtProperty displayProperty = tht.getProperty("pDP");
		if(displayProperty != null)
		{
			PropertyAttribute atr = displayProperty.getAttribute("cL");
			if(atr != null)
			{
				return (String)atr.getValue();		
			}
		}
		return "";
	}
	
	/**
	 * Builds the "cC" attribute of "pDP" into a colour as lower-case #rrggbb, with each part
	 * padded to two digits. For example, 0x0A10FF gives red 10 as "0a", green 16 as "10" and blue
	 * 255 as "ff", so "#0a10ff". With no colour set it returns "".
	 */
	String getColorHex(Thought tht)
	{
		Color color = null;
		ThoughtProperty displayProperty = tht.getProperty("pDP");
		if(displayProperty != null)
		{
			PropertyAttribute atr = displayProperty.getAttribute("cC");
			if(atr != null)
			{
				color = new Color(((Integer)(atr.getValue())).intValue());
			}
		}
		if(color == null)
		{
			return "";
		}
		String red = Integer.toHexString(color.getRed());
		if(red.length() < 2) red =
			"0" + red;
		String green =
			Integer.toHexString(color.getGreen());
		if(green.length() < 2) green =
			"0" + green;
		String blue =
			Integer.toHexString(color.getBlue());
		if(blue.length() < 2) blue =
			"0" + blue;
		return "#" + red + green + blue;
	}
	
	/**
	 * Appends the template extension, so this relies on templateExtension already being set.
	 * Thought 42 with .html gives "42.html" when relative, or exportFolderPath + "/42.html"
	 * otherwise.
	 */
	private String getThoughtFilePath(ThoughtId id, boolean relative)
	{
		return getThoughtFolder(id, relative) + templateExtension;
	}

	/**
	 * Relative gives just the integer id, which is how links inside thoughtData refer to a
	 * thought's folder. Absolute prefixes exportFolderPath.
	 */
	private String getThoughtFolder(ThoughtId id, boolean relative)
	{
		int idNum = ThoughtIdConverter.toInt(id);
		if(relative)
		{
			return idNum + "";
		}
		else
		{
			return exportFolderPath + "/" + idNum;
		}
	}

	/**
	 * Called for each thought during the iteration. Returning false ends it, which happens only on
	 * a cancel request. Errors are printed per thought so the rest still export. Each call ends
	 * with a throttling pause.
	 */
	public boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet resultSet)
	{
		long time1 = System.currentTimeMillis();
		
		if(cancelRequested)
		{
			return false;
		}
		
		// Counted before the skip check, so skipped thoughts are included in the exported total.
		exportedCount++;
		
		UiTextKeys languageManager = UiTextKeys.getInstance();
		String statusMessage = languageManager.getLabel("DIALOG_EXPORT_EXPORT_PROGRESS_TEXT");
		statusMessage = languageManager.replaceText(statusMessage, "THOUGHTS_COUNT", Integer.toString(count));
		statusMessage = languageManager.replaceText(statusMessage, "TOTAL_THOUGHTS", Integer.toString(total));
		showStatus(statusMessage);

		try
		{
			Thought tht = api.getThought(thoughtID, true);
			if(!shouldSkip(tht))
			{
				exportThoughtPage(templateLines, tht);
	
				// Add instant search entry
				IndexEntry isi = new IndexEntry();
				isi.thoughtId = ThoughtIdConverter.toInt(thoughtID);
				isi.name = tht.getName();
				instantSearchEntries.add(isi);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Error while exporting: " + e.getMessage());
		}
		long time2 = System.currentTimeMillis();
		long timeElapsed = time2 - time1;
		// Sleep time scales with this call's own work time. With speedFactor 0.5, 120 ms of work
		// gives a 120 ms pause, and a slow 5000 ms thought is followed by the 3000 ms maximum.
		double sleepFactor = (1 / speedFactor) - 1;
		double sleep = timeElapsed * sleepFactor;
		if(sleep < minSleep)
		{
			sleep = minSleep;
		}
		else
		if(sleep > maxSleep)
		{
			sleep = maxSleep;
		}
		// Regulate speed to something that can be viewed:
		try
		{
			Thread.sleep((long)sleep);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		
		return true;
	}
	
	/**
	 * The work after the iteration is done in exportTemplate once callbackForEveryThought returns.
	 */
	public void onDone(boolean forcedStop)
	{
	}

	/**
	 * Returns whether the export process is running.
	 */
	public static boolean isExporting()
	{
		return running;
	}

	public static boolean isCancelled()
	{
		return BrainHtmlExporter.cancelRequested;
	}

	/**
	 * Setting true makes the running template export stop at its next thought and then ask whether
	 * to delete the files created.
	 */
	public static void setCancelled(boolean cancelRequested)
	{
		BrainHtmlExporter.cancelRequested = cancelRequested;
	}

}
