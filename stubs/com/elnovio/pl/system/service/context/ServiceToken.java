// Stand-in for the host platform's ServiceToken: only the members this code base calls.
package com.elnovio.pl.system.service.context;

import entity.User;

public class ServiceToken {
  public User getUser() {
    return null;
  }
}
