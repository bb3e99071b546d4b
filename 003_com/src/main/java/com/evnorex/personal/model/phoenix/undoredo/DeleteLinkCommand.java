/*
 * Deletes both directed link rows between two thoughts as one undoable step, first copying each
 * row's id and fifteen column values into fields so that undo can reinsert them under the same
 * ids. execute reads the two link ids, snapshots their columns, deletes both rows, runs an
 * UpdateLinksDateCommand for each thought, and notifies the thought store and the sibling view.
 * undo reinserts the snapshot and reverses those date commands. After a successful undo, any later
 * execute goes to redo, which deletes the same ids again without re-reading them. The AB fields
 * describe the row from thoughtA to thoughtB, and the BA fields describe the row from thoughtB to
 * thoughtA.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

public final class DeleteLinkCommand extends BrainCommand {
   private static final String deleteLinkTitle = UiTextKeys.getInstance().getLabel("UNDOREDO_DELETE_LINK_TEXT");

   private MainFrame mainFrame;

   private ThoughtId thoughtA;
   private ThoughtId thoughtB;

   /**
    * Link row ids read with getLinkIdForIdsSql. undo reinserts under these ids, and redo deletes
    * by them.
    */
   private Integer linkCountAB;
   private Integer linkCountBA;

   /**
    * Each pair from here down holds the result of the query beside it in execute, not what its
    * name suggests (for example, ordinal comes from getLinkBrainIdSql and state from
    * getLinkTypeSql). The pairs are listed in the order the undo insert passes them after the link
    * id.
    */
   private Integer ordinalAB;
   private Integer ordinalBA;

   private String labelAB;
   private String labelBA;

   private Integer levelAB;
   private Integer levelBA;

   private Integer colorAB;
   private Integer colorBA;

   private String styleAB;
   private String styleBA;

   private String nameAB;
   private String nameBA;

   private Integer widthAB;
   private Integer widthBA;

   private Date createdAB;
   private Date createdBA;

   private Date modifiedAB;
   private Date modifiedBA;

   private Integer flagAB;
   private Integer flagBA;

   private Integer rankAB;
   private Integer rankBA;

   private String noteAB;
   private String noteBA;

   private Integer sizeAB;
   private Integer sizeBA;

   private Integer toggleAB;
   private Integer toggleBA;

   private Integer stateAB;
   private Integer stateBA;

   /**
    * UpdateLinksDateCommand instances run for thoughtA and thoughtB after a delete. One is left
    * null when its execute returned false, so that undo and redo skip it.
    */
   private UndoableCommand abCommand;
   private UndoableCommand baCommand;

   /**
    * Set when execute deletes the links and cleared by undo. redo does not set it again.
    */
   private Date executedTime;

   /**
    * Set by the first successful undo and never reset, so every later execute becomes a redo that
    * reuses the first snapshot.
    */
   private boolean undone;

   /**
    * Every snapshot field starts null. Nothing is read from the database until execute runs.
    */
   public DeleteLinkCommand(ThoughtId idA, ThoughtId idB, MainFrame mainFrame) {
      super(deleteLinkTitle, mainFrame);

      this.mainFrame = mainFrame;

      thoughtA = idA;
      thoughtB = idB;

      linkCountAB = null;
      linkCountBA = null;

      ordinalAB = null;
      ordinalBA = null;

      labelAB = null;
      labelBA = null;

      levelAB = null;
      levelBA = null;

      colorAB = null;
      colorBA = null;

      styleAB = null;
      styleBA = null;

      nameAB = null;
      nameBA = null;

      widthAB = null;
      widthBA = null;

      createdAB = null;
      createdBA = null;

      modifiedAB = null;
      modifiedBA = null;

      flagAB = null;
      flagBA = null;

      rankAB = null;
      rankBA = null;

      noteAB = null;
      noteBA = null;

      sizeAB = null;
      sizeBA = null;

      toggleAB = null;
      toggleBA = null;

      stateAB = null;
      stateBA = null;

      abCommand = null;
      baCommand = null;

      executedTime = null;

      undone = false;
   }

   public ThoughtId getThoughtA() {
      return thoughtA;
   }

   public ThoughtId getThoughtB() {
      return thoughtB;
   }

   public Date getExecutedTime() {
      return executedTime;
   }

   public boolean execute() throws Exception {
      if (undone) return redo();

      boolean executed = false;

      // When either id is null or both ids name the same thought, execute returns false without a
      // query and every field stays null.
      if (thoughtA != null && thoughtB != null && !thoughtA.equals(thoughtB)) {
         linkCountAB = new Integer(brainSession.queryInt(SqlQueries.getLinkIdForIdsSql(thoughtA, thoughtB)));
         linkCountBA = new Integer(brainSession.queryInt(SqlQueries.getLinkIdForIdsSql(thoughtB, thoughtA)));

         // Both directions must have an id above 0. Otherwise nothing is read or deleted and
         // execute returns false, even if one of the rows exists.
         if (linkCountAB.intValue() > 0 && linkCountBA.intValue() > 0) {
            ordinalAB = new Integer(brainSession.queryInt(SqlQueries.getLinkBrainIdSql(), linkCountAB));
            ordinalBA = new Integer(brainSession.queryInt(SqlQueries.getLinkBrainIdSql(), linkCountBA));

            labelAB = brainSession.queryString(SqlQueries.getLinkGuidSql(), linkCountAB);
            labelBA = brainSession.queryString(SqlQueries.getLinkGuidSql(), linkCountBA);

            levelAB = new Integer(brainSession.queryInt(SqlQueries.getLinkSourceIdSql(), linkCountAB));
            levelBA = new Integer(brainSession.queryInt(SqlQueries.getLinkSourceIdSql(), linkCountBA));

            colorAB = new Integer(brainSession.queryInt(SqlQueries.getLinkTargetIdSql(), linkCountAB));
            colorBA = new Integer(brainSession.queryInt(SqlQueries.getLinkTargetIdSql(), linkCountBA));

            styleAB = brainSession.queryString(SqlQueries.getLinkForeignSourceSql(), linkCountAB);
            styleBA = brainSession.queryString(SqlQueries.getLinkForeignSourceSql(), linkCountBA);

            nameAB = brainSession.queryString(SqlQueries.getLinkForeignTargetSql(), linkCountAB);
            nameBA = brainSession.queryString(SqlQueries.getLinkForeignTargetSql(), linkCountBA);

            widthAB = new Integer(brainSession.queryInt(SqlQueries.getLinkDirSql(), linkCountAB));
            widthBA = new Integer(brainSession.queryInt(SqlQueries.getLinkDirSql(), linkCountBA));

            createdAB = brainSession.queryDate(SqlQueries.getLinkCreationSql(), linkCountAB);
            createdBA = brainSession.queryDate(SqlQueries.getLinkCreationSql(), linkCountBA);

            modifiedAB = brainSession.queryDate(SqlQueries.getLinkModificationSql(), linkCountAB);
            modifiedBA = brainSession.queryDate(SqlQueries.getLinkModificationSql(), linkCountBA);

            flagAB = new Integer(brainSession.queryInt(SqlQueries.getLinkBackwardSql(), linkCountAB));
            flagBA = new Integer(brainSession.queryInt(SqlQueries.getLinkBackwardSql(), linkCountBA));

            rankAB = new Integer(brainSession.queryInt(SqlQueries.getLinkMeaningSql(), linkCountAB));
            rankBA = new Integer(brainSession.queryInt(SqlQueries.getLinkMeaningSql(), linkCountBA));

            noteAB = brainSession.queryString(SqlQueries.getLinkNameSql(), linkCountAB);
            noteBA = brainSession.queryString(SqlQueries.getLinkNameSql(), linkCountBA);

            sizeAB = new Integer(brainSession.queryInt(SqlQueries.getLinkColorSql(), linkCountAB));
            sizeBA = new Integer(brainSession.queryInt(SqlQueries.getLinkColorSql(), linkCountBA));

            toggleAB = new Integer(brainSession.queryInt(SqlQueries.getLinkThicknessSql(), linkCountAB));
            toggleBA = new Integer(brainSession.queryInt(SqlQueries.getLinkThicknessSql(), linkCountBA));

            stateAB = new Integer(brainSession.queryInt(SqlQueries.getLinkTypeSql(), linkCountAB));
            stateBA = new Integer(brainSession.queryInt(SqlQueries.getLinkTypeSql(), linkCountBA));

            // A -1 read back from any int column is stored as null, so undo reinserts null rather
            // than -1 there; for example, a rankAB of -1 becomes null. String and date values are
            // kept exactly as read.
            if (ordinalAB.intValue() == -1) ordinalAB = null;
            if (ordinalBA.intValue() == -1) ordinalBA = null;

            if (levelAB.intValue() == -1) levelAB = null;
            if (levelBA.intValue() == -1) levelBA = null;

            if (colorAB.intValue() == -1) colorAB = null;
            if (colorBA.intValue() == -1) colorBA = null;

            if (widthAB.intValue() == -1) widthAB = null;
            if (widthBA.intValue() == -1) widthBA = null;

            if (flagAB.intValue() == -1) flagAB = null;
            if (flagBA.intValue() == -1) flagBA = null;

            if (rankAB.intValue() == -1) rankAB = null;
            if (rankBA.intValue() == -1) rankBA = null;

            if (sizeAB.intValue() == -1) sizeAB = null;
            if (sizeBA.intValue() == -1) sizeBA = null;

            if (toggleAB.intValue() == -1) toggleAB = null;
            if (toggleBA.intValue() == -1) toggleBA = null;

            if (stateAB.intValue() == -1) stateAB = null;
            if (stateBA.intValue() == -1) stateBA = null;

            // The command counts as executed only when both deletes report a changed row. The
            // B-to-A delete runs only after the A-to-B delete changed a row.
            if (brainSession.executeUpdate(SqlQueries.deleteLinkSql(), linkCountAB) > 0 && brainSession.executeUpdate(SqlQueries.deleteLinkSql(), linkCountBA) > 0) {
               log(new StringBuffer("~").append(getDescription()).append(": ").append(linkCountAB).append(" [").append(ordinalAB).append("] [").append(labelAB).append("] [").append(levelAB).append("] [").append(colorAB).append("] [").append(styleAB).append("] [").append(nameAB).append("] [").append(widthAB).append("] [").append(createdAB).append("] [").append(modifiedAB).append("] [").append(flagAB).append("] [").append(rankAB).append("] [").append(noteAB).append("] [").append(sizeAB).append("] [").append(toggleAB).append("] [").append(stateAB).append("]").toString());
               log(new StringBuffer("~").append(getDescription()).append(": ").append(linkCountBA).append(" [").append(ordinalBA).append("] [").append(labelBA).append("] [").append(levelBA).append("] [").append(colorBA).append("] [").append(styleBA).append("] [").append(nameBA).append("] [").append(widthBA).append("] [").append(createdBA).append("] [").append(modifiedBA).append("] [").append(flagBA).append("] [").append(rankBA).append("] [").append(noteBA).append("] [").append(sizeBA).append("] [").append(toggleBA).append("] [").append(stateBA).append("]").toString());

               // Each thought gets its own date command. A failing one is dropped and does not
               // stop the delete from counting as executed.
               abCommand = new UpdateLinksDateCommand(thoughtA);
               if (!abCommand.execute()) abCommand = null;

               baCommand = new UpdateLinksDateCommand(thoughtB);
               if (!baCommand.execute()) baCommand = null;

               // Delete and redo send code 7 for both thoughts, undo sends 6, and the other
               // arguments are 0 and 1 in all three cases.
               thoughtStore.notifyChange(thoughtA, 0, 7, 1);
               thoughtStore.notifyChange(thoughtB, 0, 7, 1);

               // With no frame, the store is still notified and only the sibling view refresh is
               // skipped.
               if (mainFrame != null) {
                  mainFrame.refreshSiblingView();
               }

               executedTime = new Date();

               executed = true;
            }
         }
      }

      return executed;
   }

   /**
    * Reinserts both rows with their saved ids and columns. It counts as undone only when both
    * inserts report a row, and the B-to-A insert runs only after the A-to-B insert succeeded. On
    * success it reverses the date commands, refreshes the store and the view, and sets undone.
    */
   public boolean undo() throws Exception {
      boolean unexecuted = false;

      if (brainSession.executeUpdate(SqlQueries.getInsertLinkWithIdSql(), new Object[]{linkCountAB, ordinalAB, labelAB, levelAB, colorAB, styleAB, nameAB, widthAB, createdAB, modifiedAB, flagAB, rankAB, noteAB, sizeAB, toggleAB, stateAB}) > 0 && brainSession.executeUpdate(SqlQueries.getInsertLinkWithIdSql(), new Object[]{linkCountBA, ordinalBA, labelBA, levelBA, colorBA, styleBA, nameBA, widthBA, createdBA, modifiedBA, flagBA, rankBA, noteBA, sizeBA, toggleBA, stateBA}) > 0) {
         unexecuted = true;

         log(new StringBuffer("~[Undo]").append(getDescription()).append(": ").append(linkCountAB).append(" [").append(ordinalAB).append("] [").append(labelAB).append("] [").append(levelAB).append("] [").append(colorAB).append("] [").append(styleAB).append("] [").append(nameAB).append("] [").append(widthAB).append("] [").append(createdAB).append("] [").append(modifiedAB).append("] [").append(flagAB).append("] [").append(rankAB).append("] [").append(noteAB).append("] [").append(sizeAB).append("] [").append(toggleAB).append("] [").append(stateAB).append("]").toString());
         log(new StringBuffer("~[Undo]").append(getDescription()).append(": ").append(linkCountBA).append(" [").append(ordinalBA).append("] [").append(labelBA).append("] [").append(levelBA).append("] [").append(colorBA).append("] [").append(styleBA).append("] [").append(nameBA).append("] [").append(widthBA).append("] [").append(createdBA).append("] [").append(modifiedBA).append("] [").append(flagBA).append("] [").append(rankBA).append("] [").append(noteBA).append("] [").append(sizeBA).append("] [").append(toggleBA).append("] [").append(stateBA).append("]").toString());

         // Reverses the date commands kept by execute, A first and then B. A null one failed in
         // execute and is skipped.
         if (abCommand != null) abCommand.undo();
         if (baCommand != null) baCommand.undo();

         // Each of these three store updates gets the value saved from getLinkTypeSql, or 0 when
         // it was stored as null, together with the restored link id.
         thoughtStore.updateLinkName(stateAB != null ? stateAB.intValue() : 0, linkCountAB);
         thoughtStore.updateLinkName(stateBA != null ? stateBA.intValue() : 0, linkCountBA);

         thoughtStore.updateLinkColor(stateAB != null ? stateAB.intValue() : 0, linkCountAB);
         thoughtStore.updateLinkColor(stateBA != null ? stateBA.intValue() : 0, linkCountBA);

         thoughtStore.updateLinkThickness(stateAB != null ? stateAB.intValue() : 0, linkCountAB);
         thoughtStore.updateLinkThickness(stateBA != null ? stateBA.intValue() : 0, linkCountBA);

         thoughtStore.notifyChange(thoughtA, 0, 6, 1);
         thoughtStore.notifyChange(thoughtB, 0, 6, 1);

         if (mainFrame != null) {
            mainFrame.refreshSiblingView();
         }

         // Cleared only after both rows are back. A failed undo keeps the executed time.
         executedTime = null;
      }

      if (unexecuted) undone = true;
      return unexecuted;
   }

   /**
    * Deletes the two ids saved by the first execute without reading the columns again, so the
    * snapshot stays as it was taken then. It re-runs the kept date commands and sends the same
    * notifications as execute. It leaves undone and executedTime unchanged, so a further undo
    * reinserts that same snapshot.
    */
   private boolean redo() throws Exception {
      boolean reexecuted = false;

      if (brainSession.executeUpdate(SqlQueries.deleteLinkSql(), linkCountAB) > 0 && brainSession.executeUpdate(SqlQueries.deleteLinkSql(), linkCountBA) > 0) {
         reexecuted = true;

         log(new StringBuffer("~[Redo]").append(getDescription()).append(": ").append(linkCountAB).append(" [").append(ordinalAB).append("] [").append(labelAB).append("] [").append(levelAB).append("] [").append(colorAB).append("] [").append(styleAB).append("] [").append(nameAB).append("] [").append(widthAB).append("] [").append(createdAB).append("] [").append(modifiedAB).append("] [").append(flagAB).append("] [").append(rankAB).append("] [").append(noteAB).append("] [").append(sizeAB).append("] [").append(toggleAB).append("] [").append(stateAB).append("]").toString());
         log(new StringBuffer("~[Redo]").append(getDescription()).append(": ").append(linkCountBA).append(" [").append(ordinalBA).append("] [").append(labelBA).append("] [").append(levelBA).append("] [").append(colorBA).append("] [").append(styleBA).append("] [").append(nameBA).append("] [").append(widthBA).append("] [").append(createdBA).append("] [").append(modifiedBA).append("] [").append(flagBA).append("] [").append(rankBA).append("] [").append(noteBA).append("] [").append(sizeBA).append("] [").append(toggleBA).append("] [").append(stateBA).append("]").toString());

         if (abCommand != null) abCommand.execute();
         if (baCommand != null) baCommand.execute();

         thoughtStore.notifyChange(thoughtA, 0, 7, 1);
         thoughtStore.notifyChange(thoughtB, 0, 7, 1);

         if (mainFrame != null) {
            mainFrame.refreshSiblingView();
         }
      }

      return reexecuted;
   }
}
