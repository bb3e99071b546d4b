package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.operation.ChangeListItemIndentOperation;
import com.lorvoria.editlive.java2.editor.operation.InsertOperation;
import com.lorvoria.editlive.java2.editor.operation.RemoveOperation;
import com.lorvoria.editlive.java2.editor.operation.SetListTypeOperation;
import com.lorvoria.editlive.java2.editor.operation.SetPropertiesOperation;
import com.lorvoria.editlive.languages.Languages;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * This action will accept / reject the selected changes depending on whether
 * a boolean flag is set to true or false.
 *
 */
public class ResolveChangeAction extends LorvoriaAction implements EventListener
{
	private static final int defaultMessageKey = 1523;
	private int messageKey;
	private int extraKey = defaultMessageKey;
	private List listeners = new ArrayList();
	private boolean accept;

	/**
	 * true builds the accept action (command 300, mnemonic A). false builds the reject action
	 * (command 301, mnemonic R).
	 */
	public ResolveChangeAction(boolean isAccept)
	{
		accept = isAccept;
		if (accept)
		{
			messageKey = 1512;
			putValue(AbstractAction.MNEMONIC_KEY, new Integer('A'));
		}
		else
		{
			messageKey = 1513;
			putValue(AbstractAction.MNEMONIC_KEY, new Integer('R'));
		}
	}

	/**
	 * Gets the default value for the key. If the key requested is 
	 * <CODE>javax.swing.Action.NAME</CODE>, then this will return the 
	 * localized version of the action name, depending on the
	 * operations that are currently selected
	 * 
	 * @param key  an <code>Object</code> specifying the key for the value
	 * @return the value of the key
	 */
	public Object getValue(String key)
	{
      // The name is computed on every read so it follows the current change selection. messageKey
      // gives the outer text and extraKey names what is being resolved.
      if (Action.NAME.equals(key))
			return getDisplayName();
      else
			return super.getValue(key);
	}

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void actionPerformed(ActionEvent e) {
        int actionCommand;
        if (accept)
            actionCommand = 300;
        else
            actionCommand = 301;
        // Listeners hear the event before the superclass handling runs.
        TextEvent evt = new TextEvent(this, actionCommand, null, -1);
        for (Iterator i = listeners.iterator(); i.hasNext();)
            ((EventListener)i.next()).raiseEvent(evt);
        super.actionPerformed(e);
    }

	public void raiseEvent(TextEvent e)
	{
		if (e.getActionCommand() == 298 
			|| e.getActionCommand() == 299)
		{
			String oldName = getDisplayName();
			// A non-Collection value resets the text to the default key. Old and new names are
			// both fired so bound controls relabel.
			if (e.getExtraObject() instanceof Collection)
				updateExtraKey ((Collection) e.getExtraObject());
			else
				extraKey = defaultMessageKey;
			firePropertyChange("Name", oldName, getDisplayName());
		}
	}

	/**
	 * Find a change op type for the single operation selected, which will allow
	 * the action name to describe that operation.
	 * 
	 */
	private void updateExtraKey(Collection c)
	{
		// The collection must not be empty, because next() throws NoSuchElementException on an
		// empty one. More than one operation uses a single shared key.
		if (c.size() > 1)
			extraKey = 1514;
		else
		{
			Object op = c.iterator().next();
			// The first matching type wins. Unknown operation types use the default key.
			if (op instanceof InsertOperation)
				extraKey = 1485;
			else if (op instanceof RemoveOperation)
				extraKey = 1484;
			else if (op instanceof SetPropertiesOperation)
				extraKey = 1501;
			else if (op instanceof ChangeListItemIndentOperation)
				extraKey = 1522;
 			else if (op instanceof SetListTypeOperation)
				extraKey = 1521;
 			else
 				extraKey = defaultMessageKey;
		}
	}

	private String getDisplayName()
	{
		String extraText = Languages.getString(extraKey);			   	  	
		return Languages.getString(messageKey, extraText);
	}
}
