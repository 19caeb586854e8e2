// Stand-in for the host platform's AccountHolderCountWorkItem: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountHolderCountWorkItem {
  public static EntityPropertyInfoReference CONTACT_PROP;
  public static EntityPropertyInfoReference STATUS_PROP;
  public static EntityTypeReference<AccountHolderCountWorkItem> TYPE;

  public Long getContact() {
    return null;
  }
}
