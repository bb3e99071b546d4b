package com.evnorex.personal.view.savedview;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.ThoughtViewStyle;
import com.evnorex.bfc.layout.GravityLayout;
import com.evnorex.bfc.layout.PlexConfiguration;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;

import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

/**
 * Class which manages the save, rename, delete and open view actions, as well
 * as tracking listing of the full set of saved views.
 * <p>
 * This class is a singleton, created lazily on the first call of
 * <code>getInstance</code>.
 * </p>
 */
public final class SavedViewManager
{
  /**
   * The <code>MainFrame</code> whose Plex is saved to and restored from views.
   */
  private MainFrame mainFrame;

  /**
   * Global ResourceBundle for keys of all messages and dialogs in the
   * interface.
   */
  private static final UiStringKeys messages =
    UiStringKeys.getInstance();
  /**
   * Dialog caption when prompting for a title for a view to be saved.
   */
  private static final String saveViewTitle = messages
    .getTextWithoutMnemonic("DIALOG_SAVE_EXPANDED_VIEW_TEXT");
  /**
   * Dialog message when prompting for a title for a view to be saved.
   */
  private static final String saveViewMessage = messages
    .getTextWithoutMnemonic("DIALOG_SAVE_EXPANDED_VIEW_DESCRIPTION");
  /**
   * Dialog caption when prompting for a title for a view to be saved under a
   * new name.
   */
  private static final String saveViewAsTitle = messages
    .getTextWithoutMnemonic("DIALOG_SAVE_EXPANDED_VIEW_AS_TEXT");
  /**
   * Dialog message when prompting for a title for a view to be saved under a
   * new name.
   */
  private static final String saveViewAsMessage = messages
    .getTextWithoutMnemonic("DIALOG_SAVE_EXPANDED_VIEW_AS_DESCRIPTION");
  /**
   * Dialog caption when prompting for a title for a view to be renamed.
   */
  private static final String renameViewTitle = messages
    .getTextWithoutMnemonic("DIALOG_RENAME_SAVED_VIEW_TEXT");
  /**
   * Dialog message when prompting for a title for a view to be renamed.
   */
  private static final String renameViewMessage = messages
    .getTextWithoutMnemonic("DIALOG_RENAME_SAVED_VIEW_DESCRIPTION");
  /**
   * Dialog caption when confirming that a saved view is to be deleted.
   */
  private static final String deleteViewTitle = messages
    .getTextWithoutMnemonic("DIALOG_DELETE_SAVED_VIEW_TEXT");
  /**
   * Dialog message when confirming that a saved view is to be deleted.  The
   * placeholder <code>VIEW_NAME</code> is replaced with the view name.
   */
  private static final String deleteViewMessage = messages
    .getTextWithoutMnemonic("DIALOG_DELETE_SAVED_VIEW_DESCRIPTION");
  /**
   * Dialog caption when a query is made to save the current view under a
   * saved view that already exists.
   */
  private static final String viewExistsTitle = messages
    .getTextWithoutMnemonic("DIALOG_VIEW_ALREADY_EXISTS_TEXT");
  /**
   * Dialog message when a query is made to save the current view under a
   * saved view that already exists.
   */
  private static final String viewExistsMessage = messages
    .getTextWithoutMnemonic("DIALOG_VIEW_ALREADY_EXISTS_DESCRIPTION");
  /**
   * Dialog caption when a query is made to rename a saved view using an
   * existing view name.
   */
  private static final String viewExists2Title = messages
    .getTextWithoutMnemonic("DIALOG_VIEW_ALREADY_EXISTS2_TEXT");
  /**
   * Dialog message when a query is made to rename a saved view using an
   * existing view name.
   */
  private static final String viewExists2Message = messages
    .getTextWithoutMnemonic("DIALOG_VIEW_ALREADY_EXISTS2_DESCRIPTION");

  /**
   * The sub-folder for the saved view files, inside the Phoenix folder on the
   * local filesystem.
   */
  private static final  String extrasFolderName = "extras";  
  /**
   * The name extension (including the '.' character) for saved view files.
   */
  private static final String viewFileExtension = ".brainView";
  /**
   * The file name (without the extension) last opened into the Plex or last
   * saved from it, and held as "checked out".
   */
  private String currentViewName;
  /**
   * Internal collection variable to hold the list of all saved view names
   * under the user's current Phoenix folder.
   */
  private Vector savedViews;
  /**
   * Delay in milliseconds between successive calls to verify that the Plex has
   * regained the idle state, before reproducing a saved state in it.
   */
  private static final long pollDelayMillis = 100;
  
