/*
 * Runs client searches over the network and stores the selected client. requestData fetches on a
 * new thread and switches to the main thread. It wraps the list in ClientData and passes it to the
 * interactor output inherited from BaseInteractor, while errors go to ErrorHandler instead.
 * saveClient copies a FoundClientItem into a Client and writes it to the flow storage.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Client
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage
import bramerex.ru.fitnesskit.modules.search_client.presenter.ClientData
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem
import bramerex.ru.fitnesskit.network.ServiceFactory

class SearchClientInteractorImpl(
    db: DB, private val flowStorage: SearchClientFlowStorage?
) : BaseInteractor<SearchClientInteractorOutput>(db), SearchClientInteractor {

    override fun requestData(value: Value) {
            ServiceFactory.getClientsApi().getClients(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { ClientData(it) }
                .subscribeBy(
                    onError = { ErrorHandler().handle(it) },
                    onNext = { interactorOutput.receivedFoundClientsData(it) }
                )
    }

    /**
     * With a null flow storage, the ?. call skips the assignment and the selection is not kept.
     */
    override fun saveClient(client: FoundClientItem) {
        flowStorage?.client = Client(
            name = client.name,
            lastName = client.lastName,
            phone = client.phone,
            crmId = client.crmId,
            image = client.image
        )
    }
}
