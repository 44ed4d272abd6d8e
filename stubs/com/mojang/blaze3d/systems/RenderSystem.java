// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** No renderer runs here: the render state calls do nothing. */
public class RenderSystem {
    public static void setShaderTexture(int unit, ResourceLocation texture) {}
    public static void setShader(Supplier<?> shader) {}
    public static void setShaderColor(float r, float g, float b, float a) {}
}