  /**
   * The only instance of this <code>SavedViewManager</code> singleton, created
   * on the first call of the <code>getInstance</code> static method.
   */
  private static SavedViewManager instance = null;

  /**
   * Constructor that instantiates a new <code>SavedViewManager</code>
   * singleton object.  This is declared <code>private</code> to prohibit any
   * external creation of additional instances of the singleton object.
   * @param mainFrame <code>MainFrame</code> instance whose Plex is used for
   *                  saving and restoring views.
   */
  private SavedViewManager(MainFrame mainFrame)
  {
    this.mainFrame = mainFrame;
    savedViews = new Vector();
    currentViewName = null;
    // Move view files from the brain folder into the extras folder
    migrateViewFiles();
  }

  /**
   * Retrieves the instance for the current application user session of the
   * singleton installed view manager object.
   * @return <code>SavedViewManager</code> instance to be used for all view
   * manager actions.  This is not expected to be <code>null</code>.
   */
  public static synchronized SavedViewManager getInstance()
  {
    // The main window is captured once, at the first call. Migration runs only for the brain
    // folder open at that moment.
    if (instance == null)  {  instance = new SavedViewManager(App.getMainWindow());  }

    return instance;
  }
  
  /**
   * Obtains the name of the view last opened into the Plex or last saved out
   * from it.
   * @return <code>String</code> with the current view name.  This is
   *         permitted to be <code>null</code> when no view is current.
   */
  public String getCurrentViewName()
  {
    return currentViewName;
  }
  
  /**
   * Resets the internal checkout information for this brain Plex session to
   * that indicating that no view can be considered as opened or open into the
   * Plex.
   */
  public void clearCurrentViewName()
  {
    currentViewName = null;
  }

  /**
   * Saves the current Plex state from the open brain to the associated brain
   * Phoenix folder as a brain view file.  Where a view to be saved is not
   * already open, its title is requested to be given by the user.  Where that
   * view already exists, authorization is queried from the user to overwrite.
   */
  public void saveView()
  {
    // With a current view, no prompt is shown and the file is overwritten without confirmation.
    String view_name = currentViewName;
    if (view_name == null)
    {
      view_name = (String)App.showInputDialog(
                    saveViewMessage, saveViewTitle,
                    JOptionPane.PLAIN_MESSAGE, null, "");
      if (view_name == null)  {  return;  }

      // Cancel and a blank or whitespace-only entry both return without saving.
      if (view_name.trim().length() == 0)  {  return;  }

      // Trimmed, so " Plan " and "Plan" name the same file.
      view_name = view_name.trim();
    }

    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
    final String brainFolderPath = phoenixAPI.getBrainFolderPath();
    if (brainFolderPath == null) {
      return;
    }
    File brainViewFolder = new File(
        brainFolderPath + File.separator + extrasFolderName);
    File brainViewFile = new File(brainViewFolder.getAbsolutePath() + 
        File.separator + view_name + viewFileExtension);

    // Overwrite is confirmed only when the name came from the prompt.
    if (currentViewName == null && brainViewFile.exists())
    {
      int need_overwrite_answer =
        App.showConfirmDialog(
          viewExistsMessage, viewExistsTitle,
          JOptionPane.OK_CANCEL_OPTION);
      if (need_overwrite_answer != JOptionPane.OK_OPTION)  {  return;  }
    }

    BrainView brain_view = captureCurrentView();
    if (brain_view != null)
    {
      try
      {
        ViewFileWriter view_file_writer = new ViewFileWriter(brain_view);
        view_file_writer.save(brainViewFile);
      }
      catch (Exception e)
      {
        System.out.println(e.getMessage());
        e.printStackTrace();
        App.showMessageDialog(e.toString(), saveViewTitle,
                                       JOptionPane.ERROR_MESSAGE);
        return;
      }
      // Updated only when a view was captured and written.
      currentViewName = view_name;
    }
  }

