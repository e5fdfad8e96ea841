package com.briverel.hubsanlib.commonutils.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The library's request options type (what Glide's annotation processor generates for an
 * AppGlideModule): GlideRequests keeps its default options as this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
