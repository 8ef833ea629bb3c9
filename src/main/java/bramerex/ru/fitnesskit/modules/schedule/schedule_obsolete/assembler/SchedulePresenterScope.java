/*
 * Custom injection scope for the schedule presenter binding, retained at runtime, package-private.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface SchedulePresenterScope {
}
