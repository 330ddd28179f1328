package net.minecraft;

/**
 * Stand-in for Minecraft's Identifier: a namespace and a path of lower-case letters, digits and
 * _ . - (the path also /); a plain path is in the minecraft namespace.
 */
public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Invalid id: " + namespace + ":" + path);
        }
        return new class_2960(namespace, path);
    }

    /**
     * Null where the id is not valid, such as one with upper case, spaces or a second colon.
     */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        try {
            return method_60655(colon <= 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
