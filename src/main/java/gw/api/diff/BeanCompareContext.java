/*
 * Holds the state of a recursive bean comparison: the path walked so far, a depth limit, and which
 * bean pairs have been compared. Each step down makes a child context through deeper, which copies
 * the path but shares the compared-pairs map, so a pair seen on any branch of the walk is skipped
 * everywhere. Link and array-element matching go to a PropertyMatcher, which can be built from a
 * BeanMatcher.
 */
package gw.api.diff;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.KeyableBean;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BeanCompareContext implements PropertyMatcher {
  private int _maxDepth;
  /**
   * Keyed by the smaller bean ID of each pair, holding every larger ID already paired with it.
   */
  private Map<Key, Set<Key>> _compared;
  private PropertyMatcher _propertyMatcher;
  private List<DiffPathElement> _path;

  public BeanCompareContext(int maxDepth, final BeanMatcher beanMatcher) {
    this(maxDepth, new PropertyMatcher() {
      @Override
      public boolean doArrayElementsMatch(KeyableBean b1, KeyableBean b2) {
        return beanMatcher.doBeansMatch(b1, b2);
      }

      @Override
      public boolean doLinksMatch(KeyableBean b1, KeyableBean b2) {
        return beanMatcher.doBeansMatch(b1, b2);
      }
    });
  }

  public BeanCompareContext(int maxDepth, PropertyMatcher propertyMatcher) {
    _maxDepth = maxDepth;
    _compared = new HashMap();
    _propertyMatcher = propertyMatcher;
    _path= new ArrayList<DiffPathElement>();
  }

  /**
   * Shares _compared by reference but copies the path, so sibling contexts never see each other's
   * elements.
   */
  private BeanCompareContext(BeanCompareContext ctx) {
    _maxDepth = ctx._maxDepth;
    _compared = ctx._compared;
    _propertyMatcher = ctx._propertyMatcher;
    _path = new ArrayList(ctx._path);
  }

  public List<DiffPathElement> getPath() {
    return _path;
  }

  public int getDepth() {
    return _path.size();
  }

  public int getMaxDepth() {
    return _maxDepth;
  }

  public BeanCompareContext deeper(DiffPathElement elem) {
    BeanCompareContext ctx = new BeanCompareContext(this);
    ctx._path.add(elem);
    return ctx;
  }

  public boolean doComparison(KeyableBean bean1, KeyableBean bean2) {
    // Depth equal to the max still passes. Only when depth passes is the pair recorded, so a
    // repeat call for the same two beans, in either order, returns false.
    return getDepth() <= getMaxDepth() && !alreadyCompared(bean1, bean2);
  }

  @Override
  public boolean doArrayElementsMatch(KeyableBean b1, KeyableBean b2) {
    return _propertyMatcher.doArrayElementsMatch(b1, b2);
  }

  @Override
  public boolean doLinksMatch(KeyableBean b1, KeyableBean b2) {
    return _propertyMatcher.doLinksMatch(b1, b2);
  }

  /**
   * Example: path "a" with an array link named "b" gives "a.b[]"; an empty path with a non-array
   * link "b" gives "b".
   */
  public static String buildPath(String path, IEntityPropertyInfo link) {
    if (path.length() > 0) {
      path += ".";
    }
    path += link.getName();
    if (InternalMethods.asIQueryablePropertyInfoInternal(link).isArray()) {
      path += "[]";
    }
    return path;
  }

  private boolean alreadyCompared(KeyableBean bean1, KeyableBean bean2) {
    // Orders the pair by ID value, so (5, 3) and (3, 5) both use the entry under 3.
    if (bean1.getID().getValue() > bean2.getID().getValue()) {
      return alreadyCompared(bean2, bean1);
    }

    Set<Key> comparedIds = _compared.get(bean1.getID());
    if (comparedIds == null) {
      comparedIds = new HashSet<Key>();
      _compared.put(bean1.getID(), comparedIds);
    }
    return !comparedIds.add(bean2.getID());
  }
}
