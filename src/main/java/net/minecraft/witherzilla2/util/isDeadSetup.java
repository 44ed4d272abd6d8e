/*
 * Turned on once a Titan has joined a server level; Power.backTrack does nothing until then.
 */
package net.minecraft.witherzilla2.util;

public class isDeadSetup {
    private static boolean active = false;

    public static void set(boolean value) {
        active = value;
    }

    public static boolean get() {
        return active;
    }
}
