package com.a.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/** Universal-Image-Loader's Md5FileNameGenerator under its obfuscated name. */
public class c_2 extends Md5FileNameGenerator {
}
