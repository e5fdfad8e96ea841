// Stand-in for the Mapbox common library (com.mapbox.bindgen.Value, Mapbox Maps SDK v10): no registry
// serves it. Holds the value a style property is set to.
package com.mapbox.bindgen;

public class Value {
    private final Object contents;

    /**
     * Only a string, unlike the library's Value.
     */
    public Value(String value) {
        this.contents = value;
    }

    public Object getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return String.valueOf(contents);
    }
}
