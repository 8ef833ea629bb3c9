/*
 * Scope annotation, kept at runtime, that ties one presenter to each VKPresenterComponent
 * instance.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface VKPresenterScope {
}
