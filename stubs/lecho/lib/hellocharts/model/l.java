// Adapter: hellocharts PieChartData under its obfuscated name, mapping the short setters onto the real ones.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class l extends PieChartData {

    public l(List<o> values) {
        super(new ArrayList<SliceValue>(values));
    }

    public l ao(boolean hasLabels) {
        setHasLabels(hasLabels);
        return this;
    }

    public l ap(boolean hasLabelsOnlyForSelected) {
        setHasLabelsOnlyForSelected(hasLabelsOnlyForSelected);
        return this;
    }

    public l aq(boolean hasLabelsOutside) {
        setHasLabelsOutside(hasLabelsOutside);
        return this;
    }

    public l ar(boolean hasCenterCircle) {
        setHasCenterCircle(hasCenterCircle);
        return this;
    }

    public l bH(String centerText1) {
        setCenterText1(centerText1);
        return this;
    }

    public l bI(String centerText2) {
        setCenterText2(centerText2);
        return this;
    }

    public l bY(int centerText1Color) {
        setCenterText1Color(centerText1Color);
        return this;
    }

    public l bZ(int centerText1FontSize) {
        setCenterText1FontSize(centerText1FontSize);
        return this;
    }

    public l ca(int centerText2FontSize) {
        setCenterText2FontSize(centerText2FontSize);
        return this;
    }

    public l cb(int slicesSpacing) {
        setSlicesSpacing(slicesSpacing);
        return this;
    }
}
