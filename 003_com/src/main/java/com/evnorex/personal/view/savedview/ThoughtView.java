package com.evnorex.personal.view.savedview;

/**
 * Used to represent a thought
 */
public final class ThoughtView extends PropertyList
{
	// XML node key names.
	public final static String THOUGHT_TAG 	= "Thought";
	public final static String ID_KEY = "id";
	public final static String X_POS_KEY = "xPos";
	public final static String Y_POS_KEY = "yPos";
	public final static String ACTIVATED_KEY = "activated";
	public final static String FIXED_KEY = "fixed";

	private final static boolean UNUSED_FLAG_ONE = false;
	private final static boolean UNUSED_FLAG_TWO = false;
	
    private String thoughtId;
    private double xPosition;
    private double yPosition;
	
	/**
	 * Ctor
	 */
	public ThoughtView(String id, double xPos, double yPos)
	{
		// A null id becomes "", which BrainView.addThought refuses.
		this.thoughtId = (id != null ? id : "");
		this.xPosition = xPos;
		this.yPosition = yPos;
		
		// Set default values.
		addProperty(new ViewProperty(ACTIVATED_KEY, "false"));
		// Every thought starts with activated and fixed set to "false", so findActivatedThought
		// finds none until one is changed.
		addProperty(new ViewProperty(FIXED_KEY, "false"));
	}
    
    public String getId()
    {
    	return thoughtId;	
    }
    
    public double getXPosition()
    {
    	return xPosition;	
    }
    
    public double getYPosition()
    {
    	return yPosition;	
    }
    
	/**
	 * Determines if this ThoughtView is the same as another
	 * object. ThoughtView objects are considered to be the same
	 * if they have the same thought id. 
	 * @returns True if the two ThoughtView objects are the
	 * same, otherwise false.
	 */	
	public boolean equals(Object object)
	{
		if(object == null || !(object instanceof ThoughtView))
			return false;
			
		ThoughtView thoughtView = (ThoughtView)object;

		// Only the id decides equality, and positions and properties are ignored.
		// BrainView.addThought relies on this to replace a thought.
		if(thoughtId.equals(thoughtView.thoughtId))
			return true;
		else
			return false;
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
		   // This uses the same indentation as BrainView: two spaces after each newline, with the
		   // first line indented during assembly.
		   while(start != -1)
		   {
			   props = props.substring(0, start + 1) + space + 
					   props.substring(start + 1);
			   start = props.indexOf("\n", start + space.length() + 1);
		   }
        
        // Assemble the XML tag.
        String xmlString;
        if(props.length() > 0)
        {
             // Positions use Java's double formatting, so a position of 12 prints as "12.0".
             xmlString = "<" + THOUGHT_TAG + " " + 
				ID_KEY + "=\"" + thoughtId + "\" " +
				X_POS_KEY + "=\"" + xPosition + "\" " +
				Y_POS_KEY + "=\"" + yPosition + "\">" +
				   ((props.length() > 0) ? 
						"\r\n" + 
						space + props + "\r\n" :
						"") + 
					"</" + THOUGHT_TAG + ">";			
        }
        else
        {
            // Reached only when the property list is empty.
            xmlString = "<" + THOUGHT_TAG + " " + 
				ID_KEY + "=\"" + thoughtId + "\" " +
				X_POS_KEY + "=\"" + xPosition + "\" " +
				Y_POS_KEY + "=\"" + yPosition + "\"/>";		
        }  
		
        return xmlString;		
	}    
}
