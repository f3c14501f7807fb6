// Stand-in for GeckoLib 3's GeoModel: the top-level bones of a loaded model.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

public class GeoModel { public List<GeoBone> topLevelBones = new ArrayList<>(); }
