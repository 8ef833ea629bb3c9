/*
 * Scope annotation for bindings that are kept as one instance per presenter component.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface PromotionsPresenterScope {}
