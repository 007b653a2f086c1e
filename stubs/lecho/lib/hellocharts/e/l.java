// Adapter: hellocharts PieChartOnValueSelectListener under its obfuscated name; a = onValueSelected, il = onValueDeselected.
package lecho.lib.hellocharts.e;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.o;

public interface l extends PieChartOnValueSelectListener {

    void a(int arcIndex, o value);

    void il();

    @Override
    default void onValueSelected(int arcIndex, SliceValue value) {
        a(arcIndex, value instanceof o ? (o) value : new o(value));
    }

    @Override
    default void onValueDeselected() {
        il();
    }
}
