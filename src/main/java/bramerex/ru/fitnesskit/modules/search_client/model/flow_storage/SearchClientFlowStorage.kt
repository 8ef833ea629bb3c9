/*
 * Parcelable holder for the client picked on the search screen, with one shared instance kept in
 * the companion object.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.flow_storage

import android.os.Parcelable
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Client

interface SearchClientFlowStorage: Parcelable {

    var client: Client?

    companion object {
        val instance: SearchClientFlowStorageImpl = SearchClientFlowStorageImpl()
    }
}
