// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public record EntityType<T>(Supplier<AttributeSupplier.Builder> attributes) {}
