// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
    public static class Builder extends java.util.HashMap<String, Double> {
        public Builder add(String attribute, double value) { put(attribute, value); return this; }
    }
}
