// Stand-in for the host platform's SmartCommsConfiguration: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class SmartCommsConfiguration {
  public static EntityTypeReference<IntegrationConfiguration> TYPE;
}
