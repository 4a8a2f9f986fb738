// Stand-in for NeoForge's GUI render events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiEvent extends Event {

    public static class Post extends RenderGuiEvent {

        private final GuiGraphics guiGraphics;

        /**
         * Lacks the frame timing NeoForge's event carries.
         */
        public Post(GuiGraphics guiGraphics) {
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }
    }
}
