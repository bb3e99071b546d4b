package com.evnorex.xmlexport;

final class TextBuffer
{
     private StringBuffer buffer;

     public String getText()
     {
          String result = buffer.toString();
          return result;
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
          int length = buffer.length();
          return length;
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
