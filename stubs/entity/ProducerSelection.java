// Stand-in for the host platform's ProducerSelection: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Jurisdiction;

public class ProducerSelection {
  public static EntityTypeReference<ProducerSelection> TYPE;

  public Date getDefaultPPEffDate() {
    return null;
  }

  public Organization getProducer() {
    return null;
  }

  public ProducerCode getProducerCode() {
    return null;
  }

  public Jurisdiction getState() {
    return null;
  }

  public void setProducer(Organization organization) {
  }

  public void setProducerCode(Object o) {
  }

  public void setState(Jurisdiction jurisdiction) {
  }
}
