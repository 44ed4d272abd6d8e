// Stands in for Forge 47 (not part of the shipped mod).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new IEventBus();
}
