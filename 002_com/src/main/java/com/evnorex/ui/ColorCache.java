package com.evnorex.ui;

import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.core.NodeStyle;

import unnamed.StringDecryptor;

import java.awt.Color;
import java.util.Hashtable;

/**
 * <p>ColorCache is a NodeStyle implementation that selects colors from
 * a fixed pallete, cached so that each MapValue key value keeps its color.</p>
 * 
 * @see NodeStyle
 */
public final class ColorCache extends NodeStyle {

	/**
	 * Our private color cache.
	 */
	private static Hashtable colorCache = new Hashtable();

	/**
	 * Hidden counter to alternate between colors in the fixed
	 * color palette we choose from.
	 */
	private static int colorIndex = 0;

	/**
	 * Default constructor.
	 */
	public ColorCache() {
		super();
	}

	/**
	 * Returns NodeStyle border color.
	 * 
	 * @return Color
	 * @see com.evnorex.core.NodeStyle
	 */
	@Override
	public Color getBorderColor() {

		Color color = null;

		Node2 entry = getNode().getId();

		if ((entry instanceof MapValue) == true) {

			MapValue container = (MapValue)entry;

			Node2 key = container.get (StringDecryptor.decrypt(""));

			color = (Color)colorCache.get(key.toString());

			if (color==null) {
				color = nextColor();
				colorCache.put(key.toString(), color);
			}
		} else {
			color = super.getBackgroundColor();
		}


		return color;
	}

	/**
 	 * Returns NodeStyle background color.
 	 * 
 	 * @return Color
 	 * @see com.evnorex.core.NodeStyle
 	 */
	@Override
	public Color getBackgroundColor() {

		Color color = null;

		Node2 entry = getNode().getId();

		if ((entry instanceof MapValue) == true) {

			MapValue container = (MapValue)entry;

			Node2 key = container.get (StringDecryptor.decrypt(""));

			color = (Color)colorCache.get(key.toString());

			if (color==null) {
				color = nextColor();
				colorCache.put(key.toString(), color);
			}
		} else {
			color = super.getBackgroundColor();
		}

		return color;
	}

	/**
	 * Returns NodeStyle caption.
	 * 
	 * @return String
	 * @see com.evnorex.core.NodeStyle
	 */
	@Override
	public String getCaption() {

		String converter = null;
		String returnValue = null;

		MapValue container = (MapValue)node.getId();

		if ((converter = settings.getFontTitle())!=null) {
			if (converter.endsWith(StringDecryptor.decrypt("")) == false) {
				converter+=StringDecryptor.decrypt("");
			}
		}

		if ((container.get(StringDecryptor.decrypt("")).toString().equalsIgnoreCase(StringDecryptor.decrypt("")))==true) {
			returnValue = converter + StringDecryptor.decrypt("");
		} ;

		if ((container.get(StringDecryptor.decrypt("")).toString().equalsIgnoreCase(StringDecryptor.decrypt("")))==true) {
			returnValue = converter + StringDecryptor.decrypt("");
		} ;

		if ((container.get(StringDecryptor.decrypt("")).toString().equalsIgnoreCase(StringDecryptor.decrypt("")))==true) {
			returnValue = converter + StringDecryptor.decrypt("");
		} ;

		return returnValue;
	}

	/**
	 * Returns NodeStyle fill color, the same as the background color.
	 * 
	 * @return Color
	 * @see com.evnorex.core.NodeStyle
	 */
	@Override
	public Color getFillColor() {
		return getBackgroundColor();
	}

	/**
	 * Round-robin method of selecting distinct colors in quick succession.
	 * 
	 * @return Color
	 */
	private Color nextColor() {

		Color color = null;
		colorIndex++;

		switch (colorIndex) {
			case 1:
				color = Color.white;
				break;
			case 2:
				color = Color.cyan;
				break;
			case 3:
				color = Color.yellow;
				break;
			case 4:
				color = Color.green;
				break;
			default:
				color = Color.pink;
				colorIndex=0;
				break;
		}

		return color;
	}
}
