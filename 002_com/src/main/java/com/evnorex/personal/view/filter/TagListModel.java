/*
 * Lists a leading OptionPanel for null, then one per name from PersonalFacade.listNames, in that
 * order. Each row is marked when the filter's keywords contain its name. The null row is marked
 * when the keywords hold null, which addKeyword allows.
 */
package com.evnorex.personal.view.filter;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultListModel;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;

final class TagListModel extends DefaultListModel
{
    public TagListModel(final SyncTarget dispatch, final SearchFilter filter) {
        final ArrayList<String> tagList = PersonalFacade.of(dispatch).listNames();
        final Vector<String> included = filter.getKeywords();
        this.addElement(new OptionPanel(null, included.contains(null)));
        for (int i = 0; i < tagList.size(); ++i) {
            final String tag = tagList.get(i);
            final OptionPanel panel = new OptionPanel(tag, included.contains(tag));
            this.addElement(panel);
        }
    }
}
