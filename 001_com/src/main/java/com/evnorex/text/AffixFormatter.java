package com.evnorex.text;

import org.apache.lucene.search.highlight.TokenGroup;

/**
* This class appends the specified prefix and suffix
* to a token passed in and returns the result.
*/
final class AffixFormatter implements org.apache.lucene.search.highlight.Formatter {

	private String prefix = null;
	private String suffix = null;

	/**
	* Sets the string values for the prefix and suffix.
	*
	* @param prefix	The string value for the prefix.
	* @param suffix	The string value for the suffix.
	*/
	public void setAffixes(String prefix, String suffix) {
		this.prefix = prefix;
		this.suffix = suffix;
	}

	/**
	* Determines whether or not the specified token should be
	* formatted with an affix.
	*
	* @param token	A token to be tested for affixing.
	* @param info		The token group whose score decides whether the token is affixed.
	*
	* @return The specified token as is if its score is not positive.
	*         The specified token with affixes otherwise.
	*/
	@Override
	public String highlightTerm(String token, TokenGroup info) {
		if (info.getTotalScore() > 0.0F) {
			final StringBuffer result = new StringBuffer();
			if (prefix != null) result.append(prefix);
			result.append(token);
			if (suffix != null) result.append(suffix);
			return result.toString();
		}
		return token;
	}

	/**
	* This method saves the specified strings for use as a prefix and suffix.
	*
	* @param prefix	The string value for the prefix to use when affixing tokens.
	* @param suffix	The string value for the suffix to use when affixing tokens.
	*/
	public AffixFormatter(String prefix, String suffix) {
		this();
		setAffixes(prefix, suffix);
	}

	/**
	* Constructs an AffixFormatter with the default values.
	*/
	public AffixFormatter() { }
}
