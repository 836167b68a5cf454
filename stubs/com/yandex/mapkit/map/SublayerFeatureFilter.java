// Stand-in of the map SDK (MapKit): which features a sublayer draws, by tag.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class SublayerFeatureFilter {
    private SublayerFeatureFilterType type = SublayerFeatureFilterType.EXCLUDE;
    private List<String> tags = new ArrayList<>();

    public SublayerFeatureFilterType getType() { return type; }
    public void setType(SublayerFeatureFilterType type) { this.type = type; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }
}
