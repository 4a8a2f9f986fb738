// Stand-in for NeoForge's sides.
package net.neoforged.api.distmarker;

public enum Dist {
    /**
     * Only CLIENT here; NeoForge also has DEDICATED_SERVER.
     */
    CLIENT
}
