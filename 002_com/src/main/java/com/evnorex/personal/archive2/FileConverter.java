/*
 * A standalone main reads a fixed input file whole and applies one text replacement. It then
 * splits the text into tokens, and each token is cut at its first marker and wrapped with fixed
 * text and a fixed name. Entries get one prefix if they are the first written and another if not,
 * and one ending if more tokens follow and another for the last. Blank tokens that are not last
 * are dropped, and any exception is ignored without output.
 */
package com.evnorex.personal.archive2;

import com.evnorex.cache3.StringUtils2;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.StringTokenizer;

import unnamed.StringDecryptor;

/*** Rewrites the tokens of an input file as entries of an output file.
 */
public final class FileConverter
{
  public static void main(String argv[])
  {
    String content = null;

    File inFile = new File(StringDecryptor.decrypt(""));
    File outFile = new File(StringDecryptor.decrypt(""));
    String name = StringDecryptor.decrypt("");

    try
    {
      FileReader input = null;
      input = new FileReader(inFile);

      // The buffer is sized from the file length, so the whole file is read in one call.
      char[] buffer = new char[(int) inFile.length()];
      input.read(buffer, 0, (int) inFile.length());

      input.close();
      content = new String(buffer);
      content = StringUtils2.replace(content,
        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

      FileWriter out = new FileWriter(outFile, false);
      StringTokenizer tokenized = new StringTokenizer(content,
        StringDecryptor.decrypt(""));

      // Counts written entries, not tokens. With the tokens "" then "a", the blank one is
      // suppressed, lineCount stays 0 and "a" gets the first-entry prefix.
      int lineCount = 0;
      while (tokenized.hasMoreTokens())
      {
        String token = tokenized.nextToken();
        if (token.indexOf(StringDecryptor.decrypt("")) != -1)
          {
            token = token.substring(0, token.indexOf(
              StringDecryptor.decrypt("")));
          }
        String restatement = new StringBuilder(
          StringDecryptor.decrypt("")).append(token).append(name).append(
            StringDecryptor.decrypt("")).toString();

        if (lineCount != 0)
        {
          restatement = new StringBuilder(
            StringDecryptor.decrypt("")).append(restatement).toString();
        }
        else
        {
          restatement = new StringBuilder(
            StringDecryptor.decrypt("")).append(restatement).toString();
        }
        boolean suppress = false;
        if (tokenized.hasMoreTokens())
          {
            restatement += StringDecryptor.decrypt("");
            // Only a blank token that is not the last is suppressed; a blank last token is still
            // written.
            if (token.trim().length() == 0)
              suppress = true;
          }
        else
          {
            restatement += StringDecryptor.decrypt("");
          }
        if (!suppress)
        {
          out.write(restatement);
          lineCount++;
        }
      }
      out.close();
    }
    catch (Exception ex)
    {}
  }
}
