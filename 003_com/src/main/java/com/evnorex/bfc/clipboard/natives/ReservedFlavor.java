package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * A flavor slot kept for a format this version does not offer: UrlTransferable declares it and
 * leaves it unset.
 */
public final class ReservedFlavor extends DataFlavor {

	public ReservedFlavor() {
		super();
	}
}
