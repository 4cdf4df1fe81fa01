// Stand-in for RecyclerViewHelper (github.nisrulz.recyclerviewhelper): view holder side of drag and swipe.
package github.nisrulz.recyclerviewhelper;

public interface RVHViewHolder {
    void onItemSelected(int actionstate);

    void onItemClear();
}
