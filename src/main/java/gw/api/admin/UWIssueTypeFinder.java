package gw.api.admin;

import entity.UWIssueType;

import gw.lang.PublishInGosu;

import java.util.List;
import java.util.Set;

import typekey.UWIssueCheckingSet;

/**
 * Encapsulates the access to retrieve underwriting issue type objects depending on specified criteria.
 * <p>This interface must be implemented to be usable
 */
@PublishInGosu
public interface UWIssueTypeFinder {
  /**
   * Returns the single <code>UWIssueType</code> instance which matches the specified issue code.
   * @param code should be one of the actual issue codes configured in the system.
   * If not found an exception is thrown.
   */
  public UWIssueType findUWIssueTypeByCode(String code) ;
  
  /**
   * Returns list of <code>UWIssueType</code> matching the specified criteria.
   * <p>Use <code>null</code> or empty string for any parameter that is not needed as search criterion.
   * @param name matches any <code>UWIssueType</code> whose name starts with this pattern.
   * @param description matches any <code>UWIssueType</code> whose description contains this pattern.
   * @param exclusions excluded <code>UWIssueType</code> from processing.
   * @return A <code>List</code> of <code>UWIssueType</code>. 
   * If none found, the list is empty.
   */
  public List<UWIssueType> findUWIssueTypesByNameAndDescriptionWithExclusions(String name, String description, Set<UWIssueType> exclusions) ;
  
  /**
   * Returns list of <code>UWIssueType</code> matching the specified criteria.
   * @param checkingSet A check point triggering the creation of a UWIssue on underwriting blocks.
   * @return A <code>List</code> of <code>UWIssueType</code>. 
   * If none found, the list is empty.
   */
  public List<UWIssueType> findUWIssueTypeByCheckingSet(UWIssueCheckingSet checkingSet) ;
}
