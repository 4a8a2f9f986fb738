/*
 * Holds a dynamic texture whose image is rewritten from a one-byte-per-pixel frame and then sent
 * to the GPU on each upload.
 */
package au.ixtetro.badapple.video;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.renderer.texture.DynamicTexture;

public class AKVidTexture {

    private final NativeImage image;
    private final DynamicTexture texture;

    public AKVidTexture(int width, int height) {
        this.image = new NativeImage(width, height, false);
        this.texture = new DynamicTexture(image);
    }

    public void upload(byte[] pixels) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int index = y * image.getWidth() + x;
                // The frame is row-major and must hold at least width*height bytes.
                int c = pixels[index] & 0xFF;
                // Black pixels are opaque, white pixels transparent
                int a = c == 0 ? 0xFF : 0x00;
                // 0 becomes 0xFF000000 and 255 becomes 0x00FFFFFF; the grey value fills all three
                // colour channels, so their order does not matter.
                int rgba = (a << 24) | (c << 16) | (c << 8) | c;
                image.setPixelRGBA(x, y, rgba);
            }
        }
        texture.upload();
    }

    public int getId() {
        return texture.getId();
    }

    public DynamicTexture getTexture() {
        return texture;
    }
}
