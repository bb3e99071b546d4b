/*
 * Holds one node collected by XmlDocumentWriter: label text kept non-null, because setText
 * replaces null with a default string, and a content buffer that stays null until a content tag
 * opens.
 */
package com.evnorex.xmlexport;

import unnamed.StringDecryptor;

final class ParseNode
{
     private String text;
     private TextBuffer content;

     public String getText()
     {
          return (this.text);
     }

     public TextBuffer getContent()
     {
          return (this.content);
     }

     public void setContent(TextBuffer value)
     {
          this.content = value;
     }

     public void setText(String value)
     {
          this.text = (value != null ? value : StringDecryptor.decrypt(""));
     }

     public ParseNode()
     {
          this.text = StringDecryptor.decrypt("");
          this.content = null;
     }
}
