package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.actionhandler.EventFiringActionListener;
import com.lorvoria.editlive.java2.editor.formatting.FontConfigReader;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.styles.AvailableStylesMap;
import com.lorvoria.editlive.java2.editor.styles.TagStyleTypes;
import com.lorvoria.editlive.java2.editor.styles.UpdatingStyleAction;
import com.lorvoria.editlive.languages.Languages;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.text.Element;

/**
 * A class used to show the list of styles, font faces or font sizes
 * that are used on the toolbar for the particular editor instance.
 * This class is used to flexibly accommodate config file changes and
 * work with existing documents that use formatting not in the config file.
 *
 */
public class LorvoriaFontAction extends LorvoriaAction implements EventListener
{

	/**
	 * The logger is used only when a single-digit font size fails to parse in normalizeFontSize.
	 */
	private Log logger = LogFactory.getLog(LorvoriaFontAction.class);
	
	private FontConfigReader fontConfigReader;
	// a style, font face or font size
	private String currentValue;
	// an action generated from the current value
	private LorvoriaAction valueAction;
	/*
	 * whether or not the current selection is going to be applied without
	 * any formatting. This is set once the code view is toggled.
	 */
	private boolean formattingBypassed = false;
	// The list of styles available within the document
	private List documentStyles = new ArrayList();
	
	// the current config file specifies xml output
    private boolean xmlOutput = false;
    
	AvailableStylesMap availableStyles;

	
    /**
     *  The action used to remove all formatting, shown in the style list.
     */
    private LorvoriaAction removeFormattingAction;

    
	/**
	 * @param edCommand
	 * @param type - 0 for styles, 1 for font faces, 2 for font sizes
	 * 
	 * @see FontConfigReader
	 */
	public LorvoriaFontAction(EditorCommandHandler edCommand, int type, EventListener listener, Icon removeFormattingIcon) 
    {
        // This is read once here. When it is false, addStyle lower-cases the style names it
        // collects.
        xmlOutput = edCommand.getConfig().isXMLOutput();
    
		// The type fixes which list this action shows for its whole life: 0 for styles, 1 for font
		// faces, 2 for font sizes. availableStyles and removeFormattingAction exist only for type
		// 0, so any code using them must check the type first.
		fontConfigReader = new FontConfigReader(edCommand, type, listener);
		if (type == 0) {
		    // show a border on the styles button
			putValue("border", Boolean.TRUE);
			availableStyles = new AvailableStylesMap(fontConfigReader);
			
		    // add remove formatting button
		    removeFormattingAction = new LorvoriaAction(
		            Languages.getString(333), 
		            removeFormattingIcon);
		    removeFormattingAction.putValue("border", Boolean.TRUE);
		    // set the font size
		    removeFormattingAction.putValue("fontface", 
		    		                      new Font(null, Font.PLAIN, 13));
		    // Choosing remove formatting fires command 104 to the listener with no extra object.
		    EventFiringActionListener eventFiringActionListener =
		        new EventFiringActionListener(104,
		                                    null, -1);
		    eventFiringActionListener.addEventListener(listener);
		    removeFormattingAction.addActionListener(eventFiringActionListener);
		}
	}

	/**
	 * get the list of fonts or styles
	 */
	public List getSubItems() 
    {
		List items = new ArrayList();
		// A value that is not in the configured list is shown first as its own selected entry. The
		// cached action is rebuilt only when the value changes, so repeated calls return the same
		// object.
		if (currentValue != null && !"".equals(currentValue)) {
            /*
			 * this value may be included in the list of available fonts or styles,
			 * so pass the selection to the new value if so
			 */
			if (valueAction == null || !currentValue.equals(valueAction.getValue("value"))) {
				valueAction = fontConfigReader.createAction(currentValue, currentValue);
				valueAction.setSelected(true);
			}
			if (valueAction instanceof UpdatingStyleAction) {
				((UpdatingStyleAction) valueAction).bypassFormatting(formattingBypassed );
			}
			items.add(valueAction);
		}
		// In the styles list, remove formatting is hidden once formatting is bypassed. The
		// available styles follow it.
		if (fontConfigReader.getType() == 0) {
			if (!formattingBypassed) {
				items.add(getRemoveFormattingAction());
			}
			availableStyles.addAllItemsTo(items);
		} else {
			for (int i = 0; i < fontConfigReader.getSize(); i++) {
				items.add(fontConfigReader.getElementAt(i));
			}
		}
		return items;
	}

	/**
	 * Get the action used to remove formatting.
	 * 
	 * @return the remove formatting action.
	 * @see #removeFormattingAction
	 **/
	private LorvoriaAction getRemoveFormattingAction() 
    {
		return removeFormattingAction;
	}

	/**
	 * translate the number used to represent font size to a string
	 */
	private String normalizeFontSize(String value)
	{
		// translate the number used to represent font size to a string
		if (value.length() == 1 && Character.isDigit(value.charAt(0)))
		{
			// A single digit from 1 to 7 maps to a CSS size keyword, so "3" becomes "small". Any
			// other input, such as "0", "8" or "12", is returned unchanged.
			try
			{	// output the font sizes in the correct order
				int val = Integer.parseInt(value);
				switch (val)
				{
					case 1: return "xx-small";
					case 2: return "x-small";
					case 3: return "small";
					case 4: return "medium";
					case 5: return "large";
					case 6: return "x-large";
					case 7: return "xx-large";
					default:
						break;
				}
			}
			catch (NumberFormatException e)
			{
                logger.debug("Expected font size to be a number but it wasn't.", e);
			}
		}
		return value;
	}	

