// Stand-in for the Minecraft client: its resources are read from the class path, as the mod's pack.
package net.minecraft.client;

import java.util.Optional;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {

    /**
     * Made at class load; the real client sets its instance when constructed.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    private final TextureManager textureManager = new TextureManager();

    private final ResourceManager resourceManager = location -> Optional
            .ofNullable(Minecraft.class.getClassLoader().getResource("assets/" + location.namespace() + "/" + location.path()))
            .map(Resource::new);

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }
}
