package gw.plugin.contact;

import entity.ContactSearchCriteria;

import gw.entity.TypeKey;
import gw.plugin.contact.impl.ContactConfig;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import typekey.AccountContactRole;
import typekey.ContactType;
import typekey.PolicyContactRole;

/**
 * The contact configuration plugin used when no other is configured. It holds one ContactConfig
 * for each role of the AccountContactRole typelist: enabled unless the role is retired, open to
 * the contact types among the role's typelist categories (every contact type when it names none),
 * and covering the policy contact roles of the same name without their
 * "Policy" (or "Plcy") prefix; the named-insured kinds (primary, secondary, additional,
 * non-primary) all come under NamedInsured. A search needs a keyword (last or company name) or a
 * phone number.
 */
public class DefaultContactConfigPlugin implements IContactConfigPlugin {

  private static final String NAMED_INSURED = "NamedInsured";

  private final Map<AccountContactRole, ContactConfig> _configs = new LinkedHashMap<>();

  public DefaultContactConfigPlugin() {
    for (AccountContactRole role : AccountContactRole.getTypeKeys(true)) {
      Set<PolicyContactRole> policyRoles = new HashSet<>();
      for (PolicyContactRole policyRole : PolicyContactRole.getTypeKeys(false)) {
        String name = StringUtils.removeStart(StringUtils.removeStart(policyRole.getCode(), "Policy"), "Plcy");
        if (name.equals(role.getCode()) || (name.endsWith(NAMED_INSURED) && role.getCode().equals(NAMED_INSURED))) {
          policyRoles.add(policyRole);
        }
      }
      Set<ContactType> contactTypes = new HashSet<>();
      for (TypeKey category : role.getCategories()) {
        if (category instanceof ContactType) {
          contactTypes.add((ContactType) category);
        }
      }
      if (contactTypes.isEmpty()) {
        contactTypes.addAll(ContactType.getTypeKeys(false));
      }
      _configs.put(role, new ContactConfig(!role.isRetired(), contactTypes, role, policyRoles));
    }
  }

  private ContactConfig getConfig(AccountContactRole role) {
    ContactConfig config = _configs.get(role);
    return config == null ? ContactConfig.EMPTY_CONTACT_CONFIG : config;
  }

  @Override
  public ContactType[] getAllowedContactTypesForAccountContactRoleType(AccountContactRole contactRoleType) {
    return getConfig(contactRoleType).getContactTypes().toArray(new ContactType[0]);
  }

  @Override
  public ContactType[] getAllowedContactTypesForPolicyContactRoleType(PolicyContactRole contactRoleType) {
    return getAllowedContactTypesForAccountContactRoleType(getAccountContactRoleTypeFor(contactRoleType));
  }

  @Override
  public boolean canBeRole(ContactType contactType, AccountContactRole contactRole) {
    return getConfig(contactRole).getContactTypes().contains(contactType);
  }

  @Override
  public boolean isAccountContactTypeAvailable(AccountContactRole contactRole) {
    return getConfig(contactRole).isEnabled();
  }

  @Override
  public AccountContactRole[] getAvailableAccountContactRoleTypes() {
    return _configs.values().stream().filter(ContactConfig::isEnabled).map(ContactConfig::getAccountContactRoleType)
        .toArray(AccountContactRole[]::new);
  }

  @Override
  public String getAccountContactRoleTypeDisplayName(AccountContactRole contactRole) {
    return contactRole.getDisplayName();
  }

  @Override
  public AccountContactRole getAccountContactRoleTypeFor(PolicyContactRole policyContactRoleType) {
    for (ContactConfig config : _configs.values()) {
      if (config.getPolicyContactRoleTypes().contains(policyContactRoleType)) {
        return config.getAccountContactRoleType();
      }
    }
    throw new IllegalArgumentException("No account contact role for policy contact role " + policyContactRoleType.getCode());
  }

  @Override
  public boolean minimumCriteriaSet(ContactSearchCriteria searchCriteria) {
    return StringUtils.isNotBlank(searchCriteria.getKeyword()) || StringUtils.isNotBlank(searchCriteria.getPhone());
  }
}
