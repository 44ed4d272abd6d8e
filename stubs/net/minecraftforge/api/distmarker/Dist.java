// Stands in for Forge 47 (not part of the shipped mod).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
