// Stand-in for the mod loader's entry to its main event bus: the loader itself is not served.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;

public final class MinecraftForge {
  /** The bus that mods post their events on and listen to. */
  public static final EventBus EVENT_BUS = new EventBus();

  private MinecraftForge() {
  }
}
