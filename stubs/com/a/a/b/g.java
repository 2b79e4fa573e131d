package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Universal-Image-Loader's ImageLoaderConfiguration under its obfuscated name: holds UIL 1.9.5's. */
public final class g {
	final ImageLoaderConfiguration config;

	g(ImageLoaderConfiguration config) {
		this.config = config;
	}
}