  /**
   * Saves the current Plex state from the open brain under a new view name in
   * the brain Phoenix folder.  The title of this view is requested to be
   * given by the user.  Where that view already exists, authorization is
   * queried from the user to overwrite.
   */
  public void saveViewAs()
  {
    // Save As is available only once a view is current.
    if (currentViewName == null)  {  return;  }

    // The prompt is pre-filled with the current name.
    String view_name = (String)App.showInputDialog(
                    saveViewAsMessage, saveViewAsTitle,
                    JOptionPane.PLAIN_MESSAGE, null, currentViewName);
    if (view_name == null)  {  return;  }

    if (view_name.trim().length() == 0)  {  return;  }

    view_name = view_name.trim();
    // Entering the current name again returns without saving anything.
    if (currentViewName.equals(view_name))  {  return;  }
    
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
    final String brainFolderPath = phoenixAPI.getBrainFolderPath();
    if (brainFolderPath == null) {
      return;
    }
    File brainViewFolder = new File(brainFolderPath + File.separator +
        extrasFolderName);
    File brainViewFile = new File(brainViewFolder.getAbsolutePath() + 
        File.separator + view_name + viewFileExtension);

    if (brainViewFile.exists())
    {
      int need_overwrite_answer =
        App.showConfirmDialog(
          viewExistsMessage, viewExistsTitle,
          JOptionPane.OK_CANCEL_OPTION);
      if (need_overwrite_answer != JOptionPane.OK_OPTION)  {  return;  }
    }

    BrainView brain_view = captureCurrentView();
    if (brain_view != null)
    {
      try
      {
        ViewFileWriter view_file_writer = new ViewFileWriter(brain_view);
        view_file_writer.save(brainViewFile);
      }
      catch (Exception e)
      {
        System.out.println(e.getMessage());
        e.printStackTrace();
        App.showMessageDialog(e.toString(), saveViewAsTitle,
                                       JOptionPane.ERROR_MESSAGE);
        return;
      }
      currentViewName = view_name;
    }
  }

