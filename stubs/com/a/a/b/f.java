package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Universal-Image-Loader's ImageLoader under its obfuscated name: hands on to UIL 1.9.5's singleton. */
public final class f {
	private static final f INSTANCE = new f();

	/** getInstance() */
	public static f a() {
		return INSTANCE;
	}

	/** init(configuration) */
	public void a(g configuration) {
		ImageLoader.getInstance().init(configuration.config);
	}
}
