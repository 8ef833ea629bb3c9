package bramerex.ru.fitnesskit.modules.search_string.model.interactor

interface SearchStringInteractor {

    /**
     * Adds value to the stored values that requestValues searches.
     */
    fun saveValue(value: String)

    /**
     * The stored values that contain value come back through the output.
     */
    fun requestValues(value: String)
}
