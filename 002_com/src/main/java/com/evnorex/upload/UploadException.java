package com.evnorex.upload;

import java.io.IOException;

/**
 * <p>Title: UploadException.java</p>
 * <p>Description: Object for multipart exceptions</p>
 */

public final class UploadException extends IOException  {

  public UploadException() {
    super();
  }

  public UploadException(String message) {
    super(message);
  }
}
