package com.evnorex.personal.imagecache;

public interface PageListener
{
    
    /**
     * attach as a listener to the ImageCache to get notifications when an image is loaded.
     */
    void onImageLoaded(CachedImage page);

}
