/*
 * Joins RemoteRef and Service into one type, implemented by UrlServiceProxy.
 */
package com.evnorex.applet.navigation;

import com.evnorex.cache.Service;

public interface ServiceChannel extends RemoteRef, Service {
}
