// Stand-in for the mod loader's event base class: the loader itself is not served.
package net.minecraftforge.eventbus.api;

/** Base class of everything posted on an {@link EventBus}. */
public class Event {
}
