/*
 * Walks the effective-dated bean graph reachable from a policy period, recording each accepted
 * bean under its MatchableKey and each followed foreign key as an edge, then uses two such
 * snapshots to copy values and reconnect links from a source period onto the matching beans of a
 * destination period. The constructor runs the walk once, so the node map and edge map are
 * complete when it returns. The config decides which beans, arrays, links, scalars and other
 * properties are visited or copied. updateEdgeMaps and updateScalarValues look up each source key
 * in the destination node map, write onto the destination bean, and return the destination beans
 * they changed; both fall back to the destination period itself when a source period has no match.
 */
package gw.api.match;

import com.elnovio.commons.entity.type2.IArrayPropInfoInternal;
import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;

import entity.EffDated;
import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.system.PCLoggerCategory;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.internal.ext.org.apache.commons.collections.keyvalue.MultiKey;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;
import gw.lang.reflect.ReflectUtil;
import gw.pl.persistence.core.Key;
import gw.util.GosuObjectUtil;
import gw.util.Pair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.PolicyPeriodStatus;

import static com.elnovio.pl.system.internal.InternalMethods.asEffDatedInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asIArrayPropInfoInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asIEntityPropInfoInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asILinkPropInfoInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asKeyableBeanInternal;
import static gw.api.match.MatchableTreeTraverserExclusions.isForbiddenProperty;

@PublishInGosu
public class MatchableTreeTraverser {
  
  KeyableBean _root;
  MatchableTreeTraverserConfig _config;
  /**
   * Filled by the walk with one entry per bean that passes the visit checks; keys compare by
   * logical content, so a second bean with an equal key replaces the first in this map.
   */
  Map<MatchableKey, KeyableBean> _matchableKeyBeanMap = new HashMap<MatchableKey, KeyableBean>();
  /**
   * Each key is a MultiKey of (owner's key, linked bean's key, link property, backing array or
   * null) and each value pairs the linked bean's ID with the owner's ID; updateEdgeMaps reads the
   * key parts back by index 0 to 3, so this order must not change.
   */
  Map<MultiKey, Pair<Key, Key>> _treeEdgeMap = new HashMap<MultiKey, Pair<Key, Key>>();
  /**
   * Maps a link property to the array that holds its beans, filled when an array is walked; the
   * entry is added before recursing into the elements, so a child's link back to its parent
   * already finds its array when the child is walked.
   */
  private Map<ILinkPropertyInfo, IArrayPropertyInfo> _arrayMap = new HashMap<ILinkPropertyInfo, IArrayPropertyInfo>();
  
  /**
   * _config is stored before the walk starts because every visit decision in
   * traverseTreeForMetaData reads it; the walk starts with a null parent, which is what lets the
   * root period through the rule that rejects periods reached as children.
   */
  public MatchableTreeTraverser(PolicyPeriod policyPeriod, MatchableTreeTraverserConfig config) {
    if (null == policyPeriod)
      throw new IllegalArgumentException("root cannot be NULL");
    _root = policyPeriod;

    if (null == config)
      throw new IllegalArgumentException("config cannot be NULL");
    _config = config;

    traverseTreeForMetaData(policyPeriod, null, new HashSet<KeyableBean>(), 0);
  }

  /**
   * Returns the live map filled by the constructor, not a copy; it is the shape updateScalarValues
   * and updateEdgeMaps expect for their node maps.
   */
  public Map<MatchableKey, KeyableBean> getMatchableKeyBeanMap() {
    return _matchableKeyBeanMap;
  }

  /**
   * Returns the live edge map, in the shape updateEdgeMaps expects for srcEdgeSet.
   */
  public Map<MultiKey, Pair<Key, Key>> getTreeEdgeMap() {
    return _treeEdgeMap;
  }

  /**
   * True only for a non-null link whose bundle is read-only; the property argument is not
   * consulted here, and the method is protected, so a subclass may override it.
   */
  protected boolean checkConditionsForShallowCopyFK(ILinkPropertyInfo linkPropInfo, KeyableBean link) {
    return link != null && link.getBundle().isReadOnly();
  }

