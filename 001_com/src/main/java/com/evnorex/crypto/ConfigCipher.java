/*
 * Turns a record's fields, or a plain string, into encrypted Base64 text and back, and can write
 * the last encrypted result to a file. encrypt(AttributeStore) first flattens the store with
 * serialize, which accepts only a RecordParser and checks each field for null and numeric form,
 * then hands the text to a fresh Encryptor. decrypt hands text to a fresh Decryptor in the same
 * way. Both encrypt methods keep their output in lastResult, which writeFile prints between fixed
 * lines, so encrypt must run before saveFile or writeFile for the file to hold a real result.
 */
package com.evnorex.crypto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import com.evnorex.cache.record.RecordParser;

public final class ConfigCipher {
	private String filePath = unnamed.x.d("");
	private static final String versionLine = unnamed.x.d("");
	private static final String emptyValue = unnamed.x.d(""); 
	private static final String  nameLabel = unnamed.x.d("");  
	private static final String  valueLabel = unnamed.x.d("");
	/**
	 * Output of the most recent encrypt call; it stays null until one succeeds, and in that case
	 * writeFile prints the text null in its place.
	 */
	private String  lastResult;
	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(ConfigCipher.class);
	private  CipherConfig cipherConfig;
	/**
	 * Appended after every serialized field value, including the last, so a record of ten fields
	 * ends with this character.
	 */
	private char separator = '|';
	
	/**
	 * Used only for its side effect: Integer.parseInt throws NumberFormatException for text such
	 * as 12a or 3000000000, which rejects the record.
	 */
	private void validateInt(final  String value){
	Integer.parseInt(value);		
	}

	/**
	 * Writes to filePath, which is set in the field initialiser; see writeFile for the layout.
	 */
	public void saveFile() throws java.io.FileNotFoundException, java.io.IOException{
	File file = new File(filePath);
	writeFile(file);
	}

	public void writeFile(final File file) throws java.io.FileNotFoundException, java.io.IOException{
	// FileOutputStream creates or truncates the file, and the PrintWriter uses the platform
	// default charset and line separator.
	PrintWriter out = new PrintWriter(new FileOutputStream(file));
	out.println(unnamed.x.d(""));
	out.println(unnamed.x.d(""));
	out.println(unnamed.x.d(""));
	// The encrypted text may itself span several lines, since Encryptor breaks its Base64 output
	// every 76 characters.
	out.println(lastResult);
	out.println(unnamed.x.d(""));	
	out.close();		
	}

	
	/**
	 * Works like validateInt but accepts the wider long range, so an expiry such as 5000000000
	 * passes where int parsing would throw.
	 */
	private void validateLong(final  String value){
	Long.parseLong(value);	
	}

	/**
	 * Turns a missing field into a CryptoException carrying the given message, so callers get a
	 * checked error before any parsing runs.
	 */
	private void requireNotNull(Object  value, String message) throws CryptoException{
		if (value == null){throw new CryptoException(message);}			
	}
	
	
	public String encrypt(AttributeStore store) throws  CryptoException, java.security.InvalidKeyException, 
	java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException,
	java.io.IOException, 
	javax.crypto.IllegalBlockSizeException, 
	Exception {
		   // Serialization and its checks run before the cipher is built, so an invalid record
		   // fails without the key being used.
		   String serialized = serialize(store);
		   // A new Encryptor per call initialises a Cipher from cipherConfig each time, so no
		   // cipher state is carried between calls.
		   Encryptor  encryptor = new Encryptor(cipherConfig);
           logger.debug((Object) new StringBuilder(unnamed.x.d("")).append(serialized).toString());
           lastResult = encryptor.encrypt(serialized);
           return lastResult;
		   }

	
	public String encrypt(String  value) throws  CryptoException, java.security.InvalidKeyException, 
	java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException,
	java.io.IOException, 
	javax.crypto.IllegalBlockSizeException, 
	Exception {
		   Encryptor  encryptor = new Encryptor(cipherConfig);
           logger.debug((Object) new StringBuilder(unnamed.x.d("")).append(value).toString());
           lastResult = encryptor.encrypt(value);
           return lastResult;
		   }		

