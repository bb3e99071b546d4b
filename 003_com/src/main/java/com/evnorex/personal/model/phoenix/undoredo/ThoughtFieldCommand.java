package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;

/**
 * Sets one column of a thought's row (its name, color, keywords...), stamping its modification
 * times. The old value and times are kept, so that undo writes them back exactly and redo writes
 * the new value with the times the database set.
 */
abstract class ThoughtFieldCommand extends UndoableCommand
{
  protected final MainFrame mainFrame;
  protected final ThoughtId thoughtId;
  private final Object value;

  private Object previous;
  private Date previousReal;
  private Date previousDisplay;
  private Date newReal;
  private Date newDisplay;
  private boolean undone;

  protected ThoughtFieldCommand(String title, ThoughtId thoughtID, Object value, MainFrame mainFrame)
  {
    super(title);
    this.mainFrame = mainFrame;
    thoughtId = thoughtID;
    this.value = value;
    undone = false;
  }

  /** The query reading the column (one parameter: the thought). */
  protected abstract String selectSql();

  /** The update writing the column and stamping the current time (value, thought). */
  protected abstract String updateNowSql();

  /** The update writing the column and the given times (value, real time, display time, thought). */
  protected abstract String updateWithDatesSql();

  /** Called after each change, undo and redo. */
  protected void changed()
  {
    BrainDatabase.notifyChanged(thoughtId, 0, 2, 1);
  }

  private static boolean same(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  public boolean execute() throws Exception
  {
    if (undone)
      return write(value, newReal, newDisplay, "~[Redo]");

    boolean executed = false;
    if (thoughtId != null)
    {
      previous = BrainDatabase.queryObject(selectSql(), thoughtId);
      if (previous instanceof Number && value instanceof Integer)
        previous = new Integer(((Number) previous).intValue());
      if (same(previous, value))
        return false;
      previousReal = BrainDatabase.queryDate(SqlQueries.selectThoughtRealModificationDateTime(), thoughtId);
      previousDisplay = BrainDatabase.queryDate(SqlQueries.selectThoughtDisplayModificationDateTime(), thoughtId);
      if (BrainDatabase.executeUpdateParams(updateNowSql(), new Object[] {value, thoughtId}) > 0)
      {
        newReal = BrainDatabase.queryDate(SqlQueries.selectThoughtRealModificationDateTime(), thoughtId);
        newDisplay = BrainDatabase.queryDate(SqlQueries.selectThoughtDisplayModificationDateTime(), thoughtId);
        log("~" + getTitle() + ": " + value + " [" + thoughtId + "]");
        changed();
        executed = true;
      }
    }
    return executed;
  }

  public boolean undo() throws Exception
  {
    boolean unexecuted = write(previous, previousReal, previousDisplay, "~[Undo]");
    if (unexecuted)
      undone = true;
    return unexecuted;
  }

  private boolean write(Object text, Date real, Date display, String prefix)
  {
    if (BrainDatabase.executeUpdateParams(updateWithDatesSql(), new Object[] {text, real, display, thoughtId}) > 0)
    {
      log(prefix + getTitle() + ": " + text + " [" + thoughtId + "]");
      changed();
      return true;
    }
    return false;
  }
}
