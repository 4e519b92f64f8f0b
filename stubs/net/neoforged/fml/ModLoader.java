// Stand-in for FML: loads the mod that META-INF/neoforge.mods.toml names; as a Java agent and Mixin
// service, it applies the mod's mixins to classes as they load.
package net.neoforged.fml;

import java.io.*;
import java.lang.instrument.*;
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
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class ModLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static final URL MODS_TOML = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml");
    private static final Config TOML = new TomlParser().parse(MODS_TOML);
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;

    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", ModLoader.class.getName());
        MixinBootstrap.init();
        TOML.<List<Config>>get("mixins").forEach(mixins -> Mixins.addConfiguration(mixins.get("config")));
        transformer = ((ModLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(new ModLoader());
    }

    /** ASM reads the annotations, so that no mixin class is loaded. */
    public static void load() throws Exception {
        String modId = TOML.<List<Config>>get("mods").get(0).get("modId");
        for (Path file : (Iterable<Path>) Files.walk(Path.of(MODS_TOML.toURI()).getParent().getParent())::iterator) {
            ClassNode node = new ClassNode();
            if (file.toString().endsWith(".class")) {
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            }
            for (AnnotationNode annotation : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                String type = node.name.replace('/', '.');
                if (annotation.desc.equals(Type.getDescriptor(Mod.class)) && annotation.values.contains(modId)) {
                    // Each @Mod class gets a new bus that nothing here posts to, so its mod-bus
                    // listeners never run, unlike FML, which fires lifecycle and registration
                    // events on it.
                    Class.forName(type).getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), new ModContainer(modId));
                    System.out.println("Constructed " + type);
                } else if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class)) && annotation.values.contains(modId)) {
                    // Every match goes to the game bus, whereas FML can route a subscriber to the
                    // mod bus and skip it on the wrong dist.
                    NeoForge.EVENT_BUS.register(Class.forName(type));
                    System.out.println("Registered " + type);
                }
            }
        }
        Component.EN_US.putAll(new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json"), "UTF-8"), Map.class));
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, java.security.ProtectionDomain domain, byte[] bytes) {
        return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
    }

    public static void main(String[] args) throws Exception { load(); }
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) { phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT); }
    public String getName() { return "FML"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {}

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
