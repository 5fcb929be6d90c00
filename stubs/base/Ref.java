// Stand-in for a Play services value holder.
package base;

public final class Ref {
    public Object value;

    public Ref(Object value) {
        this.value = value;
    }
}