  /**
   * For each source bean, finds the destination bean with an equal key and copies every differing
   * link (to non-eff-dated targets only), scalar and other value the config allows; arrays are
   * left untouched here. Returns the destination beans with at least one counted change, keyed
   * afresh by their own MatchableKey.
   */
  public Map<MatchableKey, KeyableBean> updateScalarValues(PolicyPeriod src, PolicyPeriod dest, Map<MatchableKey, KeyableBean> srcNodeMap, Map<MatchableKey, KeyableBean> destNodeMap) {
    PolicyPeriodStatus status = dest.getStatus();
    // The first write onto a rated or quoted destination puts its job process back into edit
    // through editIfRatedOrQuoted, which clears this flag so the edit call happens at most once
    // per call of this method.
    boolean destIsRatedOrQuoted = status.equals(PolicyPeriodStatus.TC_RATED) || status.equals(PolicyPeriodStatus.TC_QUOTED);

    Map<MatchableKey, KeyableBean> updatedNodeMap = new HashMap<MatchableKey, KeyableBean>();

    // Null or empty maps on either side give an empty result with nothing written.
    if (null == srcNodeMap || null == destNodeMap || srcNodeMap.isEmpty() || destNodeMap.isEmpty()) {
      logInTraceMode("Source or Destination node map is null/empty.");
      return updatedNodeMap;
    }

    for (Map.Entry<MatchableKey, KeyableBean> entry : srcNodeMap.entrySet()) {
      MatchableKey srcKey = entry.getKey();
      KeyableBean srcKB = entry.getValue();
      KeyableBean destKB = destNodeMap.get(srcKey);

      // A source period without a match is paired with dest itself; any other unmatched source
      // bean is skipped and adds nothing to the result.
      if (null == destKB) {
        if (srcKB instanceof PolicyPeriod) {
          logInTraceMode("updateScalarValues(): Source is a policy period.");
          destKB = dest;
        }
        else {
          logInTraceMode("updateScalarValues(): Could not find src in dest (shouldn't happen :() -> " + srcKB + " / " + srcKB.getIntrinsicType());
          continue;
        }
      }

      logInTraceMode("updateScalarValues() DispName / Type: " + srcKB + " / " + srcKB.getIntrinsicType());

      IEntityType entityType = srcKB.getIntrinsicType();
      Iterator<IEntityPropertyInfo> entityProperties = entityType.getEntityProperties();
      boolean updated = false;
      while (entityProperties.hasNext()) {
        IEntityPropInfoInternal propInfo = asIEntityPropInfoInternal(entityProperties.next());
        logInTraceMode("updateScalarValues() Prop: " + propInfo);

        if (isForbiddenProperty(propInfo)) {
          logInTraceMode("  SKIP -> forbidden");
          continue;
        }

        if (propInfo.isArray()) {
          logInTraceMode("  ARRAY: ");
          // Already took care of adding  any newly created elements
          // of an array in updateEdgeMaps.  In this method, we are only worried about updating scalar
          // values on the newly created beans that were just added (for any given array grouping).
          continue;
        }

        if (propInfo.isLink()) {
          logInTraceMode("  LINK: ");
          ILinkPropertyInfo linkProp = (ILinkPropertyInfo)propInfo;
          if (internalVisitFK(linkProp)) {
            IType targetType = linkProp.getFeatureType();
            // Links into the eff-dated graph are rebuilt by updateEdgeMaps; only links to beans
            // outside it are shallow-copied here by raw field value.
            if (!MatchableTreeTraverserUtils.isInEffDatedGraph(targetType)) {
              Object srcValue = asKeyableBeanInternal(srcKB).getRawFieldValue(propInfo);
              Object destValue = asKeyableBeanInternal(destKB).getRawFieldValue(propInfo);
              // The identity test runs before GosuObjectUtil.equals, so the same instance or two
              // nulls are never written and never count as a change.
              if (srcValue != destValue && !GosuObjectUtil.equals(srcValue, destValue)) {
                destIsRatedOrQuoted = editIfRatedOrQuoted(dest, destIsRatedOrQuoted);

                logInDebugMode("Shallow Copying link for (" + destKB.getDisplayName() + ") in table (" + entityType + "), link (" + propInfo + ")");
                destKB.setFieldValue(linkProp, srcValue);
                // A link that backs an array is still written but not counted, so a bean whose
                // only difference is such a link is left out of the returned map.
                if (!isBackedArrayFK(linkProp)) {
                  // array backed links don't count as being updated
                  updated = true;
                }
              } else {
                logInTraceMode("  srcValue == destValue");
              }
            } else {
              logInTraceMode("  isInEffDatedGraph");
            }
          } else {
            logInTraceMode("  NOT internalVisitFK");
          }
          continue;
        }


        // Plain columns go through shouldCopyProperty; the same identity-then-equals test decides
        // whether the destination value is overwritten.
        if (propInfo.isNonDenormColumnOrArrayOrLink()) {
          logInTraceMode("  SCALAR: ");
          if (internalVisitScalar(propInfo)) {
            Object srcValue = asKeyableBeanInternal(srcKB).getRawFieldValue(propInfo);
            Object destValue = asKeyableBeanInternal(destKB).getRawFieldValue(propInfo);
            if (srcValue != destValue && !GosuObjectUtil.equals(srcValue, destValue)) {
              destIsRatedOrQuoted = editIfRatedOrQuoted(dest, destIsRatedOrQuoted);
              destKB.setFieldValue(propInfo, srcValue);
              logInDebugMode("Updating scalar value for (" + destKB.getDisplayName() + ") in table (" + entityType + "), column (" + propInfo + ")" +
                             " where value changed from (" + destValue + ") to (" + srcValue + ")");
              updated = true;

              logInTraceMode("  Set dest.value = src.value");
            } else {
              logInTraceMode("  Values are EQUAL");
            }
          } else {
            logInTraceMode("  NOT internalVisitScalar");
          }
          continue;
        }

        // Properties that are neither array, link nor column are offered to shouldCopyOther and
        // copied on the same terms.
        logInTraceMode("  OTHER: ");
        if (internalVisitOther(propInfo)) {
          Object srcValue = asKeyableBeanInternal(srcKB).getRawFieldValue(propInfo);
          Object destValue = asKeyableBeanInternal(destKB).getRawFieldValue(propInfo);
          if (srcValue != destValue && !GosuObjectUtil.equals(srcValue, destValue)) {
            destIsRatedOrQuoted = editIfRatedOrQuoted(dest, destIsRatedOrQuoted);
            destKB.setFieldValue(propInfo, srcValue);
            logInDebugMode("Updating Other: " + destKB.getDisplayName() + " to " + srcValue);
            updated = true;
          }
        }
      }

      if (updated) {
        // The key is built from destKB rather than reusing srcKey, so the returned map is keyed by
        // the destination bean's own logical content.
        updatedNodeMap.put(new MatchableKey(destKB), destKB);
      }
    }
    return updatedNodeMap;
  }

