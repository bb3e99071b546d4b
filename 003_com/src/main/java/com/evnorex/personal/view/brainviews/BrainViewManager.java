/*
 * Saves, lists, renames, deletes and reloads named snapshots of the brain's gravity layout, each
 * stored as a ".brainView" file in an "extras" folder under the brain folder that PhoenixAPI
 * reports. Saving goes through captureCurrentView, which turns the active rep and the other reps
 * of a GravityLayout into a BrainView with font-size and gravity properties, and ViewFileWriter
 * then writes it. Loading reads a file with ViewLoader and replays it on a worker thread: it
 * activates the saved active thought, waits for gravity mode, restores the properties, places or
 * creates each rep, drops reps the view does not list and reloads the layout. The single shared
 * instance tracks currentViewName, the last named view saved, loaded or renamed to, which later
 * saves reuse and which renames and deletes keep in step. listViews fills a shared sorted name
 * list that loadViewAt indexes into, so listViews must run before loadViewAt.
 */
package com.evnorex.personal.view.brainviews;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.ThoughtViewStyle;
import com.evnorex.bfc.layout.GravityLayout;
import com.evnorex.bfc.layout.PlexConfiguration;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.savedview.BrainView;
import com.evnorex.personal.view.savedview.ThoughtView;
import com.evnorex.personal.view.savedview.ViewFileWriter;
import com.evnorex.personal.view.savedview.ViewLoader;
import com.evnorex.personal.view.savedview.ViewProperty;

import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

/**
 * Singleton obtained through getInstance; its constructor moves old view files into the extras
 * folder, so the first getInstance call does that migration.
 */
public final class BrainViewManager
{
	/** Global localized string accessor. */
	private static final LocalizedStrings strings = LocalizedStrings.getInstance();

	/**
	 * Name of the autosave view; listViews hides it and loadView never makes it the current view.
	 */
	public static final String autosaveViewName = "~Autosave";
	
	/**
	 * These dialog strings are looked up once, when the class loads, through the shared
	 * LocalizedStrings instance.
	 */
	private static final String saveExpandedTitle		= strings.getString("DIALOG_SAVE_EXPANDED_VIEW_TEXT");
	private static final String saveExpandedMessage		= strings.getString("DIALOG_SAVE_EXPANDED_VIEW_DESCRIPTION");
	private static final String saveAsTitle				= strings.getString("DIALOG_SAVE_EXPANDED_VIEW_AS_TEXT");
	private static final String saveAsMessage			= strings.getString("DIALOG_SAVE_EXPANDED_VIEW_AS_DESCRIPTION");
	private static final String renameTitle				= strings.getString("DIALOG_RENAME_SAVED_VIEW_TEXT");
	private static final String renameMessage			= strings.getString("DIALOG_RENAME_SAVED_VIEW_DESCRIPTION");
	private static final String deleteTitle				= strings.getString("DIALOG_DELETE_SAVED_VIEW_TEXT");
	private static final String deleteMessage			= strings.getString("DIALOG_DELETE_SAVED_VIEW_DESCRIPTION");
	private static final String alreadyExistsTitle		= strings.getString("DIALOG_VIEW_ALREADY_EXISTS_TEXT");
	private static final String alreadyExistsMessage	= strings.getString("DIALOG_VIEW_ALREADY_EXISTS_DESCRIPTION");
	private static final String alreadyExists2Title		= strings.getString("DIALOG_VIEW_ALREADY_EXISTS2_TEXT");
	private static final String alreadyExists2Message	= strings.getString("DIALOG_VIEW_ALREADY_EXISTS2_DESCRIPTION");
	
	private static final String extrasFolderName = "extras";
	/**
	 * Each view file is the view name plus this suffix, so the view "Plan" maps to a file
	 * Plan.brainView in the extras folder.
	 */
	private static final String VIEW_EXTENSION = ".brainView";
	/**
	 * Sleep between plex-type checks in waitForGravityView, in milliseconds.
	 */
	private static final long pollIntervalMillis = 100l;
	
	/**
	 * Created lazily by getInstance and never replaced afterwards.
	 */
	private static BrainViewManager instance = null;
	
	private MainFrame mainFrame;
	private PhoenixAPI phoenix;
	/**
	 * Reused by every listViews call, which clears and refills it in sorted order; loadViewAt
	 * indexes into this same list, so an index only means something against the latest listing.
	 */
	private Vector viewNames;
	/**
	 * Null means no named view is active, which makes saveView ask for a name and warn before
	 * overwriting an existing file.
	 */
	private String currentViewName;

