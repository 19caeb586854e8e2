/*
 * Tests RI risk slices and their attachments. Before each test, a fresh bundle gets a version list
 * numbered RI-TEST-1 that holds two adjoining slices of one PolicyRisk. The tests check the rules
 * for attaching facultative agreements, and how attachments spread to overlapping slices and are
 * removed from them. They also check merging of identical neighbours, ceded amounts for a quota
 * share and an excess treaty in one program, repeated reads of attachments when no program covers
 * the risk, and changes carried to the next slice. The helpers build treaties, facultative
 * agreements, slices and USD amounts, and reach RIRiskImpl through DelegateLoader.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods;
import com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods;
import com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ExcessOfLossRITreaty;
import entity.FacExcessOfLossRIAgreement;
import entity.FacProportionalRIAgreement;
import entity.PolicyPeriod;
import entity.PolicyRisk;
import entity.QuotaShareRITreaty;
import entity.RIAgreement;
import entity.RIProgram;
import entity.RIRisk;
import entity.RIRiskVersionList;
import entity.Treaty;

import gw.api.reinsurance.RIAttachment;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import typekey.AttachmentBasisType;
import typekey.Currency;
import typekey.RICoverageGroupType;

/** A USD risk in two slices, January to July 2027 and July 2027 to January 2028. */
class RIRiskImplTest {
  /**
   * Shared state is rebuilt by twoSlicesOfARisk before every test, so no test sees another's
   * attachments.
   */
  private EntityBundleImpl _bundle;
  private RIRiskVersionList _versions;
  private RIRisk _first;
  private RIRisk _second;

  @BeforeEach
  void twoSlicesOfARisk() {
    _bundle = new EntityBundleImpl();
    PolicyRisk reinsurable = new PolicyRisk(new PolicyPeriod(_bundle));
    reinsurable.setReinsuranceCurrency(Currency.TC_USD);
    _versions = new RIRiskVersionList(_bundle);
    _versions.setFieldValue("RiskNumber", "RI-TEST-1");
    // The first slice's expiration equals the second's effective date, so the slices adjoin with
    // no gap.
    _first = slice(reinsurable, date(2027, 0, 1), date(2027, 6, 1));
    _second = slice(reinsurable, date(2027, 6, 1), date(2028, 0, 1));
    // The version list holds the slices in date order.
    _versions.setFieldValue("AllVersionsInternal", new RIRisk[] {_first, _second});
  }

  @Test
  void aFacultativeAgreementMustBeInTheRiskCurrencyAndCoverItsWholeSlice() {
    // The covering agreement runs from 1 December 2026 to 1 December 2027 and so contains the
    // first slice, 1 January to 1 July 2027.
    RIAgreement covering = facultative(FacProportionalRIAgreement.TYPE.get(), Currency.TC_USD, date(2026, 11, 1), date(2027, 11, 1));
    // The foreign agreement is in euros and runs only from 1 March to 1 May 2027, so it breaks
    // both rules.
    RIAgreement foreign = facultative(FacExcessOfLossRIAgreement.TYPE.get(), Currency.get("eur"), date(2027, 2, 1), date(2027, 4, 1));
    RIAgreement treaty = _bundle.newBeanInstance(QuotaShareRITreaty.TYPE.get());

    // An empty list means no problems were found.
    assertEquals(List.of(), impl(_first).canAttach(covering));
    // Both problems are reported together, currency first, and the risk currency is written in
    // lower case.
    assertEquals(List.of("Agreement FAC is not in the risk currency usd", "Agreement FAC is not effective for the whole risk period"),
        impl(_first).canAttach(foreign));
    // A quota share treaty gets no facultative checks, so no problems are reported for it.
    assertEquals(List.of(), impl(_first).canAttach(treaty));
  }

  @Test
  void aFacultativeAttachmentFollowsTheRiskIntoTheSlicesItOverlapsAndIsDetachedFromThemToo() {
    // The whole agreement spans both slices, while spring (1 March to 1 June 2027) lies within the
    // first slice only.
    RIAgreement whole = facultative(FacProportionalRIAgreement.TYPE.get(), Currency.TC_USD, date(2027, 0, 1), date(2028, 0, 1));
    RIAgreement spring = facultative(FacProportionalRIAgreement.TYPE.get(), Currency.TC_USD, date(2027, 2, 1), date(2027, 5, 1));

    _first.attach(whole, null);
    _first.attach(spring, null);
    // The first slice holds both attachments and the second only the whole-year one.
    assertEquals(2, _first.getPolicyAttachments().length);
    assertEquals(1, _second.getPolicyAttachments().length);

    // The second slice loses its only attachment, so index 0 on the first slice must be the
    // whole-year agreement.
    _first.detach(_first.getPolicyAttachments()[0]);
    assertEquals(0, _second.getPolicyAttachments().length);
  }

