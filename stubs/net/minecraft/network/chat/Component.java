// Stand-in for Minecraft: a text from the mods' en_us lang files, or its key.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String key, int color) {
    public static final Map<String, String> EN_US = new HashMap<>();

    public static Component translatable(String key) { return new Component(key, 0xFFFFFF); }
    public Component withColor(int color) { return new Component(key, color); }
    public String getString() { return EN_US.getOrDefault(key, key); }
}
