// Stand-in for Minecraft's texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {

    private final NativeImage pixels;

    public DynamicTexture(NativeImage pixels) {
        this.pixels = pixels;
    }

    /**
     * Does nothing here; Minecraft's copies the pixels to the graphics card.
     */
    public void upload() {}

    public NativeImage getPixels() {
        return pixels;
    }
}
