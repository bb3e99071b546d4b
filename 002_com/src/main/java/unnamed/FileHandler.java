package unnamed;

// A string helper of the program: each method hands back the text it is given.
public final class FileHandler {

    public static String decryptXorString(String text) {
        return text;
    }
}
