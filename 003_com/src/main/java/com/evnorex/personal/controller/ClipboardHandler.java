package com.evnorex.personal.controller;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.personal.io.FileCopier2;
import com.evnorex.personal.model.BrainXmlExporter;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.datatransfer.LocalFlavor;
import com.evnorex.personal.view.datatransfer.TransferableAttachment;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

/**
 * Handles copying, cutting, and pasting attachments, files, images and links.
 *
 */
public class ClipboardHandler implements ClipboardOwner
{
	/** Base name of the image pasted as a thought's icon */
    public static final String ICON_BASE_NAME = "EvnoRexIcon";

    /** File name of the brain wallpaper in PNG format */
    public static final String WALLPAPER_FILE_NAME = "wallpaper.png";

    /** Attachment folder of the current thought */
    private String attachmentPath = null;    
    private Thought thought = null;
    public void setThought(Thought a_thought)
    {
        // attachmentPath and thought are always set together, so both are null or both describe
        // the same thought. The path is resolved once, when the thought is set.
        if (a_thought == null)
        {
            attachmentPath = null;
        }
        else
        {
            attachmentPath = PhoenixAPI
                    .getInstance(a_thought)
                        .getAttachmentPath(a_thought.getId());
        }
        thought = a_thought;
    }

    private boolean cutMode = false;    
    
    /*-----------------------------------------------------------------------
     *	Clipboard Contents Descriptors
     *-----------------------------------------------------------------------*/

    /** Clipboard types */
    public static final int CLIP_NONE             = 0; // No valid clipboard contents
    public static final int CLIP_FILE_LIST        = 1; // List of files
    public static final int CLIP_FILE_PATH        = 2;
    public static final int CLIP_IMAGE            = 3; // Image data
    public static final int CLIP_NOTES_LINK       = 4;
    public static final int CLIP_ATTACHMENT      = 5; // One or more attachments
    public static final int CLIP_URL              = 6;

    /**
     * Returns the URL at the start of the given text, cut at the first space,
     * if the text begins with a recognized prefix; otherwise returns null.
     */
    public static String extractUrl(String text)
    {
        // Prefix matching is case-sensitive, and "ftp:" and "mailto:" need no slashes.
        String[] validPrefixes =
        { "http://", "file://", "https://", "mailto:", "ftp:" };

        for (int i = 0; i < validPrefixes.length; i++)
        {
            if (text.startsWith(validPrefixes[i]))
            {
                int cut = text.indexOf(" ");

                if (cut == -1)
                {
                    return new String(text);
                }
                else
                {
                    return text.substring(0, cut);
                }
            }
        }

        return null;
    }

