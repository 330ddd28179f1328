package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fabric API's FabricDataGenerator: keeps the packs that a data generation run
 * makes.
 */
public class FabricDataGenerator {
    public final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** A pack of generated data; the stand-in's packs hold no providers. */
    public static class Pack {}
}
