// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a CommonNavigator (a View). As the pager scrolls from a page to the next, the
 * current page's title is left (leavePercent 0 to 1) and the next one entered (enterPercent 0 to
 * 1); every other title counts as fully left.
 */
public interface IPagerTitleView {

    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