  /**
   * Calls edit reflectively on the destination's job process only when the flag is true and then
   * returns false; callers must assign the result back or the edit would repeat on the next write.
   */
  private boolean editIfRatedOrQuoted(PolicyPeriod dest, boolean destIsRatedOrQuoted) {
    if(destIsRatedOrQuoted) {
      ReflectUtil.invokeMethod(dest.getJobProcessInternal(), "edit", new Object[0]);
      destIsRatedOrQuoted = false;
    }
    return destIsRatedOrQuoted;
  }

  /**
   * Replays each recorded source edge onto the destination: both ends are resolved by key, then
   * the owner is either added to the target's array, when the edge carries a backing array owned
   * by the target's type, or has its link set to the target. Returns the owner beans it changed.
   * An empty or null edge map returns before the node maps are checked; a null node map or an edge
   * whose link or array the config now excludes throws IllegalStateException.
   */
  public Map<MatchableKey, KeyableBean> updateEdgeMaps(Map<MatchableKey, KeyableBean> srcNodeMap, Map<MatchableKey, KeyableBean> destNodeMap,
                                 PolicyPeriod dest, Map<MultiKey, Pair<Key, Key>> srcEdgeSet) {

    Map<MatchableKey, KeyableBean> updatedNodeMap = new HashMap<MatchableKey, KeyableBean>();

    if (null == srcEdgeSet || srcEdgeSet.isEmpty()) {
      logInTraceMode("Source of edges to update is null or empty:  nothing to update.");
      return updatedNodeMap;
    }

    if(null == srcNodeMap || null == destNodeMap)
      throw new IllegalStateException("Source or destination node map is null:  unable to process update of edges.");

    logInDebugMode("Entering updateEdgeMaps(..)  Inspecting " + srcEdgeSet.size() + " edges.");

    for(Map.Entry<MultiKey, Pair<Key, Key>> mapEntry : srcEdgeSet.entrySet()) {
      MultiKey keyEntry = mapEntry.getKey();
      Object[] keys = keyEntry.getKeys();
      // Index 0 is the bean that holds the link and index 1 the bean it points to, matching the
      // order the walk builds its MultiKey in.
      MatchableKey m1 = (MatchableKey) keys[0];
      MatchableKey m2 = (MatchableKey)keys[1];
      ILinkPropertyInfo linkPropInfo = (ILinkPropertyInfo) keys[2];
      IArrayPropertyInfo arrayPropInfo = (IArrayPropertyInfo) keys[3];

      if (!internalVisitFK(linkPropInfo)) {
        throw new IllegalStateException("Edge excluded from visitation included in set of edges to update. "
                                        + "Edge Name: " + linkPropInfo.getName() + "; Edge Owner's Type: " + linkPropInfo.getOwnersType());
      }

      KeyableBean destBean1 = destNodeMap.get(m1);
      KeyableBean destBean2 = destNodeMap.get(m2);

      // An unmatched owner is replaced by dest only when the source bean is a period; otherwise it
      // stays null and the edge is skipped below.
      if(null == destBean1) {
        logInTraceMode("DestBean1 hash for src: " + m1.hashCode());
        KeyableBean srcBean  = srcNodeMap.get(m1);
        logInTraceMode("SrcBean1 : " +  srcBean +"/ " + srcBean.getIntrinsicType());
        if(srcBean instanceof PolicyPeriod) {
          destBean1 = dest;
        } else {
          logInTraceMode("destBean1 is NULL");
        }
      }

      if(null == destBean2) {
        logInTraceMode("DestBean2 hash for src: " + m2.hashCode());
        KeyableBean srcBean = srcNodeMap.get(m2);
        // A target with no match in dest stays unresolved: the source's own bean is of another graph.
        if(null != srcBean) {
          logInTraceMode("SrcBean2 : " +  srcBean +"/ " + srcBean.getIntrinsicType());
        } else {
          logInTraceMode("destBean2 is NULL");
        }
      }

      if(null == destBean1 || null == destBean2) {
        logInTraceMode("Skipping edge update...");
        continue;
      }

      // For an eff-dated owner with a backing array, the owner is added as an element of the
      // target's array instead of having its link set. This happens only when the array's owner
      // type is the very type object of the target; for example an array declared on another type
      // than the target's intrinsic type is logged, and that owner is not added to the result.
      if (destBean1 instanceof EffDated) {
        if(null!=arrayPropInfo) {
          IType arrayOwnersType = destBean2.getIntrinsicType();
          String arrayOwnersDisplayName = destBean2.getDisplayName();
          logInDebugMode("Found array property.  Looking to add element to array on type: " + arrayOwnersType + "." + arrayPropInfo.getName());

          if(arrayPropInfo.getOwnersType() == arrayOwnersType) {
            if (!internalVisitArray(arrayPropInfo)) {
              throw new IllegalStateException("Edge excluded from visitation included in set of edges to update. "
                                              + "Edge Name: " + arrayPropInfo.getName() + "; Edge Owner's Type: " + arrayPropInfo.getOwnersType());
            }

            updatedNodeMap.put(new MatchableKey(destBean1), destBean1);
            MatchableTreeTraverserUtils.addElementToArray(arrayPropInfo, (EffDated)destBean2, destBean1);
            logInDebugMode("Adding element (name/type): " + destBean1.getDisplayName() + "/" + destBean1.getIntrinsicType() + " to array on (name/type): " +arrayOwnersDisplayName + "/" + arrayOwnersType);
          } else {
            logInDebugMode("Element (name/type):" + arrayOwnersDisplayName + "/" + arrayOwnersType + " is not the array property's owner.");
          }
        } else {
          // Without a backing array the link is set by property name to the destination target,
          // and the owner is reported as updated even if the link already pointed there.
          updatedNodeMap.put(new MatchableKey(destBean1), destBean1);
          destBean1.setFieldValue(linkPropInfo.getName(), destBean2);
        }
      } else {
        updatedNodeMap.put(new MatchableKey(destBean1), destBean1);
        destBean1.setFieldValue(linkPropInfo.getName(), destBean2);
      }
    }
    
    return updatedNodeMap;
  }

