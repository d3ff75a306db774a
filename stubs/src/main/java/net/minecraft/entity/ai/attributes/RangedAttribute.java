// Stand-in for Minecraft's RangedAttribute: clamps values to its (assignable) bounds.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends BaseAttribute {
    public double field_111120_a;
    public double field_111118_b;

    /**
     * Bounds are not checked here; Minecraft throws unless minimum ≤ default ≤ maximum.
     */
    public RangedAttribute(String name, double defaultValue, double minimum, double maximum) {
        super(name, defaultValue);
        field_111120_a = minimum;
        field_111118_b = maximum;
    }

    @Override
    public double func_111109_a(double value) {
        return Math.max(field_111120_a, Math.min(field_111118_b, value));
    }
}
