package gw.api.match;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;

import gw.entity.IEntityPropertyInfo;

import java.util.Set;

import static com.elnovio.pl.system.internal.InternalMethods.asIEntityPropInfoInternal;

/**
 * Properties that {@link MatchableTreeTraverser} never visits, copies or follows, whatever its
 * configuration says: the fields the platform maintains for every bean (IDs, versions, audit
 * columns) and the bookkeeping of an effective-dated bean, which belongs to its own branch and
 * version list and must not be carried over to another branch.
 */
public class MatchableTreeTraverserExclusions {

  private static final Set<String> EFFDATED_BOOKKEEPING = Set.of(
      "Branch", "BranchValue", "BasedOn", "BasedOnValue", "FixedID", "EffectiveDate",
      "ExpirationDate", "VersionList");

  private MatchableTreeTraverserExclusions() {
  }

  public static boolean isForbiddenProperty(IEntityPropertyInfo property) {
    if (property == null) {
      return true;
    }
    IEntityPropInfoInternal internal = asIEntityPropInfoInternal(property);
    return internal.isGWDefinedField() || internal.isID() || EFFDATED_BOOKKEEPING.contains(property.getName());
  }
}
