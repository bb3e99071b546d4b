/*
 * Cancels the pending note-content update of one thought in the notes panel if it is still
 * running. On undo, it shows that thought's notes again when the panel displays it.
 * AddEntryCommand2 executes it before its undo and redo chains and undoes it afterwards, so that
 * the chains run while no pending update is held for the thought.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.notes.NoteContentCheck;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.view.MainFrame;

import java.util.List;

import javax.swing.SwingUtilities;

final class StopNotesUpdateCommand extends UndoableCommand {
  private static final String STOP_NOTES_TITLE = "Stop Notes Update";

  private MainFrame mainFrame;

  private ThoughtId thoughtId;

  public StopNotesUpdateCommand(ThoughtId thoughtID, MainFrame mainFrame) {
    super(STOP_NOTES_TITLE, mainFrame);
    
    this.mainFrame = mainFrame;

    thoughtId = thoughtID;
  }

  /**
   * Returns true only when the first pending update for the thought is still alive and gets
   * cancelled. A missing frame, panel or match, or an update that is no longer alive, gives false.
   */
  public boolean execute() throws Exception {
    boolean executed = false;
    if ((this.thoughtId != null) && (this.mainFrame != null)) {
      NotesEditor notesEditor =
          this.mainFrame.getNotesPanel();
      if (notesEditor != null) {
        List notesUpdateList = notesEditor.getNotesUpdates();

        for (int ii = 0; ii < notesUpdateList.size(); ii++) {
        	NoteContentCheck notesUpdate = (NoteContentCheck) notesUpdateList
            .get(ii);
          Thought thought = notesUpdate.getThought();
          if ((thought == null) || (!thought.getId().equals(this.thoughtId))) {
            continue;
          }

          // Only the first pending update of this thought is considered
          if (notesUpdate.isAlive()) {
            notesUpdate.cancel();
            // The update is removed by index right after it is cancelled. The loop returns
            // straight away, so the shifted indices are never read.
            notesUpdateList.remove(ii);

            log(new StringBuffer("~").append(getDescription()).append(": ").append(this.thoughtId).toString());

            executed = true;
          }
          return executed;
        }

      }

    }

    return executed;
  }
  /**
   * Runs whether or not execute cancelled anything: when the notes panel shows the thought, its
   * notes are shown again from what is stored, since the cancelled update was dropped.
   */
  public boolean undo() throws Exception {
    if ((this.thoughtId == null) || (this.mainFrame == null)) {
      return false;
    }
    NotesEditor notesEditor = this.mainFrame.getNotesPanel();
    if (notesEditor == null) {
      return false;
    }
    Thought shown = notesEditor.getCurrentThought();
    if ((shown != null) && this.thoughtId.equals(shown.getId())) {
      notesEditor.showThought(this.thoughtId, SwingUtilities.isEventDispatchThread());
    }
    // Returns true whenever the frame and the panel exist, even when the panel shows another
    // thought and nothing is shown again.
    return true;
  }
}
