/*
 * Turns the text-based loadImage calls into an AvatarPlaceholder and forwards it to the
 * three-argument loadImage, which subclasses such as GlideLoader implement. The fallback text
 * chosen at construction goes into every placeholder built here, next to the caller's own text and
 * color.
 */
package com.obralix.blockcallsms.base.widget.avatarview;

import android.support.annotation.NonNull;

/**
 * Base image loader implementation.
 * All other loaders should implement this class.
 */
public abstract class ImageLoaderBase implements IImageLoader {
    /**
     * Fallback text handed to each AvatarPlaceholder. How it is used is decided in
     * AvatarPlaceholder.
     */
    private String defaultPlaceholderString;

    public ImageLoaderBase() {
        // With no argument, the fallback text is a single dash.
        this.defaultPlaceholderString = "-";
    }

    public ImageLoaderBase(final String defaultPlaceholderString) {
        this.defaultPlaceholderString = defaultPlaceholderString;
    }

    @Override
    public void loadImage(@NonNull AvatarView imageView, String imageUrl, String placeholderString) {
        AvatarPlaceholder avatarPlaceholder = new AvatarPlaceholder(placeholderString, defaultPlaceholderString);
        loadImage(imageView, avatarPlaceholder, imageUrl);
    }

    @Override
    public void loadImage(@NonNull AvatarView imageView, String imageUrl, String placeholderString, int placeholderColor) {
        AvatarPlaceholder avatarPlaceholder = new AvatarPlaceholder(placeholderString, placeholderColor, defaultPlaceholderString);
        loadImage(imageView, avatarPlaceholder, imageUrl);
    }
}
