/*
 * Carries one set of claim search filters: policy numbers, a claim status string and a database
 * date range, each read and written through plain accessors.
 */
package gw.plugin.claimsearch;

import gw.api.database.DBDateRange;

public class ClaimSearchSpec {
  private String[] policyNumbers;
  private String claimStatus;
  private DBDateRange dateRange;

  public String[] getPolicyNumbers() {
    return policyNumbers;
  }

  public void setPolicyNumbers(String[] policyNumbers) {
    // Stores the caller's array itself, so later edits to that array show through
    // getPolicyNumbers.
    this.policyNumbers = policyNumbers;
  }

  /**
   * Possible constants include Open, Close, or Any
   */
  public String getClaimStatus() {
    return claimStatus;
  }

  public void setClaimStatus(String claimStatus) {
    this.claimStatus = claimStatus;
  }

  public DBDateRange getDateRange() {
    return dateRange;
  }

  public void setDateRange(DBDateRange dateRange) {
    this.dateRange = dateRange;
  }
  
}