    /**
     * Returns "" rather than null when the clipboard is empty, holds no text, or the text cannot
     * be read.
     */
    public String getClipboardText()
    {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable clipboardContent = clipboard.getContents(this);

        if (clipboardContent == null)
        {
            return "";
        }
        // If the Transferable has plain text, return that
        if (clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            try
            {
                Object object = clipboardContent
                        .getTransferData(DataFlavor.stringFlavor);
                return object.toString();
            }
            catch (Exception e)
            {
                System.out.println(e.getMessage());
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }
    
    private String lastClipboardText = null;
    private int lastClipboardType = CLIP_NONE;
    
    public int getClipboardType()
    {
    	int clipType = CLIP_NONE;
        
        DataFlavor attachmentFlavor = LocalFlavor.attachmentFlavor;
        
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable clipboardContent = null;
        
        try
        {
        	clipboardContent = clipboard.getContents(this);
        }
        catch (Exception e)
        {
        	System.err.println("Caught an exception while attempting to get the clipboard contents:");
        	e.printStackTrace();
        }

        // If the clipboard has no data, then we have nothing to paste
        
        if (clipboardContent == null)
        {
            return clipType;
        }
      
        // 1.  Check to see if the clipboard contents are
        //     the same as last time.  If so, then we'll
        //     just return the clip type we cached then.
        
        String clipboardContentString = clipboardContent.toString();
        
        // A null string cannot serve as a cache key, so the cache is reset and the clipboard is
        // reported as empty.
        if (clipboardContentString == null)
        {
        	lastClipboardText = null;
        	lastClipboardType = CLIP_NONE;

        	return lastClipboardType;
        }
        
        // The cache key is the Transferable's toString(). When it has not changed, the cached type
        // is returned without reading any transfer data.
        if (clipboardContentString.equals(lastClipboardText))
        {
        	return lastClipboardType;
        }
        
        // The clipboard content has changed.  That means we'll have to query 
        // the clipboard again to determine the clip Type

        lastClipboardText = clipboardContentString;
        
        // 2.  Check the plain text for brain data or a notes link
        
        if (clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            try
            {
                Object clipboardTransferDataObject = clipboardContent
                        .getTransferData(DataFlavor.stringFlavor);

                if (clipboardTransferDataObject != null)
                {
                	if (BrainXmlExporter.isBrainData(clipboardTransferDataObject.toString()))
                	{
                		// Text recognized as brain data is reported as CLIP_URL.
                		clipType = CLIP_URL;
                	}
                	else if (NotesLinkClipboard.isNotesLink(clipboardTransferDataObject.toString()))
                	{
                		clipType = CLIP_NOTES_LINK;
                	}
                }
            }
            catch (Exception e)
            {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }

        // 2a.  If the contents of the clipboard is an image, return that type

        if (clipType == CLIP_NONE)
        {
        	if (clipboardContent.isDataFlavorSupported(DataFlavor.imageFlavor))
        	{
        		clipType = CLIP_IMAGE;
        	}
        }

        // 3.  If the contents of the clipboard are an attachment, return that type

        if (clipType == CLIP_NONE)
        {
            if (clipboardContent.isDataFlavorSupported(attachmentFlavor))
            {
                clipType = CLIP_ATTACHMENT;
            }
        }
        
        // 4.  If the contents of the clipboard are a list of files,
        //     then return that type
        
        if (clipType == CLIP_NONE)
        {
            if (clipboardContent
                    .isDataFlavorSupported(DataFlavor.javaFileListFlavor))
            {
                clipType = CLIP_FILE_LIST;
            }
        }

        // 5.  If the contents of the clipboard are a URL
        //     then return that type
        
        if (clipType == CLIP_NONE)
        {
            // If the Transferable has plain text, check to see if it's a URL

            if (clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor))
            {
                try
                {
                    Object object = clipboardContent
                            .getTransferData(DataFlavor.stringFlavor);

                    if (object != null)
                    {
                        // check to see if the plain text is a URL

                        if (UrlClipboard.isUrl(object.toString()))
                        {
                            // Text accepted by UrlClipboard.isUrl is reported as CLIP_FILE_PATH.
                            clipType = CLIP_FILE_PATH;
                        }
                    }
                }
                catch (Exception e)
                {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        
        // Only a fully classified result is cached, including CLIP_NONE for content that matched
        // nothing.
        lastClipboardType = clipType;
        
        return clipType;
    }

    /**
     * Used for pasting attachments currently. Based on what is on the clipboard
     * the correct paste action will be taken.
     */
    public void pasteFromClipboard()
    {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable clipboardContent = clipboard.getContents(this);

        // The mode is read once, so every item in this paste is either moved or copied, never a
        // mix.
        boolean doMove = cutMode;

        if (clipboardContent == null)
            return;

        UiTextKeys languageManager = UiTextKeys.getInstance();
        
        String textVersion = "";

        // If the Transferable has an image, store it as the thought's icon

        if (clipboardContent.isDataFlavorSupported(DataFlavor.imageFlavor))
        {
            // ensureAttachmentFolder and saveImage both rely on a current thought and its
            // attachment path. Without one, the image cannot be stored.
            if (thought == null)
            {
                System.err.println("Failed to paste image as thumbnail into an undefined thought");
                return;
            }

            // Retrieve image from clipboard
            Image image = null;

            try
            {
                image = (Image) clipboardContent
                        .getTransferData(DataFlavor.imageFlavor);
            }
            catch (Exception ex)
            {
                App
                        .showMessageDialog(languageManager
                                .getLabel("ERROR_DIALOG_IMAGE_NOT_RETRIEVED_FROM_CLIPBOARD_DESCRIPTION"));
                ex.printStackTrace();
                return;
            }

            // The icon is written as "EvnoRexIcon.png" in the thought's attachment folder.
            // Passing true asks before overwriting an existing icon, and 0 sets no maximum area.
            saveImage(image, ensureAttachmentFolder() + OperatingSystem.separator 
                    + ClipboardHandler.ICON_BASE_NAME + ".png", true, 0);

            // Flush the image to free its resources
            image.flush();

            App.getMainWindow().selectThoughtWithAttachments(thought.getId(), true);
            return;
        }

        // Attachments are delivered as a List of attachment descriptors
        
        if (clipboardContent.isDataFlavorSupported(LocalFlavor.attachmentFlavor))
        {
        	try
            {
        		Object transferData = null;
        		
        		// The flavors are tried from preferred to last resort. The first one supported
        		// supplies a List whose elements are cast to String and parsed as attachment
        		// descriptors.
        		if (clipboardContent.isDataFlavorSupported(TransferableAttachment.preferredFlavor))
        		{
        			transferData = clipboardContent.getTransferData(TransferableAttachment.preferredFlavor);
        		}
        		else if (clipboardContent.isDataFlavorSupported(TransferableAttachment.alternateFlavor))
        		{
        			transferData = clipboardContent.getTransferData(TransferableAttachment.alternateFlavor);
        		}
        		else if (clipboardContent.isDataFlavorSupported(TransferableAttachment.fallbackFlavor))
        		{
        			transferData = clipboardContent.getTransferData(TransferableAttachment.fallbackFlavor);
        		}
        		else if (clipboardContent.isDataFlavorSupported(TransferableAttachment.lastResortFlavor))
        		{
        			transferData = clipboardContent.getTransferData(TransferableAttachment.lastResortFlavor);
        		}
        		
        		if (transferData != null && transferData instanceof List)
        		{
                   	List list = (List)transferData;

                	int filesToProcess = list.size();
                    System.out.println("  ["+ filesToProcess +" attachment(s) found]");
                    if (filesToProcess>0)
                    {
                    	boolean thoughtsCreated = false;
                    	
                		for(int ii=0;ii<filesToProcess;ii++)
                        {
                			TransferableAttachment transferableAttachment = TransferableAttachment.parse((String)list.get(ii), false);

	                		Thought targetThought = thought;
	                		App.getMainWindow();

	                		// With no current thought, each attachment gets its own new thought
	                		// under the active thought. thoughtsCreated triggers a single sibling
	                		// view refresh after the loop.
	                		if (targetThought == null)
	                		{
	                			PhoenixAPI pa = PhoenixAPI.getInstance(App.getMainWindow());
	               
	                			Thought srcTht = App.getMainWindow().getCurrentBrain().getActiveThought();
	                			String name = transferableAttachment.getName();

	                			String type = transferableAttachment.getType();

	                			// remove the extension, if any, from the name
	                			
	                			if (type.equals("internalFile") ||
	                				type.equals("externalFile"))
	                			{
	                				// The name is cut at the last dot, for example "report.pdf"
	                				// becomes "report" and "a.tar.gz" becomes "a.tar". Links keep
	                				// their full name.
	                				int cut = name.lastIndexOf(".");
	                				if (cut != -1)
	                				{
	                					name = name.substring(0, cut);
	                				}
	                			}
	                			targetThought = pa.createThought(srcTht, name, (byte) 1, true);
	                			
	                			thoughtsCreated = true;
	                		}
	                		
	                		if(transferableAttachment != null && targetThought != null)
	                		{
	                			System.out.println("    "+ transferableAttachment.getLocation() +" [" + transferableAttachment.getType() + "]");
	                			
	                			PhoenixAPI pa = PhoenixAPI.getInstance(App.getMainWindow());
	                			Thought sourceThought = pa.getThought(PhoenixAPI.getThoughtID(transferableAttachment.getSourceKey()));
		            			String sourceName = transferableAttachment.getName();
		            			String sourceLocation = transferableAttachment.getLocation();
					
		            			String targetName = sourceName;
		            			String targetLocation = sourceLocation;

		            			// if the user chose to move the attachments, make sure
		            			// that the source and destination thoughts are not
		            			// the same
		            			
		            			if (doMove && sourceThought.equals(targetThought))
		            			{
		            				String dialogTitle = languageManager.getLabel(
            							"ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_TEXT");
		            				String dialogMessage = languageManager.getLabel(
		            					"ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_DESCRIPTION");
		            				
		            				App.showMessageDialog(dialogMessage, dialogTitle, 
					    					JOptionPane.OK_OPTION);
		            				// break stops the whole paste, so later attachments are not
		            				// processed. The clipboard is still cleared below in move
		            				// mode.
		            				break;
		            			}

			                    // Copy the attachment from the source to destination thought
		               			String type = transferableAttachment.getType();
		               			
		            			if (type.equals("internalFile"))
		            			{				
		            				File targetFolder = new File(pa.getAttachmentPath(targetThought.getId()));
					
		            				if (!targetFolder.exists())
		            				{
		            					targetFolder.mkdirs();
		            				}

		            				File sourceFile = new File(sourceLocation);
		            				File targetFile = new File(targetFolder.getAbsolutePath() + File.separator + targetName);

		            				// check to see if the source and destination files or folders
		            				// are identical.  If so, then create a filename that
		            				// is a recognizable variation on the copied filename.

		            				if (sourceFile.equals(targetFile))
		            				{
		            					String copyOf = languageManager.getLabel("FILE_COPY_OF_TEXT");
		            					String copyOf2 = languageManager.getLabel("FILE_COPY_OF2_TEXT");

		            					File file = new File(targetFile.getParentFile() + File.separator +
			            				     				 copyOf + " " + targetFile.getName());
		            					if (file.exists())
		            					{
		            						int k = 2;

		            						do
		            						{
		            							copyOf = languageManager.replaceText(
		            									copyOf2, "COPY_NUMBER", Integer.toString(k++));
		            		            		file = new File(targetFile.getParentFile() + File.separator +
		                            				     		copyOf + " " + targetFile.getName());
		            						} 
		            						while (file.exists());
		            					}

		            					// we found a name that hasn't been used yet, so store it in 
		            					// the target file terms

		            					targetFile = file;
		            				}

		            				try 
		            				{
		            					// A move is done as copy then delete, so the source is
		            					// deleted only after the copy has not thrown.
		            					FileUtils.copyFile(sourceFile, targetFile);
		            					
		            					if (doMove) 
		            					{
		            						sourceFile.delete();
		            						// The source thought's attachments are refreshed
		            						// before the target's, so both views show the moved
		            						// file.
		            						pa.updateThoughtAttachments(sourceThought.getId(), true);
					            			
		            						// also update the main window if we moved
		            						// to a new location
		            						
		            						App.getMainWindow().selectThoughtWithAttachments(sourceThought.getId(), false);
		            					}
		            					
		            					pa.updateThoughtAttachments(targetThought.getId(), true);

		            					App.getMainWindow().selectThoughtWithAttachments(targetThought.getId(), false);
		            				}
		            				catch (Exception e) 
		            				{
		            					System.out.println(e.getMessage());
		            					e.printStackTrace();
		            					showMoveError(sourceFile, doMove, true);
		            					// A failed item stops the paste and keeps the clipboard contents.
		            					doMove = false;
		            					break;
		            				}
						
		            			}
		            			else if (type.equals("externalFile"))
		            			{
		            				File file = new File(sourceLocation);
				    
		            				// The source is removed only when addAttachment reports
		            				// success. A failed add leaves the original untouched.
		            				if (pa.addAttachment(
		            						targetThought.getId(), 
		            				      	file, 
		            				      	false, 
		            				      	false))
		            				{
		            					// if the original attachment was
		            					// something that the user wants to move,
		            					// then delete the source attachment;
		            					// otherwise, we've done enough by
		            					// adding an attachment
		            					
		            					if (doMove)
		            					{
		            						pa.deleteAttachment(sourceThought.getId(),file.getAbsolutePath());
		            						
		            						App.getMainWindow().selectThoughtWithAttachments(sourceThought.getId(), false);
		            					}

		            					App.getMainWindow().selectThoughtWithAttachments(targetThought.getId(), false);
		            				}
		            			}
		            			else if (type.equals("url"))
		            			{
		            				// The link is added to the target before it is removed from
		            				// the source. A failure in between leaves it in both places
		            				// rather than neither.
		            				pa.addURLAttachment(
		            						targetThought.getId(), 
		            						targetLocation, 
		            						targetName, 
		            						false);
		            				
		            				// also update the main window if we moved
		            				// to a new location
					
		            				App.getMainWindow().selectThoughtWithAttachments(targetThought.getId(), false);
					
		            				if (doMove)
		            				{
		            					pa.deleteAttachment(sourceThought.getId(), sourceLocation);
					            			
		            					App.getMainWindow().selectThoughtWithAttachments(sourceThought.getId(), false);
		            				}
		            			}
	                		}
                        }
		            	
                    	if (thoughtsCreated)
                    	{
                    		App.getMainWindow().refreshSiblingView();
                    	}
                    }
                }
        	}
        	catch (Exception e)
            {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }

            // Make sure that the original items get
    		// cleared from the clipboard when they're moved

            if (doMove)
            {
                clearClipboard();
            }
            
            return;
        }

        // If the contents are a List of File objects, copy or move them
        
        if (clipboardContent.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
        {
            Object data = null;

            try
            {
                data = clipboardContent
                        .getTransferData(DataFlavor.javaFileListFlavor);

                if (data == null)
                {
                    String errMsg = "Couldn't get transfer data from: "
                            + DataFlavor.javaFileListFlavor
                                    .getHumanPresentableName();
                    throw new Exception(errMsg);
                }
            }
            catch (Exception ex)
            {
                System.out.println(ex.getMessage());
                return;
            }

            if (data instanceof List)
            {
                // A file list is handled by one of two paths: each file to its own new thought
                // when no thought is set, or all files into the current thought's folder.
                List fileList = (List) data;

                if (thought == null)
                {
                    // Create a thought for each file or folder that's in
                    // the List

                    PhoenixAPI pa = PhoenixAPI.getInstance(App.getMainWindow());
                    Thought srcTht = App.getMainWindow().getCurrentBrain().getActiveThought();
                    boolean success = true;
                            
                    // Each file goes through moveOrCopyFiles as a one-element list. A failure on
                    // one file does not stop the others, and success is combined with &= across
                    // all of them.
                    for(int i=0;i<fileList.size();i++) 
                    {
                    	List oneList = new Vector();
                        File file = (File)fileList.get(i);
                        oneList.add(file);
                        
                        String name = file.getName();
                        int end = name.lastIndexOf(".");
                        if (end  != -1)
                        {
                        	name = name.substring(0, end);
                        }
                        Thought created = pa.createThought(srcTht,name, (byte) 1, true);
                        String path = pa.getAttachmentPath(created.getId());
            			File folder = new File(path);
						  
                        if (!folder.exists())
                        {
                        	folder.mkdirs();
                        }

                        // Keep working on the remaining files even
                        // if one of them fails
                        
                        success &= moveOrCopyFiles(oneList, path, doMove);
                        
                        // and update the current scrolling view to reflect the recent change

                        App.getMainWindow().selectThoughtWithAttachments(created.getId(), true);
                   	}

                    // A complete success means we can go on
	        		// to the clipboard item deletion
	    		
                    if (success)
                    {
                        // Make sure that the original items get
                    	// cleared from the clipboard when they're moved
                    	
                    	if (doMove)
                    	{
                    		clearClipboard();
                    	}
                    }
                }
                else
                {
                    // Copy or move the files in the list to the
                    // thought's attachment folder.

			        boolean success = moveOrCopyFiles(fileList, ensureAttachmentFolder(), doMove);
   
			        // and update the current scrolling view to reflect the recent change
	    			
			        App.getMainWindow().selectThoughtWithAttachments(thought.getId(), true);
			        
			        // A complete success means we can go on
			        // to the clipboard item deletion
			    		
			        if (success)
			        {
			            // Make sure that the original items get
			        	// cleared from the clipboard when they're moved
			        	
			        	if (doMove)
			        	{
			        		clearClipboard();
			        	}
			        }
			    }
            }
            return;
        }

        // Plain text is only read

        if (clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            try
            {
                textVersion = (String) clipboardContent
                        .getTransferData(DataFlavor.stringFlavor);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return;
        }

    }

    /*-----------------------------------------------------------------------
     * Clipboard Images
     *-----------------------------------------------------------------------*/

    /**
     * Returns true if the system clipboard currently has an image or an image
     * file on it; returns false if not.
     */
    public static boolean hasImageOnClipboard()
    {
        // If the clipboard type is already an image, then return true;
        // otherwise, check the file on the clipboard
        // for a ".png", ".gif", ".jpg", or ".jpeg"
        // file extension

        if (App.getClipboardManager().getClipboardType() == ClipboardHandler.CLIP_IMAGE)
        {
            return true;
        }
        else
        {
            File clipFile = App.getClipboardManager().getClipboardFile();

            if (clipFile != null)
            {
                // Extensions are compared with their leading dot and by exact String.equals.
                String ext = FileNameUtils.getExtension(clipFile.getName());
                if (ext.equals(".png") || ext.equals(".gif")
                        || ext.equals(".jpg") || ext.equals(".jpeg"))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the java.io.File object that lies on system clipboard or null if
     * there is none.
     * 
     * @return The file object, if there is one.
     */
    public File getClipboardFile()
    {
        // Get the system clipboard
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Get the contents of the clipboard
        Transferable clipboardContent = clipboard.getContents(this);
        
        if (clipboardContent == null)
        {
            return null;
        }

        // If there's exactly one attachment, then return its file

        if (clipboardContent.isDataFlavorSupported(LocalFlavor.attachmentFlavor))
        {
        	Object transferData = null;
            try
            {
        		if (clipboardContent.isDataFlavorSupported(TransferableAttachment.preferredFlavor))
        		{
        			transferData = clipboardContent.getTransferData(TransferableAttachment.preferredFlavor);
        		}
        		else if (clipboardContent.isDataFlavorSupported(TransferableAttachment.alternateFlavor))
        		{
        			transferData = clipboardContent.getTransferData(TransferableAttachment.alternateFlavor);
        		}
        		else if (clipboardContent.isDataFlavorSupported(TransferableAttachment.fallbackFlavor))
        		{
        			transferData = clipboardContent.getTransferData(TransferableAttachment.fallbackFlavor);
        		}
        		else if (clipboardContent.isDataFlavorSupported(TransferableAttachment.lastResortFlavor))
        		{
        			transferData = clipboardContent.getTransferData(TransferableAttachment.lastResortFlavor);
        		}
            }
            catch (Exception ex)
            {
                System.out.println(ex.getMessage());
                return null;
            }
            
            if (transferData != null && transferData instanceof List)
            {
               	List list = (List)transferData;

            	int filesToProcess = list.size();

            	// Only a single attachment yields a file. An empty list or several attachments
            	// return null.
            	if (filesToProcess != 1)
            	{
            		return null;
            	}

                System.out.println("  ["+ filesToProcess +" attachment(s) found]");

                TransferableAttachment transferableAttachment = TransferableAttachment.parse((String)list.get(0), false);

    			File file = new File(transferableAttachment.getLocation());

    			return file;
            }

            return null;
        }
        
        // If there's a list of exactly one file, then return it

        if (clipboardContent
                .isDataFlavorSupported(DataFlavor.javaFileListFlavor))
        {
            Object data = null;

            try
            {
                data = clipboardContent
                        .getTransferData(DataFlavor.javaFileListFlavor);

                if (data == null)
                {
                    return null;
                }
            }
            catch (Exception ex)
            {
                System.out.println(ex.getMessage());
                return null;
            }

            if (data instanceof List)
            {
                List fileList = (List) data;

                // A list of several files, or an empty one, yields no file.
                if (fileList.size() != 1)
                {
                    return null;
                }

                Object obj = fileList.get(0);

                if (obj instanceof File)
                {
                    return (File) obj;
                }
            }

            return null;
        }

        // If the Transferable has plain text, return a java.io.File object
        // for that path if it exists

        if (clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            String textVersion = null;

            try
            {
                textVersion = (String) clipboardContent
                        .getTransferData(DataFlavor.stringFlavor);
            }
            catch (Exception ex)
            {
                System.out.println(ex.getMessage());
                return null;
            }            
            
            // Plain text is treated as a path and returned only when that file or folder exists.
            File file = new File(textVersion);

            if (file.exists())
            {
                return file;
            }

            return null;
        }

        return null;
    }

    public void setWallpaperFromClipboard()
    {
        // Get the system clipboard
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Get the contents of the clipboard
        Transferable clipboardContent = clipboard.getContents(this);
        if (clipboardContent == null)
        {
            return;
        }
        // If the Transferable has an image, store that
        // as the wallpaper

        if (clipboardContent.isDataFlavorSupported(DataFlavor.imageFlavor))
        {
            // Retrieve image from clipboard
            Image image = null;
            try
            {
                image = (Image) clipboardContent
                        .getTransferData(DataFlavor.imageFlavor);
            }
            catch (Exception ex)
            {
            	UiTextKeys languageManager = UiTextKeys.getInstance();
                App
                        .showMessageDialog(languageManager
                                .getLabel("ERROR_DIALOG_IMAGE_NOT_RETRIEVED_FROM_CLIPBOARD_DESCRIPTION"));
                ex.printStackTrace();
                return;
            }

            PhoenixAPI pa = PhoenixAPI.getInstance(App.getMainWindow());

            // The wallpaper is always written to the same file in the brain folder. Passing false
            // overwrites it without asking.
            String wallpaper = pa.getBrainFolderPath() + "/" + WALLPAPER_FILE_NAME;

            saveImage(image, wallpaper, false, 0);

            // Flush the image to free its resources
            image.flush();
            
            // The wallpaper is set in slot 0, and the path is stored in the user settings so it
            // applies again later.
            App.getMainWindow().getPlexViewInterface().getContext().setString(0,wallpaper);
            App.getMainWindow().getPlexViewInterface().loadWallpaper();
            
            App.getMainWindow().userSettings.wallpaperPath = wallpaper;
            
            return;
        }
    }

    /**
     * Save the given image to a file, with a few options.
     * 
     * @param aImage
     *            The AWT image to save
     * @param aFilename
     *            The name of the file to save in
     * @param aConfirm
     *            If true a confirm dialog will pop up when aFilename exists.
     * @param aMaxArea
     *            If set the image dimensions could be reduced if their area is
     *            greater than aMaxArea.
     * @return True if the save was successful.
     */
    private boolean saveImage(Image aImage, String aFilename, boolean aConfirm,
            int aMaxArea)
    {
        // The image is saved in the context of the current thought, which may be null when called
        // for the wallpaper.
        return AttachmentActions.saveImage(thought, aImage, aFilename, aConfirm, aMaxArea);
    }

    /**
     * Copies or moves a collection of File or Folder objects to a specific
     * directory. If the input collection contains objects that are not
     * File objects, then those objects will be ignored. If the last parameter
     * is true, then the method will attempt to move the files or folders
     * instead of copying them. If the source and destination roots are found
     * to be the same, a rename is used for the move.
     * 
     * @param files
     *            the List of files or folders to move or copy
     * @param dest
     *            The destination directory
     * @param doMove
     *            A true means move, while a false means copy
     * @return true if the operation was a success
     */
    public static boolean moveOrCopyFiles(List files, String dest, boolean doMove)
    {
    	boolean success = true;
    	boolean renameAllowed = true;
    	boolean errorDisplayed = false;
    	boolean allSucceeded = true;

        File file;
        File destFile;
        
        String currentPath;
        
        String filePath = null;
        String destPath = null;

        for (int i = 0; i < files.size(); i++)
        {
            Object obj = files.get(i);
            if (obj instanceof File)
            {
            	file = (File) obj;

            	currentPath = dest;

                destFile = new File(currentPath);
         
                // dest may name a file rather than a folder. In that case its parent directory is
                // used as the target.
                if (!destFile.isDirectory())
            	{
                    destFile = destFile.getParentFile();
                }

            	filePath = null;
                destPath = null;

            	try
            	{
            		filePath = file.getCanonicalPath();
            		destPath = destFile.getCanonicalPath();

            		if(!destFile.exists())
            		{
                        destFile.mkdirs();
                    }

            		// if the user wants to move instead of copying, check
            		// at this point to see if there might be a naming conflict,
            		// which would prevent a move

            		boolean cancelled = false;

            		// Only a move checks for a same-named entry in the destination. A plain copy
            		// leaves any conflict to FileCopier2.copy.
            		if (doMove)
            		{
            			// A move is checked for a same-named file or folder already in the
            			// destination, because the move could not place it there otherwise.
            			File destTest = new File(destPath + OperatingSystem.separator + file.getName());

            			if (destTest.exists())
            			{
            				UiTextKeys languageManager = UiTextKeys.getInstance();

            				String dialogTitle;
            				String dialogMessage;

            				if (destTest.isDirectory())
            				{
            					dialogTitle = languageManager.getLabel(
            								"CONFIRM_DIALOG_OVERWRITE_EXISTING_FOLDER_TEXT");
            					dialogMessage = languageManager.getLabel(
            								"CONFIRM_DIALOG_OVERWRITE_EXISTING_FOLDER_DESCRIPTION");

            					dialogMessage = languageManager.replaceText(
            							dialogMessage, "FOLDER_NAME", file.getName());
            				}
            				else
            				{
            					dialogTitle = languageManager.getLabel(
    									"CONFIRM_DIALOG_OVERWRITE_EXISTING_FILE_TEXT");
            					dialogMessage = languageManager.getLabel(
											"CONFIRM_DIALOG_OVERWRITE_EXISTING_FILE_DESCRIPTION");

            					dialogMessage = languageManager.replaceText(
            							dialogMessage, "FILE_NAME", file.getName());
            				}
            					
			    			int response = App.showConfirmDialog(dialogMessage, dialogTitle, 
			    					JOptionPane.YES_NO_OPTION);

			    			if (response != JOptionPane.YES_OPTION)
			    			{
			    				// the user aborted the attempt to overwrite an
			    				// existing file or folder in the destination directory;
			    				// follow that request and don't try to copy or move
			    				// the file
			    				
			    				errorDisplayed = true;
			    				// The user declined. This item is skipped, and errorDisplayed
			    				// keeps showMoveError from adding a second message for it.
			    				success = false;
			    				
			    				cancelled = true;
			    			}
			    			else
			    			{
			    				// If the input file is a file itself, then just delete
			    				// the existing file in the destination directory,
			    				// but if it's a folder, merge the source folder
			    				// into the existing destination folder.
			    				
			    				if (destTest.isFile())
			    				{
			    					destTest.delete();
			    				}
			    				else
			    				{
			    					// The merge moves the folder's contents itself, so cancelled
			    					// is set to skip the normal move below. The source folder must
			    					// not be moved a second time on top of the merged one.
			    					success = mergeFolders(file, destTest);
			    					if (!success)
			    					{
			    						errorDisplayed = true;
			    					}
			    					
				    				cancelled = true;
			    				}
			    			}
            			}
            			
			    		if (!cancelled)
			    		{
		            		// If source and destination share the same root,
		            		// the move can be done as a rename
		               
	                        renameAllowed = isSameRoot(filePath, destPath);

	                        if (renameAllowed)
	                        {
	                            destPath += OperatingSystem.separator + file.getName();
	                            
	                            success = FileCopier2.move(filePath, destPath);
	                        }
	                        else
	                        {
		                        // Otherwise copy the file from the source to
		                        // the destination directory, followed by a
		                        // delete from the source directory.
		               
	                        	success = FileCopier2.copy(filePath, destPath, App.getMainWindow());

	                        	if (success)
	                        	{
	                        		// If the copy succeeded, then delete the
	                        		// source file.  
	                        		
	                        		File delFile = new File(filePath);
	                        		// Folders need FileUtils.forceDelete because File.delete only
	                        		// removes empty directories.
	                        		if (delFile.isDirectory())
			    					{
	                        			FileUtils.forceDelete(delFile);
			    					}
	                        		else
	                        		{
	                        			delFile.delete();
	                        		}
	                        	}
	                        }
	            		}
            		}
            		else
            		{
            			// this is just a copy operation
            			
            			success = FileCopier2.copy(filePath, destPath, App.getMainWindow());
            		}
            	}
            	catch (Exception ex)
            	{
            		ex.printStackTrace();

            		success = false;
            	}
            	
            	// success is reassigned for every File item, so any failed item is recorded in
            	// allSucceeded, which is what the method returns.
            	if (!success)
            	{
            		allSucceeded = false;
            		// Once errorDisplayed is true it stays true for the rest of the loop. Later
            		// failures then neither show a message nor break out of the loop.
            		if (!errorDisplayed)
            		{
            			showMoveError(file, doMove, renameAllowed);
	
            			break;
            		}
            	}
            }
        }

	    // and update the current scrolling view to reflect the recent change
        
        App.getMainWindow().refreshSiblingView();

    	return allSucceeded;
    }
    
    /**
     * Moves the files and folders of the source folder into the same-named
     * destination folder. Matching files in the destination are deleted and
     * matching folders are merged. Both input objects MUST be folders on 
     * disk; if not, FALSE is returned.
     * 
     * @param sourceFolder The source folder to be merged into the
     * destination folder
     * 
     * @param destFolder The same-named folder inside the destination
     * directory that receives the source folder's files
     * 
     * @return TRUE if the merge succeeded
     */
    private static boolean mergeFolders(File sourceFolder, File destFolder)
    {
    	// Both arguments must be existing directories; otherwise nothing is touched and false is
    	// returned.
    	if (sourceFolder.isDirectory() && destFolder.isDirectory())
    	{
    		File[] sourceFiles = sourceFolder.listFiles();
    		File[] destFiles = destFolder.listFiles();

    		// Each source entry is moved into destFolder even after a same-named entry was
    		// handled. The method returns false at the first move or copy that fails, and entries
    		// handled before it stay moved.
    		for (int i=0; i < sourceFiles.length; i++)
    		{
    			// first, check the dest folder for a matching file
    			
    			for (int j=0; j < destFiles.length; j++)
    			{
    				// if the names match, merge the folder or delete the dest file
    				
    				if (sourceFiles[i].getName().equals(destFiles[j].getName()))
    				{
    					if (sourceFiles[i].isDirectory())
    					{
    						boolean success = mergeFolders(
    								sourceFiles[i], destFiles[j]);
    						
    						if (!success)
    						{
    							return false;
    						}
    					}
    					else
    					{
    						destFiles[j].delete();
    					}
    				}
    			}
    			
				UiTextKeys languageManager = UiTextKeys.getInstance();

    			// now, try to move the file to the dest folder
    			
    			boolean success = false;
    			
    			String destPath = null;
    			String filePath = null;
                		                                    
    			try
    			{
    				destPath = destFolder.getCanonicalPath();
    				filePath = sourceFiles[i].getCanonicalPath();
    			}
    			catch (IOException ex1)
    			{
    				App.getMainWindow().showMessage(
    					languageManager.getLabel(
    							"MESSAGE_SCROLLING_PATH_RESOLUTION_ERROR_WHILE_MOVING_FILES_TEXT"), true);
    				return false;
    			}
    			
                // Same root means FileCopier2.move is used with a full target path. Any other case
                // copies into the folder and then deletes the source, so a failure between the two
                // steps leaves the source in place.
                boolean renameAllowed = isSameRoot(filePath, destPath);

                if (renameAllowed)
                {
                    destPath += OperatingSystem.separator + sourceFiles[i].getName();
                    
                    success = FileCopier2.move(filePath, destPath);
                    
                    if (!success)
                    {
            			String message = languageManager.getLabel(
            				"MESSAGE_SCROLLING_FILE_NOT_MOVED_TEXT");
            			message = languageManager.replaceText(message, "FILE_NAME", filePath);
        				App.getMainWindow().showMessage(message, true);

                        return false;
                    }
                }
                else
                {
                    // Copy the file from the source to
                    // the destination directory, followed by a
                    // delete from the source directory.
       
                	success = FileCopier2.copy(filePath, destPath, App.getMainWindow());

                	if (success)
                	{
                		// If the copy succeeded, then delete the
                		// source file.  
                		
                		File delFile = new File(filePath);
                		
                		// A folder that cannot be deleted after a successful copy only produces a
                		// message. The merge goes on, so that folder ends up copied rather than
                		// moved.
                		if (delFile.isDirectory())
    					{
            				try 
            				{
            					FileUtils.forceDelete(delFile);
            				}
            				catch (IOException ex) 
            				{
            					String message = languageManager.getLabel(
                        			"MESSAGE_SCROLLING_FOLDER_NOT_DELETED_COPY_INSTEAD_TEXT");
            					message = languageManager.replaceText(message, "FOLDER_NAME", filePath);

            					App.getMainWindow().showMessage(message, true);
            				}
    					}
                		else
                		{
                			delFile.delete();
                		}
                	}
                	else
                	{
            			String message = languageManager.getLabel(
            				"MESSAGE_SCROLLING_FILE_NOT_MOVED_TEXT");
            			message = languageManager.replaceText(message, "FILE_NAME", filePath);
        				App.getMainWindow().showMessage(message, true);

                        return false;
                	}
                }
    		}
    		
	    	// all the source files and folders have been moved into the
	    	// destination folder at this point
    		
    		return true;
    	}

    	return false;
    }
    
    /**
     * Deletes the files in the destination folder that have the same name as
     * a file in the source folder; same-named subfolders are handled
     * recursively.
     * 
     * @param sourceFolder The source folder containing
     * files and folders to be compared
     * 
     * @param destFolder The folder whose matching files are deleted
     */
    private void deleteMatching(File sourceFolder, File destFolder)
    {
    	if (!sourceFolder.isDirectory() || !destFolder.isDirectory())
    	{
        	return;
    	}
          
    	File[] sourceFiles = sourceFolder.listFiles();
    	File[] destFiles = destFolder.listFiles();

        // outer loop through the source files
        
        for (int i=0; i < sourceFiles.length; i++)
        {
			// inner loop through the dest files

        	for (int j=0; j < destFiles.length; j++)          	
            {
				// if the filenames match, delete the dest file

				if (sourceFiles[i].getName().equals(destFiles[j].getName()))
				{
					// Matching subfolders are searched recursively, but only files are deleted.
					// Folders themselves are never removed.
					if (sourceFiles[i].isDirectory())
					{
						deleteMatching(sourceFiles[i], destFiles[j]);
					}
					else
					{
						destFiles[j].delete();
					}
				}
            }
		}
    }
    
    /**
     * This method compares the root of the canonized source path
     * with the start of the canonized destination path.
     * 
     * @return true if the destination path starts with the root 
     * of the canonized source path.
     */
    private static boolean isSameRoot(String filePath, String destPath)
    {
        // Example roots: "C:\Users\a" gives "C:", "\\server\share\x" gives "\\server", and
        // "/home/a/b" gives "/home". The first two characters are skipped so a drive prefix or a
        // leading double separator stays inside the root. filePath must be at least two characters
        // long, or substring throws.
        int cut = filePath.substring(2).indexOf(OperatingSystem.separator);
        String startSource = filePath;
        
        // If no separator follows the first two characters, the
        // whole source path is used as the root.

        if (cut != -1)
        {
        	startSource = filePath.substring(0, 2+cut);
        }

        // compare the roots of the two paths
        
        if (destPath.startsWith(startSource))
        {
            return true;
        }

        return false;
    }       
    
    private static void showMoveError(File file, boolean move, boolean renameAllowed)
	{
		UiTextKeys languageManager = UiTextKeys.getInstance();

		String message;
		
		if (move)
		{
    		if (file.isDirectory())
    		{
    			message = languageManager.getLabel("MESSAGE_SCROLLING_FOLDER_NOT_MOVED_FILES_MAY_BE_IN_USE_TEXT");
    			message = languageManager.replaceText(message, "FOLDER_NAME", file.getName());
    		}
    		else
    		{			
    			message = languageManager.getLabel("MESSAGE_SCROLLING_FILE_NOT_MOVED_FILE_MAY_BE_IN_USE_TEXT");
    			message = languageManager.replaceText(message, "FILE_NAME", file.getName());
    		}
		}
		else
		{
    		if (file.isDirectory())
    		{
    			message = languageManager.getLabel("MESSAGE_SCROLLING_FOLDER_NOT_COPIED_TEXT");
    			message = languageManager.replaceText(message, "FOLDER_NAME", file.getName());
    		}
    		else
    		{			
    			message = languageManager.getLabel("MESSAGE_SCROLLING_FILE_NOT_COPIED_TEXT");
    			message = languageManager.replaceText(message, "FILE_NAME", file.getName());
    		}
		}
		
		App.getMainWindow().showMessage(message, true);
	}
	
	
	
	/*-----------------------------------------------------------------------
	 * Copy, Cut, and Paste Operations
	 *-----------------------------------------------------------------------
	 */	

    /**
     * Replaces whatever is on the system clipboard with empty contents
     */
    private void clearClipboard()
	{
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// An empty Transferable supports no flavor, so getClipboardType then reports CLIP_NONE.
		// This handler stays the owner, so lostOwnership is not called and cutMode is left as it
		// was.
		clipboard.setContents(new EmptyTransferable(), this);
		
		App.getMainWindow().closeAllTPWs();
	}

    /**
     * Makes sure that there's a complete, existing folder in the designated 
     * location. Be careful: this could create a folder if it's not already
     * present in the path.
     * 
     * @return the attachment path for the current thought. 
     */
    private String ensureAttachmentFolder()
    {
        // attachmentPath is set only by setThought with a non-null thought. With a null path, new
        // File throws NullPointerException.
        String path = attachmentPath;
    	File f = new File(path);
        
        if (!f.exists())
        {
            f.mkdirs();
        }        
        
        return path;
    }
    
    public void copyToClipboard(Transferable transferable)
    {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(transferable, this);
        
        // Every call that puts new content on the clipboard sets cutMode explicitly, so a later
        // paste knows whether to move or copy.
        cutMode = false;
        
        App.getMainWindow().closeAllTPWs();
    }
    
    public void cutToClipboard(Transferable transferable)
    {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(transferable, this);
        
        cutMode = true;
        
        App.getMainWindow().closeAllTPWs();
    }
    
    /** 
     * Puts a list of files and folders on the clipboard, offered as
     * javaFileListFlavor and stringFlavor.
     * 
     * @param v Vector of File or Folder objects
     * @param cutFlag true if the files are cut, false if just copied
     */
    public void setFilesToClipboard(Vector v, boolean cutFlag)
    {
    	// The Vector itself is stored and handed out for javaFileListFlavor, so later changes to v
    	// show up on the clipboard.
    	FileListTransferable fileSelection = new FileListTransferable(v);

		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(fileSelection, this);
        
        cutMode = cutFlag;
        App.getMainWindow().closeAllTPWs();
    }
    
    public void copyUrlToClipboard(Thought sourceThought, 
    		String urlName,
    		String urlLocation)
	{
    	UrlClipboard clipboardUrl = new UrlClipboard(sourceThought, urlName, urlLocation);
    	    	
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(clipboardUrl, this);
        
        cutMode = false;
        
        App.getMainWindow().closeAllTPWs();
	}

    public void cutUrlToClipboard(Thought sourceThought, 
    		String urlName,
    		String urlLocation)
    {
    	// copyUrlToClipboard sets cutMode to false, so cut mode must be switched on afterwards.
    	copyUrlToClipboard(sourceThought, urlName, urlLocation);
    	
    	cutMode = true;
    }
    
    /**
     * Pastes a link from the clipboard into the current thought, or into a
     * newly created thought if there is none.
     * 
     * @param failIfURLAlreadyInBrain if set to true, the user is asked before
     * adding a link that is already in the brain, and declining shows the
     * existing one instead.
     */
    public void pasteLink(boolean failIfURLAlreadyInBrain)
    {
        PhoenixAPI pa = PhoenixAPI.getInstance(App.getMainWindow());

        // this is used during pasting operations to
        // check for brain-side presence of a pre-existing URL
        
        AttachmentActions fileActions = new AttachmentActions(App.getMainWindow());

        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable clipboardContent = clipboard.getContents(this);

        UiTextKeys languageManager = UiTextKeys.getInstance();

        if (clipboardContent == null)
        {
            return;
        }

        // If the Transferable has plain text, check to see if it's a URL

        if (clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            try
            {
                Object object = clipboardContent
                        .getTransferData(DataFlavor.stringFlavor);

                if (UrlClipboard.isUrl(object.toString()))
                {
                    UrlClipboard clipboardUrl = new UrlClipboard(object.toString());

                    Thought sourceThought = clipboardUrl.getThought();
                	String sourceUrlName = clipboardUrl.getName();
                	String sourceUrlLocation = clipboardUrl.getLocation();
                	
                    Thought targetThought = thought;

                	String targetUrlName = sourceUrlName;
                	String targetUrlLocation = sourceUrlLocation;

	           		// The duplicate check runs only when copying. A cut link is expected to
	           		// already be in the brain, at its source.
	           		if (failIfURLAlreadyInBrain &&
		           		fileActions.containsAttachment(targetUrlLocation) && 
		           		!cutMode)
		           	{           			
		           		String dialogTitle = languageManager.getLabel(
		           			"CONFIRM_DIALOG_ADD_EXISTING_URL_TEXT");
		           		String dialogMessage = languageManager.getLabel(
		           			"CONFIRM_DIALOG_ADD_EXISTING_URL_DESCRIPTION");
	
		           		int choice = App.showConfirmDialog(dialogMessage, dialogTitle, 
			    					JOptionPane.YES_NO_OPTION);
	
		           		// Declining leaves the clipboard and cutMode unchanged and shows the
		           		// existing link instead.
		           		if (choice!=JOptionPane.YES_OPTION)
		           		{
		           			// Have the main window scroll to the
		           			// pre-existing URL in the brain
	
		           			App.getMainWindow().
		           				activateAttachmentThought(targetUrlLocation);
		           			return;
		           		}
		           	}

	           		// if the paste operation is going to be into
                	// an undefined thought, then we just have to
                	// create a new thought so that we have something
                	// to attach the URL to
                	
                	if (targetThought == null)
                	{
                		Thought srcTht = App.getMainWindow().getCurrentBrain().getActiveThought();
                		Thought created = pa.createThought(srcTht,targetUrlName, (byte) 1, true);
                		targetThought = created;
                	}

                    // add the URL to the thought identified as the target
                	
                	pa.addURLAttachment(
					targetThought.getId(), 
					targetUrlLocation, 
					targetUrlName, 
					false);
			    				
			    	// if the original attachment was
			    	// something that the user wants to move,
			    	// then delete the source attachment;
			    	// otherwise, we've done enough by
			    	// adding an attachment
			    					
			    	if (cutMode)
			    	{
			    		// The source link is deleted, and the clipboard cleared, only when the
			    		// source thought is known. cutMode is reset in either case, so a second
			    		// paste copies.
			    		if (sourceThought != null)
			    		{
			    			pa.deleteAttachment(sourceThought.getId(), sourceUrlLocation);
			    			
			    			// also clear the clipboard if we moved a link
			    					            			
			    			clearClipboard();
			    		}
       			
			    		cutMode = false;
			    	}
			    					
			    	App.getMainWindow().selectThoughtWithAttachments(targetThought.getId(), false);
                }
                else if (NotesLinkClipboard.isNotesLink(object.toString()))
                {
                    // Notes links are always added as copies. This branch never deletes a source,
                    // never clears the clipboard and leaves cutMode as it is.
                    NotesLinkClipboard notesUrl = new NotesLinkClipboard(object.toString());

                	String sourceUrlName = notesUrl.getName();
                	String sourceUrlLocation = notesUrl.getLocation();
                	
                    Thought targetThought = thought;

                	String targetUrlName = sourceUrlName;
                	String targetUrlLocation = sourceUrlLocation;

	           		if (failIfURLAlreadyInBrain &&
		           		fileActions.containsAttachment(targetUrlLocation) && 
		           		!cutMode)
		           	{           			
		           		String dialogTitle = languageManager.getLabel(
		           			"CONFIRM_DIALOG_ADD_EXISTING_NOTES_LINK_TEXT");
		           		String dialogMessage = languageManager.getLabel(
		           			"CONFIRM_DIALOG_ADD_EXISTING_NOTES_LINK_DESCRIPTION");
	
		           		int choice = App.showConfirmDialog(dialogMessage, dialogTitle, 
			    					JOptionPane.YES_NO_OPTION);
	
		           		if (choice!=JOptionPane.YES_OPTION)
		           		{
		           			// Have the main window scroll to the
		           			// pre-existing link in the brain
	
		           			App.getMainWindow().
		           				activateAttachmentThought(targetUrlLocation);
		           			return;
		           		}
		           	}

	           		// if the paste operation is going to be into
                	// an undefined thought, then we just have to
                	// create a new thought so that we have something
                	// to attach the URL to
                	
                	if (targetThought == null)
                	{
                		Thought srcTht = App.getMainWindow().getCurrentBrain().getActiveThought();
                		Thought created = pa.createThought(srcTht,targetUrlName, (byte) 1, true);
                		targetThought = created;
                	}

                    // add the URL to the thought identified as the target
                	
                	pa.addURLAttachment(targetThought.getId(), 
						targetUrlLocation, 
						targetUrlName, 
						false);
	
			    	App.getMainWindow().selectThoughtWithAttachments(targetThought.getId(), false);
                }
            }
            catch (Exception e)
            {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
            
            return;
        }
    }    
    
    /*-----------------------------------------------------------------------
     * Clipboard Support Classes
     *-----------------------------------------------------------------------*/
    
    public static class FileListTransferable implements Transferable
    {
    	private List files;
    	
    	public FileListTransferable(List files) 
    	{
    		this.files = files;
    	}
    	
		public DataFlavor[] getTransferDataFlavors()
		{
			return new DataFlavor[] { DataFlavor.javaFileListFlavor,
                            		  DataFlavor.stringFlavor };
		}

		public boolean isDataFlavorSupported(DataFlavor flavor)
		{
			if (DataFlavor.javaFileListFlavor.equals(flavor) ||
                DataFlavor.stringFlavor.equals(flavor))
            {
                return true;
            }

            return false;
		}

		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
		{
			  if (DataFlavor.javaFileListFlavor.equals(flavor))
	          {
				  return files;
              }

		      if (DataFlavor.stringFlavor.equals(flavor))
		      {
		    	  // For example, two files give "/a/x.txt;/b/y" as text. Non-File elements add no
		    	  // path.
		    	  Iterator i = files.iterator();
		    	  
		    	  String ret = "";
	
		    	  while (i.hasNext())
		    	  {
		    		  if (ret.length()!=0)
		    		  {
		    			  ret += ";";
		    		  }
		    		  
		    		  Object obj = i.next();
		    		  
		    		  if (obj instanceof File)
		    		  {
		    			  File file = (File)obj;
		    			  try
		    			  {
		    				  ret += file.getCanonicalPath();
		    			  }
		    			  catch (Exception e)
		    			  {
		    				  e.printStackTrace();
		    			  }
		    		  }
		    	  }
		       
		    	  return ret;
		      }

		      // Only the two flavors listed in getTransferDataFlavors are served.
		      throw new UnsupportedFlavorException(flavor);
		}
    }
    
    public static class EmptyTransferable implements Transferable 
    {
        public DataFlavor[] getTransferDataFlavors()
        {
                return new DataFlavor[]        {};
        }

        public boolean isDataFlavorSupported(DataFlavor flavor)
        {
                return false;
        }

        public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException 
        {
                throw new UnsupportedFlavorException(flavor);
        }
    }

	public void lostOwnership(Clipboard clipboard, Transferable contents)
	{
		// Another owner replaced the clipboard, so the cut no longer applies and a later paste
		// must not delete anything.
		cutMode = false;
	}
}
