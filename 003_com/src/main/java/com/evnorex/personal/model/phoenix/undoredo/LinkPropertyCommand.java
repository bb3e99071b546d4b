package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Sets or takes off (a null value) one property of a link and of its reverse link: its label,
 * color, thickness or type, through the brain's own link operations. The former values of both
 * links are kept, so that undo puts each back; a link without its own value gets it taken off
 * again, so that it shows its type's.
 */
abstract class LinkPropertyCommand extends BrainCommand
{
  protected final Integer linkId;
  private final Object value;
  private final MainFrame mainFrame;

  private int reverseId;
  private Object previous;
  private Object previousReverse;

  protected LinkPropertyCommand(String title, Integer linkId, Object value, MainFrame mainFrame)
  {
    super(title, mainFrame);
    this.linkId = linkId;
    this.value = value;
    this.mainFrame = mainFrame;
  }

  /** The query reading the property of a link (one parameter: the link). */
  protected abstract String selectSql();

  /** Gives the link (and its reverse link, when twoWay) the value. */
  protected abstract void set(int id, Object value, boolean twoWay);

  /** Takes the link's own value off (and its reverse link's, when twoWay). */
  protected abstract void remove(int id, boolean twoWay);

  private static boolean same(Object a, Object b)
  {
    if (a instanceof Number && b instanceof Number)
      return ((Number) a).intValue() == ((Number) b).intValue();
    return a == null ? b == null : a.equals(b);
  }

  private void apply(int id, Object v, boolean twoWay)
  {
    if (v == null)
      remove(id, twoWay);
    else
      set(id, v, twoWay);
  }

  private void changed(String prefix, Object v)
  {
    log(prefix + getTitle() + ": " + v + " [" + linkId + "] [" + reverseId + "]");
    if (mainFrame != null)
      mainFrame.refreshSiblingView();
  }

  public boolean execute() throws Exception
  {
    if (linkId == null || session == null || thoughtStore == null)
      return false;
    int id = linkId.intValue();
    reverseId = session.queryIntById(SqlQueries.selectReverseLinkId(), linkId);
    previous = session.queryObject(selectSql(), linkId);
    previousReverse = reverseId > 0 ? session.queryObject(selectSql(), new Integer(reverseId)) : null;
    if (same(previous, value) && (reverseId <= 0 || same(previousReverse, value)))
      return false;
    apply(id, value, true);
    changed("~", value);
    return true;
  }

  public boolean undo() throws Exception
  {
    if (linkId == null || thoughtStore == null)
      return false;
    apply(linkId.intValue(), previous, false);
    if (reverseId > 0)
      apply(reverseId, previousReverse, false);
    changed("~[Undo]", previous);
    return true;
  }
}
