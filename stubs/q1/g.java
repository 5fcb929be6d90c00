// Stand-in for Play services' GooglePlayServicesNotAvailableException (shrunk name q1.g).
package q1;

public class g extends Exception {
    public g(String message) {
        super(message);
    }
}
