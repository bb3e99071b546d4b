/*
 * Callback that is handed a CachedImage when its loading reports it ready.
 */
package com.evnorex.personal.archive.imagecache;

public interface ImageListener
{
	void onImageLoaded(CachedImage loaded);
}
