// Stand-in for the host platform's Modifiable: only the members this code base calls.
package entity;

import gw.api.productmodel.ModifierPatternBase;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Jurisdiction;

public class Modifiable implements BundleProvider, Bean {
  public static EntityTypeReference<Modifiable> TYPE;

  public IEntityType getIntrinsicType() {
    return null;
  }

  public PolicyLine getModifiableLine() {
    return null;
  }

  public PolicyPeriod getModifiablePolicyPeriod() {
    return null;
  }

  public Jurisdiction getModifiableState() {
    return null;
  }

  public Modifier getModifier(ModifierPatternBase modifierPatternBase) {
    return null;
  }

  public Object getModifiers() {
    return null;
  }
}
