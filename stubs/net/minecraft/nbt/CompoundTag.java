// Stand-in for Minecraft.
package net.minecraft.nbt;

/**
 * Stores only ints, unlike Minecraft.
 */
public class CompoundTag extends java.util.HashMap<String, Integer> {
    public void putInt(String key, int value) { put(key, value); }
    public boolean contains(String key) { return containsKey(key); }
    public int getInt(String key) { return getOrDefault(key, 0); }
}
