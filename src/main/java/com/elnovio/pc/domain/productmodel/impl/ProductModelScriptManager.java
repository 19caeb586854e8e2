/*
 * Caches one GosuExpression per pair of script owner and script field, building it from the
 * field's script text on first request. scriptChanged drops a single entry so that the next
 * getGosuExpression rebuilds it, and clearAll drops every entry. Because the map is concurrent,
 * threads can read and fill it without external locking.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.expression.GosuExpression;

import gw.api.productmodel.ProductModelField;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.ObjectUtils;

public class ProductModelScriptManager
{
  private ConcurrentHashMap<ScriptCacheKey, GosuExpression> _scriptToExpressionMap = new ConcurrentHashMap<ScriptCacheKey, GosuExpression>();

  public void clearAll()
  {
    _scriptToExpressionMap.clear();
  }

  public void scriptChanged( final ProductModelObjectBase scriptOwner, final ProductModelField scriptField )
  {
    _scriptToExpressionMap.remove( new ScriptCacheKey( scriptOwner, scriptField ) );
  }

  public GosuExpression getGosuExpression( final ProductModelObjectBase scriptOwner, final ProductModelField scriptField )
  {
    final ScriptCacheKey key = new ScriptCacheKey( scriptOwner, scriptField );

    // If two threads miss at once, both build an expression, but putIfAbsent keeps only the first
    // one stored, and the other thread returns that stored one, so all callers share one instance
    // per key.
    GosuExpression result = _scriptToExpressionMap.get( key );
    if( result == null )
    {
      // The field value is cast to String, so the field must hold the script text.
      final String script = (String) scriptField.get( scriptOwner );
      GosuExpression newExpr = new GosuExpression( script );
      result = _scriptToExpressionMap.putIfAbsent( key, newExpr );
      if( result == null )
      {
        result = newExpr;
      }
    }

    return result;
  }

  /**
   * Map key that compares owner and field by equals, with nulls allowed through ObjectUtils.
   */
  private class ScriptCacheKey
  {
    private final ProductModelObjectBase _scriptOwner;
    private final ProductModelField _scriptField;

    public ScriptCacheKey( final ProductModelObjectBase scriptOwner, final ProductModelField scriptField )
    {
      _scriptOwner = scriptOwner;
      _scriptField = scriptField;
    }

    public boolean equals( final Object o )
    {
      if( this == o )
      {
        return true;
      }

      if( !( o instanceof ScriptCacheKey ) )
      {
        return false;
      }

      final ScriptCacheKey other = (ScriptCacheKey) o;

      if( !ObjectUtils.equals( _scriptOwner, other._scriptOwner ) )
      {
        return false;
      }

      if( !ObjectUtils.equals( _scriptField, other._scriptField ) )
      {
        return false;
      }

      return true;
    }

    public int hashCode()
    {
      int result = ObjectUtils.hashCode( _scriptOwner );
      // Combines both hashes with a multiplier of 29, so an equal owner and field give equal
      // hashes, in line with equals.
      result = 29 * result + ObjectUtils.hashCode( _scriptField );
      return result;
    }
  }
}
