// Stand-in for the host platform's PersonalDataDestroyer: only the members this code base calls.
package gw.api.personaldata;

import entity.Account;
import entity.Contact;
import entity.PersonalDataContactDestructionRequest;
import entity.Policy;
import typekey.ContactDestructionStatus;

public interface PersonalDataDestroyer {
  default boolean destroyAccount(Account account) {
    return false;
  }

  default boolean destroyContact(Contact contact) {
    return false;
  }

  default ContactDestructionStatus destroyContact(PersonalDataContactDestructionRequest purgeRequest) {
    return null;
  }

  default boolean destroyPolicy(Policy policy) {
    return false;
  }
}
