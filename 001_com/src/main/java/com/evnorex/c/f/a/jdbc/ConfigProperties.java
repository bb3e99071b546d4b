package com.evnorex.c.f.a.jdbc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import unnamed.StringDecryptor;

/**
 *<p>
 * An extension of Properties which has methods
 * to return data typed values. It also has methods to return values which
 * are required and throws exceptions if not found.
 * </p>
 */
public final class ConfigProperties extends Properties {

   private String path = null;
   private InputStream stream=null;
   private File file=null;

   /**
    * Default
    */
    public ConfigProperties()
    {
    }


   /**
    * Constructor with config file path
    */
   public ConfigProperties(String path)
   {
      this.path = path;
   }

   
   /**
    * Get a property value
    */
   public String getString(String key)
   {       
        return getProperty(key);     
   }
   
   /**
    * Get a property value as an int
    */
   public int getInt(String key)
   throws NumberFormatException
   {       
        return Integer.parseInt(getProperty(key));
   }
   
   /**
    * Get a property value as a float
    */
   public float getFloat(String key)
   throws NumberFormatException
   {       
        return Float.valueOf(getProperty(key)).floatValue();
   }
   
   /**
    * Get a property value as a double
    */
   public double getDouble(String key)
   throws NumberFormatException
   {
        return Double.valueOf(getProperty(key)).doubleValue();
   }
 

   /**
    * Get a required property value or throw an exception if
    * this property is not found
    */
   public String getRequiredProperty(String key)
      throws IOException
   {
      String value = getString(key);
      if (value==null)
            throw new IOException(
               new StringBuilder(StringDecryptor.decryptXorString("")).append(key).append(StringDecryptor.decryptXorString("")).append(file.getAbsolutePath())
               .toString());

      return value;
   }


   /**
    * Load properties from file
    *
    */
   public void loadFile()throws FileNotFoundException, IOException{
      file = new File(path);

     if(!file.exists()){
        throw new FileNotFoundException(new StringBuilder(StringDecryptor.decryptXorString("")).append(file.getAbsolutePath()).append(StringDecryptor.decryptXorString("")).toString());
     }
     else if (!file.canRead())
     {
         throw new IOException(new StringBuilder(StringDecryptor.decryptXorString("")).append(file.getAbsolutePath()).toString());
     }
     else if (!file.isFile())
     {
         throw new IOException(new StringBuilder(file.getAbsolutePath()).append(StringDecryptor.decryptXorString("")).toString());
     }
    stream= new FileInputStream(file);
    this.load(stream);
   }


   /**
    *  Loads this instance with properties from file
    * 
    * @param propsPath a String path of a properties file
    */

   public void loadFromPath(String propsPath)throws FileNotFoundException, IOException{
       path=propsPath;
       loadFile();
   }


   /**
    *  Loads this instance with properties from a stream. The stream is closed
    *  after loading.
    *
    * @param propStream is the stream of a properties file
    * @throws IOException
    */
   public void loadStream(InputStream propStream)throws IOException
   {
       this.stream = propStream;
       this.load(stream);
       stream.close();
   }

}