  @Test
  void mergingSlicesJoinsAdjoiningIdenticalVersionsOnly() {
    // Only the second slice gets a facultative agreement here, so the slices differ and the first
    // merge leaves them apart.
    _second.attach(facultative(FacProportionalRIAgreement.TYPE.get(), Currency.TC_USD, date(2027, 6, 1), date(2028, 0, 1)), null);
    RIRiskVersionListPublicMethods versions = (RIRiskVersionListPublicMethods) DelegateLoader.implementationOf(_versions, RIRiskVersionListPublicMethods.class.getName());
    versions.mergeSlices();
    // The first slice still ends on 1 July 2027.
    assertEquals(date(2027, 6, 1), _first.getExpirationDate());

    // With the same agreement on both slices they become identical, and the second merge joins
    // them.
    _first.attach(_second.getPolicyAttachments()[0].getAgreement(), null);
    versions.mergeSlices();
    assertEquals(date(2028, 0, 1), _first.getExpirationDate());
    // The merged first slice now also answers for 1 October 2027, a date that once belonged to the
    // second slice.
    assertEquals(_first, _versions.getVersionAsOf(date(2027, 9, 1)));
  }

  @Test
  void eachAttachmentCedesWhatItsAgreementCalculatesForTheRiskValue() {
    ProductionPCDependencySet.setDependencies();
    // The program cache is initialised on top of production dependencies before the program is
    // built.
    RIProgramCacheImpl.init();
    EntityBundleImpl programs = new EntityBundleImpl();
    RIProgram program = programs.add(new RIProgram.Instance());
    ((RIProgramPublicMethods) DelegateLoader.implementationOf(program, RIProgramPublicMethods.class.getName())).addCoverageGroup(RICoverageGroupType.TC_WORKERSCOMP);
    program.setFieldValue("Currency", Currency.TC_USD);
    program.setFieldValue("EffectiveDate", date(2027, 0, 1));
    program.setFieldValue("ExpirationDate", date(2028, 0, 1));
    // The quota share has no attachment point, a 2000 limit and a 30 percent ceded share.
    RIAgreement quotaShare = treaty(programs, QuotaShareRITreaty.TYPE.get(), "QS", null, 2000);
    quotaShare.setFieldValue("CededShare", new BigDecimal("30"));
    // The excess treaty attaches at 1000 with a 5000 limit.
    ExcessOfLossRITreaty excess = (ExcessOfLossRITreaty) treaty(programs, ExcessOfLossRITreaty.TYPE.get(), "XL", 1000, 5000);
    // The coverage period basis is refused for an excess treaty, while the loss date earned basis
    // is accepted.
    assertThrows(IllegalArgumentException.class, () -> excess.setAttachmentBasis(AttachmentBasisType.TC_COVERAGEPERIOD));
    excess.setAttachmentBasis(AttachmentBasisType.TC_LOSSDATEEARNED);
    program.addTreaty((Treaty) quotaShare);
    program.addTreaty((Treaty) excess);
    programs.commit();
    PolicyRisk reinsurable = (PolicyRisk) _first.getReinsurable();
    reinsurable.setCoverageGroup(RICoverageGroupType.TC_WORKERSCOMP);
    // The risk value of 2500 is what both treaties cede from.
    reinsurable.setTotalInsuredValue(usd(2500));
    _versions.setFieldValue("PolicyPeriod", new PolicyPeriod(_bundle));

    // Only the quota share is attached, but the attachments for 1 March 2027 also include the
    // program's excess treaty.
    _first.attach(quotaShare, _bundle.add(program));
    Map<String, MonetaryAmount> ceded = new HashMap<>();
    for (RIAttachment attachment : _first.getAttachmentsForDate(date(2027, 2, 1))) {
      // Results are keyed by agreement number, QS or XL.
      ceded.put(attachment.getAgreement().getAgreementNumber(), attachment.getCededRisk());
    }
    // The quota share cedes 30 percent of its 2000 limit, which is 600, since 2500 is over the
    // limit. The excess treaty cedes 2500 minus its 1000 attachment point, which is 1500, under
    // its 5000 limit.
    assertEquals(Map.of("QS", usd(600), "XL", usd(1500)), ceded);
  }

