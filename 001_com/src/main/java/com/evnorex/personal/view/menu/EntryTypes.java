package com.evnorex.personal.view.menu;

import com.evnorex.personal.backup.DocumentFacade;

/** Tells the kind of a line type from its location: a web link or a file. */
final class EntryTypes
{
  private EntryTypes()
  {
  }

  /** DocumentFacade.KIND_LINK for a location with a scheme (http:, mailto: ...), else DocumentFacade.KIND_FILE. */
  static int classify(String url)
  {
    if (url == null)
      return DocumentFacade.KIND_FILE;
    int colon = url.indexOf(':');
    // a one-letter "scheme" is a drive letter
    return colon > 1 && url.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*")
            ? DocumentFacade.KIND_LINK : DocumentFacade.KIND_FILE;
  }
}
