// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item whose sub-items the adapter inserts below it on expand and takes out on collapse. The
 * level says how deep the item sits (0 for a top-level row); the adapter's getParentPosition
 * looks for the nearest row above with a lower level.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
