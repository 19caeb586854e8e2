// Stand-in for the host platform's ProducerSelection: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Jurisdiction;

public class ProducerSelection extends com.elnovio._generated.entity.ProducerSelectionInternal implements KeyableBean {
  public static final EntityTypeReference<ProducerSelection> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProducerSelection");

  public Date getDefaultPPEffDate() {
    return (Date) StandInFieldStore.get(this, "DefaultPPEffDate");
  }

  public Organization getProducer() {
    return (Organization) StandInFieldStore.get(this, "Producer");
  }

  public ProducerCode getProducerCode() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCode");
  }

  public Jurisdiction getState() {
    return (Jurisdiction) StandInFieldStore.get(this, "State");
  }

  public void setProducer(Organization organization) {
    StandInFieldStore.set(this, "Producer", organization);
  }

  public void setProducerCode(Object o) {
    // Any object is stored with no type check, unlike the platform's setter, which takes only a
    // ProducerCode.
    StandInFieldStore.set(this, "ProducerCode", o);
  }

  public void setState(Jurisdiction jurisdiction) {
    StandInFieldStore.set(this, "State", jurisdiction);
  }
}
