// Stand-in for a Firebase Analytics marker argument (holder, shrunk).
package holder;

public final class Flag {
}
