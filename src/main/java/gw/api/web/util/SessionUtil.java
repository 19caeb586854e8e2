package gw.api.web.util;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.web.controller.AccountList;
import com.elnovio.pc.web.controller.ContactInfo;
import com.elnovio.pc.web.controller.PCWebSession;
import com.elnovio.pc.web.controller.SessionItem;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.AccountSummary;
import entity.Contact;
import entity.Job;
import entity.PolicyPeriod;

/**
 * Utility class for managing values in session settings and the session policy list
 */
public class SessionUtil {

  /**
   * Adds parameter to session policy list for quick look up later.
   */
  public static void addPoliciesToList(Job job) {
    // Only this method tolerates a missing session. The others dereference it directly and throw
    // NullPointerException when there is none.
    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    if (session != null) {
      session.getPolicyAndJobList().add(job);
    }
  }

  /**
   * The cast assumes the current session is a PCWebSession. Any other session type causes a
   * ClassCastException.
   */
  public static SessionItem[] getPolicySessionState() {
    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    return session.getPolicyAndJobList().getItems();
  }


  public static ContactInfo[] getContactSessionState() {
    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    return session.getContactList().getItems();
  }

  public static void addToPoliciesList(PolicyPeriod policyPeriod) {
    // Periods that are not promoted are silently not recorded.
    if (policyPeriod.isPromoted()) {
      PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
      session.getPolicyAndJobList().add(policyPeriod);
    }
  }

  public static void addToContactsList(Contact contact) {
    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    session.getContactList().add(contact);
  }

  /**
   * @return an array of {@link AccountSummary } instances of accounts viewed recently
   */
  public static AccountSummary[] getAccountHistory() {
    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    AccountList accountList = session.getAccountList();
    return accountList.getAccountSummaries();
  }

  public static void addAccountToHistory(Account account) {
    // An account without a number is skipped, because getSavedAccount can only re-find entries by
    // account number.
    if (account.getAccountNumber() != null) {
      PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
      session.getAccountList().add(account);
    }
  }

  public static Account getSavedAccount() {
    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    AccountSummary accountSummary = session.getAccountList().getMostRecentAccount();
    // The account is looked up again by number rather than kept in the session, and null is
    // returned when the history is empty.
    return accountSummary == null ? null : PCDependencies.getAccountFinder().findAccountByAccountNumber(accountSummary.getAccountNumber());
  }

  /**
   * Store a value in the session that is accessible via <code>SessionUtil.getSetting(key)</code>.
   * This is intended to store session configuration settings like a default language or account number.
   */
  public static void putSetting(String key, String value) {

    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    session.putSetting(key, value);
  }

  /**
   * Retrieves a value stored with <code>putSetting()</code>.
   *
   * @see SessionUtil#putSetting
   */
  public static String getSetting(String key) {

    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    return session.getSetting(key);
  }


}
