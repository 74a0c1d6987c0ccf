package com.talveren.dianshang.saller.bean;

/**
 * Where a sale-attribute change applies: the attribute's position and, for a single value, the
 * value's position inside it.
 */
public class PositionAttr {

    private final int parentPosition;
    private final int childPosition;
    private final boolean hasChild;

    private PositionAttr(int parentPosition, int childPosition, boolean hasChild) {
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
        this.hasChild = hasChild;
    }

    /** A whole attribute. */
    public static PositionAttr set(int parentPosition) {
        return new PositionAttr(parentPosition, -1, false);
    }

    /** One value of an attribute. */
    public static PositionAttr set(int parentPosition, int childPosition) {
        return new PositionAttr(parentPosition, childPosition, true);
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public boolean hasChild() {
        return hasChild;
    }
}
