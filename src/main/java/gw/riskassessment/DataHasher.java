/*
 * Contract for an object that reports its data as a hash string.
 */
package gw.riskassessment;

public interface DataHasher {

  String computeHash();
  
}
