// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.server;

/**
 * Describes a COM class served from Java. Nothing can call it here.
 */
public class CoClassMetaInfo
{
}
