/*
 * Holds one entry collected by XmlTextExtractor: a name kept non-null, because setName replaces
 * null with a default string, and a body that stays null until a text tag opens.
 */
package com.evnorex.archive;

import unnamed.StringDecryptor;

final class ParseEntry
{
     private String name;
     private TextAccumulator body;

     public void setName(String value)
     {
          this.name = (value != null ? value : StringDecryptor.decrypt(""));
     }

     public void setBody(TextAccumulator content)
     {
          this.body = content;
     }

     public TextAccumulator getBody()
     {
          return body;
     }

     public String getName()
     {
          return this.name;
     }

     public ParseEntry()
     {
          this.name = StringDecryptor.decrypt("");
          this.body = null;
     }
}
