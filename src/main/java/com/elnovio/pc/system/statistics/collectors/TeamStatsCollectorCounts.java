package com.elnovio.pc.system.statistics.collectors;

/**
 * Contains several counters for the different operations that
 * could occur during statics calculation. This class is used to
 * pass the number of different operations
 */
public class TeamStatsCollectorCounts {
  /**
   * These are plain ints without synchronization. Sharing one instance across threads can lose
   * increments, and very large totals wrap negative.
   */
  private int assignments;
  private int failures;
  private int operations;

  public TeamStatsCollectorCounts() {
    reset();
  }

  /**
   * Zeroes all three counters so that one instance can be reused between runs.
   */
  public void reset() {
    assignments = 0;
    operations = 0;
    failures = 0;
  }

  public void incAssignments() {
    assignments++;
  }

  public void incAssignments(int assignments) {
    this.assignments += assignments;
  }

  public void incFailures() {
    failures++;
  }

  public void incFailures(int failures) {
    this.failures += failures;
  }

  public void incOperations() {
    operations++;
  }

  public void incOperations(int operations) {
    this.operations += operations;
  }

  public int getFailures() {
    return failures;
  }

  public int getOperations() {
    return operations;
  }

  public int getAssignments() {
    return assignments;
  }
}
