// Stand-in for the game client and NeoForge's loader: loads the mod, then runs a short game loop with no window.
package net.minecraft.client.main;

import au.ixtetro.badapple.Badapple;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

public class Main {

    // Loads and sets up the mod as NeoForge does; returns the game bus
    public static IEventBus load() {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        IEventBus gameBus = BusBuilder.builder().build();
        new Badapple(modBus, new ModContainer());
        // Registers only nested classes of the mod class and ignores modid and dist, while
        // NeoForge scans the whole mod for the annotation.
        for (Class<?> nested : Badapple.class.getDeclaredClasses()) {
            EventBusSubscriber subscriber = nested.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null)
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(nested);
        }
        modBus.post(new FMLClientSetupEvent());
        return gameBus;
    }

    public static void main(String[] args) throws InterruptedException {
        IEventBus gameBus = load();
        GuiGraphics graphics = new GuiGraphics(320, 240);
        for (int tick = 0; tick < 40; tick++) {
            gameBus.post(new ClientTickEvent.Post());
            gameBus.post(new RenderGuiEvent.Post(graphics));
            Thread.sleep(50);
        }
        System.out.println("Screen got " + graphics.draws().size() + " draws: " + graphics.draws().stream().distinct().toList());
    }
}
