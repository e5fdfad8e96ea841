// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.ResourceOptions): no registry serves it.
package com.mapbox.maps;

public final class ResourceOptions {
    private final String accessToken;

    public ResourceOptions(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
