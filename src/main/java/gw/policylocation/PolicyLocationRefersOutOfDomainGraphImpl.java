/*
 * Exposes the one link a PolicyLocation holds to a bean outside its domain graph, its
 * AccountLocation, through the RefersOutOfDomainGraph contract. recordExternalReferences marks
 * that AccountLocation as referenced, and getReferencedBeans maps the AccountLocation link
 * property to the linked bean.
 */
package gw.policylocation;

import entity.KeyableBean;
import entity.PolicyLocation;

import gw.api.domain.RefersOutOfDomainGraph;
import gw.entity.ILinkPropertyInfo;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Map;

public class PolicyLocationRefersOutOfDomainGraphImpl implements RefersOutOfDomainGraph, IGosuClassObject
{
  PolicyLocation _location;
  static
  {
    GosuClassPathThing.init();
  }

  public PolicyLocationRefersOutOfDomainGraphImpl( PolicyLocation loc )
  {
    _location = loc;
  }

  public void recordExternalReferences()
  {
    // Needs a non-null location with an AccountLocation set, whereas getReferencedBeans accepts a
    // null location.
    _location.getAccountLocation().recordReference();
  }

  public Map<ILinkPropertyInfo, KeyableBean> getReferencedBeans()
  {
    HashMap<ILinkPropertyInfo, KeyableBean> beans = new HashMap<ILinkPropertyInfo, KeyableBean>();
    String entityName = "entity.PolicyLocation";
    // The property metadata is looked up by name in the "_default_" module on each call, and the
    // cast relies on AccountLocation being a link property.
    ILinkPropertyInfo pi = (ILinkPropertyInfo) TypeSystem.getByFullName( entityName, "_default_" ).getTypeInfo().getProperty( "AccountLocation" );
    beans.put( pi, _location == null ? null : _location.getAccountLocation() );
    return beans;
  }

    
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
