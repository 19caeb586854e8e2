package gw.account;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.KeyableBean;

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
    AccountContact survivor = (AccountContact) getSurvivor();
    for (AccountContactRole role : ((AccountContact) merged).getRoles()) {
      role = survivor.getBundle().add(role);
      // A contact holds at most one role of each subtype, so a role matches the survivor's of its subtype.
      AccountContactRole match = survivor.getRole(role.getSubtype());
      if (match == null) {
        survivor.addToRoles(role);
      } else {
        match.merge(role);
      }
    }
    return true;
  }
}
