package com.evnorex.file.ops;

import java.io.IOException;

final class NotWritableException extends IOException {
  public NotWritableException() {
    // Just use the superclass's default constructor.
  }

  public NotWritableException(String s) {
    super(s);
  }
}
