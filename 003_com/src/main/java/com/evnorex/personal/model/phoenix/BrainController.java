package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.e.worker.BrainLoader;
import com.evnorex.bfc.e.worker.DeleteHelperBase;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.e.worker.ThoughtRemover;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.data.zip.BrainZipExporter;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.attachment.ExportDialog;

import java.awt.Cursor;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

/**
 * 
 * 
 * This object is used to model a single Brain.
 * 
 *
 */
public class BrainController
{
	
	/**
	 * This is the suffix used to show the brain folder associated with a brain.
	 */
	public static final String BRAIN_FOLDER_SUFFIX = "_brain";
	
	/**
	 * This is the suffix used to show the brain file associated with a brain.
	 */
	public static final String BRAIN_FILE_EXTENSION = ".brain";
	
    /** 
     * This is the default System export folder, usually referred to in export dialogs.
     */
    public static final String exportFolderPath = UiTextKeys.getInstance().getLabel("DIALOG_EXPORT_FOLDER");

    /** 
     * This is the System default for BrainZip folders.
     */
    public static final String brainZipFolderPath = UiTextKeys.getInstance().getLabel("DIALOG_BRAINZIP_FOLDER");

    // Core
    private BrainDatabase brain;
    /**
     * Set only when openBrain fully succeeds. It stays null while opening and after any failed
     * open.
     */
    private String filePath;
    private BrainLoader brainListener;
    private Brain brainSession;
    
    private RequestHandler syncHandler;

    private DeleteHelperBase deleteHelper;
    /**
     * Passed to the BrainLoader: 60000 ms, which is 60 seconds.
     */
    private int timeoutMillis = 60000;
    
    /**
     * No args constructor to generate a brain model.
     */
    public BrainController()
    {
        brainSession = null;
    }
    
    /**
     * 
     * @return The BrainDatabase managed by this controller.
     */
    public BrainDatabase getBrain() 
    {
		return brain;
	}
    
    /**
     * The filePath accessor.
     * 
     * @return This controller's filePath.
     */
    public String getFilePath()
    {
        return filePath;
    }
    
    // Exporting methods
    /**
     * Export to HTML with options.
     */
    public void exportBrainToHtml() {
        String path = getDefaultExportPath();

        UiTextKeys languageManager = UiTextKeys.getInstance();

        String dialogTitle = languageManager.getLabel("DIALOG_EXPORT_HTML_NAME");
        dialogTitle = languageManager.replaceText(dialogTitle, "BRAIN_NAME", new PhoenixAPI(brain).getBrainName());

        String dialogMessage = languageManager.getLabel("DIALOG_EXPORT_HTML_TEXT");

        // A non-null result means the user confirmed. The chosen options are then read from
        // ExportDialog's static fields.
        if (ExportDialog.show(App.getMainWindow(), dialogMessage, path,  dialogTitle, false, true, true, false)!=null) {

            BrainHtmlExporter exporter = new BrainHtmlExporter(this.brain);
            // Stored so that getDefaultExportPath offers this folder next time.
            App.getMainWindow().userSettings.exportFolderPath = ExportDialog.getFolderPath();
            String exportName = ExportDialog.getExportName();

            // Only the export name is made file-safe; the folder is used as chosen.
            String exportPath = ExportDialog.getFolderPath() + "/" + FileNameUtils.toSafeFileName(exportName);

            App.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            exporter.startExportWithTemplate(exportPath, App.getResPath() + "/export/ExportTemplate.html", ExportDialog.includePrivate, ExportDialog.includeForgotten, ExportDialog.includeLinks, ExportDialog.includeAttachments, ExportDialog.maxDepth, ExportDialog.openAfterExport);
            App.getMainWindow().setCursor(Cursor.getDefaultCursor());
            
        }
    }

    /**
     * Export to XML with options.
     */
    public void exportBrainToXml() {
        String path = getDefaultExportPath();

        UiTextKeys languageManager = UiTextKeys.getInstance();
        
        String dialogMessage = languageManager.getLabel("DIALOG_EXPORT_XML_TEXT");

        if (ExportDialog.show(App.getMainWindow(), dialogMessage, path,  new PhoenixAPI(brain).getBrainName(), true, true, true, false)!=null) {

            BrainHtmlExporter exporter = new BrainHtmlExporter(this.brain);
            App.getMainWindow().userSettings.exportFolderPath = ExportDialog.getFolderPath();
            String exportName = ExportDialog.getExportName();

            String exportPath = ExportDialog.getFolderPath() + "/" + FileNameUtils.toSafeFileName(exportName);

            exporter.startExportWithTemplate(exportPath, App.getResPath() + "/export/ExportTemplate.xml", ExportDialog.includePrivate, ExportDialog.includeForgotten, ExportDialog.includeLinks, ExportDialog.includeAttachments, ExportDialog.maxDepth, ExportDialog.openAfterExport);

        }
    }

