// Stand-in for a Firebase Analytics marker argument.
package holder;

public final class Flag {
}
