// Stand-in for the host platform's SmartCommsConfiguration: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

/** The integration configuration of the document production service: the concrete configuration entity. */
public class SmartCommsConfiguration extends IntegrationConfiguration {
  public static final EntityTypeReference<SmartCommsConfiguration> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SmartCommsConfiguration");

  protected SmartCommsConfiguration(Void ignoreMe) {
    super(ignoreMe);
  }

  public SmartCommsConfiguration() {
    super((Void) null);
  }

  @Override
  protected com.elnovio.pl.persistence.code.DelegateMap __getDelegateMap() {
    return new com.elnovio.pl.persistence.code.DelegateMap();
  }

  @Override
  protected com.elnovio._generated.entity.IntegrationConfigurationInternal __createInternalInterface() {
    return new com.elnovio._generated.entity.IntegrationConfigurationInternal(this);
  }
}
