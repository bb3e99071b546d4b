package com.evnorex.personal.view.dialogs;

/**
 * An activation result.
 */
public final class ActivateResult {

	public String[] errors;
	public String result;

}
