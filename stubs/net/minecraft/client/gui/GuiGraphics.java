// Stand-in for Minecraft's GUI drawing: no screen, it keeps each draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record GuiGraphics(int guiWidth, int guiHeight, List<String> draws) {

    public GuiGraphics(int guiWidth, int guiHeight) {
        this(guiWidth, guiHeight, new ArrayList<>());
    }

    /**
     * Offsets and texture size are ignored; nothing is drawn.
     */
    public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        draws.add(texture + " " + x + "," + y + " " + width + "x" + height);
    }
}
