/*
 * Scope for bindings that exist once per TeamPresenterComponent instance.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface TeamPresenterScope {
}
