package gw.account;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.KeyableBean;

import gw.lang.function.IFunction1;
import gw.lang.function.IProcedure2;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;

/**
 * Merges one account contact into another of the same contact, as an account merge does for the
 * contacts both accounts hold: the merged account contact's roles move to the survivor (a role that
 * matches one there merges into it), and the merged account contact is removed.
 */
public class AccountContactMergeableImpl extends AbstractMergeableImpl<AccountContact> {

  public AccountContactMergeableImpl(AccountContact accountContact) {
    super(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.AccountContact", "_default_")), accountContact);
  }

  /**
   * The account merge pairs account contacts by their contact, so there is nothing more to check.
   */
  @Override
  public void checkSanity(KeyableBean merged) {
  }

  @Override
  public boolean mergeFields(KeyableBean merged) {
    mergeChildren(getSurvivor(), merged,
        (IFunction1<Object, AccountContact>) AccountContact::getRoles,
        (IProcedure2<AccountContactRole, AccountContact>) (role, survivor) -> survivor.addToRoles(role));
    return true;
  }
}
