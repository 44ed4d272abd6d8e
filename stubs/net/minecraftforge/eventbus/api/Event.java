// Stands in for Forge 47 (not part of the shipped mod).
package net.minecraftforge.eventbus.api;

public class Event {}
