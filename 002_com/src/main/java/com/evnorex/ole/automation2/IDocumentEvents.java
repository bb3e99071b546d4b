/*
 * Dispatch interface whose only member is a scriptName constant initialized from
 * StringDecryptor.decrypt.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface IDocumentEvents extends IDispatch
{
	static String scriptName = StringDecryptor.decrypt("");
}
