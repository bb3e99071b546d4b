/*
 * Remembers the element reported by event 207 and builds a path of menu actions from it up through
 * its ancestors, leaving out HTML, BODY and implied elements. Choosing an entry fires event 208
 * carrying that entry's element to the listener. Any other event, or event 207 with a payload that
 * is not an Element, leaves the remembered element as it was.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.actionhandler.EventFiringActionListener;
import com.lorvoria.editlive.java2.editor.ui.ElementNamer;

import java.util.LinkedList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

public class LorvoriaSelectAction extends LorvoriaAction implements EventListener 
{
	private EventListener listener;
	private Element selectedElement;
	private ElementNamer elementNamer;
	
	public LorvoriaSelectAction(String name, EventListener listener, ElementNamer elementNamer) {
		super(name);
		this.listener = listener;
		this.elementNamer = elementNamer;
	}
	
	public void raiseEvent(TextEvent e) 
    {
		if (e.getActionCommand() == 207)
        {
			if (e.getExtraObject() instanceof Element)
				selectedElement = (Element) e.getExtraObject();
			else
				return;
		}
	}
	
	/**
	 * Entries run innermost first, outward to the root. The list is empty until an element has
	 * been reported, and it is rebuilt on every call.
	 */
	public List getSubItems() 
    {
		List path = new LinkedList();
		Element element = selectedElement;
		
		while (element != null) 
        {
			if (ElementUtils.getTag(element) != HTML.Tag.HTML &&
				ElementUtils.getTag(element) != HTML.Tag.BODY) 
            {
				LorvoriaAction action = new LorvoriaAction(elementNamer.getNameFor(element.getName()));
				// This local listener hides the field. Each entry gets its own firer bound to its
				// own element, and all of them forward to the field's listener.
				EventFiringActionListener listener = new EventFiringActionListener(208,
																				 element, -1);
				listener.addEventListener(this.listener);
				action.addActionListener(listener);
				path.add(action);
            }
				element = element.getParentElement();
            /* 
             * go through the parents and ignore Implied tags - they're not required
             * for the path.
             */ 
			while (element != null 
				   && element.getAttributes().getAttribute(AttributeSet.NameAttribute) 
				   == HTML.Tag.IMPLIED)
				element = element.getParentElement();
		}
		return path;
	}
}
