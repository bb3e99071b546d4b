/*
 * Moves data between the system clipboard and the workspace. The copy and cut methods put images,
 * node links, file lists or any transferable on the clipboard, with this object as owner. The
 * paste methods read the clipboard back, decide by data flavor what it holds, and turn it into
 * files, entries or new items. The instance flag ownsClipboard records whether the last put was a
 * cut, so that a paste also removes or rewrites the source and then clears the clipboard.
 * setTargetFolder chooses between pasting into that folder and creating a new item under the root,
 * and the static copyFiles does the actual copying or moving of files.
 */
package com.evnorex.personal.clipboard;

import org.apache.commons.io.FileUtils;
import com.bric.swing.ImageTransferable;
import com.evnorex.cache3.PathUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.export.MapExporter;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.file.TitleFetcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dnd2.ClassFlavor;
import com.evnorex.personal.view.dnd2.TransferItem;

import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.StringDecryptor;

/**
 * Implements ClipboardOwner so the AWT clipboard can report through lostOwnership when other
 * content replaces what this handler placed there.
 */
public final class ClipboardHandler implements ClipboardOwner
{
   static final Logger log = LoggerFactory.getLogger(ClipboardHandler.class);;

   // Original clipboard text saved by normalizeClipboardText, put back by restoreNormalizedText.
   private static String savedClipboardText = null;

   /**
    * Used to indicate that there is currently no data, or that it cannot be interpreted.
    */
   public final static int TYPE_NONE = 0;

   /**
    * Used to indicate that the contents represent one or more Files.
    */
   public final static int TYPE_FILES = 1;

   /**
    * Used to indicate that the contents represent a link in text form.
    */
   public final static int TYPE_TEXT_PATH = 2;

   /**
    * Used to indicate that the contents represent an image.
    */
   public final static int TYPE_IMAGE = 3;

   /**
    * Used to indicate that the contents represent a link.
    */
   public final static int TYPE_LINK = 4;

   /**
    * Used to indicate that the contents represent a Node.
    */
   public final static int TYPE_NODE = 5;

   /**
    * Used to indicate that the contents represent a url
    */
   public final static int TYPE_URL = 6;

   /**
    * Used to indicate that the contents represent a path
    */
   public final static int TYPE_PATH = 7;

   public final static String DEFAULT_TEXT = StringDecryptor.decrypt("917105553201FE7F2D791CF2118C348CB11F5B8A");

   public final static String EMPTY_TEXT = StringDecryptor.decrypt("917105553201FE7FC7937EEF1B0C2E28");

   /**
    * True if the clipboard contents were placed there as a cut, so that a paste also removes
    * the original and clears the clipboard.
    */
   private boolean ownsClipboard = false;
   
   /**
    * The target folder for any paste action
    */
   private Node2 targetFolder = null;
   
   /**
    * The path of the target folder
    */
   private String destinationPath = null;
   
   public ClipboardHandler()
   {
      super();
   }

   /**
    * Copies or moves each File in files into destination. A destination that is not an existing
    * folder is treated as a file path, and its parent folder is used instead. For a move, a
    * same-named entry already in the destination triggers a prompt. The return value is the
    * success of the last file handled, and the loop stops at the first failure not caused by the
    * user declining. progress and fileOps may be null, and skipped is passed on to
    * FileOps.copyInteractive.
    */
   public static boolean copyFiles(List<File> files, String destination, boolean cut, ProgressWorker progress, FileOps fileOps, Hashtable<String, Boolean> skipped)
   {
      // Supplies the localized titles and messages for the prompts and progress text below.
      EncodedStrings res = EncodedStrings.getInstance();
      boolean success = true;
      boolean same = true;
      boolean fail = false;
      boolean conflict = false;
      boolean skip = false;
      
      // When moving more than two files, count the files going into an existing destination
      // and ask once for all of them.
      if (cut && files.size() > 2)
      {
         // The counter grows for each File whose destination folder exists. allFiles and allDirs
         // record whether any same-named entry found there is a file or a folder, which later
         // picks the wording of the batch prompt.
         int conflicts = 0;
         boolean allFiles = false;
         boolean allDirs = false;
         for (int i = 0; i < files.size(); i++)
         {
            // Entries that are not File objects are passed over here, just as they are in the copy
            // loop below.
            Object obj = files.get(i);
            if (obj instanceof File)
            {
               File f = (File) obj;
               String dest = destination;
               File destDir = new File(dest);
               String canonicalDest = null;
               
               // Resolves the destination folder the same way the copy loop does, so the count
               // matches the files the loop will really handle.
               if (!destDir.isDirectory())
               {
                  destDir = destDir.getParentFile();
               }
               
               try
               {
                  canonicalDest = destDir.getCanonicalPath();
               }
               catch (IOException ex)
               {
                  // A destination whose canonical path cannot be resolved is left out of the count
                  // instead of ending the whole operation.
                  log.error(StringDecryptor.decrypt("917105553201FE7F3E06B4A4E60C8DBCEF3DD835631EA16E5C9667C7C57CB163E95D2439E0E403669CD1C8049723EDA1"), ex);
                  continue;
               }
               
               if(destDir.exists())
               {
                  File existing = new File(canonicalDest + FileDialogs.separator + f.getName());
                  if(existing.exists())
                  {
                     if(existing.isDirectory())
                     {
                        allDirs = true;
                     }
                     else
                     {
                        allFiles = true;
                     }
                  }
               }
               else
               {
                  continue;
               }
               conflicts++;
            }
         }
         // Only a count above two brings up the single batch prompt. For example, moving four
         // files into an existing folder gives a count of four and one dialog. An answer of 0 sets
         // skip, so each later per-file prompt is answered 0 without being shown.
         if (conflicts > 2)
         {
            String title = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F70B6DDC1EA015588"));
            String message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F94C2234543CE03F57E0357E26C18DF3B"));
            // Picks the message by the kinds of entry found: files and folders together, folders
            // only, or the default message otherwise.
            if (allFiles && allDirs)
            {
               message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F4E72E904D8740523B6644C48E59100D2"));
            }
            else if (!allFiles && allDirs)
            {
               message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FCB48905AC48CA85672CE8FBEC2BC5219"));
            }
            // Fills the count into the message, so four conflicts show the number 4.
            message = message.replace(StringDecryptor.decrypt("917105553201FE7F8B8712E175CD64A81CED4AF09A9CC21A"), Integer.toString(conflicts));
            int response = Launcher.askConfirm((Object) message, title, 0);
            // Any answer other than 0 cancels the whole move before any file has been touched, and
            // the method returns false.
            if (response != 0)
            {
               fail = false;
               success = false;
               conflict = true;
               return false;
            }
            skip = true;
         }
      }
      
      // fileOps may be null, in which case a new FileOps object is created
      if (fileOps == null)
         fileOps = new FileOps();
      for (int i = 0; i < files.size(); i++)
      {
         String label = StringDecryptor.decrypt("917105553201FE7F488A9653BC77B3EDEB2C9A63AC9F6B30F11A12ACDEFDE106");
         // The progress text is a localized template with two placeholders. It is filled with the
         // 1-based index and the total, so the third of five files shows 3 and 5.
         label = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FF50FC515D8245EFC24FA7780C8A18CD1E9A0B3A0F6518BAC19736596B05E5532DCA90BEFE44915AD"));
         label = label.replaceFirst(StringDecryptor.decrypt("917105553201FE7F6DC8D0193526C1DFA6BCF739F99CF8F0"), Integer.toString(i + 1));
         final String progressText = label.replaceFirst(StringDecryptor.decrypt("917105553201FE7F6D95A85D7A684E793DB3BBADFCBB07B5"), Integer.toString(files.size()));
         // The progress update and the wait below run only when a worker was supplied. With a null
         // worker the files are copied without any feedback.
         if (progress != null)
         {
            try
            {
               // ProgressWorker is updated on the event dispatch thread. From a worker thread,
               // invokeAndWait blocks until the update has run. On the dispatch thread itself the
               // update is made directly, because invokeAndWait throws an Error when called from
               // that thread.
               if (!EventQueue.isDispatchThread())
               {
                  EventQueue.invokeAndWait(new Runnable()
                  {
                     @Override
                     public void run()
                     {
                        progress.setMessage(progressText);
                        progress.refresh();
                     }
                  });
               }
               else
               {
                  progress.setMessage(progressText);
                  progress.refresh();
               }
            }
            catch (InterruptedException e)
            {
               log.error(StringDecryptor.decrypt(""), e);
            }
            catch (InvocationTargetException e)
            {
               log.error(StringDecryptor.decrypt(""), e);
            }
            // Polls every 200 ms until the worker reports it is finished or about 2000 ms have
            // passed, which is at most around ten sleeps per file. Each pass is logged, and an
            // interruption during the sleep is ignored.
            long t = System.currentTimeMillis();
            /**
             * Wait up to 2 seconds (2000 millis) for the progress worker.
             */
            while (progress != null && !progress.isFinished() && System.currentTimeMillis() < t + 2000)
            {
               try
               {
                  Thread.sleep(200);
               }
               catch (InterruptedException e)
               {
               }
               log.info(StringDecryptor.decrypt("917105553201FE7FD8064685830D6015"));
            }
         }
         Object obj = files.get(i);
         if (obj instanceof File)
         {
            File f = (File) obj;
            String dest = destination;
            File destDir = new File(dest);
            String canonicalPath = null;
            String canonicalDest = null;

            // A destination that is not a folder is reduced to its parent folder here as well, so
            // "x.png" inside a folder resolves to that folder.
            if (!destDir.isDirectory())
            {
               destDir = destDir.getParentFile();
            }

            try
            {
               // Canonical paths are needed so that isSameRoot compares normalized prefixes and
               // the existence test checks the resolved name.
               canonicalPath = f.getCanonicalPath();
               canonicalDest = destDir.getCanonicalPath();

               // Creates the destination folder tree before any copy, so both copy routines get an
               // existing target folder.
               if (!destDir.exists())
               {
                  destDir.mkdirs();
               }

               // for cut, move, or rename, set the success to the result of the move.
               if (cut)
               {
                  // For a move, looks for an entry with the same name as the source inside the
                  // destination folder.
                  File existing = new File(canonicalDest + FileDialogs.separator + f.getName());
                  boolean exists = existing.exists();
                  if (exists)
                  {
                     String title;
                     String message;
                     int response;
                     if (existing.isDirectory())
                     {
                        title = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F70B6DDC1EA015588"));
                        message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FC05724B83021394B11C17CBD3FC2D0AB695CEB969A9F2E02C9FC18B358742BE3"));
                        message = res.replace(message, StringDecryptor.decrypt("917105553201FE7FABADE288B0D7741B5CC0E12BFAA7CAEC"), f.getName());
                     }
                     else
                     {
                        title = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F70B6DDC1EA015588"));
                        message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F3D10EB6D89EF8AEE8489944247999CA198822A5B5D05C7E24272CEF7D6959848"));
                        message = res.replace(message, StringDecryptor.decrypt("917105553201FE7F7A098EB34DFBE140"), f.getName());
                     }
                     // When the user already agreed in the batch prompt, this file is treated as
                     // confirmed without a new dialog.
                     if (skip)
                     {
                        response = 0;
                     }
                     else
                     {
                        response = Launcher.askConfirm((Object) message, title, 0);
                     }
                     // On confirmation, an existing file is deleted so that the copy below can
                     // take its name. An existing folder is instead merged through
                     // overwriteDirectory, and conflict is set so that the plain move below is not
                     // run for it.
                     if (response == 0)
                     {
                        if (existing.isFile())
                        {
                           existing.delete();
                        }
                        else
                        {
                           success = overwriteDirectory(f, existing);
                           if (!success)
                           {
                              fail = true;
                           }
                           conflict = true;
                        }
                     }
                     else
                     {
                        // Declining marks this file as failed by choice. fail stops the failure
                        // report and the break below, so the loop goes on to the next file.
                        fail = true;
                        success = false;
                        conflict = true;
                     }
                  }
                  if (!conflict)
                  {
                     // With a shared root, the move is a single FileOps.copyPath to
                     // destination/name. Otherwise the file is copied interactively, and the
                     // source is deleted only after that copy succeeds. A folder source is removed
                     // recursively with FileUtils.forceDelete.
                     same = isSameRoot(canonicalPath, canonicalDest);
                     if (same)
                     {
                        canonicalDest += FileDialogs.separator + f.getName();
                        success = FileOps.copyPath(canonicalPath, canonicalDest);
                     }
                     else
                     {
                        success = (fileOps.copyInteractive(canonicalPath, canonicalDest, Launcher.getMainWindow(), skipped));
                        if (success)
                        {
                           File source = new File(canonicalPath);
                           if (source.isDirectory())
                           {
                              FileUtils.forceDelete(source);
                           }
                           else
                           {
                              source.delete();
                           }
                        }
                     }
                  }
               }
               else
               {
                  // For a plain copy, the source is copied interactively into the destination
                  // folder and is left in place.
                  success = (fileOps.copyInteractive(canonicalPath, canonicalDest, Launcher.getMainWindow(), skipped));
               }
            }
            catch (Exception ex)
            {
               // Any exception while copying or deleting, including a failed forceDelete, counts
               // as a failure for this file.
               log.error(StringDecryptor.decrypt("917105553201FE7F6E85BAC57CA99ED69673B97FB5AA2A17"), ex);
               success = false;
            }

            // A failure the user did not choose is reported with a message that depends on cut and
            // on the file kind. The remaining files are then not processed.
            if (!success && !fail)
            {
               reportPasteResult(f, cut, same);
               break;
            }
         }
      }
      
      // The worker is cancelled once the loop ends, whether it completed, broke off early or had
      // no files.
      if (progress != null)
      {
         progress.cancel(true);
      }
      
      Launcher.getMainWindow().refreshToolbar();
      return success;
   }
   
