// Stand-in for com.kwad.sdk.api.KsImage: an ad's image.
package com.kwad.sdk.api;

public interface KsImage {

    String getImageUrl();
}
