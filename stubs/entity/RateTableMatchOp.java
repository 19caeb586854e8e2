// Stand-in for the host platform's RateTableMatchOp: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import java.util.List;

/**
 * RateTableMatchOp reads its definition, name and arrays from StandInFieldStore, adds argument
 * sources through addTo, and reads Params as empty when unset. sortedParams goes to the
 * RateTableMatchOpPublicMethods object from StandInDelegates.
 */
public class RateTableMatchOp extends com.elnovio._generated.entity.RateTableMatchOpInternal implements KeyableBean {
  public static final EntityTypeReference<RateTableMatchOp> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateTableMatchOp");
  public static EntityPropertyInfoReference<IArrayPropertyInfo> PARAMS_PROP = new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "Params");
  public static final EntityPropertyInfoReference<IArrayPropertyInfo> ARGUMENTSOURCES_PROP = new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "ArgumentSources");

  public void addToArgumentSources(RateTableArgumentSource rateTableArgumentSource) {
    StandInFieldStore.addTo(this, "ArgumentSources", rateTableArgumentSource);
  }

  public RateTableArgumentSource[] getArgumentSources() {
    return StandInFieldStore.array(this, "ArgumentSources", RateTableArgumentSource.class);
  }

  public RateTableDefinition getDefinition() {
    return (RateTableDefinition) StandInFieldStore.get(this, "Definition");
  }

  public RateTableMatchOpDefinition getMatchOpDefinition() {
    return (RateTableMatchOpDefinition) StandInFieldStore.get(this, "MatchOpDefinition");
  }

  public String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  public RateTableColumn[] getParams() {
    // An array property that was never set is empty.
    Object value = StandInFieldStore.get(this, "Params");
    return value == null ? new RateTableColumn[0] : (RateTableColumn[]) value;
  }

  public java.util.List<entity.RateTableColumn> sortedParams() {
    return ((com.elnovio.pc.domain.rating.RateTableMatchOpPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateTableMatchOpPublicMethods")).sortedParams();
  }
}
