package gw.api.rating.impact;

import gw.lang.PublishInGosu;

/**
 * Signal that tells an impact export whether it has been cancelled.
 * The export should clean up and stop when this signal is true.
 */
@PublishInGosu
public interface ImpactExportCancelSignal {
  /**
   * Checked by the running export; true means clean up and stop.
   */
  public boolean getCancel();
}
