/*
 * A ClipboardPayload whose type argument becomes the origin and whose kind is always one fixed
 * string from StringDecryptor.
 */
package com.evnorex.personal.view.transfer;

import unnamed.StringDecryptor;

public final
class SimplePayload extends ClipboardPayload
{
   public SimplePayload (String type, String category, String data, boolean flavor)
   {
      super(type, category, data, StringDecryptor.decryptXorString(""), flavor);
   }
}
