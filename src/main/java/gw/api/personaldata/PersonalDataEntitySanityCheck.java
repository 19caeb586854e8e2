package gw.api.personaldata;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.sanitycheck.PreStartupSanityCheck;

import entity.Account;
import entity.Contact;
import entity.DestructionRootPinnable;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.locale.DisplayKey;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.pl.exception.GWLifecycleException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Checks at startup that personal data destruction can handle every destruction root of the data
 * model. The destruction plugin decides per root type (PolicyPeriod, Policy, PolicyTerm, Account,
 * Contact and its subtypes) and rejects any other type, so a persistent DestructionRootPinnable
 * entity of another type could never be destroyed.
 */
public class PersonalDataEntitySanityCheck extends PreStartupSanityCheck {

  @Override
  public void sanityCheck() throws GWLifecycleException {
    List<String> errors = new ArrayList<>();
    for (IEntityType entityType : MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes()) {
      if (InternalMethods.asIEntityTypeInternal(entityType).getMetadataNode().isPersistent()
          && TypeUtil.isNominallyOrStructurallyAssignable(DestructionRootPinnable.TYPE.get(), entityType)
          && !isHandledRootType(entityType)) {
        errors.add(DisplayKey.get("Java.PersonalData.Entity.Error.UnsupportedDestructionRoot", entityType.getDisplayName()));
      }
    }
    if (errors.size() > 0) {
      throw new GWLifecycleException(StringUtils.join(errors, "\n"));
    }
  }

  protected boolean isHandledRootType(IEntityType entityType) {
    return TypeUtil.isNominallyOrStructurallyAssignable(PolicyPeriod.TYPE.get(), entityType)
        || TypeUtil.isNominallyOrStructurallyAssignable(Policy.TYPE.get(), entityType)
        || TypeUtil.isNominallyOrStructurallyAssignable(PolicyTerm.TYPE.get(), entityType)
        || TypeUtil.isNominallyOrStructurallyAssignable(Account.TYPE.get(), entityType)
        || TypeUtil.isNominallyOrStructurallyAssignable(Contact.TYPE.get(), entityType);
  }
}
