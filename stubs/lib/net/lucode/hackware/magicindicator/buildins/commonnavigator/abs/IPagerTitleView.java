// Stand-in for MagicIndicator's title interface (net.lucode.hackware.magicindicator); the library is
// not served by any registry. A title hears when it is selected and how far a scroll has moved
// towards (enter) or away from (leave) it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (fully this title) to 1 (fully the next one). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (fully the previous title) to 1 (fully this one). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
