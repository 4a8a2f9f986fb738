package au.ixtetro.badapple.client;

import au.ixtetro.badapple.Badapple;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class BadAppleScreenRenderer {

    public static void render(GuiGraphics graphics, ResourceLocation texture) {

        // No texture when setup failed
        if (Badapple.VIDEO_TEXTURE == null) return;

        // Region and texture size both equal the screen size, so the whole texture is stretched
        // over the whole screen.
        int width = graphics.guiWidth();
        int height = graphics.guiHeight();

        // The whole video stretched over the whole screen
        graphics.blit(texture, 0, 0, 0, 0, width, height, width, height);

    }

}
