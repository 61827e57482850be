/*
 * Declares three ways to load an avatar: with placeholder text, with text plus a color, or with a
 * ready AvatarPlaceholder. ImageLoaderBase builds the first two on the third.
 */
package com.obralix.blockcallsms.base.widget.avatarview;

import android.support.annotation.NonNull;

/**
 * Common Image loader interface
 */
public interface IImageLoader {
    void loadImage(@NonNull AvatarView imageView, String imageUrl, String placeholderString);

    void loadImage(@NonNull AvatarView imageView, String imageUrl, String placeholderString, int placeholderColor);

    void loadImage(@NonNull AvatarView imageView, @NonNull AvatarPlaceholder avatarPlaceholder, String imageUrl);
}
