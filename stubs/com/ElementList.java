// Stand-in for the VTM class TagSet: the key/value tags of a map feature.
package com;

import java.util.LinkedHashMap;
import java.util.Map;

public class ElementList {
    private final Map<String, String> values = new LinkedHashMap<>();

    public ElementList() {
    }

    public ElementList(ElementList other) {
        values.putAll(other.values);
    }

    public String getValue(String key) {
        return values.get(key);
    }
}
