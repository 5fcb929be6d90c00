// Stand-in for AndroidX's RecyclerView.ViewHolder (shrunk names): one row view and where it sits.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder {
    public final View itemView;
    public RecyclerView ownerRecyclerView;
    public int position = -1;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
