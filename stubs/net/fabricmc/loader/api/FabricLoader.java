package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the class path and
 * answers the mods' ids, mixin configs and entrypoints, and the game's config folder (config/
 * under the working folder, which is the game folder).
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() {
        Path dir = Path.of("config").toAbsolutePath();
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Here only mods that ship a fabric.mod.json on the class path count, whereas Fabric Loader
     * also reports built-in mods such as minecraft, java and fabricloader.
     */
    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id));
    }

    public List<String> getMixinConfigs() { return strings(mods, "mixins"); }

    /** New instances of the classes that the mods name under this entrypoint key, in order. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Each call makes fresh instances through a no-argument constructor, whereas Fabric Loader
        // creates each entrypoint once and hands back the same object on later calls.
        List<T> entrypoints = new ArrayList<>();
        List<JsonObject> tables = mods.stream().filter(mod -> mod.has("entrypoints")).map(mod -> mod.getAsJsonObject("entrypoints")).toList();
        for (String name : strings(tables, key)) {
            try {
                entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    private static List<String> strings(List<JsonObject> objects, String key) {
        List<String> values = new ArrayList<>();
        objects.stream().filter(object -> object.has(key)).forEach(object -> object.getAsJsonArray(key).forEach(value -> values.add(value.getAsString())));
        return values;
    }
}
