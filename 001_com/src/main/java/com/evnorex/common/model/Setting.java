/*
 * Groups a name, label, description, numeric code and URL as public fields with no behaviour.
 */
package com.evnorex.common.model;

public final class Setting {

	public String name;
	public String label;
	public String description;
	public int code;
	public String url;

}
