/*
 * Builds and runs Contact searches from a ContactSearchCriteria bean. searchInternal and
 * performSearch both check minimum criteria through the contact config plugin before querying.
 * searchInternal also clears _includeUserContacts and enforces a configured result cap, while
 * searchExternalContacts hands the criteria straight to the contact system plugin. addCriteria
 * shapes the query on the given TableObject: it briefly clears exact-match first name and keyword
 * on the owner so the superclass skips them. It then adds the exact, kanji starts-with, work
 * phone, producer-code security and user-contact restrictions itself.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio._generated.security.AccountPermKeys;
import com.elnovio.commons.util.Relop;
import com.elnovio.pc.domain.SecureSearchUtil;
import com.elnovio.pl.domain.contact.ContactFinder;
import com.elnovio.pl.domain.contact.impl.ContactSearchCriteriaImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.service.search.config.CriteriaDef;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.AccountContact;
import entity.AccountProducerCode;
import entity.Address;
import entity.Contact;
import entity.ContactSearchCriteria;
import entity.Person;
import entity.ProducerCode;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PCConfigParameters;
import gw.api.util.DisplayableException;
import gw.api.util.PhoneUtil;
import gw.api.util.TypeUtil;
import gw.api.util.phone.GWPhoneNumber;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.reflect.ITypeInfo;
import gw.pl.persistence.core.BundleProvider;
import gw.plugin.contact.ContactResult;
import gw.plugin.contact.ContactSystemPlugin;
import gw.plugin.contact.IContactConfigPlugin;

import java.util.Set;

import org.apache.commons.lang.StringUtils;

import typekey.PhoneCountryCode;

/**
 * {@link ContactSearchCriteria} entity class.
 */
