package unnamed;

// A string helper of the program: each method hands back the text it is given.
public final class x {

    public static String d(String text) {
        return text;
    }

    public static String H(String text) {
        return text;
    }
}
