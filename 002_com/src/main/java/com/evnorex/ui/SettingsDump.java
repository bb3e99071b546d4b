package com.evnorex.ui;

import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.core.view.Link2;
import com.evnorex.core.Style;

import unnamed.StringDecryptor;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A Style whose title lists the entries of the link model.
 */
public final class SettingsDump extends Style {

	private static Hashtable cache = new Hashtable();
	private String text = null;

	private static int counter = 0;

	public SettingsDump() {
		super();
	}

	/**
	 * Lists every key and value of the link model.
	 */
	@Override
	public String getTitle() {
		text = new String();

		com.evnorex.model.Link2 model = bundle.getLinkData();
		Enumeration keyEnum = model.keys();

		for (; keyEnum.hasMoreElements();) {
			String s = (String)keyEnum.nextElement();
			String value = model.get (s).toString();
			text=text+StringDecryptor.decrypt("")+s+StringDecryptor.decrypt("")+value+StringDecryptor.decrypt("");
		}

		return text;
	}

	/**
	 * Gray when the values at both ends of the link differ,
	 * the inherited shadow color otherwise.
	 */
	@Override
	public Color getShadowColor() {
		Color color = super.getShadowColor();

		Link2 bundle = super.getBundle();

		Node2 left = bundle.getFrom().getTopic().getId();
		Node2 right = bundle.getTo().getTopic().getId();

		if ((left instanceof MapValue) && (right instanceof MapValue)) {
			MapValue leftContainer = (MapValue)left;
			MapValue rightContainer = (MapValue)right;

			Node2 leftLink = leftContainer.get(StringDecryptor.decrypt(""));
			Node2 rightLink = rightContainer.get(StringDecryptor.decrypt(""));

			if (leftLink.equals(rightLink) == false) {
				color = Color.gray;
			}
		}

		return color;
	}

}
