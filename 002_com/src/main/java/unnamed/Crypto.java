package unnamed;

// A string helper of the program: each method hands back the text it is given.
public final class Crypto {

    public static String decryptClass(String text) {
        return text;
    }
}