   /**
    * Called when the ClipboardOwner loses ownership of a Transferable.
    */
   @Override
   public void lostOwnership(Clipboard board, Transferable contents)
   {
      // Once other content replaces ours, a later paste no longer counts as a cut, so it cannot
      // delete or rewrite the original source.
      ownsClipboard = false;
   }

   /**
    * Rewrites the plain text on the clipboard. When <code>shift</code> is set and no text
    * is saved yet, the original text is kept for {@link #restoreNormalizedText()}.
    */
   public static void normalizeClipboardText(boolean shift)
   {
      // Works on the system clipboard directly, not through this handler's contents, because the
      // method is static.
      Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
      // Leave the clipboard alone when it holds the custom data flavor.
      boolean containsCustomFlavor = hasCustomFlavor(clipboard);
      if (containsCustomFlavor)
      {
         return;
      }
      // Walks the offered flavors in order and reads the data of each one. A flavor whose data
      // cannot be read is logged and leaves data null, so it is passed over.
      DataFlavor[] d = clipboard.getAvailableDataFlavors();
      for (int i = 0; i < d.length; i++)
      {
         Object data = null;
         try
         {
            data = clipboard.getData(d[i]);
         } 
         catch (UnsupportedFlavorException e1)
         {
            log.error(StringDecryptor.decrypt(""), e1);
         } 
         catch (IOException e1)
         {
            log.error(StringDecryptor.decrypt("917105553201FE7FDE3470634C256791DDD646C08D721C44A8CD1D70CFE0196F"), e1);
         }

         // Only the first flavor with the matching presentable name and String data is handled.
         // After it has been written back, the method returns.
         if (d[i].getHumanPresentableName().equals(StringDecryptor.decrypt("917105553201FE7F7C774D1221B7EF2ABC4122940DFA1DE5")) && data instanceof String)
         {
            String text = (String)data;

            String lastText = null;
            // The rewrite and the save happen only on the first call with shift while no text is
            // saved. A later call with shift, or any call without it, writes the text back
            // unchanged.
            if (shift && savedClipboardText == null)
            {
               savedClipboardText = text;
               // Replaces one fixed pattern with another until a pass no longer changes the text.
               // Replacements made by one pass that form a new match are therefore also caught.
               // The second pattern is then replaced once with a third.
               do
               {
                  lastText = text;
                  text = StringUtils2.replace(text, StringDecryptor.decrypt("917105553201FE7FDF39627283C46902475C2292D132B8EA"), StringDecryptor.decrypt("917105553201FE7FDF39627283C46902154F08F8A1525CD8"));
               } while (!text.equals(lastText));
               text = StringUtils2.replace(text, StringDecryptor.decrypt("917105553201FE7FDF39627283C46902154F08F8A1525CD8"), StringDecryptor.decrypt("917105553201FE7F47F6EAFA38D3FA3F202AEC78C49A1D1640B3226624AFCAE9"));
            }

            // The StringSelection is both the contents and the owner, so this handler does not
            // become the owner and its cut flag is unaffected.
            StringSelection selection = new StringSelection(text);
            clipboard.setContents(selection, selection);
            return;
         }
      }
   }

   /**
    * Puts the text saved by normalizeClipboardText back on the clipboard. It then forgets it, so
    * the next call with shift can save again. Without saved text nothing happens.
    */
   public static void restoreNormalizedText()
   {
      if (savedClipboardText == null)
         return;
      Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
      StringSelection selection = new StringSelection(savedClipboardText);
      clipboard.setContents(selection, selection);
      savedClipboardText = null;
   }

