package bramerex.ru.fitnesskit.modules.team.team.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Custom Dagger scope; no component uses it, and only components annotated with it could cache
 * bindings so marked.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface CoachPresenterScope {
}