public class ContactSearchCriteriaCoreExtMethodsImpl extends ContactSearchCriteriaImpl
    implements ContactSearchCriteriaCoreExtMethods
{

  public ContactSearchCriteriaCoreExtMethodsImpl( ContactSearchCriteria owner )
  {
    super( owner );
  }

  @Override
  protected ContactSearchCriteria getOwner()
  {
    return (ContactSearchCriteria) super.getOwner();
  }

  /**
   * Starts true and is only ever set to false, by searchInternal; while false, addCriteria
   * excludes the UserContact subtype. Nothing in this class sets it back to true.
   */
  private boolean _includeUserContacts = true;
  private ITypeInfo _contactSearchCriteriaTypeInfo = ContactSearchCriteria.TYPE.get().getTypeInfo();

  public ContactResult[] searchExternalContacts()
  {
    // The plugin does the whole search; this path applies neither minimum-criteria validation nor
    // the result cap.
    ContactSystemPlugin plugin = (ContactSystemPlugin) PLDependencies.getPluginConfig().getPlugin( ContactSystemPlugin.class );
    return plugin.searchContacts(getOwner());
  }

  public IQueryBeanResult<Contact> searchInternal()
  {
    // Cleared before validation, so it stays false even when validation throws.
    _includeUserContacts = false;
    validateMinimumSearchCriteriaSet();

    ContactFinder contactFinder = PLDependencies.getContactFinder();
    IQueryBeanResult<Contact> results = contactFinder.findByCriteria( getOwner() );

    // The cap is read from configuration on each call and cast to Integer. Example: with a cap of
    // 300, a count of 301 throws and a count of 300 returns the results, so an over-broad search
    // is rejected rather than truncated.
    int maxResults = (Integer) PCConfigParameters.MaxContactSearchResults.getValue();

    if( results.getCount() > maxResults )
    {
      throw new DisplayableException( new DisplayKey( "Java.Search.TooManyResults" ).localize( maxResults ));
    }

    return results;
  }

  @Override
  public void addCriteria( TableObject contact )
  {
    // These hold exact-match values removed from the owner so that super.addCriteria applies no
    // criteria for them.
    String first_name_tmp = null, keyword_tmp = null;
    ContactSearchCriteria owner = getOwner();

    // First name is held aside only for Person-assignable tables; for any other table an exact
    // first name stays on the owner and reaches the superclass unchanged.
    if( TypeUtil.isNominallyOrStructurallyAssignable( Person.TYPE.get(), contact.getPrimaryObjectType() ) )
    {
      if( isFirstNameExact() && owner.getFirstName() != null )
      {
        // Hold the FirstName aside so the superclass doesn't apply it; it is applied as an exact match below
        first_name_tmp = owner.getFirstName();
        owner.setFirstName( null );
      }
    }

    // Keyword is held aside for every table type, then reapplied below against LastName for
    // persons or against Name otherwise.
    if( isKeywordExact() && owner.getKeyword() != null )
    {
      // Hold the Keyword aside in the same way as first_name_tmp above
      keyword_tmp = owner.getKeyword();
      owner.setKeyword( null );
    }

    // Call super to add all regular criteria
    super.addCriteria( contact );

    // Same type test as above, so first_name_tmp can be non-null only in this branch.
    if( TypeUtil.isNominallyOrStructurallyAssignable( Person.TYPE.get(), contact.getPrimaryObjectType() ) )
    {
      if( isFirstNameExact() && first_name_tmp != null )
      {
        // Set the exact Person FirstName information
        owner.setFirstName( first_name_tmp );
        // Exact match ignoring case: a first name of "ann" matches "Ann" but not "Anne".
        contact.getRestriction().compareEqualsIgnoreCase( Person.FIRSTNAME_PROP.get(), owner.getFirstName(), true );
      }

      if( isKeywordExact() && keyword_tmp != null )
      {
        // Set the exact Person LastName / Keyword information
        owner.setKeyword( keyword_tmp );
        // For persons the keyword is matched exactly against LastName, not Name.
        contact.getRestriction().compareEqualsIgnoreCase( Person.LASTNAME_PROP.get(), owner.getKeyword(), true );
      }

      // Add starts-with restrictions on the Person kanji name columns, if they exist
      maybeAddStartsWithIgnoreCaseRestriction( contact, owner, Person.TYPE.get().getTypeInfo(), "FirstNameKanji", "FirstNameKanji" );
      // Criteria and column names differ here: KeywordKanji on the criteria is searched against
      // the Person LastNameKanji column.
      maybeAddStartsWithIgnoreCaseRestriction( contact, owner, Person.TYPE.get().getTypeInfo(), "KeywordKanji", "LastNameKanji" );
    }
    else
    {
      // Non-person tables: the held keyword is matched exactly against Contact Name.
      if( isKeywordExact() && keyword_tmp != null )
      {
        // Set the exact Company Name / Keyword information
        owner.setKeyword( keyword_tmp );
        contact.getRestriction().compareEqualsIgnoreCase( Contact.NAME_PROP.get(), owner.getKeyword(), true );
      }

      // Add logic for the new columns in Contact - see Person detail above
      maybeAddStartsWithIgnoreCaseRestriction( contact, owner, Contact.TYPE.get().getTypeInfo(), "KeywordKanji", "NameKanji" );
    }

    // handle the work phone number
    String phone = getPhone();
    // A null, empty or whitespace-only phone adds no restriction.
    if ( StringUtils.isNotBlank(phone) )
    {
      PhoneCountryCode country = PhoneUtil.getDefaultPhoneCountryCode();
      // Parsed with the default phone country code; an unparseable value stops the search with a
      // user-visible error.
      GWPhoneNumber gwPhone = PhoneUtil.parse(phone, country);
      if ( gwPhone == null )
      {
        throw new UserDisplayableException( new DisplayKey("Java.PhoneUtil.Error.ParseError"), phone );
      }
      // Matches only rows whose WorkPhone equals the parsed national number.
      contact.getRestriction().compareEquals(Contact.WORKPHONE_PROP.get(), gwPhone.getNationalNumber(), true);
    }

    //security changes
    User user = PLDependencies.getCommonDependencies().getCurrentUser();

    // The producer-code restriction applies only when a current user exists and is flagged for
    // producer-code security.
    if(user != null && user.isUseProducerCodeSecurity())
    {
      Set<ProducerCode> pcs =  SecureSearchUtil.getProducerCodes(user, AccountPermKeys.VIEW);
      // Returning early also skips the UserContact exclusion below.
      if(pcs.isEmpty())
      {
        //if no producer codes are available then force result to be empty set
        forceQueryToBeEmpty(contact);
        return;
      }

      // The follow code adds restrictions so the returned values contains accounts the user have access to.
      contact
          .getRestriction()
          .createOrRestriction()
          .antiReverseJoinThroughSubquery(AccountContact.CONTACT_PROP.get());

      // The second branch joins Contact to AccountContact by reverse join, then to Account, then
      // by reverse join to AccountProducerCode, whose producer code must be in the user's viewable
      // set via an IN clause. The anti-join above matches contacts that no AccountContact
      // references.
      ProducerCode[] producerCodes = pcs.toArray(new ProducerCode[pcs.size()]);
      TableObject accountContactTable = contact.getRestriction().createOrRestriction().reverseJoinThroughSubquery(AccountContact.CONTACT_PROP.get());
      TableObject accountTable = accountContactTable.join((ILinkPropertyInfo) AccountContact.ACCOUNT_PROP.get());
      TableObject accountProducerCodeTable = accountTable.getRestriction().reverseJoinThroughSubquery(AccountProducerCode.ACCOUNT_PROP.get());
      accountProducerCodeTable.getRestriction().compareValueListWithInClause(AccountProducerCode.PRODUCERCODE_PROP.get(), producerCodes);
    }

    // Compares the subtype with not-equal, so UserContact rows drop out whenever searchInternal
    // has run on this instance.
    if ( !_includeUserContacts )
    {
      typekey.Contact contactType = typekey.Contact.TC_USERCONTACT;
      ITypekeyPropertyInfo propertyInfo
              = (ITypekeyPropertyInfo) Contact.SUBTYPE_PROP.get();
      contact.getRestriction().compare( propertyInfo, Relop.NE_RELOP, contactType, true );
    }

  }

  /**
   * The ownerFieldName lookup uses ContactSearchCriteria's type info, not typeInfo. If the
   * criteria lacks that property, nothing is added; if the criteria has it but typeInfo lacks
   * tableFieldName, it throws.
   */
  private void maybeAddStartsWithIgnoreCaseRestriction(TableObject contact, ContactSearchCriteria owner,
                                                       ITypeInfo typeInfo, String ownerFieldName, String tableFieldName)
  {
    IEntityPropertyInfo ownerProperty = (IEntityPropertyInfo) ContactSearchCriteria.TYPE.get().getTypeInfo().getProperty( ownerFieldName );
    if( ownerProperty != null )
    {
      IEntityPropertyInfo fieldProperty = (IEntityPropertyInfo) typeInfo.getProperty( tableFieldName );

      // The criteria field exists, so the matching table column is expected to exist as well
      if( fieldProperty == null )
      {
        throw new IllegalStateException( "Attempt to search against '" + tableFieldName + "' failed: " + tableFieldName + " column does not exist." );
      }

      // The cast assumes the criteria property holds a String.
      String ownerValue = (String) owner.getFieldValue( ownerProperty );
      // Skip the restriction if there's no value on the ContactSearchCriteria to search on
      if( ownerValue != null )
      {
        contact.getRestriction().compareStartsWith( fieldProperty, ownerValue, false, true );
      }
    }
  }

  /**
   * Uses the search configuration's Address-to-Contact criteria definition and adds it only when
   * addressCriteriaIsSet returns true for the current address.
   */
  public void addAddressRestriction(TableObject contact)
  {
    Address address = getAddress();

    CriteriaDef criteriaDef = getAddressCriteria();
    if (addressCriteriaIsSet(address, criteriaDef))
      criteriaDef.addToRestriction(contact, getAddress());
  }

  /**
   * Returns the search criteria definition for a contact's address.
   */
  public CriteriaDef getAddressCriteria()
  {
    return PLDependencies.getSearchConfiguration().findCriteriaDef(Address.TYPE.get(), Contact.TYPE.get());
  }


  @Override
  public IQueryBeanResult performSearch( BundleProvider bundleProvider )
  {
    // Validation runs before the superclass search, so under-specified criteria throw without
    // querying.
    validateMinimumSearchCriteriaSet();

    return super.performSearch( bundleProvider );

  }

  private void forceQueryToBeEmpty(TableObject contact)
  {
    // A new, unsaved person matches no stored contact
    Contact person = new Person(new EntityBundleImpl());
    contact.getRestriction().compareEquals(Contact.ID_PROP.get(), person, true);
  }

  private void validateMinimumSearchCriteriaSet() {

    // With the config plugin disabled, any criteria pass.
    if ( PLDependencies.getPluginConfig().isPluginEnabled(IContactConfigPlugin.class))
    {
      IContactConfigPlugin plugin = (IContactConfigPlugin) PLDependencies.getPluginConfig().getPlugin( IContactConfigPlugin.class );
      // The error depends on the subtype: persons and companies get localized user messages, and
      // any other subtype gets an IllegalArgumentException naming it.
      if ( !plugin.minimumCriteriaSet(getOwner()) )
      {
        if( getOwner().getContactSubtype() == typekey.Contact.TC_PERSON )
        {
          throw new UserDisplayableException( new DisplayKey("Java.Contact.Error.NotEnoughCriteriaForPerson" ).localize() );
        }
        else if( getOwner().getContactSubtype() == typekey.Contact.TC_COMPANY )
        {
          throw new UserDisplayableException(new DisplayKey("Java.Contact.Error.NotEnoughCriteriaForCompany" ).localize());
        }
        else
        {
          throw new IllegalArgumentException( "Unrecognized Contact Subtype for ContactSearchCriteria: " + getOwner().getContactSubtype() );

        }
      }
    }
  }

  /**
   * Returns the criteria's value for the named property of typeInfo, or null when typeInfo has no
   * such property; the casts assume a String column property.
   */
  private String maybeGetFieldValue(ITypeInfo typeInfo, String fieldName )
  {
    IColumnPropertyInfo fieldProperty = (IColumnPropertyInfo) typeInfo.getProperty( fieldName );

    return (fieldProperty != null) ? (String)getFieldValueForCodegen( fieldProperty ) : null;
  }

  private Boolean isFirstNameExact() {
    return getOwner().isFirstNameExact();
  }

  private Boolean isKeywordExact() {
    return getOwner().isKeywordExact();
  }

  private String getPhone() {
    return getOwner().getPhone();
  }
}
