// Stand-in for FML's @EventBusSubscriber: FML registers this class on the game event bus.
package net.neoforged.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();
}
