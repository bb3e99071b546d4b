/*
 * Reads the image rendering options from the mediaSettings.mathml section of the config on every
 * call, without caching. Point size and DPI are parsed with tryParsePositiveInteger, given 14 and
 * 96 as fallbacks, and the format is limited to png or gif.
 */
package com.lorvoria.editlive.java2.editor.mathml;

import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.util.StringUtils;

public class MathMLOptions {

    private static final String MATHML_OPTIONS_PATH = "mediaSettings.mathml";
    private static final String POINT_SIZE = "pointSize";
    private static final String DPI = "dpi";

    private static final String DEFAULT_FORMAT = "defaultFormat";

    private final XMLConfig config;

    public MathMLOptions(final XMLConfig config) {
        this.config = config;
    }

    public int getPointSize() {
        return StringUtils.tryParsePositiveInteger(config.getItem(MATHML_OPTIONS_PATH + "." + POINT_SIZE), 14);
    }

    public int getDPI() {
        return StringUtils.tryParsePositiveInteger(config.getItem(MATHML_OPTIONS_PATH + "." + DPI), 96);
    }

    public String getFormat() {
        String format = config.getItem(MATHML_OPTIONS_PATH + "." + DEFAULT_FORMAT);
        // Case is ignored, so GIF gives gif, while a missing or empty value or any other value
        // such as jpeg gives png.
        if (format == null || format.equals("")) {
            format = "png";
        } else {
            format = format.toLowerCase();
            if (!format.equals("png") && !format.equals("gif")) {
                format = "png";
            }
        }
        return format;
    }
}