  /**
   * True when the link has one or more associated arrays; a null or empty list gives false.
   */
  public static boolean isBackedArrayFK(ILinkPropertyInfo linkInfo) {
    List<? extends IArrayPropertyInfo> backedArrayPropertyInfos = asILinkPropInfoInternal(linkInfo).getAssociatedArrays();
    return backedArrayPropertyInfos != null && !backedArrayPropertyInfos.isEmpty();
  }

  /**
   * Same lookup as isBackedArrayFK, but returns the array list, or null when there is none.
   */
  public static List<? extends IArrayPropertyInfo> getArraysFromArrayBackedFK(ILinkPropertyInfo linkInfo) {
    List<? extends IArrayPropertyInfo> backedArrayPropertyInfos = asILinkPropInfoInternal(linkInfo).getAssociatedArrays();
    if(backedArrayPropertyInfos==null || backedArrayPropertyInfos.isEmpty()) {
      return null;
    }
    return backedArrayPropertyInfos;
  }

  /**
   * Type names whose per-node trace line is suppressed; this only affects logging, not which beans
   * are walked.
   */
  private static Set<String> skipMe = new HashSet<String>();
  static {
    skipMe.add("LicensedState");
    skipMe.add("RolePrivilege");
  }

  /**
   * Depth-first walk that fills the node, edge and array maps. A null node throws; an already
   * visited node, a period reached from a parent, and any other bean that is not eff-dated end the
   * branch. Array elements accepted by shouldCopyArrayElement are walked, and each non-null
   * allowed link is recorded as an edge and followed unless an array backs it.
   */
  private void traverseTreeForMetaData(final KeyableBean currentNode, final KeyableBean parentNode, Set<KeyableBean> visited, int level) {

    // Incremented on entry, so the root logs at level 1, two spaces in.
    level++;

    if (currentNode == null) {
      throw new IllegalStateException("Tried to traverse a non-existent bean.");
    }

    if (visited.contains(currentNode)) {
      return;
    }

    if (currentNode instanceof PolicyPeriod) {
      if(null != parentNode) {
        return;
      }
    }
    else if(!(currentNode instanceof EffDated)) {
      return;
    }

    IEntityType type = currentNode.getIntrinsicType();
    if (type == null) {
      throw new IllegalStateException("Cannot traverse down an untyped entity");
    }

    // The node is marked visited before the parent-child check, so a bean that shouldCopyBean
    // rejects under one parent is not tried again under another.
    visited.add(currentNode);

    if(null != parentNode && !internalVisitBean(parentNode, currentNode)) {
      logInDebugMode("traverseTree(): shouldn't visit bean with parent type/name: " + parentNode.getIntrinsicType()
                     + "/" + parentNode + ", child type/name: " + type + "/" + currentNode );
      return;
    }

    MatchableKey matchableKey = new MatchableKey(currentNode);
    _matchableKeyBeanMap.put(matchableKey, currentNode);

    if(PCLoggerCategory.MATCH.isTraceEnabled() && !skipMe.contains(type.getName())) {
      logInTraceMode("traverseTree(): currentNode ("+ matchableKey.hashCode() +") : " + currentNode
                     + " - Type: " + type + ((currentNode instanceof EffDated)?" BranchID: " + asEffDatedInternal((EffDated)currentNode).getBranchId().toString():""), level);
    }
    Iterator<IEntityPropertyInfo> entityProperties = type.getEntityProperties();

    while (entityProperties.hasNext()) {

      IEntityPropInfoInternal iEntityPropInfoInternal = asIEntityPropInfoInternal(entityProperties.next());

      if(isForbiddenProperty(iEntityPropInfoInternal)) {
        logInTraceMode("traverseTreeForMetadata(): property ("+ iEntityPropInfoInternal + ") is forbidden", level);
        continue;
      }

      // A null array value is skipped; otherwise the value is cast to a KeyableBean array and each
      // element is checked on its own.
      if (iEntityPropInfoInternal.isArray() && iEntityPropInfoInternal instanceof IArrayPropertyInfo) {
        IArrayPropertyInfo arrayInfoProp = (IArrayPropertyInfo)iEntityPropInfoInternal;
        if(internalVisitArray(arrayInfoProp)) {
          Object currentValue = currentNode.getFieldValue(iEntityPropInfoInternal);

          if (null != currentValue) {
            KeyableBean [] currentPropArray = (KeyableBean[])currentValue;
            IArrayPropInfoInternal arrayPropInfoInternal = asIArrayPropInfoInternal(arrayInfoProp);
            ILinkPropertyInfo linkPropertyInfo = arrayPropInfoInternal.getAssociatedProperty();
            _arrayMap.put(linkPropertyInfo, arrayPropInfoInternal);

            // process this array
            for (KeyableBean nextNode : currentPropArray) {
                if (_config.shouldCopyArrayElement(nextNode)) {
                    new MultiKey(matchableKey, new MatchableKey(nextNode), arrayInfoProp);
                    traverseTreeForMetaData(nextNode, currentNode, visited, level);
                } else {
                    logInTraceMode("traverseTreeForMetadata(): currentValue for array (" + iEntityPropInfoInternal.getDisplayName() +
                                   ").  Skipping Over", level);
                }
            }
          } else {
            logInTraceMode("traverseTreeForMetadata(): currentValue for array (" + iEntityPropInfoInternal + ") is NULL", level);
          }
        } else {
          logInTraceMode("traverseTreeForMetadata(): visit array (" + iEntityPropInfoInternal + ") is FALSE", level);
        }
      } else if (iEntityPropInfoInternal.isLink()) {
        ILinkPropertyInfo linkInfo = (ILinkPropertyInfo) iEntityPropInfoInternal;
        if(internalVisitFK(linkInfo)) {
          Object currentValue = currentNode.getFieldValue(iEntityPropInfoInternal);
          if (null != currentValue) {
            KeyableBean link = (KeyableBean)currentValue;
            IArrayPropertyInfo associatedArray = _arrayMap.get(linkInfo);
            MultiKey mk = new MultiKey(matchableKey, new MatchableKey(link), linkInfo, associatedArray);
            // The edge is stored before and regardless of recursion, so links to array-backed
            // beans, or to beans later rejected by shouldCopyBean, still appear in the edge map.
            _treeEdgeMap.put(mk, new Pair<Key, Key>(link.getID(), currentNode.getID()));

            // Array-backed links are not followed because their targets are reached through the
            // array; for other links, the visited set ends cycles.
            if (associatedArray == null) {
              logInTraceMode("traverseTreeForMetaData(): traverse link... ("+ iEntityPropInfoInternal, level);
              traverseTreeForMetaData(link, currentNode, visited, level);
            } else {
              logInTraceMode("traverseTreeForMetaData(): array backed link (" + iEntityPropInfoInternal + ") do not traverse", level);
            }
          } else {
            logInTraceMode("traverseTreeForMetaData(): currentValue for link (" + iEntityPropInfoInternal + ") is NULL", level);
          }
        } else {
          logInTraceMode("traverseTreeForMetaData(): visit FK (" + iEntityPropInfoInternal + ") is FALSE", level);
        }
      } else {
        logInTraceMode("traverseTreeForMetaData(): property ("+ iEntityPropInfoInternal +") is not a link or an array", level);
      }
    }
  }

