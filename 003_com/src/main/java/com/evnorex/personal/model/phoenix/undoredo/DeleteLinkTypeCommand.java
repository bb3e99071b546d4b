package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

/**
 * Deletes a link type; the links of that type lose it (see BrainDatabase.deleteLinkType). The
 * type's row and the links that had it are kept, so that undo puts the type back, with its id,
 * and gives those links the type again.
 */
public final class DeleteLinkTypeCommand extends BrainCommand
{
  private final Integer linkTypeId;
  private final MainFrame mainFrame;

  private Object brainId;
  private Object guid;
  private Date created;
  private Date modified;
  private Object name;
  private Object color;
  private Object thickness;
  private Vector typedLinks = new Vector();

  public DeleteLinkTypeCommand(Integer linkTypeID, MainFrame mainFrame)
  {
    super("Delete Link Type", mainFrame);
    this.linkTypeId = linkTypeID;
    this.mainFrame = mainFrame;
  }

  public boolean execute() throws Exception
  {
    if (linkTypeId == null || session == null || thoughtStore == null)
      return false;
    guid = session.queryObject(SqlQueries.selectLinkGuid(), linkTypeId);
    if (guid == null)
      return false;
    brainId = session.queryObject(SqlQueries.selectLinkBrainId(), linkTypeId);
    created = session.queryDate(SqlQueries.selectLinkCreationDateTime(), linkTypeId);
    modified = session.queryDate(SqlQueries.selectLinkModificationDateTime(), linkTypeId);
    name = session.queryObject(SqlQueries.selectLinkName(), linkTypeId);
    color = session.queryObject(SqlQueries.selectLinkColor(), linkTypeId);
    thickness = session.queryObject(SqlQueries.selectLinkThickness(), linkTypeId);
    typedLinks = readTypedLinks();
    thoughtStore.deleteLinkType(linkTypeId.intValue());
    log("~" + getTitle() + ": " + linkTypeId + " [" + guid + "] [" + name + "] " + typedLinks);
    if (mainFrame != null)
      mainFrame.refreshSiblingView();
    return true;
  }

  public boolean undo() throws Exception
  {
    if (linkTypeId == null || session == null || thoughtStore == null)
      return false;
    int count = session.update(SqlQueries.insertLinkTypeWithId(),
        new Object[] {linkTypeId, brainId, guid, created, modified, name, color, thickness});
    if (count <= 0)
      return false;
    for (int i = 0; i < typedLinks.size(); i++)
      thoughtStore.setLinkType(((Integer) typedLinks.get(i)).intValue(), linkTypeId.intValue(), false);
    log("~[Undo]" + getTitle() + ": " + linkTypeId + " [" + guid + "] [" + name + "] " + typedLinks);
    if (mainFrame != null)
      mainFrame.refreshSiblingView();
    return true;
  }

  /** The ids of the links that have the type. */
  private Vector readTypedLinks()
  {
    Vector ids = new Vector();
    Statement stat = null;
    try
    {
      stat = session.getConnection().createStatement();
      ResultSet result = stat.executeQuery(SqlQueries.selectLinkIdsWithLinkType(linkTypeId.intValue()));
      while (result.next())
        ids.add(new Integer(result.getInt(1)));
      result.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        if (stat != null)
          stat.close();
      }
      catch (Exception e)
      {
      }
    }
    return ids;
  }
}
