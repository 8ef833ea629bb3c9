/*
 * Marks bindings kept once per ScheduleInteractorComponent instance; it is package-private, so
 * only this package can use it.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface ScheduleInteractorScope {
}
