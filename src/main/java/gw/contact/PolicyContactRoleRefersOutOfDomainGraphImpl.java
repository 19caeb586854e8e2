/*
 * Reports the one link from a policy contact role to a bean outside its graph: its account contact
 * role. recordExternalReferences marks that target as referenced, and getReferencedBeans maps the
 * AccountContactRole link property to the current target. Both methods read the owner given to the
 * constructor and tolerate a null owner.
 */
package gw.contact;

import entity.AccountContactRole;
import entity.KeyableBean;
import entity.PolicyContactRole;

import gw.api.domain.RefersOutOfDomainGraph;
import gw.entity.ILinkPropertyInfo;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Map;

public class PolicyContactRoleRefersOutOfDomainGraphImpl implements RefersOutOfDomainGraph, IGosuClassObject {
  /**
   * Set once at construction and may be null, in which case both methods treat the link as unset.
   */
  PolicyContactRole _owner;

  static {
    GosuClassPathThing.init();
  }

  public PolicyContactRoleRefersOutOfDomainGraphImpl(PolicyContactRole owner) {
    _owner = owner;
  }

  @Override
  public void recordExternalReferences() {
    // Recording is skipped when there is no owner or the link is unset, since there is then no
    // target to mark.
    AccountContactRole accountContactRole = _owner == null ? null : _owner.getAccountContactRole();
    if (accountContactRole != null) {
      accountContactRole.recordReference();
    }
  }

  @Override
  public Map<ILinkPropertyInfo, KeyableBean> getReferencedBeans() {
    //may include null entries for unset properties
    Map<ILinkPropertyInfo, KeyableBean> result = new HashMap<ILinkPropertyInfo, KeyableBean>();
    // The property metadata is resolved by entity type name and property name on each call rather
    // than cached.
    IPropertyInfo property = TypeSystem.getByFullName("entity.PolicyContactRole", "_default_").getTypeInfo().getProperty("AccountContactRole");
    // Non-link property infos are coerced rather than cast
    ILinkPropertyInfo linkProperty = property instanceof ILinkPropertyInfo || property == null
        ? (ILinkPropertyInfo) property
        : (ILinkPropertyInfo) TypeAsTransformer.coerceValue(property, TypeSystem.getByFullName("gw.entity.ILinkPropertyInfo", "_default_"), RuntimeCoercer.instance());
    // The map always holds exactly this one entry, so callers still see the link key when its
    // value is null.
    result.put(linkProperty, _owner == null ? null : _owner.getAccountContactRole());
    return result;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