	/**
	 * Keeps the frame whose editor view, panel and brain the save and load code read, and runs
	 * migrateOldViews before the instance is handed out.
	 */
	private BrainViewManager(MainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
		this.phoenix = PhoenixAPI.getInstance(this.mainFrame);
		this.viewNames = new Vector();
		this.currentViewName = null;
		
		this.migrateOldViews();
	}

	/**
	 * Synchronized so two threads calling at once cannot build two instances; the frame comes from
	 * App.getMainWindow() at the first call.
	 */
	public static synchronized BrainViewManager getInstance()
	{
		if(BrainViewManager.instance == null)
		{
			BrainViewManager.instance = new BrainViewManager(App.getMainWindow());
		}
		
		return BrainViewManager.instance;
	}

	public String getCurrentViewName()
	{
		return this.currentViewName;
	}
	
	public void clearCurrentViewName()
	{
		this.currentViewName = null;
	}

	/**
	 * Stores the brain's state again under the current view's name, as an autosave does, so the
	 * view follows a change of view mode. Nothing is done when no view is current.
	 */
	public void refreshCurrentView()
	{
		if(this.currentViewName != null)
		{
			this.saveView(this.currentViewName, true);
		}
	}
	
	/**
	 * Picks the target name in this order: the viewName argument, then currentViewName, then a
	 * name typed into a dialog and trimmed; a cancelled or blank dialog saves nothing. An autosave
	 * skips the overwrite prompt and leaves currentViewName unchanged, while a normal save makes
	 * the saved name current once the file is written. Nothing is written, and no message is
	 * shown, when the brain folder is unknown or captureCurrentView returns null, for example when
	 * the layout is not a GravityLayout.
	 */
	public void saveView(String viewName, boolean isAutoSave)
	{
		String dialogTitle = null;
		String dialogMessage = null;
		
		// If viewName is null, then use the viewName that was previously
		// saved.  If it's not null, then use the viewName that is being
		// passed in.
		
		if(viewName == null)
		{
			viewName = this.currentViewName;
		}
		
		// If there is no currently saved view name, then use the nextViewName
		// that comes from the dialog
		
		if(viewName == null)
		{
			String nextViewName = (String) App.showInputDialog(BrainViewManager.saveExpandedMessage, 
							BrainViewManager.saveExpandedTitle,
							-1, null, "");
		
			if(nextViewName == null || nextViewName.trim().length() == 0)
			{
				return;
			}
			nextViewName = nextViewName.trim();
			
			viewName = nextViewName;
		}
		
		// Now save the view to the indicated viewName

		String brainFolderPath = this.phoenix.getBrainFolderPath();
		// Without a brain folder there is no place for the extras folder, so the save is dropped
		// without a message.
		if(brainFolderPath == null)
		{
			return;
		}

		File brainViewFolder = new File(brainFolderPath + File.separator + BrainViewManager.extrasFolderName);
		
		// Determine the path of the new view
		
		File brainViewFile = new File(brainViewFolder.getAbsolutePath() + File.separator + viewName + BrainViewManager.VIEW_EXTENSION);
		
		// If a view is not already active and there's already one saved with this name, then
		// alert the user that overwriting is about to happen...
		
		if(this.currentViewName == null && brainViewFile.exists() && !isAutoSave)
		{
			// The prompt only comes up when no view is current; once a view is current, saving to
			// an existing file overwrites it without asking, and autosaves never ask.
			dialogTitle = BrainViewManager.alreadyExistsTitle;
			dialogMessage = BrainViewManager.alreadyExistsMessage;
			int optionChosen = App.showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION);
			if(optionChosen != JOptionPane.YES_OPTION) return;
		}

