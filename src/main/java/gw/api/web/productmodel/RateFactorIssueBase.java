/*
 * Base for issues about a rate factor pattern on a modifier. The modifiable, not the modifier, is
 * passed up as the owning bean, so messages name the modifiable.
 */
package gw.api.web.productmodel;

import entity.Modifiable;
import entity.Modifier;

import gw.api.productmodel.RateFactorPatternBase;
import gw.lang.PublishInGosu;

@PublishInGosu
abstract public class RateFactorIssueBase extends ProductModelSyncIssue {
  private RateFactorPatternBase _pattern;
  private Modifier _modifier;
  private Modifiable _modifiable;

  protected RateFactorIssueBase(RateFactorPatternBase pattern, Modifier modifier, Modifiable modifiable) {
    super(modifiable);
    _pattern = pattern;
    _modifier = modifier;
    _modifiable = modifiable;
  }

  public RateFactorPatternBase getPattern() {
    return _pattern;
  }

  public Modifier getModifier() {
    return _modifier;
  }

  public Modifiable getModifiable() {
    return _modifiable;
  }
}
