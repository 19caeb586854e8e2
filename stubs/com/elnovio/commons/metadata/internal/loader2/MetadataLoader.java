// Stand-in for the host platform's MetadataLoader: only the members this code base calls.
package com.elnovio.commons.metadata.internal.loader2;

public class MetadataLoader {
  public static Object getInstance() {
    return null;
  }
}
