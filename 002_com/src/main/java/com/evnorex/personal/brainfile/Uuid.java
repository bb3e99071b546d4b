/*
 * Builds an identifier by joining the host name, the current time and a random long into seed
 * text, hashing that text and hex-encoding the digest. The class loader creates one shared Random,
 * seeded once from a SecureRandom, and the constructor argument picks which of the two supplies
 * the random part. The public fields seedText and uuid hold the seed and the raw lowercase hex.
 * toString upper-cases the hex and splits it into five separated groups, and main prints 100
 * samples of all three forms.
 */
package com.evnorex.personal.brainfile;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Makes up a UUID-ish identifier by hashing a mix of the local host name,
 * the time and a random number.
 */
public final class Uuid
{   
    /**
     * Keeps its initial value if generate fails before the seed is built.
     */
    public String seedText = StringDecryptor.decrypt(""); 
    /**
     * Set once in the static block; if the host lookup fails it stays null, and
     * StringBuilder.append then writes "null" into every seed.
     */
    private static String localHost; 
    static final Logger log = LoggerFactory.getLogger(Uuid.class);
    /**
     * Shared by every non-secure instance and seeded from secureRandom, so its sequence differs
     * from run to run.
     */
    private static Random random; 
    public String uuid = StringDecryptor.decrypt(""); 

    private static SecureRandom secureRandom = new SecureRandom();
    
    /**
     * Runs once when the class is first used, before any constructor.
     */
    static 
    {
          long seed = secureRandom.nextLong();
          random = new Random(seed);
          try
          {
             localHost = InetAddress.getLocalHost().toString();
          }
          catch (UnknownHostException aE) 
          {
              log.error(StringDecryptor.decrypt(""), aE);
          }        
    }

    public Uuid()
    {
        // The default constructor uses the shared Random rather than the SecureRandom.
        generate(false);
    }

    @Override
    public String toString()
    {
        // Splits at character positions 8, 12, 16 and 20. For example, hex
        // "0123456789abcdef01234567..." becomes groups "01234567", "89AB", "CDEF", "0123" and the
        // rest.
        String s = uuid.toUpperCase();
        StringBuilder buffer = new StringBuilder();

        buffer.append(s.substring(0, 8));
        buffer.append(StringDecryptor.decrypt(""));
        buffer.append(s.substring(8, 12));
        buffer.append(StringDecryptor.decrypt(""));
        buffer.append(s.substring(12, 16));
        buffer.append(StringDecryptor.decrypt(""));
        buffer.append(s.substring(16, 20));
        buffer.append(StringDecryptor.decrypt(""));
        buffer.append(s.substring(20));
        return buffer.toString();
    }

    public static void main(String[] args)
    {
        for (int i = 0; i < 100; i++)
        {
            Uuid uuid = new Uuid();
            log.info(new StringBuilder(StringDecryptor.decrypt("")).append(uuid.seedText).toString());
            log.info(new StringBuilder(StringDecryptor.decrypt("")).append(uuid.uuid).toString());
            log.info(new StringBuilder(StringDecryptor.decrypt("")).append(uuid.toString()).toString());
        }
    }

    private void generate(boolean secure)
    {
        MessageDigest md = null;       
        StringBuilder seed = new StringBuilder();
        long rand;
        
        try 
        {
            // If the algorithm is not available, md stays null, the update call below throws, and
            // the second catch logs it, leaving uuid at its initial value.
            md  = MessageDigest.getInstance(StringDecryptor.decrypt(""));
        } 
        catch (NoSuchAlgorithmException e) 
        {
            log.error(new StringBuilder(StringDecryptor.decrypt("")).append(e).toString());
        }
  
        try
        {
              rand = 0;
              long time = System.currentTimeMillis();
              
              if (secure) 
              {
                 rand = secureRandom.nextLong();
              }
              else
              {
                 rand = random.nextLong();
              }
            
              // The time in milliseconds and the random long together make seeds from the same
              // host differ even when two calls fall in the same millisecond.
              seed.append(localHost);
              seed.append(StringDecryptor.decrypt(""));
              seed.append(Long.toString(time));
              seed.append(StringDecryptor.decrypt(""));
              seed.append(Long.toString(rand));
              seedText = seed.toString();
  
              // getBytes uses the platform's default charset.
              md.update(seedText.getBytes());
              byte[] array = md.digest();
              StringBuilder result = new StringBuilder();
              
              for (int j = 0; j < array.length; ++j) 
              {
                 // Masking removes sign extension, so byte -1 becomes 255 and prints as "ff".
                 // Padding turns 0x0A into "0a", giving exactly two characters per digest byte.
                 int b = array[j] & 0xFF;
                 
                 if (b < 0x10) result.append('0');
                 result.append(Integer.toHexString(b));
              }
              
              uuid = result.toString();
        }
        catch (Exception e)
        {
            log.error(new StringBuilder(StringDecryptor.decrypt("")).append(e).toString());
        }        
    }
    
    public Uuid(boolean secure)
    {
        // true selects the SecureRandom for the random part of the seed.
        generate(secure);
    }
}
