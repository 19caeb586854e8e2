// Stand-in for the host platform's JobPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pc.domain.job.impl.JobProducerCodePermissionHandler;

public class JobPermKeys {
  public static JobProducerCodePermissionHandler VIEW;
}
