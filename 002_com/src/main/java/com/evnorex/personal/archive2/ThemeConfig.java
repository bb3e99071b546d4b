/*
 * Holds a title, subtitle, background and foreground colors and two extra text lines, filled from
 * a line-based config file and written back out by toString. The constructor first sets defaults,
 * a white background and black foreground, then matches each trimmed line, in lowercase, against a
 * list of prefixes and stores the rest of the line. Lines with no matching prefix are ignored. Any
 * exception, such as a color value Color.decode rejects, is logged and stops reading, keeping
 * whatever was set before it.
 */
package com.evnorex.personal.archive2;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.StringDecryptor;

public final class ThemeConfig {
	static final Logger logger = LoggerFactory.getLogger(ThemeConfig.class);

	public String title, subtitle;
	public Color backgroundColor, foregroundColor;
	
	private final String prefixLabel = 	StringDecryptor.decrypt(""),
								altText = 	StringDecryptor.decrypt(""),
								captionText=StringDecryptor.decrypt(""),
								unusedText =StringDecryptor.decrypt(""),
								defaultText =StringDecryptor.decrypt("");
	
	private final String defaultLabel 	= 	StringDecryptor.decrypt("");
	
	private String footerText 		= 			StringDecryptor.decrypt(""), 
						suffixText 		= 			StringDecryptor.decrypt("");
	
	
	/**
	 * Opaque colors print as six hex digits; Color.white gives "ffffffff" from getRGB, and
	 * substring(2) drops the alpha byte to leave "ffffff".
	 */
	public final String toString() {
		return 
		(new StringBuilder(StringDecryptor.decrypt(""))).append(title).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")) .append(subtitle)
		.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(Integer.toHexString(backgroundColor.getRGB()).substring(2))
		.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(Integer.toHexString(foregroundColor.getRGB()).substring(2))
		.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(footerText).append(StringDecryptor.decrypt("")).append(suffixText)
		.append(StringDecryptor.decrypt("")).toString();
	}
	
	/**
	 * Drops prefix.length() characters, then one trailing mark if present.
	 */
	private String stripPrefix(String prefix, String oldText) {
		return stripTrailingMark(oldText.substring(prefix.length()));
	}
	
	private  String stripTrailingMark(String oldText) {
		if (oldText.endsWith(StringDecryptor.decrypt(""))) {
			return oldText.substring(0, oldText.length() - 1);
		} else {
			return oldText;
		}
	}
	
	/**
	 * Decodes a color string and logs it with its ARGB hex form.
	 */
	public final static void main(String[] args) {
		 Color c = Color.decode(StringDecryptor.decrypt(""));
	
		 logger.debug(c.toString());
		 logger.debug(Integer.toHexString(c.getRGB()));
	}

	public ThemeConfig(String configFilePath) {
		super();
		
		title = subtitle = StringDecryptor.decrypt("");
		backgroundColor = Color.white;
		foregroundColor = Color.black;
		
		footerText = suffixText = StringDecryptor.decrypt("");
		
		try {
			BufferedReader br = new BufferedReader(new FileReader(configFilePath));
			String line1;
			while ((line1 = br.readLine()) != null) {
				line1 = line1.trim();
				String line2 = line1.toLowerCase();
				
				// Only the title keeps its original case; every other value comes from the
				// lowercased line, and the footer and suffix store the whole line, prefix
				// included.
				if (line2.startsWith(StringDecryptor.decrypt(""))) {
					title = stripPrefix(StringDecryptor.decrypt(""), line1);
				} else if (line2.startsWith(StringDecryptor.decrypt(""))) {
					subtitle = stripPrefix(StringDecryptor.decrypt(""), line2);
				} else if (line2.startsWith(StringDecryptor.decrypt(""))) {
					backgroundColor = Color.decode(stripPrefix(StringDecryptor.decrypt(""), line2));
				} else if (line2.startsWith(StringDecryptor.decrypt(""))) {
					foregroundColor = Color.decode(stripPrefix(StringDecryptor.decrypt(""), line2));
				} else if (line2.startsWith(StringDecryptor.decrypt(""))) {
					footerText = line2;
				} else if (line2.startsWith(StringDecryptor.decrypt(""))) {
					suffixText = line2;
				}
			}

			br.close();
		} catch (Exception e) {
			logger.error(StringDecryptor.decrypt(""), e);
		}
	}

	
	
}
