// Stand-in for Minecraft's BaseAttribute: name and default value.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute {
    private final String translationKey;
    private final double defaultValue;

    /**
     * Minecraft's constructor also takes a parent attribute and rejects a null name.
     */
    protected BaseAttribute(String translationKey, double defaultValue) {
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public String func_111108_a() {
        return translationKey;
    }

    @Override
    public double func_111110_b() {
        return defaultValue;
    }
}
