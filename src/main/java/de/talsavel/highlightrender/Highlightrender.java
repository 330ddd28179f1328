/*
 * Empty common entry point; all of the mod's work is client-side.
 */
package de.talsavel.highlightrender;

import net.fabricmc.api.ModInitializer;

public class Highlightrender implements ModInitializer {
    @Override
    public void onInitialize() {}
}
