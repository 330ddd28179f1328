/*
 * Gives Mod Menu, on the client only, a factory that opens the config screen built by
 * HighlightrenderClient.
 */
package de.talsavel.highlightrender.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu passes the current screen as parent; "General" is handed unchanged to
        // createConfigScreen.
        return parent -> HighlightrenderClient.createConfigScreen(parent, "General");
    }
}
