// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator); the
// library is not served by any registry. What MagicIndicator needs from the view it holds.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
