// Stand-in for the host platform's RIRiskInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods;
import com.elnovio.pl.persistence.code.DelegateLoader;
import entity.ProportionalRIAgreement;
import entity.RIAgreement;
import entity.RIPolicyAttachment;
import entity.RIRisk;
import gw.api.reinsurance.RIAttachment;
import gw.api.web.util.PCCurrencyAmountUtil;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.plugin.Plugins;
import gw.plugin.reinsurance.IReinsuranceConfigPlugin;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface RIRiskInternal {
  default void addToPolicyAttachments(RIPolicyAttachment riPolicyAttachment) {
    StandInLinks.addTo(this, "PolicyAttachments", riPolicyAttachment, RIPolicyAttachment.class);
  }

  default void attachInternal(RIAgreement riAgreement, Object o) {
    ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).attachInternal(riAgreement, (entity.RIProgram) o);
  }

  default boolean datesAllowAttachment(RIAgreement riAgreement) {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).datesAllowAttachment(riAgreement);
  }

  default void detachInternal(RIPolicyAttachment riPolicyAttachment) {
    ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).detachInternal(riPolicyAttachment);
  }

  default RIPolicyAttachment findMatchingAttachment(RIPolicyAttachment riPolicyAttachment) {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).findMatchingAttachment(riPolicyAttachment);
  }

  default List<RIAttachment> getAttachmentsForDate(Date date) {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).getAttachmentsForDate(date);
  }

  default RIRisk getNextVersion() {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).getNextVersion();
  }

  default void invalidateCache() {
    ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).invalidateCache();
  }

  /** Sets the property through the program's RIRiskImpl, which carries a change on to the next slices. */
  default void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Object o, boolean b1, boolean b2) {
    ((com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).setFieldValue(iEntityPropertyInfo, o, b1, b2);
  }

  /**
   * The platform's ceding step, kept plain: each attachment cedes what its agreement's own
   * calculateCoverageCeded gives for the risk's total insured value (none: the agreement's whole
   * layer), at the gross retention the reinsurance config plugin gives for the risk; its most
   * ceding is the same with no loss. A proportional agreement's percentage is its ceded risk's
   * share of the total insured value (none: the agreement's ceded share); others take none.
   */
  default List<RIAttachment> updateCeding(List<RIAttachment> list) {
    RIRisk risk = (RIRisk) this;
    MonetaryAmount value = risk.getReinsurable() == null ? null : risk.getReinsurable().getTotalInsuredValue();
    MonetaryAmount retention = Plugins.get(IReinsuranceConfigPlugin.class).getDefaultGrossRetention(risk);
    for (RIAttachment attachment : list) {
      RIAgreementPublicMethods agreement = (RIAgreementPublicMethods) DelegateLoader.implementationOf(attachment.getAgreement(), RIAgreementPublicMethods.class.getName());
      MonetaryAmount ceded = agreement.calculateCoverageCeded(value, retention);
      attachment.setCededRisk(ceded);
      attachment.setMaxCeding(agreement.calculateCoverageCeded(null, retention));
      if (!(attachment.getAgreement() instanceof ProportionalRIAgreement)) {
        attachment.setProportionalPercentage(BigDecimal.ZERO);
      } else {
        boolean ofValue = ceded != null && value != null && value.signum() != 0;
        attachment.setProportionalPercentage(ofValue ? PCCurrencyAmountUtil.calculatePercentageOf(ceded, value) : attachment.getAgreement().getCededShare());
      }
    }
    return list;
  }
}
