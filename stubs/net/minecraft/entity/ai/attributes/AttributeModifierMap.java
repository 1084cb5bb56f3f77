// Stand-in for Minecraft's AttributeModifierMap: the default attribute values of an entity type; see README.
package net.minecraft.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, ModifiableAttributeInstance> instances;

    public AttributeModifierMap(Map<Attribute, ModifiableAttributeInstance> instances) {
        this.instances = Collections.unmodifiableMap(new LinkedHashMap<>(instances));
    }

    public Map<Attribute, ModifiableAttributeInstance> getHostInstances() {
        return instances;
    }

    public static class MutableAttribute {
        private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

        public MutableAttribute func_233814_a_(Attribute attribute) {
            return func_233815_a_(attribute, attribute.getDefaultValue());
        }

        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            instances.put(attribute, new ModifiableAttributeInstance(attribute, value));
            return this;
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(instances);
        }
    }
}