  /**
   * Renames the specified saved view.  The new title of this view is
   * requested to be given by the user.  Where a view with that title already
   * exists, the user is told and nothing is renamed.
   * @param viewName <code>String</code> containing the name for the saved view
   *                 to be renamed.
   * @return <code>String</code> showing the new name that was successfully
   *         applied to the view, being <code>null</code> if no view was
   *         renamed.
   */
  public String renameView(String viewName)
  {
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
    final String brainFolderPath = phoenixAPI.getBrainFolderPath();
    if (brainFolderPath == null) {
      return null;
    }
    File brainViewFolder = new File(brainFolderPath + File.separator +
        extrasFolderName);
    File brainViewFile = new File(brainViewFolder.getAbsolutePath() + 
        File.separator + viewName + viewFileExtension);

    // Only an existing regular file can be renamed; a folder with that name is refused.
    if (!brainViewFile.exists())  {  return null;  }
    else if (!brainViewFile.isFile())  {  return null;  }

    String new_view_name = (String)App.showInputDialog(
        renameViewMessage, renameViewTitle,
        JOptionPane.PLAIN_MESSAGE, null, viewName);
    if (new_view_name == null)  {  return null;  }

    if (new_view_name.trim().length() == 0)  {  return null;  }

    new_view_name = new_view_name.trim();
    // The names are compared case-sensitively, and an unchanged name renames nothing.
    if (viewName.equals(new_view_name))  {  return null;  }

    File targetViewFile = new File(brainViewFolder.getAbsolutePath() + 
        File.separator + new_view_name + viewFileExtension);
    // An existing target is never overwritten; the user is told and null is returned.
    if (targetViewFile.exists())
    {
      App.showMessageDialog(viewExists2Message, viewExists2Title,
                                     JOptionPane.ERROR_MESSAGE);
      return null;
    }

    try
    {
      FileUtils.moveFile(brainViewFile, targetViewFile);
      
      // The current name follows the rename only when the renamed view was the current one.
      if (currentViewName != null && currentViewName.equals(viewName))
      {
        currentViewName = new_view_name;
      }
      
      return new_view_name;
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Deletes the specified saved view.  Where that view exists, authorization
   * is queried from the user to delete it.
   * @param viewName <code>String</code> containing the name for the saved view
   *                 to be deleted.
   * @return <code>boolean</code> showing whether a view was deleted.
   */
  public boolean deleteView(String viewName)
  {
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
    final String brainFolderPath = phoenixAPI.getBrainFolderPath();
    if (brainFolderPath == null) {
      return false;
    }
    File brainViewFolder = new File(brainFolderPath + File.separator +
        extrasFolderName);
    File brainViewFile = new File(brainViewFolder.getAbsolutePath() + 
        File.separator + viewName + viewFileExtension);

    if (!brainViewFile.exists())  {  return false;  }
    else if (!brainViewFile.isFile())  {  return false;  }

    String dialog_title = deleteViewTitle,
           dialog_message = deleteViewMessage;
    // Puts the view name into the VIEW_NAME placeholder of the message.
    dialog_message = messages.replaceText(dialog_message, "VIEW_NAME", viewName);
    int need_delete_ok =
      App.showConfirmDialog(
        dialog_message, dialog_title,
        JOptionPane.OK_CANCEL_OPTION);
    if (need_delete_ok != JOptionPane.OK_OPTION)  {  return false;  }

    try
    {
      FileUtils.forceDelete(brainViewFile);
      
      // Deleting the current view clears it, so the next plain save prompts for a name.
      if (currentViewName != null && currentViewName.equals(viewName))
      {
        currentViewName = null;
      }
      
      return true;
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Retrieves a sorted listing of the names of all files in the extras folder
   * of the open brain having the brain view file extension.
   * @return <code>Vector</code> collection instance of the view names found.
   *         This is not <code>null</code>, but will be empty if no views were
   *         found.
   */
  public Vector listViews()
  {
    // The same Vector is cleared and refilled on each call and then returned. A reference kept
    // from an earlier call sees the new contents, and openView indexes into this list.
    savedViews.clear();

    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
    final String brainFolderPath = phoenixAPI.getBrainFolderPath();
    if (brainFolderPath != null) {
      File brainViewFolder = new File(brainFolderPath + File.separator +
          extrasFolderName);
      File[] extras_files = brainViewFolder.listFiles();
      if (extras_files != null) {
        for (int idx = 0; idx < extras_files.length; idx++) {
          File extra_file = extras_files[idx];
          if (extra_file.isFile()) {
            String file_name = extra_file.getName();
            // Requiring a longer name keeps the substring bounds valid and skips a file named only
            // ".brainView". Every listed view name therefore has at least one character. The
            // extension match is case-sensitive.
            if (file_name.length() > viewFileExtension.length()) {
              String file_ext = file_name
                  .substring(file_name.length() - viewFileExtension.length());
              if (file_ext.equals(viewFileExtension)) {
                String view_name = file_name.substring(0,
                    file_name.length() - viewFileExtension.length());
  
                boolean view_added = false;
                for (int chk_idx = 0; chk_idx < savedViews.size(); chk_idx++) {
                  String chk_name = (String) savedViews.get(chk_idx);
                  // Insertion sort: the new name goes in front of the first entry it precedes,
                  // otherwise at the end. Each insert scans the list, so listing n files costs up
                  // to n*n/2 comparisons.
                  if (isNameBefore(view_name, chk_name)) {
                    savedViews.add(chk_idx, view_name);
                    view_added = true;
                    break;
                  }
                }
                if (!view_added) {
                  savedViews.add(savedViews.size(), view_name);
                }
              }
            }
          }
        }
      }
    }

    return savedViews;
  }

  /**
   * Opens the brain view with the specified index into the list of views for
   * the brain, as was returned by the most recent call to the
   * <code>listViews</code> method.  Thoughts of the view are placed in the
   * current Plex and thoughts not in the view are removed from it.
   * @param viewIndex <code>int</code> value showing the index of the view to
   *                  be re-opened, where the list of view names is as was
   *                  returned by the <code>listViews</code> method.
   */
  public void openView(int viewIndex)
  {
    if (mainFrame == null)  {  return;  }

    // The index refers to the list from the latest listViews call. The file may have gone since
    // then, which the existence check below handles.
    if (viewIndex < 0 || viewIndex >= savedViews.size())  {  return;  }
    
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
    final String brainFolderPath = phoenixAPI.getBrainFolderPath();
    if (brainFolderPath == null) {
      return;
    }
    final String viewName = (String)savedViews.get(viewIndex);
    File brainViewFolder = new File(brainFolderPath + File.separator +
        extrasFolderName);
    File brainViewFile = new File(brainViewFolder.getAbsolutePath() + 
        File.separator + viewName + viewFileExtension);

    if (!brainViewFile.exists())  {  return;  }

    ViewLoader view_loader = new ViewLoader();
    try
    {
      // The file is loaded on the calling thread. The restore runs later on its own thread, so
      // this catch covers only loading and starting that thread.
      final BrainView brainView = view_loader.load(brainViewFile);
      if (brainView != null)
      {
        // Restore the view on a separate thread, as it waits for the Plex
        // to become idle
        new Thread(new Runnable()
        {
          public void run()
          {
            // Verify that a primary thought is present
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
            ThoughtView activated_thought = brainView.findActivatedThought();
            if (activated_thought == null)  {  return;  }
            
            ThoughtId activated_thought_id = 
              phoenixAPI.getThoughtID(activated_thought.getId());
            // If the activated thought no longer exists, nothing is restored and currentViewName
            // keeps its previous value.
            final boolean activatedThoughtPresent = phoenixAPI.thoughtExists(activated_thought_id);
            if (!activatedThoughtPresent)  {  return;  }
            
            // Focus the activated thought in the UI first
            focusThought(activated_thought);

            // Now wait for the Plex to become available for a restore
            waitForPlexIdle();
            
            Plex plex = mainFrame.getEditorView();
            if (plex == null)  {  return;  }

            BrainPanel theEditor = mainFrame.getThoughtEditor();
            if (theEditor == null)  {  return;  }

            BrainContext brainContext = theEditor.getContext();
            if (brainContext == null)  {  return;  }
            
            // Select all thoughts of the view
            ThoughtId[] allThoughtIDs = new ThoughtId[brainView.thoughtCount()];
            for (int th_idx = 0; th_idx < brainView.thoughtCount(); th_idx++)
            {
              ThoughtView one_thought_view = brainView.getThoughtAt(th_idx);
              ThoughtId one_thought_id = 
                phoenixAPI.getThoughtID(one_thought_view.getId());
              allThoughtIDs[th_idx] = one_thought_id;
            }
            // Every ID in the view is selected before the reps are added, including IDs whose
            // thoughts were checked as missing later.
            mainFrame.setSelectedIDs(allThoughtIDs);

            GravityLayout gpc =
              (GravityLayout)plex.getConfiguration();
            // Add all existing thoughts of the view into the Plex
            for (int th_idx = 0; th_idx < brainView.thoughtCount(); th_idx++)
            {
              ThoughtView one_thought_view = brainView.getThoughtAt(th_idx);
              ThoughtId one_thought_id = 
                phoenixAPI.getThoughtID(one_thought_view.getId());
              boolean doThoughtExist = phoenixAPI.thoughtExists(one_thought_id);
              if (doThoughtExist)
              {
                restoreThoughtView(one_thought_view, gpc);
              }
            }
            
            // Remove all thoughts currently in the Plex but not in the view
            removeExtraThoughts(brainView, gpc);
            
            // Runs only after both adding and trimming, so every rep in the final set is marked.
            gpc.refreshReps(brainContext);

            // Apply the display settings stored in the view, then redisplay
            // the Plex
            ViewProperty font_size_view_property =
              brainView.findProperty("fontSize");
            // A view without this property leaves the current setting unchanged; the same holds
            // for gravity below.
            if (font_size_view_property != null)
            {
              int font_size = 
                Integer.parseInt(font_size_view_property.getValue());
              // 3 selects the font size setting
              brainContext.setInt(3,
                                         font_size);
            }
            ViewProperty gravity_view_property =
              brainView.findProperty("gravity");
            if (gravity_view_property != null)
            {
              double gravity = 
                Double.parseDouble(gravity_view_property.getValue());
              // Gravity is set through a static method, not on this Plex instance.
              GravityLayout.setGravity(gravity);
            }
            plex.refresh();
            
            // Set only after the full restore. Every early return in run() leaves the previous
            // name in place.
            currentViewName = viewName;
          }
        }).start();
      }
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
  }
  
  /**
   * Moves view files stored in the brain folder into the separate "extras"
   * folder, unless a file of that name already exists there.
   */
  private void migrateViewFiles()
  {
    // Always true, so migration always runs when a brain folder path is available.
    boolean moveFiles = true; // Files will always be moved
    if (moveFiles) {
      PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
      final String brainFolderPath = phoenixAPI.getBrainFolderPath();
      if (brainFolderPath == null) {
        return;
      }
      
      File brainFolder = new File(brainFolderPath);
      File brainViewFolder = new File(brainFolder.getAbsolutePath() + 
          File.separator + extrasFolderName);
      if (!brainViewFolder.exists()) {
        // mkdir creates only the last folder level and its result is ignored. The check below
        // decides whether migration goes ahead.
        brainViewFolder.mkdir();
      }
      if (brainViewFolder.exists() && brainViewFolder.isDirectory()) {
        File[] brainFiles = brainFolder.listFiles();
        if (brainFiles != null) {
          for (int i = 0; i < brainFiles.length; i++) {
            File sourceFile = brainFiles[i];
            if (sourceFile.isFile()) {
              String file_name = sourceFile.getName();
              if (file_name.length() > viewFileExtension.length()) {
                String file_ext = file_name
                    .substring(file_name.length() - viewFileExtension.length());
                if (file_ext.equals(viewFileExtension)) {
                  File viewFile = sourceFile;
                  File viewTargetFile = new File(brainViewFolder.getAbsolutePath() + 
                      File.separator + sourceFile.getName());
                  // A file already in extras takes precedence, and the brain folder copy is then
                  // left where it is.
                  if (!viewTargetFile.exists()) {
                    try {
                      // Copy-then-delete: if the copy throws, the delete is skipped and the source
                      // stays. If only the delete throws, both files remain, and on the next run
                      // the existing target causes the source to be skipped.
                      FileUtils.copyFile(viewFile, viewTargetFile);
                      FileUtils.forceDelete(viewFile);
                    } catch (Exception ex) {
                      System.out.println(ex.getMessage());
                      ex.printStackTrace();
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Suspends the current thread until the Plex has attained idle state.  This
   * is used to delay the conclusion of processes which invoke the Plex until
   * it is able to process new requests.
   */
  private void waitForPlexIdle()
  {
    if (mainFrame == null)  {  return;  }
    
    Plex plex = mainFrame.getEditorView();
    if (plex == null)  {  return;  }
    
    short plex_state = plex.getState();
    if (plex_state == Plex.STATE_IDLE)
    {
      return;
    }
    else
    {
      // The event of type 172 is dispatched once, and only when the Plex is not already idle when
      // checked.
      BrainEvent editor_set_abort_required =
        new BrainEvent(null);
      editor_set_abort_required.setEventType(
        (short) 172);
      editor_set_abort_required.setStatus(
        Plex.STATE_IDLE);
      mainFrame.dispatchEvent(editor_set_abort_required);
      
      // The header bar receives the state read before waiting, not the final idle state.
      mainFrame.headerBar.updatePlexState(plex_state);
      
      // Polls every pollDelayMillis (100 ms) with no upper bound. An interrupt is logged and
      // polling continues.
      while (plex_state != Plex.STATE_IDLE)
      {
        try
        {
          Thread.sleep(pollDelayMillis);
        }
        catch (Exception e)
        {
          System.out.println(e.getMessage());
          e.printStackTrace();
        }

        plex_state = plex.getState();
      }
    }
  }
  
  /**
   * Captures the current state of the thoughts within the current Plex as a
   * <code>BrainView</code> object instance.  The returned object holds view
   * settings for the font size and gravity, and a <code>ThoughtView</code>
   * with ID, position and flags for each thought in the Plex.
   * @return <code>BrainView</code> instance containing the captured Plex data,
   *         or <code>null</code> where no gravity Plex with an activated
   *         thought is available.
   */
  private BrainView captureCurrentView()
  {
    if (mainFrame == null)  {  return null;  }
    
    BrainPanel theEditor = mainFrame.getThoughtEditor();
    if (theEditor == null)  {  return null;  }

    BrainContext brainContext = theEditor.getContext();
    if (brainContext == null)  {  return null;  }

    // 3 selects the font size setting
    int font_size =
      brainContext.getInt(
        3);

    Plex plex =
      mainFrame.getEditorView();
    if (plex == null)  {  return null;  }

    PlexConfiguration plex_configuration =
      plex.getConfiguration();
    if (plex_configuration == null)  {  return null;  }
    
    // Only a gravity Plex configuration is captured
    if (!(plex_configuration instanceof GravityLayout))  {  return null;  }
    
    double plex_gravity =
      GravityLayout.getGravity();
    
    BrainView brain_view = new BrainView();

    brain_view.addProperty(
      new ViewProperty(
        "fontSize",
        Integer.toString(font_size)));

    brain_view.addProperty(
      new ViewProperty(
        "gravity",
        Double.toString(plex_gravity)));

    // Record the first-activated thought first, so it can be found again when
    // re-opening the brain view
    ThoughtRep first_activated_rep =
      plex_configuration.getActiveRep();
    // Without an activated rep, no view is returned, even though the properties were already
    // built. Both save methods then write nothing and keep the current name.
    if (first_activated_rep == null)  {  return null;  }

    String thought_id_text =
      first_activated_rep.getThoughtId().toString();
    double x_position = first_activated_rep.getX();
    double y_position = first_activated_rep.getY();
    // The first-activated thought is always stored as activated
    boolean is_first_activated_thought = true;
    boolean is_first_activated_thought_fixed =
      first_activated_rep.positioned;

    // The first-activated thought is always added first and is the only one marked activated.
    ThoughtView th_view = new ThoughtView(
      thought_id_text, x_position, y_position);

    th_view.addProperty(
      new ViewProperty(
        "activated",
        is_first_activated_thought ? "true" : "false"));

    th_view.addProperty(
      new ViewProperty(
        "fixed",
        is_first_activated_thought_fixed ? "true" : "false"));

    brain_view.addThought(th_view);

    // getRepCount is read again on each pass. Null reps are skipped, and the rep matching the
    // first-activated ID is skipped so it appears once.
    for (int t_idx = 0; t_idx < plex_configuration.getRepCount(); t_idx++)
    {
      ThoughtRep a_thought_rep =
        plex_configuration.getThoughtRepAt(t_idx);
      if (a_thought_rep != null)
      {
        // Do not add any duplicate of the first-activated thought
        if (first_activated_rep.getThoughtId().equals(a_thought_rep.getThoughtId()))
        {
          continue;
        }

        thought_id_text =
          a_thought_rep.getThoughtId().toString();
        x_position = a_thought_rep.getX();
        y_position = a_thought_rep.getY();
        // All other thoughts are stored as not activated
        is_first_activated_thought = false;
        is_first_activated_thought_fixed =
          a_thought_rep.positioned;

        th_view = new ThoughtView(
          thought_id_text, x_position, y_position);

        th_view.addProperty(
          new ViewProperty(
            "activated",
            is_first_activated_thought ? "true" : "false"));

        th_view.addProperty(
          new ViewProperty(
            "fixed",
            is_first_activated_thought_fixed ? "true" : "false"));

        brain_view.addThought(th_view);
      }
    }

    return brain_view;
  }

  /**
   * Focuses the thought specified by the given <code>ThoughtView</code>
   * object by dispatching a focus event to the main frame, after a short
   * delay.
   * @param thoughtView <code>ThoughtView</code> instance specifying the
   *                    thought to be brought into focus in the Plex.
   */
  private void focusThought(ThoughtView thoughtView)
  {
    try {
      // Sleeps 500 ms before dispatching. Its only caller is openView's background thread, so the
      // Swing thread is not blocked.
      Thread.sleep(500);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
    ThoughtId thought_id =
      phoenixAPI.getThoughtID(thoughtView.getId());
    BrainEvent be = new BrainEvent(null);
    be.setThought(phoenixAPI.getThought(thought_id));
    be.setEventType((short) 52);
    mainFrame.dispatchEvent(be);
  }

  /**
   * Places the thought indicated by the specified <code>ThoughtView</code>
   * object instance into the specified Plex set.  Where the thought is
   * already present within the Plex, it is moved to the saved position;
   * otherwise a new representation is created at that position.  The fixed
   * flag is then applied, and the thought is activated where the
   * <code>activated</code> property is set to true.
   * @param thoughtView <code>ThoughtView</code> instance containing the saved
   *                    parameters which define the desired Plex state for
   *                    the thought.
   * @param plexConfiguration <code>PlexConfiguration</code> instance to specify
   *                          the existing Plex topology to which the given
   *                          thought is to be added.
   */
  private void restoreThoughtView(ThoughtView thoughtView,
                                  PlexConfiguration plexConfiguration)
  {
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
    ThoughtId thought_id =
      phoenixAPI.getThoughtID(thoughtView.getId());

    ViewProperty is_thought_fixed_property =
      thoughtView.findProperty("fixed");
    boolean is_thought_fixed = false;
    if (is_thought_fixed_property != null)
    {
      is_thought_fixed = BrainView.parseFlag(
        is_thought_fixed_property.getValue());
    }

    ViewProperty is_thought_activated_property =
      thoughtView.findProperty("activated");
    boolean is_thought_activated = false;
    if (is_thought_activated_property != null)
    {
      is_thought_activated = BrainView.parseFlag(
        is_thought_activated_property.getValue());
    }

    double x_position =
      thoughtView.getXPosition();
    double y_position =
      thoughtView.getYPosition();

    ThoughtRep thought_rep =
      plexConfiguration.findThoughtRep(thought_id);
    // An existing rep is moved in place rather than recreated, so its other state is kept.
    if (thought_rep != null)
    {
      thought_rep.centerX =
        x_position;
      thought_rep.centerY =
        y_position;
      thought_rep.updatePosition();
    }
    else
    {
      thought_rep =
        new ThoughtRep();

      // These values are used only when a new rep is created; existing reps keep their own.
      int SHAPE_ELLIPSE_THOUGHT_REP = 7;
      final int useUnderlineLinkShape = 10;
      final int TEXT_WRAP_WIDTH = 100;
      final int springLength = 1;

      final BrainContext brainContext = mainFrame.getThoughtEditor().getContext();
      final Thought plexThought = mainFrame.getCurrentBrain().getThought(thought_id);
      ThoughtViewStyle thoughtStyle = null;
      try
      {
        // If the style cannot be created, thoughtStyle stays null and the rep is still bound and
        // added.
        thoughtStyle = plexConfiguration.createThoughtRep(
              plexThought, brainContext);
      }
      catch (Exception e)
      {
        System.err.println("Failed to instantiate ThoughtRepProperties object");
        e.printStackTrace();
      }
      // The saved positions are doubles, but bind takes ints, which truncate toward zero. For
      // example, 12.7 becomes 12 and -3.9 becomes -3.
      thought_rep.init(
        brainContext,
        plexThought,
        (int)x_position, (int)y_position,
        SHAPE_ELLIPSE_THOUGHT_REP, useUnderlineLinkShape,
        TEXT_WRAP_WIDTH, springLength, plexConfiguration,
        thoughtStyle);

        plexConfiguration.addRep(
          thought_rep);
    }

    // Applied to both existing and new reps. A missing "fixed" property gives false, which clears
    // any fixed flag the rep had.
    thought_rep.positioned =
      is_thought_fixed;

    // Activation comes last, after position and the fixed flag are set.
    if (is_thought_activated)
    {
      plexConfiguration.setActiveRep(thought_rep);
    }
  }

  /**
   * Removes all of the thoughts in the specified Plex, which are not present in
   * the <code>BrainView</code> instance passed to this method, leaving only
   * those which correspond to items in that object.
   * @param brainView <code>BrainView</code> instance containing the data for
   *                  exactly those thoughts which should remain within the
   *                  Plex when this method returns.
   * @param plexConfiguration <code>PlexConfiguration</code> instance to specify
   *                          the current Plex topology which contains the set
   *                          of thoughts which are to be trimmed by this
   *                          method call.
   */
  private void removeExtraThoughts(BrainView brainView,
                                   PlexConfiguration plexConfiguration)
  {
    boolean iteration_complete = false;
    while (!iteration_complete)
    {
      iteration_complete = true;
      // The scan restarts from index 0 after every removal, because removing a rep shifts the
      // later indexes. The loop ends only after a full pass removes nothing.
      for (int t_idx = 0; t_idx < plexConfiguration.getRepCount(); t_idx++)
      {
        ThoughtRep a_thought_rep =
          plexConfiguration.getThoughtRepAt(t_idx);
        ThoughtId a_thought_id =
          a_thought_rep.getThoughtId();
        // Membership is matched on the ID's toString text, the same form captureCurrentView writes
        // into each ThoughtView.
        if (!brainView.hasThought(a_thought_id.toString()))
        {
          plexConfiguration.removeRep(a_thought_rep);
          iteration_complete = false;
          break;
        }
      }
    }
  }

  /**
   * Determines from the character codes of two strings whether the first
   * provided name should appear earlier in order than the second.
   * @param name1 The first <code>String</code> name to be compared.
   * @param name2 The second <code>String</code> name to be compared.
   * @return <code>boolean</code> true where the first name is before the
   *         second; false where it is equal to or after the second.
   */
  private boolean isNameBefore(String name1, String name2)
  {
    // Compares by raw char codes, so the order is case-sensitive and every upper-case ASCII letter
    // sorts before every lower-case one. For example, "Beta" comes before "alpha" because 'B' is
    // 66 and 'a' is 97. When one name is a prefix of the other, the shorter name comes first, so
    // "ab" is before "abc".
    for (int idx = 0; idx < name1.length() && idx < name2.length(); idx++)
    {
      char next_char_1 = name1.charAt(idx), next_char_2 = name2.charAt(idx);
      if (next_char_1 < next_char_2)
      {
        return true;
      }
      else if (next_char_1 > next_char_2)
      {
        return false;
      }
      else if (((idx + 1) == name1.length()) && ((idx + 1) < name2.length()))
      {
        return true;
      }
    }
    // Equal names give false, so listViews inserts a duplicate after the existing one. An empty
    // name1 also gives false, because the loop never runs.
    return false;
  }

}
