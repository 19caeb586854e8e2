// Stand-in for the host platform's CancellationPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pc.domain.job.impl.JobProducerCodePermissionHandler;

public class CancellationPermKeys {
  public static JobProducerCodePermissionHandler VIEW;
}