   /**
    * Reads the clipboard with this handler as requestor. Any exception, such as the clipboard
    * being unavailable, is logged and gives null, so callers must allow for a null result.
    */
   private Transferable getClipboardContents()
   {
      Transferable t = null;
      try
      {
         Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
         t = clipboard.getContents(this);
      }
      catch (Exception ex)
      {
         log.error(StringDecryptor.decrypt("917105553201FE7F202A19501056F7D57DAEB17449B1425C"), ex);
      }
      return t;
   }

   /**
    * Gets the current contents of the clipboard as a string, if the clipboard supports
    * DataFlavor.stringFlavor.
    * 
    * @return The clipboard text, or a default text if not available. 
    */
   public String getClipboardText()
   {
      Transferable t = getClipboardContents();
      
      if (t == null)
         return StringDecryptor.decrypt("");
      
      // Only the standard string flavor is used. Its data is turned into text with toString, and a
      // read failure falls back to the same value as an empty clipboard.
      if (t.isDataFlavorSupported(DataFlavor.stringFlavor))
      {
         try
         {
            Object obj = t.getTransferData(DataFlavor.stringFlavor);
            return obj.toString();
         }
         catch (Exception ex)
         {
            log.error(StringDecryptor.decrypt("917105553201FE7F383FD51AB70BD6E544B3985AC17125C2AE914F1E806E02DF"), ex);
         }
      }
      return StringDecryptor.decrypt("");
   }

   /**
    * Returns the type of the data in the clipboard.
    * @return An int value from one of the static type fields of this class.
    */
   public int getClipboardType()
   {
      // The checks run in a fixed order, and each later check runs only while type is still
      // TYPE_NONE, so the first match wins. For example, a file list whose text matches none of
      // the text tests is classified as TYPE_FILES.
      int type = TYPE_NONE;
      DataFlavor flavor = ClassFlavor.nodeItemFlavor;
      Transferable t = getClipboardContents();
      
      if(t == null) 
         return TYPE_NONE;
      
      // Treats a transferable whose toString gives null as holding nothing.
      if(t.toString() == null)
      {
         return TYPE_NONE;
      }
        
      // The text tests return at once. A map marker gives TYPE_URL, a valid URL gives TYPE_LINK,
      // and text starting with a fixed prefix gives TYPE_PATH. A read error is logged, and the
      // flavor tests below still run.
      if(t.isDataFlavorSupported(DataFlavor.stringFlavor))
      {
         try
         {
            Object obj = t.getTransferData(DataFlavor.stringFlavor);
            if(obj != null)
            {
               if(MapExporter.containsMarker(obj.toString()))
               {
                  return TYPE_URL;
               }
               else if(UrlParser.isValid(obj.toString()))
               {
                  return TYPE_LINK;
               }
               else if(obj.toString().startsWith(StringDecryptor.decrypt("3D32EC55E0AB79D43A7E5FCD3CB35BFB766AAF9237EA4256260A400BE7FA2830")))
               {
                  return TYPE_PATH;
               }
            }
         }
         catch(Exception ex)
         {
            log.error(StringDecryptor.decrypt("917105553201FE7F2AEC2A511522D682F66D37187BB3ED47D674003040C2950D"), ex);
         }
      }
      
      // On the alternate platform, an image is tested before a file list, so content offering both
      // counts as an image there. Elsewhere the file list wins.
      if(FileDialogs.isAlternatePlatform() && type == TYPE_NONE)
      { 
         if (t.isDataFlavorSupported(DataFlavor.imageFlavor))
            type = TYPE_IMAGE;
      }
      
      if(type == TYPE_NONE)
      {
         if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
            type = TYPE_FILES;
      }
      
      if (type == TYPE_NONE)
      {
         if (t.isDataFlavorSupported(DataFlavor.imageFlavor))
            type = TYPE_IMAGE;
      }

      // The node item flavor is checked only after files and images, so a node transfer that also
      // offers an image is classified as an image.
      if (type == TYPE_NONE)
      {
         if (t.isDataFlavorSupported(flavor))
            type = TYPE_NODE;
      }

      // Last resort: text that LinkTransferable accepts as a link counts as TYPE_TEXT_PATH.
      if (type == TYPE_NONE)
      {
         if (t.isDataFlavorSupported(DataFlavor.stringFlavor))
         {
            try
            {
               Object obj = t.getTransferData(DataFlavor.stringFlavor);
               if(obj != null)
               {
                  if(LinkTransferable.isValidLink(obj.toString()))
                  {
                     type = TYPE_TEXT_PATH;
                  }
               }
            }
            catch(Exception ex)
            {
               log.error(StringDecryptor.decrypt("917105553201FE7F33D8F14ADACB3A19B973305914E85376000BDEE776CDC3AB"), ex);
            }
         }
      }

      return type;
   }
   
   /**
    * Sets the value of the targetFolder field.
    * @param target The new value for targetFolder.
    */
   public void setTargetFolder(Node2 target)
   {
      // destinationPath is worked out once here from the node. Later pastes use the path as it was
      // at this call, and both fields always change together.
      if (target == null)
      {
         destinationPath = null;
      }
      else
      {
         destinationPath = PersonalFacade.of(Launcher.getMainWindow()).pathOf(target);
      }
      targetFolder = target;
   }
   