	public void raiseEvent(TextEvent e) 
    {
		// Commands 30 and 29 enter and leave code view. They are handled for every list type,
		// before the type-specific events below.
		if(e.getActionCommand() == 30)
			setCodeView(true);
		else if(e.getActionCommand() == 29)
			setCodeView(false);
    
		if (fontConfigReader.getType() == 2
			&& e.getActionCommand() == 20) 
        {
			applyFontSizeEvent(e);
		} 
        else if (fontConfigReader.getType() == 1 && e.getActionCommand() == 22) 
        {		
			applyFontFaceEvent(e);
		} 
        else if (fontConfigReader.getType() == 0) 
        {
			switch (e.getActionCommand())
			{
				case 8:	
					collectStyles(e);
					break;
				case 21 :
                    applyStringValue(e);
                    break;
				case 207 :	
                    // A null extra object is passed on as well. Any other non-Element extra object
                    // is ignored.
                    if (e.getExtraObject() == null || e.getExtraObject() instanceof Element)
                        availableStyles.updateCurrentElement((Element) e.getExtraObject());
                    break;
				default:
					break;
			}
				
		}
	} 
			
	private void setCodeView(boolean codeView)
	{
		formattingBypassed = codeView;
		if (fontConfigReader.getType() == 0)
			availableStyles.setInCodeView( codeView);
	}
	
	private void applyStringValue(TextEvent e) 
    {
		String newValue = e.getExtraString();
		selectValue(newValue);
	}
	
	private void applyFontFaceEvent(TextEvent e) 
    {
		String newValue = e.getExtraString();
		// Missing values fall back to a default, so selectValue never receives null.
		if (newValue == null) {
			newValue = "Times New Roman";
		}
		selectValue(newValue);
	}
	
	private void applyFontSizeEvent(TextEvent e) {
		String newValue = e.getExtraString();
		if (newValue == null) {
			newValue = "small";
		}
		// Sizes are compared in keyword form, so "5" and "large" select the same entry.
		newValue = normalizeFontSize(newValue);
		selectValue(newValue);
	}

	/**
	 * mark the action corresponding to the parameter as the selected
	 * @param normalizedValue
	 */
	private void selectValue(String normalizedValue) 
    {
		boolean foundEntry = false;
		// currentValue is cleared while iterating so that getSubItems lists only the configured
		// entries, without the extra unlisted one. It is restored afterwards.
		String oldTemporaryValue = currentValue;
		currentValue = null;
		for(Iterator i = getSubItems().iterator(); i.hasNext();) 
        {
			LorvoriaAction action = (LorvoriaAction) i.next();
			String value = (String) action.getValue("value");
			if (fontConfigReader.getType() == 2) {
				value = normalizeFontSize(value);
			}
			// Matching ignores case. For sizes both sides are normalized, so a configured "2"
			// matches "x-small".
			if (value != null && value.equalsIgnoreCase(normalizedValue))
            {
				action.setSelected(true);
				foundEntry = true;
			} 
            else 
            {
				action.setSelected(false);
			}
		}
		currentValue = oldTemporaryValue;
		// If the value is not found and is not already the extra entry, it becomes currentValue.
		// "subitems" is then fired so the list is rebuilt with that value at the top.
		if (!foundEntry && (currentValue == null || !currentValue.equals(normalizedValue))) 
        {
			/*
			 * if the value wasn't found in the list, there's no entry for
			 * it in the buttons, so create one
			 */
			currentValue = normalizedValue;
			firePropertyChange("subitems", null, null);
		} 
        else if (foundEntry) 
        {
			// A value found in the list needs no extra entry.
			currentValue = null;
		}
		// This is always fired so the toolbar refreshes the shown selection.
		firePropertyChange("selected", 
						   Boolean.FALSE, 
						   Boolean.TRUE);
	}

	/**
	 * collect a list of styles that's sent to the editor
	 */
	private void collectStyles(TextEvent e) {
		// Each collect event replaces the document styles rather than merging them. The extra
		// object must be a List of Strings.
		documentStyles.clear();
		List sStyles = (List) e.getExtraObject();

		for (Iterator iter = sStyles.iterator(); iter.hasNext();) {
            String sStyle = (String) iter.next();
            addStyle(sStyle);
		}

        // The available styles will be in the drop-down after a state changed event
        availableStyles.updateDocumentStyles(documentStyles);
	}
	
    private void addStyle(String sStyle) {
        String name = sStyle;
        if (!xmlOutput) {
            // With XML output, names keep their case. The original string is passed on alongside
            // the name either way.
            name = name.toLowerCase();
        }

        // an isolated style without a tag ID needn't be shown in the menu
        UpdatingStyleAction action = (UpdatingStyleAction) fontConfigReader.createAction(name, sStyle);
        // Only class styles (those containing a dot, such as "p.note") or styles whose tag is an
        // ETag are kept, and then only if their tag type is allowed in the style list.
        if (sStyle.indexOf('.') != -1 || action.getTag() instanceof ETag)
            addIfAllowedInStyleList(action);
    }

    private void addIfAllowedInStyleList(UpdatingStyleAction action){
        if (TagStyleTypes.isAllowedInStyleList(action.getTag()))
            documentStyles.add(action);
    }
}
