/*
 * Visitor handed to PinnableHierarchyModel.accept, with one visit overload for each of five
 * pinnable entity kinds.
 */
package gw.api.domain;

import entity.Account;
import entity.Contact;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

public interface PinnableVisitor {
  void visit(Contact contact);
  void visit(Account account);
  void visit(Policy policy);
  void visit(PolicyTerm policyTerm);
  void visit(PolicyPeriod policyPeriod);
  
}
