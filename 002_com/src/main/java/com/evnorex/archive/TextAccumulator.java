/*
 * Collects the character data for one entry in a StringBuffer. append skips null and empty
 * strings, so callers need no checks. getText, toString and length read the buffer as it stands.
 */
package com.evnorex.archive;

final class TextAccumulator
{
     private StringBuffer buffer;

     public int length()
     {
          return buffer.length();
     }

     public String getText()
     {
          return buffer.toString();
     }

     public void append(String value)
     {
          if ((value != null) && (value.length() > 0))
          {
               this.buffer.append(value);
          }
     }

     public TextAccumulator()
     {
          this.buffer = new StringBuffer();
     }

     public String toString()
     {
          return this.buffer.toString();
     }

     public void clear()
     {
          // Skips the delete when the buffer is already empty; either way it ends empty.
          if (this.buffer.length() > 0)
          {
               buffer.delete(0, buffer.length());
          }
     }
}
