/*
 * Describes claim search criteria: a list of search specs, plus a method that runs the search and
 * returns a ClaimSet.
 */
package gw.plugin.claimsearch;

import entity.ClaimSet;

import gw.lang.PublishInGosu;

import java.util.List;

@PublishInGosu
public interface IClaimSearchCriteria {
  public ClaimSet performSearch();  
  public List<ClaimSearchSpec> getSearchSpecs();
}
