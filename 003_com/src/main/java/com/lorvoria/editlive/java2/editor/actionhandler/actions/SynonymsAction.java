/*
 * Builds the synonyms submenu afresh on each request from the current editor's pane. It returns an
 * empty list when the handler, command handler or stored editor is missing, or when the thesaurus
 * is unlicensed. When no thesaurus instance exists yet, it returns one entry that delegates to the
 * "thesaurus" action. Otherwise it returns up to ten word entries, each firing event 294 with its
 * word, then an entry that opens the thesaurus.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.actionhandler.ActionHandler;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.actionhandler.EventFiringActionListener;
import com.lorvoria.editlive.java2.editor.thesaurus.EThesaurus;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Dynamic menu of synonyms based on current word selection.
 *
 */
public class SynonymsAction extends LorvoriaAction
{
	/**
	 * Cap on word entries. If the iterator still has words once the cap is reached, the trailing
	 * entry is labelled "More synonyms...".
	 */
	private static final int MAX_SYNONYMS = 10;

	private ActionHandler actionHandler;
    private EventListener listener;

	public SynonymsAction(ActionHandler handler, EventListener listener)
    {
        super(Languages.getString(1449));
		this.listener = listener;
		actionHandler = handler;
		putValue(MNEMONIC_KEY, new Integer('Y'));
	}

	/**
	 * This menu always has sub-items even if at times it returns an empty list
	 */
	public boolean hasSubItems()
    {
		return true;
	}

	public List getSubItems()
    {
		List synonyms = new ArrayList();
		if (actionHandler == null)
        {
			return synonyms;
		}
		if (!EThesaurus.isThesaurusLicensed(actionHandler.getCommandHandler()))
        {
			// Collections.EMPTY_LIST is immutable, unlike the other empty lists returned here, so
			// callers must not add to it.
			return Collections.EMPTY_LIST;
		}

		EditorCommandHandler edCommand = actionHandler.getCurrentCommandHandler();
		if (edCommand == null)
        {
			return synonyms;
		}

		EPane epane = edCommand.getStoredEditor();
		if (epane == null)
        {
			return synonyms;
		}
		
		HTMLPane htmlPane = epane.getHTMLPane();
		EThesaurus thesaurus = EThesaurus.getInstance();
		
		if (thesaurus == null)
        {
			// not ready
			LorvoriaAction notReady = actionHandler.getAction("thesaurus");
			// The label is set on the wrapper rather than on the action that getAction returned.
			notReady = new DelegatingAction(notReady);
			notReady.putValue(NAME, Languages.getString(1451));
			synonyms.add(notReady);
		}
		else
        {
			Iterator words = thesaurus.getSynonyms(htmlPane);
			// A null iterator yields an empty menu, without even the thesaurus entry.
			if (words != null)
            {
				//end loop also checks for 10 synonyms
				while (words.hasNext() && synonyms.size() < MAX_SYNONYMS)
                {
					String word = (words.next()).toString();
					LorvoriaAction item = new LorvoriaAction(word);
					EventFiringActionListener firer = new EventFiringActionListener(294,
                                                                                    word, -1);
					firer.addEventListener(listener);
					item.addActionListener(firer);
					synonyms.add(item);
				}
				// hasNext is true here only when the cap ended the loop, so this chooses between
				// "More synonyms..." and localized string 1450. Both entries delegate to the same
				// thesaurus action.
				if (words.hasNext())
                {
					LorvoriaAction open = actionHandler.getAction("thesaurus");
					open = new DelegatingAction(open);
					open.putValue(NAME, "More synonyms...");
					synonyms.add(open);
				}
                else
                {
					LorvoriaAction open = actionHandler.getAction("thesaurus");
					open = new DelegatingAction(open);
					open.putValue(NAME, Languages.getString(1450));
					synonyms.add(open);
				}
			}
		}
		return synonyms;
	}
}
