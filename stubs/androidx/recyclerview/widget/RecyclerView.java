// Stand-in for AndroidX's RecyclerView: a vertical list with one ViewHolder per row view, made by its Adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    // Shows every row of adapter, replacing the rows shown before.
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.attachedTo = null;
        }
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.attachedTo = this;
        // Builds and adds a view for every row at once, unlike AndroidX's RecyclerView, which
        // creates and binds only the rows in view through its LayoutManager and reuses their
        // holders.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.createHolder(this, i);
            holder.ownerRecyclerView = this;
            holder.position = i;
            addView(holder.itemView, new LayoutParams(holder));
        }
    }

    // The holder of a row view, null for a view this list did not add.
    public static ViewHolder getChildViewHolderInt(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    // The adapter position of a holder of this list, -1 for any other.
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.ownerRecyclerView == this ? holder.position : -1;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public final ViewHolder holder;

        public LayoutParams(ViewHolder holder) {
            super(MATCH_PARENT, WRAP_CONTENT);
            this.holder = holder;
        }
    }

    // The rows of a list.
    public abstract static class Adapter {
        public RecyclerView attachedTo;

        public abstract int getItemCount();

        // A holder whose view shows row position.
        public abstract ViewHolder createHolder(ViewGroup parent, int position);

        public void notifyDataSetChanged() {
            if (attachedTo != null) {
                // Rebuilds every row from scratch, unlike AndroidX, which tells the adapter's
                // observers and rebinds rows on the next layout.
                attachedTo.setAdapter(this);
            }
        }
    }

    // One row view and where it sits.
    public static class ViewHolder {
        public final View itemView;
        public RecyclerView ownerRecyclerView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
