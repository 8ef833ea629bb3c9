/*
 * The interactor has no logic of its own. It only passes the database to BaseInteractor, typed
 * with the presenter-facing output interface.
 */
package bramerex.ru.fitnesskit.modules.web_view_screen.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

class WebViewScreenInteractorImpl(db: DB) : BaseInteractor<WebViewScreenInteractorOutput>(db),
                                            WebViewScreenInteractor
