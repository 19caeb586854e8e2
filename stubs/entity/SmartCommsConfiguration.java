// Stand-in for the host platform's SmartCommsConfiguration: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public abstract class SmartCommsConfiguration extends IntegrationConfiguration {
  public static final EntityTypeReference<SmartCommsConfiguration> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SmartCommsConfiguration");

  protected SmartCommsConfiguration(Void ignoreMe) {
    super(ignoreMe);
  }
}
