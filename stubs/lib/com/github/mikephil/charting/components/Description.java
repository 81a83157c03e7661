// Stand-in for MPAndroidChart's chart description (com.github.mikephil.charting.components); the
// library is not served by any registry. The project only hides it, and it has no text to show.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
