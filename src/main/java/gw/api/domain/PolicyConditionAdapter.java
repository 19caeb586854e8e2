/*
 * Internal clause adapter for policy conditions that adds a way to append a condition to its array
 * and to fetch the slice for a date.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyCondition;

import java.util.Date;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface PolicyConditionAdapter extends ClauseAdapter {
  void addToConditionArray(PolicyCondition pc) ;
  PolicyCondition getSlice(Date date);
}
