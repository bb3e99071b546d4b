/*
 * Deletes a local file as a FileTask, then removes the parent directory if that leaves it empty.
 * The constructors turn a null or empty path into a null file and cut any trailing query at the
 * last '?'. They also save the parent directory and the absolute path for execute. execute first
 * removes the path from the icon cache, then deletes only when the file name has the required
 * prefix and FileLocator reports a local file.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.model.FileLocator;
import com.evnorex.personal.view.NodeIconRenderer;
import unnamed.StringDecryptor;

import java.io.File;

final class FileCleanupJob extends FileTask
{
   
   /**
    * Saved at construction, so execute can remove the directory once the deletion leaves it empty.
    */
   private File parentDir;

   private String absolutePath;

   private static final String tag = StringDecryptor.decryptXorString("");

   /**
    * Default recursion flag for the two short constructors. The four-argument constructors take
    * their own value, which overrides this one.
    */
   private static final boolean recursive = true;

   public FileCleanupJob( String sourcePath, DbSession session )
   {
      this( sourcePath, recursive, session );
   }
   
   public FileCleanupJob( File file, DbSession session )
   {
      this( file, recursive, session );
   }
   
   public FileCleanupJob( File file, boolean recursive, DbSession session )
   {
      super( tag, stripQuery( file ), recursive, session );
      
      // sourceFile is set by the superclass from the stripped file. When it is null, parentDir and
      // absolutePath stay null.
      if ( sourceFile != null )
      {
         parentDir = sourceFile.getParentFile();
         absolutePath = sourceFile.getAbsolutePath();
      }
   }
   
   public FileCleanupJob( String sourcePath, boolean recursive, DbSession session )
   {
      // A null or empty path becomes a null file rather than a File for the current directory.
      this( ( sourcePath != null && sourcePath.length() > 0 ? new File( sourcePath ) : null ),
            recursive,
            session );
   }
   
   public boolean execute() throws Exception
   {
      boolean result;
      FileLocator locator;
      
      // The cache entry is removed before any checks, so even a skipped deletion clears the icon.
      NodeIconRenderer.removeFromCache( absolutePath );
      
      locator = new FileLocator( session );
      result = false;
      // Both conditions must hold; otherwise no deletion happens and false is returned.
      if ( sourceFile.getName().startsWith( StringDecryptor.decryptXorString("") )
           && locator.isLocalFile( sourceFile ) )
      {
         result = super.execute();
         // The parent is removed only after a successful deletion, and only when it still exists
         // and now lists no entries.
         if ( result
              && parentDir != null
              && parentDir.exists()
              && parentDir.listFiles().length == 0 )
         {
            parentDir.delete();
         }         
      }
      
      return result;
   }
   
   /**
    * Cuts the absolute path at the last '?'. For example, "/tmp/a.png?v=2" becomes "/tmp/a.png",
    * and a path without '?' is kept whole.
    */
   private static File stripQuery( File file )
   {
      File result;
      String name;
      int n;
      
      result = null;
      
      if ( file != null )
      {
         name = file.getAbsolutePath();
         n = name.lastIndexOf( '?' );
         
         if ( n != -1 )
         {
            name = name.substring( 0, n );
         }      
         result = new File( name );
      }
      
      return result;
   }
}
