package com.evnorex.common.model.history;

import java.util.Date;

/**
 * Label and date pair.
 */
public final class DatedLabel {
	public String label;
	public Date date;
}
