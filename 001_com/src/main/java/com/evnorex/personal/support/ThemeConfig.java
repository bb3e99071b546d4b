package com.evnorex.personal.support;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Encapsulates information contained in a Theme's configuration file
public final class ThemeConfig {

	// Instance fields
	private final String nameKey = unnamed.x.d("");
	private final String titleKey = unnamed.x.d("");
	private final String fontKey = unnamed.x.d("");
	private final String styleKey = unnamed.x.d("");
	private final String sizeKey = unnamed.x.d("");
	private final String textKey = unnamed.x.d("");
	private String backgroundKey;
	private String borderKey;
	public String title = unnamed.x.d(""), font = unnamed.x.d("");
	public Color background = Color.white, foreground = Color.black;
	
	public ThemeConfig(String configPath) {
		this.backgroundKey = unnamed.x.d("");
		this.borderKey = unnamed.x.d("");
		try {
			BufferedReader reader = new BufferedReader(new FileReader(configPath));
			String line, lowerCase;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				lowerCase = line.toLowerCase();
				if (lowerCase.startsWith(unnamed.x.d(""))) {
					this.title = stripPrefix(unnamed.x.d(""), line);
				}
				else if (lowerCase.startsWith(unnamed.x.d(""))) {
					this.font = stripPrefix(unnamed.x.d(""), lowerCase);
				}
				else if (lowerCase.startsWith(unnamed.x.d(""))) {
					this.background = Color.decode(stripPrefix(unnamed.x.d(""), lowerCase));
				}
				else if (lowerCase.startsWith(unnamed.x.d(""))) {
					this.foreground = Color.decode(stripPrefix(unnamed.x.d(""), lowerCase));
				}
				else if (lowerCase.startsWith(unnamed.x.d(""))) {
					this.backgroundKey = lowerCase;
				}
				else if (lowerCase.startsWith(unnamed.x.d(""))) {
					this.borderKey = lowerCase;
				}
			}
			reader.close();
		}
		catch (Exception ex) {
			this.log.error(unnamed.x.d(""), ex);
		}
	}
	
	final static Logger log = LoggerFactory.getLogger(ThemeConfig.class);
	
	public static void main(String[] args) {
		Color color = Color.decode(unnamed.x.d(""));
		log.debug(color.toString());
		log.debug(Integer.toHexString(color.getRGB()));
	}
	
	@Override
	public String toString() {
		return unnamed.x.d("") + title + unnamed.x.d("") + unnamed.x.d("") + 
			font + unnamed.x.d("") + unnamed.x.d("") + unnamed.x.d("") +
			Integer.toHexString(background.getRGB()).substring(2) + unnamed.x.d("") + unnamed.x.d("") + unnamed.x.d("") +
			Integer.toHexString(foreground.getRGB()).substring(2) + unnamed.x.d("") + unnamed.x.d("") + unnamed.x.d("") + 
			backgroundKey + unnamed.x.d("") + borderKey + unnamed.x.d("");
	}
	
	private String stripPrefix(String label, String original) {
		return this.stripTerminator(original.substring(label.length()));
	}
	
	private String stripTerminator(String originalValue) {
		if (originalValue.endsWith(unnamed.x.d(""))) 
				return originalValue.substring(0, originalValue.length() - 1);
		return originalValue;
	}
}
