package gw.api.personaldata.purge;

import gw.lang.PublishInGosu;

/**
 * This enum defines the different codes that can be used to communicate what blocking reasons were encountered
 * during the processing tree.
 */
@PublishInGosu
public enum UnpurgeableReasonCode {
  /**
   * Each description equals its constant name, so toString and name() give the same text for every
   * code.
   */
  DoNotDestroyFlagSet("DoNotDestroyFlagSet"),
  PolicyPeriodIsArchived("PolicyPeriodIsArchived"),
  HasArchiveReferences("HasArchiveReferences"),
  MustNotDestroy("MustNotDestroy");

  private final String _description;

  UnpurgeableReasonCode(String description) {
    _description = description;
  }

  @Override
  public String toString() {
    return _description;
  }
}
