// Stand-in for the host platform's RIPolicyAttachment: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RIPolicyAttachment extends com.elnovio._generated.entity.RIPolicyAttachmentInternal implements KeyableBean {
  public static final EntityTypeReference<RIPolicyAttachment> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIPolicyAttachment");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> AGREEMENT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Agreement");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> PROGRAM_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Program");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RISK_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Risk");

  public RIPolicyAttachment(Bundle bundle) {
    bundle.add(this);
  }

  public RIAgreement getAgreement() {
    return (RIAgreement) StandInFieldStore.get(this, "Agreement");
  }

  public RIProgram getProgram() {
    return (RIProgram) StandInFieldStore.get(this, "Program");
  }

  public RIRisk getRisk() {
    return (RIRisk) StandInFieldStore.get(this, "Risk");
  }

  /** The same attachment on another version of the risk: the same agreement, through the same program. */
  public boolean isTheSame(RIPolicyAttachment riPolicyAttachment) {
    return riPolicyAttachment != null && java.util.Objects.equals(getAgreement(), riPolicyAttachment.getAgreement())
        && java.util.Objects.equals(getProgram(), riPolicyAttachment.getProgram());
  }

  /** Sets the link through the program's RIPolicyAttachmentImpl.setFieldValue, as the platform's setters do. */
  public void setAgreement(RIAgreement riAgreement) {
    setFieldValue(AGREEMENT_PROP.get(), riAgreement, true, false);
  }

  public void setProgram(RIProgram riProgram) {
    setFieldValue(PROGRAM_PROP.get(), riProgram, true, false);
  }
}
