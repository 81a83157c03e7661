// Stand-in for MagicIndicator's indicator interface (net.lucode.hackware.magicindicator); the
// library is not served by any registry. An indicator is a View drawn over the row of titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of every title, in index order, each time the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
