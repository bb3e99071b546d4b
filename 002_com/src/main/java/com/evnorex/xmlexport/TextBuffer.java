/*
 * Collects the character data for one node in a StringBuffer. append ignores null and empty
 * strings, and getText, toString and length read the buffer as it stands.
 */
package com.evnorex.xmlexport;

final class TextBuffer
{
     private StringBuffer buffer;

     public String getText()
     {
          return buffer.toString();
     }

     public void clear()
     {
          if (this.buffer.length() > 0)
          {
               buffer.delete(0, buffer.length());
          }
     }

     public void append(String value)
     {
          if ((value != null) && (value.length() > 0))
          {
               this.buffer.append(value);
          }
     }

     public int length()
     {
          return buffer.length();
     }

     public TextBuffer()
     {
          this.buffer = new StringBuffer();
     }

     public String toString()
     {
          return this.buffer.toString();
     }
}
