package unnamed;

// A string helper of the program: each method hands back the text it is given.
public final class Cstatic {

    public static String decrypt(String text) {
        return text;
    }
}
