// Stand-in for Minecraft's attribute map: an entity's attribute instances by name.
package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * This class is concrete here; Minecraft's AbstractAttributeMap is abstract and leaves making
 * instances to subclasses.
 */
public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> instances = new LinkedHashMap<>();

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (instances.containsKey(attribute.func_111108_a())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        instances.put(attribute.func_111108_a(), instance);
        return instance;
    }

    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return instances.get(attribute.func_111108_a());
    }

    @Nullable
    public IAttributeInstance func_111152_a(String name) {
        return instances.get(name);
    }

    public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
            IAttributeInstance instance = func_111152_a(entry.getKey());
            if (instance != null) {
                instance.func_111124_b(entry.getValue());
                instance.func_111121_a(entry.getValue());
            }
        }
    }

    public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
            IAttributeInstance instance = func_111152_a(entry.getKey());
            if (instance != null) {
                instance.func_111124_b(entry.getValue());
            }
        }
    }
}
