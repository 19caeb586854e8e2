// Stand-in for the host platform's CommonDependencies: only the members this code base calls.
package com.elnovio.pl.system.dependency;

import com.elnovio.pl.system.entity.EntitySource;
import com.elnovio.pl.system.service.context.ServiceToken;
import entity.User;

public class CommonDependencies {
  public User getCurrentUser() {
    return null;
  }

  public gw.pl.persistence.core.Key getCurrentUserID() {
    User user = getCurrentUser();
    return user == null ? null : user.getID();
  }

  public EntitySource getEntitySource() {
    return null;
  }

  public ServiceToken getServiceToken() {
    return null;
  }

  public Object getTimestamp() {
    return null;
  }

  public void setServiceToken(ServiceToken serviceToken) {
  }
}
