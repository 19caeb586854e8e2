// Stand-in for the host platform's IncludeInDelegateCodeGeneration: only the members this code base calls.
package com.elnovio.pl.system.entity;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface IncludeInDelegateCodeGeneration {
}
