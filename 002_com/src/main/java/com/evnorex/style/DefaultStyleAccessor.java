/*
 * Implements StyleAccessor by delegating each getter and setter to one Attributes2, with the Link2
 * element passed as the DataStore that holds the values. Each method gets its attribute name from
 * StringDecryptor.decrypt at call time. A getter therefore finds a value only if a setter stored
 * it under the same name.
 */
package com.evnorex.style;

import com.evnorex.model.Link2;
import unnamed.StringDecryptor;

import java.awt.Color;

public final class DefaultStyleAccessor implements StyleAccessor {

	/**
	 * Attributes2 has no fields, so this instance only routes calls; it is created once in the
	 * constructor and never reassigned.
	 */
	private Attributes2 store = null;

	private final static String keyOne = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private final static String keyTwo = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private final static String keyThree = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private final static String keyFour = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private final static String keyFive = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private final static String keySix = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private final static String keySeven = StringDecryptor.decrypt(""); //$NON-NLS-1$

	public DefaultStyleAccessor() {
		store = new Attributes2();
	}

	@Override
	public void setText(Link2 element, String value) {
		store.put(StringDecryptor.decrypt(""), value, element); //$NON-NLS-1$
	}

	@Override
	public void setBackground(Link2 element, Color value) {
		store.put(StringDecryptor.decrypt(""), value, element); //$NON-NLS-1$
	}

	@Override
	public void setHighlight(Link2 element, Color value) {
		store.put(StringDecryptor.decrypt(""), value, element); //$NON-NLS-1$
	}

	@Override
	public Integer getLineWidth(Link2 element) {
		// Returns null when no width was stored. A non-Integer stored under this name makes the
		// cast in Attributes2 throw ClassCastException, which StyleLoader catches.
		return store.getInteger(StringDecryptor.decrypt(""), element); //$NON-NLS-1$
	}

	@Override
	public Color getBackground(Link2 element) {
		return store.getColor(StringDecryptor.decrypt(""), element); //$NON-NLS-1$
	}

	@Override
	public String getText(Link2 element) {
		return store.getString(StringDecryptor.decrypt(""), element); //$NON-NLS-1$
	}

	@Override
	public Color getBorder(Link2 element) {
		return store.getColor(StringDecryptor.decrypt(""), element); //$NON-NLS-1$
	}

	@Override
	public void setLineWidth(Link2 element, int value) {
		// Boxed here because Attributes2 stores plain Objects; getLineWidth hands the same Integer
		// back, e.g. setLineWidth(e, 3) then getLineWidth(e) returns Integer 3.
		store.put(StringDecryptor.decrypt(""), new Integer(value), element); //$NON-NLS-1$
	}

	@Override
	public Color getFill(Link2 element) {
		return store.getColor(StringDecryptor.decrypt(""), element); //$NON-NLS-1$
	}

	@Override
	public void setBorder(Link2 element, Color value) {
		store.put(StringDecryptor.decrypt(""), value, element); //$NON-NLS-1$
	}

	@Override
	public void setForeground(Link2 element, Color value) {
		store.put(StringDecryptor.decrypt(""), value, element); //$NON-NLS-1$
	}

	@Override
	public Color getOutline(Link2 element) {
		return store.getColor(StringDecryptor.decrypt(""), element); //$NON-NLS-1$
	}

	@Override
	public void setFill(Link2 element, Color value) {
		store.put(StringDecryptor.decrypt(""), value, element); //$NON-NLS-1$
	}

	@Override
	public Color getForeground(Link2 element) {
		return store.getColor(StringDecryptor.decrypt(""), element); //$NON-NLS-1$
	}
}
