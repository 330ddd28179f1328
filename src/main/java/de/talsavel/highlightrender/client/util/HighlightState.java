/*
 * Counters shared across mixins, raised and lowered around specific drawing calls.
 */
package de.talsavel.highlightrender.client.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HighlightState {
    public static int inventoryDepth = 0;
    public static int hotbarDepth = 0;
}
