package unnamed;

// A string helper of the program: each method hands back the text it is given.
public final class Decoder {

    public static String decode(String text) {
        return text;
    }
}
