package com.evnorex.personal.backup;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GuidGenerator builds identifiers by hashing the local host, the current time
 * and a random value, taken either from SecureRandom or from a Random seeded by
 * SecureRandom.
 * 
 * When run as a stand alone, the class logs a number of generated Guids.
 */
public final class GuidGenerator
{
    public String seed = unnamed.x.d(""); //$NON-NLS-1$
    public String digest = unnamed.x.d(""); //$NON-NLS-1$

    static final Logger LOG = LoggerFactory.getLogger(GuidGenerator.class);
    
    private static Random random;
    private static String hostName;
    private static SecureRandom secureRandom = new SecureRandom();

    static
    {
        final long securePrime = secureRandom.nextLong();
        random = new Random(securePrime);
        try
        {
            hostName = java.net.InetAddress.getLocalHost().toString();
        }
        catch (java.net.UnknownHostException ex)
        {
            LOG.error(unnamed.x.d(""), ex); //$NON-NLS-1$
        }
    }

    /**
     * Constructor. Creates a new instance of Guid class. Sets the Guid to be
     * "unsecurely" generated
     */
    public GuidGenerator()
    {
        generate(false);
    }

    /**
     * Constructor. Creates a new instance of Guid. If boolean arguement is true
     * the Guid is cryptographically secure, if a very weak Random and otherwise
     * predictable value is chosen then the arguement is false.
     * 
     * @param secure
     *            generate a guid using a secure random value?
     */
    public GuidGenerator(boolean secure)
    {
        generate(secure);
    }

    /**
     * Generates the Guid by hashing the seed described above
     * 
     * @param secure
     *            should the Guid be generated "securely"?
     */
    private void generate(boolean secure)
    {
        MessageDigest fingerprint = null;
        StringBuilder buffer = new StringBuilder();
        try
        { 
        	fingerprint = MessageDigest.getInstance(unnamed.x.d("")); //$NON-NLS-1$
        }
        catch (NoSuchAlgorithmException nsae)
        {
            LOG.error(unnamed.x.d("") + nsae); //$NON-NLS-1$
        }
        try
        {
            long time = System.currentTimeMillis();
            long rand = 0;

            if (secure)
            {
                rand = secureRandom.nextLong();
            }
            else
            {
                rand = random.nextLong();
            }

            buffer.append(hostName);
            buffer.append(unnamed.x.d("")); //$NON-NLS-1$
            buffer.append(Long.toString(time));
            buffer.append(unnamed.x.d("")); //$NON-NLS-1$
            buffer.append(Long.toString(rand));

            seed = buffer.toString();
            fingerprint.update(seed.getBytes());
            byte[] raw = fingerprint.digest();
            buffer = new StringBuilder();

            for (int i = 0; i < raw.length; i++)
            {
                int aRaw = raw[i] & 0xFF;
                if (aRaw < 16)
                {
                    buffer.append('0');
                }
                buffer.append(Integer.toHexString(aRaw));
            }
            digest = buffer.toString();

        }
        catch (Exception e)
        {
            LOG.error(unnamed.x.d("")+e); //$NON-NLS-1$
        }
    }

    /**
     * Formats the hash to a more pleasant style.
     */
    @Override
    public String toString()
    {
        String tmp = digest.toUpperCase();
        StringBuilder out = new StringBuilder();
        out.append(tmp.substring(0, 8));
        out.append(unnamed.x.d("")); //$NON-NLS-1$
        out.append(tmp.substring(8, 12));
        out.append(unnamed.x.d("")); //$NON-NLS-1$
        out.append(tmp.substring(12, 16));
        out.append(unnamed.x.d("")); //$NON-NLS-1$
        out.append(tmp.substring(16, 20));
        out.append(unnamed.x.d("")); //$NON-NLS-1$
        out.append(tmp.substring(20));
        return out.toString();
    }

    /**
     * For testing, logs a number of generated Guids
     * 
     * @param args
     *            arguments passed via the command line, there should be none
     */
    public static void main(String[] args)
    {
        for (int i = 0; i < 100; i++)
        {
            GuidGenerator guid = new GuidGenerator();
            LOG.info(
                unnamed.x.d("") + guid.seed); //$NON-NLS-1$
            LOG.info(unnamed.x.d("") + guid.digest); //$NON-NLS-1$
            LOG.info(unnamed.x.d("") + guid.toString()); //$NON-NLS-1$
        }
    }
}
