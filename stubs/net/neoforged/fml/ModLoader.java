// Stand-in for FML's mod loading: reads META-INF/neoforge.mods.toml, constructs the @Mod class with a
// mod event bus and its ModContainer, registers the @EventBusSubscriber classes on the game bus and
// reads the en_us translations. Classes are picked by their annotations, read with ASM, so that no
// other class (a mixin above all) is loaded.
package net.neoforged.fml;

import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.*;
import java.util.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.NeoForge;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public class ModLoader {
    private static final URL MODS_TOML = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml");

    public static Config modsToml() { return new TomlParser().parse(MODS_TOML); }

    public static void load() throws Exception {
        String modId = modsToml().<List<Config>>get("mods").get(0).get("modId");
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId);
        for (Path file : (Iterable<Path>) Files.walk(Path.of(MODS_TOML.toURI()).getParent().getParent())::iterator) {
            ClassNode node = new ClassNode();
            if (file.toString().endsWith(".class")) {
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            }
            for (AnnotationNode annotation : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                if (annotation.values == null || !modId.equals(annotation.values.get(1))) {
                    continue;
                }
                Class<?> type = Class.forName(node.name.replace('/', '.'));
                if (annotation.desc.equals(Type.getDescriptor(Mod.class))) {
                    // Each constructor parameter is given by its type.
                    Constructor<?> constructor = type.getConstructors()[0];
                    constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? modBus : container).toArray());
                } else if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) {
                    NeoForge.EVENT_BUS.register(type);
                }
            }
        }
        String lang = "assets/" + modId + "/lang/en_us.json";
        Component.EN_US.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream(lang), "UTF-8"), Map.class));
    }
}
