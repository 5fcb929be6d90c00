// Stand-in for AndroidX's RecyclerView.Adapter (shrunk names): the rows of a list.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter {
    public RecyclerView attachedTo;

    public abstract int getItemCount();

    // A holder whose view shows row position.
    public abstract ItemHolder createHolder(ViewGroup parent, int position);

    public void notifyDataSetChanged() {
        if (attachedTo != null) {
            attachedTo.setAdapter(this);
        }
    }
}
