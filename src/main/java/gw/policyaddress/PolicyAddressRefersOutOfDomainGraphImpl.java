/*
 * Exposes the one link a PolicyAddress holds to a bean outside its domain graph, its Address,
 * through the RefersOutOfDomainGraph contract. recordExternalReferences marks that Address as
 * referenced, and getReferencedBeans maps the Address link property to the linked bean.
 */
package gw.policyaddress;

import entity.KeyableBean;
import entity.PolicyAddress;

import gw.api.domain.RefersOutOfDomainGraph;
import gw.entity.ILinkPropertyInfo;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Map;

public class PolicyAddressRefersOutOfDomainGraphImpl implements RefersOutOfDomainGraph, IGosuClassObject
{
  PolicyAddress _policyAddress;
  static
  {
    GosuClassPathThing.init();
  }

  public PolicyAddressRefersOutOfDomainGraphImpl( PolicyAddress addr )
  {
    _policyAddress = addr;
  }

  public void recordExternalReferences()
  {
    // Needs a non-null policy address with an Address set, whereas getReferencedBeans accepts a
    // null policy address.
    _policyAddress.getAddress().recordReference();
  }

  public Map<ILinkPropertyInfo, KeyableBean> getReferencedBeans()
  {
    HashMap<ILinkPropertyInfo, KeyableBean> beans = new HashMap<ILinkPropertyInfo, KeyableBean>();
    String entityName = "entity.PolicyAddress";
    ILinkPropertyInfo pi = (ILinkPropertyInfo) TypeSystem.getByFullName( entityName, "_default_" ).getTypeInfo().getProperty( "Address" );
    // The key is always present, so a null policy address yields a null value rather than an empty
    // map.
    beans.put( pi, _policyAddress == null ? null : _policyAddress.getAddress() );
    return beans;
  }

    
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
