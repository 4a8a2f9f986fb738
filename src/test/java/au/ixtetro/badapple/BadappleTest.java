/*
 * Runs the mod end to end on the stub client, through the game bus that Main.load returns: setup,
 * one tick, a timed catch-up tick and a GUI draw. The steps share static state,
 * Badapple.VIDEO_TEXTURE and BadAppleVideo.decoder, so their order matters.
 */
package au.ixtetro.badapple;

import static org.junit.jupiter.api.Assertions.*;

import au.ixtetro.badapple.video.AKVidDecoder;
import au.ixtetro.badapple.video.BadAppleVideo;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.junit.jupiter.api.Test;

class BadappleTest {

    @Test
    void loadsSetsUpPlaysAndDrawsTheVideo() throws Exception {
        IEventBus gameBus = Main.load();
        // The texture manager must hold the very object the mod keeps, not a different texture
        // under the same id.
        assertSame(Badapple.VIDEO_TEXTURE.getTexture(), Minecraft.getInstance().getTextureManager().getTexture(Badapple.VIDEO_ID));
        NativeImage image = Badapple.VIDEO_TEXTURE.getTexture().getPixels();
        assertEquals(List.of(64, 48), List.of(image.getWidth(), image.getHeight()));

        // The placeholder's first frame is all white, which is transparent
        gameBus.post(new ClientTickEvent.Post());
        // (63, 47) is the last pixel of a 64x48 image, so both ends of the pixel array are
        // checked.
        assertEquals(List.of(0x00FFFFFF, 0x00FFFFFF), List.of(image.getPixelRGBA(0, 0), image.getPixelRGBA(63, 47)));

        // 100 ms on, a tick plays every frame due
        int[] decoded = {0};
        // Counts nextFrame calls; it is set before the wait so the next tick decodes through it.
        BadAppleVideo.decoder = new AKVidDecoder(Badapple.class.getResourceAsStream("/assets/badapple/videos/akvid/badapple.akvid")) {
            @Override
            public byte[] nextFrame() throws IOException {
                decoded[0]++;
                return super.nextFrame();
            }
        };
        Thread.sleep(100);
        gameBus.post(new ClientTickEvent.Post());
        // More than one call shows that a single tick caught up several due frames.
        assertTrue(decoded[0] > 1);

        GuiGraphics graphics = new GuiGraphics(320, 240);
        gameBus.post(new RenderGuiEvent.Post(graphics));
        // One draw over the whole 320x240 GUI, with the texture named in the ResourceLocation's
        // namespace:path form.
        assertEquals(List.of("badapple:badapple_video 0,0 320x240"), graphics.draws());
    }
}
