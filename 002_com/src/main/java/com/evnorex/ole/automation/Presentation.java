/*
 * Declares a document-level automation interface extending DispatchApplicationInterface. Its
 * setters take BStr, Int32 or VariantBool values for text properties, flags and counts. Its
 * getters return strings, counts, flags, a master object, sections and the active slide. Slides
 * are added either one at a time or as an array, both as IWordDocumentExtDispatch. Each method may
 * throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

 public interface Presentation extends DispatchApplicationInterface {
	/**
	 * Interface identifier, computed once at initialization.
	 */
	String IID = unnamed.StringDecryptor.decrypt("");

	   void setTitle(BStr title)
	      throws ComException;

	   VariantBool isSaved()
	      throws ComException;

	   BStr getPath5()
	      throws ComException;

	   BStr getFullName()
	      throws ComException;

	   VariantBool isReadOnly()
	      throws ComException;

	   void setSaved(VariantBool saved)
	      throws ComException;

	   void setAuthor(BStr author)
	      throws ComException;

	   VariantBool hasMacros()
	      throws ComException;

	   void setKeywords(BStr keywords)
	      throws ComException;

	   Int32 getSlideCount()
	      throws ComException;

	   BStr getNotes()
	      throws ComException;

	   void setSubject(BStr subject)
	      throws ComException;

	   /**
	    * Returns an ExtendedFacade rather than one of the plain COM value types used by most
	    * members here.
	    */
	   ExtendedFacade getMaster()
	      throws ComException;

	   BStr getTemplate()
	      throws ComException;

	   BStr getVersion2()
	      throws ComException;

	   /**
	    * Adds one slide, using the same type that getActiveSlide returns and that addSlides
	    * accepts as an array.
	    */
	   void addSlide(IWordDocumentExtDispatch slide)
	      throws ComException;

	   void setComments(BStr comments)
	      throws ComException;

	   void setZoom(Int32 zoom)
	      throws ComException;

	   BStr getSubject()
	      throws ComException;

	   void setReadOnly(VariantBool readOnly)
	      throws ComException;

	   void setTrackChanges(VariantBool trackChanges)
	      throws ComException;

	   void setCategory(BStr category)
	      throws ComException;

	   void setCopies(Int32 copies)
	      throws ComException;

	   VariantBool isFinal()
	      throws ComException;

	   Int32 getWordCount()
	      throws ComException;

	   /**
	    * Returns a StateKind, the same type applyTheme accepts as its argument.
	    */
	   StateKind getSections()
	      throws ComException;

	   Int32 getPageCount()
	      throws ComException;

	   VariantBool hasFrames()
	      throws ComException;

	   VariantBool isSpellChecked()
	      throws ComException;

	   void setLocation(BStr location)
	      throws ComException;

	   void applyTheme(StateKind theme)
	      throws ComException;

	   void setRevision(BStr revision)
	      throws ComException;

	   void setCompany(BStr company)
	      throws ComException;

	   /**
	    * Returns the same slide type that addSlide and addSlides accept.
	    */
	   IWordDocumentExtDispatch getActiveSlide()
	      throws ComException;

	   void setEmbedded(VariantBool embedded)
	      throws ComException;

	   BStr getLanguage()
	      throws ComException;

	   void setAutoSave(VariantBool autoSave)
	      throws ComException;

	   void setPrintable(VariantBool printable)
	      throws ComException;

	   /**
	    * Array form of addSlide; it accepts several slides in one call.
	    */
	   void addSlides(IWordDocumentExtDispatch[] slides)
	      throws ComException;

	   BStr getSource()
	      throws ComException;

	   void setFormat(Int32 format)
	      throws ComException;

	   BStr getKeywords()
	      throws ComException;
}
