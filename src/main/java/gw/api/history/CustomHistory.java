/*
 * Contract for creating custom history events. One form takes the event type and a callable that
 * produces the description text. The other form also records a start value and an end value. The
 * interface is published to Gosu and exposed as a public entity interface.
 */
package gw.api.history;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.History;

import gw.lang.PublishInGosu;

import java.util.concurrent.Callable;

import typekey.CustomHistoryType;

@EntityInterface(InterfaceVisibility.PUBLIC)
@PublishInGosu
public interface CustomHistory {
    History createCustomHistoryEvent(CustomHistoryType type, Callable<String> callable) ;
    History createCustomHistoryEvent(CustomHistoryType type, Callable<String> callable, String  startValue, String endValue);
}
