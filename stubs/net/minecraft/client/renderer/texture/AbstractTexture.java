// Stand-in for Minecraft's texture: no graphics card, the ids are handed out in turn.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {

    private static int lastId;

    /**
     * Ids count up from 1 here; Minecraft gets them from OpenGL.
     */
    private final int id = ++lastId;

    public int getId() {
        return id;
    }
}
