/*
 * Holds a coverage term's value as a typekey code string and converts it to and from typed keys of
 * the typelist named by the term's pattern. getValue resolves the stored code through that
 * typelist. setValue stores only the code, after checking that the key belongs to the same
 * typelist. setValueFromString resolves its string through the typelist before delegating to
 * setValue. checkCovTermValueByLine reports one issue when the stored key is retired.
 */
package com.elnovio.pc.api.domain.covterm;

import entity.Clause;
import entity.PolicyLine;

import gw.api.domain.covterm.TypekeyCovTerm;
import gw.api.productmodel.TypekeyCovTermPattern;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.RetiredTypekeyValueIssue;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.lang.PublishInGosu;

import java.util.Collections;
import java.util.List;

@PublishInGosu
public class TypekeyCovTermInternal<T extends TypeKey>
    extends CovTermInternal
    implements TypekeyCovTerm<T>
{
  public TypekeyCovTermInternal( TypekeyCovTermPattern pattern, Clause coverage )
  {
    super( pattern, coverage );
  }

  public String getDisplayValue()
  {
    TypeKey typeKey = getValue();
    // An unset value yields an empty string rather than null.
    return typeKey == null ? "" : typeKey.getDisplayName();
  }

  @SuppressWarnings( "unchecked" )
  public T getValue()
  {
    // The stored raw value is the code string, not the key; null means the term is unset.
    String code = (String)innerGetValue();
    if( code == null )
    {
      return null;
    }

    return (T)getPattern().getTypeList().getTypeKey( code );
  }

  public void setValue( T value )
  {
      // A null key clears the stored value.
      if (value == null) {
          innerSetValue(value);
      }
      else if (!value.getIntrinsicType().equals(getPattern().getTypeList())) {
          throw new IllegalArgumentException("TypeKey from typelist " + value.getIntrinsicType().getRelativeName() +
                  " cannot be set as the value of a cov term that uses the typelist " +  getPattern().getTypeList().getRelativeName());
      }
      else {
          innerSetValue(value.getCode());
      }
  }

  public void setValueFromString( String value )
  {
    TypekeyCovTermPattern pattern = getPattern();
    if( null != pattern )
    {
      ITypeList typeList = pattern.getTypeList();
      if( null != typeList )
      {
        T key = (T) typeList.getTypeKey( value );
        setValue( key );
        return;
      }
    }
    // With no pattern or no typelist there is nothing to resolve against, so the value is cleared.
    setValue(null);
  }

  public String getValueAsString()
  {
    // Returns the raw stored code without any typelist lookup.
    return (String)innerGetValue();
  }


  public TypekeyCovTermPattern getPattern()
  {
    return (TypekeyCovTermPattern)super.getPattern();
  }

  @SuppressWarnings( "unchecked" )
  public List<? extends ProductModelSyncIssue> checkCovTermValue()
  {
    // Finds the policy line through the clause's owning coverable, then runs the line-specific
    // check.
    PolicyLine policyLine = getClause().getOwningCoverable().getPolicyLine();
    return checkCovTermValueByLine( policyLine );
  }

  public List<? extends ProductModelSyncIssue> checkCovTermValueByLine( PolicyLine policyLine )
  {
    T value = getValue();

    if( null == value )
    {
      return Collections.emptyList();
    }
    // The key is looked up again by its code in the pattern's typelist, and that key's retired
    // flag decides the result.
    TypeKey typeKey = getPattern().getTypeList().getTypeKey( value.getCode() );

    if( typeKey.isRetired() )
    {
      // A retired value gives exactly one issue wrapping the value and this term; otherwise the
      // list is empty.
      return Collections.<ProductModelSyncIssue>singletonList( new RetiredTypekeyValueIssue( value, this ) );
    }
    return Collections.emptyList();
  }

}
