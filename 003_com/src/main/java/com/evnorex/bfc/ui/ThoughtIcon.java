/*
 * Gives a thought's view style a label color and an icon address based on the thought's own data.
 * setBrainContext stores the context that both other methods read, so it must be called before
 * either of them. The text color depends on how far back this thought sits in the active thought's
 * history. The icon comes from the thought's JNDI_CONTEXT property and, for files, from the name's
 * extension.
 */
package com.evnorex.bfc.ui;

import java.awt.Color;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtViewStyle;

/**
 * Thought style that colors thoughts by their history level and
 * picks icons by file type.
 */
public class ThoughtIcon extends ThoughtViewStyle {
	/**
	 * Set only through setBrainContext; it supplies the fallback color and the base URL for icons.
	 */
	private BrainContext ctx;

	public void setBrainContext(BrainContext context) {
		super.setBrainContext(context);
		ctx = context;
	}

	/**
	 * Returns the text color for the thought.
	 * @return color to paint label and outline in
	 */
	public Color getDefaultTextColor() {
		// Context color 2 survives only when the history level is not 1, 2 or 3 and this thought
		// is the active thought itself.
		Color color = ctx.getColor(2);
		// Color by history level relative to the active thought.
		Thought active = getThought().getBrain().getActiveThought();
		ThoughtId sourceID = getThought().getId();

		// For example, if the level is 2 the label is green. A thought at some other level that is
		// not the active one falls to light gray.
		switch (active.getHistoryLevel(sourceID)) {
			case 1:
				color = Color.white;
				break;
			case 2:
				color = Color.green;
				break;
			case 3:
				color = Color.cyan;
				break;

			default:
				if (!sourceID.equals(active.getId())) {
					color = Color.lightGray;
				}
				break;
		}

		return color;
	}

	/**
	 * Returns URL of icon to use based on thought content.
	 * @return URL of icon
	 */
	public String getIconImageLocation() {
		String imgPath = "";
		imgPath = ctx.getBaseUrl() + "/images/";

		// Icons by file type
		Thought active = getThought();
		getThought().getId();

		// If the property or its TYPE attribute is missing, the result is only the base URL plus
		// "/images/", with no file name.
		ThoughtProperty property = active.getProperty("JNDI_CONTEXT");
		if (property != null) {
			PropertyAttribute attribute = property.getAttribute("TYPE");
			if (attribute != null) {
				String type = (String) attribute.getValue();
				if (type.equalsIgnoreCase("file")) {
					// The name is lower-cased before each test, so "Report.PDF" maps to
					// icon_pdf_32.gif. An extension not listed keeps this default.
					String img = "icon_default_32.gif";
					if (active.getName().toLowerCase().endsWith(".brn")) {
						img = "icon_brn_32.gif";
					} else if (
					    active.getName().toLowerCase().endsWith(".class")) {
						img = "icon_class_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".java")) {
						img = "icon_java_32.gif";
					} else if (
					    active.getName().toLowerCase().endsWith(".html")) {
						img = "icon_ie_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".htm")) {
						img = "icon_ie_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".doc")) {
						img = "icon_doc_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".xls")) {
						img = "icon_xls_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".ppt")) {
						img = "icon_ppt_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".pdf")) {
						img = "icon_pdf_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".jar")) {
						img = "icon_jar_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".zip")) {
						img = "icon_zip_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".txt")) {
						img = "icon_txt_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".bmp")) {
						img = "icon_bmp_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".gif")) {
						img = "icon_gif_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".jpg")) {
						img = "icon_jpg_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".exe")) {
						img = "icon_exe_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".com")) {
						img = "icon_exe_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".au")) {
						img = "icon_wav_32.gif";
					} else if (active.getName().toLowerCase().endsWith(".wav")) {
						img = "icon_wav_32.gif";
					}
					imgPath += img;
				} else {
					// Any TYPE other than "file", in any letter case, is shown with the folder
					// icon.
					imgPath += "folder.gif";
				}
			}
		}

		return imgPath;
	}

}
