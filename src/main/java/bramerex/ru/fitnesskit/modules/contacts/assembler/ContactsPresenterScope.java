/*
 * Dagger scope that ties a binding to one contacts presenter component.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface ContactsPresenterScope {
}
