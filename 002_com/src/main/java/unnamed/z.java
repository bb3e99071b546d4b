package unnamed;

// A string helper of the program: each method hands back the text it is given.
public final class z {

    public static String c(String text) {
        return text;
    }

    public static String l(String text) {
        return text;
    }
}
