/*
 * Collects error messages while a ProductModel is verified, prefixing each with a path built from
 * a stack of context labels. Callers push a label on entering a part and pop it on leaving, so
 * errors added in between carry that path.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.productmodel.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class ProductModelVerificationContext
{

  private final ProductModel _productModel;
  private final List<String> _errors = new ArrayList<String>();
  private final List<String> _context = new ArrayList<String>();

  public ProductModelVerificationContext( ProductModel productModel )
  {
    _productModel = productModel;
  }

  public void addError( String err )
  {
    StringBuffer fullErr = new StringBuffer( 128 );
    if( ! _context.isEmpty() )
    {
      // Example: with contexts "A" then "B", addError("x") stores "IN A/B: x". With an empty stack
      // the message is stored as given.
      fullErr.append( "IN " );
      for( int i = 0; i < _context.size(); i++ )
      {
        String context = _context.get(i);
        if( i > 0 )
          fullErr.append( '/' );
        fullErr.append( context );
      }
      fullErr.append( ": " );
    }

    fullErr.append( err );
    _errors.add( fullErr.toString() );
  }

  public String[] getErrors()
  {
    return _errors.toArray(new String[_errors.size()]);
  }

  public ProductModel getProductModel()
  {
    return _productModel;
  }

  public void pushContext( String value)
  {
    _context.add( value );
  }

  public void popContext()
  {
    // Popping an empty stack is ignored rather than failing.
    if( !_context.isEmpty() )
      _context.remove( _context.size() - 1 );
  }

}
