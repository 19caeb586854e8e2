// Stand-in for the host platform's RateTableArgumentSource: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.CalcRoutineParamName;

/**
 * RateTableArgumentSource reads and writes its source string, root, modifier flag and owning set
 * through StandInFieldStore.
 */
public class RateTableArgumentSource extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RateTableArgumentSource> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateTableArgumentSource");
  public String getArgumentSource() {
    return (String) StandInFieldStore.get(this, "ArgumentSource");
  }

  public RateTableArgumentSourceSet getArgumentSourceSet() {
    return (RateTableArgumentSourceSet) StandInFieldStore.get(this, "ArgumentSourceSet");
  }

  public RateTableMatchOp getParameter() {
    return (RateTableMatchOp) StandInFieldStore.get(this, "Parameter");
  }

  public CalcRoutineParamName getRoot() {
    return (CalcRoutineParamName) StandInFieldStore.get(this, "Root");
  }

  public Boolean isIsModifier() {
    return (Boolean) StandInFieldStore.get(this, "IsModifier");
  }

  public void setArgumentSource(String s) {
    StandInFieldStore.set(this, "ArgumentSource", s);
  }

  public void setIsModifier(Boolean booleanValue) {
    StandInFieldStore.set(this, "IsModifier", booleanValue);
  }

  public void setRoot(CalcRoutineParamName calcRoutineParamName) {
    StandInFieldStore.set(this, "Root", calcRoutineParamName);
  }
}
