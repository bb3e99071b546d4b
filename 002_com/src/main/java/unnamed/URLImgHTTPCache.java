package unnamed;

// A string helper of the program: each method hands back the text it is given.
public final class URLImgHTTPCache {

    public static String decryptString(String text) {
        return text;
    }
}
