// Stand-in for AndroidX's RecyclerView: a vertical list with one holder per row view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public class RecyclerView extends LinearLayout {
    public ItemAdapter adapter;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    // Shows every row of adapter, replacing the rows shown before.
    public void setAdapter(ItemAdapter adapter) {
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.attachedTo = null;
        }
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.attachedTo = this;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ItemHolder holder = adapter.createHolder(this, i);
            holder.ownerRecyclerView = this;
            holder.position = i;
            addView(holder.itemView, new LayoutParams(holder));
        }
    }

    // The holder of a row view, null for a view this list did not add.
    public static ItemHolder getChildViewHolderInt(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    // The adapter position of a holder of this list, -1 for any other.
    public int getAdapterPositionInRecyclerView(ItemHolder holder) {
        return holder.ownerRecyclerView == this ? holder.position : -1;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public final ItemHolder holder;

        public LayoutParams(ItemHolder holder) {
            super(MATCH_PARENT, WRAP_CONTENT);
            this.holder = holder;
        }
    }
}
