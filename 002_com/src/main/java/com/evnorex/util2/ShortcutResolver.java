/*
 * resolveShortcut resolves a path through the COM ShellLink API when its lower-cased form ends
 * with a given suffix, logging the input and the result; any other path is returned unchanged.
 * toMillis converts seconds to milliseconds.
 */
package com.evnorex.util2;

import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.shell.ShellLink;

import java.io.File;

import unnamed.StringDecryptor;

public final class ShortcutResolver {

public static String resolveShortcut (String xPath) {
   String s = null; // s : resolved link
   if (xPath.toLowerCase().endsWith(StringDecryptor.decrypt("")))  {

     System.out.println(StringDecryptor.decrypt("") + xPath);
     File fShortcut = new File(xPath);

     try {
       // COM is initialized around the call. If resolveLink throws, the stack trace is printed,
       // coUninitialize is not reached, and null is returned.
       ComFunctions.coInitialize();
       s = ShellLink.resolveLink(fShortcut);
       ComFunctions.coUninitialize();
     } catch (Exception e) {
       e.printStackTrace();
     }

     System.out.println(StringDecryptor.decrypt("") + s);
   }
   else {
     s = xPath;
   }
   return s;
 }

   public static long toMillis (long secs) {
       // For example, 90 seconds gives 90000. Products beyond Long.MAX_VALUE wrap around.
       return secs * 1000;
   }
}
