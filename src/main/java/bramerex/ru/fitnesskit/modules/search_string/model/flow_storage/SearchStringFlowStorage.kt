package bramerex.ru.fitnesskit.modules.search_string.model.flow_storage

/**
 * Carries the names to search in to the search screen (values) and the chosen or typed name back
 * (value).
 */
interface SearchStringFlowStorage {

    var value: String?

    var values: List<String>

    /**
     * The call form of the values setter; it keeps the names as a list.
     */
    fun setValues(values: Iterable<String>) {
        // toList makes a new list, so later changes to the passed collection do not show here.
        this.values = values.toList()
    }

    companion object {
        // A single shared instance, so the caller and the search screen see the same values.
        @JvmField
        val instance: SearchStringFlowStorageImpl = SearchStringFlowStorageImpl()

        /**
         * Returns the same object as the field, typed as the interface.
         */
        fun getInstance(): SearchStringFlowStorage = instance
    }
}
