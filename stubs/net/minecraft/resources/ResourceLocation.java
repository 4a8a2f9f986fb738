// Stand-in for Minecraft's resource location: a name within a namespace.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    /**
     * No character check here, unlike Minecraft, which throws on bad names.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
