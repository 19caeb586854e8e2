// Stand-in for the host platform's InterfaceVisibility: only the members this code base calls.
package com.elnovio.pl.persistence.codegen.annotation;

public enum InterfaceVisibility {
  DOMAIN,
  INTERNAL,
  PUBLIC;
}
