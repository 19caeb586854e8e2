package gw.account;

import entity.AccountContactRole;
import entity.KeyableBean;

import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;

/**
 * Merges one account contact role into another of the same subtype, as the merge of two account
 * contacts of one contact does: the survivor takes the merged role's references (a replacement
 * that names the merged role), and the merged role is removed.
 */
public class AccountContactRoleMergeableImpl extends AbstractMergeableImpl<AccountContactRole> {

  public AccountContactRoleMergeableImpl(AccountContactRole accountContactRole) {
    super(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.AccountContactRole", "_default_")), accountContactRole);
  }

  /**
   * The account contact merge pairs roles by their subtype, so there is nothing more to check.
   */
  @Override
  public void checkSanity(KeyableBean merged) {
  }

  @Override
  public boolean mergeFields(KeyableBean merged) {
    return true;
  }
}
