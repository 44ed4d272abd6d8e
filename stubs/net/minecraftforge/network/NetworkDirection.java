// Stands in for Forge 47 (not part of the shipped mod).
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_CLIENT }
