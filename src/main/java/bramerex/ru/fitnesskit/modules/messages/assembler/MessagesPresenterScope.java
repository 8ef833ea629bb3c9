/*
 * Scope annotation retained at runtime that marks the presenter binding as one instance per
 * presenter component.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface MessagesPresenterScope {
}
