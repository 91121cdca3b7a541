// Stand-in for Forge 47's event bus (stubs/).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Calls each listener of the event's type in order until one cancels it; answers whether it was cancelled. */
    boolean post(Event event);
}
