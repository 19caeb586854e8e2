package gw.api.match;

import entity.EffDated;
import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.util.TypeUtil;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IType;

import static com.elnovio.pl.system.internal.InternalMethods.asIArrayPropInfoInternal;

/**
 * Helpers for {@link MatchableTreeTraverser}: which beans belong to a branch's effective-dated
 * graph, and how an element joins an array of such a bean.
 */
public class MatchableTreeTraverserUtils {

  private MatchableTreeTraverserUtils() {
  }

  /**
   * A type is in the effective-dated graph when its beans live in a branch: the branch
   * (PolicyPeriod) itself and every EffDated type. Links to such beans are matched and carried as
   * edges; links to anything else are copied by reference.
   */
  public static boolean isInEffDatedGraph(IType type) {
    if (type == null) {
      return false;
    }
    return TypeUtil.isNominallyOrStructurallyAssignable(EffDated.TYPE.get(), type)
        || TypeUtil.isNominallyOrStructurallyAssignable(PolicyPeriod.TYPE.get(), type);
  }

  /**
   * Adds element to the array of owner. An array is backed by the element's link to its owner,
   * so the element joins the array by pointing that link at the owner.
   */
  public static void addElementToArray(IArrayPropertyInfo arrayProp, EffDated owner, KeyableBean element) {
    ILinkPropertyInfo backingLink = asIArrayPropInfoInternal(arrayProp).getAssociatedProperty();
    if (backingLink == null) {
      throw new IllegalArgumentException("Array " + arrayProp.getName() + " has no backing link");
    }
    element.setFieldValue(backingLink, owner);
  }
}
