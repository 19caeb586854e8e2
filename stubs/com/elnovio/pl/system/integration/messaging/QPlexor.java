// Stand-in for the host platform's QPlexor: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The message sender's scheduler: holds the time at which each message is to be retried.
 */
public class QPlexor {
  private final Map<Long, Date> _retryTimes = new ConcurrentHashMap<>();

  public void createRetryTask(Long messageId, Date retryTime) {
    _retryTimes.put(messageId, retryTime);
  }
}
