/*
 * Checks that withRelatedTo finds accounts linked to a given account through AccountAccount rows
 * in either direction, and that adding withAccountHolderContact keeps only accounts with a holder
 * contact. Four accounts are built, three with a holder. The numbers helper runs the built query
 * and collects the account numbers.
 */
package gw.account;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.AccountAccount;
import entity.Person;

import gw.contact.ContactQueryBuilder;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

class AccountQueryBuilderTest {

  @Test
  void relatedAccountsAreThoseLinkedInEitherDirection() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = account(bundle, "A-6001", true);
    Account target = account(bundle, "A-6002", true);
    Account source = account(bundle, "A-6003", false);
    Account unrelated = account(bundle, "A-6004", true);
    // The account points to the target, and the source points to the account and to the unrelated one.
    account.setFieldValue("SourceRelatedAccounts", new AccountAccount[]{link(account, target)});
    account.setFieldValue("TargetRelatedAccounts", new AccountAccount[]{link(source, account)});
    // This link runs from the source to the unrelated account and never touches the first account,
    // so it must not make A-6004 related.
    unrelated.setFieldValue("TargetRelatedAccounts", new AccountAccount[]{link(source, unrelated)});
    bundle.commit();

    // A-6002 is the target of the account's own link and A-6003 is the source of a link into it.
    // A-6004 is linked only to A-6003, and the account itself is not returned.
    assertEquals(Set.of("A-6002", "A-6003"), numbers(new AccountQueryBuilder().withRelatedTo(account)));
    // Only related accounts that have an account holder contact.
    assertEquals(Set.of("A-6002"), numbers(new AccountQueryBuilder().withRelatedTo(account).withAccountHolderContact(new ContactQueryBuilder())));
  }

  private static Account account(EntityBundleImpl bundle, String accountNumber, boolean withHolder) {
    Account account = new Account(bundle);
    account.setFieldValue("AccountNumber", accountNumber);
    if (withHolder) {
      // Accounts built without a holder leave this field unset, which is what drops A-6003 from
      // the second query.
      account.setFieldValue("AccountHolderContact", bundle.add(new Person()));
    }
    return account;
  }

  private static AccountAccount link(Account from, Account to) {
    AccountAccount link = new AccountAccount();
    link.setFieldValue("SourceAccount", from);
    link.setFieldValue("TargetAccount", to);
    return link;
  }

  private static Set<String> numbers(AccountQueryBuilderBase builder) {
    // The results are collected into a set, so the assertions ignore query order.
    Iterable<?> accounts = builder.build().select();
    return StreamSupport.stream(accounts.spliterator(), false)
        .map(a -> ((Account) a).getAccountNumber()).collect(Collectors.toSet());
  }
}
