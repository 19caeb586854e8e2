/*
 * Collects every UserType key that carries a given category, with one public entry point each for
 * the internal and the external category. An empty array comes back when no type has the category.
 */
package com.elnovio.pc.domain.community.tl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import typekey.UserType;
import typekey.UserTypeCategory;

public class UserTypeCategoryHelper
{
  public static UserType[] getAllInternalUserTypes()
  {
    return filterUserTypes(UserTypeCategory.TC_INTERNAL);
  }

  public static UserType[] getAllExternalUserTypes()
  {
    return filterUserTypes(UserTypeCategory.TC_EXTERNAL);
  }

  private static UserType[] filterUserTypes(UserTypeCategory category)
  {
    List filteredTypes = new ArrayList<UserType>();
    // The result order follows the order in which the typelist returns its keys.
    Iterator<UserType> userTypeIterator = UserType.TYPE.get().getTypeKeys(false).iterator();

    while (userTypeIterator.hasNext())
    {
      UserType userType = userTypeIterator.next();
      if (userType.hasCategory(category))
      {
        filteredTypes.add(userType);
      }
    }
    return (UserType[]) filteredTypes.toArray(new UserType[filteredTypes.size()]);
  }
}