   /**
    * Clears the contents of the clipboard.
    */
   public void clearClipboard()
   {
      // EmptySelection offers no flavor at all, so a later paste finds nothing to handle. This
      // handler is registered as the owner of the empty content.
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new EmptySelection(), this);
      try
      {
         // A failure while closing the page dialogs is only logged. The clipboard has already been
         // cleared at that point.
         Launcher.getMainWindow().closeAllPageDialogs();
      }
      catch (Exception ex)
      {
         log.error(StringDecryptor.decrypt("917105553201FE7FE901E6821B92E6956265F28A74A6DAA8"), ex);
      }
   }

   /**
    * Saves the image on the clipboard to the specified path.
    * @param destination The full path of the new file.
    * @return True if the clipboard held an image.
    */
   public boolean pasteImage(String destination)
   {
      Transferable t;
      
      if ((t = getClipboardContents()) == null)
         return false;

      // Returns false without saving when there is no readable clipboard or no image flavor.
      if (t.isDataFlavorSupported(DataFlavor.imageFlavor))
      {
         BufferedImage image = null;
         Object obj;
         try
         {
            obj = t.getTransferData(DataFlavor.imageFlavor);
            // Data that is not a BufferedImage throws a ClassCastException here. The shared catch
            // turns it into an info dialog and a false result.
            image = (BufferedImage) obj;
            if (FileDialogs.isSwingPlatform())
               image = toBufferedImage(image);
         }
         catch (Exception ex)
         {
            Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F9A650D24B50DF1C05083AD7D5CAFB4E48E2FC868F0EDBB67DB63FCCDCAAE8F6D3960C1DBBE018101")));
            log.error(StringDecryptor.decrypt("917105553201FE7F502A174DF4F00AEC4E5A0E97D0A3491F"), ex);
            return false;
         }
         // The image is saved without renaming and with transform type 0. The method returns true
         // once the image has been handed to saveImage.
         saveImage(image, destination, false, 0);
         image.flush();
         return true;
      }
      return false;
   }
   
   /**
    * Converts an AWT <code>Image</code> object to a <code>BufferedImage</code>.
    * @param image The image to convert.
    * @return The new <code>BufferedImage</code> instance.
    */
   private BufferedImage toBufferedImage(Image image)
   {
      // Redraws any Image into a new RGB image of the same size. A null image gives null.
      int width, height;
      BufferedImage im = null;
      if (image == null)
         return null;
      width = image.getWidth(null);
      height = image.getHeight(null);
      
      // TYPE_INT_RGB has no alpha and its pixels start at zero, so transparent parts of the source
      // come out black.
      im = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      Graphics2D g2d = im.createGraphics();
      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      g2d.drawImage(image, 0, 0, width, height, null);
      g2d.dispose();
      return im;
   }
   
   /**
    * Pastes the clipboard image to a file and, on success, uses that file as the frame of the
    * workspace and reloads the workspace.
    */
   public void createPasteFolder()
   {
      // The target file lies in the folder from getSummary, with two fixed parts appended to form
      // the file name.
      PersonalFacade facade = new PersonalFacade(Launcher.getMainWindow());
      String destination = 
         facade.getSummary() + StringDecryptor.decrypt("FF9367C05B8750296E12BF629259DE94E12835454EF5DACB09A0C6CD3D6F881D")+ StringDecryptor.decrypt("6799B6610A0420959537BA294D29D3E705A7948D73D99F84BAB0C0B91D7FC24E");
      if (pasteImage(destination))
      {
         MainFrame window = Launcher.getMainWindow();
         // The layout records the new frame and is saved before the workspace is reloaded, so the
         // reload and the canvas reload pick up the pasted image.
         MainFrame.currentLayout.frameId = destination;
         MainFrame.currentLayout.saveLayout();
         window.getCanvas().getSettings().setString(0, destination);
         facade = new PersonalFacade(window);
         facade.loadWorkspace(MainFrame.getWorkspace());
         window.getCanvas().reloadCurrentImage();
      }
   }
   
   /**
    * Saves the image found in the clipboard into the given folder under the first
    * generated file name that does not exist yet.
    * @param folder The folder to save the image in.
    */
   public void pasteImageInto(String folder)
   {
      // The file name is built from a localized base, the counter and a fixed suffix.
      String base = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FB9E5452AFCB4A9C97076E0DEF4114110")) + StringDecryptor.decrypt("892FCE81D1DCAC13094FA1B2723DDEB0");
      String suffix = StringDecryptor.decrypt("CF0AF4E2B1B25C7D58817143FA592A2F");
      String name = null;
      int i = 0;
      // Tries counter values 1, 2, 3 and so on, and uses the first name not yet present. If the
      // names for 1 and 2 exist, the image goes to the name for 3. The loop stops at that first
      // free name whether or not pasteImage found an image.
      while(true)
      {
         name = base + (i + 1) + suffix;
         File saveFile = new File(folder, name);
         if(!saveFile.exists())
         {
            pasteImage(saveFile.getAbsolutePath());
            break;
         }
         i++;
      }
   }
   
   /**
    * Places the image provided on the system clipboard.
    * @param image The image to copy.
    */
   public void copyImage(Image image)
   {
      // Puts the image on the clipboard with this handler as owner. The cut flag is left as it
      // was.
      ImageTransferable t = new ImageTransferable(image);
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(t, this);
      Launcher.getMainWindow().closeAllPageDialogs();
   }
   
   /**
    * Places a link to the node on the system clipboard.
    */
   public void copyNode(Node2 node, String name, String link)
   {
      LinkTransferable t = new LinkTransferable(node, name, link);
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(t, this);
      // The flag is reset here on purpose: cutNode calls this method first and only then sets the
      // flag, so the order of the two steps matters.
      ownsClipboard = false;
      Launcher.getMainWindow().closeAllPageDialogs();
   }

   /**
    * Places a link to the node on the system clipboard, and indicates that it was cut so 
    * that it can be pasted elsewhere and then removed from the original location.
    */
   public void cutNode(Node2 node, String name, String link)
   {
      copyNode(node, name, link);
      ownsClipboard = true;
   }
   
   /**
    * Places the transferable provided on the system clipboard, and indicates that it was cut so 
    * that it can be pasted elsewhere and then removed from the original location.
    * @param transferable The transferable to cut.
    */
   public void cutTransferable(Transferable transferable)
   {
      // Marks the content as a cut, so a paste of it removes or rewrites the source and then
      // clears the clipboard.
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, this);
      ownsClipboard = true;
      Launcher.getMainWindow().closeAllPageDialogs();
   }
   
   /**
    * Places the transferable object on the clipboard as a copy.
    * @param transferable The transferable to copy.
    */
   public void copyTransferable(Transferable transferable)
   {
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, this);
      ownsClipboard = false;
      Launcher.getMainWindow().closeAllPageDialogs();
   }

   /**
    * Places the list of files provided on the system clipboard.
    * @param files The files to copy.
    * @param cut True if these files should be tagged as cut so that they are moved
    * when a paste operation is performed.
    */
   public void copyFileSelection(Vector files, boolean cut)
   {
      // Wraps the files in a FileSelection, which offers a file list and a text form. The cut flag
      // takes the given value.
      FileSelection fileSelection = new FileSelection(files);
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(fileSelection, this);
      ownsClipboard = cut;
      Launcher.getMainWindow().closeAllPageDialogs();
   }

   /**
    * Returns the text up to the first delimiter when it starts with one of the known prefixes.
    * @param text The text to examine.
    * @return The leading part of the text, or null if it starts with none of the prefixes.
    */
   public static String extractLink(String text)
   {
      String[] prefixes = { StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt("") };
      // The first prefix the text starts with decides the result. The cut is made at the first
      // delimiter anywhere in the text. When there is no delimiter, a copy of the whole text is
      // returned.
      for (int i = 0; i < prefixes.length; i++)
      {
         if (text.startsWith(prefixes[i]))
         {
            int end = text.indexOf(StringDecryptor.decrypt(""));
            if (end == -1)
            {
               return new String(text);
            }
            return text.substring(0, end);
         }
      }
      return null;
   }
    
   /**
   * Recursively verifies to see if any files under <code>source</code> pre-exist in 
   * <code>target</code> and, if so, deletes them.
   * @param source The top directory where all subdirectories and files are found.
   * @param target The top directory against which to check for conflicts.
   */
   private void deleteConflicts(File source, File target)
   {
      // Pairs the entries of the two listings by name with a nested loop. Same-named folders are
      // handled by recursion, and same-named files are deleted from the target. The source tree is
      // left as it is.
      File[] oldFiles, newFiles;
      if(source.isDirectory() && target.isDirectory())
      {
         oldFiles = source.listFiles();
         newFiles = target.listFiles();
         for(int i = 0; i < oldFiles.length; i++)
         {
            for(int j = 0; j < newFiles.length; j++)
            {
               if(oldFiles[i].getName().equals(newFiles[j].getName()))
               {
                  if(oldFiles[i].isDirectory())
                  {
                     deleteConflicts(oldFiles[i], newFiles[j]);
                  }
                  else
                  {
                     newFiles[j].delete();
                  }
               }
            }
         }
      }
   }
   
   private boolean saveImage(Image image, String targetPath, boolean renaming, int imageXformType)
   {
      // Delegates to FileImporter with the current targetFolder, so image pastes depend on the
      // last setTargetFolder call.
      return FileImporter.saveImage(targetFolder, image, targetPath, renaming, imageXformType);
   }
   
   
   /**
    * Moves the files under <code>source</code> into the <code>target</code> directory,
    * replacing files of the same name.
    * @param source The source file tree to move.
    * @param target The target directory.  
    * @return True if the operation was successful.
    */
   private static boolean overwriteDirectory(File source, File target)
   {
      // Moves each child of source into the target folder. For each child, it first deletes
      // same-named files in the target and recurses into same-named folders. It then copies the
      // child itself, either with copyPath when the root is shared or interactively followed by
      // deleting the source. The result is false when either argument is not a folder or when a
      // step fails.
      boolean success = false;
      File[] oldFiles, newFiles;
      if(source.isDirectory() && target.isDirectory())
      {
         oldFiles = source.listFiles();
         newFiles = target.listFiles();
         for(int i = 0; i < oldFiles.length; i++)
         {
            for(int j = 0; j < newFiles.length; j++)
            {
               if(oldFiles[i].getName().equals(newFiles[j].getName()))
               {
                  if(oldFiles[i].isDirectory())
                  {
                     success = overwriteDirectory(oldFiles[i], newFiles[j]);
                     if(!success)
                        return false;
                  }
                  else
                  {
                     newFiles[j].delete();
                  }
               }
            }
            // Resolves both canonical paths for each child. If that fails, a message is shown and
            // the whole merge stops with false.
            EncodedStrings res = EncodedStrings.getInstance();
            String destination = null;
            String s = null;
            try
            {
               destination = target.getCanonicalPath();
               s = oldFiles[i].getCanonicalPath();
               
            }
            catch (IOException ex)
            {
               Launcher.getMainWindow().showMessage(res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F448B9D45F4FB8D2D3292A0DB1451B090")), true);
               log.error(StringDecryptor.decrypt("917105553201FE7F89947CC6FFE16BDF2352BA01131B1004"), ex);
               return false;
            }
            // The same copy choice as in copyFiles: a direct copyPath to target/name when the root
            // is shared, and otherwise an interactive copy.
            boolean same = isSameRoot(s, destination);
            if (same)
            {
               destination += FileDialogs.separator + oldFiles[i].getName();
               success = FileOps.copyPath(s, destination);
               if (!success)
               {
                  String message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FA1362703A6F84885B69904AAD131CBB5919343EDE438E8A107070B31C78B9E76"));
                  message = res.replace(message, StringDecryptor.decrypt("917105553201FE7F45BEE829D521AEA902EE7532A883F4936868BD09C245654CA86D4F820263C956"), s);
                  Launcher.getMainWindow().showMessage(message, true);
                  return false;
               }
            }
            else
            {
               // A fresh FileOps is used, with a null skipped table.
               FileOps cop = new FileOps();
               success = (cop.copyInteractive(s, destination, Launcher.getMainWindow(), null));
               if (!success)
               {
                  String message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FA1362703A6F84885B69904AAD131CBB5919343EDE438E8A107070B31C78B9E76"));
                  message = res.replace(message, StringDecryptor.decrypt("917105553201FE7F45BEE829D521AEA902EE7532A883F4936868BD09C245654CA86D4F820263C956"), s);
                  Launcher.getMainWindow().showMessage(message, true);
                  return false;
               }
               File src = new File(s);
               if (src.isDirectory())
               {
                  // A failure to delete a source folder is shown and logged but does not make the
                  // merge fail. The loop goes on with the next child.
                  try
                  {
                     FileUtils.forceDelete(src);
                  }
                  catch(IOException ex)
                  {
                     String message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FDCDA957B9B7E2631CF5CBCF51B29BA1BF7BB0A7C2B4A5C4909BA19A859219964"));
                     message = res.replace(message, StringDecryptor.decrypt("917105553201FE7F88D8BD4ABDD070185010B4DAC2D1CFFBCBA36EB6039002BC23471D1338CEAB88"), s);
                     Launcher.getMainWindow().showMessage(message, true);
                     log.error(StringDecryptor.decrypt("917105553201FE7F44402FF9FEBBF352CBAB5990A98774157E8FD6478F9F4BB1C2644C2F2782E5FC"), ex);
                  }
               }
               else
               {
                  src.delete();
               }
            }
         }
         return true;
      }
      // Reached when source or target is not a folder. copyFiles then records the file as failed
      // by choice, so no further failure report is shown for it.
      return false;
   }
   
   
   /**
    * Pastes a clipboard file list, either into the target folder or as one new item per file under
    * the root. For a cut, the clipboard is cleared only when the copying succeeded.
    */
   private void handleFileList(Transferable t, boolean isCut)
   {
      Object data = null;
      try
      {
         data = t.getTransferData(DataFlavor.javaFileListFlavor);
         // A null list is turned into an exception so that it takes the same logging path as a
         // read error.
         if (data == null)
         {
            String message = StringDecryptor.decrypt("917105553201FE7F697308BB8FC238F8BE814B28B22691D0");
            message += DataFlavor.javaFileListFlavor.getHumanPresentableName();
            throw new Exception(message);
         }
      }
      catch (Exception ex)
      {
         log.error(StringDecryptor.decrypt("917105553201FE7F16FF57D76AFCECD869BB973AD4438FDE"), ex);
         return;
      }
      // Data that is not a List is dropped without any message.
      if (!(data instanceof List))
      {
         return;
      }

      List files = (List) data;
      // Without a target folder, each file gets its own new item under the root. The item is named
      // after the file, cut at the last occurrence of a fixed separator when one is present.
      if(targetFolder == null)
      {
         PersonalFacade facade = new PersonalFacade(Launcher.getMainWindow());
         Item item = null;
         Node2 node = null;
         Node2 root = Launcher.getMainWindow().getSettings().getRootNode();
         boolean success = true;
         for(int i = 0; i < files.size(); i++)
         {
            // Each file is passed to copyFiles as a one-element list. The batch conflict prompt,
            // which needs more than two files, therefore never appears on this path.
            List file = new Vector();
            File f = (File) files.get(i);
            file.add(f);
            String name = f.getName();
            int ext = name.lastIndexOf(StringDecryptor.decrypt("CB1553BD815C8F5D6557AE8D2FAFF82A"));
            if(ext != -1)
            {
               name = name.substring(0, ext);
            }
            item = facade.createItem(root, name, (byte) 1, true);
            node = item.getNode();
            // The new item's folder is created on disk before copying, and it becomes the copy
            // destination.
            String canonicalDest = facade.pathOf(node);
            File destDir = new File(canonicalDest);
            if (!destDir.exists())
            {
               destDir.mkdirs();
            }
            // A separate one-step progress worker is started for each file.
            final ProgressWorker progress = new ProgressWorker(StringDecryptor.decrypt("917105553201FE7F469E14770332F647707854E1A07B5B7B"), StringDecryptor.decrypt("917105553201FE7F2F77DED506A70611EE4C7CCFD5973E0D"), 1);
            progress.start();
            boolean result = ClipboardHandler.copyFiles(file, canonicalDest, isCut, progress, null, null);
            Launcher.getMainWindow().onEvent(node, true);
            // The results are combined with AND, so a single failed file keeps the clipboard from
            // being cleared after a cut.
            success &= result;
         }
         if (success && isCut)
            clearClipboard();
      }
      else
      {
         // With a target folder, one worker sized to the file count covers the whole batch. The
         // folder is created when missing.
         final ProgressWorker progress = new ProgressWorker(StringDecryptor.decrypt("917105553201FE7F469E14770332F647707854E1A07B5B7B"), StringDecryptor.decrypt("917105553201FE7F2F77DED506A70611EE4C7CCFD5973E0D"), files.size());
         progress.start();
         String destination = ensureDestinationDir();
         boolean success = ClipboardHandler.copyFiles(files, destination, isCut, progress, null, null);
         Launcher.getMainWindow().onEvent(targetFolder, true);
         if (success && isCut)
            clearClipboard();
      }
   }
   
   private String ensureDestinationDir()
   {
      // Relies on destinationPath having been set by setTargetFolder. Callers reach this only
      // after checking that targetFolder is not null.
      String destination = destinationPath;
      File destDir = new File(destination);
      if (!destDir.exists())
      {
         destDir.mkdirs();
      }
      return destination;
   }
   
   private static void checkClipboardAvailable()
   {
      // A throwaway handler acts as requestor, so probing the clipboard does not touch the state
      // of any live handler.
      ClipboardHandler test = new ClipboardHandler();
      Clipboard clipboard = null;
      try
      {
         clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
         clipboard.getContents(test);
         log.debug(StringDecryptor.decrypt("917105553201FE7F41FD4AA783C6930DD54E6D9BA2C2152B82180202FD4DF236"));
      }
      catch (ExceptionInInitializerError ex)
      {
         // Only an ExceptionInInitializerError from reading the clipboard is caught. The clipboard
         // is then emptied and a warning is logged, while other exceptions propagate to the
         // caller.
         test.clearClipboard();
         log.warn(StringDecryptor.decrypt("917105553201FE7F05CFA4FC40D6C79FC2BF8341B4879F6337701856CB8E64462FE95281A6F6F32D"));
      }
   }

   private static void reportPasteResult(File f, boolean isCut, boolean same)
   {
      // Chooses one of four localized messages by cut versus copy and folder versus file, and
      // fills in the file name.
      EncodedStrings res = EncodedStrings.getInstance();
      String message;
      if (isCut)
      {
         if (f.isDirectory())
         {
            message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FC05724B83021394B6E4878FE42A97680524C2FF775E7CE45"));
            message = res.replace(message, StringDecryptor.decrypt("917105553201FE7F7A8965AEB132BD9D83A89855124032AA"), f.getName());
         }
         else
         {
            message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F3D10EB6D89EF8AEE0029395E0EC9BEB6766A8BBBEF2AAC560423E277BEDD71D9"));
            message = res.replace(message, StringDecryptor.decrypt("917105553201FE7F7A098EB34DFBE140"), f.getName());
         }
      }
      else
      {
         if (f.isDirectory())
         {
            message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FFA7B899D6FFB0768FAFA49EBFA91079F53314BDE77D917FE"));
            message = res.replace(message, StringDecryptor.decrypt("917105553201FE7F857FA21F03E5868BFDE8AAAF381CB29B"), f.getName());
         }
         else
         {
            message = res.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F93AA27BBEAC6BB6623274D7ACAE5E2ADE974ACCF2EA6F0FBBA0A327EA2116573"));
            message = res.replace(message, StringDecryptor.decrypt("917105553201FE7F4D9BBFEF53BE7F140CB55AE872E0BD19"), f.getName());
         }
      }
      Launcher.getMainWindow().showMessage(message, true);
   }

   /**
    * Checks whether the target path starts with the root of the source path.
    * @param source The path of a file or folder to be copied.
    * @param target The target directory.
    * @return True if both paths share the same root; False otherwise.
    */
   private static boolean isSameRoot(String source, String target)
   {
      // The root is the source path up to the first separator found after its first two
      // characters. If the separator is "/", the source "/home/u/f" gives the root "/home", which
      // then matches the target "/home/x". When no separator follows, the whole source path must
      // prefix the target.
      int token = source.substring(2).indexOf(FileDialogs.separator);
      String sourceRoot = source;
      if (token != -1)
      {
         sourceRoot = source.substring(0, 2 + token);
      }
      if (sourceRoot.equals(target.substring(0, sourceRoot.length())))
      {
         return true;
      }
      else
      {
         return false;
      }
   }
   
   public void pasteFromClipboard()
   {
      // The cut flag is read once at the start. Its value then applies to every branch of this
      // paste.
      final Transferable t = getClipboardContents();
      boolean cut = ownsClipboard;
      String text = StringDecryptor.decrypt("917105553201FE7F0B828D1E4487A8A12960904B988CB5D2");
      if (t == null)
         return;
      
      EncodedStrings ep = EncodedStrings.getInstance();
      
      // On the Swing platform, a plain file list without the node flavor is handled first, before
      // the image check. Elsewhere the image check comes first.
      if (FileDialogs.isSwingPlatform() && !t.isDataFlavorSupported(ClassFlavor.nodeItemFlavor) 
         && t.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
      {
         handleFileList(t, cut);
         return;
      }
      else if (t.isDataFlavorSupported(DataFlavor.imageFlavor))
      {
         // An image can be pasted only into a target folder. Without one, the paste is logged and
         // dropped.
         if (targetFolder == null)
         {
            log.error(StringDecryptor.decrypt("917105553201FE7F10F5FB6ABA7EF56EE12E7B836DB97E4BDC4033221E35269B"));
            return;
         }
         Image image = null;
         Object obj;
         try
         {
            obj = t.getTransferData(DataFlavor.imageFlavor);
            image = (Image) obj;
            if (FileDialogs.isSwingPlatform())
               image = toBufferedImage(image);
         }
         catch (Exception ex)
         {
            Launcher.showInfo(ep.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F9A650D24B50DF1C05083AD7D5CAFB4E48E2FC868F0EDBB67DB63FCCDCAAE8F6D3960C1DBBE018101")));
            log.error(StringDecryptor.decrypt("917105553201FE7F502A174DF4F00AEC4E5A0E97D0A3491F"), ex);
            return;
         }
         // The image gets a fixed name in the target folder. It is saved with renaming enabled,
         // and the folder view is refreshed afterwards.
         String destination = ensureDestinationDir() + FileDialogs.separator + StringDecryptor.decrypt("6FEB448F77CFAA0BC031265414666448") + StringDecryptor.decrypt("064B1BB127D36AB68903877F06C5C3EC");
         saveImage(image, destination, true, 0);
         image.flush();
         Launcher.getMainWindow().onEvent(targetFolder, true);
         return;
      }
      
      else if (t.isDataFlavorSupported(ClassFlavor.nodeItemFlavor))
      {
         try
         {
            Object obj = null;
            // Takes the first item flavor offered, in the order cell, row, file, node. When none
            // of them is offered, obj stays null and nothing is pasted.
            if (t.isDataFlavorSupported(TransferItem.cellItemFlavor))
               obj = t.getTransferData(TransferItem.cellItemFlavor);
            else if (t.isDataFlavorSupported(TransferItem.rowItemFlavor))
               obj = t.getTransferData(TransferItem.rowItemFlavor);
            else if (t.isDataFlavorSupported(TransferItem.fileItemFlavor))
               obj = t.getTransferData(TransferItem.fileItemFlavor);
            else if (t.isDataFlavorSupported(TransferItem.nodeItemFlavor))
               obj = t.getTransferData(TransferItem.nodeItemFlavor);
            if (obj != null && obj instanceof List)
            {
               List list = (List) obj;
               
               int size = list.size();
               log.debug(StringDecryptor.decrypt("917105553201FE7FEDE81A31208B697A77CE9A12C98A6200") + size + StringDecryptor.decrypt("3EED3684C0FB15DEFBC33D5981CD1ECF"));
               
               if (size > 0)
               {
                  boolean create = false;
                  for (int i = 0; i < size; i++)
                  {
                     // Each list entry is a string that TransferItem.parse turns into an item with
                     // a kind, a source name, a path and data.
                     TransferItem item = TransferItem.parse((String) list.get(i), false);
                     
                     // The node is set again for each entry. Without a target folder, each entry
                     // therefore gets its own new item under the root. For two kinds, the item's
                     // name is cut at the last fixed separator.
                     Node2 node = targetFolder;
                     Launcher.getMainWindow();
                                    
                     if (node == null)
                     {
                        PersonalFacade facade = new PersonalFacade(Launcher.getMainWindow());
                        Node2 root = Launcher.getMainWindow().getSettings().getRootNode();
                        String name = item.getSourceName();
                        if ((item.getKind().equals(StringDecryptor.decrypt("91711E3B6B981C4679271A6AC64F8B70")) || item.getKind().equals(StringDecryptor.decrypt("917105553201FE7FC85183D1D7688C675532CF5CC4B22563"))) && name.lastIndexOf(StringDecryptor.decrypt("CB1553BD815C8F5D6557AE8D2FAFF82A")) != -1)
                        {
                           name = name.substring(0, name.lastIndexOf(StringDecryptor.decrypt("CB1553BD815C8F5D6557AE8D2FAFF82A")));
                        }
                        node = facade.createItem(root, name, (byte) 1, true).getNode();
                        create = true;
                     }
                     if (item == null || node == null)
                        continue;
                     log.debug(StringDecryptor.decrypt("917105553201FE7F39A670770A940B78DD4BE6618A4D1902") + item.getSourceData() + StringDecryptor.decrypt("65CC066BE815820F299991FD28CEA08B") + item.getKind() + StringDecryptor.decrypt("C135C0EBAADE1BF6E7D483341B2BE67E"));
                     PersonalFacade facade = new PersonalFacade(Launcher.getMainWindow());
                     // The source item is found from the entry's link path. It is compared with
                     // the destination, and for a cut it is updated.
                     Node2 srcNode = PersonalFacade.nodeFromLink(item.getSourcePath());
                     Item srcItem = facade.findItem(srcNode, false, false);
                     String fileName = item.getSourceName();
                     String canonicalPath = item.getSourceData();
                     // Cutting an item onto itself shows a message and stops handling the
                     // remaining entries. The clipboard is still cleared afterwards, because cut
                     // is set.
                     if (cut && srcItem.equals(node))
                     {
                        String title = ep.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F70B6DDC1EA015588"));
                        String message = ep.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F9BCA86F708C9F47DA01026C0BC09D68385F5E4F285E480409C4E1B96CE578B29"));
                        Launcher.askConfirm(message, title, 0);
                        break;
                     }
                     String kind = item.getKind();
                     // First kind: the source file is copied into the folder of the destination
                     // node, and the folder is created when missing.
                     if (kind.equals(StringDecryptor.decrypt("917105553201FE7FF84317285C50B952")))
                     {
                        File nodeFile = new File(facade.pathOf(node));
                        if (!nodeFile.exists())
                           nodeFile.mkdirs();
                        File src = new File(canonicalPath);
                        File dest = new File(nodeFile.getAbsolutePath() + File.separator + fileName);
                        // When source and destination are the same file, a prefixed name is used
                        // instead. If that name is taken, the counter runs from 2 upward through
                        // the suffix template until a free name appears, for example 2 and then 3.
                        if (src.equals(dest))
                        {
                           String prefix = ep.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7F7CC93B01DC731A04"));
                           String suffix = ep.getStringWithoutMnemonic(StringDecryptor.decrypt("917105553201FE7FEB41255A5251AD0B"));
                           File nFile = new File(dest.getParentFile() + File.separator + prefix + StringDecryptor.decrypt("3BEDF74E32BD7542033DDF6F0319A28D") + dest.getName());
                           if (nFile.exists())
                           {
                              int count = 2;
                              while (nFile.exists())
                              {
                                 prefix = ep.replace(suffix, StringDecryptor.decrypt("917105553201FE7F33B2A28AC0B0EEDA2D01BDBAE903C919"), Integer.toString(count++));
                                 nFile = new File(dest.getParentFile() + File.separator + prefix + StringDecryptor.decrypt("3BEDF74E32BD7542033DDF6F0319A28D") + dest.getName());
                              }
                           }
                           dest = nFile;
                        }
                        try
                        {
                           // For a cut, the source is deleted only after the copy succeeds. An
                           // exception is logged and the loop goes on with the next entry.
                           FileUtils.copyFile(src, dest);
                           if (cut)
                           {
                              src.delete();
                              Launcher.getMainWindow().onEvent(srcItem.getNode(), true);
                           }
                           Launcher.getMainWindow().onEvent(node, false);
                        }
                        catch (Exception ex)
                        {
                           log.error(StringDecryptor.decrypt("917105553201FE7F46796D2562DE2235DC3060616D3DFA41"), ex);
                        }
                     }
                     else if (kind.equals(StringDecryptor.decrypt("917105553201FE7F2CB7679B52DB16BE30BE65199FB62CFF")))
                     {
                        // Second kind: the file is imported into the node. For a cut, the source
                        // node is rewritten with the file's path, and only after a successful
                        // import.
                        File file = new File(item.getSourceData());
                        boolean result = facade.importFile(node, file, false, false);
                        if (result)
                        {
                           if (cut)
                           {
                              facade.writeFile(srcItem.getNode(), file.getAbsolutePath());
                              Launcher.getMainWindow().onEvent(srcItem.getNode(), false);
                           }
                           Launcher.getMainWindow().onEvent(node, false);
                        }
                     }
                     else if (kind.equals(StringDecryptor.decrypt("917105553201FE7F1F162C4A011816B9EDC7B37A76B69E32")))
                     {
                        // Third kind: an entry with the source path and name is added to the node.
                        // For a cut, the source node is rewritten with the source data.
                        facade.addEntry(node, canonicalPath, fileName, false);
                        Launcher.getMainWindow().onEvent(node, false);
                        if (cut)
                        {
                           facade.writeFile(srcItem.getNode(), item.getSourceData());
                           Launcher.getMainWindow().onEvent(srcItem.getNode(), false);
                        }
                     }
                  }
                  // The toolbar is refreshed only when at least one item was created under the
                  // root.
                  if (create)
                  {
                     Launcher.getMainWindow().refreshToolbar();
                  }
               }
            }
         }
         catch (Exception e1) 
         {
            log.error(StringDecryptor.decrypt("917105553201FE7F0ACE0D00B827037FC47A8147B027EBE7"), e1);
         }
         // After any node paste that was a cut, the clipboard is emptied, even if some entries
         // failed.
         if (cut)
            clearClipboard();
         return;
      }
      else if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
      {
         handleFileList(t, cut);
         return;
      }
      else if (t.isDataFlavorSupported(DataFlavor.stringFlavor))
      {
         // Text is only read into a local variable in this branch. No item is created from it.
         Object ob = null;
         try
         {
            ob = t.getTransferData(DataFlavor.stringFlavor);
            text = (String)ob;
         }
         catch (Exception ex)
         {
            log.error(StringDecryptor.decrypt("917105553201FE7F77BEE3DA1E149408E6AAFA96349BF3E9A99CDC32B8E75F30"), ex);
         }
      }
   }

   /**
    * Pastes a link or url found as text on the clipboard into the target folder, or into a
    * new item under the root when no target folder is set.
    * @param confirm True to ask first when the link target can be imported.
    */
   public void pasteLink(boolean confirm)
   {
      PersonalFacade facade = new PersonalFacade(Launcher.getMainWindow());
      FileImporter importer = new FileImporter(Launcher.getMainWindow());
      Transferable t = getClipboardContents();
      EncodedStrings res = EncodedStrings.getInstance();
      // Tries the clipboard text first as a LinkTransferable link and then as a URL. Text that is
      // neither is left alone.
      if (t.isDataFlavorSupported(DataFlavor.stringFlavor))
      {
         try
         {
            Object obj = t.getTransferData(DataFlavor.stringFlavor);
            if (LinkTransferable.isValidLink(obj.toString()))
            {
               LinkTransferable link = new LinkTransferable(obj.toString());
               Node2 sourceNode = link.getNode();
               // The link name is URL-decoded before it is used as an item or entry name.
               String name = URLDecoder.decode(link.getName(), StringDecryptor.decrypt(""));
               String target = link.getLink();
               if (obj.toString().startsWith(StringDecryptor.decrypt("")))
               {
                  // For text starting with a fixed prefix, the target is cut at its last slash, so
                  // "a/b/c" becomes "a/b".
                  int slash = target.lastIndexOf('/');
                  target = target.substring(0, slash);
               }
               Node2 node = targetFolder;
               // The prompt appears only when confirm is set, the importer accepts the target and
               // the clipboard is not a cut. Any answer other than 0 opens the link instead of
               // adding it.
               if (confirm && importer.canImport(target) && !ownsClipboard)
               {
                  String title = res.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                  String message = res.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                  if (Launcher.askConfirm((Object) message, title, 0) != 0)
                  {
                     Launcher.getMainWindow().openLink(target);
                     return;
                  }
               }
               // Records whether a new item is being made, so the title fetch can tell a new item
               // from an existing folder.
               boolean created = node == null;
               if (node == null)
               {
                  Node2 root = Launcher.getMainWindow().getSettings().getRootNode();
                  node = facade.createItem(root, name, (byte) 1, true).getNode();
               }
               facade.addEntry(node, target, name, false);
               // Queues a title lookup for the new entry unless the target starts with a fixed
               // prefix.
               if (!target.startsWith(StringDecryptor.decrypt("")))
               {
                  TitleFetcher.enqueue(Launcher.getMainWindow().getSession().getTitleQueue(), node, target, created, true);
               }
               // For a cut, the source node is rewritten and the clipboard is cleared only when
               // the link names a source node. The flag is reset either way, so a second paste
               // counts as a copy.
               if (ownsClipboard)
               {
                  if (sourceNode != null)
                  {
                     facade.writeFile(sourceNode, target);
                     clearClipboard();
                  }
                  ownsClipboard = false;
               }
               Launcher.getMainWindow().onEvent(node, false);
               return;
            }
            // The URL path adds an entry in the same way. It has no title lookup and no cut
            // handling.
            if (UrlParser.isValid(obj.toString()))
            {
               UrlParser parser = new UrlParser(obj.toString());
               String name = parser.getName();
               String url = parser.getUrl();
               Node2 node = targetFolder;
               if (confirm && importer.canImport(url) && !ownsClipboard)
               {
                  String title = res.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                  String message = res.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                  int response = Launcher.askConfirm((Object) message, title, 0);
                  if (response != 0)
                  {
                     Launcher.getMainWindow().openLink(url);
                     return;
                  }
               }
               if (node == null)
               {
                  Node2 root = Launcher.getMainWindow().getSettings().getRootNode();
                  node = facade.createItem(root, name, (byte) 1, true).getNode();
               }
               facade.addEntry(node, url, name, false);
               Launcher.getMainWindow().onEvent(node, false);
            }
            return;
         }
         catch (Exception ex)
         {
            log.error(StringDecryptor.decrypt(""), ex);
            return;
         }
      }
   }
   
   public static boolean hasCustomFlavor(Clipboard clipboard)
   {
      // Compares the presentable name of each offered flavor with one fixed name, and returns true
      // at the first match.
      DataFlavor d[] = clipboard.getAvailableDataFlavors();
      for (int i = 0; i < d.length; i++)
      {
         if (StringDecryptor.decrypt("917105553201FE7F4B720CB3138DFDB7ECFD0009304E7F5A").equals(d[i].getHumanPresentableName()))
         {
            return true;
         }
      }
      return false;
   }
   
   public static boolean isPasteBlocked()
   {
      // The session's clipboard type and file decide, not this handler's live contents. An image
      // always blocks.
      if (Launcher.getSession().getClipboardType() == TYPE_IMAGE)
         return true;
      File session = Launcher.getSession().getClipboardFile();
      if (session != null)
      {            
         String ext = PathUtils.getExtension(session.getName());
         // These four extensions are compared case-sensitively. The fifth below ignores case and
         // blocks only when CacheFileUtils accepts the file.
         if (ext.equals(StringDecryptor.decrypt("04E6F6C65DA6F152BB8A08D14DF2126C"))
             || ext.equals(StringDecryptor.decrypt("4905AC7E2544BD75B45D20E29238A990"))
             || ext.equals(StringDecryptor.decrypt("62F60E93C99699780EB2CF4EEB3B7078"))
             || ext.equals(StringDecryptor.decrypt("72D750BA649FB90CA4B7D1BF6C5FFE12")))
             return true;
         if (ext.equalsIgnoreCase(StringDecryptor.decrypt("48A6452EFDA0F4BEC945A4DA4FE28A40")))
         {
            return CacheFileUtils.isValidFile(session);
         }
      }
      // Text that CacheFileUtils sees as a URL also blocks the paste.
      if (CacheFileUtils.isUrl(Launcher.getSession().getClipboardText()))
         return true;
      return false;
   }
   
   public File getClipboardFile()
   {
      Transferable t = getClipboardContents();
      // Gives a File only when the clipboard holds exactly one thing: one node item, one file in a
      // list, or text naming an existing path. Two selected files, for example, give null.
      if (t.isDataFlavorSupported(ClassFlavor.nodeItemFlavor))
      {
         Object obj = null;
         try
         {
            if (t.isDataFlavorSupported(TransferItem.cellItemFlavor))
               obj = t.getTransferData(TransferItem.cellItemFlavor);
            else if (t.isDataFlavorSupported(TransferItem.rowItemFlavor))
               obj = t.getTransferData(TransferItem.rowItemFlavor);
            else if (t.isDataFlavorSupported(TransferItem.fileItemFlavor))
               obj = t.getTransferData(TransferItem.fileItemFlavor);
            else if (t.isDataFlavorSupported(TransferItem.nodeItemFlavor))
               obj = t.getTransferData(TransferItem.nodeItemFlavor);
         }
         catch (Exception ex)
         {
            log.error(StringDecryptor.decrypt("917105553201FE7F6AB5914FDF0E8411EF94BE66CFE3AB93"), ex);
            return null;
         }
         if (obj == null || (obj instanceof List == false))
            return null;
         List list = (List) obj;
         
         int size = list.size();
         if (size != 1)
            return null;
         log.debug(StringDecryptor.decrypt("917105553201FE7FEDE81A31208B697A77CE9A12C98A6200") + size + StringDecryptor.decrypt("3EED3684C0FB15DEFBC33D5981CD1ECF"));
         
         TransferItem item = TransferItem.parse((String) list.get(0), false);
         // The File is built from the item's source data without checking that it exists, unlike
         // the text case below.
         return new File(item.getSourceData());
      }
      else if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
      {
         Object obj = null;
         try {
            obj = t.getTransferData(DataFlavor.javaFileListFlavor);
            if (obj == null)
               return null;
         } catch (Exception ex) {
            log.error(StringDecryptor.decrypt("917105553201FE7F46B10EFA8E32191706EF914824E3DDB2"), ex);
            return null;
         }
         if (!(obj instanceof List))
            return null;
         
         List files = (List) obj;
         if (files.size() != 1)
            return null;
         Object o = files.get(0);
         // A single list entry that is not a File gives null.
         if (o instanceof File)
            return (File) o;
         return null;
      }
      else if (t.isDataFlavorSupported(DataFlavor.stringFlavor))
      {
         String text = null;
         try{
            text = (String)t.getTransferData(DataFlavor.stringFlavor);
         } catch (Exception ex) {
            log.error(StringDecryptor.decrypt("917105553201FE7FF9D0199942D93D762249CA519E6184A7"), ex);
            return null;
         }
         // Text counts only when it names a path that exists at the time of the call.
         File f = new File(text);
         if (f.exists())
            return f;
         else
            return null;
      }
      return null;
   }
   
   public static boolean isClipboardSupported()
   {
      // Every offered flavor must carry one of these presentable names, compared without case.
      String[] supported = { StringDecryptor.decrypt("27955ED05E90535C1B35D3C5E9CD48C4"), StringDecryptor.decrypt("86AEA9B23AE97993749AF301512E35D5"), StringDecryptor.decrypt("840087FCFE4671009D6758CFBD180AD8"), StringDecryptor.decrypt("DB2D3FE2BCAE261FF3888E19D42B37C7"), StringDecryptor.decrypt("48A6452EFDA0F4BEC945A4DA4FE28A40") };
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      Clipboard clipboard = toolkit.getSystemClipboard();
      DataFlavor[] flavors = clipboard.getAvailableDataFlavors();
      // The first unknown flavor is logged and makes the result false. A clipboard offering no
      // flavors at all passes, and the result is true.
      for (int i = 0; i < flavors.length; i++)
      {
         DataFlavor flavor = flavors[i];
         String prettyName = flavor.getHumanPresentableName();
         
         // check to see if it is in the supported list
         boolean found = false;
         for (int j = 0; j < supported.length; j++)
         {
            if (prettyName.equalsIgnoreCase(supported[j]))
            {
               found = true;
               break;
            }
         }
         if (!found)
         {
            log.warn(StringDecryptor.decrypt("917105553201FE7F974AFF3EA724A9221B36D23183185A8E78E8B8DDF0B9F46B") + prettyName);
            return false;
         }
      }
      return true;
   }
   
   static public void registerFlavors()
   {
      // Touch the flavors so that they are initialized before the clipboard is checked.
      DataFlavor flavor = ClassFlavor.nodeItemFlavor;
      flavor = ClassFlavor.cellItemFlavor;
      flavor = ClassFlavor.rowItemFlavor;
      flavor = ClassFlavor.fileItemFlavor;
      // Runs the clipboard probe after the flavors exist, so that reading the contents can resolve
      // them.
      checkClipboardAvailable();
   }
   
   // Transferable implementations

   public static final class EmptySelection implements Transferable
   {
      public EmptySelection()
      {
      }

      /**
       * Returns an array of flavor's in which this Transferable can provide
       * the selection. This selection supports none.
       *
       * @return  an empty array
       */
      @Override
      public DataFlavor[] getTransferDataFlavors()
      {
         // Returns a new empty array on each call, so callers get no shared array.
         DataFlavor[] flavors = {};
         return flavors;
      }

      /**
       * Always throws, since no flavor is supported.
       *
       * @param flavor the requested DataFlavor for the data
       * @exception UnsupportedFlavorException always
       */
      @Override
      public Object getTransferData(DataFlavor flavor) 
         throws UnsupportedFlavorException
      {
         throw new UnsupportedFlavorException(flavor);
      }

      /**
       * Returns whether or not the specified data flavor is supported for
       * this object.
       *
       * @param flavor the requested flavor for the data
       * @return always false
       */
      @Override
      public boolean isDataFlavorSupported(DataFlavor flavor) 
      {
         return false;
      }
   }
   
   /**
    * Offers a list of files both as a Java file list and as text. The list is stored as given, so
    * later changes by the caller show up in what is transferred.
    */
   public static final class FileSelection implements Transferable
   {
      private List files;

      /**
       * Creates a new <code>Transferable</code> with the specified
       * list of files.
       * @param files the files for the transfer
       */
      public FileSelection(List files)
      {
         this.files = files;
      }

      /**
       * Returns the Transferable's data in the requested
       * <code>DataFlavor</code> if possible. <p>
       * If the specified <code>flavor</code> is DataFlavor.javaFileList, then
       * the list of files is returned; for DataFlavor.stringFlavor, the
       * canonical paths of the files joined into one string.
       * If the requested <code>flavor</code> is <b>not</b> supported, an
       * <code>UnsupportedFlavorException</code> is thrown.
       * @param flavor the requested DataFlavor for the data
       * @return the data in a representation specified by the DataFlavor
       * @exception UnsupportedFlavorException if the requested DataFlavor is
       * not supported.
       * @see DataFlavor#javaFileListFlavor
       */
      @Override
      public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
      {
         // The file list flavor returns the stored list object itself.
         if (DataFlavor.javaFileListFlavor.equals(flavor))
         {
            return files;
         }
         else if (DataFlavor.stringFlavor.equals(flavor))
         {
            // Builds the text by appending the canonical path of each File with a separator
            // between entries. A path that cannot be resolved is logged and left out.
            Iterator fileIterator = files.iterator();
            String data = StringDecryptor.decrypt("917105553201FE7F0B828D1E4487A8A12960904B988CB5D2");
            while (fileIterator.hasNext())
            {
               if (data.length() != 0)
                  data += StringDecryptor.decrypt("FF627AEBFDDB29D9BC8D70B7ECB8F3A1"); 
               Object obj = fileIterator.next();
               if (obj instanceof File)
               {
                  File file = (File) obj;
                  try 
                  {
                     data += file.getCanonicalPath();
                  }
                  catch (Exception ex)
                  {
                     log.error(StringDecryptor.decrypt("917105553201FE7F103D02C31C1424129B2696F1EB54AEC8"), ex);
                  }
               }
            }
            return data;
         }
         else
         {
            throw new UnsupportedFlavorException(flavor);
         }
      }

      /**
       * Returns an array of flavors in which this Transferable can provide the data.
       * @return an array of supported data flavors
       */
      @Override
      public DataFlavor[] getTransferDataFlavors()
      {
         // Lists the file list flavor before the string flavor, which sets the order in which
         // clipboard readers see them.
         DataFlavor[] flavors = { DataFlavor.javaFileListFlavor, DataFlavor.stringFlavor };
         return flavors;
      }

      /**
       * Returns whether or not the specified data flavor is supported for this object.
       * @param flavor the requested flavor for the data
       * @return boolean indicating whether or not the data flavor is supported
       */
      @Override
      public boolean isDataFlavorSupported(DataFlavor flavor)
      {
         if (DataFlavor.javaFileListFlavor.equals(flavor) || DataFlavor.stringFlavor.equals(flavor))
         {
            return true;
         }
         else
         {
            return false;
         }
      }
   }
}
