/*
 * Loads a run-length video once during client setup and plays it over the game's HUD. Setup builds
 * the shared decoder through BadAppleVideo, sizes a dynamic texture from the decoder's header and
 * registers it under VIDEO_ID. Each client tick pulls frames at the video's rate and uploads the
 * latest into that texture, and each GUI render draws it by id. The tick handler does nothing
 * until setup has set both the decoder and the texture.
 */
package au.ixtetro.badapple;

import au.ixtetro.badapple.client.BadAppleScreenRenderer;
import au.ixtetro.badapple.video.AKVidTexture;
import au.ixtetro.badapple.video.BadAppleVideo;

import com.mojang.logging.LogUtils;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.slf4j.Logger;

@Mod(Badapple.MODID)
public class Badapple {
    public static final String MODID = "badapple";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Null until setup succeeds, so a failed load leaves the tick handler idle.
     */
    public static AKVidTexture VIDEO_TEXTURE;

    public static final ResourceLocation VIDEO_ID =
            ResourceLocation.fromNamespaceAndPath(
                    MODID,
                    "badapple_video"
            );

    public Badapple(IEventBus modEventBus, ModContainer container) {}

    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Client {

        @SubscribeEvent
        public static void setup(FMLClientSetupEvent event) {

            // enqueueWork runs the body on the main thread after the parallel setup phase, which
            // is where the texture manager is used.
            event.enqueueWork(() -> {

                LOGGER.info("Starting Badapple");

                try {

                    BadAppleVideo.init();

                    // init reports its own errors and leaves decoder unset, so null is how a
                    // failed load shows here.
                    if (BadAppleVideo.decoder == null) {
                        LOGGER.error("Decoder failed");
                        return;
                    }

                    // The texture must be built after the decoder, because its size comes from the
                    // video header.
                    VIDEO_TEXTURE =
                            new AKVidTexture(
                                    BadAppleVideo.decoder.width,
                                    BadAppleVideo.decoder.height
                            );

                    Minecraft.getInstance()
                            .getTextureManager()
                            .register(
                                    VIDEO_ID,
                                    VIDEO_TEXTURE.getTexture()
                            );

                    LOGGER.info(
                            "Video loaded {}x{} {}fps",
                            BadAppleVideo.decoder.width,
                            BadAppleVideo.decoder.height,
                            BadAppleVideo.decoder.fps
                    );

                } catch (Exception e) {

                    LOGGER.error("Video load failed", e);

                }

            });

        }

    }

    @EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientGame {

        /**
         * Nanosecond time at which the last frame was due; 0 means playback has not started.
         */
        private static long lastFrame = 0;

        @SubscribeEvent
        public static void tick(ClientTickEvent.Post e) throws IOException {

            if (VIDEO_TEXTURE == null) return;

            if (BadAppleVideo.decoder == null) return;

            long now = System.nanoTime();

            // Nanoseconds between frames at the video's frame rate
            long delay =
                    (long) (1_000_000_000f / BadAppleVideo.decoder.fps);

            if (now - lastFrame < delay) return;

            // Start the clock at the first frame, then keep to it
            if (lastFrame == 0) lastFrame = now - delay;

            byte[] frame;

            // Every frame due by now, so playback keeps to real time
            do {
                // Frames skipped to catch up are still decoded, because the stream can only be
                // read in order, but only the last one is uploaded. At 30 fps the delay is
                // 33,333,333 ns, so 70 ms after the last frame this runs twice and leaves about
                // 3.3 ms over. The delay > 0 test stops after one frame if a very high rate rounds
                // the delay to 0.
                lastFrame += delay;
                frame = BadAppleVideo.decoder.nextFrame();
            } while (delay > 0 && now - lastFrame >= delay);

            if (frame != null) {
                VIDEO_TEXTURE.upload(frame);
            }

        }

        @SubscribeEvent
        public static void renderGui(RenderGuiEvent.Post event) {

            if (VIDEO_ID == null) return;

            // Runs after the GUI has been drawn each frame, and passes the registered id rather
            // than the texture object.
            BadAppleScreenRenderer.render(
                    event.getGuiGraphics(),
                    VIDEO_ID
            );

        }

    }

}
