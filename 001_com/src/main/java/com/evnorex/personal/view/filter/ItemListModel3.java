/*
 * Builds the rows of the check list: first a row for null, shown with the footer text, then one
 * CheckItemCell per Thought from DocumentFacade.enumerateLinks(owner), each checked when the
 * search state's thought vector contains it.
 */
package com.evnorex.personal.view.filter;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultListModel;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;

final class ItemListModel3 extends DefaultListModel
{
   public ItemListModel3(DbProvider owner, SearchState model)
   {
      ArrayList nodes = DocumentFacade.enumerateLinks(owner).getItems();
      Vector selection = model.getThoughts();

      addElement(new CheckItemCell(null,selection.contains(null)));

      for (int i = 0; i < nodes.size(); i ++)
      {
         Thought node;
         addElement(new CheckItemCell(node = (Thought)nodes.get(i),selection.contains(node)));
      }
   }
}
