package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/** Universal-Image-Loader's QueueProcessingType under its obfuscated name. */
public enum i {
	FIFO(QueueProcessingType.FIFO), LIFO(QueueProcessingType.LIFO);

	public final QueueProcessingType type;

	i(QueueProcessingType type) {
		this.type = type;
	}
}
