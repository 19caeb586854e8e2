// Stand-in for the host platform's AccountContactRole: only the members this code base calls.
package typekey;

import gw.entity.TypeKey;

public class AccountContactRole implements TypeKey {
  public static AccountContactRole TC_ACCOUNTHOLDER;

  public Object getEntityIntrinsicType() {
    return null;
  }

  public Object getUnlocalizedName() {
    return null;
  }
}
