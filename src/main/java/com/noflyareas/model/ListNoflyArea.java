/*
 * The getter never returns null: if the JSON sets the list to null, callers get a fresh empty list
 * instead.
 */
package com.noflyareas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled no-fly list (nofly.json) as read by Gson.
 */
public class ListNoflyArea {
    private List<NoflyArea> noflyAreas = new ArrayList<>();

    public List<NoflyArea> getNoflyAreas() {
        return noflyAreas == null ? new ArrayList<>() : noflyAreas;
    }
}
