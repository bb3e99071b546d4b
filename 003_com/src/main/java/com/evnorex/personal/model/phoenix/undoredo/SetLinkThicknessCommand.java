/*
 * Sets the thickness of one link, and of its reverse link when there is one, to the same value as
 * a single undoable step. Before writing, it keeps each link's thickness and modification date so
 * that undo can write both back. execute reads the reverse id and the current values, updates the
 * rows, and then records their new modification dates. undo and redo write stored thicknesses
 * together with stored dates through setLinkThicknessAtSql, and an execute after a successful undo
 * goes to redo. collapse folds this command into an earlier one on the same link pair within 15
 * seconds, so that a single undo returns to the state before both changes.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

public class SetLinkThicknessCommand extends BrainCommand {
   private static final String setThicknessTitle = UiTextKeys.getInstance().getLabel("UNDOREDO_SET_LINK_THICKNESS_TEXT");
   /**
    * Largest gap allowed between two commands' times for collapse. For example, 12000 ms apart
    * collapses, while 16000 ms apart does not.
    */
   private static final long COLLAPSE_WINDOW_MS = 15000L;

   private MainFrame mainFrame;

   private Integer linkId;
   /**
    * Reverse link id from getReverseLinkIdSql. At 0 or below, only linkId is written and the
    * command still succeeds.
    */
   private Integer otherLinkId;
   private Integer newThickness;
   private Integer otherNewThickness;
   /**
    * Despite their names, these hold the rows' modification dates read after the change. redo
    * writes them back with the new thickness, so the rows end up with the same dates they had
    * after execute.
    */
   private Date oldThickness;
   private Date otherOldThickness;
   /**
    * Thickness and modification date of each link before execute. undo and every rollback write
    * these values back.
    */
   private Integer currentThickness;
   private Integer currentOtherThickness;
   private Date currentDate;
   private Date currentOtherDate;
   /**
    * Set on success and cleared by undo. collapse compares it with the other command's time.
    */
   private Date commandTime;
   private boolean undone;

   protected SetLinkThicknessCommand(String commandTitle, Integer linkID, Integer linkThickness, MainFrame mainFrame) {
      super(commandTitle, mainFrame);

      this.mainFrame = mainFrame;

      linkId = linkID;
      otherLinkId = null;
      newThickness = linkThickness;
      otherNewThickness = null;
      oldThickness = null;
      otherOldThickness = null;
      currentThickness = null;
      currentOtherThickness = null;
      currentDate = null;
      currentOtherDate = null;
      commandTime = null;
      undone = false;
   }

   public SetLinkThicknessCommand(Integer linkID, Integer linkThickness, MainFrame mainFrame) {
      this(setThicknessTitle, linkID, linkThickness, mainFrame);
   }

   public boolean execute() throws Exception {
      if (undone) return redo();

      boolean executed = false;

      // A null link id or thickness makes execute return false without any query.
      if (linkId != null && newThickness != null) {
         otherLinkId = new Integer(brainSession.queryInt(SqlQueries.getReverseLinkIdSql(), linkId));
         // Both directions always receive the same thickness.
         otherNewThickness = newThickness;

         currentThickness = new Integer(brainSession.queryInt(SqlQueries.getLinkThicknessSql(), linkId));
         currentOtherThickness = new Integer(brainSession.queryInt(SqlQueries.getLinkThicknessSql(), otherLinkId));

         currentDate = brainSession.queryDate(SqlQueries.getLinkModificationSql(), linkId);
         currentOtherDate = brainSession.queryDate(SqlQueries.getLinkModificationSql(), otherLinkId);

         // The update is skipped when neither direction would change. For example, if both links
         // already have thickness 3 and the new thickness is 3, execute returns false and nothing
         // is written.
         if ((!newThickness.equals(currentThickness) || !otherNewThickness.equals(currentOtherThickness)) && brainSession.executeUpdate(SqlQueries.setLinkThicknessSql(), newThickness, linkId) > 0) {
            if (otherLinkId.intValue() > 0) {
               if (brainSession.executeUpdate(SqlQueries.setLinkThicknessSql(), otherNewThickness, otherLinkId) > 0) executed = true;
            } else {
               executed = true;
            }

            if (executed) {
               log(new StringBuffer("~").append(getDescription()).append(": ").append(newThickness).append(" [").append("CURRENT_TIMESTAMP").append("] [").append(linkId).append("]").toString());
               log(new StringBuffer("~").append(getDescription()).append(": ").append(otherNewThickness).append(" [").append("CURRENT_TIMESTAMP").append("] [").append(otherLinkId).append("]").toString());

               // Read after the update so that redo can reproduce these exact dates.
               oldThickness = brainSession.queryDate(SqlQueries.getLinkModificationSql(), linkId);
               otherOldThickness = brainSession.queryDate(SqlQueries.getLinkModificationSql(), otherLinkId);

               // The store is refreshed for both ids even when no reverse link exists.
               thoughtStore.updateLinkThickness(0, linkId);
               thoughtStore.updateLinkThickness(0, otherLinkId);

               if (mainFrame != null) {
                  mainFrame.refreshSiblingView();
               }

               commandTime = new Date();
            } else {
               // Roll back the first link when the reverse link could not be updated
               brainSession.executeUpdateWithTimestamp(SqlQueries.setLinkThicknessAtSql(), currentThickness, currentDate, linkId);
            }
         }
      }

      return executed;
   }

   /**
    * Restores the first link, then the reverse one when it exists. If the reverse restore fails,
    * the first link gets the new thickness and its post-change date again, so both links stay as
    * they were after execute and the command is not marked undone.
    */
   public boolean undo() throws Exception {
      boolean unexecuted = false;

      if (brainSession.executeUpdateWithTimestamp(SqlQueries.setLinkThicknessAtSql(), currentThickness, currentDate, linkId) > 0) {
         if (otherLinkId.intValue() > 0) {
            if (brainSession.executeUpdateWithTimestamp(SqlQueries.setLinkThicknessAtSql(), currentOtherThickness, currentOtherDate, otherLinkId) > 0) unexecuted = true;
         } else {
            unexecuted = true;
         }

         if (unexecuted) {
            log(new StringBuffer("~[Undo]").append(getDescription()).append(": ").append(currentThickness).append(" [").append(currentDate).append("] [").append(linkId).append("]").toString());
            log(new StringBuffer("~[Undo]").append(getDescription()).append(": ").append(currentOtherThickness).append(" [").append(currentOtherDate).append("] [").append(otherLinkId).append("]").toString());

            thoughtStore.updateLinkThickness(0, linkId);
            thoughtStore.updateLinkThickness(0, otherLinkId);

            if (mainFrame != null) {
               mainFrame.refreshSiblingView();
            }

            commandTime = null;
         } else {
            brainSession.executeUpdateWithTimestamp(SqlQueries.setLinkThicknessAtSql(), newThickness, oldThickness, linkId);
         }
      }

      if (unexecuted) undone = true;
      return unexecuted;
   }

   /**
    * Merges only when the other command covers the same link and reverse link, and its time lies
    * at or before this one and within the window; for example, times 10000 and 22000 merge. The
    * other command keeps its before-values and takes this command's new values, post-change dates
    * and time, so its undo restores the state before the first change and its redo applies the
    * latest one. Returns false otherwise, with nothing changed.
    */
   public boolean collapse(UndoableCommand command) {
      if (command instanceof SetLinkThicknessCommand) {
         SetLinkThicknessCommand setLinkThicknessCommand = (SetLinkThicknessCommand)command;
         if (linkId != null && setLinkThicknessCommand.linkId != null && otherLinkId != null && setLinkThicknessCommand.otherLinkId != null) {
            if (linkId.equals(setLinkThicknessCommand.linkId) && otherLinkId.equals(setLinkThicknessCommand.otherLinkId)) {
               boolean canCollapse = false;
               if (commandTime != null && setLinkThicknessCommand.commandTime != null && commandTime.getTime() >= setLinkThicknessCommand.commandTime.getTime() && commandTime.getTime() - setLinkThicknessCommand.commandTime.getTime() <= COLLAPSE_WINDOW_MS) {
                  canCollapse = true;
               }
               if (canCollapse) {
                  setLinkThicknessCommand.newThickness = newThickness;
                  setLinkThicknessCommand.otherNewThickness = otherNewThickness;
                  setLinkThicknessCommand.oldThickness = oldThickness;
                  setLinkThicknessCommand.otherOldThickness = otherOldThickness;
                  setLinkThicknessCommand.commandTime = commandTime;
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Writes the new thickness with the recorded post-change dates. If the reverse link fails, the
    * first link is put back to its values from before execute.
    */
   private boolean redo() {
      boolean reexecuted = false;

      if (brainSession.executeUpdateWithTimestamp(SqlQueries.setLinkThicknessAtSql(), newThickness, oldThickness, linkId) > 0) {
         if (otherLinkId.intValue() > 0) {
            if (brainSession.executeUpdateWithTimestamp(SqlQueries.setLinkThicknessAtSql(), otherNewThickness, otherOldThickness, otherLinkId) > 0) reexecuted = true;
         } else {
            reexecuted = true;
         }

         if (reexecuted) {
            log(new StringBuffer("~[Redo]").append(getDescription()).append(": ").append(newThickness).append(" [").append(oldThickness).append("] [").append(linkId).append("]").toString());
            log(new StringBuffer("~[Redo]").append(getDescription()).append(": ").append(otherNewThickness).append(" [").append(otherOldThickness).append("] [").append(otherLinkId).append("]").toString());

            thoughtStore.updateLinkThickness(0, linkId);
            thoughtStore.updateLinkThickness(0, otherLinkId);

            if (mainFrame != null) {
               mainFrame.refreshSiblingView();
            }
         } else {
            brainSession.executeUpdateWithTimestamp(SqlQueries.setLinkThicknessAtSql(), currentThickness, currentDate, linkId);
         }
      }

      return reexecuted;
   }
}
