// Stand-in for the host platform's ClusterChannel: only the members this code base calls.
package com.elnovio.pl.system.cluster;

import java.io.Serializable;

public class ClusterChannel {
  public Object getMember() {
    return null;
  }

  public void registerMessageListener(Class<? extends Serializable> clazz, ClusterMessageListener clusterMessageListener) {
  }

  public void send(Serializable serializable) {
  }

  public void unregisterMessageListener(ClusterMessageListener clusterMessageListener) {
  }
}
