package com.evnorex.bfc.ui;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtViewStyle;

import java.awt.Color;

/**
 * Defines the text color and icon image of a thought node.
 */
public class NodeStyle extends ThoughtViewStyle {
	
	/**
	 * Null until setBrainContext is called, and both getters below read it, so a context must be
	 * set before either is used.
	 */
	private BrainContext context;
	
	/**
	 * Default constructor. All initialization is handled through {@link ThoughtViewStyle}.
	 */
	public NodeStyle() {
		
	}
	
	/**
	 * Passes a new brain context to this style object and keeps it as the current context.
	 *  
	 * @param ctx The new brain context, containing current state information
	 */
	public void setBrainContext(BrainContext ctx) {
		super.setBrainContext(ctx);
		// A local reference is kept alongside the one passed to the superclass because the getters
		// read this field directly.
		context = ctx;
	}
	
	/**
	 * Gets the default text color to use when drawing the thought's text label.
	 * 
	 * @return The color to use when drawing the thought's text label.
	 */	
	public Color getDefaultTextColor() {
		
		// This starting color is kept only for the active thought itself when its relation type is
		// not 1, 2 or 3.
		Color textColor = context.getColor(2);
		Thought activeThought = this.getThought().getBrain().getActiveThought();
		ThoughtId thoughtID = this.getThought().getId();
		
		// Relation types 1, 2 and 3 each map to a fixed color, whatever the context color is.
		switch (activeThought.getRelationType(thoughtID)) {
			
			case 1:
				textColor = Color.white;
				break;
			case 2:
				textColor = Color.green;
				break;
			case 3:
				textColor = Color.cyan;
				break;
			default:
				// Any other thought is grayed out. The active thought keeps the context color.
				if (!thoughtID.equals(activeThought.getId()))
					textColor = Color.lightGray;
				break;
		}
		
		return textColor;
	}

	/**
	 * Gets the location of the icon image for this thought. File thoughts get an icon chosen
	 * by their file extension, other thoughts with a type get the folder icon.
	 * 
	 * @return The icon image location, or the image folder alone if the thought has no type.
	 */
	public String getIconImageLocation() {
		
		String imageLocation = "";
		// For example, a base URL of "/app" gives "/app/images/". String.valueOf turns a null
		// base URL into "null".
		imageLocation = new StringBuffer(String.valueOf(context.getBaseUrl())).append("/images/").toString();
		Thought currentThought = this.getThought();
		getThought().getId();
		
		// Only a thought with a JNDI_CONTEXT property that has a TYPE attribute gets an image
		// name. Any other thought returns the bare images folder path.
		ThoughtProperty jndiAttr = currentThought.getProperty("JNDI_CONTEXT");
		
		if (jndiAttr != null) {
			
			PropertyAttribute property = jndiAttr.getAttribute("TYPE");
			
			if (property != null) {
				
				// TYPE must hold a non-null String, or the cast or equalsIgnoreCase throws.
				String type = (String) property.getValue();
				
				if (type.equalsIgnoreCase("file")) {
					
					String filePrefix = "icon_default_32.gif";
					
					// Suffixes are matched case-insensitively and the first match wins, so
					// "Report.PDF" gives icon_pdf_32.gif. A name with none of these suffixes keeps
					// icon_default_32.gif.
					if (currentThought.getName().toLowerCase().endsWith(".brn")) {
						
						filePrefix = "icon_brn_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".class")) {
						
						filePrefix = "icon_class_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".java")) {
						
						filePrefix = "icon_java_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".html")) {
						
						filePrefix = "icon_ie_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".htm")) {
						
						filePrefix = "icon_ie_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".doc")) {
						
						filePrefix = "icon_doc_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".xls")) {
						
						filePrefix = "icon_xls_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".ppt")) {
						
						filePrefix = "icon_ppt_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".pdf")) {
						
						filePrefix = "icon_pdf_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".jar")) {
						
						filePrefix = "icon_jar_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".zip")) {
						
						filePrefix = "icon_zip_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".txt")) {
						
						filePrefix = "icon_txt_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".bmp")) {
						
						filePrefix = "icon_bmp_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".gif")) {
						
						filePrefix = "icon_gif_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".jpg")) {
						
						filePrefix = "icon_jpg_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".exe")) {
						
						filePrefix = "icon_exe_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".com")) {
						
						filePrefix = "icon_exe_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".au")) {
						
						filePrefix = "icon_wav_32.gif";
					} else if (currentThought.getName().toLowerCase().endsWith(".wav")) {
						
						filePrefix = "icon_wav_32.gif";
					}

					imageLocation = new StringBuffer(imageLocation).append(filePrefix).toString();
				} else {
					
					// Any TYPE other than "file", in any letter case, gets the folder icon.
					imageLocation = new StringBuffer(imageLocation).append("folder.gif").toString();
				}
			}
		}

		return imageLocation;
	}
	
}
