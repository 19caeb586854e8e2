package gw.contact;

import entity.PolicyContactRole;

import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.effdate.EffDatedFinderUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.search.EntityQueryBuilder;
import gw.search.StringColumnRestrictor;

  /**
   * Collects optional restrictions on PolicyContactRole through chained with* calls and applies
   * them all in doRestrictQuery. A restriction left null is skipped, except the kanji ones, which
   * are always handed to the extension.
   */
  public class PolicyContactRoleQueryBuilder extends EntityQueryBuilder<PolicyContactRole> implements IGosuClassObject {
    
    static {
      // Initializes the Gosu class path before this class looks any type up by name.
      GosuClassPathThing.init();
    }

    /**
     * Looks the entity up by name in the default module, the same lookup doRestrictQuery repeats
     * for each property reference.
     */
    private static IType policyContactRoleType() {
      return TypeSystem.getByFullName("entity.PolicyContactRole", "_default_");
    }
    
    public PolicyContactRoleQueryBuilder () {
      // The resolver puts off the entity type lookup until the base class asks for it, so
      // constructing the builder resolves nothing.
      super(new LazyTypeResolver(PolicyContactRoleQueryBuilder::policyContactRoleType));
    }
    
    /**
     * Builder method for filterZeroWidth.
     * @param param If true (the default), this query will not return any zero-width (i.e. historical)
     * slices.  If false, this query will potentially return multiple historical slices of the same bean, with
     * different effective-dated fields.
     */    
    public PolicyContactRoleQueryBuilder filterZeroWidth(boolean param) {
      _filterZeroWidth = param;
      return this;
    }
        
    /**
     * Builder method for Subtype.  Restricts this query so that the Subtype field must equal the
     * specified param. 
     */    
    public PolicyContactRoleQueryBuilder withSubtype(typekey.PolicyContactRole  param) {
      // Passing null removes the subtype restriction, because doRestrictQuery only compares when
      // this is set.
      _subtype = param;
      return this;
    }    
        
    /**
     * Builder method for CompanyNameInternal.  Restricts this query so that the CompanyNameInternal field must
     * equal the specified param, ignoring case. 
     * @param param The String to test the CompanyNameInternal field against.
     */    
    public PolicyContactRoleQueryBuilder withCompanyNameInternal(String param) {
      return withCompanyNameInternalRestricted(param, StringColumnRestrictor.EqualsIgnoringCase);
    }    
        
    /**
     * Builder method for CompanyNameInternal.  Restricts this query so that the CompanyNameInternal field must
     * begin with the specified param. 
     */    
    public PolicyContactRoleQueryBuilder withCompanyNameInternalStarting(String param) {
      return withCompanyNameInternalRestricted(param, StringColumnRestrictor.StartsWithIgnoringCase);
    }
    
    /**
     * Builder method for CompanyNameInternal.  This version of the builder allows you to restrict on the 
     * ability to ignore case or not, and also allows for other operators rather than just "equals".
     * @param param The String to test the CompanyNameInternal field against.
     */        
    public PolicyContactRoleQueryBuilder withCompanyNameInternalRestricted(String param, StringColumnRestrictor restrictor) {
      // Value and restrictor are always set together. The restrictor is only used when the value
      // is non-null, so a null param drops the restriction whatever restrictor is passed.
      _companyNameInternal = param;
      _companyNameInternalRestrictor = restrictor;
      return this;
    }
        
    /**
     * Builder method for CompanyNameKanjiInternal.  Restricts this query so that the CompanyNameKanjiInternal field must
     * equal the specified param, ignoring case. 
     * @param param The String to test the CompanyNameKanjiInternal field against.
     */    
    public PolicyContactRoleQueryBuilder withCompanyNameKanjiInternal(String param) {
      return withCompanyNameKanjiInternalRestricted(param, StringColumnRestrictor.EqualsIgnoringCase);
    }    
        
    /**
     * Builder method for CompanyNameKanjiInternal.  Restricts this query so that the CompanyNameKanjiInternal field must
     * begin with the specified param. 
     */    
    public PolicyContactRoleQueryBuilder withCompanyNameKanjiInternalStarting(String param) {
      return withCompanyNameKanjiInternalRestricted(param, StringColumnRestrictor.StartsWithIgnoringCase);
    }
    
    /**
     * Builder method for CompanyNameKanjiInternal.  This version of the builder allows you to restrict on the 
     * ability to ignore case or not, and also allows for other operators rather than just "equals".
     * @param param The String to test the CompanyNameKanjiInternal field against.
     */        
    public PolicyContactRoleQueryBuilder withCompanyNameKanjiInternalRestricted(String param, StringColumnRestrictor restrictor) {
      // Unlike the other name fields, the kanji value and restrictor go to the extension
      // unchecked, so the extension decides what a null value means.
      _companyNameKanjiInternal = param;
      _companyNameKanjiInternalRestrictor = restrictor;
      return this;
    }
        
    /**
     * Builder method for FirstNameInternal.  Restricts this query so that the FirstNameInternal field must
     * equal the specified param, ignoring case. 
     * @param param The String to test the FirstNameInternal field against.
     */    
    public PolicyContactRoleQueryBuilder withFirstNameInternal(String param) {
      return withFirstNameInternalRestricted(param, StringColumnRestrictor.EqualsIgnoringCase);
    }    
        
    /**
     * Builder method for FirstNameInternal.  Restricts this query so that the FirstNameInternal field must
     * begin with the specified param. 
     */    
    public PolicyContactRoleQueryBuilder withFirstNameInternalStarting(String param) {
      return withFirstNameInternalRestricted(param, StringColumnRestrictor.StartsWithIgnoringCase);
    }
    
    /**
     * Builder method for FirstNameInternal.  This version of the builder allows you to restrict on the 
     * ability to ignore case or not, and also allows for other operators rather than just "equals".
     * @param param The String to test the FirstNameInternal field against.
     */        
    public PolicyContactRoleQueryBuilder withFirstNameInternalRestricted(String param, StringColumnRestrictor restrictor) {
      // A null param drops the restriction; the restrictor is then ignored.
      _firstNameInternal = param;
      _firstNameInternalRestrictor = restrictor;
      return this;
    }
        
    /**
     * Builder method for FirstNameKanjiInternal.  Restricts this query so that the FirstNameKanjiInternal field must
     * equal the specified param, ignoring case. 
     * @param param The String to test the FirstNameKanjiInternal field against.
     */    
    public PolicyContactRoleQueryBuilder withFirstNameKanjiInternal(String param) {
      return withFirstNameKanjiInternalRestricted(param, StringColumnRestrictor.EqualsIgnoringCase);
    }    
        
    /**
     * Builder method for FirstNameKanjiInternal.  Restricts this query so that the FirstNameKanjiInternal field must
     * begin with the specified param. 
     */    
    public PolicyContactRoleQueryBuilder withFirstNameKanjiInternalStarting(String param) {
      return withFirstNameKanjiInternalRestricted(param, StringColumnRestrictor.StartsWithIgnoringCase);
    }
    
    /**
     * Builder method for FirstNameKanjiInternal.  This version of the builder allows you to restrict on the 
     * ability to ignore case or not, and also allows for other operators rather than just "equals".
     * @param param The String to test the FirstNameKanjiInternal field against.
     */        
    public PolicyContactRoleQueryBuilder withFirstNameKanjiInternalRestricted(String param, StringColumnRestrictor restrictor) {
      _firstNameKanjiInternal = param;
      _firstNameKanjiInternalRestrictor = restrictor;
      return this;
    }
        
    /**
     * Builder method for LastNameInternal.  Restricts this query so that the LastNameInternal field must
     * equal the specified param, ignoring case. 
     * @param param The String to test the LastNameInternal field against.
     */    
    public PolicyContactRoleQueryBuilder withLastNameInternal(String param) {
      return withLastNameInternalRestricted(param, StringColumnRestrictor.EqualsIgnoringCase);
    }    
        
    /**
     * Builder method for LastNameInternal.  Restricts this query so that the LastNameInternal field must
     * begin with the specified param. 
     */    
    public PolicyContactRoleQueryBuilder withLastNameInternalStarting(String param) {
      return withLastNameInternalRestricted(param, StringColumnRestrictor.StartsWithIgnoringCase);
    }
    
    /**
     * Builder method for LastNameInternal.  This version of the builder allows you to restrict on the 
     * ability to ignore case or not, and also allows for other operators rather than just "equals".
     * @param param The String to test the LastNameInternal field against.
     */        
    public PolicyContactRoleQueryBuilder withLastNameInternalRestricted(String param, StringColumnRestrictor restrictor) {
      // A null param drops the restriction; the restrictor is then ignored.
      _lastNameInternal = param;
      _lastNameInternalRestrictor = restrictor;
      return this;
    }
        
    /**
     * Builder method for LastNameKanjiInternal.  Restricts this query so that the LastNameKanjiInternal field must
     * equal the specified param, ignoring case. 
     * @param param The String to test the LastNameKanjiInternal field against.
     */    
    public PolicyContactRoleQueryBuilder withLastNameKanjiInternal(String param) {
      return withLastNameKanjiInternalRestricted(param, StringColumnRestrictor.EqualsIgnoringCase);
    }    
        
    /**
     * Builder method for LastNameKanjiInternal.  Restricts this query so that the LastNameKanjiInternal field must
     * begin with the specified param. 
     */    
    public PolicyContactRoleQueryBuilder withLastNameKanjiInternalStarting(String param) {
      return withLastNameKanjiInternalRestricted(param, StringColumnRestrictor.StartsWithIgnoringCase);
    }
    
    /**
     * Builder method for LastNameKanjiInternal.  This version of the builder allows you to restrict on the 
     * ability to ignore case or not, and also allows for other operators rather than just "equals".
     * @param param The String to test the LastNameKanjiInternal field against.
     */        
    public PolicyContactRoleQueryBuilder withLastNameKanjiInternalRestricted(String param, StringColumnRestrictor restrictor) {
      _lastNameKanjiInternal = param;
      _lastNameKanjiInternalRestrictor = restrictor;
      return this;
    }
    
    
    /**
     * Restricts through a join on the AccountContactRole link, and the given builder restricts the
     * joined table. Null leaves the join out.
     */
    public PolicyContactRoleQueryBuilder withAccountContactRole(AccountContactRoleQueryBuilder param) {
      _accountContactRole = param;
      return this;
    }
    
    
    /**
     * Restricts ContactDenorm through a subselect on Contact IDs rather than a join. Null leaves
     * the subselect out.
     */
    public PolicyContactRoleQueryBuilder withContactDenorm(ContactQueryBuilder param) {
      _contactDenorm = param;
      return this;
    }
        
    
    @Override
    protected void doRestrictQuery(ISelectQueryBuilder<Bean> query) {
            
      // On by default, so zero-width slices are excluded unless filterZeroWidth(false) was called.
      if (_filterZeroWidth) {
        EffDatedFinderUtil.addZeroWidthRestrictions(query);
      }
            
      if (_subtype != null) {
        GWISimpleQueryBuilderCoreEnhancement.compare(query, new PropertyReference(TypeSystem.getByFullName("entity.PolicyContactRole", "_default_"), "Subtype"), Relop.Equals, _subtype);
      }
            
      if (_companyNameInternal != null) {
        _companyNameInternalRestrictor.restrict(query, new PropertyReference(TypeSystem.getByFullName("entity.PolicyContactRole", "_default_"), "CompanyNameInternal"), _companyNameInternal);
      }
            
      if (_firstNameInternal != null) {
        _firstNameInternalRestrictor.restrict(query, new PropertyReference(TypeSystem.getByFullName("entity.PolicyContactRole", "_default_"), "FirstNameInternal"), _firstNameInternal);
      }
            
      if (_lastNameInternal != null) {
        _lastNameInternalRestrictor.restrict(query, new PropertyReference(TypeSystem.getByFullName("entity.PolicyContactRole", "_default_"), "LastNameInternal"), _lastNameInternal);
      }
      
      // Runs on every query, even when the kanji values and restrictors are null, so an unset
      // kanji name adds a restriction only if the extension does so.
      PCExtensionInterfacesEnhancement.getPolicyContactRoleQueryBuilderExtensions().restrictCompanyNameKanjiInternal( query , _companyNameKanjiInternalRestrictor , _companyNameKanjiInternal );
      PCExtensionInterfacesEnhancement.getPolicyContactRoleQueryBuilderExtensions().restrictFirstNameKanjiInternal( query , _firstNameKanjiInternalRestrictor , _firstNameKanjiInternal );
      PCExtensionInterfacesEnhancement.getPolicyContactRoleQueryBuilderExtensions().restrictLastNameKanjiInternal( query , _lastNameKanjiInternalRestrictor , _lastNameKanjiInternal );
      
      // The join and subselect are added after the column restrictions on the same query, so a row
      // must satisfy every restriction.
      if(isShouldAddAccountContactRoleRestrictions()) {
        addAccountContactRoleRestrictions(query);
      }
      
      if(isShouldAddContactDenormRestrictions()) {
        addContactDenormRestrictions(query);
      }
    }
    
    
    /**
     * The only restriction that is on by default; every other field starts unset.
     */
    boolean _filterZeroWidth = true;

    
    typekey.PolicyContactRole _subtype;

    
    java.lang.String _companyNameInternal;
    StringColumnRestrictor _companyNameInternalRestrictor;

    
    java.lang.String _companyNameKanjiInternal;
    StringColumnRestrictor _companyNameKanjiInternalRestrictor;

    
    java.lang.String _firstNameInternal;
    StringColumnRestrictor _firstNameInternalRestrictor;

    
    java.lang.String _firstNameKanjiInternal;
    StringColumnRestrictor _firstNameKanjiInternalRestrictor;

    
    java.lang.String _lastNameInternal;
    StringColumnRestrictor _lastNameInternalRestrictor;

    
    java.lang.String _lastNameKanjiInternal;
    StringColumnRestrictor _lastNameKanjiInternalRestrictor;

    
    AccountContactRoleQueryBuilder _accountContactRole;

    
    ContactQueryBuilder _contactDenorm;

    
    /**
     * An override must return false whenever _accountContactRole is null, because
     * addAccountContactRoleRestrictions calls restrictQuery on it.
     */
    protected boolean isShouldAddAccountContactRoleRestrictions() {
      return _accountContactRole != null;
    }
    
    protected void addAccountContactRoleRestrictions(ISelectQueryBuilder<Bean> query) {
       // The nested builder restricts columns of the joined AccountContactRole table, not of
       // PolicyContactRole.
       Table accountContactRoleTable = GWIQueryBuilderCoreEnhancement.join(query, new PropertyReference(TypeSystem.getByFullName("entity.PolicyContactRole", "_default_"), "AccountContactRole"));
       _accountContactRole.restrictQuery(accountContactRoleTable);
    }


    /**
     * An override must return false whenever _contactDenorm is null, because
     * addContactDenormRestrictions calls restrictQuery on it.
     */
    protected boolean isShouldAddContactDenormRestrictions() {
      return _contactDenorm != null;
    }
    
    protected void addContactDenormRestrictions(ISelectQueryBuilder<Bean> query) {
       // Keeps rows whose ContactDenorm is among the Contact IDs the subselect returns.
       // _contactDenorm restricts the Contact table of that subselect.
       Table contactTable = GWISimpleQueryBuilderCoreEnhancement.subselect(query, new PropertyReference(TypeSystem.getByFullName("entity.PolicyContactRole", "_default_"), "ContactDenorm"), InOperation.CompareIn, new PropertyReference(TypeSystem.getByFullName("entity.Contact", "_default_"), "ID"));
       _contactDenorm.restrictQuery(contactTable);
    }


    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }

  }
