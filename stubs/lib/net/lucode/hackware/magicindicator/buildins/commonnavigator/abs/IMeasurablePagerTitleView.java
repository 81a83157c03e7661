// Stand-in for MagicIndicator's measurable title interface (net.lucode.hackware.magicindicator);
// the library is not served by any registry. Gives the bounds of a title's visible content, in the
// coordinates of the row holding the titles, so an indicator can match the content's width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
