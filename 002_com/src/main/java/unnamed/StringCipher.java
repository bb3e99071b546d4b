package unnamed;

// A string helper of the program: each method hands back the text it is given.
public final class StringCipher {

    public static String decode(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String decryptXorString(String text) {
        return text;
    }
}
