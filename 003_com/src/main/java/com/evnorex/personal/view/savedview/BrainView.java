package com.evnorex.personal.view.savedview;

import java.util.Vector;

public final class BrainView extends PropertyList
{
	// XML node key names.
	public final static String ROOT_TAG 	= "Brain";
	public final static String FONT_SIZE_KEY = "fontSize";
	public final static String GRAVITY_KEY = "gravity";
	
	private Vector thoughts = new Vector();
	
	/**
	 * Default Ctor
	 */
	public BrainView(){}
	
	/**
	 * Adds a thought to this view, replacing an equal one.
	 * @param thought The thought
	 */
	public void addThought(ThoughtView thought)
	{
		// Thoughts with an empty id are ignored, and ThoughtView turns a null id into "", so such
		// thoughts are never added.
		if(thought == null || thought.getId().equals(""))
			return;
			
		// ThoughtView.equals compares ids only, so a thought with an existing id replaces the old
		// one and moves to the end.
		if(thoughts.contains(thought))
			thoughts.remove(thought);
			
		thoughts.add(thought);
	}		
	
	/**
	 * Retrieves a thought from it's position in the list of thoughts
	 * @param index The index of the thought to retrieve
	 * @returns The specified thought or null if <code>index</code>
	 * is out of bounds.	 
	 */
	public ThoughtView getThoughtAt(int index)
	{
		if(index >= 0 && index < thoughts.size())
			return(ThoughtView)thoughts.get(index);
		else
			return null;	
	}
	
	/**
	 * Looks for the thought with the specified id.
	 * @param thoughtID The thought id
	 * @returns The thought with the specified id or
	 * null if the thought isn't found
	 */
	public ThoughtView findThought(String thoughtID)
	{
		if(thoughtID == null || thoughtID.equals(""))
			return null;
		
		for(int i = 0; i < thoughts.size(); ++i)
		{
			ThoughtView thought = (ThoughtView)thoughts.get(i);
			if(thought.getId().equals(thoughtID))
				return thought;
		}
		
		return null;	
	}

	/**
	 * Looks for activated thought.
	 * @returns The activated thought or
	 * null if the thought isn't found
	 */
	public ThoughtView findActivatedThought(){
		for(int i = 0; i < thoughts.size(); ++i){
			ThoughtView thought = (ThoughtView)thoughts.get(i);
			// Returns the first thought whose activated value reads true. Every ThoughtView starts
			// with activated set to "false".
			ViewProperty activatedProperty = thought.findProperty(ThoughtView.ACTIVATED_KEY);
			boolean activated = activatedProperty != null ? 
					BrainView.parseFlag(activatedProperty.getValue()) : false;
			
			if(activated) return thought;
		}
		
		return null;	
	}
			
	/**
	 * Verifies if there is a thought with the specified id
	 * @param thoughtID The thought id
	 * @returns True if there is a thought with the specified
	 * id, otherwise false.
	 */
	public boolean hasThought(String thoughtID)
	{
		if(thoughtID == null || thoughtID.equals(""))
			return false;
		
		for(int i = 0; i < thoughts.size(); ++i)
		{
			ThoughtView thought = (ThoughtView)thoughts.get(i);
			if(thought.getId().equals(thoughtID))
				return true;
		}
		
		return false;	
	}
	
	/**
	 * Returns the number of thoughts in this view
	 * @return The number of thoughts in this view
	 */		
	public int thoughtCount()
	{
		return thoughts.size();
	}
	
	/**
	 * Provides the XML representation of this object
	 * @returns The XML representation of this object.
	 */		
	public String toString()
	{
       String space = "  ";
       String props = super.toString();		
       
	   // Indent properties.
	   int start = props.indexOf("\n");
	   // Two spaces are inserted after each newline, and the next search skips past them, so
	   // "a\r\nb" becomes "a\r\n  b". The first line gets its indent when the tag is assembled.
	   while(start != -1)
	   {
		   props = props.substring(0, start + 1) + space + 
				   props.substring(start + 1);
		   start = props.indexOf("\n", start + space.length() + 1);
	   }

	   String thoughtProps = "";
	   for(int th = 0; th < thoughts.size(); ++th)
	   {
		   ThoughtView thought = (ThoughtView)thoughts.get(th);
		   
		   if(th > 0)
		   	thoughtProps += "\r\n";
		   thoughtProps += thought.toString();							
	   }

	   // Indent Thoughts.
	   start = thoughtProps.indexOf("\n");
	   // Every line after the first is indented, including each thought's inner property lines, so
	   // those end up one level deeper than the Thought tags.
	   while(start != -1)
	   {
		   thoughtProps = thoughtProps.substring(0, start + 1) + space + 
				   thoughtProps.substring(start + 1);
		   start = thoughtProps.indexOf("\n", start + space.length() + 1);
	   }
       	        
       // Assemble the XML tag.
       String xmlString = "";
       // With no properties and no thoughts, the output is the self-closing "<Brain/>\r\n".
       if(props.length()>0 || thoughtProps.length()>0)
       {
       	  xmlString = "<" + ROOT_TAG + ">\r\n" +
		  			(props.length() > 0 ? 
            		space + props + "\r\n":"") +
            		(thoughtProps.length() > 0 ? 
            		space + thoughtProps + "\r\n":"");
            				
			xmlString = xmlString + "</" + ROOT_TAG + ">\r\n";
       }
       else
       {
           xmlString = "<" + ROOT_TAG + "/>\r\n";
       } 
       return xmlString;
	}

    /**
     * Null gives false. Otherwise surrounding whitespace and case are ignored, so " TRUE " is true
     * and any other text is false.
     */
    public static boolean parseFlag(String value)
    {
        if(value != null)
            return value.trim().equalsIgnoreCase("true");
        else
            return false;
    }	
}
