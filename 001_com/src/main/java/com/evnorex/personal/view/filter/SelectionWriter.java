/*
 * Writes the search state's string form to the file that AppController.getFile resolves for the
 * database and url, creating missing parent folders and replacing any existing file. It returns
 * true only once the text is written; a null model or a null file returns false, and I/O errors
 * propagate to the caller.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.common.text.DbProvider;

import java.io.File;
import java.io.FileWriter;

final class SelectionWriter
{
   public boolean saveSelection(DbProvider db, SearchState model, String url) throws Exception
   {
      File file;
      FileWriter writer = null;
      boolean res = false;
      if (model != null && (file = AppController.getFile(db,url)) != null)
      {
         if (file.exists() == false)
         {
            File parent;
            if ((parent = file.getParentFile()).exists() == false) parent.mkdirs();
         }
         else
         {
            file.delete();
         }
         file.createNewFile();
         try
         {
            (writer = new FileWriter(file,false)).write(model.toString());
            res = true;
         }
         finally
         {
            if (writer != null) writer.close();
         }
      }
      return res;
   }
}
