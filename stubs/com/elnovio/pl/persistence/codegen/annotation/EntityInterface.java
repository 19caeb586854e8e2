// Stand-in for the host platform's EntityInterface: only the members this code base calls.
package com.elnovio.pl.persistence.codegen.annotation;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface EntityInterface {
  InterfaceVisibility[] value();
}
