// Stand-in for the host platform's TypeKeyInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;

public class TypeKeyInternal {
  public int compareTo(TypeKey typeKey) {
    return 0;
  }

  public TypeKey[] getCategories() {
    return null;
  }

  public String getDescription() {
    return null;
  }

  public String getDescription(ILocale iLocale) {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public String getDisplayName(ILocale iLocale) {
    return null;
  }

  public IEntityType getEntityType() {
    return null;
  }

  public ITypeList getIntrinsicType() {
    return null;
  }

  public String getListName() {
    return null;
  }

  public String getName() {
    return null;
  }

  public int getOrdinal() {
    return 0;
  }

  public int getPriority() {
    return 0;
  }

  public int getSortOrder(ILocale iLocale) {
    return 0;
  }

  public String getUnlocalizedDescription() {
    return null;
  }

  public String getUnlocalizedName() {
    return null;
  }

  public boolean hasCategory(TypeKey typeKey) {
    return false;
  }

  public boolean isInternal() {
    return false;
  }

  public boolean isRetired() {
    return false;
  }
}
