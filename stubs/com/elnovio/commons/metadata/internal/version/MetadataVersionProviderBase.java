// Stand-in for the host platform's MetadataVersionProviderBase: only the members this code base calls.
package com.elnovio.commons.metadata.internal.version;

public class MetadataVersionProviderBase {
  public static String getVersionString(Object o) {
    return null;
  }
}
