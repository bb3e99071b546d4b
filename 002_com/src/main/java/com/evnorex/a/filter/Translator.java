package com.evnorex.a.filter;

import com.evnorex.config.ConfigReader;
import com.evnorex.config.Store;
import com.evnorex.source.NamedReader;
import com.evnorex.util.PunctuationNormalizer;
import com.evnorex.util.TextContent2;

import java.io.Serializable;
import java.io.StringReader;

import org.apache.b.a.b.a;
import org.apache.b.a.b.b;
import org.apache.b.a.b.h;
import org.apache.b.a.b.v;
import org.apache.b.a.p;
import org.apache.b.d.o;
import org.apache.b.d.z;

import unnamed.StringDecryptor;

public final class Translator implements Serializable
{
  protected v                processor;
  protected a         accumulator; 
  protected h               tokenizer;

  protected AffixWrapper     affixWrapper;
  protected o           lexerFactory;
  protected String           namespace;
  protected Store     settingsProvider;

  public String translate (String name, String text)
  {
    String     pre;
    String    post;
    ConfigReader resolver;
    
    // Retrieve context affixes

    resolver = settingsProvider.getResolver();
    pre      = resolver.getString(StringDecryptor.decrypt(""), namespace, name);
    post     = resolver.getString(StringDecryptor.decrypt(""), namespace, name);
    
    // Adapt processor with context

    z                  reader = null;
    OffsetTrackingReader filter = null;

    try
    {                  
      reader = lexerFactory.l(name, new StringReader(text)); 
      filter = new OffsetTrackingReader(reader);
      affixWrapper.setAffixes(pre, post);
      processor.l(accumulator);
      processor.l (text.length());
      String buffer = processor.l(filter, text);
      if ((buffer != null)              &&             // We got a result 
          (filter.getOffset() < text.length())) {      // We're not finished yet
        int offset = filter.getOffset();                                 
        buffer     = buffer + text.substring(offset);
      }
      return buffer;
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      return null;
    }
    finally {
      try {
        if (reader != null) reader.c();
        if (filter != null) filter.c();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
	public Translator (Store settings, String context, o lexers, p tracks)
	{
    settingsProvider = settings;
    namespace        = context;  
    lexerFactory     = lexers;
    affixWrapper     = new AffixWrapper();
    processor        = new v(affixWrapper, new b(tracks));
    tokenizer        = processor.E();      
    accumulator      = new a();
	} 

  private static String  unwrapSegments (String text)
	{     
    int offset = 0;
    int head;
    int tail;
    StringBuffer buffer = new StringBuffer(text);
    // the closing marker is searched from the opening one on
    while (((head = buffer.indexOf(StringDecryptor.decrypt(""), offset)) != -1) &&
           ((tail = buffer.indexOf(StringDecryptor.decrypt(""), head)) != -1)) {
      buffer.replace(head,     head     + 1, StringDecryptor.decrypt(""));
      buffer.replace(tail + 3, tail + 4, StringDecryptor.decrypt(""));
      offset = tail + 5;
    }
    return buffer.toString();
	} 

  private static String  removeMarkers (String text)
  {
    int offset = 0;
    int head;
    int tail;
    StringBuffer buffer = new StringBuffer(text);
    // each pass resumes at the start of the span just replaced
    while (((head = buffer.indexOf(StringDecryptor.decrypt(""), offset)) != -1) &&
           ((tail = buffer.indexOf(StringDecryptor.decrypt(""), head)) != -1)) {
      buffer.replace(head, tail + 1, StringDecryptor.decrypt(""));
      offset = head;
    }
    return buffer.toString();
  }

  public String translateEntry (NamedReader source) 
  {
		z lexer = null;
    
		try {
      ConfigReader resolver = settingsProvider.getResolver();
      String   name = source.getName();    
      int     depth = resolver.getInt(
                                   StringDecryptor.decrypt(""),
                                   namespace, 
                                   name);
		  String merge  = resolver.getString(
                                   StringDecryptor.decrypt(""),
                                   namespace,
                                   name); 
      String prefix = resolver.getString(
                                   StringDecryptor.decrypt(""),
                                   namespace,
                                   name);
      String suffix = resolver.getString(
                                   StringDecryptor.decrypt(""),
                                   namespace,
                                   name);
      int     range = resolver.getInt(
                                   StringDecryptor.decrypt(""),
                                   namespace,
                                   name);
			String content = new TextContent2(source.getReader(), range).getText();
			content = PunctuationNormalizer.normalizePunctuation(content);
			if ((content.indexOf (StringDecryptor.decrypt(""))       != -1) || 
          (content.indexOf (StringDecryptor.decrypt(""))         != -1)) {
				content = removeMarkers(content);
			} else { 
				content = unwrapSegments(content);
			}
      lexer = lexerFactory.l(name, new StringReader(content));
	    affixWrapper.setAffixes(prefix, suffix);                      
		  processor.l(tokenizer);    
      processor.l(range);             
			return processor.l(lexer, content, depth, merge);
    } 
    catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
      try {
        if (lexer != null) lexer.c();
      } catch (Exception e) {
        e.printStackTrace();
      }
		}
  }
}