    /**
     * Export with options, without a template and with a lower-case file name.
     */
    public void exportBrainToXmlLowercase() {
        String path = getDefaultExportPath();

        UiTextKeys languageManager = UiTextKeys.getInstance();
        
        String dialogMessage = languageManager.getLabel("DIALOG_EXPORT_XML_TEXT");

        if (ExportDialog.show(App.getMainWindow(), dialogMessage, path,  new PhoenixAPI(brain).getBrainName(), false, true, true, false)!=null) {

            BrainHtmlExporter exporter = new BrainHtmlExporter(this.brain);
            App.getMainWindow().userSettings.exportFolderPath = ExportDialog.getFolderPath();
            String exportName = ExportDialog.getExportName();

            // The name is lower-cased before it is made file-safe, so "My Brain" is handled as "my
            // brain".
            String exportPath = ExportDialog.getFolderPath() + "/" + FileNameUtils.toSafeFileName(exportName.toLowerCase());

            App.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        	exporter.startExport(exportPath, ExportDialog.includePrivate, ExportDialog.includeForgotten, ExportDialog.includeLinks, ExportDialog.includeAttachments, ExportDialog.maxDepth, ExportDialog.openAfterExport);
            App.getMainWindow().setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Flags the running export to be cancelled.
     */
    public void cancelExport() {
        // This is a static flag, so it reaches whichever exporter is running.
        BrainHtmlExporter.setCancelled(true);
    }

    /**
	 * Takes this BrainController's currently open 
	 * brain and exports it to a .brainzip file.
	 */
	public void exportBrainZip() {
		String path = getDefaultZipPath();

		UiTextKeys languageManager = UiTextKeys.getInstance();

		String dialogMessage = languageManager.getLabel("DIALOG_BRAINZIP_TEXT");

		if (ExportDialog.show(App.getMainWindow(), dialogMessage, path,  new PhoenixAPI(brain).getBrainName(), false, true, false, false)!=null) {
			App.getMainWindow().userSettings.brainZipFolderPath = ExportDialog.getFolderPath();
			String exportName = FileNameUtils.toSafeFileName(ExportDialog.getExportName());
			
			String exportFolder = ExportDialog.getFolderPath();
			// The name is made file-safe before ".brainzip" is added, so this is the exact file
			// the exporter will write.
			File brainZipToReplace = new File(exportFolder, exportName + ".brainzip");
			
			if (brainZipToReplace.exists()) {
				String dialogTitle = languageManager.getLabel("DIALOG_BRAINZIP_REPLACE_EXISTING_BRAINZIP_TEXT");
				dialogMessage = languageManager.getLabel("DIALOG_BRAINZIP_REPLACE_EXISTING_BRAINZIP_DESCRIPTION");
				// Option type 2 and a result of 2 match JOptionPane's OK_CANCEL_OPTION and
				// CANCEL_OPTION. Only that result aborts; any other answer continues and
				// overwrites.
				int action = App.showConfirmDialog(dialogMessage, dialogTitle,  2);
				if (action == 2) {
					return;
				}
			}
			
			BrainZipExporter exporter = new BrainZipExporter(brain);
			App.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			exporter.export(exportFolder, exportName, ExportDialog.includeForgotten);
			App.getMainWindow().setCursor(Cursor.getDefaultCursor());
			
	
		}
	}// end exportBrainZip method

    /**
     * 
     * @return The user's export path, or failing that, the default export folder.
     */
    public static String getDefaultExportPath() {
        // An empty setting means the user has not chosen a folder yet. The fallback then sits
        // under the documents folder.
        String path = App.getMainWindow().userSettings.exportFolderPath;
        if (path.length() == 0)
        	path = App.getDocumentsPath() + "/" + exportFolderPath;
        return path;
    }
    
	/**
	 * 
	 * @return The user's BrainZip export path, or failing that, the default BrainZip folder.
	 */
	private String getDefaultZipPath() {
		String path = App.getMainWindow().userSettings.brainZipFolderPath;
	    if (path.length() == 0)
	    	path = App.getDocumentsPath() + "/" + brainZipFolderPath;
	    return path;
	}
    
	/**
	 * True only inside openBrain's database setup. Every exit from that block resets it.
	 */
	private boolean loading = false;
	/**
	 * 
	 * @return True if this controller is loading a brain, false if not.
	 */
	public boolean isLoading()
	{
	    return loading;
	}
	
    private void setLoading(boolean value)
    {
        loading = value;
    }
	/**
	 * This method opens this BrainController's brain DB at 'filePath'. 
	 * 
	 * @param filePath The absolute path to the .brain file for this brain DB.
	 * @param createIfNonExistent The method will try to auto-create the DB if the name given hasn't been used before. 
	 * 
	 * @return True if the brain was successfully opened, false if there were problems opening it.
	 */
	public boolean openBrain(String filePath,  boolean createIfNonExistent, boolean newBrain) {
		
		long start = System.currentTimeMillis();
        UiTextKeys languageManager = UiTextKeys.getInstance();
        
		// Cleared first so that a failed open leaves no stale path behind.
		this.filePath = null;
		
		if (!filePath.endsWith(BRAIN_FILE_EXTENSION)) {
			return false;
		}
		// Let's first create the brain file and folder, if they don't yet exist.
		File brainFile = new File(filePath);
		if (!brainFile.exists()) {
			try {
				// Creates an empty .brain file. The data itself lives in the folder beside it.
				brainFile.createNewFile();
			} catch (IOException ex) {
				System.err.println("Could not create the .brain file.");
				ex.printStackTrace();
				return false;
			}
		} else {
			// The brain file already exists; if the user wants to create a new brain,
			// we have to ask whether the file can be overwritten
			if (newBrain) {
				// Show the confirmation dialog
				String message = languageManager.getLabel("BRAIN_EXISTS_TEXT");
				String messageTitle = languageManager.getLabel("BRAIN_EXISTS_TITLE");
				// Answering anything but Yes returns before any file, folder or open brain is
				// touched.
				int selectedValue = App.showConfirmDialog(message, messageTitle, JOptionPane.YES_NO_OPTION);
				
				// Take action depending on the user's choice
				if (selectedValue != JOptionPane.YES_OPTION) {
					return false;
				}
			}
		}
		
		// The brain file now exists. Next we create the folder that represents this
		// brain.
		String folderPath = filePath.substring(0, filePath.length() - BRAIN_FILE_EXTENSION.length()) + BRAIN_FOLDER_SUFFIX;
		File folder = new File(folderPath);
		if (!folder.exists()) {
			// The mkdirs result is not checked. The isDirectory test below catches both a failed
			// create and a plain file at that path.
			folder.mkdirs();
		}
		if (!folder.isDirectory()) {
			System.err.println("Could not create the _brain folder.");
			return false;
		}
		String databasePath = folderPath + "/brain";
		// Normalizes Windows separators so the database path uses only "/".
		databasePath = StringUtils2.replace(databasePath, "\\", "/");
        
		if (brainSession != null) {
			// The current brain is closed only here, so every earlier failure leaves it open and
			// usable.
			closeBrain(false);
		}    
		
        // Offer to restore from a rebuilt brain database, if one exists.
        String rebuiltPath = databasePath + "2";
        File testFile = new File(rebuiltPath);
        if (testFile.exists()) {
            
            String dialogTitle = languageManager.getLabel("DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_TEXT");
            String dialogMessage = languageManager.getLabel("DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_DESCRIPTION");
            // Option type 0 is YES_NO_OPTION and a result of 0 is YES_OPTION. Any other answer
            // keeps the current database and leaves the rebuilt one in place.
            int choice = App.showConfirmDialog(dialogMessage, dialogTitle, 0);
            if (choice == 0) {
                // Discard the existing brain database
                File oldDBFile = new File(databasePath);

                try{
                    FileUtils.deleteDirectory(oldDBFile);
                }
                catch (IOException ex) {
                    // Ignore, we check that they were at least deleted below
                    ex.printStackTrace();
                }

                // Success is judged by existence because delete errors are only printed. If the
                // old database remains, the rebuilt copy is not moved and the open aborts.
                if (oldDBFile.exists()) {
                    dialogMessage = languageManager.getLabel("DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_DESCRIPTION");
                    App.showMessageDialog(dialogMessage);
                    return false;
                }
                
                File newDBFile = new File(rebuiltPath);
                // The rebuilt database takes over the original name, so the open below uses it.
                newDBFile.renameTo(oldDBFile);
            }
        }
        
        // Then, attempt to initialize the brain.
		try
		{
			setLoading(true);
			// First, let's separate the file path from the file name
			String brainName = FileNameUtils.getBrainName(FileNameUtils.getBaseName(filePath));
			// Next, we open the database
			System.out.println("Initializing Brain stage 1, time: "+ (System.currentTimeMillis() - start));
			brain = new BrainDatabase(App.getMainWindow());
			if (!brain.openBrain(databasePath, brainName, createIfNonExistent)) {
				System.out.println("Failed to initialize Brain. databasePath="+databasePath + " brainName="+brainName + " createIfNonExistent="+createIfNonExistent);
				setLoading(false);
				return false;
			}
			System.out.println("Initializing Brain stage 2, time: "+ (System.currentTimeMillis() - start));

			// Initialize the database
			brain.setInitialising(false);
			System.out.println("Initializing Brain stage 3, time: "+ (System.currentTimeMillis() - start));
	                
	        // Instantiate the enclosed Brain
            brainSession = new Brain(brain);
			// Needs the Brain built from this database, so it must come after that constructor.
			brain.setBrain(brainSession);
	        
	        // Listen to the Brain with a BrainLoader
			if (brainSession != null) {
				System.out.println("Initializing Brain stage 4, time: "+ (System.currentTimeMillis() - start));
				// Install the delete helper on the request handler
				syncHandler = new RequestHandler(this.brainSession);
		        ThoughtRemover thoughtRemover = new ThoughtRemover(brainSession);
		        deleteHelper = thoughtRemover;
		        // The thought remover is installed before the start thought loads.
		        thoughtRemover.setMode((short) 1);
		        thoughtRemover.setUnlinkEnabled(false);
		        syncHandler.setHelper(deleteHelper);
		        brainSession.setRequestHandler(syncHandler);
		        
				String startId = App.getStartThought();
				brainSession.loadStartThought( startId);
				brainListener = new BrainLoader(brainSession, brain, timeoutMillis);	
				brainSession.addListener(brainListener);
				System.out.println("Initializing Brain stage 5, time: "+ (System.currentTimeMillis() - start));
			}
		}
		catch (Exception ex) 
		{
			System.out.println("Initializing Brain stage 6, time: "+ (System.currentTimeMillis() - start));
			ex.printStackTrace();
			try {
				if (brainSession != null)
					brainSession.stop();
				if (brain != null)
					brain.close();
			} catch (Exception closeEx) {
				closeEx.printStackTrace();
			}
			brain = null;
			brainSession = null;
			setLoading(false);
			return false;
		}
		System.out.println("Initializing Brain stage 7, time: "+ (System.currentTimeMillis() - start));
					
		// Without a main window, brain settings are not loaded and no view is refreshed.
		if( App.getMainWindow() != null ) 
		{
			System.out.println("Initializing Brain stage 8, time: "+ (System.currentTimeMillis() - start));
            
			// Load settings from the brain's system table
			PhoenixAPI api = new PhoenixAPI(this.brain);
			api.loadBrainSettings(App.getMainWindow().brainPropertiesModel);
			// Show the initial thought
			App.getMainWindow().getPlexViewInterface().refresh();
		
		}
		System.out.println("Completed Initializing Brain, time: "+ (System.currentTimeMillis() - start));
		setLoading(false);
		// Set last, so getFilePath is non-null only for a brain that opened completely.
		this.filePath = filePath;
		return true;
	}// end openBrain method
    
    /**
     * Sets this BrainController brain's start thought.
     * 
     * @param startThought The ID of this brain's start thought.
     */
    public void setStartThought(String startThought)
    {
        // Any exception is printed and swallowed, including the one raised when no brain is open.
        try
        {
            brainSession.setStartThought(startThought);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * 
     * @return This Controller Brain's brainSession.
     */
    public Brain getBrainSession()
    {
        return brainSession;
    }
    /**
     * 
     * @return True if this controller's brain is not currently open/loaded.
     */
    public boolean isClosed()
    {
        if( brainSession == null )
            return true;
    
        return false;
    }
    /**
     * This method closes this BrainController's brain DB.
     * 
     * @param closeQuickly If true, no closing event is sent and the database is shut down instead of closed.
     */
    public void closeBrain(boolean closeQuickly)
    {
    	// If the application's brainController's brain session is null, there is nothing needed here.
        if( brainSession == null)
            return;
        
        try
        {
            if( brainSession != null )
                brainSession.stop();
            
            if( !closeQuickly )	
            {
                // Notify listeners before closing.
                BrainEvent ie =  new BrainEvent(this); 
                // The event goes out before the database closes, so listeners can still reach it.
                ie.setType((short) 120);
                brainSession.sendEvent(ie);
            }
            if (App.getMainWindow() != null) {
                PhoenixAPI api = new PhoenixAPI(brain);
                // Must run before close or shutdown because it reads through the still-open
                // database.
                api.saveBrainSettings(App.getMainWindow().brainPropertiesModel);
            }
            if( !closeQuickly )
            {
                this.brain.close();
                if (App.getMainWindow() != null) {
                    App.getMainWindow().brainPropertiesModel.setBrainName(App.getMainWindow().getBrainNameText());
                }
            }
            else
            {
                this.brain.shutdown();
            }
            
            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Cleared even after an exception, so isClosed reports true from here on.
        brain = null;
        brainSession = null;
    }	
}