  /**
   * These helpers reject forbidden properties before consulting the config, so the config never
   * sees them; internalVisitBean has no such check and defers to shouldCopyBean alone.
   */
  private boolean internalVisitArray(IArrayPropertyInfo property) {
    if(isForbiddenProperty(property)) {
      return false;
    }
    return _config.shouldCopyArray(property);
  }
  private boolean internalVisitFK(ILinkPropertyInfo property) {
    if(isForbiddenProperty(property)) {
      return false;
    }
    return _config.shouldCopyFK(property);
  }
  private boolean internalVisitScalar(IEntityPropertyInfo property) {
    if(isForbiddenProperty(property)) {
      return false;
    }
    return _config.shouldCopyProperty(property);
  }
  private boolean internalVisitOther(IEntityPropertyInfo property) {
    if(isForbiddenProperty(property)) {
      return false;
    }
   return _config.shouldCopyOther(property);
  }
  private boolean internalVisitBean(KeyableBean parentBean, KeyableBean currentBean) {
     return _config.shouldCopyBean(parentBean, currentBean);
  }

  /**
   * Level 0 means no indentation.
   */
  private void logInTraceMode(String message) {
    logInTraceMode(message, 0);
  }

  private void logInDebugMode(String message) {
    PCLoggerCategory.MATCH.debug(message);
  }

  /**
   * Indentation is built only when trace logging is on, two spaces per level; for example level 3
   * prefixes six spaces.
   */
  private void logInTraceMode(String message, int level) {
    if(PCLoggerCategory.MATCH.isTraceEnabled()) {
      StringBuilder spaces = new StringBuilder();
      for(int i = 0 ; i < level ; ++i)
        spaces = spaces.append("  ");
      PCLoggerCategory.MATCH.trace(spaces + message);
    }
  }
}
