/*
 * Builds one CheckBoxPanel per name from the branch's PersonalFacade, in that order, and ticks it
 * when the filter's labels hold the name. getLabels returns a clone, so this model keeps no link
 * back to the filter.
 */
package com.evnorex.personal.view.filter;

import java.util.Vector;

import javax.swing.DefaultListModel;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;

final class ItemListModel extends DefaultListModel
{
    public ItemListModel(final SyncTarget branch, final SearchFilter filter) {
        final Vector<String> itemNames = PersonalFacade.of(branch).getNames();
        final Vector<String> included = filter.getLabels();
        for (int i = 0; i < itemNames.size(); ++i) {
            final String itemName = itemNames.get(i);
            final CheckBoxPanel panel = new CheckBoxPanel(itemName, included.contains(itemName));
            this.addElement(panel);
        }
    }
}
