// Stand-in for Minecraft's Component: a translatable text, read from the en_us lang files of the
// loaded mods, or its key where none has it.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String key, int color) {
    public static final Map<String, String> EN_US = new HashMap<>();

    public static Component translatable(String key) { return new Component(key, 0xFFFFFF); }
    public Component withColor(int color) { return new Component(key, color); }
    public String getString() { return EN_US.getOrDefault(key, key); }
}
