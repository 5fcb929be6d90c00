// Stand-in for Play services' GooglePlayServicesRepairableException (shrunk name q1.h).
package q1;

public class h extends Exception {
    public h(String message, Throwable cause) {
        super(message, cause);
    }
}
