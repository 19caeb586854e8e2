package gw.rating.flow.util;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the properties reachable from a root type and lists, as in-scope usages, the values a
 * rate routine can read or store: properties of a type the rating plugin treats as a primitive.
 * Other properties are followed into their own properties, a few levels deep and never back into a
 * type already on the path.
 */
public class RatingEntityGraphTraverser {
  static final int MAX_DEPTH = 3;

  private final List<IType> _typesOnPath;
  private final String _policyLineCode;

  public RatingEntityGraphTraverser(ArrayList<IType> typesOnPath, String policyLineCode) {
    _typesOnPath = new ArrayList<IType>(typesOnPath);
    _policyLineCode = policyLineCode;
  }

  public List getTargetableElements(String rootName, IType rootType) {
    List<InScopeUsage> usages = new ArrayList<InScopeUsage>();
    walk(rootName, null, rootType, 0, usages);
    return usages;
  }

  private void walk(String rootName, String pathPrefix, IType type, int depth, List<InScopeUsage> usages) {
    ITypeInfo typeInfo = type == null ? null : type.getTypeInfo();
    List<? extends IPropertyInfo> properties = typeInfo == null ? null : typeInfo.getProperties();
    if (properties == null) {
      return;
    }
    for (IPropertyInfo property : properties) {
      if (property.isStatic() || Boolean.FALSE.equals(InScopeUsageFilter.includeProperty(_policyLineCode, property))) {
        continue;
      }
      IType featureType = property.getFeatureType();
      String path = pathPrefix == null ? property.getName() : pathPrefix + "." + property.getName();
      if (InScopeUsageFilter.treatTypeAsPrimitive(featureType)) {
        usages.add(InScopeUsage.makeUsageForEntityField(rootName, path, featureType, false, property.isWritable()));
      } else if (depth + 1 < MAX_DEPTH && featureType != null && !_typesOnPath.contains(featureType)) {
        _typesOnPath.add(featureType);
        walk(rootName, path, featureType, depth + 1, usages);
        _typesOnPath.remove(_typesOnPath.size() - 1);
      }
    }
  }
}
