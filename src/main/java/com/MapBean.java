/*
 * List item model for a map browser, tagged with a ViewType: Map items wrap a MapEntity, while
 * other items carry a name and, for grouped entries, a count and a readable size. Sorting compares
 * Map items by the entity's name and Continent items by their own name, ignoring case. Equality
 * and hashing use only the view type and the wrapped entity.
 */
package com;

import java.util.Objects;

public class MapBean implements Comparable {

    public ViewType viewType = ViewType.Map;

    public MapEntity myMap;

    public String name;

    public int subMapsCount;

    public String subMapsSize;

    @Override
    public int compareTo(Object obj) {
        MapBean mapBean = (MapBean) obj;
        ViewType viewType = this.viewType;
        // The ordering is picked from this item's type alone; the other item is expected to have
        // the same type, since its myMap or name is read without a check.
        if (viewType == ViewType.Map) {
            MapEntity mapEntity = this.myMap;
            MapEntity mapEntity2 = mapBean.myMap;
            return mapEntity.name.compareToIgnoreCase(mapEntity2.name);
        } else if (viewType != ViewType.Continent) {
            // Download and NormalCategory items compare as equal, so a stable sort keeps their
            // relative order.
            return 0;
        } else {
            return this.name.compareToIgnoreCase(mapBean.name);
        }
    }

    public MapBean(ViewType viewType, MapEntity myMap) {
        this.viewType = viewType;
        this.myMap = myMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MapBean.class != obj.getClass()) {
            return false;
        }
        MapBean mapBean = (MapBean) obj;
        // Name, count and size are not compared, so two Continent items with a null myMap are
        // equal whatever their names.
        return this.viewType == mapBean.viewType && Objects.equals(this.myMap, mapBean.myMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.newBuilderWith("MapBean{viewType=");
        sb.append(this.viewType);
        sb.append(", myMap=");
        sb.append(this.myMap);
        sb.append(", name='");
        sb.append(this.name).append('\'').append(", subMapsCount=");
        sb.append(this.subMapsCount).append(", subMapsSize='").append(this.subMapsSize).append('\'').append('}');
        return sb.toString();
    }

    public MapBean(ViewType viewType, String name, int subMapsCount, int sizeInMb) {
        this.viewType = viewType;
        this.name = name;
        this.subMapsCount = subMapsCount;
        // Above 1000 MB the size is shown in GB with one decimal: integer division drops the last
        // two digits first, so 2560 gives 25, then 25 / 10.0 gives "2.5GB"; exactly 1000 stays
        // "1000MB".
        if (sizeInMb > 1000) {
            double d = (double) (sizeInMb / 100);
            Double.isNaN(d);
            Double.isNaN(d);
            this.subMapsSize = (d / 10.0d) + "GB";
            return;
        }
        this.subMapsSize = sizeInMb + "MB";
    }

    public MapBean(ViewType viewType, String name) {
        this.viewType = viewType;
        this.name = name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.viewType, this.myMap});
    }

    public enum ViewType {
        Download,
        NormalCategory,
        Map,
        Continent
    }
}
