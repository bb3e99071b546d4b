/*
 * Background thread that copies the thoughts of one brain into another by way of XML. The
 * constructor asks the main window to open brainToCopyIn. run first waits until App.getBrainPath
 * no longer equals sourcePath, then collects every non-forgotten thought id through onThought and
 * exports them to XML. Next it opens brainPath, waits until the open path equals sourcePath, and
 * pastes the XML into session. Each wait polls once a second and gives up with a failed progress
 * tracker on timeout. The session's command manager is initialised first and reset on each return
 * from run.
 */
package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.BrainXmlExporter;
import com.evnorex.personal.model.ThoughtXmlPasteParser;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.view.UiTextKeys;

import java.sql.ResultSet;
import java.util.Vector;

public class BrainImportThread extends Thread implements ThoughtCallback {
	
	private String brainPath;
	private String sourcePath;
	/**
	 * Volatile so that isImporting, called from other threads, sees writes made by run. It is
	 * cleared on the first timeout, or after export and before the second brain is opened.
	 */
	private static volatile boolean importing = false;
	/**
	 * Filled by onThought and never cleared, so a second loadAllThoughts call would add duplicate
	 * ids.
	 */
	private Vector thoughtIds = new Vector(100);

    private UiTextKeys languageManager = UiTextKeys.getInstance();

    private BrainSession session;

	public BrainImportThread(BrainSession session, String path, String brainToCopyIn) 
	{
        this.session = session;
		sourcePath = path;
		// Example: "notes_brain" becomes "notes.brain". The test ignores case, but the cut uses
		// only the suffix length, so "Notes_BRAIN" becomes "Notes.brain". sourcePath keeps the
		// unchanged path.
		if (path.toLowerCase().endsWith(BrainController.BRAIN_FOLDER_SUFFIX)) 
		{
			path = path.substring(0, path.length() - BrainController.BRAIN_FOLDER_SUFFIX.length()) + BrainController.BRAIN_FILE_EXTENSION;
		}
		brainPath = path;
		App.getMainWindow().openBrain(brainToCopyIn);
	}

	public void run() {
		super.run(); 
		importing = true;

        CommandManager.forSession(session).init(session.getDatabase());
		
        // Progress tracker for the stages of the import
        ProgressTracker pb4ProgressTracker = new ProgressTracker(languageManager.getLabel("PB4_IMPORT_TITLE"), languageManager.getLabel("PB4_IMPORT_OPENING_MERGE_FROM_BRAIN"), 19);
        pb4ProgressTracker.start();

		// Wait until the source brain is no longer the open brain
		int amountOfTries = 0;
		try {
			while (App.getBrainPath().equals(sourcePath)) 
			{
				Thread.sleep(1000);
				// The post-increment compares the old value, so the loop gives up when that value
				// is 301, after about 302 one-second sleeps.
				if (amountOfTries++ > 300) 
				{
					importing = false;
					pb4ProgressTracker.finish(false);
					CommandManager.forSession(session).reset(session.getDatabase());
					return;
				}
			}
		} 
		catch (Exception e) 
		{
			// An interrupted sleep or a failure in getBrainPath is only printed, and run carries
			// on to the gather stage as if the wait had ended.
			e.printStackTrace();
		}

        pb4ProgressTracker.nextStage();
        pb4ProgressTracker.setMessage(languageManager.getLabel("PB4_IMPORT_GATHERING_THOUGHT_INFORMATION"));
		// false leaves forgotten thoughts out of the collected ids.
		loadAllThoughts(false);

		// Update the tracker with the next stage
        pb4ProgressTracker.nextStage();
		BrainXmlExporter telepathyChannel = new BrainXmlExporter(session, pb4ProgressTracker);
		telepathyChannel.exportThoughts(thoughtIds, false);

		// Update the progress tracker to the next stage
        pb4ProgressTracker.setMessage(languageManager.getLabel("PB4_IMPORT_COPYING_THOUGHTS_TO_CLIPBOARD"));
        pb4ProgressTracker.nextStage();

        importing = false;

        pb4ProgressTracker.setMessage(languageManager.getLabel("PB4_IMPORT_LOADING_ORIGINAL_BRAIN"));
		// Open the current brain
		App.getMainWindow().openBrain(brainPath);
		
		// Wait until the new brain is ready to paste in the information
		amountOfTries = 0;
		try 
		{
			while (!App.getBrainPath().equals(sourcePath)) 
			{
				Thread.sleep(1000);
				// Same limit as the first wait. importing is already false at this point, so only
				// the tracker and the command manager need resetting.
				if (amountOfTries++ > 300) 
				{
					pb4ProgressTracker.finish(false);
					CommandManager.forSession(session).reset(session.getDatabase());
					return;
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		// Paste the exported XML into the reopened brain
        pb4ProgressTracker.nextStage();

        // Pastes the XML held by the exporter into session, reporting progress on the same
        // tracker.
        ThoughtXmlPasteParser.startPaste(session, telepathyChannel.getXml(), null, false, pb4ProgressTracker);

        pb4ProgressTracker.finish(true);

        CommandManager.forSession(session).reset(session.getDatabase());
	}

	public void loadAllThoughts(boolean includeForgotten) {
        new PhoenixAPI(session).callbackForEveryThought(this, includeForgotten);
	}

	public boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet resultSet) {
		thoughtIds.add(thoughtID);
		// Always returns true, adding every id the callback offers.
		return true;
	}

	public void onDone(boolean forcedStop) {
	}

	public static boolean isImporting() {
		return importing;
	}

}
