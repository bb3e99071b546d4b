package com.evnorex.upload;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>Title: MultipartRequestFactory.java</p>
 * <p>Description: Factory object for creating a MultipartSource for parsing
 * a multipart upload.</p>
 */

public final class MultipartRequestFactory {

  public static MultipartSource create(
    HttpServletRequest request,
    File saveDirectory, int maxPostSize) throws IOException {
    return new MultipartRequest(request, saveDirectory,
                                maxPostSize);
  }
}
