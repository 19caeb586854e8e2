/*
 * Lets callers verify an expression against its own default symbols.
 */
package gw.api.diff.expression;

import com.elnovio.pl.system.expression.InvalidExpressionException;

public interface INoArgVerifiable {
    void verify() throws InvalidExpressionException;
}
