/*
 * Loads the bundled video resource into the shared decoder. A missing resource or a bad file is
 * printed and leaves decoder unchanged, which setup checks for null. The stream can be closed
 * right away because the decoder has already copied all its bytes.
 */
package au.ixtetro.badapple.video;

import au.ixtetro.badapple.Badapple;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

public class BadAppleVideo {

    public static AKVidDecoder decoder;

    public static void init() {
        try {
            ResourceLocation file = ResourceLocation.fromNamespaceAndPath(Badapple.MODID, "videos/akvid/badapple.akvid");
            Resource resource = Minecraft.getInstance().getResourceManager().getResource(file).orElseThrow();
            try (var stream = resource.open()) {
                decoder = new AKVidDecoder(stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
