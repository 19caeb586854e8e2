/*
 * Links a TeamStatsCacheImpl to the cluster channel: construction registers it as the listener for
 * TeamStatsCacheClearMessage, send broadcasts a clear message and logs instead of throwing when
 * sending fails, and receive clears the local cache. close unregisters the listener.
 */
package com.elnovio.pc.system.statistics.impl;

import com.elnovio.pl.system.cluster.ClusterChannel;
import com.elnovio.pl.system.cluster.ClusterMember;
import com.elnovio.pl.system.cluster.ClusterMessageListener;

import gw.api.system.PCLoggerCategory;

import org.apache.commons.lang.ObjectUtils;

class TeamStatsCacheTransport implements ClusterMessageListener {

  private ClusterChannel _channel;
  private TeamStatsCacheImpl _cache;

  public TeamStatsCacheTransport(ClusterChannel channel, TeamStatsCacheImpl cache) {
    _channel = channel;
    _channel.registerMessageListener(TeamStatsCacheClearMessage.class, this);
    _cache = cache;
  }

  public void close() {
    _channel.unregisterMessageListener(this);
  }

  public void send(final TeamStatsCacheClearMessage message) {
    try {
      _channel.send(message);
    } catch (Exception e) {
      PCLoggerCategory.STATISTICS_BATCH_PROCESS.error("Error sending StatsCache update message: the channel is " +
          "currently closed or not connected");
    }
  }

  public void receive(final Object object, ClusterMember source) {
    // Messages from this node itself are ignored, because invalidateCache already cleared locally
    // before sending; ObjectUtils.equals also tolerates a null member.
    if (!ObjectUtils.equals(source, _channel.getMember())) {
      _cache.clear();
    }
  }

}
