/*
 * Exercises account behaviour both on the entity and through the AccountPublicMethods delegate
 * that DelegateLoader finds for it. The tests cover numbering new locations from an auto-number
 * sequence, and name clearance offering the products of a product model written to a temporary
 * directory. They also cover creating a conversion renewal based on a legacy period, and load-save
 * validation of a contact held twice. Each test builds its own EntityBundleImpl, some after
 * installing dependencies with PCPluginConfig.init() or
 * ProductionPCDependencySet.setDependencies().
 */
package com.elnovio.pc.domain.account.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.account.AccountPublicMethods;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.domain.policy.PeriodFromExternalPopulatorInternal;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.AccountContact;
import entity.AccountLocation;
import entity.AutoNumberSequence;
import entity.Person;
import entity.PolicyPeriod;
import entity.PolicyProductRoot;
import entity.ProducerSelection;
import entity.Renewal;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.PolicyPeriodStatus;
import typekey.ValidationLevel;

class AccountImplTest {

  @Test
  void newLocationsAreAddedToTheAccountAndNumberedInTurn() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = bundle.add(new Account(bundle));
    AutoNumberSequence locationSeq = new AutoNumberSequence(bundle);
    // The sequence starts from LastBoundIndex 0, so the first new location is numbered 1 and the
    // second 2, as asserted below.
    locationSeq.setFieldValue("LastBoundIndex", 0);
    account.setLocationAutoNumberSeq(locationSeq);

    AccountLocation first = account.newLocation();
    AccountLocation second = account.newLocation();

    // The account lists its locations in the order they were created.
    assertArrayEquals(new AccountLocation[] {first, second}, account.getAccountLocations());
    assertEquals(1, first.getLocationNum());
    assertEquals(2, second.getLocationNum());
  }

  @Test
  void nameClearanceOffersEveryProductOfTheProductModelUnlessTheAccountIsLocked(@TempDir Path productModelDir) throws Exception {
    Path products = Files.createDirectories(productModelDir.resolve("products"));
    for (String product : new String[] {"NCAuto", "NCHome"}) {
      // Each file is a single Product element whose public-id and codeIdentifier both equal the
      // file name, so NCAuto.xml declares NCAuto.
      Files.writeString(products.resolve(product + ".xml"), "<Product public-id=\"" + product + "\" codeIdentifier=\"" + product + "\" priority=\"1\"/>");
    }
    // Points the product model at the temporary directory, so the offers can only come from the
    // two files written above.
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = bundle.add(new Account(bundle));
    PolicyProductRoot root = bundle.add(new PolicyProductRoot());

    List<String> offered = account.performNameClearance(root).getAvailableProductOffers().stream()
        .map(selection -> selection.getProduct().getCodeIdentifier()).collect(Collectors.toList());
    // The offers are sorted before comparing, so their order is not part of what is checked.
    assertEquals(List.of("NCAuto", "NCHome"), offered.stream().sorted().collect(Collectors.toList()));

    // Once the account is locked from merge, the same root yields no offers at all.
    account.setFieldValue("LockedFromMerge", Boolean.TRUE);
    assertEquals(List.of(), account.performNameClearance(root).getAvailableProductOffers());
  }

  @Test
  void aConversionRenewalStartsOnTheLegacyPeriodItIsBasedOn() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = SubmissionImplTest.account(bundle);
    ProducerSelection selection = SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 3, 1).getTime());
    // Reaches the account's implementation under the AccountPublicMethods interface name, to call
    // methods the entity itself is not used for here.
    AccountPublicMethods impl = (AccountPublicMethods) DelegateLoader.implementationOf(account, AccountPublicMethods.class.getName());

    // The two dates are one year apart and bound the legacy period, while "LEGACY-88" must become
    // the based-on period's policy number.
    Renewal renewal = impl.createConversionRenewalWithBasedOn(new GregorianCalendar(2026, 3, 1).getTime(), new GregorianCalendar(2027, 3, 1).getTime(),
        SubmissionImplTest.sampleProduct(), selection.getProducerCode(), "LEGACY-88", PeriodFromExternalPopulatorInternal.NO_OP);

    PolicyPeriod basedOn = renewal.getLatestPeriod().getBasedOn();
    assertEquals(PolicyPeriodStatus.TC_LEGACYCONVERSION, basedOn.getStatus());
    assertEquals("LEGACY-88", basedOn.getPolicyNumber());
    // The renewal's latest period starts exactly where the legacy period it is based on ends.
    assertEquals(basedOn.getPeriodEnd(), renewal.getLatestPeriod().getPeriodStart());
  }

  @Test
  void validationReportsAContactHeldByTwoAccountContacts() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = bundle.add(new Account(bundle));
    Person ann = bundle.add(new Person(bundle));
    AccountContact first = account.addNewAccountContactForContact(ann);
    AccountPublicMethods impl = (AccountPublicMethods) DelegateLoader.implementationOf(account, AccountPublicMethods.class.getName());
    // With a single account contact for ann, load-save validation reports no errors.
    assertFalse(impl.validate().hasErrors(ValidationLevel.TC_LOADSAVE));

    AccountContact second = bundle.add(new AccountContact(bundle));
    second.setFieldValue("Contact", ann);
    // Setting the array directly puts two account contacts for the same person on the account, and
    // that duplicate must surface as a load-save error.
    account.setFieldValue("AccountContacts", new AccountContact[] {first, second});
    assertTrue(impl.validate().hasErrors(ValidationLevel.TC_LOADSAVE));
  }
}
