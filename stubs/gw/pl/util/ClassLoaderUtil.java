// Stand-in for the host platform's ClassLoaderUtil: only the members this code base calls.
package gw.pl.util;

import gw.api.diff.schema.generator.DiffTreeSchemaGenerator;

public class ClassLoaderUtil {
  /** The class loader that loaded the class. */
  public static ClassLoader getMyClassLoader(Class<DiffTreeSchemaGenerator> clazz) {
    return clazz.getClassLoader();
  }
}
