/*
 * Base for sync issues about a modifier pattern on a modifiable. The modifiable is passed to the
 * parent as the owning bean and also kept here, so subclasses can reach it together with the
 * pattern when they fix the issue.
 */
package gw.api.web.productmodel;

import entity.Modifiable;

import gw.api.productmodel.ModifierPatternBase;
import gw.lang.PublishInGosu;

@PublishInGosu
public abstract class ModifierIssueBase extends ProductModelSyncIssue {
  private ModifierPatternBase _pattern;
  private Modifiable _modifiable;

  protected ModifierIssueBase(ModifierPatternBase pattern, Modifiable modifiable) {
    super(modifiable);
    _pattern = pattern;
    _modifiable = modifiable;
  }

  public ModifierPatternBase getPattern() {
    return _pattern;
  }

  public Modifiable getModifiable() {
    return _modifiable;
  }
}
