/*
 * Intentional logger that writes through the JOB_PROCESS logger category, inheriting all
 * enablement and formatting behaviour.
 */
package gw.api.intentionallogging;

import gw.api.system.PCLoggerCategory;

public class JobProcessIntentionalLoggerImpl extends IntentionalLoggerImpl implements JobProcessIntentionalLogger {
  
  public JobProcessIntentionalLoggerImpl() {
    super(PCLoggerCategory.JOB_PROCESS);
  }
  
}
