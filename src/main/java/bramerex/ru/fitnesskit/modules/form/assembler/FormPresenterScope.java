/*
 * Runtime-retained scope annotation that ties a FormPresenter's lifetime to its
 * FormPresenterComponent.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@SuppressWarnings("JavaDoc")
@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface FormPresenterScope { }
