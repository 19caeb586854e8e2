// Stand-in for the host platform's RateTableMatchOp: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import java.util.List;

public class RateTableMatchOp {
  public static EntityPropertyInfoReference PARAMS_PROP;

  public void addToArgumentSources(RateTableArgumentSource rateTableArgumentSource) {
  }

  public RateTableArgumentSource[] getArgumentSources() {
    return null;
  }

  public RateTableDefinition getDefinition() {
    return null;
  }

  public RateTableMatchOpDefinition getMatchOpDefinition() {
    return null;
  }

  public String getName() {
    return null;
  }

  public RateTableColumn[] getParams() {
    return null;
  }

  public List sortedParams() {
    return null;
  }
}
