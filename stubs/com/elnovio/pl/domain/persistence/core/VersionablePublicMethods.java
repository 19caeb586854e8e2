// Stand-in for the host platform's VersionablePublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core;

public class VersionablePublicMethods {
  public Integer getBeanVersion() {
    return null;
  }

  public void touch() {
  }
}
