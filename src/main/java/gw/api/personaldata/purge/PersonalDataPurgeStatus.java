package gw.api.personaldata.purge;

import gw.lang.PublishInGosu;

/**
 * This enum defines the overall state of the result of purging a whole subtree and all related entities.
 */
@PublishInGosu
public enum PersonalDataPurgeStatus {
  CompletePurgeExecuted("CompletePurgeExecuted"),
  PartialPurgeExecuted("PartialPurgeExecuted"),
  NothingPurged("NothingPurged"),
  /**
   * For this and the last constant, toString returns a description that differs from the constant
   * name; use name() for the identifier.
   */
  ExceptionThrownOnPurge("ExceptionThrownWhileTryingToPurge"),
  PurgeHasNotBeenAttempted("PurgeNotAttempted");

  private final String _description;

  PersonalDataPurgeStatus(String description) {
    _description = description;
  }

  @Override
  public String toString() {
    return _description;
  }
}
