/*
 * Evaluates a configured expression that maps an entity bean to its parent bean. ENTITY is bound
 * to the child entity type. verify() binds it with a null value for type checking, while
 * getParentEntity binds it to the given bean and casts the result to KeyableBean. Verification
 * requires the expression's result type to be assignable to the parent type given at construction.
 */
package gw.api.diff.expression;

import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.expression.SymbolSet;

import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;

public class ParentExpression extends GosuExpression implements INoArgVerifiable, IParentEntitySupplier {
    private static final String ENTITY = "ENTITY";
    private IType _entityType;
    private IType _parentType;
    private ISymbolTable _defaultSymbolTable;

    public ParentExpression(String expression, IEntityType entityType, IEntityType parentType) {
        super(expression);

        _entityType = entityType;
        _parentType = parentType;

        SymbolSet symbolSet = new SymbolSet();
        symbolSet.add(ENTITY, _entityType, null);
        _defaultSymbolTable = symbolSet.getSymbols();
    }

    public void verify(ISymbolTable symbols) throws InvalidExpressionException {
        super.verify(symbols);

        IType returnType = getType(symbols);
        // Fails when the expression's type under these symbols can't be assigned to the parent
        // type given at construction; the message names both types.
        if (!TypeUtil.isNominallyOrStructurallyAssignable(_parentType, returnType)) {
            throw new InvalidExpressionException(this, "Expected 'parentpath' to have return type " + _parentType.getName() + ", but got " + returnType.getName() + ".");
        }
    }

    public void verify() throws InvalidExpressionException {
        verify(_defaultSymbolTable);
    }

    public KeyableBean getParentEntity(KeyableBean entity) {
        final SymbolSet symbolSet = new SymbolSet();
        symbolSet.add(ENTITY, _entityType, entity);
        return (KeyableBean) this.execute(symbolSet.getSymbolTable());
    }
}