	/**
	 * Builds label and value pairs for ten fields in a fixed order, each followed by separator;
	 * any store that is not a RecordParser is rejected with a CryptoException.
	 */
	private String serialize(AttributeStore store) throws CryptoException{
		StringBuilder sb = new StringBuilder();		
		if (store instanceof RecordParser){
			RecordParser rp = (RecordParser) store;
			// The name is only null-checked, while every later field except expiry must also parse
			// as an int.
			String  name =   rp.getName(); requireNotNull(name,unnamed.x.d(""));						
			// The null check comes first so that a missing value raises CryptoException rather
			// than NumberFormatException from the parse that follows.
			String  key  =   rp.getKey(); 	requireNotNull(key,unnamed.x.d("")); validateInt(key);
			String  owner   = rp.getOwner(); requireNotNull(owner, unnamed.x.d("")); validateInt(owner);
			String  prefix  =   rp.getPrefix(); requireNotNull(prefix,unnamed.x.d("")); validateInt(prefix);
			String  basePath= rp.getBasePath(); requireNotNull(basePath, unnamed.x.d("")); validateInt(basePath);
			String  version = rp.getVersion(); requireNotNull(version, unnamed.x.d("")); validateInt(version);
			String  host  =   rp.getHost(); requireNotNull(host, unnamed.x.d(""));  validateInt(host);
			String  target  = rp.getTarget(); requireNotNull(target, unnamed.x.d("")); validateInt(target);
			String  label =  rp.getLabel(); requireNotNull(label, unnamed.x.d("")); validateInt(label); 
			// expiry is logged before its null check and is then parsed as a long rather than an
			// int.
			String  expiry =  rp.getExpiry(); logger.debug((Object) new StringBuilder(unnamed.x.d("")).append(expiry).toString());requireNotNull(expiry, unnamed.x.d("")); validateLong(expiry);			
		    // The order of these appends fixes the layout of the plaintext that decrypt later
		    // returns.
		    sb.append(unnamed.x.d("")).append(name).append(separator);
			sb.append(unnamed.x.d("")).append(key).append(separator);			
			sb.append(unnamed.x.d("")).append(owner).append(separator);
			sb.append(unnamed.x.d("")).append(prefix).append(separator);
			sb.append(unnamed.x.d("")).append(basePath).append(separator);
			sb.append(unnamed.x.d("")).append(version).append(separator);
			sb.append(unnamed.x.d("")).append(host).append(separator);
			sb.append(unnamed.x.d("")).append(target).append(separator);
			sb.append(unnamed.x.d("")).append(label).append(separator);
			sb.append(unnamed.x.d("")).append(expiry).append(separator);
			return sb.toString();
		}else{
			// Uses the no-argument constructor, so the message is CryptoException's default text.
			throw new CryptoException();
		}
	}
	
	/**
	 * cipherConfig is first used by each encrypt or decrypt call, so a null config fails only at
	 * that point.
	 */
	public ConfigCipher(final CipherConfig cipherConfig) {
		this.cipherConfig = cipherConfig;
	}
	
	/**
	 * Round-trip demo: encrypts a fixed string with the default SecretKeyConfig, decrypts the
	 * result and prints both.
	 */
	public static void main(String[] args){
		CipherConfig config = new SecretKeyConfig();
		ConfigCipher rp = new ConfigCipher(config);
		try{
			String s = rp.encrypt(unnamed.x.d(""));
			String d = rp.decrypt(s);		
			System.out.println(new StringBuilder(String.valueOf(s)).append(unnamed.x.d("")).append(d).toString());
		}catch (Exception e) {
		}
	}

	public String decrypt( final  String  encrypted) throws
	java.security.InvalidKeyException,
	java.security.NoSuchAlgorithmException,
	javax.crypto.NoSuchPaddingException,
	                    java.io.IOException,
	                    javax.crypto.IllegalBlockSizeException,
	                    java.lang.Exception {
	 // Decryptor expects the MIME Base64 form that Encryptor produces; its decoder ignores line
	 // breaks in the input.
	 Decryptor decryptor = new Decryptor(cipherConfig);
     logger.debug((Object) new StringBuilder(unnamed.x.d("")).append(encrypted).toString());
     return decryptor.decrypt(encrypted);
	}
	
}
