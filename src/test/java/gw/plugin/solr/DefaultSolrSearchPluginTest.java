/*
 * Indexes one bound submission in a Solr server through the message transport plugin and searches
 * for it through the search plugin, by policy number and by insured name. Before each test the
 * server is started, the period is committed as bound and handed to the transport as a
 * period-changed event. After each test the server is stopped. The tests cover what the result
 * document holds, wildcard and non-matching names, producer-code security for signed-in users,
 * indexing again when the insured contact changes, and removal when the period is deleted.
 */
package gw.plugin.solr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.solr.PCSolrServerMgr;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.CommonDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.MessageContext;
import entity.Person;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.User;
import entity.UserProducerCode;

import gw.api.util.DisplayableException;
import gw.plugin.Plugins;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.solr.ISolrPolicyResultDocument;
import gw.solr.SolrPolicyResultDocument;
import gw.solr.SolrPolicySearchCriteria;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;

/**
 * A bound submission of Ann Lee's account on producer code PC-100, indexed through the message
 * transport as the period-changed event hands it over, and searched through the search plugin.
 */
class DefaultSolrSearchPluginTest {
  /**
   * Kept from setup, so the tests can send further events through the same transport.
   */
  private ISolrMessageTransportPlugin _transport;
  /**
   * The indexed period, whose policy number and insured contact the tests search by and change.
   */
  private PolicyPeriod _period;

  @BeforeEach
  void indexABoundPeriod() throws Exception {
    PCSolrServerMgr.init();
    PLDependencies.getSolrServerMgr().start();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = SubmissionImplTest.account(bundle);
    _period = account.createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime())).getLatestPeriod();
    _period.setFieldValue("Status", PolicyPeriodStatus.TC_BOUND);
    bundle.commit();
    _transport = Plugins.get(ISolrMessageTransportPlugin.class);
    _transport.handlePeriodChangedEvent(event(_period));
  }

  @AfterEach
  void stopTheServer() throws Exception {
    PLDependencies.getSolrServerMgr().stop();
  }

  @Test
  void anIndexedPeriodIsFoundByItsPolicyNumberAndInsuredName() {
    List<ISolrPolicyResultDocument> found = search(_period.getPolicyNumber(), null);
    assertEquals(1, found.size());
    SolrPolicyResultDocument document = (SolrPolicyResultDocument) found.get(0);
    // The document's URN must be the period's Solr unique key, and its slice date must be the
    // period start.
    assertEquals(_period.getSolrUniqueKey(), document.getURN());
    assertEquals("Ann Lee", document.getInsuredName());
    assertEquals(_period.getPeriodStart(), document.getSliceDate());
    // A trailing asterisk acts as a wildcard on the name, and a lower-case prefix still matches.
    assertEquals(List.of(_period.getPolicyNumber()), numbers(search(null, "ann*")));
    // A name that does not match gives an empty list, not an error.
    assertEquals(List.of(), search(null, "Bob Lee"));
  }

  @Test
  void aSecuredUserFindsOnlyThePeriodsOfTheirProducerCodes() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // One user holds the period's producer code, one holds another code, and one holds no codes at
    // all; all three use producer code security.
    User ownCode = user(bundle, "PC-100");
    User otherCode = user(bundle, "PC-200");
    User noCode = user(bundle);
    bundle.commit();
    CommonDependencies common = PLDependencies.getCommonDependencies();
    try {
      // Each search runs under the service token of one user, and the finally block clears the
      // token whatever the outcome.
      common.setServiceToken(PLDependencies.getServiceTokenManager().createAuthenticatedToken(ownCode));
      assertEquals(1, search(_period.getPolicyNumber(), null).size());
      common.setServiceToken(PLDependencies.getServiceTokenManager().createAuthenticatedToken(otherCode));
      assertEquals(0, search(_period.getPolicyNumber(), null).size());
      common.setServiceToken(PLDependencies.getServiceTokenManager().createAuthenticatedToken(noCode));
      // A secured user with no producer codes gets an exception rather than an empty result.
      assertThrows(DisplayableException.class, () -> search(_period.getPolicyNumber(), null));
    } finally {
      common.setServiceToken(null);
    }
  }

  @Test
  void aRenamedInsuredIsIndexedAgainAndADeletedPeriodLeavesTheIndex() {
    Person ann = (Person) _period.getPNIContactDenorm();
    // Only the contact's first name changes; the contact-changed event must index the period again
    // under the new name.
    ann.setFirstName("Anna");
    _transport.handleContactChangedEvent(event(ann));
    assertEquals(1, search(null, "Anna Lee").size());
    // The old name no longer matches, so the earlier document was replaced rather than kept beside
    // the new one.
    assertEquals(0, search(null, "Ann Lee").size());

    // The deleted event passes the period both as the context root and in the set of deleted
    // periods.
    _transport.handlePeriodDeletedEvent(event(_period), Set.of(_period));
    assertEquals(0, search(_period.getPolicyNumber(), null).size());
  }

  /**
   * Wraps any entity as the root of a message context in a fresh bundle, which is the form the
   * transport's handlers take.
   */
  private static MessageContext event(Object root) {
    MessageContext context = new MessageContext(new EntityBundleImpl());
    context.setFieldValue("Root", root);
    return context;
  }

  @SuppressWarnings("unchecked")
  private static List<ISolrPolicyResultDocument> search(String policyNumber, String insuredName) {
    // The criteria come from the factory and are cast to the concrete type so that their fields
    // can be set.
    SolrPolicySearchCriteria criteria = (SolrPolicySearchCriteria) PCExtensionInterfacesEnhancement.getISolrPolicySearchCriteriaFactory().newInstance();
    criteria.setPolicyNumber(policyNumber);
    criteria.setInsuredName(insuredName);
    // The raw plugin from Plugins.get is cast to the parameterised search plugin type, which is
    // why the unchecked warning is suppressed.
    return ((ISolrSearchPlugin<SolrPolicySearchCriteria, ISolrPolicyResultDocument>) Plugins.get(ISolrSearchPlugin.class)).search(criteria).getResults();
  }

  private static List<String> numbers(List<ISolrPolicyResultDocument> found) {
    return found.stream().map(document -> ((SolrPolicyResultDocument) document).getPolicyNumber()).collect(Collectors.toList());
  }

  private static User user(EntityBundleImpl bundle, String... codes) {
    // Each code gets its own ProducerCode and a UserProducerCode that links it to the user. No
    // arguments give a user with an empty code array.
    UserProducerCode[] userCodes = new UserProducerCode[codes.length];
    for (int i = 0; i < codes.length; i++) {
      ProducerCode code = bundle.add(new ProducerCode(bundle));
      code.setFieldValue("Code", codes[i]);
      userCodes[i] = new UserProducerCode(bundle);
      userCodes[i].setFieldValue("ProducerCode", code);
    }
    User user = new User(bundle);
    // Producer code security is switched on, so searches are limited by the user's codes.
    user.setFieldValue("UseProducerCodeSecurity", Boolean.TRUE);
    user.setFieldValue("UserProducerCodes", userCodes);
    return user;
  }
}
