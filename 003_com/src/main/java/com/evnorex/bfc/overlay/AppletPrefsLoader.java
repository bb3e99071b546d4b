package com.evnorex.bfc.overlay;

import com.evnorex.bfc.view.BrainContext;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JApplet;

public class AppletPrefsLoader {


    /**
     * The Applet
     */
    private JApplet app = null;

    /**
     * Applet Preferences
     */
    private Hashtable prefs = new Hashtable();
    private BrainContext context;

	  /**
	   * Copies the applet parameters into the context's preferences,
     * unless the XML_PREFS parameter is "true".
	   */
	public AppletPrefsLoader(JApplet a, BrainContext context) throws IllegalArgumentException{

	  app = a;
        
    this.context = context;
    
    context.setNavigating(false);
    if (a.getParameter("XML_PREFS") != null
        && a.getParameter("XML_PREFS").equalsIgnoreCase("true")) context.setNavigating(true);

    // When XML_PREFS is "true" (in any case), navigating is set and no applet parameters are
    // copied. setPrefs is then never called.
    if (!context.isNavigating()){
      fillPrefs(prefs);
      context.setPrefs(prefs);
    }
  }

  /**
   * Copies the known applet parameters, the display frames, the pins and the
   * context keys into the given table.
   * @param h
   */
  private void fillPrefs(Hashtable h) {
	  
	  copyParams(h, context.getSettingKeys());
	  copyParams(h, context.getBooleanKeys());
	  copyParams(h, context.getIntKeys());
	  copyParams(h, context.getStringKeys());
	  copyParams(h, context.getColorKeys());
	  copyDisplayFrames(h);
    copyPins(h);
    copyContextKeys(h);
  }
  
  private void copyParams(Hashtable toHash, String[] fromArray){
	  for (int i=0; i < fromArray.length; i++){
	    String value = app.getParameter(fromArray[i]);
	    // Absent parameters are left out, since a Hashtable rejects null values.
	    if (value != null) {
        toHash.put(fromArray[i], value);
      }
	  }
  }

  private void copyDisplayFrames(Hashtable h) {
    String dfname = null;

    int i = 0;
    // Indexed parameters are read from 0 upward and stop at the first missing index. With
    // DISPLAY_FRAME_0 and DISPLAY_FRAME_2, only the first is copied; PIN_ works the same.
    dfname = app.getParameter("DISPLAY_FRAME_"+new Integer(i).toString());
    while (dfname != null) {
      h.put("DISPLAY_FRAME_"+new Integer(i).toString(), dfname);
      i++;
      dfname = app.getParameter("DISPLAY_FRAME_"+new Integer(i).toString());
    }
  }

  private void copyPins(Hashtable h) {
    String pin = null;

    int i = 0;
    pin = app.getParameter("PIN_"+new Integer(i).toString());
    while (pin != null) {
      h.put("PIN_"+new Integer(i).toString(), pin);
      i++;
      pin = app.getParameter("PIN_"+new Integer(i).toString());
    }
  }

  /**
   * Copies the applet parameters named by the context's history paths.
   * @param h
   */
  private void copyContextKeys(Hashtable h){
      Enumeration contexts = context.getHistoryPaths().elements();
      while (contexts.hasMoreElements()){
        String key = (String)contexts.nextElement();
        String value = app.getParameter(key);
        if (value != null) h.put(key, value);
    }
  }
  
}
