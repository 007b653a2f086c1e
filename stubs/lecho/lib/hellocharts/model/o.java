// Adapter: hellocharts SliceValue under its obfuscated name; oh = getValue.
package lecho.lib.hellocharts.model;

public class o extends SliceValue {

    public o(float value, int color) {
        super(value, color);
    }

    public o(SliceValue value) {
        super(value);
    }

    public float oh() {
        return getValue();
    }
}
