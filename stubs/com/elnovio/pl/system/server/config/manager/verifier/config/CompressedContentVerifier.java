// Stand-in for the host platform's CompressedContentVerifier: only the members this code base calls.
package com.elnovio.pl.system.server.config.manager.verifier.config;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface CompressedContentVerifier {
}