  @Test
  void aRiskThatNoProgramCoversKeepsItsAttachmentsBetweenReads() {
    ProductionPCDependencySet.setDependencies();
    // This program has no coverage group, currency or dates and is never committed, so it is not
    // in any cache.
    RIProgram program = _bundle.add(new RIProgram.Instance());
    RIAgreement quotaShare = treaty(_bundle, QuotaShareRITreaty.TYPE.get(), "QS", null, 2000);
    program.addTreaty((Treaty) quotaShare);
    _first.attach(quotaShare, program);

    List<RIAttachment> attachments = _first.getAttachmentsForDate(date(2027, 2, 1));
    // The second read returns the same list instance as the first.
    assertSame(attachments, _first.getAttachmentsForDate(date(2027, 2, 1)));
  }

  @Test
  void aChangeToASliceOrToItsAttachmentIsCarriedToTheNextSlice() {
    PolicyRisk other = new PolicyRisk(new PolicyPeriod(_bundle));
    // Setting the Reinsurable link through the implementation changes the first slice, and the
    // change shows on the second.
    impl(_first).setFieldValue(new LinkPropertyInfoCache(RIRisk.TYPE, "Reinsurable").get(), other, true, false);
    assertSame(other, _second.getReinsurable());

    _first.attach(facultative(FacProportionalRIAgreement.TYPE.get(), Currency.TC_USD, date(2027, 0, 1), date(2028, 0, 1)), null);
    RIProgram program = _bundle.add(new RIProgram.Instance());
    // Setting a program on the first slice's attachment also sets it on the matching attachment of
    // the second slice.
    _first.getPolicyAttachments()[0].setProgram(program);
    assertSame(program, _second.getPolicyAttachments()[0].getProgram());
  }

  private RIAgreement treaty(EntityBundleImpl bundle, Object type, String number, Integer attachmentPoint, int limit) {
    // The type arrives as Object and is cast to IEntityType to make the bean.
    RIAgreement treaty = bundle.newBeanInstance((gw.entity.IEntityType) type);
    treaty.setFieldValue("AgreementNumber", number);
    treaty.setCurrency(Currency.TC_USD);
    // A null attachment point is stored as null rather than as a zero amount.
    treaty.setFieldValue("AttachmentPoint", attachmentPoint == null ? null : usd(attachmentPoint));
    treaty.setFieldValue("CoverageLimit", usd(limit));
    return treaty;
  }

  private static MonetaryAmount usd(int amount) {
    return new MonetaryAmount(new BigDecimal(amount), Currency.TC_USD);
  }

  private RIRisk slice(PolicyRisk reinsurable, Date effective, Date expiration) {
    // Slices are made in the shared bundle and linked to the shared version list.
    RIRisk risk = _bundle.newBeanInstance(RIRisk.TYPE.get());
    risk.setFieldValue("Reinsurable", reinsurable);
    risk.setFieldValue("VersionList", _versions);
    risk.setEffectiveDate(effective);
    risk.setExpirationDate(expiration);
    return risk;
  }

  private RIAgreement facultative(Object type, Currency currency, Date effective, Date expiration) {
    RIAgreement agreement = _bundle.newBeanInstance((gw.entity.IEntityType) type);
    // Every facultative agreement is numbered FAC, the name that appears in canAttach messages.
    agreement.setFieldValue("AgreementNumber", "FAC");
    agreement.setCurrency(currency);
    agreement.setEffectiveDate(effective);
    agreement.setExpirationDate(expiration);
    return agreement;
  }

  private static RIRiskImpl impl(RIRisk risk) {
    // The risk's public methods are cast to RIRiskImpl so that tests can call implementation
    // methods such as canAttach.
    return (RIRiskImpl) DelegateLoader.implementationOf(risk, RIRiskPublicMethods.class.getName());
  }

  private static Date date(int year, int month, int day) {
    // Months count from 0, so date(2027, 6, 1) is 1 July 2027, at midnight in the default time
    // zone.
    return new GregorianCalendar(year, month, day).getTime();
  }
}
