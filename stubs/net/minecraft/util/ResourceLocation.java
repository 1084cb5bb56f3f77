// Stand-in for Minecraft's ResourceLocation: a namespace:path name; see README.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    /**
     * Neither constructor checks characters; Minecraft throws ResourceLocationException when the
     * namespace or path holds ones it forbids, such as uppercase letters.
     */
    public ResourceLocation(String name) {
        int i = name.indexOf(':');
        this.namespace = i > 0 ? name.substring(0, i) : "minecraft";
        this.path = i >= 0 ? name.substring(i + 1) : name;
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && namespace.equals(((ResourceLocation) o).namespace)
                && path.equals(((ResourceLocation) o).path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
