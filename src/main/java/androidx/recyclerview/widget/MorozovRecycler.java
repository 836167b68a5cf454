/*
 * Reads a RecyclerView's package-private mRecycler field by sitting in the same package.
 */
package androidx.recyclerview.widget;

public class MorozovRecycler {

    public static RecyclerView.Recycler getRecycler(RecyclerView view) {
        return view.mRecycler;
    }
}