		BrainView view = this.captureCurrentView();
		if(view != null)
		{
			try
			{
				ViewFileWriter vs = new ViewFileWriter(view);
				vs.save(brainViewFile);
			}
			catch(Exception ex)
			{
				// A failed write returns before currentViewName changes, so the previous current
				// view stays in place.
				System.out.println(ex.getMessage());
				ex.printStackTrace();
				return;
			}
			
			// Autosaves leave the current name alone, so saving under "~Autosave" does not send
			// later plain saves to the autosave file.
			if(!isAutoSave)
			{
				this.currentViewName = viewName;
			}
		}
	}
	
	/**
	 * Acts as a save-as: writes the current layout to a file with the new name and switches
	 * currentViewName to it, leaving the old file in place. Does nothing when no view is current,
	 * the name is cancelled or blank, or it equals the current name after trimming.
	 */
	public void renameCurrentView()
	{
		if(this.currentViewName == null) return;
		
		String nextViewName = (String) App.showInputDialog(BrainViewManager.saveAsMessage,
						BrainViewManager.saveAsTitle,
						-1, null, this.currentViewName);
		if(nextViewName == null || nextViewName.trim().length() == 0)
		{
			return;
		}
		nextViewName = nextViewName.trim();
		if(this.currentViewName.equals(nextViewName)) return;
		
		String brainFolderPath = this.phoenix.getBrainFolderPath();
		if(brainFolderPath == null)
		{
			return;
		}
		File brainViewFolder = new File(brainFolderPath + File.separator + BrainViewManager.extrasFolderName);
		
		// Determine the path of the new view

		File brainViewFile = new File(brainViewFolder.getAbsolutePath() + File.separator + nextViewName + BrainViewManager.VIEW_EXTENSION);
		// Unlike saveView, an existing target always asks for confirmation here, since a current
		// view is guaranteed at this point.
		if(brainViewFile.exists())
		{
			int optionChosen = App.showConfirmDialog(BrainViewManager.alreadyExistsMessage,
							BrainViewManager.alreadyExistsTitle, 
							JOptionPane.YES_NO_OPTION);
			if(optionChosen != JOptionPane.YES_OPTION) return;
		}

		BrainView view = this.captureCurrentView();
		if(view != null)
		{
			try
			{
				ViewFileWriter vs = new ViewFileWriter(view);
				vs.save(brainViewFile);
			}
			catch(Exception ex)
			{
				System.out.println(ex.getMessage());
				ex.printStackTrace();
				return;
			}
			
			// Only set after a successful write, so a failed capture or write keeps the old name
			// current.
			this.currentViewName = nextViewName;
		}
	}
	
	/**
	 * Renames a saved file on disk and returns the new name, or null when anything stops it: an
	 * unknown brain folder, no such file, a cancelled, blank or unchanged name, an existing target
	 * or a failed move. No layout is captured; the file's content moves as it is.
	 */
	public String renameView(String viewName)
	{
		String brainFolderPath = this.phoenix.getBrainFolderPath();
		if(brainFolderPath == null)
		{
			return null;
		}
		File brainViewFolder = new File(brainFolderPath + File.separator + BrainViewManager.extrasFolderName);
		
		File brainViewFile = new File(brainViewFolder.getAbsolutePath() + File.separator + viewName + BrainViewManager.VIEW_EXTENSION);
		if(!brainViewFile.exists() || !brainViewFile.isFile())
		{
			return null;
		}

		String nextViewName = (String) App.showInputDialog(BrainViewManager.renameMessage, 
						BrainViewManager.renameTitle,
						-1, null, viewName);
		if(nextViewName == null || nextViewName.trim().length() == 0)
		{
			return null;
		}
		nextViewName = nextViewName.trim();
		if(nextViewName.equals(viewName)) return null;
		
		File targetFile = new File(brainViewFolder.getAbsolutePath() + File.separator + nextViewName + BrainViewManager.VIEW_EXTENSION);
		// Renaming never overwrites; the user gets an error dialog instead of a yes/no choice, and
		// the file keeps its old name.
		if(targetFile.exists())
		{
			App.showMessageDialog(BrainViewManager.alreadyExists2Message,
							BrainViewManager.alreadyExists2Title,
							JOptionPane.ERROR_MESSAGE);
			return null;
		}
			
		try
		{
			FileUtils.moveFile(brainViewFile, targetFile);
			
			// Keeps currentViewName pointing at the same file after the move, so later saves go to
			// the renamed file.
			if(this.currentViewName != null && this.currentViewName.equals(viewName))
			{
				this.currentViewName = nextViewName;
			}
			
			return nextViewName;
		}
		catch(Exception ex)
		{
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns true only after the user confirms and the file is removed; a missing file, a refusal
	 * or a failed delete returns false and leaves currentViewName unchanged.
	 */
	public boolean deleteView(String viewName)
	{
		String brainFolderPath = this.phoenix.getBrainFolderPath();
		if(brainFolderPath == null)
		{
			return false;
		}
		File brainViewFolder = new File(brainFolderPath + File.separator + BrainViewManager.extrasFolderName);
		
		File brainViewFile = new File(brainViewFolder.getAbsolutePath() + File.separator + viewName + BrainViewManager.VIEW_EXTENSION);
		if(!brainViewFile.exists() || !brainViewFile.isFile())
		{
			return false;
		}

		String dialogTitle = BrainViewManager.deleteTitle;
		String dialogMessage = BrainViewManager.deleteMessage;
		// Passes the view name for the VIEW_NAME token so the confirmation names the view being
		// deleted.
		dialogMessage = strings.replaceToken(dialogMessage, "VIEW_NAME", viewName);
		int optionChosen = App.showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION);
		if(optionChosen != JOptionPane.YES_OPTION) return false;

		try
		{
			FileUtils.forceDelete(brainViewFile);
			
			// Deleting the current view leaves no view current, so the next saveView asks for a
			// name.
			if(this.currentViewName != null && this.currentViewName.equals(viewName))
			{
				this.currentViewName = null;
			}
			
			return true;
		}
		catch(Exception ex)
		{
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Rebuilds the shared name list from files in the extras folder that end in the view suffix,
	 * strips the suffix, skips the autosave and sorts with compareViewNames. Returns the field
	 * itself, so a later call changes a list a caller still holds; an unknown brain folder gives
	 * an empty list.
	 */
	public Vector listViews()
	{
		this.viewNames.clear();
		
		String	brainFolderPath = this.phoenix.getBrainFolderPath();
		if(brainFolderPath == null)
		{
			return this.viewNames;
		}
		File brainViewFolder = new File(brainFolderPath + File.separator + BrainViewManager.extrasFolderName);
		
		// Now the contents of the extras folder
		
		File[] brainViewFiles = brainViewFolder.listFiles();
		// listFiles returns null when the folder is missing or cannot be read, which leaves the
		// list empty.
		if(brainViewFiles != null)
		{
			for(int i=0;i < brainViewFiles.length;i++)
			{
				File brainViewFile = brainViewFiles[i];
				if(brainViewFile.isFile())
				{
					String filename = brainViewFile.getName();
					// A file named just ".brainView" would give an empty view name, so names no
					// longer than the suffix are skipped.
					if(filename.length() <= BrainViewManager.VIEW_EXTENSION.length()) continue;
					String cursor = filename.substring(filename.length() - BrainViewManager.VIEW_EXTENSION.length());
					if(!cursor.equals(BrainViewManager.VIEW_EXTENSION)) continue;
					String viewName = filename.substring(0, filename.length() - BrainViewManager.VIEW_EXTENSION.length());
					if(viewName.equals(BrainViewManager.autosaveViewName)) continue;
					
					// Insertion sort: the name goes before the first listed name it precedes,
					// otherwise at the end. Files "b", "a", "c" give ["b"], then "a" precedes "b"
					// giving ["a","b"], then "c" precedes neither giving ["a","b","c"].
					boolean added = false;
					for(int v=0;v < this.viewNames.size();v++)
					{
						String nextViewName = (String) this.viewNames.get(v);
						if(this.compareViewNames(viewName, nextViewName))
						{
							this.viewNames.add(v, viewName);
							added = true;
							break;
						}
					}
					
					if(!added)
					{
						this.viewNames.add(this.viewNames.size(), viewName);
					}
				}
			}
		}
		
		return this.viewNames;
	}
	
	/**
	 * Looks the name up by position in the list built by the latest listViews call; an
	 * out-of-range index or a missing frame returns false.
	 */
	public boolean loadViewAt(int i)
	{
		if(this.mainFrame == null)
		{
			return false;
		}
		
		if(i < 0 || i >= this.viewNames.size())
		{
			return false;
		}
		
		return this.loadView((String) this.viewNames.get(i));
	}
	
	/**
	 * Checks and parses the file on the calling thread, then applies it on a new thread and
	 * returns true as soon as that thread starts, so true does not mean the view was applied; the
	 * worker can still stop when the active thought is gone or the editor parts are missing. False
	 * comes from an unknown brain folder, a missing file or a load exception.
	 */
	public boolean loadView(String viewName)
	{
		String brainFolderPath = this.phoenix.getBrainFolderPath();
		if(brainFolderPath == null)
		{
			return false;
		}

		File brainViewFolder = new File(brainFolderPath + File.separator + BrainViewManager.extrasFolderName);
		
		File brainViewFile = new File(brainViewFolder.getAbsolutePath() + File.separator + viewName + BrainViewManager.VIEW_EXTENSION);
		if(!brainViewFile.exists())
		{
			return false;
		}
		
		BrainView view = null;
		
		ViewLoader vl = new ViewLoader();
		
		try
		{
			view = vl.load(brainViewFile);
			
			// Now using view, apply the changes to the Brain
			
			if(view != null)
			{
				final BrainView _viewRef = view;
				
				// The work runs off the caller's thread because waitForGravityView sleeps in a
				// loop until the mode switch is seen.
				Thread viewDropThread = new Thread(new Runnable()
				{
					public void run()
					{
						BrainView brainView = _viewRef;
						
						// The saved active thought decides everything: if the view has none, or it
						// no longer exists, nothing is applied and currentViewName stays as it
						// was.
						ThoughtView activeTV = brainView.findActivatedThought();
						if(activeTV != null)
						{
							// Native ids must exist in the brain and tag-store ids must resolve to
							// a tag; other foreign ids are accepted without a check.
							ThoughtId activeID = PhoenixAPI.getThoughtID(activeTV.getId());
							// Check if the active thought exists
							if(!PhoenixAPI.isForeignID(activeID))
							{
								if(!BrainViewManager.this.phoenix.thoughtExists(activeID))
								{
									// Thought is not in Brain, so we need to skip this whole operation
									activeID = null;
								}
							}
							else if(PhoenixAPI.isTagStoreID(activeID))
							{
								if(BrainViewManager.this.phoenix.getTagByID(Integer.toString(PhoenixAPI.getIntFromTagId(activeID))) == null)
								{
									// Thought is not in Brain, so we need to skip this whole operation
									
									activeID = null;
								}
							}
							
							// At this point, activeID is not null if it actually has a valid thought in the Brain
							
							if(activeID != null)
							{
								// Activate the active thought
								
								BrainViewManager.this.activateThought(activeTV);
								
								// Now that the active thought is ready, let's build out the rest of the view...
								
								BrainViewManager.this.waitForGravityView();
								
								// From here on a missing plex, panel or context ends the thread
								// quietly, after the active thought has already been activated and
								// the mode switched.
								Plex plex = BrainViewManager.this.mainFrame.getEditorView();
								if(plex == null) return;

								BrainPanel brainPanel = BrainViewManager.this.mainFrame.getPlexViewInterface();
								if(brainPanel == null) return;
								
								BrainContext brainContext = brainPanel.getContext();
								if(brainContext == null) return;
								
								// Reads the same property keys and context slot 3 that
								// captureCurrentView writes, so font size and gravity round-trip
								// through the file.
								ViewProperty fontSizeProp = brainView.findProperty("fontSize");
								if(fontSizeProp != null)
								{
									brainContext.setInt(3,
													Integer.parseInt(fontSizeProp.getValue()));
								}
								ViewProperty gravityProp = brainView.findProperty("gravity");
								if(gravityProp != null)
								{
									GravityLayout.setGravity(Double.parseDouble(gravityProp.getValue()));
								}

								// Every saved id, existing or not, goes to loadThoughts before any
								// rep is placed.
								ThoughtId[] ids = new ThoughtId[brainView.thoughtCount()];
								for(int i=0;i < brainView.thoughtCount();i++)
								{
									ThoughtView tView = brainView.getThoughtAt(i);
									ThoughtId thoughtId = PhoenixAPI.getThoughtID(tView.getId());
									ids[i] = thoughtId;
								}
								
								BrainViewManager.this.mainFrame.getCurrentBrain().loadThoughts(ids);

								// This cast relies on waitForGravityView having switched the plex
								// to gravity mode.
								GravityLayout gpc = (GravityLayout) plex.getLayout();
								
								for(int i=0,size=brainView.thoughtCount();i < size;i++)
								{
									ThoughtView tView = brainView.getThoughtAt(i);
									ThoughtId thoughtId = PhoenixAPI.getThoughtID(tView.getId());
									
									// Check if the thought exists
									
									if(!PhoenixAPI.isForeignID(thoughtId))
									{
										if(!BrainViewManager.this.phoenix.thoughtExists(thoughtId))
										{
											// Thought is not in Brain, continue with next ThoughtView in vector
											thoughtId = null;
										}
									}
									else if(PhoenixAPI.isTagStoreID(thoughtId))
									{
										if(BrainViewManager.this.phoenix.getTagByID(Integer.toString(PhoenixAPI.getIntFromTagId(thoughtId))) == null)
										{
											// Thought is not in Brain, continue with next ThoughtView in vector
											thoughtId = null;
										}
										else
										{
											// Tag was found...

											BrainViewManager.this.activateThought(tView);
											// Activating the found tag and then the saved active
											// thought again leaves the saved active thought as the
											// last one activated.
											BrainViewManager.this.activateThought(activeTV);
										}
									}
									
									if(thoughtId != null)
									{
										// Thoughts that no longer exist are skipped, so a stale
										// view still loads whatever remains.
										BrainViewManager.this.applyThoughtView(tView, gpc);
									}
								}

								// brainView leads the way on what should be visible -- remove those thoughts
								// that are not indicated in the view

								BrainViewManager.this.removeUnlistedReps(brainView, gpc);

								// Keeps calling reloadLayout until one call finishes without an
								// exception, logging each failed try.
								boolean notDone = true;
								while(notDone)
								{
									try
									{
										gpc.reloadLayout(brainContext);
										notDone = false;
									}
									catch(Exception ex)
									{
										System.out.println("Caught " + ex.getMessage() + " during gpc.thoughtRepsLoaded - retrying");
										ex.printStackTrace();
									}
								}
		
								plex.refresh();
		
        						// Loading the autosave restores the layout without making it
        						// current, so the next plain save uses the earlier current view or
        						// asks for a name.
        						if(!viewName.equals(BrainViewManager.autosaveViewName))
        						{
        							BrainViewManager.this.currentViewName = viewName;
        						}
        						
							}
						}
					}
				});
				
				viewDropThread.start();
			}
		}
		catch(Exception ex)
		{
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			return false;
		}
		
		return true;
	}

	/** Moves view files still lying in the brain folder into the extras folder. */
	private void migrateOldViews()
	{
		// The flag is always true here, so the migration always runs.
		boolean moveFiles = true;
		
		if(moveFiles)
		{
			String brainFolderPath = this.phoenix.getBrainFolderPath();
			if(brainFolderPath == null)
			{
				return;
			}
			
			File brainFolder = new File(brainFolderPath);
			File brainViewFolder = new File(brainFolder.getAbsolutePath() + File.separator + BrainViewManager.extrasFolderName);
			
			// Creates the extras folder the other methods read and write; if it still is not a
			// directory, the migration stops.
			if(!brainViewFolder.exists())
			{
				brainViewFolder.mkdir();
			}
			
			if(!brainViewFolder.exists() || !brainViewFolder.isDirectory())
			{
				return;
			}
			
			File[] brainFiles = brainFolder.listFiles();
			if(brainFiles == null)
			{
				return;
			}
			
			for(int i=0;i < brainFiles.length;i++)
			{
				File brainViewFile = brainFiles[i];
				if(brainViewFile.isFile())
				{
					String filename = brainViewFile.getName();
					if(filename.length() <= BrainViewManager.VIEW_EXTENSION.length()) continue;
					String cursor = filename.substring(filename.length() - BrainViewManager.VIEW_EXTENSION.length());
					if(!cursor.equals(BrainViewManager.VIEW_EXTENSION)) continue;
					
					File confirmBrainViewFile = brainViewFile;
					// A file is moved only when extras has no file of that name; otherwise the one
					// in the brain folder stays where it is.
					File testBrainViewFile = new File(brainViewFolder.getAbsolutePath() + File.separator + confirmBrainViewFile.getName());
					if(!testBrainViewFile.exists())
					{
						try
						{
							// Copy then delete: a failed copy leaves the original untouched, and
							// if only the delete fails both copies remain and the next run skips
							// the file because the target exists.
							FileUtils.copyFile(confirmBrainViewFile, testBrainViewFile);
							FileUtils.forceDelete(confirmBrainViewFile);
						}
						catch(Exception ex)
						{
							System.out.println(ex.getMessage());
							ex.printStackTrace();
						}
					}
				}
			}
		}
	}
		
	/**
	 * Switches the main window to gravity mode when needed, then polls the plex type every 100 ms
	 * until it reports GRAVITY, with no time limit. Returns at once when there is no frame or
	 * plex, or when the plex is already in gravity mode.
	 */
	private void waitForGravityView()
	{
		if(this.mainFrame == null) return;
		
		Plex plex = this.mainFrame.getEditorView();
		if(plex == null) return;
		
		short plexType = plex.getPlexType();
		if(plexType == Plex.GRAVITY) return;
		
		// The plex fetched above is the one polled, so the loop waits for that same object to
		// report the new type.
		App.getMainWindow().setViewMode(Plex.GRAVITY, false);
		int count = 0;
		
		while(plexType != Plex.GRAVITY)
		{
			try
			{
				Thread.sleep(BrainViewManager.pollIntervalMillis);
			}
			catch(Exception ex)
			{
				System.out.println(ex.getMessage());
				ex.printStackTrace();
			}
			
			plexType = plex.getPlexType();
			System.out.println("Waiting for gravity view " + count++);
		}
	}
	
	/**
	 * Returns null unless there is a frame, panel, context, plex and a configuration that is a
	 * GravityLayout with an active rep; saveView then writes nothing. The active rep is stored
	 * first with activated "true", each other rep with a representation follows with activated
	 * "false", and "fixed" mirrors each rep's positioned flag.
	 */
	private BrainView captureCurrentView()
	{
		if(this.mainFrame == null)
		{
			return null;
		}
		
		BrainPanel brainPanel = this.mainFrame.getPlexViewInterface();
		if(brainPanel == null)
		{
			return null;
		}
		
		BrainContext brainContext = brainPanel.getContext();
		if(brainContext == null)
		{
			return null;
		}
		
		// Context slot 3 holds the value saved as fontSize; loadView writes it back to the same
		// slot.
		int fontSize = brainContext.getInt(3);
		
		Plex plex = this.mainFrame.getEditorView();
		if(plex == null)
		{
			return null;
		}
		
		PlexConfiguration plexConfiguration = plex.getConfiguration();
		if(plexConfiguration == null)
		{
			return null;
		}

		boolean isGravityOrForce = false;
		
		if(plexConfiguration instanceof GravityLayout)
		{
			isGravityOrForce = true;
		}
		
		if(!isGravityOrForce)
		{
			return null;
		}
		
		// Gravity is read from GravityLayout statically, not from this plex, and loadView sets it
		// back the same way.
		double gravity = GravityLayout.getGravity();
		
		BrainView view = new BrainView();
		
		view.addProperty(new ViewProperty("fontSize", Integer.toString(fontSize)));
		view.addProperty(new ViewProperty("gravity", Double.toString(gravity)));
		
		
		// First identify the active thought rep
		
		ThoughtRep tRep = plexConfiguration.getActiveRep();
		if(tRep == null)
		{
			return null;
		}
		ThoughtRep activeRep = tRep;
		
		// The ThoughtView keeps the id as the representation's string form; loadView turns it back
		// with PhoenixAPI.getThoughtID.
		String thoughtIdStr = tRep.getRepresentation().toString();
		double x = tRep.getX();
		double y = tRep.getY();
		boolean isActive = true;
		boolean isFixed = tRep.positioned;
		
		ThoughtView tView = new ThoughtView(thoughtIdStr, x, y);
		tView.addProperty(new ViewProperty("activated", isActive?"true":"false"));
		tView.addProperty(new ViewProperty("fixed", isFixed?"true":"false"));

		view.addThought(tView);

		// Iterate thru the rest of the thought reps in the main panel
		
		for(int i=0,size=plexConfiguration.isOnlySelected();i < size;i++)
		{
			// The loop bound is isOnlySelected(); null reps, reps without a representation and the
			// active rep are skipped, so the active thought is stored once.
			tRep = plexConfiguration.getThoughtRepAt(i);
			if(tRep == null)
			{
				continue;
			}
			if(tRep.getRepresentation() == null)
			{
				continue;
			}
			if(!activeRep.getRepresentation().equals(tRep.getRepresentation()))
			{
				thoughtIdStr = tRep.getRepresentation().toString();
				x = tRep.getX();
				y = tRep.getY();
				isActive = false;
				isFixed = tRep.positioned;
				
				tView = new ThoughtView(thoughtIdStr, x, y);
				tView.addProperty(new ViewProperty("activated", isActive?"true":"false"));
				tView.addProperty(new ViewProperty("fixed", isFixed?"true":"false"));
				
				view.addThought(tView);
			}
		}
		
		return view;
	}
	
	/**
	 * Dispatches a BrainEvent of type 52 through the main frame, carrying the thought for the
	 * view's id; loadView calls it for the saved active thought before placing the other reps.
	 */
	private void activateThought(ThoughtView tView)
	{
		ThoughtId thoughtId = PhoenixAPI.getThoughtID(tView.getId());
		BrainEvent brainEvent = new BrainEvent(null);
		brainEvent.setThought(this.phoenix.getThought(thoughtId));
		brainEvent.setEventType((short) 52);
		this.mainFrame.dispatchEvent(brainEvent);
	}
	
	/**
	 * Applies one saved thought: an existing rep moves its centre to the saved point and refreshes
	 * from its thought; otherwise a new rep is built at that point with coordinates cut to int
	 * (12.7 becomes 12) and handed to the configuration through copyFrom. Either way positioned
	 * takes the saved fixed flag, and an activated entry becomes the active rep. Missing flags
	 * count as false.
	 */
	private void applyThoughtView(ThoughtView tView, PlexConfiguration plexConfiguration)
	{
		ThoughtId thoughtId = PhoenixAPI.getThoughtID(tView.getId());

		ViewProperty fixedProp = tView.findProperty("fixed");
		boolean fixed = false;
		if(fixedProp != null)
		{
			fixed = BrainView.parseFlag(fixedProp.getValue());
		}

		ViewProperty activatedProp = tView.findProperty("activated");
		boolean activated = false;
		if(activatedProp != null)
		{
			activated = BrainView.parseFlag(activatedProp.getValue());
		}

		double x = tView.getXPosition();
		double y = tView.getYPosition();
		
		ThoughtRep tRep = plexConfiguration.findThoughtRep(thoughtId);

		if(tRep != null)
		{
			tRep.centerX = x;
			tRep.centerY = y;
			tRep.refreshFromThought();
		}
		else
		{
			tRep = new ThoughtRep();

			int				thtType		= 7;
			int				thtHeight	= 10;	// these should probably not be hardcoded
			int				thtWidth	= 100;
			int				distance	= 1;
			BrainContext context = this.mainFrame.getPlexViewInterface().getContext();
			Thought tht = this.mainFrame.getCurrentBrain().getThought(thoughtId);
			ThoughtViewStyle trp = null;

			// If createThoughtRep throws, the error is logged and the rep is still initialized
			// with a null style.
			try
			{
				trp = plexConfiguration.createThoughtRep(tht, context);
			}
			catch(Exception ex)
			{
				System.err.println("Failed to instantiate ThoughtRepProperties object");
				ex.printStackTrace();
			}

			tRep.initialize(context, tht, (int) x, (int) y, thtType, thtHeight, thtWidth, distance, 
							plexConfiguration, trp);
			plexConfiguration.copyFrom(tRep);
		}
		// Applied to both the moved rep and the new rep.
		tRep.positioned = fixed;

		if(activated)
		{
			plexConfiguration.setActiveRep(tRep);
		}
	}
		
	/**
	 * Passes each rep whose thought id is not in the view to insertThoughtRep and rescans from
	 * index 0 after each one rather than continuing the same pass; it returns once a full pass
	 * finds no such rep. Reps with no representation are left alone.
	 */
	private void removeUnlistedReps(BrainView brainView, PlexConfiguration plexConfiguration)
	{
		// Move thoughts out of viewport that are not indicated in the
		// current view

		boolean zeroMoves = false;
		while(!zeroMoves)
		{
			zeroMoves = true;
			
			for(int i=0;i < plexConfiguration.isOnlySelected();i++)
			{
				ThoughtRep tRep = plexConfiguration.getThoughtRepAt(i);
				ThoughtId thoughtRepId = tRep.getRepresentation();
				if(thoughtRepId != null && !brainView.hasThought(thoughtRepId.toString()))
				{
					plexConfiguration.insertThoughtRep(tRep);
					zeroMoves = false;
					break;
				}
			}
		}
	}

	/**
	 * True when name1 sorts strictly before name2 by char code, with a shorter prefix first: "ab"
	 * against "abc" matches at 0 and 1, then i+1 equals 2, name1's length, and 2 < 3, so the
	 * result is true. Equal names and an empty name1 give false; the comparison is case-sensitive,
	 * so "Zed" precedes "apple" because 'Z' (90) is below 'a' (97).
	 */
	private boolean compareViewNames(String name1, String name2)
	{
		boolean result = false;
		
		for(int i=0;i < name1.length() && i < name2.length();i++)
		{
			char c1 = name1.charAt(i);
			char c2 = name2.charAt(i);
						
			if(c1 < c2)
			{
				// name1 precedes name2
				result = true;
				break;
			}
			
			if(c1 > c2)
			{
				// name2 precedes name1
				break;
			}
			
			if(i + 1 == name1.length() && i + 1 < name2.length())
			{
				// name1 precedes name2
				result = true;
				break;
			}
		}
		
		return result;
	}
	
}
