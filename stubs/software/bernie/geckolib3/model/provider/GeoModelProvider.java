// Stand-in for GeckoLib 3's GeoModelProvider: loads .geo.json bones from the classpath (cached).
package software.bernie.geckolib3.model.provider;

import com.google.gson.*;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

/**
 * Unlike GeckoLib, which reads models through the game's resource manager, this reads the
 * .geo.json straight from the classpath and keeps only bone names, rotations and parent links; a
 * missing file gives a null model.
 */
public abstract class GeoModelProvider<T> {
    private static final Map<ResourceLocation, GeoModel> MODELS = new HashMap<>();

    public GeoModel getModel(ResourceLocation location) { return MODELS.computeIfAbsent(location, GeoModelProvider::load); }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    private static GeoModel load(ResourceLocation location) {
        InputStream in = GeoModelProvider.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (in == null) return null;
        JsonArray bones = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones");
        GeoModel model = new GeoModel();
        Map<String, GeoBone> byName = new HashMap<>();
        for (JsonElement e : bones) {
            GeoBone bone = new GeoBone();
            bone.name = e.getAsJsonObject().get("name").getAsString();
            JsonArray rot = e.getAsJsonObject().getAsJsonArray("rotation");
            if (rot != null) {
                bone.setRotationX((float) Math.toRadians(rot.get(0).getAsFloat()));
                bone.setRotationY((float) Math.toRadians(rot.get(1).getAsFloat()));
                bone.setRotationZ((float) Math.toRadians(rot.get(2).getAsFloat()));
            }
            bone.saveInitialSnapshot();
            byName.put(bone.name, bone);
        }
        for (JsonElement e : bones) {
            GeoBone bone = byName.get(e.getAsJsonObject().get("name").getAsString());
            JsonElement parent = e.getAsJsonObject().get("parent");
            if (parent == null) {
                model.topLevelBones.add(bone);
            } else {
                byName.get(parent.getAsString()).childBones.add(bone);
            }
        }
        return model;
    }
}
