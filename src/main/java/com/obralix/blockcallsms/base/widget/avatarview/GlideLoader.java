/*
 * Loads an avatar from a URL into an AvatarView with Glide, showing the given AvatarPlaceholder
 * until the image arrives. The constructors only pass the fallback placeholder text to
 * ImageLoaderBase, whose text-based overloads build the placeholder and then call this loadImage.
 */
package com.obralix.blockcallsms.base.widget.avatarview;

import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide image loader implementation
 */
public class GlideLoader extends ImageLoaderBase {

    public GlideLoader() {
        super();
    }

    public GlideLoader(String defaultPlaceholderString) {
        super(defaultPlaceholderString);
    }

    @Override
    public void loadImage(@NonNull AvatarView imageView, @NonNull AvatarPlaceholder avatarPlaceholder, @NonNull String imageUrl) {

        // Skipping the memory cache means a load is never served from Glide's in-memory cache.
        // fitCenter scales the image to fit inside the view.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(avatarPlaceholder)
                .fitCenter();

        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }
}
