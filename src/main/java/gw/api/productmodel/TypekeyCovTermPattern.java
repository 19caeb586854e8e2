/*
 * Coverage term pattern whose values come from a typelist. It exposes the typelist and the filter
 * both as objects and by name, together with the available values in order.
 */
package gw.api.productmodel;

import com.elnovio.commons.typelist.TypeFilter;

import gw.entity.ITypeList;
import gw.entity.TypeKey;

import java.util.List;

public interface TypekeyCovTermPattern extends CovTermPattern {
  public List<TypeKey> getOrderedAvailableValues();

  public ITypeList getTypeList();

  public TypeFilter getTypeFilter();

  public String getTypelistName();

  public String getTypefilter();
}
