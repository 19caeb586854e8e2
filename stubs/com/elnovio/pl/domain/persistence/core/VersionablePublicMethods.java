// Stand-in for the host platform's VersionablePublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core;

public class VersionablePublicMethods extends HostBeanDelegate {
  public VersionablePublicMethods() {
    super(null);
  }

  /** The host's version members of a bean. */
  public VersionablePublicMethods(Object bean) {
    super(bean);
  }

  public Integer getBeanVersion() {
    return (Integer) field("BeanVersion");
  }

  public void touch() {
  }
}
