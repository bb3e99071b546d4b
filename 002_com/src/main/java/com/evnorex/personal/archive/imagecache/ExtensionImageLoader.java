/*
 * Picks how an image file is loaded from its path's extension: a few extensions go to the
 * inherited loader, and any other path is read through IconCache and handed straight to the
 * target. isCacheable answers separately, returning false for a short fixed set of extensions.
 */
package com.evnorex.personal.archive.imagecache;

import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.brainfile.IconCache;

import java.awt.Image;
import java.io.File;

import unnamed.Crypto;

public final class ExtensionImageLoader extends ImageLoader
{
	@Override
	public boolean isCacheable(String path)
	{
		String ext = PathUtils.getExtension(path);
		// Warning: if this list gets too long, put it in a map
		if (ext.equals(Crypto.decryptClass("")) ||
			ext.equals(Crypto.decryptClass("")) ||
			ext.equals(Crypto.decryptClass("")) ||
			ext.equals(Crypto.decryptClass(""))) {
			return false;
		}
		else if (ext.equals(Crypto.decryptClass(""))) {
			return(false);
		}
		// Every other extension is cacheable; ImagePreloader passes this answer to setPaused on
		// each image it starts.
		return(true);
	}

	@Override
	public Image loadImage(String source, CachedImage target, boolean assigned,
		boolean retainSource)
	{
			String ext = PathUtils.getExtension(source);
		boolean useDefaultLoader = false;
		boolean reloading = false;
		if (target != null) {
			reloading = target.started;
		}
		if (ext.equals(Crypto.decryptClass("")) ||
			ext.equals(Crypto.decryptClass("")) ||
			ext.equals(Crypto.decryptClass("")) ||
			ext.equals(Crypto.decryptClass(""))) {
			useDefaultLoader = true;
		}
		if (useDefaultLoader) {
			// The target's started flag, or false when there is no target, is passed in place of
			// the assigned argument.
			return super.loadImage(source, target, reloading, retainSource);
		}
		else {
			// A target that has already started is not read again by this path; the source is
			// printed to standard error and null is returned.
			if (reloading) {
				System.err.println(Crypto.decryptClass("")+source);
				return(null);
			}
			Image image = IconCache.loadIconFile(new File(source));
			if (target!=null)
			{
				target.image = image;
				notifyImageReady(target);
			}
			return image;
		}
	}
}
