// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    /** An attribute the supplier does not hold reads as its default. */
    public double getValue(Attribute attribute) { return values.getOrDefault(attribute, attribute.defaultValue()); }

    public Map<Attribute, Double> values() { return Collections.unmodifiableMap(values); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}
