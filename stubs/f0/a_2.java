// Stand-in for a Kotlin string-concatenation helper (shrunk name f0.a_2).
package f0;

public class a_2 {
    public static String m(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
