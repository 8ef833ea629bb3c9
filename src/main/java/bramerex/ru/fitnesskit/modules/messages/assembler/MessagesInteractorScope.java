/*
 * Scope annotation retained at runtime that ties the interactor binding to its component's
 * lifetime.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface MessagesInteractorScope {
}
