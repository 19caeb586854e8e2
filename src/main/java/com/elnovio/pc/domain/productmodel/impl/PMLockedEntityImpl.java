/*
 * Checks that a product model pattern recorded as locked still exists and still holds the field
 * values captured on its PMLockedEntity record, and builds a readable label for that record.
 * verifyAgainstProductModel maps the stored entity type to a pattern class and fetches the pattern
 * by public ID. It then compares each locked field's trimmed stored value with the pattern's
 * current value, collecting one message per mismatch or unknown field. The result is a
 * PMLockedEntityVerification holding either the pattern, a list of errors, or a single deletion
 * message.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.domain.productmodel.PMLockedEntityVerification;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.PMLockedEntity;
import entity.PMLockedField;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.ObjectUtils;

public class PMLockedEntityImpl extends AbstractEditableRetireableBeanProxy implements PMLockedEntityInternalMethods
{
  public PMLockedEntityImpl( final PMLockedEntity owner )
  {
    super( owner );
  }

  protected PMLockedEntity getOwner()
  {
    return (PMLockedEntity) super.getOwner();
  }

  /**
   * Builds a label of the form type [publicID], or, when there is no public ID, type [name: value,
   * ...] over the locked fields sorted by name; for fields b=2 and a=1 this gives Type [a: 1, b:
   * 2], and with no fields Type [].
   */
  public String getIdentifyingString()
  {
    String s = getOwner().getEntityType() + " [";
    String entityPublicID = getEntityPublicID();
    if( entityPublicID != null )
    {
      s += getEntityPublicID() + "]";
    }
    else
    {
      final PMLockedField[] lockedFields = getOwner().getFields();

      // Sorting by name makes the label independent of the order getFields returns; the sort
      // reorders the returned array in place.
      Arrays.sort( lockedFields, new Comparator<PMLockedField>()
      {
        public int compare( final PMLockedField f1, final PMLockedField f2 )
        {
          return f1.getFieldName().compareTo( f2.getFieldName() );
        }
      } );

      for( int i = 0; i < lockedFields.length; i++ )
      {
        s += lockedFields[i].getFieldName() + ": " + lockedFields[i].getFieldValue();
        s += ( i == lockedFields.length - 1 ? "" : ", " );
      }

      s += "]";
    }

    return s;
  }

  /**
   * A public ID is required, because the pattern is fetched by it; without one this throws
   * IllegalStateException.
   */
  public PMLockedEntityVerification verifyAgainstProductModel()
  {
    final String patternID = getOwner().getEntityPublicID();

    if( patternID == null )
    {
      throw new IllegalStateException( "patternID (entity public id) on " + getIdentifyingString() + " should not be null." );
    }

    final String entityType = getOwner().getEntityType();
    // The stored entity type is resolved through the registry to the pattern class that the
    // product model lookup needs.
    final Class patternClass = ProductModelClassRegistry.instance().getClassByRelativeName( entityType );

    final ProductModelClass pattern = PCDependencies.getProductModel().getPattern( patternID, patternClass );

    // A missing pattern yields a single deletion message, and no fields are checked.
    if( pattern == null )
    {
      return new PMLockedEntityVerification( "The " + entityType + " [" + patternID + "] has been illegally deleted." );
    }
    else
    {
      return verifyPatternForModifications( pattern, getOwner() );
    }
  }

  private PMLockedEntityVerification verifyPatternForModifications( final ProductModelClass pattern, final PMLockedEntity lockedEntity )
  {
    final PMLockedField[] lockedFields = lockedEntity.getFields();
    final List<String> errors = new ArrayList<String>();

    for( final PMLockedField lockedField : lockedFields )
    {
      final String name = lockedField.getFieldName();
      // Stored values are trimmed before the comparison, while the product model value is compared
      // as returned.
      final String value = ( lockedField.getFieldValue() != null ? lockedField.getFieldValue().trim() : null );
      // The cast requires the pattern to be a ProductModelObjectBase; a field name unknown to the
      // pattern is recorded as an error rather than thrown.
      final ProductModelField productModelField = ( (ProductModelObjectBase) pattern ).getField( name );

      if( productModelField == null )
      {
        errors.add( "Cannot find field " + name + " on pattern of type " + lockedEntity.getEntityType() );
      }
      else
      {
        final String productModelValue = productModelField.getAndReturnLinksByCode( pattern );
        // ObjectUtils.equals treats two nulls as equal, so a null stored value matches a null
        // product model value.
        if( !ObjectUtils.equals( productModelValue, value ) )
        {
          errors.add( "Field " + name + " of " + ( (ProductModelObjectBase) pattern ).getIdentifyingString() + " has been illegally modified: " +
                    "expected - " + value + ", found - " + productModelValue );
        }
      }
    }

    // Every field is checked before the result is built, so a single verification reports all
    // mismatches together.
    if( errors.isEmpty() )
    {
      return new PMLockedEntityVerification( pattern );
    }
    else
    {
      return new PMLockedEntityVerification( errors );
    }
  }

  private String getEntityPublicID()
  {
    return getOwner().getEntityPublicID();
  }
}
