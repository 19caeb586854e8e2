// Stand-in for the host platform's CommonDependencies: only the members this code base calls.
package com.elnovio.pl.system.dependency;

import com.elnovio.pl.system.entity.EntitySource;
import com.elnovio.pl.system.service.context.ServiceToken;
import entity.User;

/**
 * What the running request knows: the service token of the current thread, and its user. A
 * login signs the user in; a thread no one has signed in to acts as the system user, as the
 * server's own work does.
 */
public class CommonDependencies {
  private final ThreadLocal<ServiceToken> _serviceToken = new ThreadLocal<>();
  private final EntitySource _entitySource = new EntitySource();

  public User getCurrentUser() {
    ServiceToken token = getServiceToken();
    if (token != null) {
      return token.getUser();
    }
    Object systemUser = com.elnovio.pl.system.bundle.BeanStore.resolve(PLDependencies.getUserFinder().findSystemUser());
    return systemUser instanceof User ? (User) systemUser : null;
  }

  public gw.pl.persistence.core.Key getCurrentUserID() {
    User user = getCurrentUser();
    return user == null ? null : user.getID();
  }

  /** Loads beans from the one in-memory store. */
  public EntitySource getEntitySource() {
    return _entitySource;
  }

  public ServiceToken getServiceToken() {
    return _serviceToken.get();
  }

  public Object getTimestamp() {
    return null;
  }

  public void setServiceToken(ServiceToken serviceToken) {
    _serviceToken.set(serviceToken);
  }
}
