package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Universal-Image-Loader's ImageLoaderConfiguration.Builder under its obfuscated name: hands on to UIL 1.9.5. */
public final class h {
	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** denyCacheImageMultipleSizesInMemory() */
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** writeDebugLogs() */
	public h b() {
		builder.writeDebugLogs();
		return this;
	}

	/** diskCacheFileNameGenerator(generator) */
	public h a(com.a.a.a.a.b.c_2 generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** tasksProcessingOrder(type) */
	public h a(com.a.a.b.a.i type) {
		builder.tasksProcessingOrder(type.type);
		return this;
	}

	/** build() */
	public g c() {
		return new g(builder.build());
	}
}
